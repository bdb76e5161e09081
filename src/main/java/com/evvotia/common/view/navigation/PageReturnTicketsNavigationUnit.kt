/*
 * Opens ReturnTicketsActivity with a ReturnTicketsNavigationData that callers fill through the
 * setters before calling navigate. It also lets a screen hand the same kind of object back as an
 * activity result. The object is created once per unit, so all setters, navigate and
 * setNavigationResult share it, and a reused unit keeps earlier values. getNavigationResult
 * accepts only results tagged with REQUEST_CODE and RESULT_OK.
 */
package com.evvotia.common.view.navigation

import android.app.Activity
import android.content.Intent
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.pages.return_tickets.activity.ReturnTicketsActivity
import java.io.Serializable

class PageReturnTicketsNavigationUnit @JvmOverloads constructor(
    private val isClearTop: Boolean = true
) : NavigationUnit<PageReturnTicketsNavigationUnit.ReturnTicketsNavigationData>() {

    private val returnTicketsNavigationData: ReturnTicketsNavigationData = ReturnTicketsNavigationData()

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, ReturnTicketsActivity::class.java).apply {
            putExtra(EXTRA_DATA, returnTicketsNavigationData)
        }
        navigation.activity!!.startActivity(intent)
    }

    override fun setNavigationResult(navigation: Navigation) {
        val intent = Intent().apply {
            putExtra(EXTRA_DATA, returnTicketsNavigationData)
        }
        // Sets RESULT_OK with the shared data before closing, so the result is in place when the
        // screen finishes.
        navigation.activity!!.setResult(Activity.RESULT_OK, intent)
        navigation.close()
    }

    override fun getNavigationData(navigation: Navigation): ReturnTicketsNavigationData {
        return navigation.activity!!.intent.getSerializableExtra(EXTRA_DATA) as ReturnTicketsNavigationData
    }

    override fun getNavigationResult(navigation: Navigation, requestCode: Int, resultCode: Int, data: Intent?): ReturnTicketsNavigationData? {
        // Any other request code, or a non-OK result, yields null. For a matching OK result, data
        // must be non-null and carry the extra, or the assertion and cast throw.
        return if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) data!!.getSerializableExtra(EXTRA_DATA) as ReturnTicketsNavigationData
        else null
    }

    fun setOrderId(orderId: Long) {
        returnTicketsNavigationData.orderID = orderId
    }

    fun setScenario(scenario: Scenario) {
        returnTicketsNavigationData.scenario = scenario
    }

    fun setTabNumber(tabNumber: Int) {
        returnTicketsNavigationData.tabNumber = tabNumber
    }

    fun setShowStar(showStar: Boolean) {
        returnTicketsNavigationData.showStar = showStar
    }

    class ReturnTicketsNavigationData : Serializable {
        var orderID: Long? = null
        var tabNumber: Int = 0
        var noError: Boolean = false
        var showStar: Boolean = false
        /**
         * orderID stays null until setOrderId runs. noError has no setter here, so it stays false
         * unless the receiving screen changes it.
         */
        var scenario: Scenario = Scenario.ONLY_TICKET
    }

    companion object {
        private const val EXTRA_DATA: String = "RETURN_TICKETS_EXTRA_DATA"
        private const val REQUEST_CODE: Int = 91
    }

}
