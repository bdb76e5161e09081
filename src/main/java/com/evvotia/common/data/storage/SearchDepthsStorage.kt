/*
 * Reads and writes two calendar search-depth integers in the "calendar" SharedPreferences file and
 * publishes them as CalendarSettingModel through one lazily created BehaviorRelay. Whichever of
 * getSettings or getSettingsForLucky is called first creates the relay, and later calls to either
 * return that same relay, so the first call decides the initial model. Setters write only when the
 * value differs from the stored one. They then push a freshly built model to the relay, if it
 * exists.
 */
package com.evvotia.common.data.storage

import android.content.Context
import android.content.SharedPreferences

import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.common.MTicketingApplication
import com.evvotia.common.domain.models.CalendarSettingModel

import io.reactivex.Observable

class SearchDepthsStorage private constructor() {

    companion object {
        /**
         * Thread safe singleton initialization
         */
        val instance: SearchDepthsStorage by lazy { Holder.INSTANCE }
    }

    object Holder {
        val INSTANCE = SearchDepthsStorage()
    }

    private val DEFAULT_SEARCH_DEPTH = 60
    private val DEFAULT_SEARCH_DEPTH_FULL = 45
    private val PREF_FILENAME = "calendar"
    private val PREF_SEARCH_DEPTH = "search_depth"
    private val PREF_SEARCH_DEPTH_FULL = "search_depth_full"

    private var subject: BehaviorRelay<CalendarSettingModel>? = null

    /**
     * The hint shows only when a nonzero full depth is below the plain depth; with the defaults,
     * depth 60 and full 45, this gives true, while full 0 gives false.
     */
    private fun detectHintVisibility(searchDepth: Int, searchDepthFull: Int): Boolean
            = searchDepthFull != 0 && searchDepthFull < searchDepth

    private fun constructModel(): CalendarSettingModel
            = CalendarSettingModel(detectHintVisibility(getSearchDepth(), getSearchDepthFull()), getSearchDepth(), getSearchDepthFull())

    /**
     * Fixed model of 365 and 365 with the hint off; it ignores stored preferences.
     */
    private fun constructLuckyModel(): CalendarSettingModel
            = CalendarSettingModel(false, 365, 365)

    private fun getSharedPreferences(prefsName: String): SharedPreferences
            = MTicketingApplication.INSTANCE.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    fun getSearchDepth(): Int
            = getSharedPreferences(PREF_FILENAME).getInt(PREF_SEARCH_DEPTH, DEFAULT_SEARCH_DEPTH)

    fun getSearchDepthFull(): Int
            = getSharedPreferences(PREF_FILENAME).getInt(PREF_SEARCH_DEPTH_FULL, DEFAULT_SEARCH_DEPTH_FULL)

    fun getSettings(): Observable<CalendarSettingModel> {
        if (subject == null) {
            subject = BehaviorRelay.createDefault(constructModel())
        }
        return subject!!
    }

    fun getSettingsForLucky(): Observable<CalendarSettingModel> {
        if (subject == null) {
            subject = BehaviorRelay.createDefault(constructLuckyModel())
        }
        return subject!!
    }

    fun setSearchDepth(value: Int) {
        if (value != getSharedPreferences(PREF_FILENAME).getInt(PREF_SEARCH_DEPTH, DEFAULT_SEARCH_DEPTH)) {
            getSharedPreferences(PREF_FILENAME).edit().putInt(PREF_SEARCH_DEPTH, value).apply()
            // Rebuilds the model from preferences right after apply, which updates the in-memory
            // values at once, so subscribers see the new value.
            subject?.accept(constructModel())
        }
    }

    fun setSearchDepthFull(value: Int) {
        if (value != getSharedPreferences(PREF_FILENAME).getInt(PREF_SEARCH_DEPTH_FULL, DEFAULT_SEARCH_DEPTH_FULL)) {
            getSharedPreferences(PREF_FILENAME).edit().putInt(PREF_SEARCH_DEPTH_FULL, value).apply()
            subject?.accept(constructModel())
        }
    }

}
