/*
 * Saves the client's contact details and passenger data for a booking form, using RxJava 1
 * Observables, RxJava 2 Flowables and AsyncTask side by side. The main path,
 * saveClientPassengersInfoFlowable, runs the form validation first. Only when validation reports
 * success does it run the storage steps one after another, in a fixed order. Each step emits a
 * Success resource. Before being stored, passenger passages are turned into Passenger objects that
 * carry an age type, a loyalty card and one or two tariff codes. All writes go through the
 * contacts storage or the search-params service, both held in final fields.
 */
package com.evvotia.mticketing.domain.commands;

import android.os.AsyncTask;

import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.data.services.validation.to50.ValidationService;
import com.evvotia.mticketing.data.storage.UserContactsStorage;
import com.evvotia.mticketing.domain.models.PassengerPassage;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;
import com.evvotia.mticketing.model.common.MTException;
import com.evvotia.mticketing.model.common.Resource;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaveClientPassengersCommand {

	private final UserSearchParamsService userSearchParamsService;
	private final UserContactsStorage userContactsStorage;
	private final ValidationService validationService;

	public SaveClientPassengersCommand(UserSearchParamsService userSearchParamsService, UserContactsStorage userContactsStorage,
	                                   ValidationService validationService) {
		this.userSearchParamsService = userSearchParamsService;
		this.userContactsStorage = userContactsStorage;
		this.validationService = validationService;
	}

	/**
	 * The email is written only when the Observable is subscribed, not when it is built. The
	 * Observable then emits a single null value, because the callable returns null.
	 */
	private Observable<Void> getSaveClientEmailObservable(final String clientEmail) {
		return Observable.fromCallable(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				userContactsStorage.storeEmail(clientEmail);
				return null;
			}
		});
	}

	/**
	 * Uses the same deferred pattern as the email variant, but writes the phone instead.
	 */
	private Observable<Void> getSaveClientPhoneObservable(final String clientPhone) {
		return Observable.fromCallable(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				userContactsStorage.storePhone(clientPhone);
				return null;
			}
		});
	}

	/**
	 * Builds one Passenger per passage, copying passage.passenger and adding its age type and
	 * loyalty card. The tariff array has length 1 when there is no second tariff and length 2
	 * otherwise. For example, tariffs (A, null) give [A.code], and (A, B) give [A.code, B.code].
	 * The first tariff must be non-null, or getCode throws. An empty input list yields an empty
	 * result.
	 */
	private List<Passenger> getTypedPassengersFromPassengerPassages(List<PassengerPassage> passengerPassages) {
		List<Passenger> passengers = new ArrayList<>();
		for (PassengerPassage passage : passengerPassages) {
			Passenger passenger = new Passenger(passage.passenger);
			passenger.setCalculatedAgeType(passage.ageType);
			passenger.setLoyalityCard(passage.selectedLoyalityCard);

			int tariffCodesSize = passage.tariffs.getSecond() == null ? 1 : 2;
			Integer[] tariffCodes = new Integer[tariffCodesSize];
			tariffCodes[0] = passage.tariffs.getFirst().getCode();
			if (tariffCodesSize > 1) {
				tariffCodes[1] = passage.tariffs.getSecond().getCode();
			}
			passenger.setTariffCodes(tariffCodes);
			passengers.add(passenger);
		}
		return passengers;
	}

	/**
	 * Subscribes on the IO scheduler and observes on the main thread without any callbacks, so no
	 * result reaches the caller.
	 */
	private void runObservable(Observable observable) {
		observable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe();
	}

	/**
	 * The passages are stored only on subscription, and the Observable completes without emitting
	 * an item. No scheduler is applied here, so the write runs on the subscribing thread.
	 */
	public Observable<Void> getSavePassengersPassagesObservable(final List<PassengerPassage> passengerPassages) {
		return Observable.create(new Observable.OnSubscribe<Void>() {
			@Override
			public void call(Subscriber<? super Void> subscriber) {
				userSearchParamsService.storePassengersPassages(passengerPassages);
				subscriber.onCompleted();
			}
		});
	}

	/**
	 * AsyncTask.execute runs the write on AsyncTask's default serial executor, so writes submitted
	 * through it run one at a time, in submission order. The method returns before the email is
	 * stored.
	 */
	public void saveClientEmail(final String clientEmail) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				userContactsStorage.storeEmail(clientEmail);
			}
		});
	}

	/**
	 * Each Flowable below is lazy: nothing is written until the flatMap returns the chain and it
	 * is subscribed. Each storage step emits exactly one Success and then completes. If a storage
	 * call throws, Flowable.create turns the exception into onError.
	 */
	public Flowable<Resource<Void>> saveClientPassengersInfoFlowable(final String clientEmail, final String clientPhone, final List<PassengerPassage> passengerPassages, final boolean linenSelection, final boolean isAllowBooking) {
		Flowable<Resource<Void>> saveEmail = Flowable.create(new FlowableOnSubscribe<Resource<Void>>() {
			@Override
			public void subscribe(@NonNull FlowableEmitter<Resource<Void>> emitter) throws Exception {
				userContactsStorage.storeEmail(clientEmail);
				emitter.onNext(new Resource.Success<Void>());
				emitter.onComplete();
			}
		}, BackpressureStrategy.BUFFER);

		Flowable<Resource<Void>> savePhone = Flowable.create(new FlowableOnSubscribe<Resource<Void>>() {
			@Override
			public void subscribe(@NonNull FlowableEmitter<Resource<Void>> emitter) throws Exception {
				userContactsStorage.storePhone(clientPhone);
				emitter.onNext(new Resource.Success<Void>());
				emitter.onComplete();
			}
		}, BackpressureStrategy.BUFFER);

		Flowable<Resource<Void>> savePassengersPassages = Flowable.create(new FlowableOnSubscribe<Resource<Void>>() {
			@Override
			public void subscribe(@NonNull FlowableEmitter<Resource<Void>> emitter) throws Exception {
				userSearchParamsService.storePassengersPassages(passengerPassages);
				emitter.onNext(new Resource.Success<Void>());
				emitter.onComplete();
			}
		}, BackpressureStrategy.BUFFER);

		// The passages are converted to typed passengers at subscription time, not when this
		// Flowable is built.
		Flowable<Resource<Void>> savePassengers = Flowable.create(new FlowableOnSubscribe<Resource<Void>>() {
			@Override
			public void subscribe(@NonNull FlowableEmitter<Resource<Void>> emitter) throws Exception {
				userSearchParamsService.storePassengers(getTypedPassengersFromPassengerPassages(passengerPassages));
				emitter.onNext(new Resource.Success<Void>());
				emitter.onComplete();
			}
		}, BackpressureStrategy.BUFFER);

		Flowable<Resource<Void>> saveLinenSelection = Flowable.create(new FlowableOnSubscribe<Resource<Void>>() {
			@Override
			public void subscribe(@NonNull FlowableEmitter<Resource<Void>> emitter) throws Exception {
				userSearchParamsService.storeLinenSelection(linenSelection);
				emitter.onNext(new Resource.Success<Void>());
				emitter.onComplete();
			}
		}, BackpressureStrategy.BUFFER);

		// Stores nothing. It only turns isAllowBooking into Success, or into a Failure whose
		// ValidationServiceException is flagged as needing the allow-booking agreement.
		Flowable<Resource<Void>> savePACheckbox = Flowable.create(new FlowableOnSubscribe<Resource<Void>>() {
			@Override
			public void subscribe(@NonNull FlowableEmitter<Resource<Void>> emitter) throws Exception {
				if (isAllowBooking) {
					emitter.onNext(new Resource.Success<Void>());

				} else {
					MTException.ValidationServiceException exception = new MTException.ValidationServiceException();
					exception.setERROR_NEED_ALLOW_BOOKING_AGREE(true);
					emitter.onNext(new Resource.Failure<Void>(exception));
				}
				emitter.onComplete();
			}
		}, BackpressureStrategy.BUFFER);


		// For each resource the validation emits, a Success starts the concatenated chain. The
		// subscriber then receives up to five resources: four Success items followed by the
		// allow-booking result. Because of concatWith, each step starts only after the previous
		// one completes, and an error stops the remaining steps. Any non-Success resource is
		// re-emitted unchanged and nothing is stored.
		return validationService.validateFormFlowable(clientEmail, clientPhone, passengerPassages, isAllowBooking)
				.flatMap(new Function<Resource<Void>, Flowable<Resource<Void>>>() {
					@Override
					public Flowable<Resource<Void>> apply(@NonNull Resource<Void> voidResource) throws Exception {
						if (voidResource instanceof Resource.Success) {
							return saveEmail
									.concatWith(savePhone)
									.concatWith(savePassengers)
									.concatWith(saveLinenSelection)
									.concatWith(savePACheckbox);
						} else {
							return Flowable.just(voidResource);
						}
					}
				});
	}

	/**
	 * Runs the phone write on AsyncTask's serial executor, as saveClientEmail does for the email,
	 * and returns immediately.
	 */
	public void saveClientPhone(final String clientPhone) {
		AsyncTask.execute(new Runnable() {
			@Override
			public void run() {
				userContactsStorage.storePhone(clientPhone);
			}
		});
	}
}
