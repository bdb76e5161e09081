/*
 * Opens the advice list. Unless the current screen is one of the two search screens,
 * navigation.close() is called first.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Intent
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.pages.advice.activity.AdvicesActivity
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.mticketing.view.stages.search.tablet.TabletSearchActivity

class AdviceNavigationUnit : NavigationUnit<Any>() {
    override fun navigate(navigation: Navigation) {
        if (navigation.activity !is SearchActivity && navigation.activity !is TabletSearchActivity) {
            navigation.close()
        }

        val intent = Intent(navigation.activity, AdvicesActivity::class.java)
        // CLEAR_TOP finishes any activities above an existing advice-list instance in the task,
        // instead of stacking a second copy on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        navigation.activity!!.startActivity(intent)
    }
}
