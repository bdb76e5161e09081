/*
 * Applies the result of a promo code check to the presenter's view model. On Success it clears the
 * error, maps the API promo together with the entered code and puts its discount into the price.
 * It then marks the promo applied, sends state and tracks an analytics event. On Failure it tracks
 * an error event, chooses a message, and clears the checked promo and the discount. Other states
 * are ignored.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

import com.evvotia.common.R
import com.evvotia.common.api18.model.PromoCode
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.mapper.promocode.PromoCodeMapper

class OrderGuidSuccessResourceHandler constructor(private val presenter: BookingConfirmationFragmentPresenter) : (Resource<PromoCode>) -> Unit {
    override fun invoke(p1: Resource<PromoCode>) {
        if (p1 is Resource.Success) {
            presenter.viewModel.showPromoError = ""
            presenter.viewModel.showAlphaProgress = false
            presenter.viewModel.promoCodeChecked = PromoCodeMapper.mapFromApi(p1.data, presenter.stateModel.promoCode)
            // Throws if the mapper returns null or the promo has no amountOfDiscount.
            presenter.viewModel.setDiscountInPriceModel(presenter.viewModel.promoCodeChecked!!.amountOfDiscount!!)
            presenter.viewModel.isPromoApplyed = true
            presenter.sendStateModel()
            presenter.getAnalyticsService().trackAppMetricaEvent_StringError( R.string.anapplypromocode, null )
        } else if (p1 is Resource.Failure) {
            presenter.getAnalyticsService().trackAppMetricaEvent_StringError( R.string.anapplypromocodeerror, null )
            val error = p1.exception
            // An HTTP error shows the server message's text when there is one, and otherwise the
            // exception's own message. Anything else falls to the cause's message, or to
            // promo_def_error. Example: a non-HTTP error with an empty cause message shows
            // promo_def_error.
            if (error is MTException.HttpException) {
                if (error.serverMessage != null) {
                    presenter.viewModel.showPromoError = error.serverMessage!!.message!!
                } else {
                    presenter.viewModel.showPromoError = error.message!!
                }
            } else if (error.cause != null && error.cause!!.message != null && error.cause!!.message!!.isNotEmpty()) {
                // An exception whose cause carries a message shows the cause's message
                presenter.viewModel.showPromoError = error.cause!!.message!!
            } else {
                presenter.viewModel.showPromoError = presenter.app.getString(R.string.promo_def_error)
            }
            presenter.viewModel.showAlphaProgress = false
            presenter.viewModel.promoCodeChecked = null
            presenter.viewModel.clearDiscountInPriceModel()
            // Unlike the success branch, no sendStateModel call follows these changes.
            presenter.viewModel.isPromoApplyed = false
        }
    }

}
