/*
 * Drives the seat-scheme page of seat selection and keeps its results in the shared SeatsViewModel
 * that the view reads. loadData reads navigation data for the current segment and loads the stored
 * wagon. It validates the wagon's seat numbers, resolves the car scheme drawing and joins it with
 * the passenger limit from the search parameters. A seat click goes through a coupe-number step
 * and a selection check, and the returned set is compared with the previous one to record which
 * seats changed. Next stores the chosen passages and opens the second transfer train's wagons, the
 * next segment's trains or the passenger screen. stateModel.currentSegmentId is the index every
 * lookup and store uses, and needToReloadData decides whether onResume reloads.
 */
package com.evvotia.common.view.stages.seats.fragments

import android.text.TextUtils
import android.util.Log
import com.evvotia.common.AB
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.R
import com.evvotia.common.data.services.common.AnalyticsService
import com.evvotia.common.data.services.common.UnknownSchemeException
import com.evvotia.common.data.services.validation.ValidationServiceException
import com.evvotia.common.data.storage.IsEditRoute
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.InfoHeaderViewModel
import com.evvotia.common.domain.models.SeatsParams
import com.evvotia.common.domain.models.to50.PassageModel
import com.evvotia.common.domain.models.to50.PassagesInfoModel
import com.evvotia.common.domain.models.to50.TrainTripModel
import com.evvotia.common.domain.models.to50.WagonInfoViewModel
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.model.common.Resource
import com.evvotia.common.model.common.SchedulersProvider
import com.evvotia.common.model.repository.wagons.WagonsRepository
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.mvp.common.digits
import com.evvotia.common.utils.ThrowableHelper
import com.evvotia.common.view.navigation.FromMenuNavigationUnit
import com.evvotia.common.view.navigation.PassengerPassagesNavigationUnit
import com.evvotia.common.view.navigation.SearchNavigationUnit
import com.evvotia.common.view.navigation.SelectSeatsNavigationUnit
import com.evvotia.common.view.navigation.TrainsNavigationUnit
import com.evvotia.common.view.navigation.WagonsNavigationUnit
import com.evvotia.common.view.stages.seats.activity.SelectSeatsActivity
import com.evvotia.common.view.stages.seats.viewmodel.SeatsViewModel
import com.evvotia.common.view.utils.WagonOrderByTypesComparator
import com.evvotia.common.view.views.Seat
import io.reactivex.disposables.Disposable
import java.util.Collections
import java.util.HashSet
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func4
import rx.schedulers.Schedulers

/**
 * Presenter for the seat-scheme fragment; the command factory supplies the callback- and
 * observable-based commands, while the repository and schedulers provider are used only by
 * wagonListOpen.
 */
class SelectSeatsSchemeFragmentPresenter(
        private val commandFactory: CommandFactory,
        private var wagonsRepository: WagonsRepository,
        private var schedulersProvider: SchedulersProvider
    )
    : BasePresenter<SelectSeatsSchemeFragmentStateModel, SeatsViewModel>() {

    /**
     * Set to false in onFirstCreate so the first onResume does not run loadData a second time; set
     * back to true by every navigation branch of OnStoreSelectedPassagesSuccess so returning to
     * this page reloads.
     */
    private var needToReloadData = true

    /**
     * True only when the hosting activity is a SelectSeatsActivity whose presenter is set, the
     * scheme page is enabled and the scheme page is the selected one; every other case, including
     * a missing navigation, yields false.
     */
    val isCurrentTab: Boolean
        get() {
            val navigation = navigation
            if (navigation?.activity is SelectSeatsActivity) {
                if ((navigation?.activity as SelectSeatsActivity).presenter == null) {
                    return false
                }
                // A null enabled flag is replaced by defaultValueIfNull's default before it is
                // negated.
                if (viewModel.isSchemePageEnabled.defaultValueIfNull().not()) {
                    return false
                } else {
                    if (viewModel.schemePageSelected) {
                        return true
                    }
                }
            }
            return false
        }

    /**
     * Refreshes viewModel.isCurrentSegmentNotLast for stateModel.currentSegmentId through a
     * callback, so the value lands after this returns; onResume calls it on every resume.
     */
    private fun checkNextButonTitle() {
        commandFactory.userSearchParamsCommand50!!
            .isCurrentSegmentNotLast({ aBoolean ->
                viewModel.isCurrentSegmentNotLast = (
                        aBoolean
                )
            }, stateModel.currentSegmentId
            )
    }

    /**
     * Copies the with-seat passenger limit only when both the wagon and its limit model exist;
     * otherwise the previous maxPassagesToSelect is kept.
     */
    private fun setMaxPassagesToSelect(wagonModel: WagonModel?) {
        if (wagonModel != null && wagonModel.passengersNumberLimitModel != null) {
            viewModel.maxPassagesToSelect = wagonModel.passengersNumberLimitModel!!.withSeat
        }
    }

    private fun showSelectGenderCoupeTypeDialog() {
        viewModel.showSelectGenderCoupeTypeDialog = true
    }

    /**
     * Opens the search screen with the back stack cleared; nothing happens without a navigation.
     */
    fun moveToFirstScreen() {
        val navigation = navigation
        if (navigation != null) {
            val unit: FromMenuNavigationUnit<SearchNavigationUnit.NavigationData> = SearchNavigationUnit()
            unit.setClearStack(true)
            navigation.open(unit)
        }
    }

    fun moveToTrainsScreen() {
        val navigation = navigation
        if (navigation != null) {
            navigation.open(TrainsNavigationUnit(true))
        }
    }

    val analyticsService: AnalyticsService
        get() = MTicketingApplication.INSTANCE.analyticsService

    val segmentCount: Int
        get() = commandFactory.userSearchParamsService.getSegmentsCount()

    /**
     * Takes currentSegment from the seats navigation data, falls back to the base class value when
     * the navigation or its data is null, and writes the result to stateModel.currentSegmentId so
     * that every later lookup uses the same index.
     */
    override fun getSegmentId(): Int {
        stateModel.currentSegmentId = navigation?.getData(SelectSeatsNavigationUnit()) ?.currentSegment.defaultValueIfNull(super.getSegmentId())
        return stateModel.currentSegmentId
    }

    /**
     * Returns a bracketed segment label only for trips of more than one segment. Segment 0 gets
     * the before-transfer or "there" text and any other segment gets the after-transfer or "back"
     * text, depending on isTransfer. For example, size 2, segment 1, no transfer gives
     * segment_name_back_bkt; size 1 gives "".
     */
    private fun getSegmentName(size: Int): String {
        val resources = MTicketingApplication.INSTANCE.resources
        var segmentText = ""
        if (size > 1) {
            // Reading segmentId here goes through getSegmentId, which also rewrites
            // stateModel.currentSegmentId from the navigation data.
            segmentText = if (segmentId == 0) {
                if (viewModel.isTransfer) {
                    resources.getString(R.string.transfer_wagons_before_transfer)
                } else {
                    resources.getString(R.string.segment_name_there_bkt)
                }
            } else {
                if (viewModel.isTransfer) {
                    resources.getString(R.string.transfer_wagons_after_transfer)
                } else {
                    resources.getString(R.string.segment_name_back_bkt)
                }
            }
        }
        return segmentText
    }

    /**
     * Restores the stored passages for this segment and forces the scheme when the given wagon
     * matches the current one by train name and number and the route is not being edited.
     * OnObservableChainSuccess passes viewModel.wagon itself, so in that path the edit-route flag
     * is what decides.
     */
    private fun getSelectedPassages(wagon: WagonModel) {
        val selectedWagon = viewModel.wagon
        if (selectedWagon != null
            && selectedWagon.trainName == wagon.trainName
            && selectedWagon.number == wagon.number
            && !IsEditRoute.isEditRoute
        ) {
            loadSelectedPassages()
            viewModel.isForcedScheme = true
        }
    }

    /**
     * Fetches the stored passages list and takes the entry at stateModel.currentSegmentId. passCnt
     * and selectedPassages are replaced only when that entry has a non-empty passages collection,
     * and a null list leaves the view model untouched.
     */
    private fun loadSelectedPassages() {
        commandFactory.userSearchParamsCommand50!!
            .getPassagesInfo({ passagesInfoModels ->
                if (passagesInfoModels == null) {
                    return@getPassagesInfo
                }
                val selectedPassagesInfoModel = passagesInfoModels[stateModel.currentSegmentId]
                if (selectedPassagesInfoModel != null &&
                    selectedPassagesInfoModel.passages != null &&
                    !(selectedPassagesInfoModel.passages as MutableCollection<PassageModel>)?.isEmpty() !!) {

                    if (selectedPassagesInfoModel.passages?.size !! > 0){
                        viewModel.passCnt = selectedPassagesInfoModel.passages?.size !!
                    }
                    viewModel.selectedPassages = selectedPassagesInfoModel.passages
                }

            }
        ) { e ->
            setError(e)
            app.seatsAnalyticsService.trackError(viewModel.error)
        }
    }

    /**
     * Copies the direction type of the train selected for the current segment; a failure is only
     * logged.
     */
    private fun getTrainDirectionType() {
        commandFactory.userSearchParamsCommand50!!
            .getSelectedTrains({ selectedTrains ->
                val selectedTrain = selectedTrains[stateModel.currentSegmentId]
                viewModel.trainDirectionType = selectedTrain.directionType
            }
        ){t ->
            ThrowableHelper.logError(t,true)
        }
    }

    /**
     * Builds the loading chain. The search parameters give the passenger limit; the stored wagon
     * is validated and then resolves its scheme parts. combineLatest joins the two streams, so
     * OnObservableChainSuccess runs only after both have emitted. Navigation data is read first
     * because it sets the segment index that every later request uses.
     */
    private fun loadData() {
        val navigationData = navigation?.getData(SelectSeatsNavigationUnit())
        if (navigationData != null) {
            viewModel.isTransfer = navigationData !!.isTransfer
            // This overrides the segment index that getSegmentId stored in onFirstCreate with the
            // one in the navigation data.
            stateModel.currentSegmentId = navigationData !!.currentSegment
            viewModel.transferTrainsModel = navigationData !!.transferTrainsModel
            viewModel.isPreBooking = navigationData !!.isPreBooking

            val train = navigationData !!.train
            if (train != null) {
                val formatter = MvpStringFormatter
                // Header with formatted start and end cities, the segment label and the train
                // number, name, date and time text with every "." removed.
                viewModel.infoHeaderViewModel = (
                    InfoHeaderViewModel(
                                formatter.formatCityCase(train.startCity),
                                formatter.formatCityCase(train.endCity),
                                getSegmentName(segmentCount),
                                formatter.formatTrainNumberNameDateTime(MTicketingApplication.INSTANCE.resources, train)
                                    .toString().replace(".", "")
                    )
                )
            }

            // The wagon types and the from-previous-page flag are taken only when the new seats
            // screen flag is on. fromPreviousPage is reset on the shared navigation data, so a
            // later loadData from onResume sees false.
            if (AB.isNewSeatsScreenEnabled()) {
                viewModel.typeWagons = navigationData !!.typeWagons
                viewModel.loadedFromPreviousPage = navigationData !!.fromPreviousPage
                navigationData !!.fromPreviousPage = false
            }
        }
        getTrainDirectionType()
        val searchParamsCommand = commandFactory.searchParamsCommand!!
        val paramsObservable = searchParamsCommand.getSimpleSearchParamsObservable(
                stateModel.currentSegmentId,
                IsEditRoute.isEditRoute
            )
        // Once the search parameters arrive, seats become clickable, and they are then used to ask
        // validation for the maximum passenger count.
        val maxPassagesCountObservable = paramsObservable.flatMap { simpleTrainSearchCriteriaModel ->
            viewModel.postValuePassagesClickable(true)
            commandFactory.getValidationCommand50()
                .getMaxPassagesCountObservable(simpleTrainSearchCriteriaModel)
        }

        val wagonObservable = commandFactory.getUserSearchParamsCommand50()!!
            .getSelectedWagonObservable(
                stateModel.currentSegmentId,
                IsEditRoute.isEditRoute
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
        // The wagon is stored and its limit applied before seat validation, because the scheme
        // step reads viewModel.wagon rather than the emitted value.
        val seatValidationObservable = wagonObservable.flatMap { wagon ->

            viewModel.wagon = wagon

            setMaxPassagesToSelect(wagon)

            commandFactory.getValidateSeatNumbersCommand50()
                .getValidateSeatNumberObservable(wagon)
        }
        // Keeps the validation result in the view model and turns the wagon into a scheme stream.
        val seatsObservable = seatValidationObservable.flatMap { aBoolean ->
            viewModel.isSeatValidationSuccess=aBoolean

            val wagonModel = viewModel.wagon

            val schemeObservable: Observable<ChainResult>?

            var carSchemeObservable: Observable<String?>? = null
                var seatsInCoupeObservable: Observable<Int>? = null
                var twoStoreyCarObservable: Observable<Boolean>? = null
            // A scheme is requested only when validation returned TRUE and the scheme code is
            // non-empty. Otherwise a missing or empty code marks the path with "GENERIC", which
            // onPassageSelected later checks, and progress is cleared. Validation false with a
            // real code leaves the previous path as it was.
            if (java.lang.Boolean.TRUE == aBoolean && TextUtils.isEmpty(wagonModel !!.schemeCode).not()) {
                carSchemeObservable = commandFactory.getCarSchemeInfoCommand()
                    .getPathToCarSchemeSvgFileObservable(
                                    viewModel.wagon !!.schemeCode,
                                    viewModel.wagon !!.subType
                    )
                seatsInCoupeObservable = commandFactory.getCarSchemeInfoCommand()
                    .getNumberOfSeatsInCoupeObservable(viewModel.wagon !!.schemeCode)
                twoStoreyCarObservable = commandFactory.getCarSchemeInfoCommand()
                    .isTwoStoreyCar(viewModel.wagon !!.schemeCode)
                val secondFloorObservable = commandFactory.getCarSchemeInfoCommand()
                    .getPathToSecondFloorCarSvgFileObservable(
                                    viewModel.wagon !!.schemeCode
                    )
                // combineLatest first emits once all four parts have emitted. The builder leaves
                // maxPassagesCount at 0, which the join in loadData then overwrites.
                schemeObservable =
                    Observable.combineLatest<String?, Int, Boolean, String, ChainResult>(
                        carSchemeObservable,
                        seatsInCoupeObservable,
                        twoStoreyCarObservable,
                        secondFloorObservable,
                        Func4 { svgFile, seatCount, twoStoreyCar, svgSecondyFile ->
                            ChainResult.Builder()
                                .svgFilePath(svgFile).seatsInCoupe(seatCount)
                                .isTwoStoreyCar(twoStoreyCar)
                                .secondFloorSvgFilePath(svgSecondyFile)
                                .build()
                        }
                    )
            } else {
                if (wagonModel !!.schemeCode == null || wagonModel !!.schemeCode !!.isEmpty()) {
                    viewModel.pathToCarSchemeSvgAssetFile = "GENERIC"
                }
                viewModel.isProgress = false
                schemeObservable = null
            }
            schemeObservable
        }
        // Writes the passenger limit into the scheme result before it reaches
        // OnObservableChainSuccess; an error from either stream goes to OnObservableChainError.
        Observable.combineLatest<Int, ChainResult, ChainResult>(
            maxPassagesCountObservable,
            seatsObservable,
            { maxPassagesCount, chainResult ->
                chainResult.maxPassagesCount = maxPassagesCount
                chainResult
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                OnObservableChainSuccess(),
                OnObservableChainError()
            )
    }


    fun onFloorSelected(isFirstFloorSelected: Boolean) {
        viewModel.isFirstFloorSelected = isFirstFloorSelected
    }

    /**
     * Stores the new wagon, validates its seat numbers, and on success reloads the svg path, seats
     * per coupe, two-storey flag and second floor path. Progress is cleared on both success and
     * error.
     */
    fun onChangeWagon(wagonModel: WagonModel) {
        viewModel.isProgress = true
        viewModel.wagon = wagonModel
        commandFactory.userSearchParamsCommand50!!
            .getStoreSelectedWagonObservable(
                wagonModel,
                    stateModel.currentSegmentId,
                    IsEditRoute.isEditRoute
                )
            .flatMap {
                // Validates the seat numbers of the wagon emitted by the store step.
                commandFactory.validateSeatNumbersCommand50!!
                            .getValidateSeatNumberObservable(it)
            }
            .flatMap { aBoolean ->
                viewModel.isSeatValidationSuccess = aBoolean
                // The scheme chain runs with the view model's wagon, which was set to the new
                // wagon at the start of this method.
                if (java.lang.Boolean.TRUE == aBoolean) {
                    schemeChain(viewModel.wagon !!.schemeCode, viewModel.wagon !!.subType)
                } else null
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted { viewModel.isProgress = false }
            .subscribe({ chainResult ->
                viewModel.pathToCarSchemeSvgAssetFile = chainResult.svgFilePath ?: ""
                viewModel.seatsInCoupe = chainResult.seatsInCoupe
                viewModel.isTwoStoreyCar = chainResult.isTwoStoreyCar
                viewModel.pathToCarSecondFloorSchemeSvgAssetFile = chainResult.secondFloorSvgFilePath
                viewModel.isProgress = false
            }, Action1<Throwable> { viewModel.isProgress = false })
    }

    /**
     * Reuses the cached wagon info when its number matches the target wagon, which is the argument
     * or else the current wagon, and shows it at once. Otherwise the info is built asynchronously,
     * and OnWagonInfoViewModelSuccess caches and shows it.
     */
    fun onCarInfoClick(wagonModel: WagonModel?) {
        if (viewModel.wagonInfoViewModel != null && viewModel.wagonInfoViewModel !!.number == (wagonModel ?: viewModel.wagon) ?.number) {
            viewModel.isCarInfoShown = true
        } else {
            commandFactory.getWagonInfoViewModelCommand50()
                .createWagonInfoViewModel(
                    OnWagonInfoViewModelSuccess(),
                    OnWagonInfoViewModelError(),
                    appContext.resources,
                    wagonModel ?: viewModel.wagon
                )
        }
    }

    /**
     * Same caching decision and build path as onCarInfoClick.
     */
    fun onSeatsInfoClick(wagonModel: WagonModel?) {
        if (viewModel.wagonInfoViewModel != null && viewModel.wagonInfoViewModel !!.number == (wagonModel
                ?: viewModel.wagon) ?.number) {
            viewModel.isCarInfoShown = true
        } else {
            commandFactory.getWagonInfoViewModelCommand50()
                .createWagonInfoViewModel(
                    OnWagonInfoViewModelSuccess(),
                    OnWagonInfoViewModelError(),
                    appContext.resources,
                    wagonModel ?: viewModel.wagon
                )
        }
    }

    /**
     * Sorts the found wagons in place by the order of wagon types in the requested train. It then
     * opens the wagons screen with the sorted train, the current segment, those types, false for
     * the next flag, and the transfer and pre-booking state.
     */
    private fun onSearchWagonsSuccess(trainResult: TrainTripModel, requestedTrain: TrainTripModel) {
        val selectedWagonsTypes = requestedTrain.wagons.map { it.type }
        val wagons = trainResult.wagons
        Collections.sort(wagons, WagonOrderByTypesComparator(selectedWagonsTypes))
        trainResult.wagons = wagons
        val navigation = navigation
        if (navigation != null) {
            val unit = WagonsNavigationUnit()
            unit.setNavigationData(
                trainResult,
                stateModel.currentSegmentId,
                null,
                selectedWagonsTypes,
                false,
                viewModel.isTransfer,
                viewModel.transferTrainsModel,
                viewModel.isPreBooking)
            navigation.open(unit)
        }
    }

    /**
     * Requests the wagons of the given train for the next segment. The pre-increment moves
     * stateModel.currentSegmentId forward, and it stays moved after the call. Loading raises
     * wagonsInProgress, while Success and Failure lower it and then navigate or report. Errors in
     * the stream itself are ignored.
     */
    fun wagonListOpen(train: TrainTripModel) {
        // The subscription is kept in trainWagonsDisposable.
        trainWagonsDisposable = wagonsRepository
            .trainWagons(
                ++stateModel.currentSegmentId,
                train,
                null,
                viewModel.passCnt,
                IsEditRoute.isEditRoute,
                IsEditRoute.isEditRoute.not(),
                viewModel.isPreBooking
            )
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
            .subscribe(
                { resource ->
                    if (resource is Resource.Loading) {
                        viewModel.wagonsInProgress = true

                    } else if (resource is Resource.Success) {
                        viewModel.wagonsInProgress = false

                        onSearchWagonsSuccess(resource.data !!, train)

                    } else if (resource is Resource.Failure) {
                        viewModel.wagonsInProgress = false
                        setError(resource.exception)
                        app.seatsAnalyticsService.trackError(viewModel.error)
                    }
                    },
                { t -> }
                )

    }

    /**
     * The four scheme parts of a scheme code in one ChainResult: svg path, seats per coupe,
     * two-storey flag and second floor path. maxPassagesCount is -1, as these paths do not load
     * the passenger limit.
     */
    private fun schemeChain(schemeCode: String?, subType: String?): Observable<ChainResult> {
        val info = commandFactory.carSchemeInfoCommand!!
        return Observable.combineLatest<String, Int, Boolean, String, ChainResult>(
            info.getPathToCarSchemeSvgFileObservable(schemeCode, subType),
            info.getNumberOfSeatsInCoupeObservable(schemeCode),
            info.isTwoStoreyCar(schemeCode),
            info.getPathToSecondFloorCarSvgFileObservable(schemeCode),
            { svgFile, count, twoStoreyCar, svgSecondFile ->
                ChainResult.Builder()
                    .maxPassagesCount(-1)
                    .svgFilePath(svgFile)
                    .seatsInCoupe(count)
                    .isTwoStoreyCar(twoStoreyCar)
                    .secondFloorSvgFilePath(svgSecondFile)
                    .build()
            }
        )
    }

    /**
     * Shows a scheme chosen by code with no subtype and marks it as forced. An
     * UnknownSchemeException only produces a warning naming the current wagon's scheme code; any
     * other error is reported and tracked.
     */
    fun onSelectDebugScheme(schemeCode: String?) {
        viewModel.isForcedScheme = true
        schemeChain(schemeCode, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ chainResult ->
                viewModel.seatsInCoupe = chainResult.seatsInCoupe
                viewModel.pathToCarSchemeSvgAssetFile = chainResult.svgFilePath ?: ""
                viewModel.isTwoStoreyCar = chainResult.isTwoStoreyCar
                viewModel.pathToCarSecondFloorSchemeSvgAssetFile = chainResult.secondFloorSvgFilePath
            }, Action1<Throwable> { e ->
                if (e is UnknownSchemeException) {
                    Log.w(SelectSeatsSchemeFragmentPresenter::class.java.simpleName, "Scheme not found: ${viewModel.wagon !!.schemeCode}")
                    return@Action1
                }

                setError(e)
                app.seatsAnalyticsService.trackError(viewModel.error)
            })
    }

    fun onTariffHelpClicked() {
        viewModel.showTariffHelpDialog = true
    }

    /**
     * Closing the tariff help dialog shows the car info again.
     */
    fun onTariffHelpDialogDismissed() {
        viewModel.showTariffHelpDialog = false
        viewModel.isCarInfoShown = true
    }

    /**
     * First-time setup, in this order: disable the resume reload, fix the segment index, reset
     * view-model defaults, set passenger ages for the segment, then start loadData. After that it
     * finds out whether the segment is last and sets the passenger counts.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        needToReloadData = false
        getSegmentId()
        viewModel.setDefaults()
        viewModel.initPassengersAges(getSegmentId())
        loadData()

        commandFactory.getUserSearchParamsCommand50()!!
            .isCurrentSegmentNotLastObservable(stateModel.currentSegmentId)
            .flatMap { aBoolean ->
                viewModel.postCurrentSegmentNotLast(aBoolean)
                commandFactory.getUserSearchParamsCommand50()!!.getPassagesInfoObservable()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ passagesInfoModels ->
                if (passagesInfoModels != null && passagesInfoModels.isNotEmpty()) {
                    // Index 1 is read when the current segment is not the last and index 0
                    // otherwise. For example, on the first leg of a two-segment trip the entry at
                    // index 1 is used.
                    val passagesInfo : PassagesInfoModel?
                    if (viewModel.isCurrentSegmentNotLast) {
                        passagesInfo = passagesInfoModels[1]
                    } else {
                        passagesInfo = passagesInfoModels[0]
                    }
                    if (passagesInfo != null) {
                        // In each branch passCnt becomes the stored passage count, or the search
                        // model's passengersCount when a search model exists, with 1 as the
                        // fallback. passCntBeforeEdit takes the same value with -1 as the
                        // fallback. For example, passengersCount 0 gives passCnt 1 and
                        // passCntBeforeEdit -1, and three stored passages with no search model
                        // give 3 and 3.
                        if (passagesInfo.isPassagesSearch) {
                            if (passagesInfo.passageSearchModel == null) {
                                viewModel.passCnt = if (passagesInfo.passages.size != 0) passagesInfo.passages.size else 1
                                viewModel.passCntBeforeEdit = if (passagesInfo.passages.size != 0) passagesInfo.passages.size else -1
                            } else {
                                viewModel.passCnt = if (passagesInfo.passageSearchModel?.passengersCount != 0) passagesInfo.passageSearchModel?.passengersCount ?: 1 else 1
                                viewModel.passCntBeforeEdit = if (passagesInfo.passageSearchModel?.passengersCount != 0) passagesInfo.passageSearchModel?.passengersCount ?: -1 else -1
                            }
                        } else {
                            if (passagesInfo.passageSearchModel == null) {
                                viewModel.passCnt = if (passagesInfo.passages.size != 0) passagesInfo.passages.size else 1
                                viewModel.passCntBeforeEdit = if (passagesInfo.passages.size != 0) passagesInfo.passages.size else -1
                            } else {
                                viewModel.passCnt = if (passagesInfo.passageSearchModel?.passengersCount != 0) passagesInfo.passageSearchModel?.passengersCount ?: 1 else 1
                                viewModel.passCntBeforeEdit = if (passagesInfo.passageSearchModel?.passengersCount != 0) passagesInfo.passageSearchModel?.passengersCount ?: -1 else -1
                            }
                        }
                    }
                } else {
                    // An empty or null list, like an error below, sets one passenger and no
                    // earlier count (-1).
                    viewModel.passCnt = 1
                    viewModel.passCntBeforeEdit = -1
                }
            },
                Action1<Throwable> {
                    viewModel.passCnt = 1
                    viewModel.passCntBeforeEdit = -1
                })
    }

    /**
     * Reloads only after this presenter has navigated onward, then refreshes the last-segment flag
     * and sends the state model.
     */
    override fun onResume() {
        super.onResume()
        if (needToReloadData) {
            loadData()
        }
        checkNextButonTitle()
        sendStateModel()
    }

    /**
     * Handles a tap on seat id at vertical position yPos. Taps are refused while passagesClickable
     * is false; loadData sets it to true when search parameters arrive, and a chain error sets it
     * to false. The passage whose passageId digits equal id gets its coupe number and then goes to
     * selection validation. The tap is tracked even when no passage matches.
     */
    fun onPassageSelected(id: Int, yPos: Int, price: String) {
        if (!viewModel.passagesClickable) {
            setError("Clicks are not allowed!")
            app.seatsAnalyticsService.trackError(viewModel.error)

            return
        }
        // A seat matches when the digits of its passageId, read as an Int, equal the tapped id.
        val selectedPassage = viewModel.wagon !!.passages!!.asIterable()
            .find { passageModel ->
                passageModel.passageId.digits().toInt() == id
            }

        if (selectedPassage != null) {
            viewModel.showSelectGenderCoupeTypeDialog = false
            commandFactory.fillPassageCoupeSectionNumCommand.setPassageCoupeNumObservable(
                        selectedPassage,
                        viewModel.wagon !!
                ) //Установка номера купе для кликнутого места
                    .flatMap { passageModelWithCoupeNum ->
                        commandFactory.validationCommand50
                            .updatePassagesSelectionObservable(
                                        viewModel.wagon,
                                        viewModel.selectedPassages,
                                        viewModel.seatsInCoupe,
                                        viewModel.isTwoStoreyCar,
                                        if (stateModel.currentSegmentId == 0) 8 else viewModel.passCnt,
                                        passageModelWithCoupeNum,
                                        viewModel.pathToCarSchemeSvgAssetFile?.contains(
                                            "GENERIC"
                                    )
                            )
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        OnUpdatePassagesSelectionSuccess(yPos),
                        OnUpdatePassagesSelectionError()
                    )
        }
        app.seatsAnalyticsService.trackSeatClick(
                    id, price,
                    viewModel.wagon, segmentId, segmentCount
            )
    }

    /**
     * Reports any chain failure except an unknown scheme. In every case seat taps are disabled and
     * progress is cleared.
     */
    inner class OnObservableChainError : Action1<Throwable> {
        override fun call(e: Throwable) {
            if (e is UnknownSchemeException) {
                // an unknown scheme is not reported as an error
                val message = "Scheme not found: ${viewModel.wagon !!.schemeCode}"
            } else {
                setError(e)
                app.seatsAnalyticsService.trackError(viewModel.error)
            }
            viewModel.passagesClickable = false
            viewModel.isProgress = false
        }
    }

    /**
     * A ValidationServiceException with a non-zero code is only stored as
     * selectSeatsValidationErrorCode for the view. Code 0 and every other exception become the
     * general error and are tracked.
     */
    inner class OnUpdatePassagesSelectionError : Action1<Throwable> {
        override fun call(e: Throwable) {
            if (e is ValidationServiceException) {
                if (e.errorCode != 0) {
                    viewModel.selectSeatsValidationErrorCode = e.errorCode
                    return
                }
            }
            setError(e)
            app.seatsAnalyticsService.trackError(viewModel.error)
        }
    }

    /**
     * Compares the validated set with the previous selection. Exactly one added passage records a
     * selected Seat, and exactly one removed passage records a deselected Seat. For example, {A,B}
     * to {A,B,C} adds Seat(C, true), and {A,B} to {A,C} adds both Seat(C, true) and Seat(B,
     * false). yPos is kept while anything is selected and is -1 when the set is empty.
     */
    inner class OnUpdatePassagesSelectionSuccess(var yPos: Int) : Action1<Set<PassageModel>> {
        override fun call(passages: Set<PassageModel>) {
            val newPassages = HashSet(passages)
            newPassages.removeAll(viewModel.selectedPassages)
            if (newPassages.size == 1) {
                val selected = newPassages.iterator().next()
                val lastChangedSeats = viewModel.lastChangedSeats
                val seat = Seat(selected.passageId, true, selected.isNonRefundable)
                lastChangedSeats.add(seat)
                viewModel.lastChangedSeats = lastChangedSeats
            }
            val removedPassages = HashSet(viewModel.selectedPassages)
            removedPassages.removeAll(passages)
            if (removedPassages.size == 1) {
                val removed = removedPassages.iterator().next()
                val lastChangedSeats = viewModel.lastChangedSeats
                val seat = Seat(removed.passageId, false, removed.isNonRefundable)
                lastChangedSeats.add(seat)
                viewModel.lastChangedSeats = lastChangedSeats
            }
            viewModel.selectedPassages = passages as MutableSet<PassageModel>
            if (viewModel.selectedPassages.size >= 1) {
                viewModel.yPos = yPos
            } else if (viewModel.selectedPassages.size == 0) {
                viewModel.yPos = -1
            }
        }
    }

    /**
     * Caches the built wagon info, which the click handlers reuse for the same wagon number, and
     * shows it.
     */
    inner class OnWagonInfoViewModelSuccess : Action1<WagonInfoViewModel> {

        override fun call(wagonInfoViewModel: WagonInfoViewModel?) {
            viewModel.wagonInfoViewModel = wagonInfoViewModel
            viewModel.isCarInfoShown = true
        }
    }

    inner class OnWagonInfoViewModelError : Action1<Throwable> {
        override fun call(e: Throwable) {
            setError(e)
            app.seatsAnalyticsService.trackError(viewModel.error)
        }
    }

    /**
     * Finishes Next after the gender coupe dialog. passCnt is the selection size or 1 when empty,
     * and the stored model carries the gender option derived from the chosen coupe type.
     */
    fun updatePassageSelectionWithCoupeType(selectedCoupeType: PassageModel.Type?) {
        viewModel.showSelectGenderCoupeTypeDialog = false //Скрываем диалог
        viewModel.passCnt = if (viewModel.selectedPassages.size == 0) 1 else viewModel.selectedPassages.size
        val model = PassagesInfoModel(viewModel.selectedPassages, viewModel.wagon?.type, viewModel.passCnt)
        model.genderOption = SeatsParams.GenderOption.fromPassageType(selectedCoupeType)
        commandFactory.userSearchParamsCommand50!!.storePassagesInfo(
            OnStoreSelectedPassagesSuccess(),
            OnStoreSelectedPassagesError(),
            model,
            this.stateModel.currentSegmentId,
            IsEditRoute.isEditRoute
        )
    }

    /**
     * Tracks the click and the scheme analytics, which use the selected trains and whose errors
     * are ignored. If any selected passage is of type ENTIRE, storing waits for the gender dialog,
     * which updatePassageSelectionWithCoupeType completes. Otherwise the passages are stored with
     * the gender option and location taken from the first passage in the set's iteration order.
     */
    fun onNextClicked() {
        val wagon = viewModel.wagon

        app.seatsAnalyticsService.trackNextClick(
            segmentCount,
            this.stateModel.currentSegmentId,
            wagon,
            viewModel.selectedPassages.toList()
        )

        commandFactory.userSearchParamsCommand50!!
            .getSelectedTrains(
                Action1 { trainTripModels -> app.seatsAnalyticsService.trackSelectSeatsScheme(trainTripModels, (viewModel as SeatsViewModel), stateModel, segmentId) },
                Action1 { throwable -> }
            )

        for (passage in viewModel.selectedPassages) {
            if (passage.type == PassageModel.Type.ENTIRE) {
                showSelectGenderCoupeTypeDialog()
                return
            }
        }

        viewModel.passCnt = if (viewModel.selectedPassages.size == 0) 1 else viewModel.selectedPassages.size

        val passagesInfo = PassagesInfoModel(viewModel.selectedPassages, viewModel.wagon?.type, viewModel.passCnt)
        passagesInfo.genderOption = SeatsParams.GenderOption.fromPassageType(viewModel.selectedPassages.firstOrNull()?.type)

        // A location is set only when the first passage has a seat layout.
        if (viewModel.selectedPassages.firstOrNull()?.seatLayout != null) {
            passagesInfo.setLocation(SeatsParams.Location.fromPassageSeatType(viewModel.selectedPassages.first().seatLayout))
        }

        commandFactory.userSearchParamsCommand50!!.storePassagesInfo(
            OnStoreSelectedPassagesSuccess(),
            OnStoreSelectedPassagesError(),
            passagesInfo,
            stateModel.currentSegmentId,
            IsEditRoute.isEditRoute
        )
    }

    /**
     * Runs after the passages are stored. It asks whether the segment is not the last, marks the
     * segment complete and then picks where to go. In a transfer it opens the wagons of the second
     * transfer train. Otherwise, if a later segment exists and the count differs from
     * passCntBeforeEdit, it opens the trains of the next segment; in every other case it opens the
     * passenger screen. For example, passCntBeforeEdit -1 with two seats opens the next segment's
     * trains, while 2 with two seats goes to passengers.
     */
    inner class OnStoreSelectedPassagesSuccess : rx.functions.Action1<Void> {

        override fun call(aVoid: Void?) {
            commandFactory.userSearchParamsCommand50!!.isCurrentSegmentNotLast({ aBoolean ->
                commandFactory.userSearchParamsCommand50!!.segmentComplete(
                    { aVoid ->
                        if (aBoolean == true &&
                            viewModel.isTransfer &&
                            viewModel.transferTrainsModel != null
                        ) {
                            // Transfer trains are indexed from 0, so index 1 is the train after
                            // the transfer.
                            val wagonTrain = viewModel.transferTrainsModel!!.trains!![1]
                            wagonListOpen(wagonTrain)
                            needToReloadData = true
                        } else if (aBoolean == true && viewModel.selectedPassages.size != viewModel.passCntBeforeEdit) {
                            val navigation = navigation
                            if (navigation != null) {
                                val trainsNavigationUnit = TrainsNavigationUnit()
                                trainsNavigationUnit.setNavigationData(stateModel.currentSegmentId + 1)
                                navigation.open(trainsNavigationUnit)
                            }
                            needToReloadData = true
                        } else {
                            val navigation = navigation
                            if (navigation != null) {
                                val passengersNavigationUnit = PassengerPassagesNavigationUnit()
                                passengersNavigationUnit.setBackNavigation(true)

                                val data = PassengerPassagesNavigationUnit.PassengerData()
                                data.segmentIdAfterEditRoute = stateModel.currentSegmentId
                                data.isTransfer = viewModel.isTransfer
                                data.transferTrainsModel = viewModel.transferTrainsModel
                                passengersNavigationUnit.setNavigationData(data)
                                navigation.open(passengersNavigationUnit)
                            }
                            needToReloadData = true
                        }
                    },
                    stateModel.currentSegmentId
                )
            }, stateModel.currentSegmentId)
        }
    }

    inner class OnStoreSelectedPassagesError : Action1<Throwable> {
        override fun call(e: Throwable) {
            setError(e)
            app.seatsAnalyticsService.trackError(viewModel.error)
        }
    }

    /**
     * Holds the subscription made by wagonListOpen.
     */
    private var trainWagonsDisposable: Disposable? = null

    /**
     * Carries the resolved scheme parts and passenger limit from the loading chains to the success
     * handlers. The fields are mutable so loadData can set maxPassagesCount after the result is
     * built; unset builder values default to 0, null and false.
     */
    class ChainResult private constructor(builder: Builder) {
        var maxPassagesCount: Int = builder.maxPassagesCount
        var svgFilePath: String? = builder.svgFilePath
        var seatsInCoupe: Int = builder.seatsInCoupe
        var isTwoStoreyCar: Boolean = builder.isTwoStoreyCar
        var secondFloorSvgFilePath: String? = builder.secondFloorSvgFilePath

        class Builder {
            var maxPassagesCount: Int = 0
            var svgFilePath: String? = null
            var seatsInCoupe: Int = 0
            var isTwoStoreyCar: Boolean = false
            var secondFloorSvgFilePath: String? = null

            fun maxPassagesCount(maxCount: Int): Builder {
                this.maxPassagesCount = maxCount
                return this
            }

            fun svgFilePath(svgPath: String?): Builder {
                this.svgFilePath = svgPath
                return this
            }

            fun seatsInCoupe(seatsCntInCoupe: Int): Builder {
                this.seatsInCoupe = seatsCntInCoupe
                return this
            }

            fun isTwoStoreyCar(twoStorey: Boolean): Builder {
                this.isTwoStoreyCar = twoStorey
                return this
            }

            fun secondFloorSvgFilePath(secondFloorSvgPath: String?): Builder {
                this.secondFloorSvgFilePath = secondFloorSvgPath
                return this
            }

            fun build(): ChainResult {
                return ChainResult(this)
            }
        }
    }

    /**
     * Applies the scheme parts to the view model, clears progress and then restores saved passages
     * for the wagon. viewModel.wagon is set before validation in loadData, so it is already
     * present when this runs.
     */
    inner class OnObservableChainSuccess : rx.functions.Action1<ChainResult> {
        override fun call(chainResult: ChainResult) {
            viewModel.seatsInCoupe = chainResult.seatsInCoupe
            viewModel.pathToCarSchemeSvgAssetFile = chainResult.svgFilePath
            viewModel.isTwoStoreyCar = chainResult.isTwoStoreyCar
            viewModel.pathToCarSecondFloorSchemeSvgAssetFile = chainResult.secondFloorSvgFilePath
            viewModel.isProgress = false
            getSelectedPassages(viewModel.wagon!!)
        }
    }

}
