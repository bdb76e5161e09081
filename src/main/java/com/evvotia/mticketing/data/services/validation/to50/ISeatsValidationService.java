package com.evvotia.mticketing.data.services.validation.to50;

import com.evvotia.mticketing.domain.models.to50.PassageModel;
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;

import java.util.Set;

/**
 * Сервис для проверки выбранных пассажиром мест в поезде по критериям
 */
public interface ISeatsValidationService {

    /**
     * Получить количество мест для выбора, исходя из критериев поиска
     *
     * @param trainSearch - критерии поиска
     * @return - количество мест для выбора
     */
    int getCountPassagesToSelect(SimpleTrainSearchCriteriaModel trainSearch);


    /**
     * Валидация присланных мест
     *
     * @param wagon
     * @param selectedPassages                 - выбранные места
     * @param passage                          - место для установки
     * @param requiredFetchedPassagesCount     обязательное количество выбранных мест
     * @param maxAllowedPassegers              - максимальное количество выбираемых пассажиров
     * @param allowOneBlank                    - можно ли не выбирать одно из мест (для мест в разных купе
     * @param isParticipantFromSameOrganizatio - выбираемые пассажиры из одной организации
     * @return - список выбранных мест
     */
    Set<PassageModel> updatePassagesSelection(WagonModel wagon, Set<PassageModel> selectedPassages,
                                              PassageModel passage, int requiredFetchedPassagesCount,
                                              int maxAllowedPassegers, boolean allowOneBlank,
                                              boolean isParticipantFromSameOrganizatio);

}
