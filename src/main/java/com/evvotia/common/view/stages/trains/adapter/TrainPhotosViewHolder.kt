/*
 * Loads one train photo with Glide and toggles a shimmer placeholder and a no-photo view around
 * the request. bind first resets to the loading state. On failure it shows the no-photo view and
 * logs the error. On success it hides both and sets a debounced click listener. That click maps
 * the whole URL list into gallery image models and passes them, with the tapped URL, to the shared
 * GalleryViewModel instance.
 */
package com.evvotia.common.view.stages.trains.adapter

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.databinding.TrainPhotoItemBinding
import com.evvotia.common.domain.models.TrainReviewImageModel
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.stages.trainreviews.viewmodel.GalleryViewModel
import com.evvotia.common.view.views.DebouncedOnClickListener

class TrainPhotosViewHolder(val binding: TrainPhotoItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(photoUrl: String?, images: MutableList<String?>?) {
        binding.ivNoPhoto.visibility = View.GONE
        binding.flTrainPhotoShimmer.visibility = View.VISIBLE
        // A null URL starts no request and leaves the shimmer visible, so the row stays in its
        // loading state.
        if (photoUrl == null) return

        // The request is tied to the application instance rather than the view's context, so it
        // does not follow an activity's lifecycle.
        Glide
            .with(MTicketingApplication.INSTANCE)
            .load(photoUrl)
            .timeout(5000)
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.ivNoPhoto.visibility = View.VISIBLE
                    binding.flTrainPhotoShimmer.visibility = View.GONE

                    if (e != null) ThrowableHelper.logError(e, true)

                    // Returning false lets Glide continue its normal failure handling for the
                    // target.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.ivNoPhoto.visibility = View.GONE
                    binding.flTrainPhotoShimmer.visibility = View.GONE

                    // The gallery click listener is attached only after a successful load.
                    binding.ivTrainPhoto.setOnClickListener(
                        photoClickListener(
                            photoUrl,
                            images
                        )
                    )
                    // Returning false lets Glide still set the drawable on the view with the
                    // cross-fade.
                    return false
                }
            })
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.ivTrainPhoto)
    }

    /**
     * Each entry, null included, becomes one model with the same URL as original and preview. Null
     * or empty input yields an empty list.
     */
    fun mapPhotos(images: MutableList<String?>?): MutableList<TrainReviewImageModel> {
        if (images == null || images.isEmpty()) return ArrayList()

        val res: MutableList<TrainReviewImageModel> = ArrayList()

        for (x in images) {
            val img = TrainReviewImageModel()
            img.original = x
            img.preview = x

            res.add(img)
        }

        return res
    }

    fun photoClickListener(url: String, images: MutableList<String?>?): DebouncedOnClickListener {
        return object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                // With a null list the click does nothing. Otherwise the gallery state is set
                // through the shared instance's fields.
                if (images != null) {
                    val instance = GalleryViewModel.Companion.getInstance()
                    instance.showFullImage = url
                    instance.showFullScreenGalery = mapPhotos(images)
                }
            }
        }
    }
}
