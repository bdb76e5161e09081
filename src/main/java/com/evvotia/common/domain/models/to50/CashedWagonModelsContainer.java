/*
 * Keeps a list of WagonModelsContainer entries in memory and drops those whose last update is more
 * than five minutes old. The list is created on the first add, so clearOld does nothing before
 * then.
 */
package com.evvotia.common.domain.models.to50;

import com.evvotia.common.view.utils.UfsServerTimezone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CashedWagonModelsContainer implements Serializable {

    public List<WagonModelsContainer> cashedWagonModels;

    public void add(WagonModelsContainer wagonModels) {
        if (cashedWagonModels == null) cashedWagonModels = new ArrayList<>();
        if (cashedWagonModels == null) return;
        cashedWagonModels.add(wagonModels);
    }

    public void clearOld() {
        if (cashedWagonModels == null) return;

        for (int i =0; i< cashedWagonModels.size(); i++) {
            WagonModelsContainer wagonModelsContainer = cashedWagonModels.get(i);
            long timeNow = Calendar.getInstance(new UfsServerTimezone()).getTimeInMillis();
            long lastUpdateTime = wagonModelsContainer.getLastUpdate();
            long diff = timeNow - lastUpdateTime;
            // 5 * 60 * 1000 = 300000 milliseconds, i.e. five minutes. An entry updated exactly
            // 300000 ms ago is kept because the test is strictly greater.
            long nSeconds = 5 * 60 * 1000;
            if (diff > nSeconds) {
                cashedWagonModels.remove(i);
                // the next element has shifted into index i, so check it again
                i--;
            }
        }
    }
}
