/*
 * Orders wagons by the position of their type in sortedWagonTypes, then by priceWithFee ascending,
 * then by wagon number using natural order.
 */
package com.evvotia.common.view.utils

import com.evvotia.common.domain.models.to50.WagonModel
import kotlin.math.sign

class WagonOrderByTypesComparator(private val sortedWagonTypes: List<WagonModel.Type?>) : Comparator<WagonModel> {

    private var stringComparator: Comparator<String> = NaturalOrderComparator()

    override fun compare(wagon1: WagonModel, wagon2: WagonModel): Int {
        // A type missing from the list gets index -1, so it sorts before every listed type.
        val compareByType = sortedWagonTypes.indexOf(wagon1.type) compareTo sortedWagonTypes.indexOf(wagon2.type)
        if (compareByType == 0) {
            // A zero price counts as Double.MAX_VALUE, so unpriced wagons go last within their
            // type. Two unpriced wagons give 0 and fall through to the number comparison.
            val doubleCompare =
                (if (wagon1.priceWithFee == 0.0) Double.MAX_VALUE else wagon1.priceWithFee) - (if (wagon2.priceWithFee != 0.0) wagon2.priceWithFee else Double.MAX_VALUE)
            return if (doubleCompare == 0.0) {
                stringComparator.compare(wagon1.number, wagon2.number)
            } else {
                sign(doubleCompare).toInt()
            }
        }
        return compareByType
    }
}
