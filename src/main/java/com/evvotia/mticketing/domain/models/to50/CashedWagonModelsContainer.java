/*
 * Keeps a serializable list of wagon model containers and prunes stale ones. It follows the same
 * scheme as the train search result cache: add creates the list lazily, and clearOld compares each
 * entry's getLastUpdate with the current time and removes those older than five minutes.
 */
package com.evvotia.mticketing.domain.models.to50;

import com.evvotia.mticketing.view.utils.UfsServerTimezone;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CashedWagonModelsContainer implements Serializable {
    public List<WagonModelsContainer> cashedWagonModels;

    public void add(WagonModelsContainer wagonModelsContainer) {
        if (cashedWagonModels == null)
            cashedWagonModels = new ArrayList<>();

        if (cashedWagonModels != null)
            cashedWagonModels.add(wagonModelsContainer);
    }

    public void clearOld() {
        if (cashedWagonModels != null)
            for (int i = 0; i < cashedWagonModels.size(); i++) {
                WagonModelsContainer wc = cashedWagonModels.get(i);
                // The threshold is 300000 ms, and the clock is read again for each entry in the
                // loop.
                if (Calendar.getInstance(new UfsServerTimezone()).getTimeInMillis() - wc.getLastUpdate() > 5 * 60 * 1000) {
                    cashedWagonModels.remove(i);
                    // Re-check index i, which now holds the element that followed the removed one.
                    i--;
                }
            }
    }
}
