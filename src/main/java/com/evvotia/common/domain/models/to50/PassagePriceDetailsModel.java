/*
 * Declares a package-level serializable type with no state.
 */
package com.evvotia.common.domain.models.to50;

import java.io.Serializable;

/**
 * Package-private and without fields; it has only an empty public constructor.
 */
class PassagePriceDetailsModel implements Serializable {

    public PassagePriceDetailsModel() {}
}
