package com.evvotia.common.api18.model;

/**
 * Сумма возврата
 */
public class RefundServiceAmount {
}
