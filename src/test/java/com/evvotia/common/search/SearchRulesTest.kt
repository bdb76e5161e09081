/*
 * Plain JVM tests, run without Robolectric, of four rules: how AppVersionsStatusHelper rates a
 * version against a minimum and a latest one, the order WagonOrderByTypesComparator puts cars in,
 * how AvailableWagonsMapper prices a car from its seats, and what the promo strip adapter reports
 * for no items. Each test builds its input in code and asserts the result.
 */
package com.evvotia.common.search

import androidx.appcompat.widget.AppCompatImageView
import com.evvotia.common.api18.model.AvailableWagons
import com.evvotia.common.data.services.AvailableWagonsMapper
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.entity.allowedapp.ui.AppVersionStatus
import com.evvotia.common.model.repository.allowedapp.AppVersionsStatusHelper
import com.evvotia.common.view.stages.search.adapter.HorizontalPromoActionsListAdapter
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment
import com.evvotia.common.view.utils.WagonOrderByTypesComparator
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** Rules the update dialog, the search form's promo strip and the car list rest on. */
class SearchRulesTest {

    @Test
    fun versionBelowTheMinimumIsForbiddenAndBelowTheLatestIsOutdated() {
        val current = "47.0.10687"
        // With a minimum of 47.0.20000 above 47.0.10687, the status is FORBIDDEN, although the
        // latest 48.0.0 alone would only make it OUTDATED.
        assertEquals(AppVersionStatus.FORBIDDEN, AppVersionsStatusHelper.getAppStatus(current, "47.0.20000", "48.0.0"))
        assertEquals(AppVersionStatus.OUTDATED, AppVersionsStatusHelper.getAppStatus(current, "46.0.0", "47.1.0"))
        // A version equal to the latest counts as UPDATED.
        assertEquals(AppVersionStatus.UPDATED, AppVersionsStatusHelper.getAppStatus(current, "46.0.0", current))
        // With neither a minimum nor a latest version given, the status is UPDATED.
        assertEquals(AppVersionStatus.UPDATED, AppVersionsStatusHelper.getAppStatus(current, null, null))
    }

    @Test
    fun carsFollowTheTypeOrderThenPriceWithUnpricedLastThenNumber() {
        fun car(type: WagonModel.Type, number: String, price: Double) =
            WagonModel().apply { this.type = type; this.number = number; priceWithFee = price }
        // Expected order: COUPE 5 at 3000 first, then the unpriced COUPE 7, then the two RESERVED
        // cars at equal prices by number. 2 comes before 10, so numbers compare as numbers: as
        // text, "10" would come first.
        val cars = mutableListOf(
            car(WagonModel.Type.RESERVED, "10", 1500.0), car(WagonModel.Type.COUPE, "7", 0.0),
            car(WagonModel.Type.COUPE, "5", 3000.0), car(WagonModel.Type.RESERVED, "2", 1500.0)
        )
        cars.sortWith(WagonOrderByTypesComparator(listOf(WagonModel.Type.COUPE, WagonModel.Type.RESERVED)))
        assertEquals(listOf("5", "7", "2", "10"), cars.map { it.number })
    }

    @Test
    fun carPriceIsItsCheapestSeatsWhateverTheirOrder() {
        val json = """{"availableWagons":[{"wagon":{"number":"04","type":"COUPE"},"availableSeatsSummary":{"all":6},"availableSeats":[
            {"ticketPrice":2500.0,"commissionFee":150.0,"numbers":["01"],"seatTypes":[]},{"ticketPrice":3100.0,"commissionFee":190.0,"numbers":["02"],"seatTypes":[]}]}]}"""
        // map returns a pair whose first element is the car list; single fails unless exactly one
        // car is mapped.
        val car = AvailableWagonsMapper.map(Gson().fromJson(json, AvailableWagons::class.java), "002А").first.single()!!
        // priceWithFee is the cheapest seat's price plus its fee: 2500 + 150 = 2650, not 3100 +
        // 190 = 3290.
        assertEquals(2650.0, car.priceWithFee, 0.0)
        // maxPrice is the highest ticket price without its fee: 3100, not 3290.
        assertEquals(3100.0, car.maxPrice, 0.0)
    }

    @Test
    fun noPromoActionsGiveAnEmptyStrip() {
        val none = object : SearchFragment.OnPromoActionSelectedListener {
            override fun onPromoActionSelected(imageView: AppCompatImageView, promoAction: PromoActionDomainEntity) {}
        }
        val adapter = HorizontalPromoActionsListAdapter(none, 1080)
        // setItems returns the number of items it holds, and null counts as none.
        assertEquals(0, adapter.setItems(null))
    }
}
