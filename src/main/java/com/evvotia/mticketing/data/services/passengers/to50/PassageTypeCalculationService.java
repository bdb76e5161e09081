/*
 * Works out which gender options and compartment passage types apply when seating passengers.
 * Passage types are read from PassagesInfoModel, either from a passage search's gender or from the
 * first non-ENTIRE passage in a set, and mapped to and from SeatsParams.GenderOption. Whether a
 * passenger's gender counts depends on age type and train direction. Infants never count, and
 * children count only when the deciding trip is FINLAND or INTERNATIONAL. Everyone else always
 * counts.
 */
package com.evvotia.mticketing.data.services.passengers.to50;

import com.evvotia.mticketing.domain.models.PassageSearchModel;
import com.evvotia.mticketing.domain.models.PassengerPassage;
import com.evvotia.mticketing.domain.models.SeatsParams;
import com.evvotia.mticketing.domain.models.to50.PassageModel;
import com.evvotia.mticketing.domain.models.to50.PassagesInfoModel;
import com.evvotia.mticketing.domain.models.to50.TrainTripModel;
import com.evvotia.mticketing.domain.models.to50.UserDataModel;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * контролер получения типов пассажей, рассчитываемых для различных полов пассажиров
 */
public class PassageTypeCalculationService {

    /**
     * Starts from all four options and narrows them by who is travelling. Both genders present
     * leaves only MIXED, only men removes FEMALE, and only women removes MALE. No counted
     * passengers keeps all four. A null or empty list returns the full list without reading
     * trainInfo.
     */
    private List<SeatsParams.GenderOption> createAvailableGenderOptionsList(List<PassengerPassage>passengerPassagesList, TrainTripModel[] trainInfo){
        List<SeatsParams.GenderOption> availableGenderOptionsList = getFullGenderOptionsList();
        if(passengerPassagesList != null && !passengerPassagesList.isEmpty()) {
            boolean isChildGenderGoverns = isChildGenderCounts(trainInfo);
            boolean isMale = isMaleInPassage(passengerPassagesList, isChildGenderGoverns);
            boolean isFemale = isFemaleInPassage(passengerPassagesList, isChildGenderGoverns);

            if (isMale && isFemale) {
                availableGenderOptionsList.remove(SeatsParams.GenderOption.ANY);
                availableGenderOptionsList.remove(SeatsParams.GenderOption.MALE);
                availableGenderOptionsList.remove(SeatsParams.GenderOption.FEMALE);
            } else {
                if (isMale)
                    availableGenderOptionsList.remove(SeatsParams.GenderOption.FEMALE);
                else if (isFemale)
                    availableGenderOptionsList.remove(SeatsParams.GenderOption.MALE);
            }
        }
        return availableGenderOptionsList;
    }

    /**
     * A fresh list is built on each call, so callers may remove entries without affecting later
     * calls.
     */
    private List<SeatsParams.GenderOption> getFullGenderOptionsList(){
        List<SeatsParams.GenderOption> listWithGenderOptions = new ArrayList<>();
        listWithGenderOptions.add(SeatsParams.GenderOption.ANY);
        listWithGenderOptions.add(SeatsParams.GenderOption.MIXED);
        listWithGenderOptions.add(SeatsParams.GenderOption.MALE);
        listWithGenderOptions.add(SeatsParams.GenderOption.FEMALE);
        return listWithGenderOptions;
    }

    private PassageModel.Type getPassageType(PassagesInfoModel passagesInfoModel) {
        // A passage search takes its type from the search gender; otherwise the type comes from
        // the set of passages.
        return passagesInfoModel.isPassagesSearch() ? getType(passagesInfoModel.getPassageSearchModel()) : getType(passagesInfoModel.getPassages());
    }

    private PassageModel.Type getType(PassageSearchModel searchModel) {
        // Any gender outside MIXED, MALE and FEMALE maps to ENTIRE.
        switch (searchModel.gender){
            case MIXED:
                return PassageModel.Type.MIXED;
            case MALE:
                return PassageModel.Type.MALE;
            case FEMALE:
                return PassageModel.Type.FEMALE;
            default:
                return PassageModel.Type.ENTIRE;
        }
    }

    private boolean isChildGenderCounts(TrainTripModel[] trainInfo){
        // Each trip overwrites the flag, so the last trip's direction decides, and an empty array
        // leaves it true. Example: a FINLAND trip followed by a trip of any other direction than
        // FINLAND or INTERNATIONAL gives false.
        boolean isChildGenderCounts = true;

        for (TrainTripModel item : trainInfo){
            switch (item.getDirectionType()){
                case FINLAND:
                case INTERNATIONAL:
                    isChildGenderCounts = true;
                    break;
                default:
                    isChildGenderCounts = false;
                    break;
            }
        }
        return isChildGenderCounts;
    }

    private boolean isFemaleInPassage(List<PassengerPassage>passengerPassagesList, boolean isChildGenderCounts){
        for(PassengerPassage item : passengerPassagesList){
            if (isPassageWithGenderedPassenger(item, isChildGenderCounts) && item.passenger.getGender() == Passenger.Gender.FEMALE)
                return true;
        }
        return false;
    }

    private boolean isMaleInPassage(List<PassengerPassage>passengerPassagesList, boolean isChildGenderCounts){
        for(PassengerPassage item : passengerPassagesList){
            if (isPassageWithGenderedPassenger(item, isChildGenderCounts) && item.passenger.getGender() == Passenger.Gender.MALE)
            return true;
        }
        return false;
    }

    private boolean isPassageWithGenderedPassenger(PassengerPassage passagePassage, boolean isChildGenderCounts){
        // A passage with no passenger never counts, even when its age type does.
        if (isPassengerGenderCounts(passagePassage.ageType, isChildGenderCounts))
            return passagePassage.passenger != null;
        else
            return false;
    }

    private boolean isPassengerGenderCounts(Passenger.AgeType ageType, boolean isChildGenderCounts){
        switch (ageType){
            case CHILD:
                return isChildGenderCounts;
            case INFANT:
                return false;
            default:
                return true;
        }
    }

    /**
     * список GenderOption в зависимости от выбранного типа пассажа и имеющихся пассажиров для рассадки
     * @param passageType - PassageModel.Type
     * @param passengerPassages - List<PassengerPassage>
     * @param trainInfo - TrainTripModel[]
     * @return List<GenderOption>
     */
    public List<SeatsParams.GenderOption> getAvailableGenderOptions(PassageModel.Type passageType, List<PassengerPassage> passengerPassages, TrainTripModel[] trainInfo){
        // A fixed passage type allows only its matching option. ENTIRE, and any other type, falls
        // to the default branch and derives the options from the passengers.
        List<SeatsParams.GenderOption> availableGenderOptionsList = new ArrayList<>();
        switch (passageType){
            case MIXED:
                    availableGenderOptionsList.add(SeatsParams.GenderOption.MIXED);
                break;
            case MALE:
                    availableGenderOptionsList.add(SeatsParams.GenderOption.MALE);
                break;
            case FEMALE:
                    availableGenderOptionsList.add(SeatsParams.GenderOption.FEMALE);
                break;
            default:
                    availableGenderOptionsList.addAll(createAvailableGenderOptionsList(passengerPassages, trainInfo));
                break;
        }
        return availableGenderOptionsList;
    }

    /**
     * True only for ENTIRE.
     */
    public boolean getPassageAvailability(PassageModel.Type type) {
        return type == PassageModel.Type.ENTIRE;
    }

    /**
     * Получение тип пассажа для расчёта доступности посадочных мест для выбранных пассажиров
     * @param userDataModel - UserDataModel
     * @param passengerPassages - List<PassengerPassage>
     * @return PassageModel.Type
     */
    public PassageModel.Type getPassageForPassengers(UserDataModel userDataModel, List<PassengerPassage> passengerPassages){
        if (!isGenderCoupe(userDataModel)) return PassageModel.Type.ENTIRE;
        // Only the first passages info entry decides the type. An ENTIRE passage becomes MIXED
        // when counted passengers of both genders are present, while MALE, FEMALE or MIXED are
        // kept as given.
        PassageModel.Type type = getPassageType(userDataModel.getPassagesInfoModel()[0]);
        if (passengerPassages != null && !passengerPassages.isEmpty() && type == PassageModel.Type.ENTIRE){
            boolean isChildGenderCounts = isChildGenderCounts(userDataModel.getTrainModel());
            if (isFemaleInPassage(passengerPassages, isChildGenderCounts) && isMaleInPassage(passengerPassages, isChildGenderCounts))
                type = PassageModel.Type.MIXED;
        }
        return type;
    }

    /**
     * Преобразование выбранной пользователем опции GenderOption в тип пассажа
     * @param option - GenderOption
     * @return Type
     */
    public PassageModel.Type getTypeFromGenderOption(SeatsParams.GenderOption option) {
        // Null means no choice was made and is treated as the whole compartment.
        if (option == null) return PassageModel.Type.ENTIRE;
        switch (option) {
            case MIXED:
                return PassageModel.Type.MIXED;
            case MALE:
                return PassageModel.Type.MALE;
            case FEMALE:
                return PassageModel.Type.FEMALE;
            default:
                return PassageModel.Type.ENTIRE;
        }
    }

    /**
     * Определение наличия опции Gender Coupe в данных пользователя; сейчас всегда false
     * @param data - UserDataModel
     * @return boolean
     */
    public boolean isGenderCoupe(UserDataModel data){
        return false;
    }

    /**
     * Расчет типа пассажа на всех участках
     * @param passages - Set<PassageModel>
     * @return Type
     */
    private PassageModel.Type getType(Set<PassageModel> passages) {
        // The first passage whose type is not ENTIRE decides, in the set's iteration order. An
        // empty set, or a set where every passage is ENTIRE, gives ENTIRE.
        PassageModel.Type result = PassageModel.Type.ENTIRE;

        for (final PassageModel passage : passages) {
            result = passage.getType();

            if (result != PassageModel.Type.ENTIRE) {
                break;
            }
        }

        return result;
    }
}
