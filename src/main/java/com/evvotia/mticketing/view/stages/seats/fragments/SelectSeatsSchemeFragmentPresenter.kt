/*
 * Drives the seat-scheme screen: it loads the selected wagon for the current route segment,
 * validates its seat numbers, resolves the car scheme SVG paths, seats per coupe and the
 * two-storey flag, and writes all of it into the SeatsViewModel. Seat taps go through
 * fillPassageCoupeSectionNumCommand and validationCommand50, and the difference between the old
 * and new selection is recorded as changed seats. The Next action sends analytics, stores the
 * chosen passages for the segment and then opens either the next segment's train list or the
 * passenger passages screen. stateModel.currentSegmentId, taken from SelectSeatsNavigationUnit
 * data, keys every store and lookup, and needToReloadData decides whether onResume reloads. The
 * RxJava chains subscribe on the io scheduler and deliver results on the Android main thread.
 */
package com.evvotia.mticketing.view.stages.seats.fragments

import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.data.services.common.AnalyticsService
import com.evvotia.mticketing.data.services.common.UnknownSchemeException
import com.evvotia.mticketing.data.services.validation.ValidationServiceException
import com.evvotia.mticketing.data.storage.IsEditRoute
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.SeatsParams
import com.evvotia.mticketing.domain.models.to50.PassageModel
import com.evvotia.mticketing.domain.models.to50.PassagesInfoModel
import com.evvotia.mticketing.domain.models.to50.TrainTripModel
import com.evvotia.mticketing.domain.models.to50.WagonInfoViewModel
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.MvpStringFormatter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.mvp.common.digits
import com.evvotia.mticketing.view.navigation.PassengerPassagesNavigationUnit
import com.evvotia.mticketing.view.navigation.SearchNavigationUnit
import com.evvotia.mticketing.view.navigation.SelectSeatsNavigationUnit
import com.evvotia.mticketing.view.navigation.TrainsNavigationUnit
import com.evvotia.mticketing.view.stages.seats.activity.SelectSeatsActivity
import com.evvotia.mticketing.view.stages.seats.viewmodel.SeatsViewModel
import com.evvotia.mticketing.view.views.Seat

import java.util.HashMap
import java.util.HashSet

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Every load and store here goes through commands from commandFactory; results land in viewModel,
 * and the segment index is kept in stateModel so it survives between calls.
 */
class SelectSeatsSchemeFragmentPresenter(private val commandFactory: CommandFactory) :
        BasePresenter<SelectSeatsSchemeFragmentStateModel, SeatsViewModel>() {

    /**
     * Starts true and is set false in onFirstCreate, so an onResume that follows onFirstCreate
     * does not call loadData a second time; it is set true again after passages are stored and
     * another screen is opened, so coming back reloads the wagon and scheme.
     */
    private var needToReloadData: Boolean = true

    /**
     * Read from the application singleton on each access rather than held in a field.
     */
    val analyticsService: AnalyticsService
        get() = MTicketingApplication.INSTANCE.analyticsService

    /**
     * onNextClicked compares this with 1 to pick the single-trip analytics event over the there
     * and return events.
     */
    val segmentCount: Int
        get() = commandFactory.userSearchParamsService.segmentsCount

    /**
     * The getter has a side effect: it writes the navigation data's currentSegment into
     * stateModel.currentSegmentId, falling back to super.segmentId when navigation or its data is
     * null, and onFirstCreate calls it only for that write.
     */
    override val segmentId: Int
        get() {
            stateModel.currentSegmentId = navigation?.getData(SelectSeatsNavigationUnit())?.currentSegment
                    .defaultValueIfNull(super.segmentId)
            return stateModel.currentSegmentId
        }

    /**
     * Asks asynchronously whether the current segment has a later one and hands the answer to the
     * view model; onResume calls it each time the screen returns.
     */
    private fun checkNextButonTitle() {
        commandFactory.userSearchParamsCommand50.isCurrentSegmentNotLast(Action1 { isCurrentSegmentNotLast -> viewModel.setCurrentSegmentNotLast(isCurrentSegmentNotLast!!) }, stateModel.currentSegmentId)
    }

    /**
     * Restores stored passages only when the view model's wagon has the same train name and number
     * as the given wagon and the route is not being edited; forcedScheme is then set as well.
     */
    private fun getSelectedPassages(wagonModel: WagonModel) {
        val wagon = viewModel.wagon
        if (wagon != null && wagon.trainName == wagonModel.trainName &&
                wagon.number == wagonModel.number && !IsEditRoute.isEditRoute()) {
            loadSelectedPassages()
            viewModel.forcedScheme = true
        }
    }

    /**
     * Picks the direction type of the train at index currentSegmentId in the selected trains; a
     * failure is only logged through ThrowableHelper and never shown through setError.
     */
    private fun getTrainDirectionType() {
        commandFactory.userSearchParamsCommand50
                .getSelectedTrains({ trains -> viewModel.trainDirectionType = trains[stateModel.currentSegmentId].directionType },
                        { t -> ThrowableHelper.logError(t!!, true) })
    }

    /**
     * Joins two streams with combineLatest: the maximum passages count derived from the segment's
     * search params, and the wagon chain that stores the wagon in the view model, sets its seat
     * limit, validates its seat numbers and loads four scheme lookups into a ChainResult. Progress
     * is cleared by the success or error handler, or directly when validation fails or the scheme
     * code is empty.
     */
    private fun loadData() {
        // Resets the view model first so values from an earlier wagon do not mix with the reloaded
        // ones.
        viewModel.setDefaults()
        val navigation = navigation
        if (navigation != null) {
            val data = navigation.getData(SelectSeatsNavigationUnit())
            if (data != null) {
                // A segment from navigation data overrides the stored one; without navigation data
                // the previous stateModel.currentSegmentId is kept.
                stateModel.currentSegmentId = data.currentSegment
            }
        }
        getTrainDirectionType()
        // First source: once search params arrive, seat taps are enabled and the params are turned
        // into the maximum passages count.
        Observable.combineLatest(commandFactory.searchParamsCommand.getSimpleSearchParamsObservable(stateModel.currentSegmentId, IsEditRoute.isEditRoute()).flatMap { searchParamsModel ->
            viewModel.postValuePassagesClickable(true)
            commandFactory.validationCommand50.getMaxPassagesCountObservable(searchParamsModel)
        }, commandFactory.userSearchParamsCommand50.getSelectedWagonObservable(stateModel.currentSegmentId, IsEditRoute.isEditRoute())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap { wagonModel ->
                    viewModel.setWagon(wagonModel)
                    // The seat limit is applied before validation, so it is in place even when
                    // validation later fails.
                    setMaxPassagesToSelect(wagonModel)
                    // Validation yields a Boolean that decides whether scheme data is loaded at
                    // all.
                    commandFactory.validateSeatNumbersCommand50.getValidateSeatNumberObservable(wagonModel)
                }.flatMap { success ->
            viewModel.setSeatValidationSuccess(success)
            // Read from the wagon just stored in the view model by setWagon, not from wagonModel.
            val schemeCode = viewModel.wagon!!.schemeCode
            // Scheme data is loaded only when validation succeeded and a scheme code exists; the
            // four lookups for that code are zipped by combineLatest into one ChainResult.
            if (success && !TextUtils.isEmpty(schemeCode)) {
                Observable.combineLatest(commandFactory.carSchemeInfoCommand.getPathToCarSchemeSvgFileObservable(viewModel.wagon!!.schemeCode),
                        commandFactory.carSchemeInfoCommand.getNumberOfSeatsInCoupe(viewModel.wagon!!.schemeCode),
                        commandFactory.carSchemeInfoCommand.isTwoStoreyCar(viewModel.wagon!!.schemeCode), commandFactory.carSchemeInfoCommand.getPathToSecondFloorCarSvgFileObservable(viewModel.wagon!!.schemeCode),
                        { svgFilePath, seatsInCoupe, isTwoStoreyCar, secondFloorSvgFilePath ->
                            ChainResult.Builder()
                                    .svgFilePath(svgFilePath)
                                    .seatsInCoupe(seatsInCoupe!!)
                                    .isTwoStoreyCar(isTwoStoreyCar!!)
                                    .secondFloorSvgFilePath(secondFloorSvgFilePath).build()
                        })
            } else {
                // An empty scheme code selects the "GENERIC" marker path, which onPassageSelected
                // later detects with contains("GENERIC") and passes on to selection validation.
                if (TextUtils.isEmpty(schemeCode))
                    viewModel.pathToCarSchemeSvgAssetFile = "GENERIC"
                viewModel.setProgress(false)
                null
            }
        }
        ) { maxCount, chainResult ->
            chainResult.maxPassagesCount = maxCount!!
            chainResult
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnObservableChainSuccess(), OnObservableChainError())
    }

    /**
     * Looks up the stored passages info for the current segment; when it holds passages, passCnt
     * becomes their count and the selection is restored from them. A null list or an entry with no
     * passages leaves the view model unchanged, and errors go to setError.
     */
    private fun loadSelectedPassages() {
        commandFactory.userSearchParamsCommand50
                .getPassagesInfo({ passagesInfoModels ->
                    if (passagesInfoModels != null) {
                        val currentPassagesInfo = passagesInfoModels[stateModel.currentSegmentId]

                        // The safe call also covers a list whose entry at this index is null.
                        if (currentPassagesInfo?.passages != null && !currentPassagesInfo.passages.isEmpty()) {
                            if (currentPassagesInfo.passages.size > 0) {
                                viewModel.passCnt = currentPassagesInfo.passages.size
                            }
                            viewModel.setSelectedPassages(currentPassagesInfo.passages)
                        }
                    }
                }, { e -> this.setError(e) })
    }

    /**
     * Only the withSeat limit of passengersNumberLimitModel is applied; a null wagon or a null
     * limit keeps whatever maximum the view model already had.
     */
    private fun setMaxPassagesToSelect(wagonModel: WagonModel?) {
        if (wagonModel != null &&
                wagonModel.passengersNumberLimitModel != null) {
            viewModel.setMaxPassagesToSelect(wagonModel.passengersNumberLimitModel!!.withSeat)
        }
    }

    private fun showSelectGenderCoupeTypeDialog() {
        viewModel.setShowSelectGenderCoupeTypeDialog(true)
    }

    /**
     * True only when the host activity is a SelectSeatsActivity with a presenter, the scheme page
     * is enabled and the view model's current tab is index 0; each failed check returns false at
     * once.
     */
    fun isCurrentTab(): Boolean {
        if (navigation?.activity !is SelectSeatsActivity)
            return false
        if ((navigation?.activity as SelectSeatsActivity).presenter == null) {
            return false
        }
        // isSchemePageEnabled may yield null, which defaultValueIfNull turns into its fallback
        // before negation.
        if (!viewModel.isSchemePageEnabled().defaultValueIfNull()) {
            return false
        }
        return if (viewModel.currentTab == 0) true else false
    }

    /**
     * Opens the search screen with isClearStack set; nothing happens when the presenter has no
     * navigation.
     */
    fun moveToFirstScreen() {
        val navigation = navigation
        if (navigation != null) {
            val open = SearchNavigationUnit()
            open.isClearStack = true
            navigation.open(open)
        }
    }

    fun moveToTrainsScreen() {
        val navigation = navigation
        if (navigation != null) {
            navigation.open(TrainsNavigationUnit(true))
        }
    }

    /**
     * Builds the wagon info view model once, through OnWagonInfoViewModelSuccess, which caches it
     * and shows the car info; later clicks only show the cached one until onDestroy resets it to
     * null.
     */
    fun onCarIfoClick() {
        if (viewModel.getWagonInfoViewModel() == null) {
            commandFactory.wagonInfoViewModelCommand50.createWagonInfoViewModel(OnWagonInfoViewModelSuccess(),
                    OnWagonInfoViewModelError(), appContext.resources, viewModel.wagon)
        } else {
            viewModel.carInfoShown = true
        }
    }

    /**
     * The wagon is stored first, then its seat numbers are validated, then the scheme path, seats
     * per coupe, two-storey flag and second floor path are reloaded. Progress stays visible until
     * success or error.
     */
    fun onChangeWagon(wagonModel: WagonModel) {
        viewModel.setProgress(true)
        viewModel.setWagon(wagonModel)
        // Storing returns the wagon, which is then passed to seat number validation.
        commandFactory.userSearchParamsCommand50.getStoreSelectedWagonObservable(wagonModel, stateModel.currentSegmentId, IsEditRoute.isEditRoute())
                .flatMap { wagonModel1 -> commandFactory.validateSeatNumbersCommand50.getValidateSeatNumberObservable(wagonModel1) }
                .flatMap { success ->
                    viewModel.setSeatValidationSuccess(success)
                    // Unlike loadData, an empty scheme code is not checked here, so scheme lookups
                    // run whenever validation succeeds.
                    if (success) {
                        Observable.combineLatest(commandFactory.carSchemeInfoCommand.getPathToCarSchemeSvgFileObservable(viewModel.wagon!!.schemeCode),
                                commandFactory.carSchemeInfoCommand.getNumberOfSeatsInCoupe(viewModel.wagon!!.schemeCode),
                                commandFactory.carSchemeInfoCommand.isTwoStoreyCar(viewModel.wagon!!.schemeCode),
                                commandFactory.carSchemeInfoCommand.getPathToSecondFloorCarSvgFileObservable(viewModel.wagon!!.schemeCode),
                                { svgFilePath, seatsInCoupe, isTwoStoreyCar, secondFloorSvgFilePath ->
                                    ChainResult.Builder()
                                            .svgFilePath(svgFilePath)
                                            .seatsInCoupe(seatsInCoupe!!)
                                            .isTwoStoreyCar(isTwoStoreyCar!!)
                                            .secondFloorSvgFilePath(secondFloorSvgFilePath)
                                            .build()
                                })
                    } else {
                        // A failed validation hides progress here, because the success handler
                        // below is not reached.
                        viewModel.setProgress(false)
                        null
                    }
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    viewModel.seatsInCoupe = result.seatsInCoupe
                    // A null scheme path is stored as an empty string, whereas
                    // OnObservableChainSuccess assigns the path unchanged.
                    viewModel.pathToCarSchemeSvgAssetFile = result.svgFilePath ?: ""
                    viewModel.setTwoStoreyCar(result.isTwoStoreyCar)
                    viewModel.pathToCarSecondFloorSchemeSvgAssetFile = result.secondFloorSvgFilePath
                    viewModel.setProgress(false)
                }, { e -> viewModel.setProgress(false) })
    }

    /**
     * Clears the last changed seats and the selected passages and drops the cached wagon info, so
     * a new screen instance starts without the previous selection.
     */
    override fun onDestroy() {
        viewModel.getLastChangedSeats().clear()
        viewModel.selectedPassages.clear()
        viewModel.setWagonInfoViewModel(null)
        System.gc()
        super.onDestroy()
    }

    /**
     * Order matters: the reload flag is cleared, the segment is resolved from navigation, defaults
     * and passenger ages are set up, loadData starts, and only then is the passenger count
     * computed from stored passages info.
     */
    override fun onFirstCreate() {
        super.onFirstCreate()
        needToReloadData = false

        // updates stateModel.currentSegmentId from the navigation data
        segmentId

        viewModel.setDefaults()
        viewModel.initPassengersAges()
        loadData()

        // First posts whether the current segment has a later one, which the index choice in the
        // subscriber below reads back, then switches to the stored passages info list.
        commandFactory.userSearchParamsCommand50.isCurrentSegmentNotLastObservable(stateModel.currentSegmentId)
                .flatMap { isCurrentSegmentNotLast ->
                    viewModel.postCurrentSegmentNotLast(isCurrentSegmentNotLast!!)
                    commandFactory.userSearchParamsCommand50.passagesInfoObservable
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ passagesInfoModels ->
                    if (passagesInfoModels == null || passagesInfoModels.size == 0) {
                        viewModel.setPassCnt(1)
                        viewModel.setPassCntBeforeEdit(-1)
                    } else {
                        // The entry index depends only on whether the current segment is not last:
                        // 1 when it is not last, else 0; in the first case the list must have at
                        // least two entries.
                        val index = if (viewModel.isCurrentSegmentNotLast()) 1 else 0
                        val paymentInfoModel = passagesInfoModels[index]
                        if (paymentInfoModel != null) {
                            // Both branches apply the same rule: a passageSearchModel's
                            // passengersCount wins over the passages size, and a zero becomes 1
                            // for passCnt and -1 for the before-edit count. For example, 3 stored
                            // passages and no search model give 3 and 3, while 0 passages give 1
                            // and -1.
                            if (paymentInfoModel.isPassagesSearch) {
                                if (paymentInfoModel.passageSearchModel == null) {
                                    viewModel.setPassCnt(if (paymentInfoModel.passages.size != 0) paymentInfoModel.passages.size else 1)
                                    viewModel.setPassCntBeforeEdit(if (paymentInfoModel.passages.size != 0) paymentInfoModel.passages.size else -1)
                                } else {
                                    viewModel.setPassCnt(if (paymentInfoModel.passageSearchModel.passengersCount != 0) paymentInfoModel.passageSearchModel.passengersCount else 1)
                                    viewModel.setPassCntBeforeEdit(if (paymentInfoModel.passageSearchModel.passengersCount != 0) paymentInfoModel.passageSearchModel.passengersCount else -1)
                                }
                            } else {
                                if (paymentInfoModel.passageSearchModel == null) {
                                    viewModel.setPassCnt(if (paymentInfoModel.passages.size != 0) paymentInfoModel.passages.size else 1)
                                    viewModel.setPassCntBeforeEdit(if (paymentInfoModel.passages.size != 0) paymentInfoModel.passages.size else -1)
                                } else {
                                    viewModel.setPassCnt(if (paymentInfoModel.passageSearchModel.passengersCount != 0) paymentInfoModel.passageSearchModel.passengersCount else 1)
                                    viewModel.setPassCntBeforeEdit(if (paymentInfoModel.passageSearchModel.passengersCount != 0) paymentInfoModel.passageSearchModel.passengersCount else -1)
                                }
                            }
                        }
                    }
                }, { e ->
                    viewModel.setPassCnt(1)
                    viewModel.setPassCntBeforeEdit(-1)
                })

    }

    fun onFloorSelected(isFirstFloorSelected: Boolean) {
        viewModel.isFirstFloorSelected = isFirstFloorSelected
    }

    /**
     * Sends one of three events (a single-segment trip, the first segment of several, or a later
     * segment), then tracks the selected trains, ignoring errors, and finally either asks for a
     * coupe type or stores the selection at once.
     */
    fun onNextClicked() {
        if (segmentCount == 1) {
            analyticsService.trackFireBaseEvent(R.string.anselectplace)
        } else if (stateModel.currentSegmentId == 0) {
            analyticsService.trackFireBaseEvent(R.string.anselectplacethere)
        } else {
            analyticsService.trackFireBaseEvent(R.string.anselectplacereturn)
        }

        commandFactory.userSearchParamsCommand50.getSelectedTrains({ trainTripModels ->
            trackAppsFlyer(trainTripModels)
            trackAppMetrica(trainTripModels)
        }, { })

        // Any ENTIRE passage means the coupe type must be chosen first; storing then happens in
        // updatePassageSelectionWithCoupeType after the dialog.
        var genderCoupeSelected = false
        for (passageModel in viewModel.selectedPassages) {
            if (passageModel.type === PassageModel.Type.ENTIRE) {
                genderCoupeSelected = true
                break
            }
        }
        if (genderCoupeSelected) {
            showSelectGenderCoupeTypeDialog()
        } else {
            // The count never falls below 1: an empty selection gives 1, and three selected seats
            // give 3.
            viewModel.passCnt = if (viewModel.selectedPassages.size == 0) 1 else viewModel.selectedPassages.size
            val passagesInfoModel = PassagesInfoModel(viewModel.selectedPassages, viewModel.wagon?.type,
                    viewModel.passCnt)
            // The gender option and location come from whichever passage the set iterates first.
            // With an empty selection both are left unset.
            if (viewModel.selectedPassages.isNotEmpty()) {
                // Each iterator() call starts afresh, so all three reads see the same first
                // passage; location is set only when that passage has a seat layout.
                passagesInfoModel.genderOption = SeatsParams.GenderOption.fromPassageType(viewModel.selectedPassages.iterator().next().type)
                if (viewModel.selectedPassages.iterator().next().seatLayout != null) {
                    passagesInfoModel.location = SeatsParams.Location.fromPassageSeatType(viewModel.selectedPassages.iterator().next().seatLayout)
                }
            }
            // On success OnStoreSelectedPassagesSuccess completes the segment and navigates; on
            // failure the error is shown.
            commandFactory.userSearchParamsCommand50.storePassagesInfo(
                    OnStoreSelectedPassagesSuccess(), OnStoreSelectedPassagesError(),
                    passagesInfoModel, stateModel.currentSegmentId, IsEditRoute.isEditRoute())
        }
    }

    /**
     * Taps are rejected with an error until loadData's search params enable them, and after a load
     * error disables them again.
     */
    fun onPassageSelected(id: Int, yPos: Int) {
        if (!viewModel.getPassagesClickable()) {
            setError("Clicks are not allowed!")
            return
        }

        val passages = viewModel.wagon!!.passages!!
        // The tapped id is compared with each passage's passageId reduced by digits() and parsed
        // to Int; when no passage matches, the tap does nothing.
        var passageFound = passages.find { passage -> Integer.parseInt(passage.passageId.digits()) == id }

        passageFound?.let {
            viewModel.setShowSelectGenderCoupeTypeDialog(false)
            // The coupe number is filled in first, then validation computes the full new selection
            // from the wagon, the current selection, seats per coupe and the two-storey flag. The
            // limit passed is 8 on segment 0 and passCnt on later segments, and the last argument
            // is true when the scheme path is the "GENERIC" marker, or null when the path is null.
            commandFactory.fillPassageCoupeSectionNumCommand.setPassageCoupeNumObservable(it, viewModel.wagon!!)
                    .flatMap { passage ->
                        commandFactory.validationCommand50.updatePassagesSelectionObservable(
                                viewModel.wagon,
                                viewModel.selectedPassages,
                                viewModel.seatsInCoupe,
                                viewModel.isTwoStoreyCar(),
                                if (stateModel.currentSegmentId == 0) 8 else viewModel.passCnt,
                                passage,
                                viewModel.pathToCarSchemeSvgAssetFile?.contains("GENERIC"))
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(OnUpdatePassagesSelectionSuccess(yPos), OnUpdatePassagesSelectionError())
        }
    }

    /**
     * Reloads only when needToReloadData is set, but always refreshes the next-segment flag and
     * sends the state model.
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
     * Loads scheme data for any given code without storing or validating a wagon and marks the
     * scheme as forced; progress is not touched. An unknown scheme is only logged as a warning,
     * and other errors go to setError.
     */
    fun onSelectDebugScheme(schemeCode: String?) {
        viewModel.forcedScheme = true

        Observable.combineLatest(commandFactory.carSchemeInfoCommand.getPathToCarSchemeSvgFileObservable(schemeCode),
                commandFactory.carSchemeInfoCommand.getNumberOfSeatsInCoupe(schemeCode),
                commandFactory.carSchemeInfoCommand.isTwoStoreyCar(schemeCode),
                commandFactory.carSchemeInfoCommand.getPathToSecondFloorCarSvgFileObservable(schemeCode),
                { svgFilePath, seatsInCoupe, isTwoStoreyCar, secondFloorSvgFilePath ->
                    ChainResult.Builder()
                            .svgFilePath(svgFilePath)
                            .seatsInCoupe(seatsInCoupe!!)
                            .isTwoStoreyCar(isTwoStoreyCar!!)
                            .secondFloorSvgFilePath(secondFloorSvgFilePath)
                            .build()
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    viewModel.seatsInCoupe = result.seatsInCoupe
                    viewModel.pathToCarSchemeSvgAssetFile = result.svgFilePath ?: ""
                    viewModel.setTwoStoreyCar(result.isTwoStoreyCar)
                    viewModel.pathToCarSecondFloorSchemeSvgAssetFile = result.secondFloorSvgFilePath
                }, { e ->
                    if (e is UnknownSchemeException) {
                        Log.w(SelectSeatsSchemeFragmentPresenter::class.java.simpleName, "Scheme not found: " + viewModel.wagon!!.schemeCode)
                    } else {
                        setError(e)
                    }
                })
    }

    fun onTariffHelpClicked() {
        viewModel.setShowTariffHelpDialog(true)
    }

    /**
     * Closing the tariff help also marks the car info as shown.
     */
    fun onTariffHelpDialogDismissed() {
        viewModel.setShowTariffHelpDialog(false)
        viewModel.carInfoShown = true
    }

    /**
     * The price is the sum of priceInt over the selected passages, formatted by MvpStringFormatter
     * with spaces removed; for example two seats of 1500 and 2000 give 3500. The raw sum is also
     * saved in shared preferences under one of two keys, chosen by whether the segment is 0. The
     * trip fields are added only when the array has an entry at currentSegmentId.
     */
    fun trackAppMetrica(trainTripModels: Array<TrainTripModel>?) {
        val wagonModel = viewModel.wagon

        val trainTripModel: TrainTripModel? = if (trainTripModels != null && trainTripModels.size > stateModel.currentSegmentId)
            trainTripModels[stateModel.currentSegmentId]
        else
            null

        val map = HashMap<String, Any>()
        map.put("content_type", "\u0416\u0414")
        map.put("currency", "RUB")
        if (viewModel.selectedPassages != null) {
            var priceInt = 0
            for (passageModel in viewModel.selectedPassages) {
                if (passageModel != null) {
                    priceInt = priceInt + passageModel.priceInt
                }
            }
            val s = MvpStringFormatter.priceInt(priceInt)
            map.put("price", s?.replace(" ", "").defaultValueIfNull())
            app?.getSharedPreferences("PRICE_BY_SEAT_PARAMS", Context.MODE_PRIVATE)?.edit()?.let{
                if(stateModel.currentSegmentId == 0){
                    it.putInt("PRICE_TUDA", priceInt)
                }else{
                    it.putInt("PRICE_OBRATNO", priceInt)
                }
                it.apply()
                it.commit()
            }
        }
        if (wagonModel != null)
            map.put("class", wagonModel.displayType.defaultValueIfNull())
        if (trainTripModel != null) {
            map.put("content_id", trainTripModel.displayTrainNumber)
            map.put("content", trainTripModel.title)
            map.put("date_a", trainTripModel.startDate)
            map.put("date_b", trainTripModel.endDate)
            map.put("destination_a", trainTripModel.codeFrom)
            map.put("destination_b", trainTripModel.codeTo)
        }
        analyticsService.trackAppMetrica(
                "add_to_wishlist",
                map)
    }

    /**
     * Mirrors trackAppMetrica with af_-prefixed keys and an af_ event name; since onNextClicked
     * calls both, the same price preference is written twice with the same value.
     */
    fun trackAppsFlyer(trainTripModels: Array<TrainTripModel>?) {
        val wagonModel = viewModel.wagon

        val trainTripModel: TrainTripModel? = if (trainTripModels != null && trainTripModels.size > stateModel.currentSegmentId)
            trainTripModels[stateModel.currentSegmentId]
        else
            null

        val map = HashMap<String, Any>()
        map.put("af_content_type", "\u0416\u0414")
        map.put("af_currency", "RUB")
        if (viewModel.selectedPassages != null) {
            var priceInt = 0
            for (passageModel in viewModel.selectedPassages) {
                if (passageModel != null) {
                    priceInt = priceInt + passageModel.priceInt
                }
            }
            val s = MvpStringFormatter.priceInt(priceInt)
            map.put("af_price", s?.replace(" ", "").defaultValueIfNull())
            app?.getSharedPreferences("PRICE_BY_SEAT_PARAMS", Context.MODE_PRIVATE)?.edit()?.let{
                if(stateModel.currentSegmentId == 0){
                    it.putInt("PRICE_TUDA", priceInt)
                }else{
                    it.putInt("PRICE_OBRATNO", priceInt)
                }
                it.apply()
                it.commit()
            }
        }
        if (wagonModel != null)
            map.put("af_class", wagonModel.displayType.defaultValueIfNull())
        if (trainTripModel != null) {
            map.put("af_content_id", trainTripModel.displayTrainNumber)
            map.put("af_content", trainTripModel.title)
            map.put("af_date_a", trainTripModel.startDate)
            map.put("af_date_b", trainTripModel.endDate)
            map.put("af_destination_a", trainTripModel.codeFrom)
            map.put("af_destination_b", trainTripModel.codeTo)
        }
        analyticsService.trackAppsFlyer(
                "af_add_to_wishlist",
                map)
    }

    /**
     * Called after the coupe type dialog: the gender option comes from the chosen type instead of
     * the first passage, and no location is set, unlike onNextClicked.
     */
    fun updatePassageSelectionWithCoupeType(selectedCoupeType: PassageModel.Type?) {
        viewModel.setShowSelectGenderCoupeTypeDialog(false)
        viewModel.passCnt = if (viewModel.selectedPassages.size == 0) 1 else viewModel.selectedPassages.size
        val passagesInfoModel = PassagesInfoModel(viewModel.selectedPassages, viewModel.wagon?.type, viewModel.passCnt)
        passagesInfoModel.genderOption = SeatsParams.GenderOption.fromPassageType(selectedCoupeType)
        commandFactory.userSearchParamsCommand50.storePassagesInfo(OnStoreSelectedPassagesSuccess(),
                OnStoreSelectedPassagesError(), passagesInfoModel, stateModel.currentSegmentId, IsEditRoute.isEditRoute())
    }

    /**
     * Holds the four scheme lookup results plus the maximum passages count. Its constructor is
     * private, so instances come only from Builder, whose defaults are 0, null and false. No chain
     * here calls the Builder's maxPassagesCount; loadData assigns the field after build.
     */
    class ChainResult {

        var maxPassagesCount: Int = 0
        var svgFilePath: String? = null
        var seatsInCoupe: Int = 0
        var isTwoStoreyCar: Boolean = false
        var secondFloorSvgFilePath: String? = null

        private constructor(builder: ChainResult.Builder) {
            maxPassagesCount = builder.maxPassagesCount
            svgFilePath = builder.svgFilePath
            seatsInCoupe = builder.seatsInCoupe
            isTwoStoreyCar = builder.isTwoStoreyCar
            secondFloorSvgFilePath = builder.secondFloorSvgFilePath
        }

        class Builder {

            var maxPassagesCount: Int = 0
            var svgFilePath: String? = null
            var seatsInCoupe: Int = 0
            var isTwoStoreyCar: Boolean = false
            var secondFloorSvgFilePath: String? = null

            fun maxPassagesCount(maxPassagesCount: Int): ChainResult.Builder {
                this.maxPassagesCount = maxPassagesCount
                return this
            }

            fun svgFilePath(svgFilePath: String?): ChainResult.Builder {
                this.svgFilePath = svgFilePath
                return this
            }

            fun seatsInCoupe(seatsInCoupe: Int): ChainResult.Builder {
                this.seatsInCoupe = seatsInCoupe
                return this
            }

            fun isTwoStoreyCar(isTwoStoreyCar: Boolean): ChainResult.Builder {
                this.isTwoStoreyCar = isTwoStoreyCar
                return this
            }

            fun secondFloorSvgFilePath(secondFloorSvgFilePath: String?): ChainResult.Builder {
                this.secondFloorSvgFilePath = secondFloorSvgFilePath
                return this
            }

            fun build(): ChainResult {
                return ChainResult(this)
            }
        }
    }

    /**
     * Caches the built wagon info so onCarIfoClick skips rebuilding it, and shows the car info.
     */
    inner class OnWagonInfoViewModelSuccess : Action1<WagonInfoViewModel> {
        override fun call(wagonInfoViewModel: WagonInfoViewModel?) {
            viewModel.carInfoShown = true
            viewModel.setWagonInfoViewModel(wagonInfoViewModel)
        }
    }

    inner class OnWagonInfoViewModelError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            setError(throwable!!)
        }
    }

    /**
     * First asks whether the segment is not last, then marks the segment complete, then navigates.
     * When a later segment exists and the selection size differs from the before-edit count, the
     * train list opens for segment currentSegmentId + 1; otherwise the passenger passages screen
     * opens as back navigation with the segment id. For example, segment 0 of two with a
     * before-edit count of -1 and two seats leads to the trains of segment 1, while an edit that
     * keeps two seats out of two leads back to passengers.
     */
    inner class OnStoreSelectedPassagesSuccess : Action1<Void> {
        override fun call(aVoid: Void?) {
            commandFactory.userSearchParamsCommand50.isCurrentSegmentNotLast({ isCSNL ->
                commandFactory.userSearchParamsCommand50.segmentComplete({ aVoid1 ->
                    if (isCSNL && viewModel.selectedPassages.size != viewModel.getPassCntBeforeEdit()) {
                        val navigation = navigation
                        if (navigation != null) {
                            val open = TrainsNavigationUnit()
                            open.navigationData = stateModel.currentSegmentId + 1
                            navigation.open(open)
                        }
                        // Both branches set the flag, so onResume reloads if the user returns to
                        // this screen.
                        needToReloadData = true
                    } else {
                        val navigation = navigation
                        if (navigation != null) {
                            val open = PassengerPassagesNavigationUnit()
                            open.isBackNavigation = true
                            val data = PassengerPassagesNavigationUnit.PassengerData()
                            data.segmentIdAfterEditRoute = stateModel.currentSegmentId
                            open.navigationData = data
                            navigation.open(open)
                        }
                        needToReloadData = true
                    }
                }, stateModel.currentSegmentId)
            }, stateModel.currentSegmentId)
        }
    }

    inner class OnStoreSelectedPassagesError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            setError(throwable!!)
        }
    }

    /**
     * Applies the scheme data and hides progress before getSelectedPassages, so stored seats are
     * restored only once the scheme is in place.
     */
    inner class OnObservableChainSuccess : Action1<ChainResult> {
        override fun call(chainResult: ChainResult) {
            viewModel.seatsInCoupe = chainResult.seatsInCoupe
            viewModel.pathToCarSchemeSvgAssetFile = chainResult.svgFilePath
            viewModel.setTwoStoreyCar(chainResult.isTwoStoreyCar)
            viewModel.pathToCarSecondFloorSchemeSvgAssetFile = chainResult.secondFloorSvgFilePath
            viewModel.setProgress(false)
            getSelectedPassages(viewModel.wagon!!)
        }

    }

    /**
     * An unknown scheme is silent, but every error disables seat taps, so onPassageSelected then
     * rejects them until the next reload succeeds.
     */
    inner class OnObservableChainError : Action1<Throwable> {
        override fun call(throwable: Throwable?) {
            if (throwable is UnknownSchemeException) {
                // an unknown scheme is not reported as an error
            } else {
                setError(throwable!!)
            }
            viewModel.setPassagesClickable(false)
            viewModel.setProgress(false)
        }
    }

    /**
     * Compares the new selection with the old one: exactly one added passage is recorded as a
     * selected Seat, and exactly one removed passage as a deselected Seat. Larger differences in
     * either direction are not recorded. For example, old {A, B} and new {A, C} records C as
     * selected and B as deselected.
     */
    inner class OnUpdatePassagesSelectionSuccess(var yPos: Int) : Action1<Set<PassageModel>> {
        override fun call(selectedPassages: Set<PassageModel>?) {

            val lastChangedSeatsSelected = HashSet(selectedPassages)
            lastChangedSeatsSelected.removeAll(viewModel.selectedPassages)
            if (lastChangedSeatsSelected.size == 1) {
                val passageModel = lastChangedSeatsSelected.iterator().next()
                val lastChangedSeats = viewModel.lastChangedSeats

                val seatId = passageModel.passageId
                lastChangedSeats.add(Seat(seatId, true,
                        passageModel.isNonRefundable))
                viewModel.lastChangedSeats = lastChangedSeats
            }

            val lastChangedSeatsDeleted = HashSet(viewModel.selectedPassages)
            lastChangedSeatsDeleted.removeAll(selectedPassages ?: emptySet())
            if (lastChangedSeatsDeleted.size == 1) {
                val passageModel = lastChangedSeatsDeleted.iterator().next()
                val lastChangedSeats = viewModel.lastChangedSeats

                val seatId = passageModel.passageId
                lastChangedSeats.add(Seat(seatId, false,
                        passageModel.isNonRefundable))
                viewModel.lastChangedSeats = lastChangedSeats
            }

            // yPos is kept while any seat stays selected and becomes -1 once the selection is
            // empty.
            viewModel.setSelectedPassages(selectedPassages as MutableSet<PassageModel>)
            if(viewModel.selectedPassages.size >= 1) {
                viewModel.setYPos(yPos)
            }else if(viewModel.selectedPassages.size == 0) {
                viewModel.setYPos(-1)
            }
        }
    }

    /**
     * A ValidationServiceException with a nonzero code goes to the view model as a selection error
     * code; a zero code or any other error goes through setError.
     */
    inner class OnUpdatePassagesSelectionError : Action1<Throwable> {
        override fun call(error: Throwable?) {
            if (error is ValidationServiceException &&
                    (error as ValidationServiceException?)!!.errorCode != 0) {
                viewModel.setSelectSeatsValidationErrorCode((error as ValidationServiceException?)!!.errorCode)
            } else {
                setError(error!!)
            }
        }
    }
}
