/*
 * Base type for a step turning a list of train search results into an observable list.
 */
package com.evvotia.mticketing.domain.commands.to50;

import com.evvotia.mticketing.domain.models.to50.TrainSearchResultModel;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public abstract class HandleTrainList implements Func1<List<TrainSearchResultModel>, Observable<List<TrainSearchResultModel>>> {
}
