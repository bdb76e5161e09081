package com.evvotia.mticketing.view.stages.passengers.fragments

import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.domain.models.PassengerPassage
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.entity.tariff.domain.TariffDomainEntity
import com.evvotia.mticketing.view.mvp.BaseFragment
import com.evvotia.mticketing.view.mvp.CustomEllipsis
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.preloader.fragment.PreloadFragment
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersViewModel
import com.evvotia.mticketing.view.views.PassengersDirectionInfoView

class PassengersFragment : BaseFragment<PassengersFragmentPresenter, PassengersFragmentStateModel, PassengersViewModel>(),
    PreloadFragment.OnCancelLoadingListener,
    PassengersDirectionInfoView.OnDirectionEditClickListener {

    /*
     * Passenger view holder: fills in one passenger row, its tariffs,
     * sync state and loyalty card fields.
     */
    inner class PassengersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Binds one passenger row and returns the row's measured height when a passenger is set,
         * or 0 for an empty row. The height comes from the last layout pass, not from this bind.
         */
        fun bind(
            position: Int,
            item: PassengerPassage,
            passNum: Int,
            isSyncInProgress: Boolean,
            isSyncFailed: Boolean
        ): Int {
            val context: Context = itemView.getContext()
            // A passNum of -1 is shown as passenger 1.
            itemView.findViewById<TextView>(R.id.tvPassengerNumber).setText(
                if ((passNum == -1)) context.getString(
                    R.string.passenger_info_with_num,
                    1
                ) else context.getString(R.string.passenger_info_with_num, passNum)
            )
            if (item.passenger != null) {
                itemView.findViewById<FrameLayout>(R.id.flSelectPassenger).setVisibility(View.GONE)
                itemView.findViewById<RelativeLayout>(R.id.rlPassData).setVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(R.id.passenger_name)
                    .setText(
                        MvpStringFormatter.fullPassengerName(
                            item.passenger
                        )
                    )
                itemView.findViewById<TextView>(R.id.passenger_name)
                    .setTextColor(getResources().getColor(R.color.main_color_b))
                itemView.findViewById<TextView>(R.id.passenger_birth_date)
                    .setText(MvpStringFormatter.passengerBirthDate(item.passenger.birthDate))
                itemView.findViewById<TextView>(R.id.passenger_doc).text =
                    MvpStringFormatter.getDocumentSpannable(
                        getResources(), item.passenger.document
                    )
                itemView.findViewById<View>(R.id.spacer).visibility = View.VISIBLE
                itemView.setBackgroundResource(R.drawable.rounded_corners_5_with_fill)
                val tariffs = item.tariffs
                if (tariffs != null) {
                    // A missing tariff for either direction is shown as an empty name.
                    val dep: TariffDomainEntity? = tariffs.first
                    val ret: TariffDomainEntity? = item.tariffs.second
                    itemView.findViewById<TextView>(R.id.tv_tariff_there_name).setText(dep?.nameRu ?: "")
                    itemView.findViewById<TextView>(R.id.tv_tariff_back_name).setText(ret?.nameRu ?: "")
                    itemView.findViewById<FrameLayout>(R.id.fl_tariff_there).visibility = View.VISIBLE
                    // With one tariff for all segments, only the "there" block is shown and it
                    // gets the general title. Otherwise both directions are shown, each with its
                    // own header.
                    if (item.isOneTariffForAllSegments) {
                        itemView.findViewById<FrameLayout>(R.id.fl_tariff_back).visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.tv_tariff_there_header)
                            .setText(R.string.passengers_select_tariff_title)
                    } else {
                        itemView.findViewById<FrameLayout>(R.id.fl_tariff_back).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_tariff_there_header)
                            .setText(R.string.passengers_select_tariff_group_there)
                        itemView.findViewById<TextView>(R.id.tv_tariff_back_header)
                            .setText(R.string.passengers_select_tariff_group_back)
                    }
                } else {
                    itemView.findViewById<FrameLayout>(R.id.fl_tariff_there).visibility = View.GONE
                    itemView.findViewById<FrameLayout>(R.id.fl_tariff_back).visibility = View.GONE
                }
                showSyncPassengerState1(position, isSyncInProgress, isSyncFailed)
                itemView.invalidate()
            } else {
                itemView.findViewById<FrameLayout>(R.id.flSelectPassenger).setVisibility(View.VISIBLE)
                // The background is cleared first so that a reused row does not keep the error
                // fill from an earlier bind.
                itemView.findViewById<FrameLayout>(R.id.flSelectPassenger).setBackground(null)
                // When markEmpty is set, the error fill goes on the select area and the row's own
                // background is removed. Otherwise the row gets the normal fill.
                if (item.markEmpty) {
                    itemView.findViewById<FrameLayout>(R.id.flSelectPassenger)
                        .setBackgroundResource(R.drawable.rounded_corners_5_with_error_solid_fill)
                    itemView.setBackground(null)
                } else {
                    itemView.setBackgroundResource(R.drawable.rounded_corners_5_with_fill)
                }
                itemView.findViewById<RelativeLayout>(R.id.rlPassData).setVisibility(View.GONE)
                itemView.findViewById<FrameLayout>(R.id.fl_tariff_there).visibility = View.GONE
                itemView.findViewById<FrameLayout>(R.id.fl_tariff_back).visibility = View.GONE
                showSyncPassengerState0(position, isSyncInProgress, isSyncFailed)
                itemView.invalidate()
            }
            val selectedWagons: Array<WagonModel?> =
                (presenter.getStateModel() as PassengersFragmentStateModel).selectedWagons
            val loyalityVisible: Boolean = isLoyalityVisible(
                selectedWagons,
                item.passenger,
                item.ageType
            )
            // The loyalty section needs a selected passenger as well as the eligibility check
            // above.
            itemView.findViewById<LinearLayout>(R.id.llLoyalityCards)
                .setVisibility(if ((item.passenger != null && loyalityVisible)) View.VISIBLE else View.GONE)

            // The last argument selects the direction: false opens the outbound tariffs, true the
            // return tariffs.
            itemView.findViewById<FrameLayout>(R.id.fl_tariff_there).setOnClickListener(View.OnClickListener({ v: View? ->
                this@PassengersFragment.openTariffsFragment(
                    item, position, false
                )
            }))
            itemView.findViewById<FrameLayout>(R.id.fl_tariff_back).setOnClickListener(View.OnClickListener({ v: View? ->
                this@PassengersFragment.openTariffsFragment(
                    item, position, true
                )
            }))
            // Card state is worked out only for rows where the loyalty section is visible. Other
            // rows keep the previous visibility of the add and item views.
            if (item.passenger != null && loyalityVisible) {
                var selCardsCount: Int = 0
                // The same index i is read from selectedTrains, so selectedTrains must be at least
                // as long as selectedWagons and in the same segment order.
                for (i in 0..<(presenter.getStateModel() as PassengersFragmentStateModel).selectedWagons.size) {
                    val wagon: WagonModel =
                        (presenter.getStateModel() as PassengersFragmentStateModel).selectedWagons.get(i)
                    if (wagon.loyaltyCardTypes != null) {
                        // Turning the card option off also clears any earlier choice, so it is not
                        // reused later.
                        if (!item.useLoyalityCard) {
                            item.selectedLoyalityCard = null
                            itemView.findViewById<LinearLayout>(R.id.llLoyalityCardItem).setVisibility(View.GONE)
                            itemView.findViewById<LinearLayout>(R.id.llAddLoyalityCard).setVisibility(View.VISIBLE)
                        } else {
                            // The card is taken from the state model's passage at this position.
                            // When position is past the end of that list, the item keeps its own
                            // selectedLoyalityCard.
                            if (position < (presenter.getStateModel() as PassengersFragmentStateModel).passengerPassages.size) {
                                item.selectedLoyalityCard =
                                    (presenter.getStateModel() as PassengersFragmentStateModel).passengerPassages.get(
                                        position
                                    ).selectedLoyalityCard
                                if (item.selectedLoyalityCard != null) {
                                    // selCardsCount counts the selected wagons whose allowed card
                                    // types include the chosen card's type. For example, with
                                    // wagons [A, B] and only B accepting the type, the count is 1.
                                    if (wagon.loyaltyCardTypes!!.contains(item.selectedLoyalityCard.cardType)) {
                                        selCardsCount++
                                        val train: TrainTripModel =
                                            (presenter.getStateModel() as PassengersFragmentStateModel).selectedTrains.get(
                                                i
                                            )
                                        String.format(
                                            getString(R.string.loyality_card_segment_note),
                                            MvpStringFormatter.formatCityCase(train.startCity),
                                            MvpStringFormatter.formatCityCase(train.endCity)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // A card that no selected wagon accepts is dropped, so the row falls back to the
                // add-card button below.
                if (selCardsCount == 0) {
                    item.selectedLoyalityCard = null
                } else {
                    val wagonsCount: Int =
                        (presenter.getStateModel() as PassengersFragmentStateModel).selectedWagons.size
                }

                if (item.selectedLoyalityCard != null) {
                    itemView.findViewById<LinearLayout>(R.id.llLoyalityCardItem).setVisibility(View.VISIBLE)
                    itemView.findViewById<LinearLayout>(R.id.llAddLoyalityCard).setVisibility(View.GONE)
                    itemView.findViewById<TextView>(R.id.tvCardType).text =
                        item.selectedLoyalityCard.cardTypeName
                    itemView.findViewById<TextView>(R.id.tvCardNumber).text =
                        item.selectedLoyalityCard.cardNumber
                    // These views are measured first because the width calculation below reads
                    // their measured sizes.
                    itemView.findViewById<View>(R.id.llLoyalityData).measure(0, 0)
                    itemView.findViewById<View>(R.id.tvCardType).measure(0, 0)
                    itemView.findViewById<View>(R.id.tvCardNumber).measure(0, 0)
                    val disabledCardNumberFieldWidth: Int = getLoyalityCardNumberFieldWidth()
                    disabledCardNumberFieldWidth.toString()
                    val tvCardNumber: TextView = itemView.findViewById(R.id.tvCardNumber)
                    val ell: CustomEllipsis = CustomEllipsis()
                    ell.ellipsisLoyalityCardNumber(tvCardNumber, disabledCardNumberFieldWidth)
                    val du: String = tvCardNumber.getText().toString()
                } else {
                    itemView.findViewById<LinearLayout>(R.id.llLoyalityCardItem).setVisibility(View.GONE)
                    itemView.findViewById<LinearLayout>(R.id.llAddLoyalityCard).setVisibility(View.VISIBLE)
                }
            }

            // Only one of the two loyalty views gets a click listener: the add button when it is
            // shown, otherwise the card item when that is shown. When neither is visible, no
            // listener is set.
            if (itemView.findViewById<LinearLayout>(R.id.llAddLoyalityCard).getVisibility() == View.VISIBLE) {
                itemView.findViewById<LinearLayout>(R.id.llAddLoyalityCard).setOnClickListener(
                    BindLoyalityAddListener(
                        this@PassengersFragment,
                        item,
                        this
                    )
                )
            } else if (itemView.findViewById<LinearLayout>(R.id.llLoyalityCardItem).getVisibility() == View.VISIBLE) {
                itemView.findViewById<LinearLayout>(R.id.llLoyalityCardItem).setOnClickListener(
                    BindLoyalityItemListener(
                        this@PassengersFragment,
                        item,
                        this
                    )
                )
            }
            itemView.findViewById<ImageView>(R.id.ivPassengerEdit)!!.setOnClickListener(
                BindPassengerEditListener(
                    this@PassengersFragment,
                    item,
                    this
                )
            )
            return if (item.passenger != null) itemView.measuredHeight else 0
        }

        fun recycle() {}

        // Sync state of a row without a selected passenger
        private fun showSyncPassengerState0(
            position: Int,
            isSyncInProgress: Boolean,
            isSyncFailed: Boolean
        ) {
            // Sync indicators are updated only for the first row (position 0 or less). Other rows
            // keep whatever their layout shows.
            if (position <= 0) {
                itemView.findViewById<ImageView>(R.id.ivArrow_pass).visibility =
                    if (isSyncInProgress) View.GONE else View.VISIBLE
                itemView.findViewById<ProgressBar>(R.id.pbSyncProgress0).visibility =
                    if (isSyncInProgress) View.VISIBLE else View.GONE
                // Retry is offered only after a failure and never while a sync is still running.
                val showSyncButton: Boolean = !isSyncInProgress && isSyncFailed
                itemView.findViewById<ImageButton>(R.id.ibSyncRetry0)
                    .setVisibility(if (showSyncButton) View.VISIBLE else View.GONE)
                if (showSyncButton) {
                    itemView.findViewById<ImageButton>(R.id.ibSyncRetry0).setOnClickListener(
                        ShowSyncPassengerState0Listener(
                            this@PassengersFragment
                        )
                    )
                }
            }
        }

        // Sync state of a row with a selected passenger
        private fun showSyncPassengerState1(
            position: Int,
            isSyncInProgress: Boolean,
            isSyncFailed: Boolean
        ) {
            if (position <= 0) {
                itemView.findViewById<ProgressBar>(R.id.pbSyncProgress1).visibility =
                    if (isSyncInProgress) View.VISIBLE else View.GONE
                val showSyncButton: Boolean = !isSyncInProgress && isSyncFailed
                itemView.findViewById<ImageButton>(R.id.ibSyncRetry1)
                    .setVisibility(if (showSyncButton) View.VISIBLE else View.GONE)
                if (showSyncButton) {
                    itemView.findViewById<ImageButton>(R.id.ibSyncRetry1).setOnClickListener(
                        ShowSyncPassengerState1Listener(
                            this@PassengersFragment
                        )
                    )
                }
            }
        }

        /**
         * Returns true as soon as any selected wagon has a non-empty set of card types and the
         * passenger has a document that is not military and is not an infant. It returns false for
         * a null array, a null passenger or a missing document.
         */
        private fun isLoyalityVisible(
            selectedWagons: Array<WagonModel?>?,
            passenger: Passenger?,
            ageType: Passenger.AgeType
        ): Boolean {
            if (selectedWagons != null) {
                for (wagon in selectedWagons) {
                    if (wagon != null && wagon.loyaltyCardTypes != null && wagon.loyaltyCardTypes!!.size > 0 && passenger != null && passenger.document != null && (passenger.document!!.type !== PassengerDocument.Type.MILITARY_DOCUMENT
                                && ageType !== Passenger.AgeType.INFANT)
                    ) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Gives the width left for the card number: real screen width, minus the row's side
         * margins, minus the arrow's width and margins, minus the card type's width and margins,
         * minus the card number's own margins. For example: 1080 − (16+16) − (24+8+8) − (200+0+16)
         * − (8+0) = 784 px.
         */
        private fun getLoyalityCardNumberFieldWidth(): Int {
            val wm: WindowManager =
                this@PassengersFragment.requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val display: Display = wm.getDefaultDisplay()
            val outMetrics: DisplayMetrics = DisplayMetrics()
            // getRealMetrics counts the full physical screen, including system bars, and not the
            // width of the list itself.
            display.getRealMetrics(outMetrics)

            val displayWidth: Int = outMetrics.widthPixels

            var passengerViewWidth: Int =
                (displayWidth - (this.itemView.getLayoutParams() as RecyclerView.LayoutParams).leftMargin - (this.itemView.getLayoutParams() as RecyclerView.LayoutParams).rightMargin)

            // measure(0, 0) uses an UNSPECIFIED spec, so getMeasuredWidth returns the view's
            // natural width. That value is valid only after this call.
            itemView.findViewById<ImageView>(R.id.ivArrow0).measure(0, 0)

            passengerViewWidth -= (itemView.findViewById<View>(R.id.ivArrow0)
                .getLayoutParams() as LinearLayout.LayoutParams).leftMargin
            passengerViewWidth -= (itemView.findViewById<View>(R.id.ivArrow0)
                .getLayoutParams() as LinearLayout.LayoutParams).rightMargin
            passengerViewWidth -= itemView.findViewById<View>(R.id.ivArrow0).getMeasuredWidth()

            itemView.findViewById<TextView>(R.id.tvCardType).measure(0, 0)

            passengerViewWidth -= (itemView.findViewById<TextView>(R.id.tvCardType)
                .getLayoutParams() as LinearLayout.LayoutParams).leftMargin
            passengerViewWidth -= (itemView.findViewById<TextView>(R.id.tvCardType)
                .getLayoutParams() as LinearLayout.LayoutParams).rightMargin
            passengerViewWidth -= itemView.findViewById<TextView>(R.id.tvCardType)
                .getMeasuredWidth()

            passengerViewWidth -= (itemView.findViewById<View>(R.id.tvCardNumber)
                .getLayoutParams() as LinearLayout.LayoutParams).leftMargin
            passengerViewWidth -= (itemView.findViewById<View>(R.id.tvCardNumber)
                .getLayoutParams() as LinearLayout.LayoutParams).rightMargin

            return passengerViewWidth
        }
    }

}
