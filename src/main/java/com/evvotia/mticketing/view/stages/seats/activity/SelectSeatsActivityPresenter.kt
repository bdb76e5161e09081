/*
 * Drives the seat-selection screen's scheme and parameters tabs, deciding on each resume whether
 * the scheme tab may be shown. onResume loads the segment's selected wagon, validates its seat
 * numbers and fetches the scheme's SVG path, and the result picks the active tab or falls back to
 * parameters only. Tab state lives in the shared SeatsViewModel, and the segment id comes from
 * SelectSeatsNavigationUnit data, cached in the state model.
 */
package com.evvotia.mticketing.view.stages.seats.activity

import android.util.Log
import com.evvotia.mticketing.data.services.common.UnknownSchemeException
import com.evvotia.mticketing.data.storage.IsEditRoute
import com.evvotia.mticketing.domain.commands.CommandFactory
import com.evvotia.mticketing.domain.models.to50.WagonModel
import com.evvotia.mticketing.view.mvp.BasePresenter
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.navigation.SelectSeatsNavigationUnit
import com.evvotia.mticketing.view.stages.seats.viewmodel.SeatsViewModel
import com.evvotia.mticketing.view.stages.trains.activity.TrainsActivity
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SelectSeatsActivityPresenter(private val mCommandFactory: CommandFactory) : BasePresenter<SelectSeatsActivityStateModel, SeatsViewModel>() {

    /**
     * Starts true; onFirstCreate resets the view model and sets it false, so onResume calls
     * setDefaults itself only when onFirstCreate has not run on this presenter instance.
     */
    private var clearViewModel = true

    fun clearSelectedSeats() {
        // Clears passage info for the current segment with empty success and error callbacks, so
        // the outcome is ignored; it goes through app.commandFactory, not mCommandFactory.
        app.commandFactory
                .userSearchParamsCommand50
                .clearPassagesInfoForSegment(getSegmentId(), IsEditRoute.isEditRoute(), {}, {})
    }

    /**
     * Side effect: stores the navigation unit's current segment in stateModel.currentSegmentId,
     * passing super.getSegmentId() to defaultValueIfNull, then returns the stored value.
     */
    override fun getSegmentId() = stateModel.also { it.currentSegmentId = navigation?.getData(SelectSeatsNavigationUnit())?.currentSegment.defaultValueIfNull(super.getSegmentId()) }.currentSegmentId

    override fun onDestroy() {
        System.gc()
        super.onDestroy()
    }

    override fun onFirstCreate() {
        super.onFirstCreate()
        viewModel.setDefaults()
        clearViewModel = false
    }

    override fun onResume() {
        super.onResume()

        val data = navigation?.getData(SelectSeatsNavigationUnit())
        val currentSegment = if (data != null) {
            if (clearViewModel) {
                viewModel.setDefaults()
            }
            data.currentSegment
        } else 0

        // Keeps the wagon for later stages, which only receive the validation flag and the SVG
        // path.
        var wagon: WagonModel? = null

        mCommandFactory.userSearchParamsCommand50.getSelectedWagonObservable(currentSegment, IsEditRoute.isEditRoute())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { wagonModel ->
                    wagon = wagonModel
                    mCommandFactory.validateSeatNumbersCommand50.getValidateSeatNumberObservable(wagonModel)
                }
                .flatMap {
                    val schemeCode = wagon?.schemeCode
                    // The scheme path is requested only when validation passed and the scheme code
                    // is non-empty; otherwise null flows on and forces the parameters-only state.
                    if (it && schemeCode?.isNotEmpty() == true) {
                        mCommandFactory.carSchemeInfoCommand.getPathToCarSchemeSvgFileObservable(schemeCode)
                    } else Observable.just(null)
                }
                .subscribe({ pathToSvg ->

                    if (wagon?.passages.isNullOrEmpty() || pathToSvg == null) {
                        setParamTabEnabledOnly()
                        return@subscribe
                    }

                    // Only wagons whose vip is null or NON_VIP can show the scheme; any passage id
                    // containing the Latin A or the U+0410 character also rules it out.
                    if (wagon?.vip == null || wagon?.vip == WagonModel.VipStatus.NON_VIP) {

                        var found = false

                        wagon?.passages?.forEach {
                            if (it.passageId.contains("A") || it.passageId.contains("\u0410")) {
                                found = true
                                return@forEach
                            }
                        }

                        if (found) {
                            setParamTabEnabledOnly()
                            return@subscribe
                        }

                    } else {
                        setParamTabEnabledOnly()
                        return@subscribe
                    }

                    // An already active scheme tab is left as is. Otherwise a seat choice type
                    // stored on TrainsActivity wins; failing that, wagon type 0 or 2 opens the
                    // scheme only for a GENERIC scheme code (type 2 without it opens parameters),
                    // and any other type, null included, opens the scheme.
                    if (viewModel.currentTab != SCHEME_TAB_POSITION) {
                        if (TrainsActivity.sSeatChoiceType != null) {
                            viewModel.currentTab = TrainsActivity.sSeatChoiceType!!
                        } else {
                            when (wagon?.seatChoiceType) {

                                0, 2 -> {
                                    if (wagon?.schemeCode?.contains("GENERIC") == true) {
                                        viewModel.currentTab = SCHEME_TAB_POSITION
                                    } else {
                                        viewModel.currentTab = PARAMS_TAB_POSITION
                                    }
                                }

                                else -> {
                                    viewModel.currentTab = SCHEME_TAB_POSITION
                                }
                            }
                        }

                        viewModel.schemePageEnabled = true
                        viewModel.pageTracked = false
                    }

                }, {

                    // Errors from any stage end in the parameters-only state; a missing scheme is
                    // only logged as a warning.
                    if (it is UnknownSchemeException) {
                        Log.w(SelectSeatsActivityPresenter::class.java.simpleName, "Scheme not found: ${viewModel.wagon?.schemeCode}")
                    } else {
                        Log.e(SelectSeatsActivityPresenter::class.java.simpleName, "An error occurred", it)
                    }

                    setParamTabEnabledOnly()
                })
    }

    fun onTabSelected(position: Int) {

        // Writes only on a change, so reselecting the active tab leaves the view model untouched.
        if (viewModel.currentTab != position) {
            viewModel.currentTab = position
        }

    }

    fun showParams() {
        viewModel.currentTab = PARAMS_TAB_POSITION
    }

    /**
     * Shared fallback: hides the scheme page, shows parameters and resets pageTracked.
     */
    private fun setParamTabEnabledOnly() {
        viewModel.schemePageEnabled = false
        viewModel.currentTab = PARAMS_TAB_POSITION
        viewModel.pageTracked = false
    }

    companion object {
        private const val SCHEME_TAB_POSITION = 0
        private const val PARAMS_TAB_POSITION = 1
    }
}
