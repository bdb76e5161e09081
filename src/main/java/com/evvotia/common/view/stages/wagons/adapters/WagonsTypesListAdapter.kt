/*
 * An outer adapter that turns a map of wagon type to service-class key to wagons into flat
 * TypeModel rows, one for each (type, key) pair, kept in map insertion order. onBindViewHolder
 * sets the title and service-class block and applies the expand state. It then fills and measures
 * the nested wagon adapter and reports the row to the wagon analytics service. Tapping the arrow
 * or the block flips the row's koExpanded flag through the holder, then calls notifyItemChanged so
 * the same bind path redraws the row.
 */
package com.evvotia.common.view.stages.wagons.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.databinding.WagonsListGroupItemBinding
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.view.stages.bookingconfirmation.fragments.ConfFuncs

class WagonsTypesListAdapter(private var resources: Resources?,
                             private var wagonItemClickListener: WagonItemClickListener?,
                             private var specialSaleClickListener : (() -> Unit)?,
                             schemeCodeVisibility: Int,
                             val currentSegmentId: Int)
    : RecyclerView.Adapter<WagonViewTypeHolder>() {


    /**
     * This keeps the last map given to setItems, so addItems can look up the service-class groups
     * of each type.
     */
    private var tkoWagons: LinkedHashMap<WagonModel.Type, LinkedHashMap<String, MutableList<WagonModel>>>? = null

    /**
     * One displayed row. displayWagonType is empty for every row of a type after the first.
     * koExpanded lives in the model, so the expand state survives rebinds of the row.
     */
    inner class TypeModel constructor(val wagonType: WagonModel.Type,
                                      val displayWagonType: String,
                                      val serviceClass: String, val description: String,
                                      val wagons: List<WagonModel>,
                                      var koExpanded: Boolean = false)


    interface WagonItemClickListener {
        fun onWagonClick(wagonModel: WagonModel)
        fun onWagonInfoClick(wagonModel: WagonModel)
        fun onNoRegIconClick()
    }


    private val items = mutableListOf<TypeModel>()
    private var tvSchemeCodeVisibility: Int = View.GONE

    fun getItem(position: Int): TypeModel? {
        return if (position >= 0 && position < items.size) {
            items[position]
        } else {
            null
        }
    }

    var parent: RecyclerView? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int) = 0

    fun setItems(tkoWagons: LinkedHashMap<WagonModel.Type, LinkedHashMap<String, MutableList<WagonModel>>>?) {
        this.tkoWagons = tkoWagons
        this.items.clear()
        // LinkedHashMap iteration keeps insertion order, so the rows follow the order of the
        // source map. Null keys are skipped.
        this.tkoWagons?.keys?.forEach { type -> type?.let { addItems(it) } }
        this.notifyDataSetChanged()
    }

    private fun addItems(type: WagonModel.Type) {
        // prevKey starts at null on each call, and the type is the same for every entry here. So
        // only the first service-class group of a type gets the display title: with groups "1A"
        // and "2B", "1A" shows the title and "2B" gets "".
        var prevKey: WagonModel.Type? = null
        tkoWagons?.get(type)?.forEach { (key, value) ->
            val filtered = value?.filter { wagon ->
                val services = wagon.services
                // A wagon with no services is kept. A wagon whose services include MF is left out.
                if (services == null) true else !services.contains(WagonModel.Service.MF)
            }

            // The filter only chooses which wagon supplies the title and description, preferring
            // the first wagon without MF. In both branches the full, unfiltered list is stored as
            // the row's wagons.
            if (filtered?.isNotEmpty() == true) {
                items.add(
                        TypeModel(
                                type,
                                if (type == prevKey) {
                                    ""
                                } else {
                                    prevKey = type
                                    filtered.get(0).displayType ?: ""
                                },
                                key,
                                filtered.get(0).description + getSiopDescription(filtered.get(0)),
                                value
                        ))
            } else {
                items.add(
                        TypeModel(
                                type,
                                if (type == prevKey) {
                                    ""
                                } else {
                                    prevKey = type
                                    value?.get(0)?.displayType ?: ""
                                },
                                key,
                                value?.get(0)?.description + getSiopDescription(value?.get(0)!!),
                                value
                        ))
            }
        }
    }

    private fun getSiopDescription(wagon: WagonModel): String {
        // For wagons with passenger boarding control, a new line and an extra resource string are
        // added to the group description.
        return if (wagon.isPassengerBoardingControl == true)
            " \n${resources?.getString(R.string.wagon_services_return_always_ko_addition)}"
        else ""
    }

    override fun onBindViewHolder(holder: WagonViewTypeHolder, position: Int) {
        getItem(position)?.let { tkoIt ->
            holder.setWagonTypeTitle(tkoIt.displayWagonType)

            // Both an empty key and "none" count as having no service class, so the whole block is
            // hidden.
            if (tkoIt.serviceClass.isEmpty() || tkoIt.serviceClass == "none") {
                holder.hideServiceClass()
            } else {
                holder.showServiceClass()
                holder.binding.koTitle.text = resources?.getString(R.string.ko) + " " + tkoIt.serviceClass
                holder.binding.koDescription.text = tkoIt.description
            }
            holder.binding.ivArrow
                    .setOnClickListener {
                        holder.serviceClick(tkoIt)
                        // The position captured at bind time is notified, and that rebind reads
                        // the flag that serviceClick just changed.
                        notifyItemChanged(position)
                    }
            holder.binding.llKo
                    .setOnClickListener {
                        holder.serviceClick(tkoIt)
                        notifyItemChanged(position)
                    }

            if (tkoIt.koExpanded) {
                holder.koExpand()
            } else {
                holder.koCollapce()
            }

            // Visibility is set first because setItems triggers the nested bind that reads it.
            holder?.wagonsAdapter?.setSchemCodeVisibility(tvSchemeCodeVisibility)
            holder?.wagonsAdapter?.setItems(tkoIt.wagons as MutableList<WagonModel?>)
            holder?.wagonsAdapter?.measureParent(holder.binding.rvWagons)

            // This runs on every bind, including the rebinds after an expand or collapse tap. It
            // passes the search's segment count and this adapter's segment id.
            ConfFuncs.app.wagonAnalyticsService.trackWagonList(tkoIt,
                    ConfFuncs.app.commandFactory.userSearchParamsService.getSegmentsCount(),
                    currentSegmentId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WagonViewTypeHolder {
        val view = WagonsListGroupItemBinding.inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        val wagonViewHolder = WagonViewTypeHolder(view, wagonItemClickListener, specialSaleClickListener)
        // The last parent that created a holder is kept. The cast assumes this adapter is attached
        // to a RecyclerView.
        this.parent = parent as RecyclerView
        wagonViewHolder.setIsRecyclable(false)
        return wagonViewHolder
    }

    init {
        // The constructor value overrides the GONE default before any bind happens.
        this.tvSchemeCodeVisibility = schemeCodeVisibility
    }
}
