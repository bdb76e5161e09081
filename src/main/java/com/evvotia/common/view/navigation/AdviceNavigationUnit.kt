/*
 * Opens AdvicesActivity, first closing the current screen unless it is one of the two search
 * activities.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.pages.advice.activity.AdvicesActivity
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.search.tablet.TabletSearchActivity

class AdviceNavigationUnit : NavigationUnit<Any>() {

    override fun navigate(navigation: Navigation) {
        if (navigation.activity !is SearchActivity && navigation.activity !is TabletSearchActivity) {
            navigation.close()
        }

        val intent = Intent(navigation.activity, AdvicesActivity::class.java)
        // CLEAR_TOP removes the activities above an existing AdvicesActivity in the task, rather
        // than stacking a new one over them.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        navigation.activity!!.startActivity(intent)
    }
}
