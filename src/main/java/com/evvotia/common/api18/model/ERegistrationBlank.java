package com.evvotia.common.api18.model;

/**
 * Бланк с электронной регистрацией
 */
public class ERegistrationBlank {
}
