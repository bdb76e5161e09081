/*
 * Shows review photo thumbnails, each bound through PreviewViewHolder, which loads the preview
 * URL. setItems replaces the whole list and rebinds every row. onBindViewHolder binds the item,
 * sets a tap handler only when the item has an original URL, and shrinks each item view once. A
 * tap publishes the whole list, then the tapped original URL, to two view-model singletons that
 * open the full-screen gallery.
 */
package com.evvotia.common.view.stages.trainreviews.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.R
import com.evvotia.common.domain.models.TrainReviewImageModel
import com.evvotia.common.view.stages.trainreviews.viewmodel.GalleryViewModel
import com.evvotia.common.view.stages.trainreviews.viewmodel.TrainReviewViewModel

/**
 * Review photo previews. Tapping one opens the full-screen gallery with all items.
 */
class PreviewsListAdapter(private var resources: Resources?): RecyclerView.Adapter<PreviewViewHolder>() {

    private val items: ArrayList<TrainReviewImageModel> = arrayListOf()
    /**
     * Zero when resources is null, which turns off the one-time resize in onBindViewHolder.
     */
    private var screenWidth: Int =  resources?.displayMetrics?.widthPixels?: 0

    init {
        // Ids equal positions (see getItemId), so an id follows the slot, not the photo, after
        // setItems.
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

    /**
     * A null list clears the adapter.
     */
    fun setItems(nItems: List<TrainReviewImageModel>?){
        items.clear()

        if (nItems != null) {
            items.addAll(nItems)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(previewViewHolder: PreviewViewHolder, position: Int) {
        // For an out-of-range position previewModel is null, bind returns early and the view keeps
        // no click listener.
        getItem(position).let { previewModel ->
            previewViewHolder.bind(previewModel)
            // Cleared first so a recycled view cannot keep a listener that opens the photo of the
            // item it showed before.
            previewViewHolder.itemView.setOnClickListener(null)
            previewModel?.original?.let { full ->
                previewViewHolder.itemView.setOnClickListener {
                    // toList passes a copy, so a later setItems does not change the gallery's
                    // list.
                    TrainReviewViewModel.getInstance().showFullScreenGalery = items.toList()
                    GalleryViewModel.getInstance().showFullImage = full
                }
            }

            // Shrink each item view once; the tag marks views already resized
            if (screenWidth > 0 && previewViewHolder.itemView.tag == null){
                // Both sides shrink to 90% and are truncated, e.g. 120x100 px becomes 108x90.
                val layoutParams =previewViewHolder.itemView.layoutParams
                layoutParams.width = (layoutParams.width  * 0.9).toInt()
                layoutParams.height = (layoutParams.height  * 0.9).toInt()
                previewViewHolder.itemView.layoutParams = layoutParams
                // The tag stays on the view through recycling, so a reused view is not shrunk to
                // 90% a second time.
                previewViewHolder.itemView.setTag(true)
            }
            previewViewHolder.itemView.invalidate()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.review_preview_item, parent, false)
        val viewHolder = PreviewViewHolder(view)
        viewHolder.setIsRecyclable(true)
        return viewHolder
    }

}
