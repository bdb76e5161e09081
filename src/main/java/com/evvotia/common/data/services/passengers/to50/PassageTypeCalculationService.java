/*
 * Works out which seat gender options and passage types apply to a group of passengers on given
 * trips. A fixed passage type of FEMALE, MALE or MIXED yields just that option. Otherwise the full
 * option list is narrowed by the genders present among the passengers; infants never count, and
 * children count only when the trips' direction allows it. Separate helpers turn a gender option
 * into a passage type and derive a passage type from the user's stored passage data.
 */
package com.evvotia.common.data.services.passengers.to50;

import com.evvotia.common.domain.models.PassageSearchModel;
import com.evvotia.common.domain.models.PassengerPassage;
import com.evvotia.common.domain.models.SeatsParams;
import com.evvotia.common.domain.models.to50.PassageModel;
import com.evvotia.common.domain.models.to50.PassagesInfoModel;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.domain.models.to50.UserDataModel;
import com.evvotia.common.entity.passenger.domain.Passenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Calculate allowed gender options and passage types based on a set of passengers.
 */
public class PassageTypeCalculationService {

    /**
     * passageType must be non-null, because a switch on a null enum throws NullPointerException.
     * The default branch, listed first, covers every type other than FEMALE, MIXED and MALE.
     */
    public List<SeatsParams.GenderOption> getAvailableGenderOptions(PassageModel.Type passageType, List<PassengerPassage> passengerPassages, TrainTripModel[] tripModels) {
        List<SeatsParams.GenderOption> availableGenderOptions = new ArrayList<>();

        switch (passageType) {
            default:
                availableGenderOptions.addAll(createAvailableGenderOptionsList(passengerPassages, tripModels));
                break;
            case FEMALE:
                availableGenderOptions.add(SeatsParams.GenderOption.FEMALE);
                break;
            case MIXED:
                availableGenderOptions.add(SeatsParams.GenderOption.MIXED);
                break;
            case MALE:
                availableGenderOptions.add(SeatsParams.GenderOption.MALE);
                break;
        }

        return availableGenderOptions;
    }

    private List<SeatsParams.GenderOption> createAvailableGenderOptionsList(List<PassengerPassage> passengerPassages, TrainTripModel[] tripModels) {
        List<SeatsParams.GenderOption> availableGenderOptions = getFullGenderOptionsList();

        // With no passengers, all four options stay available.
        if (passengerPassages != null && !passengerPassages.isEmpty()) {
            boolean isChildGenderCounts = isChildGenderCounts(tripModels);

            boolean isMale = isMaleInPassage(passengerPassages, isChildGenderCounts);
            boolean isFemale = isFemaleInPassage(passengerPassages, isChildGenderCounts);

            // If both genders are present, only MIXED is left. If only males are present, FEMALE
            // is removed; if only females, MALE is removed. For example, an adult man and a girl
            // on a trip where children do not count leaves ANY, MIXED and MALE.
            if (isFemale && isMale) {
                availableGenderOptions.remove(SeatsParams.GenderOption.ANY);
                availableGenderOptions.remove(SeatsParams.GenderOption.MALE);
                availableGenderOptions.remove(SeatsParams.GenderOption.FEMALE);
            } else if (isMale) {
                availableGenderOptions.remove(SeatsParams.GenderOption.FEMALE);
            } else if (isFemale) {
                availableGenderOptions.remove(SeatsParams.GenderOption.MALE);
            }
        }

        return availableGenderOptions;
    }

    /**
     * A new list is built on each call, so callers can remove entries freely. The order is ANY,
     * MIXED, MALE, FEMALE.
     */
    private List<SeatsParams.GenderOption> getFullGenderOptionsList() {
        List<SeatsParams.GenderOption> fullGenderOptionsList = new ArrayList<>();
        fullGenderOptionsList.add(SeatsParams.GenderOption.ANY);
        fullGenderOptionsList.add(SeatsParams.GenderOption.MIXED);
        fullGenderOptionsList.add(SeatsParams.GenderOption.MALE);
        fullGenderOptionsList.add(SeatsParams.GenderOption.FEMALE);
        return fullGenderOptionsList;
    }

    /**
     * Stops at the first counted passenger of that gender. Entries whose age type does not count,
     * or whose passenger is null, are ignored. isFemaleInPassage below works the same way.
     */
    private boolean isMaleInPassage(List<PassengerPassage> passengerPassages, boolean isChildCountAsGender) {
        for (PassengerPassage passengerPassage : passengerPassages) {
            if (isPassageWithGenderedPassenger(passengerPassage, isChildCountAsGender)
                    && passengerPassage.passenger.getGender() == Passenger.Gender.MALE) {
                return true;
            }
        }
        return false;
    }

    private boolean isFemaleInPassage(List<PassengerPassage> passengerPassages, boolean isChildGenderCounts) {
        for (PassengerPassage passengerPassage : passengerPassages) {
            if (isPassageWithGenderedPassenger(passengerPassage, isChildGenderCounts)
                    && passengerPassage.passenger.getGender() == Passenger.Gender.FEMALE) {
                return true;
            }
        }
        return false;
    }

    /**
     * ageType must be non-null, because it is switched on before the passenger is checked.
     */
    private boolean isPassageWithGenderedPassenger(PassengerPassage passengerPassage, boolean isChildGenderCounts) {
        if (!isPassengerGenderCounts(passengerPassage.ageType, isChildGenderCounts)) {
            return false;
        }

        return passengerPassage.passenger != null;
    }

    /**
     * Each trip reassigns the flag, so the last trip in the array decides. FINLAND or
     * INTERNATIONAL gives true and any other direction gives false; an empty array gives true.
     */
    private boolean isChildGenderCounts(TrainTripModel[] tripModels) {
        boolean isChildCountAsGender = true;
        for (TrainTripModel tripModel : tripModels) {
            switch (tripModel.getDirectionType()) {
                case FINLAND:
                case INTERNATIONAL:
                    isChildCountAsGender = true;
                    break;
                default:
                    isChildCountAsGender = false;
            }
        }
        return isChildCountAsGender;
    }

    /**
     * Adults, and any age type other than CHILD or INFANT, always count; infants never count.
     */
    private boolean isPassengerGenderCounts(Passenger.AgeType ageType, boolean isChildCountAsGender) {
        switch (ageType) {
            case ADULT:
                return true;
            case CHILD:
                return isChildCountAsGender;
            case INFANT:
                return false;
            default:
                return true;
        }
    }

    /**
     * Only ENTIRE passages report availability as true.
     */
    public boolean getPassageAvailability(PassageModel.Type passageType) {
        return passageType == PassageModel.Type.ENTIRE;
    }

    /**
     * A null option maps to ENTIRE, as do ANY and any other unlisted option.
     */
    public PassageModel.Type getTypeFromGenderOption(SeatsParams.GenderOption genderOption) {
        if(genderOption == null) {
            return PassageModel.Type.ENTIRE;
        }

        switch (genderOption) {
            case FEMALE:
                return PassageModel.Type.FEMALE;
            case MALE:
                return PassageModel.Type.MALE;
            case MIXED:
                return PassageModel.Type.MIXED;
            default:
                return PassageModel.Type.ENTIRE;
        }

    }

    /**
     * When isGenderCoupe holds, a non-ENTIRE type stored in the first passages info wins.
     * Otherwise the result is MIXED if counted passengers of both genders are present, and stays
     * ENTIRE if not.
     */
    public PassageModel.Type getPassageForPassengers(UserDataModel userData, List<PassengerPassage> passengers) {

        if (!isGenderCoupe(userData)) {
            return PassageModel.Type.ENTIRE;
        }

        // Only the first entry of the passages info array is read, so the array must be non-empty
        // on this path.
        PassageModel.Type passageType = getPassageType(userData.getPassagesInfoModel()[0]);

        if(passageType != PassageModel.Type.ENTIRE) {
            return passageType;
        }

        if (passengers != null && !passengers.isEmpty()) {

            boolean isChildGenderCounts = isChildGenderCounts(userData.getTrainModel());

            if(isFemaleInPassage(passengers, isChildGenderCounts) && isMaleInPassage(passengers, isChildGenderCounts)){
                return PassageModel.Type.MIXED;
            }
        }
        return passageType;
    }

    /**
     * Uses the searched gender when the passages came from a search, and the stored passage set
     * otherwise.
     */
    private PassageModel.Type getPassageType(PassagesInfoModel model) {
        if (model.isPassagesSearch()) {
            return this.getType(model.getPassageSearchModel());
        } else {
            return this.getType(model.getPassages());
        }
    }

    /**
     * ANY and any other gender value map to ENTIRE.
     */
    private PassageModel.Type getType(PassageSearchModel passageSearchModel) {
        switch (passageSearchModel.getGender()) {
            case FEMALE:
                return PassageModel.Type.FEMALE;
            case MALE:
                return PassageModel.Type.MALE;
            case MIXED:
                return PassageModel.Type.MIXED;

            case ANY:
                return PassageModel.Type.ENTIRE;

            default:
                return PassageModel.Type.ENTIRE;
        }
    }

    /**
     * An empty set, or one holding only ENTIRE types, yields ENTIRE. Which non-ENTIRE type is
     * found first follows the set's iteration order.
     */
    private PassageModel.Type getType(Set<PassageModel> passagesModel) {
        PassageModel.Type type = PassageModel.Type.ENTIRE;

        // Take the first passage type in the set that is not ENTIRE.
        for (PassageModel passageModel : passagesModel) {
            type = passageModel.getType();
            if (type != PassageModel.Type.ENTIRE) {
                break;
            }
        }
        return type;
    }

    public boolean isGenderCoupe(UserDataModel userData) {
        return false;
    }
}
