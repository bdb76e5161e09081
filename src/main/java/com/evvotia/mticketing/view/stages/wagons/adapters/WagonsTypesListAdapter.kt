/*
 * Flattens a map of wagon types to grouped wagons into one row per group, and shows each row as an
 * expandable card in a RecyclerView. setItems rebuilds the rows through getClassWithDescription,
 * which takes the title, class and description from one representative wagon of each group.
 * onBindViewHolder fills the holder, wires the expand and collapse taps, and passes the group's
 * wagons to the holder's nested adapter. Holders are created non-recyclable, so each bind works on
 * a holder kept for its own row.
 */
package com.evvotia.mticketing.view.stages.wagons.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.domain.models.to50.WagonModel.Service
import com.evvotia.mticketing.domain.models.to50.WagonModel.Type
import kotlin.math.max

class WagonsTypesListAdapter(
    resources: Resources?,
    wagonClickListener: WagonItemClickListener,
    wagonSpecialSaleClickListener: () -> Unit,
    schemeCodeVisibility: Int
) : RecyclerView.Adapter<WagonViewTypeHolder>() {

    private var resources: Resources? = resources
    private var wagonItemClickListener: WagonItemClickListener = wagonClickListener
    private var specialSaleClickListener: () -> Unit = wagonSpecialSaleClickListener
    private var tvSchemeCodeVisibility: Int = schemeCodeVisibility

    var parent: RecyclerView? = null
    /**
     * Source from the last setItems call: outer keys are wagon types in insertion order, and each
     * inner list becomes exactly one TypeModel row.
     */
    private var tkoWagons: LinkedHashMap<Type, LinkedHashMap<String, MutableList<WagonModel>>>? = null
    private val items = ArrayList<TypeModel>()

    interface WagonItemClickListener {
        fun onWagonClick(wagonModel: WagonModel)
        fun onWagonInfoClick(wagonModel: WagonModel)
        fun onNoRegIconClick()
    }

    /**
     * onBindViewHolder reads koExpanded to choose between koExpand and koCollapce for the row.
     */
    class TypeModel(
        val wagonType: Type,
        val displayWagonType: String,
        val serviceClass: String,
        val description: String,
        val wagons: List<WagonModel>,
        var koExpanded: Boolean = false,
    )

    /**
     * Adds one row per inner group of key. previousWagonType becomes key after the first group, so
     * only the first row of a type carries its title. For a type with groups A and B, A gets
     * displayType and B gets "".
     */
    private fun getClassWithDescription(key: Type) {
        var previousWagonType: Type? = null
        tkoWagons?.get(key)?.values?.forEach { wagons ->
            wagons?.let { wgs ->
                // Wagons with the MF service are not used to describe the group
                val filteredWagons = wagons.filter {
                    !(it.services?.contains(Service.MF) == true)
                }.toMutableList()
                // When every wagon carries MF, the first unfiltered wagon describes the group
                // instead, so each group is expected to hold at least one wagon because wgs[0] is
                // read.
                if (filteredWagons.isEmpty()) {
                    items.add(
                        TypeModel(
                            wagonType = key,
                            displayWagonType = if (previousWagonType == key) "" else wgs[0].displayType.orEmpty(),
                            serviceClass = wgs[0].serviceClass + getInterService(wgs[0]),
                            description = wgs[0].description + getSiopDescription(wgs[0]),
                            wagons = wagons
                        )
                    )
                } else {
                    // The row still keeps the full list, MF wagons included. Only the title, class
                    // and description come from the first non-MF wagon.
                    items.add(
                        TypeModel(
                            wagonType = key,
                            displayWagonType = if (previousWagonType == key) "" else filteredWagons[0].displayType.orEmpty(),
                            serviceClass = filteredWagons[0].serviceClass + getInterService(filteredWagons[0]),
                            description = filteredWagons[0].description + getSiopDescription(filteredWagons[0]),
                            wagons = wagons
                        )
                    )
                }
            }
            previousWagonType = key
        }
    }

    private fun getInterService(wagon: WagonModel): String {
        // Only the values "1/1" and "1/2" are appended, so "1/2" gives " (1/2)". Any other value,
        // or null, adds nothing.
        return if (wagon.interServiceClass?.compareTo("1/1") == 0 || wagon.interServiceClass?.compareTo("1/2") == 0) {
            " (${wagon.interServiceClass})"
        } else {
            ""
        }
    }

    /**
     * A null isPassengerBoardingControl counts as false. When true, the note is added after a line
     * break.
     */
    private fun getSiopDescription(wagon: WagonModel): String {
        return if (wagon.isPassengerBoardingControl == true) {
            " \n${resources?.getString(R.string.wagon_services_return_always_ko_addition)}"
        } else {
            ""
        }
    }

    /**
     * True if the wagon has the MF service or carries animals. A null model gives false.
     */
    private fun hasWagonInfo(wagonModel: WagonModel?) =
        wagonModel?.services?.contains(Service.MF) == true ||
        wagonModel?.isAnimals == true

    /**
     * An index out of range returns null, and onBindViewHolder then skips the bind.
     */
    fun getItem(position: Int): TypeModel? =
        if (position < 0 || position >= items.size) {
            null
        } else {
            items[position]
        }

    override fun getItemCount(): Int =
        items.size

    /**
     * All rows share one layout, so there is a single view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Measures each attached child with no height limit and returns an EXACTLY spec of the
     * tallest. For example, children of 120 and 180 give EXACTLY 180. With no children or no
     * RecyclerView, the result is EXACTLY 0.
     */
    fun measureWagonsHeight(rv: RecyclerView?): Int {
        val rVWidth: Int = rv?.childCount ?: 0
        var maxHeight = 0
        for (i in 0 until rVWidth) {
            var child: View? = null
            rv?.run {
                child = getChildAt(i)
            }
            child?.let {
                it.measure(0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                maxHeight = max(maxHeight, it.measuredHeight)
            }
        }
        return View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)
    }

    /**
     * A null map leaves the list empty. A full change notice is sent because rows are rebuilt from
     * scratch.
     */
    fun setItems(tkoWagons: LinkedHashMap<Type, LinkedHashMap<String, MutableList<WagonModel>>>?) {
        this.tkoWagons = tkoWagons
        items.clear()
        this.tkoWagons?.keys?.forEach { key ->
            key?.let {
                getClassWithDescription(it)
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: WagonViewTypeHolder, position: Int) {
        getItem(position)?.let { typeModel ->
            holder.setWagonTypeTitle(typeModel.displayWagonType)
            // The class header is shown only when serviceClass is non-empty.
            if (typeModel.serviceClass.isEmpty()) {
                holder.hideServiceClass()
            } else {
                holder.showServiceClass()
                holder.ko_title?.text = "${resources?.getString(R.string.ko)} ${typeModel.serviceClass}"
                holder.ko_description?.text = typeModel.description
            }
            // The arrow and the description area do the same thing. They call serviceClick and
            // then rebind this position, so the expand or collapse branch below runs again. The
            // position is captured at bind time.
            holder.ivArrow?.setOnClickListener {
                holder.serviceClick(typeModel)
                notifyItemChanged(position)
            }

            holder.flKoDescription?.setOnClickListener {
                holder.serviceClick(typeModel)
                notifyItemChanged(position)
            }

            if (typeModel.koExpanded) {
                holder.koExpand()
            } else {
                holder.koCollapce()
            }
            holder.wagonsAdapter?.setSchemCodeVisibility(tvSchemeCodeVisibility)
            // The nested adapter gets this group's wagon list, cast to the mutable type it
            // accepts.
            holder.wagonsAdapter?.setItems(typeModel.wagons as MutableList<WagonModel?>)
            holder.wagonsAdapter?.measureParent(holder.rvWagons as ViewGroup)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagonViewTypeHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.wagons_list_group_item, parent, false)
        // Each holder gets both click listeners, and right after creation it is marked
        // non-recyclable.
        val holder = WagonViewTypeHolder(view, wagonItemClickListener, specialSaleClickListener)
        // Stores the last RecyclerView that created a holder. The cast succeeds only when the
        // parent is a RecyclerView.
        this.parent = parent as RecyclerView?
        holder.setIsRecyclable(false)
        return holder
    }
}
