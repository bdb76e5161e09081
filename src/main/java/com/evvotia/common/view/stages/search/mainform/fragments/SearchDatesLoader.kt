/*
 * Takes the stored train search criteria and subscribes to the calendar settings stream on the
 * presenter's io scheduler, with results delivered on its ui scheduler. Each setting goes to a
 * SearchDatesCalendarHandler built for that list, and errors go to CalendarErrorHandler.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import com.evvotia.common.domain.models.CalendarSettingModel
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import io.reactivex.Observable

internal class SearchDatesLoader(
    private val searchDepths: Observable<CalendarSettingModel>,
    private val presenter: SearchFragmentPresenter
) : Function1<List<SimpleTrainSearchCriteriaModel>?, Unit> {

    override fun invoke(trainSearchParams: List<SimpleTrainSearchCriteriaModel>?) {
        // A null list starts no subscription, so the search dates are not filled in.
        if (trainSearchParams != null) {
            searchDepths.subscribeOn(presenter.schedulersProvider.io())
                    .observeOn(presenter.schedulersProvider.ui())
                    .subscribe(
                            SearchDatesCalendarHandler(presenter, trainSearchParams)::invoke,
                            CalendarErrorHandler::invoke
                    )
        }
    }
}
