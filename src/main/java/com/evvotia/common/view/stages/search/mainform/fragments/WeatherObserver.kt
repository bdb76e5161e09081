/*
 * Weather callback that accepts a WeatherUiEntity and does nothing with it.
 */
package com.evvotia.common.view.stages.search.mainform.fragments

import com.evvotia.common.entity.weather.ui.WeatherUiEntity

internal object WeatherObserver : (WeatherUiEntity) -> Unit {
    override fun invoke(entity: WeatherUiEntity) {
    }

}
