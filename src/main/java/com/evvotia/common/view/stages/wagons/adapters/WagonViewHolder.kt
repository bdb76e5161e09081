/*
 * Fills one row of a RecyclerView wagon list from a WagonModel: the header colours, the wagon
 * number text, the info line, the badges, the service icons, the click handlers and the seat/price
 * block. bind is the entry point. It calls setWagonInfo, then showServicePlate and
 * setServiceIcons, and finally setSeats, which picks among the small price setters that each own
 * one price cell. Row views are reused across items, so most branches set both the shown and the
 * hidden state of their views. measureHeight stands apart from binding and sums the heights of the
 * row's children. The VIP preference is read again on every bind.
 */
package com.evvotia.common.view.stages.wagons.adapters

import androidx.core.content.ContextCompat
import android.annotation.SuppressLint
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.databinding.WagonsListItemNewBinding
import com.evvotia.common.domain.models.to50.DetailStagesModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.utils.PreferenceUtils
import com.evvotia.common.view.views.DebouncedOnClickListener

class WagonViewHolder(val binding: WagonsListItemNewBinding) : RecyclerView.ViewHolder(binding.root) {
    var needAdditionalPadding: Boolean = false

    /**
     * A null wagonModel skips the whole body, so the row keeps whatever the previous item wrote
     * into it.
     */
    @SuppressLint("SetTextI18n")
    fun bind(wagonModel: WagonModel?, wagonItemClickListener: WagonsTypesListAdapter.WagonItemClickListener?, specialSaleClickListener: (() -> Unit)?, tvSchemeCodeVisibility: Int) {
        wagonModel?.let { wagon ->
            val resources = itemView.resources
            // Pre-booking wagons get the unavailable logo background and a grey line; all other
            // wagons get the coloured background and a red line.
            if (wagon.isPreBooking) {
                binding.flLogoBg.setBackgroundResource(R.drawable.bg_unavailable_color_train_type)
                binding.vRedLine.setBackgroundResource(R.drawable.grey_line)
            } else {
                binding.flLogoBg.setBackgroundResource(R.drawable.bg_color_train_type)
                binding.vRedLine.setBackgroundResource(R.drawable.red_line)
            }
            // The colour is only set when the application instance exists. The condition reduces
            // to this: the status is anything but NON_VIP and VIP is disabled in preferences,
            // which gives main_color_g; every other case gives main_color_b. Example: vip =
            // NON_VIP always gives main_color_b, whatever the preference says.
            MTicketingApplication.INSTANCE?.let { app ->
                if (wagon.vip != WagonModel.VipStatus.NON_VIP && (wagon.vip == WagonModel.VipStatus.NON_VIP || !PreferenceUtils.isVipEnabled()))
                    binding.wagonNumber.setTextColor(ContextCompat.getColor(app, R.color.main_color_g))
                else binding.wagonNumber.setTextColor(ContextCompat.getColor(app, R.color.main_color_b))
            }
            // Pre-booking wagons use a different formatter for the number line than regular wagons
            // do.
            binding.wagonNumber.text = if (!wagon.isPreBooking) MvpStringFormatter.formatWagonNumberAndTwoStorey_TKS(resources, wagon)
            else MvpStringFormatter.formatWagonAndTwoStorey_TKS(resources, wagon)
            // A null or empty formatted result hides the info line; setWagonInfo shows how.
            setWagonInfo(MvpStringFormatter.formatWagonInfo(resources, wagon))
            // When electronic registration is not supported, a tappable marker reports
            // onNoRegIconClick. Otherwise the marker is hidden and its listener cleared, so a
            // reused row does not keep a handler from an earlier item.
            if (!wagon.isERegistrationSupported) {
                binding.tvNoElReg.visibility = View.VISIBLE
                wagonItemClickListener?.let { binding.tvNoElReg.setOnClickListener { wagonItemClickListener.onNoRegIconClick() } }
            } else {
                binding.tvNoElReg.visibility = View.GONE
                binding.tvNoElReg.setOnClickListener(null)
            }
            // Only an explicit true shows the special-sale icon and wires it to
            // specialSaleClickListener. Any other value hides the icon and clears its listener.
            if (wagon.isIsSpecialSaleMode == true) {
                binding.ivSpecSale.visibility = View.VISIBLE
                specialSaleClickListener?.let { binding.ivSpecSale.setOnClickListener { specialSaleClickListener.invoke() } }
            } else {
                binding.ivSpecSale.visibility = View.GONE
                binding.ivSpecSale.setOnClickListener(null)
            }
            // The service plate, its clickable area and the info button are shown or hidden
            // together. The info button reports onWagonInfoClick with this wagon.
            if (showServicePlate(wagon)) {
                binding.rlServiceTypes.visibility = View.VISIBLE
                binding.wagonInfoClickable.visibility = View.VISIBLE
                binding.icButtonInfo.visibility = View.VISIBLE
                wagonItemClickListener?.let { binding.icButtonInfo.setOnClickListener { wagonItemClickListener.onWagonInfoClick(wagon) } }
                setServiceIcons(this, wagon)
            } else {
                binding.rlServiceTypes.visibility = View.GONE
                binding.wagonInfoClickable.visibility = View.GONE
                binding.icButtonInfo.visibility = View.GONE
            }
            // One debounced listener is shared by the info area, the select area and the VIP
            // blocker, so all three report onWagonClick for this wagon. When the item listener is
            // null, these clicks do nothing.
            val listener: View.OnClickListener = object : DebouncedOnClickListener() {
                override fun onDebouncedClick(v: View) {
                    wagonItemClickListener?.onWagonClick(wagon)
                }
            }
            binding.wagonInfoClickable.setOnClickListener(listener)
            binding.wagonSelectClickable.setOnClickListener(listener)
            // The VIP chip and the blocker use the same test: any status other than NON_VIP while
            // VIP is disabled in preferences. The blocker overlay catches taps and forwards them
            // to the shared wagon-click listener.
            if (wagon.vip != WagonModel.VipStatus.NON_VIP && !PreferenceUtils.isVipEnabled())
                setVipChipVisibility(View.VISIBLE)
            else setVipChipVisibility(View.GONE)
            if (wagon.vip != WagonModel.VipStatus.NON_VIP && !PreferenceUtils.isVipEnabled()) {
                binding.vipBlockerClickable.visibility = View.VISIBLE
                binding.vipBlockerClickable.setOnClickListener(listener)
            } else {
                binding.vipBlockerClickable.visibility = View.GONE
                binding.vipBlockerClickable.setOnClickListener(null)
            }
            // The debug scheme label is always hidden and emptied on bind.
            binding.tvDebugSeatsScheme.visibility = View.GONE
            binding.tvDebugSeatsScheme.text = ""
            // Seat counts and prices are written last, after all header and badge state.
            setSeats(this, wagon, resources)
        }
    }

    /**
     * Measures each child with no height constraint and adds up the measured heights. It returns a
     * measure spec in AT_MOST mode that carries the sum, not a plain pixel count. Example:
     * children 40 px and 60 px tall give makeMeasureSpec(100, AT_MOST). itemView is cast to
     * ViewGroup, so the row root must be one. Margins between children are not counted.
     */
    fun measureHeight(): Int {
        var totalHeight = 0
        val parent = itemView as ViewGroup
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child != null) {
                // The width argument passes the UNSPECIFIED mode constant directly. Read as a
                // spec, that is size 0 with UNSPECIFIED mode, which matches the height spec.
                child.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                totalHeight += child.measuredHeight
            }
        }
        return View.MeasureSpec.makeMeasureSpec(totalHeight, View.MeasureSpec.AT_MOST)
    }

    /**
     * Only called when showServicePlate is true. Each icon follows one flag or one service, except
     * the baggage icon, which shows for either extra hand luggage or baggage-room luggage. A null
     * services list hides every service icon. The !! on isPassengerBoardingControl throws
     * NullPointerException when that value is null.
     */
    private fun setServiceIcons(holder: WagonViewHolder, wagonModel: WagonModel) {
        val services = wagonModel.services
        holder.binding.icServicesReturnAlways.visibility = if (wagonModel.isPassengerBoardingControl!!) View.VISIBLE else View.GONE
        holder.binding.icCarriageNonRefundable.visibility = if (wagonModel.isHasNonRefundableTariff) View.VISIBLE else View.GONE
        holder.binding.icCarriageBed.visibility = if (services != null && services.contains(WagonModel.Service.BEDDING)) View.VISIBLE else View.GONE
        holder.binding.icCarriageCar.visibility = if (services != null && services.contains(WagonModel.Service.TRANSFER)) View.VISIBLE else View.GONE
        holder.binding.icCarriageConditioner.visibility = if (services != null && services.contains(WagonModel.Service.CONDITION)) View.VISIBLE else View.GONE
        holder.binding.icCarriageFood.visibility = if (services != null && services.contains(WagonModel.Service.EATING)) View.VISIBLE else View.GONE
        holder.binding.icCarriageHygiene.visibility = if (services != null && services.contains(WagonModel.Service.HYGKIT)) View.VISIBLE else View.GONE
        holder.binding.icCarriagePress.visibility = if (services != null && services.contains(WagonModel.Service.NEWSPAPPER)) View.VISIBLE else View.GONE
        holder.binding.icCarriageTv.visibility = if (services != null && services.contains(WagonModel.Service.TV)) View.VISIBLE else View.GONE
        holder.binding.icCarriageWifi.visibility = if (services != null && services.contains(WagonModel.Service.WIFI)) View.VISIBLE else View.GONE
        holder.binding.icGrantedRefund.visibility = if (services != null && services.contains(WagonModel.Service.FEE_REFUND_SERVICE)) View.VISIBLE else View.GONE
        holder.binding.icBaggage.visibility = if (services != null && (services.contains(WagonModel.Service.EXTRA_HAND_LUGGAGE) || services.contains(WagonModel.Service.LUGGAGE_IN_BAGGAGE_ROOM))) View.VISIBLE else View.GONE
        holder.binding.icCarriagePetTransportation.visibility = if (services != null && services.contains(WagonModel.Service.PET_TRANSPORTATION)) View.VISIBLE else View.GONE
        holder.binding.icMeals.visibility = if (services != null && services.contains(WagonModel.Service.MEALS)) View.VISIBLE else View.GONE
    }

    /**
     * Each priced berth cell has a set/no pair. The set variant writes the price in
     * main_color_active and shows the prefix and ruble icon. The no variant writes a dash in
     * main_color_g.
     */
    private fun setLowerPrice(price: String) = with(binding) {
        lowLowerPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.main_color_active))
        lowLowerPrice.text = price
        lowLowerPricePrefix.visibility = View.VISIBLE
        ivLowLowerRuble.visibility = View.VISIBLE
    }

    private fun setLowerSidePrice(price: String) = with(binding) {
        lowLowerSidePrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.main_color_active))
        lowLowerSidePrice.text = price
        lowLowerSidePricePrefix.visibility = View.VISIBLE
        ivLowLowerSideRuble.visibility = View.VISIBLE
    }

    private fun setUpperPrice(price: String) = with(binding) {
        lowUpperPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.main_color_active))
        lowUpperPrice.text = price
        lowUpperPricePrefix.visibility = View.VISIBLE
        ivLowUpperRuble.visibility = View.VISIBLE
    }

    /**
     * The prefix and ruble icon are made INVISIBLE rather than GONE, so their layout space stays
     * in place while the dash is shown.
     */
    private fun setNoLowerPrice() = with(binding) {
        lowLowerPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.main_color_g))
        lowLowerPrice.text = "—"
        lowLowerPricePrefix.visibility = View.INVISIBLE
        ivLowLowerRuble.visibility = View.INVISIBLE
    }

    private fun setNoLowerSidePrice() = with(binding) {
        lowLowerSidePrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.main_color_g))
        lowLowerSidePrice.text = "—"
        lowLowerSidePricePrefix.visibility = View.INVISIBLE
        ivLowLowerSideRuble.visibility = View.INVISIBLE
    }

    private fun setNoUpperPrice() = with(binding) {
        lowUpperPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.main_color_g))
        lowUpperPrice.text = "—"
        lowUpperPricePrefix.visibility = View.INVISIBLE
        ivLowUpperRuble.visibility = View.INVISIBLE
    }

    private fun setNoUpperSidePrice() = with(binding) {
        lowUpperSidePrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.main_color_g))
        lowUpperSidePrice.text = "—"
        lowUpperSidePricePrefix.visibility = View.INVISIBLE
        ivLowUpperSideRuble.visibility = View.INVISIBLE
    }

    /**
     * This is the single-price cell used when the berth grid is hidden. Showing it hides the
     * upper-side arrow, and setNoLowPrice does the reverse.
     */
    private fun setLowPrice(price: String) = with(binding) {
        lowPrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.main_color_active))
        lowPrice.text = price
        lowPricePrefix.visibility = View.VISIBLE
        clPrice.visibility = View.VISIBLE
        ivUpperSideArrow.visibility = View.GONE
    }

    private fun setNoLowPrice() = with(binding) {
        clPrice.visibility = View.GONE
        ivUpperSideArrow.visibility = View.VISIBLE
    }

    private fun setUpperSidePrice(price: String) = with(binding) {
        lowUpperSidePrice.setTextColor(ContextCompat.getColor(itemView.context, R.color.main_color_active))
        lowUpperSidePrice.text = price
        lowUpperSidePricePrefix.visibility = View.VISIBLE
        ivLowUpperSideRuble.visibility = View.VISIBLE
    }

    /**
     * The chip background and its label are always toggled together.
     */
    private fun setVipChipVisibility(visibility: Int) = with(binding) {
        flVipBg.visibility = visibility
        tvVip.visibility = visibility
    }

    /**
     * Null or empty text clears and hides the info line. Non-empty text is shown as given, spans
     * included.
     */
    private fun setWagonInfo(wagonInfo: SpannableStringBuilder?) = with(binding) {
        if (wagonInfo != null && wagonInfo.isNotEmpty()) {
            this.wagonInfo.text = wagonInfo
            this.wagonInfo.visibility = View.VISIBLE
            needAdditionalPadding = true
        } else {
            this.wagonInfo.text = ""
            this.wagonInfo.visibility = View.GONE
        }
        needAdditionalPadding = false
    }

    /**
     * When seats is 0, only the berth grid is hidden and the price cells are left untouched. When
     * detailStages is null, only seatsTotal is written. Every price shown is the whole-number part
     * of a formatted value.
     */
    private fun setSeats(holder: WagonViewHolder, wagon: WagonModel, resources: Resources) {
        if (wagon.seats != 0) {
            val formatter = MvpStringFormatter
            val localWagonPriceStr: String
            // Whole-number part of the price, cut at the decimal comma
            localWagonPriceStr = formatter.priceD(wagon.priceWithFee).let {
                // Example: a formatted text of "1500,00" becomes "1500". Text with no comma is
                // kept whole.
                if (it.contains(",")) it.substring(0, it.indexOf(","))
                else it
            }

            // Pre-booking wagons show an empty seat total.
            holder.binding.seatsTotal.text = if (!wagon.isPreBooking) resources.getString(R.string.wagon_empty_seats, wagon.seats) else ""
            // SEDENTARY and pre-booking wagons always get the single-price display, even when
            // berth counts are present.
            val isOnlyForSale: Boolean = wagon.type == WagonModel.Type.SEDENTARY || wagon.isPreBooking
            val stages: DetailStagesModel? = wagon.detailStages
            if (stages != null) {
                // A wagon whose four berth counts are all zero also falls back to the single
                // price.
                if (((stages.down == 0 && stages.downSide == 0
                            && stages.up == 0 && stages.upSide == 0) || isOnlyForSale)
                ) {
                    holder.binding.seatsTypesList.visibility = View.GONE
                    // setLowPrice makes lowPricePrefix visible, so the pre-booking branch must
                    // hide it afterwards; the preorder label stands in front of the price instead.
                    if (wagon.priceWithFee > .0) {
                        if (wagon.isPreBooking) {
                            holder.setLowPrice(resources.getString(R.string.preorder_wagon_type) + " " + localWagonPriceStr)
                            holder.binding.lowPricePrefix.visibility = View.GONE
                        } else {
                            holder.setLowPrice(localWagonPriceStr)
                        }
                    } else {
                        if (wagon.isPreBooking) {
                            // A pre-booking wagon with no price shows PREORDER_MIN_PRICE,
                            // formatted with priceD and a second argument of 0.
                            val priceFormatter = formatter.priceD(formatter.PREORDER_MIN_PRICE, 0)
                            holder.setLowPrice(resources.getString(R.string.preorder_wagon_type) + " " + priceFormatter)
                            holder.binding.lowPricePrefix.visibility = View.GONE
                        } else {
                            // A regular wagon with no price hides the whole price block and shows
                            // the upper-side arrow.
                            holder.setNoLowPrice()
                        }
                    }
                } else {
                    // The single-price block is made INVISIBLE, not GONE, so it keeps its space
                    // while the berth grid is shown.
                    holder.binding.clPrice.visibility = View.INVISIBLE
                    holder.binding.seatsTypesList.visibility = View.VISIBLE
                    holder.binding.seatsUpperCount.text = resources.getString(R.string.wagon_seats, stages.up)
                    // Each berth cell follows the same chain. It shows the berth's own price if
                    // that is above 0, otherwise the wagon's whole-number price, otherwise a dash;
                    // a count of 0 goes straight to the dash. Example: up = 3, upPrice = 0 and
                    // priceWithFee > 0 puts localWagonPriceStr in the upper cell.
                    if (stages.up > 0) {
                        if (stages.upPrice > .0) {
                            val str = formatter.priceD(stages.upPrice).let {
                                if (it.contains(",")) it.substring(0, it.indexOf(","))
                                else it
                            }
                            holder.setUpperPrice(str)
                        } else if (wagon.priceWithFee > .0) {
                            holder.setUpperPrice(localWagonPriceStr)
                        } else {
                            holder.setNoUpperPrice()
                        }
                    } else {
                        holder.setNoUpperPrice()
                    }
                    // Side berth cells are shown only for RESERVED and COACH wagons; every other
                    // type hides both side cells.
                    val isOnlySale = wagon.type == WagonModel.Type.RESERVED || wagon.type == WagonModel.Type.COACH
                    if (isOnlySale) {
                        holder.binding.clUpperSide.visibility = View.VISIBLE
                        holder.binding.seatsUpperSideCount.text = resources.getString(R.string.wagon_seats, stages.upSide)
                        if (stages.upSide > 0) {
                            if (stages.upSidePrice > .0) {
                                val str = formatter.priceD(stages.upSidePrice).let {
                                    if (it.contains(",")) it.substring(0, it.indexOf(","))
                                    else it
                                }
                                holder.setUpperSidePrice(str)
                            } else if (wagon.priceWithFee > .0) {
                                holder.setUpperSidePrice(localWagonPriceStr)
                            } else {
                                holder.setNoUpperSidePrice()
                            }
                        } else {
                            holder.setNoUpperSidePrice()
                        }
                    } else {
                        holder.binding.clUpperSide.visibility = View.GONE
                    }
                    // The lower berth uses the same fallback chain as the upper berth.
                    holder.binding.seatsLowerCount.text = resources.getString(R.string.wagon_seats, stages.down)
                    if (stages.down > 0) {
                        if (stages.downPrice > .0) {
                            val str = formatter.priceD(stages.downPrice).let {
                                if (it.contains(",")) it.substring(0, it.indexOf(","))
                                else it
                            }
                            holder.setLowerPrice(str)
                        } else if (wagon.priceWithFee > .0) {
                            holder.setLowerPrice(localWagonPriceStr)
                        } else {
                            holder.setNoLowerPrice()
                        }
                    } else {
                        holder.setNoLowerPrice()
                    }
                    // The lower side cell follows the same type gate and fallback chain as the
                    // upper side cell.
                    if (isOnlySale) {
                        holder.binding.clLowerSide.visibility = View.VISIBLE
                        holder.binding.seatsLowerSideCount.text = resources.getString(R.string.wagon_seats, stages.downSide)
                        if (stages.downSide > 0) {
                            if (stages.downSidePrice > .0) {
                                val str = formatter.priceD(stages.downSidePrice).let {
                                    if (it.contains(",")) it.substring(0, it.indexOf(","))
                                    else it
                                }
                                holder.setLowerSidePrice(str)
                            } else if (wagon.priceWithFee > .0) {
                                holder.setLowerSidePrice(localWagonPriceStr)
                            } else {
                                holder.setNoLowerSidePrice()
                            }
                        } else {
                            holder.setNoLowerSidePrice()
                        }
                    } else {
                        holder.binding.clLowerSide.visibility = View.GONE
                    }
                }
            }
        } else {
            // With no seats, the berth grid is hidden. The single-price cell and header are left
            // as earlier steps set them.
            holder.binding.seatsTypesList.visibility = View.GONE
        }
    }

    /**
     * The plate needs three things: the wagon is not pre-booking unless it is SEDENTARY, services
     * is non-null, and at least one listed service is present. MF counts here but has no icon in
     * setServiceIcons. The boarding-control, non-refundable-tariff and FEE_REFUND_SERVICE icons
     * cannot open the plate on their own.
     */
    private fun showServicePlate(wagon: WagonModel): Boolean {
        val services = wagon.services
        return (!wagon.isPreBooking || wagon.type == WagonModel.Type.SEDENTARY) && services != null && (
                services.contains(WagonModel.Service.BEDDING) || services.contains(WagonModel.Service.TRANSFER) || services.contains(WagonModel.Service.CONDITION) ||
                        services.contains(WagonModel.Service.EATING) || services.contains(WagonModel.Service.PET_TRANSPORTATION) ||
                        services.contains(WagonModel.Service.HYGKIT) || services.contains(WagonModel.Service.NEWSPAPPER) ||
                        services.contains(WagonModel.Service.TV) || services.contains(WagonModel.Service.WIFI) || services.contains(WagonModel.Service.MF) ||
                        services.contains(WagonModel.Service.EXTRA_HAND_LUGGAGE) || services.contains(WagonModel.Service.LUGGAGE_IN_BAGGAGE_ROOM) ||
                        services.contains(WagonModel.Service.MEALS))
    }
}
