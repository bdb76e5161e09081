/*
 * Keeps rail tariffs in memory and picks, per passenger, the tariffs valid for the outward and
 * return legs. updateTariffs replaces the cache by mapping API tariffs to data entities, sorting
 * them, then mapping them to domain entities. Until it runs, the cache is empty and every filtered
 * list is empty. getAvailableTariffs reads the cache through a one-shot Flowable and runs
 * filterList per birth date and leg. filterList keeps tariffs whose code was selected, whose age
 * window covers the passenger on departure day and, unless allowed, that are refundable.
 */
package com.evvotia.common.model.repository.tariff

import com.evvotia.common.api18.model.RzdTariff
import com.evvotia.common.entity.tariff.data.TariffDataEntity as TariffEntity
import com.evvotia.common.entity.tariff.domain.TariffDomainEntity as DomainTariff
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.mapper.tariff.TariffMapper
import com.evvotia.common.mvp.common.FlowableCreate
import io.reactivex.Flowable
import org.joda.time.LocalDate
import java.util.Date

class TariffRepository {

    // Кэш актуальных тарифов
    private val memCache = mutableListOf<DomainTariff>()


    /**
     *  Производим фильтрацию списков (для возвращения нам ищет актуальных)
     *  @param
     *      passengerBirthDate дата рождения пассажира
     *      departure дата отправления поезда
     *      source весь общий список тарифов (оригинал)
     *      availableTariffs набор кодов на которые польователь делал выборку
     *      isShowNonRefundTariffs показывать невозвратные тарифы
     * */
    fun filterList(
        passengerBirthDate: LocalDate?,
        departure: LocalDate?,
        source: List<DomainTariff>?,
        availableTariffs: Array<Int>?,
        isShowNonRefundTariffs: Boolean
    ): List<DomainTariff>? {
        // Any missing input yields null, not an empty list, and getAvailableTariffs passes that
        // null through as a leg result.
        if (passengerBirthDate == null ||
            departure == null ||
            source == null ||
            availableTariffs == null
        ) return null
        val res = mutableListOf<DomainTariff>()
        // availableCode is non-null only when the tariff's code is among the selected codes.
        source.forEach { tariff ->
            val availableCode = availableTariffs.find { code ->
                code == tariff.code
            }
            val age = tariff.ageFrom
            val rAge = tariff.ageTo
            val calcAge = tariff.ageFromEnabled ?: false
            val rCalcAge = tariff.ageToEnabled ?: false
            // True means the passenger is outside the window. Example: with ageFrom 10 and
            // departure exactly on the tenth birthday, compareTo returns 0, so a true flag (> 0)
            // keeps the tariff and a false flag (>= 0) drops it.
            val notLegalForAgeCategory =
                if (age == null || rAge == null) {
                    // Lower bound only: excluded while the ageFrom birthday is still ahead of
                    // departure.
                    if (age != null && rAge == null) {
                        if (calcAge) {
                            passengerBirthDate.plusYears(age).compareTo(departure) > 0
                        } else {
                            passengerBirthDate.plusYears(age).compareTo(departure) >= 0
                        }
                    } else if (age == null && rAge != null) {
                        if (rCalcAge) {
                            passengerBirthDate.plusYears(rAge).compareTo(departure) < 0
                        } else {
                            passengerBirthDate.plusYears(rAge).compareTo(departure) <= 0
                        }
                    } else {
                        // No age limits, so the tariff suits any age.
                        false
                    }
                } else {
                    // Only an explicit false matches in the middle two branches. A null flag
                    // paired with true on the other side therefore lands in else, where both
                    // comparisons are inclusive.
                    when {
                        calcAge && rCalcAge -> {
                            passengerBirthDate.plusYears(age).compareTo(departure) > 0 ||
                                    passengerBirthDate.plusYears(rAge)
                                        .compareTo(departure) < 0
                        }
                        calcAge && tariff.ageToEnabled == false -> {
                            passengerBirthDate.plusYears(age).compareTo(departure) > 0 ||
                                    passengerBirthDate.plusYears(rAge)
                                        .compareTo(departure) <= 0
                        }

                        tariff.ageFromEnabled == false && rCalcAge -> {
                            passengerBirthDate.plusYears(age).compareTo(departure) >= 0 ||
                                    passengerBirthDate.plusYears(rAge)
                                        .compareTo(departure) < 0
                        }

                        else -> {
                            passengerBirthDate.plusYears(age).compareTo(departure) >= 0 ||
                                    passengerBirthDate.plusYears(rAge)
                                        .compareTo(departure) <= 0
                        }
                    }
                }
            // An unselected code fails regardless of age.
            val ageIsValid = if (availableCode == null) false else !notLegalForAgeCategory
            val refundableIsValid =
                if (isShowNonRefundTariffs) true else !(ageIsValid && tariff.nonRefundable == true)
            if (ageIsValid && refundableIsValid) {
                res.add(tariff)
            }
        }
        // Source order is kept, so the cache's sortOrder carries through.
        return res
    }


    /**
     * Возвращаем возраст пассажира на момент поездки для операций с фильтрацией тарифов
     *
     * passengerDateOfBirth - дата рождения пассажира
     * trainDeparture - дата отправления состава/поезда/места/...
     * */
    private fun getAge(passengerDateOfBirth: LocalDate, trainDeparture: LocalDate): Int {
        // Packs month and day into one comparable number, e.g. March 5 becomes 305, so a larger
        // birth value means the birthday has not yet come that year. December 31 (1231) against
        // January 1 (101) gives tYear - bYear - 1.
        val bMonthDay = passengerDateOfBirth.monthOfYear * 100 + passengerDateOfBirth.dayOfMonth
        val bYear = passengerDateOfBirth.year
        val tMonthDay = trainDeparture.monthOfYear * 100 + trainDeparture.dayOfMonth
        val tYear = trainDeparture.year
        return if (bMonthDay > tMonthDay) {
            // Equal years with a later birthday means departure precedes birth; 0 is returned
            // instead of -1.
            if (tYear == bYear) {
                0
            } else {
                (tYear - bYear - 1)
            }
        } else {
            tYear - bYear
        }
    }

    private fun getAllTariffsInternal(): Flowable<List<DomainTariff>?> {
        // Hands the cache list to the emitter once, then completes.
        return FlowableCreate { emitter ->
            emitter.onNext(memCache)
            emitter.onComplete()
        }
    }

    /**
     * Used when updateTariffs gets null. It has no age limits and a null nonRefundable, so
     * filterList keeps it for anyone once code 1 is selected.
     */
    private fun getDefaultFullTariff(): TariffEntity {
        return TariffEntity(
            code = 1,
            nameRu = "Полный",
            nameEn = "Full priceWithFee",
            nameDe = "Vollständiger Tarif",
            type = "GENERAL",
            ageFrom = null,
            ageFromEnabled = null,
            ageTo = null,
            ageToEnabled = null,
            nonRefundable = null,
            chooseDescriptionRu = null,
            chooseDescriptionEn = null,
            chooseDescriptionDe = null,
            confirmDescriptionRu = null,
            confirmDescriptionEn = null,
            confirmDescriptionDe = null,
            sortOrder = 0
        )
    }

    /**
     * Изменение списка тарифов
     * в кэше
     * @param tariffs список тарифов
     * */

    fun updateTariffs(
        tariffs: List<RzdTariff>?
    ) {
        // Only a null list gets the default tariff; an empty list leaves the cache empty.
        val tariffEntities = tariffs?.map {
            TariffMapper.map(it)
        }?.sortedBy {
            it.sortOrder
        } ?: arrayListOf(getDefaultFullTariff())
        val domainEntities = tariffEntities.map {
            TariffMapper.map(it)
        }
        // Contents are replaced, not merged.
        memCache.clear()
        memCache.addAll(
            domainEntities
        )
    }

    /**
     * Поиск актуальных тарифов исходя из того что мы увидели
     * методы ассинхронные, но на деле (из-за источников данных) все же последовательные
     *
     * @param
     * passengerDates - список дат рождения
     * trainDepartures - даты отправления туда и обратно
     * availableTariffs - список ранее выбранных тарифов
     * isShowNonRefundTariffs - показывать ли невозвратные
     * */
    fun getAvailableTariffs(
        passengerDates: Array<Date?>,
        trainDepartures: Pair<Date?, Date?>,
        availableTariffs: Pair<Array<Int>, Array<Int>>,
        isShowNonRefundTariffs: Array<Boolean?>
    ): Flowable<Resource<Map<LocalDate, Pair<List<DomainTariff>?, List<DomainTariff>?>>>> {
        // On an error the list becomes null, filterList returns null, and each passenger maps to
        // Pair(null, null).
        return getAllTariffsInternal().onErrorReturn { null }.map { actualLocalTariffs ->
            val tariffsByBirthDate = mutableMapOf<LocalDate, Pair<List<DomainTariff>?, List<DomainTariff>?>>()
            val firstCodes = availableTariffs.first
            val secondCodes = availableTariffs.second
            val departure = trainDepartures.first
            val backDeparture = trainDepartures.second
            // Null birth dates are skipped. Passengers with equal birth dates share one key, and
            // the later entry overwrites an identical result.
            passengerDates.forEach { date ->
                if (date != null) {
                    val birthDate = LocalDate.fromDateFields(date)
                    val departureDate = LocalDate.fromDateFields(departure)
                    // isShowNonRefundTariffs needs index 0, and index 1 when a return date exists;
                    // null entries count as false.
                    val firstRes = filterList(
                        passengerBirthDate = birthDate,
                        departure = departureDate,
                        source = actualLocalTariffs,
                        availableTariffs = firstCodes,
                        isShowNonRefundTariffs = isShowNonRefundTariffs[0] == true
                    )
                    val backRes =
                        if (backDeparture != null) {
                            filterList(
                                passengerBirthDate = birthDate,
                                departure = LocalDate.fromDateFields(backDeparture),
                                source = actualLocalTariffs,
                                availableTariffs = secondCodes,
                                isShowNonRefundTariffs = isShowNonRefundTariffs[1] == true
                            )
                        } else {
                            null
                        }
                    // A return list with the same codes as the outward one is replaced by null. So
                    // a null second element means either no return trip or the same tariffs both
                    // ways. Example: outward 3,1 and return 1,3 both sort to 1,3, so the return
                    // list is dropped; 1,3 against 1 keeps both.
                    if (firstRes != null && backRes != null) {
                        val fCodes = firstRes.map { it.code }.sortedBy { it }
                        val sCodes = backRes.map { it.code }.sortedBy { it }
                        if (fCodes.size == sCodes.size) {
                            var sameCodes = true
                            for (i in fCodes.indices) {
                                if (fCodes[i] != sCodes[i]) {
                                    sameCodes = false
                                }
                            }
                            tariffsByBirthDate[birthDate] = Pair(firstRes, if (sameCodes) null else backRes)
                        } else {
                            tariffsByBirthDate[birthDate] = Pair(firstRes, backRes)
                        }
                    } else {
                        tariffsByBirthDate[birthDate] = Pair(firstRes, null)
                    }
                }
            }
            // Only Success is emitted here; there is no Loading or Failure.
            Resource.Success<Map<LocalDate, Pair<List<DomainTariff>?, List<DomainTariff>?>>>(
                tariffsByBirthDate
            )
        }
    }

}
