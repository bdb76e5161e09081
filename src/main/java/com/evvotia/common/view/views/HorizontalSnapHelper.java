/*
 * A snap helper for horizontal RecyclerView lists that settles the item nearest the container's
 * horizontal center onto that center. RecyclerView's snapping calls findSnapView to choose the
 * item, and calculateDistanceToFinalSnap to get the pixel offset that centers it.
 * findTargetSnapPosition turns a fling's velocity into a number of items to move, using the
 * average on-screen width per adapter position. All paths share one cached OrientationHelper,
 * which is rebuilt whenever a different layout manager is passed. When the flag given to the
 * constructor is set, a fling moves at most one item.
 */
package com.evvotia.common.view.views;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class HorizontalSnapHelper extends SnapHelper {

  private boolean snapByOne;

  public HorizontalSnapHelper(boolean snapByOne) {
    this.snapByOne = snapByOne;
  }

  /**
   * Averages the width taken by one adapter position, from the leftmost edge to the rightmost edge
   * of the attached children with the lowest and highest positions. For example, positions 3 to 5
   * spanning pixels 0 to 300 give 300 / 3 = 100. It returns 1 when there are no children, no child
   * has a position, or the span is zero, so callers never divide by zero.
   */
  private float computeDistancePerChild(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
    View minPosView = null;
    View maxPosView = null;
    int minPos = Integer.MAX_VALUE;
    int maxPos = Integer.MIN_VALUE;
    int childCount = layoutManager.getChildCount();
    if (childCount == 0) {
      return 1F;
    }

    for (int i = 0; i < childCount; i++) {
      View child = layoutManager.getChildAt(i);
      int pos = layoutManager.getPosition(child);
      if (pos != RecyclerView.NO_POSITION) {
        if (pos < minPos) {
          minPos = pos;
          minPosView = child;
        }
        if (pos > maxPos) {
          maxPos = pos;
          maxPosView = child;
        }
      }
    }
    if (minPosView == null || maxPosView == null) {
      return 1F;
    }

    int start = Math.min(helper.getDecoratedStart(minPosView), helper.getDecoratedStart(maxPosView));
    int end = Math.max(helper.getDecoratedEnd(minPosView), helper.getDecoratedEnd(maxPosView));
    int distance = end - start;
    if (distance == 0) {
      return 1F;
    }
    return 1F * distance / (maxPos - minPos + 1);
  }

  /**
   * The result is positive when the child's center lies to the right of the container's center, so
   * scrolling by this amount centers it. With a start padding of 16 and a usable width of 300, the
   * container center is 16 + 150 = 166.
   */
  private int distanceToCenter(RecyclerView.LayoutManager layoutManager, View targetView, OrientationHelper helper) {
    final int childCenter = helper.getDecoratedStart(targetView) + (helper.getDecoratedMeasurement(targetView) / 2);
    final int containerCenter;
    if (layoutManager.getClipToPadding()) {
      containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
    } else {
      containerCenter = helper.getEnd() / 2;
    }
    return childCenter - containerCenter;
  }

  /**
   * Turns a fling into a signed count of items. The base SnapHelper's calculateScrollDistance
   * gives the projected fling distance, which is divided by the width per item and rounded. For
   * example, 450 px at 100 px per item rounds 4.5 up to 5.
   */
  private int estimateNextPositionDiffForFling(RecyclerView.LayoutManager layoutManager, OrientationHelper helper,
      int velocityX, int velocityY) {
    int[] distances = calculateScrollDistance(velocityX, velocityY);
    float distancePerChild = computeDistancePerChild(layoutManager, helper);
    if (distancePerChild <= 0) {
      return 0;
    }
    // Takes whichever axis travels farther. findTargetSnapPosition passes a vertical velocity of
    // 0, so in practice the horizontal distance is used.
    int distance = Math.abs(distances[0]) > Math.abs(distances[1]) ? distances[0] : distances[1];
    return Math.round(distance / distancePerChild);
  }

  /**
   * Picks the attached child whose center is nearest the container's center, measured the same way
   * as in distanceToCenter. Because the comparison is strict, the earlier child wins a tie.
   */
  private View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
    int childCount = layoutManager.getChildCount();
    if (childCount == 0) {
      return null;
    }
    View closestChild = null;
    final int center;
    if (layoutManager.getClipToPadding()) {
      center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
    } else {
      center = helper.getEnd() / 2;
    }
    int minDistance = Integer.MAX_VALUE;

    for (int i = 0; i < childCount; i++) {
      final View child = layoutManager.getChildAt(i);
      int childCenter = helper.getDecoratedStart(child) + (helper.getDecoratedMeasurement(child) / 2);
      int distance = Math.abs(childCenter - center);
      if (distance < minDistance) {
        minDistance = distance;
        closestChild = child;
      }
    }
    return closestChild;
  }

  private OrientationHelper mHorizontalHelper;

  /**
   * Reusing the helper avoids creating a new one on every snap calculation. Checking the layout
   * manager stops a helper bound to an old layout manager from being used.
   */
  private OrientationHelper getHorizontalHelper(
      @NonNull RecyclerView.LayoutManager layoutManager) {
    if (mHorizontalHelper == null || mHorizontalHelper.getLayoutManager() != layoutManager) {
      mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
    }
    return mHorizontalHelper;
  }

  @Override public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
      @NonNull View targetView) {
    // The vertical offset stays 0, so snapping never scrolls vertically.
    int[] out = new int[2];
    if (layoutManager.canScrollHorizontally()) {
      out[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
    } else {
      out[0] = 0;
    }
    return out;
  }

  @Override public View findSnapView(RecyclerView.LayoutManager layoutManager) {
    return layoutManager.canScrollHorizontally() ?
        findCenterView(layoutManager, getHorizontalHelper(layoutManager)) : null;
  }

  @Override
  public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
    if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
      return RecyclerView.NO_POSITION;
    }
    final int itemCount = layoutManager.getItemCount();
    if (itemCount == 0) {
      return RecyclerView.NO_POSITION;
    }
    View currentView = findSnapView(layoutManager);
    if (currentView == null) {
      return RecyclerView.NO_POSITION;
    }
    int currentPosition = ((RecyclerView.LayoutManager) layoutManager).getPosition(currentView);
    if (currentPosition == RecyclerView.NO_POSITION) {
      return RecyclerView.NO_POSITION;
    }

    RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
        (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
    // A negative x for the last item means the layout runs right to left, so the fling delta is
    // flipped below to stay in position order.
    PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
    if (vectorForEnd == null) {
      return RecyclerView.NO_POSITION;
    }

    OrientationHelper helper = getHorizontalHelper(layoutManager);
    int delta =
        estimateNextPositionDiffForFling(layoutManager, helper, velocityX, 0);
    if (vectorForEnd.x < 0) {
      delta = -delta;
    }
    // A fling too short to cross half an item gives no target position.
    if (delta == 0) {
      return RecyclerView.NO_POSITION;
    }
    // When snapping by one, a fling moves at most a single item in its direction
    if (snapByOne) {
      if (delta > 0) delta = 1;
      else delta = -1;
    }
    // The result is clamped to the adapter's range: from current position 4, a delta of -7 gives
    // -3, which becomes 0.
    int targetPos = currentPosition + delta;
    if (targetPos < 0) {
      targetPos = 0;
    }
    if (targetPos >= itemCount) {
      targetPos = itemCount - 1;
    }

    return targetPos;
  }

}
