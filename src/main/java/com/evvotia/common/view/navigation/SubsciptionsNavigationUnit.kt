/*
 * Starts the subscriptions screen from the current activity with a plain intent, passing no extras
 * and no flags.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.pages.subscriptions.activity.SubscriptionsActivity

internal class SubsciptionsNavigationUnit : NavigationUnit<Any>() {

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, SubscriptionsActivity::class.java)
        navigation.activity!!.startActivity(intent)
    }
}
