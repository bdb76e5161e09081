/*
 * Shows one full-size review photo in a zoomable PhotoView. It loads the photo's original URL
 * through Glide, shows a progress spinner during the load and falls back to a no-photo frame. bind
 * first resets the zoom left over from a recycled page, turns the spinner on and the placeholder
 * off. The Glide listener then sets both views when the load ends. A failed load or a missing URL
 * leaves the placeholder shown and the spinner hidden, while a successful load hides both.
 */
package com.evvotia.common.view.stages.trainreviews.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.github.chrisbanes.photoview.PhotoView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.domain.models.TrainReviewImageModel
import com.evvotia.common.utils.ThrowableHelper

class FullScreenViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

    fun bind(previewModel: TrainReviewImageModel?){
        // A null model leaves the views exactly as the last bind left them.
        previewModel ?: return


        // Without an original URL the previous photo is cleared and the no-photo placeholder shown.
        if (previewModel.original == null) {
            // Clearing cancels any load still pending into this recycled view, so an older request
            // cannot land on it later.
            Glide.with(MTicketingApplication.INSTANCE).clear(containerView.findViewById<PhotoView>(R.id.ivOriginalPhoto))
            containerView.findViewById<ProgressBar>(R.id.progressView).visibility = View.GONE
            containerView.findViewById<FrameLayout>(R.id.flNoPhoto).visibility = View.VISIBLE
        }
        previewModel.original?.let { url ->
            containerView.findViewById<PhotoView>(R.id.ivOriginalPhoto).setScale(1f)
            // Recycled pages may still be zoomed in, so the scale reset above and this floor start
            // each photo at its fitted size.
            containerView.findViewById<PhotoView>(R.id.ivOriginalPhoto).setMinimumScale(1f)
            // A one-millisecond duration makes zoom changes effectively instant.
            containerView.findViewById<PhotoView>(R.id.ivOriginalPhoto).setZoomTransitionDuration(1)
            containerView.findViewById<FrameLayout>(R.id.flNoPhoto).visibility = View.GONE
            containerView.findViewById<ProgressBar>(R.id.progressView).visibility = View.VISIBLE

            // Using the application context ties the request to the app's lifecycle rather than
            // the screen's; the timeout is 5000 ms.
            Glide.with(MTicketingApplication.INSTANCE)
                .load(url)
                .timeout(5000)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        containerView.findViewById<ProgressBar>(R.id.progressView).visibility = View.GONE
                        containerView.findViewById<FrameLayout>(R.id.flNoPhoto).visibility = View.VISIBLE
                        e?.let {
                            ThrowableHelper.logError(it, true)
                        }
                        // Returning false lets Glide carry on with its default failure handling on
                        // the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        containerView.findViewById<ProgressBar>(R.id.progressView).visibility = View.GONE
                        containerView.findViewById<FrameLayout>(R.id.flNoPhoto).visibility = View.GONE
                        // Returning false lets Glide put the drawable into the PhotoView itself,
                        // with the cross-fade set below.
                        return false
                    }

                })
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(containerView.findViewById<PhotoView>(R.id.ivOriginalPhoto))
        }
    }

}
