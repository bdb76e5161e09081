/*
 * Turns train, wagon, passenger, document, price, date, meal and seat-choice data into display
 * strings and spannables for Android screens, reading localized text from Resources. The object
 * keeps shared date formatters and mask strings as fields, and every caller uses the same
 * instances. Public methods lean on a few private helpers. Prices go through stringPrice and
 * doublePrice, and city and station names through formatUpperCaseWithDividers and
 * upperCaseAfterDivider. Train titles come from getTitleForTrain or getTrainTitle, and Russian
 * counted nouns come from pickPhrase. Many public methods have several overloads (Date, Joda
 * DateTime or LocalDate, TrainEventDataEntity) that all end in the same formatting path.
 */
package com.evvotia.mticketing.view.mvp

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.Baggage
import com.evvotia.mticketing.domain.models.BookingResultModel
import com.evvotia.mticketing.domain.models.CoupeType
import com.evvotia.mticketing.domain.models.DirectionType
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.domain.models.PassengerDocument.Type
import com.evvotia.mticketing.domain.models.SeatsParams
import com.evvotia.mticketing.domain.models.TrainReviewModel
import com.evvotia.mticketing.domain.models.to50.PassageModel
import com.evvotia.mticketing.domain.models.to50.PassagesInfoModel
import com.evvotia.mticketing.domain.models.to50.PassengersNumberLimitModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.entity.meals.MealsMenuItemDomainEntity
import com.evvotia.mticketing.entity.order.data.room.TrainEventDataEntity
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.entity.passenger.ui.PassengerViewModel
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.firstUpperCase
import com.evvotia.mticketing.view.utils.NaturalOrderComparator
import com.evvotia.mticketing.view.utils.UTCDateFormat
import com.evvotia.mticketing.view.utils.UfsDateFormat

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import org.apache.commons.lang.ArrayUtils
import org.apache.commons.lang.WordUtils
import org.joda.time.DateTime
import org.joda.time.LocalDate

object MvpStringFormatter {

    /**
     * Shared by PASSENGER_BIRTH_DATE_FORMAT and by the LocalDate overload of passengerBirthDate,
     * so both birth-date overloads use one day, full month and year shape.
     */
    private const val passengerBirthDatePattern = "d MMMM yyyy"

    /**
     * Used only by orderDateTime, which never sets a time zone on it, unlike the two order
     * formatters below.
     */
    private val ORDER_DATE_TIME_FORMAT = UfsDateFormat("d MMMM yyyy, HH:mm")

    /**
     * orderDate sets the Moscow zone on this shared instance before every format, so the zone
     * stays set for every later use.
     */
    private val ORDER_DATE_FORMAT = UfsDateFormat("d MMMM yyyy")

    /**
     * orderTime sets the Moscow zone on this shared instance before each format, the same way
     * orderDate does for its formatter.
     */
    private val ORDER_TIME_FORMAT = UfsDateFormat("HH:mm, мск")

    /**
     * Numeric day.month.year output used by newPassengerBirthDate.
     */
    private val NEW_PASSENGER_BIRTH_DATE_FORMAT = UTCDateFormat("dd.MM.yyyy")

    /**
     * Built from passengerBirthDatePattern and read by the Date overload of passengerBirthDate.
     */
    private val PASSENGER_BIRTH_DATE_FORMAT = UTCDateFormat(passengerBirthDatePattern)

    /**
     * Each entry is used as a regular expression in upperCaseAfterDivider, which is why the
     * parenthesis is escaped. The backslash is stripped again before the pieces are rejoined. The
     * entries are applied in this order, so a word after any of the three dividers gets a capital
     * letter.
     */
    private val CITY_AND_STATION_WORD_DIVIDERS = arrayOf("-", " ", "\\(")

    /**
     * Russian-locale numeric date used for promo departure dates and ranges.
     */
    private val PROMO_ACTION_TRAIN_DEPARTURE_DORMAT = SimpleDateFormat("dd.MM.yyyy", Locale("ru"))

    /**
     * confirmationPassengerBirthDate(Date?) formats with this and then strips every dot from the
     * result.
     */
    private val CONFIRMATION_PASSENGER_BIRTHDATE_FORMAT = UTCDateFormat("d MMMM yyyy")

    /**
     * Parses compact eight-digit day-month-year strings before they are reformatted with
     * CONFIRMATION_PASSENGER_BIRTHDATE_FORMAT.
     */
    private val CONFIRMATION_PASSENGER_BIRTHDATE_FORMAT_FROM_TICKET = UTCDateFormat("ddMMyyyy")

    /**
     * trainDateTimeForContacts removes every dot from this formatter's output, which also drops
     * dots that abbreviated month or weekday names might carry.
     */
    private val CONTACTS_DEPARTURE_ARRIVAL_FORMAT = UfsDateFormat("dd MMM, EE • HH:mm, мск")

    /**
     * Public mutable mask strings, so any caller can change them for every later reader. No method
     * in this object reads them. formatDocumentId uses its own '#'-based masks through
     * formatByMask instead.
     */
    var passportMask = "[00] [00] [000000]"
    var passportForeignMask = "[00] [00][000000]"
    var foreignDocMask = "[00][000000]"
    var millitaryMask = "[AA] [0000000]"
    var birthCertMask = "[A][000000]"
    var dateMask = "[00]{.}[00]{.}[0000]"
    var minPriceMask = "[000000]"

    /**
     * Route separator with a space on each side, used by formatInfoHeaderRoute and
     * formatTicketRoute.
     */
    private val arrowStr:String = " → "

    /**
     * Builds a new DecimalFormat on each call, with a comma as the decimal separator and a space
     * grouping every three digits. The number of fraction digits is fixed to decimalPlaces. Two or
     * more places round HALF_UP, and fewer places truncate with DOWN. Examples: 1234.567 with 2
     * gives "1 234,57", 1234.9 with 0 gives "1 234", and 5.0 with 2 gives "5,00".
     */
    private fun doublePrice(price: Double, decimalPlaces: Int): String {
        val otherSymbol = DecimalFormatSymbols()
        otherSymbol.decimalSeparator = ','
        otherSymbol.groupingSeparator = ' '
        val df = DecimalFormat()
        df.decimalFormatSymbols = otherSymbol
        // With zero places a fractional amount is cut toward zero instead of rounded, so 99.99
        // shows as "99" and -150.5 as "-150".
        df.roundingMode = if (decimalPlaces >= 2) RoundingMode.HALF_UP else RoundingMode.DOWN
        df.groupingSize = 3
        df.isGroupingUsed = true
        df.minimumFractionDigits = decimalPlaces
        df.maximumFractionDigits = decimalPlaces
        return df.format(price)
    }

    /**
     * Uppercases only the first character, using Locale.ROOT. Strings of length 0 or 1 go through
     * the else branch, so an empty word stays empty and a single letter is uppercased whole.
     */
    private fun firstUpperCase(word: String): String =
            if (word.length > 1)
                word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1)
            else
                word.toUpperCase(Locale.ROOT)

    /**
     * Walks the mask: each '#' takes the next character of value, and any other mask character is
     * copied as a literal. The loop stops when either string runs out. Literals left in the mask
     * after the value ends are dropped, and any value left over is appended unformatted. Examples
     * with "## ## ######": "1234567890" gives "12 34 567890", "123" gives "12 3", and
     * "12345678901" gives "12 34 5678901".
     */
    private fun formatByMask(value: String, mask: String): String {
        val newValueBuilder = StringBuilder()
        var countIdx = 0
        var maskIdx = 0

        while ( maskIdx < mask.length && countIdx < value.length ) {
            val maskChar = mask[maskIdx]
            if (maskChar == '#') {
                newValueBuilder.append(value[countIdx])
                countIdx++
            } else {
                newValueBuilder.append(maskChar)
            }
            maskIdx++
        }

        // Keeps value characters that the mask had no '#' positions for, so input longer than the
        // mask is never lost.
        if (countIdx < value.length) {
            newValueBuilder.append(value.substring(countIdx, value.length))
        }

        return newValueBuilder.toString()
    }

    /**
     * Lowercases the whole text, uppercases its first letter, then for each divider in turn
     * uppercases the letter after it. Example: "МОСКВА (ЛЕНИНГРАДСКИЙ)" becomes "москва
     * (ленинградский)", then "Москва (ленинградский)". The space pass leaves "(л" unchanged, and
     * the escaped parenthesis pass gives "Москва (Ленинградский)".
     */
    private fun formatUpperCaseWithDividers(text: String, wordDividers: Array<String>): String {
        var resultString = firstUpperCase(text.toLowerCase(Locale.ROOT))
        for (divider in wordDividers) {
            resultString = upperCaseAfterDivider(resultString, divider)
        }
        return resultString
    }

    /**
     * Returns the non-booking train title followed by a comma-joined list of carriers. A null
     * train gives "". The duplicate check is a substring test on the text collected so far, so a
     * carrier whose name already appears inside that text is skipped. Each carrier is added with a
     * leading ", ", and the first two characters are cut once the loop ends. Example: carriers
     * ["A", "B", "A"] build ", A, B" and then "A, B".
     */
    private fun getBrandedTitle(train: TrainTripModel?): String {
        if (train == null) {
            return ""
        }

        val title = getTitleForTrain(train, false)
        var trainProvidersString = ""
        if( !ArrayUtils.isEmpty( train.carriers )) {
            for (carrier in train.carriers) {
                if (carrier != null && carrier.isNotEmpty() && !trainProvidersString.contains(carrier)) {
                    trainProvidersString += ", $carrier"
                }
            }
            if (trainProvidersString.isNotEmpty()) {
                trainProvidersString = trainProvidersString.substring(2)
            }
        }
        return "${title}${if( trainProvidersString.isNotEmpty()) " " else "" }${trainProvidersString}"
    }

    /**
     * Booking variant of getBrandedTitle: the booking title plus the wagon's owner instead of the
     * train's carriers. wagonModel.owner must not be null, because it is dereferenced with !!. An
     * empty owner adds nothing and no space.
     */
    private fun getBrandedTitleForBooking(train: TrainTripModel?, wagonModel: WagonModel): String {
        if (train == null) {
            return ""
        }

        val title = getTitleForTrain(train, true)
        val appendix = wagonModel.owner
        return "${title}${if( appendix!!.isNotEmpty()) " " else "" }${appendix}"
    }

    /**
     * Produces "<date> <separator> <HH:mm>, <local tz short name>" using the Date overload of
     * time. A null date turns both the date part and the time part into empty strings, but the
     * separator and time-zone text are still written.
     */
    private fun getSegmentDateStringForWagons( resources: Resources, dateFormat: String, date: Date?, separatedDot: String ): String {
        val string = (if( date != null ) getFormatedDateWithTimezoneOffset( dateFormat, date) else "")
        return "${string} $separatedDot ${time(date)}, ${resources.getString(R.string.local_tz_lowercase_short)}"
    }

    /**
     * The one_dot resource padded with a space on each side. Other methods use it as an inline
     * separator.
     */
    private fun getSeparatedDot( resources: Resources) = " ${resources.getString(R.string.one_dot)} "

    /**
     * Short local time-zone label that the trainDate overloads and timeWithTz append after a
     * comma.
     */
    private fun getTimeZoneName(resources: Resources) = resources.getString(R.string.local_tz_lowercase_short)

    /**
     * Outside booking mode, a train whose lowercased title equals the literal checked here keeps
     * its title only if it has wagons and every wagon owner contains the second literal. A null
     * wagon list, or any wagon with an empty or non-matching owner, clears it. Booking mode skips
     * that check and quotes train.title itself. Non-booking mode quotes the title only when it
     * differs from displayTrainNumber, ignoring case. Example: title "ЭКСПРЕСС" and number "123А"
     * give "«Экспресс»", while a title equal to the number gives "".
     */
    private fun getTitleForTrain(train: TrainTripModel, isBooking: Boolean): String {
        var title: String? = train.title
        if (!isBooking && !TextUtils.isEmpty(title) && title!!.toLowerCase(Locale.ROOT) == "сапсан") {
            if (train.wagons != null) {
                for (wagonModelTemp in train.wagons) {
                    if (TextUtils.isEmpty(wagonModelTemp.owner) || !wagonModelTemp.owner!!.toLowerCase(Locale.ROOT)
                                    .contains("досс")) {
                        title = null
                    }
                }
            } else {
                title = null
            }
        }

        var titleFormatted = ""
        if( isBooking ) {
            // In booking mode title was never cleared, so this only checks that a title exists and
            // then formats the model's own title.
            titleFormatted =
                if( !TextUtils.isEmpty(title) && train.title != null ) {
                    "«${formatCityCase(train.title.toLowerCase(Locale.ROOT))}»"
                } else ""
        } else if (!TextUtils.isEmpty(title) && (title!!.toLowerCase(Locale.ROOT) != train.displayTrainNumber.toLowerCase(Locale.ROOT))) {
            titleFormatted = "«${formatCityCase(title.toLowerCase(Locale.ROOT))}»"
        }
        return titleFormatted
    }

    /**
     * Repeats the non-booking path of getTitleForTrain. Keep both in step when the title rule
     * changes, because trainNameForTrainList uses this one and getBrandedTitle uses the other.
     */
    private fun getTrainTitle(train: TrainTripModel): String {
        var title: String? = train.title
        if (!TextUtils.isEmpty(title) && title!!.toLowerCase(Locale.ROOT) == "сапсан") {
            if (train.wagons != null) {
                for (wagonModelTemp in train.wagons) {
                    if (TextUtils.isEmpty(wagonModelTemp.owner) || !wagonModelTemp.owner!!.toLowerCase(Locale.ROOT)
                                    .contains("досс")) {
                        title = null
                    }
                }
            } else {
                title = null
            }
        }

        var titleFormatted = ""
        // The title is quoted and city-cased only when, ignoring case, it is not the same text as
        // the displayed train number.
        titleFormatted = if (!TextUtils.isEmpty(title) && (title!!.toLowerCase(Locale.ROOT) != train.displayTrainNumber.toLowerCase(Locale.ROOT))) {
            "«${formatCityCase(title.toLowerCase(Locale.ROOT))}»"
        } else ""
        return titleFormatted
    }

    /**
     * Picks the Russian counted form. phrase2 is used after 1, 21, 31 and so on, and phrase3 after
     * 2–4, 22–24 and so on. phrase1 covers everything else, including 11–14 in any hundred.
     * Examples with day forms: 1 gives "1 день", 3 gives "3 дня", 21 gives "21 день", and 112
     * gives "112 дней" because 112 % 100 = 12. A negative count has a negative remainder, so it
     * always falls to phrase1.
     */
    private fun pickPhrase(count: Int, phrase1: String, phrase2: String, phrase3: String): String {
        val count2 = count % 100

        return if (count2 in 11..14) {
            "" + count + " " + phrase1 // Особый случай 11 - 14
        } else {
            val count3 = count % 10
            when (count3) {
                1 -> "" + count + " " + phrase2
                2, 3, 4 -> "" + count + " " + phrase3
                else -> "" + count + " " + phrase1
            }
        }
    }

    /**
     * Parses the text back into a Double and throws NumberFormatException if it is not numeric.
     * priceD and priceF feed it a number's toString, so the value that is formatted is the
     * shortest decimal text of that number.
     */
    private fun stringPrice(stringPrice: String, decimalPlaces: Int): String = doublePrice(stringPrice.toDouble(), decimalPlaces)

    /**
     * Splits on dividerLetter as a regular expression and uppercases the first character of every
     * piece. It then rejoins the pieces with the divider, minus any backslashes. Kotlin's split
     * keeps empty pieces, so repeated or trailing dividers survive the round trip. Example:
     * "санкт-петербург" with "-" becomes "Санкт-Петербург".
     */
    private fun upperCaseAfterDivider(text: String, dividerLetter: String): String {
        val words = text.split(dividerLetter.toRegex())
        var resultString = ""
        var firstWord = true
        val divider = dividerLetter.replace("\\\\".toRegex(), "")
        for (word in words) {
            if (firstWord) {
                firstWord = false
                resultString += firstUpperCase(word)
            } else {
                resultString += divider + firstUpperCase(word)
            }
        }
        return resultString
    }

    /**
     * WordUtils.capitalizeFully lowercases the text and then uppercases the first letter after
     * each given delimiter, for example "ROSTOV-NA-DONU" with '-' becomes "Rostov-Na-Donu".
     */
    fun capitalizeFirstLetter(str: String?, delimiters: CharArray?): String = WordUtils.capitalizeFully(str, delimiters)

    /**
     * Same processing as formatCityCase: full lowercase, then capitals after a hyphen, a space or
     * an opening parenthesis.
     */
    fun capitalizeStationName(stationName: String) = formatUpperCaseWithDividers(stationName, CITY_AND_STATION_WORD_DIVIDERS)

    /**
     * A null type and any type without a branch here give "". That includes PASSPORT_SEAMAN, which
     * getDocTypeTitle does handle.
     */
    fun confirmationDocumentType(resources: Resources, documentType: PassengerDocument.Type?): String = when (documentType) {
        PassengerDocument.Type.PASSPORT -> resources.getString(R.string.booking_confirmation_document_type_passport)
        PassengerDocument.Type.BIRTH_CERTIFICATE -> resources.getString(R.string.booking_confirmation_document_type_birth_certificate)
        PassengerDocument.Type.PASSPORT_FOREIGN -> resources.getString(R.string.booking_confirmation_document_type_foreign_passport)
        PassengerDocument.Type.FOREIGN_DOCUMENT -> resources.getString(R.string.booking_confirmation_document_type_foreign_document)
        PassengerDocument.Type.MILITARY_DOCUMENT -> resources.getString(R.string.booking_confirmation_document_type_military_card)
        else -> ""
    }

    fun confirmationPassengerBirthDate(birthDate: Date?): String {
        // Formats with the full-month formatter, and the next step removes every dot from the
        // result.
        val date = CONFIRMATION_PASSENGER_BIRTHDATE_FORMAT.format(birthDate)
        return date.replace(".", "")
    }

    /**
     * Puts the last name and first name on one line, and the middle name on a second line only
     * when it is non-empty. Each part is lowercased and capitalized word by word on spaces.
     * lastName and firstName must not be null, because of the !! operators. Example: "LAST FIRST"
     * with an empty middle name gives "Last First".
     */
    fun confirmationPassengerFullName(firstName: String?, middleName: String?, lastName: String?): String {
        val dividers = arrayOf(" ")
        val builder = StringBuilder()
        builder.append(formatUpperCaseWithDividers(lastName!!, dividers))
        builder.append(" ")
        builder.append(formatUpperCaseWithDividers(firstName!!, dividers))
        if( middleName != null && middleName.isNotEmpty() ) {
            builder.append("\n")
            builder.append(formatUpperCaseWithDividers(middleName, dividers))
        }
        return builder.toString()
    }

    /**
     * Puts the last name on the first line, then the first and middle names after a newline. All
     * three names must be non-null. An empty middle name leaves a trailing space after the first
     * name.
     */
    fun confirmationPriceDetailsPassengerFullName(firstName: String?, middleName: String?, lastName: String?): String {
        val dividers = arrayOf(" ")
        return "${formatUpperCaseWithDividers(lastName!!, dividers)}\n${formatUpperCaseWithDividers(firstName!!, dividers)} ${formatUpperCaseWithDividers(middleName!!, dividers)}"
    }

    /**
     * Returns "" when either argument is null. Otherwise each gender option maps to its own
     * coupe-type resource string.
     */
    fun coupeTypeName(genderOption: SeatsParams.GenderOption?, resources: Resources?): String {
        var typeName = ""
        if (genderOption != null && resources != null) {
            when (genderOption) {
                SeatsParams.GenderOption.ANY -> typeName = resources.getString(R.string.coupe_type_not_choosen)
                SeatsParams.GenderOption.MIXED -> typeName = resources.getString(R.string.coupe_type_mixed)
                SeatsParams.GenderOption.MALE -> typeName = resources.getString(R.string.coupe_type_male)
                SeatsParams.GenderOption.FEMALE -> typeName = resources.getString(R.string.coupe_type_female)
            }
        }
        return typeName
    }

    /**
     * A null list gives null rather than an empty list. A null resources still yields one empty
     * string per option, so the result always has as many items as the input.
     */
    fun coupeTypeNames(genderOptions: List<SeatsParams.GenderOption>?, resources: Resources?): List<String>? {
        if (genderOptions == null) {
            return null
        }
        val names = ArrayList<String>()
        for (genderOption in genderOptions) {
            names.add(coupeTypeName(genderOption, resources))
        }
        return names
    }

    /**
     * @param value half-hour index
     * @return 0 1 2 3 4 5 6 7 8 9 ...
     *          0  0:30  1:00  1:30 ...
     */
    fun filtersTimeString(value: Int): String {
        // Example: 13 gives hour 6 and minute 30, so "06:30". 48 gives "24:00", because the hour
        // is never wrapped.
        val hour = value / 2
        val minute = value % 2 * 30
        return String.format("%02d:%02d", hour, minute)
    }

    /**
     * Accepts text in any case, because formatUpperCaseWithDividers lowercases everything before
     * capitalizing.
     */
    fun formatCityCase(city: String): String {
        return formatUpperCaseWithDividers(city, CITY_AND_STATION_WORD_DIVIDERS)
    }

    /**
     * Writes the review's creation date as dd.MM.yyyy with a new SimpleDateFormat in the default
     * zone. If a wagon type is present, it adds " <dot> <type> <subtype>". A null review gives "",
     * and getCreateDate must not return null.
     */
    fun formatDate_WagonType( resources: Resources, review: TrainReviewModel?): String {
        if( review == null ) {
            return ""
        }
        val dateTime = DateTime(review.getCreateDate()!!)
        val fmt: DateFormat = SimpleDateFormat("dd.MM.yyyy")
        val sb = StringBuilder()
        sb.append(fmt.format(dateTime.toDate()))
        if (review.getWagonTypeStr() != null) {
            sb.append(" ").append(resources.getString(R.string.one_dot)).append(" ")
                .append(review.getWagonTypeStr()).append(" ").append(review.getWagonSubTypeStr(true))
        }
        return sb.toString()
    }

    /**
     * Builds a Russian notice that requested seats were replaced, for direction 0 ("туда") and
     * direction 1 ("обратно"). It returns "" unless some changed-seat list is non-empty or some
     * range bound is set. It changes the lists passed in: any seat found in both the changed list
     * and the booked list is removed from both. Afterwards the changed list holds the seats that
     * were lost, and the booked list holds their substitutes.
     */
    fun formatDifferentPlacesString(
        rangeMin0: Int?,
        rangeMax0: Int?,
        changedPlaces0: MutableList<Int>?,
        seatNumbersForBook0: MutableList<Int>?,
        rangeMin1: Int?,
        rangeMax1: Int?,
        changedPlaces1: MutableList<Int>?,
        seatNumbersForBook1: MutableList<Int>?,
        segmentCnt: Int
    ): String {
        if ((changedPlaces0 != null && changedPlaces0.size != 0)
            || (changedPlaces1 != null && changedPlaces1.size != 0)
            || rangeMin0 != null || rangeMax0 != null
            || rangeMin1 != null || rangeMax1 != null) {

            // With no booked-seat list for either direction there is nothing to report, so nothing
            // else in the method runs.
            if( seatNumbersForBook0 == null && seatNumbersForBook1 == null) {
                return ""
            }

            // Repeats until no seat is in both lists: it finds the first booked seat that is also
            // in changedPlaces0 and removes it from both. Example: changed [5, 6] and booked [6,
            // 9] become changed [5] and booked [9] after one pass. The next pass finds nothing and
            // stops. seatNumbersForBook0 must be non-null whenever changedPlaces0 is.
            if (changedPlaces0 != null) {
                var s: String?
                do {
                    s = null
                    for (seatNumber in seatNumbersForBook0!!) {
                        if (changedPlaces0.contains(seatNumber)) {
                            s = seatNumber.toString()
                            break
                        }
                    }

                    var deletedIdx = -1
                    if( s != null ) {
                        deletedIdx = seatNumbersForBook0.indexOf(s.toInt())
                        // remove here removes the seat value, not an index, while removeAt below
                        // uses the index found in the booked list.
                        changedPlaces0.remove(s.toInt())
                    }
                    if (deletedIdx != -1) {
                        seatNumbersForBook0.removeAt(deletedIdx)
                    }
                } while (s != null)
            }

            // Same overlap removal for the return direction. It requires seatNumbersForBook1 to be
            // non-null whenever changedPlaces1 is.
            if( changedPlaces1 != null ) {
                var s: String?
                do {
                    s = null
                    for (seatNumber in seatNumbersForBook1!!) {
                        if (changedPlaces1.contains(seatNumber)) {
                            s = seatNumber.toString()
                            break
                        }
                    }

                    var deletedIdx = -1
                    if( s != null ) {
                        deletedIdx = seatNumbersForBook1.indexOf(s.toInt())
                        changedPlaces1.remove(s.toInt())
                    }
                    if (deletedIdx != -1) {
                        seatNumbersForBook1.removeAt(deletedIdx)
                    }
                } while (s != null)
            }

            // The singular opening is used when either direction has exactly one booked seat left.
            // Otherwise the plural opening is used.
            var msg = if((seatNumbersForBook0 != null && seatNumbersForBook0.size == 1) || (seatNumbersForBook1 != null && seatNumbersForBook1.size == 1)) {
                "К сожалению, выбранное вами место оказалось недоступным для заказа. Система подобрала аналогичное ближайшее место.\n\n"
            } else {
                "К сожалению, выбранные вами места оказались недоступными для заказа. Система подобрала аналогичные ближайшие места.\n\n"
            }

            var dialogStr0: String? = null
            var placesStr00: String? = null
            var dialogStr1: String? = null
            var placesStr01: String? = null
            // With more than one segment, both directions are described, each with a direction
            // prefix. With one segment, only direction 0 is described, without a prefix.
            if (segmentCnt > 1) {
                // When a range was requested, the wording follows how many substitutes remain. If
                // none remain, neither string is set and this direction is left out of the
                // message.
                if (rangeMin0 != null && rangeMax0 != null) {
                    if (seatNumbersForBook0!!.size == 1) {
                        dialogStr0 =
                            "В направлении \"туда\" место в диапазоне $rangeMin0-${rangeMax0}"
                        placesStr00 = " заменено на место "
                    } else if (seatNumbersForBook0.size > 1) {
                        dialogStr0 =
                            "В направлении \"туда\" места в диапазоне $rangeMin0-${rangeMax0}"
                        placesStr00 = " заменены на места "
                    }
                } else if (changedPlaces0 != null) {
                    if (changedPlaces0.size == 1) {
                        dialogStr0 = "В направлении \"туда\" место "
                        placesStr00 = " заменено на место "
                    } else if (changedPlaces0.size > 1) {
                        dialogStr0 = "В направлении \"туда\" места "
                        placesStr00 = " заменены на места "
                    }
                    if (!TextUtils.isEmpty(dialogStr0)) {
                        for (seat in changedPlaces0) {
                            dialogStr0 = dialogStr0 + seat + ", "
                        }
                    }
                }

                // Substitute seats are listed the same way. An empty substitute list writes "0" in
                // their place.
                if (!TextUtils.isEmpty(placesStr00)) {
                    if (seatNumbersForBook0!!.size > 0) {
                        for (seat in seatNumbersForBook0) {
                            placesStr00 = placesStr00 + seat + ", "
                        }
                    } else {
                        placesStr00 = placesStr00 + 0 + ", "
                    }
                }

                // Return-direction counterpart of the block above, using the range or the changed
                // list for direction 1.
                if (rangeMin1 != null && rangeMax1 != null) {
                    if (seatNumbersForBook1!!.size == 1) {
                        dialogStr1 =
                            "В направлении \"обратно\" место в диапазоне $rangeMin1-${rangeMax1}"
                        placesStr01 = " заменено на место "
                    } else if (seatNumbersForBook1.size > 1) {
                        dialogStr1 =
                            "В направлении \"обратно\" места в диапазоне $rangeMin1-${rangeMax1}"
                        placesStr01 = " заменены на места "
                    }
                } else if (changedPlaces1 != null) {
                    if (changedPlaces1.size == 1) {
                        dialogStr1 = "В направлении \"обратно\" место "
                        placesStr01 = " заменено на место "
                    } else if (changedPlaces1.size > 1) {
                        dialogStr1 = "В направлении \"обратно\" места "
                        placesStr01 = " заменены на места "
                    }
                    if (!TextUtils.isEmpty(dialogStr1)) {
                        for (seat in changedPlaces1) {
                            dialogStr1 = dialogStr1 + seat + ", "
                        }
                    }
                }

                if (!TextUtils.isEmpty(placesStr01)) {
                    if (seatNumbersForBook1!!.size > 0) {
                        for (seat in seatNumbersForBook1) {
                            placesStr01 = placesStr01 + seat + ", "
                        }
                    } else {
                        placesStr01 = placesStr01 + 0 + ", "
                    }
                }
            } else {
                // Single-segment wording: the same range and list rules as direction 0 above, but
                // without the "В направлении" prefix.
                if (rangeMin0 != null && rangeMax0 != null) {
                    if (seatNumbersForBook0!!.size == 1) {
                        dialogStr0 = "Местo в диапазоне $rangeMin0-$rangeMax0"
                        placesStr00 = " заменено на место "
                    } else if (seatNumbersForBook0.size > 1) {
                        dialogStr0 = "Места в диапазоне $rangeMin0-$rangeMax0"
                        placesStr00 = " заменены на места "
                    }
                } else if (changedPlaces0 != null) {
                    if (changedPlaces0.size == 1) {
                        dialogStr0 = "Место "
                        placesStr00 = " заменено на место "
                    } else if (changedPlaces0.size > 1) {
                        dialogStr0 = "Места "
                        placesStr00 = " заменены на места "
                    }
                    if (!TextUtils.isEmpty(dialogStr0)) {
                        for (seat in changedPlaces0) {
                            dialogStr0 = dialogStr0 + seat + ", "
                        }
                    }
                }

                if (!TextUtils.isEmpty(placesStr00)) {
                    if (seatNumbersForBook0!!.size > 0) {
                        for (seat in seatNumbersForBook0) {
                            placesStr00 = placesStr00 + seat + ", "
                        }
                    } else {
                        placesStr00 = placesStr00 + 0 + ", "
                    }
                }
            }

            // Example for one segment, changed [5] and booked [9] after the overlap removal: the
            // singular opening is followed by "Место 5 заменено на место 9.".
            val sb = StringBuilder(msg)

            if( dialogStr0 != null && placesStr00 != null ) {
                // Cuts each part at its last comma to drop the trailing ", ". Range wording has no
                // comma, so lastIndexOf returns -1 and that part is left whole.
                var pos = dialogStr0.lastIndexOf(",")
                if( pos > 0 ) dialogStr0 = dialogStr0.substring(0, pos)
                pos = placesStr00.lastIndexOf(",")
                if( pos > 0 ) placesStr00 = placesStr00.substring(0, pos)
                sb.append(dialogStr0).append(placesStr00).append(".\n")
            }
            if( dialogStr1 != null && placesStr01 != null ) {
                var pos = dialogStr1.lastIndexOf(",")
                if( pos > 0 ) dialogStr1 = dialogStr1.substring(0, pos)
                pos = placesStr01.lastIndexOf(",")
                if( pos > 0 ) placesStr01 = placesStr01.substring(0, pos)
                sb.append(dialogStr1).append(placesStr01).append(".\n")
            }
            // The trim removes the final newline and any other characters at or below a space from
            // both ends.
            return sb.toString().trim { it <= ' ' }
        }
        return ""
    }


    /**
     * Passports become two, two and six characters, and foreign passports two then the rest,
     * through formatByMask. Example: foreign passport "1234567890" gives "12 34567890". Every
     * other type, and null, returns docId unchanged.
     */
    fun formatDocumentId(type: PassengerDocument.Type?, docId: String): String = when (type) {
        PassengerDocument.Type.PASSPORT -> formatByMask(docId, "## ## ######")
        PassengerDocument.Type.PASSPORT_FOREIGN -> formatByMask(docId, "## ########")
        else -> docId
    }

    /**
     * Built by string concatenation, so a null point appears as the text "null".
     */
    fun formatInfoHeaderRoute(startPoint: String?, endPoint: String?): String {
        return startPoint + arrowStr + endPoint
    }

    /**
     * Removes dots from the weekdays and shortens two day abbreviations, then bolds the whole
     * "<number> Рацион (<days>): " prefix. The dishes are appended after the span, so
     * EXCLUSIVE_EXCLUSIVE keeps them regular weight. Example: weekdays "Пн.,Суб." become "Пн,Сб".
     * A null number prints as "null", and null weekdays become the default value.
     */
    fun formatMealDescription(number: Int?, weekdays: String?, dishes: String?): SpannableStringBuilder {
        val wd = (weekdays?.replace(".", "")?.replace("Суб", "Сб")?.replace("Вск", "Вс")).defaultValueIfNull("")
        val mealTxt = "${number.toString()} Рацион (${wd}): "
        val spanText = SpannableStringBuilder(mealTxt)
        spanText.setSpan(StyleSpan(Typeface.BOLD), 0, mealTxt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanText.append(dishes)
        return spanText
    }

    /**
     * Joins the lowercased meal names, with the word "рацион " removed, after the prefix. Items
     * are separated by ", ", " или " comes before the last item, and "." follows it. The position
     * test uses indexOf, which finds the first equal element, so a duplicate item gets the
     * separator of its first occurrence. Example: three items a, b, c give "<prefix> a, b или c.",
     * and an empty menu gives "<prefix> ".
     */
    fun formatMealMenuDescription(prefixString: String, menu: List<MealsMenuItemDomainEntity>): String {
        var s = ""
        for( mi in menu ) {
            s += mi?.todayMeal?.mealName?.toLowerCase(Locale.ROOT)?.replace("рацион ", "")
            if( menu.indexOf(mi) == menu.size-2 ) {
                s += " или "
            } else if( menu.indexOf(mi) == menu.size-1 ) {
                s += "."
            } else {
                s += ", "
            }
        }
        return "$prefixString $s"
    }

    fun formatMealName(mealName: String): String {
        // Lowercases the name, strips the leading ration word, and then applies the imported
        // String extension firstUpperCase, whose result must not be null.
        return mealName.toLowerCase(Locale.ROOT).replace("рацион ", "").firstUpperCase()!!
    }

    /**
     * Always two decimal places through priceD, inserted into the resource template.
     */
    fun formatOrderAdditionalServicesPrice(resources: Resources, price: Double): String = resources.getString(R.string.order_additional_services_price, priceD(price, 2))

    fun formatOrderNumber(resources: Resources, orderNumber: String): String = resources.getString(R.string.order_number, orderNumber)

    /**
     * Lists the carriers, de-duplicated and comma-joined in the same way as getBrandedTitle. It
     * then adds the company label and the fast-train label, each preceded by the delimiter
     * resource when text already exists. With no carriers, the text starts with the space written
     * before the first label.
     */
    fun formatOwnerAndTypes(resources: Resources?, trainModel: TrainTripModel): SpannableStringBuilder {
        val spanText = SpannableStringBuilder()
        var appendix = ""
        if( !ArrayUtils.isEmpty( trainModel.carriers )) {
            for (carrier in trainModel.carriers) {
                if (carrier != null && carrier.isNotEmpty() && !appendix.contains(carrier)) {
                    appendix += ", $carrier"
                }
            }
            if (appendix.isNotEmpty()) {
                appendix = appendix.substring(2)
            }
        }
        if (appendix.isNotEmpty()) {
            spanText.append(appendix)
        }

        if (trainModel.isCompany) {
            if (spanText.isNotEmpty()) {
                spanText.append(" ").append(resources?.getText(R.string.train_owner_types_delimiter))
            }
            spanText.append(" ").append(resources?.getText(R.string.train_label_company))
        }
        if (trainModel.isFastSpeedLabel) {
            if (spanText.isNotEmpty()) {
                spanText.append(" ").append(resources?.getText(R.string.train_owner_types_delimiter))
            }
            spanText.append(" ").append(resources?.getText(R.string.train_label_fast))
        }

        return spanText
    }

    /**
     * Writes the carrier prefix and a space, then the de-duplicated, comma-joined carriers. With
     * no carriers, the result is just the prefix and its trailing space.
     */
    fun formatOwnerForAboutTrain(resources: Resources, trainModel: TrainTripModel): SpannableStringBuilder {
        val spanText = SpannableStringBuilder()

        spanText.append(resources.getString(R.string.about_train_carrier_prefix)).append(" ")

        var appendix = ""
        if( !ArrayUtils.isEmpty( trainModel.carriers )) {
            for (carrier in trainModel.carriers) {
                if( !TextUtils.isEmpty(carrier) ) {
                    if( !appendix.contains(carrier) ) {
                        appendix += ", $carrier"
                    }
                }
            }
            if (appendix.isNotEmpty()) {
                appendix = appendix.substring(2)
            }
        }

        if (appendix.isNotEmpty()) {
            spanText.append(appendix)
        }

        return spanText
    }

    /**
     * Two decimal places, inserted into the orders_price template.
     */
    fun formatPrice(resources: Resources, price: Double): String = resources.getString(R.string.orders_price, priceD(price, 2))

    /**
     * Shows decimals only when the amount has a fractional part. BigDecimal is built from the
     * Double's text, so 0.1 stays exactly 0.1, and toInt drops the fraction. Examples: 150.0 gives
     * 0 places, so "150", and 150.5 gives 2 places, so "150,50". For a negative amount the
     * difference is not above zero, so 0 places are used.
     */
    fun formatPriceForGrantedRefund(resources: Resources, price: Double): String {
        val decimalPart = BigDecimal(price.toString())
        val wholePart = decimalPart.toInt()
        val wasFloating = decimalPart.subtract(BigDecimal(wholePart)) > BigDecimal(0)
        val decimalsCount = if (wasFloating) 2 else 0
        return resources.getString(R.string.garanty_of_return_price_description, priceD(price, decimalsCount))
    }

    /**
     * Same decimal choice as formatPriceForGrantedRefund, inserted into the alternative resource
     * template.
     */
    fun formatPriceForGrantedRefundAB(resources: Resources, price: Double): String {
        val decimalPart = BigDecimal(price.toString())
        val wholePart = decimalPart.toInt()
        val wasFloating = decimalPart.subtract(BigDecimal(wholePart)) > BigDecimal(0)
        val decimalsCount = if (wasFloating) 2 else 0
        return resources.getString(R.string.garanty_of_return_price_description_ab, priceD(price, decimalsCount))
    }

    /**
     * Two decimal places, inserted into the template that carries the ruble sign.
     */
    fun formatPriceWithRubSign(resources: Resources, price: Double): String = resources.getString(R.string.price_rub_sign, priceD(price, 2))

    /**
     * Example: name "Курский" and railway "МЖД" give "Курский (МЖД)".
     */
    fun formatStationName(name: String, railway: String) = String.format("%s (%s)", name, railway)

    /**
     * Same output as formatPrice for a Double amount.
     */
    fun formatTicketPrice(resources: Resources, price: Double): String =
            resources.getString(R.string.orders_price, priceD(price, 2))

    /**
     * Three points joined by arrows. Null points appear as the text "null".
     */
    fun formatTicketRoute(startPoint: String?, middlePoint: String?, endPoint: String?): String {
        return startPoint + arrowStr + middlePoint + arrowStr + endPoint
    }

    /**
     * Treats departure as a remaining interval in milliseconds, not a clock time. At 48 hours or
     * more, only whole days are shown. From 24 to 47 hours, the text is "1 день" plus the
     * remaining hours, with minutes dropped. Under a day, hours and minutes are shown, and seconds
     * alone round up to one minute. Zero or negative gives "". Example: 90061000 ms is 25 h 1 min
     * 1 s, giving "До отправления 1 день 1 час".
     */
    fun formatTimeToDeparture(departure: Long): String {
        val diff = departure / 1000L
        val hours = diff.toInt() / (3600)
        val minutes = (diff.toInt() - hours * 3600) / 60
        val seconds = (diff.toInt() - hours * 3600) % 60

        // >= 2 days
        return if ( hours >= 48 ) {
            "До отправления ${pickPhrase(
                hours / 24,
                "дней",
                "день",
                "дня"
            )}"
        } else if ( hours >= 24 && hours < 48) { // >= 1 day
            "До отправления 1 день ${
            pickPhrase(
                hours - 24,
                "часов",
                "час",
                "часа"
            )
            }"
        } else if ( minutes > 0 || hours > 0 ){ // >= 1 min
            // The hour forms carry a trailing space so minutes follow directly. trimEnd removes
            // that space when minutes are zero. Example: 7260000 ms gives "2 часа 1 минута", and
            // 7200000 ms gives "2 часа".
            if( hours > 0 ) {
            "До отправления ${pickPhrase(
                hours,
                "часов ",
                "час ",
                "часа "
            )}${if (minutes > 0) pickPhrase(minutes, "минут", "минута", "минуты") else ""}".trimEnd()
            } else {
                "До отправления ${pickPhrase(minutes, "минут", "минута", "минуты")}"
            }
        } else if ( seconds > 0 ) {
            "До отправления ${pickPhrase(1, "минут", "минута", "минуты")}"
        } else {
            ""
        }
    }

    /**
     * Same thresholds and rounding as formatTimeToDeparture, but the result has no "До
     * отправления" prefix. Example: 90061000 ms gives "1 день 1 час".
     */
    fun formatTimeToTransit(departure: Long): String {
        val diff = departure / 1000L
        val hours = diff.toInt() / (3600)
        val minutes = (diff.toInt() - hours * 3600) / 60
        val seconds = (diff.toInt() - hours * 3600) % 60

        // >= 2 days
        return if ( hours >= 48 ) {
            "${pickPhrase(
                    hours / 24,
                    "дней",
                    "день",
                    "дня"
            )}"
        } else if ( hours >= 24 && hours < 48) { // >= 1 day
            "1 день ${
            pickPhrase(
                    hours - 24,
                    "часов",
                    "час",
                    "часа"
            )
            }"
        } else if ( minutes > 0 || hours > 0 ){ // >= 1 min
            if( hours > 0 ) {
                "${pickPhrase(
                        hours,
                        "часов ",
                        "час ",
                        "часа "
                )}${if (minutes > 0) pickPhrase(minutes, "минут", "минута", "минуты") else ""}".trimEnd()
            } else {
                "${pickPhrase(minutes, "минут", "минута", "минуты")}"
            }
        } else if ( seconds > 0 ) {
            "${pickPhrase(1, "минут", "минута", "минуты")}"
        } else {
            ""
        }
    }

    /**
     * Two-digit zero padding, so 5 and 7 give "05:07". Values of 100 or more are printed in full,
     * not cut.
     */
    fun formatTimerTime(minutes: Int, seconds: Int): String = String.format("%02d:%02d", minutes, seconds)

    /**
     * Produces "№ <number> [«title»] <delimiter> <date> <delimiter> <HH:mm>, <tz>".
     * trainNameForTrainList always returns text starting with "№ ", so the delimiter is always
     * added before the date. The same delimiter resource is passed in as the separator between the
     * date and the time.
     */
    fun formatTrainNumberNameDateTime(resources: Resources, trainModel: TrainTripModel?): SpannableStringBuilder {
        if (trainModel == null) {
            return SpannableStringBuilder.valueOf("")
        }
        val spanText = trainNameForTrainList(resources, trainModel)

        if (spanText.isNotEmpty()) {
            spanText.append(" ").append(resources.getText(R.string.train_owner_types_delimiter))
        }
        spanText.append(" ").append(getSegmentDateStringForWagons(resources, "d MMM, EE", trainModel.startDate, resources.getString(R.string.train_owner_types_delimiter)))

        return spanText
    }

    /**
     * Contains the MF coupe text when the wagon has that service, and the animals text when
     * isAnimals is set. When both are present they are joined by the delimiter, and with neither
     * the result is empty.
     */
    fun formatWagonInfo(resources: Resources, wagonModel: WagonModel?): SpannableStringBuilder {
        if (wagonModel == null) {
            return SpannableStringBuilder.valueOf("")
        }
        val spanText = SpannableStringBuilder.valueOf("")
        if (wagonModel.services != null && wagonModel.services.contains(WagonModel.Service.MF)) {
            spanText.append(resources.getString(R.string.wagon_item_mf_coupe_text))
        }

        if (wagonModel.isAnimals) {
            if (spanText.isNotEmpty()) {
                spanText.append(" ").append(resources.getText(R.string.train_owner_types_delimiter)).append(" ")
            }
            spanText.append(resources.getString(R.string.wagon_item_wa_coupe_text))
        }

        return spanText
    }

    /**
     * Joins the wagon number with the lowercased word for wagon, then the owner, then the
     * two-storey label. The delimiter resource goes between parts only when text already exists. A
     * null wagon gives an empty builder.
     */
    fun formatWagonNumberAndTwoStorey_TKS(resources: Resources, wagonModel: WagonModel?): SpannableStringBuilder {
        if (wagonModel == null) {
            return SpannableStringBuilder.valueOf("")
        }
        val spanText = SpannableStringBuilder.valueOf(wagonModel.number)
        if (spanText.isNotEmpty()) {
            spanText.append(" ").append(resources.getString(R.string.wagon).toLowerCase(Locale.ROOT))
        }
        val wagonOwner = wagonModel.owner
        if (!TextUtils.isEmpty(wagonOwner)) {
            if (spanText.isNotEmpty()) {
                spanText.append(" ").append(resources.getText(R.string.train_owner_types_delimiter)).append(" ")
            }
            spanText.append(wagonOwner)
        }
        if (wagonModel.isTwoStorey) {
            if (spanText.isNotEmpty()) {
                spanText.append(" ").append(resources.getText(R.string.train_owner_types_delimiter)).append(" ")
            }
            spanText.append(resources.getText(R.string.train_item_two_storey_text))
        }
        return spanText
    }

    /**
     * Only text with exactly two hyphens is changed: a space is inserted after the last hyphen so
     * a line can break there. Example: "Ростов-на-Дону" becomes "Ростов-на- Дону". Text with one,
     * three or more hyphens is returned as given.
     */
    fun formatWordWrap(words: String?): String {
        var wt = words.defaultValueIfNull()
        var matchCount = 0
        if (wt.isEmpty()) {
            return wt
        }
        for (i in 0 until wt.length) {
            if (wt[i] == '-') {
                matchCount += 1
            }
        }

        if (matchCount == 2) {
            val lastDash = wt.lastIndexOf('-')
            val part1 = wt.substring(0, lastDash)
            val part2 = wt.substring(lastDash + 1, wt.length)
            wt = "$part1- $part2"
        }
        return wt
    }

    /**
     * A null passenger gives "". Otherwise the private overload gives "<last>\n<first> <middle>",
     * where null parts appear as the text "null".
     */
    fun fullPassengerName(passenger: Passenger?): String {
        if (passenger == null) {
            return ""
        }
        return fullPassengerName(passenger.firstName, passenger.middleName, passenger.lastName)
    }

    /**
     * The resource string must take an integer placeholder for the age.
     */
    fun getChildTitleText(resources: Resources, age: Int): String =
            String.format(resources.getString(R.string.passenger_list_title_child), age)

    fun getCreditsString( version: String? ): String {
        // version must be a non-null format string. The current year, read from the device clock
        // in the default zone, fills its first placeholder.
        val _temp_formatter: DateFormat = SimpleDateFormat("yyyy")
        val _temp_date = Date(System.currentTimeMillis())
        return String.format(version!!, _temp_formatter.format(_temp_date))
    }

    fun getCreditsStringForContacts( version: String?, versionName: String ): String {
        // Like getCreditsString, but versionName fills the second placeholder of the format
        // string.
        val _temp_formatter: DateFormat = SimpleDateFormat("yyyy")
        val _temp_date = Date(System.currentTimeMillis())
        return String.format(version!!, _temp_formatter.format(_temp_date), versionName)
    }

    fun getDirectionNotFoundText(choose: String?, direction: String): String {
        // Trims spaces and control characters from both ends before inserting the station into the
        // non-null format string choose.
        val cleanedStationName = direction.trim { it <= ' ' }
        return String.format(choose!!, cleanedStationName)
    }

    /**
     * Unlike confirmationDocumentType, this handles PASSPORT_SEAMAN. A null type or any other type
     * gives "".
     */
    fun getDocTypeTitle(resources: Resources, docTtype: PassengerDocument.Type?) = when (docTtype) {
        Type.PASSPORT -> resources.getString(R.string.passenger_document_type_passport)
        Type.BIRTH_CERTIFICATE -> resources.getString(R.string.passenger_document_type_birth_certificate)
        Type.PASSPORT_FOREIGN -> resources.getString(R.string.passenger_document_type_foreign_passport)
        Type.FOREIGN_DOCUMENT -> resources.getString(R.string.passenger_document_type_foreign_document)
        Type.MILITARY_DOCUMENT -> resources.getString(R.string.passenger_document_type_military_card)
        Type.PASSPORT_SEAMAN -> resources.getString(R.string.passenger_document_type_passport_seaman)
        else -> ""
    }

    fun getDocumentSpannable(resources: Resources, passengerDocument: PassengerDocument?): SpannableStringBuilder {
        if (passengerDocument == null) {
            return SpannableStringBuilder("")
        }
        val span = SpannableStringBuilder()
        span.append("${getDocumentTypeString(resources, passengerDocument)}: ")
        span.append(formatDocumentId(passengerDocument.type, passengerDocument.id))
        return span
    }

    /**
     * Chooses by fixed position in the string array, so the array must have at least five entries
     * in this order. Passport, seaman passport, null and any other type all fall back to the first
     * entry.
     */
    fun getDocumentTypeString(resources: Resources, passengerDocument: PassengerDocument): String {
        val documentTypes = resources.getStringArray(R.array.passenger_document_types)
        return when (passengerDocument.type) {
            Type.BIRTH_CERTIFICATE -> documentTypes[1]
            Type.PASSPORT_FOREIGN -> documentTypes[2]
            Type.FOREIGN_DOCUMENT -> documentTypes[3]
            Type.MILITARY_DOCUMENT -> documentTypes[4]
            else -> documentTypes[0]
        }
    }

    /**
     * Uses Joda's DateTime.toString(pattern). A null date or a null pattern gives "".
     */
    fun getFormatedDateTime(pattern: String?, dateTime: DateTime?): String =
            if (dateTime != null && pattern != null) {
                dateTime.toString(pattern)
            } else {
                ""
            }

    /**
     * Creates a new UfsDateFormat for the pattern on each call. A null date gives "" without
     * creating a formatter.
     */
    fun getFormatedDateWithTimezoneOffset(pattern: String?, dateTime: Date?): String {
        return if (dateTime != null) {
            val dateFormat = UfsDateFormat(pattern)
            dateFormat.format(dateTime)
        } else ""
    }

    /**
     * The when has no else branch, so Kotlin requires it to cover every LuggageTypeEnum constant.
     * Adding a constant stops compilation until it is mapped here. The audio-visual caption has
     * its slashes replaced by spaces, and the non-collapsible boat caption has its parentheses
     * removed.
     */
    fun getHandyBaggageDescriptionByType(res: Resources, luggageType: Baggage.LuggageTypeEnum): String = when (luggageType) {
        Baggage.LuggageTypeEnum.ELECTRONIC_EQUIPMENT -> res.getString(R.string.baggage_common_electro_tech_caption)
        Baggage.LuggageTypeEnum.HOUSE_HOLD_EQUIPMENT -> res.getString(R.string.baggage_common_byt_tech_caption)
        Baggage.LuggageTypeEnum.AUDIO_VISUAL_EQUIPMENT -> res.getString(R.string.baggage_common_av_tech_caption).replace("/", " ", true)
        Baggage.LuggageTypeEnum.DEMOUNTABLE_KAYAK -> res.getString(R.string.baggage_common_collapsible_boat_caption)
        Baggage.LuggageTypeEnum.INDIVISIBLE_KAYAK_OR_OARS -> res.getString(R.string.baggage_common_uncollapsible_boat_caption).replace("(", "", true).replace(")", "", true)
        Baggage.LuggageTypeEnum.BICYCLE_WITHOUT_MOTOR -> res.getString(R.string.baggage_common_bike_caption)
        Baggage.LuggageTypeEnum.PRAM_OR_WHEEL_CHAIR -> res.getString(R.string.baggage_common_kid_invalid_caption)
        Baggage.LuggageTypeEnum.HUNTING_RIFLE_OR_SPORTS_GUN -> res.getString(R.string.baggage_common_guns_caption)
        Baggage.LuggageTypeEnum.SPORTS_POLE -> res.getString(R.string.baggage_common_shest_caption)
    }

    /**
     * With a limit, it returns two lines: the prefix, then a description filled with the seat-less
     * child count and the age limit. A count of 1 takes "-го ребенка" and any other count "-х
     * детей". Age 4 takes "-х" and any other age "-ти". Example: 2 and 5 give "2-х детей" and
     * "5-ти". trimIndent removes the raw string's indentation and its first and last blank lines.
     */
    fun getInfantHintParams(
        limit: PassengersNumberLimitModel?,
        trainDirectionType: DirectionType?,
        showTariff3Hint: Boolean,
        resources: Resources
    ): String = limit?.let {
        """
                ${resources.getString(R.string.seats_infant_prefix)}
                ${String.format(resources.getString(R.string.additional_n_seats_for_age_description),
            it.getWithoutSeat()
                .toString()+(if (it.getWithoutSeat() == 1) "-го ребенка" else "-х детей"),
            it.getWithoutSeatAgeRestriction().toString()+(if (it.getWithoutSeatAgeRestriction() == 4) "-х" else "-ти")
                        )}
                """.trimIndent()
    }
    ?:
            run {
                // Without a limit, the text depends on the direction. Null and any other direction
                // use the default description. The addition is appended only in this branch, when
                // showTariff3Hint is false.
                var information = when (trainDirectionType) {
                    DirectionType.FINLAND  -> resources.getString(R.string.seats_infant6_description)
                    DirectionType.INTERNATIONAL -> resources.getString(R.string.seats_infant4_description)
                    else ->  resources.getString(R.string.seats_infant5_description)
                }
                if (!showTariff3Hint) information += ", "+resources.getString(R.string.seats_infant_addition)
               information
            }


    /**
     * With a limit, one seat-less child gives the age-4 text for age 4 and the age-12 text
     * otherwise. Two children give the age-4 or age-12 text for those ages and the age-6 text
     * otherwise. Any other count gives null, which falls through to the same direction-based
     * choice as getInfantHintParams. Unlike that method, the addition is added to either source
     * when showTariff3Hint is false.
     */
    fun getInfantHintScheme(
        limit: PassengersNumberLimitModel?,
        trainDirectionType: DirectionType?,
        showTariff3Hint: Boolean,
        resources: Resources
    ): String = (limit?.let {
        limit.run {
            if( this.getWithoutSeat() == 1 ) {
                val temp = resources.getString(R.string.seats_infant12_description)
                if( this.getWithoutSeatAgeRestriction() == 4 ) {
                    resources.getString(R.string.seats_infant4_description)
                } else {
                    temp
                }
            } else if( this.getWithoutSeat() == 2 ) {
                    val temp = resources.getString(R.string.seats_infant6_description)
                    if( this.getWithoutSeatAgeRestriction() == 4 ) {
                        resources.getString(R.string.seats_infant4_description)
                    } else if( this.getWithoutSeatAgeRestriction() == 12 ) {
                        resources.getString(R.string.seats_infant12_description)
                    } else {
                        temp
                    }
                } else {
                    null
            }
        }
    }
            ?:
            when (trainDirectionType) {
                DirectionType.FINLAND -> resources.getString(R.string.seats_infant6_description)
                DirectionType.INTERNATIONAL -> resources.getString(R.string.seats_infant4_description)
                else -> resources.getString(R.string.seats_infant5_description)
            })
            .run {
                // Applied to the result of both the limit branch and the direction branch.
                if (!showTariff3Hint) this + ", " +
                        resources.getString(R.string.seats_infant_addition)
                else this
            }

    /**
     * A null option, or one without a branch here, gives null rather than an empty string.
     */
    fun getSeatsGender(resources: Resources, genderOption: SeatsParams.GenderOption?): String? = when (genderOption) {
        SeatsParams.GenderOption.ANY -> resources.getString(R.string.seats_params_gender_any)
        SeatsParams.GenderOption.MIXED -> resources.getString(R.string.seats_params_gender_mixed)
        SeatsParams.GenderOption.MALE -> resources.getString(R.string.seats_params_gender_male)
        SeatsParams.GenderOption.FEMALE -> resources.getString(R.string.seats_params_gender_female)
        else -> null
    }

    /**
     * A null layer, or one without a branch here, gives null.
     */
    fun getSeatsLayer(resources: Resources, layer: SeatsParams.Layer?): String? = when (layer) {
        SeatsParams.Layer.ANY -> resources.getString(R.string.seats_params_layer_any)
        SeatsParams.Layer.UPPER_1 -> resources.getString(R.string.seats_params_layer_upper_1)
        SeatsParams.Layer.UPPER_2 -> resources.getString(R.string.seats_params_layer_upper_2)
        SeatsParams.Layer.UPPER_3 -> resources.getString(R.string.seats_params_layer_upper_3)
        SeatsParams.Layer.UPPER_4 -> resources.getString(R.string.seats_params_layer_upper_4)
        SeatsParams.Layer.LOWER_1 -> resources.getString(R.string.seats_params_layer_lower_1)
        SeatsParams.Layer.LOWER_2 -> resources.getString(R.string.seats_params_layer_lower_2)
        SeatsParams.Layer.LOWER_3 -> resources.getString(R.string.seats_params_layer_lower_3)
        SeatsParams.Layer.LOWER_4 -> resources.getString(R.string.seats_params_layer_lower_4)
        SeatsParams.Layer.UPPER_1_LOWER_1 -> resources.getString(R.string.seats_params_layer_upper_1_lower_1)
        SeatsParams.Layer.UPPER_1_LOWER_2 -> resources.getString(R.string.seats_params_layer_upper_1_lower_2)
        SeatsParams.Layer.UPPER_1_LOWER_3 -> resources.getString(R.string.seats_params_layer_upper_1_lower_3)
        SeatsParams.Layer.UPPER_2_LOWER_1 -> resources.getString(R.string.seats_params_layer_upper_2_lower_1)
        SeatsParams.Layer.UPPER_2_LOWER_2 -> resources.getString(R.string.seats_params_layer_upper_2_lower_2)
        SeatsParams.Layer.UPPER_3_LOWER_1 -> resources.getString(R.string.seats_params_layer_upper_3_lower_1)
        else -> null
    }

    /**
     * A null location, or one without a branch here, gives null.
     */
    fun getSeatsLocation(resources: Resources, location: SeatsParams.Location?): String? = when (location) {
        SeatsParams.Location.ANYHOW -> resources.getString(R.string.seats_params_layout_anyhow)
        SeatsParams.Location.RESERVED_NOT_SIDE -> resources.getString(R.string.seats_params_layout_not_side)
        SeatsParams.Location.ONE_COMPARTMENT -> resources.getString(R.string.seats_params_layout_in_one_coupe)
        SeatsParams.Location.RESERVED_ONE_SECTION -> resources.getString(R.string.seats_params_layout_in_one_section)
        else -> null
    }

    /**
     * A null storey, or one without a branch here, gives null.
     */
    fun getSeatsStorey(resources: Resources, storey: SeatsParams.Storey?): String? = when (storey) {
        SeatsParams.Storey.ANY -> resources.getString(R.string.car_any_store)
        SeatsParams.Storey.FIRST -> resources.getString(R.string.car_first_store)
        SeatsParams.Storey.SECOND -> resources.getString(R.string.car_second_store)
        else -> null
    }

    /**
     * A null array or a segmentId past its end gives "", and so does a missing passageSearchModel.
     * A range selection is shown as "min - max", or as one number when both ends are equal.
     * Otherwise the passage ids are sorted with NaturalOrderComparator and joined with ", ".
     */
    fun getSeatsString(pims: Array<PassagesInfoModel>?, segmentId: Int): String {
        if (pims == null || segmentId >= pims.size) {
            return ""
        }

        val passageSearchModel = pims[segmentId].passageSearchModel ?: return ""

        val resultString = StringBuilder()

        if (passageSearchModel.isRangeSelected) {
            if (passageSearchModel.rangeMin != passageSearchModel.rangeMax) {
                resultString.append(passageSearchModel.rangeMin.toString() + " - " + passageSearchModel.rangeMax)
            } else {
                resultString.append(passageSearchModel.rangeMin)
            }
        } else {
            val passages = pims[segmentId].passages
            val passageIds = ArrayList<String>()
            for (passageModel in passages) {
                passageIds.add(passageModel.passageId)
            }
            Collections.sort(passageIds, NaturalOrderComparator())

            for (passageId in passageIds) {
                resultString.append("$passageId, ")
            }

            // For sorted ids 2 and 10 the builder holds "2, 10, ", and removing the last comma
            // plus trimming gives "2, 10". An empty list has no comma, so the check leaves ""
            // untouched.
            val comma = resultString.lastIndexOf(",")
            if (comma > 0 && comma < resultString.length) resultString.deleteCharAt(comma) // Удаляем последнюю запятую
        }

        return resultString.toString().trim { it <= ' ' }
    }

    /**
     * The format string takes both station names. The message is appended after formatting, so any
     * % characters in it are not treated as format codes.
     */
    fun getTrainListException(string: String, stationFrom: String?, stationTo: String?, message: String): String =
            String.format(string, stationFrom, stationTo) + message

    /**
     * versionName fills the single placeholder of the version format string.
     */
    fun getVersionString(version: String, versionName: String?): String = String.format(version, versionName)

    /**
     * Treats timestamp as a duration in milliseconds and keeps whole minutes, truncating the rest.
     * For example, 150000 gives "2 <minutes_short>". Null, zero or negative gives "".
     */
    fun minutes(resources: Resources, timestamp: Long?): String {
        val seconds = if (timestamp != null && timestamp > 0) {
            timestamp / 1000 / 60
        } else {
            return ""
        }

        return String.format("%d %s", seconds, resources.getString(R.string.minutes_short))
    }

    /**
     * Null gives "". Otherwise the UTC day.month.year formatter is used.
     */
    fun newPassengerBirthDate(date: Date?): String = if (date == null) "" else NEW_PASSENGER_BIRTH_DATE_FORMAT.format(date)

    fun orderDate(date: Date?): String = if (date == null) {
        ""
    } else {
        // Sets the zone on the shared formatter before each format, so every call formats in
        // Moscow time.
        ORDER_DATE_FORMAT
            .apply { timeZone = TimeZone.getTimeZone("Europe/Moscow") }
            .format(date)
    }

    /**
     * Unlike orderDate and orderTime, this never sets a zone, so the shared formatter's own zone
     * applies.
     */
    fun orderDateTime(date: Date?): String = if (date == null) "" else ORDER_DATE_TIME_FORMAT.format(date)

    fun orderTime(date: Date?): String = if (date == null) {
        ""
    } else {
        // Same per-call Moscow zone setup as orderDate, on the shared time formatter.
        ORDER_TIME_FORMAT
            .apply { timeZone = TimeZone.getTimeZone("Europe/Moscow") }
            .format(date)
    }

    /**
     * Delegates to the passengerBirthDate overload that matches the type of the model's birthDate.
     */
    fun passengerBirthDate(passenger: PassengerViewModel): String = passengerBirthDate(passenger.birthDate)

    /**
     * Default of two decimal places, for example 12.5 gives "12,50".
     */
    fun priceD(price: Double): String = priceD(price, 2)

    /**
     * Default of two decimal places for Float amounts, formatted through the Float's own text.
     */
    fun priceF(price: Float): String = priceF(price, 2)

    /**
     * Default of two decimal places, and the Int is taken as hundredths, so 12345 gives "123,45".
     */
    fun priceInt(price: Int): String = priceInt(price, 2)

    /**
     * Null gives "". Otherwise the Russian-locale dd.MM.yyyy formatter is used.
     */
    fun promoTrainDepartureDate(date: Date?): String = if (date == null) "" else PROMO_ACTION_TRAIN_DEPARTURE_DORMAT.format(date)

    /**
     * Null at either end gives "". Ends with exactly the same millisecond value print one date.
     * Otherwise "c <from> по <to>" is printed, even when both fall on the same day.
     */
    fun promoTrainDepartureDateRange(from: Date?, to: Date?): String =
            if (from == null || to == null) "" else {
                if (from.time == to.time) {
                    PROMO_ACTION_TRAIN_DEPARTURE_DORMAT.format(from)
                } else {
                    "c " + PROMO_ACTION_TRAIN_DEPARTURE_DORMAT.format(from) +
                            " по " + PROMO_ACTION_TRAIN_DEPARTURE_DORMAT.format(to)
                }
            }

    /**
     * Scales the text from the first occurrence of afterChar, including that character, to the
     * end. Example: "1 234,50" with ',' and 0.7 shrinks ",50". afterChar must occur in text,
     * because setSpan rejects the negative start that indexOf returns when it is absent.
     */
    fun reduceTextSizeAfterChar( text: String, afterChar: Char, reduceBy: Float ): SpannableStringBuilder {
        val sizeSpan = RelativeSizeSpan(reduceBy)
        val res = SpannableStringBuilder(text)
        val index = text.indexOf(afterChar, 0 )
        res.setSpan(sizeSpan, index, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return res
    }

    /**
     * Expects comma-separated values without spaces. The case is chosen by where "null" first
     * appears. At the start, "null," becomes "-,". At the very end, ",null" becomes ",-".
     * Elsewhere, ",null," is removed. Examples: "null,5" gives "-,5", "5,null" gives "5,-", and
     * "5,null,6" gives "5,6". Each replace changes every match of its pattern, not just the first.
     */
    fun removeNullFromSeatNumbers(seatNumbers: String): String {
        var result = seatNumbers
        if( result.contains("null") ) {
            val idx = result.indexOf( "null", 0 )
            if( idx == 0 ) { // null, ...
                result = seatNumbers.replace("null,", "-,")
            } else if( idx == result.length-4 ) { // ..., null
                result = seatNumbers.replace(",null", ",-")
            } else { // ..., null, ...
                result = seatNumbers.replace(",null,", ",")
            }
        }
        return result
    }

    fun rubSign(resources: Resources): String = resources.getString(R.string.ruble)

    /**
     * Chooses one of four plural resources from the upper and side flags. getQuantityString is
     * called without format arguments, so the returned form is used as written.
     */
    fun seatLayerDescription(resources: Resources, seatsCount: Int, isUpper: Boolean, isSide: Boolean): String = when {
        isUpper && isSide -> resources.getQuantityString(R.plurals.seats_desc_upper_side, seatsCount)
        isUpper && !isSide -> resources.getQuantityString(R.plurals.seats_desc_upper_normal, seatsCount)
        !isUpper && isSide -> resources.getQuantityString(R.plurals.seats_desc_lower_side, seatsCount)
        else -> resources.getQuantityString(R.plurals.seats_desc_lower_normal, seatsCount)
    }

    /**
     * Missing or empty tickets give "-". Otherwise the seat numbers are comma-joined, with "-" for
     * a ticket that has no seat number. The loop also rewrites each ticket's seatLayer in place,
     * capitalizing the first letter and lowercasing the rest, so every holder of those ticket
     * objects sees the change.
     */
    fun seatsConfirmationInfo(resources: Resources?, bookingResult: BookingResultModel?): String {
        if (bookingResult == null || bookingResult.tickets == null || bookingResult.tickets.size == 0) {
            return "-"
        }

        var isFirst = true
        var ticketInfo = ""
        for (ticket in bookingResult.tickets) {
            if (!TextUtils.isEmpty(ticket.seatLayer)) {
                ticket.seatLayer = ticket.seatLayer.substring(0, 1).toUpperCase(Locale.ROOT) + ticket.seatLayer.substring(1).toLowerCase(Locale.ROOT)
            }
            ticketInfo += (if (isFirst) "" else ", ") +
                    (if (TextUtils.isEmpty(ticket.seatNumber)) "-" else ticket.seatNumber)
            isFirst = false
        }
        return ticketInfo
    }

    /**
     * A null wagon or wagon number is replaced through defaultValueIfNull before being inserted
     * into the resource template.
     */
    fun seatsParamsWagonId(resources: Resources, wagon: WagonModel?) =
            String.format(resources.getString(R.string.seats_params_wagon_id), wagon?.number.defaultValueIfNull())

    /**
     * Joda overload: null gives "". Otherwise the time is formatted as HH:mm through
     * getFormatedDateTime.
     */
    fun time(dateTime: DateTime?): String = if (dateTime == null) "" else getFormatedDateTime("HH:mm", dateTime)

    /**
     * Inserts the station into the resource template and adds the separator dot. Only when millis
     * is positive does it add a newline and the formatTimeToTransit text. With null or
     * non-positive millis, the result ends with the padded separator.
     */
    fun timeToTransit(resources: Resources, stationFrom: String, millis: Long?): String {
        val sb = StringBuilder()
        sb.append(String.format(resources.getString(R.string.orders_time_to_transit_string), stationFrom ))
                .append(getSeparatedDot(resources))
                .append(if( (millis ?: 0L) > 0 ) "\n${formatTimeToTransit(millis.defaultValueIfNull())}" else "")
        return sb.toString()
    }

    /**
     * Produces "HH:mm, <tz><separator>". resources must not be null. A null date leaves only ",
     * <tz><separator>".
     */
    fun timeWithTz(resources: Resources?, dateTime: Date?): String = getFormatedDateWithTimezoneOffset("HH:mm", dateTime) +", ${getTimeZoneName(resources!!)}${getSeparatedDot(resources)}"

    /**
     * Same layout as timeWithTz, but with a time string the caller has already formatted.
     */
    fun timeWithTzString(resources: Resources?, time: String): String = "${time}, ${getTimeZoneName(resources!!)}${getSeparatedDot(resources)}"

    /**
     * Uses the "d MMM" pattern with the time-zone label, and removes dots through the
     * three-argument trainDate.
     */
    fun trainDate(resources: Resources?, dateTime: Date?): String = trainDate(resources, "d MMM", dateTime)

    /**
     * Uses the "d MMM" pattern without a zone label. resources is passed on but not read on this
     * path.
     */
    fun trainDateNoTz(resources: Resources?, dateTime: Date?): String = trainDateNoTz(resources, "d MMM", dateTime)

    /**
     * Null gives "". Otherwise every dot is removed from the formatted date and time.
     */
    fun trainDateTimeForContacts(date: Date?) = if( date == null ) "" else CONTACTS_DEPARTURE_ARRIVAL_FORMAT.format(date).replace(".","")

    /**
     * Returns the span's plain text, so the highlight color is lost.
     */
    fun trainFullName( resources: Resources, trainModel: TrainTripModel, wagon: WagonModel? ) = trainFullNameSpan( resources, trainModel, wagon ).toString()

    /**
     * Starts with the displayed train number. With a wagon, the booking title and the wagon owner
     * follow, and the owner must be non-null. Without a wagon, the carriers follow. Only the
     * no-wagon form colors the first occurrence of the abbreviation checked here in the main
     * active color. That search runs over the whole builder text.
     */
    fun trainFullNameSpan( resources: Resources, trainModel: TrainTripModel, wagon: WagonModel? ): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val colorSpan: ForegroundColorSpan

        builder.append(trainModel.displayTrainNumber)
        var title = if (wagon != null) {
            getBrandedTitleForBooking(trainModel, wagon).defaultValueIfNull()
        } else {
            getBrandedTitle(trainModel)
        }

        if (title.isNotEmpty()) {
            builder.append(" ").append(title)
        }
        if (wagon == null && title.contains("ТКС")) {
            val start = builder.toString().indexOf("ТКС")
            val length = "ТКС".length
            colorSpan = ForegroundColorSpan(resources.getColor(R.color.main_color_active))
            builder.setSpan(colorSpan, start, start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * A null resources gives "". Otherwise the label is followed by the number.
     */
    fun trainListWagonPassagesCount(resources: Resources?, seats: Int): String =
            if( resources == null ) "" else String.format("%s %s", resources.getString(R.string.seats_s), seats)

    /**
     * Shows the prefix and number, then the name dot and the city-cased title when it differs from
     * the number, ignoring case. This version has no quotes and does not apply the literal-title
     * check used by getTrainTitle.
     */
    fun trainNameForAboutTrain(resources: Resources, trainModel: TrainTripModel): SpannableStringBuilder {
        val spanText = SpannableStringBuilder()

        spanText.append(resources.getString(R.string.about_train_name_prefix)).append(" ")
                .append(trainModel.displayTrainNumber)

        val title = trainModel.title
        if (!TextUtils.isEmpty(title) && (title?.toLowerCase(Locale.ROOT) != trainModel.displayTrainNumber.toLowerCase(Locale.ROOT))) {
            spanText.append(" ")
                    .append(resources.getString(R.string.about_train_name_dot))
                    .append(" ").append(formatCityCase(title.toLowerCase(Locale.ROOT)))
        }

        return spanText
    }

    /**
     * Always starts with "№ " and the number, then the quoted title from getTrainTitle when it is
     * not empty. resources is not read.
     */
    fun trainNameForTrainList(resources: Resources?, trainModel: TrainTripModel): SpannableStringBuilder {
        val spanText = SpannableStringBuilder()
        spanText.append("№ ").append(trainModel.displayTrainNumber)

        val title = getTrainTitle(trainModel)
        if (!TextUtils.isEmpty(title)) {
            spanText.append(" ").append(title)
        }

        return spanText
    }

    /**
     * Splits the millisecond duration into days, hours and minutes, dropping seconds. Zero parts
     * are left out. The separator, a space or a newline, is used only before hours, and minutes
     * always follow a space. Example: 93780000 ms gives 1 day, 2 hours and 3 minutes, so in
     * multi-line mode "1 <day>\n2 <hour> 3 <minute>". Durations under one minute give "".
     */
    fun trainTripTime( dayShort: String?, hourShort: String?, minuteShort: String?, duration: Long, isSingleLine: Boolean ): String {
        val separator = if( isSingleLine ) " " else "\n"

        val diff = duration / 1000L
        val days = (diff / (24 * 3600)).toInt()
        val hours = ((diff - days * 24 * 3600) / 3600).toInt()
        val minutes = (diff - days * 24 * 3600 - hours * 3600).toInt() / 60

        val sb = StringBuilder()

        if (days > 0){
            sb.append("$days $dayShort")
        }

        if (hours > 0){
            sb.append(if (sb.isNotEmpty()) separator else "")
                .append("$hours $hourShort")
        }

        if (minutes > 0){
            sb.append(if (sb.isNotEmpty()) " " else "")
                .append("$minutes $minuteShort")
        }
        return sb.toString()
    }

    /**
     * The count both chooses the plural form and fills its placeholder.
     */
    fun trainsAmountButtonString(resources: Resources, filteredAmount: Int): String =
            resources.getQuantityString(R.plurals.apply_trains, filteredAmount, filteredAmount)

    /**
     * Picks one of three templates. Without a service class, only the number and type are shown.
     * With a service class, the class is added, and the fully capitalized second class is also
     * added when serviceClassByUFS is present. serviceClassByUFS is ignored whenever serviceClass
     * is empty. A male or female coupe then appends its gender text, and other coupe values add
     * nothing.
     */
    fun wagonFullName(resources: Resources, wagon: WagonModel): String {
        var wagonFullName: StringBuilder
        if (TextUtils.isEmpty(wagon.serviceClass)) {
            wagonFullName = StringBuilder(resources.getString(R.string.booking_wagon_name, wagon.number, wagon.displayType))
        } else {
            if (TextUtils.isEmpty(wagon.serviceClassByUFS)) {
                wagonFullName = StringBuilder(resources.getString(R.string.booking_wagon_full_name, wagon.number, wagon.displayType, wagon.serviceClass))
            } else {
                wagonFullName = StringBuilder(resources.getString(R.string.booking_wagon_full_name_with_sk_ufs, wagon.number, wagon.displayType, wagon.serviceClass, capitalizeFirstLetter(wagon.serviceClassByUFS)))
            }
        }

        if (wagon.coupeType != null && wagon.coupeType!!.coupeType != null) {
            when (wagon.coupeType!!.coupeType) {
                CoupeType.Gender.MALE -> wagonFullName.append(", " + resources.getString(R.string.male_gender_coupe))
                CoupeType.Gender.FEMALE -> wagonFullName.append(", " + resources.getString(R.string.female_gender_coupe))
            }
        }

        return wagonFullName.toString()
    }

    /**
     * Uses the short template with only the number when the owner is empty, and the full template
     * with the number and owner otherwise.
     */
    fun wagonInfoName(resources: Resources, wagon: WagonModel): String {
        return if( TextUtils.isEmpty(wagon.owner) ) {
            resources.getString(R.string.wagon_info_title_short, wagon.number)
        } else {
            resources.getString(R.string.wagon_info_title, wagon.number, wagon.owner)
        }
    }

    /**
     * The number comes first, followed by the plural form of the seat word chosen for that count.
     */
    fun wagonPassagesCount(resources: Resources, seats: Int): String = String.format("%s %s", seats, resources.getQuantityString( R.plurals.seats, seats ) )

    /**
     * Appends the VIP label only when vip is set and is not NON_VIP. A null vip adds nothing.
     */
    fun wagonType(resources: Resources, wagon: WagonModel): String =
            "${wagon.displayType}${if (wagon.vip != null && wagon.vip != WagonModel.VipStatus.NON_VIP) " " + resources.getString(R.string.wagon_status_vip) else ""}"

    /**
     * Always three parts in this layout. Null names appear as the text "null", for example a null
     * middle name gives "<first> null".
     */
    private fun fullPassengerName(firstName: String?, middleName: String?, lastName: String?) = "${lastName}\n$firstName $middleName"

    /**
     * Uses capitalizeFully's default whitespace delimiters: everything is lowercased, then each
     * word's first letter is uppercased.
     */
    fun capitalizeFirstLetter(str: String?): String = WordUtils.capitalizeFully(str)

    /**
     * Parses an eight-digit day-month-year string from a ticket, then reformats it through the
     * Date overload, which removes dots. A ParseException is logged and the input is returned
     * unchanged.
     */
    fun confirmationPassengerBirthDate(birthDate: String?): String? = try {
        confirmationPassengerBirthDate(CONFIRMATION_PASSENGER_BIRTHDATE_FORMAT_FROM_TICKET.parse(birthDate))
    } catch (e: ParseException) {
        ThrowableHelper.logError(e, true)
        birthDate
    }

    /**
     * The price text is inserted into the template exactly as given, with no number formatting.
     */
    fun formatTicketPrice(resources: Resources, price: String): String = resources.getString(R.string.orders_price, price)

    /**
     * Null gives "". Otherwise the date is formatted with the full-month pattern in UTC.
     */
    fun passengerBirthDate(date: Date?): String = if (date == null) "" else PASSENGER_BIRTH_DATE_FORMAT.format(date)

    /**
     * Formats through the Double's text, for example 1234.5 with 2 places gives "1 234,50".
     */
    fun priceD(price: Double, decimalPlaces: Int): String = stringPrice(price.toString(), decimalPlaces)

    /**
     * Going through the Float's own text means 0.1f is formatted as 0.1. Widening it directly to
     * Double would carry the Float's binary error.
     */
    fun priceF(price: Float, decimalPlaces: Int): String = stringPrice(price.toString(), decimalPlaces)

    /**
     * Divides by 100 before formatting, so the Int is read as hundredths.
     */
    fun priceInt(price: Int, decimalPlaces: Int): String = doublePrice(price / 100.0, decimalPlaces)

    /**
     * Date overload: null gives "". Otherwise HH:mm through UfsDateFormat.
     */
    fun time(dateTime: Date?): String = if (dateTime == null) "" else getFormatedDateWithTimezoneOffset("HH:mm", dateTime)

    /**
     * Uses the "d MMM" pattern and the time-zone label. The entity must be non-null.
     */
    fun trainDate(resources: Resources?, trainDate: TrainEventDataEntity?) = trainDate(resources, "d MMM", trainDate)

    /**
     * Formats the date without a zone label. String.format with "%s" leaves the text unchanged,
     * and then every dot is removed. resources is not read.
     */
    fun trainDateNoTz(resources: Resources?, pattern: String?, dateTime: Date?): String =
            getFormatedDateWithTimezoneOffset(pattern, dateTime).run { String.format("%s", this).replace(".", "") }

    /**
     * Formats with the entity's own date object through toString(pattern), not with UfsDateFormat.
     */
    fun getFormatedDateWithTimezoneOffset(pattern: String?, trainDate: TrainEventDataEntity): String {
        return trainDate.date.toString(pattern)
    }

    /**
     * Joda LocalDate overload with Russian month names, using the same pattern as the UTC Date
     * formatter.
     */
    fun passengerBirthDate(date: LocalDate?): String =
            if (date == null) "" else date.toString(passengerBirthDatePattern, Locale("ru"))

    /**
     * Null gives "". Otherwise the given pattern is used through UfsDateFormat.
     */
    fun time(dateTime: Date?, pattern: String): String = if (dateTime == null) "" else getFormatedDateWithTimezoneOffset(pattern, dateTime)

    /**
     * Produces "<date>, <tz>". The dot removal also applies to the zone label, and resources must
     * not be null.
     */
    fun trainDate(resources: Resources?, pattern: String?, dateTime: Date?): String {
        return String.format("%s, %s",
                getFormatedDateWithTimezoneOffset(pattern, dateTime),
                getTimeZoneName(resources!!)
        ).replace(".", "")
    }

    /**
     * HH:mm from the entity's own date. A null entity fails the !! check.
     */
    fun time(trainDate: TrainEventDataEntity?): String = getFormatedDateWithTimezoneOffset("HH:mm", trainDate!!)

    /**
     * Adds the coupe appendix after the gender label. A null type, or one without a branch here,
     * gives null.
     */
    fun getSeatsGender(resources: Resources, type: PassageModel.Type?): String? = when (type) {
        PassageModel.Type.MIXED -> "${resources.getString(R.string.seats_params_gender_mixed)} ${resources.getString(R.string.dialog_select_gender_coupe_item_appendix)}"
        PassageModel.Type.MALE -> "${resources.getString(R.string.seats_params_gender_male)} ${resources.getString(R.string.dialog_select_gender_coupe_item_appendix)}"
        PassageModel.Type.FEMALE -> "${resources.getString(R.string.seats_params_gender_female)} ${resources.getString(R.string.dialog_select_gender_coupe_item_appendix)}"
        else -> null
    }

    /**
     * Uses the "d MMM" pattern with no zone label. The entity must be non-null.
     */
    fun trainDateNoTz(resources: Resources?, trainDate: TrainEventDataEntity?): String = trainDateNoTz(resources, "d MMM", trainDate)

    /**
     * Same output path as the Date overload of trainDateNoTz, but formatted from the entity's own
     * date.
     */
    fun trainDateNoTz(resources: Resources?, pattern: String?, trainDate: TrainEventDataEntity?): String =
            getFormatedDateWithTimezoneOffset(pattern, trainDate!!).run { String.format("%s", this).replace(".", "") }

    /**
     * Same output path as the Date overload of trainDate. Both the entity and resources must be
     * non-null.
     */
    fun trainDate(resources: Resources?, pattern: String?, trainDate: TrainEventDataEntity?): String {
        return String.format("%s, %s",
                getFormatedDateWithTimezoneOffset(pattern, trainDate!!),
                getTimeZoneName(resources!!)
        ).replace(".", "")
    }

    /**
     * Expects text of the form "<n> рацион (<days>): <dishes>", with its first letter raised
     * first. When "(" comes before "):", each space-separated word between them is capitalized,
     * and the words are rejoined with single spaces. Dots are removed and two day names shortened,
     * both in the prefix and in the days, while the tail from "):" onward is copied as it was.
     * Without "):", the text is returned without a bold span.
     */
    fun formatMealDescription(descriptionIt: String): SpannableStringBuilder {
        val descTxt = descriptionIt.firstUpperCase()!!
        val idx = descTxt.indexOf("):", 0)
        val sb = if( idx > 0 ) {
            val idx1 = descTxt.indexOf("(", 0)
            if( idx1 > 0 && idx1 < idx) {
                var descTxt1 = descTxt.substring(0, idx1+1)
                val words = descTxt.substring(idx1+1, idx).split(" ")
                for( word in words ) {
                    descTxt1 += "${word.firstUpperCase()}"
                    if( words.indexOf(word) >= 0 && words.indexOf(word) < words.size-1 ) {
                        descTxt1 += " "
                    }
                }
                descTxt1 = descTxt1.replace(".", "").replace("Суб", "Сб").replace("Вск", "Вс") + "${descTxt.substring(idx)}"
                //send to spannablestringbuilder to perform bold
                SpannableStringBuilder(descTxt1)
            } else {
                SpannableStringBuilder(descTxt)
            }
        } else {
            SpannableStringBuilder(descTxt)
        }
        if (idx > 0) {
            // The tail from "):" has the same length in both texts, so subtracting it from the new
            // length gives the position of "):" in the rebuilt text. Adding 2 covers ")" and ":".
            // Example: a 20-character rebuilt text with the 6-character tail "): суп" is bold up
            // to index 16.
            sb.setSpan(StyleSpan(Typeface.BOLD), 0, sb.length - (descTxt.length - idx) + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sb
    }

    /**
     * Reads the short day, hour and minute units from resources and passes them to the
     * string-based trainTripTime.
     */
    fun trainTripTime(resources: Resources, duration: Long, isSingleLine: Boolean) =
            trainTripTime(resources.getString(R.string.day_short), resources.getString(R.string.hour_short), resources.getString(R.string.minutes_short), duration, isSingleLine)

    /**
     * Uses the train's duration in milliseconds, formatted the same way as the resource-based
     * overload.
     */
    fun trainTripTime(resources: Resources, train: TrainTripModel, isSingleLine: Boolean) =
            trainTripTime(resources, train.duration, isSingleLine)

}
