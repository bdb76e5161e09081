/*
 * Compound horizontal strip that hosts the wagon-type filter chips and forwards its configuration
 * to WagonTypesFiltersAdapter. Construction inflates the layout and wires the RecyclerView with
 * the shared layout manager, adapter, spacing decoration and scroll listener. A caller then
 * usually pushes a WagonTypesFilterModel with one listener per type, which shows or hides the
 * strip and adds or removes chips to match the model's flags. Selection can also be set from
 * outside, and two optional callbacks report scrolling activity and the strip's laid-out height.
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
import com.evvotia.mticketing.domain.models.WagonTypesFilterModel
import com.evvotia.mticketing.domain.models.WagonTypesFilterType
import com.evvotia.mticketing.view.views.FastFiltersSpaceItemDecoration

open class WagonTypesFiltersView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    var model: WagonTypesFilterModel? = null
    private var translateCallback: (value: Int) -> Unit = { }
    private var scrollListener: (Boolean) -> Unit = { }
    /**
     * Shared by the RecyclerView and setSelectedFilterType, so scrolling to a selected chip uses
     * the same manager that lays the chips out.
     */
    private val filtersLayoutManager: LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private val filterAdapter: WagonTypesFiltersAdapter = WagonTypesFiltersAdapter(resources)
    /**
     * Maps RecyclerView states to a boolean: IDLE reports false, while DRAGGING and SETTLING
     * report true, so the callback sees true for as long as the list is moving.
     */
    private var recyclerScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    scrollListener(false)
                }
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    scrollListener(true)
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    scrollListener(true)
                }
            }
        }
    }

    private var attrCopy: AttributeSet? = null

    /**
     * Runs load() during construction, so the layout is inflated and the list is wired before any
     * add or set call.
     */
    init {
        attrCopy = attrs
        load()
    }

    fun addAllFilter(listener: (Boolean) -> Unit) = filterAdapter.addAllFilter(listener)

    fun addCoachFilter(listener: (Boolean) -> Unit) = filterAdapter.addCoachFilter(listener)

    fun addCoupeFilter(listener: (Boolean) -> Unit) = filterAdapter.addCoupeFilter(listener)

    fun addLuxFilter(listener: (Boolean) -> Unit) = filterAdapter.addLuxFilter(listener)

    fun addReservedFilter(listener: (Boolean) -> Unit) = filterAdapter.addReservedFilter(listener)

    fun addSedentaryFilter(listener: (Boolean) -> Unit) = filterAdapter.addSedentaryFilter(listener)

    fun addSoftFilter(listener: (Boolean) -> Unit) = filterAdapter.addSoftFilter(listener)

    /**
     * Subclasses may return another layout, but it must still contain a RecyclerView with id
     * rvFilters, because initFiltersList dereferences that lookup directly.
     */
    open fun getLayoutId(): Int {
        return R.layout.filters_view
    }

    fun hide() {
        visibility = View.GONE
    }

    fun initFiltersList() {
        findViewById<RecyclerView>(R.id.rvFilters).layoutManager = filtersLayoutManager
        findViewById<RecyclerView>(R.id.rvFilters).adapter = filterAdapter
        findViewById<RecyclerView>(R.id.rvFilters).addItemDecoration(FastFiltersSpaceItemDecoration(8))
        findViewById<RecyclerView>(R.id.rvFilters).addOnScrollListener(recyclerScrollListener)
    }

    open fun load() {
        // Attaches the inflated layout straight into this LinearLayout.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        attrCopy?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.SegmentInfoView, 0, 0)
            array.recycle()
        }
        initFiltersList()
    }

    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Reports the new height after each layout pass; for example, t=0 and b=120 gives 120.
        translateCallback.invoke(b - t)
    }

    fun removeAllFilter() = filterAdapter.removeAllFilter()

    fun removeCoachFilter() = filterAdapter.removeCoachFilter()

    fun removeCoupeFilter() = filterAdapter.removeCoupeFilter()

    fun removeLuxFilter() = filterAdapter.removeLuxFilter()

    fun removeReservedFilter() = filterAdapter.removeReservedFilter()

    fun removeSedentaryFilter() = filterAdapter.removeSedentaryFilter()

    fun removeSoftFilter() = filterAdapter.removeSoftFilter()

    fun setRecyclerScrollListener(listener: (Boolean) -> Unit) {
        scrollListener = listener
    }

    fun setSelectedFilterType(selectedWagonTypeFilterType: WagonTypesFilterType?) {
        // Passes the view's own layout manager so the adapter can scroll the chosen chip into
        // view.
        filterAdapter.setSelected(selectedWagonTypeFilterType, filtersLayoutManager)
    }

    fun setTranslateListener(listener: (Int) -> Unit) {
        translateCallback = listener
    }

    fun setWagonTypesFilterModel(
        wagonTypesFilterModel: WagonTypesFilterModel?,
        filterAll: (Boolean) -> Unit,
        filterCoupe: (Boolean) -> Unit,
        filterReserved: (Boolean) -> Unit,
        filterSedentary: (Boolean) -> Unit,
        filterSoft: (Boolean) -> Unit,
        filterLux: (Boolean) -> Unit,
        filterCoach: (Boolean) -> Unit
    ) {
        // A null model hides the strip but keeps the stored model and the current chips.
        if (wagonTypesFilterModel == null) {
            hide()
        } else {
            // An equal model returns early, so listeners passed on that call are not installed.
            // Even with a new model, chips already present keep their earlier listeners, because
            // the add methods skip types that exist.
            if (this.model != null && this.model!!.equals(wagonTypesFilterModel)) return
            this.model = wagonTypesFilterModel
            show()
            // All is added for every shown model, before the type chips.
            addAllFilter(filterAll)
            if (wagonTypesFilterModel.coupe) addCoupeFilter(filterCoupe) else removeCoupeFilter()
            if (wagonTypesFilterModel.reserved) addReservedFilter(filterReserved) else removeReservedFilter()
            if (wagonTypesFilterModel.sedentary) addSedentaryFilter(filterSedentary) else removeSedentaryFilter()
            if (wagonTypesFilterModel.soft) addSoftFilter(filterSoft) else removeSoftFilter()
            if (wagonTypesFilterModel.lux) addLuxFilter(filterLux) else removeLuxFilter()
            if (wagonTypesFilterModel.coach) addCoachFilter(filterCoach) else removeCoachFilter()
        }
    }

    fun show() {
        // Redraws the list before making the strip visible.
        filterAdapter.notifyDataSetChanged()
        visibility = View.VISIBLE
    }
}
