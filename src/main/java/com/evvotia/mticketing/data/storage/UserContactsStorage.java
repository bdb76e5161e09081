package com.evvotia.mticketing.data.storage;

/**
 * Хранилище контактных данных для оформления билета.
 */
public interface UserContactsStorage {

    /**
     * Сохранить e-mail юзера.
     *
     * @param email e-mail юзера
     */
    void storeEmail(String email);

    /**
     * Сохранить телефон юзера.
     *
     * @param phone телефон юзера
     */
    void storePhone(String phone);

    /**
     * Получить сохраненный e-mail пассажира.
     *
     * @return e-mail пассажира
     */
    String getEmail();

    /**
     * Получить сохраненный телефон пассажира.
     *
     * @return телефон пассажира
     */
    String getPhone();
}
