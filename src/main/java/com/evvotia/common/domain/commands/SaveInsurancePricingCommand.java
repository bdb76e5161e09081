/*
 * Stores insurance pricing through UserSearchParamsService. A deferred observable performs the
 * write and then re-emits the same list, and savePricing runs it on the io scheduler with
 * callbacks on the main thread.
 */
package com.evvotia.common.domain.commands;

import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.entity.insurance.ui.InsuranceProductUiEntity;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SaveInsurancePricingCommand {

    private final UserSearchParamsService userSearchParamsService;

    public SaveInsurancePricingCommand(UserSearchParamsService userSearchParamsService) {
        this.userSearchParamsService = userSearchParamsService;
    }

    /**
     * The emitted list is the same reference that was passed in, so onSuccess gets the caller's
     * own list back as confirmation. Nothing is stored until subscription.
     */
    public Observable<List<InsuranceProductUiEntity>> getSavePricingObservable(final List<InsuranceProductUiEntity> pricing){
        return Observable.fromCallable(() -> {
            userSearchParamsService.storeInsurancePricing(pricing);
            return pricing;
        });
    }

    public void savePricing(List<InsuranceProductUiEntity> pricing, Action1<List<InsuranceProductUiEntity>> onSuccess, Action1<Throwable> onError) {
        getSavePricingObservable(pricing)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

}
