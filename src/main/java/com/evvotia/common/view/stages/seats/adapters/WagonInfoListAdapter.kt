/*
 * Shows a row of wagons with each wagon's number, free seats, price and owner, and highlights one
 * selected wagon. setItems wraps each WagonModel in a WagonInfoViewModel that carries a selected
 * flag. onBindViewHolder hands that model to the holder, which fills the texts and then recolours
 * the row through setColors. Taps on the wagon or info areas go to the constructor lambdas.
 * setSelected moves the highlight, using prevPosition to remember the last selected index, and
 * getSelectedViewHolderWidth binds and measures a detached row to find its width.
 */
package com.evvotia.common.view.stages.seats.adapters

import androidx.core.content.res.ResourcesCompat

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.WagonListItemSeatScreenBinding
import com.evvotia.common.domain.models.WagonPassagesDetailsModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull

class WagonInfoListAdapter(
    val resources: Resources,
    val wagonClickListener: (wagon: WagonModel, position: Int) -> Unit,
    val infoClickListener: (wagon: WagonModel) -> Unit
) :
    BaseRecyclerAdapter<WagonInfoListAdapter.WagonInfoViewModel, WagonInfoListAdapter.WagonInfoViewHolder>() {

    /**
     * Measures a detached view as if it were a child of parent: the width is held exactly to the
     * parent's width and the height is left unspecified, with the parent's padding taken off by
     * getChildMeasureSpec. The view is then laid out at the origin and its measured width is
     * returned. A view whose measured width is above zero is not measured again.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View): Int {
        if (view.measuredWidth <= 0) { //Check if already measured
            val widthMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
            val heightMeasureSpec =
                View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
            val childWidth = ViewGroup.getChildMeasureSpec(
                widthMeasureSpec,
                parent.paddingLeft + parent.paddingRight,
                view.layoutParams.width
            )
            val childHeight = ViewGroup.getChildMeasureSpec(
                heightMeasureSpec,
                parent.paddingTop + parent.paddingBottom,
                view.layoutParams.height
            )
            view.measure(childWidth, childHeight)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        return view.measuredWidth
    }

    /**
     * selected is a var so that setSelected can flip it in place before the row is rebound.
     */
    data class WagonInfoViewModel(val wagon: WagonModel, var selected: Boolean)

    inner class WagonInfoViewHolder(val binding: WagonListItemSeatScreenBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The click lambda captures position as it was when the row was bound, and that value is
         * what wagonClickListener receives.
         */
        fun bind(vm: WagonInfoViewModel, position: Int) {
            binding.tvWagonNumber.text = String.format(
                resources.getString(R.string.car_number_str),
                vm.wagon.number
            )
            binding.tvWagonSeats.text = getSeatsNumString(vm.wagon.passagesDetails)
            binding.tvPrice.text = MvpStringFormatter.priceD(vm.wagon.priceWithFee)
            binding.tvOwner.text = vm.wagon.owner
            setColors(vm.selected, binding)
            binding.llInfoTap.setOnClickListener {
                infoClickListener(vm.wagon)
            }
            binding.llWagonTap.setOnClickListener {
                wagonClickListener(vm.wagon, position)
            }
        }
    }

    /**
     * Example: upper side 2 and upper not-side 3 give 5, lower side 0 and lower not-side 1 give 1,
     * so the text is "5 <upper>, 1 <lower>". When both sums are 0, which includes null details, it
     * shows the seats label followed by freeTotal as text, passed through defaultValueIfNull.
     */
    private fun getSeatsNumString(passageDetails: WagonPassagesDetailsModel?): String {
        val upperFree = (passageDetails?.freeUpperSide ?: 0) + (passageDetails?.freeUpperNotSide ?: 0)
        val lowerFree = (passageDetails?.freeLowerSide ?: 0) + (passageDetails?.freeLowerNotSide ?: 0)
        return if (upperFree == 0 && lowerFree == 0) {
            "${resources.getString(R.string.seats_s)} ${passageDetails?.freeTotal.toString().defaultValueIfNull()}"
        } else {
            upperFree.toString() + " " + resources.getString(R.string.upper_seats_str) + ", " + lowerFree.toString() + " " + resources.getString(R.string.lower_seats_str)
        }
    }

    /**
     * Selected rows use the main_color_w variants so their text stands out on the red background
     * set in setColors. These colours come from the application's resources, not from the
     * constructor's.
     */
    private fun getTextColorNoOpacity(selected: Boolean): Int {
        return MTicketingApplication.INSTANCE.resources.getColor(if (selected) R.color.main_color_w else R.color.main_color_b)
    }

    private fun getTextColorWithOpacity(selected: Boolean): Int {
        return MTicketingApplication.INSTANCE.resources.getColor(if (selected) R.color.main_color_w_trans_CC else R.color.main_color_99b)
    }

    private fun getTextInfoColor(selected: Boolean): Int {
        return MTicketingApplication.INSTANCE.resources.getColor(if (selected) R.color.main_color_w else R.color.link_color_active)
    }

    /**
     * Swaps the row background between the red and the grey drawable, then gives each text view
     * its full-strength, faded or info colour for the current state.
     */
    private fun setColors(selected: Boolean, binding: WagonListItemSeatScreenBinding) {
        binding.rlWagon.background = ResourcesCompat.getDrawable(
            resources,
            if (selected) R.drawable.rounded_corners_5_red else R.drawable.rounded_corners_5_grey_with_fill_and_stroke,
            null
        )
        binding.tvWagonNumber.setTextColor(getTextColorNoOpacity(selected))
        binding.tvOwner.setTextColor(getTextColorWithOpacity(selected))
        binding.tvDot.setTextColor(getTextColorWithOpacity(selected))
        binding.tvPrefix.setTextColor(getTextColorNoOpacity(selected))
        binding.tvPrice.setTextColor(getTextColorNoOpacity(selected))
        binding.rvRubleSigh.setTextColor(getTextColorNoOpacity(selected))
        binding.tvWagonSeats.setTextColor(getTextColorWithOpacity(selected))
        binding.tvWagonInfo.setTextColor(getTextInfoColor(selected))
    }

    /**
     * A fresh, unattached holder is created and bound for pos, so its texts and colours match what
     * the list would show. Because the new view has not been measured yet, fixLayoutSize always
     * measures it.
     */
    fun getSelectedViewHolderWidth(parent: RecyclerView, pos: Int): Int {
        val holder = createViewHolder(parent, getItemViewType(pos))
        onBindViewHolder(holder, pos)
        return fixLayoutSize(parent, holder.itemView)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return 0
    }

    override fun onGetViewHolderInstance(view: View, viewType: Int) = null

    /**
     * When loadedFromPreviousPage is true, the first item is selected. Otherwise every item whose
     * number equals wagonSelected's number is selected. prevPosition becomes the index of the
     * first selected item, or -1 when none matches, and an empty list leaves prevPosition as it
     * was.
     */
    fun setItems(
        items: List<WagonModel>,
        loadedFromPreviousPage: Boolean,
        wagonSelected: WagonModel?
    ) {
        removeAll()
        val list = mutableListOf<WagonInfoViewModel>()
        if (items.isNotEmpty()) {
            val selectedIndex: Int
            items.forEachIndexed { index, model ->
                list.add(
                    WagonInfoViewModel(
                        model,
                        (loadedFromPreviousPage && index == 0 || !loadedFromPreviousPage && wagonSelected?.number == model.number)
                    )
                )
            }
            selectedIndex = list.indexOfFirst {
                it.selected
            }
            prevPosition = selectedIndex
        }
        this.items.addAll(list)
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * Index of the currently highlighted row, where -1 means none; setSelected clears the
     * highlight at this index.
     */
    var prevPosition = 0
    /**
     * Example: with prevPosition 2, setSelected(5) marks item 5, clears item 2, rebinds both and
     * stores 5. With prevPosition -1, only item 5 is marked.
     */
    fun setSelected(position: Int) {
        items[position].selected = true
        notifyItemChanged(position)
        if (position != prevPosition) {
            // No item was selected before
            if (prevPosition >= 0) {
                items[prevPosition].selected = false
                notifyItemChanged(prevPosition)
            }
            prevPosition = position
        }
    }

    override fun onBindViewHolder(holder: WagonInfoViewHolder, position: Int) {
        val vm = items[position]
        vm?.let {
            holder.bind(it, position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagonInfoViewHolder {
        val binding = WagonListItemSeatScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The new row copies the parent's enabled state when it is created.
        binding.root.isEnabled = parent.isEnabled
        return WagonInfoViewHolder(binding)
    }

    /**
     * Item ids are simply the row positions.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
