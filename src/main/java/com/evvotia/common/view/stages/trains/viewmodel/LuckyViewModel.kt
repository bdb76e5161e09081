package com.evvotia.common.view.stages.trains.viewmodel

import livedata.MutableValue
import androidx.lifecycle.LiveData
import com.evvotia.common.mvp.BaseViewModel

/**
 * Holds form state; every field creates its backing MutableValue lazily on first access, seeded
 * with the same default its getter falls back to.
 */
class LuckyViewModel  : BaseViewModel() {
    /**
     * Agreement errors carry a message, null meaning none, while the name, email and phone errors
     * below are plain Boolean flags.
     */
    private var adAgreementErrorData: MutableValue<String?>? = null
    val adAgreementErrorLiveData: LiveData<String?> get() = adAgreementErrorData ?: run{ adAgreementErrorData = MutableValue<String?>(); adAgreementErrorData!!.value = null; adAgreementErrorData!!}
    private var adAgreementData: MutableValue<Boolean>? = null
    val adAgreementLiveData: LiveData<Boolean> get() = adAgreementData ?: run{ adAgreementData = MutableValue<Boolean>(); adAgreementData!!.value = false; adAgreementData!!}
    /**
     * The cast in each setter holds only because the matching LiveData getter returns its
     * MutableValue backing field; returning any other LiveData there would make the cast throw.
     */
    var adAgreement: Boolean
        get() = adAgreementLiveData.value ?: false
        set(value) {(adAgreementLiveData as MutableValue<Boolean>).value = value}
    var adAgreementError: String?
        get() = adAgreementErrorLiveData.value
        set(value) {(adAgreementErrorLiveData as MutableValue<String?>).value = value}
    private var emailData : MutableValue<String>? = null
    /**
     * An empty string, not null, is the unset value, so the email getter never returns null.
     */
    val emailLiveData: LiveData<String> get() = emailData ?: run{ emailData = MutableValue<String>(); emailData!!.value = ""; emailData!!}
    var email: String
        get() = emailLiveData.value ?: ""
        set(value) {(emailLiveData as MutableValue<String>).value = value}
    private  var emailErrorData: MutableValue<Boolean>? = null
    val emailErrorLiveData: LiveData<Boolean> get() = emailErrorData ?: run{ emailErrorData = MutableValue<Boolean>(); emailErrorData!!.value = false; emailErrorData!!}
    var emailError: Boolean
        get() = emailErrorLiveData.value ?: false
        set(value) {(emailErrorLiveData as MutableValue<Boolean>).value = value}
    private var luckyInProgressData: MutableValue<Boolean>? = null
    val luckyInProgressLiveData: LiveData<Boolean> get() = luckyInProgressData ?: run{ luckyInProgressData = MutableValue<Boolean>(); luckyInProgressData!!.value = false; luckyInProgressData!!}
    var luckyInProgress: Boolean
        get() = luckyInProgressLiveData.value ?: false
        set(value) {(luckyInProgressLiveData as MutableValue<Boolean>).value = value}
    private var nameData: MutableValue<String>? = null
    val nameLiveData: LiveData<String> get() = nameData ?: run{ nameData = MutableValue<String>(); nameData!!.value = ""; nameData!!}
    var name: String
        get() = nameLiveData.value ?: ""
        set(value) {(nameLiveData as MutableValue<String>).value = value}
    private var nameErrorData: MutableValue<Boolean>? = null
    val nameErrorLiveData: LiveData<Boolean> get() = nameErrorData ?: run{ nameErrorData = MutableValue<Boolean>(); nameErrorData!!.value = false; nameErrorData!!}
    var nameError: Boolean
        get() = nameErrorLiveData.value ?: false
        set(value) {(nameErrorLiveData as MutableValue<Boolean>).value = value}
    private var pdAgreementErrorData: MutableValue<String?>? = null
    val pdAgreementErrorLiveData: LiveData<String?> get() = pdAgreementErrorData ?: run{ pdAgreementErrorData = MutableValue<String?>(); pdAgreementErrorData!!.value = null; pdAgreementErrorData!!}
    private var pdAgreementData: MutableValue<Boolean>? = null
    val pdAgreementLiveData: LiveData<Boolean> get() = pdAgreementData ?: run{ pdAgreementData = MutableValue<Boolean>(); pdAgreementData!!.value = false; pdAgreementData!!}
    var pdAgreement: Boolean
        get() = pdAgreementLiveData.value ?: false
        set(value) {(pdAgreementLiveData as MutableValue<Boolean>).value = value}
    var pdAgreementError: String?
        get() = pdAgreementErrorLiveData.value
        set(value) {(pdAgreementErrorLiveData as MutableValue<String?>).value = value}
    private var phoneErrorData: MutableValue<Boolean>? = null
    val phoneErrorLiveData: LiveData<Boolean> get() = phoneErrorData ?: run{ phoneErrorData = MutableValue<Boolean>(); phoneErrorData!!.value = false; phoneErrorData!!}
    var phoneError: Boolean
        get() = phoneErrorLiveData.value ?: false
        set(value) {(phoneErrorLiveData as MutableValue<Boolean>).value = value}
    private var selectedSeatsData: MutableValue<Int>? = null
    /**
     * Starts at 1, and the getter also falls back to 1; change both together so reads before and
     * after seeding agree.
     */
    val selectedSeatsLiveData: LiveData<Int> get() = selectedSeatsData ?: run{ selectedSeatsData = MutableValue<Int>(); selectedSeatsData!!.value = 1; selectedSeatsData!!}
    var selectedSeats: Int
        get() = selectedSeatsLiveData.value ?: 1
        set(value) {(selectedSeatsLiveData as MutableValue<Int>).value = value}

}
