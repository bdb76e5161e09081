/*
 * Opens the user profile screen, passing NavigationData flags that say whether it was reached from
 * a promotion or from authorization. navigate checks the current activity to decide whether to
 * close it, and checks fromPromo to decide whether to clear screens above an existing profile
 * screen.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Intent

import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.pages.personal_office.profile.activity.UserProfileActivity
import com.evvotia.mticketing.view.pages.promo_actions.activity.PromoActionsListActivity
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.mticketing.view.stages.search.tablet.TabletSearchActivity

import java.io.Serializable

class UserProfileNavigationUnit : NavigationUnit<UserProfileNavigationUnit.NavigationData>() {

    companion object {
        const val NAVIGATION_DATA_EXTRA = "NAVIGATION_DATA_EXTRA"
    }

    /**
     * Both flags default to false; assign a new value before navigate to change them.
     */
    var navigationData: NavigationData = NavigationData()

    data class NavigationData(val fromPromo: Boolean = false, val fromAuthorization: Boolean = false) :
        Serializable

    override fun navigate(navigation: Navigation) {
        //При переходе из экрана поиска или акции не закрываем переходящие активити
        if (navigation.activity !is SearchActivity && navigation.activity !is TabletSearchActivity && navigation.activity !is PromoActionsListActivity)
            navigation.close()

        val intent = Intent(navigation.activity, UserProfileActivity::class.java)
        // Assigning flags replaces any others; with CLEAR_TOP, screens above an existing profile
        // screen in the task are closed. With fromPromo set, no flag is used, so the profile opens
        // over the promo list.
        if (!navigationData.fromPromo)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

        intent.putExtra(NAVIGATION_DATA_EXTRA, navigationData)
        navigation.activity!!.startActivity(intent)
    }

    /**
     * Returns null when the extra is absent, because the cast is to a nullable type.
     */
    override fun getNavigationData(navigation: Navigation): NavigationData? =
        navigation.activity!!.intent.getSerializableExtra(NAVIGATION_DATA_EXTRA) as NavigationData?
}
