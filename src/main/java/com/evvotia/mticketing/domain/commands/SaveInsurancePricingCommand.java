/*
 * Stores a list of insurance product entries through the search-params service and hands the same
 * list back. getSavePricingObservable does the write only when subscribed. savePricing runs it on
 * the IO scheduler and delivers either the list or the error to the callbacks on the Android main
 * thread.
 */
package com.evvotia.mticketing.domain.commands;

import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.entity.insurance.ui.InsuranceProductUiEntity;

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

	public Observable<List<InsuranceProductUiEntity>> getSavePricingObservable(final List<InsuranceProductUiEntity> pricingList) {
		return Observable.fromCallable(() -> {
			userSearchParamsService.storeInsurancePricing(pricingList);
			return pricingList;
		});
	}

	/**
	 * The Subscription is not returned, so the caller has no handle to cancel it.
	 */
	public void savePricing(List<InsuranceProductUiEntity> pricingList, Action1<List<InsuranceProductUiEntity>> onSuccess, Action1<Throwable> onError) {
		getSavePricingObservable(pricingList)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(onSuccess, onError);
	}
}
