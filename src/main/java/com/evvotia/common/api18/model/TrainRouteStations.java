package com.evvotia.common.api18.model;

import java.util.ArrayList;

/**
 * Станции маршрута поезда
 */
public class TrainRouteStations extends ArrayList<TrainRouteStation> {
}
