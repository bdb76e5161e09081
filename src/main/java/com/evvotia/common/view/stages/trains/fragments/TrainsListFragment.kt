/*
 * Shows the train search results for one trip segment, chosen by presenter.segmentId, with a
 * horizontal date strip, a sticky info header, fast filters, a train list and empty or error
 * states. Most screen state comes from the presenter's TrainsViewModel through LiveData observers
 * registered in initViewModel. Each observer routes its value into the bindings, one of the two
 * adapters or a dialog. User actions flow back the other way: adapter callbacks, header buttons
 * and dialog listeners call the presenter, which updates the view model and so fires the observers
 * again. Dialogs are looked up by tag before they are created, so repeated triggers reuse an open
 * instance instead of stacking copies.
 */
package com.evvotia.common.view.stages.trains.fragments

import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evvotia.common.R
import com.evvotia.common.api18.model.LuckyRequestBody
import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.databinding.FragmentTrainsListBinding
import com.evvotia.common.databinding.InfoHeaderViewBinding
import com.evvotia.common.databinding.ViewTrainListBinding
import com.evvotia.common.domain.models.FastFilterType
import com.evvotia.common.domain.models.FilterModel
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import com.evvotia.common.domain.models.to50.TrainSearchResultModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.model.common.ErrorMessage
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor
import com.evvotia.common.model.interactor.preference.PreferenceInteractor
import com.evvotia.common.model.interactor.user.UserInteractor
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.lucky.LuckyRepository
import com.evvotia.common.model.repository.trains.TrainsRepository
import com.evvotia.common.model.repository.wagons.WagonsRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.OnBackPressedListener
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.search.departure.viewmodel.MinPricesViewModel
import com.evvotia.common.view.stages.trains.adapter.DatesListAdapter
import com.evvotia.common.view.stages.trains.adapter.TrainListAdapter
import com.evvotia.common.view.stages.trains.dialogs.LuckyInfoBottomSheet
import com.evvotia.common.view.stages.trains.dialogs.LuckySheetDialog
import com.evvotia.common.view.stages.trains.dialogs.PreorderInfoBottomSheet
import com.evvotia.common.view.stages.trains.dialogs.PreorderLuckyInfoBottomSheet
import com.evvotia.common.view.stages.trains.dialogs.SortingDialog
import com.evvotia.common.view.stages.trains.viewmodel.SortTrainsViewModel
import com.evvotia.common.view.stages.trains.viewmodel.TrainsViewModel
import com.evvotia.common.view.utils.Anim
import com.evvotia.common.view.utils.StringClickableUtils
import com.evvotia.common.view.views.RecyclerPaddingDecorator
import com.evvotia.common.view.views.StickyMonthDecoration
import com.evvotia.common.view.views.TrainListItemDecoration
import dagger.android.support.AndroidSupportInjection
import java.util.Date
import javax.inject.Inject
import com.evvotia.common.view.preloader.fragment.PreloadFragment
import androidx.core.content.ContextCompat

/**
 * Serves as the preloader's cancel listener, the pull-to-refresh listener and the back-press
 * handler. Its presenter is built in onCreatePresenter from the injected collaborators, and its
 * view model is the shared TrainsViewModel singleton.
 */
class TrainsListFragment : BaseFragment<TrainsFragmentPresenter, BaseStateModel, TrainsViewModel>(),
    PreloadFragment.OnCancelLoadingListener, SwipeRefreshLayout.OnRefreshListener, OnBackPressedListener {
    /**
     * Injected fields are set in onCreate. Several are handed to the presenter in
     * onCreatePresenter, and luckyRepository is passed to the lucky sheet dialog.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var preferenceInteractor: PreferenceInteractor

    @Inject
    lateinit var minPricesInteractor: MinPricesInteractor

    @Inject
    lateinit var trainsRepository: TrainsRepository

    @Inject
    lateinit var wagonsRepository: WagonsRepository

    @Inject
    lateinit var userInteractor: UserInteractor

    @Inject
    lateinit var clientSettingsRepository: ClientSettingsRepository

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var luckyRepository: LuckyRepository

    /**
     * binding covers the whole fragment layout. trainListViewBinding is bound to its llMainLayout
     * child in onCreateView, and headerBinding is bound to the info header in onViewCreated. None
     * of them may be read before those calls.
     */
    private lateinit var binding: FragmentTrainsListBinding
    private lateinit var trainListViewBinding: ViewTrainListBinding
    private lateinit var headerBinding: InfoHeaderViewBinding
    /**
     * Created in initTrainsRecycler. The header and filter translate listeners later push their
     * offsets into it to change the list's top padding.
     */
    private lateinit var topPaddingDecorator: RecyclerPaddingDecorator

    /**
     * Both adapters stay null until initTrainsRecycler and initDatesRecycler run. Most uses
     * dereference them with !!, so they assume the view has already been created.
     */
    private var adapter: TrainListAdapter? = null
    private var datesAdapter: DatesListAdapter? = null

    /**
     * Starts at 0 and is set from the date_list_item_width dimension in onViewCreated.
     * scrollDatesToSelection then replaces it with the measured width of the selected date cell.
     */
    private var dateListItemWidth = 0
    /**
     * These fields keep the last dialog found or created, so a later call can check isAdded or
     * dismiss the same instance.
     */
    private var luckySheetDialog: LuckySheetDialog? = null
    private var newTrainListSortingDialog: SortingDialog? = null

    /**
     * Shared sort state taken from the SortTrainsViewModel singleton in init. This runs at
     * construction, so the value exists before onCreatePresenter and the sorting dialog receive
     * it.
     */
    private val sortingModel: SortTrainsViewModel

    /**
     * Replaces a URLSpan in builder with a ClickableSpan over the same start, end and flags. The
     * new span routes the two filter URLs to the presenter, and any other URL does nothing when
     * tapped. The URLSpan is removed so its own link handling does not also act on the tap.
     */
    private fun createClickableLink(builder: SpannableStringBuilder, url: URLSpan) {
        val spanStart = builder.getSpanStart(url)
        val spanEnd = builder.getSpanEnd(url)
        val spanFlags = builder.getSpanFlags(url)
        val clickable = object : ClickableSpan() {
            override fun onClick(widget: View) {
                when (url.url) {
                    "rzdticketapp://ChangeFilters" -> presenter.onNormalFiltersClicked()
                    "rzdticketapp://ResetFilters" -> presenter.resetFilterModel()
                }
            }
        }
        builder.setSpan(clickable, spanStart, spanEnd, spanFlags)
        // Link is shown without underline
        val underline = object : UnderlineSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        builder.setSpan(underline, spanStart, spanEnd, spanFlags)
        builder.removeSpan(url)
    }

    /**
     * Picks the subscription type for the Start Lucky button from the error code stored for this
     * segment; a missing error or code becomes -1. Only 5058, 5060 and 15058 give
     * APPEARANCE_OF_PLACES_ON_PASSENGER_ROUTE. The listed group and every other code, including
     * -1, give START_OF_SALES. For example, code 5060 yields the passenger-route type, while a
     * null error yields START_OF_SALES.
     */
    private fun getLuckyRequestType(): LuckyRequestBody.LuckyRequestTypeEnum {
        val errorMsg = presenter.viewModel.getErrorMsgForSegment(presenter.segmentId)
        when (errorMsg?.code.defaultValueIfNull(-1)) {
            5058, 5060, 15058 -> return LuckyRequestBody.LuckyRequestTypeEnum.APPEARANCE_OF_PLACES_ON_PASSENGER_ROUTE
            5004, 5501, 5064 -> return LuckyRequestBody.LuckyRequestTypeEnum.START_OF_SALES
        }
        return LuckyRequestBody.LuckyRequestTypeEnum.START_OF_SALES
    }

    //region ##### Dates List #####
    private fun initDatesRecycler() {
        //region Создание LayoutManager-а
        val lmDates = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        trainListViewBinding.recyclerViewDates.layoutManager = lmDates
        //endregion
        //region Создание адаптера
        datesAdapter = DatesListAdapter(resources, { date ->
            presenter.viewModel.setSelectedDate(presenter.segmentId, date)
            presenter.newTrainList(date, false, presenter.viewModel.passCnt)
            app.trainAnalyticsService.trackDateSelected(
                date, datesAdapter?.minPrices?.firstOrNull { it.date?.toDate() == date }?.price
            )
        }, false)
        trainListViewBinding.recyclerViewDates.adapter = datesAdapter
        //endregion
        //region Хедер для месяца
        val stickyHeaderDecoration = StickyMonthDecoration(
            trainListViewBinding.recyclerViewDates
        ) { pos ->
            datesAdapter?.isHeader(pos) ?: false
        }
        // The sticky month header asks the adapter which positions are headers, and it treats no
        // position as a header while the adapter is null.
        trainListViewBinding.recyclerViewDates.addItemDecoration(stickyHeaderDecoration)
        //endregion
    }

    //endregion
    //region ##### Train List Recycler #####
    private fun initTrainsRecycler() {
        //region Создание LayoutManager-а
        val layoutManager = LinearLayoutManager(context)
        trainListViewBinding.rvTrains.layoutManager = layoutManager
        //endregion
        //region Декорация
        val dividerItemDecoration = TrainListItemDecoration()
        trainListViewBinding.rvTrains.addItemDecoration(dividerItemDecoration)
        //endregion
        //region Декоратор верхнего отступа
        val padding = PixelUtil.dpToPx(app, 72)
        topPaddingDecorator = RecyclerPaddingDecorator(0, 0, padding, trainListViewBinding.rvTrains)
        trainListViewBinding.rvTrains.addItemDecoration(topPaddingDecorator)
        //endregion
        //region Создание адаптера
        adapter = TrainListAdapter(app.resources,
            object : TrainListAdapter.TrainListNoRegClickListener {
                override fun onClick() {
                    presenter.onShowNoRegDialogRequest()
                }
            },
            object : TrainListAdapter.TrainListWagonTypeClickListener {
                override fun onClick(trainModel: TrainTripModel, wagonModel: WagonModel) {
                    onWagonTypeClicked(trainModel, wagonModel)
                }
            },
            object : TrainListAdapter.TrainListAboutTrainClickListener {
                override fun onClick(trainModel: TrainTripModel) {
                    dismissSnackbar()
                    presenter.onAboutTrainClicked(trainModel)
                }
            },
            object : TrainListAdapter.TrainListTrainItemClickListener {
                override fun onClick(trainModel: TrainTripModel) {
                    // A train with at least one wagon goes to the presenter with no preselected
                    // wagon and is tracked. A train with no wagons instead opens a daily
                    // seat-appearance subscription for that train's date and display number.
                    val isAvailableSale = !trainModel.wagons.isNullOrEmpty()
                    if (isAvailableSale) {
                        presenter.onTrainClicked(trainModel, null)
                        trackAppMetrica(trainModel, null)
                    } else {
                        showLuckySheetDialog(
                            trainModel.startDate,
                            trainModel.displayTrainNumber,
                            LuckyRequestBody.NotificationFrequencyTypeEnum.ONCE_PER_DAY,
                            LuckyRequestBody.LuckyRequestTypeEnum.APPEARANCE_OF_PLACES_ON_TRAIN
                        )
                    }
                }
            },
            object : TrainListAdapter.SpecialSaleClickListener {
                override fun onSpecSaleClick() {
                    presenter.onShowSpecSaleDialogRequest()
                }
            },
            { preorderPrice ->
                showPreorderInfoDialog(preorderPrice)
            },
            {
                showLuckyInfoDialog()
            },
            { preorderPrice ->
                showPreorderLuckyInfoDialog(preorderPrice)
            }
        )
        trainListViewBinding.rvTrains.adapter = adapter
        //endregion
        //region Обработка прокрутки списка
        trainListViewBinding.rvTrains.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.layoutManager as LinearLayoutManager
                val first = lm.findFirstCompletelyVisibleItemPosition()
                val firstPartlyVisible = lm.findFirstVisibleItemPosition()
                // A dy of 0 or less is an upward scroll or no movement. In that case the header
                // gets scrolling(false, false, false), but only when row 0 is completely visible.
                // On a downward scroll it gets scrolling(true, false, false) while row 0 is at
                // least partly on screen.
                if (dy <= 0) {
                    if (first == 0) {
                        trainListViewBinding.infoHeaderView.scrolling(
                            false, false, false
                        )
                    }
                } else {
                    if (firstPartlyVisible == 0) {
                        trainListViewBinding.infoHeaderView.scrolling(
                            true, false, false
                        )
                    }
                }
                // Pull-to-refresh is enabled only while the first row is completely visible. A
                // downward swipe further into the list therefore scrolls the list instead of
                // refreshing.
                trainListViewBinding.swipeRefreshLayout.isEnabled = first == 0
            }
        })
        //endregion
    }

    //endregion
    private fun initViewModel() {
        // Every observer is bound to viewLifecycleOwner, so it stops with the view. LiveData
        // delivers values only once that owner is started, which is after onViewCreated has
        // created both adapters. Min prices come from the MinPricesViewModel singleton rather than
        // the presenter's view model.
        MinPricesViewModel.getInstance().minPricesLiveData.observe(viewLifecycleOwner) { list ->
            datesAdapter?.setPrices(list)
        }
        val viewModel = presenter.viewModel
        viewModel.selectedFastFilterLiveData.observe(viewLifecycleOwner) { type ->
            trainListViewBinding.filtersView.setSelectedFilterType(type)
        }
        // Each fast filter chip gets its own callback that forwards its FastFilterType and new
        // checked state to the presenter. The eleven lambdas are positional, so their order
        // decides which chip reports which type.
        viewModel.fastFilterModelLiveData.observe(viewLifecycleOwner) { model ->
            trainListViewBinding.filtersView.setFastFilterModel(
                model,
                { selected -> presenter.applyFastFilter(FastFilterType.SAPSAN, selected) },
                { selected -> presenter.applyFastFilter(FastFilterType.LASTOCHKA, selected) },
                { selected -> presenter.applyFastFilter(FastFilterType.PET_TRANSPORTATION, selected) },
                { selected -> presenter.applyFastFilter(FastFilterType.MEALS, selected) },
                { selected -> presenter.applyFastFilter(FastFilterType.BAGGAGE, selected) },
                { selected -> presenter.applyFastFilter(FastFilterType.GRANTED_REFUND, selected) },
                { selected -> presenter.applyFastFilter(FastFilterType.SPEED, selected) },
                { selected -> presenter.applyFastFilter(FastFilterType.WITH_ANIMALS, selected) },
                { selected -> presenter.applyFastFilter(FastFilterType.KIDS_ZONE, selected) },
                { selected -> presenter.applyFastFilter(FastFilterType.WITH_FEED, selected) },
                { selected -> presenter.applyFastFilter(FastFilterType.FIRM, selected) }
            )
        }
        viewModel.isInProgressLiveData.observe(viewLifecycleOwner) { inProgress ->
            if (inProgress) {
                val messageId: Int
                // isSeatsProgress is a one-shot flag. It selects the seat-search message for this
                // single preloader and is cleared at once, so the next progress shows the
                // return-search message.
                if (presenter.viewModel.isSeatsProgress) {
                    presenter.viewModel.isSeatsProgress = false
                    messageId = R.string.search_seats_preloader_message
                } else {
                    messageId = R.string.preloader_message_search_back_trains
                }
                val message = getString(messageId)
                val dateStr = MvpStringFormatter.formatLoaderDate(
                    presenter.viewModel.getSelectedDate(presenter.segmentId)
                )
                // The route is built as the from city, an em dash and the to city. The preloader
                // goes into the activity's fragment manager, with this fragment passed as the
                // listener argument.
                val route = presenter.viewModel.getCityFrom(presenter.segmentId) + " \u2014 " +
                        presenter.viewModel.getCityTo(presenter.segmentId)
                app.preloadController.show(
                    message,
                    dateStr,
                    route,
                    requireActivity().supportFragmentManager,
                    this,
                    false
                )
            } else {
                app.preloadController.hide(requireActivity().supportFragmentManager)
            }
        }
        viewModel.scrollToTopLiveData.observe(viewLifecycleOwner) { scrollToTop ->
            if (scrollToTop) {
                // post defers the scroll until after the pending layout pass. The flag is then
                // cleared in the view model.
                trainListViewBinding.rvTrains.post { trainListViewBinding.rvTrains.smoothScrollToPosition(0) }
                viewModel.scrollToTop = false
            }
        }
        viewModel.showNoRegDialogLiveData.observe(viewLifecycleOwner) { show ->
            showNoRegDialog(show)
        }
        viewModel.showSpecSaleDialogLiveData.observe(viewLifecycleOwner) { show ->
            showSpecSaleDialog(show)
        }
        viewModel.isRefreshingLiveData.observe(viewLifecycleOwner) { refreshing ->
            trainListViewBinding.swipeRefreshLayout.isRefreshing = refreshing
        }
        viewModel.isListRefreshedLiveData.observe(viewLifecycleOwner) { refreshed ->
            if (refreshed) {
                // The adapter items are rebuilt only on a true value; false is ignored.
                setTrainListAdapterItems(viewModel)
            }
        }
        viewModel.showTrainListSortingDialogLiveData.observe(viewLifecycleOwner) { show ->
            showNewTrainListSortingDialog(show)
        }
        viewModel.showAlphaProgressLiveData.observe(viewLifecycleOwner) { show ->
            showAlphaProgress(show)
        }
        viewModel.updateCalendarLiveData.observe(viewLifecycleOwner) { update ->
            if (update) {
                // Rebuilds the date strip from the promo ranges, search depths, both segments'
                // start dates, the selected date and the selected train's start date. The flag is
                // then cleared, and the strip is scrolled so the selected date sits near the
                // middle.
                datesAdapter!!.updateCalendar(
                    viewModel.departurePromoRanges,
                    viewModel.getSelectedDate(presenter.segmentId),
                    viewModel.searchDepths,
                    viewModel.backSegmentStartDate,
                    viewModel.toSegmentStartDate,
                    presenter.segmentId,
                    viewModel.getSelectedTrain(presenter.segmentId)?.startDate
                )
                viewModel.updateCalendar = false
                scrollDatesToSelection()
            }
        }
        // Segment 0 observes the There set of LiveData and any other segment observes the Back
        // set; both branches wire the same handlers. Date and city updates ignore the emitted
        // value and re-read the current result and criteria models, so the header is rebuilt from
        // both.
        if (presenter.segmentId == 0) {
            viewModel.trainSearchCriteriaModelThereLiveData.observe(viewLifecycleOwner) { model ->
                showCitiesAndDate(null, model)
            }
            // A non-null result model takes precedence. When the result model becomes null, the
            // header falls back to the stored criteria model.
            viewModel.trainSearchResultModelThereLiveData.observe(viewLifecycleOwner) { model ->
                if (model != null) {
                    showCitiesAndDate(model, null)
                } else {
                    showCitiesAndDate(null, viewModel.getTrainSearchCriteriaModel(presenter.segmentId))
                }
            }
            viewModel.dateStrThereLiveData.observe(viewLifecycleOwner) {
                showCitiesAndDate(
                    viewModel.getTrainSearchResultModel(presenter.segmentId),
                    viewModel.getTrainSearchCriteriaModel(presenter.segmentId)
                )
            }
            viewModel.cityFromThereLiveData.observe(viewLifecycleOwner) {
                showCitiesAndDate(
                    viewModel.getTrainSearchResultModel(presenter.segmentId),
                    viewModel.getTrainSearchCriteriaModel(presenter.segmentId)
                )
            }
            viewModel.cityToThereLiveData.observe(viewLifecycleOwner) {
                showCitiesAndDate(
                    viewModel.getTrainSearchResultModel(presenter.segmentId),
                    viewModel.getTrainSearchCriteriaModel(presenter.segmentId)
                )
            }
            viewModel.errorMsgThereLiveData.observe(viewLifecycleOwner) { message ->
                setErrorMsg(message, viewModel)
            }
        } else {
            viewModel.trainSearchCriteriaModelBackLiveData.observe(viewLifecycleOwner) { model ->
                showCitiesAndDate(null, model)
            }
            viewModel.trainSearchResultModelBackLiveData.observe(viewLifecycleOwner) { model ->
                if (model != null) {
                    showCitiesAndDate(model, null)
                } else {
                    showCitiesAndDate(null, viewModel.getTrainSearchCriteriaModel(presenter.segmentId))
                }
            }
            viewModel.dateStrBackLiveData.observe(viewLifecycleOwner) {
                showCitiesAndDate(
                    viewModel.getTrainSearchResultModel(presenter.segmentId),
                    viewModel.getTrainSearchCriteriaModel(presenter.segmentId)
                )
            }
            viewModel.cityFromBackLiveData.observe(viewLifecycleOwner) {
                showCitiesAndDate(
                    viewModel.getTrainSearchResultModel(presenter.segmentId),
                    viewModel.getTrainSearchCriteriaModel(presenter.segmentId)
                )
            }
            viewModel.cityToBackLiveData.observe(viewLifecycleOwner) {
                showCitiesAndDate(
                    viewModel.getTrainSearchResultModel(presenter.segmentId),
                    viewModel.getTrainSearchCriteriaModel(presenter.segmentId)
                )
            }
            viewModel.errorMsgBackLiveData.observe(viewLifecycleOwner) { message ->
                setErrorMsg(message, viewModel)
            }
        }
        // Changes to the filter model and to the enable flag both go through setFiltersCount. Each
        // handler reads the other value from the view model, so the badge matches whichever one
        // changed last.
        viewModel.filterModelLiveData.observe(viewLifecycleOwner) { model ->
            setFiltersCount(model, viewModel.enableFilter)
        }
        viewModel.enableFilterLiveData.observe(viewLifecycleOwner) { enabled ->
            trainListViewBinding.infoHeaderView.showTrainListButtons(enabled)
            setFiltersCount(viewModel.filterModel, enabled)
        }
    }

    //region ##### Lifecycle #####
    override fun onCreatePresenter(): TrainsFragmentPresenter {
        // Takes the presenter from the app's presenter factory and hands it its collaborators.
        // This reads the injected fields, so the injection in onCreate must already have run.
        presenter = app.presenterFactory.trainsFragmentPresenter
        presenter.setPreferenceInteractor(preferenceInteractor)
        presenter.setSchedulersProvider(schedulersProvider)
        presenter.setMinPriceInteractor(minPricesInteractor)
        presenter.setTrainsRepository(trainsRepository)
        presenter.setWagonsRepository(wagonsRepository)
        presenter.setSortingViewModel(sortingModel)
        presenter.setUserInteractor(userInteractor)
        presenter.setClientSettingsRepository(clientSettingsRepository)
        return presenter
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    override fun onCreateViewModel(): TrainsViewModel {
        // Returns the shared singleton, so this screen observes the same instance that other code
        // reaches through getInstance.
        return TrainsViewModel.getInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before anything the
        // base class starts during creation.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binds the toolbar with the trains title and removes the action bar elevation. The
        // non-null assertions assume the host is an AppCompatActivity that has a support action
        // bar.
        ToolbarBinder().bind(
            activity as AppCompatActivity,
            R.id.toolbar,
            R.string.trains_title, true
        )
        (activity as AppCompatActivity?)!!.supportActionBar!!.setElevation(0f)
        setHasOptionsMenu(false)
    }

    override fun onDestroy() {
        // Releases the preloader held in the activity's fragment manager. It is attached again,
        // with this fragment, in onResume.
        app.preloadController.release(requireActivity().supportFragmentManager)
        super.onDestroy()
    }

    override fun onDismissSnackBar() {
        presenter.enableTaps()
    }

    override fun onPreloaderCancelled() {
        // Cancelling the preloader stops the wagons search, re-enables taps through the presenter
        // and hides the preloader itself.
        presenter.onSearchWagonsCancelled()
        presenter.enableTaps()
        app.preloadController.hide(requireActivity().supportFragmentManager)
    }

    override fun onRefresh() {
        // The scrollToTop flag is raised before the refresh starts. The scrollToTopLiveData
        // observer later scrolls the list to row 0 and clears the flag.
        presenter.viewModel.scrollToTop = true
        presenter.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        app.preloadController.attach(requireActivity().supportFragmentManager, this)
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // trainListViewBinding wraps the llMainLayout child of the inflated layout, so the list,
        // dates, header and error views are all reached through it.
        binding = FragmentTrainsListBinding.inflate(layoutInflater, container, false)
        trainListViewBinding = ViewTrainListBinding.bind(binding.llMainLayout)
        return binding.root
    }

    override fun onBackPressed() {
        presenter.discardChanges()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered first, but they cannot fire before this method returns. The
        // adapters and the decorator created below are therefore in place for the first delivered
        // value.
        initViewModel()
        headerBinding = InfoHeaderViewBinding.bind(trainListViewBinding.infoHeaderView)
        headerBinding.ibSort.setOnClickListener { presenter.onSortClicked() }
        headerBinding.ibFilter.setOnClickListener { presenter.onNormalFiltersClicked() }
        dateListItemWidth = resources.getDimension(R.dimen.date_list_item_width).toInt()
        initTrainsRecycler()
        initDatesRecycler()
        trainListViewBinding.swipeRefreshLayout.setOnRefreshListener(this)
        // The header translation sets the header part of the top padding. The filter translation
        // also adds the trains-count row's measured height; for example, a 40 px translation with
        // a 48 px row gives 88 px.
        trainListViewBinding.infoHeaderView.setTranslateListener { dy ->
            topPaddingDecorator.setTopPaddingHeader(
                dy
            )
        }
        trainListViewBinding.filtersView.setTranslateListener { dy ->
            topPaddingDecorator.setTopPaddingFilters(
                dy + trainListViewBinding.llTrainsCnt.measuredHeight
            )
        }
        // While the filter chip row is being scrolled, pull-to-refresh is disabled so the gesture
        // cannot start a refresh.
        trainListViewBinding.filtersView.setRecyclerScrollListener { enabled ->
            trainListViewBinding.swipeRefreshLayout.isEnabled = !enabled
        }
        trainListViewBinding.btnStartLucky.setOnClickListener {
            // The button starts a one-time subscription with no train date or number. The sheet
            // therefore uses the segment's selected date and offers the trains that have no
            // wagons, and the request type comes from getLuckyRequestType.
            this.showLuckySheetDialog(
                null, null, LuckyRequestBody.NotificationFrequencyTypeEnum.ONLY_ONCE,
                getLuckyRequestType()
            )
        }
    }

    //endregion
    //region Listeners
    private fun onArrivalClicked() {
        // Each sort handler calls the matching presenter sort method with true. They are reached
        // only through SortingDialogClickListener.
        presenter.onSortByArrivalClick(true)
    }

    private fun onDepartureClicked() {
        presenter.onSortByDepartureClick(true)
    }

    private fun onPriceClicked() {
        presenter.onSortByPriceClick(true)
    }

    private fun onRatingClicked() {
        presenter.onSortByRatingClick(true)
    }

    private fun onTrainListDialogCancel() {
        presenter.onTrainListSortingDialogCancelled()
    }

    private fun onTravelTimeClicked() {
        presenter.onSortByTravelTimeClick(true)
    }

    private fun onWagonTypeClicked(trainModel: TrainTripModel, wagon: WagonModel) {
        // Clears any snackbar and opens the train with the chosen wagon. It then sends the
        // content-view event and a wagon-type event that also carries the segment index and the
        // total segment count.
        dismissSnackbar()
        presenter.onTrainClicked(trainModel, wagon)
        trackAppMetrica(trainModel, wagon)
        app.trainAnalyticsService.trackWagonTypeClick(
            wagon, trainModel,
            presenter.segmentId,
            app.commandFactory.userSearchParamsService.getSegmentsCount()
        )
    } //endregion

    private fun scrollDatesToSelection() {
        // Scrolls the date strip so the selected cell lands near its center. For example, a strip
        // width of 1000 and a cell width of 100 give a center of 500 and 5 cells per half screen.
        val layoutManager = trainListViewBinding.recyclerViewDates.layoutManager as LinearLayoutManager?
        val selectedPos = trainListViewBinding.recyclerViewDates.width / 2
        val viewWidth = datesAdapter!!.getSelectedViewHolderWidth(
            trainListViewBinding.recyclerViewDates, datesAdapter!!.selectedPosition
        )
        dateListItemWidth = viewWidth
        // A width of 0 is clamped to 1 so the divisions below never divide by zero.
        if (dateListItemWidth == 0) dateListItemWidth = 1
        val itemsOnScreenCnt = trainListViewBinding.recyclerViewDates.width / dateListItemWidth / 2
        // With selectedPosition 8, the cell center is 8*100+50=850, which is beyond 500, so the
        // strip scrolls to position 3 with offset 0 and cell 8 falls mid-screen. With
        // selectedPosition 3 the center is 350, so the strip simply goes back to position 0.
        if (datesAdapter!!.selectedPosition * dateListItemWidth + (dateListItemWidth / 2) > selectedPos) {
            layoutManager!!.scrollToPositionWithOffset(
                datesAdapter!!.selectedPosition - itemsOnScreenCnt, 0
            )
        } else {
            layoutManager!!.scrollToPosition(0)
        }
    }

    /**
     * Fills the empty-state texts according to the error code. The two fixed code groups match
     * those in getLuckyRequestType; they show set captions and reveal the Start Lucky button. Code
     * -1 shows the not-found caption with the message, and any other code goes to the presenter as
     * plain text, leaving these views untouched.
     */
    private fun setError(errorMsg: ErrorMessage) {
        when (errorMsg.code) {
            5004, 5501, 5064 -> {
                trainListViewBinding.tvNoData.text = app.resources.getString(
                    R.string.lucky_no_tickets_available_error_caption
                )
                trainListViewBinding.tvErrorText.text = app.resources.getString(
                    R.string.lucky_no_tickets_for_direction_on_date
                )
                trainListViewBinding.btnStartLucky.visibility = View.VISIBLE
            }
            5058, 5060, 15058 -> {
                trainListViewBinding.tvNoData.text = app.resources.getString(
                    R.string.lucky_no_places_available_error_caption
                )
                trainListViewBinding.tvErrorText.text = app.resources.getString(
                    R.string.lucky_no_places_for_direction_on_date
                )
                trainListViewBinding.btnStartLucky.visibility = View.VISIBLE
            }
            -1 -> {
                trainListViewBinding.tvNoData.text = app.resources.getString(R.string.trains_not_found)
                val localizedMessage = errorMsg.message
                if (localizedMessage != null) {
                    // Links are built only when the message contains one of the two filter URLs.
                    // The map sends each URL to the same presenter calls as createClickableLink
                    // and colors the links with main_color_active. If the message is null,
                    // tvErrorText keeps its previous text.
                    if (localizedMessage.contains("rzdticketapp://ChangeFilters")
                        || localizedMessage.contains("rzdticketapp://ResetFilters")
                    ) {
                        StringClickableUtils.setTextViewHTML(
                            trainListViewBinding.tvErrorText, Html.fromHtml(localizedMessage),
                            mapOf(
                                "rzdticketapp://ChangeFilters" to { presenter.onNormalFiltersClicked() },
                                "rzdticketapp://ResetFilters" to { presenter.resetFilterModel() }
                            ),
                            ContextCompat.getColor(
                                requireContext(), R.color.main_color_active
                            )
                        )
                    } else {
                        trainListViewBinding.tvErrorText.text = localizedMessage
                    }
                }
            }
            else -> {
                val localizedMessage = errorMsg.message
                if (localizedMessage != null) {
                    presenter.setError(localizedMessage)
                }
            }
        }
    }

    /**
     * A non-null error switches to the empty state: the captions become visible, the count row
     * shows 0 trains and the list is GONE. A null error restores the list only if one of the
     * sorted, filtered or full lists is non-empty. If all three are null or empty, the earlier
     * error views stay as they were.
     */
    private fun setErrorMsg(errorMsg: ErrorMessage?, model: TrainsViewModel) {
        if (errorMsg != null) {
            trainListViewBinding.tvNoData.visibility = View.VISIBLE
            trainListViewBinding.tvErrorText.visibility = View.VISIBLE
            trainListViewBinding.tvTrainsCnt.text = String.format(
                app.resources.getString(R.string.lucky_found_trains_cnt), 0
            )
            trainListViewBinding.llTrainsCnt.visibility = View.VISIBLE
            setError(errorMsg)
            trainListViewBinding.rvTrains.visibility = View.GONE
        } else {
            var trains = model.getSortedTrainList(presenter.segmentId)

            if (trains == null || trains.isEmpty()) {
                trains = model.getFiltredTrainsList(presenter.segmentId)

                if (trains == null || trains.isEmpty()) {
                    trains = model.getTrainsList(presenter.segmentId)

                    if (trains == null || trains.isEmpty()) {
                        return
                    }
                }
            }

            trainListViewBinding.tvNoData.visibility = View.GONE
            trainListViewBinding.tvErrorText.visibility = View.GONE
            trainListViewBinding.tvErrorText.text = ""
            trainListViewBinding.btnStartLucky.visibility = View.GONE
            // The list becomes visible here only if the adapter already holds rows; otherwise
            // setTrainListAdapterItems decides its visibility.
            if (adapter!!.itemCount > 0) {
                trainListViewBinding.rvTrains.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A model that changed, or that has a positive changedFiltersCnt, shows that count; a null
     * model shows 0. For example, isFilterModelChanged true with changedFiltersCnt 3 shows 3, and
     * changed with a count of 0 still shows 0.
     */
    private fun setFiltersCount(filterModel: FilterModel?, enableFilter: Boolean) {
        if (filterModel != null && (filterModel.isFilterModelChanged || filterModel.changedFiltersCnt > 0)) {
            trainListViewBinding.infoHeaderView.setFiltersCount(
                filterModel.changedFiltersCnt, enableFilter
            )
        } else {
            trainListViewBinding.infoHeaderView.setFiltersCount(0, enableFilter)
        }
    }

    /**
     * Picks the most processed list available: sorted, then fast-filtered, then filtered, then the
     * full list. Unlike setErrorMsg, this chain falls through only on null, so an empty sorted
     * list is shown as empty and is not replaced.
     */
    internal fun setTrainListAdapterItems(model: TrainsViewModel) {
        var trains = model.getSortedTrainList(presenter.segmentId)
        if (trains == null) {
            trains = model.getFastFiltredTrainsList(presenter.segmentId)
            if (trains == null) {
                trains = model.getFiltredTrainsList(presenter.segmentId)
                if (trains == null) {
                    trains = model.getTrainsList(presenter.segmentId)
                }
            }
        }

        // The wagon filter is passed only when wagon types were changed (a copy, as the filter
        // model changes in place). Null clears it otherwise.
        val wagonsFilter = presenter.viewModel.filterModel?.takeIf { it.wagonTypesChanged }?.wagonTypesCheckState?.toMap()
        // The adapter already shows this list with this wagon filter
        var identicalServersAttempts = false
        if (adapter != null) {
            identicalServersAttempts = adapter!!.currentTrains != null && adapter!!.currentTrains.equals(trains) &&
                adapter!!.wagonTypesCheckState == wagonsFilter
        }

        // When the adapter already holds a list that equals this one under the same wagon filter,
        // nothing below runs. That includes the visibility, trains count and analytics updates.
        if (identicalServersAttempts) {
            return
        }

        // Passes the list together with a fast-filter refresh callback and the filter model. It
        // also passes whether containedTrains equals LOW_SPEED, two lucky-sheet callbacks (seat
        // appearance on a train or on the passenger route), and this segment's warnings when the
        // warnings list has that index.
        adapter!!.setAdapterItems(
            trains,
            { presenter.updateFastFilters(false) },
            model.filterModel,
            (model.getTrainSearchResultModel(presenter.segmentId)?.containedTrains ==
                    TrainSearchResultModel.ContainedTrainsEnum.LOW_SPEED).defaultValueIfNull(),
            { trainDate, selectedTrainNumber ->
                showLuckySheetDialog(
                    trainDate, selectedTrainNumber,
                    LuckyRequestBody.NotificationFrequencyTypeEnum.ONCE_PER_DAY,
                    LuckyRequestBody.LuckyRequestTypeEnum.APPEARANCE_OF_PLACES_ON_TRAIN
                )
            },
            { trainDate, selectedTrainNumber ->
                showLuckySheetDialog(
                    trainDate, selectedTrainNumber,
                    LuckyRequestBody.NotificationFrequencyTypeEnum.ONCE_PER_DAY,
                    LuckyRequestBody.LuckyRequestTypeEnum.APPEARANCE_OF_PLACES_ON_PASSENGER_ROUTE
                )
            },
            presenter.viewModel.warnings?.getOrNull(presenter.segmentId)
        )
        adapter!!.setWagonsFilter(wagonsFilter)
        // An empty adapter leaves the list INVISIBLE rather than GONE, so it keeps its layout
        // space. The checks avoid setting a visibility that is already in place.
        if (adapter!!.itemCount > 0) {
            if (trainListViewBinding.rvTrains.visibility != View.VISIBLE) {
                trainListViewBinding.rvTrains.visibility = View.VISIBLE
            }
        } else {
            if (trainListViewBinding.rvTrains.visibility != View.INVISIBLE) {
                trainListViewBinding.rvTrains.visibility = View.INVISIBLE
            }
        }
        // The count comes from the adapter's trainsCnt, not from the size of trains, and is shown
        // after each rebuild.
        trainListViewBinding.tvTrainsCnt.text = String.format(
            app.resources.getString(R.string.lucky_found_trains_cnt), adapter!!.trainsCnt
        )
        trainListViewBinding.llTrainsCnt.visibility = View.VISIBLE
        presenter.viewModel.isToolButtonsEnabled = true

        app.trainAnalyticsService.trackTrainList(trains)
    }

    internal fun showAllTrainsButton(fullTrainsList: List<TrainTripModel>?, trainsList: List<TrainTripModel>?) {
        // The show-all row appears only when both lists exist and the full list is longer, for
        // example 12 trains against 5 shown. Otherwise it is hidden and given a no-op callback.
        if (fullTrainsList != null && trainsList != null && fullTrainsList.size > trainsList.size) {
            adapter!!.setShowFullTrainList(true) { presenter.showFullTrainList() }
        } else {
            adapter!!.setShowFullTrainList(false) { }
        }
    }

    /**
     * Shows the overlay with a fade through Anim, but hides it at once with GONE. The argument is
     * returned unchanged.
     */
    private fun showAlphaProgress(show: Boolean): Boolean {
        if (show) {
            Anim.showView_Alpha(binding.llAlphaProgress, 150, View.VISIBLE)
        } else {
            binding.llAlphaProgress.visibility = View.GONE
        }
        return show
    }

    private fun showCitiesAndDate(
        trainSearchResultModel: TrainSearchResultModel?,
        trainSearchCriteriaModel: SimpleTrainSearchCriteriaModel?
    ) {
        // The header is hidden when no model is given or when neither model has both city names.
        // Because && binds tighter than ||, either a result model with from and to or a criteria
        // model with start and end city is enough to show it.
        if (trainSearchResultModel == null && trainSearchCriteriaModel == null) {
            trainListViewBinding.infoHeaderView.hide()
        } else {
            val citiesNamesExists: Boolean = !trainSearchResultModel?.from.isNullOrEmpty()
                    && !trainSearchResultModel?.to.isNullOrEmpty()
                    || !trainSearchCriteriaModel?.startCity.isNullOrEmpty()
                    && !trainSearchCriteriaModel?.endCity.isNullOrEmpty()
            if (!citiesNamesExists) {
                trainListViewBinding.infoHeaderView.hide()
            } else {
                trainListViewBinding.infoHeaderView.show()
                // A segment label is added only when the view model has a back-segment start date.
                // Segment 0 gets the there label and any other segment gets the back label;
                // without that date the label is empty.
                val isForward = presenter.viewModel.backSegmentStartDate != null
                val segmentName = if (isForward) {
                    if (presenter.segmentId == 0) {
                        getString(R.string.segment_name_there_bkt)
                    } else {
                        getString(R.string.segment_name_back_bkt)
                    }
                } else {
                    ""
                }
                // The city names are read from the view model, not from the models passed in.
                // Those models only decide whether the header is shown.
                trainListViewBinding.infoHeaderView.setData(
                    MvpStringFormatter.formatCityCase(
                        presenter.viewModel.getCityFrom(
                            presenter.segmentId
                        ).defaultValueIfNull()
                    ),
                    MvpStringFormatter.formatCityCase(
                        presenter.viewModel.getCityTo(presenter.segmentId).defaultValueIfNull()
                    ),
                    segmentName,
                    trainListViewBinding.rvTrains?.scrollY ?: 0,
                    presenter.viewModel.getDateStr(presenter.segmentId)
                )
            }
        }
    }

    /**
     * Builds the loader date from the first dlDate entry and the route from both dl cities when
     * both are set. This loader lives in the child fragment manager with a null listener argument,
     * and hiding it first checks isShowing.
     */
    private fun showFullScreenLoader(show: Boolean) {
        if (show) {
            var dateStr: String? = null
            if (presenter.viewModel.dlDate != null) {
                if (!presenter.viewModel.dlDate.isEmpty()) {
                    dateStr = MvpStringFormatter.formatLoaderDate(presenter.viewModel.dlDate[0])
                }
            }

            var route: String? = null
            if (presenter.viewModel.dlOriginCity != null && presenter.viewModel.dlDestinationCity != null) {
                route = "${presenter.viewModel.dlOriginCity?.name} — ${presenter.viewModel.dlDestinationCity?.name}"
            }
            app.preloadController.show(
                getString(R.string.preloader_message_search_trains),
                dateStr,
                route,
                childFragmentManager,
                null,
                false
            )
        } else {
            if (app.preloadController.isShowing(childFragmentManager)) {
                app.preloadController.hide(childFragmentManager)
            }
        }
    }

    private fun showLuckyInfoDialog() {
        // This sheet reuses LUCKY_SHEET_DIALOG_TAG, but it is looked up in the child fragment
        // manager. The lucky sheet is looked up in the activity's manager, so the two searches
        // never find each other.
        var dialog = childFragmentManager.findFragmentByTag(LUCKY_SHEET_DIALOG_TAG) as LuckyInfoBottomSheet?
        if (dialog == null) {
            dialog = LuckyInfoBottomSheet.newInstance()
            dialog.show(childFragmentManager, LUCKY_SHEET_DIALOG_TAG)
        }
    }

    /**
     * Analytics are tracked before any checks, so the event is sent even when no sheet opens. A
     * sheet already found by tag is shown as it is, without the new arguments. A new sheet is
     * built only when both city names, both numeric city codes and a selected date are available.
     */
    private fun showLuckySheetDialog(
        trainDate: Date?, selectedTrainNumber: String?,
        notoficationFrequencyType: LuckyRequestBody.NotificationFrequencyTypeEnum,
        luckyRequestType: LuckyRequestBody.LuckyRequestTypeEnum
    ) {
        app.trainAnalyticsService.trackStartLucky()

        luckySheetDialog =
            requireActivity().supportFragmentManager.findFragmentByTag(LUCKY_SHEET_DIALOG_TAG) as LuckySheetDialog?
        if (luckySheetDialog == null) {
            val trainSearchResultModel = presenter.viewModel.getTrainSearchResultModel(
                presenter.segmentId
            )
            val trainSearchCriteriaModel = presenter.viewModel.getTrainSearchCriteriaModel(
                presenter.segmentId
            )
            val favTrains: List<Pair<String, String>>

            // With a train date, no train number and a daily frequency, the offered trains are
            // those that still have wagons. Otherwise, as for the Start Lucky button or a tap on a
            // train whose display number is set, they are those whose wagons are null or empty.
            // Each entry pairs a train name with its display number.
            favTrains = if (trainDate != null && selectedTrainNumber.isNullOrEmpty() &&
                notoficationFrequencyType == LuckyRequestBody.NotificationFrequencyTypeEnum.ONCE_PER_DAY
            ) {
                trainSearchResultModel?.trainList?.filter {
                    !it.wagons.isNullOrEmpty()
                }?.map { Pair(it.name, it.displayTrainNumber) } ?: emptyList()
            } else {
                trainSearchResultModel?.trainList?.filter {
                    !(!it.wagons.isNullOrEmpty())
                }?.map { Pair(it.name, it.displayTrainNumber) } ?: emptyList()
            }

            // City names prefer the result model and fall back to the criteria model.
            val from = trainSearchResultModel?.from.defaultValueIfNull(
                trainSearchCriteriaModel?.startCity.defaultValueIfNull()
            )
            val to = trainSearchResultModel?.to.defaultValueIfNull(
                trainSearchCriteriaModel?.endCity.defaultValueIfNull()
            )
            // -1 marks a missing code. A null code becomes "-1", a non-numeric code is logged and
            // leaves -1, and either case makes the method return without a sheet.
            var codeFrom = -1
            var codeTo = -1
            try {
                codeFrom = Integer.parseInt(
                    trainSearchResultModel?.codeFrom.defaultValueIfNull(
                        trainSearchCriteriaModel?.startCityCode.defaultValueIfNull("-1")
                    )
                )
                codeTo = Integer.parseInt(
                    trainSearchResultModel?.codeTo.defaultValueIfNull(
                        trainSearchCriteriaModel?.endCityCode.defaultValueIfNull("-1")
                    )
                )
            } catch (nfe: NumberFormatException) {
                ThrowableHelper.logError(nfe, true)
            }
            val selectedDate = presenter.viewModel.getSelectedDate(
                presenter.segmentId
            )
            if (from.isNullOrEmpty() || to.isNullOrEmpty() || selectedDate == null ||
                codeFrom == -1 || codeTo == -1) {
                return
            }
            // The sheet's date is the tapped train's date when one is given, otherwise the
            // segment's selected date. The contact details and both agreements come from the view
            // model.
            luckySheetDialog = LuckySheetDialog.newInstance(
                presenter.viewModel.name,
                presenter.viewModel.email,
                presenter.viewModel.phone,
                presenter.viewModel.pdAgreement,
                presenter.viewModel.adAgreement,
                luckyRepository,
                from, to,
                codeFrom, codeTo,
                trainDate ?: selectedDate, selectedTrainNumber,
                favTrains,
                notoficationFrequencyType,
                luckyRequestType
            )
        }
        if (!luckySheetDialog!!.isAdded) {
            luckySheetDialog!!.show(
                requireActivity().supportFragmentManager, LUCKY_SHEET_DIALOG_TAG
            )
        }
    }

    private fun showNewTrainListSortingDialog(showTrainListSortingDialog: Boolean) {
        // Showing reuses a sorting dialog already in the activity's fragment manager, or builds
        // one with this fragment's click and cancel handlers and the shared sort model. Hiding
        // dismisses only the instance stored in the field, and only if it is added.
        if (showTrainListSortingDialog) {
            newTrainListSortingDialog = requireActivity().supportFragmentManager.findFragmentByTag(
                TRAIN_LIST_SORTING_DIALOG_TAG
            ) as SortingDialog?
            if (newTrainListSortingDialog == null) {
                newTrainListSortingDialog = SortingDialog.newInstance(
                    SortingDialogClickListener(),
                    { onTrainListDialogCancel() },
                    sortingModel,
                    presenter.segmentId
                )
            }
            if (!newTrainListSortingDialog!!.isAdded) {
                newTrainListSortingDialog!!.show(
                    requireActivity().supportFragmentManager,
                    TRAIN_LIST_SORTING_DIALOG_TAG
                )
            }
        } else {
            if (newTrainListSortingDialog != null && newTrainListSortingDialog!!.isAdded) {
                newTrainListSortingDialog!!.dismiss()
            }
        }
    }

    /**
     * Showing creates the dialog only when none is found under its tag, so repeated true values do
     * not stack dialogs. Its dismiss listener tells the presenter the dialog is hidden, and a
     * false value dismisses whatever dialog is found.
     */
    private fun showNoRegDialog(showNoRegDialog: Boolean) {
        val noRegDialog =
            childFragmentManager.findFragmentByTag(NO_REG_DIALOG_TAG) as BaseDialog?
        if (!showNoRegDialog) {
            noRegDialog?.dismiss()
        } else {
            if (noRegDialog == null) {
                val dialog = app.dialogFactory.createTrainWithoutRegistrationDialog(
                    resources, BaseDialog.BaseDialogDismissListener { presenter.onHideNoRegDialogRequest() }
                )
                dialog.show(childFragmentManager, NO_REG_DIALOG_TAG)
            }
        }
    }

    private fun showPreorderInfoDialog(preorderPrice: String) {
        // The sheet opens only if none with this tag exists. A second tap while it is open keeps
        // the first sheet and its price.
        var dialog = childFragmentManager.findFragmentByTag(PREORDER_INFO_DIALOG_TAG) as PreorderInfoBottomSheet?
        if (dialog == null) {
            dialog = PreorderInfoBottomSheet.newInstance(preorderPrice)
            dialog.show(childFragmentManager, PREORDER_INFO_DIALOG_TAG)
        }
    }

    private fun showPreorderLuckyInfoDialog(preorderPrice: String) {
        var dialog = childFragmentManager.findFragmentByTag(PREORDER_LUCKY_INFO_DIALOG_TAG) as PreorderLuckyInfoBottomSheet?
        if (dialog == null) {
            dialog = PreorderLuckyInfoBottomSheet.newInstance(preorderPrice)
            dialog.show(childFragmentManager, PREORDER_LUCKY_INFO_DIALOG_TAG)
        }
    }

    /**
     * Follows the same find-then-create pattern as showNoRegDialog. Its dismiss callback reports
     * the hide to the presenter.
     */
    private fun showSpecSaleDialog(showSpecSaleDialog: Boolean) {
        val noRegDialog =
            childFragmentManager.findFragmentByTag(SPEC_SALE_DIALOG_TAG) as BaseDialog?
        if (!showSpecSaleDialog) {
            noRegDialog?.dismiss()
        } else {
            if (noRegDialog == null) {
                val dialog = app.dialogFactory.createSpecSaleDialog(
                    resources
                ) { dialog -> presenter.onHideSpecSaleDialogRequest() }
                dialog.show(childFragmentManager, SPEC_SALE_DIALOG_TAG)
            }
        }
    }

    /**
     * Builds the content_view attributes. A wagon adds a price made of its minPrice plus
     * serviceMinPrice, for example 1500.0 + 200.0 = 1700.0, formatted by priceD with spaces
     * removed, plus its display type. A train adds its number, title, both dates and both station
     * codes. Either argument may be null, and its keys are then left out.
     */
    fun trackAppMetrica(trainModel: TrainTripModel?, wagon: WagonModel?) {
        val attributes: MutableMap<String, Any> = HashMap()
        attributes["content_type"] = "ЖД"
        attributes["currency"] = "RUB"
        if (wagon != null) {
            val price: Double = wagon.minPrice.defaultValueIfNull() +
                    wagon.serviceMinPrice.defaultValueIfNull()
            attributes["price"] = MvpStringFormatter.priceD(price).replace(" ", "")
            attributes["class"] = wagon.displayType.defaultValueIfNull()
        }
        if (trainModel != null) {
            attributes["content_id"] = trainModel.displayTrainNumber.defaultValueIfNull()
            attributes["content"] = trainModel.title.defaultValueIfNull()
            attributes["date_a"] = trainModel.startDate
            attributes["date_b"] = trainModel.endDate
            attributes["destination_a"] = trainModel.codeFrom.defaultValueIfNull()
            attributes["destination_b"] = trainModel.codeTo.defaultValueIfNull()
        }
        app.analyticsService.trackAppMetrica("content_view", attributes)
    }

    /**
     * Forwards each sorting dialog choice to the fragment's matching handler. As an inner class,
     * it reaches the current presenter through the fragment.
     */
    inner class SortingDialogClickListener : SortingDialog.OnSortingDialogClickListener {
        //region OnSortingDialogClickListener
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
        } //endregion
    }

    companion object {
        /**
         * FROM_DEEPLINK_KEY is the argument key written by getInstance. The tags name dialogs in
         * their fragment managers so that open ones can be found again.
         */
        private const val FROM_DEEPLINK_KEY = "FROM_DEEPLINK_KEY"

        private const val NO_REG_DIALOG_TAG = "no_registration_dialog"
        private const val SPEC_SALE_DIALOG_TAG = "SPEC_SALE_DIALOG_TAG"
        private const val PREORDER_INFO_DIALOG_TAG = "PreorderInfoDialog"
        private const val PREORDER_LUCKY_INFO_DIALOG_TAG = "PreorderLuckyInfoDialog"
        private const val LUCKY_SHEET_DIALOG_TAG = "LUCKY_SHEET_DIALOG_TAG"
        private const val TRAIN_LIST_SORTING_DIALOG_TAG = "train_list_sorting_dialog_tag"

        /**
         * Creates the fragment with the deep-link flag stored in its arguments bundle.
         */
        @JvmStatic
        fun getInstance(isFromDeepLink: Boolean): TrainsListFragment {
            val fragment = TrainsListFragment()
            val bundle = Bundle()
            bundle.putBoolean(FROM_DEEPLINK_KEY, isFromDeepLink)
            fragment.arguments = bundle
            return fragment
        }
    }

    init {
        sortingModel = SortTrainsViewModel.getInstance()
    }
}
