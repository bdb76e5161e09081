/*
 * Holds the state of the ticket refund screen as a set of LiveData holders. Each holder is paired
 * with a plain property: the getter reads the holder's current value, and the setter casts the
 * exposed LiveData back to MutableLiveData and assigns it. On first read, each LiveData accessor
 * either creates its holder or puts a default into it (false flags, default pairs, an empty map,
 * NATIONAL direction), so observers and property getters start from a known value. Order data is
 * split into a "there" slot and a "back" slot, chosen by segment number. setDefaults resets the
 * screen state between refunds, and the companion object keeps one shared instance.
 */
package com.evvotia.common.view.pages.return_tickets.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.api18.model.RefundAmount
import com.evvotia.common.api18.model.Train
import com.evvotia.common.domain.models.TicketOrderViewModel
import com.evvotia.common.domain.models.TicketViewModel
import com.evvotia.common.entity.order.data.room.WagonDataEntity
import com.evvotia.common.entity.order.domain.OrderPassengerDomainEntity
import com.evvotia.common.mvp.BaseViewModel
import java.util.HashMap

/**
 * Every property setter ends in LiveData setValue, which the library allows only on the main
 * thread, so writes from background work must be posted to the main thread first.
 */
class ReturnTicketsViewModel : BaseViewModel() {

    companion object {
        /**
         * Shared reference handed out by getInstance; the init block overwrites it on every
         * constructor call, so it always points at the most recently created instance.
         */
        private var instance: ReturnTicketsViewModel? = null

        /**
         * Builds an instance only when none exists yet; otherwise it returns whichever instance
         * last registered itself in init.
         */
        fun getInstance(): ReturnTicketsViewModel {
            if (instance == null) {
                instance = ReturnTicketsViewModel()
            }
            // The !! holds because the branch above assigned instance whenever it was null.
            return instance!!
        }
    }

    init {
        // Registers this object as the shared instance, so a later getInstance call returns it
        // instead of building a second copy.
        instance = this
    }

    // LiveData для отображения диалога возврата
    private val showRefundingDialogData: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    /**
     * These holders exist from construction, and their LiveData accessors below put a default into
     * them on first read if they are empty.
     */
    private val showSuccessDialogData: MutableLiveData<Pair<Boolean, Boolean>> = MutableLiveData()
    private val needWarningData: MutableLiveData<Boolean> = MutableLiveData()
    private val showLoaderData: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    private val checkedBlanksIdsData: MutableLiveData<List<Long>?> = MutableLiveData()
    private val refundAmountData: MutableLiveData<HashMap<String, RefundAmount>> = MutableLiveData()
    /**
     * These holders stay null until their LiveData accessor runs, and every matching property
     * getter and setter goes through that accessor, so any access creates them.
     */
    private var documentNumberErrorData: MutableLiveData<String?>? = null
    private var refundTicketsErrorData: MutableLiveData<String?>? = null
    private var selectedWagonsData: MutableLiveData<WagonDataEntity?>? = null
    private var passengersData: MutableLiveData<List<OrderPassengerDomainEntity>?>? = null
    private var directionGroupData: MutableLiveData<Train.DirectionGroupEnum?>? = null

    /**
     * Данные заказа по возврату «туда»
     */
    private val ticketOrderViewModelThereData: MutableLiveData<TicketOrderViewModel?> =
        MutableLiveData()
    /**
     * Reads and writes go through ticketOrderViewModelThereLiveData rather than the backing field,
     * and the setter depends on that accessor returning the MutableLiveData created above.
     */
    private var ticketOrderViewModelThere: TicketOrderViewModel?
        get() =
            ticketOrderViewModelThereLiveData.value
        set(value) {
            (ticketOrderViewModelThereLiveData as MutableLiveData<TicketOrderViewModel?>).value = value
        }

    /**
     * Данные заказа по возврату «обратно»
     */
    private val ticketOrderViewModelBackData: MutableLiveData<TicketOrderViewModel?> =
        MutableLiveData()
    /**
     * Same pattern for the back slot, which setTicketOrderViewModelForSegment selects for any
     * segment number other than -1 and 0.
     */
    private var ticketOrderViewModelBack: TicketOrderViewModel?
        get() =
            ticketOrderViewModelBackLiveData.value
        set(value) {
            (ticketOrderViewModelBackLiveData as MutableLiveData<TicketOrderViewModel?>).value = value
        }

    /**
     * Билеты к возврату
     */
    var tickets: List<TicketViewModel>?
        get() = ticketsLiveData.value
        set(value) {
            (ticketsLiveData as MutableLiveData<List<TicketViewModel>?>).value = value
        }

    /**
     * Created on the first read of ticketsLiveData; the tickets getter and setter both trigger
     * that creation.
     */
    private var ticketsData: MutableLiveData<List<TicketViewModel>?>? = null
    val ticketsLiveData: LiveData<List<TicketViewModel>?>
        get() {
            // The explicit null keeps the holder's value equal to what the tickets getter reports
            // before anything is assigned.
            if (ticketsData == null) {
                ticketsData = MutableLiveData()
                ticketsData!!.value = null
            }

            return ticketsData!!
        }

    /**
     * Идентификаторы бланков для списка к возврату
     */
    var checkedBlanksIds: List<Long>?
        get() = checkedBlanksIdsLiveData.value
        set(value) {
            (checkedBlanksIdsLiveData as MutableLiveData<List<Long>?>).value = value
        }

    /**
     * The holder exists from construction, and the null check only writes null again, so the value
     * stays null until checkedBlanksIds is assigned.
     */
    val checkedBlanksIdsLiveData: LiveData<List<Long>?>
        get() {
            if (checkedBlanksIdsData.value == null) {
                checkedBlanksIdsData.value = null
            }

            return checkedBlanksIdsData
        }

    /**
     * Данные вагона для сегмента «туда» или «обратно»
     */
    var wagons: WagonDataEntity?
        get() = selectedWagonsLiveData.value
        set(value) {
            (selectedWagonsLiveData as MutableLiveData<WagonDataEntity?>).value = value
        }

    val selectedWagonsLiveData: LiveData<WagonDataEntity?>
        get() {
            if (selectedWagonsData == null) {
                selectedWagonsData = MutableLiveData()
                selectedWagonsData!!.value = null
            }

            return selectedWagonsData!!
        }

    /**
     * Пассажиры
     */
    var passengers: List<OrderPassengerDomainEntity>?
        get() = passengersLiveData.value
        set(value) {
            (passengersLiveData as MutableLiveData<List<OrderPassengerDomainEntity>?>).value = value
        }

    val passengersLiveData: LiveData<List<OrderPassengerDomainEntity>?>
        get() {
            if (passengersData == null) {
                passengersData = MutableLiveData()
                passengersData!!.value = null
            }

            return passengersData!!
        }

    /**
     * Суммы к возврату
     */
    var refundAmount: HashMap<String, RefundAmount>
        get() = refundAmountLiveData.value ?: HashMap()
        set(value) {
            (refundAmountLiveData as MutableLiveData<HashMap<String, RefundAmount>>).value = value
        }

    /**
     * Seeds an empty map on first read, so the refundAmount getter's fallback HashMap is reached
     * only before that. The map returned by refundAmount is the stored instance, so changing its
     * entries does not notify observers until the property is assigned again.
     */
    val refundAmountLiveData: LiveData<HashMap<String, RefundAmount>>
        get() {
            if (refundAmountData.value == null) {
                refundAmountData.value = HashMap()
            }

            return refundAmountData
        }

    /**
     * Значения для диалога возврата
     */
    var showRefundingDialog: Pair<Boolean, String>
        get() =
            showRefundingDialogLiveData.value ?: Pair(false, "")
        set(value) {
            (showRefundingDialogLiveData as MutableLiveData<Pair<Boolean, String>>).value = value
        }

    /**
     * Seeded with Pair(false, ""), which is also the value the showRefundingDialog getter falls
     * back to and setDefaults restores.
     */
    val showRefundingDialogLiveData: LiveData<Pair<Boolean, String>>
        get() {
            if (showRefundingDialogData.value == null) {
                showRefundingDialogData.value = Pair(false, "")
            }

            return showRefundingDialogData
        }

    /**
     * Значения для диалога об успешном возврате
     */
    var showSuccessDialog: Pair<Boolean, Boolean>
        get() =
            showSuccessDialogLiveData.value ?: Pair(false, false)
        set(value) {
            (showSuccessDialogLiveData as MutableLiveData<Pair<Boolean, Boolean>>).value = value
        }

    /**
     * Seeded with Pair(false, false), the same pair the showSuccessDialog getter falls back to and
     * setDefaults restores.
     */
    val showSuccessDialogLiveData: LiveData<Pair<Boolean, Boolean>>
        get() {
            if (showSuccessDialogData.value == null) {
                showSuccessDialogData.value = Pair(false, false)
            }

            return showSuccessDialogData
        }

    /**
     * Нужно ли показывать предупреждение
     */
    var needWarning: Boolean
        get() =
            needWarningLiveData.value ?: false
        set(value) {
            (needWarningLiveData as MutableLiveData<Boolean>).value = value
        }

    /**
     * Seeded with false, so needWarning reads false until it is set.
     */
    val needWarningLiveData: LiveData<Boolean>
        get() {
            if (needWarningData.value == null) {
                needWarningData.value = false
            }

            return needWarningData
        }

    /**
     * Отображать ли лоадер и с каким сообщением
     */
    var showLoader: Pair<Boolean, String>
        get() =
            showLoaderLiveData.value ?: Pair(false, "")
        set(value) {
            (showLoaderLiveData as MutableLiveData<Pair<Boolean, String>>).value = value
        }

    /**
     * Seeded with Pair(false, ""), matching the showLoader fallback and the value written by
     * setDefaults.
     */
    val showLoaderLiveData: LiveData<Pair<Boolean, String>>
        get() {
            if (showLoaderData.value == null) {
                showLoaderData.value = Pair(false, "")
            }

            return showLoaderData
        }

    /**
     * Ошибка ввода номера документа
     */
    var documentNumberError: String?
        get() =
            documentNumberErrorLiveData.value
        set(value) {
            (documentNumberErrorLiveData as MutableLiveData<String?>).value = value
        }

    /**
     * Created lazily with a null value, so documentNumberError reads null until an error is
     * assigned.
     */
    val documentNumberErrorLiveData: LiveData<String?>
        get() {
            if (documentNumberErrorData == null) {
                documentNumberErrorData = MutableLiveData()
                documentNumberErrorData!!.value = null
            }

            return documentNumberErrorData!!
        }

    var refundTicketsError: String?
        get() =
            refundTicketsErrorLiveData.value
        set(value) {
            (refundTicketsErrorLiveData as MutableLiveData<String?>).value = value
        }

    /**
     * Same lazily created holder as documentNumberErrorLiveData, also starting at null.
     */
    val refundTicketsErrorLiveData: LiveData<String?>
        get() {
            if (refundTicketsErrorData == null) {
                refundTicketsErrorData = MutableLiveData()
                refundTicketsErrorData!!.value = null
            }

            return refundTicketsErrorData!!
        }

    /**
     * Данные заказа по возврату в разрезе сегмента туда обратно
     */
    fun setTicketOrderViewModelForSegment(value: TicketOrderViewModel?, segmentNum: Int) {
        // -1 и 0 относятся к сегменту «туда», остальные к «обратно»
        if (segmentNum != -1 && segmentNum != 0) {
            // For example, segmentNum 1 or 2 lands here, as does any negative number other than
            // -1.
            ticketOrderViewModelBack = value
        } else {
            // Only -1 and 0 reach this branch; getTicketOrderViewModelForSegment uses the same
            // split, so a value stored for a segment is read back from the same slot.
            ticketOrderViewModelThere = value
        }
    }

    /**
     * Данные заказа по возврату в разрезе сегмента туда обратно
     */
    fun getTicketOrderViewModelForSegment(segmentNum: Int): TicketOrderViewModel? =
        if (segmentNum == -1 || segmentNum == 0) ticketOrderViewModelThere else ticketOrderViewModelBack

    /**
     * LiveData для данных билет заказа
     */
    val ticketOrderViewModelThereLiveData: LiveData<TicketOrderViewModel?>
        get() {
            // The null check only writes null again, so the there slot stays null until
            // setTicketOrderViewModelForSegment stores an order.
            if (ticketOrderViewModelThereData.value == null) {
                ticketOrderViewModelThereData.value = null
            }

            return ticketOrderViewModelThereData
        }

    /**
     * LiveData для данных билет заказа
     */
    val ticketOrderViewModelBackLiveData: LiveData<TicketOrderViewModel?>
        get() {
            // Same as the there slot: the value stays null until an order is stored for a segment
            // other than -1 or 0.
            if (ticketOrderViewModelBackData.value == null) {
                ticketOrderViewModelBackData.value = null
            }

            return ticketOrderViewModelBackData
        }

    /**
     * Reads NATIONAL before any assignment, because the accessor seeds that value when it creates
     * the holder.
     */
    var directionGroup: Train.DirectionGroupEnum?
        get() = directionGroupLiveData.value
        set(value) {
            (directionGroupLiveData as MutableLiveData<Train.DirectionGroupEnum?>).value = value
        }

    val directionGroupLiveData: LiveData<Train.DirectionGroupEnum?>
        get() {
            if (directionGroupData == null) {
                directionGroupData = MutableLiveData()
                // Unlike the other lazily created holders, this one starts at NATIONAL rather than
                // null, matching the value setDefaults restores.
                directionGroupData!!.value = Train.DirectionGroupEnum.NATIONAL
            }

            return directionGroupData!!
        }

    /**
     * Сброс значений для возврата билета
     */
    fun setDefaults() {
        // Each assignment below goes through a setter and so through its LiveData accessor, which
        // creates any holder not yet built; active observers of every holder receive the reset
        // value.
        showRefundingDialog = Pair(false, "")
        showSuccessDialog = Pair(false, false)
        needWarning = false
        showLoader = Pair(false, "")
        checkedBlanksIds = null
        // A new empty map replaces the stored one, so a map taken earlier from refundAmount is no
        // longer the one the LiveData holds.
        refundAmount = HashMap<String, RefundAmount>()
        documentNumberError = null
        refundTicketsError = null
        wagons = null
        passengers = null
        directionGroup = Train.DirectionGroupEnum.NATIONAL
        // The there and back order slots are not reset here; they keep their values until
        // setTicketOrderViewModelForSegment overwrites them.
        tickets = null
    }
}
