/*
 * Feeds review photos to a list of full-screen FullScreenViewHolder pages and keeps each
 * PhotoView's zoom in step with the parent's swiping. setItems replaces the whole list.
 * onBindViewHolder records the last bound position and wires up the zoom listeners.
 * notifyCurrentItemChanged uses that recorded position to rebind a page once another page becomes
 * visible, which resets its zoom through bind.
 */
package com.evvotia.common.view.stages.trainreviews.adapter

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.chrisbanes.photoview.PhotoView
import com.evvotia.common.R
import com.evvotia.common.domain.models.TrainReviewImageModel

class GalleryFullScreenListAdapter(private var resources: Resources?): RecyclerView.Adapter<FullScreenViewHolder>() {

    private val items: ArrayList<TrainReviewImageModel> = arrayListOf()
    private var screenWidth: Int =  resources?.displayMetrics?.widthPixels?: 0
    /**
     * Last position handed to onBindViewHolder; it stays NO_POSITION until the first bind.
     */
    private var currentItemPosition: Int = RecyclerView.NO_POSITION


    fun getItem(pos: Int): TrainReviewImageModel?{
        if (pos < 0 || pos >= items.size){
            return null
        }
        return items[pos]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    /**
     * Example: page 2 was bound last and page 3 is now visible, so page 2 is rebound and its zoom
     * is reset. Nothing happens if page 2 is still the visible one, or if the list now holds two
     * items or fewer.
     */
    fun notifyCurrentItemChanged(nextVisibleItem: Int) {
        if(currentItemPosition == RecyclerView.NO_POSITION)return

        if (currentItemPosition >= itemCount)return

        if(currentItemPosition == nextVisibleItem)return
        notifyItemChanged(currentItemPosition)

    }

    fun setItems(nItems: List<TrainReviewImageModel>){
        items.clear()
        items.addAll(nItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FullScreenViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = getItem(position)


        currentItemPosition = position
        holder.bind(item)

        // The parent may take edge swipes only while the photo is not zoomed in
        holder.itemView.findViewById<PhotoView>(R.id.ivOriginalPhoto).setOnViewDragListener { dx, dy ->
            holder.itemView.findViewById<PhotoView>(R.id.ivOriginalPhoto).setAllowParentInterceptOnEdge(holder.itemView.findViewById<PhotoView>(R.id.ivOriginalPhoto).scale <= 1.05)

        }
        // Zoom may not drop below 1, so a pinch down to 0.8 is snapped back to 1. Above 1.05 (say
        // 1.2), edge drags pan the photo instead of passing to the parent.
        holder.itemView.findViewById<PhotoView>(R.id.ivOriginalPhoto).setOnScaleChangeListener { scaleFactor, focusX, focusY ->

            if (holder.itemView.findViewById<PhotoView>(R.id.ivOriginalPhoto).scale < 1f) {
                holder.itemView.findViewById<PhotoView>(R.id.ivOriginalPhoto).setScale(1f)
            }

            holder.itemView.findViewById<PhotoView>(R.id.ivOriginalPhoto).setAllowParentInterceptOnEdge(holder.itemView.findViewById<PhotoView>(R.id.ivOriginalPhoto).scale <= 1.05)

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FullScreenViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gallery_fullscreen_item, parent, false)
        val viewHolder = FullScreenViewHolder(view)
        viewHolder.setIsRecyclable(true)
        return viewHolder
    }

}
