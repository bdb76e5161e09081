/*
 * Fills one wagon row of a RecyclerView list from a WagonModel. ButterKnife injects the views in
 * init, so the fields stay null until binding runs; many calls assert them with !!. bind is the
 * entry point for each reuse of the holder. It sets the number, the info text, the flags, the
 * service icons, the click listeners and the VIP overlay, then hands the seat data to setSeats.
 * setSeats either shows one wagon-wide price or per-berth rows, using the setXPrice/setNoXPrice
 * pairs. Most views get an explicit state in both the shown and the hidden branch, so a recycled
 * row does not keep the previous wagon's look.
 */
package com.evvotia.mticketing.view.stages.wagons.adapters

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.to50.DetailStagesModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.views.DebouncedOnClickListener
import com.evvotia.mticketing.view.views.RubleView

import kotlin.jvm.JvmField

/**
 * Holds the row's view references and the seat-price helpers; needAdditionalPadding is the only
 * state that is not a view.
 */
class WagonViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * Text comes from formatWagonNumberAndTwoStorey_TKS; bind picks the text colour from the VIP
     * status.
     */
    @JvmField
    @BindView(R.id.wagon_number)
    var wagonNumber: TextView? = null

    /**
     * Shares the same debounced wagon click listener as wagonInfoClickable and the VIP blocker.
     */
    @JvmField
    @BindView(R.id.wagon_select_clickable)
    var wagonSelectClickable: View? = null

    /**
     * Shown only when isIsSpecialSaleMode is true; its click calls the special sale callback
     * passed to bind.
     */
    @JvmField
    @BindView(R.id.iv_spec_sale)
    var ivSpecSale: ImageView? = null

    /**
     * Shown only when showServicePlate returns true, but it gets the wagon click listener in every
     * bind.
     */
    @JvmField
    @BindView(R.id.wagon_info_clickable)
    var wagonInfoClickable: View? = null

    @JvmField
    @BindView(R.id.wagon_info)
    var wagonInfo: TextView? = null

    /**
     * Shown when the wagon does not support electronic registration; its click goes to
     * onNoRegIconClick.
     */
    @JvmField
    @BindView(R.id.tvNoElReg)
    var tvNoElReg: TextView? = null

    /**
     * bind always hides this view and clears its text.
     */
    @JvmField
    @BindView(R.id.tvDebugSeatsScheme)
    var tvDebugSeatsScheme: TextView? = null

    /**
     * Overlay shown for every VIP status other than NON_VIP; clicks on it go to the same wagon
     * click handler.
     */
    @JvmField
    @BindView(R.id.vip_blocker_clickable)
    var vip_blocker_clickable: FrameLayout? = null

    /**
     * bind attaches onWagonInfoClick in both service plate branches whenever a listener is given,
     * so the icon is clickable even with the plate hidden.
     */
    @JvmField
    @BindView(R.id.ic_button_info)
    var infoIcon: ImageButton? = null

    /**
     * Driven by isPassengerBoardingControl, not by the services list.
     */
    @JvmField
    @BindView(R.id.ic_services_return_always)
    var icPassengerBoardingControl: ImageView? = null

    /**
     * Shown for FEE_REFUND_SERVICE, a service that showServicePlate does not count.
     */
    @JvmField
    @BindView(R.id.ic_granted_refund)
    var ic_granted_refund: ImageView? = null

    @JvmField
    @BindView(R.id.ic_carriage_non_refundable)
    var icCarriageNonRefundable: ImageView? = null

    @JvmField
    @BindView(R.id.ic_carriage_bed)
    var icCarriageBed: ImageView? = null

    @JvmField
    @BindView(R.id.ic_carriage_car)
    var icCarriageCar: ImageView? = null

    @JvmField
    @BindView(R.id.ic_carriage_conditioner)
    var icCarriageConditioner: ImageView? = null

    @JvmField
    @BindView(R.id.ic_carriage_food)
    var icCarriageFood: ImageView? = null

    @JvmField
    @BindView(R.id.ic_carriage_hygiene)
    var icCarriageHygiene: ImageView? = null

    @JvmField
    @BindView(R.id.ic_carriage_press)
    var icCarriagePress: ImageView? = null

    @JvmField
    @BindView(R.id.ic_carriage_tv)
    var icCarriageTv: ImageView? = null

    @JvmField
    @BindView(R.id.ic_carriage_wifi)
    var icCarriageWifi: ImageView? = null

    /**
     * One icon stands for two services: EXTRA_HAND_LUGGAGE or LUGGAGE_IN_BAGGAGE_ROOM.
     */
    @JvmField
    @BindView(R.id.ic_baggage)
    var ic_baggage: ImageView? = null

    @JvmField
    @BindView(R.id.ic_meals)
    var ic_meals: ImageView? = null

    @JvmField
    @BindView(R.id.ic_carriage_pet_transportation)
    var ic_pet_transportation: ImageView? = null

    /**
     * Wagon-wide price block; per-berth mode makes it INVISIBLE rather than GONE, so it keeps its
     * layout space.
     */
    @JvmField
    @BindView(R.id.llPrice)
    var llPrice: LinearLayout? = null

    @JvmField
    @BindView(R.id.low_price)
    var tvLowPrice: TextView? = null

    /**
     * Container for the per-berth rows; hidden when there are no seats or no berth split is shown.
     */
    @JvmField
    @BindView(R.id.seats_types_list)
    var seatsList: LinearLayout? = null

    @JvmField
    @BindView(R.id.flVipBg)
    var flVipBg: FrameLayout? = null

    @JvmField
    @BindView(R.id.tvVip)
    var tvVip: TextView? = null

    @JvmField
    @BindView(R.id.seats_total)
    var seatsTotal: TextView? = null

    /**
     * Visibility is the inverse of llPrice in setLowPrice and setNoLowPrice.
     */
    @JvmField
    @BindView(R.id.ivUpperSideArrow)
    var ivUpperSideArrow: ImageView? = null

    // нижняя полка
    @JvmField
    @BindView(R.id.clLower)
    var clLower: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.seats_lower_count)
    var tvSeatsLowerCount: TextView? = null

    @JvmField
    @BindView(R.id.low_lower_price_prefix)
    var tvLowLowerPref: TextView? = null

    @JvmField
    @BindView(R.id.low_lower_price)
    var tvLowLowerPrice: TextView? = null

    @JvmField
    @BindView(R.id.rvLowerRubleSign)
    var rvLowerRubleSign: RubleView? = null

    // нижняя боковая полка
    @JvmField
    @BindView(R.id.clLowerSide)
    var clLowerSide: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.seats_lower_side_count)
    var tvSeatsLowerSideCount: TextView? = null

    @JvmField
    @BindView(R.id.llLowerSidePrice)
    var llLowerSidePrice: LinearLayout? = null

    @JvmField
    @BindView(R.id.low_lower_side_price_prefix)
    var tvLowLowerSidePref: TextView? = null

    @JvmField
    @BindView(R.id.low_lower_side_price)
    var tvLowLowerSidePrice: TextView? = null

    @JvmField
    @BindView(R.id.rvLowerSideRubleSign)
    var rvLowerSideRubleSign: RubleView? = null

    // верхняя полка
    @JvmField
    @BindView(R.id.clUpper)
    var clUpper: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.seats_upper_count)
    var tvSeatsUpperCount: TextView? = null

    @JvmField
    @BindView(R.id.low_upper_price_prefix)
    var tvLowUpperPref: TextView? = null

    @JvmField
    @BindView(R.id.low_upper_price)
    var tvLowUpperPrice: TextView? = null

    @JvmField
    @BindView(R.id.rvUpperRubleSign)
    var rvUpperRubleSign: RubleView? = null

    // верхняя боковая полка
    @JvmField
    @BindView(R.id.clUpperSide)
    var clUpperSide: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.seats_upper_side_count)
    var tvSeatsUpperSideCount: TextView? = null

    @JvmField
    @BindView(R.id.llUpperSidePrice)
    var llUpperSidePrice: LinearLayout? = null

    @JvmField
    @BindView(R.id.low_upper_side_price_prefix)
    var tvLowUpperSidePref: TextView? = null

    @JvmField
    @BindView(R.id.low_upper_side_price)
    var tvLowUppeSidePrice: TextView? = null

    @JvmField
    @BindView(R.id.rvUpperSideRubleSign)
    var rvUpperSideRubleSign: RubleView? = null

    @JvmField
    @BindView(R.id.llLowerPrice)
    var llLowerPrice: LinearLayout? = null

    @JvmField
    @BindView(R.id.llUpperPrice)
    var llUpperPrice: LinearLayout? = null

    /**
     * Set by setWagonInfo: true only after a non-empty info text was shown, false otherwise; this
     * class never reads it.
     */
    var needAdditionalPadding = false

    init {
        // Must run before any field access, since every view field starts as null.
        ButterKnife.bind(this, v)
    }

    /**
     * Each icon is VISIBLE when its service is in the list and GONE otherwise; a null services
     * list hides all of them except the boarding control and non-refundable icons.
     */
    private fun setServiceIcons(holder: WagonViewHolder, item: WagonModel) {
        val services: List<WagonModel.Service>? = item.services
        // The !! throws if isPassengerBoardingControl is null, unlike the == true check used on
        // the next flag.
        holder.icPassengerBoardingControl!!.visibility =
            if (item.isPassengerBoardingControl!!) View.VISIBLE else View.GONE

        // Comparing with true makes a null flag hide the icon instead of throwing.
        holder.icCarriageNonRefundable!!.visibility =
            if (item.isHasNonRefundableTariff == true) View.VISIBLE else View.GONE

        holder.icCarriageBed!!.visibility =
            if (services != null && services.contains(WagonModel.Service.BEDDING)) View.VISIBLE else View.GONE

        holder.icCarriageCar!!.visibility =
            if (services != null && services.contains(WagonModel.Service.TRANSFER)) View.VISIBLE else View.GONE

        holder.icCarriageConditioner!!.visibility =
            if (services != null && services.contains(WagonModel.Service.CONDITION)) View.VISIBLE else View.GONE

        holder.icCarriageFood!!.visibility =
            if (services != null && services.contains(WagonModel.Service.EATING)) View.VISIBLE else View.GONE

        holder.icCarriageHygiene!!.visibility =
            if (services != null && services.contains(WagonModel.Service.HYGKIT)) View.VISIBLE else View.GONE

        holder.icCarriagePress!!.visibility =
            if (services != null && services.contains(WagonModel.Service.NEWSPAPPER)) View.VISIBLE else View.GONE

        holder.icCarriageTv!!.visibility =
            if (services != null && services.contains(WagonModel.Service.TV)) View.VISIBLE else View.GONE

        holder.icCarriageWifi!!.visibility =
            if (services != null && services.contains(WagonModel.Service.WIFI)) View.VISIBLE else View.GONE

        holder.ic_granted_refund!!.visibility =
            if (services != null && services.contains(WagonModel.Service.FEE_REFUND_SERVICE)) View.VISIBLE else View.GONE

        // Shown if either luggage service is present, e.g. only LUGGAGE_IN_BAGGAGE_ROOM is enough.
        holder.ic_baggage!!.visibility =
            if (services != null && (services.contains(WagonModel.Service.EXTRA_HAND_LUGGAGE)
                        || services.contains(WagonModel.Service.LUGGAGE_IN_BAGGAGE_ROOM))
            ) View.VISIBLE else View.GONE

        holder.ic_pet_transportation!!.visibility =
            if (services != null && services.contains(WagonModel.Service.PET_TRANSPORTATION)) View.VISIBLE else View.GONE

        holder.ic_meals!!.visibility =
            if (services != null && services.contains(WagonModel.Service.MEALS)) View.VISIBLE else View.GONE
    }

    /**
     * Price for each berth row is chosen in order: the berth's own price if above zero, else the
     * wagon price if above zero, else a dash. Example: up=6, upPrice=2500.0, down=4,
     * downPrice=0.0, price=1800.0 gives the upper row the formatted 2500 and the lower row the
     * formatted 1800. A berth count of 0 shows a dash whatever the prices.
     */
    private fun setSeats(
        holder: WagonViewHolder,
        seats: Int,
        passagesDetails: DetailStagesModel?,
        price: Double,
        hideAllPlaces: Boolean,
        showSidePlaces: Boolean,
        res: Resources
    ) {
        // Returns before touching seatsTotal or the price views, so those keep whatever a previous
        // bind set.
        if (seats == 0) {
            holder.seatsList!!.visibility = View.GONE
            return
        }

        // The total is written before the null check, so it still shows when detailStages is null.
        holder.seatsTotal?.text = res.getString(R.string.wagon_empty_seats, seats)
        // With no berth details, the seat list and price views are left as they were.
        if (passagesDetails == null) return

        // цена без дробной части
        var priceStr = MvpStringFormatter.priceD(price)
        // Keeps only the text before the first comma; if priceD returns "1234,50" the result is
        // "1234". Text with no comma is kept whole.
        if (priceStr.contains(",")) priceStr = priceStr.substring(0, priceStr.indexOf(","))

        // && binds tighter than ||, so this reads (all four berth counts are zero) OR
        // hideAllPlaces; a sedentary wagon always takes the single-price path.
        if (passagesDetails.down == 0
            && passagesDetails.downSide == 0
            && passagesDetails.up == 0
            && passagesDetails.upSide == 0
            || hideAllPlaces
        ) {
            holder.seatsList?.visibility = View.GONE

            // Prices of zero or below count as unknown and show the arrow instead of a price.
            if (price > 0)
                holder.setLowPrice(priceStr)
            else
                holder.setNoLowPrice()

        } else {
            // The wagon-wide price is replaced by the per-berth rows but keeps its space.
            holder.llPrice?.visibility = View.INVISIBLE

            holder.seatsList?.visibility = View.VISIBLE

            // верхняя полка
            holder.tvSeatsUpperCount?.text = res.getString(R.string.wagon_seats, passagesDetails.up)
            // The count text is set even when it is zero; only the price part falls back to the
            // dash.
            if (passagesDetails.up > 0)
                when {
                    passagesDetails.upPrice > 0 -> {
                        var value = MvpStringFormatter.priceD(passagesDetails.upPrice)
                        // Same comma cut as the wagon price, applied to the berth's own price.
                        if (value.contains(",")) value = value.substring(0, value.indexOf(","))
                        holder.setUpperPrice(value)
                    }
                    price > 0 -> holder.setUpperPrice(priceStr)
                    else -> holder.setNoUpperPrice()
                }
            else
                holder.setNoUpperPrice()

            // верхняя боковая полка
            if (showSidePlaces) {
                // Side rows appear only when showSidePlaces is set; otherwise they are GONE, and
                // their counts and prices are left unchanged.
                holder.clUpperSide?.visibility = View.VISIBLE
                holder.tvSeatsUpperSideCount?.text =
                    res.getString(R.string.wagon_seats, passagesDetails.upSide)
                if (passagesDetails.upSide > 0)
                    when {
                        passagesDetails.upSidePrice > 0 -> {
                            var value = MvpStringFormatter.priceD(passagesDetails.upSidePrice)
                            if (value.contains(",")) value = value.substring(0, value.indexOf(","))
                            holder.setUpperSidePrice(value)
                        }
                        price > 0 -> holder.setUpperSidePrice(priceStr)
                        else -> holder.setNoUpperSidePrice()
                    }
                else
                    holder.setNoUpperSidePrice()

            } else
                holder.clUpperSide?.visibility = View.GONE

            // нижняя полка
            holder.tvSeatsLowerCount?.text = res.getString(R.string.wagon_seats, passagesDetails.down)
            // Lower berths follow the same order as upper: own price, wagon price, dash.
            if (passagesDetails.down > 0)
                when {
                    passagesDetails.downPrice > 0 -> {
                        var value = MvpStringFormatter.priceD(passagesDetails.downPrice)
                        if (value.contains(",")) value = value.substring(0, value.indexOf(","))
                        holder.setLowerPrice(value)
                    }
                    price > 0 -> holder.setLowerPrice(priceStr)
                    else -> holder.setNoLowerPrice()
                }
            else
                holder.setNoLowerPrice()

            // нижняя боковая полка
            if (showSidePlaces) {
                // Same rules as the upper side row, using downSide and downSidePrice.
                holder.clLowerSide?.visibility = View.VISIBLE
                holder.tvSeatsLowerSideCount?.text =
                    res.getString(R.string.wagon_seats, passagesDetails.downSide)
                if (passagesDetails.downSide > 0)
                    when {
                        passagesDetails.downSidePrice > 0 -> {
                            var value = MvpStringFormatter.priceD(passagesDetails.downSidePrice)
                            if (value.contains(",")) value = value.substring(0, value.indexOf(","))
                            holder.setLowerSidePrice(value)
                        }
                        price > 0 -> holder.setLowerSidePrice(priceStr)
                        else -> holder.setNoLowerSidePrice()
                    }
                else
                    holder.setNoLowerSidePrice()

            } else
                holder.clLowerSide?.visibility = View.GONE
        }
    }

    /**
     * Показываем сервисный бордик, если в вагоне есть услуги
     */
    private fun showServicePlate(item: WagonModel): Boolean {
        // MF counts toward the plate but has no icon in setServiceIcons, while FEE_REFUND_SERVICE
        // has an icon but does not count here.
        val services = item.services

        return (services != null
                && (services.contains(WagonModel.Service.BEDDING)
                || services.contains(WagonModel.Service.TRANSFER)
                || services.contains(WagonModel.Service.CONDITION)
                || services.contains(WagonModel.Service.EATING)
                || services.contains(WagonModel.Service.PET_TRANSPORTATION)
                || services.contains(WagonModel.Service.HYGKIT)
                || services.contains(WagonModel.Service.NEWSPAPPER)
                || services.contains(WagonModel.Service.TV)
                || services.contains(WagonModel.Service.WIFI)
                || services.contains(WagonModel.Service.MF)
                || services.contains(WagonModel.Service.EXTRA_HAND_LUGGAGE)
                || services.contains(WagonModel.Service.LUGGAGE_IN_BAGGAGE_ROOM)
                || services.contains(WagonModel.Service.MEALS)))
    }

    /**
     * tvSchemeCodeVisibility is received but not read in this method. Both listeners may be null:
     * the related views are then still shown or hidden, but no click handler is attached.
     */
    fun bind(
        wagonModel: WagonModel?, wagonItemClickListener: WagonsTypesListAdapter.WagonItemClickListener?,
        specialSaleClickListener: (() -> Unit)?, tvSchemeCodeVisibility: Int
    ) {
        // A null model returns at once and leaves the row showing its previous content.
        if (wagonModel == null) return

        val res = itemView.resources
        // When the application instance is null, the number keeps its previous colour.
        if (MTicketingApplication.INSTANCE != null) {
            if (wagonModel.vip === WagonModel.VipStatus.NON_VIP)
                wagonNumber!!.setTextColor(ContextCompat.getColor(MTicketingApplication.INSTANCE, R.color.main_color_b))
            else
                wagonNumber!!.setTextColor(ContextCompat.getColor(MTicketingApplication.INSTANCE, R.color.main_color_g))
        }
        wagonNumber!!.text = MvpStringFormatter.formatWagonNumberAndTwoStorey_TKS(res, wagonModel)
        setWagonInfo(MvpStringFormatter.formatWagonInfo(res, wagonModel))

        // If wagonItemClickListener is null, the visible branch keeps any listener from an earlier
        // bind, because only the hidden branch clears it.
        if (!wagonModel.isERegistrationSupported) {
            tvNoElReg!!.visibility = View.VISIBLE
            if (wagonItemClickListener != null)
                tvNoElReg!!.setOnClickListener { wagonItemClickListener.onNoRegIconClick() }
        } else {
            tvNoElReg!!.visibility = View.GONE
            tvNoElReg!!.setOnClickListener(null)
        }

        // == true treats a null special sale flag as not in special sale mode.
        if (wagonModel.isIsSpecialSaleMode == true) {
            ivSpecSale?.visibility = View.VISIBLE
            if (specialSaleClickListener != null)
                ivSpecSale?.setOnClickListener { specialSaleClickListener() }
        } else {
            ivSpecSale?.visibility = View.GONE
            ivSpecSale?.setOnClickListener(null)
        }

        // Both branches set the same infoIcon listener; they differ only in the plate's
        // visibility.
        if (showServicePlate(wagonModel)) {
            wagonInfoClickable!!.visibility = View.VISIBLE
            if (wagonItemClickListener != null)
                infoIcon!!.setOnClickListener { wagonItemClickListener.onWagonInfoClick(wagonModel) }
        } else {
            wagonInfoClickable!!.visibility = View.GONE
            if (wagonItemClickListener != null)
                infoIcon!!.setOnClickListener { wagonItemClickListener.onWagonInfoClick(wagonModel) }
        }

        // Icons are set after the plate decision, and their rules differ from showServicePlate.
        setServiceIcons(this, wagonModel)

        // Устанавливаем слушатель клика на вагоне
        val wagonClickListener = object : DebouncedOnClickListener() {
            override fun onDebouncedClick(v: View) {
                wagonItemClickListener?.onWagonClick(wagonModel)
            }
        }

        // The info plate area selects the wagon too, not only the select area.
        wagonInfoClickable?.setOnClickListener(wagonClickListener)
        wagonSelectClickable?.setOnClickListener(wagonClickListener)

        // Any status other than NON_VIP shows the VIP chip, and the same test drives the blocker
        // below.
        if (wagonModel.vip != WagonModel.VipStatus.NON_VIP) {
            setVipChipVisibility(View.VISIBLE)
        } else {
            setVipChipVisibility(View.GONE)
        }

        // The blocker covers the row for VIP wagons and sends its clicks to onWagonClick; for
        // NON_VIP it is removed and its listener cleared.
        if (wagonModel.vip !== WagonModel.VipStatus.NON_VIP) {
            vip_blocker_clickable?.visibility = View.VISIBLE
            vip_blocker_clickable?.setOnClickListener(wagonClickListener)
        } else {
            vip_blocker_clickable?.visibility = View.GONE
            vip_blocker_clickable?.setOnClickListener(null)
        }

        // Устанавливаем информацию о доступных местах по полкам
        val hideAllPlaces = wagonModel.type == WagonModel.Type.SEDENTARY
        // Only these two types have side berths; every other type hides the side rows.
        val displaySidePlaces = wagonModel.type == WagonModel.Type.RESERVED || wagonModel.type == WagonModel.Type.COACH

        setSeats(
            this, wagonModel.seats, wagonModel.detailStages, wagonModel.priceWithFee, hideAllPlaces, displaySidePlaces, res
        )

        // Runs on every non-null bind, so debug scheme text never survives recycling.
        tvDebugSeatsScheme!!.visibility = View.GONE
        tvDebugSeatsScheme!!.text = ""
    }

    /**
     * Returns a MeasureSpec, not a raw height: each direct child is measured with width spec 0,
     * which equals UNSPECIFIED with size 0, and unlimited height. The heights are summed into an
     * AT_MOST spec. Example: children of 40 and 60 px give AT_MOST with size 100. itemView must be
     * a ViewGroup, or the cast throws.
     */
    fun measureHeight(): Int {
        var height = 0
        (itemView as ViewGroup).let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child != null) {
                    child.measure(0, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    height += child.measuredHeight
                }
            }
            return View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        }
    }

    /**
     * Показать основную цену вагона
     * @param price цена для отображения
     */
    fun setLowPrice(price: String) {
        // The active colour undoes the grey that a setNo* call may have left on a recycled row.
        tvLowPrice?.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.main_color_active
            )
        )

        tvLowPrice?.text = price
        // Showing the price block and hiding the arrow are the reverse of setNoLowPrice.
        llPrice?.visibility = View.VISIBLE
        ivUpperSideArrow?.visibility = View.GONE
    }

    /**
     * Показать цену нижних мест
     * @param price цена для отображения
     */
    fun setLowerPrice(price: String) {
        tvLowLowerPrice?.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.main_color_active
            )
        )

        tvLowLowerPrice?.text = price
        tvLowLowerPref?.visibility = View.VISIBLE
        rvLowerRubleSign?.visibility = View.VISIBLE
    }

    /**
     * Показать цену нижних боковых мест
     * @param price цена для отображения
     */
    fun setLowerSidePrice(price: String) {
        tvLowLowerSidePrice?.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.main_color_active
            )
        )

        tvLowLowerSidePrice?.text = price
        tvLowLowerSidePref?.visibility = View.VISIBLE
        rvLowerSideRubleSign?.visibility = View.VISIBLE
    }

    /**
     * Hides the block without clearing tvLowPrice, so the old text reappears if the block is shown
     * later without a new price.
     */
    fun setNoLowPrice() {
        llPrice?.visibility = View.GONE
        ivUpperSideArrow?.visibility = View.VISIBLE
    }

    /**
     * Grey colour and a dash mark the berth as unavailable; the prefix and ruble sign go
     * INVISIBLE, not GONE, so the row keeps its width and alignment.
     */
    fun setNoLowerPrice() {
        tvLowLowerPrice?.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.main_color_g
            )
        )

        tvLowLowerPrice?.text = "—"
        tvLowLowerPref?.visibility = View.INVISIBLE
        rvLowerRubleSign?.visibility = View.INVISIBLE
    }

    /**
     * Same dash state as setNoLowerPrice, for the lower side row.
     */
    fun setNoLowerSidePrice() {
        tvLowLowerSidePrice?.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.main_color_g
            )
        )

        tvLowLowerSidePrice?.text = "—"
        tvLowLowerSidePref?.visibility = View.INVISIBLE
        rvLowerSideRubleSign?.visibility = View.INVISIBLE
    }

    /**
     * Same dash state for the upper row.
     */
    fun setNoUpperPrice() {
        tvLowUpperPrice?.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.main_color_g
            )
        )

        tvLowUpperPrice?.text = "—"
        tvLowUpperPref?.visibility = View.INVISIBLE
        rvUpperRubleSign?.visibility = View.INVISIBLE
    }

    /**
     * Same dash state for the upper side row, through the tvLowUppeSidePrice field.
     */
    fun setNoUpperSidePrice() {
        tvLowUppeSidePrice?.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.main_color_g
            )
        )

        tvLowUppeSidePrice?.text = "—"
        tvLowUpperSidePref?.visibility = View.INVISIBLE
        rvUpperSideRubleSign?.visibility = View.INVISIBLE
    }

    /**
     * Reverses setNoUpperPrice: active colour, price text, visible prefix and ruble sign.
     */
    fun setUpperPrice(price: String) {
        tvLowUpperPrice?.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.main_color_active
            )
        )

        tvLowUpperPrice?.text = price
        tvLowUpperPref?.visibility = View.VISIBLE
        rvUpperRubleSign?.visibility = View.VISIBLE
    }

    /**
     * Reverses setNoUpperSidePrice in the same way.
     */
    fun setUpperSidePrice(price: String) {
        tvLowUppeSidePrice?.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.main_color_active
            )
        )

        tvLowUppeSidePrice?.text = price
        tvLowUpperSidePref?.visibility = View.VISIBLE
        rvUpperSideRubleSign?.visibility = View.VISIBLE
    }

    /**
     * The chip's background and label always take the same visibility.
     */
    fun setVipChipVisibility(visibility: Int) {
        flVipBg?.visibility = visibility
        tvVip?.visibility = visibility
    }

    /**
     * Null or empty text hides the view and clears needAdditionalPadding. Non-empty text shows the
     * view, sets the flag and returns early so the reset below is skipped. If wagonInfo is
     * unbound, the flag ends up false.
     */
    fun setWagonInfo(text: SpannableStringBuilder?) {
        if (wagonInfo != null) {
            if (text == null || text.length == 0) {
                wagonInfo?.text = ""
                wagonInfo?.visibility = View.GONE
            } else {
                wagonInfo?.text = text
                wagonInfo?.visibility = View.VISIBLE
                needAdditionalPadding = true
                return
            }
        }
        // Reached for empty text or an unbound view, so the flag never stays true from an earlier
        // bind.
        needAdditionalPadding = false

    }
}
