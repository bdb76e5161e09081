/*
 * Loads one photo URL into an image view with Glide, showing a shimmer while it loads and a
 * no-photo image if it fails. After a successful load, it attaches a debounced click handler. That
 * handler passes the tapped URL, plus the whole list mapped to review image models, to the shared
 * GalleryViewModel. bind resets both indicators first because the view may be recycled from
 * another photo.
 */
package com.evvotia.mticketing.view.stages.trains.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.TrainReviewImageModel
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.stages.trainreviews.viewmodel.GalleryViewModel
import com.evvotia.mticketing.view.views.DebouncedOnClickListener

class TrainPhotosViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

    /**
     * A null URL starts no load and leaves the shimmer showing.
     */
    fun bind(photoUrl: String?, images: List<String>?){

        containerView.findViewById<ImageView>(R.id.ivNoPhoto).visibility = View.GONE
        containerView.findViewById<FrameLayout>(R.id.flTrainPhotoShimmer).visibility = View.VISIBLE

        photoUrl?.also {
            // If a request takes more than 5000 ms, it ends in onLoadFailed.
            Glide.with(MTicketingApplication)
                .load(photoUrl)
                .timeout(5000)
                .listener(object : RequestListener<Drawable> {
                    // Swaps the shimmer for the no-photo image and logs the cause when Glide
                    // supplies one. Returning false lets Glide still finish its own failure
                    // handling on the target.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                        containerView.findViewById<ImageView>(R.id.ivNoPhoto).visibility = View.VISIBLE
                        containerView.findViewById<FrameLayout>(R.id.flTrainPhotoShimmer).visibility = View.GONE
                        e?.also { ThrowableHelper.logError(e, true) }
                        return false
                    }

                    // Returning false lets Glide place the drawable with the cross-fade. The click
                    // handler is attached only here, after the image has loaded.
                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        containerView.findViewById<ImageView>(R.id.ivNoPhoto).visibility = View.GONE
                        containerView.findViewById<FrameLayout>(R.id.flTrainPhotoShimmer).visibility = View.GONE
                        containerView.findViewById<AppCompatImageView>(R.id.ivTrainPhoto).setOnClickListener(photoClickListener(it, images))
                        return false
                    }
                })
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(containerView.findViewById<AppCompatImageView>(R.id.ivTrainPhoto))
        }
    }

    /**
     * Each URL serves as both preview and original. Null or empty input gives an empty list.
     */
    fun mapPhotos(images: List<String>?): List<TrainReviewImageModel> {

        return if(images.isNullOrEmpty()) {
            mutableListOf()
        } else {
            images.map { TrainReviewImageModel().apply {
                preview = it
                original = it
            } }
        }

    }

    /**
     * The listener captures the tapped URL and the list. If the list is null, a click does
     * nothing.
     */
    fun photoClickListener(url: String, images: List<String>?) = object: DebouncedOnClickListener() {

        override fun onDebouncedClick(v: View) {
            images?.also {
                GalleryViewModel.instance.apply {
                    showFullImage = url
                    showFullScreenGalery = mapPhotos(it)
                }
            }
        }
    }

}
