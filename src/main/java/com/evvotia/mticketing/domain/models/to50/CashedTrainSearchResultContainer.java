/*
 * Keeps a serializable list of train search results that expires entries by age. add creates the
 * list on first use and skips null results, and clearOld removes in place every result whose
 * last-update stamp is more than five minutes behind the current time.
 */
package com.evvotia.mticketing.domain.models.to50;

import com.evvotia.mticketing.view.utils.UfsServerTimezone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CashedTrainSearchResultContainer implements Serializable {
    public List<TrainSearchResultModel> cashedTrainLists;

    public void add(TrainSearchResultModel trainListArray) {
        if (cashedTrainLists == null)
            cashedTrainLists = new ArrayList<>();

        if (trainListArray != null)
            cashedTrainLists.add(trainListArray);
    }

    public void clearOld() {
        if (cashedTrainLists != null)
            for (int i = 0; i < cashedTrainLists.size(); i++) {
                TrainSearchResultModel wc = cashedTrainLists.get(i);
                // 5 * 60 * 1000 is 300000 ms; a result whose stamp was never set reads as 0 from
                // getLastUpdate, so it is always removed.
                if (Calendar.getInstance(new UfsServerTimezone()).getTimeInMillis() - wc.getLastUpdate() > 5 * 60 * 1000) {
                    cashedTrainLists.remove(i);
                    // Step back because remove shifts the next element into slot i, which would
                    // otherwise be skipped.
                    i--;
                }
            }
    }
}
