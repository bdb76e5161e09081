/*
 * Opens the seat selection screen for one train and wagon, carrying segment, transfer and
 * pre-booking details in a held NavigationData. setNavigationData must run before navigate, which
 * sends the held object. setNavigationData also sets fromPreviousPage to true, so data filled
 * through this path always has that flag. The screen then calls getNavigationData, which replaces
 * the held object with the one from its own intent.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.AB
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.TransferTrainsModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.seats.activity.SelectSeatsActivity
import com.evvotia.common.view.stages.seats.activity.SelectSeatsNewActivity
import java.io.Serializable

internal class SelectSeatsNavigationUnit : NavigationUnit<SelectSeatsNavigationUnit.NavigationData>() {

    class NavigationData : Serializable {
        internal var train: TrainTripModel? = null
        internal var wagon: WagonModel? = null
        var currentSegment: Int = 0
        var isTransfer: Boolean = false
        var transferTrainsModel: TransferTrainsModel? = null
        var typeWagons: List<WagonModel>? = null
        var fromPreviousPage: Boolean = false
        var isPreBooking: Boolean = false
    }

    override fun navigate(navigation: Navigation) {

        // If either of the two AB checks is on, the new seats screen opens; only when both are off
        // does the older screen open.
        val targetActivity = if (AB.isNewSeatsScreenEnabled() || AB.isNewSeatsMaleFemaleScreenEnabled())
            SelectSeatsNewActivity::class.java
        else
            SelectSeatsActivity::class.java

        val intent = Intent(navigation.activity, targetActivity)

        intent.putExtra(EXTRA_SEATS, navigationData)
        navigation.activity.startActivity(intent)
    }

    private var navigationData = NavigationData()

    fun setNavigationData(
        train: TrainTripModel?,
        wagon: WagonModel?,
        currentSegment: Int,
        isTransfer: Boolean,
        transferTrainsModel: TransferTrainsModel?,
        typeWagons: List<WagonModel>?,
        isPreBooking: Boolean
    ) {
        navigationData.apply {
            this.train = train
            this.wagon = wagon
            this.currentSegment = currentSegment
            this.isTransfer = isTransfer
            this.transferTrainsModel = transferTrainsModel
            this.typeWagons = typeWagons
            // Always true here, whatever the caller passes, so the receiving screen can tell the
            // data came through this setter.
            this.fromPreviousPage = true
            this.isPreBooking = isPreBooking
        }
    }

    /**
     * let casts the extra, stores it in the field, then returns it; a missing extra makes the !!
     * throw.
     */
    override fun getNavigationData(navigation: Navigation): NavigationData =
        navigation.activity.intent.getSerializableExtra(EXTRA_SEATS)
            .let { navigationData = (it as NavigationData?)!!; navigationData }

    companion object {
        private const val EXTRA_SEATS = "EXTRA_SEATS"
    }
}
