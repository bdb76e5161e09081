/*
 * Builds one search criteria model for each non-null date in the search state, in date order.
 * Cities and station codes come from the search view model. Index 0 is the outbound leg and index
 * 1 is the return leg with origin and destination swapped; any later index carries only its date.
 */
package com.evvotia.common.data.services.mappers.to50;

import com.evvotia.common.domain.models.to50.SegmentSearchCriteriaModel;
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragmentStateModel;
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SegmentSearchCriteriaModelMapper {
    public List<SegmentSearchCriteriaModel> map(SearchFragmentStateModel searchState, SearchViewModel viewModel) {

        List<SegmentSearchCriteriaModel> result = new ArrayList<>();

        // Null dates are skipped. So with date[0] null and date[1] set, the result holds a single
        // segment, and it is the swapped return leg.
        for (int i = 0; i < searchState.date.length; i++) {

            if (searchState.date[i] == null) {
                continue;
            }

            SegmentSearchCriteriaModel model = new SegmentSearchCriteriaModel();

            if (i == 0) {

                if (viewModel.getOriginCity() != null) {
                    model.setStartCity(viewModel.getOriginCity().name);
                    // A city station code of 0 leaves the start code unset. Otherwise a chosen
                    // station's code wins over the city's own; for example, city code 123 with no
                    // station gives "123".
                    if (viewModel.getOriginCity().stationCode != 0) {
                        if (viewModel.getOriginStation() != null) {
                            model.setStartCityCode(viewModel.getOriginStation().code);
                        } else {
                            model.setStartCityCode(String.valueOf(viewModel.getOriginCity().stationCode));
                        }
                    }
                }

                // This runs after the view model values, so a non-null code from the search state
                // replaces any start code set above.
                if (searchState.originCityCode_A != null) {
                    model.setStartCityCode(searchState.originCityCode_A);
                }

                if (viewModel.getDestinationCity() != null) {
                    model.setEndCity(viewModel.getDestinationCity().name);
                    if (viewModel.getDestinationCity().stationCode != 0) {
                        if (viewModel.getDestinationStation() != null) {
                            model.setEndCityCode(viewModel.getDestinationStation().code);
                        } else {
                            model.setEndCityCode(String.valueOf(viewModel.getDestinationCity().stationCode));
                        }
                    }
                }

                // The same override applies to the end code. The return leg below uses only view
                // model values.
                if (searchState.destCityCode_A != null) {
                    model.setEndCityCode(searchState.destCityCode_A);
                }

            } else if (i == 1) {
                // return segment: origin and destination are swapped

                if (viewModel.getDestinationCity() != null) {
                    model.setStartCity(viewModel.getDestinationCity().name);
                    if (viewModel.getDestinationCity().stationCode != 0) {
                        if (viewModel.getDestinationStation() != null) {
                            model.setStartCityCode(viewModel.getDestinationStation().code);
                        } else {
                            model.setStartCityCode(String.valueOf(viewModel.getDestinationCity().stationCode));
                        }
                    }
                }

                if (viewModel.getOriginCity() != null) {
                    model.setEndCity(viewModel.getOriginCity().name);
                    if (viewModel.getOriginCity().stationCode != 0) {
                        if (viewModel.getOriginStation() != null) {
                            model.setEndCityCode(viewModel.getOriginStation().code);
                        } else {
                            model.setEndCityCode(String.valueOf(viewModel.getOriginCity().stationCode));
                        }
                    }
                }
            }

            // Every segment gets the date at its own index, including segments past index 1, which
            // have no cities.
            model.setStartDate(searchState.date[i]);

            result.add(model);
        }

        return result;
    }
}
