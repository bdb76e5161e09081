/*
 * Opens the train review screen with the train set through setNavigationData. The train travels as
 * a Serializable extra, and the opened screen reads it back through getNavigationData under the
 * same private key.
 */
package com.evvotia.mticketing.view.navigation

import android.content.Intent

import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.base.NavigationUnit
import com.evvotia.mticketing.view.stages.trainreviews.activity.TrainReviewActivity

import java.io.Serializable

class TrainReviewNavigationUnit : NavigationUnit<TrainReviewNavigationUnit.TrainReviewNavData>() {
    class TrainReviewNavData : Serializable {
        var train: TrainTripModel? = null
    }

    companion object {
        private const val EXTRA_TRAIN_REVIEW_NAV_DATA = "EXTRA_TRAIN_REVIEW_NAV_DATA"
    }

    /**
     * A single holder for this unit; each setNavigationData call overwrites it, and navigate puts
     * it into the intent as it stands at that moment; the train may be null.
     */
    private val navData = TrainReviewNavData()

    override fun navigate(navigation: Navigation) {
        val intent = Intent(navigation.activity, TrainReviewActivity::class.java)
        intent.putExtra(EXTRA_TRAIN_REVIEW_NAV_DATA, navData)
        navigation.activity.startActivity(intent)
    }

    fun setNavigationData(train: TrainTripModel?) {
        navData.train = train
    }

    override fun getNavigationData(navigation: Navigation): TrainReviewNavData {
        // The non-null cast throws when the extra is missing.
        return navigation.activity.intent.getSerializableExtra(EXTRA_TRAIN_REVIEW_NAV_DATA) as TrainReviewNavData
    }
}
