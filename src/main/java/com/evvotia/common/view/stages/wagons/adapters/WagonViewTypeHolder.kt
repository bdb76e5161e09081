/*
 * A RecyclerView view holder for one group row. The row has a wagon-type title, a collapsible
 * service-class block (title, description and arrow) and a nested horizontal list of wagons. The
 * init block sets up that nested list once: decorations, snapping, a horizontal layout manager and
 * a WagonsListAdapter. The outer adapter then calls the show, hide, expand and collapse methods
 * while binding, and fills wagonsAdapter. serviceClick changes only the model flag; the row
 * changes on screen only when the outer adapter binds it again.
 */
package com.evvotia.common.view.stages.wagons.adapters

import androidx.core.content.ContextCompat
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.WagonsListGroupItemBinding
import com.evvotia.common.view.views.DotsIndicatorDecoration
import com.evvotia.common.view.views.HorizontalSnapHelper
import com.evvotia.common.view.views.WagonListItemDecoration

class WagonViewTypeHolder(
        val binding: WagonsListGroupItemBinding,
        wagonClickListener: WagonsTypesListAdapter.WagonItemClickListener?,
        wagonSpecialSaleClickListener: (() -> Unit)?)

    : RecyclerView.ViewHolder(binding.root) {

    val app = MTicketingApplication.INSTANCE
    private val snapHelper = HorizontalSnapHelper(false)
    var wagonsAdapter: WagonsListAdapter? = null

    init {
        itemView.run {
            val resources = this.resources
            val ctx = this.context
            binding!!.rvWagons.setHasFixedSize(true)

            // Dots indicator drawn over the horizontal wagons list
            val indicatorWidth: Int = resources?.getDimensionPixelSize(R.dimen.radius) ?: 0
            // The indicator height is four times the dot radius, so a 3px radius gives 12px.
            val indicatorHeight: Int = 4 * indicatorWidth
            val indicatorMargin: Int = resources?.getDimensionPixelSize(R.dimen.dots_height) ?: 0

            // The first color is the dot color and the second is the main accent color, passed in
            // the order DotsIndicatorDecoration takes them.
            val indicatorItemDecoration = DotsIndicatorDecoration(indicatorWidth, indicatorHeight, indicatorMargin, 0, ContextCompat.getColor(ctx, R.color.dot_color), ContextCompat.getColor(ctx, R.color.main_color_b))
            binding.rvWagons.addItemDecoration(indicatorItemDecoration)
            binding.rvWagons.addItemDecoration(WagonListItemDecoration())
            // Snapping stops a horizontal scroll on a single wagon card rather than between cards.
            snapHelper.attachToRecyclerView(binding.rvWagons)

            binding.rvWagons
                    .layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)

            // If the inflated list already has an adapter, that adapter is reused through a cast
            // instead of being replaced, so wagonsAdapter always points at the adapter the list
            // actually uses.
            if (binding.rvWagons.adapter == null) {
                wagonsAdapter = WagonsListAdapter(resources, wagonClickListener, wagonSpecialSaleClickListener)
                binding.rvWagons.adapter = wagonsAdapter
            } else {
                wagonsAdapter = binding.rvWagons.adapter as WagonsListAdapter
            }
        }
    }

    fun hideServiceClass() {
        binding.koTitle.visibility = View.GONE;
        binding.koDescription.visibility = View.GONE;
        binding.ivArrow.visibility = View.GONE;
        binding.llKo.visibility = View.GONE
    }

    fun showServiceClass() {
        binding.koTitle.visibility = View.VISIBLE;
        // The description stays hidden here even when the block is shown; only koExpand reveals
        // it, so the expand state is applied separately after this call.
        binding.koDescription.visibility = View.GONE;
        binding.ivArrow.visibility = View.VISIBLE;
        binding.llKo.visibility = View.VISIBLE
    }

    fun setWagonTypeTitle(type: String) {
        if (type.isEmpty()) {
            // An empty type clears the text and also removes the title from layout, so the row
            // leaves no blank title gap.
            binding!!.wagonTypeTitle.text = ""
            binding.wagonTypeTitle.visibility = View.GONE
        } else {
            binding!!.wagonTypeTitle.text = type
            binding.wagonTypeTitle.visibility = View.VISIBLE
        }
    }

    fun koExpand() {
        binding.koDescription.visibility = View.VISIBLE
        binding.ivArrow.setImageResource(R.drawable.ic_arrow_up_grey)
    }


    fun koCollapce() {
        binding.koDescription.visibility = View.GONE;
        binding.ivArrow.setImageResource(R.drawable.ic_arrow_down_grey)
    }


    fun serviceClick(tkoIt: WagonsTypesListAdapter.TypeModel) {
        // The flag is set to the opposite of what is visible now: a visible description gives
        // false, which collapses the row on the next bind. Only the model changes, so the caller
        // must rebind the row afterwards.
        tkoIt.koExpanded = binding.koDescription.visibility != View.VISIBLE
    }

}
