package com.evvotia.mticketing.data.services.validation.to50;

import com.evvotia.mticketing.data.services.validation.ValidationServiceException;
import com.evvotia.mticketing.domain.models.to50.PassageModel;
import com.evvotia.mticketing.domain.models.to50.SimpleTrainSearchCriteriaModel;
import com.evvotia.mticketing.domain.models.to50.WagonModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Проверка выбираемых мест в вагоне
 */
public class SeatsValidationService implements ISeatsValidationService {

    public SeatsValidationService() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCountPassagesToSelect(SimpleTrainSearchCriteriaModel trainSearch) {
        // Always 4. trainSearch is never read, so any value, including null, gives the same
        // result.
        return 4;
    }

    /**
     * A null wagon gives 0, and a wagon without a limit model defaults to 4. A result of exactly 1
     * switches updatePassagesSelection to single-seat mode.
     */
    private int getMaxPassagesCount(WagonModel wagon) {
        if (wagon == null) {
            return 0;
        }
        if (wagon.getPassengersNumberLimitModel() == null) {
            return 4;
        }
        return wagon.getPassengersNumberLimitModel().getWithSeat();
    }


    /**
     * Passage IDs must be numeric strings, because Integer.parseInt throws otherwise. Only seats
     * strictly between the lowest and highest selected number are checked. For example, selection
     * {3, 7} checks seats 4, 5 and 6.
     */
    private boolean validateAreSeatsNotSparse(List<PassageModel> allWagonPassages, PassageModel p,
                                              Set<PassageModel> selectedPassages, Boolean allowOneGap, Boolean isParticipantFromSameOrganization) {
        // если места не выбраны - разрешено
        if (selectedPassages.isEmpty()) {
            return true;
        }

        // номер заданного места
        int placeNumber = p == null ? 0 : Integer.parseInt(p.getPassageId());
        // минимальный номер из выбранных мест (сначала просто заданное)
        int minNumberSelected = p == null ? 999 : placeNumber;
        // максимальный номер из выбранных мест (сначала просто заданное)
        int maxNumberSelected = p == null ? 0 : placeNumber;

        for (PassageModel cp : selectedPassages) {
            int pos = Integer.parseInt(cp.getPassageId());

            if (pos < minNumberSelected) {
                minNumberSelected = pos;
            }
            if (pos > maxNumberSelected) {
                maxNumberSelected = pos;
            }
        }

        // цикл по всем местам
        for (PassageModel itemTmp : allWagonPassages) {
            int itemPos = Integer.parseInt(itemTmp.getPassageId());

            // только если мы лежим между минимумом и максимумом
            if (itemPos < maxNumberSelected && itemPos > minNumberSelected) {
                // если номер текущего места не совпадает с заданным
                if (placeNumber != itemPos) {
                    // проходим по всем выбранным местам
                    // есть ли совпадение
                    boolean isSelected = false;
                    // попадаем ли мы в одно купе
                    boolean isTheSameRoom = true;
                    for (PassageModel cp : selectedPassages) {
                        if (itemPos == Integer.parseInt(cp.getPassageId())) {
                            isSelected = true;
                            break;
                        }

                        if (isTheSameRoom) {
                            isTheSameRoom = itemTmp.getCoupeNum() == cp.getCoupeNum();
                        }

                        // Either flag forces isTheSameRoom to false. A gap inside one coupe is
                        // tolerated only when p is null (placeNumber 0) and both flags are off.
                        // Otherwise any unselected in-range seat fails.
                        if (allowOneGap) {
                            isTheSameRoom = false;
                        }

                        if (isParticipantFromSameOrganization) {
                            isTheSameRoom = false;
                        }
                    }

                    // место внутри диапазона не выбрано - разрыв
                    if (!isSelected && (!isTheSameRoom || placeNumber != 0)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Является ли выбранное место из того же купе или нет. Нельзя брать из разных
     *
     * @param selectedPassages - список выбранных пассажиров
     * @param passage          - номер места выбранного пассажира
     * @return - выбрано ли место из того же купе
     */
    private boolean validateIsSelectedSeatInOneOfTheSelectedCoupe(Set<PassageModel> selectedPassages, PassageModel passage) {
        // An empty selection passes. passage must not be null, because its coupe is read for every
        // selected item.
        for (PassageModel item : selectedPassages) {
            if (item.getCoupeNum() != passage.getCoupeNum()) {
                // выбрали из разных купе - ошибка
                return false;
            }
        }

        //выбрали из одного купе - OK
        return true;
    }


    /**
     * Проверяем, есть ли еще места кроме указанного которые внизу
     *
     * @param selectedPassages - выбранные места
     * @param passage          - заданное место
     * @return - можно ли выбрать еще 1
     */
    private boolean validateLessThanThreeLowerSeats(Set<PassageModel> selectedPassages, PassageModel passage) {
        // The new passage is counted together with the selection, and three or more lower seats
        // fail. For example, two selected lower seats plus a lower passage gives 3, which is
        // refused.
        int cnt = 0;
        for (PassageModel item : selectedPassages) {
            if (item.getFloor() == PassageModel.Floor.LOWER) {
                cnt++;
            }
        }

        if (passage.getFloor() == PassageModel.Floor.LOWER) {
            cnt++;
        }

        return cnt < 3;
    }



    /**
     * Можно ли выбирать заданное место согласно выбранным местам. Каке выбранные пассажиры, для всех должны быть заданы одинаковый пол
     *
     * @param selectedPassages - выбранные места
     * @param passage          - номер места заданного пассажира
     * @return - можно/нельзя выбрать
     */
    private boolean validateSameGenderSeatsSelected(Set<PassageModel> selectedPassages, PassageModel passage) {
        // Only the first element from the set iterator is compared. With a HashSet that element is
        // arbitrary, so this relies on all selected passages already sharing one type.
        if (selectedPassages.isEmpty()) {
            return true;
        }

        // бежим по всем пассажирам и сравниваем с первым пассажиром
        PassageModel.Type checkingType = selectedPassages.iterator().next().getType();
        // пол заданного пассажира из выбранных мест / или пол задаваемого места
        PassageModel.Type selectedType =  passage.getType();

        // если добавляем пассажира с полом отличным от заданных у выбранных то ошибка
        return selectedType.equals(checkingType);
    }


    /**
     * The wagon limit picks the mode: exactly 1 replaces the selection, and any other value
     * toggles with checks. A null wagon gives 0, so it goes to the multiple mode.
     */
    @Override
    public Set<PassageModel> updatePassagesSelection(WagonModel wagon, Set<PassageModel> selectedPassages,
                                                     PassageModel passage, int requiredFetchedPassagesCount,
                                                     int maxAllowedPassegers, boolean allowOneBlank,
                                                     boolean isParticipantFromSameOrganizatio) {
        try {
            boolean isElectric = getMaxPassagesCount(wagon) == 1;
            if (isElectric) {
                return updateSinglePassageSelection(selectedPassages, passage);
            } else {
                return updateMultiplePassageSelection(selectedPassages, passage, wagon, requiredFetchedPassagesCount, maxAllowedPassegers, allowOneBlank, isParticipantFromSameOrganizatio);
            }
        } catch (ValidationServiceException exp) {
            // Rethrown as is, so the errorCode set by the checks reaches the caller. Other
            // exceptions, such as a NullPointerException from a null selection, are wrapped
            // without a code.
            throw exp;
        } catch (Exception exp) {
            throw new ValidationServiceException(exp);
        }
    }

    /**
     * Toggle rule: a passage already in the set is removed without any checks. Otherwise it is
     * added after the limit and gender checks. A new set is always returned, and the input set is
     * not modified.
     */
    private Set<PassageModel> updateMultiplePassageSelection(Set<PassageModel> selectedPassages,
                                                             PassageModel passage, WagonModel wagon, int maxCount, int maxSelectedPassegers, boolean allowOneBlank,
                                                             boolean isParticipantFromSameOrganizatio) throws ValidationServiceException {
        Set<PassageModel> newResult = new HashSet<>();
        if (selectedPassages != null && selectedPassages.contains(passage)) {
            newResult.addAll(selectedPassages);
            newResult.remove(passage);
            return newResult;
        } else {
            newResult.addAll(selectedPassages);

            // The count is taken before adding. With a limit of 4, a fifth seat is refused when
            // four are already selected, and a limit of 0 refuses every addition.
            if (maxSelectedPassegers <= (selectedPassages.size())) {
                throw new ValidationServiceException(ValidationServiceException.ERROR_TOO_MUCH_SEATS);
            }

            // вагон с раздельными по полу местами
            if (wagon.getServices() != null &&
                    wagon.getServices().contains(WagonModel.Service.MF)) {
                // Applies only to wagons whose services contain MF. In other wagons, passages of
                // different types can be combined.
                if (!validateSameGenderSeatsSelected(selectedPassages, passage)) {
                    throw new ValidationServiceException(ValidationServiceException.ERROR_VARIOUS_GENDERS_IN_COUPE);
                }
            }

            newResult.add(passage);
            return newResult;
        }
    }

    /**
     * Picking the already selected passage clears the selection, and picking another replaces it,
     * so at most one passage is returned. A null old set counts as empty.
     */
    private Set<PassageModel> updateSinglePassageSelection(Set<PassageModel> oldSelectedPassages, PassageModel passage) {
        Set<PassageModel> newSelectedPassages = new HashSet<>();
        if (oldSelectedPassages == null || !oldSelectedPassages.contains(passage)) {
            newSelectedPassages.add(passage);
        }
        return newSelectedPassages;
    }

}
