/*
 * Exposes the user's consent flags kept in UfsAgreementStorage: booking, spam and grafik alerts.
 * Reads and writes wrapped in a Single run only when that Single is subscribed, and they run again
 * on each subscription. getAgreementGrafikAlerts is the exception and reads at once.
 */
package com.evvotia.common.data.services.common;

import androidx.core.util.Pair;

import com.evvotia.common.data.storage.UfsAgreementStorage;

import rx.Single;
import rx.SingleSubscriber;

public class AgreementService {

    private UfsAgreementStorage agreementStorage;

    public AgreementService(UfsAgreementStorage agreementStorage) {
        this.agreementStorage = agreementStorage;
    }

    /**
     * Each subscription reads both flags fresh. Pair receives the booking flag first and the spam
     * flag second.
     */
    public Single<Pair> getAgreement(){
        return Single.create(new Single.OnSubscribe<Pair>() {
            @Override
            public void call(SingleSubscriber<? super Pair> singleSubscriber) {
                singleSubscriber.onSuccess(
                        new Pair(
                                agreementStorage.isAllowAgreementBooking(),
                                agreementStorage.isAllowAgreementSpam()));
            }
        });
    }

    /**
     * Nothing is stored until subscription. At that point the booking flag is written before the
     * spam flag and TRUE is emitted, so the value only signals that both writes returned.
     */
    public Single<Boolean> putAgreement(boolean isAllowBooking, boolean isAllowSpam){
        return Single.create(new Single.OnSubscribe<Boolean>() {
            @Override
            public void call(SingleSubscriber<? super Boolean> singleSubscriber) {
                agreementStorage.setAgreementBooking(isAllowBooking);
                agreementStorage.setAgreementSpam(isAllowSpam);
                singleSubscriber.onSuccess(Boolean.TRUE);
            }
        });
    }

    /**
     * Synchronous read on the caller's thread, unlike the Single-based methods here.
     */
    public Boolean getAgreementGrafikAlerts(){
       return agreementStorage.isAllowAgreementGrafikAlerts();
    }

    public Single<Boolean> putAgreementGrafikAlerts(boolean isAllowGrafikAlerts){
        // Same deferred pattern as putAgreement, applied to the grafik alerts flag alone.
        return Single.create(new Single.OnSubscribe<Boolean>() {
            @Override
            public void call(SingleSubscriber<? super Boolean> singleSubscriber) {
                agreementStorage.setAgreementGrafikAlerts(isAllowGrafikAlerts);
                singleSubscriber.onSuccess(Boolean.TRUE);
            }
        });
    }
}
