/*
 * Extension functions convert insurance products, policies and risks between API, data, domain and
 * UI models, plus API operation results into domain results. Each parent conversion builds its
 * entity first and then maps its child list inside apply, so products bring their policies and
 * policies bring their risks. The exception is the API-to-data step, where children are left for
 * the caller to attach. Data converters take a parent id that defaults to -1. Domain entities keep
 * the pid of their data entity, and UI entities drop both pid and parent ids.
 */
@file:JvmName("InsuranceMapperKt")

package com.evvotia.common.model.mapper.insurance

import com.evvotia.common.api18.model.InsurancePoliciesOpResult
import com.evvotia.common.api18.model.InsurancePolicy
import com.evvotia.common.api18.model.InsurancePolicyOpResult
import com.evvotia.common.api18.model.InsurancePolicyRisk
import com.evvotia.common.api18.model.InsuranceProduct
import com.evvotia.common.api18.model.InsuranceProductOpResult
import com.evvotia.common.entity.insurance.data.InsurancePolicyDataEntity
import com.evvotia.common.entity.insurance.data.InsurancePolicyRiskDataEntity
import com.evvotia.common.entity.insurance.data.InsuranceProductDataEntity
import com.evvotia.common.entity.insurance.domain.InsurancePoliciesOpResultDomainEntity
import com.evvotia.common.entity.insurance.domain.InsurancePolicyDomainEntity
import com.evvotia.common.entity.insurance.domain.InsurancePolicyOpResultDomainEntity
import com.evvotia.common.entity.insurance.domain.InsurancePolicyRiskDomainEntity
import com.evvotia.common.entity.insurance.domain.InsuranceProductDomainEntity
import com.evvotia.common.entity.insurance.domain.InsuranceProductOpResultDomainEntity
import com.evvotia.common.entity.insurance.ui.InsurancePolicyRiskUiEntity
import com.evvotia.common.entity.insurance.ui.InsurancePolicyUiEntity
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * An orderId of -1 means no order was given. id is narrowed from Long with toInt. lastUpdate takes
 * the current UTC time on every call, so mapping the same product twice gives different stamps.
 */
internal fun InsuranceProduct.toData(orderId: Long = -1L) = InsuranceProductDataEntity(
    id = this.id.toInt(),
    title = this.title,
    isSelectedByDefault = this.isSelectedByDefault,
    price = this.price,
    conditionsUrl = this.conditionsUrl,
    orderId = orderId,
    lastUpdate = DateTime.now(DateTimeZone.UTC).millis
)

/**
 * pid is kept so the domain product can still be matched to its stored row. Policies are mapped
 * one level down, and each policy then maps its own risks.
 */
fun InsuranceProductDataEntity.toDomain() = InsuranceProductDomainEntity(
    pid = this.pid,
    id = this.id,
    title = this.title,
    isSelectedByDefault = this.isSelectedByDefault,
    price = this.price,
    conditionsUrl = this.conditionsUrl,
    orderId = this.orderId
).apply {
    this.policies = this@toDomain.policies.map { it.toDomain() }
}

/**
 * A null isSelectedByDefault becomes false, and isBooked always starts as false. pid is not
 * passed, so the UI product cannot be traced back to a stored row.
 */
fun InsuranceProductDomainEntity.toUi(): InsuranceProductUiEntity = InsuranceProductUiEntity(
    id = this.id,
    title = this.title,
    isSelected = this.isSelectedByDefault ?: false,
    price = this.price,
    conditionsUrl = this.conditionsUrl,
    orderId = this.orderId,
    isBooked = false
).apply {
    this.policies = this@toUi.policies.map { it.toUi() }
}


/**
 * productId defaults to -1 when the parent product has no stored id yet. Risks are not copied
 * here; the caller sets them, as InsuranceMapper.mapFromApiToUi does.
 */
internal fun InsurancePolicy.toData(productId: Long = -1)
        : InsurancePolicyDataEntity = InsurancePolicyDataEntity(
    price = this.price,
    passengerName = this.passengerName,
    supplier = this.supplier,
    productId = productId
)

/**
 * policyId defaults to -1, the same no-parent marker used for products and policies.
 */
internal fun InsurancePolicyRisk.toData(policyId: Long = -1)
        : InsurancePolicyRiskDataEntity = InsurancePolicyRiskDataEntity(
    description = this.description,
    type = this.type,
    sumInsured = this.sumInsured,
    policyId = policyId
)

internal fun InsurancePolicyDomainEntity.toUi(): InsurancePolicyUiEntity =
    InsurancePolicyUiEntity(
        price = this.price,
        passengerName = this.passengerName,
        supplier = this.supplier
    )
        .apply {
            this.risks = this@toUi.risks.map { it.toUi() }
        }

internal fun InsurancePolicyDataEntity.toDomain(): InsurancePolicyDomainEntity =
    InsurancePolicyDomainEntity(
        price = this.price,
        passengerName = this.passengerName,
        supplier = this.supplier,
        pid = this.pid
    )
        .apply {
            this.risks = this@toDomain.risks.map { it.toDomain() }
        }

internal fun InsurancePolicyRiskDomainEntity.toUi(): InsurancePolicyRiskUiEntity =
    InsurancePolicyRiskUiEntity(
        description = this.description,
        type = this.type,
        sumInsured = this.sumInsured
    )

internal fun InsurancePolicyRiskDataEntity.toDomain(): InsurancePolicyRiskDomainEntity =
    InsurancePolicyRiskDomainEntity(
        type = this.type,
        description = this.description,
        sumInsured = this.sumInsured,
        pid = this.pid
    )

/**
 * A null success or fail list stays null rather than becoming empty. Each element is mapped on its
 * own.
 */
internal fun InsurancePoliciesOpResult.toDomain() = InsurancePoliciesOpResultDomainEntity(
    success = this.success?.map { it.toDomain() },
    fail = this.fail?.map { it.toDomain() }
)

internal fun InsurancePolicyOpResult.toDomain() = InsurancePolicyOpResultDomainEntity(
    price = this.price
)

/**
 * id is narrowed from Long with toInt. A null entry in policies is replaced by a
 * default-constructed result, so the list keeps its length and positions: [a, null] maps to [a',
 * default'].
 */
internal fun InsuranceProductOpResult.toDomain() = InsuranceProductOpResultDomainEntity(
    id = this.id.toInt(),
    policies = this.policies?.map { it?.toDomain() ?: InsurancePolicyOpResult().toDomain() }
)
