/*
 * Looks up cities for the trip-search screens and maps the domain entities to CityModel with
 * CitiesMapper. Where a location or point is given, it fills in distances with GeoFunc. Most
 * public methods run a blocking lookup inside an Rx callable on the io scheduler and pass the
 * result to action or errorAction on the Android main thread. They return the Subscription so
 * callers can unsubscribe. The methods whose names contain observable or Observable return the
 * unscheduled stream for the caller to compose. The last-directions storage holds the recent
 * routes that getDirections reads and both setDirections overloads write.
 */
package com.evvotia.common.domain.commands;

import android.text.TextUtils;
import android.util.Pair;

import com.evvotia.common.data.services.GeoFunc;
import com.evvotia.common.data.storage.LastDirectionsStorage;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.domain.models.CityModel;
import com.evvotia.common.domain.models.GeoCityModel;
import com.evvotia.common.domain.models.SegmentDirections;
import com.evvotia.common.domain.models.to50.TrainSearchCriteriaModel;
import com.evvotia.common.entity.cities.domain.CityDomainEntity;
import com.evvotia.common.model.mapper.cities.CitiesMapper;
import com.evvotia.common.model.repository.cities.CitiesRepository;
import com.evvotia.common.model.repository.stations.StationsRepository;
import com.evvotia.common.mvp.UfsLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchCitiesCommand {

    /**
     * Queried only by searchGeoCities; every other lookup goes through the cities repository.
     */
    private StationStorage storage;
    private LastDirectionsStorage directionsStorage;
    private CitiesRepository citiesRepository;
    private StationsRepository stationsRepository;

    public SearchCitiesCommand(StationStorage storage,
                               LastDirectionsStorage directionsStorage,
                               CitiesRepository citiesRepository) {
        this.storage = storage;
        this.directionsStorage = directionsStorage;
        this.citiesRepository = citiesRepository;
    }

    /**
     * Emits exactly one non-null list to action. If any saved entry has at least one of its four
     * origin or destination fields set, that is the saved list. Otherwise it is a one-entry
     * default route built from two fixed city-name queries. concatWith subscribes the second
     * callable only after the first completes, and takeFirst unsubscribes on the first non-null
     * list, so the default queries run only when the saved list is unusable.
     */
    public Subscription getDirections(Action1<List<SegmentDirections>> action, Action1<Throwable> errorAction) {
        return Observable.fromCallable(new Callable<List<SegmentDirections>>() {
            @Override
            public List<SegmentDirections> call() throws Exception {
                // Starts true and is ANDed with each entry's all-four-null test. It stays true for
                // an empty list and turns false as soon as one entry has any field set, for
                // example an entry holding only a destination station.
                boolean isAllNull = true;
                List<SegmentDirections> segmentDirections =
                        directionsStorage.getLastDirections();
                // A null list from storage is emitted as null; takeFirst filters it out and moves
                // on to the default route.
                if (segmentDirections == null) {
                    return null;
                }
                for (SegmentDirections item : segmentDirections) {
                    isAllNull = isAllNull & item.getOriginCity() == null & item.getOriginStation() == null &
                            item.getDestinationCity() == null & item.getDestinationStation() == null;

                }
                if (isAllNull) {
                    return null;
                }
                return segmentDirections;
            }
        })
                .concatWith(
                        Observable.fromCallable(new Callable<List<SegmentDirections>>() {
                            @Override
                            public List<SegmentDirections> call() throws Exception {
                                // Each query keeps only its first match. A query with no result
                                // leaves that side of the default route unset, yet the single
                                // entry is still added, so this list is never null.
                                CitiesMapper mapper = CitiesMapper.INSTANCE;
                                List<CityModel> citiesMoscow_List =
                                        mapper.mapList(citiesRepository.searchCities("МОСКВА"), false);
                                List<CityModel> citiesSPb_List =
                                        mapper.mapList(citiesRepository.searchCities("САНКТ-ПЕТЕРБУРГ"), false);
                                List<SegmentDirections> segmentDirectionsStatic = new ArrayList<>();
                                SegmentDirections segmentDirections = new SegmentDirections();
                                if (citiesMoscow_List != null && citiesMoscow_List.size() > 0) {
                                    segmentDirections.setOriginCity(citiesMoscow_List.get(0).name);
                                }
                                if (citiesSPb_List != null && citiesSPb_List.size() > 0) {
                                    segmentDirections.setDestinationCity(citiesSPb_List.get(0).name);
                                }
                                segmentDirectionsStatic.add(segmentDirections);
                                return segmentDirectionsStatic;
                            }
                        })
                )
                .takeFirst(new Func1<List<SegmentDirections>, Boolean>() {
                    @Override
                    public Boolean call(List<SegmentDirections> segmentDirections) {
                        return (segmentDirections != null);
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(action, errorAction);
    }

    /**
     * Runs searchCitiesForCheckMultiStation_R with findByIds true on the io scheduler. A null
     * result reaches action as null through onSuccess.
     */
    public Subscription searchCitiesForCheckMultiStation(Action1<CityModel> action,
                                         Action1<Throwable> errorAction, final String origin) {
        return Single.create(new Single.OnSubscribe<CityModel>() {
            @Override
            public void call(SingleSubscriber<? super CityModel> singleSubscriber) {
                CityModel cities = searchCitiesForCheckMultiStation_R(origin,true);
                singleSubscriber.onSuccess(cities);
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, errorAction);
    }

    /**
     * Returns the mapped first candidate whose station code ends in 000. Failing that, it returns
     * the mapped first candidate in repository order, or null when there are no candidates. For
     * example, codes 2004001 and 2004000 pick the second, while 2004001 and 2004002 pick the
     * first. findByIds is passed straight to the mapper.
     */
    public CityModel searchCitiesForCheckMultiStation_R(final String origin,final Boolean findByIds) {
        CityModel cityModel = null;
        List<CityDomainEntity> citiesForCheck = citiesRepository.searchCitiesForCheckMultiStation(origin);
        citiesForCheck.toString();
        // prefer the city's main station, whose code ends with "000"
        for (CityDomainEntity city : citiesForCheck) {
            // The numeric code is turned into a string so its last three characters can be
            // compared as text.
            String stationKartaCode = String.valueOf(city.getStationCode());
            if (stationKartaCode.substring(stationKartaCode.length()-3, stationKartaCode.length()).equals("000")) {
                CitiesMapper mapper = CitiesMapper.INSTANCE;
                cityModel = mapper.map(city, findByIds);
                return cityModel;
            }
        }
        if (cityModel==null && citiesForCheck.size()>=1) {
            CitiesMapper mapper = CitiesMapper.INSTANCE;
            cityModel = mapper.map(citiesForCheck.get(0), findByIds);
        }
        return cityModel;
    }

    /**
     * Unscheduled wrapper around searchCitiesForCheckMultiStation_R; the query runs on whatever
     * scheduler the caller subscribes on, and a null result is emitted as a null item.
     */
    public Observable<CityModel> searchCitiesForCheckMultiStation_observable(final String origin, final Boolean findByIds) {
        return Observable.fromCallable(new Callable<CityModel>() {
            @Override
            public CityModel call() throws Exception {
                return searchCitiesForCheckMultiStation_R(origin, findByIds);
            }
        });

    }

    /**
     * Maps every repository match for origin, passing findByIds to the mapper; nothing is
     * scheduled, so the caller picks the thread.
     */
    public Observable<List<CityModel>> searchCitiesObservable_R(final String origin, final Boolean findByIds) {
        return Observable.fromCallable(new Callable<List<CityModel>>() {
            @Override
            public List<CityModel> call() throws Exception {
                CitiesMapper mapper = CitiesMapper.INSTANCE;
                return mapper.mapList(citiesRepository.searchCities(origin), findByIds);
            }
        });
    }

    /**
     * Emits a pair. The first element is the nearest candidate to location if its distance is at
     * most 50_000, otherwise null. The second is every non-null candidate mapped with findByIds
     * true, in repository order. With no location no distances are computed, so the first element
     * is always null.
     */
    public Subscription searchCities_R(Action1<Pair<CityModel, List<CityModel>>> action,
                                           Action1<Throwable> errorAction, final String origin,
                                           final UfsLocation location, final String alternativeName) {

        return Observable.fromCallable(new Callable<Pair<CityModel, List<CityModel>>>() {
            @Override
            public Pair<CityModel, List<CityModel>> call() throws Exception {
                List<CityModel> cities = new ArrayList();
                CityDomainEntity cityDomainEntity = null;

                List<CityDomainEntity> candidates = citiesRepository.searchCities(origin);
                // A null result always triggers the retry with alternativeName, even when it is
                // empty. An empty result retries only when alternativeName has text.
                if (candidates==null || (candidates.size()==0
                        && !TextUtils.isEmpty(alternativeName))) {
                    // fall back to the alternative name
                    candidates = citiesRepository.searchCities(alternativeName);
                }
                for (CityDomainEntity ent : candidates) {
                    if (ent != null) {
                        if (location!=null) {
                            ent.setDistance(new GeoFunc().getDistance(location.getLat(), location.getLon(), ent.getLatitude(), ent.getLongitude()));
                            // Keeps cityDomainEntity either null, when every candidate so far was
                            // beyond 50_000, or the nearest so far, which is within it. Strict
                            // less-than keeps the first of equal distances. For example, 60_000
                            // then 40_000 first resets to null and then picks the second; 40_000
                            // then 60_000 keeps the first.
                            if (cityDomainEntity == null || ent.getDistance() < cityDomainEntity.getDistance()) {
                                if (ent.getDistance() <= 50_000) {
                                    cityDomainEntity = ent;
                                } else {
                                    cityDomainEntity = null;
                                }
                            }
                        }
                        // Every non-null candidate is listed, whether or not it is the nearest or
                        // within range.
                        cities.add(CitiesMapper.INSTANCE.map(ent, true));
                    }

                }

                CityModel cityModel = null;
                if (cityDomainEntity != null) {
                    cityModel = CitiesMapper.INSTANCE.map(cityDomainEntity, true);
                }
                return new Pair<>(cityModel, cities);
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, errorAction);
    }

    /**
     * Emits null when no entity has this id, otherwise the entity mapped with the given findByIds;
     * unscheduled.
     */
    public Observable<CityModel> searchCityByIdObservable_R(final String id, final boolean findByIds) {
        return Observable.fromCallable(new Callable<CityModel>() {
            @Override
            public CityModel call() throws Exception {
                CityModel cityModel = null;
                CityDomainEntity ent = citiesRepository.searchCityById(id);
                if (ent!=null) {
                    cityModel = CitiesMapper.INSTANCE.map(ent, findByIds);
                }
                return cityModel;
            }
        });
    }

    /**
     * Same lookup as searchCityByIdObservable_R but mapped with findByIds false and delivered on
     * the main thread; action receives null for an unknown id.
     */
    public Subscription searchCityById_R(Action1<CityModel> action,
                                       Action1<Throwable> errorAction, final String id) {

        return Observable.fromCallable(new Callable<CityModel>() {
            @Override
            public CityModel call() throws Exception {
                CityModel cityModel = null;
                CityDomainEntity cityDomainEntity = citiesRepository.searchCityById(id);
                if (cityDomainEntity != null) {
                    cityModel = CitiesMapper.INSTANCE.map(cityDomainEntity,false);
                }
                return cityModel;
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, errorAction);
    }

    /**
     * Never delivers null. If neither the trimmed name nor a non-empty alternativeName matches
     * exactly, action gets a new CityModel holding cityNameTrim with zero coordinates.
     */
    public Subscription searchCityByNameAsIs_R(Action1<CityModel> action,
                                         Action1<Throwable> errorAction,
                                         final String cityNameTrim, final String alternativeName) {

        return Observable.fromCallable(new Callable<CityModel>() {
            @Override
            public CityModel call() throws Exception {
                CityDomainEntity cityDomainEntity = null;
                cityDomainEntity = citiesRepository.searchCityByNameAsIs(cityNameTrim);
                if (cityDomainEntity==null
                            && !TextUtils.isEmpty(alternativeName)) {
                    // fall back to the alternative name
                    cityDomainEntity = citiesRepository.searchCityByNameAsIs(alternativeName);
                }
                CityModel cityModel = null;
                if (cityDomainEntity != null) {
                    cityModel = CitiesMapper.INSTANCE.map(cityDomainEntity, true);
                } else {
                    // The placeholder carries the first name even when the alternative name was
                    // also tried.
                    cityModel = new CityModel(cityNameTrim, 0d, 0d);
                }
                return cityModel;
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, errorAction);
    }

    /**
     * Reads geo cities from the station storage rather than the cities repository and passes the
     * list on as returned.
     */
    public Subscription searchGeoCities(Action1<List<GeoCityModel>> action,
                                        Action1<Throwable> errorAction, final String origin) {

        return Observable.fromCallable(new Callable<List<GeoCityModel>>() {
            @Override
            public List<GeoCityModel> call() throws Exception {
                return storage.searchGeoCities(origin);
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, errorAction);
    }

    /**
     * Orders cities by distance, smallest first, with equal distances comparing as 0; used by
     * searchNearestCities_R once distances are filled in.
     */
    Comparator<CityModel> DISTANCE = new Comparator<CityModel>(){
        public int compare(CityModel s1, CityModel s2) {
            return s1.distance<s2.distance?-1:
                    s1.distance==s2.distance?0:1;
        }
    };

    /**
     * Queries the repository around the point with 10 as the third argument and computes each
     * city's distance from the point. It then keeps the first three in repository order and sorts
     * those three by DISTANCE.
     */
    public Subscription searchNearestCities_R(Action1<List<CityModel>> action,
                                              Action1<Throwable> errorAction,
                                              final double lat, final double lon) {

        return Observable.fromCallable(new Callable<List<CityModel>>() {
             @Override
             public List<CityModel> call() throws Exception {
                 List<CityModel> cities = CitiesMapper.INSTANCE.mapList(citiesRepository.searchCities(lat, lon, 10), false);

                 for (CityModel cityModel : cities) {
                     if (cityModel != null) {
                         cityModel.distance = new GeoFunc().getDistance(lat, lon, cityModel.lat, cityModel.lon);
                     }
                 }

                 if (cities.size() > 3) {
                     // subList returns a view, so the sort below reorders that part of the mapped
                     // list.
                     cities = cities.subList(0, 3);
                 }

                 Collections.sort(cities, DISTANCE);

                 return cities;
             }
              })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, errorAction);
    }

    /**
     * Takes the repository's first result for the point with 10 as the third argument and computes
     * the distance for that city only; null when there are no results.
     */
    public Subscription searchNearestCity_R(Action1<CityModel> action,
                                              Action1<Throwable> errorAction,
                                              final double lat, final double lon) {

        return Observable.fromCallable(new Callable<CityModel>() {
            @Override
            public CityModel call() throws Exception {
                List<CityModel> cities = CitiesMapper.INSTANCE.mapList(citiesRepository.searchCities(lat, lon, 10), false);
                CityModel city = null;
                if (cities != null && cities.size() > 0) {
                    city = cities.get(0);
                    city.distance = new GeoFunc().getDistance(lat, lon, city.lat, city.lon);
                }

                return city;
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, errorAction);
    }

    /**
     * Maps the popular cities for cityFrom and sets each distance from the given point. If either
     * coordinate is null or NaN the distance is 0, so callers can pass no location.
     */
    public Subscription searchPopularCities_R(Action1<List<CityModel>> action,
                                              Action1<Throwable> errorAction,
                                              final Double lat, final Double lon, final String cityFrom) {

        return Observable.fromCallable(new Callable<List<CityModel>>() {
            @Override
            public List<CityModel> call() throws Exception {
                List<CityModel> cities = CitiesMapper.INSTANCE.mapList(citiesRepository.searchPopularCities(cityFrom), false);

                for (CityModel cityModel : cities) {
                    if (cityModel != null) {
                        if (lat != null && lon != null && !lat.isNaN() && !lon.isNaN()) {
                            cityModel.distance = new GeoFunc().getDistance(lat, lon,  cityModel.lat, cityModel.lon);
                        } else {
                            cityModel.distance = 0d;
                        }
                    }
                }

                return cities;
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, errorAction);
    }

    /**
     * Saves the criteria only for screen types -1 and 0; any other value leaves the stored
     * directions untouched.
     */
    public void setDirections(int screenType, TrainSearchCriteriaModel directions) {
        if (screenType == -1
            || screenType == 0) {
            directionsStorage.saveLastDirections(directions);
        }
    }

    /**
     * Saves the pair directly, with no screen-type check.
     */
    public void setDirections(String origin, String destination) {
        directionsStorage.saveLastDirections(origin,destination);
    }

    /**
     * Same as the other searchNearestCity_R, except that startDistance replaces the fixed 10 in
     * the repository query.
     */
    public Subscription searchNearestCity_R(Action1<CityModel> action, Action1<Throwable> errorAction, double lat, double lon, int startDistance) {

        return Observable.fromCallable(new Callable<CityModel>() {
            @Override
            public CityModel call() throws Exception {
                List<CityModel> cities = CitiesMapper.INSTANCE.mapList(citiesRepository.searchCities(lat, lon, startDistance), false);
                CityModel city = null;
                if (cities != null && cities.size() > 0) {
                    city = cities.get(0);
                    city.distance = new GeoFunc().getDistance(lat, lon, city.lat, city.lon);
                }

                return city;
            }
        })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, errorAction);
    }


}
