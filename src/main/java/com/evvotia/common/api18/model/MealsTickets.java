package com.evvotia.common.api18.model;

/**
 * Талоны на питание после заказа
 */
public class MealsTickets {
}
