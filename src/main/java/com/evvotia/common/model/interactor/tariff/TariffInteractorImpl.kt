package com.evvotia.common.model.interactor.tariff

import com.evvotia.common.entity.tariff.domain.TariffDomainEntity
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.repository.tariff.TariffRepository
import io.reactivex.Flowable
import java.util.Date
import kotlin.Pair
import org.joda.time.LocalDate

/**
 * Функции работы с тарифами для пассажиров
 *
 */
class TariffInteractorImpl(private val tariffRepository: TariffRepository) : TariffInteractor {

    /**
     * Получение тарифов для пассажиров
     * Количество дат определяет количество списков со списком выбора тарифов для пассажиров
     * Количество доступных тарифов определяет количество элементов в список выбора тарифов пассажиров
     */
    override fun getAvailableTariffs(
        passengerDates: Array<Date?>,
        trainDepartures: Pair<Date?, Date?>,
        availableTariffs: Pair<Array<Int>, Array<Int>>,
        isShowNonRefundTariffs: Array<Boolean?>
    ): Flowable<Resource<Map<LocalDate, Pair<List<TariffDomainEntity>?, List<TariffDomainEntity>?>>>> {
        // Arguments go to the repository unchanged, so rules linking the lengths of passengerDates
        // and isShowNonRefundTariffs, and every Loading or Failure state, come from the
        // repository's Flowable as is.
        return tariffRepository.getAvailableTariffs(
            passengerDates,
            trainDepartures,
            availableTariffs,
            isShowNonRefundTariffs
        )
    }

}
