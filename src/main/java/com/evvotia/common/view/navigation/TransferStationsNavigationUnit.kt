/*
 * Opens the transfer stations screen with a transfer route, a date, a return-date flag and
 * optional promo departure ranges. setNavigationData writes these into one public data object, and
 * navigate sends that object in the Intent. The opened activity reads it back through
 * getNavigationData. The key is public, so other code can read the same extra directly.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.domain.models.TransferRouteModel
import com.evvotia.common.entity.promo_actions.domain.PromoActionTrainDepartureDatesRangeDomainEntity
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.transfer.activity.TransferStationsActivity
import java.io.Serializable
import java.util.Date

class TransferStationsNavigationUnit : NavigationUnit<TransferStationsNavigationUnit.TransferStationsNavData>() {

    class TransferStationsNavData : Serializable {
        var trainRoute: TransferRouteModel? = null
        var date: Date? = null
        var isDateBackSelected: Boolean = false
        var departureRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>?=null
    }

    /**
     * Public and nullable. If a caller sets it to null, the safe calls in setNavigationData skip
     * every assignment and navigate puts a null extra, which the non-null cast in
     * getNavigationData cannot accept.
     */
    var navigationData: TransferStationsNavData? = TransferStationsNavData()


    override fun navigate(navigation: Navigation) {
        val i = Intent(navigation.activity, TransferStationsActivity::class.java)
        i.putExtra(NAVIGATION_TRANSFER_DATA, navigationData)
        navigation.activity!!.startActivity(i)
    }

    override fun getNavigationData(navigation: Navigation): TransferStationsNavData? {
        return navigation.activity.intent.getSerializableExtra(NAVIGATION_TRANSFER_DATA) as TransferStationsNavData
    }

    /**
     * isDateBackSelected defaults to false. Because departureRanges has no default and comes after
     * it, a caller who omits the flag must pass departureRanges by name.
     */
    fun setNavigationData(data: TransferRouteModel, date: Date, isDateBackSelected: Boolean = false,departureRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>?) {
        navigationData?.trainRoute = data
        navigationData?.date = date
        navigationData?.isDateBackSelected = isDateBackSelected
        navigationData?.departureRanges = departureRanges
    }

    companion object {

        const val NAVIGATION_TRANSFER_DATA = "NAVIGATION_TRANSFER_DATA"

    }
}
