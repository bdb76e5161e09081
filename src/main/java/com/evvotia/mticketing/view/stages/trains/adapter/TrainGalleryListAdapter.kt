/*
 * Shows a list of train galleries, one TrainGalleryViewHolder per TrainTripSubGallery, each bound
 * with that gallery's title and photo URLs. setItems replaces the whole list and rebinds
 * everything. Positions double as stable ids, and all items use a single view type.
 */
package com.evvotia.mticketing.view.stages.trains.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.to50.TrainTripSubGallery

class TrainGalleryListAdapter(private val resources: Resources?) :
    RecyclerView.Adapter<TrainGalleryViewHolder>() {

    private var screenWidth = 0
    private val items: MutableList<TrainTripSubGallery> = mutableListOf()


    init {
        // screenWidth falls back to 0 when resources or its display metrics are null.
        screenWidth = resources?.displayMetrics?.widthPixels ?: 0
        setHasStableIds(true)
    }


    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    fun getItem(pos: Int): TrainTripSubGallery? {
        return if (pos >= 0 && pos < items.size) items[pos]
        else null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids equal positions, so they stay stable only until setItems changes the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Copies nItems into the adapter's own list, so later changes to the caller's list are not
     * seen.
     */
    fun setItems(nItems: List<TrainTripSubGallery>) {
        items.clear()
        items.addAll(nItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainGalleryViewHolder {
        return TrainGalleryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.train_gallery_item, parent, false)
        ).apply {
            setIsRecyclable(true)
        }
    }

    /**
     * A null item passes through; bind then returns without changing the holder.
     */
    override fun onBindViewHolder(holder: TrainGalleryViewHolder, position: Int) {
        getItem(position).let {
            holder.bind(
                galleryModel = it, photoUrls = it?.urls
            )
        }
    }

}
