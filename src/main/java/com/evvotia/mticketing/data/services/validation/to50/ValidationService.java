package com.evvotia.mticketing.data.services.validation.to50;

import com.evvotia.mticketing.domain.models.PassengerPassage;
import com.evvotia.mticketing.domain.models.to50.PassageModel;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;
import com.evvotia.mticketing.model.common.Resource;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Интерфейс валидации полей
 */
public interface ValidationService {
    /**
     * Валидация полей с телефоном и эл. почтой
     *
     * @param email             - поле с эл. почтой
     * @param phone             - поле с телефоном
     * @param passengerPassages - список пассажиров
     * @return - сотояние валидации
     */
    Flowable<Resource<Void>> validateFormFlowable(String email, String phone, List<PassengerPassage> passengerPassages,
                                                  boolean isAllowBooking);

    /**
     * Валидация паттерна поля с телефоном
     *
     * @param phone - поле с телефоном
     */
    void validateContactPhone(String phone);

    /**
     * Валидация поля с эл. почтой
     *
     * @param email - поле с эл. почтой
     */
    void validateContactEmail(String email);

    /**
     * Обновление пассажира в списке
     *
     * @param passageDatas            - список пассажирчкий
     * @param indexOfPass             - индекс обновляемого пассажира
     * @param updatedPassengerPassage - новые данные пассажира
     * @param pass                    - тип пассажира
     * @return - список с обновленным пассажиром
     */
    List<PassengerPassage> updatePassengerPassage(List<PassengerPassage> passageDatas, int indexOfPass,
                                                  Passenger updatedPassengerPassage,
                                                  Passenger.AgeType pass);

    /**
     * Проверить не содержит ли номер места в списке больше максимальной вместимости вагона
     *
     * @param selectedPlaces - список выбранных мест
     * @param seatNumber     - вместимость вагона
     * @return - результат валидации корректно/некорректно
     */
    boolean validateAvailableSeatNumbers(List<PassageModel> selectedPlaces, int seatNumber);

    /**
     * Валидация поля Эл. почта на экране с данными пассажира после заказа (Фьючи)
     *
     * @param email - значение поля
     */
    void validateEmail(String email);

    /**
     * Like validateEmail(String), but the caller's message is used for both the extra check and
     * the pattern check. In UfsValidationService, a null or empty errMsg falls back to the default
     * email error text. Failures are reported by throwing ValidationServiceException, not by a
     * return value.
     */
    void validateEmail(String email, String errMsg);
}
