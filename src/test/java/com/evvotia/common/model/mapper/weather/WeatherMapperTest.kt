/*
 * Maps an API Weather through mapToData and then mapToUi. An icon id gains the ic_weather_ prefix,
 * an unset icon and a NaN temperature become null, -2.5 is shown as -2, and toUi on null gives
 * null.
 */
package com.evvotia.common.model.mapper.weather

import com.evvotia.common.api18.model.Weather
import com.evvotia.common.model.mapper.weather.WeatherMapper.toUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WeatherMapperTest {

    @Test
    fun weatherOfTheTripIsShownWithIconNamesAndRoundedTemperatures() {
        val api = Weather().departureIconId("3").departureTemperature(-2.5).arrivalTemperature(Double.NaN)

        val ui = WeatherMapper.mapToUi(WeatherMapper.mapToData(api))!!

        assertEquals("ic_weather_3", ui.departureIconId)
        assertNull(ui.arrivalIconId)
        assertEquals(-2, ui.departureTemperature)
        assertNull(ui.arrivalTemperature)
        assertNull(null.toUi())
    }
}
