package com.evvotia.common.api18.model;

/**
 * Предзаказ питания
 */
public class MealsPreorder {
}
