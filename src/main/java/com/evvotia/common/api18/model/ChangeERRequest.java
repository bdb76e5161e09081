package com.evvotia.common.api18.model;

/**
 * Смена электронной регистрации
 */
public class ChangeERRequest {
}
