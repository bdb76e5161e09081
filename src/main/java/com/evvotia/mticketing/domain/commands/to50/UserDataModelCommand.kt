/*
 * Gathers the user's search params, selected trips, wagons, passage info and passengers, plus the
 * contact email and phone, into one UserDataModel. Both properties fill the same seven fields from
 * the same two sources, one synchronously and one through an Observable.
 */
package com.evvotia.mticketing.domain.commands.to50

import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService
import com.evvotia.mticketing.data.storage.UserContactsStorage
import com.evvotia.mticketing.domain.models.to50.UserDataModel

import rx.Observable

class UserDataModelCommand(
    private val userSearchParamsService: UserSearchParamsService,
    private val userContactsStorage: UserContactsStorage
) {
    val userDataModel: UserDataModel
        get() {
            // Each read builds a fresh UserDataModel, so it reflects the sources at that moment,
            // and edits to a returned model do not carry over to later reads.
            val userDataModel = UserDataModel()
            userDataModel.trainSearchModel = userSearchParamsService.allTrainSearchParams
            userDataModel.trainModel = userSearchParamsService.selectedTrainTrips
            userDataModel.wagonModel = userSearchParamsService.selectedWagons
            userDataModel.passagesInfoModel = userSearchParamsService.allPassagesInfo
            userDataModel.passengers = userSearchParamsService.passengers
            userDataModel.clientEmail = userContactsStorage.email
            userDataModel.clientPhone = userContactsStorage.phone
            return userDataModel
        }

    val userDataModelObservable: Observable<UserDataModel>
        get() = Observable.fromCallable {
            val userDataModel = UserDataModel()
            userDataModel.trainSearchModel = userSearchParamsService.allTrainSearchParams
            userDataModel.trainModel = userSearchParamsService.selectedTrainTrips
            userDataModel.wagonModel = userSearchParamsService.selectedWagons
            userDataModel.passagesInfoModel = userSearchParamsService.allPassagesInfo
            userDataModel.passengers = userSearchParamsService.passengers
            userDataModel.clientEmail = userContactsStorage.email
            userDataModel.clientPhone = userContactsStorage.phone
            userDataModel
        }
}
