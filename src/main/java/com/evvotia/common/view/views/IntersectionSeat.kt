/*
 * Sets each seat's corner shadow flags by pairing seats. The seat list is split into four groups:
 * whether the id contains "b", and whether it contains "d" or "u". Each group is sorted by y, and
 * the i-th "d" seat is matched with the i-th "u" seat of the same "b" group. For each pair, the
 * listed seat with the "d" seat's id has its four shadow flags cleared, then one flag set by where
 * the "d" seat sits relative to its partner. Flags change in place on the Seat objects, so callers
 * read the results from the list they passed in.
 */
package com.evvotia.common.view.views

import java.util.Comparator

object IntersectionSeat {

    /**
     * A null list does nothing, and an empty list leaves every group empty with no flag changes.
     * An id holding both "d" and "u" puts the seat into both groups of its kind, so it can be
     * paired with itself.
     */
    fun findIntersections_MarkShadows(seatList:List<Seat>?) {

        if(seatList != null){
            val bWithUp = ArrayList<Seat>()
            val bWithDown = ArrayList<Seat>()

            val notBWithUp = ArrayList<Seat>()
            val notBWithDown = ArrayList<Seat>()

            for (seat in seatList) {
                if (seat.id.contains("b")) {
                    if (seat.id.contains("d")) {
                        bWithDown.add(seat)
                    }
                }
            }
            // сортируем этот список в порядке оси Y
            bWithDown.sortWith(SeatsYComparator())
            for (seat in seatList) {
                if (seat.id.contains("b")) {
                    if (seat.id.contains("u")) {
                        bWithUp.add(seat)
                    }
                }
            }
            // сортируем этот список в порядке оси Y
            bWithUp.sortWith(SeatsYComparator())

            for (seat in seatList) {
                if (!seat.id.contains("b")) {
                    if (seat.id.contains("d")) {
                        notBWithDown.add(seat)
                    }
                }
            }
            // сортируем этот список в порядке оси Y
            notBWithDown.sortWith(SeatsYComparator())
            for (seat in seatList) {
                if (!seat.id.contains("b")) {
                    if (seat.id.contains("u")) {
                        notBWithUp.add(seat)
                    }
                }
            }
            // сортируем этот список в порядке оси Y
            notBWithUp.sortWith(SeatsYComparator())

            var s1 : Seat
            var s2 : Seat?
            var arraySize = bWithUp.size
            // Pairing is by rank: the lowest-y "d" seat meets the lowest-y "u" seat, and so on.
            // "d" seats ranked beyond the size of the up list get no partner, and their flags stay
            // untouched.
            for (seat in bWithDown) {
                val i = bWithDown.indexOf(seat)
                if (i < 0 || i >= arraySize) {
                    continue
                }
                // s1 supplies only coordinates; the flags are written to s2, the first seat in the
                // list whose id equals the down seat's id.
                s1 = bWithUp.get(i)

                //Находим нужное место по его ID
                s2 = seatList.find { s ->  s.id.equals(seat.id)}

                // сначала все установим false
                s2?.isLeftTopShadow = false
                s2?.isLeftBottomShadow = false
                s2?.isRightTopShadow = false
                s2?.isRightBottomShadow = false

                // Equal y leaves all four flags false. Otherwise the y comparison picks bottom or
                // top and the x comparison picks right or left. For example, a down seat at (1,1)
                // with its partner at (2,3) gets the right-bottom flag.
                if (seat.y < s1.y) {
                    if (seat.x < s1.x) {
                        /*
       ___
   [1] | |
       ---
           _____
           | [2] |
           -----
   */
                        s2?.isRightBottomShadow = true
                    } else {
                        /*
               ___
           [1] | |
               ---
   _____
   | [2] |
   -----
   */
                        s2?.isLeftBottomShadow = true
                    }
                } else if (seat.y > s1.y) {
                    // Here the down seat has the larger y, so a top flag is set; an x equal to the
                    // partner's goes to the else branch, as a larger x does.
                    if (seat.x < s1.x) {
                        /*
           _____
           | [2] |
           -----

       ___
   [1] | |
       ---
   */s2?.isRightTopShadow = true
                    } else {
                        /*
   _____
   | [2] |
   -----
               ___
           [1] | |
               ---
   */
                        s2?.isLeftTopShadow = true
                    }
                }

            }

            // Same pairing for ids without "b"; arraySize is reset so the bound matches the size
            // of the non-"b" up list.
            arraySize = notBWithUp.size
            for (seat in notBWithDown) {
                val i = notBWithDown.indexOf(seat)
                if (i < 0 || i >= arraySize) {
                    continue
                }
                s1 = notBWithUp.get(i)

                //Находим нужное место по его ID
                s2 = seatList.find { s ->  s.id.equals(seat.id)}

                // сначала все установим false
                s2?.isLeftTopShadow = false
                s2?.isLeftBottomShadow = false
                s2?.isRightTopShadow = false
                s2?.isRightBottomShadow = false

                if (seat.y < s1.y) {
                    if (seat.x < s1.x) {
                        /*
       ___
   [1] | |
       ---
           _____
           | [2] |
           -----
   */
                        s2?.isRightBottomShadow = true
                    } else {
                        /*
               ___
           [1] | |
               ---
   _____
   | [2] |
   -----
   */
                        s2?.isLeftBottomShadow = true
                    }
                } else if (seat.y > s1.y) {
                    if (seat.x < s1.x) {
                        /*
           _____
           | [2] |
           -----

       ___
   [1] | |
       ---
   */s2?.isRightTopShadow = true
                    } else {
                        /*
   _____
   | [2] |
   -----
               ___
           [1] | |
               ---
   */
                        s2?.isLeftTopShadow = true
                    }
                }

            }
        }
    }


    /**
     * Orders seats by ascending y. signum keeps the sign of small fractional gaps that toInt alone
     * would drop: y 1.2 against 1.0 gives signum(0.2) = 1.0, hence 1, whereas 0.2.toInt() would be
     * 0 and rank them equal.
     */
    class SeatsYComparator : Comparator<Seat> {
        override fun compare(seat1: Seat, seat2: Seat): Int {
            return (Math.signum(seat1.y - seat2.y)).toInt()
        }
    }

}
