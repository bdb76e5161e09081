/*
 * Opens the transfer trains screen for one transfer station, with origin and destination text, a
 * date and optional promo departure ranges. setNavigationData fills a public data object, navigate
 * places it in the Intent under a public key, and getNavigationData pulls it back out in the
 * opened activity. Calls must therefore run in the order setNavigationData, then navigate.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.domain.models.TransferStationModel
import com.evvotia.common.entity.promo_actions.domain.PromoActionTrainDepartureDatesRangeDomainEntity
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.transfer.activity.TransferTrainsActivity
import java.io.Serializable
import java.util.Date

class TransferTrainsNavigationUnit : NavigationUnit<TransferTrainsNavigationUnit.TransferStationsNavData>() {

    class TransferStationsNavData : Serializable {
        var transferStation: TransferStationModel? = null
        var date: Date? = null
        var from: String? = null
        var to: String? = null
        var departureRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>?=null

    }

    /**
     * Replacing this with null makes setNavigationData a no-op and sends a null extra.
     */
    var navigationData: TransferStationsNavData? = TransferStationsNavData()


    override fun navigate(navigation: Navigation) {
        val i = Intent(navigation.activity, TransferTrainsActivity::class.java)
        i.putExtra(NAVIGATION_TRANSFER_TRAINS_DATA, navigationData)
        navigation.activity!!.startActivity(i)
    }

    override fun getNavigationData(navigation: Navigation): TransferStationsNavData? {
        // The extra must be present, because the cast target is non-null.
        return navigation.activity.intent.getSerializableExtra(NAVIGATION_TRANSFER_TRAINS_DATA) as TransferStationsNavData
    }

    /**
     * from and to are stored as given, with no check against the station or each other. Only
     * departureRanges may be null.
     */
    fun setNavigationData(from: String, to: String, data: TransferStationModel, date: Date,departureRanges: List<PromoActionTrainDepartureDatesRangeDomainEntity>?) {
        navigationData?.transferStation = data
        navigationData?.from = from
        navigationData?.to = to
        navigationData?.date = date
        navigationData?.departureRanges = departureRanges
    }

    companion object {

        const val NAVIGATION_TRANSFER_TRAINS_DATA = "NAVIGATION_TRANSFER_TRAINS_DATA"

    }
}
