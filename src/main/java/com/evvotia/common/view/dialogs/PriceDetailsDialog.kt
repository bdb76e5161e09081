/*
 * Shows a dialog that breaks a price down into ticket groups and extra-service rows, either for a
 * booking or order or for a ticket return. Callers first hand over data through the setters or
 * addPriceDetails. onViewCreated then binds every view and replays the stored data: the refund
 * display runs when refundAmount is set, and the booking display runs when orderAmounts is set.
 * When both are set, the booking display runs last. Each display rebuilds llContent with one
 * PriceDetailsView per ticket group, fills or hides each extra-service row, and then sets the
 * asterisk captions, which read the row visibility just set.
 */
package com.evvotia.common.view.dialogs

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evvotia.common.R
import com.evvotia.common.api18.model.RefundAmount
import com.evvotia.common.domain.models.TicketViewModel
import com.evvotia.common.domain.models.to50.ServiceAmountsModel
import com.evvotia.common.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.entity.promocode.ui.UfsPromoCode
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.views.PriceDetailsView

class PriceDetailsDialog : BaseDialog() {

    /**
     * Row containers for each extra service. Their visibility is switched between VISIBLE and GONE
     * by the fill methods and read by showStarDescription. They stay null until onViewCreated, and
     * the null checks below only matter before that point.
     */
    private var llContent: LinearLayout? = null
    private var llInsurance: LinearLayout? = null
    private var llGarantyOfReturn: LinearLayout? = null
    private var llHandyBaggage: LinearLayout? = null
    private var llSpecBaggage: LinearLayout? = null
    private var llPetTransportation: LinearLayout? = null
    private var llMeals: LinearLayout? = null
    private var llServiceSbor: LinearLayout? = null
    /**
     * Value texts that receive the formatted amounts for the matching rows.
     */
    private var tvInsurance: TextView? = null
    private var tvGarantyOfReturn: TextView? = null
    private var tvHandyBaggage: TextView? = null
    private var tvSpecBaggage: TextView? = null
    private var tvPetTransportation: TextView? = null
    private var tvMeals: TextView? = null
    private var tvServisSbor: TextView? = null
    private var tvSummary: TextView? = null
    private var llPromo: LinearLayout? = null
    private var tvPromoCodeDiscount: TextView? = null
    /**
     * Caption texts. Some of them get a grey asterisk in showStarDescription.
     */
    private var tvInsuranceCaption: TextView? = null
    private var tvGarantyOfReturnCaption: TextView? = null
    private var tvHandyBaggageCaption: TextView? = null
    private var tvSpecBaggageCaption: TextView? = null
    private var tvServisSborCaption: TextView? = null
    private var tvPromoCaption: TextView? = null
    private var tvStarDescr: TextView? = null
    private var tvTotalPriceCaption: TextView? = null
    private var isTransfer: Boolean = false
    private var promoCode: UfsPromoCode? = null
    private var isPreBooking: Boolean = false
    /**
     * Outer list has one entry per ticket group, and each entry is the ticket list for that group.
     * It is filled by addPriceDetails or replaced by the two setPriceDetailsAmounts methods.
     */
    private var priceDetailsList: MutableList<List<TicketViewModel>>? = null
    private var refundAmount: RefundAmount? = null
    /**
     * Forced to true by either display method when there are exactly two groups; only setShowStar
     * sets it back to false.
     */
    private var showStar: Boolean = false
    private var insuranceList: List<InsuranceProductUiEntity>? = null
    private var ufsGgantedTicketReturn: UfsGrantedRefund? = null
    private var orderAmounts: ServiceAmountsModel? = null
    /**
     * thereAmounts feeds the caption of group 0, and backAmounts feeds every later group.
     */
    private var thereAmounts: ServiceAmountsModel? = null
    private var backAmounts: ServiceAmountsModel? = null

    init {
        setContentLayout(R.layout.dialog_price_details)
        priceDetailsList?.clear()
    }

    /**
     * Fills the extra rows from plain numbers and then writes priceFull as the total. Each row is
     * shown only for an amount above zero, and the guarantee row also needs hasGarantyOfReturn.
     */
    private fun setAdditionalPayments(
        insuranceTotalCost: Double?,
        garantyOfReturnCost: Double?,
        handyBaggageCost: Double?,
        specBaggageCost: Double?,
        serviceFeeCost: Double?,
        refundFeeCost: Double,
        priceFull: Double,
        hasGarantyOfReturn: Boolean
    ) {
        var refundFee = refundFeeCost

        // The check is on the text, but the container is cast below, so both must be bound
        // together.
        if (tvInsurance != null) {
            if (insuranceTotalCost != null && insuranceTotalCost > 0) {
                tvInsurance!!.text = MvpStringFormatter.priceD(insuranceTotalCost)
                (llInsurance as View).visibility = View.VISIBLE
            } else {
                (llInsurance as View).visibility = View.GONE
            }
        }

        if (llGarantyOfReturn != null) {
            if (garantyOfReturnCost != null && garantyOfReturnCost > 0 && hasGarantyOfReturn) {
                tvGarantyOfReturn!!.text = MvpStringFormatter.priceD(garantyOfReturnCost)
                (llGarantyOfReturn as View).visibility = View.VISIBLE
            } else {
                (llGarantyOfReturn as View).visibility = View.GONE
            }
        }

        if (llHandyBaggage != null) {
            if (handyBaggageCost != null && handyBaggageCost > 0) {
                tvHandyBaggage!!.text = MvpStringFormatter.priceD(handyBaggageCost)
                (llHandyBaggage as View).visibility = View.VISIBLE
            } else {
                (llHandyBaggage as View).visibility = View.GONE
            }
        }

        if (llSpecBaggage != null) {
            if (specBaggageCost != null && specBaggageCost > 0) {
                tvSpecBaggage!!.text = MvpStringFormatter.priceD(specBaggageCost)
                (llSpecBaggage as View).visibility = View.VISIBLE
            } else {
                (llSpecBaggage as View).visibility = View.GONE
            }
        }

        // Because the block is wrapped in run, return@run leaves only this block, and tvSummary is
        // still set afterwards.
        if (tvServisSbor != null) run {
            if (serviceFeeCost != null && serviceFeeCost > 0) {
                tvServisSbor!!.text = MvpStringFormatter.priceD(serviceFeeCost)
                (llServiceSbor as View).visibility = View.VISIBLE
            } else {
                // When there is no positive service fee, the refund fee is shown instead. Any
                // non-zero refundFee requires a non-null garantyOfReturnCost because of the !!.
                val sum = if (refundFee > 0) {
                    // A positive fee gets no sign if a guarantee cost exists, otherwise it gets a
                    // "- " prefix.
                    if (garantyOfReturnCost!!.toDouble() > 0) "" else "- "
                } else if (refundFee < 0) {
                    // With a guaranteed refund a negative fee is shown as a positive amount
                    if (garantyOfReturnCost!! > 0) "".also {
                        // Example: refundFee -150 with a guarantee cost of 300 gives an empty
                        // prefix and priceD(150). With a guarantee cost of 0 it gives "- "
                        // followed by priceD(-150).
                        refundFee *= -1.0
                    } else "- "
                } else {
                    (llServiceSbor as View).visibility = View.GONE
                    // A zero refund fee hides the fee row and skips the text assignment.
                    return@run
                }
                tvServisSbor!!.text = sum + MvpStringFormatter.priceD(refundFee)
                (llServiceSbor as View).visibility = View.VISIBLE
            }
        }

        tvSummary?.text = MvpStringFormatter.priceD(priceFull)
    }

    /**
     * Booking or order variant. Every row is driven by one field of orderAmounts and shown only
     * when that value, after defaultValueIfNull, is above zero.
     */
    private fun setAdditionalPaymentsAmountsForBooking(orderAmounts: ServiceAmountsModel) {
        if (llPromo != null) {
            if (orderAmounts.total != null && defaultValueIfNull(orderAmounts.total?.discount) > 0) {
                // The promo discount comes from total.discount and is always prefixed with "- ".
                tvPromoCodeDiscount!!.text =
                    "- " + MvpStringFormatter.priceD(defaultValueIfNull(orderAmounts.total?.discount))
                (llPromo as View).visibility = View.VISIBLE
            } else {
                (llPromo as View).visibility = View.GONE
            }
        }

        if (llInsurance != null) {
            if (orderAmounts.insurances != null && defaultValueIfNull(orderAmounts.insurances?.amount) > 0) {
                tvInsurance!!.text =
                    MvpStringFormatter.priceD(defaultValueIfNull(orderAmounts.insurances?.amount))
                (llInsurance as View).visibility = View.VISIBLE
            } else {
                (llInsurance as View).visibility = View.GONE
            }
        }

        if (llGarantyOfReturn != null) {
            // The guarantee row reads total.guaranteedFeeRefundService rather than a separate
            // sub-model.
            if (orderAmounts.total != null && defaultValueIfNull(orderAmounts.total?.guaranteedFeeRefundService) > 0) {
                tvGarantyOfReturn!!.text = MvpStringFormatter.priceD(defaultValueIfNull(orderAmounts.total?.guaranteedFeeRefundService))
                (llGarantyOfReturn as View).visibility = View.VISIBLE
            } else {
                (llGarantyOfReturn as View).visibility = View.GONE
            }
        }

        if (llHandyBaggage != null) {
            if (orderAmounts.extraHandLuggage != null && defaultValueIfNull(orderAmounts.extraHandLuggage?.amount) > 0) {
                tvHandyBaggage!!.text =
                    MvpStringFormatter.priceD(defaultValueIfNull(orderAmounts.extraHandLuggage?.amount))
                (llHandyBaggage as View).visibility = View.VISIBLE
            } else {
                (llHandyBaggage as View).visibility = View.GONE
            }
        }

        if (llSpecBaggage != null) {
            if (orderAmounts.luggageInBaggageRoom != null && defaultValueIfNull(orderAmounts.luggageInBaggageRoom?.amount) > 0) {
                tvSpecBaggage!!.text =
                    MvpStringFormatter.priceD(defaultValueIfNull(orderAmounts.luggageInBaggageRoom?.amount))
                (llSpecBaggage as View).visibility = View.VISIBLE
            } else {
                (llSpecBaggage as View).visibility = View.GONE
            }
        }
        if (llPetTransportation != null) {
            if (orderAmounts.petTransportation != null && defaultValueIfNull(orderAmounts.petTransportation?.amount) > 0) {
                tvPetTransportation!!.text =
                    MvpStringFormatter.priceD(defaultValueIfNull(orderAmounts.petTransportation?.amount))
                (llPetTransportation as View).visibility = View.VISIBLE
            } else {
                (llPetTransportation as View).visibility = View.GONE
            }
        }
        if (llMeals != null) {
            if (orderAmounts.meals != null && defaultValueIfNull(orderAmounts.meals?.amount) > 0) {
                tvMeals!!.text =
                    MvpStringFormatter.priceD(defaultValueIfNull(orderAmounts.meals?.amount))
                (llMeals as View).visibility = View.VISIBLE
            } else {
                (llMeals as View).visibility = View.GONE
            }
        }

        if (llServiceSbor != null) {
            if (orderAmounts.total != null && defaultValueIfNull(orderAmounts.total?.fee) > 0) {
                tvServisSbor!!.text = MvpStringFormatter.priceD(defaultValueIfNull(orderAmounts.total?.fee))
                (llServiceSbor as View).visibility = View.VISIBLE
            } else {
                (llServiceSbor as View).visibility = View.GONE
            }
        }

        // With no total the summary text is left as it was.
        if (orderAmounts.total != null)
            tvSummary!!.text = MvpStringFormatter.priceD(defaultValueIfNull(orderAmounts.total?.total))

    }

    /**
     * Refund variant. A row is shown whenever its nested total object exists, even if the amount
     * is zero, unlike the booking variant. The guarantee row is not touched here.
     */
    private fun setAdditionalPaymentsAmountsForRefund(refundAmount: RefundAmount) {
        // The promo row is always hidden for refunds. The !! relies on the caller having passed
        // its llContent check first.
        llPromo!!.visibility = View.GONE

        if (llInsurance != null && tvInsurance != null) {
            if (refundAmount.insurances != null && refundAmount.insurances?.total != null) {
                tvInsurance!!.text = MvpStringFormatter.priceD(defaultValueIfNull(refundAmount.insurances?.total?.total))
                (llInsurance as View).visibility = View.VISIBLE
            } else {
                (llInsurance as View).visibility = View.GONE
            }
        }

        if (llHandyBaggage != null && tvHandyBaggage != null) {
            if (refundAmount.extraHandLuggage != null && refundAmount.extraHandLuggage?.total != null) {
                tvHandyBaggage!!.text = MvpStringFormatter.priceD(defaultValueIfNull(refundAmount.extraHandLuggage?.total?.total))
                (llHandyBaggage as View).visibility = View.VISIBLE
            } else {
                (llHandyBaggage as View).visibility = View.GONE
            }
        }

        if (llSpecBaggage != null && tvSpecBaggage != null) {
            if (refundAmount.luggageInBaggageRoom != null && refundAmount.luggageInBaggageRoom?.total != null) {
                tvSpecBaggage!!.text = MvpStringFormatter.priceD(defaultValueIfNull(refundAmount.luggageInBaggageRoom?.total?.total))
                (llSpecBaggage as View).visibility = View.VISIBLE
            } else {
                (llSpecBaggage as View).visibility = View.GONE
            }
        }

        if (llPetTransportation != null && tvPetTransportation != null) {
            if (refundAmount.petTransportation != null && refundAmount.petTransportation?.total != null) {
                tvPetTransportation!!.text = MvpStringFormatter.priceD(defaultValueIfNull(refundAmount.petTransportation?.total?.total))
                (llPetTransportation as View).visibility = View.VISIBLE
            } else {
                (llPetTransportation as View).visibility = View.GONE
            }
        }

        if (llMeals != null) {
            if (refundAmount.meals != null && refundAmount.meals?.total != null) {
                tvMeals!!.text =
                    MvpStringFormatter.priceD(defaultValueIfNull(refundAmount.meals?.total?.total))
                (llMeals as View).visibility = View.VISIBLE
            } else {
                (llMeals as View).visibility = View.GONE
            }
        }

        if (llServiceSbor != null && tvServisSbor != null) {
            if (refundAmount.total != null) {
                // A positive fee wins and is shown with a "-" prefix. Only when it is not positive
                // is feeForRefund shown, unsigned. If neither is positive the row is hidden.
                if (defaultValueIfNull(refundAmount.total?.fee) > 0) {
                    tvServisSbor!!.text = "-" + MvpStringFormatter.priceD(defaultValueIfNull(refundAmount.total?.fee))
                    (llServiceSbor as View).visibility = View.VISIBLE
                } else if (defaultValueIfNull(refundAmount.total?.feeForRefund) > 0) {
                    tvServisSbor!!.text = MvpStringFormatter.priceD(defaultValueIfNull(refundAmount.total?.feeForRefund))
                    (llServiceSbor as View).visibility = View.VISIBLE
                } else {
                    (llServiceSbor as View).visibility = View.GONE
                }
            } else {
                (llServiceSbor as View).visibility = View.GONE
            }
        }

        if (tvSummary != null && refundAmount.total != null) {
            tvSummary!!.text = MvpStringFormatter.priceD(defaultValueIfNull(refundAmount.total?.total))
        }
    }

    /**
     * Hides the promo row unless the promo code has a discount strictly above zero. In that case
     * the discount is shown with a "- " prefix.
     */
    private fun showPromoCode() {
        if (promoCode == null || promoCode!!.amountOfDiscount == null || promoCode!!.amountOfDiscount!! <= 0) {
            (llPromo as View).visibility = View.GONE
        } else {
            tvPromoCodeDiscount!!.text =
                "- " + MvpStringFormatter.priceD(promoCode!!.amountOfDiscount!!)
            (llPromo as View).visibility = View.VISIBLE
        }
    }


    /**
     * Must run after the rows are filled, because it reads their visibility.
     */
    private fun showStarDescription() {
        if (showStar) {
            // The insurance caption gets the grey asterisk only while its row is visible.
            if (llInsurance!!.visibility == View.VISIBLE) {
                tvInsuranceCaption!!.text = Html.fromHtml(getString(R.string.price_insurance) + "<font color=\"#999999\"> *</>")
            }

            // The service-fee caption is starred only when insuranceList is set and the fee row is
            // visible. With no list it is reset to the plain caption.
            if (insuranceList != null) {
                if (llServiceSbor!!.visibility == View.VISIBLE) {
                    tvServisSborCaption!!.text = Html.fromHtml(getString(R.string.price_servis_sbor) + "<font color=\"#999999\"> *</>")
                }
            } else {
                tvServisSborCaption!!.text = getString(R.string.price_servis_sbor)
            }

        } else {
            // Without the star, all three captions are restored to plain text and the footnote is
            // hidden. The starred branch leaves the footnote visibility unchanged.
            tvInsuranceCaption!!.text = getString(R.string.price_insurance)
            tvServisSborCaption!!.text = getString(R.string.price_servis_sbor)
            tvPromoCaption!!.text = getString(R.string.price_promo_code)
            tvStarDescr!!.visibility = View.GONE
        }
    }


    /**
     * Appends one ticket group per call, so calling it twice builds a there-and-back list of size
     * 2. A null ticket list still adds an empty group. refundAmount is overwritten by each call,
     * so the last one is used. Calls take effect only if made before onViewCreated.
     */
    fun addPriceDetails(
        tickets: List<TicketViewModel>?,
        refundAmount: RefundAmount
    ) {
        var tickets = tickets
        if (tickets == null) {
            tickets = ArrayList()
        }

        if (priceDetailsList == null) {
            priceDetailsList = ArrayList()
        }

        priceDetailsList!!.add(tickets)
        this.refundAmount = refundAmount
    }


    /**
     * Does nothing until the view is bound, because llContent is null before onViewCreated.
     */
    fun displayPriceDetailsAmountsForTicketReturn(priceDetails: List<List<TicketViewModel>>?, refundAmount: RefundAmount?) {
        if (priceDetails == null || refundAmount == null) {
            return
        }
        if (llContent == null) {
            return
        }

        // Clears earlier group views so a repeated call does not duplicate them.
        llContent!!.removeAllViewsInLayout()

        for (priceDetailsItem in priceDetails) {
            val priceDetailsView = PriceDetailsView(requireContext())

            // Every group gets index 0 and the same refund ticket total in its caption.
            priceDetailsView.setCaption(priceDetails.size, 0, refundAmount.tickets.total.amount.toDouble(), isTransfer, isPreBooking)
            priceDetailsView.setPriceDetails(priceDetailsItem, refundAmount)

            llContent!!.addView(priceDetailsView)
        }

        // The total caption switches to the refund wording here only; the booking display does not
        // reset it.
        tvTotalPriceCaption!!.setText(R.string.totalPriceCaptionForRefund)
        setAdditionalPaymentsAmountsForRefund(refundAmount)

        // Two groups turn the asterisks on. A single group leaves showStar as the caller set it.
        if (!showStar && priceDetails.size == 2) {
            showStar = true
        }
        showStarDescription()

    }


    /**
     * Requires priceDetails, orderAmounts and thereAmounts; backAmounts may be null.
     */
    fun displayPriceDetailsAmountsForTicketsAndBooking(
        priceDetails: List<List<TicketViewModel>>?,
        orderAmounts: ServiceAmountsModel?,
        thereAmounts: ServiceAmountsModel?,
        backAmounts: ServiceAmountsModel?
    ) {

        if (priceDetails == null || orderAmounts == null  || thereAmounts == null) return
        if (llContent == null) {
            return
        }

        llContent!!.removeAllViewsInLayout()

        for ((i, priceDetailsItem) in priceDetails.withIndex()) {
            val priceDetailsView = PriceDetailsView(requireContext())

            // Example with isPreBooking false and two groups: group 0 is captioned from
            // thereAmounts.tickets.amount, and group 1 from backAmounts.tickets.amount. The !!
            // throws if the chosen thereAmounts sub-model is null.
            if (i == 0) {
                priceDetailsView.setCaption(priceDetails.size, i,
                    defaultValueIfNull((if (!isPreBooking) thereAmounts.tickets else thereAmounts.preOrder)!!.amount),
                    isTransfer, isPreBooking)
                priceDetailsView.setPriceDetails(priceDetailsItem, null)
            } else {
                // Every group after the first uses backAmounts with safe calls, so a missing
                // backAmounts just gives defaultValueIfNull of null.
                priceDetailsView.setCaption(priceDetails.size, i,
                    defaultValueIfNull(if (!isPreBooking) backAmounts?.tickets?.amount else backAmounts?.preOrder?.amount),
                    isTransfer, isPreBooking)
                priceDetailsView.setPriceDetails(priceDetailsItem, null)
            }

            llContent!!.addView(priceDetailsView)
        }

        // The rows are filled before showStarDescription reads their visibility.
        setAdditionalPaymentsAmountsForBooking(orderAmounts)

        if (!showStar && priceDetails.size == 2) {
            showStar = true
        }
        showStarDescription()
    }

    /**
     * Binds all views, then replays stored data. Each "as" cast throws if an id is missing from
     * the layout, so after this every view field is non-null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        llContent = view.findViewById<View>(R.id.llContent) as LinearLayout
        llInsurance = view.findViewById<View>(R.id.llInsurance) as LinearLayout
        llGarantyOfReturn = view.findViewById<View>(R.id.llGarantyOfReturn) as LinearLayout
        llHandyBaggage = view.findViewById<View>(R.id.llHandyBaggage) as LinearLayout
        llSpecBaggage = view.findViewById<View>(R.id.llSpecBaggage) as LinearLayout
        llPetTransportation = view.findViewById<View>(R.id.llPetTransportation) as LinearLayout
        llMeals = view.findViewById<View>(R.id.llMeals) as LinearLayout
        llServiceSbor = view.findViewById<View>(R.id.llServisSbor) as LinearLayout

        tvInsurance = view.findViewById<View>(R.id.tvInsurance) as TextView
        tvGarantyOfReturn = view.findViewById<View>(R.id.tvGarantyOfReturn) as TextView
        tvHandyBaggage = view.findViewById<View>(R.id.tvHandyBaggage) as TextView
        tvSpecBaggage = view.findViewById<View>(R.id.tvSpecBaggage) as TextView
        tvPetTransportation = view.findViewById<View>(R.id.tvPetTransportation) as TextView
        tvMeals = view.findViewById<View>(R.id.tvMeals) as TextView

        tvServisSbor = view.findViewById<View>(R.id.tvServisSbor) as TextView
        tvSummary = view.findViewById<View>(R.id.tvSummary) as TextView
        llPromo = view.findViewById<View>(R.id.llPromoCode) as LinearLayout


        tvPromoCodeDiscount = view.findViewById<View>(R.id.tvPromocodeDiscount) as TextView

        tvInsuranceCaption = view.findViewById<View>(R.id.tvInsuranceCaption) as TextView
        tvGarantyOfReturnCaption = view.findViewById<View>(R.id.tvGarantyOfReturnCaption) as TextView
        tvHandyBaggageCaption = view.findViewById<View>(R.id.tvHandyBaggageCaption) as TextView
        tvSpecBaggageCaption = view.findViewById<View>(R.id.tvSpecBaggageCaption) as TextView
        tvServisSborCaption = view.findViewById<View>(R.id.tvServisSborCaption) as TextView
        tvPromoCaption = view.findViewById<View>(R.id.tvPromoCaption) as TextView
        tvStarDescr = view.findViewById<View>(R.id.tvStarDescr) as TextView
        tvTotalPriceCaption = view.findViewById<View>(R.id.tvTotalPriceCaption) as TextView
        // Both branches can run. The booking one runs second and replaces the group views and
        // shared rows that the refund one set.
        if (refundAmount != null) {
            displayPriceDetailsAmountsForTicketReturn(priceDetailsList, refundAmount)
        }

        if (orderAmounts!=null) {
            displayPriceDetailsAmountsForTicketsAndBooking(priceDetailsList, orderAmounts, thereAmounts, backAmounts)
        }

    }

    /**
     * Chooses preOrder over tickets amounts for the booking captions. It must be set before the
     * view is created.
     */
    fun setIsPreBooking(isPreBooking: Boolean) {
        this.isPreBooking = isPreBooking
    }

    /**
     * Stores the caller's list object itself, so a later addPriceDetails call appends to that same
     * list.
     */
    fun setPriceDetailsAmountsForBooking(priceDetails: MutableList<List<TicketViewModel>>?,
                                         orderAmounts: ServiceAmountsModel?,
                                         thereAmounts: ServiceAmountsModel?,
                                         backAmounts: ServiceAmountsModel?) {
        this.priceDetailsList = priceDetails
        this.orderAmounts = orderAmounts
        this.thereAmounts = thereAmounts
        this.backAmounts = backAmounts
    }

    /**
     * Wraps a single ticket list as one group, so the two-group star rule does not apply. A null
     * list keeps any earlier groups.
     */
    fun setPriceDetailsAmountsForOrderDetails(priceDetails: List<TicketViewModel>?,
                                              orderAmounts: ServiceAmountsModel?,
                                              thereAmounts: ServiceAmountsModel?,
                                              backAmounts: ServiceAmountsModel?) {
        if (priceDetails != null) {
            this.priceDetailsList = mutableListOf(priceDetails)
        }
        this.orderAmounts = orderAmounts
        this.thereAmounts = thereAmounts
        this.backAmounts = backAmounts
    }

    /**
     * Kept for showPromoCode; the display paths take their promo row from orderAmounts or hide it.
     */
    fun setPromoCode(promoCode: UfsPromoCode?) {
        this.promoCode = promoCode
    }

    /**
     * A false value set here can still be overridden to true by a display of two groups.
     */
    fun setShowStar(showStar: Boolean) {
        this.showStar = showStar
    }

    /**
     * Passed through to each PriceDetailsView caption.
     */
    fun setTransfer(isTransfer: Boolean) {
        this.isTransfer = isTransfer
    }
}
