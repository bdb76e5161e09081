/*
 * Declares seat selection checks driven by a train search: how many passages to select, and how a
 * tapped passage updates the selected set in a wagon, given a required count and an
 * allow-one-blank flag.
 */
package com.evvotia.mticketing.data.services.validation;

import com.evvotia.mticketing.domain.models.PassageModel;
import com.evvotia.mticketing.domain.models.TrainSearchModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;

import java.util.Set;

/**
 * Сервис валидации разных параметров
 */
public interface ISeatsValidationService {

    int getCountPassagesToSelect(TrainSearchModel trainSearch);

    Set<PassageModel> updatePassagesSelection(TrainSearchModel trainSearch, WagonModel wagon, Set<PassageModel> selectedPassages,
                                              PassageModel passage, int requiredFetchedPassagesCount, boolean allowOneBlank);

}
