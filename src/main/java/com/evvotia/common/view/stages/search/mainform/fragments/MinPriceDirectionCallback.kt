/*
 * Feeds the Resource states of a minimum-price request into MinPricesViewModel. Loading turns the
 * progress flag on, Success stores the returned prices, and Failure clears them to null. Both
 * Success and Failure turn progress off and ask the presenter to dispose the min-price request, so
 * Loading is the only state that leaves it running.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import com.evvotia.common.entity.min_prices.domain.DatePriceDomainEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.view.stages.search.departure.viewmodel.MinPricesViewModel

internal class MinPriceDirectionCallback(
    private val minPricesViewModel: MinPricesViewModel,
    private val presenter: SearchFragmentPresenter
) :
    Function1<Resource<List<DatePriceDomainEntity>?>, Unit> {

    override fun invoke(res: Resource<List<DatePriceDomainEntity>?>) {
        when (res) {
            is Resource.Loading -> {
                minPricesViewModel.setInProgress(true)
            }

            is Resource.Success -> {
                minPricesViewModel.setMinPrices(res.data)
                minPricesViewModel.setInProgress(false)
                presenter.disposeMinPrice()
            }

            is Resource.Failure -> {
                minPricesViewModel.setInProgress(false)
                minPricesViewModel.setMinPrices(null)
                presenter.disposeMinPrice()
            }
        }
    }

}
