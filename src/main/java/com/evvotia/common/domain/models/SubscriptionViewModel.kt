/*
 * Serializable view of one subscription request, with an in-memory activation flag exposed as
 * LiveData. The backing LiveData is transient and created lazily with false. activationInProgress
 * reads and writes through that same object.
 */
package com.evvotia.common.domain.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evvotia.common.api18.model.LuckyRequest
import org.joda.time.DateTime
import java.io.Serializable

class SubscriptionViewModel(
        val id: Long,
        val fromStation: String,
        val toStation: String,
        val status: String,
        val departureDate: DateTime,
        val creationDate: DateTime,
        val trainNumber: String,
        val placesCount: Int,
        val mailingFrequencyType: String,
        val type: LuckyRequest.LuckyRequestTypeEnum
) : Serializable {

    /**
     * Matches the raw status string against the ACTIVE value exactly, so any other string counts
     * as inactive.
     */
    val isActive: Boolean
        get() = status == LuckyRequest.LuckyRequestStatusEnum.ACTIVE.value

    @Transient
    private var activationInProgressData: MutableLiveData<Boolean>? = null

    val activationInProgressLiveData: LiveData<Boolean>
        get() {
            // Also covers the null left in the transient field after deserialization, which resets
            // the flag to false.
            if (activationInProgressData == null) {
                activationInProgressData = MutableLiveData()
                activationInProgressData!!.value = false
            }
            return activationInProgressData!!
        }

    /**
     * The setter casts the exposed LiveData back to MutableLiveData. Assigning value this way must
     * happen on the main thread.
     */
    var activationInProgress: Boolean
        get() = activationInProgressLiveData.value!!
        set(arg) {
            (activationInProgressLiveData as MutableLiveData<Boolean>).value = arg
        }
}
