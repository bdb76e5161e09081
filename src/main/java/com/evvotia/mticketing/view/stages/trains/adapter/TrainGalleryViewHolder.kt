/*
 * Binds one train gallery: a title and a nested, horizontally paged list of photos. The
 * constructor configures the inner RecyclerView rvFullScreenPhotos once with fixed size, an item
 * decoration, a snap helper, a horizontal layout manager and a TrainPhotosAdapter, then attaches
 * the page indicator. bind later only updates the title and hands the photo URLs to that same
 * adapter.
 */
package com.evvotia.mticketing.view.stages.trains.adapter

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.to50.TrainTripSubGallery
import com.evvotia.mticketing.view.views.HorizontalSnapHelper
import com.evvotia.mticketing.view.views.TrainGalleryListItemDecoration
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class TrainGalleryViewHolder(
    val containerView: View
) : RecyclerView.ViewHolder(containerView){

    val res: Resources = itemView.resources
    val context: Context = itemView.context

    private var trainPhotosAdapter: TrainPhotosAdapter? = null
    private val snapHelper = HorizontalSnapHelper(false)

    init {
        containerView.findViewById<RecyclerView>(R.id.rvFullScreenPhotos).setHasFixedSize(true)
        containerView.findViewById<RecyclerView>(R.id.rvFullScreenPhotos)?.addItemDecoration(TrainGalleryListItemDecoration())
        snapHelper.attachToRecyclerView(containerView.findViewById<RecyclerView>(R.id.rvFullScreenPhotos))
        containerView.findViewById<RecyclerView>(R.id.rvFullScreenPhotos)?.layoutManager = LinearLayoutManager(context,
            LinearLayoutManager.HORIZONTAL,false)
        // Runs before the indicator is attached, so the inner list already has its adapter.
        getAdapter()
        containerView.findViewById<ScrollingPagerIndicator>(R.id.pageIndicator)
            .attachToRecyclerView(containerView.findViewById<RecyclerView>(R.id.rvFullScreenPhotos))
    }

    /**
     * Reuses the adapter already on rvFullScreenPhotos when there is one; otherwise it creates one
     * with stable ids and installs it. Either way, trainPhotosAdapter ends up pointing at the
     * list's adapter.
     */
    private fun getAdapter(): TrainPhotosAdapter {
        if (containerView.findViewById<RecyclerView>(R.id.rvFullScreenPhotos)?.adapter == null) {
            trainPhotosAdapter = TrainPhotosAdapter(res)
            trainPhotosAdapter!!.setHasStableIds(true)
            containerView.findViewById<RecyclerView>(R.id.rvFullScreenPhotos)?.adapter = trainPhotosAdapter
        } else
            trainPhotosAdapter =
                containerView.findViewById<RecyclerView>(R.id.rvFullScreenPhotos)?.adapter as TrainPhotosAdapter

        return trainPhotosAdapter!!
    }

    fun bind(
        galleryModel: TrainTripSubGallery?,
        photoUrls: List<String>?
    ) {
        // A null model leaves the previous title and photos in place.
        galleryModel?:return

        // The title is the train type text directly followed by the subtype text.
        containerView.findViewById<TextView>(R.id.tvTrainTypeTitle).text =
            "${galleryModel.getTrainTypeStr()}${galleryModel.getTrainSubTypeStr(true)}"

        getAdapter().setItems(photoUrls)
    }

}
