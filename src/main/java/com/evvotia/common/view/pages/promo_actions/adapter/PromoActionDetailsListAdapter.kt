/*
 * Turns one PromoActionDomainEntity into typed row models and binds each model to its own view
 * binding; every action a user takes on a row leaves through the constructor callbacks.
 * setAdapterItems builds the models and passes them to the base adapter's diffing, getItemViewType
 * gives each model's type ordinal, onCreateViewHolder inflates the binding for that ordinal, and
 * onBindViewHolder casts the holder back by model class. collapseTopItems flips flags on models
 * already in the list, so it does nothing before setAdapterItems has filled it. Each later
 * setAdapterItems call takes the collapse state from its own argument instead.
 */
package com.evvotia.common.view.pages.promo_actions.adapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.evvotia.common.R
import com.evvotia.common.databinding.PromoDetailsDirectionListItemBinding
import com.evvotia.common.databinding.PromoDetailsHeaderListItemBinding
import com.evvotia.common.databinding.PromoDetailsInfoListItemBinding
import com.evvotia.common.databinding.PromoDetailsSearchTrainListItemBinding
import com.evvotia.common.entity.promo_actions.domain.PromoActionDomainEntity
import com.evvotia.common.entity.promo_actions.domain.PromoActionTrainDomainEntity
import com.evvotia.common.mvp.BaseRecyclerAdapter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivity

/**
 * The promo action screen as one list: the header with the picture (position 0), the description
 * with conditions, promo code and share buttons (1), then, when the action has trains, the
 * direction search row (2) and one row per train left by the filter. collapseTopItems hides the
 * first three rows' content while the screen pins its own search field.
 */
class PromoActionDetailsListAdapter(
    private val resources: Resources,
    private val headerTransitionName: String?,
    private val showPreloader: (Boolean) -> Unit,
    private val onShareClick: (String, String?, String?, String?) -> Unit,
    private val onFacebookClick: (String) -> Unit,
    private val onInstagramClick: (String) -> Unit,
    private val onVkClick: (String) -> Unit,
    private val onCopyPromoClick: (String) -> Unit,
    private val onBuyClick: () -> Unit,
    private val directionSelectedListener: PromoActionDetailsActivity.OnPromoActionDirectionSelectedListener,
    private val onCollapse: (Boolean) -> Unit
) : BaseRecyclerAdapter<PromoDetailsViewModel, RecyclerView.ViewHolder>() {

    /**
     * Each holder only keeps its inflated binding, which the matching bind method fills on every
     * bind.
     */
    class HeaderViewHolder(val binding: PromoDetailsHeaderListItemBinding) : RecyclerView.ViewHolder(binding.root)
    class InfoViewHolder(val binding: PromoDetailsInfoListItemBinding) : RecyclerView.ViewHolder(binding.root)
    class SearchViewHolder(val binding: PromoDetailsSearchTrainListItemBinding) : RecyclerView.ViewHolder(binding.root)
    class DirectionViewHolder(val binding: PromoDetailsDirectionListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Rebuilds the rows; rows that did not change keep their views. A null action empties the
     * list. The list's scroll state is kept across the update.
     */
    fun setAdapterItems(
        recyclerView: RecyclerView,
        promoAction: PromoActionDomainEntity?,
        filterString: String,
        trains: List<PromoActionTrainDomainEntity>?,
        collapse: Boolean
    ) {
        val items = mutableListOf<PromoDetailsViewModel>()
        /**
         * hasTrains looks at the action's own trains, not the filtered list, so a filter that
         * matches nothing still keeps the search row and shows its no-directions text.
         */
        promoAction?.let { action ->
            val hasTrains = !action.trains.isNullOrEmpty()
            items.add(PromoDetailsViewModel.PromoDetailsHeaderViewModel(action.mobilePictureURL, action.priceText, action.name, action.periodText, collapse))
            // isActive is active == true, so an action whose active is null counts as finished and
            // shows the finished label.
            items.add(PromoDetailsViewModel.PromoDetailsInfoViewModel(
                action.name, action.active == true, action.url, action.vkUrl, action.facebookUrl, action.instagramUrl,
                action.shortText, action.termsMobile, action.promoCode,
                // Without trains to pick, the action leads to the ordinary search.
                !hasTrains && action.active == true,
                action.additionalTerms, action.priceText, collapse))
            if (hasTrains) {
                // With trains null the action's full list is shown; an empty filtered list gives
                // no train rows but keeps the search row.
                val shownTrains = trains ?: action.trains.orEmpty()
                // showNoDirections is true only for an empty shown list, for example a filter that
                // left 0 of 5 trains.
                items.add(PromoDetailsViewModel.PromoDetailsSearchDirectionViewModel(filterString, shownTrains.isEmpty(), collapse))
                // With 3 trains, rows 0 and 1 get a divider below them and row 2 does not, so the
                // block ends without a line.
                shownTrains.forEachIndexed { index, train ->
                    items.add(PromoDetailsViewModel.PromoDetailsDirectionTrainViewModel(
                        train, getDirectionBackground(index, shownTrains.size), index < shownTrains.size - 1, false))
                }
            }
        }
        /**
         * The layout manager state is saved before setItemsWithDifference and restored right after
         * it, so rows that the diff inserts or removes do not move the list; a null layout manager
         * skips both steps.
         */
        val state = recyclerView.layoutManager?.onSaveInstanceState()
        setItemsWithDifference(items)
        recyclerView.layoutManager?.onRestoreInstanceState(state)
    }

    /**
     * Marks the header, description and search rows collapsed or expanded and redraws them.
     */
    fun collapseTopItems(collapse: Boolean) {
        // The old flag is compared before it is overwritten, and only rows whose flag flipped are
        // notified, so a second call with the same value redraws nothing. Train rows are never
        // touched.
        getItems().forEachIndexed { position, item ->
            val changed = when (item) {
                is PromoDetailsViewModel.PromoDetailsHeaderViewModel -> (item.collapse != collapse).also { item.collapse = collapse }
                is PromoDetailsViewModel.PromoDetailsInfoViewModel -> (item.collapse != collapse).also { item.collapse = collapse }
                is PromoDetailsViewModel.PromoDetailsSearchDirectionViewModel -> (item.collapse != collapse).also { item.collapse = collapse }
                else -> false
            }
            if (changed) notifyItemChanged(position)
        }
    }

    // The first and last train rows get the rounded ends of the block.
    private fun getDirectionBackground(index: Int, count: Int): Int = when {
        // With 4 trains, index 0 gets the top-rounded shape, index 3 the bottom-rounded one, and
        // indexes 1 and 2 the plain background; a lone train is rounded at both ends.
        count == 1 -> R.drawable.rounded_corners_5_with_fill
        index == 0 -> R.drawable.rounded_corners_5_with_fill_top
        index == count - 1 -> R.drawable.rounded_corners_5_with_fill_bot
        else -> R.drawable.promo_directions_bg
    }

    /**
     * onCreateViewHolder turns this back into an entry with values()[viewType], so every view type
     * handed to it is an existing enum entry.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    /**
     * Ids are positions, so a row keeps its id only while it stays at the same index.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemLayoutId(viewType: Int): Int = 0

    override fun onGetViewHolderInstance(view: View, viewType: Int): RecyclerView.ViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The when is used as a value, so it must cover every enum entry, and a new view type does
        // not compile until it gets a holder here.
        return when (PromoDetailsViewType.values()[viewType]) {
            PromoDetailsViewType.DETAILS_HEADER_VIEW_TYPE -> HeaderViewHolder(PromoDetailsHeaderListItemBinding.inflate(inflater, parent, false))
            PromoDetailsViewType.DETAILS_INFO_VIEW_TYPE -> InfoViewHolder(PromoDetailsInfoListItemBinding.inflate(inflater, parent, false))
            PromoDetailsViewType.SEARCH_DIRECTION_TRAIN_VIEW_TYPE -> SearchViewHolder(PromoDetailsSearchTrainListItemBinding.inflate(inflater, parent, false))
            PromoDetailsViewType.DIRECTION_TRAIN_VIEW_TYPE -> DirectionViewHolder(PromoDetailsDirectionListItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on the model's type having produced the matching holder in
        // onCreateViewHolder; a mismatch would throw ClassCastException.
        when (val item = getItem(position)) {
            is PromoDetailsViewModel.PromoDetailsHeaderViewModel -> bindHeader((holder as HeaderViewHolder).binding, item)
            is PromoDetailsViewModel.PromoDetailsInfoViewModel -> bindInfo((holder as InfoViewHolder).binding, item)
            is PromoDetailsViewModel.PromoDetailsSearchDirectionViewModel -> bindSearch((holder as SearchViewHolder).binding, item)
            is PromoDetailsViewModel.PromoDetailsDirectionTrainViewModel -> bindDirection((holder as DirectionViewHolder).binding, item)
        }
    }

    private fun bindHeader(binding: PromoDetailsHeaderListItemBinding, item: PromoDetailsViewModel.PromoDetailsHeaderViewModel) {
        // GONE rather than INVISIBLE, so a collapsed header takes no height in the list.
        binding.clHeaderContainer.visibility = if (item.collapse) View.GONE else View.VISIBLE
        // The card takes the name the list screen gave its picture, so the shared transition
        // lands here.
        ViewCompat.setTransitionName(binding.cvPromo, headerTransitionName)
        setTextOrHide(binding.tvCaption, item.name)
        setTextOrHide(binding.tvPrice, item.price)
        setTextOrHide(binding.tvPeriodText, item.period)

        // The screen's preloader stays up until the picture is loaded or has failed.
        showPreloader(true)
        // Every bind starts a new load, so any rebind, such as notifyItemChanged from
        // collapseTopItems, shows the preloader again until that load ends.
        Glide.with(binding.ivPromoImage.context)
            .load(item.mobilePictureURL)
            .error(R.drawable.ic_placeholder)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    // Failures are logged only when Glide supplies an exception; the preloader is
                    // hidden either way.
                    if (e != null) ThrowableHelper.logError(e, true)
                    showPreloader(false)
                    // Returning false lets Glide go on and put the error drawable into the image
                    // view.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    showPreloader(false)
                    return false
                }
            })
            .into(binding.ivPromoImage)
    }

    private fun bindInfo(binding: PromoDetailsInfoListItemBinding, item: PromoDetailsViewModel.PromoDetailsInfoViewModel) {
        binding.clInfoContainer.visibility = if (item.collapse) View.GONE else View.VISIBLE
        binding.tvPromoFinished.visibility = if (item.isActive) View.GONE else View.VISIBLE
        binding.tvPromoFinished.text = resources.getString(R.string.promo_action_finished)
        // The short text, the conditions and the additional terms are parsed as HTML by
        // setTextOrHide.
        setTextOrHide(binding.tvShortDescriptionText, item.shortText, true)

        // The whole terms block hides for null or empty termsMobile, the same test setTextOrHide
        // applies to the text inside it.
        binding.llTerms.visibility = if (TextUtils.isEmpty(item.termsMobile)) View.GONE else View.VISIBLE
        binding.tvConditionsCaption.text = resources.getString(R.string.promo_actions_conditions_caption)
        setTextOrHide(binding.tvConditionsText, item.termsMobile, true)
        setTextOrHide(binding.tvAdditionalTerms, item.additionalTerms, true)

        val promoCode = item.promoCode
        binding.llPromoCode.visibility = if (promoCode.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Each divider copies its block's visibility, so it shows only together with the promo
        // code or the buy button.
        binding.vDivPromo.visibility = binding.llPromoCode.visibility
        binding.tvPromoCode.text = promoCode
        // The click passes the code read at this bind; with no code the block is hidden and the
        // let skips null.
        binding.ibCopyPromo.setOnClickListener { promoCode?.let(onCopyPromoClick) }

        // setAdapterItems sets showBuyBth only for an active action without trains.
        binding.llBuyBtn.visibility = if (item.showBuyBth) View.VISIBLE else View.GONE
        binding.vDivBuyBtn.visibility = binding.llBuyBtn.visibility
        binding.btnBuyTicket.setOnClickListener { onBuyClick() }

        val url = item.url
        binding.llShare.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Share gets the url together with the name, short text and price, while each social icon
        // below passes only its own link.
        binding.ibShare.setOnClickListener { url?.let { onShareClick(it, item.name, item.shortText, item.price) } }
        bindSocialButton(binding.ibVk, item.vkUrl, onVkClick)
        bindSocialButton(binding.ibFb, item.facebookUrl, onFacebookClick)
        bindSocialButton(binding.ibInsta, item.instagramUrl, onInstagramClick)
    }

    /**
     * Hides the button for a null or empty link and otherwise hands the link to the callback on
     * click.
     */
    private fun bindSocialButton(button: View, url: String?, onClick: (String) -> Unit) {
        button.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.setOnClickListener { url?.let(onClick) }
    }

    private fun bindSearch(binding: PromoDetailsSearchTrainListItemBinding, item: PromoDetailsViewModel.PromoDetailsSearchDirectionViewModel) {
        binding.tvSelectTrainCaption.text = resources.getString(R.string.promo_actions_select_train_caption)
        // While collapsed the screen shows its own pinned search field instead of this one.
        binding.llSearchDirections.visibility = if (item.collapse) View.INVISIBLE else View.VISIBLE
        binding.etSearchDirection.hint = resources.getString(R.string.promo_search_direction_hint)
        // Shows the filter the list was built with, since setAdapterItems puts filterString into
        // this model.
        binding.etSearchDirection.setText(item.filter)
        // This field only opens the pinned one: a tap collapses the top rows.
        binding.etSearchDirection.isFocusable = false
        binding.etSearchDirection.setOnClickListener { onCollapse(true) }
        binding.ivLupa.setOnClickListener { onCollapse(true) }
        binding.tvNoDirections.text = resources.getString(R.string.promo_action_no_directions)
        binding.tvNoDirections.visibility = if (item.showNoDirections) View.VISIBLE else View.GONE
    }

    private fun bindDirection(binding: PromoDetailsDirectionListItemBinding, item: PromoDetailsViewModel.PromoDetailsDirectionTrainViewModel) {
        val train = item.train
        binding.llBg.setBackgroundResource(item.bgResource)
        binding.vDiv.visibility = if (item.divVisible) View.VISIBLE else View.GONE
        // Without an arrival station only the departure is shown; otherwise both are joined by a
        // spaced dash.
        binding.tvDirectionFromTo.text = MvpStringFormatter.formatCityCase(train.departureStation) +
                (train.arrivalStation?.let { " — " + MvpStringFormatter.formatCityCase(it) } ?: "")
        // A number of "123A" with an empty wagonType gives "123A", both set give "123A, Sleeper",
        // and neither set hides the line.
        val numberAndType = listOfNotNull(train.number, train.wagonType).filter { it.isNotEmpty() }.joinToString(", ")
        binding.llTrainNumberWagonType.visibility = if (numberAndType.isEmpty()) View.GONE else View.VISIBLE
        binding.tvTrainNumberWagonType.text = numberAndType
        setTextOrHide(binding.tvAdditionalInfo, train.additionalInfo)
        binding.llPrice.visibility = if (train.minimumPrice.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvPrice.text = train.minimumPrice
        // A tap anywhere on the row sends this train to the activity's listener.
        binding.flTap.setOnClickListener { directionSelectedListener.onPromoActionDirectionSelected(train) }
    }

    /**
     * Null or empty text hides the view instead of leaving a blank line. With html true, API 24
     * and up use the flagged fromHtml with legacy mode, and older versions use the one-argument
     * call.
     */
    private fun setTextOrHide(view: android.widget.TextView, text: String?, html: Boolean = false) {
        if (text.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = if (!html) text
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            else Html.fromHtml(text)
        }
    }
}
