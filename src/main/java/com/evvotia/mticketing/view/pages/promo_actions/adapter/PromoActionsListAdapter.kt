/*
 * Shows promo actions as cards in a RecyclerView and opens a details activity when a card is
 * clicked. setAdapterItems stores the callbacks and hands the list to setItems, which fills both
 * the full list and the displayed list. setFilterString later rebuilds the displayed list from the
 * full list by matching a city name. Every position-based call reads from the displayed list.
 * Binding fills the text views, loads the picture with Glide and hides the progress overlay once
 * loading succeeds or fails.
 */
package com.evvotia.mticketing.view.pages.promo_actions.adapter

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evvotia.mticketing.R
import com.evvotia.mticketing.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.GlideApp
import com.evvotia.mticketing.view.pages.promo_actions.activity.details.PromoActionDetailsActivity
import com.evvotia.mticketing.view.pages.promo_actions.fragment.PromoActionsListFragment

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class PromoActionsListAdapter constructor(
    private val resources: Resources,
    private val onPromoActionSelectedListener: PromoActionsListFragment.OnPromoActionSelectedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Intent extra keys that carry the clicked action's id and name to PromoActionDetailsActivity.
     */
    val ACTION_ID = "ACTION_ID"
    val ACTION_HEADER_VIEW = "ACTION_HEADER_VIEW"
    private var fromDrawer: Boolean = false
    private var refreshCallback: (() -> Unit)? = null
    /**
     * Invoked from onBindViewHolder each time position 0 is bound, so it can run more than once.
     */
    private var renderCompleteCallback: (() -> Unit)? = null
    private var filterString: String = ""
    /**
     * Full list from the last setItems call, kept so that filtering can be redone from it.
     */
    private val adapterItems: MutableList<PromoActionDomainEntity> = mutableListOf()
    /**
     * Displayed subset of adapterItems; getItemCount, getItem and getItemViewType all index into
     * this list.
     */
    private val filtredItems: MutableList<PromoActionDomainEntity> = mutableListOf()

    private fun getItem(position: Int): PromoActionDomainEntity {
        return filtredItems[position]
    }

    private fun onBindPromoActionViewHolder(holder: PromoActionViewHolder, position: Int) {
        val actionDomainEntity = getItem(position)
        actionDomainEntity?.let { entity ->
            if (TextUtils.isEmpty(entity.priceText)) {
                holder.tvPrice.visibility = View.GONE
            } else {
                holder.tvPrice.visibility = View.VISIBLE
                holder.tvPrice.text = entity.priceText
            }
            if (TextUtils.isEmpty(entity.name)) {
                holder.tvCaption.visibility = View.GONE
            } else {
                holder.tvCaption.visibility = View.VISIBLE
                holder.tvCaption.text = entity.name
            }

            // Views are recycled, so translationY is set in both branches. With no period text,
            // the caption moves up 30 px to fill the gap; otherwise it is reset to 0.
            if (TextUtils.isEmpty(entity.periodText)) {
                holder.tvCaption.translationY = -30f
                holder.tvPeriodText.visibility = View.GONE
            } else {
                holder.tvCaption.translationY = 0f
                holder.tvPeriodText.visibility = View.VISIBLE
                holder.tvPeriodText.text = entity.periodText
            }
            // The spacer shows only under the last displayed item, for example at position 4 when
            // five items are displayed.
            if (position == itemCount - 1) {
                holder.spacer.visibility = View.VISIBLE
            } else {
                holder.spacer.visibility = View.GONE
            }
            holder.cv_promo.setOnClickListener {
                onPromoActionSelectedListener.onPromoActionSelected(entity)
                // The transition name is set here because it is read back below as the shared
                // element name; a null name falls back to "".
                ViewCompat.setTransitionName(holder.cv_promo, entity.name)
                // Requires the item view to be inflated with an Activity context, or this cast
                // throws.
                val activity = holder.itemView.context as Activity
                val itemIntent = Intent(activity, PromoActionDetailsActivity::class.java)
                itemIntent.putExtra(ACTION_ID, entity.id)
                itemIntent.putExtra(ACTION_HEADER_VIEW, entity.name)

                // On API 23 only, the activity starts without the shared element transition.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                    activity.startActivity(itemIntent)
                } else {
                    val options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            activity,
                            holder.cv_promo,
                            ViewCompat.getTransitionName(holder.cv_promo) ?: ""
                        )
                    activity.startActivity(itemIntent, options.toBundle())
                }
            }

            // The listener returns false in both callbacks, so Glide still puts the loaded image,
            // or ic_placeholder on error, into the view. Both callbacks hide the progress overlay,
            // and failures are logged first.
            GlideApp.with(holder.ivPromoImage.context)
                .load(entity.mobilePictureURL)
                .error(R.drawable.ic_placeholder)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.let { ThrowableHelper.logError(it, true) }
                        holder.progressBar.visibility = View.GONE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        holder.progressBar.visibility = View.GONE
                        return false
                    }
                })
                .override(2000, 2000)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.ivPromoImage)
        }
    }


    /**
     * The diff must be calculated before adapterItems is cleared, because the callback compares
     * against that old content. Because areItemsTheSame also requires areContentsTheSame, which
     * returns false, no old item ever matches a new one. This resets the displayed list to the
     * full list without reapplying filterString.
     */
    private fun setItems(actionsModels: List<PromoActionDomainEntity>?) {
        val actionsModels = actionsModels ?: emptyList()
        val promosDiffCallback = PromoActionDiffCallback(actionsModels, adapterItems)
        val promosDiffItemsDiffResult = DiffUtil.calculateDiff(promosDiffCallback)
        adapterItems.clear()
        adapterItems.addAll(actionsModels)
        filtredItems.clear()
        filtredItems.addAll(actionsModels)
        promosDiffItemsDiffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return filtredItems.size
    }

    /**
     * There is one view type, so every position returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        val entity = filtredItems[position]
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == 0) {
            renderCompleteCallback?.invoke()
        }

        // The cast holds because onCreateViewHolder creates only PromoActionViewHolder instances.
        onBindPromoActionViewHolder(holder as PromoActionViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PromoActionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.promo_action_list_item,
                parent,
                false
            )
        )
    }

    /**
     * Stores the refresh and render callbacks and the fromDrawer flag, then replaces the items. A
     * null list and an empty list both end up as setItems with no items.
     */
    fun setAdapterItems(
        actionsModels: List<PromoActionDomainEntity>?,
        isInProgress: Boolean,
        fromDrawer: Boolean,
        refreshCallback: (() -> Unit)?,
        hideSuggestionCallback: (() -> Unit)?,
        renderCompleteCallback: (() -> Unit)?
    ) {
        this.refreshCallback = refreshCallback
        this.renderCompleteCallback = renderCompleteCallback
        this.fromDrawer = fromDrawer
        val mutList = mutableListOf<PromoActionDomainEntity>()
        actionsModels?.let {
            if (it.isNotEmpty()) {
                mutList.addAll(it)
                setItems(mutList)
            } else {
                setItems(emptyList())
            }
        } ?: setItems(mutList)
    }

    /**
     * Returns the number of displayed items after filtering. A null text is treated as "", which
     * shows every item. If the full list is empty, the displayed list is cleared without a notify
     * call and 0 is returned.
     */
    fun setFilterString(text: String?) : Int {
        this.filterString = text ?: ""
        filtredItems.clear()
        if (adapterItems.isNotEmpty()) {
            if (!TextUtils.isEmpty(this.filterString)) {
                adapterItems.forEach { entity ->
                    // Actions without a city list are shown for every city
                    val cities = entity.cities
                    if (cities == null) {
                        filtredItems.add(entity)
                    } else {
                        // Each city matching the filter, ignoring case, adds the entity once. With
                        // filter "kyiv", cities ["Kyiv", "Lviv"] keep it once and cities ["Kyiv",
                        // "KYIV"] add it twice. An empty, non-null city list drops the entity.
                        cities.forEach {city ->
                            if (city.compareTo(this.filterString, true) == 0) {
                                filtredItems.add(entity)
                            }
                        }
                    }
                }
            } else {
                filtredItems.addAll(adapterItems)
            }
            notifyDataSetChanged()
        }
        return filtredItems.size
    }

    /**
     * The new list is the first constructor argument and the old list is the second, which is the
     * order setItems passes them.
     */
    inner class PromoActionDiffCallback(
        internal var newPass: List<PromoActionDomainEntity>,
        internal var oldPass: List<PromoActionDomainEntity>
    ) : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldPass[oldItemPosition]
            val newItem = newPass[newItemPosition]
            // Matching ids alone are not enough: the contents check must also pass.
            return oldItem.id == newItem.id && areContentsTheSame(oldItemPosition, newItemPosition)
        }

        override fun getNewListSize(): Int {
            return newPass.size
        }

        override fun getOldListSize(): Int {
            return oldPass.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldPO = oldPass[oldItemPosition]
            val newPO = newPass[newItemPosition]
            // Contents are always reported as changed
            return false
        }
    }

    /**
     * Each view is found with findViewById on first access and cached after that, so recycled
     * holders do not look views up again.
     */
    class PromoActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clHeader by lazy { itemView.findViewById<ConstraintLayout>(R.id.clHeader) }
        val cv_promo by lazy { itemView.findViewById<CardView>(R.id.cv_promo) }
        val ivPromoImage by lazy { itemView.findViewById<AppCompatImageView>(R.id.ivPromoImage) }
        val tvPrice by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvPrice) }
        val tvCaption by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvCaption) }
        val tvPeriodText by lazy { itemView.findViewById<AppCompatTextView>(R.id.tvPeriodText) }
        val progressBar by lazy { itemView.findViewById<FrameLayout>(R.id.fl_progress) }
        val spacer : View by lazy {itemView.findViewById<View>(R.id.spacer)}
    }
}
