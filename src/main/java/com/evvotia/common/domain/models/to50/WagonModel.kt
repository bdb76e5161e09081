/*
 * Holds one train car offer as a mutable, Serializable bean: car type, owner, number, prices,
 * seat-availability flags, services and limits, with nested enums and Int constants for the coded
 * values. Most fields are plain public properties, but the four price fields minPrice, maxPrice,
 * minFullPrice and fullPriceWithFee can be changed from outside only through explicit setter
 * functions. The Int price getters round the Double fields on every read. The custom equals
 * overload treats two cars as the same offer by train names, display type and owner, ignoring
 * number, prices and seats.
 */
package com.evvotia.common.domain.models.to50

import androidx.annotation.IntDef
import com.evvotia.common.domain.models.CoupeType
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.domain.models.WagonPassagesDetailsModel
import java.io.Serializable
import kotlin.annotation.AnnotationRetention

class WagonModel : Serializable {

    enum class LoyalityType {
        RZHDB,
        RZHDU
    }

    enum class Brand(val str: String) {
        NO_BRAND(""), SAPSAN("SAPSAN"),
        LASTOCHKA("LASTOCHKA"),
        ALLEGRO("ALLEGRO");
    }

    var brand: Brand? = null

    enum class WagonSubtypeEnum(val str: String) {
        ECONOMICAL_PLUS("ECONOMICAL_PLUS"),
        WAGON_BISTRO("WAGON_BISTRO"),
        BUSINESS_CLASS("BUSINESS_CLASS"),
        FIRST_CLASS("FIRST_CLASS"),
        COUPE_NEGOTIATION("COUPE_NEGOTIATION"),
        ECONOMY_CLASS("ECONOMY_CLASS"),
        BASE_CLASS("BASE_CLASS"),
        SEDENTARY("SEDENTARY"),
        COUPE_SUIT("COUPE_SUIT"),
        FAMILY("FAMILY");
    }

    /**
     * Each car type pairs a one-letter code with a short Russian label; UNRESOLVED uses empty
     * strings for both.
     */
    enum class Type private constructor(val symbol: String, private val shortRuName: String) {
        COUPE("К", "КУПЕ"),
        RESERVED("П", "ПЛАЦ"),
        SEDENTARY("С", "СИД"),
        SOFT("М", "МЯГК"),
        LUX("Л", "ЛЮКС"),
        UNRESOLVED("", ""),
        COACH("О", "ОБЩ");

        companion object {
            /**
             * Scans values() in declaration order and returns the first type whose symbol equals
             * the argument, so "П" gives RESERVED; an unknown symbol, and also "", gives
             * UNRESOLVED, so the result is never null.
             */
            fun fromSymbol(symbol: String): Type {
                for (type in values()) {
                    if (type.symbol == symbol) {
                        return type
                    }
                }
                return UNRESOLVED
            }
        }
    }

    var type: Type? = null
    var owner: String? = null
    var number: String? = null
    var seats = 0
    var availableCoupes: List<CoupeModel>? = null
    var serviceClass: String? = null
    var minPrice = 0.0
        private set
    var maxPrice = 0.0
        private set
    var currency: String? = null
    var displayType: String? = null
    var minFullPrice = 0.0
        private set
    var fullPriceWithFee = 0.0
        private set
    var minServiceFullPrice = 0.0
    var description: String? = null
    var detailStages: DetailStagesModel? = null

    /**
     * подтип вагона
     */
    var subType: String? = null
    var linenChoiceType: LinenChoiceType? = null

    /**
     * набор схем мест.
     */
    var schemeCode: String? = null

    /**
     * Едет под животных
     */
    var isAnimals = false
    var beddingPrice: Double? = null
    var refundServiceFee: Double? = null
    var services: List<Service>? = null
    var lower = 0 // Нижний 1-й этаж, верхний 2-й этаж
    var withDiner: Boolean? = null
    var seatChoiceType = 0
    var passagesDetails: WagonPassagesDetailsModel? = null
    var passages: List<PassageModel>? = null
    var passengersNumberLimitModel: PassengersNumberLimitModel? = null
    var isSuburban = false
    var isPassengerBoardingControl: Boolean? = false
    var coupeType: CoupeType? = null
    var isHasNonRefundableTariff = false
    var trainName: String? = null
    var serviceClassByUFS: String = ""
    var ticketGroupOperationsMode: TicketGroupOperationsMode? = null
    var schemaReverse: Boolean? = null
    /**
     * Along with the next three functions, this is the only way outside code can write these price
     * fields, because their property setters are private.
     */
    fun setMinPrice(minPrice: Double) {
        this.minPrice = minPrice
    }

    fun setMaxPrice(maxPrice: Double) {
        this.maxPrice = maxPrice
    }

    fun setMinFullPrice(minFullPrice: Double) {
        this.minFullPrice = minFullPrice
    }

    fun setFullPriceWithFee(fullPriceWithFee: Double) {
        this.fullPriceWithFee = fullPriceWithFee
    }

    /**
     * Цена вагона с комиссией
     */
    var priceWithFee = 0.0

    var serviceMinPrice = 0.0

    var serviceMaxPrice = 0.0
    var isERegistrationSupported = false
    var isPreBooking = false
    var vip: VipStatus? = null
    var displayTrainName: String? = null
    var availableTariffs: Array<Int?>? = null
    var hasUpSidePlaces = false
    var hasUpPlaces = false
    var hasDownSidePlaces = false
    var hasDownPlaces = false
    var hasMenPlaces = false
    var hasWomenPlaces = false
    var hasMixedPlaces = false
    var seatsForPassengersWithAnimals: Boolean? = null
    var seatsForPassengersWithChild: Boolean? = null
    var allowedDocTypes: List<PassengerDocument.Type> = ArrayList()
    var interServiceClass: String? = null
    var isTwoStorey = false //двухэтажный
    var defaultTariffs: List<DefaultTariffModel>? = null
    var isIsSpecialSaleMode: Boolean? = null //продажа по спецрежиму
    var loyaltyCardTypes: List<LoyalityType>? = null

    /**
     * Limits annotated Int values to the three companion constants 0, 1 and 2; runtime retention
     * keeps the annotation readable by reflection.
     */
    @IntDef(SEAT_CHOICE_TYPE_BY_PARAMS, SEAT_CHOICE_TYPE_BY_SCHEMA, SEAT_CHOICE_TYPE_SKIP_CHOICE)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SeatChoiceType

    enum class Service {
        CONDITION,  //условия проезда
        BEDDING,  //бельё
        EATING,  //питание
        MF,  //мультифора
        TV,  //телевидение
        TRANSFER,  //трансфер
        NEWSPAPPER,  //печатная пресса (газета)
        HYGKIT,  //гигиенический набор
        WIFI,  //wi-fi
        LUGGAGE_IN_BAGGAGE_ROOM,  //безбилетный багаж
        EXTRA_HAND_LUGGAGE,  //дополнительный ручной багаж
        PET_TRANSPORTATION,  //перевозка животного
        FEE_REFUND_SERVICE,  // возврат сервис сбора
        MEALS
    }


    enum class TicketGroupOperationsMode {
        ALL_OPERATIONS_ALLOWED,  //все операции разрешены
        ONLY_GROUP_OPERATIONS //только групповые операции
    }

    enum class VipStatus {
        NON_VIP,  //не VIP
        VIP_DOUBLE,  //VIP-двухместный
        VIP_QUADRO //VIP-четырёхместный
    }

    /**
     * Math.round rounds half up and returns a Long, which toInt then narrows, so a priceWithFee of
     * 1499.5 reads as 1500.
     */
    val priceInt: Int
        get() = Math.round(priceWithFee).toInt()

    val minPriceInt: Int
        get() = Math.round(minPrice).toInt()

    val maxPriceInt: Int
        get() = Math.round(maxPrice).toInt()

    val serviceMinPriceInt: Int
        get() = Math.round(serviceMinPrice).toInt()

    val serviceMaxPriceInt: Int
        get() = Math.round(serviceMaxPrice).toInt()

    enum class SeatType {
        SIDE_SEAT, //Боковое
        UP_SEAT,  //Верхнее
        DOWN_SEAT,  //Нижнее
        MALE_SEAT,  //Мужское
        FEMALE_SEAT,  //Женское
        MIXED_SEAT
        ;
    }

    enum class LinenChoiceType {
        UNKNOWN,
        INCLUDED,
        EXCLUDED,
        CHOICE;
    }

    /**
     * This overload takes WagonModel? rather than Any?, so it runs only where the argument's
     * static type is WagonModel; Any.equals is left as it is. A match needs this trainName to be
     * non-null and equal to the other's, with the other's null read as "".
     */
    fun equals(wagonModel: WagonModel?): Boolean {
        if (wagonModel == null) return false
        if (trainName != null && trainName!!.compareTo(wagonModel.trainName ?: "") == 0) {
            // A non-null displayTrainName must equal the other's, with the other's null read as
            // "". A null one matches only another null.
            if (displayTrainName != null && displayTrainName!!.compareTo(wagonModel.displayTrainName ?: "") != 0)
                return false
            if (displayTrainName == null && wagonModel.displayTrainName != null)
                return false
            // displayType is compared with ==, so two nulls count as equal here.
            return if (displayType != wagonModel.displayType)
                false
            else
                owner != null && owner!!.compareTo(wagonModel.owner ?: "", ignoreCase = true) == 0
        }
        return false
    }

    companion object {
        /**
         * These values are the ones SeatChoiceType allows: choose by parameters, choose on the
         * seat scheme, or skip the choice.
         */
        const val SEAT_CHOICE_TYPE_BY_PARAMS = 0
        const val SEAT_CHOICE_TYPE_BY_SCHEMA = 1
        const val SEAT_CHOICE_TYPE_SKIP_CHOICE = 2
    }
}
