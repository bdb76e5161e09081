/*
 * Opens AdviceDetailsActivity with a plain intent carrying no extras. getNavigationData looks for
 * an AdviceDetailNavigationData under EXTRA_ADVICE_DETAILS in the current activity's intent and
 * returns null when none is there.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.pages.advice.activity.AdviceDetailsActivity
import java.io.Serializable

class AdviceDetailNavigationUnit : NavigationUnit<Any>() {

    val data = AdviceDetailNavigationData()

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, AdviceDetailsActivity::class.java)
        navigation.activity!!.startActivity(intent)
    }

    override fun getNavigationData(navigation: Navigation): AdviceDetailNavigationData? {
        val intent = navigation.activity!!.intent
        return intent?.getSerializableExtra(EXTRA_ADVICE_DETAILS) as? AdviceDetailNavigationData
    }

    companion object {
        val EXTRA_ADVICE_DETAILS = "EXTRA_ADVICE_DETAILS"
    }

    /**
     * Has no fields, so it carries nothing beyond its type.
     */
    class AdviceDetailNavigationData : Serializable

}
