/*
 * Turns the search form state into one search criteria segment per set date, reading city and
 * station choices from SearchViewModel. Index 0 is the outbound leg from origin to destination,
 * and index 1 is the return leg with the two ends swapped. Any further index gets only its date.
 * Each end's code is chosen in priority order: a chosen station's code, else the city's numeric
 * station code as a string, else nothing. For the outbound leg, a code stored in the state
 * overrides both.
 */
package com.evvotia.mticketing.data.services.mappers.to50;

import com.evvotia.mticketing.domain.models.to50.SegmentSearchCriteriaModel;
import com.evvotia.mticketing.view.stages.search.mainform.fragments.SearchFragmentStateModel;
import com.evvotia.mticketing.view.stages.search.viewmodel.SearchViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Создаёт модели критериев поиска для каждого сегмента с заданной датой
 */

public class SegmentSearchCriteriaModelMapper {
    public List<SegmentSearchCriteriaModel> map(SearchFragmentStateModel state, SearchViewModel searchViewModel) {
        List<SegmentSearchCriteriaModel> segments = new ArrayList<>();

        // Null entries are skipped, so the output has one segment per non-null date. For example,
        // dates {d1, null} yield one outbound segment, while {null, d2} yield only a return
        // segment.
        Date[] dates = state.date;
        for (int i = 0; i < dates.length; i++) {
            if (dates[i] != null) {
                SegmentSearchCriteriaModel segment = new SegmentSearchCriteriaModel();
                // поиск по направлению туда & туда-обратно
                if (i == 0) {
                    //1. поиск по городу справочник
                    if (searchViewModel.getOriginCity() != null) {
                        segment.setStartCity(searchViewModel.getOriginCity().name);
                        // A stationCode of 0 leaves the code unset, so with no state override the
                        // segment carries only the city name.
                        if (searchViewModel.getOriginCity().stationCode != 0) {
                            if (searchViewModel.getOriginStation() != null) {//есть конкретная станция
                                segment.setStartCityCode(searchViewModel.getOriginStation().code);
                            } else {
                                // Example: an origin city with stationCode 2000000 and no station
                                // picked gives the start code "2000000".
                                segment.setStartCityCode(String.valueOf(searchViewModel.getOriginCity().stationCode));
                            }
                        }
                    }
                    //2. код из состояния поиска имеет приоритет
                    if (state.originCityCode_A != null) {
                        // Applied after the directory lookup, so it replaces whatever code was set
                        // above, even when the city itself is null and no name was set.
                        segment.setStartCityCode(state.originCityCode_A);
                    }
                    //1. поиск по городу справочник
                    if (searchViewModel.getDestinationCity() != null) {
                        segment.setEndCity(searchViewModel.getDestinationCity().name);

                        if (searchViewModel.getDestinationCity().stationCode != 0) {
                            if (searchViewModel.getDestinationStation() != null) { //есть конкретная станция
                                segment.setEndCityCode(searchViewModel.getDestinationStation().code);
                            } else {
                                segment.setEndCityCode(String.valueOf(searchViewModel.getDestinationCity().stationCode));
                            }
                        }
                    }
                    //2. код из состояния поиска имеет приоритет
                    if (state.destCityCode_A != null) {
                        segment.setEndCityCode(state.destCityCode_A);
                    }
                }
                // поиск по направлению обратно
                else if (i == 1) {
                    //1. поиск по городу справочник
                    if (searchViewModel.getDestinationCity() != null) {
                        segment.setStartCity(searchViewModel.getDestinationCity().name);

                        if (searchViewModel.getDestinationCity().stationCode != 0) {
                            if (searchViewModel.getDestinationStation() != null) {//есть конкретная станция
                                segment.setStartCityCode(searchViewModel.getDestinationStation().code);
                            } else {
                                segment.setStartCityCode(String.valueOf(searchViewModel.getDestinationCity().stationCode));
                            }
                        }
                    }
                    //1. поиск по городу справочник
                    if (searchViewModel.getOriginCity() != null) {
                        segment.setEndCity(searchViewModel.getOriginCity().name);

                        if (searchViewModel.getOriginCity().stationCode != 0) {
                            if (searchViewModel.getOriginStation() != null) {//есть конкретная станция
                                segment.setEndCityCode(searchViewModel.getOriginStation().code);
                            } else {
                                segment.setEndCityCode(String.valueOf(searchViewModel.getOriginCity().stationCode));
                            }
                        }
                    }
                }

                // Also set for indices above 1, whose segments have no cities or codes.
                segment.setStartDate(state.date[i]);
                segments.add(segment);
            }
        }
        return segments;
    }
}
