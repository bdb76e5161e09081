/*
 * An adapter for the horizontal list of wagons inside one group row. setItems replaces the whole
 * list. The scheme-code visibility is stored and passed into every bind, so it must be set before
 * setItems for the bind that follows to use it. Each card is widened to the screen width minus a
 * 32dp margin. measureParent binds every item into one scratch holder, takes the tallest height,
 * and posts a resize of the parent list so that all cards fit.
 */
package com.evvotia.common.view.stages.wagons.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.WagonsListItemNewBinding
import com.evvotia.common.domain.models.to50.WagonModel
import kotlin.math.max

class WagonsListAdapter(private var resources: Resources?,
                        private var wagonItemClickListener: WagonsTypesListAdapter.WagonItemClickListener?,
                        private var specialSaleClickListener: (() -> Unit)?)
    : RecyclerView.Adapter<WagonViewHolder>() {

    /**
     * While this is true, measureParent returns at once without measuring.
     */
    var measured = false

    private val items = mutableListOf<WagonModel?>()
    private var tvSchemeCodeVisibility: Int = View.GONE

    /**
     * The 32dp margin is converted to pixels with the system density, so a density of 2.0 gives
     * 64px. If no metrics are available, a density of 1 is used.
     */
    val margin: Int = (32 * (Resources.getSystem().displayMetrics?.density ?: 1.0f)).toInt()
    val screenWidth = Resources.getSystem().displayMetrics?.widthPixels ?: 0

    /**
     * For example, a 1080px screen with a 64px margin gives a card width of 1016px.
     */
    val width = screenWidth - margin

    /**
     * An out-of-range position returns null instead of throwing, and bind receives that null.
     */
    fun getItem(pos: Int): WagonModel? {
        return if (pos >= 0 && pos < this.items.size) {
            items[pos]
        } else {
            null
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) = 0

    fun measureParent(parent: ViewGroup) {
        if (measured) return
        var height = 0
        // This holder is never attached to the list. It is bound with null listeners because it is
        // used only to measure each item in turn.
        val holder = onCreateViewHolder(parent, 0)
        for (item in items) {
            holder.bind(item, null, null, tvSchemeCodeVisibility)
            height = max(height, holder.measureHeight())
        }
        // The resize is posted so that it runs after the current layout pass rather than during
        // binding.
        parent.post {
            val layoutParams = parent.layoutParams
            parent.measure(View.MeasureSpec.UNSPECIFIED, height)
            layoutParams.height = parent.measuredHeight
            parent.layoutParams = layoutParams
        }
    }


    fun setItems(nItems: List<WagonModel?>?) {
        this.items.clear()
        nItems?.let { this.items.addAll(it) }
        this.notifyDataSetChanged()
    }

    fun setSchemCodeVisibility(schemeCodeVisibility: Int) {
        this.tvSchemeCodeVisibility = schemeCodeVisibility
    }

    override fun onBindViewHolder(wagonViewHolder: WagonViewHolder, position: Int) {
        wagonViewHolder.bind(getItem(position), wagonItemClickListener, specialSaleClickListener, tvSchemeCodeVisibility)
        // The width > 0 check skips resizing when screenWidth is 0 and width comes out negative.
        // The inequality check avoids writing the same width again.
        if (width > 0 && wagonViewHolder.itemView.layoutParams.width != width) {
            wagonViewHolder.itemView.layoutParams.width = width
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagonViewHolder {
        val view = WagonsListItemNewBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        val wagonViewHolder = WagonViewHolder(view)
        // Holders are marked non-recyclable, so each one keeps the width and content it was bound
        // with.
        wagonViewHolder.setIsRecyclable(false)
        return wagonViewHolder
    }
}
