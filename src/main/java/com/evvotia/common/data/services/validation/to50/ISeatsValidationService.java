package com.evvotia.common.data.services.validation.to50;

import com.evvotia.common.domain.models.to50.PassageModel;
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel;
import com.evvotia.common.domain.models.to50.WagonModel;

import java.util.Set;

/**
 * Seat selection rules for the to50 models. A seat that is already selected is removed from the
 * result; any other seat is added only if the rules allow it.
 */
public interface ISeatsValidationService {

    /**
     * Обновление списка выбранных мест
     *
     * @param currentWagon - текущий вагон
     * @param allSelectedItems - все ранее выбранные места
     * @param item - место, которое нужно включить в выборку
     * @param selectedAdultsCount - количество выбранных взрослых
     * @param maxPassagesCount - максимально допустимое количество мест
     * @param ignoreCoupe - игнорировать проверку купе
     * @param ignoreFloor - игнорировать проверку этажа
     * @return новое множество выбранных мест
     */
    Set<PassageModel> updatePassagesSelection(WagonModel currentWagon,
                                              Set<PassageModel> allSelectedItems,
                                              PassageModel item,
                                              int selectedAdultsCount,
                                              int maxPassagesCount,
                                              boolean ignoreCoupe,
                                              boolean ignoreFloor);

    /**
     * Возвращает максимально доступное количество выбираемых пассажиров
     *
     * @param criteria - критерии поиска поезда
     * @return количество пассагиров
     */
    int getCountPassagesToSelect(SimpleTrainSearchCriteriaModel criteria);
}
