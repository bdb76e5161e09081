/*
 * Shows a city list in a RecyclerView as one header row followed by one row per city. Tapping a
 * city row passes its model to the click callback. setItems rebuilds the backing list and
 * refreshes the whole view. View types come from position alone, so position 0 is always the
 * header. setOnItemClick must be called before any city row is bound.
 */
package com.evvotia.common.view.pages.personal_office.profile.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.evvotia.common.R
import com.evvotia.common.databinding.AdapterItemDirectionBinding
import com.evvotia.common.databinding.AdapterItemDirectionTitleBinding
import com.evvotia.common.domain.models.GeoCityModel
import com.evvotia.common.mvp.MvpStringFormatter

class GeoCityAdapter(private val resources: Resources): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        /**
         * Row view type ids; they only need to differ from each other.
         */
        const val TYPE_TITLE = 4
        const val TYPE_GEO_CITY = 5
    }

    /**
     * After setItems with a non-null list, this holds a TitleItem at index 0 followed by one
     * GeoCityItem per city.
     */
    private val items = arrayListOf<GeoCityAdapterItem>()
    /**
     * Binding a city row before setOnItemClick throws, because this lateinit field is still unset.
     */
    private lateinit var onItemClick: (GeoCityModel) -> Unit

    private fun onBindTitleHolder(holder: TitleViewHolder, position: Int) {
        holder.title.text = resources.getString(R.string.lk_city)
        // The clear button is hidden for every header in this list.
        holder.clearBtn.visibility = View.GONE
    }

    private fun onBindGeoCityHolder(holder: GeoCityHolder, position: Int) {
        // The cast holds because setItems puts a GeoCityItem at every index above 0.
        val item = items[position] as GeoCityItem
        holder.bindHolder(item, onItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_GEO_CITY -> { onBindGeoCityHolder(holder as GeoCityHolder, position) }
            TYPE_TITLE -> { onBindTitleHolder(holder as TitleViewHolder, position) }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The type is taken from the position, not from the item's getViewType. For example, 3 cities
     * give 4 items: position 0 is the title and positions 1 to 3 are cities.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TYPE_TITLE
        } else {
            return TYPE_GEO_CITY
        }
    }

    /**
     * Unknown types fall back to the title binding; this must match onGetViewHolderInstance so its
     * cast succeeds.
     */
    private fun getBinding(viewType: Int, parent: ViewGroup, inflater: LayoutInflater): ViewBinding {
        return when (viewType) {
            TYPE_TITLE -> AdapterItemDirectionTitleBinding.inflate(inflater, parent, false)
            TYPE_GEO_CITY -> AdapterItemDirectionBinding.inflate(inflater, parent, false)
            else -> AdapterItemDirectionTitleBinding.inflate(inflater, parent, false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return onGetViewHolderInstance(viewType, getBinding(viewType, parent, inflater))
    }

    fun onGetViewHolderInstance(viewType: Int, binding: ViewBinding): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TITLE -> TitleViewHolder(binding as AdapterItemDirectionTitleBinding)
            TYPE_GEO_CITY -> GeoCityHolder(binding as AdapterItemDirectionBinding)
            else -> TitleViewHolder(binding as AdapterItemDirectionTitleBinding)
        }
    }

    fun setItems(cities: List<GeoCityModel>?) {
        items.clear()
        // A null list leaves zero rows, with no header, while an empty list still shows the header
        // alone.
        if (cities == null) {
            notifyDataSetChanged()
            return
        }
        items.add(TitleItem())
        cities.forEach {
            items.add(GeoCityItem(it))
        }
        notifyDataSetChanged()
    }

    class GeoCityHolder(binding: AdapterItemDirectionBinding): RecyclerView.ViewHolder(binding.root), GeoCityAdapterItem {

        var directionNameTextView: TextView = binding.directionText

        fun bindHolder(cityItem: GeoCityItem, onItemClick: (GeoCityModel) -> Unit) {
            directionNameTextView.text = MvpStringFormatter.formatCityCase(cityItem.getName())
            // The listener is replaced on every bind, so a recycled holder reports the city it
            // currently shows.
            itemView.setOnClickListener {
                onItemClick(cityItem.city)
            }
        }

        override fun getViewType() = TYPE_GEO_CITY
    }

    class TitleViewHolder(binding: AdapterItemDirectionTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        var title: TextView = binding.message
        var clearBtn: LinearLayout = binding.llClearBtn
    }

    interface GeoCityAdapterItem {
        fun getViewType(): Int
    }

    class GeoCityItem(val city: GeoCityModel): GeoCityAdapterItem {
        fun getName(): String = city.name
        override fun getViewType() = TYPE_GEO_CITY
    }

    class TitleItem : GeoCityAdapterItem {
        override fun getViewType() = TYPE_TITLE
    }

    fun setOnItemClick(onItemClick: (GeoCityModel) -> Unit) {
        this.onItemClick = onItemClick
    }
}
