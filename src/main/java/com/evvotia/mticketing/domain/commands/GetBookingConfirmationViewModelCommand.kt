/*
 * Maps a list of booking results to a confirmation view model through the mapper, which also gets
 * the station storage, the optional resources and the per-train registration flags. The Flowable
 * entry point reports the outcome as a Resource item, while the Observable one carries the bare
 * model. The two differ in when mapping runs and where its errors go.
 */
package com.evvotia.mticketing.domain.commands

import android.content.res.Resources

import com.evvotia.mticketing.data.services.mappers.BookingConfirmationViewModelMapper
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService
import com.evvotia.mticketing.data.storage.StationStorage
import com.evvotia.mticketing.domain.models.BookingConfirmationViewModel
import com.evvotia.mticketing.domain.models.BookingResultModel
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.view.mvp.common.FlowableCreate

import io.reactivex.Flowable

import rx.Observable

class GetBookingConfirmationViewModelCommand(
    private val userSearchParamsService: UserSearchParamsService,
    private val bookingConfirmationViewModelMapper: BookingConfirmationViewModelMapper,
    private val ufsStorage: StationStorage
) {
    fun getBookingConfirmationViewModelFlowable(
        bookingResultList: List<BookingResultModel>,
        resources: Resources?,
        trainsSupportRegistration: BooleanArray?
    ): Flowable<Resource<BookingConfirmationViewModel>> {
        // Mapping runs inside the block handed to FlowableCreate, so a thrown Exception is caught
        // and emitted as a Resource.Failure item rather than as a stream error.
        return FlowableCreate<Resource<BookingConfirmationViewModel>> {
            try {
                val bookingViewModel = bookingConfirmationViewModelMapper.mapDataToViewModel(
                    resources,
                    ufsStorage,
                    bookingResultList,
                    trainsSupportRegistration
                )
                it.onNext(Resource.Success(bookingViewModel))
            } catch (exception: Exception) {
                it.onNext(Resource.Failure(MTException.InternalException(exception.message)))
            }
        }
    }

    fun getBookingConfirmationViewModelObservable(
        bookingResultList: List<BookingResultModel>,
        resources: Resources?,
        trainsSupportRegistration: BooleanArray?
    ): Observable<BookingConfirmationViewModel> {
        // Observable.just receives a value that is already computed, so the mapper runs as soon as
        // this method is called, and any exception it throws reaches the caller directly instead
        // of going to onError.
        return Observable.just(
            bookingConfirmationViewModelMapper.mapDataToViewModel(
                resources,
                ufsStorage,
                bookingResultList,
                trainsSupportRegistration
            )
        )
    }
}
