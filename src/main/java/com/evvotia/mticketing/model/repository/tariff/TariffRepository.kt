/*
 * Keeps an in-memory list of tariffs and, for each passenger birth date, picks the tariffs that
 * fit that passenger's age on each train's departure day. updateTariffs fills the cache;
 * getAvailableTariffs reads it through a one-shot Flowable and runs filterList once per train.
 * filterList keeps a tariff when its code is among the allowed codes, its age bounds fit and its
 * refund flag passes. Results are keyed by birth date, and the second train's list is dropped when
 * its codes match the first's.
 */
package com.evvotia.mticketing.model.repository.tariff

import com.evvotia.mticketing.api18.model.RzdTariff
import com.evvotia.mticketing.entity.tariff.data.TariffDataEntity
import com.evvotia.mticketing.entity.tariff.domain.TariffDomainEntity
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.mapper.tariff.TariffMapper
import com.evvotia.mticketing.view.mvp.common.FlowableCreate
import io.reactivex.Flowable
import java.util.Date
import org.joda.time.LocalDate

class TariffRepository {

    private val memCache = ArrayList<TariffDomainEntity>()

    fun updateTariffs(tariffs: List<RzdTariff>?) {
        // Each tariff goes through TariffMapper twice, sorted by sortOrder in between. A null
        // input list falls back to one default full tariff, so the cache is never left empty after
        // an update.
        val newTariffs = tariffs?.map { TariffMapper.map(it) }?.sortedBy { it.sortOrder }
            ?: arrayListOf(getDefaultFullTariff())

        // Clearing first makes the cache hold only the latest set, not a merge with earlier calls.
        memCache.clear()
        memCache.addAll(newTariffs.map { TariffMapper.map(it) })
    }

    fun getAvailableTariffs(
        passengerDates: Array<Date?>,
        trainDepartures: Pair<Date, Date?>,
        availableTariffs: Pair<Array<Int?>, Array<Int?>>,
        isShowNonRefundTariffs: Array<Boolean?>
    ): Flowable<Resource<Map<LocalDate, Pair<List<TariffDomainEntity>?, List<TariffDomainEntity>?>>>> {
        return getAllTariffsInternal()
                .onErrorReturn { null }
                .map {
                    val result = HashMap<LocalDate, Pair<List<TariffDomainEntity>?, List<TariffDomainEntity>?>>()

                    val tr1 = availableTariffs.first
                    val tr2 = availableTariffs.second
                    val d1 = trainDepartures.first
                    val d2: Date? = trainDepartures.second

                    // Null birth dates are skipped. Two passengers with the same birth date share
                    // one map key, so the later entry overwrites the earlier one.
                    passengerDates.forEach { date ->
                        if (date != null) {
                            val passengerDate = LocalDate.fromDateFields(date)
                            val firstTrainDate = LocalDate.fromDateFields(d1)

                            // A null or false flag hides non-refundable tariffs. Index 1 is read
                            // only when a second departure exists.
                            val tariff1 = filterList(passengerDate, firstTrainDate, it, tr1, isShowNonRefundTariffs[0] == true)
                            var tariff2: List<TariffDomainEntity>? = null
                            if (d2 != null) {
                                val secondTrainDate = LocalDate.fromDateFields(d2)
                                tariff2 = filterList(passengerDate, secondTrainDate, it, tr2, isShowNonRefundTariffs[1] == true)
                            }

                            if (tariff1 != null && tariff2 != null) {
                                val tar1 = tariff1.map { it.code }.sorted()
                                val tar2 = tariff2.map { it.code }.sorted()

                                // Codes are compared after sorting, so order does not matter. For
                                // example, [3, 1] and [1, 3] count as equal and the second list
                                // becomes null. Lists of different sizes are always both kept.
                                if (tar1.size == tar2.size) {
                                    var isEqual = true
                                    for (i in tar1.indices) {
                                        if (tar1[i] != tar2[i]) {
                                            isEqual = false
                                        }
                                    }
                                    // the return trip is omitted when it offers the same tariff codes
                                    tariff2 = if (isEqual) null else tariff2
                                    result[passengerDate] = Pair(tariff1, tariff2)
                                } else {
                                    result[passengerDate] = Pair(tariff1, tariff2)
                                }
                            } else {
                                // Reached when there is no second departure, so the pair carries
                                // only the first train's list.
                                result[passengerDate] = Pair(tariff1, null)
                            }
                        }
                    }

                    return@map Resource.Success(result)
                }
    }

    /**
     * Emits the cache list object itself, not a copy, and then completes.
     */
    private fun getAllTariffsInternal(): Flowable<List<TariffDomainEntity>> {
        return FlowableCreate<List<TariffDomainEntity>> { emitter ->
            emitter.onNext(memCache)
            emitter.onComplete()
        }
    }

    /**
     * Used only when updateTariffs receives null.
     */
    private fun getDefaultFullTariff(): TariffDataEntity {
        return TariffDataEntity(
                1,
                "Полный",
                "Full priceWithFee",
                "Vollständiger Tarif",
                "GENERAL",
                null, null, null, null, null, null, null, null, null, null,
                0,
                null
        )
    }

    /**
     * Returns null if any input is null. Otherwise it builds a new list that keeps the order of
     * listTariffs.
     */
    private fun filterList(
        passengerDateOfBirth: LocalDate?,
        trainDeparture: LocalDate?,
        listTariffs: List<TariffDomainEntity>?,
        availableTariffs: Array<Int?>?,
        isShowNonRefundTariffs: Boolean
    ): List<TariffDomainEntity>? {
        if (passengerDateOfBirth == null || trainDeparture == null || listTariffs == null || availableTariffs == null) {
            return null
        }

        val newListTariffs = ArrayList<TariffDomainEntity>()

        listTariffs.forEach {
            var tariff: Int? = null
            // A linear search. If the tariff's code is not in availableTariffs, tariff stays null
            // and the tariff is rejected regardless of age.
            for (item in availableTariffs) {
                if (item == it.code) {
                    tariff = item
                    break
                }
            }

            val ageFrom = it.ageFrom
            val ageTo = it.ageTo
            val ageFromEnabled = it.ageFromEnabled
            val ageToEnabled = it.ageToEnabled

            val passengerTariffIsCurrent = if (tariff == null) {
                false
            } else {
                // An enabled flag makes its bound inclusive. Take a passenger whose fifth birthday
                // falls on the departure day, with ageFrom 5 and ageTo 10, both enabled.
                // plusYears(5) is not after departure and plusYears(10) is not before it, so the
                // tariff fits. With ageFromEnabled false, the >= test rejects it. A null flag
                // matches neither true nor false, so any null flag sends both bounds to the last,
                // exclusive branch.
                if (ageFrom != null && ageTo != null) {
                    !if (ageFromEnabled == true && ageToEnabled == true) {
                        passengerDateOfBirth.plusYears(ageFrom) > trainDeparture
                                || passengerDateOfBirth.plusYears(ageTo) < trainDeparture
                    }
                    else if (ageFromEnabled == true && ageToEnabled == false) {
                        passengerDateOfBirth.plusYears(ageFrom) > trainDeparture
                                || passengerDateOfBirth.plusYears(ageTo) <= trainDeparture
                    }
                    else if (ageFromEnabled == false && ageToEnabled == true) {
                        passengerDateOfBirth.plusYears(ageFrom) >= trainDeparture
                                || passengerDateOfBirth.plusYears(ageTo) < trainDeparture
                    }
                    else {
                        passengerDateOfBirth.plusYears(ageFrom) >= trainDeparture
                                || passengerDateOfBirth.plusYears(ageTo) <= trainDeparture
                    }
                } else if (ageFrom != null && ageTo == null) {
                    // With only a lower bound, the passenger must have reached ageFrom years by
                    // departure, counting the birthday itself only when the flag is true.
                    !if (ageFromEnabled == true) {
                        passengerDateOfBirth.plusYears(ageFrom) > trainDeparture
                    } else {
                        passengerDateOfBirth.plusYears(ageFrom) >= trainDeparture
                    }
                } else if (ageFrom == null && ageTo != null) {
                    // With only an upper bound, the passenger must not have passed ageTo years.
                    // The birthday itself still counts when the flag is true.
                    !if (ageToEnabled == true) {
                        passengerDateOfBirth.plusYears(ageTo) < trainDeparture
                    } else {
                        passengerDateOfBirth.plusYears(ageTo) <= trainDeparture
                    }
                } else {
                    // A tariff with no age bounds fits any passenger once its code is allowed.
                    true
                }
            }

            if (isShowNonRefundTariffs) {
                if (passengerTariffIsCurrent) {
                    newListTariffs.add(it)
                }
            } else {
                val nonRefundable = it.nonRefundable

                // A null nonRefundable is treated as refundable, so the tariff is kept.
                if (passengerTariffIsCurrent && nonRefundable != true) {
                    newListTariffs.add(it)
                }
            }
        }

        return newListTariffs
    }

    private fun getAge(passengerDateOfBirth: LocalDate, trainDeparture: LocalDate): Int {
        // Packs month and day as month*100+day so that one integer comparison tells whether the
        // birthday has come yet. For example, December 31 gives 1231 and January 1 gives 101.
        val start = passengerDateOfBirth.monthOfYear * 100 + passengerDateOfBirth.dayOfMonth
        val startYear = passengerDateOfBirth.year

        val end = trainDeparture.monthOfYear * 100 + trainDeparture.dayOfMonth
        val endYear = trainDeparture.year

        // When the birthday has not yet come in the departure year, one year is subtracted. In the
        // same calendar year this case returns 0 instead of -1.
        return if (start > end) {
            if (endYear == startYear) {
                0
            } else {
                endYear - startYear - 1
            }
        } else {
            endYear - startYear
        }
    }

}
