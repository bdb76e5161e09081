/*
 * Feeds a RecyclerView with train reviews, binding the author, the date with the wagon type, a
 * colored total rating and a comment that stays cut to three lines until show more is tapped.
 * setItems replaces the shown list, while allReviews keeps the first non-empty list it got.
 * Expanded flags are copied between the two lists by equality, so an opened review stays open
 * across updates. onBindViewHolder measures each row and counts comment lines to choose between
 * the cut and the full display, and expandReview switches a row to the full display.
 */
package com.evvotia.common.view.stages.trainreviews.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.TrainReviewListItemBinding
import com.evvotia.common.domain.models.TrainReviewModel
import com.evvotia.common.domain.models.to50.TrainRatings
import com.evvotia.common.mvp.CustomEllipsis
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.rangeseekbar.util.PixelUtil

class TrainReviewAdapter : RecyclerView.Adapter<TrainReviewViewHolder>() {

    private val app = MTicketingApplication.getInstance()
    /**
     * Format string with one slot, filled with a review's totalRating in onBindViewHolder.
     */
    private val ratingString: String
    private var reviews: List<TrainReviewModel>? = null
    /**
     * Keeps the first non-empty list passed to setItems, and keeps it until claerAll empties it,
     * so later lists take their expanded flags from it.
     */
    private var allReviews: MutableList<TrainReviewModel>? = null
    /**
     * Width given to the line count: screen pixels minus 16dp, e.g. 1080 px at density 3 gives
     * 1080 - 48 = 1032.
     */
    private var screenWidth = (app.resources.displayMetrics?.widthPixels ?: 0).toFloat()
            .minus(16f * (app.resources?.displayMetrics?.density ?: 1f))

    init {
        this.ratingString = app.resources.getString(R.string.train_rating_text)
    }

    /**
     * Lifts the cut with very large line and height limits, and hides show more; recycled rows
     * need this reset, or a three-line limit from an earlier binding would stay.
     */
    private fun expandReview(holder: TrainReviewViewHolder, comment: String?) {
        holder.itemView.findViewById<TextView>(R.id.tvCommentText).maxLines = 9999
        holder.itemView.findViewById<TextView>(R.id.tvCommentText).text = comment
        holder.itemView.findViewById<TextView>(R.id.tvCommentText).maxHeight = PixelUtil.dpToPx(app, 1000)

        holder.itemView.findViewById<TextView>(R.id.tvShowMore).visibility = View.INVISIBLE
    }

    fun claerAll() {
        allReviews?.clear()
    }

    override fun getItemCount(): Int {
        return if (reviews != null) reviews!!.size else 0
    }

    /**
     * Ids follow the position, so an id names a slot and not a review.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun setItems(reviews: List<TrainReviewModel>, force: Boolean = false) {

        // carry the expanded state over between the shown list and the full list
        this.reviews?.forEach {
            allReviews?.forEach { old ->
                if (it == old) {
                    old.expanded = it.expanded
                }
            }
        }

        // True when nothing was shown before, i.e. the old list was null or empty.
        val listChanged = (if (this.reviews.isNullOrEmpty()) 1 else 0) == 1
        val shownSize = this.reviews?.size ?: 0
        this.reviews = reviews
        // Only a null or empty full list is replaced; otherwise the new items take expanded from
        // equal items in it.
        if (allReviews.isNullOrEmpty()) {
            allReviews = reviews.toMutableList()
        } else {
            reviews.forEach { new ->
                allReviews?.forEach { old ->
                    if (new == old) {
                        new.expanded = old.expanded
                    }
                }
            }
        }
        // Redraws only on a size change against the shown or the full list, a first fill or
        // force. A list as long as both of them but with other content needs force.
        if (allReviews?.size.defaultValueIfNull() != reviews.size.defaultValueIfNull()
                || shownSize != reviews.size
                || listChanged || force) {
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: TrainReviewViewHolder, position: Int) {
        val review = reviews!![position]

        holder.setItems(review.images)

        holder.itemView.findViewById<TextView>(R.id.tvUserName).text = review.author
        holder.itemView.findViewById<TextView>(R.id.tvCommentTime_WagonType).text =
                MvpStringFormatter.formatDate_WagonType(app.resources, review)

        if (review.trainRatings != null) {
            holder.itemView.findViewById<TextView>(R.id.tvUserRating).run {
                text = String.format(ratingString, review.trainRatings!!.totalRating)
            }

            holder.itemView.findViewById<TextView>(R.id.tvUserRating).run {
                // The rating type picks the color, and any other value, null included, falls back
                // to main_color_b.
                setTextColor(when (review.trainRatings!!.totalRatingType) {
                    TrainRatings.TrainTotalRatingTypeEnum.GOOD -> app.resources.getColor(R.color.train_rating_good)
                    TrainRatings.TrainTotalRatingTypeEnum.AVERAGE -> app.resources.getColor(R.color.train_rating_average)
                    TrainRatings.TrainTotalRatingTypeEnum.BAD -> app.resources.getColor(R.color.train_rating_bad)
                    else -> app.resources.getColor(R.color.main_color_b)
                })
            }
        } else {
            // Clears the text left by a recycled row.
            holder.itemView.findViewById<TextView>(R.id.tvUserRating).text = ""
        }

        if (review.comment.isNullOrEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.tvCommentText).text =
                    app.resources.getString(R.string.no_review)
            holder.itemView.findViewById<TextView>(R.id.tvShowMore).visibility = View.INVISIBLE
        } else {

            holder.itemView.findViewById<TextView>(R.id.tvCommentText).text = review.comment

            // Lays the row out with no size limits, so the comment view has text and layout before
            // its lines are counted.
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

            val linesCount = CustomEllipsis().getLinesCount(holder.itemView.findViewById<TextView>(R.id.tvCommentText), screenWidth).also { "$it ${review.comment}" }

            // More than three lines on a review not yet opened: cut to three and show the button.
            // The click also sets expanded, so later bindings and setItems keep the review open.
            if (linesCount > 3 && !review.expanded) {
                holder.itemView.findViewById<TextView>(R.id.tvCommentText).maxLines = 3
                holder.itemView.findViewById<TextView>(R.id.tvShowMore).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvShowMore).setOnClickListener {
                    expandReview(holder, review.comment)
                    review.expanded = true
                }
            } else {
                expandReview(holder, review.comment)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainReviewViewHolder {
        val binding = TrainReviewListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = TrainReviewViewHolder(binding)
        holder.setIsRecyclable(true)
        return holder
    }
}
