/*
 * Shows a dialog that breaks a ticket price down by ticket group and by extra services, either for
 * a booking or order or for a refund. Callers first pass data through the set and add methods,
 * which only store it in fields. onViewCreated then binds every row from the layout and draws
 * whichever of refundAmount and orderAmounts is set. Each draw rebuilds llContent with one
 * PriceDetailsView per ticket group, shows or hides the optional rows and sets the total. Last,
 * showStarDescription adjusts the captions with a grey asterisk, reading the row visibility that
 * was set just before.
 */
package com.evvotia.mticketing.view.dialogs

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.RefundAmount
import com.evvotia.mticketing.domain.models.TicketViewModel
import com.evvotia.mticketing.domain.models.to50.ServiceAmountsModel
import com.evvotia.mticketing.entity.garanty_of_return.UfsGrantedRefund
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.mticketing.entity.promocode.ui.UfsPromoCode
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.views.PriceDetailsView

/**
 * The display methods need the bound views: until onViewCreated has bound llContent they return
 * without drawing, so data given earlier waits in fields and is drawn there.
 */
class PriceDetailsDialog : BaseDialog() {


    /**
     * Holds the PriceDetailsView children, one per ticket group, and is cleared at the start of
     * each draw so repeated calls do not stack views.
     */
    private var llContent: LinearLayout? = null
    /**
     * Each ll row pairs with a tv value view; the draw methods fill the value and switch the row
     * between VISIBLE and GONE, never INVISIBLE.
     */
    private var llInsurance: LinearLayout? = null
    private var llGarantyOfReturn: LinearLayout? = null
    private var llHandyBaggage: LinearLayout? = null
    private var llSpecBaggage: LinearLayout? = null
    private var llPetTransportation: LinearLayout? = null
    private var llMeals: LinearLayout? = null
    private var llServiceSbor: LinearLayout? = null
    private var llPromo: LinearLayout? = null
    private var tvInsurance: TextView? = null
    private var tvGarantyOfReturn: TextView? = null
    private var tvHandyBaggage: TextView? = null
    private var tvSpecBaggage: TextView? = null
    private var tvPetTransportation: TextView? = null
    private var tvMeals: TextView? = null
    private var tvServisSbor: TextView? = null
    private var tvSummary: TextView? = null
    /**
     * Of the caption views, only the insurance, service fee and promo captions are rewritten, all
     * in showStarDescription.
     */
    private var tvInsuranceCaption: TextView? = null
    private var tvGarantyOfReturnCaption: TextView? = null
    private var tvHandyBaggageCaption: TextView? = null
    private var tvSpecBaggageCaption: TextView? = null
    private var tvServisSborCaption: TextView? = null
    private var tvPromoCodeDiscount: TextView? = null
    private var tvPromoCaption: TextView? = null
    /**
     * Note that goes with the asterisk; the code here only ever hides it and never makes it
     * visible.
     */
    private var tvStarDescr: TextView? = null
    /**
     * Switched to the refund wording by the refund draw; the booking draw leaves it as it is.
     */
    private var tvTotalPriceCaption: TextView? = null
    /**
     * When set, onViewCreated draws the refund breakdown. It is set by addPriceDetails, and the
     * last call wins.
     */
    private var refundAmount: RefundAmount? = null
    /**
     * When set, onViewCreated draws the booking breakdown: orderAmounts feeds the extra rows and
     * the total, while thereAmounts and backAmounts give the caption amounts of the first and
     * later ticket groups.
     */
    private var orderAmounts: ServiceAmountsModel? = null
    private var thereAmounts: ServiceAmountsModel? = null
    private var backAmounts: ServiceAmountsModel? = null
    /**
     * The outer list has one entry per ticket group, and each entry is drawn as its own
     * PriceDetailsView; index 0 is paired with thereAmounts and any later index with backAmounts.
     */
    private var priceDetailsList: MutableList<List<TicketViewModel>>? = null
    /**
     * Asks for asterisked captions. Both draw methods also switch it on when there are exactly two
     * groups, and only setShowStar can set it back to false.
     */
    private var showStar: Boolean = false

    /**
     * Only checked for null, in showStarDescription, where it decides whether the service fee
     * caption gets an asterisk.
     */
    private var insuranceList: List<InsuranceProductUiEntity>? = null

    private var promoCode: UfsPromoCode? = null

    private var ufsGgantedTicketReturn: UfsGrantedRefund? = null

    /**
     * Registers dialog_price_details as the content layout with BaseDialog; onViewCreated looks up
     * its ids.
     */
    init {
        setContentLayout(R.layout.dialog_price_details)
        priceDetailsList?.clear()
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The casts are to non-null types, so the layout must contain every id looked up here; a
        // missing view throws instead of leaving the field null.
        llContent = view.findViewById<View>(R.id.llContent) as LinearLayout
        llInsurance = view.findViewById<View>(R.id.llInsurance) as LinearLayout
        llGarantyOfReturn = view.findViewById<View>(R.id.llGarantyOfReturn) as LinearLayout
        llHandyBaggage = view.findViewById<View>(R.id.llHandyBaggage) as LinearLayout
        llSpecBaggage = view.findViewById<View>(R.id.llSpecBaggage) as LinearLayout
        llPetTransportation = view.findViewById<View>(R.id.llPetTransportation) as LinearLayout
        llMeals = view.findViewById<View>(R.id.llMeals) as LinearLayout
        llServiceSbor = view.findViewById<View>(R.id.llServiceSbor) as LinearLayout
        tvInsurance = view.findViewById<View>(R.id.tvInsurance) as TextView
        tvGarantyOfReturn = view.findViewById<View>(R.id.tvGarantyOfReturn) as TextView
        tvHandyBaggage = view.findViewById<View>(R.id.tvHandyBaggage) as TextView
        tvSpecBaggage = view.findViewById<View>(R.id.tvSpecBaggage) as TextView
        tvPetTransportation = view.findViewById<View>(R.id.tvPetTransportation) as TextView
        tvMeals = view.findViewById<View>(R.id.tvMeals) as TextView
        tvServisSbor = view.findViewById<View>(R.id.tvServisSbor) as TextView
        tvSummary = view.findViewById<View>(R.id.tvSummary) as TextView
        llPromo = view.findViewById<View>(R.id.llPromo) as LinearLayout
        tvPromoCodeDiscount = view.findViewById<View>(R.id.tvPromocodeDiscount) as TextView
        tvInsuranceCaption = view.findViewById<View>(R.id.tvInsuranceCaption) as TextView
        tvGarantyOfReturnCaption = view.findViewById<View>(R.id.tvGarantyOfReturnCaption) as TextView
        tvHandyBaggageCaption = view.findViewById<View>(R.id.tvHandyBaggageCaption) as TextView
        tvSpecBaggageCaption = view.findViewById<View>(R.id.tvSpecBaggageCaption) as TextView
        tvServisSborCaption = view.findViewById<View>(R.id.tvServisSborCaption) as TextView
        tvPromoCaption = view.findViewById<View>(R.id.tvPromoCaption) as TextView
        tvStarDescr = view.findViewById<View>(R.id.tvStarDescr) as TextView
        tvTotalPriceCaption = view.findViewById<View>(R.id.tvTotalPriceCaption) as TextView

        // Drawing waits until after binding because both display methods need the views. If both
        // refundAmount and orderAmounts are set, the booking draw runs second and replaces the
        // groups the refund draw added.
        refundAmount?.let {
            displayPriceDetailsAmountsForTicketReturn(priceDetailsList, it)
        }

        orderAmounts?.let {
            displayPriceDetailsAmountsForTicketsAndBooking(priceDetailsList, orderAmounts, thereAmounts, backAmounts)
        }
    }

    private fun setAdditionalPayments(fullInsurance: Double?,
                                      garantyOfReturn: Double?,
                                      handyBaggage: Double?,
                                      specBaggage: Double?,
                                      serviceFee: Double?,
                                      refundFee: Double,
                                      fullTicketPrice: Double,
                                      showGarantyOfReturn: Boolean) {

        if (tvInsurance != null) if (fullInsurance != null && fullInsurance > 0.0) {
            tvInsurance!!.text = MvpStringFormatter.priceD(fullInsurance)
            llInsurance!!.visibility = View.VISIBLE
        } else {
            llInsurance!!.visibility = View.GONE
        }
        if (llGarantyOfReturn != null) if (garantyOfReturn != null && garantyOfReturn > 0.0 && showGarantyOfReturn) {
            tvGarantyOfReturn!!.text = MvpStringFormatter.priceD(garantyOfReturn)
            llGarantyOfReturn!!.visibility = View.VISIBLE
        } else {
            llGarantyOfReturn!!.visibility = View.GONE
        }
        if (llHandyBaggage != null) if (handyBaggage != null && handyBaggage > 0.0) {
            tvHandyBaggage!!.text = MvpStringFormatter.priceD(handyBaggage)
            llHandyBaggage!!.visibility = View.VISIBLE
        } else {
            llHandyBaggage!!.visibility = View.GONE
        }
        if (llSpecBaggage != null) if (specBaggage != null && specBaggage > 0.0) {
            tvSpecBaggage!!.text = MvpStringFormatter.priceD(specBaggage)
            llSpecBaggage!!.visibility = View.VISIBLE
        } else {
            llSpecBaggage!!.visibility = View.GONE
        }
        if (tvServisSbor != null) if (serviceFee != null && serviceFee > 0.0) {
            tvServisSbor!!.text = MvpStringFormatter.priceD(serviceFee)
            llServiceSbor!!.visibility = View.VISIBLE
        } else {
            if (refundFee > 0.0) {
                var signOfRefondFeesPositive = "- "
                if (garantyOfReturn!! > 0) signOfRefondFeesPositive = ""
                tvServisSbor!!.text = signOfRefondFeesPositive + MvpStringFormatter.priceD(refundFee)
                llServiceSbor!!.visibility = View.VISIBLE
            } else if (refundFee < 0.0) {
                var fee = refundFee
                var signOfRefondFeesNegative = "- "
                if (garantyOfReturn!! > 0) {
                    signOfRefondFeesNegative = ""
                    fee *= -1
                }
                tvServisSbor!!.text = signOfRefondFeesNegative + MvpStringFormatter.priceD(fee)
                llServiceSbor!!.visibility = View.VISIBLE
            } else {
                llServiceSbor!!.visibility = View.GONE
            }
        }


        if (tvSummary != null) {
            tvSummary!!.text = MvpStringFormatter.priceD(fullTicketPrice)
        }
    }


    /**
     * Fills the optional rows from the order-wide amounts. A row is shown only when its amount,
     * after defaultValueIfNull, is strictly above zero. The promo discount is prefixed with "- ",
     * so a discount of 200 shows as "- " plus priceD(200). The total is written only when
     * orderAmounts.total exists; otherwise tvSummary keeps its previous text.
     */
    private fun setAdditionalPaymentsAmountsForBooking(orderAmounts: ServiceAmountsModel) {

        if (llPromo != null) {
            if (orderAmounts.total != null && orderAmounts.total.discount.defaultValueIfNull() > 0.0) {
                tvPromoCodeDiscount!!.text = "- " + MvpStringFormatter.priceD(orderAmounts.total.discount.defaultValueIfNull())
                llPromo!!.visibility = View.VISIBLE
            } else {
                llPromo!!.visibility = View.GONE
            }
        }

        if (llInsurance != null) {
            if (orderAmounts.insurances != null && orderAmounts.insurances.amount.defaultValueIfNull() > 0.0) {
                tvInsurance!!.text = MvpStringFormatter.priceD(orderAmounts.insurances.amount.defaultValueIfNull())
                llInsurance!!.visibility = View.VISIBLE
            } else {
                llInsurance!!.visibility = View.GONE
            }
        }

        if (llGarantyOfReturn != null) {
            // The refund guarantee fee is read from total, not from a per-service entry like most
            // of the other rows.
            if (orderAmounts.total != null && orderAmounts.total.guaranteedFeeRefundService.defaultValueIfNull() > 0.0) {
                tvGarantyOfReturn!!.text = MvpStringFormatter.priceD(orderAmounts.total.guaranteedFeeRefundService.defaultValueIfNull())
                llGarantyOfReturn!!.visibility = View.VISIBLE
            } else {
                llGarantyOfReturn!!.visibility = View.GONE
            }
        }

        if (llHandyBaggage != null) {
            if (orderAmounts.extraHandLuggage != null && orderAmounts.extraHandLuggage.amount.defaultValueIfNull() > 0.0) {
                tvHandyBaggage!!.text = MvpStringFormatter.priceD(orderAmounts.extraHandLuggage.amount.defaultValueIfNull())
                llHandyBaggage!!.visibility = View.VISIBLE
            } else {
                llHandyBaggage!!.visibility = View.GONE
            }
        }

        if (llSpecBaggage != null) {
            if (orderAmounts.luggageInBaggageRoom != null && orderAmounts.luggageInBaggageRoom.amount.defaultValueIfNull() > 0.0) {
                tvSpecBaggage!!.text = MvpStringFormatter.priceD(orderAmounts.luggageInBaggageRoom.amount.defaultValueIfNull())
                llSpecBaggage!!.visibility = View.VISIBLE
            } else {
                llSpecBaggage!!.visibility = View.GONE
            }
        }

        if (llPetTransportation != null) {
            if (orderAmounts.petTransportation != null && orderAmounts.petTransportation.amount.defaultValueIfNull() > 0.0) {
                tvPetTransportation!!.text = MvpStringFormatter.priceD(orderAmounts.petTransportation.amount.defaultValueIfNull())
                llPetTransportation!!.visibility = View.VISIBLE
            } else {
                llPetTransportation!!.visibility = View.GONE
            }
        }

        if (llMeals != null) {
            if (orderAmounts.meals != null && orderAmounts.meals.amount.defaultValueIfNull() > 0.0) {
                tvMeals!!.text = MvpStringFormatter.priceD(orderAmounts.meals.amount.defaultValueIfNull())
                llMeals!!.visibility = View.VISIBLE
            } else {
                llMeals!!.visibility = View.GONE
            }
        }

        // The service fee is shown here without a sign, unlike the refund draw, which prefixes
        // total.fee with a minus.
        if (llServiceSbor != null) {
            if (orderAmounts.total != null && orderAmounts.total.fee.defaultValueIfNull() > 0.0) {
                tvServisSbor!!.text = MvpStringFormatter.priceD(orderAmounts.total.fee.defaultValueIfNull())
                llServiceSbor!!.visibility = View.VISIBLE
            } else {
                llServiceSbor!!.visibility = View.GONE
            }
        }

        if (orderAmounts.total != null) {
            tvSummary!!.text = MvpStringFormatter.priceD(orderAmounts.total.total.defaultValueIfNull())
        }
    }

    /**
     * Fills the rows for a refund. Unlike the booking draw, a row is shown whenever its service
     * has a total object, even if the amount is zero. The refund guarantee row is not touched, so
     * it keeps its visibility from the layout or an earlier draw. The promo row is always hidden.
     */
    private fun setAdditionalPaymentsAmountsForRefund(refundAmount: RefundAmount) {

        llPromo!!.visibility = View.GONE

        if (llInsurance != null && tvInsurance != null) {
            if (refundAmount.insurances != null && refundAmount.insurances!!.total != null) {
                tvInsurance!!.text = MvpStringFormatter.priceD(refundAmount.insurances!!.total!!.total.defaultValueIfNull())
                llInsurance!!.visibility = View.VISIBLE
            } else {
                llInsurance!!.visibility = View.GONE
            }
        }

        if (llHandyBaggage != null && tvHandyBaggage != null) {
            if (refundAmount.extraHandLuggage != null && refundAmount.extraHandLuggage!!.total != null) {
                tvHandyBaggage!!.text = MvpStringFormatter.priceD(refundAmount.extraHandLuggage!!.total!!.total.defaultValueIfNull())
                llHandyBaggage!!.visibility = View.VISIBLE
            } else {
                llHandyBaggage!!.visibility = View.GONE
            }
        }

        if (llSpecBaggage != null && tvSpecBaggage != null) {
            if (refundAmount.luggageInBaggageRoom != null && refundAmount.luggageInBaggageRoom!!.total != null) {
                tvSpecBaggage!!.text = MvpStringFormatter.priceD(refundAmount.luggageInBaggageRoom!!.total!!.total.defaultValueIfNull())
                llSpecBaggage!!.visibility = View.VISIBLE
            } else {
                llSpecBaggage!!.visibility = View.GONE
            }
        }

        if (llPetTransportation != null && tvPetTransportation != null) {
            if (refundAmount.petTransportation != null && refundAmount.petTransportation!!.total != null) {
                tvPetTransportation!!.text = MvpStringFormatter.priceD(refundAmount.petTransportation!!.total!!.total.defaultValueIfNull())
                llPetTransportation!!.visibility = View.VISIBLE
            } else {
                llPetTransportation!!.visibility = View.GONE
            }
        }

        if (llMeals != null) {
            if (refundAmount.meals != null && refundAmount.meals!!.total != null) {
                tvMeals!!.text = MvpStringFormatter.priceD(refundAmount.meals!!.total!!.total.defaultValueIfNull())
                llMeals!!.visibility = View.VISIBLE
            } else {
                llMeals!!.visibility = View.GONE
            }
        }

        // Either fee or feeForRefund fills the service fee row, and fee wins whenever it is above
        // zero. For example, fee 50 with feeForRefund 150 shows "-" plus priceD(50), while fee 0
        // with feeForRefund 150 shows priceD(150) with no sign.
        if (llServiceSbor != null && tvServisSbor != null) {
            if (refundAmount.total != null) {
                if (refundAmount.total!!.fee.defaultValueIfNull() > 0.0) {
                    tvServisSbor!!.text = "-" + MvpStringFormatter.priceD(refundAmount.total!!.fee.defaultValueIfNull())
                    llServiceSbor!!.visibility = View.VISIBLE
                } else if (refundAmount.total!!.feeForRefund.defaultValueIfNull() > 0.0) {
                    tvServisSbor!!.text = MvpStringFormatter.priceD(refundAmount.total!!.feeForRefund.defaultValueIfNull())
                    llServiceSbor!!.visibility = View.VISIBLE
                } else {
                    llServiceSbor!!.visibility = View.GONE
                }
            } else {
                llServiceSbor!!.visibility = View.GONE
            }
        }

        // Without refundAmount.total the summary keeps its previous text.
        if (tvSummary != null && refundAmount.total != null) {
            tvSummary!!.text = MvpStringFormatter.priceD(refundAmount.total!!.total.defaultValueIfNull())
        }
    }

    private fun showPromoCode() {
        if (promoCode != null && promoCode!!.amountOfDiscount != null && promoCode!!.amountOfDiscount!! > 0.0) {
            tvPromoCodeDiscount!!.text = "- " + MvpStringFormatter.priceD(promoCode!!.amountOfDiscount!!)
            llPromo!!.visibility = View.VISIBLE
        } else {
            llPromo!!.visibility = View.GONE
        }
    }

    /**
     * Must run after the rows have their visibility, since it reads it. With showStar, the
     * insurance caption gets a grey asterisk when its row is shown. The service fee caption gets
     * one only when insuranceList is non-null and its row is shown, and a null insuranceList
     * restores the plain service fee caption.
     */
    private fun showStarDescription() {
        if (showStar) {
            if (llInsurance!!.visibility == View.VISIBLE) {
                tvInsuranceCaption!!.text = Html.fromHtml(getString(R.string.price_insurance) + "<font color=\"#999999\"> *</>")
            }
            if (insuranceList != null) {
                if (llServiceSbor!!.visibility == View.VISIBLE) {
                    tvServisSborCaption!!.text = Html.fromHtml(getString(R.string.price_servis_sbor) + "<font color=\"#999999\"> *</>")
                }
            } else {
                tvServisSborCaption!!.text = getString(R.string.price_servis_sbor)
            }
        } else {
            tvInsuranceCaption!!.text = getString(R.string.price_insurance)
            tvServisSborCaption!!.text = getString(R.string.price_servis_sbor)
            tvPromoCaption!!.text = getString(R.string.price_promo_code)
            tvStarDescr!!.visibility = View.GONE
        }
    }

    /**
     * Only stores the booking data. Call it before the dialog's view is created so onViewCreated
     * draws it, or call displayPriceDetailsAmountsForTicketsAndBooking afterwards.
     */
    fun setPriceDetailsAmountsForBooking(priceDetails: MutableList<List<TicketViewModel>>?, orderAmounts: ServiceAmountsModel?, thereAmounts: ServiceAmountsModel?, backAmounts: ServiceAmountsModel?) {
        this.priceDetailsList = priceDetails
        this.orderAmounts = orderAmounts
        this.thereAmounts = thereAmounts
        this.backAmounts = backAmounts
    }

    /**
     * Wraps a single ticket list as the only group, so the booking draw makes one PriceDetailsView
     * captioned from thereAmounts. A null list leaves any earlier priceDetailsList in place
     * instead of clearing it.
     */
    fun setPriceDetailsAmountsForOrderDetails(priceDetails: List<TicketViewModel>?, orderAmounts: ServiceAmountsModel?, thereAmounts: ServiceAmountsModel?, backAmounts: ServiceAmountsModel?) {
        if (priceDetails != null) {
            this.priceDetailsList = mutableListOf(priceDetails)
        }
        this.orderAmounts = orderAmounts
        this.thereAmounts = thereAmounts
        this.backAmounts = backAmounts
    }

    /**
     * Adds one group per call, so two calls give the two-group case that switches showStar on. A
     * null list becomes an empty group, which still gets its own view, and refundAmount is
     * overwritten on each call.
     */
    fun addPriceDetails(tickets: List<TicketViewModel>?, refundAmount: RefundAmount) {
        var tickets = tickets
        if (tickets == null) tickets = ArrayList()
        if (priceDetailsList == null) priceDetailsList = ArrayList()
        priceDetailsList!!.add(tickets)
        this.refundAmount = refundAmount
    }

    /**
     * Takes effect at the next draw; a two-group draw switches it on again even if false was set.
     */
    fun setShowStar(showStar: Boolean) {
        this.showStar = showStar
    }

    /**
     * Returns without drawing when either argument is null. Every group gets the same caption
     * amount, refundAmount.tickets.total.amount, with index 0, and each PriceDetailsView also
     * receives refundAmount.
     */
    fun displayPriceDetailsAmountsForTicketReturn(priceDetails: List<List<TicketViewModel>>?, refundAmount: RefundAmount?) {
        if (priceDetails == null || refundAmount == null) return
        // The elvis return stops here while llContent is not yet bound. Clearing first keeps
        // repeated calls from stacking views.
        llContent?.removeAllViewsInLayout() ?: return
        for (departureTickets in priceDetails) {
            val view = PriceDetailsView(requireContext())
            view.setCaption(priceDetails.size, 0, refundAmount.tickets.total.amount.toDouble())
            view.setPriceDetails(departureTickets, refundAmount)
            llContent!!.addView(view)
        }
        tvTotalPriceCaption!!.setText(R.string.totalPriceCaptionForRefund)

        setAdditionalPaymentsAmountsForRefund(refundAmount)

        // Two groups force the asterisk; with any other count, showStar keeps whatever setShowStar
        // gave.
        if (!showStar) {
            if (priceDetails.size == 2) showStar = true
        }

        showStarDescription()
    }

    /**
     * Needs orderAmounts and thereAmounts, while backAmounts may be null, in which case later
     * groups get their caption from defaultValueIfNull on a null amount. Group 0 is captioned from
     * thereAmounts and every later group from backAmounts, and no refund data is passed to the
     * views. The total caption is left as it is.
     */
    fun displayPriceDetailsAmountsForTicketsAndBooking(priceDetails: List<List<TicketViewModel>>?,
                                                       orderAmounts: ServiceAmountsModel?,
                                                       thereAmounts: ServiceAmountsModel?,
                                                       backAmounts: ServiceAmountsModel?) {
        if (priceDetails == null || orderAmounts == null || thereAmounts == null) return
        llContent?.removeAllViewsInLayout() ?: return
        for (i in priceDetails.indices) {
            val departureTickets = priceDetails[i]
            val view = PriceDetailsView(requireContext())
            if (i == 0) {
                view.setCaption(priceDetails.size, i, thereAmounts.tickets.amount.defaultValueIfNull())
                view.setPriceDetails(departureTickets, null)
            } else {
                view.setCaption(priceDetails.size, i, backAmounts?.tickets?.amount.defaultValueIfNull())
                view.setPriceDetails(departureTickets, null)
            }
            llContent!!.addView(view)
        }

        // Rows must get their visibility before showStarDescription, which reads it.
        setAdditionalPaymentsAmountsForBooking(orderAmounts)


        if (!showStar) {
            if (priceDetails.size == 2) showStar = true
        }

        showStarDescription()
    }

}
