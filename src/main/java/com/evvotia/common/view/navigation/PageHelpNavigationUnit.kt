/*
 * Opens the help screen with an optional Data, holding a back-button flag and an optional section,
 * under DATA_EXTRA; getNavigationData reads it back from the help screen's intent. The current
 * screen is closed first unless it is one of the five listed activities, which stay in the back
 * stack beneath help.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.pages.help.activity.HelpActivity
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity
import com.evvotia.common.view.stages.payment.activity.PaymentSuccessActivity
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.common.view.stages.search.tablet.TabletSearchActivity
import com.evvotia.common.view.stages.seats.preorder.activity.PreorderActivity
import java.io.Serializable

class PageHelpNavigationUnit : NavigationUnit<Any>() {

    /**
     * section is null by default, and the whole Data is serialized into the intent extra.
     */
    class Data(val isBackButton: Boolean, val section: Int? = null) : Serializable
    private val DATA_EXTRA = "DATA_EXTRA"

    private var data: Data? = null

    override fun navigate(navigation: Navigation) {
        if (navigation.activity !is SearchActivity
            && navigation.activity !is TabletSearchActivity
            && navigation.activity !is PreorderActivity
            && navigation.activity !is PaymentSuccessActivity
            && navigation.activity !is BookingConfirmationActivity
        ) {
            navigation.close()
        }
        val helpIntent = Intent(navigation.activity, HelpActivity::class.java)
        helpIntent.putExtra(
            DATA_EXTRA,
            data
        )
        navigation.activity.startActivity(helpIntent)
    }

    /**
     * A null value puts a null extra in the intent, so getNavigationData then returns null.
     */
    fun setNavigationData(data: Data?) {
        this.data = data
    }

    override fun getNavigationData(navigation: Navigation): PageHelpNavigationUnit.Data? {
        return navigation.activity.intent.getSerializableExtra(
            DATA_EXTRA
        ) as PageHelpNavigationUnit.Data?
    }
}
