/*
 * Serves minimum prices for a from/to pair by passing each call's arguments straight to the
 * minimum-prices repository and returning its Flowable unchanged, so no scheduler is applied at
 * this level.
 */
package com.evvotia.common.model.interactor.min_prices

import com.evvotia.common.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.model.repository.min_prices.MinPricesRepository
import io.reactivex.Flowable

class MinPricesInteractorImpl(
    private val minPricesRepository: MinPricesRepository,
    private val additionalDataRepository: AdditionalDataRepository,
    private val schedulersProvider: SchedulersProvider
) : MinPricesInteractor {
    override fun getMinPriceForDirection(
        from: String, to: String
    ): Flowable<Resource<List<DatePriceDomainEntity>>> {
        return minPricesRepository.getMinPrices(from, to)
    }

    override fun updateMinPriceForDirectionCache(
        from: String,
        to: String,
        data: List<DatePriceDomainEntity>
    ): Flowable<Resource<List<DatePriceDomainEntity>>> {
        // Writes the given list as the cached prices for this pair, and the returned stream
        // carries a price list back as a Resource.
        return minPricesRepository.setMinPricesCache(from, to, data)
    }
}
