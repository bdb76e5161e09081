/*
 * Handles the focus behaviour of the passenger form's phone field and lists a passenger's loyalty
 * cards in a RecyclerView. When the phone field gains or loses focus, the inner listener detaches
 * the mask listener held in onPhoneChangedListener. It then rewrites the field text based on the
 * view model's error state, reattaches the mask and repositions the floating hint. The adapter
 * wraps each LoyalityCard in a LoyalityCardItem, starts with at most one card from its
 * constructor, and rebinds every row whenever its items or its enabled flag change.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.LoyalityCard
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.stages.passengers.holders.LoyalityCardViewHolder
import com.evvotia.mticketing.view.stages.passengers.viewmodel.NewPassengerViewModel
import com.redmadrobot.inputmask.MaskedTextChangedListener

class NewPassengerFragment: BaseFragment<NewPassengerFragmentPresenter, NewPassengerFragmentStateModel, NewPassengerViewModel>(), TextView.OnEditorActionListener {
    companion object {
        private const val TYPE_LOYALITY_CARD = 0
    }

    /**
     * Masked input listener for the phone field; when it is null, the focus handler leaves no mask
     * attached after it runs.
     */
    private var onPhoneChangedListener: MaskedTextChangedListener? = null

    inner class PhoneFocusChangeListener : View.OnFocusChangeListener {

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // The field is looked up on every focus change rather than cached, and view!! throws
            // if the fragment's view no longer exists.
            val tietContactPhoneEdit = view!!.findViewById<TextInputEditText>(R.id.tietContactPhoneEdit)
            var phone = tietContactPhoneEdit.text.toString()
            // Trimming drops every leading and trailing character whose code is at or below a
            // space, so " 123 " becomes "123" and an all-blank entry becomes empty.
            phone = phone.trim { it <= ' ' }

            // The mask is detached first so the setText calls below are not reformatted by it; it
            // is attached again after both branches.
            tietContactPhoneEdit.removeTextChangedListener(onPhoneChangedListener)

            if (!hasFocus) {
                tietContactPhoneEdit.setText(
                    when {
                        !TextUtils.isEmpty(phone) -> phone
                        // With nothing entered, an error puts the label text into the field
                        // itself; without an error the field is cleared.
                        presenter.viewModel.phoneHasError() -> getString(R.string.passengers_mobile_phone_number)
                        else -> ""
                    }
                )

                if (presenter.viewModel.phoneHasError()) {
                    tietContactPhoneEdit.setTextColor(resources.getColor(R.color.main_color_active))
                }
            } else {
                // A lone space or the label text is cleared on focus so typing starts in an empty field.
                if(tietContactPhoneEdit.text.toString() == " " ||
                    tietContactPhoneEdit.text.toString() == getString(R.string.passengers_mobile_phone_number)) {
                    tietContactPhoneEdit.setText("")
                }

                // Moves the cursor after the last character, so a field holding "123" gets a
                // selection from 3 to 3.
                if (tietContactPhoneEdit.text?.isEmpty() != true) {
                    val length = tietContactPhoneEdit.text?.length ?: 0
                    tietContactPhoneEdit.setSelection(length, length)
                }

                dismissSnackbar()
            }
            
            onPhoneChangedListener?.let { tietContactPhoneEdit.addTextChangedListener(it) }

            // The hint layout is told whether the field is focused and whether any text remains
            // after the rewrite above.
            updateHintPosition(
                view!!.findViewById<TextInputLayout>(R.id.tilContactPhoneLayout),
                tietContactPhoneEdit,
                tietContactPhoneEdit.isFocused,
                tietContactPhoneEdit.text?.isNotEmpty() == true
            )
        }
    }
    
    
    inner class BirthDateClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            prepareBirthDate()
        }
    }

    class LoyalityCardAdapter(passengerLoyalityCard: LoyalityCard?) : RecyclerView.Adapter<LoyalityCardViewHolder>() {
        private var enabled: Boolean = true
        /**
         * This list is created in init, so the later null checks never reach the null case.
         */
        private var loyalityCardListItems: MutableList<LoyalityCardListAdapterItem>? = null

        init {
            if (loyalityCardListItems == null) loyalityCardListItems = mutableListOf()
            passengerLoyalityCard?.let {
                loyalityCardListItems?.add(LoyalityCardItem(it))
            }
        }

        private fun onBindLoyalityCardViewHolder(holder: LoyalityCardViewHolder, position: Int) {
            // The cast holds because init and setItems only ever add LoyalityCardItem entries.
            val loyalityCard: LoyalityCard? = (loyalityCardListItems!![position] as LoyalityCardItem).loyalityCard
            holder.tvCardType!!.text = loyalityCard?.cardTypeName ?: ""
            holder.tvCardNumber!!.text = if (loyalityCard != null) loyalityCard.cardNumber else ""
            if (enabled) {
                // Enabled rows get a listener that does nothing, disabled rows have theirs
                // removed, and the holder is then given the same state.
                holder.llLoyalityCardItem!!.setOnClickListener {  }
            } else {
                holder.llLoyalityCardItem!!.setOnClickListener(null as? View.OnClickListener)
            }
            holder.setEnabled(enabled)
        }

        override fun getItemCount(): Int = loyalityCardListItems?.size ?: 0

        /**
         * Only one view type exists, so onCreateViewHolder ignores viewType and inflates the same
         * row layout every time.
         */
        override fun getItemViewType(position: Int): Int = TYPE_LOYALITY_CARD

        fun setEnabled(enabled: Boolean) {
            this.enabled = enabled
            // Changing the flag rebinds every row so that listeners and holder state follow it.
            notifyDataSetChanged()
        }

        /**
         * Replaces the whole list, including any card passed to the constructor; an empty list
         * leaves the adapter with zero rows.
         */
        fun setItems(loyalityCardList: List<LoyalityCard>) {
            if (loyalityCardListItems == null) loyalityCardListItems = mutableListOf()
            loyalityCardListItems?.clear()
            loyalityCardList.forEach { card ->
                loyalityCardListItems?.add(LoyalityCardItem(card))
            }
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: LoyalityCardViewHolder, position: Int) {
            onBindLoyalityCardViewHolder(holder, position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyalityCardViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(R.layout.loyality_card_item, parent, false)
            return LoyalityCardViewHolder(itemView)
        }

        inner class LoyalityCardItem(val loyalityCard: LoyalityCard?):LoyalityCardListAdapterItem {
            override fun getViewType() = TYPE_LOYALITY_CARD
            fun getCardNumber() = loyalityCard?.cardNumber ?: ""
            fun getCardType() = loyalityCard?.cardTypeName ?: ""
        }
    }

    interface LoyalityCardListAdapterItem {
        fun getViewType():Int
    }
}
