/*
 * Feeds a list of TrainTripSubGallery items to TrainGalleryViewHolder, passing each item together
 * with its urls to the holder's bind. setItems copies the given elements into a list owned by the
 * adapter and redraws every row. Stable IDs are turned on, but each ID is just the row position.
 */
package com.evvotia.common.view.stages.trains.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.TrainGalleryItemBinding
import com.evvotia.common.domain.models.to50.TrainTripSubGallery

class TrainGalleryListAdapter(
    private var resources: Resources?
) : RecyclerView.Adapter<TrainGalleryViewHolder>() {

    private val items = mutableListOf<TrainTripSubGallery>()
    /**
     * Only the most recently inflated binding is kept here, while each holder keeps its own.
     */
    private lateinit var binding: TrainGalleryItemBinding

    private var screenWidth = resources?.displayMetrics?.widthPixels ?: 0

    init {
        setHasStableIds(true)
    }

    fun getItem(pos: Int): TrainTripSubGallery? {
        // A position outside the list gives null, and the holder's bind then returns without
        // changing the row.
        return if (pos in items.indices) items[pos] else null
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The ID equals the position, so after setItems the same ID may refer to a different item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    fun setItems(nItems: List<TrainTripSubGallery>) {
        items.clear()
        items.addAll(nItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TrainGalleryViewHolder, position: Int) {
        val galleryModelItem = getItem(position)

        holder.bind(galleryModelItem, galleryModelItem?.urls)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainGalleryViewHolder {
        binding = TrainGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrainGalleryViewHolder(binding).apply { setIsRecyclable(true) }
    }
}
