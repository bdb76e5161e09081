/*
 * Singleton one-argument callback that receives a Resource wrapping a list of
 * DatePriceDomainEntity values. It classifies the resource with an exhaustive when over Success,
 * Failure and Loading, where only Success yields true, and it returns Unit in every case.
 */
package com.evvotia.common.view.stages.trains.fragments

import com.evvotia.common.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.common.model.common.Resource

import kotlin.jvm.internal.Lambda

internal object MinPriceOnDateResultHandler : Lambda<Unit>(1), (Resource<List<DatePriceDomainEntity>>) -> Unit {

    override fun invoke(resource: Resource<List<DatePriceDomainEntity>>) {
        // The when covers Success, Failure and Loading, so a new Resource subtype must be added
        // here before this compiles.
        @Suppress("UNUSED_VARIABLE")
        val isSuccess: Boolean = when (resource) {
            is Resource.Success -> true
            is Resource.Failure -> false
            is Resource.Loading -> false
        }
    }

}
