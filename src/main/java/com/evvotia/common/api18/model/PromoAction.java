package com.evvotia.common.api18.model;

/**
 * Акция
 */
public class PromoAction {
}
