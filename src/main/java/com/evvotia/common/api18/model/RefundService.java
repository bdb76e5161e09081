package com.evvotia.common.api18.model;

/**
 * Возврат по одной услуге
 */
public class RefundService {
}
