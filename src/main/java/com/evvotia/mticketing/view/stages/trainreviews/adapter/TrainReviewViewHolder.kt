/*
 * Holds one review row and sets up its nested horizontal preview list once, in the constructor. If
 * the row's preview list already has an adapter, that PreviewsListAdapter is reused; otherwise a
 * new one with stable ids is attached. setItems passes a review's images to that adapter, so each
 * bind only swaps data and does not rebuild the list.
 */
package com.evvotia.mticketing.view.stages.trainreviews.adapter

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.TrainReviewImageModel
import com.evvotia.mticketing.view.views.ReviewPreviewListItemDecoration

class TrainReviewViewHolder(val containerView: View?) : RecyclerView.ViewHolder(containerView!!) {
    private var previewsAdapter: PreviewsListAdapter? = null
    val res: Resources = itemView.resources

    val context: Context = itemView.context

    init {
        itemView.findViewById<RecyclerView>(R.id.rvPreviews).setHasFixedSize(true)
        itemView.findViewById<RecyclerView>(R.id.rvPreviews).addItemDecoration(ReviewPreviewListItemDecoration());
        itemView.findViewById<RecyclerView>(R.id.rvPreviews).setLayoutManager(LinearLayoutManager(context, RecyclerView.HORIZONTAL, false))
        if (itemView.findViewById<RecyclerView>(R.id.rvPreviews).adapter == null) {
            previewsAdapter = PreviewsListAdapter(res)
            previewsAdapter!!.setHasStableIds(true)
            itemView.findViewById<RecyclerView>(R.id.rvPreviews).setAdapter(previewsAdapter)
        } else {
            // Reuse the adapter already attached, so the row keeps a single preview adapter; any
            // other adapter type makes this cast throw.
            previewsAdapter = itemView.findViewById<RecyclerView>(R.id.rvPreviews).adapter as PreviewsListAdapter
        }
    }

    fun setItems(nItems: List<TrainReviewImageModel>?) {
        previewsAdapter?.setItems(nItems)
    }
}
