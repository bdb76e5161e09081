/*
 * Keeps two search depth values in the "calendar" preferences file, with defaults of 60 and 45,
 * and publishes them as a stream of CalendarSettingModel. Each setter writes only a changed value
 * and then pushes a newly built model into the relay, but only after settings has been read and
 * the relay exists. The relay is seeded from preferences when it is created, so earlier writes are
 * still seen. Access goes through the lazily created single instance.
 */
package com.evvotia.mticketing.data.storage

import android.content.Context
import android.content.SharedPreferences

import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.domain.models.CalendarSettingModel

import io.reactivex.Observable

/**
 * Хранилище информации о глубине поиска
 */
class SearchDepthsStorage private constructor() {
    private val PREF_FILENAME = "calendar"
    private val PREF_SEARCH_DEPTH = "search_depth"
    private val PREF_SEARCH_DEPTH_FULL = "search_depth_full"
    private val DEFAULT_SEARCH_DEPTH = 60
    private val DEFAULT_SEARCH_DEPTH_FULL = 45

    private var subject: BehaviorRelay<CalendarSettingModel>? = null

    /**
     * Получение полной глубины поиска
     *
     * @return Глубина
     */
    var searchDepthFull: Int
        get() = getSharedPreferences(PREF_FILENAME).getInt(
            PREF_SEARCH_DEPTH_FULL,
            DEFAULT_SEARCH_DEPTH_FULL
        )
        set(value) {
            // Writing an equal value is skipped, so subscribers get no duplicate model.
            if (value != getSharedPreferences(PREF_FILENAME).getInt(
                    PREF_SEARCH_DEPTH_FULL,
                    DEFAULT_SEARCH_DEPTH_FULL
                )
            ) {
                getSharedPreferences(PREF_FILENAME).edit().putInt(PREF_SEARCH_DEPTH_FULL, value)
                    .apply()
                // apply() updates the in-memory preferences at once, so constructModel already
                // reads the new value here.
                subject?.accept(constructModel())
            }
        }

    val settings: Observable<CalendarSettingModel>
        /**
         * Получение текущего состояния настроек глубины поиска
         *
         * @return Модель состояния
         */
        get() {
            if (subject == null) {
                // BehaviorRelay replays its latest model to each new subscriber, so callers get
                // the current state immediately.
                subject = BehaviorRelay.createDefault(constructModel())
            }

            return subject!!
        }

    /**
     * Получение глубины поиска
     *
     * @return Глубина
     */
    var searchDepth: Int
        get() = getSharedPreferences(PREF_FILENAME).getInt(PREF_SEARCH_DEPTH, DEFAULT_SEARCH_DEPTH)
        set(value) {
            if (value != getSharedPreferences(PREF_FILENAME).getInt(
                    PREF_SEARCH_DEPTH,
                    DEFAULT_SEARCH_DEPTH
                )
            ) {
                getSharedPreferences(PREF_FILENAME).edit().putInt(PREF_SEARCH_DEPTH, value).apply()
                subject?.accept(constructModel())
            }
        }

    /**
     * Получение состояния настроек поиска
     *
     * @return Состояние
     */
    private fun constructModel(): CalendarSettingModel {
        // Reads both values from preferences on each call, not from any cached copy.
        return CalendarSettingModel(
            detectHintVisibility(searchDepth, searchDepthFull),
            searchDepth,
            searchDepthFull
        )
    }

    /**
     * Отображать ли выбор полного или свернутого графика
     *
     * @param depth            Глубина
     * @param depthFull        Глубина в полном
     * @return Флаг видимости
     */
    private fun detectHintVisibility(depth: Int, depthFull: Int): Boolean {
        // With the defaults, 45 is non-zero and below 60, so the hint shows; a full depth of 0, or
        // a full depth of 60 with a depth of 60, hides it.
        return depthFull != 0 && depthFull < depth
    }

    /**
     * Получение настроек приложения
     *
     * @return Настройки
     */
    private fun getSharedPreferences(prefsName: String): SharedPreferences {
        return MTicketingApplication.INSTANCE.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    companion object {
        val instance: SearchDepthsStorage by lazy { Holder.INSTANCE }
    }

    object Holder {
        val INSTANCE = SearchDepthsStorage()
    }
}
