/*
 * Feeds the horizontal wagon carousel. It holds its own list of WagonModel, inflates a single
 * layout type, and binds each WagonViewHolder with the stored listeners and scheme-code
 * visibility. Each bound item's width is set to the screen width minus 32dp. measureParent binds
 * every model into a spare holder to find the tallest one, then resizes the parent after the
 * current layout pass.
 */
package com.evvotia.mticketing.view.stages.wagons.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.to50.WagonModel

class WagonsListAdapter(
        resources: Resources?,
        wagonClickListener: WagonsTypesListAdapter.WagonItemClickListener?,
        wagonSpecialSaleClickListener:(()->Unit)?)
    : RecyclerView.Adapter<WagonViewHolder>() {

    private val items = mutableListOf<WagonModel>()
    private var resources: Resources? = resources
    private var wagonItemClickListener: WagonsTypesListAdapter.WagonItemClickListener? = wagonClickListener
    private var specialSaleClickListener:(()->Unit)? = wagonSpecialSaleClickListener
    /**
     * Passed unchanged to every bind. Setting it does not notify the adapter, so only later binds
     * see the new value.
     */
    private var tvSchemeCodeVisibility: Int = View.GONE
    /**
     * Two 16dp margins in pixels, using the system density. For example, density 2.75 gives 88 px,
     * and on a 1080 px wide screen this makes width 992.
     */
    val margin = (16 * 2 * (Resources.getSystem().displayMetrics?.density ?: 1.0f)).toInt()
    val screenWidth = Resources.getSystem().displayMetrics?.widthPixels ?: 0
    val width = screenWidth - margin
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A null list leaves the adapter empty.
     */
    fun setItems(nItems: List<WagonModel>?) {
        items.clear()
        nItems?.apply { items.addAll(this) }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    fun setSchemCodeVisibility(schemeCodeVisibility: Int) {
        this.tvSchemeCodeVisibility = schemeCodeVisibility
    }

    /**
     * An out-of-range position gives null instead of throwing.
     */
    fun getItem(pos: Int): WagonModel? {
        if (pos >= 0 && pos < items.size) {
            return items[pos]
        }
        return null
    }

    var measured = false
    /**
     * Returns at once while measured is true.
     */
    fun measureParent(parent: ViewGroup) {
        if (measured) {
            return
        }
        // The spare holder is never attached, and it is bound with null listeners so no clicks are
        // wired.
        val createViewHolder = onCreateViewHolder(parent, 0)
        var maxHeight = 0
        items.forEach {
            val model = it
            createViewHolder.bind(model, null, null, tvSchemeCodeVisibility)
            val mHeight = createViewHolder.measureHeight()
            maxHeight = maxHeight.coerceAtLeast(mHeight)
        }

        parent.post {
            val layParams = parent.layoutParams
            // maxHeight goes in unchanged as the height measure spec, so it must already be a
            // spec. The new height is applied only after the current frame through post.
            parent.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), maxHeight)
            layParams.height = parent.measuredHeight
            parent.layoutParams = layParams
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagonViewHolder {
        return WagonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.wagons_list_item_new, parent, false)).apply {
            // Holders are never reused, so each bind starts from a freshly inflated view.
            setIsRecyclable(false)
        }
    }

    override fun onBindViewHolder(wagonViewHolder: WagonViewHolder, position: Int) {
        wagonViewHolder.bind(getItem(position), wagonItemClickListener, specialSaleClickListener, tvSchemeCodeVisibility)
        // A width of 0 or less leaves the inflated layout width in place. The width is only
        // written when it differs.
        if (width > 0 && wagonViewHolder.itemView.layoutParams.width != width) {
            wagonViewHolder.itemView.layoutParams.width = width
        }
    }

}
