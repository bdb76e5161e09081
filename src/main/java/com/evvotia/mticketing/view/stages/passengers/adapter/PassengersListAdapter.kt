/*
 * Feeds a RecyclerView with a mixed list of passenger rows and status rows: a filter help banner,
 * a sync progress or failure banner, an authorization suggestion, and passengers shown as either
 * selectable or disabled. Callers hand passenger view models and flags to setAdapterItems, which
 * builds a list of PassengersAdapterItem wrappers and passes it to setItems. setItems diffs that
 * list against the current adapterItems with DiffUtil and dispatches granular updates.
 * getItemViewType reads each wrapper's integer type, onCreateViewHolder inflates the matching
 * layout and onBindViewHolder routes to one bind method per type. Callbacks and flags stored by
 * setAdapterItems are read later during binding and clicks.
 */
package com.evvotia.mticketing.view.stages.passengers.adapter

import android.content.res.Resources
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.entity.passenger.ui.PassengerViewModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.stages.passengers.fragments.PassengersListFragment
import com.evvotia.mticketing.view.utils.ForbiddenForRecordVideo
import com.evvotia.mticketing.view.utils.StringClickableUtils
import com.evvotia.mticketing.view.views.IconView

/**
 * The listeners receive passenger clicks, and authMsgSpanned is the rich text shown in the
 * authorization suggestion row when it has an authorize callback.
 */
class PassengersListAdapter(

    private val resources: Resources,
    private val onPassengerSelectedListener: PassengersListFragment.OnPassengerSelectedListener,
    private val onPassengerEditListener: PassengersListFragment.OnPassengerEditListener,
    private val authMsgSpanned: Spanned

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var infantAge = 0
    private var childAge = 0
    /**
     * Read when the refresh icon of a failed sync row is clicked, not when the row binds, so a
     * later setAdapterItems call swaps the action without rebinding.
     */
    private var refreshCallback: (() -> Unit)? = null
    /**
     * Fired from onBindViewHolder whenever position 0 binds, which can happen many times during
     * scrolling and rebinds.
     */
    private var renderCompleteCallback: (() -> Unit)? = null

    /**
     * When true, passenger rows tint their edit icon with main_color_b.
     */
    private var fromDrawer = false
    private var separatorCnt = 0
    private var documentTypeTitleCnt = 0

    /**
     * Backs getItemCount, getItemViewType and every bind method; only setItems replaces its
     * contents, so positions always match what DiffUtil last dispatched.
     */
    private val adapterItems = mutableListOf<PassengersAdapterItem>()

    /**
     * Maps five document types to localized titles; any other type, including MILITARY_DOCUMENT,
     * yields an empty string.
     */
    private fun getDocumentTypeTitleText(type: PassengerDocument.Type): String {
        return when (type) {
            PassengerDocument.Type.PASSPORT -> resources.getString(R.string.passenger_document_type_passport)
            PassengerDocument.Type.BIRTH_CERTIFICATE -> resources.getString(R.string.passenger_document_type_birth_certificate)
            PassengerDocument.Type.PASSPORT_FOREIGN -> resources.getString(R.string.passenger_document_type_foreign_passport)
            PassengerDocument.Type.FOREIGN_DOCUMENT -> resources.getString(R.string.passenger_document_type_foreign_document)
            PassengerDocument.Type.PASSPORT_SEAMAN -> resources.getString(R.string.passenger_document_type_passport_seaman)
            else -> ""
        }
    }

    /**
     * Common wrapper for every row: passenger rows return their view model from getItem, while
     * banner and title rows return null and are identified only by getViewType, which returns one
     * of the companion constants.
     */
    interface PassengersAdapterItem {
        fun getItem() : PassengerViewModel?
        fun getViewType(): Int
    }

    /**
     * The safe cast also matches DisabledPassengerItem, a PassengerItem subclass, so both
     * passenger row kinds resolve here; banner and title rows give null.
     */
    private fun getItem(position: Int): PassengerViewModel? {
        val adapterItem = adapterItems[position] as? PassengerItem
        return adapterItem?.getItem()
    }

    /**
     * Constructed with the new list first and the old list second; setItems passes them in that
     * order, so swapping the arguments would invert every insert and removal.
     */
    inner class PassengersDiffCallback(
        internal var newPass: List<PassengersAdapterItem>,
        internal var oldPass: List<PassengersAdapterItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldPass.size
        }

        override fun getNewListSize(): Int {
            return newPass.size
        }

        /**
         * Banner rows have no passenger, so identity is by view type alone; for example an old
         * sync row and a new sync row count as the same item, while a sync row and an auth row do
         * not.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldPass[oldItemPosition]
            val newItem = newPass[newItemPosition]

            return if ((oldItem.getViewType() == TYPE_SYNC_PROGRESS || oldItem.getViewType() == TYPE_AUTH_SUGGESTION || oldItem.getViewType() == TYPE_PASSENGER_FILTER_HELP)
                && (newItem.getViewType() == TYPE_SYNC_PROGRESS || newItem.getViewType() == TYPE_AUTH_SUGGESTION || newItem.getViewType() == TYPE_PASSENGER_FILTER_HELP)
            ) {
                oldItem.getViewType() == newItem.getViewType()
            } else {
                // Passenger rows match by uniqueId; a mixed pair such as a title row against a
                // passenger row lands here too, and the title row's null getItem yields a null id.
                oldItem.getItem()?.uniqueId == newItem.getItem()?.uniqueId
            }
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldPass[oldItemPosition]
            val newItem = newPass[newItemPosition]

            // A sync row changes only when it flips between progress and failure, so new callbacks
            // alone do not trigger a rebind.
            return if ((oldItem.getViewType() == TYPE_SYNC_PROGRESS && newItem.getViewType() == TYPE_SYNC_PROGRESS)) {
                (oldItem as SyncProgressItem).isFailure == (newItem as SyncProgressItem).isFailure
            } else if ((oldItem.getViewType() == TYPE_AUTH_SUGGESTION || oldItem.getViewType() == TYPE_PASSENGER_FILTER_HELP)
                && (newItem.getViewType() == TYPE_AUTH_SUGGESTION || newItem.getViewType() == TYPE_PASSENGER_FILTER_HELP)
            ) {
                // Auth and help rows count as unchanged while their type, help text and authorize
                // callback match, so a new help text or callback rebinds the row.
                oldItem.getViewType() == newItem.getViewType()
                        && (oldItem as? PassengerFilterHelpItem)?.text == (newItem as? PassengerFilterHelpItem)?.text
                        && (oldItem as? AuthItem)?.doAuthorizeClickListener == (newItem as? AuthItem)?.doAuthorizeClickListener
            } else {
                (oldItem.getItem()?.birthDate?.time == newItem.getItem()?.birthDate?.time
                        && oldItem.getItem()?.document == newItem.getItem()?.document
                        && oldItem.getItem()?.loyalityCard == newItem.getItem()?.loyalityCard
                        && oldItem.getItem()?.gender == newItem.getItem()?.gender
                        && oldItem.getItem()?.calculatedAgeType == newItem.getItem()?.calculatedAgeType
                        && oldItem.getItem()?.name == newItem.getItem()?.name
                        && oldItem.getItem()?.viewType == newItem.getItem()?.viewType
                        && oldItem.getViewType() == newItem.getViewType())
            }
        }

        /**
         * DiffUtil's default payload is null, so every changed row is rebound in full rather than
         * partially.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    }

    class LoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each lookup is lazy, so findViewById runs once on first access and the result is cached
         * for the holder's lifetime.
         */
        val loaderProgressText: TextView by lazy { itemView.findViewById<TextView>(R.id.loaderProgressText) }
        val loaderProgressBar: ProgressBar by lazy { itemView.findViewById<ProgressBar>(R.id.loaderProgressView) }
        val loaderImageView: ImageView by lazy { itemView.findViewById<ImageView>(R.id.loaderImageView) }
    }


    class PassengerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @ForbiddenForRecordVideo
        val passengerName: TextView by lazy { itemView.findViewById<TextView>(R.id.tvPassengerName) }
        @ForbiddenForRecordVideo
        val passengerBirthDate: TextView by lazy { itemView.findViewById<TextView>(R.id.tvPassengerBirthDate) }
        @ForbiddenForRecordVideo
        val passengerDocument: TextView by lazy { itemView.findViewById<TextView>(R.id.passenger_doc) }
        @ForbiddenForRecordVideo
        val tvLoyalityCardName: TextView by lazy { itemView.findViewById<TextView>(R.id.tvLoyalityCardName) }
        @ForbiddenForRecordVideo
        val passengerLoyaltyCard: TextView by lazy { itemView.findViewById<TextView>(R.id.passenger_loyalty_card) }
        @ForbiddenForRecordVideo
        val llLoyalityCardItem: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.llLoyalityCardItem) }
        @ForbiddenForRecordVideo
        val tvCardType: TextView by lazy { itemView.findViewById<TextView>(R.id.tvCardType) }
        @ForbiddenForRecordVideo
        val tvCardNumber: TextView by lazy { itemView.findViewById<TextView>(R.id.tvCardNumber) }
        /**
         * Hides the pass type frame and the loyalty card list once per created holder; binding
         * hides the card list again because holders are recycled.
         */
        init {
            itemView.findViewById<FrameLayout>(R.id.flPassType).setVisibility(View.GONE)
            itemView.findViewById<LinearLayout>(R.id.llPassengerLoyalityCards).setVisibility(View.GONE)
        }
    }


    class PassengerFilterHelpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    class DocumentTypeTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    class DisabledPassengerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @ForbiddenForRecordVideo
        val passengerName: TextView by lazy { itemView.findViewById<TextView>(R.id.passenger_name) }
        @ForbiddenForRecordVideo
        val passengerBirthDate: TextView by lazy { itemView.findViewById<TextView>(R.id.passenger_birth_date) }
        @ForbiddenForRecordVideo
        val passengerDocument: TextView by lazy { itemView.findViewById<TextView>(R.id.passenger_doc) }
    }

    class AuthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class SyncProgressViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Inner, so each item keeps a reference to the adapter; the wrapped passenger is fixed for the
     * item's lifetime.
     */
    open inner class PassengerItem(private val passenger: PassengerViewModel) : PassengersAdapterItem {
        override fun getItem(): PassengerViewModel {
            return passenger
        }

        override fun getViewType(): Int {
            return TYPE_PASSENGER
        }
    }

    /**
     * Same payload as PassengerItem but reports TYPE_PASSENGER_DISABLED, which sends it to the
     * disabled layout and its own click handling.
     */
    inner class DisabledPassengerItem(passenger: PassengerViewModel) : PassengerItem(passenger) {
        override fun getViewType(): Int {
            return TYPE_PASSENGER_DISABLED
        }
    }

    /**
     * text is mutable so an existing help row could be relabelled in place; areContentsTheSame
     * compares it, so a new text rebinds the row.
     */
    inner class PassengerFilterHelpItem(var text: String?, val hideHelpClickListener: (() -> Unit)?) : PassengersAdapterItem {

        override fun getItem(): PassengerViewModel? {
            return null
        }

        override fun getViewType(): Int {
            return TYPE_PASSENGER_FILTER_HELP
        }
    }

    inner class DocumentTypeTitleItem(val text: String) : PassengersAdapterItem {

        override fun getItem(): PassengerViewModel? {
            return null
        }

        override fun getViewType(): Int {
            return TYPE_DOCUMENT_TYPE_TITLE
        }
    }

    inner class AuthItem(val doAuthorizeClickListener: (() -> Unit)?, val hideSuggestionClickListener: (() -> Unit)?) : PassengersAdapterItem {

        override fun getItem(): PassengerViewModel? {
            return null
        }

        override fun getViewType(): Int {
            return TYPE_AUTH_SUGGESTION
        }
    }

    /**
     * Carries the authorize and hide callbacks as well as the failure flag, but only isFailure
     * affects binding and diffing.
     */
    inner class SyncProgressItem(val doAuthorizeClickListener: (() -> Unit)?, val hideSuggestionClickListener: (() -> Unit)?, val isFailure: Boolean) : PassengersAdapterItem {

        override fun getItem(): PassengerViewModel? {
            return null
        }

        override fun getViewType(): Int {
            return TYPE_SYNC_PROGRESS
        }

    }

    /**
     * Fills a selectable passenger row; a null item (a non-passenger wrapper at this position)
     * leaves the recycled views as they were.
     */
    private fun onBindPassengerViewHolder(holder: PassengerViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.passengerBirthDate.text =
                MvpStringFormatter.passengerBirthDate(item)
            holder.passengerName.text = item.name
            holder.itemView.findViewById<TextView>(R.id.tvPassengerDocType).text =
                MvpStringFormatter.getDocTypeTitle(
                    resources,
                    item.document?.type
                )

            holder.passengerDocument.text =
                MvpStringFormatter.formatDocumentId(
                    item.document?.type,
                    defaultValueIfNull(item.document?.id)
                )

            // VALID_ANY passengers open editing by card on a row tap; other valid passengers, in
            // practice VALID, are reported as selected.
            holder.itemView.setOnClickListener {
                if (item.viewType == PassengerViewModel.ViewType.VALID_ANY) {
                    onPassengerEditListener.onPassengerEditByCard(item)
                } else {
                    onPassengerSelectedListener.onPassengerSelected(item)
                }
            }
            // The edit icon is re-enabled, shown and given its ripple on every bind because the
            // holder may be reused.
            holder.itemView.findViewById<ImageView>(R.id.ivPassengerEdit).setOnClickListener { onPassengerEditListener.onPassengerEdit(item) }
            holder.itemView.findViewById<ImageView>(R.id.ivPassengerEdit).setEnabled(true)
            holder.itemView.findViewById<ImageView>(R.id.ivPassengerEdit).setVisibility(View.VISIBLE)
            holder.itemView.findViewById<ImageView>(R.id.ivPassengerEdit).setBackgroundResource(R.drawable.iconview_ripple_background)
            if (fromDrawer)
                holder.itemView.findViewById<ImageView>(R.id.ivPassengerEdit).setColorFilter(resources.getColor(R.color.main_color_b))

            //---отображение Лояльности-------------------------------------------------

            val loyalityCard = item.loyalityCard
            // All loyalty sections are reset to hidden first so a recycled holder never shows a
            // previous passenger's card.
            holder.itemView.findViewById<LinearLayout>(R.id.llPassengerLoyalityCards).setVisibility(View.GONE)
            holder.llLoyalityCardItem.setVisibility(View.GONE)
            holder.itemView.findViewById<LinearLayout>(R.id.llPassengerAddLoyalityCard).setVisibility(View.GONE)
            holder.itemView.findViewById<ImageView>(R.id.ivPassengerLoyalityCardArrow).setVisibility(View.GONE)
            // A military document hides the loyalty block even when a card is attached; otherwise
            // the block shows only when a card exists, with its type name and number.
            if (item.document?.type == PassengerDocument.Type.MILITARY_DOCUMENT) {
                holder.itemView.findViewById<LinearLayout>(R.id.llPassengerLoyalityCard).setVisibility(View.GONE)
            } else if (loyalityCard != null) {
                holder.itemView.findViewById<LinearLayout>(R.id.llPassengerLoyalityCard).setVisibility(View.VISIBLE)
                holder.tvLoyalityCardName.text =
                    loyalityCard.cardTypeName
                holder.passengerLoyaltyCard.text =
                    loyalityCard.cardNumber
            } else {
                holder.itemView.findViewById<LinearLayout>(R.id.llPassengerLoyalityCard).setVisibility(View.GONE)
            }
        }
    }

    /**
     * Disabled rows show the same name, birth date and document data, but taps go to
     * onDisabledPassengerSelected and the edit icon is disabled.
     */
    private fun onBindDisabledPassengerViewHolder(holder: DisabledPassengerViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.passengerBirthDate.text = MvpStringFormatter.passengerBirthDate(item)
            holder.passengerName.text = item.name
            holder.itemView.findViewById<TextView>(R.id.tvPassengerDocTypeDisabled).text =
                MvpStringFormatter.getDocTypeTitle(resources, item.document?.type)
            holder.passengerDocument.text =
                MvpStringFormatter.formatDocumentId(item.document?.type, defaultValueIfNull(item.document?.id))

            holder.itemView.setOnClickListener { onPassengerSelectedListener.onDisabledPassengerSelected(item) }
            holder.itemView.findViewById<IconView>(R.id.ivDisabledPassengerEdit).setEnabled(false)

        }
    }

    /**
     * The hard cast relies on getItemViewType having routed only filter help wrappers here; the
     * hide button reads the listener from the bound item.
     */
    private fun onBindPassengerFilterHelpViewHolder(holder: PassengerFilterHelpViewHolder?, position: Int) {
        if (holder != null) {
            val item = adapterItems[position] as PassengerFilterHelpItem

            holder.itemView.findViewById<TextView>(R.id.tvPassengersFilterHelp).text = item.text

            holder.itemView.findViewById<ImageView>(R.id.ivPassengersFilterHelpBtnHide)
                .setOnClickListener { item.hideHelpClickListener?.invoke() }
        }
    }

    private fun onBindDocumentTypeTitleViewHolder(holder: DocumentTypeTitleViewHolder?, position: Int) {
        if (holder != null) {
            val item = adapterItems[position] as DocumentTypeTitleItem

            holder.itemView.findViewById<TextView>(R.id.tvPassengerDocumentType).text = item.text
        }
    }

    /**
     * The suggestion text and its link are set only when an authorize callback exists; with no
     * callback the layout's own text remains, while the hide button is always wired.
     */
    private fun onBindAuthViewHolder(holder: AuthViewHolder?, position: Int) {
        if (holder != null) {
            val item = adapterItems[position] as AuthItem

            if (item.doAuthorizeClickListener != null) {
                holder.itemView.findViewById<TextView>(R.id.tvPassengersAuthSuggestion)
                    .setText(R.string.passengers_auth_suggestion_top)

                // The map ties the link target in authMsgSpanned to the authorize callback, and
                // the link is drawn in link_color_active.
                StringClickableUtils.setTextViewHTML(
                    holder.itemView.findViewById(R.id.tvPassengersAuthSuggestion),
                    authMsgSpanned,
                    mapOf("rzdticketapp://PassengersSuggestionAuth" to { item.doAuthorizeClickListener.invoke() }),
                    ContextCompat.getColor(holder.itemView.context, R.color.link_color_active)
                )
            }

            holder.itemView.findViewById<ImageView>(R.id.ivPassengersAuthSuggestionBtnHide)
                .setOnClickListener { item.hideSuggestionClickListener?.invoke() }
        }
    }

    /**
     * Progress mode shows the spinner and hides the refresh icon; failure mode does the reverse
     * and wires the icon to refreshCallback. Both modes set their own caption and description, so
     * recycling between modes stays consistent.
     */
    private fun onBindSyncProgressViewHolder(holder: SyncProgressViewHolder?, position: Int) {
        if (holder != null) {
            val item = adapterItems[position] as SyncProgressItem
            val resources = resources
            if (!item.isFailure) {
                holder.itemView.findViewById<ImageView>(R.id.ivPassengersRefreshAfterSyncError).visibility = View.GONE
                holder.itemView.findViewById<ProgressBar>(R.id.pbPassengersSyncProgress).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvPassengersRefreshOrFailureCaption).text = resources.getString(R.string.passenger_refreshing_list)
                holder.itemView.findViewById<TextView>(R.id.tvPassengersRefreshOrFailureCaption).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvPassengersRefreshOrFailureDescription).text = resources.getString(R.string.passenger_refreshing_list_description)
                holder.itemView.findViewById<TextView>(R.id.tvPassengersRefreshOrFailureDescription).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<ImageView>(R.id.ivPassengersRefreshAfterSyncError).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(R.id.ivPassengersRefreshAfterSyncError).setOnClickListener { refreshCallback?.invoke() }
                holder.itemView.findViewById<ProgressBar>(R.id.pbPassengersSyncProgress).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tvPassengersRefreshOrFailureCaption).text = resources.getString(R.string.passenger_refreshing_list_failure)
                holder.itemView.findViewById<TextView>(R.id.tvPassengersRefreshOrFailureCaption).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvPassengersRefreshOrFailureDescription).text = resources.getString(R.string.passenger_refreshing_list_failure_description)
                holder.itemView.findViewById<TextView>(R.id.tvPassengersRefreshOrFailureDescription).visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null list is treated as empty, which removes every row.
     */
    private fun setItems(newPassengerList: List<PassengersAdapterItem>?) {

        val passengerList = newPassengerList ?: listOf()

        // The diff runs synchronously against adapterItems itself, so it must finish before the
        // clear below; clearing first would diff against an empty old list and report every row as
        // inserted.
        val diffResult = DiffUtil.calculateDiff(
            PassengersDiffCallback(
                passengerList, adapterItems
            )
        )
        adapterItems.clear()
        adapterItems.addAll(passengerList)
        // Dispatching after the swap means any rebinds it causes already read the new contents.
        diffResult.dispatchUpdatesTo(this)

    }

    override fun getItemCount(): Int {
        return adapterItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return adapterItems[position].getViewType()
    }

    /**
     * The render callback fires before the type switch, so it runs even when position 0 is a
     * banner row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0 -> {
                renderCompleteCallback?.invoke()
            }
        }
        // Each cast matches the holder built by onCreateViewHolder for the same type; an unknown
        // type binds nothing.
        when (getItemViewType(position)) {
            TYPE_PASSENGER -> onBindPassengerViewHolder(holder as PassengerViewHolder, position)
            TYPE_PASSENGER_DISABLED -> onBindDisabledPassengerViewHolder(holder as DisabledPassengerViewHolder, position)
            TYPE_PASSENGER_FILTER_HELP -> onBindPassengerFilterHelpViewHolder(holder as PassengerFilterHelpViewHolder, position)
            TYPE_DOCUMENT_TYPE_TITLE -> onBindDocumentTypeTitleViewHolder(holder as DocumentTypeTitleViewHolder, position)
            TYPE_AUTH_SUGGESTION -> onBindAuthViewHolder(holder as AuthViewHolder, position)
            TYPE_SYNC_PROGRESS -> onBindSyncProgressViewHolder(holder as SyncProgressViewHolder, position)
        }
    }

    /**
     * Any type not listed, which the companion constants never produce, falls back to a filter
     * help holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            TYPE_PASSENGER -> PassengerViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(
                    R.layout.passenger_detailed_list_item,
                    parent,
                    false
                )
            )


            TYPE_PASSENGER_FILTER_HELP -> PassengerFilterHelpViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.passenger_list_filter_help_item, parent, false)
            )

            TYPE_DOCUMENT_TYPE_TITLE -> DocumentTypeTitleViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.passenger_list_document_type_title_item, parent, false)
            )

            TYPE_PASSENGER_DISABLED -> DisabledPassengerViewHolder(
                LayoutInflater.from(
                    parent.context
                )
                    .inflate(R.layout.passenger_disabled_list_item, parent, false)
            )

            TYPE_AUTH_SUGGESTION -> AuthViewHolder(
                LayoutInflater.from(
                    parent.context
                )
                    .inflate(R.layout.view_authorize_suggestion, parent, false)
            )

            TYPE_SYNC_PROGRESS -> SyncProgressViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.view_sunc_progress_item, parent, false)
            )

            else -> PassengerFilterHelpViewHolder(
                LayoutInflater.from(
                    parent.context
                ).inflate(R.layout.passenger_list_filter_help_item, parent, false)
            )
        }
    }

    /**
     * Rebuilds the full row list in this order: help banner at index 0, then the sync failure row,
     * then the auth suggestion, then passengers in input order. For example, help text present,
     * sync failure and an unauthorized user with the suggestion enabled give help, sync, auth,
     * then the passengers.
     */
    fun setAdapterItems(
        passengerViewModels: List<PassengerViewModel>?,
        infantAge: Int,
        childAge: Int,
        isSyncFailure: Boolean,
        isAuthorized: Boolean,
        isShowAuthSuggestion: Boolean,
        fromDrawer: Boolean,
        refreshCallback: (() -> Unit)?,
        doAuthorizeCallback: (() -> Unit)?,
        hideSuggestionCallback: (() -> Unit)?,
        hideHelpCallback: (() -> Unit)?,
        renderCompleteCallback: (() -> Unit)?,
        helpString: String?

    ) {
        // These fields are stored before the early return, so the callbacks update even when the
        // list is cleared.
        this.infantAge = infantAge
        this.childAge = childAge
        this.refreshCallback = refreshCallback
        this.renderCompleteCallback = renderCompleteCallback
        this.fromDrawer = fromDrawer

        val passengerList = mutableListOf<PassengersAdapterItem>()

        // A null or empty passenger list clears every row, including the help, sync and auth
        // banners.
        if (passengerViewModels.isNullOrEmpty()) {
            setItems(passengerList)
            return
        }

        // passengerList starts empty here, so the lookup finds nothing: a non-empty helpString
        // always inserts a new help item at index 0, and an empty one leaves the list unchanged.
        if (helpString.isNullOrEmpty()) {
            passengerList.find { it.getViewType() == TYPE_PASSENGER_FILTER_HELP }?.let {
                passengerList.remove(it)
            }
        } else {
            val helpItem = passengerList.find { it.getViewType() == TYPE_PASSENGER_FILTER_HELP }
            if (helpItem == null) {
                passengerList.add(
                    0,
                    PassengerFilterHelpItem(helpString, hideHelpCallback)
                )
            } else {
                (helpItem as PassengerFilterHelpItem).text = helpString
            }
        }

        // The sync row is added only when isSyncFailure is true, so from this path it always
        // carries isFailure = true and shows the failure layout.
        if (isSyncFailure) {
            passengerList.add(
                SyncProgressItem(
                    doAuthorizeCallback,
                    hideSuggestionCallback,
                    isSyncFailure
                )
            )
        }

        // The suggestion shows only to unauthorized users when the caller allows it; it reuses the
        // same authorize and hide callbacks as the sync row.
        if (!isAuthorized && isShowAuthSuggestion) {
            passengerList.add(
                AuthItem(
                    doAuthorizeCallback,
                    hideSuggestionCallback
                )
            )
        }

        documentTypeTitleCnt++

        for (passengerViewModel in passengerViewModels) {
            // A null viewType throws here, aborting the whole update before setItems runs.
            val viewType = passengerViewModel.viewType!!
            if (isValidPassenger(viewType)) {
                passengerList.add(PassengerItem(passengerViewModel))
            } else {
                passengerList.add(DisabledPassengerItem(passengerViewModel))
            }
        }


        setItems(passengerList)
    }

    /**
     * Only VALID and VALID_ANY count as selectable; every other view type becomes a disabled row.
     */
    private fun isValidPassenger(passengerViewType: PassengerViewModel.ViewType) =
        passengerViewType == PassengerViewModel.ViewType.VALID_ANY
                || passengerViewType == PassengerViewModel.ViewType.VALID

    /**
     * Derived values: AUTH_SUGGESTION -1, PASSENGER -1+1 = 0, FILTER_HELP -1+2 = 1,
     * DOCUMENT_TYPE_TITLE 0+2 = 2, PASSENGER_DISABLED 2+1 = 3 and SYNC_PROGRESS -1-1 = -2. All six
     * are distinct, which the type switches and the diff callback rely on.
     */
    companion object {
        private const val TYPE_AUTH_SUGGESTION = -1
        private const val TYPE_PASSENGER_FILTER_HELP = TYPE_AUTH_SUGGESTION + 2
        private const val TYPE_PASSENGER = TYPE_AUTH_SUGGESTION + 1
        private const val TYPE_DOCUMENT_TYPE_TITLE = TYPE_PASSENGER + 2
        private const val TYPE_PASSENGER_DISABLED = TYPE_DOCUMENT_TYPE_TITLE + 1
        private const val TYPE_SYNC_PROGRESS = TYPE_AUTH_SUGGESTION - 1
    }


}
