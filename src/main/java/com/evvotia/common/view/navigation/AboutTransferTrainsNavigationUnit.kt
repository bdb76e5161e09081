/*
 * Passes a transfer route, a list of TrainTripModel, to AboutTransferTrainsActivity. setData must
 * come before navigate, because navigate puts the data holder into the intent. getNavigationData
 * reads it back from the opened activity's intent.
 */
package com.evvotia.common.view.navigation

import android.content.Intent
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.mvp.base.Navigation
import com.evvotia.common.mvp.base.NavigationUnit
import com.evvotia.common.view.stages.transfer.activity.AboutTransferTrainsActivity
import java.io.Serializable

class AboutTransferTrainsNavigationUnit : NavigationUnit<AboutTransferTrainsNavigationUnit.AboutTransferTrainsNavigationData>() {

    val data = AboutTransferTrainsNavigationData()

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, AboutTransferTrainsActivity::class.java)
        with(intent) {
            putExtra(EXTRA_ABOUT_TRAIN_DATA, this@AboutTransferTrainsNavigationUnit.data)
        }
        navigation.activity!!.startActivity(intent)
    }

    /**
     * The list is stored by reference; it and its elements must be serializable to travel in the
     * intent.
     */
    fun setData(trainRoute: List<TrainTripModel>) {
        data.trainRoute = trainRoute
    }

    override fun getNavigationData(navigation: Navigation): AboutTransferTrainsNavigationData? {
        val intent = navigation.activity!!.intent
        // Null when the extra is absent or not of this type.
        return intent?.getSerializableExtra(EXTRA_ABOUT_TRAIN_DATA) as? AboutTransferTrainsNavigationData
    }

    companion object {

        private const val EXTRA_ABOUT_TRAIN_DATA = "EXTRA_ABOUT_TRAIN_DATA"
    }

    class AboutTransferTrainsNavigationData : Serializable {
        var trainRoute: List<TrainTripModel>? = null
    }
}
