/*
 * Feeds review thumbnails to a list of PreviewViewHolder cells, each bound from the current item
 * list. A cell is clickable only when its item has an original URL. A click passes that URL to the
 * shared GalleryViewModel instance through setShowFullImage. setItems replaces the whole list and
 * redraws every cell.
 */
package com.evvotia.mticketing.view.stages.trainreviews.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.TrainReviewImageModel
import com.evvotia.mticketing.view.stages.trainreviews.viewmodel.GalleryViewModel

class GalleryPreviewsListAdapter(private var resources: Resources?): RecyclerView.Adapter<PreviewViewHolder>() {

    private val items: ArrayList<TrainReviewImageModel> = arrayListOf()
    private var screenWidth: Int =  resources?.displayMetrics?.widthPixels?: 0

    init {
        // The stable ids are the positions themselves, as returned by getItemId below.
        setHasStableIds(true)
    }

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

    fun setItems(nItems: List<TrainReviewImageModel>){
        items.clear()
        items.addAll(nItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(previewViewHolder: PreviewViewHolder, position: Int) {
        // An out-of-range position yields null, which bind ignores and which also leaves the cell
        // without a click listener.
        getItem(position).let { previewModel ->
            previewViewHolder.bind(previewModel)

            // The listener is cleared first so a recycled cell never keeps the click of an item it
            // showed earlier.
            previewViewHolder.itemView.setOnClickListener(null)
            previewModel?.original?.let { full ->
                previewViewHolder.itemView.setOnClickListener {
                    GalleryViewModel.getInstance().setShowFullImage(full)
                }

            }

            // Shrink each item view once; the tag marks views already resized
            if (screenWidth > 0 && previewViewHolder.itemView.tag == null){
                // Example: fixed 200 x 150 px params become 180 x 135. screenWidth only gates this
                // step, which needs a nonzero display width from the resources.
                val layoutParams =previewViewHolder.itemView.layoutParams
                layoutParams.width = (layoutParams.width  * 0.9).toInt()
                layoutParams.height = (layoutParams.height  * 0.9).toInt()
                previewViewHolder.itemView.layoutParams = layoutParams
                previewViewHolder.itemView.setTag(true)
            }

            previewViewHolder.itemView.invalidate()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gallery_preview_item, parent, false)
        val viewHolder = PreviewViewHolder(view)
        viewHolder.setIsRecyclable(true)
        return viewHolder
    }

}
