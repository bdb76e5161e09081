/*
 * Holds a mutable on/off flag, default false, that WeatherInteractorImpl reads on each forecast
 * request.
 */
package com.evvotia.common.model.interactor.weather

class WeatherService(
        var isEnable: Boolean = false
)
