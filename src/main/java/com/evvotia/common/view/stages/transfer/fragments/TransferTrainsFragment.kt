/*
 * Shows two-leg train routes between two cities through a transfer station, with a horizontal date
 * strip, pull-to-refresh, a sorting sheet and a route details dialog. The fragment builds its
 * presenter from injected repositories and takes a view model shared across the activity. It draws
 * the screen by observing that view model's LiveData, and sends clicks, date picks and refreshes
 * back to the presenter, which starts the loads. onViewCreated sets the header text, registers
 * observers, builds both lists, and only then sets updateCalendar. A seat search is shown through
 * the app's preload controller, and cancelling it calls back into the presenter.
 */
package com.evvotia.common.view.stages.transfer.fragments

import com.evvotia.common.view.preloader.fragment.PreloadFragment
import dagger.android.support.AndroidSupportInjection
import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentTransferTrainsBinding
import com.evvotia.common.domain.models.to50.TransferTrainsModel
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository
import com.evvotia.common.model.repository.trains.TrainsRepository
import com.evvotia.common.model.repository.wagons.WagonsRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ArrowBoldUpBaselineSpan
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.trains.adapter.DatesListAdapter
import com.evvotia.common.view.stages.transfer.adapters.TransferTrainsAdapter
import com.evvotia.common.view.stages.transfer.dialogs.TransferRouteDetailsDialog
import com.evvotia.common.view.stages.transfer.dialogs.TransferTrainsSortSheetFragment
import com.evvotia.common.view.stages.transfer.viewmodel.TransferTrainsViewModel
import com.evvotia.common.view.utils.Anim
import com.evvotia.common.view.views.StickyMonthDecoration
import com.evvotia.common.view.views.TransferRecyclerPaddingDecorator
import javax.inject.Inject

/**
 * Implements the cancel listener so the wagons-progress observer can pass this fragment to the
 * preload controller, which leads to onPreloaderCancelled.
 */
class TransferTrainsFragment : BaseFragment<TransferTrainsFragmentPresenter, BaseStateModel, TransferTrainsViewModel>(), PreloadFragment.OnCancelLoadingListener {

    companion object {
        /**
         * Tag for finding a sort sheet already held by the activity's fragment manager, so a
         * second copy is not added.
         */
        private val TRANSFER_TRAINS_SORT_SHEET_TAG = "TRANSFER_TRAINS_SORT_SHEET_TAG"
    }

    /**
     * Kept so the details dialog can be closed when a seat search starts.
     */
    private var detailsSheetDialog: TransferRouteDetailsDialog? = null

    private lateinit var adapter: TransferTrainsAdapter
    /**
     * Starts from the dimension resource, then scrollDatesToSelection overwrites it with the
     * measured width of the selected date cell.
     */
    private var dateListItemWidth: Int = 0
    private lateinit var binding: FragmentTransferTrainsBinding

    /**
     * Nullable because it is created only in initDatesRecycler; later code reaches it with !!.
     */
    private var datesAdapter: DatesListAdapter? = null

    // Инъекция в поля


    @Inject lateinit var clientSettingsRepository: ClientSettingsRepository
    @Inject lateinit var errorHandler: ErrorHandler
    @Inject lateinit var repository: TrainsRepository
    @Inject lateinit var schedulersProvider: SchedulersProvider
    @Inject lateinit var wagonsRepository: WagonsRepository


    private var sortingDialog: TransferTrainsSortSheetFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // Fields are injected before super.onCreate, so they are already set for any base-class
        // setup that runs there.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTransferTrainsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Cancels the wagon search in the presenter and removes the preloader itself.
     */
    override fun onPreloaderCancelled() {
        presenter.onSearchWagonsCancelled()
        app.preloadController.dismiss(requireActivity().supportFragmentManager)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transferStationModel = presenter.viewModel.transferStationModel

        // Значки на направлении
        val directionSpannable = SpannableStringBuilder(presenter.viewModel.from + " → " + MvpStringFormatter.formatCityCase(defaultValueIfNull(transferStationModel?.name)) + " → " + presenter.viewModel.to)

        // indexOf and lastIndexOf pick the first and second arrows, each span covering one
        // character; for "A → B → C" they are at 2 and 6.
        directionSpannable.setSpan(ArrowBoldUpBaselineSpan(), directionSpannable.indexOf('→'), directionSpannable.indexOf('→') + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        directionSpannable.setSpan(ArrowBoldUpBaselineSpan(), directionSpannable.lastIndexOf('→'), directionSpannable.lastIndexOf('→') + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvFromTo.text = directionSpannable
        binding.tvDate.text = MvpStringFormatter.formatTransferRouteDate(presenter.viewModel.date)
        binding.ibSort.setOnClickListener { presenter.onSortClicked() }

        dateListItemWidth = resources.getDimension(R.dimen.date_list_item_width).toInt()

        initViewModel()
        initRecyclerView()
        initDatesRecycler()
        // Set after initDatesRecycler, because the updateCalendarLiveData observer uses
        // datesAdapter with !!.
        presenter.viewModel.updateCalendar = true
    }



    private fun initDatesRecycler() {
        binding.rvViewDates.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Picking a date hides the tool buttons and loads routes for that date without forcing.
        // from, to and the transfer station name must be non-null, or !! throws.
        datesAdapter = DatesListAdapter(resources, { dt ->
            presenter.viewModel.isToolButtonsEnabled = false
            presenter.getTransferTrains(presenter.viewModel.from!!, presenter.viewModel.to!!, dt, presenter.viewModel.transferStationModel!!.name!!, isForce = false)
        }, isTransfer = true)
        binding.rvViewDates.adapter = datesAdapter
        // The decoration asks the adapter which positions are month headers; a null adapter counts
        // as no header.
        binding.rvViewDates.addItemDecoration(StickyMonthDecoration(binding.rvViewDates) { i -> datesAdapter?.isHeader(i) ?: false })
    }

    private fun initViewModel() {
        val model = presenter.viewModel

        // Observers registered here, before the adapters exist, are safe because LiveData delivers
        // only once the view lifecycle is started, after onViewCreated returns.
        model.dateLiveData.observe(viewLifecycleOwner) { binding.tvDate.text = MvpStringFormatter.formatTransferRouteDate(it) }

        // ProgressBar
        model.isProgressLiveData.observe(viewLifecycleOwner) { showAlphaProgress(it) }

        // SwipeRefresh
        model.isSwipeRefreshingLiveData.observe(viewLifecycleOwner) { binding.srlRefreshTrains.isRefreshing = it }

        // RouteList
        model.transferRoutesLiveData.observe(viewLifecycleOwner,
                {
                    // Each new route list is sorted by the currently selected sort flags before it
                    // is shown, so a reload keeps the user's chosen order. It uses the same click
                    // handlers as onSortClick.
                    adapter.setAdapterItems(
                            items = presenter.sortTrainList(
                                    isDepartureSortingSelected = model.isDepartureSortingSelected,
                                    isArrivalSortingSelected = model.isArrivalSortingSelected,
                                    isTravelTimeSortingSelected = model.isTravelTimeSortingSelected,
                                    isPriceSortingSelected = model.isPriceSortingSelected,
                                    isTransferTimeSortingSelected = model.isTransferTimeSortingSelected,
                                    routes = it
                            ),
                            layoutClickListener = { trainPair -> showRouteDetailsDialog(trainPair) },
                            aboutTrainsButtonClickListener = { trains -> presenter.onAboutTrainsClick(trains) }
                    )
                    // The presenter decides from the new routes whether the tool buttons are
                    // enabled, which drives the sort button's visibility.
                    presenter.setToolButtonEnabled(it)
                })

        // Show sheet sorting dialog
        model.showTransferTrainListSortingDialogLiveData.observe(viewLifecycleOwner) { showSortingDialog(it) }

        // Показ кнопки сортировки
        model.isToolButtonsEnabledLiveData.observe(viewLifecycleOwner) { binding.ibSort.visibility = if (it) View.VISIBLE else View.GONE }

        model.updateCalendarLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // Rebuilds the date strip from the promo ranges, selected date, search depths and
                // current date, with null for the other arguments.
                datesAdapter!!.updateCalendar(model.departurePromoRanges, model.selectedDate, model.searchDepths, null, model.date, null, null)
                scrollDatesToSelection()
            }
        }

        // TODO: вынести в отдельную функцию / класс?
        model.errorTextLiveData.observe(viewLifecycleOwner) {
            // A null or empty text hides the empty-state layout; any other text is shown in it.
            it?.let {
                if(it.isNotEmpty()){
                    binding.emptyTextLayout.visibility = View.VISIBLE
                    binding.emptyText.text = it
                }else{
                    binding.emptyTextLayout.visibility = View.GONE
                }
            } ?: run {
                binding.emptyTextLayout.visibility = View.GONE
            }
        }

        // On error the route list is cleared, so old routes are not left beside the error text.
        model.isErrorLiveData.observe(viewLifecycleOwner) { if (it) adapter.removeAll() }

        // Показ загрузки мест
        model.wagonsInProgressLiveData.observe(viewLifecycleOwner) {
            // When seat loading starts, the details dialog is closed first and the preloader takes
            // over. When loading ends, the preloader is dismissed.
            if (it) {
                detailsSheetDialog?.dismiss()
                app.preloadController.show(
                        getString(R.string.search_seats_preloader_message),
                        "",
                        "",
                        requireActivity().supportFragmentManager,
                        this,
                        false)
            } else {
                app.preloadController.dismiss(requireActivity().supportFragmentManager)
            }
        }
    }

    private fun initRecyclerView() {

        binding.rvTransferTrains.layoutManager = LinearLayoutManager(context)

        adapter = TransferTrainsAdapter()
        binding.rvTransferTrains.adapter = adapter

        // Отступ всего списка
        binding.rvTransferTrains.addItemDecoration(TransferRecyclerPaddingDecorator(paddingRight = PixelUtil.dpToPx(requireContext(), 20)))

        // Pull-to-refresh clears the snackbar and error, then reloads the current date with
        // isSwipe and isForce set. from, to, date and the station name must all be non-null.
        binding.srlRefreshTrains.setOnRefreshListener {
            presenter.dismissSnackbar()
            presenter.setError(null)
            presenter.getTransferTrains(
                    presenter.viewModel.from!!,
                    presenter.viewModel.to!!,
                    presenter.viewModel.date!!,
                    presenter.viewModel.transferStationModel!!.name!!,
                    isSwipe = true,
                    isForce = true
            )
        }
    }

    /**
     * A dialog already present under the tag is reused as it is, so trainPair is used only when a
     * new one is built. The isAdded check stops a second show on a repeated tap.
     */
    fun showRouteDetailsDialog(trainPair: TransferTrainsModel) {

        detailsSheetDialog = requireActivity().supportFragmentManager.findFragmentByTag("ROUTE_DETAILS_DIALOG") as TransferRouteDetailsDialog?
        if(detailsSheetDialog == null) detailsSheetDialog = TransferRouteDetailsDialog.newInstance(trainPair) { presenter.wagonListOpen(it) }

        if (detailsSheetDialog!!.isAdded) {
            return
        }

        detailsSheetDialog!!.show(requireActivity().supportFragmentManager, "ROUTE_DETAILS_DIALOG")

    }

    /**
     * Showing fades the overlay in and scrolls the route list to the top; hiding is immediate. The
     * returned value is the input.
     */
    private fun showAlphaProgress(show: Boolean): Boolean {
        if (show) {
            Anim.showView_Alpha(binding.llAlphaProgress, 150, 0)
            binding.rvTransferTrains.smoothScrollToPosition(0)
        } else {
            binding.llAlphaProgress.visibility = View.GONE
        }
        return show
    }

    /**
     * Built from the injected fields, so it must run after injection in onCreate.
     */
    override fun onCreatePresenter(): TransferTrainsFragmentPresenter {
        return TransferTrainsFragmentPresenter(schedulersProvider, repository, wagonsRepository, errorHandler, clientSettingsRepository)
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    override fun onCreateViewModel(): TransferTrainsViewModel {
        // Scoped to the activity, so the same instance outlives this fragment's recreation and is
        // shared with the sort sheet, which receives it.
        return ViewModelProvider(requireActivity())[TransferTrainsViewModel::class.java]
    }


    /**
     * For true, it finds the sheet by tag or creates one, and shows it only if it is not already
     * added. For false, it dismisses a sheet that is added. Cancelling the sheet resets the view
     * model flag so it is not reopened.
     */
    private fun showSortingDialog(showTrainListSortingDialog: Boolean) {
        if (showTrainListSortingDialog) {
            val fragmentManager = requireActivity().supportFragmentManager
            val tag = TRANSFER_TRAINS_SORT_SHEET_TAG
            sortingDialog = fragmentManager.findFragmentByTag(tag) as TransferTrainsSortSheetFragment?
            if (sortingDialog == null) sortingDialog = TransferTrainsSortSheetFragment.newInstance(
                    sortingDialogClickListener = { onSortClick(it) },
                    onTrainListDialogCancel = { presenter.viewModel.showTransferTrainListSortingDialog = false },
                    viewModel = presenter.viewModel)
            if (sortingDialog?.isAdded != true) {
                sortingDialog!!.show(requireActivity().supportFragmentManager, tag)
            }
        } else {
            if (sortingDialog?.isAdded == true) {
                sortingDialog?.dismiss()
            }
        }
    }

    /**
     * Each presenter sort method returns the sorted list, which replaces the adapter items with
     * the same click handlers as the LiveData path.
     */
    private fun onSortClick(sortingType: TransferTrainsFragmentPresenter.SortingType) {
        val list = when (sortingType) {
            TransferTrainsFragmentPresenter.SortingType.PRICE -> presenter.onSortByPriceClick()
            TransferTrainsFragmentPresenter.SortingType.TRAVEL_TIME -> presenter.onSortByTripTimeClick()
            TransferTrainsFragmentPresenter.SortingType.ARRIVAL -> presenter.onSortByArrivalTimeClick()
            TransferTrainsFragmentPresenter.SortingType.DEPARTURE -> presenter.onSortByDepartureClick()
            TransferTrainsFragmentPresenter.SortingType.TRANSFER_TIME -> presenter.onSortByTransferTimeClick()
        }
        adapter.setAdapterItems(list, { trainPair -> showRouteDetailsDialog(trainPair) })
        { trains -> presenter.onAboutTrainsClick(trains) }
    }

    /**
     * Scrolls so the selected date sits near the middle of the strip. With width 1000, item 100
     * and selected 7: half=500, almostVisibleItems=5, and 750>500 scrolls to position 2. Selected
     * 3 gives 350, so it scrolls to 0.
     */
    private fun scrollDatesToSelection() {
        val manager = binding.rvViewDates.layoutManager as LinearLayoutManager?
        val half = binding.rvViewDates.width / 2
        dateListItemWidth = datesAdapter!!.getSelectedViewHolderWidth(binding.rvViewDates, datesAdapter!!.selectedPosition)
        // An unmeasured selected cell reports 0; using 1 prevents division by zero in the next
        // line.
        if (dateListItemWidth == 0) dateListItemWidth = 1
        val almostVisibleItems = binding.rvViewDates.width / dateListItemWidth / 2
        if (datesAdapter!!.selectedPosition * dateListItemWidth + dateListItemWidth / 2 > half) {
            manager!!.scrollToPositionWithOffset(datesAdapter!!.selectedPosition - almostVisibleItems, 0)
        } else {
            manager!!.scrollToPosition(0)
        }
    }
}
