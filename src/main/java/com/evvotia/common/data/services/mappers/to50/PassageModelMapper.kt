/*
 * Expands priced seat groups from the API into one PassageModel per seat number. Each seat gets a
 * compartment type from the last letter of its number, an optional upper or lower floor, and a
 * price plus commission. Its Russian display label and special layout come from whichever
 * seat-type entry lists that number.
 */
package com.evvotia.common.data.services.mappers.to50

import com.evvotia.common.api18.model.SeatType
import com.evvotia.common.api18.model.SeatsPrice
import com.evvotia.common.domain.models.fromhessiantorefactor.SeatLayoutEnum
import com.evvotia.common.domain.models.to50.PassageModel
import java.util.regex.Pattern

class PassageModelMapper {
    /**
     * Matches the first run of digits in a seat id.
     */
    private var numberPattern: Pattern = Pattern.compile("\\d+")

    /**
     * Only a positive even seat number counts as upper, and only when the car has upper seats. For
     * example "14м" gives 14, which is upper, while "13ж", "0" or an id without digits are lower.
     */
    private fun isUpper(id: String, hasUpperSeats: Boolean): Boolean {
        if (!hasUpperSeats)
            return false

        val matcher = numberPattern.matcher(id)
        if (matcher.find()) {
            val number = Integer.parseInt(matcher.group())
            return number > 0 && number % 2 == 0
        } else {
            return false
        }
    }

    /**
     * Only the pet and child related seat types have a layout; every other type, and null, gives
     * null.
     */
    private fun mapSeatLayout(seatType: SeatType.TypeEnum?): SeatLayoutEnum? {
        return when (seatType) {
            SeatType.TypeEnum.NEAR_PETS_SEAT -> SeatLayoutEnum.NEAR_PETS_SEAT
            SeatType.TypeEnum.WITH_PETS -> SeatLayoutEnum.WITH_PETS
            SeatType.TypeEnum.WITH_CHILD -> SeatLayoutEnum.WITH_CHILD
            SeatType.TypeEnum.MOTHER_WITH_BABY -> SeatLayoutEnum.MOTHER_WITH_BABY
            else -> null


        }

    }

    /**
     * Gives the user-facing label for a seat type; null or an unlisted type gives an empty string.
     */
    private fun mapSeatType(seatType: SeatType.TypeEnum?): String {
        return when (seatType) {
            SeatType.TypeEnum.UP_PLACE -> "Верхнее"
            SeatType.TypeEnum.DOWN_PLACE -> "Нижнее"
            SeatType.TypeEnum.UP_SIDE -> "Верхнее боковое"
            SeatType.TypeEnum.DOWN_SIDE -> "Нижнее боковое"
            SeatType.TypeEnum.UP_NEAR_WC -> "Верхнее у туалета"
            SeatType.TypeEnum.DOWN_NEAR_WC -> "Нижнее у туалета"
            SeatType.TypeEnum.UP_SIDE_NEAR_WC -> "Верх. бок. у туалета"
            SeatType.TypeEnum.DOWN_SIDE_NEAR_WC -> "Ниж. бок. у туалета"
            SeatType.TypeEnum.NEAR_TABLE -> "У стола"
            SeatType.TypeEnum.NEAR_PLAYGROUND -> "У игровой зоны"
            SeatType.TypeEnum.NEAR_TABLE_AND_PLAYGROUND -> "У игровой зоны и стола"
            SeatType.TypeEnum.NOT_NEAR_TABLE -> "Не у стола"
            SeatType.TypeEnum.NOT_BY_WINDOW -> "Не у окна"
            SeatType.TypeEnum.SINGLE -> "Одиночное"
            SeatType.TypeEnum.FOLDING -> "Откидное"
            SeatType.TypeEnum.NEAR_PETS_SEAT -> "Рядом места с животными"
            SeatType.TypeEnum.WITH_PETS -> "С животными"
            SeatType.TypeEnum.WITH_CHILD -> "С ребенком"
            SeatType.TypeEnum.MOTHER_WITH_BABY -> "Мать с ребенком"
            SeatType.TypeEnum.NEAR_TABLE_FORWARD -> "У стола, по ходу движения"
            SeatType.TypeEnum.NEAR_TABLE_BACKWARD -> "У стола, против хода движения"
            SeatType.TypeEnum.NO_TABLE_FORWARD -> "По ходу движения"
            SeatType.TypeEnum.NO_TABLE_BACKWARD -> "Против хода движения"
            SeatType.TypeEnum.NO_WINDOW_FORWARD -> "Не у окна, по ходу движения"
            SeatType.TypeEnum.NO_WINDOW_BACKWARD -> "Не у окна, против хода движения"
            else -> ""
        }
    }

    /**
     * The minPrice and minFee arguments act as fallbacks for any price or fee the seat group
     * leaves null.
     */
    fun mapPassagesList(availableSeats: List<SeatsPrice>?, hasUpperSeats: Boolean, isUpperLowerNeeded: Boolean, minPrice: Double, minFee: Double): List<PassageModel> {
        // A null seat list gives an empty result rather than failing.
        if (availableSeats == null) return emptyList()

        val passages: MutableList<PassageModel> = mutableListOf()
        for (seatsPrice in availableSeats) {
            val price = seatsPrice.ticketPrice ?: minPrice
            val fee = seatsPrice.commissionFee ?: minFee
            // These group minimums feed only passageModel.minPrice, not the seat's own price.
            val minPriceValue = seatsPrice.minTicketPrice ?: minPrice
            val minFeeValue = seatsPrice.minCommissionFee ?: minFee
            (seatsPrice.numbers)
                    .forEach { number ->

                        // The last letter of the seat number encodes the compartment type
                        val type = when (number.takeLast(1).lowercase()) {
                            "ц" -> PassageModel.Type.ENTIRE
                            "м" -> PassageModel.Type.MALE
                            "ж" -> PassageModel.Type.FEMALE
                            "с" -> PassageModel.Type.MIXED
                            else -> null
                        }
                        // For example, a ticket of 2000.0 with a fee of 288.49 gives 2288.49.
                        val priceValue = price + fee
                        // The floor is null when the caller does not need upper/lower; otherwise
                        // it is decided by isUpper.
                        val floor = if (isUpperLowerNeeded) {
                            if (isUpper(number, hasUpperSeats))
                                PassageModel.Floor.UPPER
                            else
                                PassageModel.Floor.LOWER
                        } else {
                            null
                        }

                        // If several seat-type entries list this number, the last one wins; no
                        // match leaves null, which gives an empty label and no layout.
                        var foundType: SeatType.TypeEnum? = null
                        seatsPrice.seatTypes?.forEach { seatType ->
                            if (seatType.numbers?.contains(number) == true)
                                foundType = seatType.type
                        }


                        // The fifth argument is the price in hundredths, rounded, so that 2288.49
                        // (228848.999… hundredths as a double) gives 228849.
                        var passageModel = PassageModel(number,
                                type,
                                floor,
                                priceValue,
                                Math.round(priceValue * 100).toInt(),
                                mapSeatType(foundType),
                                mapSeatLayout(foundType))
                        // For example, a group minimum ticket of 1500.0 and a minimum fee of 150.0
                        // give 1650.0.
                        passageModel.minPrice = minPriceValue + minFeeValue
                        // A null non-refundable list marks every seat as refundable.
                        passageModel.isNonRefundable = seatsPrice.nonRefundableNumbers?.contains(number) == true
                        passages.add(passageModel)
                    }
        }
        return passages
    }
}
