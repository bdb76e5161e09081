/*
 * Builds a UserDataModel from the search parameters, selected trips, wagons, passage info and
 * passengers held by UserSearchParamsService, plus the email and phone held by
 * UserContactsStorage. Both methods fill the same fields in the same order, so a change to one
 * must be mirrored in the other. The first reads all sources on the calling thread right away; the
 * second defers the reads until the Observable is subscribed.
 */
package com.evvotia.common.domain.commands.to50

import com.evvotia.common.data.services.userdata.UserSearchParamsService
import com.evvotia.common.data.storage.UserContactsStorage
import com.evvotia.common.domain.models.to50.UserDataModel
import rx.Observable

class UserDataModelCommand(
    private val userSearchParamsService: UserSearchParamsService,
    private val userContactsStorage: UserContactsStorage,
) {

    fun getUserDataModel(): UserDataModel {
        val userDataModel = UserDataModel()
        userDataModel.trainSearchModel = userSearchParamsService.getAllTrainSearchParams()
        userDataModel.trainModel = userSearchParamsService.getSelectedTrainTrips()
        userDataModel.wagonModel = userSearchParamsService.getSelectedWagons()
        userDataModel.passagesInfoModel = userSearchParamsService.getAllPassagesInfo()
        userDataModel.passengers = userSearchParamsService.getPassengers()
        userDataModel.clientEmail = userContactsStorage.email
        userDataModel.clientPhone = userContactsStorage.phone
        return userDataModel
    }

    fun getUserDataModelObservable(): Observable<UserDataModel> {
        // fromCallable runs this block once per subscription, so each subscriber gets a new model
        // read at that moment, and an exception from either source arrives as onError instead of
        // being thrown to the caller.
        return Observable.fromCallable<UserDataModel> {
            val userDataModel = UserDataModel()
            userDataModel.trainSearchModel = userSearchParamsService.getAllTrainSearchParams()
            userDataModel.trainModel = userSearchParamsService.getSelectedTrainTrips()
            userDataModel.wagonModel = userSearchParamsService.getSelectedWagons()
            userDataModel.passagesInfoModel = userSearchParamsService.getAllPassagesInfo()
            userDataModel.passengers = userSearchParamsService.getPassengers()
            userDataModel.clientEmail = userContactsStorage.email
            userDataModel.clientPhone = userContactsStorage.phone
            userDataModel
        }
    }
}
