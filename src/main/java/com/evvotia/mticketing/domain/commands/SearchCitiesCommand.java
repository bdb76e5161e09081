/*
 * Looks up cities and recent travel directions for a search screen, mostly by wrapping repository
 * or storage queries in RxJava 1 callables. Every public method that takes onSuccess and onError
 * callbacks runs its query on the IO scheduler and delivers the result on the Android main thread.
 * These methods return the Subscription so the caller can unsubscribe. Methods that return an
 * Observable leave scheduling to the caller. Repository entities become CityModel through
 * CitiesMapper, with or without station codes, and GeoFunc computes distances from a given point.
 */
package com.evvotia.mticketing.domain.commands;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.evvotia.mticketing.data.services.GeoFunc;
import com.evvotia.mticketing.data.storage.LastDirectionsStorage;
import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.domain.models.CityModel;
import com.evvotia.mticketing.domain.models.GeoCityModel;
import com.evvotia.mticketing.domain.models.SegmentDirections;
import com.evvotia.mticketing.domain.models.to50.TrainSearchCriteriaModel;
import com.evvotia.mticketing.entity.cities.domain.CityDomainEntity;
import com.evvotia.mticketing.model.mapper.cities.CitiesMapper;
import com.evvotia.mticketing.model.repository.cities.CitiesRepository;
import com.evvotia.mticketing.view.mvp.UfsLocation;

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
	private StationStorage storage;
	private LastDirectionsStorage directionsStorage;
	private CitiesRepository citiesRepository;

	/**
	 * Orders CityModel ascending by the distance field, and equal distances compare as 0.
	 * Distances must be filled in before sorting.
	 */
	Comparator<CityModel> DISTANCE = new Comparator<CityModel>() {

		@Override
		public int compare(CityModel o1, CityModel o2) {
			return o1.distance < o2.distance ? -1 : o1.distance == o2.distance ? 0 : +1;
		}
	};

	public SearchCitiesCommand(StationStorage storage, LastDirectionsStorage directionsStorage, CitiesRepository citiesRepository) {
		this.storage = storage;
		this.directionsStorage = directionsStorage;
		this.citiesRepository = citiesRepository;
	}

	/**
	 * Emits the stored last directions if any entry is usable, and otherwise a single default
	 * direction. takeFirst keeps only the first non-null list. Because concatWith subscribes the
	 * fallback only after the first source completes, the default-city searches run only when the
	 * stored list is null or unusable.
	 */
	public Subscription getDirections(Action1<List<SegmentDirections>> onSuccess, Action1<Throwable> onError) {
		return Observable.fromCallable(new Callable<List<SegmentDirections>>() {
			@Override
			public List<SegmentDirections> call() throws Exception {
				List<SegmentDirections> getLastDirections =  directionsStorage.getLastDirections();

				if (getLastDirections == null){
					return null;
				}
				// cut starts true and is ANDed once per entry, so it stays true only when every
				// entry has all four city and station fields null. An empty stored list also
				// leaves it true, which leads to the fallback.
				boolean cut = true;
				for (SegmentDirections item : getLastDirections) {
					cut &= item.getOriginCity() == null & item.getOriginStation() == null &
							item.getDestinationCity() == null & item.getDestinationStation() == null;
				}
				if (cut){
					return null;
				}

				return getLastDirections;
			}
		}).concatWith(Observable.fromCallable(new Callable<List<SegmentDirections>>() {
			@Override
			public List<SegmentDirections> call() throws Exception {

				// The fallback searches two fixed city names and uses the first match of each as
				// origin and destination. If a search finds nothing, that field is left unset, but
				// the direction is still returned.
				List<CityModel> moscowCities = CitiesMapper.INSTANCE.mapList(citiesRepository.searchCities("МОСКВА"), false);
				List<CityModel> spbCities = CitiesMapper.INSTANCE.mapList(citiesRepository.searchCities("САНКТ-ПЕТЕРБУРГ"), false);
				List<SegmentDirections> segmentDirectionses = new ArrayList<>();
				SegmentDirections segmentDirections = new SegmentDirections();
				if (moscowCities != null && moscowCities.size() > 0)
					segmentDirections.setOriginCity(moscowCities.get(0).name);
				if (spbCities != null && spbCities.size() > 0)
					segmentDirections.setDestinationCity(spbCities.get(0).name);
				segmentDirectionses.add(segmentDirections);

				return segmentDirectionses;
			}
		})).takeFirst(new Func1<List<SegmentDirections>, Boolean>() {
			@Override
			public Boolean call(List<SegmentDirections> segmentDirectionses) {
				return segmentDirectionses != null;
			}
		})
		.subscribeOn(Schedulers.io())
		.observeOn(AndroidSchedulers.mainThread())
		.subscribe(onSuccess, onError);
	}

	/**
	 * The lookup always runs without station codes, and onSuccess may receive null when nothing
	 * matches.
	 */
	public Subscription searchCitiesForCheckMultiStation(Action1<CityModel> onSuccess, Action1<Throwable> onError, String name) {
		return Single.create(new Single.OnSubscribe<CityModel>() {
			@Override
			public void call(SingleSubscriber<? super CityModel> singleSubscriber) {

				singleSubscriber.onSuccess(searchCitiesForCheckMultiStation_R(name, false));
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(onSuccess, onError);
	}

	/**
	 * Prefers the first entity whose station code, written in decimal, ends in "000". Otherwise it
	 * returns the first entity, and it returns null for an empty list. For example, codes 2004001
	 * and 2004000 select 2004000. Each code must have at least three digits for the substring call
	 * to work.
	 */
	public CityModel searchCitiesForCheckMultiStation_R(String name, Boolean withStationCode) {
		List<CityDomainEntity> citiesDomain = citiesRepository.searchCitiesForCheckMultiStation(name);
		citiesDomain.toString();
		for (CityDomainEntity item : citiesDomain) {
			String code = String.valueOf(item.getStationCode());
			if (code.substring(code.length() - 3, code.length()).equals("000")) {
				return CitiesMapper.INSTANCE.map(item, withStationCode);
			}

		}

		if (citiesDomain.size() >= 1)
			return CitiesMapper.INSTANCE.map(citiesDomain.get(0), withStationCode);
		else
			return null;
	}

	/**
	 * Deferred wrapper around the synchronous lookup, which may emit null.
	 */
	public Observable<CityModel> searchCitiesForCheckMultiStation_observable(String name, Boolean withStationCode) {
		return Observable.fromCallable(new Callable<CityModel>() {
			@Override
			public CityModel call() throws Exception {
				return searchCitiesForCheckMultiStation_R(name, withStationCode);
			}
		});
	}


	/**
	 * Maps every match from the repository's name search. Station codes are included as the caller
	 * chooses.
	 */
	public Observable<List<CityModel>> searchCitiesObservable_R(String name, Boolean withStationCode) {
		return Observable.fromCallable(new Callable<List<CityModel>>() {
			@Override
			public List<CityModel> call() throws Exception {
				return CitiesMapper.INSTANCE.mapList(citiesRepository.searchCities(name), withStationCode);
			}
		});
	}
	/**
	 * Delivers a pair: the nearest city within 50000 distance units of the location (or null), and
	 * every non-null match, each mapped with station codes.
	 */
	public Subscription searchCities_R(
			Action1<Pair<CityModel, List<CityModel>>> onSuccess, Action1<Throwable> onError, String name, UfsLocation location, String defaultName) {

		return Observable.fromCallable(new Callable<Pair<CityModel, List<CityModel>>>() {
			@Override
			public Pair<CityModel, List<CityModel>> call() throws Exception {

				CityDomainEntity nearest = null;
				List<CityModel> citiesModels = new ArrayList<CityModel>();
				List<CityDomainEntity> citiesDomain = citiesRepository.searchCities(name);

				// && binds tighter than ||. A null result therefore always retries with
				// defaultName, while an empty result retries only when defaultName is non-empty.
				if (citiesDomain == null || citiesDomain.size()==0 && !(TextUtils.isEmpty(defaultName))){
					citiesDomain = citiesRepository.searchCities(defaultName);
				}

				for (CityDomainEntity item : citiesDomain) {
					if (item == null)
						continue;
					// nearest ends up as the closest city at or under 50000. For example,
					// distances 60000, 40000 and 30000 leave nearest null, then the 40000 city,
					// then the 30000 city. Without a location, no distances are computed and the
					// first element of the pair is null.
					if (location != null) {
						item.setDistance(new GeoFunc().getDistance(location.getLat(), location.getLon(), item.getLatitude(), item.getLongitude()));
						if (nearest == null || item.getDistance() < nearest.getDistance()){
							if (item.getDistance() <= 50000){
								nearest = item;
							}else {
								nearest = null;
							}

						}
					}

					citiesModels.add(CitiesMapper.INSTANCE.map(item, true));
				}

				CityModel city = nearest != null ? CitiesMapper.INSTANCE.map(nearest, true) : null;
				return new Pair<>(city, citiesModels);
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(onSuccess, onError);

	}

	/**
	 * Emits null when no city has that id.
	 */
	public Observable<CityModel> searchCityByIdObservable_R(final String id, final boolean withStationCode) {
		return Observable.fromCallable(new Callable<CityModel>() {
			@Override
			public CityModel call() throws Exception {
				CityDomainEntity item = citiesRepository.searchCityById(id);
				if (item != null)
					return CitiesMapper.INSTANCE.map(item, withStationCode);
				else return null;
			}
		});
	}


	/**
	 * Maps the result without station codes and delivers null when the id is not found.
	 */
	public Subscription searchCityById_R(Action1<CityModel> onSuccess,
	                                     Action1<Throwable> onError, String id) {

		return Observable.fromCallable(new Callable<CityModel>() {
			@Override
			public CityModel call() throws Exception {
				CityDomainEntity cityDomain = citiesRepository.searchCityById(id);
				if (cityDomain != null)
					return CitiesMapper.INSTANCE.map(cityDomain, false);
				else return null;
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(onSuccess, onError);
	}

	/**
	 * The repository result goes straight to the mapper, even when no exact match exists.
	 */
	public Observable<CityModel> searchCityByNameAsIsObservable_R(final String name, final Boolean withStationCode) {
		return Observable.fromCallable(new Callable<CityModel>() {
			@Override
			public CityModel call() throws Exception {
				return CitiesMapper.INSTANCE.map(citiesRepository.searchCityByNameAsIs(name), withStationCode);
			}
		});
	}

	/**
	 * Falls back to defaultName only when the exact name finds nothing. The result is mapped with
	 * station codes.
	 */
	public Subscription searchCityByNameAsIs_R(Action1<CityModel> onSuccess,
	                                           Action1<Throwable> onError, String name, String defaultName) {

		return Observable.fromCallable(new Callable<CityModel>() {
			@Override
			public CityModel call() throws Exception {
				CityDomainEntity cityDomain = citiesRepository.searchCityByNameAsIs(name);
				if (cityDomain ==null && !(TextUtils.isEmpty(defaultName))){
					cityDomain = citiesRepository.searchCityByNameAsIs(defaultName);
				}

				return CitiesMapper.INSTANCE.map(cityDomain, true);
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(onSuccess, onError);
	}


	/**
	 * Returns the station storage's geo results unmapped.
	 */
	public Subscription searchGeoCities(Action1<List<GeoCityModel>> onSuccess, Action1<Throwable> onError, String query) {
		return Observable.fromCallable(new Callable<List<GeoCityModel>>() {
			@Override
			public List<GeoCityModel> call() throws Exception {
				return storage.searchGeoCities(query);
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(onSuccess, onError);
	}

	/**
	 * Sets a distance on every returned city. It then keeps the first three in repository order
	 * before sorting, so the DISTANCE sort orders only those three. For example, with five
	 * results, the fourth and fifth are dropped even if they are closer.
	 */
	public Subscription searchNearestCities_R(Action1<List<CityModel>> onSuccess, Action1<Throwable> onError, final double lat, final double lon) {
		return Observable.fromCallable(new Callable<List<CityModel>>() {
			@Override
			public List<CityModel> call() throws Exception {
				List<CityModel> cities = CitiesMapper.INSTANCE.mapList(citiesRepository.searchCities(lat, lon, 10), false);

				//инициализация дистанции
				for (CityModel city : cities) {
					if (city != null) {
						city.distance = new GeoFunc().getDistance(
								lat, lon, city.lat, city.lon);
					}
				}
				if (cities.size() > 3) {
					cities = cities.subList(0, 3);
				}

				Collections.sort(cities, DISTANCE);

				return cities;
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(onSuccess, onError);
	}


	/**
	 * Takes the first city the repository returns for the point, with 10 as the third argument.
	 * Only that city gets its distance filled in.
	 */
	public Subscription searchNearestCity_R(Action1<CityModel> onSuccess, Action1<Throwable> onError, final double lat, final double lon) {

		return Observable.fromCallable(new Callable<CityModel>() {
			@Override
			public CityModel call() throws Exception {
				List<CityModel> cities = CitiesMapper.INSTANCE.mapList(citiesRepository.searchCities(lat, lon, 10), false);
				if (cities != null && cities.size() > 0) {
					CityModel city = cities.get(0);
					//инициализация дистанции
					city.distance = new GeoFunc().getDistance(
							lat, lon, city.lat, city.lon);
					return city;
				} else
					return null;
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(onSuccess, onError);
	}

	/**
	 * When either coordinate is null or NaN, every city's distance is set to 0.0 instead of being
	 * computed.
	 */
	public Subscription searchPopularCities_R(Action1<List<CityModel>> onSuccess, Action1<Throwable> onError, final Double lat, final Double lon, final String cityFrom) {
		return Observable.fromCallable(new Callable<List<CityModel>>() {
			@Override
			public List<CityModel> call() throws Exception {
				List<CityModel> cities = CitiesMapper.INSTANCE.mapList(citiesRepository.searchPopularCities(cityFrom), false);

				for (CityModel city : cities) {
					//инициализация дистанции
					if (city != null) {
						if (lat == null || lon == null || (lat.isNaN()) || (lon.isNaN())) {
							city.distance = 0.0;
						} else {
							city.distance = new GeoFunc().getDistance(
									lat, lon, city.lat, city.lon);
						}
					}
				}
				return cities;
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(onSuccess, onError);
	}

	/**
	 * Only RESULT_OK and RESULT_CANCELED save the criteria. Any other result code leaves the
	 * stored directions unchanged.
	 */
	public void setDirections(int resultCode, TrainSearchCriteriaModel criteria) {
		if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
			directionsStorage.saveLastDirections(criteria);
		}
	}

	/**
	 * Same as the two-coordinate overload, except that the caller supplies the repository's third
	 * argument instead of the fixed 10.
	 */
	public Subscription searchNearestCity_R(Action1<CityModel> onSuccess, Action1<Throwable> onError,
	                                        final double lat, final double lon, final int startDistance) {

		return Observable.fromCallable(new Callable<CityModel>() {
			@Override
			public CityModel call() throws Exception {
				List<CityModel> cities = CitiesMapper.INSTANCE.mapList(citiesRepository.searchCities(lat, lon, startDistance), false);
				if (cities != null && cities.size() > 0) {
					CityModel city = cities.get(0);
					//инициализация дистанции
					city.distance = new GeoFunc().getDistance(
							lat, lon, city.lat, city.lon);
					return city;
				} else
					return null;
			}
		})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(onSuccess, onError);
	}

}
