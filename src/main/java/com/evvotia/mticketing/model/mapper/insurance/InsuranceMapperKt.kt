/*
 * Holds the extension functions that convert insurance products, policies and risks between the
 * API, data, domain and UI layers, plus the API operation results into domain form. API-to-data
 * conversions set pid to 0 and take the owning id as a parameter. They do not copy child lists, so
 * callers must attach those. Data-to-domain conversions keep pid and convert child lists.
 * Domain-to-UI conversions drop pid. The JvmName annotation fixes the class name that Java code
 * sees.
 */
@file:JvmName("InsuranceMapperKt")

package com.evvotia.mticketing.model.mapper.insurance

import com.evvotia.mticketing.api18.model.InsurancePoliciesOpResult
import com.evvotia.mticketing.api18.model.InsurancePolicy
import com.evvotia.mticketing.api18.model.InsurancePolicyOpResult
import com.evvotia.mticketing.api18.model.InsurancePolicyRisk
import com.evvotia.mticketing.api18.model.InsuranceProduct
import com.evvotia.mticketing.api18.model.InsuranceProductOpResult
import com.evvotia.mticketing.entity.insurance.data.InsurancePolicyDataEntity
import com.evvotia.mticketing.entity.insurance.data.InsurancePolicyRiskDataEntity
import com.evvotia.mticketing.entity.insurance.data.InsuranceProductDataEntity
import com.evvotia.mticketing.entity.insurance.domain.InsurancePoliciesOpResultDomainEntity
import com.evvotia.mticketing.entity.insurance.domain.InsurancePolicyDomainEntity
import com.evvotia.mticketing.entity.insurance.domain.InsurancePolicyOpResultDomainEntity
import com.evvotia.mticketing.entity.insurance.domain.InsurancePolicyRiskDomainEntity
import com.evvotia.mticketing.entity.insurance.domain.InsuranceProductDomainEntity
import com.evvotia.mticketing.entity.insurance.domain.InsuranceProductOpResultDomainEntity
import com.evvotia.mticketing.entity.insurance.ui.InsurancePolicyRiskUiEntity
import com.evvotia.mticketing.entity.insurance.ui.InsurancePolicyUiEntity
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The id is narrowed with toInt(). lastUpdated is the current UTC time in epoch milliseconds, so
 * repeated calls on the same product give different values. The policies are not copied.
 */
fun InsuranceProduct.toData(orderId : Long) : InsuranceProductDataEntity =
    InsuranceProductDataEntity(
        pid = 0,
        id = this.id.toInt(),
        title = this.title,
        isSelectedByDefault = this.isSelectedByDefault,
        price = this.price,
        conditionsUrl = this.conditionsUrl,
        orderId = orderId,
        lastUpdated = DateTime.now(DateTimeZone.UTC).millis
    )


/**
 * Keeps pid and orderId, and converts each policy with its risks. lastUpdated is not carried into
 * the domain.
 */
fun InsuranceProductDataEntity.toDomain() : InsuranceProductDomainEntity =
    InsuranceProductDomainEntity(
        pid = pid,
        id = id,
        title = title,
        isSelectedByDefault = isSelectedByDefault,
        price = price,
        conditionsUrl = conditionsUrl,
        orderId = orderId
    ).also { prod ->
        prod.policies = policies.map { pol -> pol.toDomain() }
    }


/**
 * A null isSelectedByDefault becomes false. isInProgress always starts false.
 */
fun InsuranceProductDomainEntity.toUi() : InsuranceProductUiEntity =
    InsuranceProductUiEntity(
        id = id,
        title = title,
        isSelectedByDefault = isSelectedByDefault ?: false,
        price = price,
        conditionsUrl = conditionsUrl,
        orderId = orderId,
        isInProgress = false
    ).also { prod ->
        prod.policies = policies.map { pol -> pol.toUi() }
    }


/**
 * The risks are not copied; the caller sets them on the result.
 */
fun InsurancePolicy.toData(productId : Long) : InsurancePolicyDataEntity =
    InsurancePolicyDataEntity(
        pid = 0,
        price = price,
        passengerName = passengerName,
        supplier = supplier,
        productId = productId
    )

/**
 * The caller supplies policyId as the owner link.
 */
fun InsurancePolicyRisk.toData(policyId : Long) : InsurancePolicyRiskDataEntity =
    InsurancePolicyRiskDataEntity(
        pid = 0,
        description = description,
        type = type,
        sumInsured = sumInsured,
        policyId = policyId
    )






/**
 * Drops pid, keeping only the fields shown to the user.
 */
fun InsurancePolicyDomainEntity.toUi() : InsurancePolicyUiEntity =
    InsurancePolicyUiEntity(
        price = price,
        passengerName = passengerName,
        supplier = supplier
    ).also {
        // Each risk is converted, so the UI policy keeps its full risk list.
        it.risks = risks.map { risk -> risk.toUi() }
    }



/**
 * productId is not carried into the domain entity, but pid is.
 */
fun InsurancePolicyDataEntity.toDomain() : InsurancePolicyDomainEntity =
    InsurancePolicyDomainEntity(
        pid = pid,
        price = price,
        passengerName = passengerName,
        supplier = supplier
    ).also {
        it.risks = risks.map { risk -> risk.toDomain() }
    }

/**
 * Drops pid; only the description, type and sum insured reach the UI.
 */
fun InsurancePolicyRiskDomainEntity.toUi() : InsurancePolicyRiskUiEntity =
    InsurancePolicyRiskUiEntity(
        description = description,
        type = type,
        sumInsured = sumInsured
    )

/**
 * policyId is not carried into the domain entity.
 */
fun InsurancePolicyRiskDataEntity.toDomain() : InsurancePolicyRiskDomainEntity =
    InsurancePolicyRiskDomainEntity(
        pid = pid,
        description = description,
        type = type,
        sumInsured = sumInsured
    )



/**
 * A null success or fail list stays null rather than becoming an empty list.
 */
fun InsurancePoliciesOpResult.toDomain() : InsurancePoliciesOpResultDomainEntity =
    InsurancePoliciesOpResultDomainEntity(
        success = success?.map { s -> s.toDomain() },
        fail = fail?.map { f -> f.toDomain() }
    )

/**
 * The id is widened with toLong().
 */
fun InsurancePolicyOpResult.toDomain() : InsurancePolicyOpResultDomainEntity =
    InsurancePolicyOpResultDomainEntity(
        id = id.toLong(),
        price = price
    )

/**
 * A null policy entry is replaced by an InsurancePolicyOpResult() built with no arguments before
 * conversion. For example, the input [a, null] gives two domain results. A null policies list
 * stays null.
 */
fun InsuranceProductOpResult.toDomain() : InsuranceProductOpResultDomainEntity =
    InsuranceProductOpResultDomainEntity(
        id = id.toInt(),
        policies = policies?.map { pol -> (pol ?: InsurancePolicyOpResult()).toDomain() }
    )
