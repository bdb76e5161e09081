/*
 * Opens the preferences screen. It first closes the current screen unless that screen is one of
 * the two search activities, so a search screen stays underneath while any other screen is left.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.pages.promo_actions.activity.PreferencesActivity
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.search.tablet.TabletSearchActivity

internal class SettingsNavigationUnit : NavigationUnit<Any>() {

    override fun navigate(navigation: Navigation) {
        val activity = navigation.activity
        if (!(activity is SearchActivity || activity is TabletSearchActivity))
            navigation.close()
        val intent = Intent(navigation.activity, PreferencesActivity::class.java)
        // CLEAR_TOP finishes any screens above an existing preferences screen in the task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        navigation.activity!!.startActivity(intent)
    }
}
