/*
 * Binds a review list item whose nested horizontal list shows image previews. The constructor sets
 * up that list once and attaches a preview adapter or adopts the one already there, and setItems
 * later hands each review's images to it.
 */
package com.evvotia.common.view.stages.trainreviews.adapter

import android.content.Context
import android.content.res.Resources

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evvotia.common.databinding.TrainReviewListItemBinding
import com.evvotia.common.domain.models.TrainReviewImageModel
import com.evvotia.common.view.views.ReviewPreviewListItemDecoration

class TrainReviewViewHolder(val binding: TrainReviewListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    val res: Resources = itemView.resources

    val context: Context = itemView.context

    private var previewsAdapter: PreviewsListAdapter? = null

    init {

        binding.rvPreviews.apply {
            setHasFixedSize(true)
            addItemDecoration(ReviewPreviewListItemDecoration())
            layoutManager = LinearLayoutManager(this@TrainReviewViewHolder.context, LinearLayoutManager.HORIZONTAL, false)
        }

        // Reuse the adapter already attached to the list, otherwise create one
        if (binding.rvPreviews.adapter == null) {
            previewsAdapter = PreviewsListAdapter(res)

            // Stable ids are enabled before the adapter is attached, because RecyclerView refuses
            // this change once the adapter has registered observers.
            previewsAdapter!!.setHasStableIds(true)
            binding.rvPreviews.adapter = previewsAdapter

        } else
            previewsAdapter = binding.rvPreviews.adapter as PreviewsListAdapter
    }

    /**
     * Passes the list, null included, unchanged to the preview adapter.
     */
    fun setItems(nItems: List<TrainReviewImageModel>?) {
        previewsAdapter?.setItems(nItems)
    }
}
