/*
 * Shows a list of photo URL strings, binding each one to a TrainPhotosViewHolder. It sizes each
 * item view from the screen width only once. setItems replaces the whole list and redraws it, and
 * positions serve as the stable ids.
 */
package com.evvotia.mticketing.view.stages.trains.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import kotlin.math.ceil

class  TrainPhotosAdapter(private var resources: Resources?) : RecyclerView.Adapter<TrainPhotosViewHolder>() {

    /**
     * Zero when resources are null, which turns off sizing in onBindViewHolder.
     */
    private var screenWidth: Int = resources?.displayMetrics?.widthPixels ?: 0
    private val items: MutableList<String> = mutableListOf()

    /**
     * A position out of range gives null instead of throwing.
     */
    fun getItem(pos: Int) = if(pos >= 0 && pos < items.size) items[pos] else null

    override fun getItemCount() = items.size

    /**
     * Ids equal positions, so an id follows the slot rather than the photo.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemViewType(position: Int) = 0

    init {
        this.setHasStableIds(true)
    }

    fun setItems(nItems: List<String>?){
        items.clear()
        nItems?.also { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TrainPhotosViewHolder, position: Int) {
        holder.bind(getItem(position), items)
        // Size each item view only once; the tag marks it as already sized
        if (screenWidth <= 0 || holder.itemView.tag != null) {
            return
        }

        val layoutParams = holder.itemView.layoutParams
        // A width that is not positive means MATCH_PARENT, WRAP_CONTENT or zero, so the screen
        // width is used instead.
        if(layoutParams.width <= 0) {
            layoutParams.width = screenWidth
        }
        if(layoutParams.height <= 0) {
            // Height keeps a 3:2 ratio. For example, a 1080 px screen gives ceil(1080 / 1.5) =
            // 720.
            layoutParams.height = ceil(screenWidth / (3f / 2f)).toInt()
        }

        // Both sides shrink to 90%. For example, 1080×720 becomes 972×648.
        layoutParams.width = (layoutParams.width * .9).toInt()
        layoutParams.height = (layoutParams.height * .9).toInt()
        holder.itemView.layoutParams = layoutParams
        holder.itemView.tag = true
    }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainPhotosViewHolder {
        return TrainPhotosViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.train_photo_item, parent, false)).apply {
            setIsRecyclable(true)
        }
    }
}
