/*
 * Opens the ticket-return screen with a ReturnTicketsNavigationData that callers fill through the
 * setters before navigate, and reads it back on that screen. setNavigationResult returns the same
 * object with RESULT_OK and closes the screen. getNavigationResult unpacks it only when the
 * request code is 91 and the result is OK.
 */
package com.evvotia.mticketing.view.navigation

import android.app.Activity
import android.content.Intent

import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.pages.return_tickets.activity.ReturnTicketsActivity

import java.io.Serializable

import kotlin.jvm.JvmOverloads

class PageReturnTicketsNavigationUnit @JvmOverloads constructor(private val isClearTop: Boolean = true) :
    NavigationUnit<PageReturnTicketsNavigationUnit.ReturnTicketsNavigationData>() {

    /**
     * One instance per unit, so each setter call changes what the next navigate or
     * setNavigationResult sends.
     */
    private val returnTicketsNavigationData = ReturnTicketsNavigationData()

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, ReturnTicketsActivity::class.java)
        intent.putExtra(EXTRA_DATA, returnTicketsNavigationData)
        navigation.activity!!.startActivity(intent)
    }

    override fun setNavigationResult(navigation: Navigation) {
        val intent = Intent()
        intent.putExtra(EXTRA_DATA, returnTicketsNavigationData)
        navigation.activity!!.setResult(Activity.RESULT_OK, intent)
        navigation.close()
    }

    fun setOrderId(orderId: Long) {
        returnTicketsNavigationData.orderID = orderId
    }

    fun setShowStar(showStar: Boolean) {
        returnTicketsNavigationData.showStar = showStar
    }

    fun setTabNumber(tabNumber: Int) {
        returnTicketsNavigationData.tabNumber = tabNumber
    }


    override fun getNavigationData(navigation: Navigation): ReturnTicketsNavigationData {
        return navigation.activity!!.intent.getSerializableExtra(EXTRA_DATA) as ReturnTicketsNavigationData
    }

    override fun getNavigationResult(
        navigation: Navigation,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ): ReturnTicketsNavigationData? {
        var result: ReturnTicketsNavigationData? = null
        // Any other request code or a cancelled result gives null. An OK result with request code
        // 91 must carry an intent, or the !! throws.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            result = data!!.getSerializableExtra(EXTRA_DATA) as ReturnTicketsNavigationData
        }
        return result
    }

    class ReturnTicketsNavigationData : Serializable {
        /**
         * Null until setOrderId is called; noError has no setter here and keeps false unless set
         * directly.
         */
        var orderID: Long? = null
        var showStar: Boolean = false
        var noError: Boolean = false
        var tabNumber: Int = 0
    }

    companion object {
        private const val EXTRA_DATA = "RETURN_TICKETS_EXTRA_DATA"
        private const val REQUEST_CODE = 91
    }
}
