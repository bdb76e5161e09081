/*
 * Persists the client's contact details and passenger selections for the booking flow. Email and
 * phone go to UserContactsStorage; passengers and the linen choice go to UserSearchParamsService.
 * The main path is saveClientPassengersInfoFlowable, which first runs ValidationService's form
 * validation. Only on a successful result does it chain the writes in a fixed order, ending with a
 * booking-agreement check, and it reports problems as Resource.Failure items rather than stream
 * errors. The single-field save methods write off the main thread without reporting back.
 */
package com.evvotia.common.domain.commands;

import android.os.AsyncTask;

import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.data.services.validation.to50.ValidationService;
import com.evvotia.common.data.storage.UserContactsStorage;
import com.evvotia.common.domain.models.PassengerPassage;
import com.evvotia.common.entity.passenger.domain.Passenger;
import com.evvotia.common.model.common.MTException;
import com.evvotia.common.model.common.Resource;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.reactivestreams.Publisher;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SaveClientPassengersCommand {

    private final UserSearchParamsService userSearchParamsService;
    private final UserContactsStorage userContactsStorage;
    private final ValidationService validationService;

    public SaveClientPassengersCommand(UserSearchParamsService userSearchParamsService,
                                       UserContactsStorage userContactsStorage,
                                       ValidationService validationService) {
        this.userSearchParamsService = userSearchParamsService;
        this.userContactsStorage = userContactsStorage;
        this.validationService = validationService;
    }

    private Observable<Void> getSaveClientEmailObservable(final String clientEmail) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                userContactsStorage.storeEmail(clientEmail);
                return null;
            }
        });
    }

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
     * Builds one Passenger per passage by copying pp.passenger and attaching its age type,
     * selected loyalty card and tariff codes. The codes array has one entry when the second tariff
     * is null and two otherwise. For example, tariffs (A, null) give [A.code] and (A, B) give
     * [A.code, B.code]; the first tariff is always dereferenced. Output order matches input order,
     * and an empty input yields an empty list.
     */
    private List<Passenger> getTypedPassengersFromPassengerPassages(List<PassengerPassage> passengerPassages) {
        List<Passenger> passengers = new ArrayList<>();
        Passenger passenger;
        Integer[] codes;
        int codesCount;
        for (PassengerPassage pp : passengerPassages) {
            passenger = new Passenger(pp.passenger);
            passenger.setCalculatedAgeType(pp.ageType);
            passenger.setLoyalityCard(pp.selectedLoyalityCard);
            codesCount = (pp.tariffs.getSecond() == null) ? 1 : 2;
            codes = new Integer[codesCount];
            codes[0] = pp.tariffs.getFirst().getCode();
            if (codesCount > 1)
                codes[1] = pp.tariffs.getSecond().getCode();

            passenger.setTariffCodes(codes);
            passengers.add(passenger);
        }
        return passengers;
    }

    /**
     * Completes without emitting any item, so subscribers should listen for completion rather than
     * onNext.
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
     * Subscribes with no callbacks, so any emitted values are ignored by this method.
     */
    private void runObservable(Observable observable) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Queues the write on AsyncTask's default executor and returns at once, reporting neither
     * completion nor failure to the caller.
     */
    public void saveClientPhone(final String clientPhone) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                userContactsStorage.storePhone(clientPhone);
            }
        });
    }

    public void saveClientEmail(final String clientEmail) {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                userContactsStorage.storeEmail(clientEmail);
            }
        });
    }

    /**
     * No scheduler is applied, so the caller decides where validation and the writes run.
     */
    public Flowable<Resource<Void>> saveClientPassengersInfoFlowable(final String clientEmail, final String clientPhone, final List<PassengerPassage> passengerPassages, final boolean linenSelection, final boolean isAllowBooking) {
        // Flowable.create is lazy, so building these steps writes nothing. Each step stores its
        // value, emits one Success and completes. BUFFER only matters for slow consumers, and each
        // step emits a single item.
        Flowable saveEmailFlowable = Flowable.create(new FlowableOnSubscribe<Resource<Void>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Resource<Void>> e) throws Exception {
                userContactsStorage.storeEmail(clientEmail);
                e.onNext(new Resource.Success<Void>());
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);

        Flowable saveClientPhoneFlowable = Flowable.create(new FlowableOnSubscribe<Resource<Void>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Resource<Void>> e) throws Exception {
                userContactsStorage.storePhone(clientPhone);
                e.onNext(new Resource.Success<Void>());
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);

        Flowable savePassengersFlowable = Flowable.create(new FlowableOnSubscribe<Resource<Void>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Resource<Void>> e) throws Exception {
                userSearchParamsService.storePassengersPassages(passengerPassages);
                e.onNext(new Resource.Success<Void>());
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);

        Flowable saveClientsFlowable = Flowable.create(new FlowableOnSubscribe<Resource<Void>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Resource<Void>> e) throws Exception {
                userSearchParamsService.storePassengers(getTypedPassengersFromPassengerPassages(passengerPassages));
                e.onNext(new Resource.Success<Void>());
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);

        Flowable saveBedLinensFlowable = Flowable.create(new FlowableOnSubscribe<Resource<Void>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Resource<Void>> e) throws Exception {
                userSearchParamsService.storeLinenSelection(linenSelection);
                e.onNext(new Resource.Success<Void>());
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);

        // This check is concatenated last, after every write. When isAllowBooking is false, the
        // data is therefore already stored, and the subscriber sees four Success items (email,
        // phone, passengers, linen) and then this Failure. The Failure carries a
        // ValidationServiceException flagged as needing booking agreement, and the stream still
        // completes normally rather than erroring.
        Flowable checkBookingAgreeFlowable = Flowable.create(new FlowableOnSubscribe<Resource<Void>>() {
            @Override
            public void subscribe(@NonNull FlowableEmitter<Resource<Void>> e) throws Exception {

                if (isAllowBooking) {
                    e.onNext(new Resource.Success<Void>());
                } else {
                    MTException mtException = new MTException.ValidationServiceException();
                    ((MTException.ValidationServiceException) mtException).setERROR_NEED_ALLOW_BOOKING_AGREE(true);
                    e.onNext(new Resource.Failure<Void>(mtException));
                }
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER);

        Flowable validationServiceFlowable = validationService.validateFormFlowable(clientEmail, clientPhone, passengerPassages, isAllowBooking);
        // flatMap runs the save chain once for each Success emitted by validation. concatWith
        // subscribes each step only after the previous one completes, so the writes happen one at
        // a time in the listed order, and an exception in one step stops the steps after it. Any
        // non-Success validation result is forwarded unchanged, and then nothing is written.
        Flowable flowable = validationServiceFlowable.flatMap(new Function<Resource<Void>, Publisher<? extends Resource<Void>>>() {
            @Override
            public Publisher<? extends Resource<Void>> apply(@NonNull Resource<Void> voidResource) throws Exception {
                if (voidResource instanceof Resource.Success) {
                    return saveEmailFlowable.concatWith(saveClientPhoneFlowable)
                            .concatWith(saveClientsFlowable)
                            .concatWith(saveBedLinensFlowable)
                            .concatWith(checkBookingAgreeFlowable);
                } else {
                    return Flowable.just(voidResource);
                }
            }
        });
        return flowable;
    }
}
