package com.evvotia.mticketing.model.interactor.weather

/**
 * Пока только заглушка
 * Сервис, который определяет, возможно ли получение метеоданных по станции / поезду
 */
class WeatherService(var isEnable: Boolean = false) {

}
