/*
 * Reads and writes the user's consent flags through UfsAgreementStorage. Booking and spam consents
 * travel together, booking first and spam second, both when read and when written, while the
 * Grafik alerts flag has its own getter and setter. The Single-returning methods are lazy: storage
 * is touched only when something subscribes, and again on each new subscription.
 */
package com.evvotia.mticketing.data.services.common;

import com.evvotia.mticketing.data.storage.UfsAgreementStorage;

import rx.Single;
import rx.SingleSubscriber;

import androidx.core.util.Pair;

public class AgreementService {

    private UfsAgreementStorage agreementStorage;

    public AgreementService(UfsAgreementStorage agreementStorage) {
        this.agreementStorage = agreementStorage;
    }

    /**
     * The pair's first value is the booking flag and its second the spam flag, so callers must
     * read them in that order.
     */
    public Single<Pair<Boolean, Boolean>> getAgreement() {
        return Single.create(new Single.OnSubscribe<Pair<Boolean, Boolean>>() {
            @Override
            public void call(SingleSubscriber<? super Pair<Boolean, Boolean>> singleSubscriber) {
                singleSubscriber.onSuccess(new Pair<>(agreementStorage.isAllowAgreementBooking(), agreementStorage.isAllowAgreementSpam()));
            }
        });
    }

    /**
     * Unlike the other methods, this reads storage at once on the calling thread, with no Single
     * around it.
     */
    public Boolean getAgreementGrafikAlerts() {
        return agreementStorage.isAllowAgreementGrafikAlerts();
    }

    public Single<Boolean> putAgreement(final boolean isAllowBooking, final boolean isAllowSpam) {
        return Single.create(new Single.OnSubscribe<Boolean>() {
            @Override
            public void call(SingleSubscriber<? super Boolean> singleSubscriber) {
                agreementStorage.setAgreementBooking(isAllowBooking);
                agreementStorage.setAgreementSpam(isAllowSpam);
                // Emits true after both flags are stored; the value only signals completion and
                // carries nothing read back from storage.
                singleSubscriber.onSuccess(true);
            }
        });
    }

    public Single<Boolean> putAgreementGrafikAlerts(final boolean isAllowGrafikAlerts) {
        return Single.create(new Single.OnSubscribe<Boolean>() {
            @Override
            public void call(SingleSubscriber<? super Boolean> singleSubscriber) {
                agreementStorage.setAgreementGrafikAlerts(isAllowGrafikAlerts);
                // Same pattern as putAgreement: the flag is written only on subscription, then
                // true is emitted.
                singleSubscriber.onSuccess(true);
            }
        });
    }
}
