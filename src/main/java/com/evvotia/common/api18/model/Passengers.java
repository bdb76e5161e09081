package com.evvotia.common.api18.model;

import java.util.ArrayList;

/**
 * Список пассажиров
 */
public class Passengers extends ArrayList<Passenger> {
}
