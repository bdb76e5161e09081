/*
 * Opens the main search screen with authorization flags carried in a serializable data class, and
 * reads them back in the opened screen. A boolean resource picks the phone or tablet activity. The
 * default data has fromDrawer set to true. In that case the current screen is closed first unless
 * it already is a search screen. The intent then uses CLEAR_TOP and SINGLE_TOP so an existing
 * search activity in the task is reused instead of stacked.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Context
import android.content.Intent

import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.mticketing.view.stages.search.tablet.TabletSearchActivity

import java.io.Serializable

class NewAuthorizationNavigationUnit : NavigationUnit<NewAuthorizationNavigationUnit.NavigationData>() {

    companion object {
        val NEW_AUTHORIZATION_DATA_EXTRA = "NEW_AUTHORIZATION_DATA_EXTRA"
    }

    var navigationData: NavigationData = NavigationData()

    override fun navigate(navigation: Navigation) {
        val fromDrawer = navigationData.fromDrawer
        if (fromDrawer && navigation.activity !is SearchActivity && navigation.activity !is TabletSearchActivity) {
            navigation.close()
        }

        val intent = Intent(navigation.activity, getNavigationClass(navigation))
        if (fromDrawer) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        intent.putExtra(NEW_AUTHORIZATION_DATA_EXTRA, navigationData)
        // Throws if no activity is attached, as getNavigationClass does too.
        navigation.activity!!.startActivity(intent)
    }

    override fun getNavigationData(navigation: Navigation): NavigationData? {
        // The nullable cast yields null when the extra is absent.
        return navigation.activity!!.intent.getSerializableExtra(NEW_AUTHORIZATION_DATA_EXTRA) as NavigationData?
    }

    fun getNavigationClass(navigation: Navigation): Class<*>? {
        val activity: Context = navigation.activity!!
        // The value comes from configuration-qualified resources: true gives SearchActivity, false
        // gives TabletSearchActivity.
        return if (activity.resources.getBoolean(R.bool.is_phone)) {
            SearchActivity::class.java
        } else {
            TabletSearchActivity::class.java
        }
    }

    /**
     * NavigationData() means fromDrawer true, the other flags false and no title.
     */
    data class NavigationData(
        val fromDrawer: Boolean = true,
        val notUseSavedEmail: Boolean = false,
        val weWillDestroyAllYourData: Boolean = false,
        val title: String? = null,
        val forceShow: Boolean = false,
        val isBookingInProgress: Boolean = false
    ) : Serializable

}
