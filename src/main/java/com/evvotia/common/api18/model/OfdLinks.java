package com.evvotia.common.api18.model;

/**
 * Чеки по заказу
 */
public class OfdLinks {
}
