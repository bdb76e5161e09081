/*
 * Picks the insurance policies that cover one passenger and turns them into UI policy items.
 * mapPolicy filters the list by passengersIds, then sends each match through
 * mapPolicyToPolicyItem, which converts its risks and status with the private helpers. A null list
 * gives null, and no matches give an empty list.
 */
package com.evvotia.common.model.mapper.insurance

import com.evvotia.common.api18.model.InsurancePolicy
import com.evvotia.common.api18.model.InsurancePolicyRisk
import com.evvotia.common.entity.insurance.ui.InsurancePolicyItem_NEW
import com.evvotia.common.entity.insurance.ui.InsurancePolicyRiskItem_NEW

object InsurancePolicyMapper {

    fun mapPolicy(insurancePolicies: List<InsurancePolicy>?, passengerId: Long): List<InsurancePolicyItem_NEW>? {
        val passengerPolicies = insurancePolicies?.let {
            val matchingPolicies: MutableList<InsurancePolicy> = mutableListOf()
            for (policy in it) {
                // Order is kept, and a policy shared by several passengers is kept for each of
                // them. For example, passengersIds [3, 7] with passengerId 7 is kept.
                if (policy.passengersIds.contains(passengerId)) {
                    matchingPolicies.add(policy)
                }
            }
            matchingPolicies
        }
        return passengerPolicies?.let { it.map { mapPolicyToPolicyItem(it) } }
    }

    private fun mapPolicyToPolicyItem(insurancePolicy: InsurancePolicy): InsurancePolicyItem_NEW =
        InsurancePolicyItem_NEW().apply {
            this.transactionId = insurancePolicy.transactionId
            this.price = insurancePolicy.price
            // The full passenger id list is copied, not just the id that was filtered on.
            this.passengersIds = insurancePolicy.passengersIds
            this.passengerName = insurancePolicy.passengerName
            this.supplier = insurancePolicy.supplier
            this.risks = insurancePolicy.risks.map { mapRisks(it) }
            this.status = map(insurancePolicy.status)
            this.link = insurancePolicy.link
        }

    private fun mapRisks(risk: InsurancePolicyRisk): InsurancePolicyRiskItem_NEW =
        InsurancePolicyRiskItem_NEW().apply {
            this.description = risk.description
            this.type = risk.type
            this.sumInsured = risk.sumInsured
        }

    /**
     * The when has no else branch, so any StatusEnum value added later will not compile until it
     * is mapped here.
     */
    private fun map(status: InsurancePolicy.StatusEnum):
            InsurancePolicyItem_NEW.InsuranceStatusEnum =
        when (status) {
            InsurancePolicy.StatusEnum.IN_PROGRESS -> InsurancePolicyItem_NEW.InsuranceStatusEnum.IN_PROGRESS
            InsurancePolicy.StatusEnum.PAID -> InsurancePolicyItem_NEW.InsuranceStatusEnum.PAID
            InsurancePolicy.StatusEnum.REFUNDED -> InsurancePolicyItem_NEW.InsuranceStatusEnum.REFUNDED
            InsurancePolicy.StatusEnum.REFUNDING -> InsurancePolicyItem_NEW.InsuranceStatusEnum.REFUNDING
        }
}
