/*
 * Holds either a fixed set of passages or a passage search, never both at once: each setter clears
 * the other field and sets isPassagesSearch to match. The gender choice is stored here and also
 * written into the search model when one exists, so setGenderOption keeps the two in step. The
 * constructors go through the same setters, so they follow the same rules.
 */
package com.evvotia.common.domain.models;

import java.io.Serializable;
import java.util.Set;

public class PassagesInfoModel implements Serializable {
    private Set<PassageModel> passages;
    private PassageSearchModel passageSearchModel;
    private boolean isPassagesSearch;
    /**
     * Starts false; the passages constructor does not change it, so it stays false until
     * setGenderOption runs or a search model supplies a value.
     */
    private boolean isGenderSelected = false;
    private SeatsParams.GenderOption genderOption;

    public PassagesInfoModel(Set<PassageModel> passages) {
        setPassages(passages);
    }

    public PassagesInfoModel(PassageSearchModel passageSearchModel) {
        setPassageSearchModel(passageSearchModel);
    }

    public boolean isPassagesSearch() {
        return isPassagesSearch;
    }

    public Set<PassageModel> getPassages() {
        return passages;
    }

    public PassageSearchModel getPassageSearchModel() {
        return passageSearchModel;
    }

    public SeatsParams.GenderOption getGenderOption() {
        return genderOption;
    }

    public boolean isGenderSelected() {
        return isGenderSelected;
    }

    /**
     * Clears any search model, so a later getPassageSearchModel returns null and isPassagesSearch
     * returns false.
     */
    public void setPassages(Set<PassageModel> passages) {
        this.passages = passages;
        passageSearchModel = null;
        isPassagesSearch = false;
    }

    /**
     * Copies the gender state from the model. With a null model the previous gender values are
     * kept, yet isPassagesSearch still becomes true.
     */
    public void setPassageSearchModel(PassageSearchModel passageSearchModel) {
        passages = null;
        this.passageSearchModel = passageSearchModel;
        isPassagesSearch = true;
        if (passageSearchModel != null) {
            isGenderSelected = passageSearchModel.isGenderSelected();
            genderOption = passageSearchModel.getGender();
        }

    }

    /**
     * A non-null option marks the gender as selected and null clears it; the search model gets the
     * same values so reading either object gives the same answer.
     */
    public void setGenderOption(final SeatsParams.GenderOption genderOption) {
        isGenderSelected = genderOption != null;
        this.genderOption = genderOption;
        if (passageSearchModel != null) {
            passageSearchModel.setGenderSelected(isGenderSelected);
            passageSearchModel.setGender(genderOption);
        }
    }
}
