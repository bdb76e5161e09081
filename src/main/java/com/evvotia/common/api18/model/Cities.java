package com.evvotia.common.api18.model;

import java.util.ArrayList;

/**
 * Изменения справочника городов
 */
public class Cities extends ArrayList<City> {
}
