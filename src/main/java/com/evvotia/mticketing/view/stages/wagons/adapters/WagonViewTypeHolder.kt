/*
 * Builds one row of a vertical list: a wagon-type title, a collapsible service-class block and a
 * horizontal carousel of wagons. The constructor binds the views with ButterKnife. It then sets up
 * the nested RecyclerView with dot and item decorations, a snap helper and a horizontal layout,
 * and gives it a WagonsListAdapter that carries both click listeners. No expansion state is kept
 * here: serviceClick writes the toggled state into the TypeModel, and koExpand and koCollapce only
 * redraw the arrow and description.
 */
package com.evvotia.mticketing.view.stages.wagons.adapters

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.views.DotsIndicatorDecoration
import com.evvotia.mticketing.view.views.HorizontalSnapHelper
import com.evvotia.mticketing.view.views.WagonListItemDecoration
import kotlin.jvm.JvmField

class WagonViewTypeHolder(itemView: View, wagonClickListener: WagonsTypesListAdapter.WagonItemClickListener?, wagonSpecialSaleClickListener:(()->Unit)?) : RecyclerView.ViewHolder(itemView) {

    private val snapHelper = HorizontalSnapHelper(false)
    @BindView(R.id.wagon_type_title) @JvmField
    var wagonTypeTitle: TextView? = null
    @BindView(R.id.rvWagons) @JvmField
    var rvWagons: RecyclerView? = null
    @BindView(R.id.rlMain) @JvmField
    var rlMain: RelativeLayout? = null
    @BindView(R.id.ko_title)
    @JvmField
    var ko_title: TextView? = null
    @BindView(R.id.ivArrow)
    @JvmField
    var ivArrow: ImageView? = null
    @BindView(R.id.ko_description)
    @JvmField
    var ko_description: TextView? = null
    @BindView(R.id.llKo)
    @JvmField
    var flKoDescription: LinearLayout? = null



    /**
     * Always assigned in init, even when rvWagons did not bind, because a null rvWagons also has a
     * null adapter.
     */
    var wagonsAdapter: WagonsListAdapter? = null


    init {
        // This must run first, since every @BindView field stays null until bind and each later
        // step would then do nothing.
        ButterKnife.bind(this, itemView)
        val resources = itemView.resources
        val context = itemView.context

        rvWagons?.apply { setHasFixedSize(true) }

        // Without resources, the dot radius and height fall back to 0 pixels.
        val radius = resources?.getDimensionPixelSize(R.dimen.radius) ?: 0
        val height = resources?.getDimensionPixelSize(R.dimen.dots_height) ?: 0
        val color = ContextCompat.getColor(context, R.color.dot_color)
        val selectedColor = ContextCompat.getColor(context, R.color.main_color_b)

        rvWagons?.apply { addItemDecoration(DotsIndicatorDecoration(radius, radius * 4, height, 0, color, selectedColor)) }

        rvWagons?.apply { addItemDecoration(WagonListItemDecoration()) }
        snapHelper.attachToRecyclerView(rvWagons)
        rvWagons?.apply { layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) }

        // Reuses an adapter already on rvWagons instead of creating a second one, and the cast
        // expects any existing adapter to be a WagonsListAdapter.
        if (null == rvWagons?.adapter) {
            wagonsAdapter = WagonsListAdapter(resources, wagonClickListener, wagonSpecialSaleClickListener)
            rvWagons?.apply { adapter = wagonsAdapter }
        } else {
            wagonsAdapter = rvWagons?.adapter as WagonsListAdapter
        }
    }

    fun setWagonTypeTitle(type: String) {
        // An empty title uses GONE so the view takes no space in the row.
        if (type.isEmpty()) {
            wagonTypeTitle?.text = ""
            wagonTypeTitle?.visibility = View.GONE
        } else {
            wagonTypeTitle?.text = type
            wagonTypeTitle?.visibility = View.VISIBLE
        }
    }

    fun hideServiceClass() {
        ko_title?.visibility = View.GONE
        ko_description?.visibility = View.GONE
        ivArrow?.visibility = View.GONE
        flKoDescription?.visibility = View.GONE
    }

    fun koExpand() {
        ko_description?.visibility = View.VISIBLE
        ivArrow?.setImageResource(R.drawable.ic_arrow_up_grey)
    }

    fun koCollapce() {
        ko_description?.visibility = View.GONE
        ivArrow?.setImageResource(R.drawable.ic_arrow_down_grey)
    }

    /**
     * Shows the block collapsed: the description stays GONE until koExpand is called.
     */
    fun showServiceClass() {
        ko_title?.visibility = View.VISIBLE
        ko_description?.visibility = View.GONE
        ivArrow?.visibility = View.VISIBLE
        flKoDescription?.visibility = View.VISIBLE
    }

    /**
     * Treats the description's current visibility as the expansion state and stores the opposite
     * in the model, so that visible becomes false. No view changes here.
     */
    fun serviceClick(tkoIt: WagonsTypesListAdapter.TypeModel) {
        val isVis = ko_description?.visibility == View.VISIBLE
        tkoIt.setKoExpanded(!isVis)
    }

    /**
     * Sums the unconstrained heights of every rlMain child, as if the children were stacked. It
     * returns that sum as an EXACTLY spec rather than a raw pixel count. For example, children of
     * 40 px and 120 px give a 160 px EXACTLY spec.
     */
    fun measureHeight(): Int {
        var childHeight = 0
        for (i in 0 until (rlMain?.childCount ?: 0)) {
            val child = rlMain?.getChildAt(i)
            child?.apply {
                measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(0 , View.MeasureSpec.UNSPECIFIED))
                childHeight += measuredHeight
            }
        }
        return View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY)
    }
}
