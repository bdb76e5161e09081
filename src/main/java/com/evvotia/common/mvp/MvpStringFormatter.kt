/*
 * Turns train, wagon, seat, passenger, price and time values into display strings and spannables
 * for the app's screens, with Russian wording hard-coded in several places and the rest fetched
 * from Android Resources. One singleton object holds everything: shared date formatter instances
 * and public mask strings are its only fields, and most methods keep no state of their own. Public
 * methods usually null-check their input, then hand off to a few private helpers: doublePrice for
 * number layout, formatUpperCaseWithDividers for name casing, pickPhrase for Russian plural forms
 * and getFormatedDateWithTimezoneOffset for date output. A few methods change the lists or objects
 * passed to them, as noted on those methods.
 */
package com.evvotia.common.mvp

import android.content.res.Resources
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import com.evvotia.common.R
import com.evvotia.common.api18.model.Baggage
import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.domain.models.CoupeType
import com.evvotia.common.domain.models.DirectionType
import com.evvotia.common.domain.models.PassengerDocument
import com.evvotia.common.domain.models.SeatsParams
import com.evvotia.common.domain.models.TrainReviewModel
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.PassagesInfoModel
import com.evvotia.common.domain.models.to50.PassengersNumberLimitModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.entity.meals.MealsMenuItemDomainEntity
import com.evvotia.common.entity.order.data.room.TrainEventDataEntity
import com.evvotia.common.entity.order.domain.OrderItemDomainEntity
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.entity.passenger.ui.PassengerViewModel
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.firstUpperCase
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.utils.NaturalOrderComparator
import com.evvotia.common.view.utils.UTCDateFormat
import com.evvotia.common.view.utils.UfsDateFormat

import java.math.BigDecimal
import java.math.RoundingMode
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

/**
 * Singleton: every field below is initialised once, when the object is first touched, and the
 * formatter instances are then reused by all callers.
 */
object MvpStringFormatter {
    /**
     * Pattern used only by the Joda LocalDate overload of passengerBirthDate, together with a
     * Russian locale.
     */
    private const val passengerBirthDatePattern = "d MMMM yyyy"
    /**
     * Shared formatter instances. orderDate and orderTime set the time zone of ORDER_DATE_FORMAT
     * and ORDER_TIME_FORMAT to Europe/Moscow on every call, so that zone stays on those instances
     * for any later use. ORDER_DATE_TIME_FORMAT keeps the zone it was built with.
     */
    private val ORDER_DATE_TIME_FORMAT = UfsDateFormat("d MMMM yyyy, HH:mm")
    private val ORDER_DATE_FORMAT = UfsDateFormat("d MMMM yyyy")
    private val ORDER_TIME_FORMAT = UfsDateFormat("HH:mm, мск")

    private val NEW_PASSENGER_BIRTH_DATE_FORMAT = UTCDateFormat("dd.MM.yyyy")

    private val PASSENGER_BIRTH_DATE_FORMAT = UTCDateFormat("d MMMM yyyy")
    /**
     * Each entry is a regex fragment, not a plain string: upperCaseAfterDivider splits on it with
     * Regex, so the parenthesis is escaped, and strips the backslash again before putting the
     * divider back. Example through formatCityCase: "ростов-на-дону (главный)" becomes
     * "Ростов-На-Дону (главный)" after the hyphen pass, is unchanged by the space pass and becomes
     * "Ростов-На-Дону (Главный)" after the parenthesis pass.
     */
    private val CITY_AND_STATION_WORD_DIVIDERS = arrayOf("-", " ", "\\(")

    /**
     * Built with a Russian locale so that the month and weekday names in the patterns below come
     * out in Russian whatever the device language is.
     */
    private val PROMO_ACTION_TRAIN_DEPARTURE_FORMAT = SimpleDateFormat("dd.MM.yyyy", Locale("ru"))

    private val CONFIRMATION_PASSENGER_BIRTHDATE_FORMAT = UTCDateFormat("d MMMM yyyy")
    private val CONFIRMATION_PASSENGER_BIRTHDATE_FORMAT_FROM_TICKET = UTCDateFormat("ddMMyyyy")
    private val CONTACTS_DEPARTURE_ARRIVAL_FORMAT = UfsDateFormat("dd MMM, EE • HH:mm, мск")

    private val TRAIN_DEPARTURE_FOR_LOADER = SimpleDateFormat("dd MMMM", Locale("ru"))

    private val SUBSCRIPTION_DATE = SimpleDateFormat("d MMMM yyyy, EE", Locale("ru"))
    private val TRANSFER_ROUTE_DATE = SimpleDateFormat("d MMMM, EE", Locale("ru"))
    private val TRANSFER_TRAINS_DATE = SimpleDateFormat("d MMM, EE", Locale("ru"))

    val PREORDER_MIN_PRICE = 249.0


    /**
     * The mask patterns are public vars on a singleton, so a caller that reassigns one changes it
     * for every later reader in the process.
     */
    var passportMask: String = "[00] [00] [000000]"
    var passportForeignMask: String = "[00] [00][000000]"
    var foreignDocMask: String = "[00][000000]"
    var millitaryMask: String = "[AA] [0000000]"
    var birthCertMask: String = "[A][000000]"
    var dateMask: String = "[00]{.}[00]{.}[0000]"
    var minPriceMask: String = "[000000]"
    var medicalBirthCertMask: String = "[000000000000]"
    var pasportLostCertMask: String = "[000000000000000000000]"
    var ussrPassportMask: String = "[A][000000]"
    var passportSeamanMask: String = "[0000000]"

    /**
     * Uses a space to group thousands and a comma as the decimal separator, with exactly
     * decimalPlaces fraction digits. Two or more places round half-up, and fewer places truncate
     * toward zero. Examples: 1234.5 with 2 gives "1 234,50", 1234.99 with 0 gives "1 234". A new
     * DecimalFormat is built on each call, so no format object is shared between threads.
     */
    private fun doublePrice(price: Double, decimalPlaces: Int): String {
        val decimalFormatSymbols = DecimalFormatSymbols().apply {
            decimalSeparator = ','
            groupingSeparator = ' '
        }
        val priceFormat = DecimalFormat().apply {
            this.decimalFormatSymbols = decimalFormatSymbols
            // With 0 places RoundingMode.DOWN drops the fraction instead of rounding, so 99.99
            // shows as "99" rather than "100".
            roundingMode =
                if (decimalPlaces >= 2) RoundingMode.HALF_UP else RoundingMode.DOWN
            groupingSize = 3
            isGroupingUsed = true
            minimumFractionDigits = decimalPlaces
            maximumFractionDigits = decimalPlaces
        }
        return priceFormat.format(price)
    }

    /**
     * Uppercases only the first character, in the root locale, and leaves the rest as it is. A
     * one-character word is uppercased whole and an empty word stays empty. Calls inside this
     * object that pass a String argument resolve to this member, not to the imported
     * firstUpperCase extension.
     */
    private fun firstUpperCase(word: String): String =
        if (word.length > 1) {
            word.substring(0, 1).uppercase(Locale.ROOT) + word.substring(1)
        } else {
            word.uppercase(Locale.ROOT)
        }

    /**
     * Walks the mask and copies one value character for each '#' and every other mask character as
     * written. It stops as soon as the value runs out, so literals after the last filled slot are
     * dropped. Any value characters left after the mask ends are appended unformatted. Examples
     * with "## ## ######": "1234567890" gives "12 34 567890", "123" gives "12 3" and "12345678901"
     * gives "12 34 5678901".
     */
    private fun formatByMask(value: String, mask: String): String {
        val builder = StringBuilder()
        var char = 0
        loop@ for (maskChar in 0 until mask.length) {
            if (char >= value.length) break@loop
            if (mask[maskChar] == '#') { //replace allowed char
                builder.append(value[char])
                ++char
            } else { //fill mask char
                builder.append(mask[maskChar])
            }
        }
        //tail append
        if (char < value.length) {
            builder.append(value.substring(char, value.length))
        }

        return builder.toString()
    }

    /**
     * Lowercases the whole text and capitalises its first character. Then, for each divider in
     * turn, it capitalises the first character after every occurrence of that divider. Each pass
     * works on the output of the one before, so the divider order decides which pass sees which
     * pieces (see CITY_AND_STATION_WORD_DIVIDERS for a traced example).
     */
    private fun formatUpperCaseWithDividers(text: String, dividers: Array<String>): String {
        var result = firstUpperCase(text.lowercase(Locale.ROOT))
        dividers.forEach {
            result = upperCaseAfterDivider(result, it)
        }
        return result
    }

    /**
     * Builds "<title> <carriers>" for lists that show no selected wagon. Carriers are joined with
     * ", " and the title comes from getTitleForTrain in non-booking mode. A null train gives an
     * empty string.
     */
    private fun getBrandedTitle(train: TrainTripModel?): String {
        train ?: return ""
        val title = getTitleForTrain(train, false)
        var carrier = ""
        // ArrayUtils.isEmpty returns true for a null array as well as an empty one, so the !!
        // below is only reached with a non-null carriers value.
        if (!ArrayUtils.isEmpty(train.carriers)) {
            for (carrierStr in train.carriers!!) {
                // A carrier is skipped when its text already occurs anywhere in the joined string,
                // including inside a longer name. For example ["A", "B", "A"] gives ", A, B".
                if (carrierStr != null && carrierStr.isNotEmpty() && !carrier.contains(carrierStr)) {
                    carrier += ", $carrierStr"
                }
            }
            if (carrier.isNotEmpty()) {
                // Removes the leading ", " that the first appended carrier brought in, so ", A, B"
                // becomes "A, B".
                carrier = carrier.substring(2)
            }
        }
        return title + (if (carrier.isNotEmpty()) " " else "") + carrier
    }

    /**
     * Booking variant: uses the booking-mode title and takes the selected wagon's owner as the
     * carrier instead of the train's carrier list. The owner must be non-null or the !! below
     * throws.
     */
    private fun getBrandedTitleForBooking(train: TrainTripModel?, wagon: WagonModel): String {
        train ?: return ""
        val title = getTitleForTrain(train, true)
        val carrier = wagon.owner
        return title + (if (carrier!!.isNotEmpty()) " " else "") + carrier
    }

    /**
     * Produces "<date> <delimeter> <HH:mm>, <local tz>". A null dateTime gives empty date and time
     * parts, but the delimiter and time zone text are still written.
     */
    private fun getSegmentDateStringForWagons(
        resources: Resources,
        pattern: String,
        dateTime: Date?,
        delimeter: String
    ): String {
        val date = if (dateTime != null) getFormatedDateWithTimezoneOffset(pattern, dateTime) else ""
        // Resolves to the Date? overload of time, which formats through
        // getFormatedDateWithTimezoneOffset just like the date part.
        val time = time(dateTime)
        val timezone = resources.getString(R.string.local_tz_lowercase)
        return "$date $delimeter $time, $timezone"
    }

    /**
     * Pads the one_dot resource with a space on each side. Callers add it as a trailing separator.
     */
    private fun getSeparatedDot(resources: Resources): String {
        return " " + resources.getString(R.string.one_dot) + " "
    }

    private fun getTimeZoneName(resources: Resources): String {
        return resources.getString(R.string.local_tz_lowercase_short)
    }

    /**
     * Gives the train title in guillemets with each word capitalised by formatCityCase, or "" when
     * there is nothing to show. The isBooking flag decides whether the owner check on one
     * particular title and the comparison with the train number are applied.
     */
    private fun getTitleForTrain(train: TrainTripModel, isBooking: Boolean): String {
        var title: String? = train.title

        //Для SAPSAN апеллируем к владельцу вагона
        if (!isBooking && !TextUtils.isEmpty(title)) {
            // When the title matches this literal (ignoring case), it is kept only if every wagon
            // has a non-empty owner containing the given substring. With a null wagon list the
            // safe call gives null, the comparison with true fails and the title is cleared. An
            // empty list keeps the title, because all() is true for an empty collection.
            if (title!!.lowercase(Locale.ROOT) == "сапсан") {
                title = if (train.wagons?.all {
                        !TextUtils.isEmpty(it.owner) && it.owner!!.lowercase(Locale.ROOT)
                            .contains("досс")
                    } != true) {
                    null
                } else {
                    title
                }
            }
        }

        var result = ""
        // Booking mode skips the filter above: it shows the unmodified train.title whenever the
        // title is non-empty, even if that title repeats the train number.
        if (isBooking) {
            if (!TextUtils.isEmpty(title)) {
                train.title?.let {
                    result = "«${formatCityCase(it.lowercase(Locale.ROOT))}»"
                }
            }
        } else {
            // Outside booking, a title equal to displayTrainNumber (ignoring case) is suppressed
            // so that the number is not printed twice.
            if (!TextUtils.isEmpty(title) && title!!.lowercase(Locale.ROOT) != train.displayTrainNumber.lowercase(
                    Locale.ROOT
                )
            ) {
                result = "«${formatCityCase(title.lowercase(Locale.ROOT))}»"
            }
        }
        return result
    }

    /**
     * Same rules as the non-booking path of getTitleForTrain, written out separately for the train
     * list rows built by trainNameForTrainList.
     */
    private fun getTrainTitle(train: TrainTripModel): String {
        var title = train.title
        if (!TextUtils.isEmpty(title)) {
            if (title!!.lowercase(Locale.ROOT) == "сапсан") {
                title = if (train.wagons?.all { !TextUtils.isEmpty(it.owner) && it.owner!!.lowercase(Locale.ROOT).contains("досс") } != true) {
                    null
                } else {
                    title
                }
            }
        }
        return if (!TextUtils.isEmpty(title) && title!!.lowercase(Locale.ROOT) != train.displayTrainNumber.lowercase(Locale.ROOT)) {
            "«${formatCityCase(title.lowercase(Locale.ROOT))}»"
        } else {
            ""
        }
    }

    /**
     * Treats null and zero the same, so units with no value are left out of
     * transformDateDayHourMinute. For example 3 with " ч " gives "3 ч ", and 0 gives "".
     */
    private fun makeDatePart(num: Int?, str: String): String =
        if (num == null || num == 0) "" else num.toString() + str

    /**
     * Picks the Russian plural form: word1 when the count ends in 1, word2 when it ends in 2–4,
     * word0 otherwise. The teens 11–14 always take word0. Examples: 21 gives word1, 12 gives
     * word0, 23 gives word2, 111 gives word0. The count is written in front of the word.
     */
    private fun pickPhrase(count: Int, word0: String, word1: String, word2: String): String {
        val countWord = count % 100
        if (countWord in 11..14) return "$count $word0"
        return when (count % 10) {
            1 -> "$count $word1"
            2, 3, 4 -> "$count $word2"
            else -> "$count $word0"
        }
    }

    /**
     * Goes through the number's text so that a Float is widened from its shortest decimal form,
     * not its binary value. For example 0.1f becomes the Double 0.1 rather than 0.10000000149…,
     * which keeps half-up rounding at the second decimal stable. The text must parse as a Double.
     */
    private fun stringPrice(stringPrice: String, decimalPlaces: Int): String {
        val price = stringPrice.toDouble()
        return doublePrice(price, decimalPlaces)
    }

    /**
     * Splits the text on the divider regex, capitalises the first character of every piece and
     * joins the pieces back with the divider text minus any backslashes. Repeated dividers give
     * empty pieces that stay empty, so "a--b" becomes "A--B". Kotlin's split keeps trailing empty
     * pieces, so "a-" becomes "A-".
     */
    private fun upperCaseAfterDivider(text: String, dividerLetter: String): String {
        var dividerString = ""
        val texts = text.split(Regex(dividerLetter))
        val dividerLetterFormat = dividerLetter.replace(Regex("\\\\"), "")
        var isFirst = true
        texts.forEach {
            if (isFirst) {
                isFirst = false
                dividerString += firstUpperCase(it)
            } else {
                dividerString += (dividerLetterFormat + firstUpperCase(it))
            }
        }
        return dividerString
    }

    /** Выравнивание первых букв слов
     * Исключение приведения первой буквы после разделителей
     * @param str строка которую обрабатываем
     * @param delimiters разделители
     * @return обработанная строка */
    fun capitalizeFirstLetter(str: String?, delimiters: CharArray?) =
        WordUtils.capitalizeFully(str, delimiters)

    /** Сделать первые буквы слов в названии станции заглавными **/
    fun capitalizeStationName(stationName: String) =
        formatUpperCaseWithDividers(stationName, CITY_AND_STATION_WORD_DIVIDERS)

    /**
     * Maps each document type to its label on the confirmation screen. The military card label has
     * every space turned into a line break. Null or unlisted types give an empty string.
     */
    fun confirmationDocumentType(resources: Resources, documentType: PassengerDocument.Type?) =
        when (documentType) {
            PassengerDocument.Type.PASSPORT -> resources.getString(R.string.booking_confirmation_document_type_passport)
            PassengerDocument.Type.BIRTH_CERTIFICATE -> resources.getString(R.string.booking_confirmation_document_type_birth_certificate)
            PassengerDocument.Type.PASSPORT_FOREIGN -> resources.getString(R.string.booking_confirmation_document_type_foreign_passport)
            PassengerDocument.Type.FOREIGN_DOCUMENT -> resources.getString(R.string.booking_confirmation_document_type_foreign_document)
            PassengerDocument.Type.MILITARY_DOCUMENT -> resources.getString(R.string.booking_confirmation_document_type_military_document)
            PassengerDocument.Type.MILITARY_CARD -> resources.getString(R.string.booking_confirmation_document_type_military_card)
                .replace(' ', '\n')
            PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE -> resources.getString(R.string.booking_confirmation_document_type_med_birth_certificate)
            PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE -> resources.getString(R.string.booking_confirmation_document_type_passport_lost_certificat)
            PassengerDocument.Type.USSR_PASSPORT -> resources.getString(R.string.booking_confirmation_document_type_ussr_passport)
            PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON -> resources.getString(R.string.booking_confirmation_document_type_stateless_person)
            PassengerDocument.Type.RESIDENCE_PERMIT -> resources.getString(R.string.booking_confirmation_document_type_residence_permit)
            PassengerDocument.Type.PASSPORT_SEAMAN -> resources.getString(R.string.booking_confirmation_document_type_passport_seaman)
            PassengerDocument.Type.REFUGEE_IDENTITY -> resources.getString(R.string.booking_confirmation_document_type_refugee_id)
            PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE -> resources.getString(R.string.booking_confirmation_document_type_return_cis_cert)
            PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM -> resources.getString(R.string.booking_confirmation_document_type_temp_asylum_cert)
            PassengerDocument.Type.PRISONER_CERTIFICATE -> resources.getString(R.string.booking_confirmation_document_type_prisoner_cert)
            PassengerDocument.Type.CONVICTED_PERSON_IDENTITY -> resources.getString(R.string.booking_confirmation_document_type_convicted_person_ident)
            PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE -> resources.getString(
                R.string.booking_confirmation_document_type_foreign_citizen_dipl_office_cert
            )
            PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD -> resources.getString(R.string.booking_confirmation_document_type_rus_temp_ident_card)
            PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION -> resources.getString(R.string.booking_confirmation_document_another_doc)
            PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON -> resources.getString(R.string.booking_confirmation_document_type_foreign_citizen_ident)
            PassengerDocument.Type.PASSPORT_DIPLOMAT -> resources.getString(R.string.booking_confirmation_document_type_passport_diplomatic)
            PassengerDocument.Type.PASSPORT_SERVICE -> resources.getString(R.string.booking_confirmation_document_type_passport_service)
            else -> ""
        }

    /**
     * Removes every dot from the formatted date. The String overload further down parses its input
     * and then ends up here.
     */
    fun confirmationPassengerBirthDate(birthDate: Date): String =
        CONFIRMATION_PASSENGER_BIRTHDATE_FORMAT.format(birthDate).replace(".", "")

    /**
     * Puts the last name and first name on one line and the middle name on a second line only when
     * one is given. Each part is lowercased, then capitalised per space-separated word. lastName
     * and firstName must be non-null. Example: ("иван", null, "ПЕТРОВ") gives "Петров Иван".
     */
    fun confirmationPassengerFullName(
        firstName: String?, middleName: String?, lastName: String?
    ): String {
        val dividers = arrayOf(" ")
        val builder = StringBuilder()
            .append(formatUpperCaseWithDividers(lastName!!, dividers))
            .append(" ")
            .append(formatUpperCaseWithDividers(firstName!!, dividers))
        if (!middleName.isNullOrEmpty()) {
            builder.append("\n")
                .append(formatUpperCaseWithDividers(middleName, dividers))
        }
        return builder.toString()
    }

    /**
     * Layout differs from confirmationPassengerFullName: the last name alone on the first line,
     * then first and middle name on the second. All three parts are required, and a null middle
     * name makes the !! throw. Example: ("иван", "иванович", "петров") gives "Петров\nИван
     * Иванович".
     */
    fun confirmationPriceDetailsPassengerFullName(
        firstName: String?, middleName: String?, lastName: String?
    ): String {
        val divides = arrayOf(" ")
        return "${formatUpperCaseWithDividers(lastName!!, divides)}\n${formatUpperCaseWithDividers(
            firstName!!,
            divides
        )} ${formatUpperCaseWithDividers(
            middleName!!,
            divides
        )}"
    }

    /**
     * Returns "" when either argument is null or the option has no label here.
     */
    fun coupeTypeName(type: SeatsParams.GenderOption?, resources: Resources?): String {
        var result = ""
        if (type != null && resources != null) {
            when (type) {
                SeatsParams.GenderOption.ANY -> result =
                    resources.getString(R.string.coupe_type_not_choosen)
                SeatsParams.GenderOption.MIXED -> result =
                    resources.getString(R.string.coupe_type_mixed)
                SeatsParams.GenderOption.MALE -> result =
                    resources.getString(R.string.coupe_type_male)
                SeatsParams.GenderOption.FEMALE -> result =
                    resources.getString(R.string.coupe_type_female)
                else -> {
                }
            }
        }
        return result
    }

    /**
     * Keeps the order and size of the input. Each entry goes through coupeTypeName, so unmapped
     * options become empty strings instead of being dropped. A null list gives null, not an empty
     * list.
     */
    fun coupeTypeNames(
        type: List<SeatsParams.GenderOption>?,
        resources: Resources?
    ): List<String>? {
        type ?: return null
        val strings = arrayListOf<String>()
        type.forEach {
            strings.add(coupeTypeName(it, resources))
        }
        return strings
    }

    /**
     * Преобразование времени (в 30 минутных усредненных) в строку
     */
    fun filtersTimeString(value: Int): String {
        // The value counts half-hour steps from midnight: the integer half gives the hours and an
        // odd value adds 30 minutes. Examples: 15 gives "07:30", 48 gives "24:00".
        val hours = value / 2
        val minutes = value % 2 * 30
        return String.format("%02d:%02d", hours, minutes)
    }

    /**
     * Lowercases everything, then capitalises after hyphens, spaces and opening parentheses. For
     * example "НИЖНИЙ НОВГОРОД" becomes "Нижний Новгород".
     */
    fun formatCityCase(city: String): String =
        formatUpperCaseWithDividers(city, CITY_AND_STATION_WORD_DIVIDERS)

    /**
     * createDate must be non-null. It is wrapped in a Joda DateTime and printed as dd.MM.yyyy with
     * a SimpleDateFormat built on each call in the device's default locale and zone. The dot
     * separator and wagon type and subtype are appended only when getWagonTypeStr() is non-null.
     */
    fun formatDate_WagonType(resources: Resources, review: TrainReviewModel?): String {
        if (review == null) {
            return ""
        }
        val dateTime = DateTime(review.createDate!!)
        val dateFormat = SimpleDateFormat("dd.MM.yyyy")
        return StringBuilder().apply {
            append(dateFormat.format(dateTime.toDate()))
            if (review.getWagonTypeStr() != null) {
                append(" ")
                append(resources.getString(R.string.one_dot))
                append(" ")
                append(review.getWagonTypeStr())
                append(" ")
                append(review.getWagonSubTypeStr(true))
            }
        }.toString()
    }

    /**
     * Builds the notice shown when the seats actually booked differ from the ones requested, for
     * one or two segments. Seats present in both lists are removed first, and the lists passed in
     * are changed. Each segment then gets one sentence, "<original seats or range> replaced by
     * <new seats>", before the sentences are joined under a singular or plural header.
     */
    fun formatDifferentPlacesString(
        from: Int?,
        to: Int?,
        sitsListWas: MutableList<Int>?,
        sitsListSelected: MutableList<Int>?,
        from2: Int?,
        to2: Int?,
        sitsListWas2: MutableList<Int>?,
        sitsListSelected2: MutableList<Int>?,
        segmentCnt: Int,
        isTransfer: Boolean
    ): String {

        // With no original seats and no ranges for either segment there is nothing to compare, so
        // no notice is produced.
        if (sitsListWas.isNullOrEmpty() && sitsListWas2.isNullOrEmpty() && from == null && to == null && from2 == null && to2 == null) {
            return ""
        } else {
            // With no selected-seat list for either segment there is nothing to report.
            if (sitsListSelected == null && sitsListSelected2 == null) {
                return ""
            } else {
                // Места, совпавшие с изначально выбранными, убираются из обоих списков
                if (sitsListWas != null) {
                    // Each pass removes one seat found in both lists from each list, until no
                    // selected seat appears among the original ones. Both caller lists are
                    // changed. sitsListSelected must be non-null whenever sitsListWas is. Example:
                    // was [5, 6], selected [6, 7] becomes was [5], selected [7].
                    var isMatched: Boolean
                    do {
                        val matchedSeat = sitsListSelected!!.firstOrNull { sitsListWas.contains(it) }
                        isMatched = matchedSeat != null
                        if (matchedSeat != null) {
                            val index = sitsListSelected.indexOf(matchedSeat)
                            sitsListWas.remove(matchedSeat)
                            sitsListSelected.removeAt(index)
                        }
                    } while (isMatched)
                }
                // Same matching for the second segment. sitsListSelected2 must be non-null
                // whenever sitsListWas2 is.
                if (sitsListWas2 != null) {
                    var isMatched: Boolean
                    do {
                        val matchedSeat = sitsListSelected2!!.firstOrNull { sitsListWas2.contains(it) }
                        isMatched = matchedSeat != null
                        if (matchedSeat != null) {
                            val index = sitsListSelected2.indexOf(matchedSeat)
                            sitsListWas2.remove(matchedSeat)
                            sitsListSelected2.removeAt(index)
                        }
                    } while (isMatched)
                }

                // Counts the replacement seats left after matching across both segments. Exactly
                // one picks the singular header, and any other count, including zero, picks the
                // plural.
                val result = if ((sitsListSelected?.size ?: 0) + (sitsListSelected2?.size ?: 0) == 1) {
                    "К сожалению, выбранное вами место оказалось недоступным для заказа. Система подобрала аналогичное ближайшее место.\n\n"
                } else {
                    "К сожалению, выбранные вами места оказались недоступными для заказа. Система подобрала аналогичные ближайшие места.\n\n"
                }

                var resultPart1: String? = null
                var chosen1: String? = null

                var resultPart2: String? = null
                var chosen2: String? = null

                // With more than one segment each sentence names its direction: before or after
                // the transfer when isTransfer is set, otherwise outbound or return.
                if (segmentCnt > 1) {
                    val direction = if (isTransfer) "\"до пересадки\"" else "\"туда\""
                    // A given range takes precedence over the original seat list, and the wording
                    // follows how many selected seats remain. With zero selected seats neither
                    // branch runs, so this segment adds no sentence.
                    if (from != null && to != null) {
                        when {
                            sitsListSelected!!.size == 1 -> {
                                resultPart1 = "В направлении $direction место в диапазоне $from-$to"
                                chosen1 = " заменено на место "
                            }
                            sitsListSelected.size > 1 -> {
                                resultPart1 = "В направлении $direction места в диапазоне $from-$to"
                                chosen1 = " заменены на места "
                            }
                        }
                    } else if (sitsListWas != null) {
                        when {
                            sitsListWas.size == 1 -> {
                                resultPart1 = "В направлении $direction место "
                                chosen1 = " заменено на место "
                            }
                            sitsListWas.size > 1 -> {
                                resultPart1 = "В направлении $direction места "
                                chosen1 = " заменены на места "
                            }
                        }
                        if (!TextUtils.isEmpty(resultPart1)) {
                            sitsListWas.forEach {
                                resultPart1 += "$it, "
                            }
                        }
                    }
                    // The replacement list gets the same ", " after each seat. If matching emptied
                    // the selected list, "0" is written as the replacement.
                    if (!TextUtils.isEmpty(chosen1)) {
                        if (sitsListSelected!!.size > 0) {
                            sitsListSelected.forEach {
                                chosen1 += "$it, "
                            }
                        } else {
                            chosen1 += "0, "
                        }
                    }

                    // Same sentence building for the second segment, using the opposite direction
                    // label.
                    val direction2 = if (!isTransfer) "\"обратно\"" else "\"после пересадки\""
                    if (from2 != null && to2 != null) {
                        when {
                            sitsListSelected2!!.size == 1 -> {
                                resultPart2 =
                                    "В направлении $direction2 место в диапазоне $from2-$to2"
                                chosen2 = " заменено на место "
                            }
                            sitsListSelected2.size > 1 -> {
                                resultPart2 =
                                    "В направлении $direction2 места в диапазоне $from2-$to2"
                                chosen2 = " заменены на места "
                            }
                        }
                    } else if (sitsListWas2 != null) {
                        when {
                            sitsListWas2.size == 1 -> {
                                resultPart2 = "В направлении $direction2 место "
                                chosen2 = " заменено на место "
                            }
                            sitsListWas2.size > 1 -> {
                                resultPart2 = "В направлении $direction2 места "
                                chosen2 = " заменены на места "
                            }
                        }
                        if (!TextUtils.isEmpty(resultPart2)) {
                            sitsListWas2.forEach {
                                resultPart2 += "$it, "
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(chosen2)) {
                        if (sitsListSelected2!!.size > 0) {
                            sitsListSelected2.forEach {
                                chosen2 += "$it, "
                            }
                        } else {
                            chosen2 += "0, "
                        }
                    }
                } else {
                    // Single segment: the same rules as above, but with no direction prefix in the
                    // sentences.
                    if (from != null && to != null) {
                        when {
                            sitsListSelected!!.size == 1 -> {
                                resultPart1 = "Местo в диапазоне $from-$to"
                                chosen1 = " заменено на место "
                            }
                            sitsListSelected.size > 1 -> {
                                resultPart1 = "Места в диапазоне $from-$to"
                                chosen1 = " заменены на места "
                            }
                        }
                    } else if (sitsListWas != null) {
                        when {
                            sitsListWas.size == 1 -> {
                                resultPart1 = "Место "
                                chosen1 = " заменено на место "
                            }
                            sitsListWas.size > 1 -> {
                                resultPart1 = "Места "
                                chosen1 = " заменены на места "
                            }
                        }
                        if (!TextUtils.isEmpty(resultPart1)) {
                            sitsListWas.forEach {
                                resultPart1 += "$it, "
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(chosen1)) {
                        if (sitsListSelected!!.size > 0) {
                            sitsListSelected.forEach {
                                chosen1 += "$it, "
                            }
                        } else {
                            chosen1 += "0, "
                        }
                    }
                }

                // Cuts each part at its last comma, which removes the trailing ", " left by the
                // loops. A range sentence has no comma, so lastIndexOf returns -1 and the text
                // stays as it is. Example: "Место 5, " and " заменено на место 7, " become "Место
                // 5 заменено на место 7.".
                with(StringBuilder(result)) {
                    if (resultPart1 != null && chosen1 != null) {
                        var indexOf = resultPart1!!.lastIndexOf(",")
                        if (indexOf > 0) resultPart1 = resultPart1!!.substring(0, indexOf)

                        indexOf = chosen1!!.lastIndexOf(",")
                        if (indexOf > 0) chosen1 = chosen1!!.substring(0, indexOf)

                        append(resultPart1).append(chosen1 + ".\n")
                    }

                    if (resultPart2 != null && chosen2 != null) {
                        var indexOf = resultPart2!!.lastIndexOf(",")
                        if (indexOf > 0) resultPart2 = resultPart2!!.substring(0, indexOf)

                        indexOf = chosen2!!.lastIndexOf(",")
                        if (indexOf > 0) chosen2 = chosen2!!.substring(0, indexOf)

                        append(resultPart2).append(chosen2 + ".\n")
                    }

                    // Trimming every character up to a space removes the last sentence's newline
                    // and any leading whitespace.
                    return this.toString().trim { it <= ' ' }
                }
            }
        }
    }

    /**
     * Only passports are reformatted. A domestic passport "1234567890" gives "12 34 567890", a
     * foreign one "123456789" gives "12 3456789", and every other type is returned untouched.
     */
    fun formatDocumentId(type: PassengerDocument.Type?, docId: String): String =
        when (type) {
            PassengerDocument.Type.PASSPORT -> formatByMask(docId, "## ## ######")
            PassengerDocument.Type.PASSPORT_FOREIGN -> formatByMask(docId, "## ########")
            else -> docId
        }

    /**
     * A null endpoint is written by the string template as the text "null".
     */
    fun formatInfoHeaderRoute(startPoint: String?, endPoint: String?): String =
        "$startPoint$arrowStr$endPoint"

    /**
     * Kotlin's uppercase() without arguments uses the invariant locale, which still maps the
     * Russian month name to capitals.
     */
    fun formatLoaderDate(date: Date?): String =
        if (date == null) "" else TRAIN_DEPARTURE_FOR_LOADER.format(date).uppercase()

    /**
     * Builds "<number> Рацион (<weekdays>): " in bold, followed by the dishes in plain text. Dots
     * are stripped from the weekdays and two weekday abbreviations are shortened. The span is
     * SPAN_EXCLUSIVE_EXCLUSIVE and ends exactly at the prefix, so the dishes appended after it do
     * not become bold.
     */
    fun formatMealDescription(
        number: Int?,
        weekdays: String?,
        dishes: String?
    ): SpannableStringBuilder {
        val weekdayFormatted =
            weekdays?.replace(".", "")?.replace("Суб", "Сб")?.replace("Вск", "Вс").defaultValueIfNull("")
        val subName = "${number.toString()} Рацион ($weekdayFormatted): "
        return SpannableStringBuilder(subName)
            .apply {
                setSpan(StyleSpan(Typeface.BOLD), 0, subName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }.append(dishes)
    }

    /**
     * Joins the meal names, lowercased and with the ration prefix word removed, using ", " between
     * items, " или " before the last one and "." after it. Example: [A, B, C] gives "<prefix> a, b
     * или c.", and a single item gives "<prefix> a.". Each item's position is found with indexOf,
     * so it depends on how the items compare for equality.
     */
    fun formatMealMenuDescription(prefixString:String, menu: List<MealsMenuItemDomainEntity?>): String {
        var description = ""
        menu.forEach {
            description += it?.todayMeal?.mealName?.lowercase(Locale.ROOT)?.replace("рацион ", "")
            val index = menu.indexOf(it)
            when {
                index == menu.size - 2 -> description += " или "
                index == menu.size - 1 -> description += "."
                else -> description += ", "
            }
        }

        return "$prefixString $description"
    }

    /**
     * Lowercases the name, removes the same prefix word as formatMealMenuDescription and applies
     * the firstUpperCase extension. The extension's nullable result is asserted non-null.
     */
    fun formatMealName(mealName: String): String =
        mealName.lowercase(Locale.ROOT).replace("рацион ", "").firstUpperCase()!!

    /**
     * Like the other price helpers below, it formats through priceD with two decimals (space
     * grouping, comma decimal) and puts the result into a string resource template.
     */
    fun formatOrderAdditionalServicesPrice(resources: Resources, price: Double) =
        resources.getString(R.string.order_additional_services_price, priceD(price, 2))

    /**
     * The when covers every Scenario. Two scenarios share the order-number template, and only the
     * pure preorder uses its own.
     */
    fun formatOrderNumber(resources: Resources, scenario: Scenario, orderNumber: String) =
        when (scenario) {
            Scenario.ONLY_TICKET -> resources.getString(R.string.order_number, orderNumber)
            Scenario.ONLY_PRE_BOOKING -> resources.getString(R.string.preorder_number, orderNumber)
            Scenario.ONLY_TICKET_PRE_BOOKING -> resources.getString(R.string.order_number, orderNumber)
        }

    /**
     * Joins the distinct carrier names, then adds the company label when fastFilters contains
     * IS_COMPANY and the fast label when isFastSpeedLabel is set. Each label follows the delimiter
     * only when the builder already holds text, but always follows a space, so with no carriers
     * the result starts with a space.
     */
    fun formatOwnerAndTypes(resources: Resources?, trainModel: TrainTripModel): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        var carrier = ""
        if (!ArrayUtils.isEmpty(trainModel.carriers)) {
            for (carrierStr in trainModel.carriers!!) {
                if (carrierStr != null && carrierStr.isNotEmpty() && !carrier.contains(carrierStr)) {
                    carrier += ", $carrierStr"
                }
            }
            if (carrier.isNotEmpty()) {
                carrier = carrier.substring(2)
            }
        }
        if (carrier.isNotEmpty()) {
            builder.append(carrier)
        }
        if (trainModel.fastFilters?.contains(TrainTripModel.FastFiltersEnum.IS_COMPANY).defaultValueIfNull()) {
            if (builder.isNotEmpty()) {
                builder.append(" ")
                    .append(resources?.getText(R.string.train_owner_types_delimiter))
            }
            builder.append(" ")
                .append(resources?.getText(R.string.train_label_company))
        }
        if (trainModel.isFastSpeedLabel) {
            if (builder.isNotEmpty()) {
                builder.append(" ")
                    .append(resources?.getText(R.string.train_owner_types_delimiter))
            }
            builder.append(" ")
                .append(resources?.getText(R.string.train_label_fast))
        }
        return builder
    }

    /**
     * The carrier prefix is written whenever the carriers array is non-empty, even if every entry
     * is empty and no carrier text follows it. Duplicate names are skipped with the same substring
     * check as getBrandedTitle.
     */
    fun formatOwnerForAboutTrain(resources: Resources, trainModel: TrainTripModel): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        var carrier = ""
        if (trainModel.carriers?.isNotEmpty() == true) {
            builder
                .append(resources.getString(R.string.about_train_carrier_prefix))
                .append(" ")
            for (carrierStr in trainModel.carriers!!) {
                if (!TextUtils.isEmpty(carrierStr) && !carrier.contains(carrierStr!!)) {
                    carrier += ", $carrierStr"
                }
            }
            if (carrier.isNotEmpty()) {
                carrier = carrier.substring(2)
            }
        }
        if (carrier.isNotEmpty()) {
            builder.append(carrier)
        }
        return builder
    }

    fun formatPreBookingPrice(resources: Resources, price: Double) =
        resources.getString(R.string.orders_prebooking_price, priceD(price, 2))

    fun formatPrice(resources: Resources, price: Double) =
        resources.getString(R.string.orders_price, priceD(price, 2))

    /**
     * Shows decimals only when the price has a fractional part: 150.0 gives "150" and 150.5 gives
     * "150,50". The BigDecimal is built from the Double's text, so 150.5 is compared as exactly
     * 150.5 and not as its binary value.
     */
    fun formatPriceForGrantedRefund(resources: Resources, price: Double): String {
        val priceDecimal = BigDecimal(price.toString())
        val priceDecimalIntVal = priceDecimal.toInt()
        val decimalPlaces =
            if (priceDecimal.subtract(BigDecimal(priceDecimalIntVal)).compareTo(BigDecimal(0.0)) > 0) 2 else 0
        return resources.getString(
            R.string.garanty_of_return_price_description, priceD(price, decimalPlaces)
        )
    }

    /**
     * Same decimal choice as formatPriceForGrantedRefund, filled into a different string resource.
     */
    fun formatPriceForGrantedRefundAB(resources: Resources, price: Double): String {
        val priceDecimal = BigDecimal(price.toString())
        val priceDecimalIntVal = priceDecimal.toInt()
        val decimalPlaces =
            if (priceDecimal.subtract(BigDecimal(priceDecimalIntVal)).compareTo(BigDecimal(0.0)) > 0) 2 else 0
        return resources.getString(
            R.string.garanty_of_return_price_description_ab, priceD(price, decimalPlaces)
        )
    }

    fun formatPriceWithRubSign(resources: Resources, price: Double) =
        resources.getString(R.string.price_rub_sign, priceD(price, 2))

    /**
     * Joins the wagon type, the seat description and the seat gender, each followed by " <dot> ".
     * Missing parts are skipped. The gender text comes from get_SeatsGender, which adds no
     * appendix.
     */
    fun formatSeatDescription(resources: Resources, wagonTypeStr: String, selectedSeat: PassageModel): String {
        var place = if (wagonTypeStr.isNotEmpty()) "$wagonTypeStr ${resources.getString(R.string.one_dot)} " else ""
        if (!(selectedSeat.seatDescription == null || selectedSeat.seatDescription!!.isEmpty())) {
            place += "${selectedSeat.seatDescription} ${resources.getString(R.string.one_dot)} "
        }
        val type = get_SeatsGender(resources, selectedSeat.type)
        if (type != null) {
            place += "$type ${resources.getString(R.string.one_dot)} "
        }
        // Drops the last three characters, which are the trailing separator when R.string.one_dot
        // is a single character. A string of three characters or fewer is returned as it is.
        val lastIndexDot = place.length - 3
        return if (place.length > 3) place.substring(0, lastIndexDot) else place
    }

    fun formatSeatPrice(resources: Resources, price: Double) =
        resources.getString(R.string.seat_price, priceD(price, 2))

    fun formatStationName(name: String, railway: String): String = "$name ($railway)"

    fun formatSubscriptionDate(date: DateTime?) =
        if (date == null) "" else SUBSCRIPTION_DATE.format(date.toDate())

    fun formatTicketPrice(resources: Resources, price: Double) =
        resources.getString(R.string.orders_price, priceD(price, 2))

    fun formatTicketRoute(startPoint: String?, middlePoint: String?, endPoint: String?) =
        "$startPoint$arrowStr$middlePoint$arrowStr$endPoint"

    /**
     * Splits seconds into hours, minutes and seconds without zero padding. For example 3725 gives
     * "1:2:5".
     */
    fun formatTimeTForLimitPay(timeLeft: Int): String {
        return "${timeLeft / 3600}" +
            ":${(timeLeft - (timeLeft / 3600 * 3600)) / 60}" +
            ":${(timeLeft - (timeLeft / 3600 * 3600)) % 60}"
    }

    /**
     * Gives the text for the time left until departure. Only ONLY_TICKET gets a countdown: the
     * preorder scenario returns a fixed search phrase, and the ticket-with-preorder scenario
     * returns an empty string.
     */
    fun formatTimeToDeparture(scenario: Scenario, departure: Long): String {
        var result = when (scenario) {
            Scenario.ONLY_TICKET -> " До отправления "
            Scenario.ONLY_PRE_BOOKING -> "До конца поиска осталось:"
            Scenario.ONLY_TICKET_PRE_BOOKING -> " Оплатить заказ в течение: "
        }

        // The prefix is chosen above, but these two scenarios return before it is used.
        if (scenario == Scenario.ONLY_PRE_BOOKING) return "Ищем билет"
        if (scenario == Scenario.ONLY_TICKET_PRE_BOOKING) return ""

        // departure is in milliseconds and is cut down to whole seconds, hours and minutes with
        // integer division.
        val remainedTimeSec = departure / 1000
        val remainedTimeHours = remainedTimeSec.toInt() / 3600
        val remainedTimeMinutes = (remainedTimeSec - remainedTimeHours * 3600).toInt() / 60
        val remainedTimeSeconds = (remainedTimeSec - remainedTimeHours * 3600).toInt() % 60
        val hours = remainedTimeHours
        val minutes = remainedTimeMinutes

        // Picks one of these forms: 48 hours or more shows whole days only, 24–47 hours shows "1
        // день" plus the hours, fewer hours show hours and any minutes, and under a minute is
        // rounded up to one minute. Zero time gives "". Example: 90061000 ms is 25 hours, giving "
        // До отправления  1 день 1 час".
        result += when {
            hours >= 48 -> " " + pickPhrase(hours.div(24), "дней", "день", "дня")
            hours in 24..47 -> " 1 день " + pickPhrase(hours - 24, "часов", "час", "часа")
            hours > 0 -> when {
                minutes > 0 -> " " + pickPhrase(hours, "часов ", "час ", "часа ") + pickPhrase(
                    minutes, "минут", "минута", "минуты"
                )
                else -> " " + pickPhrase(hours, "часов ", "час ", "часа ")
            }
            minutes > 0 -> " " + pickPhrase(minutes, "минут", "минута", "минуты")
            remainedTimeSeconds > 0 -> " " + pickPhrase(1, "минут", "минута", "минуты")
            else -> return ""
        }

        return result
    }

    /**
     * Same bands as formatTimeToDeparture but with no prefix. Example: 5400000 ms is 1 hour 30
     * minutes, giving "1 час 30 минут". Zero or negative time gives "".
     */
    fun formatTimeToTransit(departure: Long): String {
        val remainedTimeSec = departure / 1000
        val remainedTimeHours = remainedTimeSec.toInt() / 3600
        val remainedTimeMinutes = (remainedTimeSec - remainedTimeHours * 3600).toInt() / 60
        val remainedTimeSeconds = (remainedTimeSec - remainedTimeHours * 3600).toInt() % 60
        val hours = remainedTimeHours
        val minutes = remainedTimeMinutes
        return when {
            hours >= 48 -> pickPhrase(hours.div(24), "дней", "день", "дня")
            hours in 24..47 -> "1 день " + pickPhrase(hours - 24, "часов", "час", "часа")
            hours > 0 -> when {
                minutes > 0 -> pickPhrase(hours, "часов ", "час ", "часа ") + pickPhrase(
                    minutes, "минут", "минута", "минуты"
                )
                else -> pickPhrase(hours, "часов", "час", "часа")
            }
            minutes > 0 -> pickPhrase(minutes, "минут", "минута", "минуты")
            remainedTimeSeconds > 0 -> pickPhrase(1, "минут", "минута", "минуты")
            else -> ""
        }
    }

    fun formatTimerTime(minutes: Int, seconds: Int): String =
        String.format("%02d:%02d", minutes, seconds)

    /**
     * A prepaid order shows hours:minutes:seconds without padding (125 min 5 s gives "2:5:5"). Any
     * other order gets the padded mm:ss from formatTimerTime.
     */
    fun formatTimerTimeForBooking(minutes: Int, seconds: Int, isPrePayOrder: Boolean): String =
        if (isPrePayOrder) formatTimeTForLimitPay((60 * minutes) + seconds)
        else formatTimerTime(minutes, seconds)

    /**
     * Builds "№ <number> «title» <delim> <d MMM, EE> <delim> <HH:mm>, <tz>". The builder from
     * trainNameForTrainList always starts with "№ ", so the first delimiter is always added.
     */
    fun formatTrainNumberNameDateTime(resources: Resources, trainModel: TrainTripModel?): SpannableStringBuilder {
        if (trainModel == null) return SpannableStringBuilder.valueOf("")
        val builder = trainNameForTrainList(resources, trainModel)
        if (builder.isNotEmpty()) builder.append(" ")
            .append(resources.getText(R.string.train_owner_types_delimiter))
        builder.append(" ")
            .append(
                getSegmentDateStringForWagons(
                    resources,
                    "d MMM, EE",
                    trainModel.startDate,
                    resources.getString(R.string.train_owner_types_delimiter)
                )
            )
        return builder
    }

    fun formatTransferRouteDate(date: Date?) =
        if (date == null) "" else TRANSFER_ROUTE_DATE.format(date)

    fun formatTransferTrainsDate(date: Date?) =
        if (date == null) "" else TRANSFER_TRAINS_DATE.format(date)

    /**
     * Starts from the wagon label and adds the owner and the two-storey note, each after a
     * delimiter. The non-empty checks only matter if the label resource is empty.
     */
    fun formatWagonAndTwoStorey_TKS(
        resources: Resources,
        wagonModel: WagonModel?
    ): SpannableStringBuilder {
        if (wagonModel == null) return SpannableStringBuilder.valueOf("")
        val sb = SpannableStringBuilder.valueOf(resources.getString(R.string.wagon))
        val carrierStr = wagonModel.owner
        if (!TextUtils.isEmpty(carrierStr)) {
            if (sb.isNotEmpty()) sb.append(" ")
                .append(resources.getText(R.string.train_owner_types_delimiter))
                .append(" ")
            sb.append(carrierStr)
        }
        if (wagonModel.isTwoStorey) {
            if (sb.isNotEmpty()) sb.append(" ")
                .append(resources.getText(R.string.train_owner_types_delimiter))
                .append(" ")
            sb.append(resources.getText(R.string.train_item_two_storey_text))
        }
        return sb
    }

    /**
     * Lists the MF-coupe text when services contains MF and the animals text when isAnimals is
     * set. A delimiter goes between them only when both are present.
     */
    fun formatWagonInfo(resources: Resources, wagonModel: WagonModel?): SpannableStringBuilder {
        if (wagonModel == null) return SpannableStringBuilder.valueOf("")
        val sb = SpannableStringBuilder.valueOf("")
        if (wagonModel.services?.contains(WagonModel.Service.MF) == true) {
            sb.append(resources.getString(R.string.wagon_item_mf_coupe_text))
        }
        if (wagonModel.isAnimals) {
            if (sb.isNotEmpty()) sb.append(" ")
                .append(resources.getText(R.string.train_owner_types_delimiter))
                .append(" ")
            sb.append(resources.getString(R.string.wagon_item_wa_coupe_text))
        }
        return sb
    }

    /**
     * Starts with the wagon number. The lowercased wagon word is added only when the number is
     * non-empty, and the owner and two-storey note follow as in formatWagonAndTwoStorey_TKS.
     */
    fun formatWagonNumberAndTwoStorey_TKS(
        resources: Resources,
        wagonModel: WagonModel?
    ): SpannableStringBuilder {
        if (wagonModel == null) return SpannableStringBuilder.valueOf("")
        val sb = SpannableStringBuilder.valueOf(wagonModel.number)
        if (sb.isNotEmpty()) sb.append(" ").append(resources.getString(R.string.wagon).lowercase())
        val carrierStr = wagonModel.owner
        if (!TextUtils.isEmpty(carrierStr)) {
            if (sb.isNotEmpty()) sb.append(" ")
                .append(resources.getText(R.string.train_owner_types_delimiter))
                .append(" ")
            sb.append(carrierStr)
        }
        if (wagonModel.isTwoStorey) {
            if (sb.isNotEmpty()) sb.append(" ")
                .append(resources.getText(R.string.train_owner_types_delimiter))
                .append(" ")
            sb.append(resources.getText(R.string.train_item_two_storey_text))
        }
        return sb
    }

    /**
     * When the text holds exactly two hyphens, a space is put after the last one. For example
     * "а-б-в" becomes "а-б- в". Any other number of hyphens leaves the text as it is.
     */
    fun formatWordWrap(words: String?): String {
        val string = words.defaultValueIfNull()
        if (string.isEmpty()) return string

        var separatorCount = 0
        for (char in 0 until string.length) if (string[char] == '-') separatorCount++

        return if (separatorCount == 2) {
            val indexOfLastSeparator = string.lastIndexOf('-')
            string.substring(0, indexOfLastSeparator) +
                "- " +
                string.substring(indexOfLastSeparator + 1, string.length)
        } else {
            string
        }
    }

    /**
     * Gives "last\nfirst middle" through the private overload. A null name part appears as "null"
     * through string concatenation.
     */
    fun fullPassengerName(passenger: Passenger?): String {
        passenger ?: return ""
        return fullPassengerName(passenger.firstName, passenger.middleName, passenger.lastName)
    }

    fun getChildTitleText(resources: Resources, age: Int) =
        String.format(resources.getString(R.string.passenger_list_title_child), age)

    /**
     * The version template must take one argument, which gets the current year as four digits.
     * version must be non-null.
     */
    fun getCreditsString(version: String?): String {
        val dateSDF = SimpleDateFormat("yyyy")
        val currentTime = java.util.Date(System.currentTimeMillis())
        return String.format(version!!, dateSDF.format(currentTime))
    }

    /**
     * Same as getCreditsString, with the version name passed as the template's second argument.
     */
    fun getCreditsStringForContacts(version: String?, versionName: String): String {
        val dateSDF = SimpleDateFormat("yyyy")
        val currentTime = java.util.Date(System.currentTimeMillis())
        return String.format(version!!, dateSDF.format(currentTime), versionName)
    }

    /**
     * Trims characters up to a space from both ends by hand, then puts the result into the choose
     * template. Example: "  Москва " gives "Москва". An empty or all-blank direction ends with
     * startIndex one past endIndex, so subSequence returns "".
     */
    fun getDirectionNotFoundText(choose: String?, direction: String): String {
        var startIndex = 0
        var endIndex = direction.length - 1
        var isEndLooking = false

        while (startIndex <= endIndex) {
            val index = if (!isEndLooking) startIndex else endIndex
            val isBlank = direction[index] <= ' '

            if (!isEndLooking) {
                if (!isBlank) {
                    isEndLooking = true
                } else {
                    startIndex++
                }
            } else {
                if (!isBlank) {
                    break
                } else {
                    endIndex--
                }
            }
        }

        return String.format(choose!!, direction.subSequence(startIndex, endIndex + 1).toString())
    }

    /**
     * Passenger-form labels. These use different string resources from confirmationDocumentType,
     * and nothing is split across lines here. Unlisted types give "".
     */
    fun getDocTypeTitle(resources: Resources, docTtype: PassengerDocument.Type?): String =
        when (docTtype) {
            PassengerDocument.Type.PASSPORT -> resources.getString(R.string.passenger_document_type_passport)
            PassengerDocument.Type.BIRTH_CERTIFICATE -> resources.getString(R.string.passenger_document_type_birth_certificate)
            PassengerDocument.Type.PASSPORT_FOREIGN -> resources.getString(R.string.passenger_document_type_foreign_passport)
            PassengerDocument.Type.FOREIGN_DOCUMENT -> resources.getString(R.string.passenger_document_type_foreign_document)
            PassengerDocument.Type.MILITARY_DOCUMENT -> resources.getString(R.string.passenger_document_type_military_document)
            PassengerDocument.Type.MILITARY_CARD -> resources.getString(R.string.passenger_document_type_military_card)
            PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE -> resources.getString(R.string.passenger_document_type_med_birth_certificat)
            PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE -> resources.getString(R.string.passenger_document_type_passport_lost_certificat)
            PassengerDocument.Type.USSR_PASSPORT -> resources.getString(R.string.passenger_document_type_ussr_passport)
            PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON -> resources.getString(R.string.passenger_document_type_stateless_person)
            PassengerDocument.Type.RESIDENCE_PERMIT -> resources.getString(R.string.passenger_document_type_residence_permit)
            PassengerDocument.Type.PASSPORT_SEAMAN -> resources.getString(R.string.passenger_document_type_passport_seaman)
            PassengerDocument.Type.REFUGEE_IDENTITY -> resources.getString(R.string.passenger_document_type_refugee_id)
            PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE -> resources.getString(R.string.passenger_document_type_return_cis_cert)
            PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM -> resources.getString(R.string.passenger_document_type_temp_asylum_cert)
            PassengerDocument.Type.PRISONER_CERTIFICATE -> resources.getString(R.string.passenger_document_type_prisoner_cert)
            PassengerDocument.Type.CONVICTED_PERSON_IDENTITY -> resources.getString(R.string.passenger_document_type_convicted_person_ident)
            PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE -> resources.getString(
                R.string.passenger_document_type_foreign_citizen_dipl_office_cert
            )
            PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD -> resources.getString(R.string.passenger_document_type_rus_temp_ident_card)
            PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION -> resources.getString(R.string.passenger_document_type_another_doc)
            PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON -> resources.getString(R.string.passenger_document_type_foreign_citizen_ident)
            PassengerDocument.Type.PASSPORT_DIPLOMAT -> resources.getString(R.string.passenger_document_type_diplomatic_passport)
            PassengerDocument.Type.PASSPORT_SERVICE -> resources.getString(R.string.passenger_document_type_service_passport)
            else -> ""
        }

    /**
     * Gives "<type label>: <formatted id>", or an empty builder for a null document.
     */
    fun getDocumentSpannable(
        resources: Resources,
        passengerDocument: PassengerDocument?
    ): SpannableStringBuilder {
        if (passengerDocument == null) return SpannableStringBuilder("")
        return SpannableStringBuilder().apply {
            append(getDocumentTypeString(resources, passengerDocument) + ": ")
            append(
                formatDocumentId(
                    passengerDocument.type, passengerDocument.id
                )
            )
        }
    }

    /**
     * Relies on the resource array passenger_document_types listing exactly 23 labels in the order
     * of the branches below. A reordered or shorter array shows the wrong label or throws. Null or
     * unlisted types fall back to the first entry.
     */
    fun getDocumentTypeString(resources: Resources, passengerDocument: PassengerDocument): String {
        val array = resources.getStringArray(R.array.passenger_document_types)
        return when (passengerDocument.type) {
            PassengerDocument.Type.PASSPORT -> array[0]
            PassengerDocument.Type.BIRTH_CERTIFICATE -> array[1]
            PassengerDocument.Type.PASSPORT_FOREIGN -> array[2]
            PassengerDocument.Type.FOREIGN_DOCUMENT -> array[3]
            PassengerDocument.Type.MILITARY_DOCUMENT -> array[4]
            // Every space becomes a line break so that this label wraps onto several lines.
            PassengerDocument.Type.MILITARY_CARD -> array[5].replace(' ', '\n')
            PassengerDocument.Type.MEDICAL_BIRTH_CERTIFICATE -> array[6]
            PassengerDocument.Type.PASSPORT_LOSS_CERTIFICATE -> array[7]
            PassengerDocument.Type.USSR_PASSPORT -> array[8]
            PassengerDocument.Type.IDENTITY_CARD_OF_STATELESS_PERSON -> array[9]
            PassengerDocument.Type.RESIDENCE_PERMIT -> array[10]
            PassengerDocument.Type.PASSPORT_SEAMAN -> array[11]
            PassengerDocument.Type.REFUGEE_IDENTITY -> array[12]
            PassengerDocument.Type.RETURN_TO_CIS_CERTIFICATE -> array[13]
            PassengerDocument.Type.CERTIFICATE_OF_TEMPORARY_ASYLUM -> array[14]
            PassengerDocument.Type.PRISONER_CERTIFICATE -> array[15]
            PassengerDocument.Type.CONVICTED_PERSON_IDENTITY -> array[16]
            PassengerDocument.Type.CERTIFICATE_ISSUED_FOR_A_FOREIGN_CITIZEN_GOING_TO_DIPLOMATIC_OFFICE -> array[17]
            PassengerDocument.Type.RUSSIAN_TEMPORARY_IDENTITY_CARD -> array[18]
            PassengerDocument.Type.ANOTHER_DOCUMENT_OF_A_FOREIGN_CITIZEN_RECOGNIZED_IN_THE_RUSSIAN_FEDERATION -> array[19]
            PassengerDocument.Type.ACKNOWLEDGMENT_OF_IDENTITY_OF_A_FOREIGN_CITIZEN_OR_STATELESS_PERSON -> array[20]
            PassengerDocument.Type.PASSPORT_DIPLOMAT -> array[21]
            PassengerDocument.Type.PASSPORT_SERVICE -> array[22]
            else -> array[0]
        }
    }

    /**
     * Uses Joda's DateTime.toString(pattern). Both arguments must be present, otherwise the result
     * is "".
     */
    fun getFormatedDateTime(pattern: String?, dateTime: DateTime?): String =
        if (dateTime != null && pattern != null) dateTime.toString(pattern) else ""

    /**
     * Builds a new UfsDateFormat for each call instead of reusing a shared one.
     */
    fun getFormatedDateWithTimezoneOffset(pattern: String, dateTime: Date?): String {
        dateTime ?: return ""
        val formatter = UfsDateFormat(pattern)
        return formatter.format(dateTime)
    }

    /**
     * The when covers every luggage type. The audio-visual label has its slashes replaced by
     * spaces, and the kayak label loses its parentheses.
     */
    fun getHandyBaggageDescriptionByType(
        res: Resources,
        luggageType: Baggage.LuggageTypeEnum
    ): String = when (luggageType) {
        Baggage.LuggageTypeEnum.ELECTRONIC_EQUIPMENT -> res.getString(R.string.baggage_common_electro_tech_caption)
        Baggage.LuggageTypeEnum.HOUSE_HOLD_EQUIPMENT -> res.getString(R.string.baggage_common_byt_tech_caption)
        Baggage.LuggageTypeEnum.AUDIO_VISUAL_EQUIPMENT -> res.getString(R.string.baggage_common_av_tech_caption).replace("/", " ", true)
        Baggage.LuggageTypeEnum.DEMOUNTABLE_KAYAK -> res.getString(R.string.baggage_common_collapsible_boat_caption)
        Baggage.LuggageTypeEnum.INDIVISIBLE_KAYAK_OR_OARS -> res.getString(R.string.baggage_common_uncollapsible_boat_caption)
            .replace("(", "", true)
            .replace(")", "", true)
        Baggage.LuggageTypeEnum.BICYCLE_WITHOUT_MOTOR -> res.getString(R.string.baggage_common_bike_caption)
        Baggage.LuggageTypeEnum.PRAM_OR_WHEEL_CHAIR -> res.getString(R.string.baggage_common_kid_invalid_caption)
        Baggage.LuggageTypeEnum.HUNTING_RIFLE_OR_SPORTS_GUN -> res.getString(R.string.baggage_common_guns_caption)
        Baggage.LuggageTypeEnum.SPORTS_POLE -> res.getString(R.string.baggage_common_shest_caption)
    }

    /**
     * With a passenger limit, builds a two-line text: a prefix line, then the additional-seats
     * description. That description is filled with the number of infants and the age limit, each
     * with a Russian suffix. Without a limit, it falls back to a description chosen by the train's
     * direction.
     */
    fun getInfantHintParams(
        limit: PassengersNumberLimitModel?,
        trainDirectionType: DirectionType?,
        showTariff3Hint: Boolean,
        resources: Resources
    ): String {
        val infantText = limit?.let { passengersLimit ->
            val children = if (passengersLimit.withoutSeat == 1) "-го ребенка" else "-х детей"
            val bornUntilYears = if (passengersLimit.withoutSeatAgeRestriction == 4) "-х" else "-ти"
            "\n                ${resources.getString(R.string.seats_infant_prefix)}\n                ${resources.getString(R.string.additional_n_seats_for_age_description).format(
                "${passengersLimit.withoutSeat}$children",
                "${passengersLimit.withoutSeatAgeRestriction}$bornUntilYears",
            )}\n                "
        }?.trimIndent() ?: when (trainDirectionType) {
            DirectionType.FINLAND -> resources.getString(R.string.seats_infant6_description)
            DirectionType.INTERNATIONAL -> resources.getString(R.string.seats_infant4_description)
            else -> resources.getString(R.string.seats_infant5_description)
        }.let {
            if (!showTariff3Hint) it + ", ${resources.getString(R.string.seats_infant_addition)}"
            else it
        }
        return infantText
    }

    /**
     * Picks a ready-made description. With one infant seat, an age limit of 4 picks the 4-year
     * text and anything else the 12-year text. With two, 4 and 12 pick those texts and anything
     * else the 6-year text. Other counts or no limit fall back to a choice by direction. The
     * tariff addition is then appended to whichever text was picked.
     */
    fun getInfantHintScheme(
        limit: PassengersNumberLimitModel?,
        trainDirectionType: DirectionType?,
        showTariff3Hint: Boolean,
        resources: Resources
    ): String {
        val infantTextScheme = limit?.let {
            when {
                limit.withoutSeat == 1 -> resources.getString(R.string.seats_infant12_description).let { description ->
                    if (limit.withoutSeatAgeRestriction == 4) resources.getString(R.string.seats_infant4_description)
                    else description
                }
                limit.withoutSeat == 2 -> resources.getString(R.string.seats_infant6_description).let { description ->
                    when (limit.withoutSeatAgeRestriction) {
                        4 -> resources.getString(R.string.seats_infant4_description)
                        12 -> resources.getString(R.string.seats_infant12_description)
                        else -> description
                    }
                }
                else -> null
            }
        } ?: when (trainDirectionType) {
            DirectionType.FINLAND -> resources.getString(R.string.seats_infant6_description)
            DirectionType.INTERNATIONAL -> resources.getString(R.string.seats_infant4_description)
            else -> resources.getString(R.string.seats_infant5_description)
        }
        return if (!showTariff3Hint)
            infantTextScheme + ", ${resources.getString(R.string.seats_infant_addition)}"
        else infantTextScheme
    }

    fun getOrderNumberCaption(resources: Resources, scenario: Scenario) =
        when (scenario) {
            Scenario.ONLY_TICKET -> resources.getString(R.string.order_number_caption)
            Scenario.ONLY_PRE_BOOKING -> resources.getString(R.string.preorder_number_caption)
            Scenario.ONLY_TICKET_PRE_BOOKING -> resources.getString(R.string.order_number_caption)
        }

    /**
     * Gives "Вагон", then " • <displayType>" and " • <owner>" for each part that is present. For
     * example a null wagon gives just "Вагон".
     */
    fun getPreorderWagonType(wagon: WagonModel?): String {
        var wagonType = "Вагон"
        if (wagon != null) {
            wagon.displayType?.let {
                wagonType += " • $it"
            }
            wagon.owner?.let { wagonType += " • $it" }
        }
        return wagonType
    }

    /**
     * Like the other seat-parameter lookups below, it returns null for null or unlisted values so
     * that callers can leave the part out.
     */
    fun getSeatsGender(resources: Resources, genderOption: SeatsParams.GenderOption?): String? {
        return when (genderOption) {
            SeatsParams.GenderOption.ANY -> resources.getString(R.string.seats_params_gender_any)
            SeatsParams.GenderOption.MIXED -> resources.getString(R.string.seats_params_gender_mixed)
            SeatsParams.GenderOption.MALE -> resources.getString(R.string.seats_params_gender_male)
            SeatsParams.GenderOption.FEMALE -> resources.getString(R.string.seats_params_gender_female)
            else -> null
        }
    }

    fun getSeatsLayer(resources: Resources, layer: SeatsParams.Layer?): String? {
        return when (layer) {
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
    }

    fun getSeatsLocation(resources: Resources, location: SeatsParams.Location?): String? {
        return when (location) {
            SeatsParams.Location.ANYHOW -> resources.getString(R.string.seats_params_layout_anyhow)
            SeatsParams.Location.RESERVED_NOT_SIDE -> resources.getString(R.string.seats_params_layout_not_side)
            SeatsParams.Location.ONE_COMPARTMENT -> resources.getString(R.string.seats_params_layout_in_one_coupe)
            SeatsParams.Location.RESERVED_ONE_SECTION -> resources.getString(R.string.seats_params_layout_in_one_section)
            else -> null
        }
    }

    fun getSeatsStorey(resources: Resources, storey: SeatsParams.Storey?): String? {
        return when (storey) {
            SeatsParams.Storey.ANY -> resources.getString(R.string.car_any_store)
            SeatsParams.Storey.FIRST -> resources.getString(R.string.car_first_store)
            SeatsParams.Storey.SECOND -> resources.getString(R.string.car_second_store)
            else -> null
        }
    }

    /**
     * Gives the seat text for one segment: the range when a range was chosen, otherwise the
     * segment's passage ids sorted with NaturalOrderComparator and joined by ", ". An index beyond
     * the array, a null array or missing search parameters give "".
     */
    fun getSeatsString(pims: Array<PassagesInfoModel>?, segmentId: Int): String {
        pims ?: return ""
        if (segmentId >= pims.size) return ""
        val seatsParams = pims[segmentId].passageSearchModel
        seatsParams ?: return ""

        val sb = StringBuilder()
        if (seatsParams.isRangeSelected) {
            // A range with different ends prints "10 - 20", and equal ends print only "10".
            if (seatsParams.rangeMin != seatsParams.rangeMax) {
                sb.append(seatsParams.rangeMin.toString() + " - " + seatsParams.rangeMax)
            } else {
                sb.append(seatsParams.rangeMin)
            }
        } else {
            val set = pims[segmentId].passages
            val list = ArrayList<String>()
            set?.let {
                set.forEach {
                    list.add(it.passageId)
                }
                Collections.sort(list, NaturalOrderComparator())
                list.forEach {
                    sb.append(it).append(", ")
                }

                // Deletes the last comma, and the trim below removes the space after it, so "a, b,
                // " becomes "a, b".
                val indOfLastComma = sb.lastIndexOf(",")
                if (indOfLastComma > 0 && indOfLastComma < sb.length) sb.deleteCharAt(indOfLastComma)
            }
        }
        return sb.toString().trim { it <= ' ' }
    }

    fun getTrainListException(
        string: String,
        stationFrom: String?,
        stationTo: String?,
        message: String
    ) =
        String.format(
            string, stationFrom, stationTo
        ) + message

    fun getVersionString(version: String, versionName: String?): String {
        return String.format(version, versionName)
    }

    /**
     * Returns hard-coded Russian type names, and "" for null or unlisted types.
     */
    fun getWagonTypeStr(type: WagonModel.Type?): String {
        return when (type) {
            WagonModel.Type.COUPE -> "Купе"
            WagonModel.Type.COACH -> "Общий"
            WagonModel.Type.LUX -> "Люкс"
            WagonModel.Type.RESERVED -> "Плацкарт"
            WagonModel.Type.SOFT -> "Мягкий"
            WagonModel.Type.SEDENTARY -> "Сидячий"
            else -> ""
        }
    }

    /**
     * Differs from getSeatsGender(Resources, PassageModel.Type?) further down only in that this
     * one returns the bare gender text, with no appendix added.
     */
    fun get_SeatsGender(resources: Resources, type: PassageModel.Type?): String? {
        return when (type) {
            PassageModel.Type.MIXED -> resources.getString(R.string.seats_params_gender_mixed)
            PassageModel.Type.MALE -> resources.getString(R.string.seats_params_gender_male)
            PassageModel.Type.FEMALE -> resources.getString(R.string.seats_params_gender_female)
            else -> null
        }
    }

    /**
     * Converts milliseconds to whole minutes, dropping the remainder: 90000 ms gives "1 <short
     * minute>". Null or non-positive input gives "".
     */
    fun minutes(resources: Resources, timestamp: Long?): String {
        if (timestamp == null || timestamp <= 0) return ""

        val minutes = timestamp / 1000 / 60
        return String.format("%d %s", minutes, resources.getString(R.string.minutes_short))
    }

    fun newPassengerBirthDate(date: Date?) =
        if (date == null) "" else NEW_PASSENGER_BIRTH_DATE_FORMAT.format(date)

    /**
     * Sets the shared formatter's zone to Europe/Moscow before each use.
     */
    fun orderDate(date: Date?): String =
        if (date == null) "" else ORDER_DATE_FORMAT.apply {
            timeZone = TimeZone.getTimeZone("Europe/Moscow")
        }.format(date)

    fun orderDateTime(date: Date?): String =
        if (date == null) "" else ORDER_DATE_TIME_FORMAT.format(date)

    /**
     * Same zone setting as orderDate, on the time-only formatter whose pattern adds a fixed
     * suffix.
     */
    fun orderTime(date: Date?): String =
        if (date == null) "" else ORDER_TIME_FORMAT.apply {
            timeZone = TimeZone.getTimeZone("Europe/Moscow")
        }.format(date)

    fun passengerBirthDate(date: Date?) =
        if (date == null) "" else PASSENGER_BIRTH_DATE_FORMAT.format(date)

    /**
     * Joda overload: formats with a Russian locale and needs no time zone, because a LocalDate has
     * none.
     */
    fun passengerBirthDate(date: LocalDate?) =
        if (date == null) "" else date.toString(passengerBirthDatePattern, Locale("ru"))

    /**
     * Resolves to whichever passengerBirthDate overload matches the declared type of birthDate.
     */
    fun passengerBirthDate(passenger: PassengerViewModel): String =
        passengerBirthDate(passenger.birthDate)

    fun priceD(price: Double) = priceD(price, 2)

    fun priceD(price: Double, decimalPlaces: Int): String =
        stringPrice(price.toString(), decimalPlaces)

    fun priceF(price: Float) = priceF(price, 2)

    fun priceF(price: Float, decimalPlaces: Int): String =
        stringPrice(price.toString(), decimalPlaces)

    fun priceInt(price: Int) = priceInt(price, 2)

    /**
     * Takes the amount in hundredths of the currency unit. For example 123456 gives "1 234,56".
     */
    fun priceInt(price: Int, decimalPlaces: Int): String = doublePrice(price.div(100.0), decimalPlaces)

    fun promoTrainDepartureDate(date: Date?): String =
        if (date == null) "" else PROMO_ACTION_TRAIN_DEPARTURE_FORMAT.format(date)

    /**
     * Shows one date when both are the same instant, otherwise "c <from> по <to>". A missing end
     * gives "".
     */
    fun promoTrainDepartureDateRange(from: Date?, to: Date?): String =
        if (from == null || to == null) ""
        else if (from.time == to.time) PROMO_ACTION_TRAIN_DEPARTURE_FORMAT.format(from)
        else "c ${PROMO_ACTION_TRAIN_DEPARTURE_FORMAT.format(from)} по ${PROMO_ACTION_TRAIN_DEPARTURE_FORMAT.format(
            to
        )}"

    /**
     * The smaller text starts at the first occurrence of afterChar, which is itself reduced. The
     * character must be present, because indexOf returns -1 otherwise and setSpan rejects a
     * negative start.
     */
    fun reduceTextSizeAfterChar(text: String, afterChar: Char, reduceBy: Float) =
        SpannableStringBuilder(text)
            .apply {
                setSpan(
                    RelativeSizeSpan(reduceBy),
                    text.indexOf(afterChar),
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

    /**
     * Handles "null" entries in a comma-separated seat list. When the first occurrence of "null"
     * is at the start, it becomes "-"; when that first occurrence is at the end, it becomes "-";
     * otherwise ",null," is removed. Examples: "null,5" gives "-,5", "5,null" gives "5,-",
     * "5,null,6" gives "5,6".
     */
    fun removeNullFromSeatNumbers(seatNumbers: String): String {
        var result = seatNumbers
        if (result.contains("null")) {
            result = when {
                result.indexOf("null") == 0 -> result.replace("null,", "-,")
                result.indexOf("null") == (result.length - 4) -> result.replace(",null", ",-")
                else -> result.replace(",null,", ",")
            }
        }
        return result
    }

    fun rubSign(resources: Resources) = resources.getString(R.string.ruble)

    /**
     * Chooses one of four plural resources by upper or lower berth and side or normal place, with
     * seatsCount picking the plural form.
     */
    fun seatLayerDescription(
        resources: Resources,
        seatsCount: Int,
        isUpper: Boolean,
        isSide: Boolean
    ): String {
        return when {
            isUpper && isSide ->
                resources.getQuantityString(R.plurals.seats_desc_upper_side, seatsCount)
            isUpper && !isSide ->
                resources.getQuantityString(R.plurals.seats_desc_upper_normal, seatsCount)
            !isUpper && isSide ->
                resources.getQuantityString(R.plurals.seats_desc_lower_side, seatsCount)
            else ->
                resources.getQuantityString(R.plurals.seats_desc_lower_normal, seatsCount)
        }
    }

    /**
     * For a prebooking, returns the number of distinct blankIds as text. Otherwise it joins the
     * seat numbers with ", ", writing "-" for a ticket without a number. A null or empty ticket
     * list gives "-".
     */
    fun seatsConfirmationInfo(resources: Resources?, bookingResult: BookingResultModel?): String {
        bookingResult?.tickets.let { tickets ->

            @Suppress("SENSELESS_COMPARISON")
            if (tickets != null && tickets.isNotEmpty()) {
                if (bookingResult?.segmentService == OrderItemDomainEntity.SegmentServiceOrderItemEnum.PREBOOKING) {
                    return tickets.map { it.blankId }.toHashSet().size.toString()
                } else {
                    var sit = "-"
                    val sb = StringBuilder()
                    var routeFirst = true
                    tickets?.forEach { ticket ->
                        if (!TextUtils.isEmpty(ticket.seatLayer)) {
                            // Changes each ticket as it goes: seatLayer is rewritten with a
                            // capital first letter and the rest in lower case.
                            ticket.seatLayer =
                                ticket.seatLayer!!.substring(0, 1).uppercase(Locale.ROOT) +
                                    ticket.seatLayer!!.substring(1).lowercase(Locale.ROOT)
                        }
                        sb.append(if (routeFirst) "" else ", ")
                        if (TextUtils.isEmpty(ticket.seatNumber)) {
                            sb.append("-")
                        } else {
                            sb.append(ticket.seatNumber)
                        }
                        routeFirst = false
                    }
                    if (!routeFirst) sit = sb.toString()
                    return sit
                }
            } else {
                return "-"
            }
        }
    }

    /**
     * A null wagon, number or owner is passed through defaultValueIfNull before being put into the
     * template.
     */
    fun seatsParamsWagonId(resources: Resources, wagon: WagonModel?) =
        String.format(
            resources.getString(R.string.seats_params_wagon_id),
            wagon?.number.defaultValueIfNull(),
            wagon?.owner.defaultValueIfNull()
        )

    fun time(dateTime: DateTime?): String =
        if (dateTime == null) "" else getFormatedDateTime("HH:mm", dateTime)

    fun time(dateTime: Date?): String =
        if (dateTime == null) "" else getFormatedDateWithTimezoneOffset("HH:mm", dateTime)

    /**
     * trainDate must be non-null. Formats through the TrainEventDataEntity overload of
     * getFormatedDateWithTimezoneOffset.
     */
    fun time(trainDate: TrainEventDataEntity?): String =
        getFormatedDateWithTimezoneOffset("HH:mm", trainDate!!)

    fun time(dateTime: Date?, pattern: String): String =
        if (dateTime == null) "" else getFormatedDateWithTimezoneOffset(pattern, dateTime)

    /**
     * Gives the transit text for the station followed by " <dot> ", and then, only for a positive
     * millis value, a new line with the formatTimeToTransit duration. For example 5400000 adds
     * "\n1 час 30 минут".
     */
    fun timeToTransit(
        resources: Resources,
        stationFrom: String,
        millis: Long?
    ): String {
        return resources.getString(R.string.orders_time_to_transit_string).format(stationFrom) +
            getSeparatedDot(resources) +
            if ((millis ?: 0L) > 0) "\n" + formatTimeToTransit(millis.defaultValueIfNull()) else ""
    }

    /**
     * Gives "<HH:mm>, <short tz> <dot> ". A null date leaves the time empty. resources must be
     * non-null.
     */
    fun timeWithTz(resources: Resources?, dateTime: Date?): String =
        "${getFormatedDateWithTimezoneOffset(
            "HH:mm",
            dateTime
        )}, ${getTimeZoneName(resources!!)}" + getSeparatedDot(resources)

    fun timeWithTzString(resources: Resources?, time: String): String =
        "$time, ${getTimeZoneName(resources!!)}" + getSeparatedDot(resources)

    fun trainDate(resources: Resources?, trainDate: TrainEventDataEntity?): String {
        return trainDate(resources, "d MMM", trainDate)
    }

    fun trainDate(resources: Resources?, dateTime: Date?): String =
        trainDate(resources, "d MMM", dateTime)

    /**
     * Gives "<date>, <short tz>" with every dot removed, including any dot that an abbreviated
     * month form carries.
     */
    fun trainDate(resources: Resources?, pattern: String, dateTime: Date?): String =
        String.format(
            "%s, %s",
            getFormatedDateWithTimezoneOffset(pattern, dateTime),
            getTimeZoneName(resources!!)
        )
            .replace(".", "")

    /**
     * Same as the Date version, except that the entity must be non-null.
     */
    fun trainDate(resources: Resources?, pattern: String, trainDate: TrainEventDataEntity?): String {
        return String.format(
            "%s, %s",
            getFormatedDateWithTimezoneOffset(pattern, trainDate!!),
            getTimeZoneName(resources!!)
        ).replace(".", "")
    }

    fun trainDateNoTz(resources: Resources?, dateTime: Date?): String =
        trainDateNoTz(resources, "d MMM", dateTime)

    fun trainDateNoTz(resources: Resources?, trainDate: TrainEventDataEntity?): String {
        return trainDateNoTz(resources, "d MMM", trainDate)
    }

    /**
     * The NoTz variants ignore resources entirely and only strip the dots from the formatted date.
     */
    fun trainDateNoTz(resources: Resources?, pattern: String, dateTime: Date?): String =
        String.format("%s", getFormatedDateWithTimezoneOffset(pattern, dateTime)).replace(".", "")

    fun trainDateNoTz(resources: Resources?, pattern: String, trainDate: TrainEventDataEntity?): String {
        return String.format("%s", getFormatedDateWithTimezoneOffset(pattern, trainDate!!)).replace(".", "")
    }

    /**
     * The shared formatter's pattern puts day, month, weekday and time together. Dots from the
     * abbreviated forms are removed.
     */
    fun trainDateTimeForContacts(date: Date?) =
        if (date == null) "" else CONTACTS_DEPARTURE_ARRIVAL_FORMAT.format(date).replace(".", "")

    fun trainFullName(resources: Resources, trainModel: TrainTripModel, wagon: WagonModel?): String =
        trainFullNameSpan(resources, trainModel, wagon).toString()

    /**
     * Gives "<number> <branded title>". Without a wagon the title lists the train's carriers, and
     * with a wagon it uses the booking title and that wagon's owner.
     */
    fun trainFullNameSpan(resources: Resources, trainModel: TrainTripModel, wagon: WagonModel?): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        sb.append(trainModel.displayTrainNumber)
        val title = if (wagon == null) getBrandedTitle(
            trainModel
        )
        else getBrandedTitleForBooking(trainModel, wagon)
        if (title.isNotEmpty()) sb.append(" ").append(title)
        // Only without a wagon, colours the first occurrence of this literal in the whole string,
        // which may lie before the title if the number itself contains it.
        if (wagon == null && title.contains("ТКС")) {
            val str = sb.toString()
            val beginIndex = str.indexOf("ТКС")
            val endIndex = beginIndex + 3
            sb.setSpan(
                ForegroundColorSpan(
                    resources.getColor(R.color.main_color_active)
                ), beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return sb
    }

    /**
     * Returns "" when resources are missing, otherwise the seats label followed by the count.
     */
    fun trainListWagonPassagesCount(resources: Resources?, seats: Int): String {
        if (resources == null) {
            return ""
        }
        return String.format(
            "%s %s",
            resources.getString(R.string.seats_s),
            seats
        )
    }

    /**
     * Unlike getTrainTitle, this applies no owner check to any title. It only hides the title when
     * it repeats the train number, ignoring case.
     */
    fun trainNameForAboutTrain(resources: Resources, trainModel: TrainTripModel): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(resources.getString(R.string.about_train_name_prefix))
            .append(" ")
            .append(trainModel.displayTrainNumber)
        val title = trainModel.title

        if (!TextUtils.isEmpty(title)) {
            if (title!!.lowercase(Locale.ROOT) != trainModel.displayTrainNumber.lowercase(
                    Locale.ROOT
                )
            ) {
                builder.append(" ")
                    .append(resources.getString(R.string.about_train_name_dot))
                    .append(" ")
                    .append(formatCityCase(title.lowercase(Locale.ROOT)))
            }
        }
        return builder
    }

    /**
     * Always starts with "№ <number>", then adds the title from getTrainTitle when there is one.
     */
    fun trainNameForTrainList(resources: Resources?, trainModel: TrainTripModel): SpannableStringBuilder {
        val sb = SpannableStringBuilder()
        sb.append("№ ").append(trainModel.displayTrainNumber)
        val title = getTrainTitle(trainModel)
        if (!TextUtils.isEmpty(title)) sb.append(" ").append(title)
        return sb
    }

    fun trainTripTime(
        resources: Resources,
        duration: Long,
        isSingleLine: Boolean
    ): String = trainTripTime(
        resources.getString(R.string.day_short),
        resources.getString(R.string.hour_short),
        resources.getString(R.string.minutes_short),
        duration,
        isSingleLine
    )

    fun trainTripTime(
        resources: Resources,
        train: TrainTripModel,
        isSingleLine: Boolean
    ): String = trainTripTime(resources, train.duration, isSingleLine)

    /**
     * Splits a duration in milliseconds into days, hours and minutes with integer division and
     * leaves out zero parts. Example: 93780000 ms gives "1 <day>\n2 <hour> 3 <minute>" on two
     * lines, or with a space in single-line mode. A duration under a minute gives "".
     */
    fun trainTripTime(
        dayShort: String?,
        hourShort: String?,
        minuteShort: String?,
        duration: Long,
        isSingleLine: Boolean
    ): String {
        val divider = if (isSingleLine) " " else "\n"
        val seconds = duration / 1000
        val days = (seconds / 86400).toInt()
        val hours = (seconds - days * 86400).toInt() / 3600
        val minutes = ((seconds - days * 86400).toInt() - hours * 3600) / 60

        val sb = StringBuilder()
        if (days > 0) sb.append("%s %s".format(days, dayShort))
        // Only the step from days to hours uses the divider. Minutes are always joined with a
        // plain space.
        if (hours > 0) sb.append(if (sb.isNotEmpty()) divider else "")
            .append("%s %s".format(hours, hourShort))
        if (minutes > 0) sb.append(if (sb.isNotEmpty()) " " else "")
            .append("%s %s".format(minutes, minuteShort))
        return sb.toString()
    }

    fun trainsAmountButtonString(resources: Resources, filteredAmount: Int): String {
        return resources.getQuantityString(
            R.plurals.apply_trains, filteredAmount, filteredAmount
        )
    }

    /**
     * Takes a count of seconds. For example 90061 gives " 1 д 1 ч 1 м ", and 3600 gives " 1 ч ".
     * Null input gives a single space, because every part is then empty.
     */
    fun transformDateDayHourMinute(exactDate: Int?): String {
        val day = exactDate?.div(86400)
        val hour = exactDate?.rem(86400)?.div(3600)
        val minut = exactDate?.rem(86400)?.rem(3600)?.div(60)
        return " ${makeDatePart(day, " д ")}${makeDatePart(hour, " ч ")}${makeDatePart(minut, " м ")}"
    }

    /**
     * Chooses one of three templates: number and type, then a service class when one is set, then
     * the capitalised secondary service class when that is set as well. A male or female coupe
     * adds a gender suffix after a comma, and other values add nothing.
     */
    fun wagonFullName(resources: Resources, wagon: WagonModel): String {
        val result: StringBuilder
        if (TextUtils.isEmpty(wagon.serviceClass)) {
            val wagonName =
                resources.getString(R.string.booking_wagon_name, wagon.number, wagon.displayType)
            result = StringBuilder(wagonName)
        } else {
            if (TextUtils.isEmpty(wagon.serviceClassByUFS)) {
                val wagonName = resources.getString(
                    R.string.booking_wagon_full_name,
                    wagon.number,
                    wagon.displayType,
                    wagon.serviceClass
                )
                result = StringBuilder(wagonName)
            } else {
                val wagonName =
                    resources.getString(
                        R.string.booking_wagon_full_name_with_sk_ufs,
                        wagon.number,
                        wagon.displayType,
                        wagon.serviceClass,
                        capitalizeFirstLetter(wagon.serviceClassByUFS)
                    )
                result = StringBuilder(wagonName)
            }
        }

        wagon.coupeType?.let {
            it.coupeType?.let {
                when (it) {
                    CoupeType.Gender.MALE -> result.append(
                        ", " + resources.getString(R.string.male_gender_coupe)
                    )
                    CoupeType.Gender.FEMALE -> result.append(
                        ", " + resources.getString(R.string.female_gender_coupe)
                    )
                    else -> {
                    }
                }
            }
        }
        return result.toString()
    }

    /**
     * For a prebooking wagon, "-" is shown in place of the number. The owner is included only when
     * it is non-empty.
     */
    fun wagonInfoName(resources: Resources, wagon: WagonModel): String {
        return if (TextUtils.isEmpty(wagon.owner)) {
            resources.getString(
                R.string.wagon_info_title_short, if (!wagon.isPreBooking) wagon.number
                else "-"
            )
        } else {
            resources.getString(
                R.string.wagon_info_title,
                if (!wagon.isPreBooking) wagon.number else "-",
                wagon.owner
            )
        }
    }

    fun wagonPassagesCount(resources: Resources, seats: Int): String {
        return String.format(
            "%s %s", seats,
            resources.getQuantityString(R.plurals.seats, seats)
        )
    }

    /**
     * The VIP suffix is added when vip is set to any value other than NON_VIP.
     */
    fun wagonType(resources: Resources, wagon: WagonModel): String {
        val vipStatus = if (wagon.vip != null && wagon.vip != WagonModel.VipStatus.NON_VIP) {
            " " + resources.getString(R.string.wagon_status_vip)
        } else ""
        return wagon.displayType + vipStatus
    }

    /**
     * WordUtils.capitalizeFully with its default whitespace delimiters lowercases everything and
     * then capitalises each word. A null input gives null.
     */
    fun capitalizeFirstLetter(str: String?) = WordUtils.capitalizeFully(str)

    /**
     * Parses the ddMMyyyy text from the ticket and reformats it through the Date overload. If
     * parsing fails, the error is logged and the raw input is returned unchanged.
     */
    fun confirmationPassengerBirthDate(birthDate: String): String =
        try {
            CONFIRMATION_PASSENGER_BIRTHDATE_FORMAT_FROM_TICKET
                .parse(birthDate)
                .let { confirmationPassengerBirthDate(it) }
        } catch (ex: ParseException) {
            ThrowableHelper.logError(ex, true)
            birthDate
        }

    fun formatTicketPrice(resources: Resources, price: String): String =
        resources.getString(R.string.orders_price, price)

    /**
     * Plain concatenation with no recasing. A null part is written as "null".
     */
    private fun fullPassengerName(
        firstName: String?,
        middleName: String?,
        lastName: String?
    ): String {
        return lastName + "\n" + firstName + " " + middleName
    }

    /**
     * Formats through the entity's own date.toString(pattern), with no separate time zone handling
     * here.
     */
    fun getFormatedDateWithTimezoneOffset(pattern: String, trainDate: TrainEventDataEntity): String {
        val dateTime = trainDate.date
        return dateTime.toString(pattern)
    }

    /**
     * Like get_SeatsGender, but adds a space and an appendix resource to every gender text that is
     * found. Null stays null.
     */
    fun getSeatsGender(resources: Resources, type: PassageModel.Type?): String? {
        return when (type) {
            PassageModel.Type.MIXED -> resources.getString(R.string.seats_params_gender_mixed)
            PassageModel.Type.MALE -> resources.getString(R.string.seats_params_gender_male)
            PassageModel.Type.FEMALE -> resources.getString(R.string.seats_params_gender_female)
            else -> null
        }?.let { it + " " + resources.getString(R.string.dialog_select_gender_coupe_item_appendix) }
    }

    /**
     * Applies firstUpperCase to the whole text, then, when "(" comes before "):", to each
     * space-separated weekday inside the brackets. Dots there are removed and two abbreviations
     * shortened. The bold span runs from the start through "):", which is why it ends two
     * characters past dateStr. Text without "):" is returned without any bold.
     */
    fun formatMealDescription(descriptionIt: String): SpannableStringBuilder {

        val descriptionItUpper = descriptionIt.firstUpperCase()!!

        var indexOfDateClosingBracket = descriptionItUpper.indexOf("):")
        if (indexOfDateClosingBracket > 0) {
            val indexOfDateOpeningBracket = descriptionItUpper.indexOf("(")
            if (indexOfDateOpeningBracket > 0 && indexOfDateOpeningBracket < indexOfDateClosingBracket) {

                var dateStr = descriptionItUpper.substring(0, indexOfDateOpeningBracket + 1)
                val dayWeekStr = descriptionItUpper.substring(indexOfDateOpeningBracket + 1, indexOfDateClosingBracket)
                val listDateStr = dayWeekStr.split(" ")

                listDateStr.forEach {
                    dateStr += it.firstUpperCase()
                    if (listDateStr.indexOf(it) >= 0 && listDateStr.indexOf(it) < listDateStr.size - 1) {
                        dateStr += " "
                    }
                }
                dateStr = dateStr.replace(".", "").replace("Суб", "Сб").replace("Вск", "Вс")

                val mealsText = dateStr + descriptionItUpper.substring(indexOfDateClosingBracket)
                return SpannableStringBuilder(mealsText).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, dateStr.length + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                // A "):" with no "(" before it still gets bold text from the start through "):".
                return SpannableStringBuilder(descriptionItUpper).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, indexOfDateClosingBracket + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        } else {
            return SpannableStringBuilder(descriptionItUpper)
        }
    }

    /**
     * Declared after the route formatters that read it. All object properties are initialised when
     * the object is first accessed, so those methods always see it set.
     */
    private val arrowStr = " → "
}
