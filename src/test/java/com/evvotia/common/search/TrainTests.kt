/*
 * Robolectric tests of the screens that follow a search: the train list with its sorting, filters,
 * date strip and links; routes with a change of train; a train's route, reviews and photos; the
 * car list and seat choice; pre-booking; and seat alerts. Each test reaches its screen through
 * AppRun, using trainList to run a search and opened to follow each started activity. The helpers
 * trainsOn, carsOn and request read or change the backend's data directly. Several tests recreate
 * a screen while a sheet or dialog is open and then check which fragments come back. announced
 * checks that adapter notifications add up to the real item count.
 */
package com.evvotia.common.search

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.domain.models.DirectionType
import com.evvotia.common.domain.models.SeatsParams
import com.evvotia.common.booking.carsOn
import com.evvotia.common.booking.orderEnd
import com.evvotia.common.booking.request
import com.evvotia.common.booking.trainsOn
import com.evvotia.common.screenshot
import com.evvotia.common.type
import com.evvotia.common.view.navigation.DLTrainListNavigationUnit
import com.evvotia.common.view.dialogs.FullScreenDialog
import com.evvotia.common.view.navigation.PassengerPassagesNavigationUnit.PassengerData
import com.evvotia.common.view.pages.subscriptions.activity.SubscriptionsActivity
import com.evvotia.common.view.stages.filters.activity.FiltersActivity
import com.evvotia.common.view.stages.passengers.activity.PassengersActivity
import com.evvotia.common.view.stages.seats.activity.SelectSeatsActivity
import com.evvotia.common.view.stages.seats.activity.SelectSeatsNewActivity
import com.evvotia.common.view.stages.seats.fragments.Child5HelpBottomSheet
import com.evvotia.common.view.stages.seats.fragments.SeatParamBottomSheet
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsParametersFragment
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeFragment
import com.evvotia.common.view.stages.seats.preorder.activity.PreorderActivity
import com.evvotia.common.view.stages.splash.SplashActivity
import com.evvotia.common.view.stages.trainreviews.activity.GalleryListActivity
import com.evvotia.common.view.stages.trainreviews.activity.TrainReviewActivity
import com.evvotia.common.view.stages.trainreviews.viewmodel.TrainReviewViewModel
import com.evvotia.common.view.stages.trainreviews.viewmodel.GalleryViewModel
import com.evvotia.common.domain.models.TrainReviewImageModel
import com.evvotia.common.view.stages.trainroute.activity.TrainRouteActivity
import com.evvotia.common.view.stages.trains.activity.AboutTrainActivity
import com.evvotia.common.view.stages.trains.activity.TrainsActivity
import com.evvotia.common.view.stages.trains.adapter.DatesListAdapter
import com.evvotia.common.view.stages.trains.adapter.TrainListAdapter
import com.evvotia.common.view.stages.trains.dialogs.LuckySheetDialog
import com.evvotia.common.view.stages.trains.dialogs.PreorderLuckyInfoBottomSheet
import com.evvotia.common.view.stages.trains.fragments.TrainsListFragment
import com.evvotia.common.view.stages.trains.dialogs.LuckySuccessSheetDialog
import com.evvotia.common.view.stages.trains.dialogs.SortingDialog
import com.evvotia.common.view.stages.trains.dialogs.TrainsSelectorSheetDialog
import com.evvotia.common.view.stages.trains.viewmodel.TrainsViewModel
import com.evvotia.common.view.stages.transfer.activity.AboutTransferTrainsActivity
import com.evvotia.common.view.stages.transfer.activity.TransferStationsActivity
import com.evvotia.common.view.stages.transfer.activity.TransferTrainsActivity
import com.evvotia.common.view.stages.transfer.dialogs.TransferTrainsSortSheetFragment
import com.evvotia.common.view.stages.wagons.activity.WagonsActivity
import com.evvotia.common.view.views.SeatView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The train list (and a link to one), routes with a change of train, about a train. */
@RunWith(RobolectricTestRunner::class)
class TrainsTest : AppRun() {
    /** The gallery screens started since the last call; the other started screens are passed over. */
    private fun galleriesStarted() = generateSequence { shadowOf(app).nextStartedActivity }.count { it.component?.className == GalleryListActivity::class.java.name }

    /** The row count that [list]'s adapter announces from now on, as RecyclerView counts it. */
    private fun announced(list: RecyclerView) = object : RecyclerView.AdapterDataObserver() {
        // The count starts from the adapter's count at registration. onChanged resets it to the
        // real count, and inserts and removals adjust it, so it equals itemCount only if every
        // change was announced with the right range. Example: from 10 rows,
        // notifyItemRangeRemoved(3, 4) leaves 6, which matches an adapter now holding 6 items; a
        // silent swap to 8 items would still leave 6.
        var rows = list.adapter!!.itemCount
        override fun onChanged() { rows = list.adapter!!.itemCount }
        override fun onItemRangeInserted(start: Int, count: Int) { rows += count }
        override fun onItemRangeRemoved(start: Int, count: Int) { rows -= count }
    }.also { list.adapter!!.registerAdapterDataObserver(it) }

    @Test
    fun trainListSortedFilteredAndOnAnotherDate() {
        val list = trainList("Москва", "Санкт-Петербург")
        // The observer is registered before sorting, so every later change to the list is counted.
        val announced = announced(list)
        val trains = list.context as TrainsActivity
        trains.click(R.id.ibSort)
        // SortingDialog is taken from the activity's fragment manager once its view exists.
        val sorting = shown<SortingDialog>(trains.supportFragmentManager)
        trains.screenshot()
        sorting.view!!.click(R.id.llSortingTypePrice)
        // In each row, the first text starting with the seats_s string is found, and the first
        // later text containing a digit is taken with only its digits kept. Rows without that
        // label are skipped. Example: ["Купе", "<seats_s>", "3 450 R"] gives 3450.
        fun prices() = list.rows().mapNotNull { r -> r.indexOfFirst { it.startsWith(app.getString(R.string.seats_s)) }.takeIf { it >= 0 }?.let { i -> r.drop(i + 1).first { it.any(Char::isDigit) } }?.filter(Char::isDigit)?.toInt() }
        // More than two prices are needed, and they must already be in ascending order.
        until("sorted by price") { prices().size > 2 && prices() == prices().sorted() }
        // Position 2 of the date strip is tapped. The rows are then expected to carry the day of
        // month two days from today, followed by a space.
        trains.findViewById<RecyclerView>(R.id.recyclerViewDates)!!.at(2).performClick()
        val day = org.joda.time.LocalDate.now().plusDays(2).dayOfMonth.toString()
        until("trains of another day") { list.rows().any { r -> r.any { it.startsWith("$day ") } } }
        // filter() opens the filters screen, checks one box, applies it and hands the result back
        // through back(). The view model must then flag the filter model as changed.
        fun filter(box: Int) {
            trains.click(R.id.ibFilter)
            val filters = opened(FiltersActivity::class.java)
            (filters.findViewById<View>(R.id.clPriceFilter)!!.parent as View).screenshot("FiltersActivity-form")
            filters.findViewById<CheckBox>(box)!!.isChecked = true
            filters.click(R.id.applyButton)
            back(filters, trains)
            // The list is told that the filters changed.
            assertTrue(TrainsViewModel.getInstance().filterModel!!.isFilterModelChanged)
        }
        filter(R.id.coupeWagonCheckBox)
        // Only coupe cars may remain: rows must name "Купе" and neither the seated nor the
        // reserved type.
        until("coupe cars only") { list.rows().flatten().run { contains("Купе") && !contains("Сидячий") && !contains("Плацкарт") } }
        // Reserved cars too: the same trains stay, and their rows show both types.
        filter(R.id.reservedWagonCheckBox)
        // The second call checks only the reserved box, yet both types must show, so the coupe
        // choice is kept between openings of the filters screen. "СВ" must still be absent.
        until("coupe and reserved cars") { list.rows().flatten().run { contains("Купе") && contains("Плацкарт") && !contains("СВ") } }
        // Each new list, shorter or longer, is announced row for row.
        assertEquals(list.adapter!!.itemCount, announced.rows)

        // A link with stations, date and two passengers, without a train filter, opens their list.
        closeScreens()
        // The link goes to the splash screen, which AppRun does not track. Its date is twelve days
        // ahead, written as day, month and four-digit year with no separators.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW,
            Uri.parse("rzdticketapp://e-ticket/trainList?From=2000190&To=2014000&date=" + org.joda.time.LocalDate.now().plusDays(12).toString("ddMMyyyy") + "&adult=2"))).setup()
        val linked = opened(TrainsActivity::class.java)
        // The parsed link reaches TrainsActivity as a serializable extra. The station codes stay
        // strings and adult becomes the Int 2.
        val data = linked.intent.getSerializableExtra(DLTrainListNavigationUnit.TRAIN_LIST_DATA_EXTRA) as DLTrainListNavigationUnit.TrainListData
        assertEquals(listOf<Any?>("2000190", "2014000", 2), listOf(data.fromCity, data.toCity, data.adults))
        val rows = linked.findViewById<RecyclerView>(R.id.rvTrains)!!
        // The screen must load both its trains and its date strip from the link alone.
        until("trains and days of the link") { (rows.adapter?.itemCount ?: 0) > 2 && linked.findViewById<RecyclerView>(R.id.recyclerViewDates)!!.childCount > 0 }
        linked.screenshot("TrainsActivity-link")
    }

    @Test
    fun linkedTrainFilterGivesWayToTheFiltersScreen() {
        // start() opens the form and sets up the session first; connect() then reuses the same
        // backend and returns its URL.
        start()
        val url = connect()
        val day = java.time.LocalDate.now().plusDays(5)
        // The first train five days ahead, read from the backend, supplies the number put into the
        // link.
        val number = trainsOn(url, day).first()["train"].asJsonObject["number"].asString
        // Uri.encode escapes any characters of the train number that are not allowed in a query.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("rzdticketapp://e-ticket/trainList?From=2000000&To=2004000&date=" +
            day.format(java.time.format.DateTimeFormatter.ofPattern("ddMMyyyy")) + "&adult=1&trainList=" + Uri.encode(number)))).setup()
        val trains = opened(TrainsActivity::class.java)
        val list = trains.findViewById<RecyclerView>(R.id.rvTrains)!!
        // At first the list holds only the linked train, and its row count is remembered.
        until("the linked train alone") { (list.adapter?.itemCount ?: 0) > 0 && list.rows().flatten().any { it.contains(number) } }
        val linked = list.adapter!!.itemCount
        val announced = announced(list)
        // Applying the filters screen unchanged must drop the link's train filter. The list then
        // grows past the linked count, and every change must be announced.
        trains.click(R.id.ibFilter)
        val filters = opened(FiltersActivity::class.java)
        filters.click(R.id.applyButton)
        back(filters, trains)
        until("every train of the day") { list.adapter!!.itemCount > linked }
        assertEquals(list.adapter!!.itemCount, announced.rows)
    }

    @Test
    fun preorderPriceIsTheShownListsMinimum() {
        // The calendar day fifty days ahead is chosen, since pre-booking trains appear in the list
        // for it.
        val list = trainList("Москва", "Санкт-Петербург") { it.dateTime.toLocalDate() == org.joda.time.LocalDate.now().plusDays(50) }
        val trains = list.context as TrainsActivity
        val adapter = list.adapter as TrainListAdapter
        // An earlier answer held a preorder car at 100 rubles; the next day's cars all cost more than the preorder minimum.
        val cheap = adapter.currentTrains.first { it.preBooking }.also { it.wagons[0].setMinPrice(100.0) }
        adapter.setAdapterItems(adapter.currentTrains.toList(), {}, showLuckySheetOnTrain = { _, _ -> }, showLuckySheetOnDirection = { _, _ -> })
        val dates = trains.findViewById<RecyclerView>(R.id.recyclerViewDates)!!
        val days = dates.adapter as DatesListAdapter
        // Walking back from the selected date position, header cells are skipped, and the first
        // plain day before the selection is tapped.
        dates.at((days.selectedPosition - 1 downTo 0).first { !days.isHeader(it) }).performClick()
        // The new list must be non-empty and must hold no object identical to cheap, which shows
        // the old list is gone.
        until("trains of the day before") { adapter.currentTrains.isNotEmpty() && adapter.currentTrains.none { it === cheap } }
        list.row(app.getString(R.string.trains_title_preorder)).findViewById<TextView>(R.id.tvDescription2)!!.tapLink()
        // The info sheet opens in the TrainsListFragment's child fragment manager, not the
        // activity's.
        val sheet = shown<PreorderLuckyInfoBottomSheet>(trains.supportFragmentManager.fragments.single { it is TrainsListFragment }.childFragmentManager)
        // The sheet must show a price containing 249 from the list now shown, and nothing
        // containing the planted 100. The sheet's texts go into the failure message.
        assertTrue(texts(sheet.view!!).toString(), texts(sheet.view!!).any { "249" in it } && texts(sheet.view!!).none { "100" in it })
    }

    @Test
    fun noDirectTrainsLeadToRoutesWithAChange() {
        // This pair has no direct trains, so the search leads to TransferStationsActivity.
        search("Тверь", "Казань")
        val places = opened(TransferStationsActivity::class.java).findViewById<RecyclerView>(R.id.rvTransferStations)!!
        until("transfer stations") { (places.adapter?.itemCount ?: 0) > 2 }
        places.rootView.screenshot("TransferStationsActivity")
        // Tapping llMainLayout in the "Москва" row opens pairs of trains that change there.
        places.row("Москва").click(R.id.llMainLayout)
        var transfer = opened(TransferTrainsActivity::class.java)
        // pairs() looks the list up on every call, because transfer is replaced on recreation.
        fun pairs() = transfer.findViewById<RecyclerView>(R.id.rvTransferTrains)!!
        until("pairs of trains") { (pairs().adapter?.itemCount ?: 0) > 1 }
        pairs().rootView.screenshot("TransferTrainsActivity")
        // Rebuilt by the system with the sort sheet open, the screen comes back without it, and the sort button opens it again.
        transfer.click(R.id.ibSort)
        shown<TransferTrainsSortSheetFragment>(transfer.supportFragmentManager)
        // recreated returns the new activity, and the old reference is dropped.
        transfer = recreated(transfer)
        until("pairs again, sheet closed") { (pairs().adapter?.itemCount ?: 0) > 1 && transfer.supportFragmentManager.fragments.none { it is TransferTrainsSortSheetFragment } }
        transfer.click(R.id.ibSort)
        // The sort sheet's price option is picked, after which the sheet must close.
        shown<TransferTrainsSortSheetFragment>(transfer.supportFragmentManager).view!!.click(R.id.llSortingTypePrice)
        until("sorted, sheet closed") { transfer.supportFragmentManager.fragments.none { it is TransferTrainsSortSheetFragment } }
        // The row with the transfer_root_choose text opens the about screen for both trains.
        pairs().row(app.getString(R.string.transfer_root_choose)).click(R.id.aboutTrainButton)
        val about = opened(AboutTransferTrainsActivity::class.java).window.decorView
        // Two texts starting with about_train_carrier_prefix, one per train, show that both legs
        // have loaded.
        until("both trains") { texts(about).count { it.startsWith(app.getString(R.string.about_train_carrier_prefix)) } == 2 }
        assertTrue(texts(about).toString(), texts(about).containsAll(listOf("Тверь", "Москва Октябрьская", "Казань Пассажирская")))
        about.screenshot("AboutTransferTrainsActivity")
        // Both legs' pages are alive: a photo tapped on the shown one opens one gallery.
        GalleryViewModel.getInstance().showFullScreenGalery = listOf(TrainReviewImageModel().apply { original = "1.jpg" })
        assertEquals(1, galleriesStarted())
    }

    @Test
    fun aboutTrainRouteReviewsAndPhotos() {
        val list = trainList("Москва", "Санкт-Петербург")
        // The first row with a seated car opens the train's about screen.
        list.row("Сидячий").click(R.id.aboutTrainButton)
        val about = opened(AboutTrainActivity::class.java)
        about.click(R.id.tvShowAllStations)
        val stops = opened(TrainRouteActivity::class.java).findViewById<RecyclerView>(R.id.rvRouteStations)!!
        until("route") { (stops.adapter?.itemCount ?: 0) > 0 }
        stops.rootView.screenshot("TrainRouteActivity")
        // The route list must include all four named stops.
        assertTrue(stops.rows().flatten().containsAll(listOf("Москва Октябрьская", "Тверь", "Великий Новгород", "Санкт-Петербург Главный")))
        about.click(R.id.tvReviews)
        val reviewScreen = opened(TrainReviewActivity::class.java)
        val reviews = reviewScreen.findViewById<RecyclerView>(R.id.rvTrainReviews)!!
        until("reviews") { (reviews.adapter?.itemCount ?: 0) > 0 }
        // The photos live in a nested list inside the first row of rvTrainGallery.
        val photos = about.findViewById<RecyclerView>(R.id.rvTrainGallery)!!.at(0).findViewById<RecyclerView>(R.id.rvFullScreenPhotos)!!
        // The test waits for a photo's click listener as the sign that the photo has loaded.
        until("photo loaded") { photos.at(0).findViewById<View>(R.id.ivTrainPhoto)!!.hasOnClickListeners() }
        about.screenshot()
        about.findViewById<View>(R.id.clTrainPhotos)!!.screenshot("AboutTrainActivity-photos")
        photos.at(0).findViewById<View>(R.id.ivTrainPhoto)!!.performClick()
        // opened consumes the gallery's start intent, so the next count starts from zero.
        opened(GalleryListActivity::class.java)
        // Rebuilt while the gallery still holds the photos, the screen does not open it again.
        recreated(about)
        // After recreation, no new gallery may start, even though the view model still holds the
        // photos.
        assertEquals(0, galleriesStarted())
        // So does the reviews screen, after a review's photo was opened.
        TrainReviewViewModel.getInstance().showFullScreenGalery = listOf(TrainReviewImageModel())
        opened(GalleryListActivity::class.java)
        galleriesStarted()
        recreated(reviewScreen)
        assertEquals(0, galleriesStarted())
    }
}

/** The cars of a train, the seats in a car (scheme or parameters), the pre-booking. */
@RunWith(RobolectricTestRunner::class)
class CarsTest : AppRun() {
    /**
     * Both remote-config keys get the same default: true selects the new car and seat screens,
     * false the old ones.
     */
    private fun screens(new: Boolean) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("aetShowNewWagonsScreen" to new, "aetShowNewSeatsScreen" to new))

    /**
     * Collects every SeatView in the view tree, depth-first.
     */
    private fun seats(v: View): List<SeatView> = if (v is SeatView) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { seats(g.getChildAt(it)) } }.orEmpty()

    private fun cars(before: () -> Unit = {}, date: ((com.evvotia.common.view.stages.search.adapter.CalendarItem) -> Boolean)? = null): RecyclerView {
        // before() runs once the train list is shown and before the first coupe row is tapped. It
        // can therefore change backend data that the car list then loads.
        trainList("Москва", "Санкт-Петербург", date).also { before() }.row("Купе").tap("Купе")
        val wagons = opened(WagonsActivity::class.java)
        val cars = wagons.findViewById<RecyclerView>(R.id.rvWagons)!!
        until("cars") { (cars.adapter?.itemCount ?: 0) > 0 }
        wagons.screenshot()
        return cars
    }

    /** Taps a free seat on the car scheme. */
    private fun takeSeat(screen: View) {
        var free: List<SeatView> = emptyList()
        // A free seat must be open and show more than one visible text. The candidates are
        // refreshed on every poll, and the test then waits until some seat reports selected.
        until("seat scheme") { free = seats(screen).filter { it.status == SeatView.STATUS_OPEN && texts(it).size > 1 }; free.isNotEmpty() }
        free[0].performClick()
        until("seat taken") { seats(screen).any { it.status == SeatView.STATUS_SELECTED } }
    }

    @Test
    fun carListThenSeatsBySchemeOrByParameters() {
        screens(false)
        // The row for car 04 is found by its number followed by the wagon string.
        cars().row("04 " + app.getString(R.string.wagon)).click(R.id.wagon_select_clickable)
        val seats = opened(SelectSeatsActivity::class.java)
        takeSeat(seats.window.decorView)
        seats.screenshot()
        val scheme = seats.supportFragmentManager.fragments.filterIsInstance<SelectSeatsSchemeFragment>().single()
        // On a national train the age hint's link opens the age help.
        scheme.presenter.viewModel.trainDirectionType = DirectionType.NATIONAL
        scheme.setSchemeInfantDescription(scheme.presenter.viewModel.wagon!!)
        seats.findViewById<TextView>(R.id.tvSchemeInfantDescription)!!.tapLink()
        shown<Child5HelpBottomSheet>(scheme.childFragmentManager).dismiss()
        // The info button opens a FullScreenDialog in the scheme fragment's child fragment
        // manager.
        seats.click(R.id.icSchemeInfoButton)
        shown<FullScreenDialog>(scheme.childFragmentManager)
            .also { seats.screenshot("SelectSeatsActivity-info") }.dismiss()
        shadowOf(seats).clickMenuItem(R.id.params)
        val params = shown<SelectSeatsParametersFragment>(seats.supportFragmentManager)
        until("parameters loaded") { params.presenter.viewModel.seatParams != null } // as a user sees them: the first load's late answer would replace the options of a count tapped sooner
        // One tap raises the passenger count to two, after which four layer options are expected.
        seats.click(R.id.increment_button)
        until("layers for two") { params.presenter.viewModel.seatParams?.availableLayers?.size == 4 }
        seats.click(R.id.fl_layer)
        // The upper-two option is picked from the layer sheet's list.
        shown<SeatParamBottomSheet>(params.childFragmentManager).also { seats.screenshot("SelectSeatsActivity-layer") }.view!!.findViewById<RecyclerView>(R.id.rv_params)!!.row(app.getString(R.string.seats_params_layer_upper_2)).performClick()
        // The parameters view must show the count 2 and the chosen option.
        until("two upper seats") { texts(params.view!!).containsAll(listOf("2", app.getString(R.string.seats_params_layer_upper_2))) }
        seats.screenshot("SelectSeatsActivity-params")
        seats.click(R.id.select_passengers_button)
        opened(PassengersActivity::class.java)
        // With the age help open (the hint's link), the system can rebuild the screen (a rotation).
        params.view!!.findViewById<TextView>(R.id.tv_infant_description)!!.tapLink()
        shown<Child5HelpBottomSheet>(params.childFragmentManager)
        recreated(seats)
    }

    /** Books through the stand-in every free lower seat of car 03 of the first train with coupe cars on [day], so that the lower-seats
     *  filter has a car to drop whatever the day's free seats. */
    private fun takeLowerSeats(day: org.joda.time.LocalDate) {
        val url = connect()
        // The Joda date's ISO text is parsed into a java.time date for trainsOn and carsOn.
        val d = java.time.LocalDate.parse(day.toString())
        // Takes the first train of the day that offers coupe cars, then the seat summary of its
        // car 03.
        val t = trainsOn(url, d).first { it["wagonTypes"].asJsonArray.any { w -> w.asJsonObject["type"].asString == "COUPE" } }["train"].asJsonObject
        val car = carsOn(url, d, t, "COUPE").first { it["wagon"].asJsonObject["number"].asString == "03" }["availableSeatsSummary"].asJsonObject
        // Free lower seats are the sum of down and downSide; for example, 3 and 1 give 4.
        val lowers = car["down"].asInt + car["downSide"].asInt
        // Books one order with one passenger per lower seat. The passengers differ only in
        // document number, whose trailing digits are the passenger index from 1 to lowers. Nothing
        // is booked when lowers is 0.
        if (lowers > 0) request(url, "POST", "orders/my", """{"customer":{"email":"a@b.ru"},"segments":[{"train":{"number":"${t["number"].asString}","departure":${t.orderEnd("departure")},
            "arrival":${t.orderEnd("arrival")}},"wagon":{"number":"03"},"lowers":$lowers}],"passengers":[${(1..lowers).joinToString(",") { """{"lastName":"Петров","firstName":"Пётр",
            "gender":"MALE","birthDate":"1985-05-05","document":{"number":"45106543$it","type":"PASSPORT"}}""" }}]}""")
    }

    @Test
    fun newCarAndSeatScreensByTheirABKeys() {
        // Both keys are set to true, so the new screens are used.
        screens(true)
        val day = org.joda.time.LocalDate.now().plusDays(3)
        // The lower seats of car 03 are booked after the train list loads but before the car list
        // is fetched.
        val cars = cars(before = { takeLowerSeats(day) }) { it.dateTime.toLocalDate() == day }
        cars.rootView.screenshot("WagonsActivity-new")
        // llDownSeatsFilter toggles the lower-seats filter. When it is on, car 03 must vanish; the
        // second click turns it off so car 04 can be chosen.
        cars.rootView.click(R.id.llDownSeatsFilter)
        until("cars with lower seats") { cars.rows().none { r -> r.any { it.startsWith("03 ") } } }
        cars.rootView.screenshot("WagonsActivity-new-filter")
        cars.rootView.click(R.id.llDownSeatsFilter)
        cars.row("04 " + app.getString(R.string.wagon)).click(R.id.btnChooseWagon)
        // The new seat screen opens, and takeSeat works there the same way as on the old one.
        val seats = opened(SelectSeatsNewActivity::class.java)
        takeSeat(seats.window.decorView)
        seats.screenshot()
    }

    @Test
    fun preBookingBeforeSalesOpen() {
        screens(false)
        val later = org.joda.time.LocalDate.now().plusDays(50)
        // Fifty days ahead, the car list holds a preorder row, which opens PreorderActivity.
        cars { it.dateTime.toLocalDate() == later }.row(app.getString(R.string.preorder_wagon_type)).click(R.id.wagon_select_clickable)
        val preorder = opened(PreorderActivity::class.java)
        until("counters") { preorder.findViewById<View>(R.id.scpDownSeat)?.isShown == true }
        // The lower-seat counter is raised once.
        preorder.findViewById<View>(R.id.scpDownSeat)!!.click(R.id.increment_button)
        preorder.screenshot()
        preorder.click(R.id.btnSchemeSelectPassengers)
        val passengers = opened(PassengersActivity::class.java)
        // The passengers screen receives a PassengerData extra marked as pre-booking.
        assertTrue((passengers.intent.getSerializableExtra("PASSENGER_DATA_EXTRA") as PassengerData).isPreBooking)
    }

    @Test
    fun preBookingWholeCompartmentFallsBackToAnyWhenSeatsOutgrowIt() {
        screens(false)
        cars { it.dateTime.toLocalDate() == org.joda.time.LocalDate.now().plusDays(50) }.row(app.getString(R.string.preorder_wagon_type)).click(R.id.wagon_select_clickable)
        val preorder = opened(PreorderActivity::class.java)
        val down = preorder.findViewById<View>(R.id.scpDownSeat)!!
        until("counters") { down.isShown }
        // One lower seat, then the whole-compartment option, then two more, giving three lower
        // seats.
        down.click(R.id.increment_button)
        preorder.click(R.id.rbOneCoupe)
        repeat(2) { down.click(R.id.increment_button) }
        preorder.click(R.id.btnSchemeSelectPassengers)
        opened(PassengersActivity::class.java)
        // The first passage's location must then be ANYHOW, as read from the shared user search
        // params service.
        assertEquals(SeatsParams.Location.ANYHOW, app.commandFactory.userSearchParamsService.getAllPassagesInfo()[0].passageSearchModel.location)
    }
}

/** An alert for seats on a direction, then the list of alerts (opened by its link): pause, activate, delete. */
@RunWith(RobolectricTestRunner::class)
class LuckyTest : AppRun() {
    @Test
    fun subscribeListPauseActivateDelete() {
        // Tomorrow on the device: the stand-in completes an alert whose day has passed in Moscow, as "today" has from 21:00 UTC.
        var trains = trainList("Москва", "Санкт-Петербург") {
            // The cell must be a day rather than a group, must fall in its own month group, and
            // must be tomorrow.
            !it.isGroup && it.dateTime.monthOfYear == it.monthGroup.monthOfYear && it.dateTime.toLocalDate() == org.joda.time.LocalDate.now().plusDays(1)
        }.context as TrainsActivity
        // btnStartLucky opens LuckySheetDialog in the activity's fragment manager.
        trains.click(R.id.btnStartLucky)
        shown<LuckySheetDialog>(trains.supportFragmentManager)
        // Rebuilt by the system while the alert's train selector is open, the screen comes back without
        // the two sheets, which hold what only their opener gave them; the user opens the alert again.
        // The selector is shown as the alert shows it for two trains without seats, which no search
        // of the stand-in gives.
        TrainsSelectorSheetDialog.newInstance(null, listOf("016А" to "016А", "020У" to "020У")) {}.show(trains.supportFragmentManager, "TRAINS_SELECTOR_SHEET")
        shown<TrainsSelectorSheetDialog>(trains.supportFragmentManager)
        trains = recreated(trains)
        // After recreation, no DialogFragment may remain in the activity's fragment manager.
        until("sheets closed") { trains.supportFragmentManager.fragments.none { it is DialogFragment } }
        trains.click(R.id.btnStartLucky)
        val sheet = shown<LuckySheetDialog>(trains.supportFragmentManager).view!!
        // The name and email are typed into the reopened sheet before the alert is submitted.
        sheet.findViewById<TextView>(R.id.tietName)!!.type("Анна")
        sheet.findViewById<TextView>(R.id.actvEmail)!!.type("anna@example.org")
        trains.screenshot("TrainsActivity-lucky")
        sheet.click(R.id.btnStartLucky)
        // The alert counts as sent once a LuckySuccessSheetDialog is present.
        until("alert sent") { trains.supportFragmentManager.fragments.any { it is LuckySuccessSheetDialog } }
        trains.screenshot("TrainsActivity-luckySuccess")
        // The profile link goes to the splash screen, which opens SubscriptionsActivity.
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rail-booking.example/profile/lucky"))).setup()
        var alerts = opened(SubscriptionsActivity::class.java)
        var screen = alerts.window.decorView
        val active = app.getString(R.string.subscription_active_status)
        val paused = app.getString(R.string.subscription_inactive_status)
        // ok() waits for any fragment whose view holds btnOk and then taps it. alerts is read at
        // call time, so it acts on the latest rebuilt screen.
        fun ok() {
            var button: View? = null
            until("confirmation") { button = alerts.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById(R.id.btnOk) }; button != null }
            alerts.screenshot("SubscriptionsActivity-confirm")
            button!!.performClick()
        }
        // Rebuilt by the system while a confirmation shows, the list comes back without it.
        fun rebuilt() {
            // rebuilt() waits for a dialog, recreates the screen, refreshes screen, and then
            // requires the dialog to be gone.
            until("confirmation") { alerts.supportFragmentManager.fragments.any { it is DialogFragment } }
            alerts = recreated(alerts)
            screen = alerts.window.decorView
            until("confirmation closed") { alerts.supportFragmentManager.fragments.none { it is DialogFragment } }
        }
        // pause() taps unsubscribe, confirms, and waits for the active status to vanish. It then
        // opens the inactive group and waits for the paused status.
        fun pause() {
            screen.tap(app.getString(R.string.subscription_unsubscribe_button))
            ok()
            until("alert paused") { !texts(screen).contains(active) }
            screen.tap(app.getString(R.string.subscriptions_unactive_group_header))
            until("paused alert listed") { texts(screen).contains(paused) }
        }
        until("alert listed") { texts(screen).containsAll(listOf("Москва → Санкт-Петербург", active)) }
        alerts.screenshot()
        // Unsubscribe is tapped, but the confirmation is dropped by rebuilding, so the alert stays
        // active.
        screen.tap(app.getString(R.string.subscription_unsubscribe_button))
        rebuilt()
        until("alert listed again") { texts(screen).contains(active) }
        pause()
        // Tapping subscription_add_text activates the alert again without a confirmation, and the
        // active group is then opened.
        screen.tap(app.getString(R.string.subscription_add_text))
        until("alert activated") { !texts(screen).contains(paused) }
        screen.tap(app.getString(R.string.subscriptions_active_group_header))
        until("alert active again") { texts(screen).contains(active) }
        pause()
        alerts.screenshot("SubscriptionsActivity-paused")
        // Searches depth-first for the first shown delete view. The && clicks only on a match, and
        // the true result stops the search.
        fun delete(v: View): Boolean = v.id == R.id.tvDeleteSubscription && v.isShown && v.performClick() ||
            v is ViewGroup && (0 until v.childCount).any { delete(v.getChildAt(it)) }
        // The first delete is dropped by rebuilding, and the paused group is opened again on the
        // new screen.
        delete(screen)
        rebuilt()
        screen.tap(app.getString(R.string.subscriptions_unactive_group_header))
        until("paused alert listed again") { texts(screen).contains(paused) }
        // The second delete is confirmed, and the paused alert must then vanish.
        delete(screen)
        ok()
        until("alert deleted") { !texts(screen).contains(paused) }
    }
}
