/*
 * Runs each time calendar settings arrive and fills the presenter's state with a two-slot date
 * array, but only when that state has no dates yet. Each criterion's start date is checked against
 * a UTC window that runs from now to now plus searchDepth days. An out-of-range first slot falls
 * back to now, while an out-of-range later slot is cleared through presenter.onClearTimeClicked.
 * The state is then pushed once with sendStateModel.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import com.evvotia.common.domain.models.CalendarSettingModel
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Fills in the initial search dates once the calendar settings are known,
 * keeping each date within the allowed search depth.
 */
internal class SearchDatesCalendarHandler(
    private val presenter: SearchFragmentPresenter,
    private val trainSearchParams: List<SimpleTrainSearchCriteriaModel>
) : Function1<CalendarSettingModel?, Unit> {

    override fun invoke(calendarSetting: CalendarSettingModel?) {
        val currentState = presenter.stateModel

        // A null setting or a date array that already exists leaves the state as it is, so dates
        // set earlier are kept.
        if (calendarSetting != null && currentState.date == null) {
            val datesArray = arrayOfNulls<Date>(2)
            // The array is attached to the state before it is filled, so every later write lands
            // in the state directly.
            currentState.date = datesArray
            datesArray[0] = Date()
            datesArray[1] = null
            var dateIndex = 0

            for (tsc in trainSearchParams) {
                val now = DateTime(DateTimeZone.forID("UTC"))
                var date: DateTime?
                if (tsc != null) {
                    date = DateTime(tsc.startDate!!.time, DateTimeZone.forID("UTC"))
                } else {
                    // A missing stored date resolves to the current instant
                    date = DateTime(datesArray[dateIndex]?.time, DateTimeZone.forID("UTC"))
                }

                // For example, with a searchDepth of 30, a start date 40 days ahead or one day in
                // the past falls outside the window.
                if (date.isBefore(now) || date.isAfter(now.plusDays(calendarSetting.searchDepth))) {
                    if (dateIndex == 0) {
                        date = now
                    } else {
                        presenter.onClearTimeClicked()
                        date = null
                    }
                }

                if (date != null) {
                    datesArray[dateIndex] = date.toDate()
                }
                // The index advances for every criterion, even when its slot is not written, so
                // criterion n always maps to slot n.
                dateIndex++
            }

            presenter.sendStateModel()
        }
    }
}
