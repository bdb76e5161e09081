/*
 * Holds the state of a contacts or feedback form as a set of LiveData holders, one per field. Each
 * holder is created lazily and seeded with a default by its LiveData getter. A typed property
 * reads that holder by casting its value and writes it by casting the holder back to
 * MutableLiveData. The UI observes the LiveData getters while other code assigns the typed
 * properties, so every assignment reaches observers. A companion keeps the current instance, and
 * clearData returns most fields to their defaults.
 */
package com.evvotia.common.view.pages.contacts.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.api18.model.FeedBackMessage
import com.evvotia.common.domain.models.OrderNumberViewModel
import com.evvotia.common.entity.user.ui.UserUIEntity
import com.evvotia.common.model.repository.orders.Scenario
import com.evvotia.common.mvp.BaseViewModel

/**
 * Every holder is typed Any?, so the getters of the typed properties keep the real types through
 * casts, and storing a value of the wrong type fails only when it is read back.
 */
class ContactsViewModel : BaseViewModel() {

    /**
     * Every construction replaces the companion's stored instance, so getInstance returns the most
     * recently constructed view model, whoever created it.
     */
    init {
        instance = this
    }

    companion object {
        private var instance: ContactsViewModel? = null

        /**
         * Returns the stored instance, or builds one when none exists yet; the init block stores
         * the new object before this function assigns it too.
         */
        fun getInstance(): ContactsViewModel {
            if (instance == null) {
                instance = ContactsViewModel()
            }
            return instance!!
        }
    }

    /**
     * Each assignment goes through a setter, which first creates the holder if needed and then
     * sets its value, so observers are notified. Since MutableLiveData.setValue requires the main
     * thread, call this there. The fields email, name, orderNumbers, selectedScenario,
     * isAllowBooking and isAllowSpam are not touched and keep their values.
     */
    fun clearData() {
        isInProgress = false
        sendMessageInProgress = false
        isShowMoreVisible = false
        isProgressByShowMore = false
        // Set to false here, although a freshly created holder starts at true, so after a clear
        // the show-more control reads as disabled until something enables it.
        isShowMoreEnabled = false
        // A new FeedBackMessage object is assigned instead of editing the old one, so
        // messageLiveData emits a new value.
        message = FeedBackMessage()
        showChapterSheet = false
        showCategorySheet = false
        showOrderNumberSheet = false

        emailError = ""
        pdError = false
        sendSuccess = ""
        sendError = ""
        // user is a plain field, so clearing it notifies no observer.
        user = null
    }

    /**
     * Not backed by LiveData; readers must fetch it on demand.
     */
    var user: UserUIEntity? = null

    /**
     * Stays null until messageLiveData-style first access: the public getter creates the holder
     * and seeds it with an empty string, so the cast in email's getter never sees null. For
     * example, reading email first creates the holder, stores "", and returns "".
     */
    private var emailData: MutableLiveData<Any?>? = null
    val emailLiveData: LiveData<Any?>
        get() {
            if (emailData == null) {
                emailData = MutableLiveData()
                emailData!!.value = ""
            }

            return emailData!!
        }
    /**
     * The setter casts the exposed LiveData back to MutableLiveData, which works because the
     * getter only ever returns the holder it built.
     */
    var email: String
        get() = emailLiveData.value as String
        set(name) {
            (emailLiveData as MutableLiveData<Any?>).value = name
        }

    private var emailErrorData: MutableLiveData<Any?>? = null
    val emailErrorLiveData: LiveData<Any?>
        get() {
            if (emailErrorData == null) {
                emailErrorData = MutableLiveData()
                emailErrorData!!.value = ""
            }

            return emailErrorData!!
        }
    var emailError: String
        get() = emailErrorLiveData.value as String
        set(emailError) {
            (emailErrorLiveData as MutableLiveData<Any?>).value = emailError
        }

    /**
     * Seeded with an empty FeedBackMessage so that message can be read before anything is
     * assigned.
     */
    private var messageData: MutableLiveData<Any?>? = null
    val messageLiveData: LiveData<Any?>
        get() {
            if (messageData == null) {
                messageData = MutableLiveData()
                messageData!!.value = FeedBackMessage()
            }

            return messageData!!
        }
    var message: FeedBackMessage
        get() = messageLiveData.value as FeedBackMessage
        set(message) {
            (messageLiveData as MutableLiveData<Any?>).value = message
        }

    private var nameData: MutableLiveData<Any?>? = null
    val nameLiveData: LiveData<Any?>
        get() {
            if (nameData == null) {
                nameData = MutableLiveData()
                nameData!!.value = ""
            }

            return nameData!!
        }
    var name: String
        get() = nameLiveData.value as String
        set(name) {
            (nameLiveData as MutableLiveData<Any?>).value = name
        }

    private var orderNumbersData: MutableLiveData<Any?>? = null
    val orderNumbersLiveData: LiveData<Any?>
        get() {
            if (orderNumbersData == null) {
                orderNumbersData = MutableLiveData()
                // Seeded with an empty list. Because of type erasure, the cast in the getter
                // checks only that the value is a List, not the type of its elements.
                orderNumbersData!!.value = emptyList<OrderNumberViewModel>()
            }

            return orderNumbersData!!
        }
    var orderNumbers: List<OrderNumberViewModel>
        get() = orderNumbersLiveData.value as List<OrderNumberViewModel>
        set(orderNumbers) {
            (orderNumbersLiveData as MutableLiveData<Any?>).value = orderNumbers
        }

    private var pdErrorData: MutableLiveData<Any?>? = null
    val pdErrorLiveData: LiveData<Any?>
        get() {
            if (pdErrorData == null) {
                pdErrorData = MutableLiveData()
                pdErrorData!!.value = false
            }

            return pdErrorData!!
        }
    /**
     * The type is inferred as Boolean from the getter's cast, since no type is declared.
     */
    var pdError
        get() = pdErrorLiveData.value as Boolean
        set(pdError) {
            (pdErrorLiveData as MutableLiveData<Any?>).value = pdError
        }

    private var selectedScenarioData: MutableLiveData<Any?>? = null
    val selectedScenarioLiveData: LiveData<Any?>
        get() {
            if (selectedScenarioData == null) {
                selectedScenarioData = MutableLiveData()
                // Starts as Scenario.ONLY_TICKET. clearData does not reset it, so a chosen
                // scenario survives a clear.
                selectedScenarioData!!.value = Scenario.ONLY_TICKET
            }

            return selectedScenarioData!!
        }
    var selectedScenario: Scenario
        get() = selectedScenarioLiveData.value as Scenario
        set(selectedScenario) {
            (selectedScenarioLiveData as MutableLiveData<Any?>).value = selectedScenario
        }

    private var sendErrorData: MutableLiveData<Any?>? = null
    val sendErrorLiveData: LiveData<Any?>
        get() {
            if (sendErrorData == null) {
                sendErrorData = MutableLiveData()
                sendErrorData!!.value = ""
            }

            return sendErrorData!!
        }
    var sendError: String
        get() = sendErrorLiveData.value as String
        set(sendError) {
            (sendErrorLiveData as MutableLiveData<Any?>).value = sendError
        }

    private var sendMessageInProgressData: MutableLiveData<Any?>? = null
    val sendMessageInProgressLiveData: LiveData<Any?>
        get() {
            if (sendMessageInProgressData == null) {
                sendMessageInProgressData = MutableLiveData()
                sendMessageInProgressData!!.value = false
            }

            return sendMessageInProgressData!!
        }
    var sendMessageInProgress
        get() = sendMessageInProgressLiveData.value as Boolean
        set(sendMessageInProgress) {
            (sendMessageInProgressLiveData as MutableLiveData<Any?>).value = sendMessageInProgress
        }

    private var sendSuccessData: MutableLiveData<Any?>? = null
    val sendSuccessLiveData: LiveData<Any?>
        get() {
            if (sendSuccessData == null) {
                sendSuccessData = MutableLiveData()
                sendSuccessData!!.value = ""
            }

            return sendSuccessData!!
        }
    var sendSuccess: String
        get() = sendSuccessLiveData.value as String
        set(sendSuccess) {
            (sendSuccessLiveData as MutableLiveData<Any?>).value = sendSuccess
        }

    /**
     * The three sheet flags start false and clearData sets them back to false.
     */
    private var showCategorySheetData: MutableLiveData<Any?>? = null
    val showCategorySheetLiveData: LiveData<Any?>
        get() {
            if (showCategorySheetData == null) {
                showCategorySheetData = MutableLiveData()
                showCategorySheetData!!.value = false
            }

            return showCategorySheetData!!
        }
    var showCategorySheet
        get() = showCategorySheetLiveData.value as Boolean
        set(showCategorySheet) {
            (showCategorySheetLiveData as MutableLiveData<Any?>).value = showCategorySheet
        }

    private var showChapterSheetData: MutableLiveData<Any?>? = null
    val showChapterSheetLiveData: LiveData<Any?>
        get() {
            if (showChapterSheetData == null) {
                showChapterSheetData = MutableLiveData()
                showChapterSheetData!!.value = false
            }

            return showChapterSheetData!!
        }

    var showChapterSheet
        get() = showChapterSheetLiveData.value as Boolean
        set(showChapterSheet) {
            (showChapterSheetLiveData as MutableLiveData<Any?>).value = showChapterSheet
        }


    private var showOrderNumberSheetData: MutableLiveData<Any?>? = null
    val showOrderNumberSheetLiveData: LiveData<Any?>
        get() {
            if (showOrderNumberSheetData == null) {
                showOrderNumberSheetData = MutableLiveData()
                showOrderNumberSheetData!!.value = false
            }

            return showOrderNumberSheetData!!
        }

    var showOrderNumberSheet
        get() = showOrderNumberSheetLiveData.value as Boolean
        set(showOrderNumberSheet) {
            (showOrderNumberSheetLiveData as MutableLiveData<Any?>).value = showOrderNumberSheet
        }

    /**
     * Starts false and is left unchanged by clearData.
     */
    private var isAllowBookingData: MutableLiveData<Any?>? = null
    val isAllowBookingLiveData: LiveData<Any?>
        get() {
            if (isAllowBookingData == null) {
                isAllowBookingData = MutableLiveData()
                isAllowBookingData!!.value = false
            }

            return isAllowBookingData!!
        }

    var isAllowBooking
        get() = isAllowBookingLiveData.value as Boolean
        set(isAllowBooking) {
            (isAllowBookingLiveData as MutableLiveData<Any?>).value = isAllowBooking
        }


    /**
     * Starts false and is also left unchanged by clearData.
     */
    private var isAllowSpamData: MutableLiveData<Any?>? = null
    val isAllowSpamLiveData: LiveData<Any?>
        get() {
            if (isAllowSpamData == null) {
                isAllowSpamData = MutableLiveData()
                isAllowSpamData!!.value = false
            }

            return isAllowSpamData!!
        }

    var isAllowSpam
        get() = isAllowSpamLiveData.value as Boolean
        set(isAllowSpam) {
            (isAllowSpamLiveData as MutableLiveData<Any?>).value = isAllowSpam
        }

    /**
     * Starts false; clearData sets it back to false together with the send and show-more flags.
     */
    private var isInProgressData: MutableLiveData<Any?>? = null
    val isInProgressLiveData: LiveData<Any?>
        get() {
            if (isInProgressData == null) {
                isInProgressData = MutableLiveData()
                isInProgressData!!.value = false
            }

            return isInProgressData!!
        }
    var isInProgress: Boolean
        get() = isInProgressLiveData.value as Boolean
        set(isInProgress) {
            (isInProgressLiveData as MutableLiveData<Any?>).value = isInProgress
        }


    /**
     * Public and mutable, unlike the earlier backing fields. If outside code assigns null here,
     * the next access through the LiveData getter creates a fresh holder seeded with false, and
     * observers of the old holder stop receiving updates.
     */
    var isProgressByShowMoreData: MutableLiveData<Any?>? = null
    val isProgressByShowMoreLiveData: LiveData<Any?>
        get() {
            if (isProgressByShowMoreData == null) {
                isProgressByShowMoreData = MutableLiveData()
                isProgressByShowMoreData!!.value = false
            }

            return isProgressByShowMoreData!!
        }
    var isProgressByShowMore: Boolean
        get() = isProgressByShowMoreLiveData.value as Boolean
        set(isProgressByShowMore) {
            (isProgressByShowMoreLiveData as MutableLiveData<Any?>).value = isProgressByShowMore
        }

    /**
     * Public like the field above, and seeded with true, not false.
     */
    var isShowMoreEnabledData: MutableLiveData<Any?>? = null
    val isShowMoreEnabledLiveData: LiveData<Any?>
        get() {
            if (isShowMoreEnabledData == null) {
                isShowMoreEnabledData = MutableLiveData()
                isShowMoreEnabledData!!.value = true
            }

            return isShowMoreEnabledData!!
        }
    var isShowMoreEnabled: Boolean
        get() = isShowMoreEnabledLiveData.value as Boolean
        set(isShowMoreEnabled) {
            (isShowMoreEnabledLiveData as MutableLiveData<Any?>).value = isShowMoreEnabled
        }

    /**
     * Public like the two fields above; a fresh holder starts at false.
     */
    var isShowMoreVisibleData: MutableLiveData<Any?>? = null
    val isShowMoreVisibleLiveData: LiveData<Any?>
        get() {
            if (isShowMoreVisibleData == null) {
                isShowMoreVisibleData = MutableLiveData()
                isShowMoreVisibleData!!.value = false
            }

            return isShowMoreVisibleData!!
        }
    /**
     * Casting to Boolean? with the fallback false turns a null value into false. The other Boolean
     * getters cast straight to a non-null type and throw if the holder contains null.
     */
    var isShowMoreVisible: Boolean
        get() = isShowMoreVisibleLiveData.value as Boolean? ?: false
        set(isShowMoreVisible) {
            (isShowMoreVisibleLiveData as MutableLiveData<Any?>).value = isShowMoreVisible
        }
}
