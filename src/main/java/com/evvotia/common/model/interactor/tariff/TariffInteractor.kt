package com.evvotia.common.model.interactor.tariff

import com.evvotia.common.entity.tariff.domain.TariffDomainEntity
import com.evvotia.common.model.common.Resource
import io.reactivex.Flowable
import java.util.Date
import kotlin.Pair
import org.joda.time.LocalDate

/**
 * The result is keyed by LocalDate, each entry holding a pair of TariffDomainEntity lists, wrapped
 * in Resource so loading and failure states reach the caller.
 */
interface TariffInteractor {
    /**
     * Получение тарифов для пассажиров
     * Количество дат определяет количество списков со списком выбора тарифов для пассажиров
     * Количество доступных тарифов определяет количество элементов в список выбора тарифов пассажиров
     */
    fun getAvailableTariffs(
        passengerDates: Array<Date?>,
        trainDepartures: Pair<Date?, Date?>,
        availableTariffs: Pair<Array<Int>, Array<Int>>,
        isShowNonRefundTariffs: Array<Boolean?>
    ): Flowable<Resource<Map<LocalDate, Pair<List<TariffDomainEntity>?, List<TariffDomainEntity>?>>>>
}
