/*
 * Shows promo actions in a horizontal RecyclerView, grouped three per page. setItems copies the
 * incoming list only when hasDif reports a change, splits it into chunks of three and refreshes
 * the whole adapter. Each page holder inflates a container, and binding rebuilds that container
 * with a freshly inflated small card per action, loading its picture with Glide and sending taps
 * to the listener. Pages other than the last are sized to 90 percent of the screen width so the
 * next page peeks in.
 */
package com.evvotia.mticketing.view.stages.search.adapter

import android.graphics.drawable.Drawable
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
import com.evvotia.mticketing.R
import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.GlideApp
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.stages.search.mainform.fragments.SearchFragment

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class HorizontalPromoActionsListAdapter(
        private val onPromoActionSelectedListener: SearchFragment.OnPromoActionSelectedListener,
        private val screenWidth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Flat copy of the last accepted list; hasDif compares new input against it.
     */
    private val actions = mutableListOf<PromoActionDomainEntity>()
    /**
     * Pages of up to three actions derived from actions; its size is the item count.
     */
    private var tripleItems: List<List<PromoActionDomainEntity>> = mutableListOf()
    /**
     * Last parent passed to onCreateViewHolder, null until the first holder is created.
     */
    var parent: ViewGroup? = null

    private fun getItem(position: Int): List<PromoActionDomainEntity> {
        return tripleItems[position]
    }

    /**
     * Inflates one small card without attaching it, fills it and returns the root view for the
     * caller to add to the page container.
     */
    private fun bindSmallPromoView(parent: ViewGroup, promoAction: PromoActionDomainEntity): View {
        val mView = LayoutInflater.from(parent.context)
            .inflate(R.layout.promo_action_list_item_small, parent, false)

        val vh = SmallPromoActionViewHolder(mView)

        // A tap passes both the image view and the action to the listener.
        vh.llSmallPromo.setOnClickListener {
            onPromoActionSelectedListener.onPromoActionSelected(
                vh.ivPromoImage,
                promoAction
            )
        }
        // On failure Glide shows the placeholder; successful loads cross-fade in.
        GlideApp.with(vh.ivPromoImage.context)
            .load(promoAction.mobilePictureURL)
            .error(R.drawable.ic_placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false after logging lets Glide go on to show the error drawable.
                    if (e != null) {
                        ThrowableHelper.logError(e, true)
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide set the drawable on the image view as usual.
                    return false
                }
            })
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(vh.ivPromoImage)

        // A null or empty caption collapses its text view so it takes no space.
        if (promoAction.name.isNullOrEmpty()) {
            vh.tvCaption.visibility = View.GONE
            vh.tvCaption.text = ""
        } else {
            vh.tvCaption.visibility = View.VISIBLE
            vh.tvCaption.text = promoAction.name
        }

        if (promoAction.periodText.isNullOrEmpty()) {
            vh.tvPeriodText.visibility = View.GONE
            vh.tvPeriodText.text = ""
        } else {
            vh.tvPeriodText.visibility = View.VISIBLE
            vh.tvPeriodText.text = promoAction.periodText
        }

        // Keeps the holder reachable from the card view through its tag.
        mView.tag = vh

        return mView
    }

    /**
     * Clears old cards first; a recycled holder would otherwise keep the previous page's cards and
     * get duplicates.
     */
    private fun onBindPromoActionViewHolder(holder: HorizontalPromoActionViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.llSmallPromoContainer.removeAllViews()
            item.forEach {
                holder.llSmallPromoContainer.addView(
                    bindSmallPromoView(
                        holder.llSmallPromoContainer,
                        it
                    )
                )
            }
            //Делаем корректную ширину блока
            if (screenWidth > 0) {
                val layoutParams = holder.itemView.layoutParams
                // For 5 pages on a 1080 px screen, pages 0 to 3 get 972 px and the last gets 1080
                // px.
                if (position != itemCount - 1) {
                    layoutParams.width = (screenWidth * 0.9).toInt() //Сделаем блок чуточку меньше экрана, чтобы было видно следующий
                }
                // Set explicitly because a recycled holder may still carry the 90 percent width
                // from another position.
                if (position == itemCount - 1) {
                    layoutParams.width = (screenWidth * 1).toInt()
                }
                // Reassigning layoutParams requests a new layout with the changed width.
                holder.itemView.layoutParams = layoutParams
            }
            holder.itemView.invalidate()
        }
    }

    /**
     * Every page uses the same triple layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = HorizontalPromoActionViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.promo_action_list_item_triple, parent, false)
    ).also {
        this.parent = parent
    }

    override fun getItemCount(): Int {
        return tripleItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return 0
    }

    // Сравнивает списки поэлементно; null считается пустым списком
    fun hasDif(list0: List<PromoActionDomainEntity>?, list1: List<PromoActionDomainEntity>?): Boolean {
        if (list0 == null && list1 == null) {
            return false
        }
        // Sizes are compared first so the loop can assume equal lengths; sizes 3 and 0 return true
        // at once.
        if (list0?.size.defaultValueIfNull() != list1?.size.defaultValueIfNull()) {
            return true
        }
        // Entered only with equal nonzero sizes, so both lists are non-null there; entities are
        // compared with equals.
        for (index in 0 until list0?.size.defaultValueIfNull()) {
            if (list0!![index] != list1!![index]) {
                return true
            }
        }
        return false
    }

    /**
     * Returns the size of the first page, from 0 to 3; 7 actions give pages of 3, 3 and 1 and a
     * result of 3.
     */
    fun setItems(actionsModels: List<PromoActionDomainEntity>?) : Int {
        val listToSet = actionsModels.orEmpty()
        // Since actions is never null, a null input counts as no change when actions is already
        // empty.
        if (hasDif(actions, actionsModels)) {
            actions.clear()
            actions.addAll(listToSet)
            // chunked keeps the original order; only the last page can hold fewer than three.
            val chunked = actions.chunked(3)
            tripleItems = chunked
            notifyDataSetChanged()
        }
        return tripleItems.firstOrNull()?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        onBindPromoActionViewHolder((holder as HorizontalPromoActionViewHolder), position)
    }

    class HorizontalPromoActionViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        /**
         * The lazy lookup runs findViewById once per holder, on first access.
         */
        val llSmallPromoContainer: LinearLayout by lazy {
            itemView.findViewById<LinearLayout>(R.id.llSmallPromoContainer)
        }
    }

    /**
     * Holder for one small card, reached through the view tag rather than managed by RecyclerView.
     */
    class SmallPromoActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llSmallPromo: LinearLayout by lazy {
            itemView.findViewById<LinearLayout>(R.id.llSmallPromo)
        }

        val ivPromoImage: AppCompatImageView by lazy {
            itemView.findViewById<AppCompatImageView>(R.id.ivPromoImage)
        }

        val tvCaption: AppCompatTextView by lazy {
            itemView.findViewById<AppCompatTextView>(R.id.tvCaption)
        }

        val tvPeriodText: AppCompatTextView by lazy {
            itemView.findViewById<AppCompatTextView>(R.id.tvPeriodText)
        }
    }
}
