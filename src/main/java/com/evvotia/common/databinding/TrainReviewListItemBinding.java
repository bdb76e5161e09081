/*
 * Binds train_review_list_item, whose root is a ConstraintLayout, to typed fields. inflate creates
 * the tree, using the parent only for layout params, and attaches it afterwards if asked. bind
 * maps the root to clRouteFromToStationsBlock, then looks up seven required children in a fixed
 * order and throws at the first one missing. The resulting binding holds only non-null, final
 * references, and getRoot returns the same object as clRouteFromToStationsBlock.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvotia.common.R;

public final class TrainReviewListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRouteFromToStationsBlock;

  /**
   * Declared as RelativeLayout while rvPreviews is a RecyclerView. Changing either view's type in
   * the layout requires changing the field type here too, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rvComment;

  @NonNull
  public final RecyclerView rvPreviews;

  @NonNull
  public final TextView tvCommentText;

  /**
   * Bound from id tvCommentTime_WagonType; the field name drops the underscore, so search the
   * layout for that spelling.
   */
  @NonNull
  public final TextView tvCommentTimeWagonType;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRating;

  private TrainReviewListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRouteFromToStationsBlock, @NonNull RelativeLayout rvComment,
      @NonNull RecyclerView rvPreviews, @NonNull TextView tvCommentText,
      @NonNull TextView tvCommentTimeWagonType, @NonNull TextView tvShowMore,
      @NonNull TextView tvUserName, @NonNull TextView tvUserRating) {
    this.rootView = rootView;
    this.clRouteFromToStationsBlock = clRouteFromToStationsBlock;
    this.rvComment = rvComment;
    this.rvPreviews = rvPreviews;
    this.tvCommentText = tvCommentText;
    this.tvCommentTimeWagonType = tvCommentTimeWagonType;
    this.tvShowMore = tvShowMore;
    this.tvUserName = tvUserName;
    this.tvUserRating = tvUserRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainReviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainReviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.train_review_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainReviewListItemBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up id, so a missing view can be named in the error.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails with
      // ClassCastException before id is assigned.
      ConstraintLayout clRouteFromToStationsBlock = (ConstraintLayout) rootView;

      id = R.id.rvComment;
      RelativeLayout rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rvPreviews;
      RecyclerView rvPreviews = ViewBindings.findChildViewById(rootView, id);
      if (rvPreviews == null) {
        break missingId;
      }

      id = R.id.tvCommentText;
      TextView tvCommentText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentText == null) {
        break missingId;
      }

      id = R.id.tvCommentTime_WagonType;
      TextView tvCommentTimeWagonType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTimeWagonType == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserRating;
      TextView tvUserRating = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRating == null) {
        break missingId;
      }

      return new TrainReviewListItemBinding((ConstraintLayout) rootView,
          clRouteFromToStationsBlock, rvComment, rvPreviews, tvCommentText, tvCommentTimeWagonType,
          tvShowMore, tvUserName, tvUserRating);
    }
    // Lookups stop at the first failure: if tvShowMore and tvUserName are both missing, id is
    // R.id.tvShowMore here and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
