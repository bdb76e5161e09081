/*
 * Maps booking results into the booking confirmation view model through BookingConfirmationMapper,
 * using the station storage and the given resources. The result is exposed as a Flowable of
 * Resource. Inside the emitter block, success emits Resource.Success, and any Exception becomes
 * Resource.Failure holding an InternalException with that exception's message. Mapping failures
 * therefore arrive as values and not through onError.
 */
package com.evvotia.common.domain.commands

import android.content.res.Resources

import com.evvotia.common.data.services.mappers.BookingConfirmationMapper
import com.evvotia.common.data.storage.StationStorage
import com.evvotia.common.domain.models.BookingConfirmationViewModel
import com.evvotia.common.domain.models.BookingResultModel
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.mvp.common.FlowableCreate

import io.reactivex.Flowable

class GetBookingConfirmationViewModelCommand(private val ufsStorage: StationStorage) {

    fun getBookingConfirmationViewModelFlowable(bookingResultList: List<BookingResultModel>,
        resources: Resources,
        trainsSupportRegistration: BooleanArray?,
        isTransfer: Boolean,
        isPreBooking: Boolean
    ): Flowable<Resource<BookingConfirmationViewModel>> = FlowableCreate<Resource<BookingConfirmationViewModel>> { emitter ->
        try {
            // The transfer and pre-booking flags and the optional per-train registration array are
            // passed unchanged to the mapper.
            val model: BookingConfirmationViewModel = BookingConfirmationMapper.mapDataToViewModel(resources, ufsStorage,
                bookingResultList, trainsSupportRegistration, isTransfer, isPreBooking)
            emitter.onNext(Resource.Success(model))
        } catch (e: Exception) {
            emitter.onNext(Resource.Failure(MTException.InternalException(e.message)))
        }
    }
}
