package com.evvotia.mticketing.domain.models;

/**
 * Stored in ElectronicRegistrationBlank next to its separate Status.
 */
public enum ElectronicRegistrationState {
    /**
     * Не актуально
     */
    NOT_NEEDED,

    /**
     * В обязательном порядке. Для того чтобы ехать, пассажиру нужно пройти регистрацию
     */
    NEEDED,

    /**
     *  Пассажир может самостоятельно проходить или не проходить регистрацию
     */
    INDEFINITE
}
