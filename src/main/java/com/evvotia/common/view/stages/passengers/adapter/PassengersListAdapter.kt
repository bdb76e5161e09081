/*
 * Shows a passenger list in a RecyclerView, mixing passenger rows with service rows for a filter
 * hint, a sync failure notice and a sign-in suggestion. setAdapterItems turns PassengerViewModel
 * objects and flags into PassengersAdapterItem wrappers in a fixed order, and setItems swaps them
 * in through DiffUtil so only changed rows are animated and rebound. Each wrapper reports an
 * integer view type. onCreateViewHolder maps that type to a view binding and holder, and
 * onBindViewHolder sends it to a per-type binder. The binders fill the views and route clicks to
 * the fragment's listeners or to callbacks kept from the latest setAdapterItems call.
 */
package com.evvotia.common.view.stages.passengers.adapter

import android.content.res.Resources
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.evvotia.common.R
import com.evvotia.common.databinding.PassengerDetailedListItemBinding
import com.evvotia.common.databinding.PassengerDisabledListItemBinding
import com.evvotia.common.databinding.PassengerListDocumentTypeTitleItemBinding
import com.evvotia.common.databinding.PassengerListFilterHelpItemBinding
import com.evvotia.common.databinding.ViewAuthorizeSuggestionBinding
import com.evvotia.common.databinding.ViewSyncProgressItemBinding
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.entity.passenger.ui.PassengerViewModel
import com.evvotia.common.entity.passenger.ui.PassengerViewModel.ViewType
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.stages.passengers.fragments.PassengersListFragment
import com.evvotia.common.view.utils.StringClickableUtils

/**
 * Resources, the two listeners and authMsgSpanned are fixed for the adapter's life. Everything
 * that changes from one refresh to the next arrives through setAdapterItems.
 */
class PassengersListAdapter(
        private val resources: Resources,
        private val onPassengerSelectedListener: PassengersListFragment.OnPassengerSelectedListener,
        private val onPassengerEditListener: PassengersListFragment.OnPassengerEditListener,
        private val authMsgSpanned: Spanned
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Service rows use negative codes and content rows start at 0. A code must match across its
     * item class's getViewType, getBinding, onGetViewHolderInstance and onBindViewHolder, because
     * holders and items are cast by these codes.
     */
    companion object {
        private const val TYPE_AUTH_SUGGESTION = -1
        private const val TYPE_SYNC_PROGRESS = -2
        private const val TYPE_PASSENGER = 0
        private const val TYPE_PASSENGER_FILTER_HELP = 1
        private const val TYPE_DOCUMENT_TYPE_TITLE = 2
        private const val TYPE_PASSENGER_DISABLED = 3
    }

    /**
     * Current rows in display order, replaced only in setItems. PassengersDiffCallback reads this
     * same list object as its old list.
     */
    private val adapterItems: MutableList<PassengersAdapterItem> = mutableListOf()
    private var infantAge: Int = 0
    private var childAge: Int = 0
    /**
     * Read when the sync failure refresh icon is clicked, not when the row is bound, so an older
     * row still calls the callback from the latest setAdapterItems call.
     */
    private var refreshCallback: (() -> Unit)? = null
    /**
     * Invoked every time position 0 is bound, including rebinds after diffs and scrolling back to
     * the top.
     */
    private var renderCompleteCallback: (() -> Unit)? = null
    private var documentTypeTitleCnt: Int = 0
    private var separatorCnt: Int = 0
    /**
     * When true, passenger rows tint their edit icon with the main colour.
     */
    private var fromDrawer: Boolean = false

    override fun getItemCount() = adapterItems.size

    /**
     * The code comes from the wrapper at that position, so it always fits the row's item class.
     */
    override fun getItemViewType(position: Int): Int = adapterItems[position].getViewType()

    /**
     * Inflation and holder creation both switch on the same code. They must agree, or the cast in
     * onGetViewHolderInstance throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewBinding: ViewBinding = getBinding(viewType, parent, layoutInflater)
        return onGetViewHolderInstance(viewType, viewBinding)
    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    private fun getBinding(viewType: Int, parent: ViewGroup, layoutInflater: LayoutInflater): ViewBinding =
            when (viewType) {
                TYPE_SYNC_PROGRESS -> ViewSyncProgressItemBinding.inflate(layoutInflater, parent, false)
                TYPE_PASSENGER -> PassengerDetailedListItemBinding.inflate(layoutInflater, parent, false)
                TYPE_AUTH_SUGGESTION -> ViewAuthorizeSuggestionBinding.inflate(layoutInflater, parent, false)
                TYPE_PASSENGER_FILTER_HELP -> PassengerListFilterHelpItemBinding.inflate(layoutInflater, parent, false)
                TYPE_DOCUMENT_TYPE_TITLE -> PassengerListDocumentTypeTitleItemBinding.inflate(layoutInflater, parent, false)
                TYPE_PASSENGER_DISABLED -> PassengerDisabledListItemBinding.inflate(layoutInflater, parent, false)
                else -> PassengerListFilterHelpItemBinding.inflate(layoutInflater, parent, false)
            }

    /**
     * Each branch casts the binding to the class getBinding inflates for that code. A binding of
     * any other class throws ClassCastException.
     */
    fun onGetViewHolderInstance(viewType: Int, binding: ViewBinding): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SYNC_PROGRESS -> SyncProgressViewHolder(binding as ViewSyncProgressItemBinding)
            TYPE_PASSENGER -> PassengerViewHolder(binding as PassengerDetailedListItemBinding)
            TYPE_AUTH_SUGGESTION -> AuthViewHolder(binding as ViewAuthorizeSuggestionBinding)
            TYPE_PASSENGER_FILTER_HELP -> PassengerFilterHelpViewHolder(binding as PassengerListFilterHelpItemBinding)
            TYPE_DOCUMENT_TYPE_TITLE -> DocumentTypeTitleViewHolder(binding as PassengerListDocumentTypeTitleItemBinding)
            TYPE_PASSENGER_DISABLED -> DisabledPassengerViewHolder(binding as PassengerDisabledListItemBinding)
            else -> PassengerFilterHelpViewHolder(binding as PassengerListFilterHelpItemBinding)
        }
    }

    /**
     * Returns null for service rows, so the passenger binders' let and also blocks do nothing for
     * them.
     */
    private fun getItem(position: Int) = adapterItems[position].getItem()

    /**
     * Only VALID_ANY and VALID count as valid. Every other ViewType value makes setAdapterItems
     * wrap the passenger as a disabled row.
     */
    private fun isValidPassenger(passengerViewType: ViewType) =
            ViewType.VALID_ANY == passengerViewType || ViewType.VALID == passengerViewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding the first row stands in for the list having been drawn.
        if (position == 0) {
            renderCompleteCallback?.invoke()
        }
        // There is no else branch, so a code outside these six creates a holder but binds nothing
        // into it.
        when (getItemViewType(position)) {
            TYPE_SYNC_PROGRESS -> onBindSyncProgressViewHolder(holder as SyncProgressViewHolder, position)
            TYPE_PASSENGER -> onBindPassengerViewHolder(holder as PassengerViewHolder, position)
            TYPE_AUTH_SUGGESTION -> onBindAuthViewHolder(holder as AuthViewHolder, position)
            TYPE_PASSENGER_FILTER_HELP -> onBindPassengerFilterHelpViewHolder(holder as PassengerFilterHelpViewHolder, position)
            TYPE_DOCUMENT_TYPE_TITLE -> onBindDocumentTypeTitleViewHolder(holder as DocumentTypeTitleViewHolder, position)
            TYPE_PASSENGER_DISABLED -> onBindDisabledPassengerViewHolder(holder as DisabledPassengerViewHolder, position)
        }
    }

    /**
     * Fills a disabled row with the same name, birth date and document text as a valid row, but a
     * tap only reports the passenger as disabled.
     */
    private fun onBindDisabledPassengerViewHolder(holder: DisabledPassengerViewHolder, position: Int) {
        getItem(position)?.let { passenger ->
            holder.passengerBirthDate.text = MvpStringFormatter.passengerBirthDate(passenger)
            holder.passengerName.text = passenger.name
            holder.binding.tvPassengerDocTypeDisabled.text = MvpStringFormatter.getDocTypeTitle(resources, passenger.document?.type)
            // A missing document id is passed through defaultValueIfNull before formatting, so a
            // passenger without a document still gets a document line.
            holder.passengerDocument.text = MvpStringFormatter.formatDocumentId(
                    passenger.document?.type,
                    defaultValueIfNull(passenger.document?.id)
            )
            holder.itemView.setOnClickListener {
                onPassengerSelectedListener.onDisabledPassengerSelected(passenger)
            }
            // Editing is switched off for disabled passengers on every bind.
            holder.binding.ivDisabledPassengerEdit.isEnabled = false
        }
    }

    /**
     * The cast to AuthItem relies on onBindViewHolder calling this only for TYPE_AUTH_SUGGESTION
     * positions.
     */
    private fun onBindAuthViewHolder(holder: AuthViewHolder?, position: Int) {
        holder?.let {
            (adapterItems[position] as AuthItem).run {
                if (doAuthorizeClickListener != null) {
                    // The suggestion string is set first. setTextViewHTML then works with
                    // authMsgSpanned and maps its link key to doAuthorizeClickListener, drawn in
                    // the active link colour. With no listener, neither step runs.
                    it.binding.tvPassengersAuthSuggestion.setText(R.string.passengers_auth_suggestion_top)
                    StringClickableUtils.setTextViewHTML(
                            it.binding.tvPassengersAuthSuggestion,
                            authMsgSpanned,
                            mapOf(Pair("rzdticketapp://PassengersSuggestionAuth", doAuthorizeClickListener)),
                            ContextCompat.getColor(it.itemView.context, R.color.link_color_active)
                    )
                }
                // The hide listener is set again on each bind, and a null callback makes the tap
                // do nothing.
                it.binding.ivPassengersAuthSuggestionBtnHide.setOnClickListener { hideSuggestionClickListener?.invoke() }
            }
        }
    }

    /**
     * Sets only the title text from the DocumentTypeTitleItem at that position.
     */
    private fun onBindDocumentTypeTitleViewHolder(holder: DocumentTypeTitleViewHolder?, position: Int) {
        holder?.let {
            (adapterItems[position] as DocumentTypeTitleItem).run {
                it.binding.tvPassengerDocumentType.text = text
            }
        }
    }

    /**
     * Binds a valid passenger. Every view state is set on each bind because holders are recycled
     * between passengers.
     */
    private fun onBindPassengerViewHolder(holder: PassengerViewHolder, position: Int) {
        position.toString()
        val absolute = getItem(position)
        absolute?.also { passenger ->
            holder.passengerBirthDate.text = MvpStringFormatter.passengerBirthDate(passenger)
            holder.passengerName.text = passenger.name
            holder.binding.tvPassengerDocType.text = MvpStringFormatter.getDocTypeTitle(resources, passenger.document?.type)
            // Same document formatting as the disabled row: type plus id, with a default for a
            // missing id.
            holder.passengerDocument.text = MvpStringFormatter.formatDocumentId(
                    passenger.document?.type,
                    defaultValueIfNull(passenger.document?.id)
            )
            with(holder as PassengerViewHolder) {
                // A tap on a VALID_ANY passenger opens editing by card, and any other valid
                // passenger is selected. For example, a VALID passenger goes to
                // onPassengerSelected.
                itemView.setOnClickListener {
                    if (passenger.viewType == ViewType.VALID_ANY) {
                        onPassengerEditListener.onPassengerEditByCard(passenger)
                    } else {
                        onPassengerSelectedListener.onPassengerSelected(passenger)
                    }
                }
                // Edit icon state is reset on each bind because a recycled holder may have held
                // another passenger.
                binding.ivPassengerEdit.setOnClickListener { onPassengerEditListener.onPassengerEdit(passenger) }
                binding.ivPassengerEdit.isEnabled = true
                binding.ivPassengerEdit.visibility = View.VISIBLE
                binding.ivPassengerEdit.setBackgroundResource(R.drawable.iconview_ripple_background)
                if (fromDrawer)
                    // The tint is applied only when fromDrawer is true.
                    binding.ivPassengerEdit.setColorFilter(resources.getColor(R.color.main_color_b))


                // LOYALITY CARDS
                val loyalityCard = passenger.loyalityCard
                with(binding) {

                    // All loyalty containers start hidden, and only the single card row below can
                    // be shown again.
                    llPassengerLoyalityCards.visibility = View.GONE
                    llLoyalityCardItem.visibility = View.GONE
                    llPassengerAddLoyalityCard.visibility = View.GONE
                    ivPassengerLoyalityCardArrow.visibility = View.GONE
                    // Passengers with either military document type never show a loyalty card,
                    // even when one is set.
                    if (passenger.document?.type != PassengerDocument.Type.MILITARY_DOCUMENT &&
                            passenger.document?.type != PassengerDocument.Type.MILITARY_CARD
                    ) {
                        // A non-military passenger with a card shows its type name and number.
                        // Without a card the row stays hidden.
                        if (loyalityCard != null) {
                            binding.llPassengerLoyalityCard.visibility = View.VISIBLE
                            holder.tvLoyalityCardName.text = loyalityCard.getCardTypeName()
                            holder.passengerLoyaltyCard.text = loyalityCard.cardNumber
                        } else {
                            binding.llPassengerLoyalityCard.visibility = View.GONE
                        }
                    } else {
                        binding.llPassengerLoyalityCard.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun onBindPassengerFilterHelpViewHolder(holder: PassengerFilterHelpViewHolder?, position: Int) {
        holder?.let {
            (adapterItems[position] as PassengerFilterHelpItem).run {
                it.binding.tvPassengersFilterHelp.text = text
                it.binding.ivPassengersFilterHelpBtnHide.setOnClickListener { hideHelpClickListener?.invoke() }
            }
        }
    }

    /**
     * isFailure picks between two layouts. Failure shows the refresh icon and failure texts and
     * hides the progress bar. Otherwise the bar and the refreshing texts are shown.
     */
    private fun onBindSyncProgressViewHolder(holder: SyncProgressViewHolder?, position: Int) {
        holder?.let {
            val viewModel = (adapterItems[position] as SyncProgressItem)
            if (viewModel.isFailure) {
                it.binding.ivPassengersRefreshAfterSyncError.visibility = View.VISIBLE
                // The click reads refreshCallback when tapped. If it is null, the tap does
                // nothing.
                it.binding.ivPassengersRefreshAfterSyncError.setOnClickListener { refreshCallback?.invoke() }
                it.binding.pbPassengersSyncProgress.visibility = View.GONE
                it.binding.tvPassengersRefreshOrFailureCaption.text = resources.getString(R.string.passenger_refreshing_list_failure)
                it.binding.tvPassengersRefreshOrFailureCaption.visibility = View.VISIBLE
                it.binding.tvPassengersRefreshOrFailureDescription.text = resources.getString(R.string.passenger_refreshing_list_failure_description)
                it.binding.tvPassengersRefreshOrFailureDescription.visibility = View.VISIBLE
            } else {
                it.binding.ivPassengersRefreshAfterSyncError.visibility = View.GONE
                it.binding.pbPassengersSyncProgress.visibility = View.VISIBLE
                it.binding.tvPassengersRefreshOrFailureCaption.text = resources.getString(R.string.passenger_refreshing_list)
                it.binding.tvPassengersRefreshOrFailureCaption.visibility = View.VISIBLE
                it.binding.tvPassengersRefreshOrFailureDescription.text = resources.getString(R.string.passenger_refreshing_list_description)
                it.binding.tvPassengersRefreshOrFailureDescription.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null list is treated as empty, which removes every row.
     */
    private fun setItems(passengerList: List<PassengersAdapterItem>?) {
        val newList = passengerList ?: emptyList()
        // The callback holds adapterItems itself, not a copy. The diff therefore has to be
        // computed before the clear below, or the old list would already be empty.
        val diffCallback = PassengersDiffCallback(newList, adapterItems)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        adapterItems.clear()
        adapterItems.addAll(newList)
        // Dispatching after the list is replaced means the insert, remove and change calls match
        // what getItemCount and getItem return from now on.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Stores the per-refresh settings and callbacks, then builds rows in this order: filter help,
     * sync failure, auth suggestion, then one row per passenger. For example, helpString "Filter",
     * isSyncFailure true, isAuthorized false, isNeedToShowAuthSuggestion true and passengers
     * [VALID, other] give [help, sync, auth, passenger, disabled].
     */
    @Suppress("UNCHECKED_CAST")
    fun setAdapterItems(
            passengerViewModels: List<PassengerViewModel>?,
            infantAge: Int,
            childAge: Int,
            isSyncFailure: Boolean,
            isAuthorized: Boolean,
            isNeedToShowAuthSuggestion: Boolean,
            fromDrawer: Boolean,
            refreshCallback: (() -> Unit)?,
            doAuthorizeCallback: (() -> Unit)?,
            hideSuggestionCallback: (() -> Unit)?,
            hideHelpCallback: (() -> Unit)?,
            renderCompleteCallback: (() -> Unit)?,
            helpString: String?
    ) {
        this.infantAge = infantAge
        this.childAge = childAge
        this.refreshCallback = refreshCallback
        this.fromDrawer = fromDrawer
        this.renderCompleteCallback = renderCompleteCallback
        val newList = mutableListOf<PassengersAdapterItem>()
        // With no passengers the list is set empty, so help, sync and auth rows are dropped as
        // well.
        if (passengerViewModels.isNullOrEmpty()) {
            setItems(newList)
        } else {
            if (helpString.isNullOrEmpty()) {
                (newList.find { it.getViewType() == TYPE_PASSENGER_FILTER_HELP })?.let { newList.remove(it) }
            } else {
                // newList is still empty here, so the help item is added at index 0 with
                // hideHelpCallback.
                newList.find { it.getViewType() == TYPE_PASSENGER_FILTER_HELP }
                        ?: run { newList.add(0, PassengerFilterHelpItem(helpString, hideHelpCallback)) }
                (newList.find { it.getViewType() == TYPE_PASSENGER_FILTER_HELP })?.let { (it as PassengerFilterHelpItem).text = helpString }
            }
            if (isSyncFailure) {
                // Added only on sync failure, so this row always has isFailure true.
                newList.add(SyncProgressItem(doAuthorizeCallback, hideSuggestionCallback, isSyncFailure))
            }
            if (!isAuthorized) {
                if (passengerViewModels.isNotEmpty()) {
                    // The suggestion needs both a signed-out user and the show flag.
                    if (isNeedToShowAuthSuggestion) newList.add(AuthItem(doAuthorizeCallback, hideSuggestionCallback))
                }
            }
            documentTypeTitleCnt++
            passengerViewModels.forEach { passenger ->
                if (isValidPassenger(passenger.viewType!!)) {
                    // passenger.viewType must be non-null, or the !! above throws
                    // NullPointerException. Passengers keep their input order.
                    newList.add(PassengerItem(passenger))
                } else {
                    newList.add(DisabledPassengerItem(passenger))
                }
            }
            setItems(newList)
        }
    }

    /**
     * getItem returns the passenger for passenger rows and null for service rows. getViewType
     * returns one of the companion codes.
     */
    interface PassengersAdapterItem {
        fun getItem(): PassengerViewModel?
        fun getViewType(): Int
    }

    class AuthViewHolder(val binding: ViewAuthorizeSuggestionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Open so DisabledPassengerItem can reuse the same passenger under another view type.
     */
    open inner class PassengerItem(private val passenger: PassengerViewModel) : PassengersAdapterItem {
        override fun getViewType(): Int = TYPE_PASSENGER
        override fun getItem(): PassengerViewModel? = passenger
    }

    /**
     * Holds shortcuts to the binding's text views, which the passenger binder writes on each bind.
     */
    class PassengerViewHolder(@Suppress("MemberVisibilityCanBePrivate") val binding: PassengerDetailedListItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        val passengerName: TextView = binding.passengerName
        val passengerBirthDate: TextView = binding.passengerBirthDate
        val passengerDocument: TextView = binding.passengerDoc
        val tvLoyalityCardName: TextView = binding.tvLoyalityCardName
        val passengerLoyaltyCard: TextView = binding.passengerLoyaltyCard
        val llLoyalityCardItem: LinearLayout = binding.llLoyalityCardItem
        val tvCardNumber: TextView = binding.tvCardNumber

        /**
         * Runs once per holder at creation, not on each bind. The binder hides the loyalty cards
         * container again anyway.
         */
        init {
            binding.flPassType.visibility = View.GONE
            binding.llPassengerLoyalityCards.visibility = View.GONE
        }
    }

    /**
     * Only the view type differs. getItem still returns the passenger, so the diff can match it
     * with that passenger's valid row by uniqueId.
     */
    inner class DisabledPassengerItem(passenger: PassengerViewModel) : PassengerItem(passenger) {
        override fun getViewType(): Int = TYPE_PASSENGER_DISABLED
    }


    class DisabledPassengerViewHolder(val binding: PassengerDisabledListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val passengerName: TextView = binding.passengerName
        val passengerBirthDate: TextView = binding.passengerBirthDate
        val passengerDocument: TextView = binding.passengerDoc
    }

    /**
     * isFailure chooses the layout in onBindSyncProgressViewHolder and is the only field
     * areContentsTheSame compares for these rows.
     */
    inner class SyncProgressItem(val doAuthorizeClickListener: (() -> Unit)?, val hideSuggestionClickListener: (() -> Unit)?,
                                 val isFailure: Boolean) : PassengersAdapterItem {
        override fun getViewType(): Int = TYPE_SYNC_PROGRESS
        override fun getItem(): PassengerViewModel? = null
    }

    class SyncProgressViewHolder(val binding: ViewSyncProgressItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The binder uses both callbacks. The diff compares doAuthorizeClickListener, so a different
     * listener rebinds the row.
     */
    inner class AuthItem(val doAuthorizeClickListener: (() -> Unit)?, val hideSuggestionClickListener: (() -> Unit)?) : PassengersAdapterItem {
        override fun getViewType(): Int = TYPE_AUTH_SUGGESTION
        override fun getItem(): PassengerViewModel? = null
    }

    /**
     * text is a var because setAdapterItems writes it after the item is created. The diff compares
     * it to decide whether to rebind.
     */
    inner class PassengerFilterHelpItem(var text: String?, val hideHelpClickListener: (() -> Unit)?) : PassengersAdapterItem {
        override fun getViewType(): Int = TYPE_PASSENGER_FILTER_HELP
        override fun getItem(): PassengerViewModel? = null
    }

    class PassengerFilterHelpViewHolder(val binding: PassengerListFilterHelpItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * getItem is null, so in areItemsTheSame two title rows compare null uniqueIds and count as
     * the same item.
     */
    inner class DocumentTypeTitleItem(val text: String?) : PassengersAdapterItem {
        override fun getViewType(): Int = TYPE_DOCUMENT_TYPE_TITLE
        override fun getItem(): PassengerViewModel? = null
    }

    class DocumentTypeTitleViewHolder(val binding: PassengerListDocumentTypeTitleItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Built by setItems with the incoming list as newPass and the live adapterItems as oldPass.
     * Both lists are only read here.
     */
    inner class PassengersDiffCallback(newPass: List<PassengersAdapterItem>, oldPass: List<PassengersAdapterItem>) : DiffUtil.Callback() {
        internal var newPass = newPass
        internal var oldPass = oldPass
        override fun getOldListSize() = oldPass.size
        override fun getNewListSize() = newPass.size
        /**
         * Outside the service-row case, identity is the passenger's uniqueId. A valid row and the
         * disabled row for the same passenger therefore match, and the switch shows as a content
         * change.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldPass[oldItemPosition]
            val newItem = newPass[newItemPosition]
            // Service rows (sync, auth, help) are matched by view type, passengers by their id
            return if ((oldItem.getViewType() == TYPE_SYNC_PROGRESS || oldItem.getViewType() == TYPE_AUTH_SUGGESTION || oldItem.getViewType() == TYPE_PASSENGER_FILTER_HELP) &&
                    (newItem.getViewType() == TYPE_SYNC_PROGRESS || newItem.getViewType() == TYPE_AUTH_SUGGESTION || newItem.getViewType() == TYPE_PASSENGER_FILTER_HELP)) {
                oldItem.getViewType() == newItem.getViewType()
            } else {
                // A service row and a passenger row are unequal here whenever the passenger's
                // uniqueId is non-null.
                oldItem.getItem()?.uniqueId == newItem.getItem()?.uniqueId
            }
        }

        /**
         * DiffUtil calls this only for pairs areItemsTheSame accepted. Returning false rebinds the
         * row without moving it.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldPass[oldItemPosition]
            val newItem = newPass[newItemPosition]
            return if ((oldItem.getViewType() == TYPE_SYNC_PROGRESS && newItem.getViewType() == TYPE_SYNC_PROGRESS)) {
                (oldItem as SyncProgressItem).isFailure == (newItem as SyncProgressItem).isFailure
            } else if ((oldItem.getViewType() == TYPE_AUTH_SUGGESTION || oldItem.getViewType() == TYPE_PASSENGER_FILTER_HELP) &&
                    (newItem.getViewType() == TYPE_AUTH_SUGGESTION || newItem.getViewType() == TYPE_PASSENGER_FILTER_HELP)) {
                // Auth and help rows count as unchanged while their type, help text and authorize
                // callback match, so a new help text or callback rebinds the row.
                oldItem.getViewType() == newItem.getViewType() &&
                        (oldItem as? PassengerFilterHelpItem)?.text == (newItem as? PassengerFilterHelpItem)?.text &&
                        (oldItem as? AuthItem)?.doAuthorizeClickListener == (newItem as? AuthItem)?.doAuthorizeClickListener
            } else {
                // Contents are compared field by field. Birth dates compare by epoch millis rather
                // than Date identity. A passenger that turns valid or disabled changes its row.
                oldItem.getItem()?.birthDate?.time == newItem.getItem()?.birthDate?.time &&
                        oldItem.getItem()?.document == newItem.getItem()?.document &&
                        oldItem.getItem()?.loyalityCard == newItem.getItem()?.loyalityCard &&
                        oldItem.getItem()?.gender == newItem.getItem()?.gender &&
                        oldItem.getItem()?.calculatedAgeType == newItem.getItem()?.calculatedAgeType &&
                        oldItem.getItem()?.name == newItem.getItem()?.name &&
                        oldItem.getItem()?.viewType == newItem.getItem()?.viewType &&
                        oldItem.getViewType() == newItem.getViewType()
            }
        }
    }



}
