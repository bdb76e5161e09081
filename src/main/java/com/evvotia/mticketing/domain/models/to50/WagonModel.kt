/*
 * Holds one rail wagon's offer as a mutable, Java-serializable bean: prices, seat-availability
 * flags, tariffs, services and nested coupe and passage models, all set from outside through
 * public vars. The integer price getters round the stored double prices on each read, so they
 * follow later changes. An equals overload decides whether two objects describe the same wagon
 * from train, display-type and owner fields, ignoring seat and price data. The nested enums and
 * seat-choice constants give the value sets that several fields take.
 */
package com.evvotia.mticketing.domain.models.to50

import com.evvotia.mticketing.domain.models.CoupeType
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.domain.models.WagonPassagesDetailsModel
import java.io.Serializable

class WagonModel : Serializable {

    var trainName: String? = null
    var displayTrainName: String? = null
    var description: String? = null
    var minPrice: Double = 0.0
    var maxPrice: Double = 0.0
    var serviceMinPrice: Double = 0.0
    var serviceMaxPrice: Double = 0.0
    var minFullPrice: Double = 0.0
    var minServiceFullPrice: Double = 0.0
    var displayType: String? = null
    var displaySubtype: String? = null
    var number: String? = null
    var seats: Int = 0
    var type: Type? = null
    var availableTariffs: Array<Int?>? = null
    var defaultTariffs: List<DefaultTariffModel>? = null
    var hasMenPlaces: Boolean = false
    var hasWomenPlaces: Boolean = false
    var hasMixedPlaces: Boolean = false
    var hasDownPlaces: Boolean = false
    var hasUpPlaces: Boolean = false
    var hasDownSidePlaces: Boolean = false
    var hasUpSidePlaces: Boolean = false
    var seatsForPassengersWithAnimals: Boolean? = null
    var seatsForPassengersWithChild: Boolean? = null
    var linenChoiceType: LinenChoiceType? = null

    /**
     * The default 0 matches SEAT_CHOICE_TYPE_BY_PARAMS in the companion object.
     */
    var seatChoiceType: Int = 0
    /**
     * Nullable but starts as false, so it is null only when a caller assigns null.
     */
    var isPassengerBoardingControl: Boolean? = false

    var loyaltyCardTypes: List<LoyalityType>? = null
    var owner: String? = null
    var currency: String? = null
    var interServiceClass: String? = null
    var ticketGroupOperationsMode: TicketGroupOperationsMode? = null
    var services: List<Service>? = null
    var withDiner: Boolean? = null
    var detailStages: DetailStagesModel? = null
    var lower: Int = 0
    var schemeCode: String? = null
    var schemaReverse: Boolean? = null
    var isIsSpecialSaleMode: Boolean? = null
    var beddingPrice: Double? = null
    var fullPriceWithFee: Double = 0.0
    var priceWithFee: Double = 0.0
    var isSuburban: Boolean = false
    var refundServiceFee: Double? = null

    var isERegistrationSupported: Boolean = false
    var serviceClass: String? = null
    var isTwoStorey: Boolean = false
    var coupeType: CoupeType? = null
    var vip: VipStatus? = null
    var brand: Brand? = null
    var subtype: WagonSubtypeEnum? = null

    var serviceClassByUFS: String = ""

    var isHasNonRefundableTariff: Boolean = false

    var availableCoupes: List<CoupeModel>? = null

    var passagesDetails: WagonPassagesDetailsModel? = null

    var passengersNumberLimitModel: PassengersNumberLimitModel? = null

    var passages: List<PassageModel>? = null

    var isAnimals: Boolean = false

    /**
     * Starts as an empty list rather than null, so it can be iterated without a null check until
     * it is replaced.
     */
    var allowedDocTypes: List<PassengerDocument.Type> = ArrayList()

    /**
     * Math.round on a Double returns a Long rounded half up, e.g. 1499.5 gives 1500 and -2.5 gives
     * -2; toInt then keeps the low 32 bits, so a value outside the Int range wraps. It is
     * recomputed on every read.
     */
    val maxPriceInt: Int
        get() = Math.round(maxPrice).toInt()

    val minPriceInt: Int
        get() = Math.round(minPrice).toInt()

    /**
     * Rounds priceWithFee, not minPrice or maxPrice.
     */
    val priceInt: Int
        get() = Math.round(priceWithFee).toInt()

    val serviceMaxPriceInt: Int
        get() = Math.round(serviceMaxPrice).toInt()

    val serviceMinPriceInt: Int
        get() = Math.round(serviceMinPrice).toInt()

    // Same wagon: equal train name, display train name, display type and owner (case-insensitive)
    fun equals(wagonModel: WagonModel?): Boolean {
        if (wagonModel == null) return false

        // The train name comparison is case-sensitive. A null trainName on this object rejects
        // every argument, while a null on the other side is compared as an empty string.
        val sameTrain = trainName != null && trainName!!.compareTo(wagonModel.trainName ?: "") == 0
        if (!sameTrain) {
            return false
        }

        if (displayTrainName != null) {
            if (displayTrainName!!.compareTo(wagonModel.displayTrainName ?: "") != 0) return false
        }
        // Two null display names pass this step; a null here against a set name on the other side
        // rejects.
        if (displayTrainName == null && wagonModel.displayTrainName != null)
            return false
        // displayType uses null-safe ==, so two nulls match. The owner match ignores case, e.g.
        // "abc" against "ABC" passes, but a null owner here makes the safe call yield null, which
        // is not 0, so the result is false.
        return displayType == wagonModel.displayType && (owner?.compareTo(wagonModel.owner ?: "", ignoreCase = true) == 0)
    }

    /**
     * Runtime retention keeps the annotation visible to reflection; it has no elements that
     * restrict which Int values it may mark.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SeatChoiceType

    /**
     * symbol is the public one-character code that fromSymbol matches; shortRuName is private and
     * has no accessor in this class.
     */
    enum class Type(val symbol: String, private val shortRuName: String) {
        COUPE("\u041a", "\u041a\u0423\u041f\u0415"),
        RESERVED("\u041f", "\u041f\u041b\u0410\u0426"),
        SEDENTARY("\u0421", "\u0421\u0418\u0414"),
        SOFT("\u041c", "\u041c\u042f\u0413\u041a"),
        LUX("\u041b", "\u041b\u042e\u041a\u0421"),
        UNRESOLVED("", ""),
        COACH("\u041e", "\u041e\u0411\u0429");

        companion object {
            // Falls back to UNRESOLVED when no type has the given symbol
            fun fromSymbol(symbol: String): Type {
                // Scans in declaration order; the symbols are all distinct, so at most one
                // constant can match.
                for (type in values()) {
                    if (type.symbol == symbol) {
                        return type
                    }
                }
                return UNRESOLVED
            }
        }
    }

    enum class VipStatus {
        NON_VIP,
        VIP_DOUBLE,
        VIP_QUADRO
    }

    /**
     * For every brand except NO_BRAND, str repeats the constant's own name.
     */
    enum class Brand(val str: String) {
        NO_BRAND(""),
        SAPSAN("SAPSAN"),
        LASTOCHKA("LASTOCHKA"),
        ALLEGRO("ALLEGRO")
    }

    enum class Service {
        CONDITION,
        BEDDING,
        EATING,
        MF,
        TV,
        TRANSFER,
        NEWSPAPPER,
        HYGKIT,
        WIFI,
        LUGGAGE_IN_BAGGAGE_ROOM,
        EXTRA_HAND_LUGGAGE,
        PET_TRANSPORTATION,
        FEE_REFUND_SERVICE,
        MEALS
    }

    enum class LoyalityType {
        RZHDB,
        RZHDU
    }

    enum class LinenChoiceType {
        UNKNOWN,
        INCLUDED,
        EXCLUDED,
        CHOICE
    }

    enum class TicketGroupOperationsMode {
        ALL_OPERATIONS_ALLOWED,
        ONLY_GROUP_OPERATIONS
    }

    enum class SeatType {
        SIDE_SEAT,
        UP_SEAT,
        DOWN_SEAT,
        MALE_SEAT,
        FEMALE_SEAT,
        MIXED_SEAT
    }

    /**
     * Each str equals its constant's name, so str and name give the same text for every subtype.
     */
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
        FAMILY("FAMILY")
    }

    /**
     * Compile-time Int constants that fit the Int field seatChoiceType; being const, they are
     * inlined wherever they are used.
     */
    companion object {
        const val SEAT_CHOICE_TYPE_BY_PARAMS = 0
        const val SEAT_CHOICE_TYPE_BY_SCHEMA = 1
        const val SEAT_CHOICE_TYPE_SKIP_CHOICE = 2
    }

}
