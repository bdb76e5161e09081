/*
 * Builds seat-number ranges for a wagon. The public getSeatsRange overloads take their bounds
 * straight from the wagon's detail stages and ignore the train. The private helpers instead derive
 * ranges from wagon type, storey count and the highest numeric passage id, and two-storey coupe
 * and lux wagons get fixed three-part ranges.
 */
package com.evvotia.common.data.services.common.to50;

import com.evvotia.common.domain.models.SeatsRange;
import com.evvotia.common.domain.models.WagonSeatsRangeModel;
import com.evvotia.common.domain.models.to50.PassageModel;
import com.evvotia.common.domain.models.to50.TrainTripModel;
import com.evvotia.common.domain.models.to50.WagonModel;

public class WagonSeatsRangeService {

  /**
   * These are lower bounds; 81 starts the third range of two-storey wagons.
   */
  public final int MIN_DEFAULT = 1;
  public final int MIN_SECOND_STOREY = 81;
  public final int MAX_DEFAULT = 99;
  /**
   * Per-type maxima act as floors: a range ends at the larger of this value and the highest
   * passage id.
   */
  private static final int MAX_SOFT = 18;
  private static final int MAX_COUPE_FIRST_STOREY = 38;
  private static final int MAX_COUPE_SECOND_STOREY = 112;
  private static final int MAX_LUX_FIRST_STOREY = 18;
  private static final int MAX_LUX_SECOND_STOREY = 96;
  private static final int MAX_RESERVED = 54;
  private static final int MAX_COACH = 54;
  private static final int MAX_SAPSAN = 66;
  private static final int MAX_ALLEGRO = 72;
  private static final int MAX_LASTOCHKA = 124;

  /**
   * Returns the highest passage id read as a base-10 integer, or 0 with no passages. Ids "003",
   * "17" and "42" give 42, and a non-numeric id throws NumberFormatException.
   */
  private int getMaxAvailableSeatNumber(final WagonModel wagon) {
    int maxSeatNumber = 0;

    if (wagon.getPassages() != null && wagon.getPassages().size() != 0) {
      for (final PassageModel passage : wagon.getPassages()) {
        maxSeatNumber = Math.max(maxSeatNumber, Integer.parseInt(passage.getPassageId(), 10));
      }
    }

    return maxSeatNumber;
  }

  private WagonSeatsRangeModel getNotBrandedRange(final TrainTripModel train,
                                                  final WagonModel wagon) {

    if ((wagon.getType() == WagonModel.Type.COUPE || wagon.getType() == WagonModel.Type.LUX) && wagon.isTwoStorey()) {
      return getTwoStoreyRange(wagon);
    } else {
      int maxAvailableSeatNumber = getMaxAvailableSeatNumber(wagon);
      switch (wagon.getType()) {
        case COUPE:
          // A coupe whose highest passage is 40 gets 1..40, while one whose highest is 12 still
          // gets 1..38.
          return new WagonSeatsRangeModel(new SeatsRange(MIN_DEFAULT, Math.max(maxAvailableSeatNumber, MAX_COUPE_FIRST_STOREY)));
        case RESERVED:
          return new WagonSeatsRangeModel(new SeatsRange(MIN_DEFAULT, Math.max(maxAvailableSeatNumber, MAX_RESERVED)));
        case SOFT:
          return new WagonSeatsRangeModel(new SeatsRange(MIN_DEFAULT, Math.max(maxAvailableSeatNumber, MAX_SOFT)));
        case LUX:
          return new WagonSeatsRangeModel(new SeatsRange(MIN_DEFAULT, Math.max(maxAvailableSeatNumber, MAX_LUX_FIRST_STOREY)));
        case COACH:
          return new WagonSeatsRangeModel(new SeatsRange(MIN_DEFAULT, Math.max(maxAvailableSeatNumber, MAX_COACH)));
        case SEDENTARY:
        case UNRESOLVED:
          // There is no floor here, so a wagon with no passages gets 1..0; types not listed yield
          // null.
          return new WagonSeatsRangeModel(new SeatsRange(MIN_DEFAULT, maxAvailableSeatNumber));
        default:
          return null;
      }
    }
  }

  /**
   * The first range runs from 1 to the second-storey maximum, the second ends at the first-storey
   * maximum, and the third starts at 81, so a coupe gets 1..112, 1..38 and 81..112.
   */
  private WagonSeatsRangeModel getTwoStoreyRange(final WagonModel wagon) {
    if (wagon.getType() == WagonModel.Type.COUPE) {
      return new WagonSeatsRangeModel(
              new SeatsRange(MIN_DEFAULT, MAX_COUPE_SECOND_STOREY),
              new SeatsRange(MIN_DEFAULT, MAX_COUPE_FIRST_STOREY),
              new SeatsRange(MIN_SECOND_STOREY, MAX_COUPE_SECOND_STOREY)
      );
    } else if (wagon.getType() == WagonModel.Type.LUX) {
      return new WagonSeatsRangeModel(
              new SeatsRange(MIN_DEFAULT, MAX_LUX_SECOND_STOREY),
              new SeatsRange(MIN_DEFAULT, MAX_LUX_FIRST_STOREY),
              new SeatsRange(MIN_SECOND_STOREY, MAX_LUX_SECOND_STOREY)
      );
    }

    return null;
  }

  public WagonSeatsRangeModel getSeatsRange(final WagonModel wagon) {
    return getSeatsRange(null, wagon);
  }

  /**
   * Reads only the wagon's detail stages, so train may be null, as the one-argument overload
   * passes; the wagon and its detail stages must be non-null.
   */
  public WagonSeatsRangeModel getSeatsRange(final TrainTripModel train, final WagonModel wagon) {

    return new WagonSeatsRangeModel(new SeatsRange(wagon.getDetailStages().getMinDiapason(),
            wagon.getDetailStages().getMaxDiapason()));

  }

}
