/*
 * Opens the advice-details screen and offers a reader for a Serializable holder stored under
 * EXTRA_ADVICE_DETAILS in the current activity's intent.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Intent
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.pages.advice.activity.AdviceDetailsActivity
import java.io.Serializable

class AdviceDetailNavigationUnit: NavigationUnit<Any>() {
    companion object {
        val EXTRA_ADVICE_DETAILS = "EXTRA_ADVICE_DETAILS"
    }

    val data = AdviceDetailNavigationData()

    /**
     * Starts the screen from the activity held by the navigation, with an intent that carries no
     * extras.
     */
    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, AdviceDetailsActivity::class.java)

        navigation.activity!!.startActivity(intent)
    }

    /**
     * Returns null unless the extra is present and is an AdviceDetailNavigationData.
     */
    override fun getNavigationData(navigation: Navigation): AdviceDetailNavigationData? {
        return navigation.activity!!.intent
                ?.getSerializableExtra(EXTRA_ADVICE_DETAILS)
                .let { if (it is AdviceDetailNavigationData) it else null }
    }

    class AdviceDetailNavigationData : Serializable {

    }
}
