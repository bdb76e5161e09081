/*
 * Binds one review thumbnail. When the model has a preview URL, it shows a shimmer frame and loads
 * the image with Glide into ivPreview. The request listener hides the shimmer on both outcomes and
 * shows the no-photo icon only on failure. When the preview URL is null, any earlier request on
 * the recycled view is cleared and the icon is shown at once. The starting state set before each
 * load matters because holders are reused between positions.
 */
package com.evvotia.common.view.stages.trainreviews.adapter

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
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.domain.models.TrainReviewImageModel
import com.evvotia.common.utils.ThrowableHelper

class PreviewViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

    fun bind(previewModel: TrainReviewImageModel?){
        // A null model leaves the views as the previous bind left them.
        previewModel ?: return


            // Without a preview URL the earlier image is cleared and the placeholder is shown.
            previewModel.preview?.let { url ->
                containerView.findViewById<ImageView>(R.id.ivNoPhoto).visibility = View.GONE
                // The shimmer stays visible until one of the listener callbacks below hides it.
                containerView.findViewById<FrameLayout>(R.id.flPreviewShimmer).visibility = View.VISIBLE
                // Loaded through the application context with a 5000 ms timeout and a cross-fade
                // when the image arrives.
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
                            containerView.findViewById<ImageView>(R.id.ivNoPhoto).visibility = View.VISIBLE
                            containerView.findViewById<FrameLayout>(R.id.flPreviewShimmer).visibility = View.GONE
                            // The Glide exception may be null, so it is logged only when present.
                            e?.let {
                                ThrowableHelper.logError(it, true)
                            }
                            // Returning false keeps Glide's default failure handling for the
                            // target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            containerView.findViewById<ImageView>(R.id.ivNoPhoto).visibility = View.GONE
                            containerView.findViewById<FrameLayout>(R.id.flPreviewShimmer).visibility = View.GONE
                            // Returning false lets Glide put the drawable into ivPreview itself.
                            return false
                        }

                    })
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(containerView.findViewById<AppCompatImageView>(R.id.ivPreview))
            } ?: run {
                // Clearing cancels a load still pending from an earlier bind, so it cannot
                // overwrite the placeholder state.
                Glide.with(MTicketingApplication.INSTANCE)
                    .clear(containerView.findViewById<AppCompatImageView>(R.id.ivPreview))
                containerView.findViewById<ImageView>(R.id.ivNoPhoto).visibility = View.VISIBLE
                containerView.findViewById<FrameLayout>(R.id.flPreviewShimmer).visibility = View.GONE
            }
        }

}
