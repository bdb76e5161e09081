/*
 * Holds a set of seats together with a PassageSearchModel describing the chosen filters, and works
 * in one of two modes. setPassages stores a concrete seat set, builds a new search model from it
 * and marks the object as not a passage search. setPassageSearchModel discards any seat set,
 * adopts the given model and copies its gender state. The gender and location setters keep this
 * object and the current search model in step.
 */
package com.evvotia.common.domain.models.to50;

import com.evvotia.common.domain.models.PassageSearchModel;
import com.evvotia.common.domain.models.SeatsParams;

import java.io.Serializable;
import java.util.Set;

public class PassagesInfoModel implements Serializable {
    private Set<PassageModel> passages;
    private boolean isPassagesSearch;

    private boolean isGenderSelected = false;
    private SeatsParams.GenderOption genderOption;

    private PassageSearchModel passageSearchModel;


    public SeatsParams.GenderOption getGenderOption() {
        return genderOption;
    }

    public PassageSearchModel getPassageSearchModel() {
        return passageSearchModel;
    }

    public Set<PassageModel> getPassages() {
        return passages;
    }

    public PassagesInfoModel(Set<PassageModel> passages, WagonModel.Type wagonType, int placesCount) {
        setPassages(passages, wagonType, placesCount);
    }

    public PassagesInfoModel(PassageSearchModel passageSearchModel) {
        setPassageSearchModel(passageSearchModel);
    }

    public boolean isGenderSelected() {
        return isGenderSelected;
    }

    public boolean isPassagesSearch() {
        return isPassagesSearch;
    }

    public void setGenderOption(SeatsParams.GenderOption genderOption) {
        // Any non-null option counts as selected. Null clears the selection both here and on the
        // search model.
        isGenderSelected = (genderOption != null);
        this.genderOption = genderOption;

        if (passageSearchModel != null) {
            passageSearchModel.setGenderSelected(isGenderSelected);
            passageSearchModel.setGender(genderOption);
        }
    }

    public void setLocation(SeatsParams.Location location) {
        if (passageSearchModel != null) {
            // A null location is still passed on to the search model, but here the selected flag
            // is only ever set to true and never reset.
            if (location != null) {
                passageSearchModel.setLocationSelected(true);
            }

            passageSearchModel.setLocation(location);
        }
    }

    public void setPassageSearchModel(PassageSearchModel passageSearchModel) {
        this.passages = null;

        this.passageSearchModel = passageSearchModel;
        isPassagesSearch = true;

        if (passageSearchModel != null) {
            isGenderSelected = passageSearchModel.isGenderSelected();
            genderOption = passageSearchModel.getGender();
        }
    }

    public void setPassages(Set<PassageModel> passages, WagonModel.Type wagonType, int placesCount) {
        this.passages = passages;
        this.passageSearchModel = new PassageSearchModel(passages, wagonType, placesCount);
        isPassagesSearch = false;
    }
}
