/*
 * Shows a horizontal, scrollable strip of wagon-type filter chips and forwards every add, remove
 * and selection call to one adapter it owns. setWagonTypesFilterModel is the main entry point: it
 * turns the model's boolean flags into add/remove calls and hides the view when the model is null.
 * The view also passes outward the scroll state of the list and its own laid-out height, through
 * callbacks the host sets. Construction inflates the layout and wires the RecyclerView once.
 */
package com.evvotia.common.view.views.train_wagon_filters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.R
import com.evvotia.common.domain.models.WagonTypesFilterModel
import com.evvotia.common.domain.models.WagonTypesFilterType
import com.evvotia.common.view.views.FastFiltersSpaceItemDecoration

open class WagonTypesFiltersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kept as a property because load() runs outside the constructor and has no other access to
     * attrs.
     */
    private var attrCopy: AttributeSet? = attrs
    private var rvFilters: RecyclerView? = null
    private var translateCallback: ((h: Int) -> Unit) = {}
    private var scrollListener: ((isScrolling: Boolean) -> Unit) = {}
    /**
     * The layout manager and adapter are declared above the init block, so they already exist when
     * load() wires them during construction. Moving them below init would leave them unset at that
     * point.
     */
    private val filtersLayoutManager =
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private val filterAdapter =
        WagonTypesFiltersAdapter(resources)
    private var model: WagonTypesFilterModel? = null

    /**
     * Reports true while the list is being dragged or is settling and false once it is idle, which
     * gives one boolean per state change.
     */
    private val recyclerScrollListener = object :
        RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> {
                    scrollListener.invoke(true)
                }
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    scrollListener.invoke(true)
                }
                RecyclerView.SCROLL_STATE_IDLE -> {
                    scrollListener.invoke(false)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    }

    /**
     * Runs the open load() during construction. A subclass override of load or getLayoutId
     * therefore executes before that subclass's own properties are initialized.
     */
    init {
        load()
    }

    fun addAllFilter(listener: (isSelected: Boolean) -> Unit) {
        filterAdapter.addAllFilter(listener)
    }

    fun addCoachFilter(listener: (isSelected: Boolean) -> Unit) {
        filterAdapter.addCoachFilter(listener)
    }

    fun addCoupeFilter(listener: (isSelected: Boolean) -> Unit) {
        filterAdapter.addCoupeFilter(listener)
    }

    fun addLuxFilter(listener: (isSelected: Boolean) -> Unit) {
        filterAdapter.addLuxFilter(listener)
    }

    fun addReservedFilter(listener: (isSelected: Boolean) -> Unit) {
        filterAdapter.addReservedFilter(listener)
    }

    fun addSedentaryFilter(listener: (isSelected: Boolean) -> Unit) {
        filterAdapter.addSedentaryFilter(listener)
    }

    fun addSoftFilter(listener: (isSelected: Boolean) -> Unit) {
        filterAdapter.addSoftFilter(listener)
    }

    /**
     * Subclasses can swap the layout, but it must still provide R.id.rvFilters.
     */
    open fun getLayoutId(): Int {
        return R.layout.filters_view
    }

    fun getModel(): WagonTypesFilterModel? {
        return model
    }

    fun hide() {
        visibility = GONE
    }

    /**
     * Each call adds another item decoration and scroll listener, so a second call stacks
     * duplicates on the same RecyclerView.
     */
    fun initFiltersList() {
        // The inflated layout must contain R.id.rvFilters, otherwise these !! calls
        // throw.
        rvFilters!!.layoutManager = filtersLayoutManager
        rvFilters!!.adapter = filterAdapter
        rvFilters!!.addItemDecoration(
            FastFiltersSpaceItemDecoration(
                8
            )
        )
        rvFilters!!.addOnScrollListener(recyclerScrollListener)
    }

    open fun load() {
        val view = LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        attrCopy?.let {
            // The styled attributes are obtained and released without being read
            val array = context.obtainStyledAttributes(it, R.styleable.SegmentInfoView, 0, 0)
            array.recycle()
        }
        rvFilters = view.findViewById(R.id.rvFilters)
        initFiltersList()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Passes the height from this layout pass, for example t=100 and b=148 give 48, on every
        // layout, whether or not the size changed.
        translateCallback.invoke(b - t)
    }

    fun removeAllFilter() {
        filterAdapter.removeAllFilter()
    }

    fun removeCoachFilter() {
        filterAdapter.removeCoachFilter()
    }

    fun removeCoupeFilter() {
        filterAdapter.removeCoupeFilter()
    }

    fun removeLuxFilter() {
        filterAdapter.removeLuxFilter()
    }

    fun removeReservedFilter() {
        filterAdapter.removeReservedFilter()
    }

    fun removeSedentaryFilter() {
        filterAdapter.removeSedentaryFilter()
    }

    fun removeSoftFilter() {
        filterAdapter.removeSoftFilter()
    }

    /**
     * Only stores the model and leaves the chips untouched. A later setWagonTypesFilterModel with
     * an equal model then returns early and adds nothing.
     */
    fun setModel(model: WagonTypesFilterModel?) {
        this.model = model
    }

    fun setRecyclerScrollListener(listener: (isScrolling: Boolean) -> Unit) {
        this.scrollListener = listener
    }

    fun setSelectedFilterType(selectedWagonTypeFilterType: WagonTypesFilterType?) {
        filterAdapter.setSelected(selectedWagonTypeFilterType, filtersLayoutManager)
    }

    fun setTranslateListener(listener: (h: Int) -> Unit) {
        this.translateCallback = listener
    }

    fun setWagonTypesFilterModel(
        wagonTypesFilterModel: WagonTypesFilterModel?,
        filterAll: (isSelected: Boolean) -> Unit,
        filterCoupe: (isSelected: Boolean) -> Unit,
        filterReserved: (isSelected: Boolean) -> Unit,
        filterSedentary: (isSelected: Boolean) -> Unit,
        filterSoft: (isSelected: Boolean) -> Unit,
        filterLux: (isSelected: Boolean) -> Unit,
        filterCoach: (isSelected: Boolean) -> Unit
    ) {
        wagonTypesFilterModel?.let {
            // An equal model returns before any list changes. The view stays in its current
            // visibility, and the listeners passed in this call are not used.
            if (model?.equals(wagonTypesFilterModel) == true) return

            this.model = wagonTypesFilterModel
            wagonTypesFilterModel
                .apply {
                    // show() refreshes the adapter before the adds below. The adds do not refresh
                    // by themselves, while each remove refreshes when it finds its type.
                    show()

                    // ALL is always added and is never removed on this path. Since adds skip
                    // existing types, its first listener stays in use.
                    addAllFilter(filterAll)

                    if (coupe) {
                        addCoupeFilter(filterCoupe)
                    } else {
                        removeCoupeFilter()
                    }

                    if (reserved) {
                        addReservedFilter(filterReserved)
                    } else {
                        removeReservedFilter()
                    }

                    if (sedentary) {
                        addSedentaryFilter(filterSedentary)
                    } else {
                        removeSedentaryFilter()
                    }

                    if (soft) {
                        addSoftFilter(filterSoft)
                    } else {
                        removeSoftFilter()
                    }

                    if (lux) {
                        addLuxFilter(filterLux)
                    } else {
                        removeLuxFilter()
                    }

                    if (coach) {
                        addCoachFilter(filterCoach)
                    } else {
                        removeCoachFilter()
                    }
                }

        } ?: run {
            hide()
        }
    }

    fun show() {
        filterAdapter.notifyDataSetChanged()
        visibility = VISIBLE
    }
}
