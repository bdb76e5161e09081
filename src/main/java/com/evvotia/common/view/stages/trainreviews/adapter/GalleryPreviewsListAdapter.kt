/*
 * Shows a horizontal-style list of train review image thumbnails and opens the full image when one
 * is tapped. setItems replaces the whole backing list and redraws every row. onBindViewHolder
 * binds each model and sets its click listener. The listener hands the model's original image to
 * the shared GalleryViewModel instance. When a screen width is known, each item view is shrunk
 * once to 90 percent of its inflated size.
 */
package com.evvotia.common.view.stages.trainreviews.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.R
import com.evvotia.common.domain.models.TrainReviewImageModel
import com.evvotia.common.view.stages.trainreviews.viewmodel.GalleryViewModel

class GalleryPreviewsListAdapter(private var resources: Resources?) : RecyclerView.Adapter<PreviewViewHolder>() {
    private val items = ArrayList<TrainReviewImageModel>()
    /**
     * Used only as a switch: if resources is null or reports zero width, the value is 0 and no
     * item is ever shrunk.
     */
    private var screenWidth = resources?.displayMetrics?.widthPixels ?: 0

    init {
        setHasStableIds(true)
    }

    /**
     * Out-of-range positions yield null rather than throwing, so bind may receive a null model.
     */
    fun getItem(pos: Int): TrainReviewImageModel? {
        return if (pos >= 0 && pos < items.size) {
            items[pos]
        } else {
            null
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids follow the position, and setItems always notifies the full data set rather than
     * individual moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    fun setItems(nItems: List<TrainReviewImageModel>) {
        items.clear()
        items.addAll(nItems)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(previewViewHolder: PreviewViewHolder, i: Int) {
        val model = getItem(i)

        previewViewHolder.bind(model)
        // Cleared first because views are recycled: without this, a row whose model or original is
        // null would keep the previous item's click action.
        previewViewHolder.itemView.setOnClickListener(null)

        model?.original?.let { original ->
            previewViewHolder.itemView.setOnClickListener { GalleryViewModel.getInstance().showFullImage = original }
        }

        if (screenWidth > 0) {
            // the tag marks a view that has already been shrunk
            if (previewViewHolder.itemView.tag == null) {
                // The tag stops repeated shrinking on rebinds: a 200 px wide view becomes 180 px,
                // and without the tag a second bind would make it 162 px.
                val layoutParams = previewViewHolder.itemView.layoutParams

                layoutParams.width = (layoutParams.width * 0.9).toInt()
                layoutParams.height = (layoutParams.height * 0.9).toInt()

                previewViewHolder.itemView.layoutParams = layoutParams
                previewViewHolder.itemView.tag = true
            }

        }

        previewViewHolder.itemView.invalidate()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): PreviewViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

        val holder = PreviewViewHolder(inflater.inflate(R.layout.gallery_preview_item, viewGroup, false))
        holder.setIsRecyclable(true)

        return holder
    }
}
