/*
 * Works out how tapping a seat changes the set of selected seats in a wagon.
 * updatePassagesSelection reads the wagon's own seat limit: a limit of 1 gives radio-button
 * behaviour, and any other value uses multiple selection. Multiple selection deselects a seat that
 * is already chosen, and otherwise checks the passed count limit and, in MF wagons, that seat
 * types match. A rule that fails throws ValidationServiceException with an ERROR_ code, and any
 * other exception is wrapped without one. The caller's set is never changed, because each path
 * builds and returns a new set.
 */
package com.evvotia.common.data.services.validation.to50;

import com.evvotia.common.data.services.validation.ValidationServiceException;
import com.evvotia.common.domain.models.to50.PassageModel;
import com.evvotia.common.domain.models.to50.SimpleTrainSearchCriteriaModel;
import com.evvotia.common.domain.models.to50.WagonModel;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SeatsValidationService implements ISeatsValidationService {

    /**
     * A null wagon gives 0 and a wagon without a limit model gives 4, so only a withSeat value of
     * 1 switches updatePassagesSelection to single selection.
     */
    private int getMaxPassagesCount(WagonModel currentWagon) {
        if (currentWagon == null) {
            return 0;
        } else if (currentWagon.getPassengersNumberLimitModel() == null) {
            return 4; // допустимое количество по умолчанию
        } else {
            return currentWagon.getPassengersNumberLimitModel().getWithSeat();
        }
    }

    /**
     * Обновление списка мест для множественного выбора
     *
     * @param selectedItems все ранее выбранные места
     * @param item          место, которое нужно включить в выборку
     */
    private Set<PassageModel> updateMultiplePassageSelection(Set<PassageModel> selectedItems,
                                                             PassageModel item,
                                                             WagonModel currentWagon,
                                                             int selectedAdultsCount,
                                                             int maxPassagesCount,
                                                             boolean ignoreCoupe,
                                                             boolean ignoreFloor) throws ValidationServiceException {
        // A fresh set is built so the caller's set stays untouched even when the tapped seat is
        // removed.
        final Set<PassageModel> selection = new HashSet<>();

        // Tapping a selected seat removes it with no limit or gender checks, so deselecting always
        // succeeds.
        if (selectedItems != null && selectedItems.contains(item)) {
            selection.addAll(selectedItems);
            selection.remove(item);
            return selection;
        }
        // From here selectedItems must be non-null; a null set throws here, and
        // updatePassagesSelection wraps that error.
        selection.addAll(selectedItems);

        // The count is taken before adding: with a limit of 4, three selected seats let a fourth
        // through, but four selected make the fifth throw.
        if (maxPassagesCount <= selectedItems.size()) {
            throw new ValidationServiceException(ValidationServiceException.ERROR_TOO_MUCH_SEATS);
        }
        currentWagon.getType();
        // первое выбранное место разрешается всегда, далее пол должен совпадать
        if (currentWagon.getServices() != null && currentWagon.getServices().contains(WagonModel.Service.MF)
                && !validateSameGenderSeatsSelected(selectedItems, item)) {
            // The gender rule applies only when the wagon's services include MF; in other wagons
            // seat types may be mixed freely.
            throw new ValidationServiceException(ValidationServiceException.ERROR_VARIOUS_GENDERS_IN_COUPE);
        }
        // The item is added only after both checks pass, so a rejected seat never shows up in a
        // returned selection.
        selection.add(item);

        return selection;
    }

    /**
     * Обновление списка мест для единичного выбора
     *
     * @param selectedItems все ранее выбранные места
     * @param item          место, которое нужно включить в выборку
     */
    private Set<PassageModel> updateSinglePassageSelection(Set<PassageModel> selectedItems, PassageModel item) {
        // если элемент входит в число выбранных - сбрасываем все (и выбранный тоже)
        if (selectedItems != null && selectedItems.contains(item)) {
            return new HashSet<>();
        }

        // если не входит в число выбранных - сбрасываем все и выбираем только его
        final Set<PassageModel> selection = new HashSet<>();
        // A null selectedItems also ends up here, so the tapped seat becomes the only one
        // selected.
        selection.add(item);
        return selection;
    }

    /**
     * Passage ids are parsed as integers, so a non-numeric id throws NumberFormatException. The
     * range runs from the lowest to the highest number among the selected seats and itemToScan. A
     * wagon seat strictly inside that range that is neither selected nor itemToScan is a gap and
     * gives false. For example, with 3 and 5 selected and item 7, seat 4 makes the result false,
     * while 3 and 4 selected with item 5 give true.
     */
    private boolean validateAreSeatsNotSparse(List<PassageModel> allPassages, PassageModel itemToScan, Set<PassageModel> selectedItems, Boolean ignoreCoupe, Boolean ignoreFloor) {
        if (selectedItems.isEmpty()) return true;
        final int iItemToScan = (itemToScan == null) ? 0 : Integer.parseInt(itemToScan.getPassageId());
        // ищем места границы
        int iMin = (itemToScan == null) ? 999 : iItemToScan;
        int iMax = (itemToScan == null) ? 0 : iItemToScan;
        for (PassageModel seat : selectedItems) {
            final int iSeat = Integer.parseInt(seat.getPassageId());
            if (iSeat < iMin) iMin = iSeat;
            if (iSeat > iMax) iMax = iSeat;
        }

        // continue scanning skips to the next wagon seat once the gap seat turns out to be
        // selected already.
        scanning:
        for (PassageModel seat : allPassages) {
            final int iSeat = Integer.parseInt(seat.getPassageId());
            if (iSeat < iMax && iSeat > iMin && iItemToScan != iSeat) {
                // искомое место в границах! Проверяем:
                boolean allSame = true;
                for (PassageModel sel : selectedItems) {
                    if (iSeat == Integer.parseInt(sel.getPassageId())) continue scanning; // место в интервале уже занято! => проверка пройдена
                    if (allSame) {
                        allSame = seat.getCoupeNum() == sel.getCoupeNum();
                    }
                    if (ignoreCoupe) {
                        allSame = false;
                    }
                    if (ignoreFloor) {
                        allSame = false;
                    }
                }
                // A gap is tolerated only when itemToScan is null (iItemToScan 0), every selected
                // seat shares the gap seat's coupe number and neither ignore flag is set.
                if (allSame && iItemToScan == 0) {
                    // далее иду только если проверяю состояние всех выбранных мест
                    continue;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * True only when every selected seat has seatToCheck's coupe number; an empty set gives true.
     */
    private boolean validateIsSelectedSeatInOneOfTheSelectedCoupe(Set<PassageModel> selectedItems, PassageModel seatToCheck) {
        for (PassageModel seat : selectedItems) {
            if (seat.getCoupeNum() != seatToCheck.getCoupeNum()) return false;
        }
        return true;
    }

    /**
     * Lower seats are counted among the selected ones plus the candidate; two lower seats selected
     * and a lower candidate make 3, so the result is false.
     */
    private boolean validateLessThanThreeLowerSeats(Set<PassageModel> selectedItems, PassageModel seatToCheck) {
        int countLower = 0;
        for (PassageModel seat : selectedItems) {
            if (seat.getFloor() == PassageModel.Floor.LOWER) countLower++;
        }
        if (seatToCheck.getFloor() == PassageModel.Floor.LOWER) countLower++;
        return (countLower < 3);
    }

    /**
     * Only the type of the first element the set's iterator returns is compared, so the check
     * depends on the selected seats already sharing one type; item.getType() must be non-null
     * because equals is called on it.
     */
    private boolean validateSameGenderSeatsSelected(Set<PassageModel> selectedItems, PassageModel item) {
        if (selectedItems.isEmpty()) return true;
        final PassageModel.Type type = selectedItems.iterator().next().getType();
        return (item.getType().equals(type));
    }

    @Override
    public Set<PassageModel> updatePassagesSelection(final WagonModel currentWagon,
                                                     final Set<PassageModel> allSelectedItems,
                                                     final PassageModel item,
                                                     int selectedAdultsCount,
                                                     int maxPassagesCount,
                                                     boolean ignoreCoupe,
                                                     boolean ignoreFloor) throws ValidationServiceException {
        // A ValidationServiceException is rethrown unchanged so its error code survives; any other
        // exception, for example from a null wagon or set, is wrapped and gets errorCode 0.
        try {
            // если максимально доступно лишь одно место к выбору(то есть выбрать можно только 1 место) - что-то вроде стандартного radioButton. Тогда:
            if (getMaxPassagesCount(currentWagon) == 1) {
                // Single mode is picked from the wagon's limit, not from maxPassagesCount:
                // withSeat 1 makes each tap replace the selection even when maxPassagesCount is 4.
                return updateSinglePassageSelection(allSelectedItems, item);

            }
            // для любых других типов выбираемых мест включаем доп. логику почему можно/нельзя выбрать данное место
            return updateMultiplePassageSelection(allSelectedItems, item, currentWagon, selectedAdultsCount, maxPassagesCount, ignoreCoupe, ignoreFloor);

        } catch (ValidationServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new ValidationServiceException(e);
        }
    }

    @Override
    public int getCountPassagesToSelect(SimpleTrainSearchCriteriaModel currentWagon) {
        // The criteria are not read; the result is always 4, the same as the default in
        // getMaxPassagesCount.
        return 4;
    }
}
