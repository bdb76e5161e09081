/*
 * Turns price groups of available seats into a flat list of PassageModel, with one entry per seat
 * number. Each seat's price, minimum price and refund flag come from its group. Its passenger kind
 * comes from the last character of its number, and its floor from the parity of its number's
 * digits. Its seat type comes from whichever seatTypes group lists the number, and is turned into
 * a Russian label and a booking layout.
 */
package com.evvotia.mticketing.data.services.mappers.to50

import com.evvotia.mticketing.api18.model.SeatType
import com.evvotia.mticketing.api18.model.SeatsPrice
import com.evvotia.mticketing.domain.models.fromhessiantorefactor.SeatLayoutEnum
import com.evvotia.mticketing.domain.models.to50.PassageModel

import java.util.Locale
import java.util.regex.Pattern

/**
 * @Description Class maps api seat prices to v50 PassageModel list
 */
class PassageModelMapper {

    /**
     * Matches the first run of digits in a seat number.
     */
    private var numberPattern = Pattern.compile("\\d+")

    /**
     * True only when the wagon has upper seats and the first digit run is a positive even number.
     * For example, "14м" gives 14 and so upper, while "13м" and "0" do not.
     */
    private fun isUpper(number: String, hasUpperSeats: Boolean): Boolean {
        if (!hasUpperSeats) return false
        val matcher = numberPattern.matcher(number)
        if (!matcher.find()) return false

        val value = matcher.group().toInt()

        return value > 0 && (value % 2) == 0
    }

    /**
     * Only four seat types have a booking layout; every other value, and null, gives null.
     */
    private fun mapSeatLayout(type: SeatType.TypeEnum?) =
        when (type) {
            SeatType.TypeEnum.NEAR_PETS_SEAT -> SeatLayoutEnum.NEAR_PETS_SEAT
            SeatType.TypeEnum.WITH_PETS -> SeatLayoutEnum.WITH_PETS
            SeatType.TypeEnum.WITH_CHILD -> SeatLayoutEnum.WITH_CHILD
            SeatType.TypeEnum.MOTHER_WITH_BABY -> SeatLayoutEnum.MOTHER_WITH_BABY
            else -> null
        }

    /**
     * Types with no label, and null, give an empty string.
     */
    private fun mapSeatType(type: SeatType.TypeEnum?): String =
         when (type) {
            SeatType.TypeEnum.DOWN_PLACE -> "Нижнее"
            SeatType.TypeEnum.UP_PLACE -> "Верхнее"
            SeatType.TypeEnum.UP_SIDE -> "Верхнее боковое"
            SeatType.TypeEnum.DOWN_SIDE -> "Нижнее боковое"
            SeatType.TypeEnum.UP_NEAR_WC -> "Верхнее у туалета"
            SeatType.TypeEnum.DOWN_NEAR_WC -> "Нижнее у туалета"
            SeatType.TypeEnum.UP_SIDE_NEAR_WC -> "Верх. бок. у туалета"
            SeatType.TypeEnum.DOWN_SIDE_NEAR_WC -> "Ниж. бок. у туалета"
            SeatType.TypeEnum.NEAR_TABLE -> "У стола"
            SeatType.TypeEnum.NOT_NEAR_TABLE -> "Не у стола"
             SeatType.TypeEnum.NOT_BY_WINDOW -> "Не у окна"
             SeatType.TypeEnum.SINGLE -> "Одиночное"
             SeatType.TypeEnum.FOLDING -> "Откидное"

             SeatType.TypeEnum.NEAR_TABLE_AND_PLAYGROUND,
             SeatType.TypeEnum.NEAR_PLAYGROUND,
             SeatType.TypeEnum.OTHER,
             SeatType.TypeEnum.WITH_PETS,
             SeatType.TypeEnum.MOTHER_WITH_BABY,
             SeatType.TypeEnum.NEAR_PETS_SEAT,
             SeatType.TypeEnum.SECTION,
             SeatType.TypeEnum.WITH_CHILD -> ""

             null -> ""
        }

    /**
     * A null list gives an empty result. Seats keep the order of groups and, within a group, of
     * numbers.
     */
    fun mapPassagesList(
        availableSeats: List<SeatsPrice>?, hasUpperSeats: Boolean,
        isUpperLowerNeeded: Boolean, minPrice: Double, minFee: Double
    ): List<PassageModel> {
        if (availableSeats == null) return emptyList()
        val result = mutableListOf<PassageModel>()

        availableSeats.forEach {
            // Missing group prices fall back to the minPrice and minFee arguments.
            val ticketPrice = it.ticketPrice ?: minPrice
            val commission = it.commissionFee ?: minFee
            val ticketPriceMin = it.minTicketPrice ?: minPrice
            val commissionMin = it.minCommissionFee ?: minFee

            // The last character, lowercased, picks the passenger kind; any other suffix leaves
            // the type null.
            it.numbers.forEach { number ->
                val type = when (number.takeLast(1).toLowerCase(Locale.getDefault())) {
                    "ц" -> PassageModel.Type.ENTIRE
                    "с" -> PassageModel.Type.MIXED
                    "м" -> PassageModel.Type.MALE
                    "ж" -> PassageModel.Type.FEMALE
                    else -> null // ERROR! не известный тип пассажирского места
                }
                // The seat price is the ticket price plus the fee, so 1000.0 plus 234.56 gives
                // 1234.56.
                val price = ticketPrice + commission

                // The floor stays null when upper and lower seats need not be told apart.
                val floor = if (isUpperLowerNeeded) {
                    if (isUpper(number, hasUpperSeats)) PassageModel.Floor.UPPER
                    else PassageModel.Floor.LOWER
                } else null

                var seatType: SeatType.TypeEnum? = null
                // If several groups list the number, the last one wins. With no match the label is
                // empty and the layout is null.
                it.seatTypes?.forEach { seat ->
                    if (seat.numbers?.contains(number) == true) {
                        seatType = seat.type
                    }
                }

                // Rounds to the nearest kopeck. A price of 1234.56 becomes 123456 kopecks.
                val kopeykas = Math.round(price * 100).toInt()


                val passage = PassageModel(
                    seatNumber = number,
                    passageType = type,
                    floor = floor,
                    price = price,
                    kopExtended = kopeykas,
                    typeOfSeat = mapSeatType(seatType),
                    seatTypeForBookingFlow = mapSeatLayout(seatType)
                ).apply {
                    // The minimum price is the group's minimum ticket price plus its minimum fee,
                    // with the same fallbacks.
                    this.minPrice = ticketPriceMin + commissionMin
                    // A seat counts as non-refundable only when its number appears in the group's
                    // non-refundable list.
                    isNonRefundable = it.nonRefundableNumbers?.contains(number) == true
                }

                result.add(passage)
            }

        }

        return result
    }

}
