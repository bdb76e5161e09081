/*
 * Shows the train search results for one trip segment as an Android fragment, with a horizontal
 * date strip, a train list, a filter header, a sorting dialog and a full-screen preloader. Views
 * are wired once in onViewCreated, and initViewModel subscribes to TrainsViewModel live data, so
 * the presenter changes the screen only by updating that view model. User actions such as sorting,
 * filtering, refreshing, back presses and wagon clicks are sent to TrainsFragmentPresenter.
 * Injected dependencies must be set before onCreatePresenter hands them to the presenter. The
 * segment id in the presenter's state model picks which segment's data every lookup reads.
 */
package com.evvotia.mticketing.view.stages.trains.fragments

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.FilterModel
import com.evvotia.mticketing.domain.models.to50.TrainSearchResultModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.interactor.min_prices.MinPricesInteractor
import com.evvotia.mticketing.model.interactor.preference.PreferenceInteractor
import com.evvotia.mticketing.model.repository.trains.TrainsRepository
import com.evvotia.mticketing.model.repository.wagons.WagonsRepository
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.dialogs.BaseDialog
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.OnBackPressedListener
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.rangeseekbar.util.PixelUtil
import com.evvotia.mticketing.view.stages.search.departure.viewmodel.MinPricesViewModel
import com.evvotia.mticketing.view.stages.trains.adapter.DatesListAdapter
import com.evvotia.mticketing.view.stages.trains.adapter.TrainListAdapter
import com.evvotia.mticketing.view.stages.trains.dialogs.SortingDialog
import com.evvotia.mticketing.view.stages.trains.viewmodel.SortTrainsViewModel
import com.evvotia.mticketing.view.stages.trains.viewmodel.TrainsViewModel
import com.evvotia.mticketing.view.utils.Anim
import com.evvotia.mticketing.view.utils.StringClickableUtils
import com.evvotia.mticketing.view.views.InfoHeaderView
import com.evvotia.mticketing.view.views.RecyclerPaddingDecorator
import com.evvotia.mticketing.view.views.StickyMonthDecoration
import com.evvotia.mticketing.view.views.TrainListItemDecoration
import com.evvotia.mticketing.view.views.train_wagon_filters.FiltersView
import dagger.android.support.AndroidSupportInjection

class TrainsListFragment : BaseFragment<TrainsFragmentPresenter, BaseStateModel, TrainsViewModel>(), PreloadFragment.OnCancelLoadingListener, SwipeRefreshLayout.OnRefreshListener, OnBackPressedListener{

    /**
     * Pixel width of one date cell, first read from a dimension resource in onViewCreated and then
     * replaced by the measured width of the selected cell in scrollDatesToSelection.
     */
    private var dateListItemWidth = 0
    /**
     * Holds the sorting dialog once it has been found or created, so a later hide request can
     * dismiss the same instance.
     */
    private var newTrainListSortingDialog: SortingDialog? = null
    private var adapter: TrainListAdapter? = null
    /**
     * Shared sorting view model instance, given both to the presenter in onCreatePresenter and to
     * the sorting dialog, so both work on the same sort state.
     */
    private val sortingModel = SortTrainsViewModel.getInstance()

    private var datesAdapter: DatesListAdapter? = null

    /**
     * Set by AndroidSupportInjection in onCreate and passed on to the presenter; reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    lateinit var minPricesInteractor: MinPricesInteractor

    lateinit var preferenceInteractor: PreferenceInteractor

    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Created in initTrainsRecycler; it adds 72 dp of top padding to the trains list.
     */
    private lateinit var topPaddingDecorator: RecyclerPaddingDecorator

    lateinit var trainsRepository: TrainsRepository

    lateinit var wagonsRepository: WagonsRepository


    companion object {

        /**
         * The sorting dialog is found by this tag in the activity's fragment manager, while the
         * two tags below are used with the child fragment manager.
         */
        private const val TRAIN_LIST_SORTING_DIALOG_TAG = "train_list_sorting_dialog_tag"
        private const val FROM_DEEPLINK_KEY = "FROM_DEEPLINK_KEY"
        private const val NO_REG_DIALOG_TAG = "no_registration_dialog"
        private const val SPEC_SALE_DIALOG_TAG = "SPEC_SALE_DIALOG_TAG"

        @JvmStatic
        fun getInstance(isFromDeepLink: Boolean): TrainsListFragment {
            val args = Bundle().apply {
                putBoolean(FROM_DEEPLINK_KEY, isFromDeepLink)
            }

            return TrainsListFragment().apply {
                arguments = args
            }
        }


    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbarBinder = ToolbarBinder()
        // Binds the activity toolbar with the trains title; the final true is handed to
        // ToolbarBinder as it is.
        toolbarBinder.bind((activity as AppCompatActivity), R.id.toolbar, R.string.trains_title,true)
        (activity as AppCompatActivity).supportActionBar!!.elevation = 0f
        setHasOptionsMenu(false)
    }

    override fun onBackPressed() {
        // Back presses never pop anything here; they only ask the presenter to discard pending
        // changes.
        presenter.discardChanges()
    }

    override fun onCreate(sis: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are already set when the
        // base class starts its own creation work.
        AndroidSupportInjection.inject(this)
        super.onCreate(sis)
    }

    /**
     * Gets the presenter from the app's factory and copies every injected dependency and the
     * shared sorting model into it before returning it.
     */
    override fun onCreatePresenter(): TrainsFragmentPresenter {
        presenter = app.presenterFactory.getTrainsFragmentPresenter()
        presenter.preferenceInteractor = preferenceInteractor
        presenter.schedulersProvider = schedulersProvider
        presenter.minPriceInteractor = minPricesInteractor
        presenter.trainsRepository = trainsRepository
        presenter.wagonsRepository = wagonsRepository
        presenter.sortingViewModel = sortingModel
        return presenter
    }

    override fun onCreateStateModel(): BaseStateModel = BaseStateModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_trains_list, container, false)

    override fun onCreateViewModel(): TrainsViewModel = TrainsViewModel.getInstance()

    override fun onDestroy() {
        // Passes the activity's fragment manager because the preloader dialogs are shown there and
        // not in this fragment's child manager.
        app.preloadController.onDestroy(requireActivity().supportFragmentManager)
        super.onDestroy()
    }
    override fun onDismissSnackBar() {
        presenter.enableTaps()
    }

    /**
     * Called when the user cancels the full-screen preloader: the wagon search is cancelled, taps
     * are enabled again and the dialog is closed.
     */
    override fun onPreloaderCancelled() {
        presenter.onSearchWagonsCancelled()
        presenter.enableTaps()
        app.preloadController.dismissFullScreenDialog(requireActivity().supportFragmentManager)
    }

    override fun onRefresh() {
        // Sets scrollToTop before the presenter refresh starts, so the refresh runs with the flag
        // already set.
        presenter.viewModel.scrollToTop = true
        presenter.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Passes this fragment, which implements PreloadFragment.OnCancelLoadingListener, to the
        // preload controller on every resume.
        app.preloadController.onResume(requireActivity().supportFragmentManager, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the recyclers and adapters are created; their callbacks
        // use null-safe calls or run later, so this order is kept.
        initViewModel()
        requireView().findViewById<ImageButton>(R.id.ibSort).setOnClickListener { presenter.onSortClicked() }
        requireView().findViewById<ImageButton>(R.id.ibFilter).setOnClickListener { presenter.onNormalFiltersClicked() }
        // Starting cell width used before any date cell has been measured.
        dateListItemWidth = resources.getDimension(R.dimen.date_list_item_width).toInt()
        initTrainsRecycler()
        initDatesRecycler()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.setOnRefreshListener(this)
        // Header, filters and list scroll callbacks each get this fragment, so their events come
        // back here.
        requireView().findViewById<InfoHeaderView>(R.id.infoHeaderView)?.setTranslateListener(InfoHeaderTranslateCallback(this))
        requireView().findViewById<FiltersView>(R.id.filtersView)?.setTranslateListener(FiltersTranslateCallback(this))
        requireView().findViewById<FiltersView>(R.id.filtersView)?.setRecyclerScrollListener(FiltersScrollCallback(this))
    }

    fun onTrainListDialogCancel() {
        presenter.onTrainListSortingDialogCancelled()
    }

    /**
     * Sends both analytics events, hides any snackbar, and only then passes the train and optional
     * wagon to the presenter.
     */
    fun onWagonTypeClicked(trainModel: TrainTripModel, wagon: WagonModel?) {
        trackAppsFlyerWagonType(trainModel, wagon)
        trackAppMetrica(trainModel, wagon)
        dismissSnackbar()
        presenter.onTrainClicked(trainModel, wagon)
    }

    /**
     * Builds a content_view event: fixed content type and RUB currency, plus wagon price and class
     * when a wagon is given, and train number, title, dates and station codes when a train is
     * given. Null fields become defaults so every stored value is non-null.
     */
    fun trackAppMetrica(trainTripModel: TrainTripModel?, wagon: WagonModel?) {
        val analyticsData = HashMap<String, Any>()
        analyticsData["content_type"] = "ЖД"
        analyticsData["currency"] = "RUB"
        wagon?.let {
            // Price is the wagon minimum plus the service minimum, each defaulted when null.
            val price = it.minPrice.defaultValueIfNull() + it.serviceMinPrice.defaultValueIfNull()
            // Spaces are stripped from the formatted price, so a value shown as "1 250" is sent as
            // "1250".
            analyticsData["price"] = MvpStringFormatter.priceD(price).replace(" ", "")
            analyticsData["class"] = it.displayType.defaultValueIfNull()
        }
        trainTripModel?.let {
            analyticsData["content_id"] = it.displayTrainNumber.defaultValueIfNull()
            analyticsData["content"] = it.title.defaultValueIfNull()
            analyticsData["date_a"] = it.startDate
            analyticsData["date_b"] = it.endDate
            analyticsData["destination_a"] = it.codeFrom.defaultValueIfNull()
            analyticsData["destination_b"] = it.codeTo.defaultValueIfNull()
        }
        app.analyticsService.trackAppMetrica("content_view", analyticsData)
    }

    /**
     * Same payload as trackAppMetrica but with af_ keys; this map accepts nulls, so model fields
     * are stored without defaults.
     */
    fun trackAppsFlyerWagonType(trainModel: TrainTripModel?, wagon: WagonModel?) {
        val analyticsData = HashMap<String, Any?>()
        analyticsData["af_content_type"] = "ЖД"
        analyticsData["af_currency"] = "RUB"
        wagon?.let {
            val price = it.minPrice + it.serviceMinPrice
            analyticsData["af_price"] = MvpStringFormatter.priceD(price).replace(" ","")
            analyticsData["af_class"] = it.displayType
        }
        trainModel?.let {
            analyticsData["af_content_id"] = it.displayTrainNumber
            analyticsData["af_content"] = it.title
            analyticsData["af_date_a"] = it.startDate
            analyticsData["af_date_b"] = it.endDate
            analyticsData["af_destination_a"] = it.codeFrom
            analyticsData["af_destination_b"] = it.codeTo
        }
        app.trackAppsFlyer("af_content_view", analyticsData)
    }

    /**
     * Puts a ClickableLinkSpan and an UnderlineLinkSpan over the same range with the same flags as
     * the URL span, then removes the URL span so only the replacement spans remain.
     */
    private fun createClickableLink(ssb: SpannableStringBuilder, span: URLSpan) {
        val start = ssb.getSpanStart(span)
        val end = ssb.getSpanEnd(span)
        val flags = ssb.getSpanFlags(span)
        ssb.setSpan(ClickableLinkSpan(span, this), start, end, flags)
        ssb.setSpan(UnderlineLinkSpan(), start, end, flags)
        ssb.removeSpan(span)
    }

    private fun initDatesRecycler() {
        // Horizontal, not reversed, so date positions run left to right from index 0, which
        // scrollDatesToSelection relies on.
        val manager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewDates).layoutManager = manager

        datesAdapter = DatesListAdapter(resources, DatesListCallback(this))

        requireView().findViewById<RecyclerView>(R.id.recyclerViewDates).adapter = datesAdapter

        // StickyMonthDecoration gets the dates recycler itself and a callback into this fragment.
        requireView().findViewById<RecyclerView>(R.id.recyclerViewDates).addItemDecoration(StickyMonthDecoration(requireView().findViewById<RecyclerView>(R.id.recyclerViewDates), StickyMonthCallback(this)))
    }

    private fun initTrainsRecycler() {
        val manager = LinearLayoutManager(context)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvTrains)
        recyclerView.layoutManager = manager
        recyclerView.addItemDecoration(TrainListItemDecoration())
        // 72 dp converted to pixels for the current screen density and used as the list's top
        // padding.
        val dp = PixelUtil.dpToPx(app, 72)
        topPaddingDecorator = RecyclerPaddingDecorator(0, 0, dp, requireView().findViewById<RecyclerView>(R.id.rvTrains))
        requireView().findViewById<RecyclerView>(R.id.rvTrains)?.addItemDecoration(topPaddingDecorator)
        // Five callbacks, each holding this fragment, carry clicks from train rows, wagons, info,
        // seats and more actions back here.
        adapter = TrainListAdapter(app.resources, TrainClickCallback(this), TrainWagonCallback(this), TrainInfoCallback(this), TrainSeatCallback(this), TrainMoreCallback(this))
        requireView().findViewById<RecyclerView>(R.id.rvTrains).adapter = adapter
        // Scroll events go to TrainScrollCallback with this fragment.
        requireView().findViewById<RecyclerView>(R.id.rvTrains)?.addOnScrollListener(TrainScrollCallback(this))
    }

    private fun initViewModel() {
        val viewModel = presenter.viewModel

        // Min prices come from a separate shared view model and are only passed to the dates
        // adapter.
        MinPricesViewModel.getInstance().getMinPricesLiveData().observe(viewLifecycleOwner, Observer { prices ->
            datesAdapter?.setPrices(prices)
        })
        viewModel.selectedFastFilterLiveData.observe(viewLifecycleOwner) { selectedButton ->
            requireView().findViewById<FiltersView>(R.id.filtersView)?.setSelectedFilterType(selectedButton)
        }
        // Every new fast filter model rebuilds the filters view with nine fresh callback objects
        // that each hold this fragment.
        viewModel.fastFilterModelLiveData.observe(viewLifecycleOwner) { fastFilterModel ->
            requireView().findViewById<FiltersView>(R.id.filtersView)?.setFastFilterModel(fastFilterModel,
                FastFilterCallback1(this),
                FastFilterCallback2(this),
                FastFilterCallback3(this),
                FastFilterCallback4(this),
                FastFilterCallback5(this),
                FastFilterCallback6(this),
                FastFilterCallback7(this),
                FastFilterCallback8(this),
                FastFilterCallback9(this))
        }
        // The preloader message is chosen once per show: the seats message when isSeatsProgress is
        // set, otherwise the back-trains message.
        viewModel.isInProgressLiveData.observe(viewLifecycleOwner) { show ->
            if (show) {
                val message = if (presenter.viewModel.isSeatsProgress) {
                    // The seats flag is cleared as soon as it is read, so the next progress with
                    // no new flag uses the default message.
                    presenter.viewModel.isSeatsProgress = false
                    getString(R.string.search_seats_preloader_message)
                } else {
                    getString(R.string.preloader_message_search_back_trains)
                }
                app.preloadController.showFullScreenDialog(
                    message,
                    requireActivity().supportFragmentManager,
                    this,
                    false)
            } else {
                app.preloadController.dismissFullScreenDialog(requireActivity().supportFragmentManager)
            }

        }
        viewModel.scrollToTopLiveData.observe(viewLifecycleOwner) { scroll ->
            if (scroll) {
                // The scroll is posted so it runs after the pending layout pass and not on a list
                // that has not been laid out yet.
                requireView().findViewById<RecyclerView>(R.id.rvTrains)?.post {
                    requireView().findViewById<RecyclerView>(R.id.rvTrains)?.smoothScrollToPosition(0)
                }
                // Clears the flag right after scheduling the scroll so the same request is not run
                // again.
                viewModel.scrollToTop = false
            }
        }
        viewModel.showNoRegDialogLiveData.observe(viewLifecycleOwner) { show ->
            showNoRegDialog(show!!)
        }
        viewModel.showSpecSaleDialogLiveData.observe(viewLifecycleOwner) { show ->
            showSpecSaleDialog(show!!)
        }

        viewModel.isRefreshingLiveData.observe(viewLifecycleOwner) { refreshing ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = refreshing
        }
        // Items are only pushed to the adapter when a refresh has finished without an error; on an
        // error the error observer below controls the list.
        viewModel.isListRefreshedLiveData.observe(viewLifecycleOwner) { refreshed ->
            if (refreshed) {
                if (viewModel.errorMsg.isNullOrEmpty()) {
                    setTrainListAdapterItems(viewModel)
                    // Compares the full list with the current list for this segment to decide
                    // whether a show-all row is needed.
                    showAllTrainsButton(viewModel.getFullTrainsList(presenter.stateModel.currentSegmentId), viewModel.getTrainsList(presenter.stateModel.currentSegmentId))
                }
            }
        }
        viewModel.showTrainListSortingDialogLiveData.observe(viewLifecycleOwner) { show ->
            showNewTrainListSortingDialog(show)
        }
        viewModel.showAlphaProgressLiveData.observe(viewLifecycleOwner) { set ->
            showAlphaProgress(set)
        }
        // An empty message hides the error views only if the segment has at least one train list;
        // when the sorted, filtered and plain lists are all null or empty it returns and leaves
        // the views as they are.
        viewModel.errorMsgLiveData.observe(viewLifecycleOwner) { msg ->
            if (msg.isNullOrEmpty()) {
                val list = viewModel.getSortedTrainList(presenter.stateModel.currentSegmentId)
                val list1 = viewModel.getFiltredTrainsList(presenter.stateModel.currentSegmentId)
                val list2 = viewModel.getTrainsList(presenter.stateModel.currentSegmentId)
                if (list.isNullOrEmpty() && list1.isNullOrEmpty() && list2.isNullOrEmpty()) return@observe
                requireView().findViewById<TextView>(R.id.tvNoData).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvErrorText).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tvErrorText).text = ""
                // The list is made visible again only if the adapter has items; an empty adapter
                // keeps whatever visibility it had.
                if (adapter!!.itemCount > 0) {
                    requireView().findViewById<RecyclerView>(R.id.rvTrains).visibility = View.VISIBLE
                }
            } else {
                requireView().findViewById<TextView>(R.id.tvNoData).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvErrorText).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvErrorText).text = presenter.viewModel.errorMsg
                // The two link keys in the error HTML are mapped to callbacks that change or reset
                // filters, and the links are drawn in the main active color.
                val map = mapOf(
                    "rzdticketapp://ChangeFilters" to ChangeFiltersLinkCallback(this),
                    "rzdticketapp://ResetFilters" to ResetFiltersLinkCallback(this))
                val color = ContextCompat.getColor(requireContext(), R.color.main_color_active)

                StringClickableUtils.setTextViewHTML(requireView().findViewById<TextView>(R.id.tvErrorText), Html.fromHtml(presenter.viewModel.errorMsg), map, color)
                // While an error is shown the train list is removed from the layout.
                requireView().findViewById<RecyclerView>(R.id.rvTrains).visibility = View.GONE
            }
        }
        // The calendar is rebuilt with promo ranges, the segment's selected date, search depths,
        // both segment start dates, the segment id and the selected train's start date, which is
        // null when no train is selected.
        viewModel.updateCalendarLiveData.observe(viewLifecycleOwner) { update ->
            if (update) {
                val promoRanges = viewModel.departurePromoRanges
                val date = viewModel.getSelectedDate(presenter.stateModel.currentSegmentId)
                val searchDepths = viewModel.searchDepths
                val backSegmentStartDate = viewModel.backSegmentStartDate
                val toSegmentStartDate = viewModel.toSegmentStartDate
                val currentSegmentId = presenter.stateModel.currentSegmentId
                val selectedTrainTripModel = viewModel.getSelectedTrain(presenter.stateModel.currentSegmentId)
                val date2 = selectedTrainTripModel?.startDate
                datesAdapter!!.updateCalendar(promoRanges, date, searchDepths, backSegmentStartDate, toSegmentStartDate, currentSegmentId, date2)
                // The flag is cleared before scrolling, then the strip is scrolled to the new
                // selection.
                viewModel.updateCalendar = false
                scrollDatesToSelection()
            }
        }
        // The segment is read only once here, so segment 0 listens to the outbound ("There") live
        // data and any other segment to the return ("Back") live data for the whole life of this
        // view.
        if (presenter.stateModel.currentSegmentId == 0) {
            viewModel.trainSearchResultModelThereLiveData.observe(viewLifecycleOwner) { model ->
                showCitiesAndDate(model)
            }
            // Date and city changes ignore their emitted value and reread the whole search result
            // for the segment, so the header always shows one consistent model.
            viewModel.dateStrThereLiveData.observe(viewLifecycleOwner) { model ->
                showCitiesAndDate(viewModel.getTrainSearchResultModel(presenter.stateModel.currentSegmentId))
            }
            viewModel.cityFromThereLiveData.observe(viewLifecycleOwner) { model ->
                showCitiesAndDate(viewModel.getTrainSearchResultModel(presenter.stateModel.currentSegmentId))
            }
            viewModel.cityToThereLiveData.observe(viewLifecycleOwner) { model ->
                showCitiesAndDate(viewModel.getTrainSearchResultModel(presenter.stateModel.currentSegmentId))
            }
        } else {
            viewModel.trainSearchResultModelBackLiveData.observe(viewLifecycleOwner) { model ->
                showCitiesAndDate(model)
            }
            viewModel.dateStrBackLiveData.observe(viewLifecycleOwner) { model ->
                showCitiesAndDate(viewModel.getTrainSearchResultModel(presenter.stateModel.currentSegmentId))
            }
            viewModel.cityFromBackLiveData.observe(viewLifecycleOwner) { model ->
                showCitiesAndDate(viewModel.getTrainSearchResultModel(presenter.stateModel.currentSegmentId))
            }
            viewModel.cityToBackLiveData.observe(viewLifecycleOwner) { model ->
                showCitiesAndDate(viewModel.getTrainSearchResultModel(presenter.stateModel.currentSegmentId))
            }
        }
        // The filter count is redrawn both when the filter model changes and when filtering is
        // enabled or disabled, using the latest value of the other one.
        viewModel.filterModelLiveData.observe(viewLifecycleOwner) { model ->
            setFiltersCount(model, viewModel.enableFilter)
        }
        viewModel.enableFilterLiveData.observe(viewLifecycleOwner) { enable ->
            requireView().findViewById<InfoHeaderView>(R.id.infoHeaderView)?.showTrainListButtons(enable)
            setFiltersCount(viewModel.filterModel, enable)
        }
    }

    /**
     * Centers the selected date when it lies beyond the middle of the strip. Example: strip 1080
     * px, cell 120 px, so the middle is 540 and sidePadding is (1080 / 120) / 2 = 4; selecting 10
     * gives 10*120+60 = 1260 > 540, so position 6 is scrolled to the left edge and cells 6 to 14
     * show with 10 in the middle. Selecting 2 gives 300, so the strip goes back to the start.
     */
    private fun scrollDatesToSelection() {
        val llManager = requireView().findViewById<RecyclerView>(R.id.recyclerViewDates).layoutManager as LinearLayoutManager
        val layoutMiddleSize = requireView().findViewById<RecyclerView>(R.id.recyclerViewDates).width / 2
        datesAdapter!!.let {
            dateListItemWidth = it.getSelectedViewHolderWidth(requireView().findViewById<RecyclerView>(R.id.recyclerViewDates), it.selectedPosition)
            // A zero measured width, for example before layout, is raised to 1 so the division
            // below never divides by zero.
            if (dateListItemWidth == 0) dateListItemWidth = 1
            // Number of items fitting in half of the visible width, used to center the selected date
            val sidePadding = (requireView().findViewById<RecyclerView>(R.id.recyclerViewDates).width / dateListItemWidth) / 2
            if (it.selectedPosition * dateListItemWidth + dateListItemWidth / 2 > layoutMiddleSize) {
                // When selectedPosition is smaller than sidePadding the target is negative; the
                // values are passed to the layout manager as they are.
                llManager.scrollToPositionWithOffset(it.selectedPosition - sidePadding, 0)
            } else {
                llManager.scrollToPosition(0)
            }
        }
    }

    /**
     * Shows the changed-filter count only when the model reports a change or a positive count;
     * otherwise, and when the model is null, it shows 0. The enable flag is passed through in
     * every case.
     */
    private fun setFiltersCount(filterModel: FilterModel?, enableFilter: Boolean) {
        filterModel?.let {
            if (it.isFilterModelChanged || it.changedFiltersCnt > 0) {
                requireView().findViewById<InfoHeaderView>(R.id.infoHeaderView)?.setFiltersCount(it.changedFiltersCnt, enableFilter)
            } else requireView().findViewById<InfoHeaderView>(R.id.infoHeaderView)?.setFiltersCount(0, enableFilter)

        } ?: requireView().findViewById<InfoHeaderView>(R.id.infoHeaderView)?.setFiltersCount(0, enableFilter)
    }

    private fun setTextViewHTML(text: TextView?, errorMsg: String) {
        // From API 24 the two-argument fromHtml with legacy mode is used, below it the
        // one-argument form.
        val sequence = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(errorMsg, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(errorMsg)
        // A null view or empty parsed text leaves the view untouched.
        if (text != null && sequence != null && sequence.isNotEmpty()) {
            val strBuilder = SpannableStringBuilder(sequence)
            val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
            for (span in urls) {
                createClickableLink(strBuilder, span)
            }
            text.text = strBuilder
            // LinkMovementMethod is needed for the replacement clickable spans to receive taps.
            text.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setTrainListAdapterItems(viewModel: TrainsViewModel) {
        // Most specific list available: sorted, then fast-filtered, then filtered, then all trains
        var list = viewModel.getSortedTrainList(presenter.stateModel.currentSegmentId)
        // Each fallback is tried only when the previous list is null; an empty list is still used
        // and not replaced.
        if (list == null) list = viewModel.getFastFiltredTrainsList(presenter.stateModel.currentSegmentId)
        if (list == null) list = viewModel.getFiltredTrainsList(presenter.stateModel.currentSegmentId)
        if (list == null) list = viewModel.getTrainsList(presenter.stateModel.currentSegmentId)
        // The filter model is passed with the items together with a callback that holds the view
        // model.
        adapter!!.setAdapterItems(list, TrainListItemsCallback(viewModel, this), viewModel.filterModel)
        if (adapter!!.itemCount > 0) {
            requireView().findViewById<RecyclerView>(R.id.rvTrains).apply {
                if (visibility != View.VISIBLE) visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<RecyclerView>(R.id.rvTrains).apply {
                // An empty list is made INVISIBLE rather than GONE, so it keeps its layout space;
                // visibility is only written when it changes.
                if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
            }
        }
        // Tool buttons are enabled only after a list has been pushed to the adapter.
        presenter.viewModel.toolButtonsEnabled = true

    }

    /**
     * The show-all row appears only when both lists exist and the full list is longer, for example
     * 12 trains in total against 8 after filtering; equal sizes or a null list turn it off with a
     * callback that does nothing.
     */
    private fun showAllTrainsButton(fullTrainsList: List<TrainTripModel>?, trainsList: List<TrainTripModel>?) {
        if (fullTrainsList != null && trainsList != null && fullTrainsList.size > trainsList.size) {
            adapter!!.setShowFullTrainList(true, ShowAllTrainsCallback(this))
        } else {
            adapter!!.setShowFullTrainList(false, ShowAllTrainsDisabledCallback)
        }
    }

    /**
     * Fades the overlay in over 150 ms and scrolls the list to the top; hiding skips any
     * animation. The argument is returned unchanged.
     */
    private fun showAlphaProgress(show: Boolean): Boolean {
        if (show) {
            Anim.showView_Alpha(requireView().findViewById<LinearLayout>(R.id.llAlphaProgress), 150, 0)
            requireView().findViewById<RecyclerView>(R.id.rvTrains)?.smoothScrollToPosition(0)
        } else {
            requireView().findViewById<LinearLayout>(R.id.llAlphaProgress).visibility = View.GONE
        }
        return show
    }

    /**
     * Hides the header for a null model or when either the from or the to field is empty;
     * otherwise fills it from the view model's per-segment city and date values.
     */
    private fun showCitiesAndDate(trainSearchResultModel: TrainSearchResultModel?) {
        if (trainSearchResultModel == null) {
            requireView().findViewById<InfoHeaderView>(R.id.infoHeaderView).hide()
            return
        }
        if (!trainSearchResultModel.from.isNullOrEmpty() && !trainSearchResultModel.to.isNullOrEmpty()) {
            requireView().findViewById<InfoHeaderView>(R.id.infoHeaderView).show()
            // A direction suffix is added only when a return segment exists: segment 0 gets the
            // outbound label and other segments the return label.
            val backSegmentSuffix = if (presenter.viewModel.backSegmentStartDate != null) {
                if (presenter.stateModel.currentSegmentId == 0) {
                    getString(R.string.segment_name_there_bkt)
                } else {
                    getString(R.string.segment_name_back_bkt)
                }
            } else {
                ""
            }


            requireView().findViewById<InfoHeaderView>(R.id.infoHeaderView).setData(
                MvpStringFormatter.formatCityCase(presenter.viewModel.getCityFrom(presenter.stateModel.currentSegmentId).defaultValueIfNull()),
                MvpStringFormatter.formatCityCase(presenter.viewModel.getCityTo(presenter.stateModel.currentSegmentId).defaultValueIfNull()),
                backSegmentSuffix,
                requireView().findViewById<RecyclerView>(R.id.rvTrains)?.scrollY ?: 0,
                presenter.viewModel.getDateStr(presenter.stateModel.currentSegmentId)
            )
        } else requireView().findViewById<InfoHeaderView>(R.id.infoHeaderView).hide()
    }

    private fun showNewTrainListSortingDialog(show: Boolean) {
        if (show) {
            // Looks for an existing dialog by tag first, so a dialog restored by the fragment
            // manager is reused instead of a second one being created.
            newTrainListSortingDialog = requireActivity().supportFragmentManager.findFragmentByTag(TRAIN_LIST_SORTING_DIALOG_TAG) as SortingDialog?
            if (newTrainListSortingDialog == null) newTrainListSortingDialog = SortingDialog.newInstance(SortingDialogClickListener(), SortingDialogDismissListener(this), sortingModel, presenter.stateModel.currentSegmentId)
            // isAdded stops show from being called on a dialog that is already attached.
            if (!newTrainListSortingDialog!!.isAdded) newTrainListSortingDialog!!.show(requireActivity().supportFragmentManager, TRAIN_LIST_SORTING_DIALOG_TAG)
        } else {
            // Hiding only works on the instance stored in this field, and only when it is
            // currently added.
            if (newTrainListSortingDialog != null && newTrainListSortingDialog!!.isAdded) newTrainListSortingDialog!!.dismiss()
        }
    }

    private fun showNoRegDialog(show: Boolean) {
        // The tag lookup in the child fragment manager makes show requests idempotent: a dialog is
        // created only when none is attached, and hiding dismisses only one that exists.
        val noRegistrationDialog = childFragmentManager.findFragmentByTag(NO_REG_DIALOG_TAG) as BaseDialog?
        if (show) {
            if (noRegistrationDialog == null) {
                val dialog = app.dialogFactory
                    .createTrainWithoutRegistrationDialog(resources, BaseDialog.BaseDialogButtonClickListener { presenter.onHideNoRegDialogRequest() })
                dialog.show(childFragmentManager, NO_REG_DIALOG_TAG)
            }
        } else {
            noRegistrationDialog?.dismiss()
        }
    }

    private fun showSpecSaleDialog(show: Boolean) {
        val saleDialog = childFragmentManager.findFragmentByTag(SPEC_SALE_DIALOG_TAG) as BaseDialog?
        if (show) {
            if (saleDialog == null) {
                val dialog = app.dialogFactory.createSpecSaleDialog(resources) { presenter.onHideSpecSaleDialogRequest() }
                dialog.show(childFragmentManager, SPEC_SALE_DIALOG_TAG)
            }
        } else {
            saleDialog?.dismiss()
        }
    }

    /**
     * Inner class, so each sort choice reaches the enclosing fragment's private handlers and its
     * presenter.
     */
    inner class SortingDialogClickListener : SortingDialog.OnSortingDialogClickListener {
        override fun onArrivalClick() {
            onArrivalClicked()
        }

        override fun onDepartureClick() {
            onDepartureClicked()
        }

        override fun onPriceClick() {
            onPriceClicked()
        }

        override fun onRatingClick() {
            onRatingClicked()
        }

        override fun onTravelTimeClick() {
            onTravelTimeClicked()
        }
    }

    private fun onArrivalClicked() {
        // Each sort handler calls the matching presenter method with byNewSortDialog = true to
        // mark the request as coming from this dialog.
        presenter.onSortByArrivalClick(byNewSortDialog = true)
    }

    private fun onDepartureClicked() {
        presenter.onSortByDepartureClick(byNewSortDialog = true)
    }

    private fun onPriceClicked() {
        presenter.onSortByPriceClick(byNewSortDialog = true)
    }

    private fun onRatingClicked() {
        presenter.onSortByRatingClick(byNewSortDialog = true)
    }

    private fun onTravelTimeClicked() {
        presenter.onSortByTravelTimeClick(byNewSortDialog = true)
    }
}
