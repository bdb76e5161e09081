package com.evvotia.mticketing.model.interactor.tariff

import com.evvotia.mticketing.entity.tariff.domain.TariffDomainEntity
import com.evvotia.mticketing.model.common.Resource

import io.reactivex.Flowable

import java.util.Date

import org.joda.time.LocalDate

/**
 * Results map each date to a pair of tariff lists, wrapped in Resource so callers see loading and
 * failure states.
 */
interface TariffInteractor {

    /**
     * имеем на вход:
     *  1)даты пассажиров Array<Date>
     *  2)даты отправления поезда Pair<Date, Date>
     *  3)доступные тарифы Pair<Array<Int>, Array<Int>>
     *  4)признаки показа невозвратных тарифов Array<Boolean>
     *  и возвращаем:
     *  1)дату LocalDate
     *  2)пару списков тарифов List<TariffDomainEntity>
     * @return Flowable<Resource<Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>>>>
     */
    fun getAvailableTariffs(
        passengerDates: Array<Date>,
        trainDepartures: Pair<Date, Date>,
        availableTariffs: Pair<Array<Int>, Array<Int>>,
        isShowNonRefundTariffs: Array<Boolean>
    ): Flowable<Resource<Map<LocalDate, Pair<List<TariffDomainEntity>, List<TariffDomainEntity>>>>>
}
