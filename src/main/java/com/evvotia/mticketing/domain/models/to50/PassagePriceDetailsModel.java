/*
 * Serializable class with no fields and only an empty constructor, visible only inside its
 * package.
 */
package com.evvotia.mticketing.domain.models.to50;

import java.io.Serializable;

class PassagePriceDetailsModel implements Serializable {
    public PassagePriceDetailsModel() {
    }

}
