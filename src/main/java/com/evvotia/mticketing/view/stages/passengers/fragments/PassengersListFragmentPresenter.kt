/*
 * Presents the passenger list screen. It reads stored passengers together with the user's selected
 * trains and wagons, turns them into view models filtered by the age type, passage types and
 * disabled ids held in stateModel, and pushes each result to the view through sendStateModel.
 * onFirstCreate fills stateModel from navigation data, or keeps drawer defaults when there is
 * none, and only then starts the list stream. onResume checks authorization, which starts the sync
 * status subscription and forces a refresh when the stored list was empty. Choosing a passenger
 * updates the passenger passages and returns them as the navigation result, while add and edit
 * open the new-passenger screen.
 */
package com.evvotia.mticketing.view.stages.passengers.fragments

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.mappers.to50.PassengerViewModelMapper
import com.evvotia.mticketing.data.services.passengers.to50.PassengersValidationService
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.PassengerPassage
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.entity.passenger.ui.PassengerViewModel
import com.evvotia.mticketing.model.common.ErrorHandler
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.MTException.ExternalException
import com.evvotia.mticketing.model.common.MTException.UserNotAuthorizedException
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.Resource.Failure
import com.evvotia.mticketing.model.common.Resource.Loading
import com.evvotia.mticketing.model.common.Resource.Success
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.interactor.passenger.PassengerInteractor
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.base.Navigation
import com.evvotia.mticketing.view.mvp.common.disposeOnDestroyWith
import com.evvotia.mticketing.view.mvp.common.mapOnSuccess
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.navigation.NewPassengerNavigationUnit
import com.evvotia.mticketing.view.navigation.PassengerPassagesNavigationUnit
import com.evvotia.mticketing.view.navigation.PassengersListNavigationUnit
import com.evvotia.mticketing.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.mticketing.view.stages.passengers.viewmodel.PassengersListViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.combineLatest
import java.util.ArrayList

class PassengersListFragmentPresenter(
        private val commandFactory: CommandFactory,
        private val passengerInteractor: PassengerInteractor,
        private val schedulersProvider: SchedulersProvider,
        private val resourceManager: ResourceManager,
        private val errorHandler: ErrorHandler,
        private val passengerViewModelMapper: PassengerViewModelMapper
) : BasePresenter<PassengersListFragmentStateModel, PassengersListViewModel>() {

    /**
     * Holds the sync status subscription; while it is non-null, subscribeToSyncPublisher returns
     * early, so repeated resumes do not subscribe twice.
     */
    var syncSubscription: Disposable? = null

    fun initTitle(resources: Resources) {
        // With a null age type neither the title is set nor the state sent.
        if (stateModel.requiredAgeType == null) return

        // Every non-null age type, CHILD and INFANT included, currently gets the
        // passenger_list_title_all string.
        when (stateModel.requiredAgeType) {
            Passenger.AgeType.ALL,
            Passenger.AgeType.ADULT -> setAllTitle(resources)

            null -> {
            }

            Passenger.AgeType.CHILD,
            Passenger.AgeType.INFANT -> setAllTitle(resources)
        }

        sendStateModel()
    }

    private fun setAdultTitle(resources: Resources) {
        stateModel.title = resources.getString(R.string.passenger_list_title_adult)
    }

    private fun setAllTitle(resources: Resources) {
        stateModel.title = resources.getString(R.string.passenger_list_title_all)
    }

    /**
     * Editing first loads the full Passenger for this id, because the edit screen is given the
     * domain object and not the view model.
     */
    fun onPassengerEdit(passenger: PassengerViewModel) {
        editPassenger(passenger)
    }

    fun onPassengerSelected(passengerViewModel: PassengerViewModel) {
        // Selection goes straight to validation by id; the outcome is handled in
        // passengerValidationSuccess.
        validatePassenger(passengerViewModel.passengerId)
    }

    /**
     * Removal runs on the io scheduler and reports on the ui scheduler; a Success triggers a
     * forced synchronization, and a thrown error is shown through RemovePassengerError.
     */
    fun onPassengerDelete(passengerId: Long) {
        passengerInteractor.removePassengerById(passengerId)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe(RemovePassengerSuccess(), RemovePassengerError())

    }

    /**
     * Opens the new-passenger screen in NEW_PASSENGER mode, carrying the current filters so the
     * form matches what this list accepts. Nothing happens while navigation is null.
     */
    private fun addNewPassenger() {
        navigation?.let {
            val navigationUnit = NewPassengerNavigationUnit()
            val navigationData = NewPassengerNavigationUnit.NavigationData()
            navigationData.mode = NewPassengerNavigationUnit.Mode.NEW_PASSENGER
            navigationUnit.navigationData = navigationData
            // The required passage types are handed over through the field named requiredGender.
            navigationUnit.requiredGender = stateModel.requiredPassageTypes
            navigationUnit.requiredAgeType = stateModel.requiredAgeType
            navigationUnit.isFromDrawer = stateModel.fromDrawer
            it.open(navigationUnit)
        }
    }

    private fun editPassenger(passenger: PassengerViewModel) {
        // Picks the first stored passenger whose pid equals the view model's id; first throws when
        // none matches. Errors reaching this subscription are only logged and not shown to the
        // user.
        passengerInteractor.getPassengersList()
                .mapOnSuccess { it.first { p -> p.pid == passenger.passengerId } }
                .subscribe(onEditPassenger, { ThrowableHelper.logError(it, true) })
                .disposeOnDestroyWith(this)
    }

    /**
     * Loading emissions are ignored, a Failure becomes error text, and a Success opens the
     * new-passenger screen in EDIT_PASSENGER mode with the found passenger.
     */
    private val onEditPassenger = Consumer<Resource<Passenger>> { resource ->
        when (resource) {
            is Failure -> setError(errorHandler.getStringFromException(resource.exception))
            is Loading -> return@Consumer
            is Success -> {
                navigation?.let {
                    val navigationUnit = NewPassengerNavigationUnit()
                    val navigationData = NewPassengerNavigationUnit.NavigationData()
                    // A Success with null data still navigates, with passenger id 0L and a null
                    // passenger.
                    navigationData.passengerId = resource.data?.pid ?: 0L
                    navigationData.passenger = resource.data
                    navigationData.mode = NewPassengerNavigationUnit.Mode.EDIT_PASSENGER
                    navigationUnit.navigationData = navigationData
                    navigationUnit.requiredAgeType = stateModel.requiredAgeType
                    navigationUnit.isFromDrawer = stateModel.fromDrawer
                    it.open(navigationUnit)
                }
            }
        }
    }

    /**
     * Formats the passenger_s_disabled string with the passenger's name and shows it as an error;
     * needs an attached view for its resources.
     */
    fun onDisabledPassengerSelected(passengerViewModel: PassengerViewModel) {
        view?.let {
            val error = it.context.resources.getString(R.string.passenger_s_disabled).format(passengerViewModel.name)
            setError(error)
            sendStateModel()
        }
    }

    /**
     * Defaults to drawer mode with age type ALL; these stay in force when no
     * PassengersListNavigationUnit data was passed in.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        stateModel?.run {
            stateModel.requiredAgeType = Passenger.AgeType.ALL
            fromDrawer = true
        }
        navigation?.apply {
            val navigationData = getData(PassengersListNavigationUnit())
            if (navigationData != null && stateModel != null) {
                stateModel?.isProxy = navigationData.isProxy

                stateModel.positionToUpdate = navigationData.positionToUpdate
                // The passages are copied into a new ArrayList, so later updates do not change the
                // list held by the navigation data.
                stateModel.passengerPassages = ArrayList(navigationData.passengerPassages)
                // A null disabled-id list becomes empty, so later isNotEmpty checks need no null
                // test.
                stateModel.passengersIdsToDisable = navigationData.passengersIdsToDisable ?: emptyList()

                if (navigationData.passengerPassages != null) {
                    val passSize = navigationData.passengerPassages.size
                    // The position must index into the passages. For example, with 3 passages a
                    // position of 1 takes the age type of passages[1], while -1 or 3 falls back to
                    // ALL.
                    if (((navigationData.positionToUpdate >= 0
                                    && navigationData.positionToUpdate < passSize)).not()) {
                        stateModel.requiredAgeType = Passenger.AgeType.ALL
                    } else {
                        stateModel.requiredAgeType = navigationData
                                .passengerPassages[navigationData.positionToUpdate].ageType
                    }
                }
                // The passage-type filter is only replaced when the caller supplied one; otherwise
                // the state model keeps its current value.
                navigationData.requiredPassageType?.let {
                    stateModel.requiredPassageTypes = it
                }
                stateModel.isAdditionalPassenger = navigationData.isAdditionalPassenger
                stateModel.infantAge = navigationData.infantAge
                stateModel.childAge = navigationData.childAge
                // Leaving drawer mode makes checkoutPassengers filter by the selected trains and
                // wagons instead of passing empty arrays.
                stateModel.fromDrawer = false
                // In proxy mode the new-passenger screen opens at once, with the filters copied
                // above. Its result is read in onResult under request code 3.
                if (stateModel.isProxy) addNewPassenger()
            }
        }

        // Started after stateModel is filled, since the mapping inside reads its filters on each
        // emission.
        checkoutPassengers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so authorization state, the sync subscription and the suggestion
        // banner are rechecked whenever the screen comes back.
        checkIfUserIsAuthorized()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only request code 3 is handled. In proxy mode an OK result validates the returned passenger
     * id, and any other result opens the passenger passages screen. Outside proxy mode only an OK
     * result in REMOVE_PASSENGER mode resends the state.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onResult(requestCode, resultCode, data)
        when(requestCode) {
            3 -> {
                if (stateModel.isProxy) {
                    if (resultCode == Activity.RESULT_OK) {
                        navigation?.let {
                            it.getResult(NewPassengerNavigationUnit(), requestCode, resultCode, data)?.let { navigationData ->
                                validatePassenger(navigationData.passengerId)
                            }
                        }
                    } else {
                        navigation?.open(PassengerPassagesNavigationUnit())
                    }
                } else {
                    if (resultCode == Activity.RESULT_OK) {
                        navigation?.let {
                            val navigationData = it.getResult(NewPassengerNavigationUnit(), requestCode, resultCode, data)
                            if (navigationData?.mode == NewPassengerNavigationUnit.Mode.REMOVE_PASSENGER) {
                                sendStateModel()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one stream from stored passengers and selected trains and wagons. combineLatest emits
     * once both sources have emitted, then again whenever either emits, so each change reruns the
     * filtering with the latest pair.
     */
    fun checkoutPassengers() {
        val dbPassengerFlowable = passengerInteractor.getPassengerLiveData()
                .doOnSubscribe { Handler(Looper.getMainLooper()).post {
                    viewModel?.dBLoadingInProgress = true

                    sendStateModel()
                } }


        val selectedStationsFlowable = commandFactory.getUserSearchParamsCommand50().selectedTrainsAndWagonsFlowable

        // Stores the selected trains and wagons in stateModel as a side effect: Success copies
        // them (null parts become empty arrays), Failure clears them and Loading keeps the
        // previous values.
        val passengerListDbResource = dbPassengerFlowable.combineLatest(selectedStationsFlowable)
                .flatMap { result ->
                    val passengersList = result.first
                    val trainAndWagonsResource = result.second
                    when (trainAndWagonsResource) {
                        is Success -> {
                            stateModel.selectedTrains = trainAndWagonsResource.data?.first ?: emptyArray()
                            stateModel.selectedWagons = trainAndWagonsResource.data?.second ?: emptyArray()
                        }

                        is Failure -> {
                            stateModel.selectedTrains = emptyArray()
                            stateModel.selectedWagons = emptyArray()
                        }
                    }

                    passengersList.toFlowable()
                }
                .flatMap {
                    when (it) {
                        is Loading -> Resource.Loading<List<Passenger>>().toFlowable()
                        is Failure -> Resource.Failure<List<Passenger>>(it.exception).toFlowable()
                        is Success -> {
                            it.data?.let { data ->
                                Resource.Success(data)
                                        .toFlowable()
                            }
                                    ?: Resource.Failure<List<Passenger>>(MTException.InternalException(List::class.java.canonicalName + " is null")).toFlowable()
                        }
                    }
                }
                .mapOnSuccess { passengersList ->
                    StringBuilder().append("passengersList passSize = ").append(passengersList.size)
                    // An empty stored list marks that passengers need syncing;
                    // checkIfUserIsAuthorized reads this flag to force a refresh.
                    viewModel?.needToSyncPassengers = passengersList.isEmpty()

                    // In drawer mode the train and wagon arrays are replaced by empty ones, so no
                    // train or wagon restriction applies to the mapped view models.
                    val passengerViewModelList = passengerViewModelMapper.createPassengerViewModelList(
                            passengersList,
                            stateModel.passengersIdsToDisable,
                            stateModel.requiredAgeType,
                            stateModel.requiredPassageTypes,
                            if (stateModel.fromDrawer) emptyArray() else stateModel.selectedTrains,
                            if (stateModel.fromDrawer) emptyArray() else stateModel.selectedWagons,
                            stateModel.isAdditionalPassenger,
                            stateModel.infantAge, false
                    )

                    // The help text is built from the same filters and the mapped list, on the io
                    // thread, before observeOn moves delivery to the ui scheduler.
                    viewModel?.passengersListFilterHelpPost(
                            PassengersValidationService().getPassengersListValidationHelp(
                                    resourceManager.resources,
                                    stateModel.requiredAgeType,
                                    stateModel.requiredPassageTypes,
                                    if (stateModel.fromDrawer) emptyArray() else stateModel.selectedTrains,
                                    if (stateModel.fromDrawer) emptyArray() else stateModel.selectedWagons,
                                    stateModel.isAdditionalPassenger,
                                    stateModel.infantAge, passengerViewModelList, stateModel.passengersIdsToDisable.isNotEmpty()
                            ))

                    passengerViewModelList
                }.subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ resource ->
                    when (resource) {
                        is Loading -> viewModel?.dBLoadingInProgress = true

                        is Success -> {
                            // The help posted during mapping is cleared and hidden only when every
                            // view model is VALID or VALID_ANY.
                            stateModel.passengerViewModels = resource.data ?: emptyList()
                            if (hasWrongPassengers().not()) {
                                viewModel?.passengersListFilterHelp = ""
                                viewModel?.passengersListFilterHelpVisible = false
                            }
                            viewModel?.dBLoadingInProgress = false
                        }
                        is Failure -> {
                            viewModel?.dBLoadingInProgress = false
                            stateModel.passengerViewModels = emptyList()
                        }

                    }

                    // Every emission, Failure included, asks the view to redraw the list and sends
                    // the state.
                    viewModel?.needUpdateList = true

                    sendStateModel()
                }, { throwable -> setError(throwable) })


        // Tied to the presenter's lifetime, so the combined subscription stops when the presenter
        // is destroyed.
        passengerListDbResource.disposeOnDestroyWith(this)
    }

    /**
     * True when any view model has a view type other than VALID or VALID_ANY; a null list gives
     * false.
     */
    private fun hasWrongPassengers(): Boolean =
            stateModel.passengerViewModels?.any {
                        it.viewType != PassengerViewModel.ViewType.VALID && it.viewType != PassengerViewModel.ViewType.VALID_ANY
            } == true

    /**
     * Each outcome ends by setting the auth suggestion, requesting a list update and sending the
     * state. Only a confirmed true result starts the sync subscription and, when the stored list
     * was empty, a forced refresh; Failure and thrown errors count as not authorized.
     */
    private fun checkIfUserIsAuthorized() {

        passengerInteractor.isAuthorized()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ resource ->
                    when (resource) {
                        is Loading -> return@subscribe
                        is Success -> {
                            viewModel?.isAuthorized = resource.data == true

                            if (resource.data == true) {
                                subscribeToSyncPublisher()
                                if (viewModel!!.needToSyncPassengers) {
                                    refreshPassengers(true)
                                }
                            }
                            setShowAuthSuggestion()
                            viewModel?.needUpdateList = true
                            sendStateModel()
                        }
                        is Failure -> {
                            viewModel?.isAuthorized = false
                            setShowAuthSuggestion()
                            viewModel?.needUpdateList = true
                            sendStateModel()
                        }
                    }

                }, {
                    viewModel?.isAuthorized = false
                    setShowAuthSuggestion()
                    viewModel?.needUpdateList = true
                    sendStateModel()
                }).disposeOnDestroyWith(this)
    }

    /**
     * The suggestion can only show for users not known to be authorized, and even then only when
     * the interactor asks for it.
     */
    private fun setShowAuthSuggestion() {
        if (viewModel?.isAuthorized != true) {
            viewModel?.showAuthSuggestion = passengerInteractor.isNeedShowSuggestion
        } else {
            viewModel?.showAuthSuggestion = false
        }
    }

    /**
     * Starts at most one sync status subscription for this presenter, because of the guard on
     * syncSubscription.
     */
    private fun subscribeToSyncPublisher() {
        if (syncSubscription != null) return
        syncSubscription = passengerInteractor
                .subscribeToSyncPublisher()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({ resource ->
                    getSyncingStatusSuccess(resource)
                }, this::setError)
                .apply { this@PassengersListFragmentPresenter.autoDispose(this) }
    }

    /**
     * Maps sync status onto the view model. Loading and Success set the progress flag and clear
     * syncFailure. A Failure stops progress, picks an error by exception type and sets
     * syncFailure; each path that does not return early then requests a list update and sends the
     * state.
     */
    private fun getSyncingStatusSuccess(it: Resource<*>) {
        if (it is Loading<*>) {
            viewModel?.syncInProgress = true
            viewModel?.let {
                it.syncFailure = false
            }
        }
        else if (it is Success<*>) {
            viewModel?.syncInProgress = false
            viewModel?.let {
                it.syncFailure = false
            }
        }
        else if (it is Failure<*>) {
            viewModel?.syncInProgress = false
            when (val exception = it.exception) {
                is UserNotAuthorizedException -> {
                    viewModel?.isAuthorized = false
                    // When the authorization bottom sheet is already active the method returns
                    // here, skipping syncFailure, the list update and sendStateModel, so no second
                    // authorization flow starts.
                    with(AuthorizationViewModel.getInstance()) {
                        if (bottomSheetActive)
                            return@getSyncingStatusSuccess
                        setShowAuthSuggestion()
                        clearAuthProcess()
                        // Otherwise clears any earlier auth process and opens authorization
                        // without going back or closing the app.
                        showAuthorization(needToGoBack = false, needToFillData = false, inCabinetTab = false, isDeeplink = true, comingBack = false, isDrawer = false, closeApp = false)
                    }
                }
                is ExternalException -> {
                    viewModel?.error = errorHandler.getStringFromException(it.exception)
                }
                else -> {
                    if (viewModel?.syncInProgress == true)
                        viewModel?.error = errorHandler.getStringFromException(it.exception)
                    else
                        viewModel?.error = ""
                    setShowAuthSuggestion()
                }
            }
            viewModel?.syncFailure = true
        }

        viewModel?.needUpdateList = true
        // A non-empty error, whether set here or earlier, raises the error dialog on any sync
        // emission.
        if (viewModel?.error.isNullOrEmpty().not())
            viewModel?.showErrorDialog = true
        sendStateModel()
    }

    /**
     * Updates the passenger passages at positionToUpdate with the chosen passenger and required
     * age type; no schedulers are set here, so the work runs on whatever the interactor's stream
     * uses.
     */
    private fun validatePassenger(passengerId: Long) {
        passengerInteractor
                .updatePassengerPassage(stateModel.passengerPassages, passengerId, stateModel.requiredAgeType, stateModel.positionToUpdate)
                .subscribe({
                    passengerValidationSuccess(it)
                }, this::setError)
                .disposeOnDestroyWith(this)
    }

    /**
     * A Success with a non-empty list sets the updated passages and position as this screen's
     * navigation result. An empty list, null data or Loading changes nothing, and a Failure shows
     * its error text.
     */
    private fun passengerValidationSuccess(result: Resource<List<PassengerPassage>>) {
        when (result) {
            is Success -> {
                result.data?.let {
                    if (it.isNotEmpty()) {
                        navigation?.let { nav ->
                            val navigationUnit = PassengersListNavigationUnit()
                            // The third argument is null and the two age values are 0 in the
                            // returned navigation data.
                            navigationUnit.setNavigationData(it, stateModel.positionToUpdate, null, 0, 0)
                            nav.setResult(navigationUnit)
                            sendStateModel()
                        }
                    }
                }
            }
            is Failure -> {
                viewModel?.error = errorHandler.getStringFromException(result.exception)
                sendStateModel()
            }
        }
    }

    private fun setChildTitle(resources: Resources, age: Int) {
        stateModel.title = MvpStringFormatter.getChildTitleText(resources, age)
    }

    /**
     * Delegates to the interactor; progress and errors come back through the sync status
     * subscription, not through a return value.
     */
    fun refreshPassengers(isForce: Boolean = false) {
        passengerInteractor.synchronizePassengers(isForce)
    }

    /**
     * Only changes the flag; the view sees it with the next sendStateModel.
     */
    fun hideHelp() {
        viewModel?.passengersListFilterHelpVisible = false
    }

    /**
     * Tells the interactor to stop offering the suggestion and hides it at once, without waiting
     * for the next authorization check.
     */
    fun hideSuggestion() {
        passengerInteractor.hideSuggestion()
        viewModel?.showAuthSuggestion = false
        viewModel?.needUpdateList = true
        sendStateModel()
    }

    /**
     * Opens authorization with the same flags used when a sync fails with
     * UserNotAuthorizedException.
     */
    fun needAuthorize() {
        showAuthorization(needToGoBack = false, needToFillData = false, inCabinetTab = false, isDeeplink = true, comingBack = false, isDrawer = false, closeApp = false)
    }

    /**
     * Only a Success triggers a forced synchronization after removal; Loading and Failure
     * resources are ignored.
     */
    inner class RemovePassengerSuccess : Consumer<Resource<Void>> {
        override fun accept(resource: Resource<Void>) {
            when (resource) {
                is Success -> passengerInteractor.synchronizePassengers(true)
            }
        }
    }

    /**
     * Errors thrown by the removal stream are shown and the state is sent, so the view displays
     * them immediately.
     */
    inner class RemovePassengerError : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            setError(throwable)
            sendStateModel()
        }
    }

}
