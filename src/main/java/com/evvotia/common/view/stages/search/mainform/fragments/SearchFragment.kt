/*
 * Drives the main trip-search screen: it binds the search form, pushes the injected interactors
 * and repositories into the presenter, and repaints the screen from the presenter's state model
 * and view-model LiveData. Most user actions take one path: a click listener calls a presenter
 * method, the presenter updates the view model or state model, and the observers set up in
 * initViewModel or the onStateChanged hook change visibilities, texts and child dialogs. Dialogs
 * are looked up by fixed tags before they are created, so an instance that survived recreation is
 * reused rather than shown twice. Choosing bus mode in the menu hides the form and hosts
 * BusFragment in busContainer. Injection has to finish before onCreatePresenter and
 * subscribeAuthorization read the injected fields, and the view bindings exist only after
 * onCreateView.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import com.evvotia.common.view.preloader.fragment.PreloadFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentSearchBinding
import com.evvotia.common.databinding.OrderNearestTripBinding
import com.evvotia.common.databinding.SearchViewBinding
import com.evvotia.common.domain.models.OrderViewModel
import com.evvotia.common.domain.models.StationModel
import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.entity.question.ui.QuestionEntity
import com.evvotia.common.entity.weather.ui.WeatherUiEntity
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.data.storage.common.BuyStorage
import com.evvotia.common.model.interactor.allowedapp.AllowedAppInteractor
import com.evvotia.common.model.interactor.cities.CitiesInteractor
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor
import com.evvotia.common.model.interactor.order.OrderCachedInteractor
import com.evvotia.common.model.interactor.promoactions.PromoActionsInteractor
import com.evvotia.common.model.interactor.weather.WeatherInteractor
import com.evvotia.common.model.repository.authorization.AuthorizationRepository
import com.evvotia.common.model.repository.booking.BookingRepository
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.model.repository.preference.PreferenceRepository
import com.evvotia.common.model.repository.trains.TrainsRepository
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.UfsLocation
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.utils.EasterEggHelper
import com.evvotia.common.view.ToolbarUiDelegate
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.dialogs.RateDialog
import com.evvotia.common.view.pages.personal_office.remove_gdpr.viewmodel.RemoveGdprViewModel
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.payment.service.DataForAnalytics
import com.evvotia.common.view.stages.search.adapter.HorizontalPromoActionsListAdapter
import com.evvotia.common.view.stages.search.adapter.QuestionsListAdapter
import com.evvotia.common.view.stages.search.departure.fragment.DepartureDateFragment
import com.evvotia.common.view.stages.search.dialogs.StationAdjustmentDialogFragment
import com.evvotia.common.view.stages.search.mainform.fragments.bus.BusFragment
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel
import com.evvotia.common.view.utils.DateFormatter
import com.evvotia.common.view.utils.StartSnapHelper
import com.evvotia.common.view.views.NearestTripTemplate

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

/**
 * Implements the callbacks of the station adjustment dialog, the preloader and the rate dialog,
 * which is why `this` is passed to the dialog factory and to the preload controller below.
 */
class SearchFragment : BaseFragment<SearchFragmentPresenter, SearchFragmentStateModel, SearchViewModel>(),
    StationAdjustmentDialogFragment.Callback,
    PreloadFragment.OnCancelLoadingListener,
    RateDialog.OnButtonClickListener,
    RateDialog.OnDismissListener {

    /**
     * Tags for dialogs held by the child or activity fragment manager; looking a dialog up by its
     * tag before creating it finds an instance that is already showing or was restored, so a
     * second copy is not stacked on top.
     */
    companion object {
        private const val DESTROY_DATA_DIALOG_TAG = "DESTROY_DATA_DIALOG_TAG"
        private const val DATE_CHOOSER_TAG = "initialDate-chooser"
        private const val STATION_CHOOSER_TAG = "station-chooser-tag"
        private const val DEPARTURE_DATE_CHOOSER_TAG = "departure-date-chooser-tag"
        private const val RATE_ME_PLEASE_DIALOG_TAG = "RATE_ME_PLEASE_DIALOG_TAG"

        fun newInstance() = SearchFragment()
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSearchBinding

    /**
     * Found by id in onViewCreated and handed to ToolbarUiDelegate for the host activity.
     */
    lateinit var toolbar: Toolbar

    /**
     * Bound to binding.sScroll, so every search-form view (origin, destination, dates, promo list,
     * nearest orders, questions) is reached through this binding, while bus content lives in
     * binding.busContainer.
     */
    private lateinit var searchViewBinding: SearchViewBinding

    /**
     * The adapters are created only when their RecyclerView has none yet; otherwise the existing
     * adapter is taken back from the RecyclerView, so these fields and the views always point to
     * the same adapter.
     */
    private lateinit var questionsAdapter: QuestionsListAdapter
    private lateinit var actionsAdapter: HorizontalPromoActionsListAdapter

    /**
     * The last station adjustment chooser; showStationAdjustmentDialog and onPause re-read it from
     * the child fragment manager by tag so it refers to the instance the manager currently holds.
     */
    private var stationAdjustmentDialogFragment: StationAdjustmentDialogFragment? = null

    /**
     * Obtained through getInstance() rather than created here; only its GDPR-deletion success flag
     * is observed and then reset by this screen.
     */
    private var auth_model: RemoveGdprViewModel = RemoveGdprViewModel.getInstance()

    /**
     * Found by tag or created in showRateMePleaseDialog, and dismissed in
     * performBeforeShowAppUpdateDialog so it does not overlap the update dialog.
     */
    private var rateDialog: RateDialog? = null

    /**
     * Three states: null means not yet known, true or false is the last result from the
     * authorization repository; setNeedToCheckNearestTripAfterAuthorization picks a different
     * branch for each.
     */
    private var isAuthorized: Boolean? = null

    /**
     * Filled by AndroidSupportInjection.inject in onCreate; most of these are forwarded to the
     * presenter in onCreatePresenter.
     */
    @Inject
    lateinit var allowedAppInteractor: AllowedAppInteractor

    @Inject
    lateinit var weatherInteractor: WeatherInteractor

    @Inject
    lateinit var citiesInteractor: CitiesInteractor

    @Inject
    lateinit var minPricesInteractor: MinPricesInteractor

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var buyStorage: BuyStorage

    @Inject
    lateinit var orderCachedInteractor: OrderCachedInteractor

    @Inject
    lateinit var promoActionsInteractor: PromoActionsInteractor

    @Inject
    lateinit var authorizationRepository: AuthorizationRepository

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var clientSettingsRepository: ClientSettingsRepository

    @Inject
    lateinit var trainsRepository: TrainsRepository

    @Inject
    lateinit var bookingRepository: BookingRepository

    private val df = DateFormatter()

    override fun onCreatePresenter(): SearchFragmentPresenter {
        presenter = app.presenterFactory.searchFragmentPresenter
        presenter.setWeatherInteractor(weatherInteractor)
        presenter.setResourceManager(app.resourceManager)
        presenter.setSchedulersProvider(schedulersProvider)
        presenter.setCitiesInteractor(citiesInteractor)
        presenter.setPreferenceRepository(preferenceRepository)
        presenter.setBuyStorage(buyStorage)
        presenter.setPromoActionsInteractor(promoActionsInteractor)
        presenter.setOrderInteractor(orderCachedInteractor)
        presenter.setMinPriceInteractor(minPricesInteractor)
        presenter.setClientSettingsRepository(clientSettingsRepository)
        presenter.setTrainsRepository(trainsRepository)
        presenter.setBookingRepository(bookingRepository)
        return presenter
    }

    /**
     * Comes from the application's state model factory, so the form state is not owned by this
     * fragment instance.
     */
    override fun onCreateStateModel(): SearchFragmentStateModel {
        return app.stateModelFactory.searchFragmentStateModel
    }

    /**
     * Returns the shared SearchViewModel.instance rather than a per-fragment view model.
     */
    override fun onCreateViewModel(): SearchViewModel {
        return SearchViewModel.instance
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because subscribeAuthorization on the next line reads
        // authorizationRepository and schedulersProvider.
        AndroidSupportInjection.inject(this)
        // The subscription is registered before super.onCreate, so it is active from the
        // fragment's first lifecycle step.
        subscribeAuthorization()
        super.onCreate(savedInstanceState)
    }

    /**
     * Repaints the form from the state model each time it changes: snackbar, GPS button, both date
     * fields and the two state-driven dialogs.
     */
    override fun onStateChanged(stateModel: SearchFragmentStateModel) {
        super.onStateChanged(stateModel)

        // hideError clears any snackbar that is showing; a false value leaves it as is.
        if (stateModel.hideError) {
            dismissSnackbar()
        }

        // The GPS button is made visible again only once gpsViewModel reports no location lookup
        // in progress.
        if (!gpsViewModel.locationInProgress)
            searchViewBinding.ibNearestStation.visibility = View.VISIBLE

        // date[0] is the outbound date and is read every time, so the state model's date list must
        // have at least one entry.
        searchViewBinding.chooseDateView.text = df.getDateForMainSearch(stateModel.date[0])

        showStationAdjustmentDialog(stateModel)

        // The return date counts as empty when the list has one entry or its second entry is null;
        // the size check is tested first, so a one-entry list never reaches date[1]. Example: [d]
        // gives the empty-title text, the inactive colour and a hidden clear button; [d, r] shows
        // r formatted, the main colour and the clear button.
        if (stateModel.date.size == 1 || stateModel.date[1] == null) {
            searchViewBinding.chooseDateBackView.text = getString(R.string.search_date_back_empty_title)
            searchViewBinding.chooseDateBackView.setTextColor(ContextCompat.getColor(requireContext(), R.color.back_date_inactive_color))
            searchViewBinding.clearBackDateView.visibility = View.GONE
        } else {
            searchViewBinding.chooseDateBackView.text = df.getDateForMainSearch(stateModel.date[1])
            searchViewBinding.chooseDateBackView.setTextColor(ContextCompat.getColor(requireContext(), R.color.main_color_b))
            searchViewBinding.clearBackDateView.visibility = View.VISIBLE
        }

        // Runs after the dates are painted, so the dialog opens over a form that already shows the
        // current dates.
        showDepartureDateDialog(stateModel)
    }

    /**
     * Keeps the departure date dialog in line with stateModel.showDepartureDialog: it is created
     * when the flag is true and none exists under its tag, and dismissed when the flag is false
     * and the dialog is added.
     */
    private fun showDepartureDateDialog(stateModel: SearchFragmentStateModel) {
        val dialog = childFragmentManager.findFragmentByTag(DEPARTURE_DATE_CHOOSER_TAG) as DepartureDateFragment?

        if (stateModel.showDepartureDialog) {
            // Minimum prices are requested on every state change that keeps the flag true, even
            // when the dialog is already on screen.
            presenter.getMinPrice()
            // Repeated state emissions while the dialog is open reach this check and skip creating
            // a second dialog.
            if (dialog == null) {
                // showNow commits the dialog at once, so the next onStateChanged finds it by
                // DEPARTURE_DATE_CHOOSER_TAG and does not create a duplicate.
                app.dialogFactory
                    .createDepartureDateDialog(stateModel.currentSegmentIdForSelectDate, stateModel.date)
                    .apply {
                        // The listeners return null to satisfy the lambda types the dialog
                        // declares; dismissal is reported to the presenter so its state can follow
                        // the dialog.
                        dismissListener = {
                            presenter.onDepartureDateDialogDismissed()
                            null
                        }
                        // The dialog must pass a non-null segment; segment!! throws
                        // NullPointerException otherwise, and the date is converted with toDate()
                        // before it reaches the presenter.
                        dateSelectedListener = { segment, date ->
                            presenter.onDateChosen(date.toDate(), segment!!)
                            null
                        }
                    }
                    .showNow(childFragmentManager, DEPARTURE_DATE_CHOOSER_TAG)
            }
        } else if (dialog != null && dialog.isAdded) {
            // Dismissing only an added dialog avoids calling dismiss on a fragment that is no
            // longer attached.
            dialog.dismiss()
        }
    }

    /**
     * Shows, refreshes or dismisses the station adjustment chooser from the state model; while the
     * chooser flag is set the preloader is removed first.
     */
    private fun showStationAdjustmentDialog(stateModel: SearchFragmentStateModel) {
        if (stateModel.showStationAdjustmentChooser) {
            dismissPreloader()
            val chooserFragment = childFragmentManager.findFragmentByTag(STATION_CHOOSER_TAG) as StationAdjustmentDialogFragment?
            stationAdjustmentDialogFragment = chooserFragment
            // An added chooser only gets the new station list, so an open dialog keeps its place
            // and its callback instead of being recreated.
            if (stationAdjustmentDialogFragment != null && stationAdjustmentDialogFragment!!.isAdded) {
                stationAdjustmentDialogFragment?.updateStations(stateModel.adjustmentStations)
            } else {
                // A new chooser is built with this fragment as its callback, which is why
                // onStationAdjustment below forwards to the presenter.
                stationAdjustmentDialogFragment = app.dialogFactory
                    .createStationAdjustmentDialog(this,
                        stateModel.isOriginStationAdjustment, stateModel.adjustmentStations, resources)
                stationAdjustmentDialogFragment?.show(childFragmentManager, STATION_CHOOSER_TAG)
            }
        } else {
            // With the flag off, whatever instance the field holds is dismissed; a null field
            // means nothing is shown and nothing happens.
            stationAdjustmentDialogFragment?.dismiss()
        }
    }

    /**
     * A station picked in the chooser goes to the presenter together with whether it replaces the
     * origin or the destination.
     */
    override fun onStationAdjustment(isOriginStationAdjustment: Boolean, station: StationModel) {
        presenter.onStationAdjustment(isOriginStationAdjustment, station)
    }

    /**
     * The overload without arguments is forwarded unchanged to the presenter.
     */
    override fun onStationAdjustment() {
        presenter.onStationAdjustment()
    }

    /**
     * searchViewBinding is bound to the scroll view inside the freshly inflated layout, so both
     * bindings are ready before onViewCreated runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter.isBusBeatureEnabled()
        binding = FragmentSearchBinding.inflate(layoutInflater, container, false)
        searchViewBinding = SearchViewBinding.bind(binding.sScroll)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar comes from the fragment's own view and is then set up against the host
        // AppCompatActivity.
        toolbar = view.findViewById<View>(R.id.toolbar) as Toolbar

        ToolbarUiDelegate.initToolbarValues(activity as AppCompatActivity, toolbar)

        // Needed so that onCreateOptionsMenu and onPrepareOptionsMenu are called and the bus/train
        // toggle item appears.
        setHasOptionsMenu(true)

        searchViewBinding.searchOriginContainer.setOnClickListener { onOrigiClick() }
        searchViewBinding.searchDestinationContainer.setOnClickListener { onDestinationClick() }
        searchViewBinding.searchChangeDirection.setOnClickListener { onChangeDirectionClicked() }
        searchViewBinding.clearBackDateView.setOnClickListener { onClearTimeClicked() }
        searchViewBinding.promoErrorView.flPromoTryAgain.setOnClickListener { onPromoTryAgainClicked() }
        searchViewBinding.ibGoToActionsList.setOnClickListener { onGoToActionsListClick() }
        searchViewBinding.ibGoToHelp.setOnClickListener { onGoToHelpClick() }
        searchViewBinding.ibNearestStation.setOnClickListener { onNearestStationClicked() }
        // The index passed to onChooseDateClicked matches the slot in stateModel.date: 0 for
        // outbound, 1 for return; setDatesClickListeners sets the same pair again.
        searchViewBinding.searchDateContainer.setOnClickListener { presenter.onChooseDateClicked(0) }
        searchViewBinding.searchBackDateContainer.setOnClickListener { presenter.onChooseDateClicked(1) }

        // Both RecyclerViews get their layout managers and adapters before initViewModel, whose
        // observers fill the promo adapter.
        setActionsRecycler()

        setQuestionsRecycler()

        // Any tap on the scroll view removes the snackbar.
        binding.sScroll.provideTapAction {
            dismissSnackbar()
        }

        // Registered after the bindings and recyclers exist because the observers write to those
        // views and adapters.
        initViewModel()

        searchViewBinding.mainSearchButton.setOnClickListener { onSearchButtonClicked() }

        // Cached promo actions are requested here and again in onResume, and reach the screen
        // through promoActionsLiveData.
        presenter.getPromoActionsFromCache()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
     * and registered anew when the view is recreated.
     */
    private fun initViewModel() {
        // A true emission only resets gpsViewModel.locationInProgress to false; false emissions do
        // nothing.
        gpsViewModel.locationInProgressLiveData.observe(viewLifecycleOwner) {
            if (it) gpsViewModel.locationInProgress = false
        }

        // The dialog opens for a true value and the flag is then cleared, so a later emission of
        // the same deletion does not open it again.
        auth_model.getShowSuccessDeleteGDPRLiveData().observe(viewLifecycleOwner){
            if(it == true) {
                showDestroyDataDialog(it)
                auth_model.showSuccessDeleteGDPR = false
            }
        }
        // Bus mode hides the search form, shows busContainer and replaces its content with a new
        // BusFragment on each true emission; the lambda given to BusFragment dismisses the
        // snackbar. A false value only swaps the visibilities back and leaves the container's
        // fragment in place.
        presenter.viewModel.selectedTripTypeBusLiveData.observe(viewLifecycleOwner) { selectedTripTypeBus ->
            setBusMenuTitle(selectedTripTypeBus == true)
            if (selectedTripTypeBus == true) {
                binding.sScroll.visibility = View.GONE
                binding.busContainer.visibility = View.VISIBLE

                childFragmentManager.beginTransaction()
                    .replace(R.id.busContainer, BusFragment.newInstance {
                        dismissSnackbar()
                    })
                    .commit()
            } else {
                binding.sScroll.visibility = View.VISIBLE
                binding.busContainer.visibility = View.GONE
            }
        }

        // Once the view model marks the screen as after authorization, nearest orders are loaded
        // again.
        presenter.viewModel.isAfterAuthorizationLiveData.observe(viewLifecycleOwner) {
            if (it == true)
                presenter.getNearestOrders()
        }

        // While promos load, the shimmer replaces the list; when loading ends, the list becomes
        // visible only if the view model holds at least one promo action.
        presenter.viewModel.promoIsInProgressLiveData.observe(viewLifecycleOwner) { promoIsInProgress ->
            if (promoIsInProgress == true) {
                searchViewBinding.actionsShimmerView.flProgress.visibility = View.VISIBLE
                searchViewBinding.rvActions.visibility = View.GONE
            } else {
                searchViewBinding.rvActions.visibility =
                    if (presenter.viewModel.promoActions.isNullOrEmpty()) View.GONE
                    else View.VISIBLE
                searchViewBinding.actionsShimmerView.flProgress.visibility = View.GONE
            }
        }

        // The promo error view and the list share one slot: showing the error hides the list, and
        // hiding it restores the list under the same non-empty rule.
        presenter.viewModel.showPromoErrorLiveData.observe(viewLifecycleOwner) { showPromoError ->
            if (showPromoError == true) {
                searchViewBinding.promoErrorView.root.visibility = View.VISIBLE
                searchViewBinding.rvActions.visibility = View.GONE
            } else {
                searchViewBinding.promoErrorView.root.visibility = View.GONE
                searchViewBinding.rvActions.visibility =
                    if (presenter.viewModel.promoActions.isNullOrEmpty()) View.GONE
                    else View.VISIBLE
            }
        }

        // A null emission is ignored; an empty list hides the whole promo block; a non-empty list
        // shows the block, hides error and shimmer, fills the adapter and reports the shown
        // actions to analytics.
        presenter.viewModel.promoActionsLiveData.observe(viewLifecycleOwner) {
            it?.let { promoActions ->
                if (promoActions.isEmpty()) {
                    searchViewBinding.llActions.visibility = View.GONE
                } else {
                    searchViewBinding.llActions.visibility = View.VISIBLE
                    searchViewBinding.promoErrorView.root.visibility = View.GONE
                    searchViewBinding.rvActions.visibility =
                        if (presenter.viewModel.promoActions.isNullOrEmpty()) View.GONE
                        else View.VISIBLE
                    searchViewBinding.actionsShimmerView.flProgress.visibility = View.GONE

                    setPromoActions()

                    app.searchAnalyticsService.trackPromoActionsView(presenter.viewModel.promoActions)
                }
            }
        }

        // The inner chain runs only while the fragment has an activity, because requireActivity
        // would throw without one; when progress ends, the date listeners cleared by
        // onSearchButtonClicked are set again and the preloader closes.
        presenter.viewModel.isInProgressLiveData.observe(viewLifecycleOwner) { inProgress ->
            inProgress?.let { progress ->
                activity?.let { requireActivity().supportFragmentManager }?.let {
                    if (progress)
                        showPreloader(presenter.viewModel.progressTitle)
                    else {
                        setDatesClickListeners()
                        dismissPreloader()
                    }
                }
            }
        }

        // The view model emits a drawable resource id, which is resolved through the application's
        // resources.
        presenter.viewModel.gpsIconResourceLiveData.observe(viewLifecycleOwner) { icon ->
            searchViewBinding.ibNearestStation.setImageDrawable(app.resources.getDrawable(icon, null))
        }

        // A null order hides the nearest-ticket card; otherwise the card is filled with the order
        // and the weather the view model currently holds, and a tap opens that order.
        presenter.viewModel.nearestOrderLiveData.observe(viewLifecycleOwner) { order ->
            if (order == null) {
                searchViewBinding.llNearestOrder.visibility = View.GONE
            } else {
                searchViewBinding.llNearestOrder.visibility = View.VISIBLE
                applyOrderAndWeatherModelToView(Scenario.ONLY_TICKET, order, searchViewBinding.orderNearestTrip.ticketFirst, true,
                    presenter.viewModel.nearestOrderWeather)
                searchViewBinding.orderNearestTrip.root.setOnClickListener { onNearestOrderClick(Scenario.ONLY_TICKET, order) }
            }
        }

        // The preorder header depends on both sources in the view model, the single preorder and
        // the prepay list, not only on the emitted order, so it stays visible while either one has
        // content.
        presenter.viewModel.nearestPreOrderLiveData.observe(viewLifecycleOwner) { order ->
            val preOrderHeaderVisibility =
                if (presenter.viewModel.nearestPreOrder == null && presenter.viewModel.nearestPrePayOrders.isNullOrEmpty()) View.GONE
                else View.VISIBLE
            searchViewBinding.llNearestPreorderTitle.visibility = preOrderHeaderVisibility
            if (order == null) {
                searchViewBinding.flNearestPreorder.visibility = View.GONE
            } else {
                searchViewBinding.flNearestPreorder.visibility = View.VISIBLE
                applyOrderAndWeatherModelToView(Scenario.ONLY_PRE_BOOKING, order, searchViewBinding.preOrderNearestTrip.ticketFirst, true,
                    presenter.viewModel.nearestPreOrderWeather)
                searchViewBinding.preOrderNearestTrip.root.setOnClickListener { onNearestOrderClick(Scenario.ONLY_PRE_BOOKING, order) }
            }
        }

        // A null list hides the prepay section; a non-null list, even an empty one, shows the
        // section and rebuilds its rows.
        presenter.viewModel.nearestPrePayOrdersLiveData.observe(viewLifecycleOwner) { orders ->
            val preOrderHeaderVisibility =
                if (presenter.viewModel.nearestPreOrder == null && presenter.viewModel.nearestPrePayOrders.isNullOrEmpty()) View.GONE
                else View.VISIBLE
            searchViewBinding.llNearestPreorderTitle.visibility = preOrderHeaderVisibility
            if (orders == null) {
                searchViewBinding.llPrePayOrders.visibility = View.GONE
            } else {
                searchViewBinding.llPrePayOrders.visibility = View.VISIBLE
                showPrePayOrders(searchViewBinding.llPrePayOrders, orders)
            }
        }

        // A weather update repaints the card from the order already stored in the view model and
        // hides the card when there is none.
        presenter.viewModel.nearestOrderWeatherLiveData.observe(viewLifecycleOwner) { nearestOrderWeather ->
            searchViewBinding.llNearestOrder.visibility = if (presenter.viewModel.nearestOrder == null) View.GONE else View.VISIBLE
            presenter.viewModel.nearestOrder?.let {
                applyOrderAndWeatherModelToView(Scenario.ONLY_TICKET, it, searchViewBinding.orderNearestTrip.ticketFirst, true,
                    nearestOrderWeather)
            }
        }

        // Same as the ticket weather observer, but for the single preorder card.
        presenter.viewModel.nearestPreOrderWeatherLiveData.observe(viewLifecycleOwner) { nearestPreOrderWeather ->
            searchViewBinding.flNearestPreorder.visibility = if (presenter.viewModel.nearestPreOrder == null) View.GONE else View.VISIBLE
            presenter.viewModel.nearestPreOrder?.let {
                applyOrderAndWeatherModelToView(Scenario.ONLY_PRE_BOOKING, it, searchViewBinding.preOrderNearestTrip.ticketFirst, true,
                    nearestPreOrderWeather)
            }
        }

        presenter.viewModel.nearestPrePayOrderWeatherLiveData.observe(viewLifecycleOwner) { }

        // A null countdown is replaced through defaultValueIfNull before it reaches the card.
        presenter.viewModel.timeToNearestTripLiveData.observe(viewLifecycleOwner) {
            searchViewBinding.orderNearestTrip.ticketFirst.setTimeToTrip(it.defaultValueIfNull())
        }

        presenter.viewModel.timeToNearestPreOrderLiveData.observe(viewLifecycleOwner) {
            searchViewBinding.preOrderNearestTrip.ticketFirst.setTimeToTrip(it.defaultValueIfNull())
        }

        presenter.viewModel.timeToNearestPrePayOrderLiveData.observe(viewLifecycleOwner) { }

        // The origin label depends on both city and station, so a change to either recomputes it;
        // the destination observers below do the same.
        presenter.viewModel.originCityLiveData.observe(viewLifecycleOwner) {
            setOriginText()
        }

        presenter.viewModel.originStationLiveData.observe(viewLifecycleOwner) {
            setOriginText()
        }

        presenter.viewModel.destinationCityLiveData.observe(viewLifecycleOwner) {
            setDestinationText()
        }

        presenter.viewModel.destinationStationLiveData.observe(viewLifecycleOwner) {
            setDestinationText()
        }

        // Shows the nearest-trip spinner only for a true value; null or false hides it.
        presenter.viewModel.nearestTripLoadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                searchViewBinding.flNearestTripProgress.visibility = View.VISIBLE
            } else {
                searchViewBinding.flNearestTripProgress.visibility = View.GONE
            }
        }

        // A preorder id from a deep link switches buy progress on and starts the purchase flow for
        // that id; onResume switches buy progress off.
        presenter.viewModel.buyPreorderIdFromDeeplinkLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                presenter.setBuyProgress(true)
                presenter.initBuyingAfterDeeplink(it)
            }
        }

        // Active ticket orders are reduced by the presenter to one nearest order, which is stored
        // in the view model.
        app.ordersRepository.getActiveOrdersLiveData(Scenario.ONLY_TICKET).observe(viewLifecycleOwner) { orders ->
            presenter.viewModel.nearestOrder = presenter.handleOrdersResult(Scenario.ONLY_TICKET, orders)
        }
        // The single nearest preorder is kept only while there are no prepay orders; with prepay
        // orders present it is set to null.
        app.ordersRepository.getActiveOrdersLiveData(Scenario.ONLY_PRE_BOOKING).observe(viewLifecycleOwner) { orders ->
            val order = presenter.handleOrdersResult(Scenario.ONLY_PRE_BOOKING, orders)
            presenter.viewModel.nearestPreOrder = if (presenter.viewModel.nearestPrePayOrders.isNullOrEmpty()) {
                order
            } else {
                null
            }
        }
        // A non-empty prepay list clears the single preorder; together with the observer above,
        // whichever emits first, a single preorder and a non-empty prepay list are never both
        // stored.
        app.ordersRepository.getActiveOrdersLiveData(Scenario.ONLY_TICKET_PRE_BOOKING).observe(viewLifecycleOwner) { orders ->
            val orderList = presenter.handlePrePayOrdersResult(orders)
            if (!orderList.isNullOrEmpty())
                presenter.viewModel.nearestPreOrder = null
            presenter.viewModel.nearestPrePayOrders = orderList
        }

        // The flag is consumed: nearest orders are loaded once and the flag is reset so the same
        // request is not repeated.
        presenter.viewModel.checkNearestTripLiveData.observe(viewLifecycleOwner) {
            if (it == true) {
                presenter.getNearestOrders()
                presenter.viewModel.checkNearestTrip = false
            }
        }

        // busTrainsMenuItem is null until the menu is prepared, so an earlier emission changes
        // nothing.
        presenter.viewModel.featureBusEnabledLiveData.observe(viewLifecycleOwner) {
            busTrainsMenuItem?.isVisible = it == true
        }
    }

    /**
     * Fills a NearestTripTemplate card from an order. Pre-booking cards show the wagon display
     * type and a seat count; ticket and prepay cards show the wagon title and seat titles, with
     * "-" when the titles are null or empty. Example: seatsTitle "" with ONLY_TICKET shows "-".
     */
    private fun applyOrderAndWeatherModelToView(scenario: Scenario, order: OrderViewModel, view: NearestTripTemplate,
                                                isHighlightDepartureTime: Boolean, weather: WeatherUiEntity?) {

        with(view) {
            // The order id is kept as the view's tag.
            tag = order.orderId
            setDepartureStationText(order.stationFrom, true)
            setArrivalStationText(order.stationTo, true)
            setDepartureTerminalText(order.terminalFrom, true)
            setArrivalTerminalText(order.terminalTo, true)
            showTicketTopWithoutBlueHeader(scenario)
            setHeaderLineBkColor(scenario)
            setTrainNumber(order.trainTitle)
            setWagonCaption(when (scenario) {
                Scenario.ONLY_TICKET -> MTicketingApplication.INSTANCE.resources.getString(R.string.ticket_wagon_title)
                Scenario.ONLY_PRE_BOOKING -> MTicketingApplication.INSTANCE.resources.getString(R.string.ticket_wagon_type_title)
                Scenario.ONLY_TICKET_PRE_BOOKING -> MTicketingApplication.INSTANCE.resources.getString(R.string.ticket_wagon_title)
            })
            setWagonNumber(when (scenario) {
                Scenario.ONLY_TICKET -> order.wagonTitle
                Scenario.ONLY_PRE_BOOKING -> order.wagonDisplayType
                Scenario.ONLY_TICKET_PRE_BOOKING -> order.wagonTitle
            })
            setSeatsCaption(when (scenario) {
                Scenario.ONLY_TICKET -> formatSeatsCaption(getSeatNumbers())
                Scenario.ONLY_PRE_BOOKING -> MTicketingApplication.INSTANCE.resources.getString(R.string.places_count)
                Scenario.ONLY_TICKET_PRE_BOOKING -> formatSeatsCaption(getSeatNumbers())
            })
            setSeatNumbers(when (scenario) {
                Scenario.ONLY_TICKET -> order.seatsTitle?.takeIf { it.isNotEmpty() } ?: "-"
                Scenario.ONLY_PRE_BOOKING -> order.seatsCount.toString()
                Scenario.ONLY_TICKET_PRE_BOOKING -> order.seatsTitle?.takeIf { it.isNotEmpty() } ?: "-"
            })
            setDepartureDateText(order.departureDate)
            setDepartureTimeText(order.departureTime)
            setArrivalDateText(order.arrivalDate)
            setArrivalTimeText(order.arrivalTime)
            setTravelTimeText(order.travelTime)

            if (isHighlightDepartureTime) {
                selectDepartureTime()
            } else {
                unSelectDepartureTime()
            }

            if (order.isReturned) {
                showReturnedStatusLabel()
            } else {
                hideReturnedStatusLabel()
            }

            // An inactive order hides the train block; an active order that is not returned shows
            // it; an active returned order leaves the block as it was.
            if (!order.isActiveOrder) {
                hideTrainBlock()
            } else if (!order.isReturned) {
                showTrainBlock()
            }

            // Each side's weather is shown when it has an icon or a temperature; with a null
            // weather object both sides stay hidden.
            setWeatherVisibility(weather?.departureIconId != null || weather?.departureTemperature != null,
                weather?.arrivalIconId != null || weather?.arrivalTemperature != null)
            setTempDeparture(weather?.departureTemperature.toString())
            setTempArrival(weather?.arrivalTemperature.toString())
            setIconDepature(weather?.departureIconId)
            setIconArrival(weather?.arrivalIconId)

            // The countdown is read from the view model field for the matching scenario.
            setTimeToTrip(when (scenario) {
                Scenario.ONLY_TICKET -> presenter.viewModel.timeToNearestTrip
                Scenario.ONLY_PRE_BOOKING -> presenter.viewModel.timeToNearestPreOrder
                Scenario.ONLY_TICKET_PRE_BOOKING -> presenter.viewModel.timeToNearestPrePayOrder
            })

            // Prices are never shown on cards filled here; only prepay rows from inflatePrePayView
            // can show one.
            setTicketPriceVisible(false)
        }
    }

    /**
     * Rebuilds the prepay list: old rows are removed, one row is inflated per order and each gets
     * a 30-pixel bottom margin. A null list leaves the current rows untouched; an empty list
     * leaves the container empty.
     */
    fun showPrePayOrders(llNearestPreOrder: LinearLayout, orders: List<OrderViewModel>?) {
        if (orders != null) {
            llNearestPreOrder.removeAllViews()
            for (order in orders) {
                // the inflated view is already attached to the container
                val view = inflatePrePayView(llNearestPreOrder, Scenario.ONLY_TICKET_PRE_BOOKING, order, false, null)
                // The cast holds because the parent is a LinearLayout and the row was attached to
                // it, so it carries LinearLayout.LayoutParams.
                val params = view.layoutParams as LinearLayout.LayoutParams
                // The value is in pixels, so the gap looks smaller on denser screens.
                params.bottomMargin = 30
                view.layoutParams = params
            }
        }
        llNearestPreOrder.invalidate()
    }

    /**
     * Builds one prepay row attached to the parent. The price and buy button appear only for
     * ONLY_TICKET_PRE_BOOKING orders that have a total amount; weather is always hidden and the
     * train block always shown on these rows.
     */
    private fun inflatePrePayView(parent: ViewGroup, scenario: Scenario, order: OrderViewModel,
                                  isHighlightDepartureTime: Boolean, weather: WeatherUiEntity?): View {

        // attachToParent is true, so the row is added to the parent here and showPrePayOrders only
        // adjusts its layout params.
        val binding = OrderNearestTripBinding.inflate(LayoutInflater.from(context), parent, true)

        with(binding.ticketFirst) {
            setTicketPriceVisible(false)
            if (scenario == Scenario.ONLY_TICKET_PRE_BOOKING) {
                // Any null step in the amounts chain leaves the price hidden and no buy button;
                // otherwise the total is shown as a Double.
                order.amounts?.total?.total?.toDouble()?.let { price ->
                    setTicketPriceVisible(true)
                    setPrice(price)
                    showBuyButton {
                        // The buy button checks authorization first: on success the order opens,
                        // on failure the snackbar is dismissed.
                        presenter.checkAuthAndDo(
                            inflatePrePayViewSuccessAction(scenario, order),
                            inflatePrePayViewFailureAction()
                        )
                    }
                }
            }
            setPrePayTripType()// меняем тип билета на PrePayTrip
            setDepartureStationText(order.stationFrom, true)
            setArrivalStationText(order.stationTo, true)
            setDepartureTerminalText(order.terminalFrom, true)
            setArrivalTerminalText(order.terminalTo, true)
            showTicketTopWithoutBlueHeader(scenario)
            setHeaderLineBkColor(scenario)
            setTrainNumber(order.trainTitle)
            setWagonCaption(when (scenario) {
                Scenario.ONLY_TICKET -> MTicketingApplication.INSTANCE.resources.getString(R.string.ticket_wagon_title)
                Scenario.ONLY_PRE_BOOKING -> MTicketingApplication.INSTANCE.resources.getString(R.string.ticket_wagon_type_title)
                Scenario.ONLY_TICKET_PRE_BOOKING -> MTicketingApplication.INSTANCE.resources.getString(R.string.ticket_wagon_title)
            })
            setWagonNumber(when (scenario) {
                Scenario.ONLY_TICKET -> order.wagonTitle
                Scenario.ONLY_PRE_BOOKING -> order.wagonDisplayType
                Scenario.ONLY_TICKET_PRE_BOOKING -> order.wagonTitle
            })
            setSeatsCaption(when (scenario) {
                Scenario.ONLY_TICKET -> formatSeatsCaption(getSeatNumbers())
                Scenario.ONLY_PRE_BOOKING -> MTicketingApplication.INSTANCE.resources.getString(R.string.places_count)
                Scenario.ONLY_TICKET_PRE_BOOKING -> formatSeatsCaption(getSeatNumbers())
            })
            setSeatNumbers(when (scenario) {
                Scenario.ONLY_TICKET -> order.seatsTitle?.takeIf { it.isNotEmpty() } ?: "-"
                Scenario.ONLY_PRE_BOOKING -> order.seatsCount.toString()
                Scenario.ONLY_TICKET_PRE_BOOKING -> order.seatsTitle?.takeIf { it.isNotEmpty() } ?: "-"
            })
            setDepartureDateText(order.departureDate)
            setDepartureTimeText(order.departureTime)
            setArrivalDateText(order.arrivalDate)
            setArrivalTimeText(order.arrivalTime)
            setTravelTimeText(order.travelTime)

            if (isHighlightDepartureTime) {
                selectDepartureTime()
            } else {
                unSelectDepartureTime()
            }

            if (order.isReturned) {
                showReturnedStatusLabel()
            } else {
                hideReturnedStatusLabel()
            }

            showTrainBlock()
            setWeatherVisibility(false, false)
        }

        // A tap on the row itself opens the order directly, without the authorization check the
        // buy button makes.
        binding.root.setOnClickListener {
            presenter.onNearestOrderClick(Scenario.ONLY_TICKET_PRE_BOOKING, order)
        }

        return binding.root

    }

    /**
     * Returns a lambda so the presenter decides when to run it after its authorization check.
     */
    private fun inflatePrePayViewSuccessAction(scenario: Scenario, order: OrderViewModel): () -> Unit =
        {
            presenter.onNearestOrderClick(scenario, order)
        }

    private fun inflatePrePayViewFailureAction(): () -> Unit =
        {
            dismissSnackbar()
        }

    /**
     * Public entry used by the card click listeners; it only forwards to the presenter.
     */
    fun onNearestOrderClick(scenario: Scenario, order: OrderViewModel) {
        presenter.onNearestOrderClick(scenario, order)
    }

    /**
     * The trip_type item is handled only while the bus feature is enabled: it flips
     * selectedTripTypeBus, whose observer in initViewModel swaps the views and the menu title, and
     * returns true to consume the event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (presenter.viewModel.featureBusEnabled && item.itemId == R.id.trip_type) {
            runBlocking {
                dismissSnackbar()
            }

            // Keeping the selected item lets setBusMenuTitle and the feature observer change it
            // later.
            busTrainsMenuItem = item
            presenter.viewModel.selectedTripTypeBus = !presenter.viewModel.selectedTripTypeBus
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A selected station's name wins over the city's; with neither, the null title goes through
     * defaultValueIfNull before formatCityCase.
     */
    private fun setDestinationText() {
        val title = when {
            presenter.viewModel.destinationStation != null -> presenter.viewModel.destinationStation?.name
            presenter.viewModel.destinationCity != null -> presenter.viewModel.destinationCity?.name
            else -> null
        }
        searchViewBinding.destinationTextView.text = MvpStringFormatter.formatCityCase(title.defaultValueIfNull())
    }

    /**
     * Same precedence as setDestinationText: origin station name first, then origin city name.
     */
    private fun setOriginText() {
        val title = when {
            presenter.viewModel.originStation != null -> presenter.viewModel.originStation?.name
            presenter.viewModel.originCity != null -> presenter.viewModel.originCity?.name
            else -> null
        }
        searchViewBinding.originTextView.text = MvpStringFormatter.formatCityCase(title.defaultValueIfNull())
    }

    /**
     * Listens to auth info on the io scheduler and handles it on the ui scheduler, disposed
     * through autoDispose. A Success with null data means logged out: isAuthorized becomes false
     * and all nearest orders are cleared. Other results leave state alone; an error sets
     * isAuthorized false and isAfterAuthorization false.
     */
    fun subscribeAuthorization() {
        autoDispose(
            authorizationRepository.getAuthInfoLiveData()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ result ->
                    when (result) {
                        is Resource.Success -> {
                            if (result.data == null) {
                                //not authorized
                                isAuthorized = false
                                presenter.viewModel.nearestOrder = null
                                presenter.viewModel.nearestPreOrder = null
                                presenter.viewModel.nearestPrePayOrders = null
                            }
                        }
                        else -> {}
                    }
                },
                    {
                        isAuthorized = false
                        presenter.viewModel.isAfterAuthorization = false
                    })
        )
    }

    /**
     * Called from onResume. Unknown state queries the repository, stores the result and leaves
     * isAfterAuthorization false; known-authorized just sets it false; known-unauthorized queries
     * again and sets it true only if the user is now authorized. Example: false before, login
     * elsewhere, resume, query returns true, flag becomes true.
     */
    private fun setNeedToCheckNearestTripAfterAuthorization() {
        if (isAuthorized == null) {
            authorizationRepository.isAuthorized()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ result ->
                    when (result) {
                        is Resource.Success -> {
                            isAuthorized = result.data
                            presenter.viewModel.isAfterAuthorization = false
                        }
                        else -> {}
                    }
                },
                    {
                        isAuthorized = false
                        presenter.viewModel.isAfterAuthorization = false
                    })
                .disposeOnDestroyWith(this)
        } else if (isAuthorized == true) {
            presenter.viewModel.isAfterAuthorization = false
        } else if (isAuthorized == false) {
            authorizationRepository.isAuthorized()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ result ->
                    when (result) {
                        is Resource.Success -> {
                            isAuthorized = result.data
                            // This is the only place a false-to-true login change sets
                            // isAfterAuthorization to true; initViewModel reloads nearest orders
                            // when isAfterAuthorizationLiveData reports true.
                            presenter.viewModel.isAfterAuthorization = isAuthorized == true
                        }
                        else -> {}
                    }
                },
                    {
                        isAuthorized = false
                        presenter.viewModel.isAfterAuthorization = false
                    })
                .disposeOnDestroyWith(this)
        }
    }

    /**
     * Returns false when location permissions are still needed, after setting the disabled icon
     * and asking gpsViewModel to request them; otherwise sets the available icon, asks for
     * location to be enabled when it is off, allows the later checks and returns true.
     */
    private fun checkGPSPermissions(isLocationEnabled: Boolean): Boolean {
        if (needGpsPermissions()) {
            presenter.viewModel.gpsIconResource = R.drawable.ic_geolocation_disabled_dark
            gpsViewModel.showGPSPerms = true
            gpsViewModel.locationInProgress = true
            // The permission-shown mark is reset only while permission checks are allowed.
            if (isCheckPermissionsAllowed) {
                setUfsPermissionsWasShown(false)
            }
            return false
        }

        presenter.viewModel.gpsIconResource = R.drawable.ic_geolocation_available_off_dark
        gpsViewModel.showEnableGPS = !isLocationEnabled
        gpsViewModel.locationInProgress = true
        setCheckGPSSettingsAllowed(true)
        setCheckPermissionsAllowed(true)
        return true
    }

    /**
     * A new location is first given to the presenter, then used to look up the nearest station,
     * before the base class handles it.
     */
    override fun onLocationChanged(location: UfsLocation?) {
        presenter.onLocationChanged(location)
        presenter.onNearestStationClick(location)
        super.onLocationChanged(location)
    }

    /**
     * Used while a search runs so the date dialogs cannot be opened; setDatesClickListeners
     * restores them when progress ends and in onResume.
     */
    fun clearDatesClickListeners() {
        searchViewBinding.searchDateContainer.setOnClickListener(null)
        searchViewBinding.searchBackDateContainer.setOnClickListener(null)
    }

    fun setDatesClickListeners() {
        searchViewBinding.searchDateContainer.setOnClickListener { presenter.onChooseDateClicked(0) }
        searchViewBinding.searchBackDateContainer.setOnClickListener { presenter.onChooseDateClicked(1) }
    }

    fun onOrigiClick() {
        presenter.originClick()
    }

    fun onDestinationClick() {
        presenter.destinationClick()
    }

    fun onChangeDirectionClicked() {
        presenter.onChangeDirectionClicked()
    }

    /**
     * Cancelling the preloader cancels the search in the presenter and closes the preloader.
     */
    override fun onPreloaderCancelled() {
        presenter.onSearchCancelled()
        dismissPreloader()
    }

    fun onClearTimeClicked() {
        presenter.onClearTimeClicked()
    }

    /**
     * Date taps are disabled first, then minimum prices are requested and the search starts.
     */
    fun onSearchButtonClicked() {
        clearDatesClickListeners()
        presenter.getMinPrice()
        presenter.onSearchClicked()
    }

    /**
     * The shimmer replaces the list at once, before the presenter reloads the promo actions.
     */
    fun onPromoTryAgainClicked() {
        searchViewBinding.actionsShimmerView.flProgress.visibility = View.VISIBLE
        searchViewBinding.rvActions.visibility = View.GONE
        presenter.refreshPromoActions(true, true)
    }

    /**
     * The analytics event is sent before navigation to the promo list.
     */
    fun onGoToActionsListClick() {
        app.analyticsService.trackAppMetricaEvent(R.string.anallsalesmain)
        presenter.openPromoActions()
    }

    fun onGoToHelpClick() {
        app.analyticsService.trackAppMetricaEvent(R.string.anhelpmain)
        presenter.openHelp()
    }

    /**
     * Marks the GPS button as pressed, which makes onResume request the device location again. It
     * does nothing more without Google Play services; with location off it only runs the
     * permission check; with location on and permissions granted it uses the cached location or
     * asks the activity for a fresh one.
     */
    fun onNearestStationClicked() {
        presenter.stateModel.btnGpsClicked = true
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MTicketingApplication.getInstance()) != ConnectionResult.SUCCESS) return
        if (!gpsViewModel.locationRepository?.isLocationEnabled(requireActivity()).defaultValueIfNull()) {
            checkGPSPermissions(false)
        } else if (checkGPSPermissions(true)) {
            presenter.viewModel.gpsIconResource = R.drawable.ic_geolocation_available_on_dark
            if (gpsViewModel.location == null) {
                gpsViewModel.locationInProgress = true
                (requireActivity() as BaseActivity<*, *, *>).getDeviceLocation()
            } else {
                presenter.onNearestStationClick(gpsViewModel.location)
            }
        }
    }

    /**
     * The menu is inflated here; onPrepareOptionsMenu decides its visibility and title.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_trip_type, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The first item is taken as the bus/train toggle; its visibility comes from the bus feature
     * check and its title from the current mode.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        if (menu.size() > 0) {
            busTrainsMenuItem = menu.getItem(0)
            busTrainsMenuItem?.isVisible = presenter.isBusBeatureEnabled()
            setBusMenuTitle(presenter.viewModel.selectedTripTypeBus)
        }
    }

    /**
     * The title names the mode the user can switch to: with bus selected it offers trains,
     * otherwise it offers bus.
     */
    private fun setBusMenuTitle(isBusTripSelected: Boolean) {
        if (isBusTripSelected) {
            busTrainsMenuItem?.title = app.resources.getString(R.string.menu_action_search_trains)
        } else {
            busTrainsMenuItem?.title = app.resources.getString(R.string.menu_action_search_bus)
        }
    }

    /**
     * Null until the menu is prepared or the item is selected, so every access uses a safe call.
     */
    var busTrainsMenuItem: MenuItem? = null

    /**
     * Reuses a dialog found by tag or creates one whose button listener and second listener both
     * report to the same presenter method; false dismisses an added dialog, true shows it only if
     * it is not already added.
     */
    private fun showDestroyDataDialog(isShow: Boolean) {
        val dialog = childFragmentManager.findFragmentByTag(DESTROY_DATA_DIALOG_TAG) as? BaseDialog
            ?: app.dialogFactory.createWeWillDestroyAllYourDataDialog(resources,
                BaseDialog.BaseDialogButtonClickListener { w ->
                    presenter.onDestroyDataDialogOK_DISMISS(w)
                }) { w ->
                presenter.onDestroyDataDialogOK_DISMISS(w)
            }

        if (!isShow) {
            if (dialog.isAdded) dialog.dismiss()
        } else if (!dialog.isAdded) {
            dialog.show(childFragmentManager, DESTROY_DATA_DIALOG_TAG)
        }
    }

    /**
     * Runs each time the screen returns: analytics data reset, pending GPS request, date listeners
     * restored, authorization check, cached promos, button style, snackbar removed, preloader
     * closed unless a search runs, search dates refreshed, rate dialog check, and buy progress
     * switched off.
     */
    override fun onResume() {
        super.onResume()

        DataForAnalytics.init()

        // The location is requested again only if the GPS button was pressed earlier; the safe
        // call skips it when the cast yields null.
        if (presenter.stateModel.btnGpsClicked)
            (requireActivity() as BaseActivity<*, *, *>?)?.getDeviceLocation()

        setDatesClickListeners()
        setNeedToCheckNearestTripAfterAuthorization()
        presenter.getPromoActionsFromCache()
        setPashalka()
        dismissSnackbar()

        if (!presenter.viewModel.isInProgress)
            dismissPreloader()

        presenter.updateSearchDates()

        showRateMePleaseDialog()

        // Clears buy progress last, after the rate dialog check, which is skipped while a
        // deep-link preorder id is pending.
        presenter.setBuyProgress(false)
    }

    private fun setPashalka() {
        EasterEggHelper.setSnowStyle(searchViewBinding.mainSearchButton)
    }

    /**
     * Before the fragment pauses, the station chooser found by tag loses its callback and is
     * dismissed if added, so it cannot call back into this fragment while paused; the presenter is
     * told next and the base class last.
     */
    override fun onPause() {
        val fragmentManager = activity?.let { requireActivity().supportFragmentManager }
        if (fragmentManager != null) {
            stationAdjustmentDialogFragment = childFragmentManager.findFragmentByTag(STATION_CHOOSER_TAG) as StationAdjustmentDialogFragment?
        }
        stationAdjustmentDialogFragment?.let {
            it.setCallback(null)
            if (it.isAdded) {
                it.dismiss()
            }
        }
        presenter.onPause()
        super.onPause()
    }

    override fun onDismiss(dialog: DialogFragment?) {
    }

    override fun onClick(dialog: DialogFragment?) {
    }

    /**
     * The rate dialog is closed before the app update dialog appears;
     * performAfterShowAppUpdateDialog runs the same checks as onResume to decide whether to show
     * it again.
     */
    override fun performBeforeShowAppUpdateDialog() {
        super.performBeforeShowAppUpdateDialog()
        if (rateDialog != null) {
            if (rateDialog!!.isAdded) {
                rateDialog!!.dismiss(true)
            }
        }
    }

    override fun performAfterShowAppUpdateDialog() {
        super.performAfterShowAppUpdateDialog()
        showRateMePleaseDialog()
    }

    /**
     * A vertical list of four fixed questions with ids 1 to 4, all collapsed, built from the
     * question_0 to question_3 and answer_0 to answer_3 strings and reported to analytics each
     * time the view is set up.
     */
    private fun setQuestionsRecycler() {
        searchViewBinding.rvQuestions.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        searchViewBinding.rvQuestions.layoutManager = layoutManager

        // After view recreation the RecyclerView is new and has no adapter, so a new adapter is
        // created; an existing one is reused instead.
        if (searchViewBinding.rvQuestions.adapter == null) {
            this.questionsAdapter = QuestionsListAdapter()
            searchViewBinding.rvQuestions.adapter = this@SearchFragment.questionsAdapter
        } else {
            this.questionsAdapter = searchViewBinding.rvQuestions.adapter as QuestionsListAdapter
        }
        val questionList = ArrayList<QuestionEntity>()

        questionList.add(QuestionEntity(1, false, this@SearchFragment.getString(R.string.question_0), this@SearchFragment.getString(R.string.answer_0)))
        questionList.add(QuestionEntity(2, false, this@SearchFragment.getString(R.string.question_1), this@SearchFragment.getString(R.string.answer_1)))
        questionList.add(QuestionEntity(3, false, this@SearchFragment.getString(R.string.question_2), this@SearchFragment.getString(R.string.answer_2)))
        questionList.add(QuestionEntity(4, false, this@SearchFragment.getString(R.string.question_3), this@SearchFragment.getString(R.string.answer_3)))

        this@SearchFragment.questionsAdapter.setItems(questionList)

        app.searchAnalyticsService.trackQuestionsView(questionList)
    }

    /**
     * One snap helper per fragment instance, attached to the promo list each time
     * setActionsRecycler runs.
     */
    private val snapHelper = StartSnapHelper()

    /**
     * Sets up the horizontal promo list with start snapping; the adapter gets the selection
     * callback and the screen width in pixels.
     */
    private fun setActionsRecycler() {
        searchViewBinding.rvActions.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        searchViewBinding.rvActions.layoutManager = layoutManager
        snapHelper.attachToRecyclerView(searchViewBinding.rvActions)

        if (searchViewBinding.rvActions.adapter == null) {
            this.actionsAdapter = HorizontalPromoActionsListAdapter(promoActionsSelectedCallback,
                resources.displayMetrics.widthPixels)
            searchViewBinding.rvActions.adapter = actionsAdapter
        } else {
            this.actionsAdapter = searchViewBinding.rvActions.adapter as HorizontalPromoActionsListAdapter
        }
    }

    /**
     * One callback instance is shared by every promo adapter this fragment creates.
     */
    private val promoActionsSelectedCallback = PromoActionsSelectedCallback()

    interface OnPromoActionSelectedListener {

        // The image view is passed along so the details screen can use it for a transition.
        fun onPromoActionSelected(imageView: AppCompatImageView, promoAction: PromoActionDomainEntity)
    }

    inner class PromoActionsSelectedCallback : OnPromoActionSelectedListener {

        /**
         * Each banner tap is reported to analytics, clears the snackbar and opens the action
         * details with the tapped image.
         */
        override fun onPromoActionSelected(imageForTransition: AppCompatImageView, promoAction: PromoActionDomainEntity) {
            app.searchAnalyticsService.trackClickPromoBanner(promoAction)
            dismissSnackbar()
            presenter.openPromoActionDetails(imageForTransition, promoAction)
        }
    }

    /**
     * Ensures an adapter, loads the view model's promo actions into it and sizes the list by the
     * count setItems returns: the pixel height for 88 dp multiplied by that count. Example: if
     * dpToPx_forPromo gives 176 for 88, three actions make the list 528 pixels high.
     */
    private fun setPromoActions() {
        if (searchViewBinding.rvActions.adapter == null) {
            this.actionsAdapter = HorizontalPromoActionsListAdapter(promoActionsSelectedCallback,
                resources.displayMetrics.widthPixels)
            searchViewBinding.rvActions.adapter = actionsAdapter
        } else {
            this.actionsAdapter = searchViewBinding.rvActions.adapter as HorizontalPromoActionsListAdapter
        }

        val actionsCount = this@SearchFragment.actionsAdapter.setItems(presenter.viewModel.promoActions)
        val layoutParams = searchViewBinding.rvActions.layoutParams
        layoutParams.height = PixelUtil.dpToPx_forPromo(requireContext(), 88) * actionsCount
    }

    /**
     * Nothing happens when the fragment has no activity, since the preloader is held by the
     * activity's fragment manager.
     */
    private fun dismissPreloader() {
        val fragmentManager = activity?.let { requireActivity().supportFragmentManager }
        fragmentManager?.let { app.preloadController.dismiss(it) }
    }

    /**
     * Shows the activity-level preloader with the given title, the outbound date and, only when
     * both cities are set, their names joined by the separator; this fragment is passed as the
     * cancel listener, so cancelling reaches onPreloaderCancelled.
     */
    private fun showPreloader(preloaderText: String?) {
        val fragmentManager = activity?.let { requireActivity().supportFragmentManager }
        fragmentManager?.let {
            app.preloadController.setCity(presenter.viewModel.originCity)

            // date[0] must exist, as in onStateChanged.
            val date = MvpStringFormatter.formatLoaderDate(presenter.stateModel.date[0])

            var cities: String? = null

            if (presenter.viewModel.originCity != null && presenter.viewModel.destinationCity != null) {
                cities = presenter.viewModel.originCity?.name + " \u2014 " +
                        presenter.viewModel.destinationCity?.name
            }

            app.preloadController.show(
                preloaderText,
                date,
                cities,
                fragmentManager,
                this,
                false)
        }
    }

    /**
     * Skipped while a deep-link preorder id is pending or when the dialog's next screen is not
     * "main_screen". Otherwise a tagged dialog is reused or a new one made; once the later-count
     * is used up an added dialog is dismissed, else it is shown when rate-later is set and it is
     * not already added.
     */
    private fun showRateMePleaseDialog() {
        if (presenter.viewModel.buyPreorderIdFromDeeplink != null) return

        if (RateDialog.getNextShowScreen(context) != "main_screen") return

        val fragmentManager = activity?.let { requireActivity().supportFragmentManager }
        if (fragmentManager != null) {
            rateDialog = fragmentManager.findFragmentByTag(RATE_ME_PLEASE_DIALOG_TAG) as RateDialog?
        }

        if (rateDialog == null) {
            rateDialog = app.dialogFactory.createRateDialog(app.commandFactory, resources,
                this, this)
        }
        if (rateDialog!!.isLaterCntOver(context)) {
            if (rateDialog!!.isAdded) {
                rateDialog!!.dismiss()
            }
        } else if (rateDialog!!.getRateLater(context) && !rateDialog!!.isAdded) {
            // Shown in the activity's fragment manager, the same one searched by tag above, so the
            // next call finds it.
            rateDialog!!.show(requireActivity().supportFragmentManager, RATE_ME_PLEASE_DIALOG_TAG)
        }
    }

}
