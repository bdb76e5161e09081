/*
 * A horizontal strip of quick filter chips. It inflates its layout, sets up a RecyclerView backed
 * by a FiltersAdapter, and turns each boolean flag of a FastFilterModel into adding or removing
 * that chip. setFastFilterModel is the main entry point: null hides the view, a model equal to the
 * last one is ignored, and any other model shows the view and syncs every chip. Scroll state
 * changes of the list go to the callback from setRecyclerScrollListener. Each layout pass reports
 * the view's height to the callback from setTranslateListener.
 */
package com.evvotia.mticketing.view.views.train_wagon_filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.FastFilterModel
import com.evvotia.mticketing.domain.models.FastFilterType
import com.evvotia.mticketing.view.views.FastFiltersSpaceItemDecoration

import kotlinx.android.synthetic.main.filters_view.view.rvFilters

open class FiltersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last model applied by setFastFilterModel, which compares each new model against
     * it. Passing null hides the view but leaves this value as it is.
     */
    var model: FastFilterModel? = null
    /**
     * Must be set through setRecyclerScrollListener before the list first changes scroll state,
     * because the scroll listener calls it without a check.
     */
    private lateinit var scrollListener: (scrolling: Boolean) -> Unit
    /**
     * Defaults to a no-op, so layout passes before setTranslateListener report nothing.
     */
    private var translateCallback: (height: Int) -> Unit = {}
    private val filtersLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val filterAdapter = FiltersAdapter(resources)
    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Dragging and settling both count as scrolling, and only idle reports false. Any
            // other state is ignored.
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    scrollListener(true)
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    scrollListener(false)
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    scrollListener(true)
                }
                else -> {
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        }
    }
    private var attrCopy: AttributeSet? = null

    /**
     * The attributes are kept so that load can read them. load runs here, during construction, and
     * subclasses may override it.
     */
    init {
        attrCopy = attrs
        load()
    }

    fun addBaggageFilter(baggageClickListener: (checked: Boolean) -> Unit) {
        filterAdapter.addBaggageFilter(baggageClickListener)
    }

    fun addFirmFilter(firmClickListener: (checked: Boolean) -> Unit) {
        filterAdapter.addFirmFilter(firmClickListener)
    }

    fun addGrantedRefundFilter(grantedRefundClickListener: (checked: Boolean) -> Unit) {
        filterAdapter.addGrantedRefundFilter(grantedRefundClickListener)
    }

    fun addKidsZoneFilter(kidsZoneClickListener: (checked: Boolean) -> Unit) {
        filterAdapter.addKidsZoneFilter(kidsZoneClickListener)
    }

    fun addMealsFilter(mealsClickListener: (checked: Boolean) -> Unit) {
        filterAdapter.addMealsFilter(mealsClickListener)
    }

    fun addPetTransportationFilter(petTransportationClickListener: (checked: Boolean) -> Unit) {
        filterAdapter.addPetTransportationFilter(petTransportationClickListener)
    }

    fun addSpeedFilter(speedClickListener: (checked: Boolean) -> Unit) {
        filterAdapter.addSpeedFilter(speedClickListener)
    }

    fun addWithAnimalsFilter(withAnimalsClickListener: (checked: Boolean) -> Unit) {
        filterAdapter.addWithAnimalsFilter(withAnimalsClickListener)
    }

    fun addWithFeedFilter(withFeedClickListener: (checked: Boolean) -> Unit) {
        filterAdapter.addWithFeedFilter(withFeedClickListener)
    }

    /**
     * A subclass can return a different layout here, but unless it also overrides load, that
     * layout must contain a view with id rvFilters for initFiltersList.
     */
    open fun getLayoutId(): Int {
        return R.layout.filters_view
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Each call adds one more decoration and one more scroll listener to the list. load calls it
     * once.
     */
    fun initFiltersList() {
        rvFilters.layoutManager = filtersLayoutManager
        rvFilters.adapter = filterAdapter
        rvFilters.addItemDecoration(FastFiltersSpaceItemDecoration(8))
        rvFilters.addOnScrollListener(recyclerScrollListener)
    }

    /**
     * Inflation must come first, because rvFilters is looked up among the inflated children.
     */
    open fun load() {
        LayoutInflater.from(context)
                .inflate(getLayoutId(), this, true)
        attrCopy?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.SegmentInfoView, 0, 0)
            a.recycle()
        }
        initFiltersList()
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // For example, top 40 and bottom 136 give a height of 96 pixels. The callback gets the
        // height on every layout pass, whether or not anything changed.
        translateCallback(bottom - top)
    }

    fun removeBaggageFilter() {
        filterAdapter.removeBaggageFilter()
    }

    fun removeFirmFilter() {
        filterAdapter.removeFirmFilter()
    }

    fun removeGrantedRefundFilter() {
        filterAdapter.removeGrantedRefundFilter()
    }

    fun removeKidsZoneFilter() {
        filterAdapter.removeKidsZoneFilter()
    }

    fun removeMealsFilter() {
        filterAdapter.removeMealsFilter()
    }

    fun removePetTransportationFilter() {
        filterAdapter.removePetTransportationFilter()
    }

    fun removeSpeedFilter() {
        filterAdapter.removeSpeedFilter()
    }

    fun removeWithAnimalsFilter() {
        filterAdapter.removeWithAnimalsFilter()
    }

    fun removeWithFeedFilter() {
        filterAdapter.removeWithFeedFilter()
    }

    /**
     * A callback is handed to the adapter only when its flag is true. A false flag removes that
     * chip instead.
     */
    fun setFastFilterModel(fastFilterModel: FastFilterModel?, fastSortPetTransportation: (checked: Boolean) -> Unit, fastSortMeals: (checked: Boolean) -> Unit, fastSortBaggage: (checked: Boolean) -> Unit, fastSortGrantedRefund: (checked: Boolean) -> Unit, fastSortSpeed: (checked: Boolean) -> Unit, fastSortWithAnimals: (checked: Boolean) -> Unit, fastSortKidsZone: (checked: Boolean) -> Unit, fastSortWithFeed: (checked: Boolean) -> Unit, fastSortFirm: (checked: Boolean) -> Unit) {
        if (fastFilterModel != null) {
            // This returns before show(), so a model equal to the stored one leaves the chips and
            // visibility unchanged. Since null does not clear model, an equal model passed after a
            // null keeps the view hidden.
            if (model?.equals(fastFilterModel) == true) return
            model = fastFilterModel
            // show() notifies the adapter and makes the view visible before the add and remove
            // calls below run.
            show()
            if (fastFilterModel.petTransportation) addPetTransportationFilter(fastSortPetTransportation)
            else removePetTransportationFilter()
            if (fastFilterModel.meals) addMealsFilter(fastSortMeals)
            else removeMealsFilter()
            if (fastFilterModel.baggage) addBaggageFilter(fastSortBaggage)
            else removeBaggageFilter()
            if (fastFilterModel.grantedRefund) addGrantedRefundFilter(fastSortGrantedRefund)
            else removeGrantedRefundFilter()
            if (fastFilterModel.speed) addSpeedFilter(fastSortSpeed)
            else removeSpeedFilter()
            if (fastFilterModel.withAnimals) addWithAnimalsFilter(fastSortWithAnimals)
            else removeWithAnimalsFilter()
            if (fastFilterModel.kidsZone) addKidsZoneFilter(fastSortKidsZone)
            else removeKidsZoneFilter()
            if (fastFilterModel.withFeed) addWithFeedFilter(fastSortWithFeed)
            else removeWithFeedFilter()
            if (fastFilterModel.firm) addFirmFilter(fastSortFirm)
            else removeFirmFilter()
        } else hide()
    }

    fun setRecyclerScrollListener(listener: (scrolling: Boolean) -> Unit) {
        scrollListener = listener
    }

    /**
     * The layout manager goes to the adapter together with the type, and a null type is passed on
     * unchanged.
     */
    fun setSelectedFilterType(selectedFastFilterType: FastFilterType?) {
        filterAdapter.setSelected(selectedFastFilterType, filtersLayoutManager)
    }

    fun setTranslateListener(listener: (height: Int) -> Unit) {
        translateCallback = listener
    }

    fun show() {
        // Every call rebinds the whole list, not only the changed chips.
        filterAdapter.notifyDataSetChanged()
        visibility = View.VISIBLE
    }


}
