package com.evvotia.common.api18.model;

/**
 * Предзаказ багажа
 */
public class BaggagesPreorder {
}
