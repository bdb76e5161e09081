/*
 * Shows a train segment's wagons grouped by wagon type in a RecyclerView inside a
 * NestedScrollView, with pull-to-refresh, a header with the route cities and a row of seven filter
 * chips. Data comes from the presenter's view model through LiveData. The grouped map fills the
 * adapter and decides which chips are shown. The filtered list either replaces the adapter items
 * or switches to an empty state with a tappable reset link. A chip tap rebuilds the filtered list
 * with WagonsFilterService from the full grouped map and the view model's filters list. Bottom
 * sheets and the tariff help dialog are looked up by tag in childFragmentManager, so repeated
 * events do not stack copies.
 */
package com.evvotia.common.view.stages.wagons.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentWagonsListNewBinding
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.preference.PreferenceInteractor
import com.evvotia.common.model.repository.wagons.WagonsRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.dialogs.FullScreenDialog
import com.evvotia.common.view.stages.seats.dialog.WagonAnimalsBottomSheet
import com.evvotia.common.view.stages.seats.dialog.WagonInfoBottomSheet
import com.evvotia.common.view.stages.wagons.adapters.newdesign.WagonsTypesListAdapter
import com.evvotia.common.view.stages.wagons.filter.WagonsFilterService
import com.evvotia.common.view.stages.wagons.viewmodel.WagonsViewModel
import com.evvotia.common.view.utils.StringClickableUtils
import com.evvotia.common.view.views.RecyclerPaddingDecorator
import com.evvotia.common.view.views.WagonTypesListItemDecoration
import dagger.android.support.AndroidSupportInjection

/**
 * Acts as its own refresh listener and as the adapter's click listener. Wagon taps go to the
 * presenter, while the animals sheet is opened directly here.
 */
class WagonsListNewFragment : BaseFragment<WagonsListFragmentPresenter, WagonsListFragmentStateModel, WagonsViewModel>()
    , SwipeRefreshLayout.OnRefreshListener, WagonsTypesListAdapter.WagonItemClickListener {

    /**
     * These three are copied into the presenter in onCreatePresenter, so they must be assigned
     * before that call, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceInteractor: PreferenceInteractor
    lateinit var schedulersProvider: SchedulersProvider
    lateinit var wagonsRepository: WagonsRepository
    private lateinit var topPaddingDecorator: RecyclerPaddingDecorator

    private lateinit var binding: FragmentWagonsListNewBinding
    /**
     * Null until onViewCreated builds it. The observers dereference it with !!.
     */
    private var adapter: WagonsTypesListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are already set when the
        // base class's onCreate runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreatePresenter(): WagonsListFragmentPresenter {
        presenter = app.presenterFactory.wagonsListFragmentPresenter
        presenter.preferenceInteractor = preferenceInteractor
        presenter.schedulersProvider = schedulersProvider
        presenter.wagonsRepository = wagonsRepository
        return presenter
    }

    override fun onCreateViewModel(): WagonsViewModel {
        return WagonsViewModel.getInstance()
    }

    override fun onCreateStateModel(): WagonsListFragmentStateModel {
        return app.stateModelFactory.wagonsListFragmentStateModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWagonsListNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered before the adapter exists. LiveData only delivers once
        // viewLifecycleOwner reaches STARTED, which happens after onViewCreated returns, so the
        // adapter is set by the first callback.
        initViewModel()

        binding.rvWagons.layoutManager = LinearLayoutManager(context)
        // The surrounding NestedScrollView does the scrolling, so the list must not take nested
        // scroll events itself.
        binding.rvWagons.isNestedScrollingEnabled = false

        adapter = WagonsTypesListAdapter(
            resources,
            this,
            presenter.stateModel.currentSegmentId,
            presenter.viewModel.selectedWagonType
        )

        binding.rvWagons.adapter = adapter
        binding.rvWagons.setHasFixedSize(true)

        topPaddingDecorator = RecyclerPaddingDecorator(0, 0, -1, binding.rvWagons)
        binding.rvWagons.addItemDecoration(topPaddingDecorator)

        // Turns off change animations so updates through setItems do not cross-fade rows. The
        // nullable cast leaves a list with no animator untouched.
        val itemAnimator = binding.rvWagons.itemAnimator as SimpleItemAnimator?
        itemAnimator?.setSupportsChangeAnimations(false)

        binding.rvWagons.addItemDecoration(WagonTypesListItemDecoration())

        binding.swipeRefreshLayout.setOnRefreshListener(this)
        // Pull-to-refresh stays enabled only at the top of the list or while refreshing
        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            binding.swipeRefreshLayout.isEnabled = (scrollY == 0) || binding.swipeRefreshLayout.isRefreshing
        })

    }

    private fun initViewModel() {
        val viewModel = presenter.viewModel
        // When a refresh ends, the swipe gesture is re-enabled only if the page is scrolled to the
        // top. This matches the rule in the scroll listener.
        viewModel.isRefreshingLiveData.observe(viewLifecycleOwner) {

            binding.swipeRefreshLayout.isRefreshing = it!!
            if (!it) {
                binding.swipeRefreshLayout.isEnabled = (binding.nestedScrollView.scrollY == 0)
            }

        }

        // The full, unfiltered grouping by type. It resets the adapter and recomputes which filter
        // chips are available.
        viewModel.typeWagonsLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter!!.setItems(it)
                setFilters(it)
            }
        }

        // An empty list shows the "not found" texts in place of the RecyclerView. A non-empty one
        // hides them and replaces the adapter items.
        viewModel.filteredWagonsLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isEmpty()) {
                    binding.tvNoData.visibility = View.VISIBLE
                    binding.tvErrorText.visibility = View.VISIBLE
                    binding.rvWagons.visibility = View.GONE

                    binding.tvNoData.text = app.resources.getString(R.string.wagons_not_found_new)
                    val errorText =  app.resources.getString(R.string.wagons_not_found_text_new)

                    // The error text becomes clickable only when its HTML contains this link.
                    // Tapping the link calls resetFilterModel.
                    if (errorText.contains("rzdticketapp://ResetFilters")) {
                        StringClickableUtils.setTextViewHTML(
                            binding.tvErrorText,
                            Html.fromHtml(errorText),
                            mapOf("rzdticketapp://ResetFilters" to { resetFilterModel() }),
                            ContextCompat.getColor(requireContext(), R.color.main_color_active)
                        )
                    }

                } else {
                    binding.tvNoData.visibility = View.GONE
                    binding.tvErrorText.visibility = View.GONE
                    binding.rvWagons.visibility = View.VISIBLE
                    adapter!!.setItems(it, true)

                }
            }
        }

        // The same boolean both opens the dialog (true) and closes it (false).
        viewModel.showTariffHelpDialogLiveData.observe(viewLifecycleOwner) {
            showTariffHelpDialog(it!!)
        }

        viewModel.showWagonInfoLiveData.observe(viewLifecycleOwner) {
            showWagonInfo()
        }

        viewModel.infoHeaderViewModelLiveData.observe(viewLifecycleOwner) {
            showCitiesAndDate(it)
        }

    }

    private fun onFilterClick() {
        // Always filters from the full typeWagons map, never from the previous result, so filters
        // do not compound across taps. It needs typeWagons to have been loaded.
        presenter.viewModel.filteredWagons = WagonsFilterService.getFilteredItems(presenter.viewModel.typeWagons!!, presenter.viewModel.filters)
    }

    private fun onTariffHelpDialogDismissed() {
        presenter.onTariffHelpDialogDismissed()
    }

    /**
     * Shows the full list at once, then clears the filters in the view model. Only after that does
     * it rebuild chip visibility and listeners against the reset filter items, and then restore
     * the chips' unselected look.
     */
    internal fun resetFilterModel() {
        binding.tvNoData.visibility = View.GONE
        binding.tvErrorText.visibility = View.GONE
        binding.rvWagons.visibility = View.VISIBLE

        adapter!!.setItems(presenter.viewModel.typeWagons)
        presenter.viewModel.resetFilters()
        setFilters(presenter.viewModel.typeWagons)
        resetFilterViews()

    }

    /**
     * Binds each chip to the filter item at a fixed index: 0 lower seats, 1 animals, 2 male
     * compartment, 3 female, 4 mixed, 5 kids area, 6 non-return tariff. The filters list needs at
     * least seven WagonsFilterItem entries in that order. It runs on every setFilters call and
     * replaces the previous listeners.
     */
    private fun setClickListeners() {
        binding.llDownSeatsFilter.setOnClickListener(WagonsFilterService.FilterClickListener(resources, (presenter.viewModel.filters[0]) as WagonsFilterService.WagonsFilterItem, binding.llDownSeatsFilter, binding.tvDownSeatsFilter) { onFilterClick() })
        binding.llAnimalsFilter.setOnClickListener(WagonsFilterService.FilterClickListener(resources, (presenter.viewModel.filters[1]) as WagonsFilterService.WagonsFilterItem, binding.llAnimalsFilter, binding.tvAnimalsFilter) { onFilterClick() })
        binding.llMaleCoupeFilter.setOnClickListener(WagonsFilterService.FilterClickListener(resources, (presenter.viewModel.filters[2]) as WagonsFilterService.WagonsFilterItem, binding.llMaleCoupeFilter, binding.tvMaleCoupeFilter) { onFilterClick() })
        binding.llFemaleCoupeFilter.setOnClickListener(WagonsFilterService.FilterClickListener(resources, (presenter.viewModel.filters[3]) as WagonsFilterService.WagonsFilterItem, binding.llFemaleCoupeFilter, binding.tvFemaleCoupeFilter) { onFilterClick() })
        binding.llMixedCoupeFilter.setOnClickListener(WagonsFilterService.FilterClickListener(resources, (presenter.viewModel.filters[4]) as WagonsFilterService.WagonsFilterItem, binding.llMixedCoupeFilter, binding.tvMixedCoupeFilter) { onFilterClick() })
        binding.llKidsAreaFilter.setOnClickListener(WagonsFilterService.FilterClickListener(resources, (presenter.viewModel.filters[5]) as WagonsFilterService.WagonsFilterItem, binding.llKidsAreaFilter, binding.tvKidsAreaFilter) { onFilterClick() })
        binding.llNonReturnTariffFilter.setOnClickListener(WagonsFilterService.FilterClickListener(resources, (presenter.viewModel.filters[6]) as WagonsFilterService.WagonsFilterItem, binding.llNonReturnTariffFilter, binding.tvNonReturnTariffFilter) { onFilterClick() })
    }

    /**
     * Scans every wagon of every type and sets a filter's available flag to true as soon as one
     * wagon qualifies. It never sets a flag back to false. A null map skips the scan but still
     * applies the existing flags to chip visibility and rebinds the listeners.
     */
    private fun setFilters(it: LinkedHashMap<WagonModel.Type, List<WagonModel>>?) {
        if (it != null) {
            for (itList in it.values) {
                for (wagon in itList) {
                    if (wagon.detailStages != null) {
                        // Lower seats count if either down or downSide is positive. For example,
                        // down = 0 and downSide = 2 still makes chip 0 available. A null count
                        // counts as 0.
                        if ((wagon.detailStages?.down ?: 0) > 0) {
                            (presenter.viewModel.filters[0] as WagonsFilterService.WagonsFilterItem).available = true
                        } else if ((wagon.detailStages?.downSide ?: 0) > 0) {
                            (presenter.viewModel.filters[0] as WagonsFilterService.WagonsFilterItem).available = true
                        }
                    }
                    if (wagon.isAnimals) {
                        (presenter.viewModel.filters[1] as WagonsFilterService.WagonsFilterItem).available = true
                    }
                    // Each passage check is a null-safe any. A wagon with null passages enables
                    // none of chips 2, 3, 4 or 6.
                    if (wagon.passages?.any { it.type === PassageModel.Type.MALE } == true)
                        (presenter.viewModel.filters[2] as WagonsFilterService.WagonsFilterItem).available = true
                    if (wagon.passages?.any { it.type === PassageModel.Type.FEMALE } == true)
                        (presenter.viewModel.filters[3] as WagonsFilterService.WagonsFilterItem).available = true
                    if (wagon.passages?.any { it.type === PassageModel.Type.MIXED } == true)
                        (presenter.viewModel.filters[4] as WagonsFilterService.WagonsFilterItem).available = true
                    // Compared with == true, so a null value counts as false.
                    if (wagon.seatsForPassengersWithChild == true) {
                        (presenter.viewModel.filters[5] as WagonsFilterService.WagonsFilterItem).available = true
                    }
                    if (wagon.passages?.any { it.isNonRefundable } == true)
                        (presenter.viewModel.filters[6] as WagonsFilterService.WagonsFilterItem).available = true
                }
            }
        }

        // Each chip is shown only while its filter item is available. GONE also removes it from
        // the layout.
        if ((presenter.viewModel.filters[0] as WagonsFilterService.WagonsFilterItem).available) binding.llDownSeatsFilter.visibility = View.VISIBLE else binding.llDownSeatsFilter.visibility = View.GONE
        if ((presenter.viewModel.filters[1] as WagonsFilterService.WagonsFilterItem).available) binding.llAnimalsFilter.visibility = View.VISIBLE else binding.llAnimalsFilter.visibility = View.GONE
        if ((presenter.viewModel.filters[2] as WagonsFilterService.WagonsFilterItem).available) binding.llMaleCoupeFilter.visibility = View.VISIBLE else binding.llMaleCoupeFilter.visibility = View.GONE
        if ((presenter.viewModel.filters[3] as WagonsFilterService.WagonsFilterItem).available) binding.llFemaleCoupeFilter.visibility = View.VISIBLE else binding.llFemaleCoupeFilter.visibility = View.GONE
        if ((presenter.viewModel.filters[4] as WagonsFilterService.WagonsFilterItem).available) binding.llMixedCoupeFilter.visibility = View.VISIBLE else binding.llMixedCoupeFilter.visibility = View.GONE
        if ((presenter.viewModel.filters[5] as WagonsFilterService.WagonsFilterItem).available) binding.llKidsAreaFilter.visibility = View.VISIBLE else binding.llKidsAreaFilter.visibility = View.GONE
        if ((presenter.viewModel.filters[6] as WagonsFilterService.WagonsFilterItem).available) binding.llNonReturnTariffFilter.visibility = View.VISIBLE else binding.llNonReturnTariffFilter.visibility = View.GONE

        setClickListeners()
    }

    override fun onRefresh() {
        // A refresh gesture that fires while the page is scrolled down is ignored and does not
        // reach the presenter.
        if (binding.nestedScrollView.scrollY > 0) {
            return
        }

        dismissSnackbar()
        presenter.refreshWagons(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val toolbarBinder = ToolbarBinder()
        toolbarBinder.bind(
            activity as AppCompatActivity, R.id.toolbar,
            R.string.wagons_list_title_new, true
        )
        (activity as AppCompatActivity?)!!.supportActionBar!!.elevation = 0.0f
    }

    /**
     * Does nothing if the view model holds no wagon info or a sheet with this tag is already
     * attached.
     */
    private fun showWagonInfo() {
        val wagonInfoViewModel = presenter.viewModel.wagonInfoViewModel
        if (wagonInfoViewModel != null) {
            if (childFragmentManager.findFragmentByTag(WAGON_INFO_DIALOG_TAG) as WagonInfoBottomSheet? == null) {
                val fragment = WagonInfoBottomSheet.newInstance(wagonInfoViewModel)
                fragment.show(childFragmentManager, WAGON_INFO_DIALOG_TAG)
            }
        }
    }

    private fun showTariffHelpDialog(showTariffHelpDialog: Boolean) {
        val dialog =
            childFragmentManager.findFragmentByTag(TARIFF_HELP_DIALOG_TAG) as FullScreenDialog?
        if (!showTariffHelpDialog) {
            dialog?.dismiss()
        } else {
            if (dialog == null) {
                app.dialogFactory
                    .createHelpDialog(
                        resources,
                        { dialog -> onTariffHelpDialogDismissed() },
                        "section11"
                    )
                    .show(childFragmentManager, TARIFF_HELP_DIALOG_TAG)
                // Commits the show transaction at once, so the tag lookup above finds this dialog
                // if another true value arrives right after.
                childFragmentManager.executePendingTransactions()
            }
        }
    }

    private fun showCitiesAndDate(infoHeaderViewModel: InfoHeaderViewModel?) {
        // The header is hidden when either city is null or empty, including a null view model.
        if (infoHeaderViewModel?.cityFrom.isNullOrEmpty() || infoHeaderViewModel?.cityTo.isNullOrEmpty()) {
            binding.segmentHeaderView.hide()
        } else {
            binding.segmentHeaderView.show()
            // Measures with both specs equal to 0, which is MeasureSpec.UNSPECIFIED with size 0,
            // before setData receives the current scroll offset.
            binding.segmentHeaderView.measure(0, 0)
            binding.segmentHeaderView.setData(infoHeaderViewModel, binding.nestedScrollView.scrollY)
        }
    }

    override fun onWagonInfoClick(wagonModel: WagonModel) {
        presenter.onWagonInfoClick(wagonModel)
    }

    override fun onWagonClick(wagonModel: WagonModel) {
        presenter.onWagonClick(wagonModel)
    }

    override fun onWagonAnimalsClick(wagonModel: WagonModel) {
        // Opens at most one animals sheet at a time, using the tag lookup. The wagon passed in is
        // not used.
        if (childFragmentManager.findFragmentByTag(WAGON_ANIMALS_DIALOG_TAG) as WagonAnimalsBottomSheet? == null) {
            val fragment = WagonAnimalsBottomSheet.newInstance()
            fragment.show(childFragmentManager, WAGON_ANIMALS_DIALOG_TAG)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Restores every chip's background and text colour to the unselected style. It does not touch
     * the filter items or the chips' visibility.
     */
    fun resetFilterViews() {
        binding.llDownSeatsFilter.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.rounded_corners_5_grey_with_fill_and_stroke_2,
            null
        )
        binding.llAnimalsFilter.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.rounded_corners_5_grey_with_fill_and_stroke_2,
            null
        )
        binding.llMaleCoupeFilter.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.rounded_corners_5_grey_with_fill_and_stroke_2,
            null
        )
        binding.llFemaleCoupeFilter.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.rounded_corners_5_grey_with_fill_and_stroke_2,
            null
        )
        binding.llMixedCoupeFilter.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.rounded_corners_5_grey_with_fill_and_stroke_2,
            null
        )
        binding.llKidsAreaFilter.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.rounded_corners_5_grey_with_fill_and_stroke_2,
            null
        )
        binding.llNonReturnTariffFilter.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.rounded_corners_5_grey_with_fill_and_stroke_2,
            null
        )

        // The colour is read through the application instance's resources with the one-argument
        // getColor.
        binding.tvDownSeatsFilter.setTextColor(MTicketingApplication.INSTANCE.resources.getColor(R.color.main_color_b))
        binding.tvAnimalsFilter.setTextColor(MTicketingApplication.INSTANCE.resources.getColor(R.color.main_color_b))
        binding.tvMaleCoupeFilter.setTextColor(MTicketingApplication.INSTANCE.resources.getColor(R.color.main_color_b))
        binding.tvFemaleCoupeFilter.setTextColor(MTicketingApplication.INSTANCE.resources.getColor(R.color.main_color_b))
        binding.tvMixedCoupeFilter.setTextColor(MTicketingApplication.INSTANCE.resources.getColor(R.color.main_color_b))
        binding.tvKidsAreaFilter.setTextColor(MTicketingApplication.INSTANCE.resources.getColor(R.color.main_color_b))
        binding.tvNonReturnTariffFilter.setTextColor(MTicketingApplication.INSTANCE.resources.getColor(R.color.main_color_b))

    }

    /**
     * Tags that identify this fragment's dialogs in childFragmentManager. Each show method checks
     * them first to prevent duplicates.
     */
    companion object {
        private const val WAGON_INFO_DIALOG_TAG = "WagonInfoDialog"
        private const val WAGON_ANIMALS_DIALOG_TAG = "WagonAnimalsDialog"
        private const val TARIFF_HELP_DIALOG_TAG = "TariffHelpDialog"
    }

}
