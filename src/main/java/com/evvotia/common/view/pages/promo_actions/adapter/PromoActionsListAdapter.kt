/*
 * Shows promo action entities in a RecyclerView. Each entity is bound to a card with an image,
 * price, caption and period, and tapping the card opens PromoActionDetailsActivity.
 * setAdapterItems stores the callbacks and replaces the full list in adapterItems through
 * setItems. setFilterString rebuilds filtredItems from that full list, and every position and
 * count is read from filtredItems. Binding position 0 fires renderCompleteCallback. Images are
 * loaded through Glide, which hides the card's progress overlay once the load finishes or fails.
 */
package com.evvotia.common.view.pages.promo_actions.adapter

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evvotia.common.R
import com.evvotia.common.databinding.PromoActionListItemBinding
import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.GlideApp
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivity
import com.evvotia.common.view.pages.promo_actions.fragment.PromoActionsListFragment

class PromoActionsListAdapter(private val resources: Resources, private val onPromoActionSelectedListener: PromoActionsListFragment.OnPromoActionSelectedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are intent extra keys: the click handler puts the item's id under ACTION_ID and its
     * name under ACTION_HEADER_VIEW.
     */
    val ACTION_ID = "ACTION_ID"
    val ACTION_HEADER_VIEW = "ACTION_HEADER_VIEW"

    private var refreshCallback: (() -> Unit)? = null
    private var renderCompleteCallback: (() -> Unit)? = null
    private var fromDrawer = false

    private var filterString = ""

    /**
     * Holds every item last passed to setItems, unfiltered; setFilterString rebuilds the visible
     * list from it.
     */
    private val adapterItems = mutableListOf<PromoActionDomainEntity>()
    /**
     * Holds the items actually shown; getItem and getItemCount read this list, not adapterItems.
     */
    private val filtredItems = mutableListOf<PromoActionDomainEntity>()

    private fun getItem(position: Int): PromoActionDomainEntity? {
        return filtredItems[position]
    }

    override fun getItemCount(): Int {
        return filtredItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Если нам удалось нарисовать первый элемент списка, гасим крутилку
        if (position == 0) {
            renderCompleteCallback?.invoke()
        }
        // The cast holds because onCreateViewHolder only ever creates PromoActionViewHolder,
        // whatever the viewType.
        onBindPromoActionViewHolder(holder as PromoActionViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PromoActionListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PromoActionViewHolder(binding)
    }

    private fun onBindPromoActionViewHolder(holder: PromoActionViewHolder, position: Int) {
        val item = getItem(position)
        if (item == null) return

        // Every visibility, text and translation is set in both branches because holders are
        // recycled and would otherwise keep a previous item's values.
        if (TextUtils.isEmpty(item.priceText)) {
            holder.tvPrice.visibility = View.GONE
        } else {
            holder.tvPrice.visibility = View.VISIBLE
            holder.tvPrice.text = item.priceText
        }

        if (TextUtils.isEmpty(item.name)) {
            holder.tvCaption.visibility = View.GONE
        } else {
            holder.tvCaption.visibility = View.VISIBLE
            holder.tvCaption.text = item.name
        }

        if (TextUtils.isEmpty(item.periodText)) {
            // Without a period line the caption is shifted up 30 pixels; the else branch resets it
            // to 0 for reused holders.
            holder.tvCaption.translationY = -30f
            holder.tvPeriodText.visibility = View.GONE
        } else {
            holder.tvCaption.translationY = 0f
            holder.tvPeriodText.visibility = View.VISIBLE
            holder.tvPeriodText.text = item.periodText
        }

        // Only the last visible position shows the spacer; with 5 items, that is only position 4.
        if (position == itemCount - 1) {
            holder.spacer.visibility = View.VISIBLE
        } else {
            holder.spacer.visibility = View.GONE
        }

        // The listener captures this bind's item, so a rebound holder gets a new listener for its
        // new item.
        holder.cv_promo.setOnClickListener {
            onPromoActionSelectedListener.onPromoActionSelected(item)

            // The item name becomes the card's transition name, which makeSceneTransitionAnimation
            // below uses as the shared-element name.
            ViewCompat.setTransitionName(holder.cv_promo, item.name)

            val context: Activity = holder.itemView.context as Activity
            val intent: Intent = Intent(context, PromoActionDetailsActivity::class.java).apply {
                putExtra(ACTION_ID, item.id)
                putExtra(ACTION_HEADER_VIEW, item.name)
            }

            // On API level 23 exactly, the activity starts without the shared-element animation;
            // every other level uses it.
            if (Build.VERSION.SDK_INT == 23) {
                context.startActivity(intent)
            } else {
                // If no transition name is set, an empty string is passed instead.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(context, holder.cv_promo,  ViewCompat.getTransitionName(holder.cv_promo) ?: "")
                context.startActivity(intent, options.toBundle())
            }
        }

        GlideApp.with(holder.ivPromoImage.context)
                .load(item.mobilePictureURL)
                .error(R.drawable.ic_placeholder)
                .listener(object : RequestListener<Drawable>{
                    // Both callbacks hide the progress overlay. Returning false lets Glide go on
                    // to put the error drawable or the loaded image into the target.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        if (e != null) ThrowableHelper.logError(e, true)
                        holder.progressBar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        holder.progressBar.visibility = View.GONE
                        return false
                    }
                })
                .override(2000, 2000)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.ivPromoImage)
    }

    /**
     * newPass is the incoming list and oldPass the current one; note that the constructor takes
     * the new list first.
     */
    inner class PromoActionDiffCallback(var newPass: List<PromoActionDomainEntity>, var oldPass: List<PromoActionDomainEntity>) : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Matching ids still defer to areContentsTheSame, which returns false, so every pair
            // counts as different items and the diff consists only of removals and insertions.
            return if (oldPass[oldItemPosition].id == newPass[newItemPosition].id) areContentsTheSame(oldItemPosition, newItemPosition) else false
        }

        override fun getOldListSize(): Int {
            return oldPass.size
        }

        override fun getNewListSize(): Int {
            return newPass.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

    }

    /**
     * A null list is treated as empty.
     */
    private fun setItems(actionsModels: List<PromoActionDomainEntity>?) {
        val newModelList = actionsModels ?: emptyList()
        val diffCallback: DiffUtil.Callback = PromoActionDiffCallback(newModelList, adapterItems)
        // The diff has to be computed before adapterItems is cleared, because the callback holds
        // that same list as oldPass.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        adapterItems.clear()
        adapterItems.addAll(newModelList)

        // The visible list is reset to the full list. The stored filterString is not reapplied
        // here, so setFilterString must be called again to narrow it.
        filtredItems.clear()
        filtredItems.addAll(newModelList)

        diffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    /**
     * Stores the callbacks and fromDrawer, then passes a new copy of the list to setItems; null
     * and empty input both end up as an empty list.
     */
    fun setAdapterItems(actionsModels: List<PromoActionDomainEntity>?, isInProgress: Boolean, fromDrawer: Boolean, refreshCallback: (()->Unit)?, hideSuggestionCallback: (()->Unit)?, renderCompleteCallback: (()->Unit)?) {
        this.refreshCallback = refreshCallback
        this.renderCompleteCallback = renderCompleteCallback
        this.fromDrawer = fromDrawer

        val newModelList = mutableListOf<PromoActionDomainEntity>()
        if (actionsModels.isNullOrEmpty()) {
            setItems(newModelList)
        } else {
            newModelList.addAll(actionsModels)
            setItems(newModelList)
        }
    }

    /**
     * Caches the views from the binding; progressBar refers to the flProgress view.
     */
    class PromoActionViewHolder(binding: PromoActionListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val cv_promo = binding.cvPromo
        val ivPromoImage = binding.ivPromoImage
        val tvPrice = binding.tvPrice
        val tvCaption = binding.tvCaption
        val tvPeriodText = binding.tvPeriodText
        val progressBar = binding.flProgress
        val spacer = binding.spacer
    }

    /**
     * Rebuilds filtredItems from adapterItems by city and returns the number of visible items;
     * null text clears the filter.
     */
    fun setFilterString(text: String?): Int {
        this.filterString = text ?: ""

        filtredItems.clear()

        if (!adapterItems.isNullOrEmpty()) {

            if (!TextUtils.isEmpty(this.filterString)) {
                // Entities with null cities always pass. Others pass when any city equals the
                // filter ignoring case, e.g. filter "abc" matches city "ABC". An entity is added
                // once for each matching city.
                adapterItems.forEach { actionDomainEntity ->
                    if (actionDomainEntity.cities == null) {
                        filtredItems.add(actionDomainEntity)
                    } else {
                        actionDomainEntity.cities?.forEach { city ->
                            if (city.compareTo(this.filterString, true) == 0) {
                                filtredItems.add(actionDomainEntity)
                            }
                        }
                    }
                }
            } else {
                // An empty filter shows every item.
                filtredItems.addAll(adapterItems)
            }


            // The refresh happens only when adapterItems is non-empty; with no items the visible
            // list is just cleared and 0 is returned.
            notifyDataSetChanged()
        }
        return filtredItems.size
    }
}
