/*
 * Binds the bottomsheet_transfer_details layout, whose CoordinatorLayout root holds route dots,
 * connector views, city and date texts, two RecyclerViews, a scroll view, a progress bar and a buy
 * button. The inflate overloads inflate the layout, optionally attach it to a parent, and pass the
 * root to bind. bind looks each required child up in a fixed order, casts it to its declared type,
 * and then passes all of them to the private constructor, which only stores them. One binding
 * exposes the root twice, as getRoot() and as the content field.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

public final class BottomsheetTransferDetailsBinding implements ViewBinding {
  /**
   * Same object as content, since bind passes the root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Kept as plain View with no cast, so any view type under this id is accepted.
   */
  @NonNull
  public final View antsFrom;

  @NonNull
  public final View antsTo;

  @NonNull
  public final Button btnBuyTicket;

  /**
   * Not looked up by id: bind takes it from the root itself, so it is never missing and is never
   * reported in the exception.
   */
  @NonNull
  public final CoordinatorLayout content;

  @NonNull
  public final ImageView dotFrom;

  @NonNull
  public final ImageView dotTo;

  @NonNull
  public final ImageView dotTransfer;

  @NonNull
  public final ImageView dotTransferFrom;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only the view is bound here; adapters and layout managers are left to callers.
   */
  @NonNull
  public final RecyclerView rvFirstTrainWagons;

  @NonNull
  public final RecyclerView rvSecondTrainWagons;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCityFrom;

  @NonNull
  public final TextView tvCityTo;

  @NonNull
  public final TextView tvCityTransfer;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTimeFrom;

  @NonNull
  public final TextView tvDateTimeTo;

  @NonNull
  public final TextView tvDateTimeTransferEnd;

  @NonNull
  public final TextView tvDateTimeTransferStart;

  @NonNull
  public final TextView tvFromTo;

  @NonNull
  public final TextView tvTransferCityText;

  @NonNull
  public final TextView tvTransferFrom;

  /**
   * Private, so bind is the only way to get an instance, and it passes only non-null views.
   */
  private BottomsheetTransferDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View antsFrom, @NonNull View antsTo, @NonNull Button btnBuyTicket,
      @NonNull CoordinatorLayout content, @NonNull ImageView dotFrom, @NonNull ImageView dotTo,
      @NonNull ImageView dotTransfer, @NonNull ImageView dotTransferFrom,
      @NonNull ProgressBar progress, @NonNull RecyclerView rvFirstTrainWagons,
      @NonNull RecyclerView rvSecondTrainWagons, @NonNull ScrollView svContent,
      @NonNull TextView tvCaption, @NonNull TextView tvCityFrom, @NonNull TextView tvCityTo,
      @NonNull TextView tvCityTransfer, @NonNull TextView tvClose, @NonNull TextView tvDate,
      @NonNull TextView tvDateTimeFrom, @NonNull TextView tvDateTimeTo,
      @NonNull TextView tvDateTimeTransferEnd, @NonNull TextView tvDateTimeTransferStart,
      @NonNull TextView tvFromTo, @NonNull TextView tvTransferCityText,
      @NonNull TextView tvTransferFrom) {
    this.rootView = rootView;
    this.antsFrom = antsFrom;
    this.antsTo = antsTo;
    this.btnBuyTicket = btnBuyTicket;
    this.content = content;
    this.dotFrom = dotFrom;
    this.dotTo = dotTo;
    this.dotTransfer = dotTransfer;
    this.dotTransferFrom = dotTransferFrom;
    this.progress = progress;
    this.rvFirstTrainWagons = rvFirstTrainWagons;
    this.rvSecondTrainWagons = rvSecondTrainWagons;
    this.svContent = svContent;
    this.tvCaption = tvCaption;
    this.tvCityFrom = tvCityFrom;
    this.tvCityTo = tvCityTo;
    this.tvCityTransfer = tvCityTransfer;
    this.tvClose = tvClose;
    this.tvDate = tvDate;
    this.tvDateTimeFrom = tvDateTimeFrom;
    this.tvDateTimeTo = tvDateTimeTo;
    this.tvDateTimeTransferEnd = tvDateTimeTransferEnd;
    this.tvDateTimeTransferStart = tvDateTimeTransferStart;
    this.tvFromTo = tvFromTo;
    this.tvTransferCityText = tvTransferCityText;
    this.tvTransferFrom = tvTransferFrom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetTransferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetTransferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the CoordinatorLayout from the
    // layout file. The manual addView below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottomsheet_transfer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetTransferDetailsBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Before each lookup id is updated, so a break leaves the id of the missing view for the
      // exception below.
      id = R.id.antsFrom;
      // Plain View lookup, so only absence, not type, can fail here.
      View antsFrom = ViewBindings.findChildViewById(rootView, id);
      if (antsFrom == null) {
        break missingId;
      }

      id = R.id.antsTo;
      View antsTo = ViewBindings.findChildViewById(rootView, id);
      if (antsTo == null) {
        break missingId;
      }

      id = R.id.btnBuyTicket;
      Button btnBuyTicket = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBuyTicket == null) {
        break missingId;
      }

      // This cast runs after three lookups. If antsFrom is missing, the exception names antsFrom
      // before a wrong root type could raise ClassCastException here. The same cast is repeated
      // when the constructor is called.
      CoordinatorLayout content = (CoordinatorLayout) rootView;

      id = R.id.dotFrom;
      ImageView dotFrom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotFrom == null) {
        break missingId;
      }

      id = R.id.dotTo;
      ImageView dotTo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotTo == null) {
        break missingId;
      }

      id = R.id.dotTransfer;
      ImageView dotTransfer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotTransfer == null) {
        break missingId;
      }

      id = R.id.dotTransferFrom;
      ImageView dotTransferFrom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotTransferFrom == null) {
        break missingId;
      }

      // Lookups continue alphabetically by id name. If both progress and tvDate are absent,
      // progress is reported, because it comes first.
      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvFirstTrainWagons;
      // A view found under this id that is not a RecyclerView throws ClassCastException, not the
      // missing-view exception.
      RecyclerView rvFirstTrainWagons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvFirstTrainWagons == null) {
        break missingId;
      }

      id = R.id.rvSecondTrainWagons;
      RecyclerView rvSecondTrainWagons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSecondTrainWagons == null) {
        break missingId;
      }

      id = R.id.svContent;
      ScrollView svContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCityFrom;
      TextView tvCityFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCityFrom == null) {
        break missingId;
      }

      id = R.id.tvCityTo;
      TextView tvCityTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCityTo == null) {
        break missingId;
      }

      id = R.id.tvCityTransfer;
      TextView tvCityTransfer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCityTransfer == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTimeFrom;
      TextView tvDateTimeFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeFrom == null) {
        break missingId;
      }

      id = R.id.tvDateTimeTo;
      TextView tvDateTimeTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeTo == null) {
        break missingId;
      }

      id = R.id.tvDateTimeTransferEnd;
      TextView tvDateTimeTransferEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeTransferEnd == null) {
        break missingId;
      }

      id = R.id.tvDateTimeTransferStart;
      TextView tvDateTimeTransferStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeTransferStart == null) {
        break missingId;
      }

      id = R.id.tvFromTo;
      TextView tvFromTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromTo == null) {
        break missingId;
      }

      id = R.id.tvTransferCityText;
      TextView tvTransferCityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransferCityText == null) {
        break missingId;
      }

      id = R.id.tvTransferFrom;
      TextView tvTransferFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransferFrom == null) {
        break missingId;
      }

      // Reached only when every one of the lookups above found its view. rootView appears here
      // both as the root and, through content, as a field.
      return new BottomsheetTransferDetailsBinding((CoordinatorLayout) rootView, antsFrom, antsTo,
          btnBuyTicket, content, dotFrom, dotTo, dotTransfer, dotTransferFrom, progress,
          rvFirstTrainWagons, rvSecondTrainWagons, svContent, tvCaption, tvCityFrom, tvCityTo,
          tvCityTransfer, tvClose, tvDate, tvDateTimeFrom, tvDateTimeTo, tvDateTimeTransferEnd,
          tvDateTimeTransferStart, tvFromTo, tvTransferCityText, tvTransferFrom);
    }
    // Example: if only tvTransferFrom is absent, every earlier lookup succeeds, id ends as
    // tvTransferFrom, and the message ends with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
