/*
 * Handles booking results once they are saved. With doNext set, it starts payment preparation and
 * passes whether the first result pays by SBP_PAY. Otherwise it clears the selection on every
 * insurance, marks the insurance view for clearing, saves pricing, sends state and drops the
 * payment bottom sheet. Both paths end by turning both small-progress flags off.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.PaymentDataModel

import rx.functions.Action1

class CancelInsuranceSaveHandler constructor(
    private val doNext: Boolean,
    private val presenter: BookingConfirmationFragmentPresenter
) : (List<BookingResultModel>?) -> Unit {
    override fun invoke(values: List<BookingResultModel>?) {
        if (doNext) {
            presenter.prepareForInitPayment(
                false,
                values?.get(0)?.paymentData?.type == PaymentDataModel.Type.SBP_PAY
            )
        } else {
            if (presenter.viewModel.insurance != null) {

                for (i in 0 until (presenter.viewModel.insurance!!.size)) {
                    val insItem = presenter.viewModel.insurance!![i]
                    // Removing and then inserting at the same index keeps the list's size and
                    // order, so index i stays valid for the whole loop.
                    presenter.viewModel.insurance!!.removeAt(i)
                    // ! Важно ! копируем явно и принудительно со сброшенным выделением
                    val copy = insItem.copy(isSelected = false)
                    // Unlike the cancel resource handler, the copy shares the original item's
                    // policies list.
                    copy.policies = insItem.policies

                    presenter.viewModel.insurance!!.add(i, copy)
                }

                presenter.viewModel.needClearInsuranceView = true

                presenter.commandFactory.saveInsurancePricingCommand.savePricing(
                    presenter.viewModel.insurance,
                    Action1 {presenter.viewModel.insurance = it },
                    Action1 { presenter.setError(it) }
                )

                presenter.sendStateModel()
                presenter.viewModel.bottomsheetPayment = null
            }

        }
        presenter.viewModel.smallProgress = Pair(first = false, second = false)
    }
}
