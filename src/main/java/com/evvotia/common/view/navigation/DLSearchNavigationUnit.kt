/*
 * Starts the search form prefilled with cities, codes, dates and a preorder id, and lets the
 * search screen read that data back. navigate falls back to the application object when the
 * navigation has no activity. The data object is held in this unit, so only the setter calls made
 * before navigate decide what is sent.
 */
package com.evvotia.common.view.navigation

import android.content.Context
import android.content.Intent
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity
import java.io.Serializable
import java.util.Date

class DLSearchNavigationUnit : NavigationUnit<DLSearchNavigationUnit.DLSearchData>() {

    private var searchData: DLSearchData

    init {
        this.searchData = DLSearchData()
    }

    override fun navigate(navigation: Navigation) {
        var context: Context? = navigation.activity
        // Recorded before the fallback below replaces the null context, because only a launch from
        // the application context needs FLAG_ACTIVITY_NEW_TASK.
        val requireClearTask = (context == null)
        if (context == null) {
            context = MTicketingApplication.INSTANCE
        }
        val activityIntent = Intent(context, SearchActivity::class.java)
        activityIntent.putExtra(DLSEARCH_DATA_EXTRA, searchData)
        if (requireClearTask)
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
                or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        context!!.startActivity(activityIntent)
    }

    /**
     * Writes into the current data object. Calling setNavigationData afterwards replaces that
     * object and drops the preorder id.
     */
    fun setNavigationBuyPreorderData(preorderId: String) {
        searchData.buyPreorderId = preorderId
    }

    fun setNavigationData(data: DLSearchData) {
        this.searchData = data
    }

    override fun getNavigationData(navigation: Navigation): DLSearchData? {
        // Returns null when the launching intent has no search extra.
        return navigation.activity.intent.getSerializableExtra(DLSEARCH_DATA_EXTRA) as DLSearchData?
    }

    class DLSearchData : Serializable {
        /**
         * Two date slots, both null until the sender fills them.
         */
        var date = arrayOfNulls<Date>(2)

        @JvmField
        var fromCity: String? = null

        @JvmField
        var toCity: String? = null

        var fromCityCode: String? = null

        var toCityCode: String? = null

        var referrer: String? = null

        var errorMsg: String? = null

        var buyPreorderId = ""
    }

    companion object {
        const val DLSEARCH_DATA_EXTRA = "DLSEARCH_DATA_EXTRA"
    }
}
