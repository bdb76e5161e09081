/*
 * Starts the search screen for the authorization flow and passes a NavigationData to it as a
 * serializable extra, which the started screen reads back with getNavigationData under the same
 * key. A boolean resource picks the phone or the tablet search activity. When fromDrawer is true,
 * the current screen is closed unless it is already a search screen, and the intent carries
 * clear-top and single-top flags.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.R
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.search.tablet.TabletSearchActivity
import java.io.Serializable

class NewAuthorizationNavigationUnit :
    NavigationUnit<NewAuthorizationNavigationUnit.NavigationData>() {

    data class NavigationData(
        val fromDrawer: Boolean = true,
        val notUseSavedEmail: Boolean = false,
        val weWillDestroyAllYourData: Boolean = false,
        val title: String? = null,
        val forceShow: Boolean = false,
        val isBookingInProgress: Boolean = false
    ) :
        Serializable

    var navigationData: NavigationData = NavigationData()

    fun getNavigationClass(navigation: Navigation): Class<*> {
        // Needs a non-null activity, since the !! throws otherwise.
        return if (navigation.activity!!.resources.getBoolean(R.bool.is_phone)) SearchActivity::class.java else TabletSearchActivity::class.java
    }

    override fun navigate(navigation: Navigation) {
        val clearTop = navigationData.fromDrawer
        // A search screen is left open so the clear-top and single-top intent can bring it forward
        // instead of starting it again.
        if (clearTop && navigation.activity !is SearchActivity && navigation.activity !is TabletSearchActivity) {
            navigation.close()
        }

        val intent = Intent(navigation.activity, getNavigationClass(navigation))
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        intent.putExtra(NEW_AUTHORIZATION_DATA_EXTRA, navigationData)
        navigation.activity!!.startActivity(intent)
    }

    /**
     * Returns null when the starting intent has no such extra.
     */
    override fun getNavigationData(navigation: Navigation): NavigationData? {
        return navigation.activity!!.intent.getSerializableExtra(
            NEW_AUTHORIZATION_DATA_EXTRA
        ) as NavigationData?
    }

    companion object {
        val NEW_AUTHORIZATION_DATA_EXTRA = "NEW_AUTHORIZATION_DATA_EXTRA"
    }
}
