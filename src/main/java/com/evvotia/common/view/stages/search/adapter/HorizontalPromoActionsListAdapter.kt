/*
 * Shows promo actions in a horizontal RecyclerView, with rows of up to three. setItems keeps a
 * flat copy of the list and rebuilds tripleItems by chunking it into threes, but only when hasDif
 * reports a change; it then refreshes the whole data set. On every bind, each row inflates a new
 * small view per action, loads its image with Glide, and hides its caption and period text when
 * they are empty. When screenWidth is positive, every row but the last is 90% of it wide, and the
 * last takes the full width.
 */
package com.evvotia.common.view.stages.search.adapter

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evvotia.common.R
import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.GlideApp
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment

class HorizontalPromoActionsListAdapter(
    private val onPromoActionSelectedListener: SearchFragment.OnPromoActionSelectedListener,
    private val screenWidth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flat copy of the last list given to setItems; it is the source for chunking and the left
     * side of the hasDif comparison.
     */
    private val actions: MutableList<PromoActionDomainEntity> = java.util.ArrayList()
    /**
     * Rows of at most three actions, with the remainder in the last row; for example, 7 actions
     * give row sizes 3, 3 and 1.
     */
    private var tripleItems: MutableList<List<PromoActionDomainEntity>> = java.util.ArrayList()
    /**
     * Holds the ViewGroup from the latest onCreateViewHolder call.
     */
    var parent: ViewGroup? = null

    /**
     * Holds the lookups for one small promo view; each findViewById runs lazily on first access
     * and is then cached.
     */
    class SmallPromoActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val llSmallPromo: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.llSmallPromo) }
        val ivPromoImage: AppCompatImageView by lazy { itemView.findViewById<AppCompatImageView>(R.id.ivPromoImage) }
        val tvCaption: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvCaption) }
        val tvPeriodText: AppCompatTextView by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvPeriodText) }
    }

    class HorizontalPromoActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val llSmallPromoContainer: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.llSmallPromoContainer) }
    }

    private fun bindSmallPromoView(parent: ViewGroup, promoAction: PromoActionDomainEntity): View {
        // Inflated with attachToRoot false, so the caller adds the returned view to the container
        // itself.
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.promo_action_list_item_small, parent, false)
        val smallPromoActionViewHolder = SmallPromoActionViewHolder(v)
        smallPromoActionViewHolder.llSmallPromo.setOnClickListener {
            onPromoActionSelectedListener.onPromoActionSelected(
                smallPromoActionViewHolder.ivPromoImage, promoAction
            )
        }
        GlideApp.with(smallPromoActionViewHolder.ivPromoImage.context)
            .load(promoAction.mobilePictureURL)
            .error(R.drawable.ic_placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Logs the failure; returning false lets Glide go on to show the error
                    // drawable.
                    if (e != null) ThrowableHelper.logError(e, true)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide set the drawable on the target with the
                    // cross-fade.
                    return false
                }
            })
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(smallPromoActionViewHolder.ivPromoImage)
        // A null or empty name hides the caption and clears any earlier text.
        if (TextUtils.isEmpty(promoAction.name)) {
            smallPromoActionViewHolder.tvCaption.visibility = View.GONE
            smallPromoActionViewHolder.tvCaption.text = ""
        } else {
            smallPromoActionViewHolder.tvCaption.visibility = View.VISIBLE
            smallPromoActionViewHolder.tvCaption.text = promoAction.name
        }
        if (TextUtils.isEmpty(promoAction.periodText)) {
            smallPromoActionViewHolder.tvPeriodText.visibility = View.GONE
            smallPromoActionViewHolder.tvPeriodText.text = ""
        } else {
            smallPromoActionViewHolder.tvPeriodText.visibility = View.VISIBLE
            smallPromoActionViewHolder.tvPeriodText.text = promoAction.periodText
        }
        // The holder is kept as the view's tag so the view carries its own references.
        v.tag = smallPromoActionViewHolder
        return v
    }

    private fun getItem(position: Int): List<PromoActionDomainEntity> {
        return tripleItems[position]
    }

    private fun onBindPromoActionViewHolder(vh: HorizontalPromoActionViewHolder, position: Int) {
        val smallPromoActions: List<PromoActionDomainEntity>? = getItem(position)
        if (smallPromoActions != null) {

            // Row holders are recycled, so the previous small views are removed before this row's
            // actions are added.
            vh.llSmallPromoContainer.removeAllViews()
            for (i in smallPromoActions) {
                vh.llSmallPromoContainer.addView(bindSmallPromoView(vh.llSmallPromoContainer, i))
            }
            // For example, a screenWidth of 1080 makes non-last rows 972 px wide and the last row
            // 1080 px.
            if (screenWidth > 0) {
                val params: ViewGroup.LayoutParams = vh.itemView.layoutParams
                if (position != itemCount - 1){
                    params.width = (screenWidth * 0.9).toInt()
                } else if (position == itemCount - 1){
                    params.width = screenWidth
                }
                vh.itemView.layoutParams = params
            }
            vh.itemView.invalidate()
        }
    }

    override fun getItemCount(): Int {
        return tripleItems.size
    }

    /**
     * A single view type, so every row uses the triple layout.
     */
    override fun getItemViewType(position: Int): Int = 0

    /**
     * Returns false when both lists are null and true when their sizes differ; otherwise it
     * compares items pairwise with equals and returns true at the first unequal pair.
     */
    fun hasDif(list0: List<PromoActionDomainEntity>?, list1: List<PromoActionDomainEntity>?): Boolean {
        if (list0 == null && list1 == null) {
            return false
        }

        if (list0?.size.defaultValueIfNull() != list1?.size.defaultValueIfNull())
            return true

        val count = list0?.size.defaultValueIfNull()

        // Reached only when the sizes match, so indexing both lists up to count stays in range.
        for (i in 0 until count) {
            val item0 = list0!![i]
            val item1 = list1!![i]

            if (item0 != item1)
                return true
        }

        return false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindPromoActionViewHolder(holder as HorizontalPromoActionViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.promo_action_list_item_triple, parent, false)
        this.parent = parent
        return HorizontalPromoActionViewHolder(v)
    }

    /**
     * Null is stored as an empty list. Returns the size of the first row, or 0 when there are no
     * rows; for example, 2 actions return 2 and 5 actions return 3.
     */
    fun setItems(actionsModels: List<PromoActionDomainEntity>?): Int {
        val newItems: List<PromoActionDomainEntity> =
            actionsModels ?: emptyList()
        if (hasDif(actions, actionsModels)) {
            actions.clear()
            actions.addAll(newItems)
            @Suppress("UNCHECKED_CAST")
            tripleItems = actions.chunked(3) as MutableList<List<PromoActionDomainEntity>>
            // The whole set is refreshed, so every visible row is rebound and its small views are
            // inflated again.
            notifyDataSetChanged()
        }
        return tripleItems.firstOrNull()?.size ?: 0
    }
}
