/*
 * Gives a named function type that turns a list of train search results into an Observable of a
 * list, ready for use as an Rx flatMap step.
 */
package com.evvotia.common.domain.commands.to50;

import com.evvotia.common.domain.models.to50.TrainSearchResultModel;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public abstract class HandleTrainList
        implements Func1<List<TrainSearchResultModel>, Observable<List<TrainSearchResultModel>>> {
}
