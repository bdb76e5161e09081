package com.evvotia.common.api18.model;

/**
 * Квитанции после заказа багажа
 */
public class BaggageTickets {
}
