/*
 * Shows a horizontal RecyclerView of quick filters inflated from FiltersViewBinding, and adds,
 * removes and selects filters in a FiltersAdapter on the caller's behalf. Construction runs
 * load(), which inflates the layout and wires the list with its layout manager, adapter, spacing
 * decoration and scroll listener. Callers then pass a FastFilterModel to setFastFilterModel, whose
 * boolean flags decide which filters are added, each with its own click callback. A null model
 * hides the whole view. Scroll state and laid-out height go out through callbacks set by
 * setRecyclerScrollListener and setTranslateListener.
 */
package com.evvotia.common.view.views.train_wagon_filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.databinding.FiltersViewBinding
import com.evvotia.common.domain.models.FastFilterModel
import com.evvotia.common.domain.models.FastFilterType
import com.evvotia.common.view.views.FastFiltersSpaceItemDecoration

@Suppress("KDocMissingDocumentation")
open class FiltersView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Stays null until load() inflates the layout; initFiltersList() dereferences it with !!, so
     * it must run after the inflate.
     */
    private var binding: FiltersViewBinding? = null
    /**
     * Must be set through setRecyclerScrollListener before the list first changes scroll state,
     * because the listener below invokes it without a check and reading an unset lateinit throws.
     */
    private lateinit var scrollListener: ((Boolean) -> Unit)
    private var attrCopy: AttributeSet? = null
    private val filtersLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private val filterAdapter = FiltersAdapter(resources)
    var model: FastFilterModel? = null
    /**
     * Defaults to a no-op so onLayout can call it before any listener is set.
     */
    private var translateCallback: ((Int) -> Unit) = { }

    /**
     * Reduces scroll state to one flag: dragging and settling both report true, and idle reports
     * false.
     */
    private var recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> scrollListener.invoke(true)
                RecyclerView.SCROLL_STATE_IDLE -> scrollListener.invoke(false)
                RecyclerView.SCROLL_STATE_SETTLING -> scrollListener.invoke(true)
            }
        }
    }

    /**
     * load() runs here, after the property initializers above, so the layout manager, adapter and
     * scroll listener it wires up already exist; because load() is open, an override runs before a
     * subclass's own properties are initialized.
     */
    init {
        attrCopy = attributeSet
        load()
    }

    /**
     * Attaches the layout manager, adapter, an item decoration and the scroll listener to the
     * inflated list; a second call would add another decoration and another scroll listener.
     */
    fun initFiltersList() {
        binding!!.rvFilters.let {
            it.layoutManager = filtersLayoutManager
            it.adapter = filterAdapter
            it.addItemDecoration(FastFiltersSpaceItemDecoration(8))
            it.addOnScrollListener(recyclerScrollListener)
        }
    }

    fun setRecyclerScrollListener(listener: ((Boolean) -> Unit)) {
        this.scrollListener = listener
    }

    /**
     * Inflates with attachToParent true, so the binding's root becomes a child of this
     * LinearLayout.
     */
    open fun load() {
        binding = FiltersViewBinding.inflate(LayoutInflater.from(context), this, true)
        attrCopy?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.SegmentInfoView, 0, 0)
            typedArray.recycle()
        }

        initFiltersList()
    }

    /**
     * Reports the laid-out height, b minus t, on every layout pass; for t = 0 and b = 120 the
     * callback gets 120.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        translateCallback.invoke(b - t)
    }

    /**
     * This and each add/remove method below only forward to filterAdapter, passing the click
     * callback unchanged.
     */
    fun addBaggageFilter(baggageClickListener: ((Boolean) -> Unit)) {
        filterAdapter.addBaggageFilter(baggageClickListener)
    }

    fun removeBaggageFilter() {
        filterAdapter.removeBaggageFilter()
    }

    fun addLastochkaFilter(lastochkaClickListener: ((Boolean) -> Unit)) {
        filterAdapter.addLastochkaFilter(lastochkaClickListener)
    }

    fun removeLastochkaFilter() {
        filterAdapter.removeLastochkaFilter()
    }

    fun addFirmFilter(firmClickListener: ((Boolean) -> Unit)) {
        filterAdapter.addFirmFilter(firmClickListener)
    }

    fun removeFirmFilter() {
        filterAdapter.removeFirmFilter()
    }

    fun addMealsFilter(mealsClickListener: ((Boolean) -> Unit)) {
        filterAdapter.addMealsFilter(mealsClickListener)
    }

    fun removeMealsFilter() {
        filterAdapter.removeMealsFilter()
    }

    fun addWithFeedFilter(withFeedClickListener: ((Boolean) -> Unit)) {
        filterAdapter.addWithFeedFilter(withFeedClickListener)
    }

    fun removeWithFeedFilter() {
        filterAdapter.removeWithFeedFilter()
    }

    fun addSpeedFilter(speedClickListener: ((Boolean) -> Unit)) {
        filterAdapter.addSpeedFilter(speedClickListener)
    }

    fun removeSpeedFilter() {
        filterAdapter.removeSpeedFilter()
    }

    fun addKidsZoneFilter(kidsZoneClickListener: ((Boolean) -> Unit)) {
        filterAdapter.addKidsZoneFilter(kidsZoneClickListener)
    }

    fun removeKidsZoneFilter() {
        filterAdapter.removeKidsZoneFilter()
    }

    fun addPetTransportationFilter(petTransportationClickListener: ((Boolean) -> Unit)) {
        filterAdapter.addPetTransportationFilter(petTransportationClickListener)
    }

    fun removePetTransportationFilter() {
        filterAdapter.removePetTransportationFilter()
    }

    fun addWithAnimalsFilter(withAnimalsClickListener: ((Boolean) -> Unit)) {
        filterAdapter.addWithAnimalsFilter(withAnimalsClickListener)
    }

    fun removeWithAnimalsFilter() {
        filterAdapter.removeWithAnimalsFilter()
    }

    fun addGrantedRefundFilter(grantedRefundClickListener: ((Boolean) -> Unit)) {
        filterAdapter.addGrantedRefundFilter(grantedRefundClickListener)
    }

    fun removeGrantedRefundFilter() {
        filterAdapter.removeGrantedRefundFilter()
    }

    fun addSapsanFilter(sapsanClickListener: ((Boolean) -> Unit)) {
        filterAdapter.addSapsanFilter(sapsanClickListener)
    }

    fun removeSapsanFilter() {
        filterAdapter.removeSapsanFilter()
    }

    fun hide() {
        visibility = View.GONE
    }

    /**
     * Has the adapter rebind all items, then makes the view visible again.
     */
    fun show() {
        filterAdapter.notifyDataSetChanged()
        visibility = View.VISIBLE
    }

    fun setTranslateListener(listener: ((Int) -> Unit)) {
        this.translateCallback = listener
    }

    /**
     * Re-applies the filters only when the model is unequal to the last one; each of the eleven
     * flags chooses add or remove for one filter type, paired with its matching callback.
     */
    @Suppress("LongParameterList")
    fun setFastFilterModel(
        fastFilterModel: FastFilterModel?,
        fastSortSapsan: (Boolean) -> Unit,
        fastSortLastochka: (Boolean) -> Unit,
        fastSortPetTransportation: (Boolean) -> Unit,
        fastSortMeals: (Boolean) -> Unit,
        fastSortBaggage: (Boolean) -> Unit,
        fastSortGrantedRefund: (Boolean) -> Unit,
        fastSortSpeed: (Boolean) -> Unit,
        fastSortWithAnimals: (Boolean) -> Unit,
        fastSortKidsZone: (Boolean) -> Unit,
        fastSortWithFeed: (Boolean) -> Unit,
        fastSortFirm: (Boolean) -> Unit
    ) {
        // A null model hides the view but leaves model as it was, so passing that same earlier
        // model next compares equal and the view stays hidden.
        if (fastFilterModel == null) {
            hide()
            return
        }

        // show() runs before the add and remove calls, so its notifyDataSetChanged comes before
        // the adapter changes made below.
        if (model == null || model != fastFilterModel) {
            model = fastFilterModel
            show()
            if (fastFilterModel.sapsan) addSapsanFilter(fastSortSapsan)
            else removeSapsanFilter()
            if (fastFilterModel.lastochka) addLastochkaFilter(fastSortLastochka)
            else removeLastochkaFilter()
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
        }
    }

    /**
     * Forwards the type, which may be null, to the adapter together with the list's layout
     * manager.
     */
    fun setSelectedFilterType(selectedFastFilterType: FastFilterType?) {
        filterAdapter.setSelected(selectedFastFilterType, filtersLayoutManager)
    }
}
