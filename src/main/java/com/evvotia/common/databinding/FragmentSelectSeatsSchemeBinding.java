/*
 * Holds typed references to the views of the seat-scheme fragment layout so callers can reach them
 * as fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each child by ID and throws at the first one that is absent; otherwise it builds an instance
 * through the private constructor. The root CoordinatorLayout is stored twice, as rootView for
 * getRoot and as the public seatsSchemeScreen. Every field is final and assigned once, so an
 * instance reflects the view tree as it stood when bind ran.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.evvotia.common.R;
import com.evvotia.common.view.views.SegmentHeaderView;

/**
 * Implements ViewBinding so getRoot exposes the inflated tree; because bind refuses to construct
 * unless every lookup succeeded, the public view fields of an instance built through bind are
 * never null.
 */
public final class FragmentSelectSeatsSchemeBinding implements ViewBinding {
  /**
   * Always the same object as seatsSchemeScreen, since bind casts its root argument once and
   * passes it for both constructor parameters.
   */
  private final CoordinatorLayout rootView;

  public final Button btnSchemeFirstFloor;

  public final Button btnSchemeSecondFloor;

  public final Button btnSchemeSelectPassengers;

  public final ImageButton icSchemeInfoButton;

  public final ImageView ivCloseAnimalsPlacesHint;

  public final ImageView ivCloseChildPlacesHint;

  public final LinearLayout llAnimalPlacesHint;

  public final LinearLayout llChildPlacesHint;

  public final LinearLayout llDirections;

  public final LinearLayout llNextButton;

  public final LinearLayout llSchemeAlphaProgress;

  public final LinearLayout llSchemeFloorsBtns;

  public final LinearLayout llSchemeNonRefundHelper;

  public final LinearLayout llSchemeTotalPriceHelper;

  public final LinearLayout llSeatsContainer;

  public final LinearLayout llSelectedSeatsAb;

  public final LinearLayout llWagonDetails;

  public final LinearLayout llselectedSeatsPrice;

  public final ProgressBar progress;

  public final FrameLayout schemeContent;

  /**
   * Filled from the layout ID scheme_scroll; the field name is the camel-case form of that ID, so
   * a search for the field name in the layout XML will not find it.
   */
  public final NestedScrollView schemeScroll;

  /**
   * Not looked up by ID: it is the root view passed to bind, cast to CoordinatorLayout.
   */
  public final CoordinatorLayout seatsSchemeScreen;

  public final SegmentHeaderView segmentHeaderView;

  public final TextView tvAnimalsHint;

  public final TextView tvChildHint;

  public final TextView tvMaxPassagesText;

  /**
   * Filled from the layout ID tvMaxPassagesText_AB, whose underscore suffix is dropped in the
   * field name.
   */
  public final TextView tvMaxPassagesTextAB;

  public final TextView tvSchemeInfantDescription;

  public final TextView tvSchemeTotalPriceFull;

  public final TextView tvSchemeTotalPriceMin;

  public final TextView tvTotalPrice;

  public final TextView tvTotalPriceCaption;

  public final TextView tvWagonNumber;

  /**
   * Typed as plain View, so any view class in the layout under the ID v_directionDown satisfies
   * the lookup; vDirectionUp below works the same way with v_directionUp.
   */
  public final View vDirectionDown;

  public final View vDirectionUp;

  public final LinearLayout wagonDetailsLayout;

  /**
   * Only bind calls this, and it passes arguments by position; many parameters share a type, such
   * as the LinearLayouts and TextViews, so reordering parameters here without matching the call in
   * bind would silently assign views to the wrong fields.
   */
  private FragmentSelectSeatsSchemeBinding(CoordinatorLayout rootView, Button btnSchemeFirstFloor, Button btnSchemeSecondFloor, Button btnSchemeSelectPassengers, ImageButton icSchemeInfoButton, ImageView ivCloseAnimalsPlacesHint, ImageView ivCloseChildPlacesHint, LinearLayout llAnimalPlacesHint, LinearLayout llChildPlacesHint, LinearLayout llDirections, LinearLayout llNextButton, LinearLayout llSchemeAlphaProgress, LinearLayout llSchemeFloorsBtns, LinearLayout llSchemeNonRefundHelper, LinearLayout llSchemeTotalPriceHelper, LinearLayout llSeatsContainer, LinearLayout llSelectedSeatsAb, LinearLayout llWagonDetails, LinearLayout llselectedSeatsPrice, ProgressBar progress, FrameLayout schemeContent, NestedScrollView schemeScroll, CoordinatorLayout seatsSchemeScreen, SegmentHeaderView segmentHeaderView, TextView tvAnimalsHint, TextView tvChildHint, TextView tvMaxPassagesText, TextView tvMaxPassagesTextAB, TextView tvSchemeInfantDescription, TextView tvSchemeTotalPriceFull, TextView tvSchemeTotalPriceMin, TextView tvTotalPrice, TextView tvTotalPriceCaption, TextView tvWagonNumber, View vDirectionDown, View vDirectionUp, LinearLayout wagonDetailsLayout) {
    this.rootView = rootView;
    this.btnSchemeFirstFloor = btnSchemeFirstFloor;
    this.btnSchemeSecondFloor = btnSchemeSecondFloor;
    this.btnSchemeSelectPassengers = btnSchemeSelectPassengers;
    this.icSchemeInfoButton = icSchemeInfoButton;
    this.ivCloseAnimalsPlacesHint = ivCloseAnimalsPlacesHint;
    this.ivCloseChildPlacesHint = ivCloseChildPlacesHint;
    this.llAnimalPlacesHint = llAnimalPlacesHint;
    this.llChildPlacesHint = llChildPlacesHint;
    this.llDirections = llDirections;
    this.llNextButton = llNextButton;
    this.llSchemeAlphaProgress = llSchemeAlphaProgress;
    this.llSchemeFloorsBtns = llSchemeFloorsBtns;
    this.llSchemeNonRefundHelper = llSchemeNonRefundHelper;
    this.llSchemeTotalPriceHelper = llSchemeTotalPriceHelper;
    this.llSeatsContainer = llSeatsContainer;
    this.llSelectedSeatsAb = llSelectedSeatsAb;
    this.llWagonDetails = llWagonDetails;
    this.llselectedSeatsPrice = llselectedSeatsPrice;
    this.progress = progress;
    this.schemeContent = schemeContent;
    this.schemeScroll = schemeScroll;
    this.seatsSchemeScreen = seatsSchemeScreen;
    this.segmentHeaderView = segmentHeaderView;
    this.tvAnimalsHint = tvAnimalsHint;
    this.tvChildHint = tvChildHint;
    this.tvMaxPassagesText = tvMaxPassagesText;
    this.tvMaxPassagesTextAB = tvMaxPassagesTextAB;
    this.tvSchemeInfantDescription = tvSchemeInfantDescription;
    this.tvSchemeTotalPriceFull = tvSchemeTotalPriceFull;
    this.tvSchemeTotalPriceMin = tvSchemeTotalPriceMin;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceCaption = tvTotalPriceCaption;
    this.tvWagonNumber = tvWagonNumber;
    this.vDirectionDown = vDirectionDown;
    this.vDirectionUp = vDirectionUp;
    this.wagonDetailsLayout = wagonDetailsLayout;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the root without
   * casting.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return this.rootView;
  }

  /**
   * Inflate fragment select seats scheme binding.
   *
   * @param inflater the inflater
   * @return the fragment select seats scheme binding
   */
  public static FragmentSelectSeatsSchemeBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout parameters
    // against, and nothing is attached; the caller must add the returned root to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate fragment select seats scheme binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the fragment select seats scheme binding
   */
  public static FragmentSelectSeatsSchemeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    int fragment_select_seats_scheme = R.layout.fragment_select_seats_scheme;
    // The inflater is always told not to attach, because with attach set to true it returns the
    // parent instead of the layout root, and bind needs the root; passing parent still lets the
    // inflater create layout parameters suited to that container.
    View root = inflater.inflate(fragment_select_seats_scheme, parent, false);
    // Attaching is done by hand after inflation; if attachToParent is true while parent is null,
    // parent.addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the binding is built from the freshly inflated root,
    // not from the parent.
    return bind(root);
  }

  /**
   * Bind fragment select seats scheme binding.
   *
   * @param rootView the root view
   * @return the fragment select seats scheme binding
   */
  public static FragmentSelectSeatsSchemeBinding bind(View rootView) {
    // Declared outside the loop so that after a break it still holds the ID of the lookup that
    // failed, which the error message below reports.
    int id;
    // Any missing child view breaks out to the error below
    do {
    // The do-while(false) is a block that runs once and can be left with break; lookups run in
    // field order, so if btnSchemeFirstFloor is found but btnSchemeSecondFloor is not, id holds
    // R.id.btnSchemeSecondFloor when control leaves and the message names that resource.
    id = R.id.btnSchemeFirstFloor;
    // findChildViewById returns a generic view that the assignment casts to the declared type, so
    // a view that has the right ID but an incompatible class fails with ClassCastException rather
    // than the missing-view error.
    Button btnSchemeFirstFloor = ViewBindings.findChildViewById(rootView, id);
    if (btnSchemeFirstFloor == null) {
      break;
    }
    id = R.id.btnSchemeSecondFloor;
    Button btnSchemeSecondFloor = ViewBindings.findChildViewById(rootView, id);
    if (btnSchemeSecondFloor == null) {
      break;
    }
    id = R.id.btnSchemeSelectPassengers;
    Button btnSchemeSelectPassengers = ViewBindings.findChildViewById(rootView, id);
    if (btnSchemeSelectPassengers == null) {
      break;
    }
    id = R.id.icSchemeInfoButton;
    ImageButton icSchemeInfoButton = ViewBindings.findChildViewById(rootView, id);
    if (icSchemeInfoButton == null) {
      break;
    }
    id = R.id.ivCloseAnimalsPlacesHint;
    ImageView ivCloseAnimalsPlacesHint = ViewBindings.findChildViewById(rootView, id);
    if (ivCloseAnimalsPlacesHint == null) {
      break;
    }
    id = R.id.ivCloseChildPlacesHint;
    ImageView ivCloseChildPlacesHint = ViewBindings.findChildViewById(rootView, id);
    if (ivCloseChildPlacesHint == null) {
      break;
    }
    id = R.id.llAnimalPlacesHint;
    LinearLayout llAnimalPlacesHint = ViewBindings.findChildViewById(rootView, id);
    if (llAnimalPlacesHint == null) {
      break;
    }
    id = R.id.llChildPlacesHint;
    LinearLayout llChildPlacesHint = ViewBindings.findChildViewById(rootView, id);
    if (llChildPlacesHint == null) {
      break;
    }
    id = R.id.llDirections;
    LinearLayout llDirections = ViewBindings.findChildViewById(rootView, id);
    if (llDirections == null) {
      break;
    }
    id = R.id.llNextButton;
    LinearLayout llNextButton = ViewBindings.findChildViewById(rootView, id);
    if (llNextButton == null) {
      break;
    }
    id = R.id.llSchemeAlphaProgress;
    LinearLayout llSchemeAlphaProgress = ViewBindings.findChildViewById(rootView, id);
    if (llSchemeAlphaProgress == null) {
      break;
    }
    id = R.id.llSchemeFloorsBtns;
    LinearLayout llSchemeFloorsBtns = ViewBindings.findChildViewById(rootView, id);
    if (llSchemeFloorsBtns == null) {
      break;
    }
    id = R.id.llSchemeNonRefundHelper;
    LinearLayout llSchemeNonRefundHelper = ViewBindings.findChildViewById(rootView, id);
    if (llSchemeNonRefundHelper == null) {
      break;
    }
    id = R.id.llSchemeTotalPriceHelper;
    LinearLayout llSchemeTotalPriceHelper = ViewBindings.findChildViewById(rootView, id);
    if (llSchemeTotalPriceHelper == null) {
      break;
    }
    id = R.id.llSeatsContainer;
    LinearLayout llSeatsContainer = ViewBindings.findChildViewById(rootView, id);
    if (llSeatsContainer == null) {
      break;
    }
    id = R.id.llSelectedSeatsAb;
    LinearLayout llSelectedSeatsAb = ViewBindings.findChildViewById(rootView, id);
    if (llSelectedSeatsAb == null) {
      break;
    }
    id = R.id.llWagonDetails;
    LinearLayout llWagonDetails = ViewBindings.findChildViewById(rootView, id);
    if (llWagonDetails == null) {
      break;
    }
    id = R.id.llselectedSeatsPrice;
    LinearLayout llselectedSeatsPrice = ViewBindings.findChildViewById(rootView, id);
    if (llselectedSeatsPrice == null) {
      break;
    }
    id = R.id.progress;
    ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
    if (progress == null) {
      break;
    }
    id = R.id.schemeContent;
    FrameLayout schemeContent = ViewBindings.findChildViewById(rootView, id);
    if (schemeContent == null) {
      break;
    }
    // The resource ID is snake case while the local and field use camel case; both must be renamed
    // together with the layout.
    id = R.id.scheme_scroll;
    NestedScrollView schemeScroll = ViewBindings.findChildViewById(rootView, id);
    if (schemeScroll == null) {
      break;
    }

    // The root itself is cast rather than searched for; if bind receives a root that is not a
    // CoordinatorLayout this throws ClassCastException here, so views looked up after this point
    // are only checked once the cast has passed.
    CoordinatorLayout seatsSchemeScreen = (CoordinatorLayout) rootView;
    id = R.id.segmentHeaderView;
    // SegmentHeaderView is a project view class; the layout must declare that class, or a
    // subclass, under this ID for the cast to succeed.
    SegmentHeaderView segmentHeaderView = ViewBindings.findChildViewById(rootView, id);
    if (segmentHeaderView == null) {
      break;
    }
    id = R.id.tvAnimalsHint;
    TextView tvAnimalsHint = ViewBindings.findChildViewById(rootView, id);
    if (tvAnimalsHint == null) {
      break;
    }
    id = R.id.tvChildHint;
    TextView tvChildHint = ViewBindings.findChildViewById(rootView, id);
    if (tvChildHint == null) {
      break;
    }
    id = R.id.tvMaxPassagesText;
    TextView tvMaxPassagesText = ViewBindings.findChildViewById(rootView, id);
    if (tvMaxPassagesText == null) {
      break;
    }
    // The layout ID carries an _AB suffix that the local name drops.
    id = R.id.tvMaxPassagesText_AB;
    TextView tvMaxPassagesTextAB = ViewBindings.findChildViewById(rootView, id);
    if (tvMaxPassagesTextAB == null) {
      break;
    }
    id = R.id.tvSchemeInfantDescription;
    TextView tvSchemeInfantDescription = ViewBindings.findChildViewById(rootView, id);
    if (tvSchemeInfantDescription == null) {
      break;
    }
    id = R.id.tvSchemeTotalPriceFull;
    TextView tvSchemeTotalPriceFull = ViewBindings.findChildViewById(rootView, id);
    if (tvSchemeTotalPriceFull == null) {
      break;
    }
    id = R.id.tvSchemeTotalPriceMin;
    TextView tvSchemeTotalPriceMin = ViewBindings.findChildViewById(rootView, id);
    if (tvSchemeTotalPriceMin == null) {
      break;
    }
    id = R.id.tvTotalPrice;
    TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
    if (tvTotalPrice == null) {
      break;
    }
    id = R.id.tvTotalPriceCaption;
    TextView tvTotalPriceCaption = ViewBindings.findChildViewById(rootView, id);
    if (tvTotalPriceCaption == null) {
      break;
    }
    id = R.id.tvWagonNumber;
    TextView tvWagonNumber = ViewBindings.findChildViewById(rootView, id);
    if (tvWagonNumber == null) {
      break;
    }
    // Both direction views are looked up only as View, so they may be any widget in the layout.
    id = R.id.v_directionDown;
    View vDirectionDown = ViewBindings.findChildViewById(rootView, id);
    if (vDirectionDown == null) {
      break;
    }
    id = R.id.v_directionUp;
    View vDirectionUp = ViewBindings.findChildViewById(rootView, id);
    if (vDirectionUp == null) {
      break;
    }
    id = R.id.wagonDetailsLayout;
    LinearLayout wagonDetailsLayout = ViewBindings.findChildViewById(rootView, id);
    if (wagonDetailsLayout == null) {
      break;
    }
    // Reached only when every lookup above returned a view; seatsSchemeScreen appears twice in the
    // argument list because it fills both rootView and the public seatsSchemeScreen field.
    return new FragmentSelectSeatsSchemeBinding(seatsSchemeScreen, btnSchemeFirstFloor, btnSchemeSecondFloor, btnSchemeSelectPassengers, icSchemeInfoButton, ivCloseAnimalsPlacesHint, ivCloseChildPlacesHint, llAnimalPlacesHint, llChildPlacesHint, llDirections, llNextButton, llSchemeAlphaProgress, llSchemeFloorsBtns, llSchemeNonRefundHelper, llSchemeTotalPriceHelper, llSeatsContainer, llSelectedSeatsAb, llWagonDetails, llselectedSeatsPrice, progress, schemeContent, schemeScroll, seatsSchemeScreen, segmentHeaderView, tvAnimalsHint, tvChildHint, tvMaxPassagesText, tvMaxPassagesTextAB, tvSchemeInfantDescription, tvSchemeTotalPriceFull, tvSchemeTotalPriceMin, tvTotalPrice, tvTotalPriceCaption, tvWagonNumber, vDirectionDown, vDirectionUp, wagonDetailsLayout);
    } while (false);
    // Reached only through a break, so id names the first view not found; getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a resource exception, so callers
    // that catch errors from bind or inflate must handle this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
