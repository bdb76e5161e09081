/*
 * Turns lists of insurance products, given in API or domain form, into UI entities that carry
 * their nested policies and risks. The API path first builds data entities with -1 as every owner
 * id, then goes through the domain layer to the UI. It relies on the conversion extensions in the
 * sibling file.
 */
package com.evvotia.mticketing.model.mapper.insurance

import com.evvotia.mticketing.api18.model.InsuranceProduct
import com.evvotia.mticketing.entity.insurance.domain.InsuranceProductDomainEntity
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity

object InsuranceMapper {

    fun mapFromApiToUi(list : List<InsuranceProduct>?) : List<InsuranceProductUiEntity>? =
        list?.map { productApi ->
            productApi.toData(-1L).also { product ->
                product.policies = productApi.polices.map { policyApi ->
                    policyApi.toData(-1L).also { policy ->
                        policy.risks = policyApi.risks.map { riskApi -> riskApi.toData(-1L) }
                    }
                }
            }
        }?.map { it.toDomain().toUi() }




    /**
     * A null list gives null, and an empty list gives an empty list.
     */
    fun mapListToUi(list : List<InsuranceProductDomainEntity>?) : List<InsuranceProductUiEntity>? =
        list?.map { it.toUi() }

    /**
     * Builds the same result as the InsuranceProductDomainEntity.toUi extension: a null
     * isSelectedByDefault becomes false, isInProgress starts false, and pid is dropped.
     */
    fun toUi(domain : InsuranceProductDomainEntity) : InsuranceProductUiEntity =
        InsuranceProductUiEntity(
            domain.id,
            domain.title,
            domain.isSelectedByDefault ?: false,
            domain.price,
            domain.conditionsUrl,
            domain.orderId,
            false
        ).also { pui ->
            pui.policies = domain.policies.map { pol -> pol.toUi() }
        }


}
