/*
 * Starts the search form with a DLSearchData holder, even when no activity is in front. The caller
 * sets the holder with setNavigationData. navigate sends it as a Serializable extra, and the
 * search screen reads it back with getNavigationData.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Context
import android.content.Intent
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import java.io.Serializable
import java.util.Date
import kotlin.jvm.JvmField

class DLSearchNavigationUnit : NavigationUnit<DLSearchNavigationUnit.DLSearchData>() {
    companion object {
        const val DLSEARCH_DATA_EXTRA = "DLSEARCH_DATA_EXTRA"
    }

    private var searchData = DLSearchData()

    override fun navigate(navigation: Navigation) {
        // With no activity, the application context starts the screen. Android then requires
        // FLAG_ACTIVITY_NEW_TASK, which is added below.
        val context: Context = navigation.activity ?: MTicketingApplication.INSTANCE
        val isInBackground: Boolean = navigation.activity == null

        val startSearchActivityIntent: Intent = Intent(context, SearchActivity::class.java)
        startSearchActivityIntent.putExtra(DLSEARCH_DATA_EXTRA, searchData)
        if (isInBackground) {
            startSearchActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // Both branches start the same intent. A promo launch only adds the PREVIOUS_IS_TOP and
        // BROUGHT_TO_FRONT flags before starting it.
        if (!searchData.fromPromo) {
            context.startActivity(startSearchActivityIntent)
        } else {
            startSearchActivityIntent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            context.startActivity(startSearchActivityIntent)
        }
    }

    fun setNavigationData(data: DLSearchData) {
        searchData = data
    }

    /**
     * Returns null when the extra is absent. An extra of another type fails the cast.
     */
    override fun getNavigationData(navigation: Navigation): DLSearchData? {
        return navigation.activity.intent
            .getSerializableExtra(DLSEARCH_DATA_EXTRA) as DLSearchData?
    }

    class DLSearchData : Serializable {
        @JvmField
        var fromCity: String? = null
        var fromCityCode: String? = null
        @JvmField
        var toCity: String? = null
        var toCityCode: String? = null
        var errorMsg: String? = null
        /**
         * Two date slots, both null until a caller sets them.
         */
        var date: Array<Date?> = arrayOfNulls(2)
        var fromPromo = false
        var referrer: String? = null
    }
}
