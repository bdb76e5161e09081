/*
 * Orders wagons by the index of their type in the given list, then by price with fee, then by
 * wagon number in natural order. A type missing from the list gets index -1 and so sorts before
 * all listed types.
 */
package com.evvotia.mticketing.view.utils

import com.evvotia.mticketing.domain.models.to50.WagonModel
import java.lang.Math.signum

class WagonOrderByTypesComparator(private val sortedWagonTypes: List<WagonModel.Type>) :
    Comparator<WagonModel> {
    private var stringComparator: Comparator<String> = NaturalOrderComparator()

    override fun compare(wagon1: WagonModel, wagon2: WagonModel): Int {
        val byType = sortedWagonTypes.indexOf(wagon1.type)
            .compareTo(sortedWagonTypes.indexOf(wagon2.type))
        return if (byType == 0) {
            // A price of 0 counts as the highest, so unpriced wagons go last. Example: 1500
            // against 0 gives 1500 minus MAX_VALUE, which is negative, so the priced wagon comes
            // first.
            val byPrise = (if (wagon1.priceWithFee == 0.0) Double.MAX_VALUE else wagon1.priceWithFee) - (if (wagon2.priceWithFee == 0.0) Double.MAX_VALUE else wagon2.priceWithFee)
            if (byPrise == 0.0)
                stringComparator.compare(wagon1.number, wagon2.number)
            else
                signum(byPrise).toInt()
        } else byType
    }
}
