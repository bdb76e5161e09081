/*
 * Serves the tariff lookup by passing every argument unchanged to TariffRepository and returning
 * its Flowable as it is. Any work on the passenger dates, departure dates, tariff codes and
 * non-refund flags is left to the repository.
 */
package com.evvotia.mticketing.model.interactor.tariff

import com.evvotia.mticketing.entity.tariff.domain.TariffDomainEntity
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.repository.tariff.TariffRepository

import io.reactivex.Flowable

import java.util.Date

import org.joda.time.LocalDate

class TariffInteractorImpl(private val tariffRepository: TariffRepository) : TariffInteractor {
    /**
     * Nothing is checked here, so empty arrays or arrays of different lengths reach the repository
     * as given.
     */
    override fun getAvailableTariffs(
        passengerDates: Array<Date>,
        trainDepartures: Pair<Date, Date>,
        availableTariffs: Pair<Array<Int>, Array<Int>>,
        isShowNonRefundTariffs: Array<Boolean>
    ): Flowable<Resource<Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>>>> =
        tariffRepository.getAvailableTariffs(
            passengerDates,
            trainDepartures,
            availableTariffs,
            isShowNonRefundTariffs
        )
}
