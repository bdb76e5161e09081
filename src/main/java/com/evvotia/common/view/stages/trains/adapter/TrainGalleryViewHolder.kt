/*
 * Each gallery row holds a horizontal nested RecyclerView of photos, with a snap helper and a page
 * indicator. These are set up once per holder, in init. The adapter getter creates a
 * TrainPhotosAdapter the first time it is read and reuses the attached one after that. Because of
 * this, bind only sets the title and hands the photo URLs to the existing adapter.
 */
package com.evvotia.common.view.stages.trains.adapter

import android.content.Context
import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.databinding.TrainGalleryItemBinding
import com.evvotia.common.domain.models.to50.TrainTripSubGallery
import com.evvotia.common.view.views.HorizontalSnapHelper
import com.evvotia.common.view.views.TrainGalleryListItemDecoration

class TrainGalleryViewHolder(
    val binding: TrainGalleryItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var trainPhotosAdapter: TrainPhotosAdapter? = null
    val res: Resources = itemView.resources
    val context: Context = itemView.context
    private val snapHelper = HorizontalSnapHelper(false)

    init {
        binding.run {
            rvFullScreenPhotos.apply {
                setHasFixedSize(true)
                addItemDecoration(TrainGalleryListItemDecoration())
            }

            snapHelper.attachToRecyclerView(binding.rvFullScreenPhotos)

            binding.rvFullScreenPhotos.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.HORIZONTAL, false
            )

            // Reading the getter installs the photo adapter, so the nested list has an adapter
            // before pageIndicator is attached to it.
            adapter

            pageIndicator.attachToRecyclerView(rvFullScreenPhotos)
        }
    }

    private val adapter: TrainPhotosAdapter
        get() = with (binding) {
            val currentAdapter = rvFullScreenPhotos.adapter

            if (currentAdapter == null) {
                trainPhotosAdapter = TrainPhotosAdapter(res).apply {
                    setHasStableIds(true)
                }
                rvFullScreenPhotos.adapter = trainPhotosAdapter
            } else {
                // Any adapter already attached is cast to TrainPhotosAdapter, and a different
                // adapter type would fail at this cast.
                trainPhotosAdapter = currentAdapter as TrainPhotosAdapter
            }

            trainPhotosAdapter!!
        }

    fun bind(
        galleryModel: TrainTripSubGallery?,
        photoUrls: List<String>?,
    ) {
        with(binding) {
            // When galleryModel is null, a recycled row keeps its previous title and photos.
            if (galleryModel == null) return

            tvTrainTypeTitle.text = galleryModel.trainTypeStr + galleryModel.getTrainSubTypeStr(true)

            adapter.setItems(photoUrls)
        }
    }
}
