/*
 * Opens the user profile screen and decides how the back stack is handled. The current screen is
 * closed first unless it is one of the search screens or the promo actions list. A profile opened
 * from a promo is stacked normally, while any other launch clears the activities above an existing
 * profile. The flags travel in the Intent and are read back with a nullable cast.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileActivity
import com.evvotia.common.view.pages.promo_actions.activity.PromoActionsListActivity
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.search.tablet.TabletSearchActivity
import java.io.Serializable

class UserProfileNavigationUnit() : NavigationUnit<UserProfileNavigationUnit.NavigationData>() {
    /**
     * Defaults to fromPromo false, so a caller that never replaces it gets the CLEAR_TOP launch.
     */
    var navigationData: NavigationData = NavigationData(false)

    override fun navigate(navigation: Navigation) {
        if (navigation.activity !is SearchActivity && navigation.activity !is TabletSearchActivity && navigation.activity !is PromoActionsListActivity) {
            // Runs before the new activity is started, so the current screen is closed even if the
            // launch that follows fails.
            navigation.close()
        }

        val intent = Intent(navigation.activity, UserProfileActivity::class.java)
        // With fromPromo true no flags are set. With false, CLEAR_TOP finishes any activities
        // above an existing UserProfileActivity in the task.
        if (!navigationData.fromPromo) {
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        intent.putExtra(NAVIGATION_DATA_EXTRA, navigationData)
        navigation.activity!!.startActivity(intent)
    }

    override fun getNavigationData(navigation: Navigation): NavigationData? {
        // The nullable cast yields null when the extra is absent, instead of failing.
        return navigation.activity!!.intent.getSerializableExtra(NAVIGATION_DATA_EXTRA) as NavigationData?
    }

    data class NavigationData(val fromPromo: Boolean = false,val fromAuthorization: Boolean = false) : Serializable

    companion object {
        const val NAVIGATION_DATA_EXTRA = "NAVIGATION_DATA_EXTRA"
    }
}
