/*
 * Presenter for a passenger list screen that turns repository data into list view models and
 * routes user actions to other screens. onFirstCreate copies the incoming navigation data into the
 * state model (age type, passage types, passenger passages, disabled ids) and then starts
 * checkoutPassengers, which reads those fields on every emission. checkoutPassengers combines the
 * passenger stream with the selected trains and wagons, builds PassengerViewModel rows and filter
 * help, and publishes them to the view model. Each onResume checks authorization, subscribes to
 * the sync publisher at most once, and may trigger a delayed sync. Picking a passenger runs
 * validatePassenger, whose non-empty result becomes the navigation result.
 */
package com.evvotia.common.view.stages.passengers.fragments

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import com.evvotia.common.R
import com.evvotia.common.data.services.mappers.to50.PassengerViewModelMapper
import com.evvotia.common.data.services.passengers.to50.PassengersValidationService
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.PassengerPassage
import com.evvotia.common.entity.passenger.domain.Passenger
import com.evvotia.common.entity.passenger.ui.PassengerViewModel
import com.evvotia.common.model.common.ErrorHandler
import com.evvotia.common.model.common.MTException
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.toFlowable
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.interactor.passenger.PassengerInteractor
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.disposeOnDestroyWith
import com.evvotia.common.mvp.common.mapOnSuccess
import com.evvotia.common.mvp.common.ResourceManager
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.NewPassengerNavigationUnit
import com.evvotia.common.view.navigation.PassengerPassagesNavigationUnit
import com.evvotia.common.view.navigation.PassengersListNavigationUnit
import com.evvotia.common.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.common.view.stages.passengers.viewmodel.PassengersListViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.combineLatest
import java.util.ArrayList

/**
 * Mediates between PassengerInteractor, the navigation units and PassengersListViewModel, keeping
 * screen inputs in PassengersListFragmentStateModel.
 */
class PassengersListFragmentPresenter internal constructor(
    private val commandFactory: CommandFactory,
    private val passengerInteractor: PassengerInteractor,
    private val schedulersProvider: SchedulersProvider,
    private val resourceManager: ResourceManager,
    private val errorHandler: ErrorHandler,
    private val passengerViewModelMapper: PassengerViewModelMapper
) : BasePresenter<PassengersListFragmentStateModel, PassengersListViewModel>() {


    /**
     * Holds the sync publisher subscription; subscribeToSyncPublisher leaves it alone while it is
     * non-null, and disposeSyncSubscription resets it to null.
     */
    var syncSubscription: Disposable? = null


    /**
     * Reacts only to the new-passenger request code. In proxy mode an OK result validates the
     * returned passenger into the passages and any other result opens the passenger passages
     * screen. Otherwise an OK result with NEW_PASSENGER or EDIT_PASSENGER sets scrollToTop, while
     * REMOVE_PASSENGER or a null mode leaves the list position alone.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onResult(requestCode, resultCode, data)

        if (requestCode == NewPassengerNavigationUnit.NEW_PASSENGER_REQUEST_CODE)
            if (stateModel.isProxy)
                if (resultCode == Activity.RESULT_OK) {
                    navigation?.getResult(NewPassengerNavigationUnit(), requestCode, resultCode, data)?.let {
                        validatePassenger(it.passengerId)
                    }
                } else {
                    navigation?.open(PassengerPassagesNavigationUnit())
                }
            else
                if (resultCode == Activity.RESULT_OK)
                navigation?.getResult(NewPassengerNavigationUnit(), requestCode, resultCode, data)?.let {
                    when (it.mode) {
                        NewPassengerNavigationUnit.Mode.NEW_PASSENGER -> viewModel.scrollToTop = true
                        NewPassengerNavigationUnit.Mode.EDIT_PASSENGER -> viewModel.scrollToTop = true
                        NewPassengerNavigationUnit.Mode.REMOVE_PASSENGER -> {
                            //Do nothing
                        }
                        null -> {}
                    }
                }
    }


    /**
     * Starts from ALL age types and fromDrawer true; if navigation data is present those are
     * replaced by the caller's values and fromDrawer becomes false, which later lets train and
     * wagon filters apply.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()

        stateModel?.requiredAgeType = Passenger.AgeType.ALL
        stateModel?.let { stateModel ->
            stateModel.fromDrawer = true
            navigation?.getData(PassengersListNavigationUnit())?.let { data ->
                stateModel.isProxy = data.isProxy

                stateModel.run {
                    positionToUpdate = data.positionToUpdate
                    passengerPassages = ArrayList(data.passengerPassages)
                    // A null list becomes empty, so the isNotEmpty check passed to the help
                    // builder stays valid.
                    passengersIdsToDisable = data.passengersIdsToDisable ?: emptyList()
                    data.passengerPassages?.let {
                        // Example: positionToUpdate 2 with three passages takes the age type of
                        // passages[2]; -1 or 3 is out of range and falls back to ALL.
                        if (data.positionToUpdate < 0 || data.positionToUpdate >= it.size) {
                            requiredAgeType = Passenger.AgeType.ALL
                        } else {
                            requiredAgeType = it[data.positionToUpdate].ageType
                        }
                    }
                    data.requiredPassageType?.let { requiredPassageType ->
                        requiredPassageTypes = requiredPassageType
                    }
                    isAdditionalPassenger = data.isAdditionalPassenger
                    infantAge = data.infantAge
                    childAge = data.childAge
                    fromDrawer = false
                }

                if (stateModel.isProxy) {
                    // Runs after the block above copies the data, so the new-passenger screen
                    // gets the slot's age type and passage types, with fromDrawer false.
                    addNewPassenger()
                }
            }
        }

        // Runs last so the mapping reads the state copied above.
        checkoutPassengers()
    }


    override fun onResume() {
        super.onResume()

        // Repeated on every resume, so sign-in state and the sync trigger are refreshed whenever
        // the screen returns.
        checkIfUserIsAuthorized()
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Returns without sending state when no age type is set. Each of the four listed age types
     * currently selects the same "all" title, and any other value leaves the title unchanged.
     */
    fun initTitle(resources: Resources) {

        stateModel.requiredAgeType ?: return

        when (stateModel.requiredAgeType) {
            Passenger.AgeType.ALL -> setAllTitle(resources)
            Passenger.AgeType.ADULT -> setAllTitle(resources)
            Passenger.AgeType.CHILD -> setAllTitle(resources)
            Passenger.AgeType.INFANT -> setAllTitle(resources)
            else -> {
            }
        }
        sendStateModel()
    }


    fun onPassengerSelected(passengerViewModel: PassengerViewModel) {
        validatePassenger(passengerViewModel.passengerId)
    }


    /**
     * Does not validate the passenger; it only reports, using the passenger's name, that the row
     * is disabled.
     */
    fun onDisabledPassengerSelected(passengerViewModel: PassengerViewModel) {
        view?.run {
            setError(
                String.format(
                    context.resources.getString(R.string.passenger_s_disabled), passengerViewModel.name
                )
            )
            sendStateModel()
        }
    }


    fun onPassengerEdit(passenger: PassengerViewModel) {
        editPassenger(passenger)
    }


    /**
     * On a Success resource RemovePassengerSuccess forces a sync, which refreshes the list through
     * the passenger stream; errors go to RemovePassengerError.
     */
    fun onPassengerDelete(passengerId: Long) {
        passengerInteractor.removePassengerById(passengerId)
            .observeOn(schedulersProvider.ui())
            .subscribeOn(schedulersProvider.io())
            .subscribe(RemovePassengerSuccess(), RemovePassengerError())
    }


    fun onNewPassengerClick() {
        addNewPassenger()
    }


    fun hideHelp() {
        viewModel?.isPassengersListFilterHelpVisible = false
    }


    /**
     * With isForce true the delayed sync in checkIfUserIsAuthorized runs even when the list
     * already has rows.
     */
    fun refreshPassengers(isForce: Boolean = false) {
        checkIfUserIsAuthorized(isForce)
    }


    fun isNeedShowAuthSuggestion(): Boolean {
        return passengerInteractor.isNeedShowSuggestion
    }


    fun needAuthorize() {
        // Same call as the unauthorized branch of getSyncingStatusSuccess.
        showAuthorization(false, false, false, false, true)
    }


    fun hideSuggestion() {
        // Marks the list for redraw after hiding the suggestion.
        passengerInteractor.hideSuggestion()
        viewModel?.isNeedUpdateList = true
        sendStateModel()
    }


    /**
     * Sends the required passage types as the required gender, plus the age type and drawer flag,
     * to the new-passenger screen; the passenger id it returns is read back in onResult.
     */
    private fun addNewPassenger() {
        navigation?.open(NewPassengerNavigationUnit().apply {
            setNavigationData(NewPassengerNavigationUnit.NavigationData().apply {
                mode = NewPassengerNavigationUnit.Mode.NEW_PASSENGER
            })
            setRequiredGender(stateModel.requiredPassageTypes)
            setRequiredAgeType(stateModel.requiredAgeType)
            setFromDrawer(stateModel.fromDrawer)
        })
    }


    /**
     * combineLatest emits whenever either the passengers or the selected trains and wagons change,
     * so the rows are rebuilt for every change of either source.
     */
    fun checkoutPassengers() {
        passengerInteractor.getPassengerLiveData()
            .combineLatest(commandFactory.userSearchParamsCommand50.selectedTrainsAndWagonsFlowable)
            .flatMap { (passengersResource, trainsAndWagonsResource) ->
                when (trainsAndWagonsResource) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        // first holds the trains and second the wagons; null data yields empty
                        // arrays. A Loading resource keeps whatever was stored before.
                        stateModel.selectedTrains = trainsAndWagonsResource.data?.first ?: emptyArray()
                        stateModel.selectedWagons = trainsAndWagonsResource.data?.second ?: emptyArray()
                    }
                    is Resource.Failure -> {
                        stateModel.selectedTrains = emptyArray()
                        stateModel.selectedWagons = emptyArray()
                    }
                }
                // The trains and wagons resource is only stored; just the passengers resource
                // travels down the chain.
                passengersResource.toFlowable()
            }
            .flatMap {
                when (it) {
                    is Resource.Loading -> return@flatMap Resource.Loading<List<Passenger>>().toFlowable()
                    is Resource.Success -> {
                        // A Success carrying null data is turned into a Failure with an
                        // InternalException, so later steps never see a null list.
                        return@flatMap it.data?.let { passengersList ->
                            Resource.Success(passengersList).toFlowable()
                        } ?: run {
                            val exception =
                                MTException.InternalException("${List::class.java.canonicalName} is null")
                            Resource.Failure<List<Passenger>>(exception).toFlowable()
                        }
                    }
                    is Resource.Failure -> {
                        // Rewraps the exception with the list type the rest of the chain expects.
                        return@flatMap Resource.Failure<List<Passenger>>(it.exception).toFlowable()
                    }
                }
            }
            .mapOnSuccess { passengersList ->
                return@mapOnSuccess passengerViewModelMapper.createPassengerViewModelList(
                    passengersList,
                    stateModel.passengersIdsToDisable,
                    stateModel.requiredAgeType,
                    stateModel.requiredPassageTypes,
                    if (stateModel.fromDrawer) emptyArray() else stateModel.selectedTrains,
                    if (stateModel.fromDrawer) emptyArray() else stateModel.selectedWagons,
                    stateModel.isAdditionalPassenger,
                    stateModel.infantAge,
                    false
                ).also { passengerViewModels ->
                    viewModel?.postPassengerViewModels(passengerViewModels ?: emptyList())

                    if (viewModel != null)
                        // The help text is built from the same filter inputs as the rows, plus
                        // whether any passenger id is disabled.
                        viewModel.passengersListFilterHelpPost(
                            PassengersValidationService().getPassengersListValidationHelp(
                                resourceManager.resources,
                                stateModel.requiredAgeType,
                                stateModel.requiredPassageTypes,
                                if (stateModel.fromDrawer) emptyArray() else stateModel.selectedTrains,
                                if (stateModel.fromDrawer) emptyArray() else stateModel.selectedWagons,
                                stateModel.isAdditionalPassenger,
                                stateModel.infantAge,
                                passengerViewModels!!,
                                stateModel.passengersIdsToDisable.isNotEmpty()
                            )
                        )
                }
            }
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                { resource ->
                    when (resource) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            // A null list becomes empty. When every row is VALID or VALID_ANY, the
                            // filter help is cleared and hidden.
                            viewModel?.passengerViewModels = resource.data ?: emptyList()
                            if (!hasWrongPassengers()) {
                                viewModel?.run {
                                    passengersListFilterHelp = ""
                                    isPassengersListFilterHelpVisible = false
                                }
                            }
                        }
                        is Resource.Failure -> {
                            // A failed load shows an empty list rather than the old rows.
                            viewModel?.passengerViewModels = emptyList()
                        }
                    }
                    // Set for every resource type, Loading included, so the view redraws on each
                    // emission.
                    viewModel?.isNeedUpdateList = true
                    sendStateModel()
                },
                {
                    // Stream errors go to setError; the subscription is disposed with the
                    // presenter.
                    setError(it)
                }
            ).disposeOnDestroyWith(this)
    }


    /**
     * True when any row has a view type other than VALID or VALID_ANY; a missing view model or
     * list gives false.
     */
    private fun hasWrongPassengers(): Boolean {
        return viewModel?.passengerViewModels?.firstOrNull {
            it.viewType != PassengerViewModel.ViewType.VALID && it.viewType != PassengerViewModel.ViewType.VALID_ANY
        } != null
    }


    /**
     * Marks the view model authorized or not. For an authorized user it makes sure the sync
     * subscription exists and may start a sync.
     */
    private fun checkIfUserIsAuthorized(isForce : Boolean = false) {
        passengerInteractor.isAuthorized()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                when (it) {
                    is Resource.Loading -> {
                    }
                    is Resource.Success -> {
                        // Comparing with true treats a null Boolean as not authorized.
                        if (it.data == true) {
                            viewModel?.isAuthorized = true
                            // Subscribing first lets the sync's Loading and Success states reach
                            // the view model.
                            subscribeToSyncPublisher()

                            // Synchronize shortly after the sync subscription is in place
                            Handler().postDelayed({
                                if (viewModel.passengerViewModels.isEmpty() || isForce) {
                                    passengerInteractor.synchronizePassengers(isForce)
                                }
                            }, 500)

                            viewModel?.isNeedUpdateList = true
                        } else {
                            viewModel?.isAuthorized = false
                        }
                    }
                    is Resource.Failure -> {
                        // Errors count as unauthorized and request a redraw.
                        viewModel?.isAuthorized = false
                        viewModel?.isNeedUpdateList = true
                    }
                }
            },
                {
                    viewModel?.isAuthorized = false
                    viewModel?.isNeedUpdateList = true
                }
            )
            .disposeOnDestroyWith(this)
    }


    private fun subscribeToSyncPublisher() {
        // Only one subscription is kept, so repeated resumes do not stack listeners.
        if (syncSubscription != null)
            return

        syncSubscription = passengerInteractor.subscribeToSyncPublisher()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe({
                getSyncingStatusSuccess(it)
            }, {
                setError(it)
            })
        // Handed to autoDispose so it is released with the presenter.
        syncSubscription?.let { autoDispose(it) }
    }


    /**
     * Loading marks a sync in progress. Success clears the flags, requests a redraw and scrolls to
     * the top. A Failure is reported by exception type, and then isSyncFailure is set and
     * syncInProgress is cleared.
     */
    internal fun getSyncingStatusSuccess(resource: Resource<Void>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel?.isSyncFailure = false
                viewModel?.syncInProgress = true
            }
            is Resource.Success -> {
                viewModel?.isSyncFailure = false
                viewModel?.syncInProgress = false
                viewModel?.isNeedUpdateList = true
                viewModel?.scrollToTop = true
            }
            is Resource.Failure -> {
                resource.exception.let {
                    if (it is MTException.UserNotAuthorizedException) {
                        viewModel?.isAuthorized = false

                        // While the authorization bottom sheet is already active, returns early,
                        // so isSyncFailure and syncInProgress are left as they were.
                        if (AuthorizationViewModel.getInstance().getBottomSheetActive())
                            return

                        // Clears the shared auth process before opening authorization again.
                        AuthorizationViewModel.getInstance().clearAuthProcess()
                        showAuthorization(false, false, false, false, true)
                    } else if (it is MTException.ExternalException) {
                        // External errors always set the error text; the dialog opens only if that
                        // text is not empty.
                        viewModel?.error = errorHandler.getStringFromException(resource.exception)
                        if (!viewModel?.error.isNullOrEmpty())
                            viewModel?.showErrorDialog = true
                    } else {
                        // Other errors are shown only while a sync was in progress; this reads
                        // syncInProgress before it is cleared below.
                        viewModel?.error = if (viewModel?.syncInProgress == true) {
                            errorHandler.getStringFromException(resource.exception)
                        } else {
                            ""
                        }
                        if (!viewModel?.error.isNullOrEmpty())
                            viewModel?.showErrorDialog = true
                    }
                }

                viewModel?.isSyncFailure = true
                viewModel?.syncInProgress = false
            }
        }
    }


    /**
     * Finds the passenger whose pid matches the row and opens the edit screen with it. Unlike
     * addNewPassenger, required passage types are not passed.
     */
    private fun editPassenger(passengerViewModel: PassengerViewModel) {
        passengerInteractor.getPassengersList()
            .mapOnSuccess { passengers ->
                return@mapOnSuccess passengers.first { passenger ->
                    passenger.pid == passengerViewModel.passengerId
                }
            }
            .subscribe(
                { resource ->
                    when (resource) {
                        is Resource.Loading -> {
                        }
                        is Resource.Success -> {
                            navigation?.open(NewPassengerNavigationUnit().apply {
                                setNavigationData(NewPassengerNavigationUnit.NavigationData().apply {
                                    // A null pid is sent as 0L.
                                    passengerId = resource.data?.pid ?: 0L
                                    passenger = resource.data
                                    mode = NewPassengerNavigationUnit.Mode.EDIT_PASSENGER
                                })
                                setRequiredAgeType(stateModel.requiredAgeType)
                                setFromDrawer(stateModel.fromDrawer)
                            })
                        }
                        is Resource.Failure -> {
                            // Load failures are shown as a message, while thrown errors are only
                            // logged.
                            setError(errorHandler.getStringFromException(resource.exception))
                        }
                    }
                },
                {
                    ThrowableHelper.logError(it, true)
                }
            )
            .disposeOnDestroyWith(this)
    }


    private fun setAllTitle(resources: Resources) {
        // Title for lists with no age restriction.
        stateModel.title = resources.getString(R.string.passenger_list_title_all)
    }

    private fun setAdultTitle(resources: Resources) {
        // Title for adult-only lists.
        stateModel.title = resources.getString(R.string.passenger_list_title_adult)
    }


    private fun setChildTitle(resources: Resources, age: Int) {
        // Child title text built by MvpStringFormatter from the given age.
        stateModel.title = MvpStringFormatter.getChildTitleText(
            resources,
            age
        )
    }


    private fun validatePassenger(passengerId: Long) {
        // Asks the interactor to place the passenger into the stored passages at positionToUpdate
        // under the required age type. passengerValidationSuccess decides what happens with the
        // result.
        passengerInteractor.updatePassengerPassage(
            stateModel.passengerPassages,
            passengerId,
            stateModel.requiredAgeType,
            stateModel.positionToUpdate
        )
            .subscribe(
                { passengerValidationSuccess(it) },
                { setError(it) }
            )
            .disposeOnDestroyWith(this)
    }


    /**
     * Disposes only if still live, then nulls the field so subscribeToSyncPublisher can subscribe
     * again.
     */
    private fun disposeSyncSubscription() {
        syncSubscription?.run {
            if (!isDisposed)
                dispose()
            syncSubscription = null
        }
    }


    /**
     * A non-empty passage list becomes the screen's navigation result, together with
     * positionToUpdate. A null or empty list does nothing, and a Failure shows the error text.
     */
    internal fun passengerValidationSuccess(resource: Resource<List<PassengerPassage>>) {
        when (resource) {
            is Resource.Success -> {
                val passengerPassages = resource.data
                if (passengerPassages != null && passengerPassages.isNotEmpty())
                    navigation?.run {
                        val result = PassengersListNavigationUnit()
                        result.setNavigationData(
                            passengerPassages,
                            stateModel.positionToUpdate,
                            null,
                            0,
                            0
                        )
                        setResult(result)
                        sendStateModel()
                    }
            }
            is Resource.Failure -> {
                viewModel.error = errorHandler.getStringFromException(resource.exception)
                sendStateModel()
            }
            is Resource.Loading -> { }
        }
    }

    /**
     * Forces a sync only for a Success resource; Loading and Failure are ignored.
     */
    internal inner class RemovePassengerSuccess : Consumer<Resource<Void>> {
        @Throws(Exception::class)
        override fun accept(resource: Resource<Void>) {
            if (resource is Resource.Success)
                passengerInteractor.synchronizePassengers(true)
        }
    }

    /**
     * Reports the removal error and pushes state so the view shows it.
     */
    internal inner class RemovePassengerError : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            setError(throwable)
            sendStateModel()
        }
    }
}
