/*
 * Reacts to the result of an insurance operation. On Success it rebuilds the presenter's insurance
 * list, keeping only the items whose ids appear in the result's success list. Each kept item is
 * unselected, not booked and has its own policies list. It then saves the booking results, and it
 * does this for every Success, even one with null data. Loading and Failure results change
 * nothing.
 */
package com.evvotia.common.view.stages.bookingconfirmation.fragments

import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.entity.insurance.domain.InsurancePoliciesOpResultDomainEntity
import com.evvotia.common.entity.insurance.ui.InsurancePolicyUiEntity
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity
import com.evvotia.common.model.common.Resource

class CancelInsuranceResourceHandler constructor(private val presenter: BookingConfirmationFragmentPresenter, private val bookingResultModels: List<BookingResultModel>) : (Resource<InsurancePoliciesOpResultDomainEntity?>) -> Unit {

    override fun invoke(p1: Resource<InsurancePoliciesOpResultDomainEntity?>) {
        if (p1 is Resource.Loading) {
        } else if (p1 is Resource.Success) {
            // With null data or a null success list, the current insurance list stays as it is.
            p1.data?. let {
                if (it.success != null) {

                    val newInsurance = ArrayList<InsuranceProductUiEntity>()
                    // Проходим по страхованиям, по которым пришло положительное значение
                    for (s in it.success!!) {
                        // В модели заводим новое страхование, со сброшенным выделением
                        // И копируем для него список страховых полисов в отдельный список
                        for (i in presenter.viewModel.insurance!!) {
                            // Output follows success order, and an id listed twice gives two
                            // copies. Example: insurance [A, B, C] with success [C, A] becomes
                            // [C', A'], and B is dropped. A null viewModel.insurance throws at the
                            // loop above.
                            if (i.id == s.id) {
                                // ! Важно ! копируем явно и принудительно с полями по умолчанию
                                val copy = i.copy(
                                    isSelected = false, isBooked = false)
                                // A new list is used so that changes to the copy's policies do not
                                // reach the old item's list. The policy objects themselves stay
                                // shared.
                                val policies = ArrayList<InsurancePolicyUiEntity>()
                                policies.addAll(i.policies)
                                copy.policies = policies
                                newInsurance.add(copy)
                            }
                        }
                    }
                    // устанавливаем новшеский список
                    presenter.viewModel.insurance = newInsurance
                }
            }

            // Runs after the list swap, so the saved flow sees the trimmed insurance list.
            presenter.commandFactory.bookingResultCommand.saveResultFlowable(bookingResultModels)

        } else if (p1 is Resource.Failure) {
        }
    }

}
