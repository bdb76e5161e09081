/*
 * Lists wagon types, one row per WagonModel held by BaseRecyclerAdapter, showing each type's
 * display name, seat count and lowest price. Every row uses the same WagonsTransferListItemBinding
 * layout, so there is a single holder class and no view-type switching.
 */
package com.evvotia.common.view.stages.transfer.adapters

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.WagonsTransferListItemBinding
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.mvp.MvpStringFormatter

/**
 * context is used only to resolve the color for rows with no price; strings come from the
 * application resources.
 */
class WagonTypeListAdapter(private val context: Context) : BaseRecyclerAdapter<WagonModel, WagonTypeListAdapter.WagonTypeViewHolder>() {

    /**
     * Rows are inflated through WagonsTransferListItemBinding in onCreateViewHolder, so no layout
     * id is given here.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return 0
    }

    private val resources: Resources = MTicketingApplication.getInstance().resources

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagonTypeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = WagonsTransferListItemBinding.inflate(inflater, parent, false)
        return WagonTypeViewHolder(binding)
    }

    override fun onGetViewHolderInstance(view: View?, viewType: Int): WagonTypeViewHolder? {
        return null
    }

    override fun onBindViewHolder(holder: WagonTypeViewHolder, position: Int) {
        with(holder) {
            val wagonType = getItem(position)
            binding.wagonType.text = wagonType.displayType
            // The seat line is the transfer_places_text string, a space, then the seats value.
            binding.seatsCount.text = resources.getString(R.string.transfer_places_text) + " " + wagonType.seats
            // A minPrice of 0.0 or below counts as no price: the row shows a dash in main_color_g
            // and hides lowPricePrefix. A positive price such as 1500.0 is formatted by priceD
            // with 0 as its second argument, preceded by a space and followed by a space and the
            // ruble string.
            if (wagonType.minPrice > 0.0) {
                binding.lowPrice.text = " ${MvpStringFormatter.priceD(wagonType.minPrice, 0)} ${resources.getString(
                    R.string.ruble)}"
            } else {
                binding.lowPrice.setTextColor(ContextCompat.getColor(context,
                    R.color.main_color_g))
                binding.lowPrice.text = "—"
                binding.lowPricePrefix.visibility = View.GONE
            }
        }
    }

    inner class WagonTypeViewHolder(val binding: WagonsTransferListItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
