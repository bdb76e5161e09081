/*
 * Shows photo URLs, sizing each item view once from the screen width. setItems replaces the whole
 * list and forces a full rebind. Each bind passes the URL and the shared list to the holder, then
 * sizes a view that has no tag yet. The tag marks the view as already sized, so a recycled view is
 * not shrunk again.
 */
package com.evvotia.common.view.stages.trains.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.TrainPhotoItemBinding

class TrainPhotosAdapter(private var resources: Resources?) :
    RecyclerView.Adapter<TrainPhotosViewHolder>() {

    private val items: MutableList<String?> = ArrayList<String?>()
    private var screenWidth: Int = 0

    /**
     * screenWidth stays 0 when resources are null, and that turns off resizing in
     * onBindViewHolder.
     */
    init {
        setHasStableIds(true)
        screenWidth = if (resources != null && resources!!.getDisplayMetrics() != null)
            resources!!.getDisplayMetrics().widthPixels else 0
    }

    /**
     * Out-of-range positions yield null, which the holder treats as having no photo to load.
     */
    fun getItem(pos: Int): String? =
        if (pos >= 0 && pos < items.size) items.get(pos) else null

    override fun getItemCount(): Int = items.size

    fun setItems(nItems: List<String?>?) {
        items.clear()
        if (nItems != null) items.addAll(nItems)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TrainPhotosViewHolder, position: Int) {
        holder.bind(getItem(position), items)
        if (screenWidth > 0 && holder.itemView.getTag() == null) {
            val params: ViewGroup.LayoutParams? = holder.itemView.getLayoutParams()

            if (params!!.width <= 0) params.width = screenWidth

            // Example: a 1080 px screen gives 1080 x 720, then 972 x 648 after the 0.9 scale
            // below.
            if (params.height <= 0) params.height = Math.ceil(screenWidth / 1.5).toInt()

            params.width = (params.width * 0.9).toInt()
            params.height = (params.height * 0.9).toInt()

            holder.itemView.setLayoutParams(params)
            holder.itemView.setTag(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainPhotosViewHolder {
        val itemBinding =
            TrainPhotoItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
            )

        return TrainPhotosViewHolder(itemBinding).apply { setIsRecyclable(true) }
    }

    /**
     * IDs are positions, so with stable IDs a row keeps its ID when the list is replaced, even if
     * the URL at that position changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int = 0
}
