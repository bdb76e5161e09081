package com.evvotia.common.model.mapper.insurance

import com.evvotia.common.api18.model.InsuranceProduct
import com.evvotia.common.entity.insurance.domain.InsuranceProductDomainEntity
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity

object InsuranceMapper {
    fun mapFromApiToUi(insurance: List<InsuranceProduct>?): List<InsuranceProductUiEntity>? {
        return insurance?.let { list ->
            list.map {
                it.toData()
                    .run {
                        this.apply {
                            // The product toData leaves policies out, so they are copied here from
                            // the API field polices. The policies get productId -1 and their risks
                            // get policyId -1, because no stored ids exist yet.
                            this.policies = it.polices
                                .map { p ->
                                    p.toData()
                                        .run {
                                            this.apply {
                                                this.risks = p.risks
                                                    .map { pr -> pr.toData() }
                                            }
                                        }
                                }
                        }
                    }
                    .toDomain()
            }.map { it.toUi() }
        }
    }

    fun mapListToUi(insurance: List<InsuranceProductDomainEntity>?): List<InsuranceProductUiEntity>? =
        insurance?.map { toUi(it) }

    /**
     * Gives the same result as the InsuranceProductDomainEntity.toUi extension: a null
     * isSelectedByDefault becomes false and isBooked is always false. The arguments are
     * positional, so they must follow the constructor's parameter order.
     */
    fun toUi(domain: InsuranceProductDomainEntity) = InsuranceProductUiEntity(
        domain.id,
        domain.title,
        domain.isSelectedByDefault ?: false,
        domain.price,
        domain.conditionsUrl,
        domain.orderId,
        false
    ).apply {
        this.policies = domain.policies.map { it.toUi() }
    }
}
