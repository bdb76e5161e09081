/*
 * Holds typed references to the views of the fragment_wagons_list_new layout, so callers can use
 * fields instead of repeated lookups. Callers get an instance either from inflate, which builds
 * the layout and passes its root to bind, or by calling bind on a root that is already inflated.
 * bind finds each required child by ID in a fixed order. It either returns a fully filled instance
 * or throws, naming the first ID it could not find. The root must be a FrameLayout, and the
 * toolbar child is wrapped in its own nested ToolbarBinding.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvotia.common.R;
import com.evvotia.common.view.views.SegmentHeaderNewView;

/**
 * Every field is final and set once by the private constructor, so a binding never changes which
 * views it points at; a layout inflated again needs a new binding.
 */
public final class FragmentWagonsListNewBinding implements ViewBinding {
  /**
   * This is the same object as wagonsScreen; it stays private and is exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each ll...Filter container has a tv...Filter partner with the same suffix, and bind looks up
   * each of the two separately, so either one missing from the layout makes binding fail on its
   * own ID.
   */
  @NonNull
  public final LinearLayout llAnimalsFilter;

  @NonNull
  public final LinearLayout llDownSeatsFilter;

  @NonNull
  public final LinearLayout llFemaleCoupeFilter;

  @NonNull
  public final LinearLayout llKidsAreaFilter;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMaleCoupeFilter;

  @NonNull
  public final LinearLayout llMixedCoupeFilter;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llNonReturnTariffFilter;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RelativeLayout rlFilters;

  @NonNull
  public final RecyclerView rvWagons;

  @NonNull
  public final SegmentHeaderNewView segmentHeaderView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This is a nested binding, not a View: its root is the child with ID toolbar, and the toolbar's
   * own children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvAnimalsFilter;

  @NonNull
  public final TextView tvDownSeatsFilter;

  @NonNull
  public final TextView tvErrorText;

  @NonNull
  public final TextView tvFemaleCoupeFilter;

  @NonNull
  public final TextView tvKidsAreaFilter;

  @NonNull
  public final TextView tvMaleCoupeFilter;

  @NonNull
  public final TextView tvMixedCoupeFilter;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvNonReturnTariffFilter;

  /**
   * Refers to the same FrameLayout as rootView, because bind fills it by casting the root rather
   * than by an ID lookup.
   */
  @NonNull
  public final FrameLayout wagonsScreen;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * values are stored exactly as passed.
   */
  private FragmentWagonsListNewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llAnimalsFilter, @NonNull LinearLayout llDownSeatsFilter,
      @NonNull LinearLayout llFemaleCoupeFilter, @NonNull LinearLayout llKidsAreaFilter,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMaleCoupeFilter,
      @NonNull LinearLayout llMixedCoupeFilter, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llNonReturnTariffFilter, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressView, @NonNull RelativeLayout rlFilters,
      @NonNull RecyclerView rvWagons, @NonNull SegmentHeaderNewView segmentHeaderView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvAnimalsFilter, @NonNull TextView tvDownSeatsFilter,
      @NonNull TextView tvErrorText, @NonNull TextView tvFemaleCoupeFilter,
      @NonNull TextView tvKidsAreaFilter, @NonNull TextView tvMaleCoupeFilter,
      @NonNull TextView tvMixedCoupeFilter, @NonNull TextView tvNoData,
      @NonNull TextView tvNonReturnTariffFilter, @NonNull FrameLayout wagonsScreen) {
    this.rootView = rootView;
    this.llAnimalsFilter = llAnimalsFilter;
    this.llDownSeatsFilter = llDownSeatsFilter;
    this.llFemaleCoupeFilter = llFemaleCoupeFilter;
    this.llKidsAreaFilter = llKidsAreaFilter;
    this.llMain = llMain;
    this.llMaleCoupeFilter = llMaleCoupeFilter;
    this.llMixedCoupeFilter = llMixedCoupeFilter;
    this.llNoData = llNoData;
    this.llNonReturnTariffFilter = llNonReturnTariffFilter;
    this.nestedScrollView = nestedScrollView;
    this.progressView = progressView;
    this.rlFilters = rlFilters;
    this.rvWagons = rvWagons;
    this.segmentHeaderView = segmentHeaderView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.tvAnimalsFilter = tvAnimalsFilter;
    this.tvDownSeatsFilter = tvDownSeatsFilter;
    this.tvErrorText = tvErrorText;
    this.tvFemaleCoupeFilter = tvFemaleCoupeFilter;
    this.tvKidsAreaFilter = tvKidsAreaFilter;
    this.tvMaleCoupeFilter = tvMaleCoupeFilter;
    this.tvMixedCoupeFilter = tvMixedCoupeFilter;
    this.tvNoData = tvNoData;
    this.tvNonReturnTariffFilter = tvNonReturnTariffFilter;
    this.wagonsScreen = wagonsScreen;
  }

  /**
   * Returns the FrameLayout that bind received, which is the top view to place on screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the inflated root of this layout and is a FrameLayout; otherwise the
   * casts at the end throw ClassCastException. ViewBindings.findChildViewById searches the views
   * below rootView but never rootView itself, so each child is found at any depth under the root.
   */
  @NonNull
  public static FragmentWagonsListNewBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its ID below.
    int id;
    // The lookups run in the order the fields are declared, so if both rvWagons and tvNoData are
    // absent, the error names rvWagons because it is checked first.
    missingId: {
      id = R.id.llAnimalsFilter;
      LinearLayout llAnimalsFilter = ViewBindings.findChildViewById(rootView, id);
      if (llAnimalsFilter == null) {
        break missingId;
      }

      id = R.id.llDownSeatsFilter;
      LinearLayout llDownSeatsFilter = ViewBindings.findChildViewById(rootView, id);
      if (llDownSeatsFilter == null) {
        break missingId;
      }

      id = R.id.llFemaleCoupeFilter;
      LinearLayout llFemaleCoupeFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFemaleCoupeFilter == null) {
        break missingId;
      }

      id = R.id.llKidsAreaFilter;
      LinearLayout llKidsAreaFilter = ViewBindings.findChildViewById(rootView, id);
      if (llKidsAreaFilter == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llMaleCoupeFilter;
      LinearLayout llMaleCoupeFilter = ViewBindings.findChildViewById(rootView, id);
      if (llMaleCoupeFilter == null) {
        break missingId;
      }

      id = R.id.llMixedCoupeFilter;
      LinearLayout llMixedCoupeFilter = ViewBindings.findChildViewById(rootView, id);
      if (llMixedCoupeFilter == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llNonReturnTariffFilter;
      LinearLayout llNonReturnTariffFilter = ViewBindings.findChildViewById(rootView, id);
      if (llNonReturnTariffFilter == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rlFilters;
      RelativeLayout rlFilters = ViewBindings.findChildViewById(rootView, id);
      if (rlFilters == null) {
        break missingId;
      }

      id = R.id.rvWagons;
      RecyclerView rvWagons = ViewBindings.findChildViewById(rootView, id);
      if (rvWagons == null) {
        break missingId;
      }

      id = R.id.segmentHeaderView;
      SegmentHeaderNewView segmentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (segmentHeaderView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because only its presence is checked here; ToolbarBinding.bind
      // then resolves the toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so ToolbarBinding.bind never receives null.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvAnimalsFilter;
      TextView tvAnimalsFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvAnimalsFilter == null) {
        break missingId;
      }

      id = R.id.tvDownSeatsFilter;
      TextView tvDownSeatsFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvDownSeatsFilter == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorText == null) {
        break missingId;
      }

      id = R.id.tvFemaleCoupeFilter;
      TextView tvFemaleCoupeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFemaleCoupeFilter == null) {
        break missingId;
      }

      id = R.id.tvKidsAreaFilter;
      TextView tvKidsAreaFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvKidsAreaFilter == null) {
        break missingId;
      }

      id = R.id.tvMaleCoupeFilter;
      TextView tvMaleCoupeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleCoupeFilter == null) {
        break missingId;
      }

      id = R.id.tvMixedCoupeFilter;
      TextView tvMixedCoupeFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvMixedCoupeFilter == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvNonReturnTariffFilter;
      TextView tvNonReturnTariffFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvNonReturnTariffFilter == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID lookup, because findChildViewById never matches the
      // root view itself.
      FrameLayout wagonsScreen = (FrameLayout) rootView;

      return new FragmentWagonsListNewBinding((FrameLayout) rootView, llAnimalsFilter,
          llDownSeatsFilter, llFemaleCoupeFilter, llKidsAreaFilter, llMain, llMaleCoupeFilter,
          llMixedCoupeFilter, llNoData, llNonReturnTariffFilter, nestedScrollView, progressView,
          rlFilters, rvWagons, segmentHeaderView, swipeRefreshLayout, binding_toolbar,
          tvAnimalsFilter, tvDownSeatsFilter, tvErrorText, tvFemaleCoupeFilter, tvKidsAreaFilter,
          tvMaleCoupeFilter, tvMixedCoupeFilter, tvNoData, tvNonReturnTariffFilter, wagonsScreen);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, such
    // as one ending in id/llNoData, so the message points at the layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means a caller can never hold a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
   * and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentWagonsListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static FragmentWagonsListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to false, the inflater can still build LayoutParams from parent and
    // returns the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_wagons_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run, so if bind throws here when attachToParent is true, the view stays
    // added to parent.
    return bind(root);
  }
}
