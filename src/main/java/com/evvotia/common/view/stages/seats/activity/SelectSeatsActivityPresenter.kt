/*
 * Decides whether the seat-selection screen offers and selects the seat scheme page, or shows only
 * the parameters tab. On resume it loads the selected wagon for the navigated segment on an IO
 * thread and validates its seat numbers. When a scheme exists, it also fetches the scheme SVG
 * path, then sets the view model's page flags on the main thread. Missing passages, a missing
 * scheme file, VIP restrictions, "A" passage ids and any stream error all fall back to the params
 * tab alone.
 */
package com.evvotia.common.view.stages.seats.activity

import android.util.Log
import com.evvotia.common.data.services.common.UnknownSchemeException
import com.evvotia.common.data.storage.IsEditRoute
import com.evvotia.common.domain.commands.CommandFactory
import com.evvotia.common.domain.models.to50.WagonModel
import com.evvotia.common.mvp.BasePresenter
import com.evvotia.common.mvp.common.defaultValueIfNull
import com.evvotia.common.view.navigation.SelectSeatsNavigationUnit
import com.evvotia.common.view.stages.seats.viewmodel.SeatsViewModel
import com.evvotia.common.view.stages.trains.activity.TrainsActivity
import com.evvotia.common.view.utils.PreferenceUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class SelectSeatsActivityPresenter(private val mCommandFactory: CommandFactory) : BasePresenter<SelectSeatsActivityStateModel, SeatsViewModel>() {

    /**
     * Starts true; onFirstCreate resets the view model itself and clears this flag, so later
     * resumes do not reset it again.
     */
    private var clearViewModel = true

    /**
     * Shared fallback for every branch that cannot use the scheme: the scheme page is disabled and
     * deselected, and its tracking flag is reset.
     */
    private fun setParamTabEnabledOnly() {
        viewModel.isSchemePageEnabled = false
        viewModel.schemePageSelected = false
        viewModel.isPageTracked = false
    }

    fun clearSelectedSeats() {

        // Both callbacks are empty, so this call reports neither success nor failure.
        app.commandFactory.userSearchParamsCommand50.clearPassagesInfoForSegment(segmentId, IsEditRoute.isEditRoute, { }, { })
    }

    fun getSegmentCount(): Int {
        return mCommandFactory.userSearchParamsService.getSegmentsCount()
    }

    override fun getSegmentId(): Int {
        // Besides returning the id, this stores it in the state model, using the navigated segment
        // or else the base presenter's value.
        stateModel.currentSegmentId = navigation?.getData(SelectSeatsNavigationUnit())?.currentSegment.defaultValueIfNull(super.getSegmentId())
        return stateModel.currentSegmentId
    }

    override fun onDestroy() {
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

        data?.let {
            if (clearViewModel) viewModel.setDefaults()
        }

        // Without navigation data this falls back to segment 0, not to getSegmentId().
        val currentSegment = data?.currentSegment ?: 0

        // Kept outside the stream because flatMap replaces the wagon with a Boolean and then a
        // path, while the later stages still need the wagon.
        var wagon: WagonModel? = null
        mCommandFactory.userSearchParamsCommand50.getSelectedWagonObservable(currentSegment, IsEditRoute.isEditRoute)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { w ->
                    wagon = w
                    // Emits whether a scheme exists, which the next stage receives as
                    // isSchemeExists.
                    mCommandFactory.validateSeatNumbersCommand50.getValidateSeatNumberObservable(w)
                }
                .flatMap { isSchemeExists: Boolean ->
                    val schemeCode = wagon?.schemeCode
                    // A path is requested only for an existing, non-empty scheme code; otherwise
                    // null is emitted and the subscriber keeps only the params tab.
                    if (isSchemeExists && schemeCode != null && schemeCode.isNotEmpty())
                        mCommandFactory.carSchemeInfoCommand.getPathToCarSchemeSvgFileObservable(schemeCode, wagon?.subType)
                    else
                        rx.Observable.just(null)
                }
                .subscribe({ schemeFile: String? ->
                    if (wagon?.passages.isNullOrEmpty() || schemeFile == null) {
                        setParamTabEnabledOnly()
                    } else {
                        // A wagon with a VIP status other than NON_VIP keeps only the params tab
                        // when VIP is disabled in preferences.
                        if (wagon?.vip != null && wagon?.vip != WagonModel.VipStatus.NON_VIP && (wagon?.vip == WagonModel.VipStatus.NON_VIP || !PreferenceUtils.isVipEnabled())) {
                            setParamTabEnabledOnly()
                        } else {
                            // Passage ids with a Latin or Cyrillic "A" keep only the params tab
                            wagon?.passages?.any { it.passageId.contains("A") or it.passageId.contains("\u0410") }?.let {
                                if (it) {
                                    setParamTabEnabledOnly()
                                } else {
                                    // Skipped once the scheme page is selected, so an existing
                                    // selection survives later resumes.
                                    if (!viewModel.schemePageSelected) {
                                        // A non-null sSeatChoiceType overrides the wagon's own
                                        // value; only 1 selects the scheme page.
                                        if (TrainsActivity.sSeatChoiceType != null) {
                                            viewModel.schemePageSelected = TrainsActivity.sSeatChoiceType == 1
                                        } else {
                                            val seatChoiceType = wagon?.seatChoiceType
                                            // For example, seatChoiceType 0 with a scheme code
                                            // containing "GENERIC" selects the scheme page, while
                                            // a null or any other value always selects it.
                                            if (seatChoiceType == 0 || seatChoiceType == 2) {
                                                viewModel.schemePageSelected = wagon?.schemeCode?.contains("GENERIC") == true
                                            } else {
                                                viewModel.schemePageSelected = true
                                            }
                                        }
                                        viewModel.isSchemePageEnabled = true
                                        viewModel.isPageTracked = false
                                    }
                                }
                            }
                        }
                    }
                }, {
                    // Unknown schemes are only warned about; every other error is logged with its
                    // stack trace.
                    if (it is UnknownSchemeException)
                        Log.w(SelectSeatsActivityPresenter::class.java.simpleName, "Scheme not found: ${viewModel.wagon?.schemeCode}")
                    else
                        Log.e(SelectSeatsActivityPresenter::class.java.simpleName, "An error occurred", it)

                    // Every error path, including an unknown scheme, leaves only the params tab.
                    setParamTabEnabledOnly()
                })
    }

    fun showParams() {
        // Only deselects the scheme page; it stays enabled.
        viewModel.schemePageSelected = false
    }
}
