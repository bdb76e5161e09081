/*
 * Holds one order record as a Gson-mapped data object. Each private field is bound by
 * @SerializedName to a fixed JSON key, and four nested enums carry their own TypeAdapter so that
 * their JSON strings, not their Java constant names, go over the wire. Values arrive in three
 * ways: by reflection during Gson parsing, through the void set methods, or through the fluent
 * methods that assign a field and return this for chaining. Reads go through get or is accessors
 * that hand back the stored references. equals, hashCode and toString all cover every field, so
 * two items match only when all fields do.
 */
package com.evvotia.common.api18.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * OrderItem
 */

public class OrderItem {

    /**
     * Gson applies the nested Adapter wherever a CoupeTypeEnum is read or written, including the
     * coupeType field, in place of its default enum handling; the same pattern repeats for the
     * other three enums below.
     */
    @JsonAdapter(CoupeTypeEnum.Adapter.class)
    public enum CoupeTypeEnum {
        MIXED("MIXED"),

        MALE("MALE"),

        FEMALE("FEMALE");

        /**
         * Wire string for the constant, fixed once by the constructor; in this enum it equals the
         * constant name, so name() and getValue() agree, which does not hold for
         * SegmentServiceEnum.
         */
        private String value;

        CoupeTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Scans values() in order, comparing each constant's wire string with text by exact,
         * case-sensitive equality; fromValue("FEMALE") returns FEMALE, while "female", an unknown
         * string or null fall through the loop and return null instead of throwing.
         */
        public static CoupeTypeEnum fromValue(String text) {
            for (CoupeTypeEnum b : CoupeTypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<CoupeTypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final CoupeTypeEnum enumeration) throws IOException {
                // Writes getValue() rather than name(), so the JSON holds whatever string the
                // constant was built with.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public CoupeTypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                // Resolution goes through fromValue, so a string with no matching constant leaves
                // the field null rather than failing the parse.
                return CoupeTypeEnum.fromValue(String.valueOf(value));
            }
        }

    }

    /**
     * Same adapter pattern as CoupeTypeEnum, with wire strings identical to the constant names.
     */
    @JsonAdapter(StatusEnum.Adapter.class)
    public enum StatusEnum {
        CONFIRMED("CONFIRMED"),

        CANCELED("CANCELED"),

        COMPLETED("COMPLETED"),

        ERROR("ERROR"),

        REFUNDING("REFUNDING"),

        REFUNDED("REFUNDED"),

        PREBOOKING("PREBOOKING");

        private String value;

        StatusEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Exact match on the wire string: fromValue("REFUNDED") gives REFUNDED, while "Refunded"
         * gives null, so code that branches on the result must handle null as well as the seven
         * constants.
         */
        public static StatusEnum fromValue(String text) {
            for (StatusEnum b : StatusEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        /**
         * Both directions go through getValue and fromValue, so a constant added to the enum
         * becomes readable and writable without touching this adapter.
         */
        public static class Adapter extends TypeAdapter<StatusEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final StatusEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public StatusEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return StatusEnum.fromValue(String.valueOf(value));
            }
        }

    }

    /**
     * Another string-backed enum on the same adapter pattern; its wire strings also equal the
     * constant names.
     */
    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        RAILWAY_THERE("RAILWAY_THERE"),

        RAILWAY_BACK("RAILWAY_BACK"),

        RAILWAY("RAILWAY");

        private String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Same linear scan as the other fromValue methods; "RAILWAY_BACK" resolves to
         * RAILWAY_BACK, and any text not among the three wire strings returns null.
         */
        public static TypeEnum fromValue(String text) {
            for (TypeEnum b : TypeEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<TypeEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public TypeEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return TypeEnum.fromValue(String.valueOf(value));
            }
        }

    }

    /**
     * Unlike the other enums, the wire strings here differ from the constant names:
     * RAILWAYNOTPURCHASEPREBOOKING is written and read as "RailwayNotPurchasePreBooking", so JSON
     * must use the mixed-case form.
     */
    @JsonAdapter(SegmentServiceEnum.Adapter.class)
    public enum SegmentServiceEnum {
        RAILWAY("Railway"),

        RAILWAYNOTPURCHASEPREBOOKING("RailwayNotPurchasePreBooking"),

        PREBOOKING("PreBooking");

        private String value;

        SegmentServiceEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }

        /**
         * Compares against the mixed-case wire string, so fromValue("Railway") returns RAILWAY but
         * fromValue("RAILWAY"), the constant's own name, returns null; Enum.valueOf is the lookup
         * that takes constant names.
         */
        public static SegmentServiceEnum fromValue(String text) {
            for (SegmentServiceEnum b : SegmentServiceEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public static class Adapter extends TypeAdapter<SegmentServiceEnum> {
            @Override
            public void write(final JsonWriter jsonWriter, final SegmentServiceEnum enumeration) throws IOException {
                // Emits the mixed-case string, so PREBOOKING is written as "PreBooking", which
                // read below maps back to the same constant.
                jsonWriter.value(enumeration.getValue());
            }

            @Override
            public SegmentServiceEnum read(final JsonReader jsonReader) throws IOException {
                String value = jsonReader.nextString();
                return SegmentServiceEnum.fromValue(String.valueOf(value));
            }
        }

    }

    @SerializedName("transactionId")
    private Long transactionId = null;

    @SerializedName("number")
    private String number = null;

    /**
     * The DateTime fields are Joda values, and Joda's DateTime.equals compares chronology,
     * including time zone, as well as the instant, so the same moment held in two zones makes two
     * items unequal.
     */
    @SerializedName("creationTime")
    private DateTime creationTime = null;

    @SerializedName("bookingTime")
    private DateTime bookingTime = null;

    @SerializedName("paymentTime")
    private DateTime paymentTime = null;

    @SerializedName("refundExpiredTime")
    private DateTime refundExpiredTime = null;

    /**
     * Held as a Long rather than a DateTime like the neighbouring time fields, so it goes through
     * Gson's numeric handling and no date parsing.
     */
    @SerializedName("erExpiredTime")
    private Long erExpiredTime = null;

    @SerializedName("refundAvailable")
    private Boolean refundAvailable = null;

    @SerializedName("cancelErAvailable")
    private Boolean cancelErAvailable = null;

    @SerializedName("ticketsPrice")
    private Double ticketsPrice = null;

    @SerializedName("commissionFee")
    private Double commissionFee = null;

    @SerializedName("discount")
    private Double discount = null;

    @SerializedName("amounts")
    private ServicesAmounts amounts = null;

    @SerializedName("refundServiceFee")
    private Double refundServiceFee = null;

    /**
     * Filled by the StatusEnum adapter when parsing, so it is null both when the key is absent and
     * when its string matches no constant.
     */
    @SerializedName("status")
    private StatusEnum status = null;

    /**
     * Stays null until tickets are supplied; addTicketsItem creates the list lazily, and with
     * Gson's default of omitting null fields an item with no tickets writes no tickets key at all
     * rather than an empty array.
     */
    @SerializedName("tickets")
    private List<Ticket> tickets = null;

    /**
     * The JSON key keeps the lowercase leading e given here, whatever the setETicketPrintPoint and
     * isETicketPrintPoint accessor names suggest.
     */
    @SerializedName("eTicketPrintPoint")
    private Boolean eTicketPrintPoint = null;

    @SerializedName("train")
    private Train train = null;

    @SerializedName("wagon")
    private Wagon wagon = null;

    @SerializedName("coupeType")
    private CoupeTypeEnum coupeType = null;

    @SerializedName("info")
    private String info = null;

    /**
     * The link fields are plain Strings with no format check on any path in, so whatever text
     * arrives in the JSON is kept as is.
     */
    @SerializedName("krsLink")
    private String krsLink = null;

    @SerializedName("ticketLink")
    private String ticketLink = null;

    @SerializedName("walletLink")
    private String walletLink = null;

    @SerializedName("serviceChargeCertLink")
    private String serviceChargeCertLink = null;

    @SerializedName("microcabinetLink")
    private String microcabinetLink = null;

    @SerializedName("passengerBoardingControl")
    private Boolean passengerBoardingControl = null;

    @SerializedName("type")
    private TypeEnum type = null;

    @SerializedName("exchangeTimeLimit")
    private DateTime exchangeTimeLimit = null;

    @SerializedName("isExchangeAllowed")
    private Boolean isExchangeAllowed = null;

    /**
     * Holds the mixed-case SegmentServiceEnum values on the wire; an unmatched string becomes null
     * through that enum's fromValue.
     */
    @SerializedName("segmentService")
    private SegmentServiceEnum segmentService = null;

    @SerializedName("preBookingInfo")
    private PreBookingInfo preBookingInfo = null;

    /**
     * Helper for toString that returns the literal "null" for a null value, otherwise the value's
     * toString with four spaces inserted after every newline, so a nested object's multi-line
     * output sits one level deeper; "a\nb" becomes "a\n    b".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Get tickets
     *
     * @return tickets
     **/
    public List<Ticket> getTickets() {
        // Returns the stored list itself, so changes a caller makes to it show in this item and in
        // its equals and hashCode.
        return tickets;
    }

    /**
     * Get amounts
     *
     * @return amounts
     **/
    public ServicesAmounts getAmounts() {
        return amounts;
    }

    /**
     * Creates an ArrayList on first use so callers can append without setting a list first; later
     * calls append to whatever list is stored, including one handed in through tickets or
     * setTickets, so an unmodifiable list there makes add throw UnsupportedOperationException. The
     * ArrayList made here accepts duplicates and null elements as given.
     */
    public OrderItem addTicketsItem(Ticket ticketsItem) {
        if (this.tickets == null) {
            this.tickets = new ArrayList<Ticket>();
        }
        this.tickets.add(ticketsItem);
        return this;
    }

    /**
     * Fluent setter that assigns and returns this so calls chain, as in new
     * OrderItem().number("A1").amounts(a); it overwrites any earlier value with no checks, as do
     * the other fluent setters.
     */
    public OrderItem amounts(ServicesAmounts amounts) {
        this.amounts = amounts;
        return this;
    }

    public OrderItem bookingTime(DateTime bookingTime) {
        this.bookingTime = bookingTime;
        return this;
    }

    public OrderItem cancelErAvailable(Boolean cancelErAvailable) {
        this.cancelErAvailable = cancelErAvailable;
        return this;
    }

    public OrderItem commissionFee(Double commissionFee) {
        this.commissionFee = commissionFee;
        return this;
    }

    public OrderItem coupeType(CoupeTypeEnum coupeType) {
        this.coupeType = coupeType;
        return this;
    }

    public OrderItem creationTime(DateTime creationTime) {
        this.creationTime = creationTime;
        return this;
    }

    public OrderItem discount(Double discount) {
        this.discount = discount;
        return this;
    }

    public OrderItem eTicketPrintPoint(Boolean eTicketPrintPoint) {
        this.eTicketPrintPoint = eTicketPrintPoint;
        return this;
    }

    /**
     * Compares every field with Objects.equals, which treats two nulls as equal, so two freshly
     * constructed items with nothing set are equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // OrderItem, which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderItem order = (OrderItem) o;
        // The tickets comparison follows List.equals, element by element and order-sensitive, and
        // the Double fields use Double.equals, under which NaN equals NaN but 0.0 and -0.0 differ.
        return Objects.equals(this.transactionId, order.transactionId) &&
                Objects.equals(this.number, order.number) &&
                Objects.equals(this.creationTime, order.creationTime) &&
                Objects.equals(this.bookingTime, order.bookingTime) &&
                Objects.equals(this.paymentTime, order.paymentTime) &&
                Objects.equals(this.refundExpiredTime, order.refundExpiredTime) &&
                Objects.equals(this.erExpiredTime, order.erExpiredTime) &&
                Objects.equals(this.refundAvailable, order.refundAvailable) &&
                Objects.equals(this.cancelErAvailable, order.cancelErAvailable) &&
                Objects.equals(this.ticketsPrice, order.ticketsPrice) &&
                Objects.equals(this.commissionFee, order.commissionFee) &&
                Objects.equals(this.discount, order.discount) &&
                Objects.equals(this.amounts, order.amounts) &&
                Objects.equals(this.refundServiceFee, order.refundServiceFee) &&
                Objects.equals(this.status, order.status) &&
                Objects.equals(this.tickets, order.tickets) &&
                Objects.equals(this.eTicketPrintPoint, order.eTicketPrintPoint) &&
                Objects.equals(this.train, order.train) &&
                Objects.equals(this.wagon, order.wagon) &&
                Objects.equals(this.coupeType, order.coupeType) &&
                Objects.equals(this.info, order.info) &&
                Objects.equals(this.krsLink, order.krsLink) &&
                Objects.equals(this.ticketLink, order.ticketLink) &&
                Objects.equals(this.walletLink, order.walletLink) &&
                Objects.equals(this.serviceChargeCertLink, order.serviceChargeCertLink) &&
                Objects.equals(this.microcabinetLink, order.microcabinetLink) &&
                Objects.equals(this.passengerBoardingControl, order.passengerBoardingControl) &&
                Objects.equals(this.type, order.type) &&
                Objects.equals(this.exchangeTimeLimit, order.exchangeTimeLimit) &&
                Objects.equals(this.isExchangeAllowed, order.isExchangeAllowed) &&
                Objects.equals(this.segmentService, order.segmentService) &&
                Objects.equals(this.preBookingInfo, order.preBookingInfo);
    }

    /**
     * Takes the value as a Long with no range check and stores it unchanged.
     */
    public OrderItem erExpiredTime(Long erExpiredTime) {
        this.erExpiredTime = erExpiredTime;
        return this;
    }

    public OrderItem exchangeTimeLimit(DateTime exchangeTimeLimit) {
        this.exchangeTimeLimit = exchangeTimeLimit;
        return this;
    }

    /**
     * Get bookingTime
     *
     * @return bookingTime
     **/
    public DateTime getBookingTime() {
        return bookingTime;
    }

    /**
     * Get commissionFee
     *
     * @return commissionFee
     **/
    public Double getCommissionFee() {
        return commissionFee;
    }

    /**
     * Тип купе в вагоне
     *
     * @return coupeType
     **/
    public CoupeTypeEnum getCoupeType() {
        return coupeType;
    }

    /**
     * Дата время создания
     *
     * @return creationTime
     **/
    public DateTime getCreationTime() {
        return creationTime;
    }

    /**
     * Скидка
     *
     * @return discount
     **/
    public Double getDiscount() {
        return discount;
    }

    /**
     * Get erExpiredTime
     *
     * @return erExpiredTime
     **/
    public Long getErExpiredTime() {
        return erExpiredTime;
    }

    /**
     * Get exchangeTimeLimit
     *
     * @return exchangeTimeLimit
     **/
    public DateTime getExchangeTimeLimit() {
        return exchangeTimeLimit;
    }

    /**
     * Информация по заказу
     *
     * @return info
     **/
    public String getInfo() {
        return info;
    }

    /**
     * Get krsLink
     *
     * @return krsLink
     **/
    public String getKrsLink() {
        return krsLink;
    }

    /**
     * Get microcabinetLink
     *
     * @return microcabinetLink
     **/
    public String getMicrocabinetLink() {
        return microcabinetLink;
    }

    /**
     * Номер заказа
     *
     * @return number
     **/
    public String getNumber() {
        return number;
    }

    /**
     * Дата время оплаты заказа
     *
     * @return paymentTime
     **/
    public DateTime getPaymentTime() {
        return paymentTime;
    }

    /**
     * Get preBookingInfo
     *
     * @return preBookingInfo
     **/
    public PreBookingInfo getPreBookingInfo() {
        return preBookingInfo;
    }

    /**
     * Предельное время до которого можно оформить возврат
     *
     * @return refundExpiredTime
     **/
    public DateTime getRefundExpiredTime() {
        return refundExpiredTime;
    }

    /**
     * Cтоимость услуги за оформление возврата
     *
     * @return refundServiceFee
     **/
    public Double getRefundServiceFee() {
        return refundServiceFee;
    }

    /**
     * Get segmentService
     *
     * @return segmentService
     **/
    public SegmentServiceEnum getSegmentService() {
        return segmentService;
    }

    /**
     * Ссылка на сервисный сбор
     *
     * @return serviceChargeCertLink
     **/
    public String getServiceChargeCertLink() {
        return serviceChargeCertLink;
    }

    /**
     * Статус операции
     *
     * @return status
     **/
    public StatusEnum getStatus() {
        return status;
    }

    /**
     * Ссылка на билет
     *
     * @return ticketLink
     **/
    public String getTicketLink() {
        return ticketLink;
    }

    /**
     * Сумма заказа (с учетом комиссии за услуги)
     *
     * @return ticketsPrice
     **/
    public Double getTicketsPrice() {
        return ticketsPrice;
    }

    /**
     * Get train
     *
     * @return train
     **/
    public Train getTrain() {
        return train;
    }

    /**
     * Идентификатор заказа
     *
     * @return transactionId
     **/
    public Long getTransactionId() {
        return transactionId;
    }

    /**
     * Get type
     *
     * @return type
     **/
    public TypeEnum getType() {
        return type;
    }

    /**
     * Get wagon
     *
     * @return wagon
     **/
    public Wagon getWagon() {
        return wagon;
    }

    /**
     * Get walletLink
     *
     * @return walletLink
     **/
    public String getWalletLink() {
        return walletLink;
    }

    /**
     * Hashes the same fields in the same order that equals compares, so equal items get equal hash
     * codes; changing any field after an item is placed in a HashSet or used as a HashMap key
     * changes its hash and hides it from lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(transactionId, number, creationTime, bookingTime, paymentTime, refundExpiredTime, erExpiredTime, refundAvailable, cancelErAvailable, ticketsPrice, commissionFee, discount, amounts, refundServiceFee, status, tickets, eTicketPrintPoint, train, wagon, coupeType, info, krsLink, ticketLink, walletLink, serviceChargeCertLink, microcabinetLink, passengerBoardingControl, type, exchangeTimeLimit, isExchangeAllowed, segmentService, preBookingInfo);
    }

    /**
     * Информация по заказу
     *
     * @param info
     * @return this
     */
    public OrderItem info(String info) {
        this.info = info;
        return this;
    }

    /**
     * Get cancelErAvailable
     *
     * @return cancelErAvailable
     **/
    public Boolean isCancelErAvailable() {
        // Like the other is accessors here it returns a boxed Boolean that stays null when the key
        // was absent, so unboxing it directly in a condition throws NullPointerException.
        return cancelErAvailable;
    }

    /**
     * Get eTicketPrintPoint
     *
     * @return eTicketPrintPoint
     **/
    public Boolean isETicketPrintPoint() {
        return eTicketPrintPoint;
    }

    /**
     * A fluent setter despite its is prefix; the matching getter is isIsExchangeAllowed, and the
     * void setter is setIsExchangeAllowed.
     */
    public OrderItem isExchangeAllowed(Boolean isExchangeAllowed) {
        this.isExchangeAllowed = isExchangeAllowed;
        return this;
    }

    /**
     * Можно ли делать обмен
     *
     * @return isExchangeAllowed
     **/
    public Boolean isIsExchangeAllowed() {
        return isExchangeAllowed;
    }

    /**
     * Поставщик поддерживает ли контроль посадки
     *
     * @return passengerBoardingControl
     **/
    public Boolean isPassengerBoardingControl() {
        return passengerBoardingControl;
    }

    /**
     * Доступен ли возврат
     *
     * @return refundAvailable
     **/
    public Boolean isRefundAvailable() {
        return refundAvailable;
    }

    public OrderItem krsLink(String krsLink) {
        this.krsLink = krsLink;
        return this;
    }

    public OrderItem microcabinetLink(String microcabinetLink) {
        this.microcabinetLink = microcabinetLink;
        return this;
    }

    public OrderItem number(String number) {
        this.number = number;
        return this;
    }

    public OrderItem passengerBoardingControl(Boolean passengerBoardingControl) {
        this.passengerBoardingControl = passengerBoardingControl;
        return this;
    }

    public OrderItem paymentTime(DateTime paymentTime) {
        this.paymentTime = paymentTime;
        return this;
    }

    public OrderItem preBookingInfo(PreBookingInfo preBookingInfo) {
        this.preBookingInfo = preBookingInfo;
        return this;
    }

    public OrderItem refundAvailable(Boolean refundAvailable) {
        this.refundAvailable = refundAvailable;
        return this;
    }

    public OrderItem refundExpiredTime(DateTime refundExpiredTime) {
        this.refundExpiredTime = refundExpiredTime;
        return this;
    }

    public OrderItem refundServiceFee(Double refundServiceFee) {
        this.refundServiceFee = refundServiceFee;
        return this;
    }

    public OrderItem segmentService(SegmentServiceEnum segmentService) {
        this.segmentService = segmentService;
        return this;
    }

    public OrderItem serviceChargeCertLink(String serviceChargeCertLink) {
        this.serviceChargeCertLink = serviceChargeCertLink;
        return this;
    }

    /**
     * Void counterpart of amounts(...): writes the same field but returns nothing, following the
     * set-prefixed bean naming; each field below has such a pair.
     */
    public void setAmounts(ServicesAmounts amounts) {
        this.amounts = amounts;
    }

    public void setBookingTime(DateTime bookingTime) {
        this.bookingTime = bookingTime;
    }

    public void setCancelErAvailable(Boolean cancelErAvailable) {
        this.cancelErAvailable = cancelErAvailable;
    }

    public void setCommissionFee(Double commissionFee) {
        this.commissionFee = commissionFee;
    }

    public void setCoupeType(CoupeTypeEnum coupeType) {
        this.coupeType = coupeType;
    }

    public void setCreationTime(DateTime creationTime) {
        this.creationTime = creationTime;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setETicketPrintPoint(Boolean eTicketPrintPoint) {
        this.eTicketPrintPoint = eTicketPrintPoint;
    }

    public void setErExpiredTime(Long erExpiredTime) {
        this.erExpiredTime = erExpiredTime;
    }

    public void setExchangeTimeLimit(DateTime exchangeTimeLimit) {
        this.exchangeTimeLimit = exchangeTimeLimit;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIsExchangeAllowed(Boolean isExchangeAllowed) {
        this.isExchangeAllowed = isExchangeAllowed;
    }

    public void setKrsLink(String krsLink) {
        this.krsLink = krsLink;
    }

    public void setMicrocabinetLink(String microcabinetLink) {
        this.microcabinetLink = microcabinetLink;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPassengerBoardingControl(Boolean passengerBoardingControl) {
        this.passengerBoardingControl = passengerBoardingControl;
    }

    public void setPaymentTime(DateTime paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPreBookingInfo(PreBookingInfo preBookingInfo) {
        this.preBookingInfo = preBookingInfo;
    }

    public void setRefundAvailable(Boolean refundAvailable) {
        this.refundAvailable = refundAvailable;
    }

    public void setRefundExpiredTime(DateTime refundExpiredTime) {
        this.refundExpiredTime = refundExpiredTime;
    }

    public void setRefundServiceFee(Double refundServiceFee) {
        this.refundServiceFee = refundServiceFee;
    }

    public void setSegmentService(SegmentServiceEnum segmentService) {
        this.segmentService = segmentService;
    }

    public void setServiceChargeCertLink(String serviceChargeCertLink) {
        this.serviceChargeCertLink = serviceChargeCertLink;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public void setTicketLink(String ticketLink) {
        this.ticketLink = ticketLink;
    }

    /**
     * Stores the caller's list reference directly, so later addTicketsItem calls append into that
     * same list object.
     */
    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    public void setTicketsPrice(Double ticketsPrice) {
        this.ticketsPrice = ticketsPrice;
    }

    public void setTrain(Train train) {
        this.train = train;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public void setWagon(Wagon wagon) {
        this.wagon = wagon;
    }

    public void setWalletLink(String walletLink) {
        this.walletLink = walletLink;
    }

    public OrderItem status(StatusEnum status) {
        this.status = status;
        return this;
    }

    public OrderItem ticketLink(String ticketLink) {
        this.ticketLink = ticketLink;
        return this;
    }

    /**
     * Same as setTickets but chainable; passing null clears the field so the next addTicketsItem
     * starts a fresh ArrayList.
     */
    public OrderItem tickets(List<Ticket> tickets) {
        this.tickets = tickets;
        return this;
    }

    /**
     * Сумма заказа (с учетом комиссии за услуги)
     *
     * @param ticketsPrice
     */
    public OrderItem ticketsPrice(Double ticketsPrice) {
        this.ticketsPrice = ticketsPrice;
        return this;
    }

    @Override
    public String toString() {

        // Builds one block with a header line, one four-space-indented line per field in
        // declaration order, and a closing brace; values pass through toIndentedString, so an
        // unset number prints as "number: null" and a nested multi-line value such as train's
        // output is indented beneath its key.
        String sb = "class OrderItem {\n" +
                "    transactionId: " + toIndentedString(transactionId) + "\n" +
                "    number: " + toIndentedString(number) + "\n" +
                "    creationTime: " + toIndentedString(creationTime) + "\n" +
                "    bookingTime: " + toIndentedString(bookingTime) + "\n" +
                "    paymentTime: " + toIndentedString(paymentTime) + "\n" +
                "    refundExpiredTime: " + toIndentedString(refundExpiredTime) + "\n" +
                "    erExpiredTime: " + toIndentedString(erExpiredTime) + "\n" +
                "    refundAvailable: " + toIndentedString(refundAvailable) + "\n" +
                "    cancelErAvailable: " + toIndentedString(cancelErAvailable) + "\n" +
                "    ticketsPrice: " + toIndentedString(ticketsPrice) + "\n" +
                "    commissionFee: " + toIndentedString(commissionFee) + "\n" +
                "    discount: " + toIndentedString(discount) + "\n" +
                "    amounts: " + toIndentedString(amounts) + "\n" +
                "    refundServiceFee: " + toIndentedString(refundServiceFee) + "\n" +
                "    status: " + toIndentedString(status) + "\n" +
                "    tickets: " + toIndentedString(tickets) + "\n" +
                "    eTicketPrintPoint: " + toIndentedString(eTicketPrintPoint) + "\n" +
                "    train: " + toIndentedString(train) + "\n" +
                "    wagon: " + toIndentedString(wagon) + "\n" +
                "    coupeType: " + toIndentedString(coupeType) + "\n" +
                "    info: " + toIndentedString(info) + "\n" +
                "    krsLink: " + toIndentedString(krsLink) + "\n" +
                "    ticketLink: " + toIndentedString(ticketLink) + "\n" +
                "    walletLink: " + toIndentedString(walletLink) + "\n" +
                "    serviceChargeCertLink: " + toIndentedString(serviceChargeCertLink) + "\n" +
                "    microcabinetLink: " + toIndentedString(microcabinetLink) + "\n" +
                "    passengerBoardingControl: " + toIndentedString(passengerBoardingControl) + "\n" +
                "    type: " + toIndentedString(type) + "\n" +
                "    exchangeTimeLimit: " + toIndentedString(exchangeTimeLimit) + "\n" +
                "    isExchangeAllowed: " + toIndentedString(isExchangeAllowed) + "\n" +
                "    segmentService: " + toIndentedString(segmentService) + "\n" +
                "    preBookingInfo: " + toIndentedString(preBookingInfo) + "\n" +
                "}";
        return sb;
    }

    /**
     * Chainable train setter that keeps the reference given, so later changes to that Train object
     * appear in this item's equals, hashCode and toString.
     */
    public OrderItem train(Train train) {
        this.train = train;
        return this;
    }

    /**
     * Assigns the identifier with no check; equals does not single it out, so two items sharing a
     * transactionId but differing in any other field are still unequal.
     */
    public OrderItem transactionId(Long transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public OrderItem type(TypeEnum type) {
        this.type = type;
        return this;
    }

    public OrderItem wagon(Wagon wagon) {
        this.wagon = wagon;
        return this;
    }

    /**
     * Last of the fluent setters; like the rest it accepts null, which clears the link and makes
     * toString print "walletLink: null".
     */
    public OrderItem walletLink(String walletLink) {
        this.walletLink = walletLink;
        return this;
    }
}
