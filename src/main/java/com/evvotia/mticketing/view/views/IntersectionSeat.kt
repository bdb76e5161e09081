/*
 * Marks, for each seat, which corner has a shadow, based on the seat it is paired with. Seats are
 * split into four groups by their id: with or without "b", crossed with containing "d" or "u".
 * Each group is sorted by y. Within the "b" groups, and then within the non-"b" groups, the i-th
 * "d" seat is paired with the i-th "u" seat. The paired "d" seat gets its four shadow flags
 * rewritten. The seats in the passed list are changed in place, and nothing is returned.
 */
package com.evvotia.mticketing.view.views

object IntersectionSeat {
    /**
     * A null list does nothing. A "d" seat left without a partner, because its group has fewer "u"
     * seats, keeps its existing flags. Seats whose id matches neither "d" nor "u" are never
     * touched.
     */
    fun findIntersections_MarkShadows(seatList: List<Seat>?) {
        seatList?.let {
            // An id containing both "d" and "u" lands in both the down and up lists of its group.
            val allSeatsDown = seatList.filter { it.id.contains("b") && it.id.contains("d") }.sortedWith(SeatsYComparator())
            val allSeatsUp = seatList.filter { it.id.contains("b") && it.id.contains("u") }.sortedWith(SeatsYComparator())
            val leftSeatsDown = seatList.filter { !it.id.contains("b") && it.id.contains("d") }.sortedWith(SeatsYComparator())
            val leftSeatsUp = seatList.filter { !it.id.contains("b") && it.id.contains("u") }.sortedWith(SeatsYComparator())

            val allSeatsUpSize = allSeatsUp.size
            for (allSeatsDown_item_id in allSeatsDown) {
                // indexOf gives the position used to pick the partner from the equally sorted up
                // list.
                val index = allSeatsDown.indexOf(allSeatsDown_item_id)
                if (index >=0 && index < allSeatsUpSize) {
                    val allSeatsUp_item_id = allSeatsUp.get(index)
                    // The flags are written to the first seat in seatList with an equal id, which
                    // may differ from the iterated object when ids repeat.
                    val seatFindInSeatlist = seatList.firstOrNull { it.id.compareTo(allSeatsDown_item_id.id) == 0 }

                    // All four flags are cleared first, so only one can end up true. If the two y
                    // values are equal, none is set.
                    seatFindInSeatlist?.leftTopShadow = false
                    seatFindInSeatlist?.leftBottomShadow = false
                    seatFindInSeatlist?.rightTopShadow = false
                    seatFindInSeatlist?.rightBottomShadow = false

                    // For example, down (10, 5) with up (20, 8): 5 < 8 and 10 < 20, so
                    // rightBottomShadow is set. Equal x values fall into the left branches.
                    if (allSeatsDown_item_id.y < allSeatsUp_item_id.y) {
                        if (allSeatsDown_item_id.x < allSeatsUp_item_id.x) {
                            seatFindInSeatlist?.rightBottomShadow = true
                        } else  {
                            seatFindInSeatlist?.leftBottomShadow = true
                        }
                    } else if (allSeatsDown_item_id.y > allSeatsUp_item_id.y) {
                        if (allSeatsDown_item_id.x < allSeatsUp_item_id.x) {
                            seatFindInSeatlist?.rightTopShadow = true
                        } else  {
                            seatFindInSeatlist?.leftTopShadow = true
                        }
                    }
                }
            }

            val leftSeatsUpSize = leftSeatsUp.size
            // Same pairing and flag rules, applied to ids without "b".
            for (allSeatsDown_item_id in leftSeatsDown) {
                val index = leftSeatsDown.indexOf(allSeatsDown_item_id)
                if (index >=0 && index < leftSeatsUpSize) {
                    val allSeatsUp_item_id = leftSeatsUp.get(index)
                    val seatFindInSeatlist = seatList.firstOrNull { it.id.compareTo(allSeatsDown_item_id.id) == 0 }

                    seatFindInSeatlist?.leftTopShadow = false
                    seatFindInSeatlist?.leftBottomShadow = false
                    seatFindInSeatlist?.rightTopShadow = false
                    seatFindInSeatlist?.rightBottomShadow = false

                    if (allSeatsDown_item_id.y < allSeatsUp_item_id.y) {
                        if (allSeatsDown_item_id.x < allSeatsUp_item_id.x) {
                            seatFindInSeatlist?.rightBottomShadow = true
                        } else  {
                            seatFindInSeatlist?.leftBottomShadow = true
                        }
                    } else if (allSeatsDown_item_id.y > allSeatsUp_item_id.y) {
                        if (allSeatsDown_item_id.x < allSeatsUp_item_id.x) {
                            seatFindInSeatlist?.rightTopShadow = true
                        } else  {
                            seatFindInSeatlist?.leftTopShadow = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Orders seats ascending by y, and ignores x.
     */
    class SeatsYComparator : Comparator<Seat> {
        override fun compare(seat1: Seat, seat2: Seat): Int {
            // The sign of the difference becomes -1, 0 or 1, so ties compare equal and keep their
            // list order under the stable sortedWith.
            return Math.signum(seat1.y - seat2.y).toInt()
        }
    }

}
