package com.evvotia.common.data.services.validation;

import com.evvotia.common.domain.models.PassageModel;
import com.evvotia.common.domain.models.TrainSearchModel;
import com.evvotia.common.domain.models.to50.WagonModel;

import java.util.Set;

/**
 * Contract for the older search model: adding a seat to the current selection or removing it, and
 * the passenger cap for a train search. Each call yields a new selection set.
 */
public interface ISeatsValidationService {

    /**
     * Обновление списка выбранных мест
     *
     * @param trainSearch      модель с данными по поиску поезда
     * @param currentWagon     текущий вагон
     * @param allSelectedItems все ранее выбранные места
     * @param item             место, которое нужно включить в выборку
     * @return новое множество выбранных мест
     */
    Set<PassageModel> updatePassagesSelection(final TrainSearchModel trainSearch, final WagonModel currentWagon, final Set<PassageModel> allSelectedItems, final PassageModel item, int maxAllow, boolean randomCase);

    /**
     * Возвращает максимально доступное количество выбираемых пассажиров
     *
     * @param trainSearch модель с данными по поиску поезда
     * @return количество пассагиров
     */
    int getCountPassagesToSelect(final TrainSearchModel trainSearch);
}
