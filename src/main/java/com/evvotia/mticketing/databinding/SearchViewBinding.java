/*
 * Wraps the search screen's views so callers read typed fields instead of finding each view by id.
 * inflate adds the search_view layout's contents into a caller-supplied parent and hands that
 * parent to bind, so the parent itself becomes the root. bind looks up every required id in a
 * fixed order beneath that root. It stops at the first id that is absent and throws with that id's
 * resource name, and only when all lookups succeed does it call the private constructor, which
 * just stores the references. The promoErrorView slot holds a nested PromoActionListErrorBinding
 * built from the found view, not the view itself.
 */
package com.evvotia.mticketing.databinding;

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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

public final class SearchViewBinding implements ViewBinding {
  /**
   * Holds whatever view bind was given. For a binding made by inflate this is the caller's parent,
   * not a view created from the layout, so getRoot hands back that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView chooseDateBackView;

  @NonNull
  public final TextView chooseDateView;

  @NonNull
  public final ImageView clearBackDateView;

  @NonNull
  public final TextView destinationTextView;

  @NonNull
  public final ConstraintLayout flMainContent;

  @NonNull
  public final FrameLayout flNearestTripProgress;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ibGoToActionsList;

  @NonNull
  public final ImageView ibGoToHelp;

  @NonNull
  public final ImageButton ibNearestStation;

  @NonNull
  public final ImageView iconView4;

  @NonNull
  public final ImageView iconView5;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llNearestTrip;

  @NonNull
  public final LinearLayout llQuestions;

  @NonNull
  public final Button mainSearchButton;

  @NonNull
  public final TextView originTextView;

  @NonNull
  public final ImageView outTrainIcon;

  @NonNull
  public final ProgressBar progressView;

  /**
   * Unlike its neighbours this field is a binding, not a view: it wraps the view found under
   * R.id.promoErrorView, so code that needs that view must go through this object.
   */
  @NonNull
  public final PromoActionListErrorBinding promoErrorView;

  @NonNull
  public final RecyclerView rvActions;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final LinearLayout searchBackDateContainer;

  /**
   * Backed by R.id.search_change_direction. The field name is a camel-cased form of that
   * snake_case id, as are several search* containers and labels below, so searching for the id
   * will not find the field.
   */
  @NonNull
  public final ImageButton searchChangeDirection;

  @NonNull
  public final LinearLayout searchDateContainer;

  @NonNull
  public final LinearLayout searchDatesContainer;

  @NonNull
  public final LinearLayout searchDestinationContainer;

  @NonNull
  public final TextView searchDestinationLbl;

  @NonNull
  public final LinearLayout searchOriginContainer;

  @NonNull
  public final TextView searchOriginLbl;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ImageView toTrainIcon;

  @NonNull
  public final TextView tvActionsTitle;

  @NonNull
  public final TextView tvLocalTimeCaption;

  @NonNull
  public final TextView tvNearestTripTitle;

  @NonNull
  public final TextView tvQuestionsTitle;

  /**
   * Private, so the only way in is through bind, which has already found every argument. The
   * constructor does no checks of its own and stores the references in parameter order.
   */
  private SearchViewBinding(@NonNull View rootView, @NonNull TextView chooseDateBackView,
      @NonNull TextView chooseDateView, @NonNull ImageView clearBackDateView,
      @NonNull TextView destinationTextView, @NonNull ConstraintLayout flMainContent,
      @NonNull FrameLayout flNearestTripProgress, @NonNull Guideline guideline2,
      @NonNull ImageView ibGoToActionsList, @NonNull ImageView ibGoToHelp,
      @NonNull ImageButton ibNearestStation, @NonNull ImageView iconView4,
      @NonNull ImageView iconView5, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llNearestTrip, @NonNull LinearLayout llQuestions,
      @NonNull Button mainSearchButton, @NonNull TextView originTextView,
      @NonNull ImageView outTrainIcon, @NonNull ProgressBar progressView,
      @NonNull PromoActionListErrorBinding promoErrorView, @NonNull RecyclerView rvActions,
      @NonNull RecyclerView rvQuestions, @NonNull LinearLayout searchBackDateContainer,
      @NonNull ImageButton searchChangeDirection, @NonNull LinearLayout searchDateContainer,
      @NonNull LinearLayout searchDatesContainer,
      @NonNull LinearLayout searchDestinationContainer, @NonNull TextView searchDestinationLbl,
      @NonNull LinearLayout searchOriginContainer, @NonNull TextView searchOriginLbl,
      @NonNull TextView textView, @NonNull TextView textView5, @NonNull ImageView toTrainIcon,
      @NonNull TextView tvActionsTitle, @NonNull TextView tvLocalTimeCaption,
      @NonNull TextView tvNearestTripTitle, @NonNull TextView tvQuestionsTitle) {
    this.rootView = rootView;
    this.chooseDateBackView = chooseDateBackView;
    this.chooseDateView = chooseDateView;
    this.clearBackDateView = clearBackDateView;
    this.destinationTextView = destinationTextView;
    this.flMainContent = flMainContent;
    this.flNearestTripProgress = flNearestTripProgress;
    this.guideline2 = guideline2;
    this.ibGoToActionsList = ibGoToActionsList;
    this.ibGoToHelp = ibGoToHelp;
    this.ibNearestStation = ibNearestStation;
    this.iconView4 = iconView4;
    this.iconView5 = iconView5;
    this.llActions = llActions;
    this.llNearestTrip = llNearestTrip;
    this.llQuestions = llQuestions;
    this.mainSearchButton = mainSearchButton;
    this.originTextView = originTextView;
    this.outTrainIcon = outTrainIcon;
    this.progressView = progressView;
    this.promoErrorView = promoErrorView;
    this.rvActions = rvActions;
    this.rvQuestions = rvQuestions;
    this.searchBackDateContainer = searchBackDateContainer;
    this.searchChangeDirection = searchChangeDirection;
    this.searchDateContainer = searchDateContainer;
    this.searchDatesContainer = searchDatesContainer;
    this.searchDestinationContainer = searchDestinationContainer;
    this.searchDestinationLbl = searchDestinationLbl;
    this.searchOriginContainer = searchOriginContainer;
    this.searchOriginLbl = searchOriginLbl;
    this.textView = textView;
    this.textView5 = textView5;
    this.toTrainIcon = toTrainIcon;
    this.tvActionsTitle = tvActionsTitle;
    this.tvLocalTimeCaption = tvLocalTimeCaption;
    this.tvNearestTripTitle = tvNearestTripTitle;
    this.tvQuestionsTitle = tvQuestionsTitle;
  }

  /**
   * Returns the stored root unchanged. For a binding made by inflate this is the parent that was
   * passed in, which also still contains any views it held before.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the sibling bindings there is no one-argument or attachToParent form here: the layout
   * is always added into the given parent, so a parent is required.
   */
  @NonNull
  public static SearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Despite the NonNull annotation, which does not stop null at run time, this check makes a
    // null parent fail with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and its return value is
    // dropped. The required views are then found by searching the parent.
    inflater.inflate(R.layout.search_view, parent);
    // bind receives the parent rather than a single inflated view, so the parent becomes this
    // binding's root.
    return bind(parent);
  }

  /**
   * Searches beneath rootView for each required id in field order. Every lookup must succeed or
   * the method throws, so it never returns a partly filled binding.
   */
  @NonNull
  public static SearchViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor call and
    // falling through to the error path; the return at the end of the block is the only normal
    // exit.
    missingId: {
      // id is set before the lookup so that, on a break, it names the view just looked for.
      // Example: if chooseDateView is absent, chooseDateBackView is found, id is
      // R.id.chooseDateView when the block is left, and the later views are never searched.
      id = R.id.chooseDateBackView;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself and yields null when nothing matches. The result is cast to the declared type, so a
      // view of another class with this id fails with a ClassCastException.
      TextView chooseDateBackView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateBackView == null) {
        break missingId;
      }

      id = R.id.chooseDateView;
      TextView chooseDateView = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateView == null) {
        break missingId;
      }

      id = R.id.clearBackDateView;
      ImageView clearBackDateView = ViewBindings.findChildViewById(rootView, id);
      if (clearBackDateView == null) {
        break missingId;
      }

      id = R.id.destinationTextView;
      TextView destinationTextView = ViewBindings.findChildViewById(rootView, id);
      if (destinationTextView == null) {
        break missingId;
      }

      id = R.id.flMainContent;
      ConstraintLayout flMainContent = ViewBindings.findChildViewById(rootView, id);
      if (flMainContent == null) {
        break missingId;
      }

      id = R.id.flNearestTripProgress;
      FrameLayout flNearestTripProgress = ViewBindings.findChildViewById(rootView, id);
      if (flNearestTripProgress == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ibGoToActionsList;
      ImageView ibGoToActionsList = ViewBindings.findChildViewById(rootView, id);
      if (ibGoToActionsList == null) {
        break missingId;
      }

      id = R.id.ibGoToHelp;
      ImageView ibGoToHelp = ViewBindings.findChildViewById(rootView, id);
      if (ibGoToHelp == null) {
        break missingId;
      }

      id = R.id.ibNearestStation;
      ImageButton ibNearestStation = ViewBindings.findChildViewById(rootView, id);
      if (ibNearestStation == null) {
        break missingId;
      }

      id = R.id.iconView4;
      ImageView iconView4 = ViewBindings.findChildViewById(rootView, id);
      if (iconView4 == null) {
        break missingId;
      }

      id = R.id.iconView5;
      ImageView iconView5 = ViewBindings.findChildViewById(rootView, id);
      if (iconView5 == null) {
        break missingId;
      }

      id = R.id.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = R.id.llNearestTrip;
      LinearLayout llNearestTrip = ViewBindings.findChildViewById(rootView, id);
      if (llNearestTrip == null) {
        break missingId;
      }

      id = R.id.llQuestions;
      LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      id = R.id.mainSearchButton;
      Button mainSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (mainSearchButton == null) {
        break missingId;
      }

      id = R.id.originTextView;
      TextView originTextView = ViewBindings.findChildViewById(rootView, id);
      if (originTextView == null) {
        break missingId;
      }

      id = R.id.outTrainIcon;
      ImageView outTrainIcon = ViewBindings.findChildViewById(rootView, id);
      if (outTrainIcon == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.promoErrorView;
      // Looked up as a plain View because it only serves as the root for a nested binding, not as
      // a field of this class.
      View promoErrorView = ViewBindings.findChildViewById(rootView, id);
      if (promoErrorView == null) {
        break missingId;
      }
      // The nested bind runs here, before rvActions and the remaining lookups, so whatever it
      // requires is checked at this point in the order.
      PromoActionListErrorBinding promoErrorViewBinding = PromoActionListErrorBinding.bind(promoErrorView);

      id = R.id.rvActions;
      RecyclerView rvActions = ViewBindings.findChildViewById(rootView, id);
      if (rvActions == null) {
        break missingId;
      }

      id = R.id.rvQuestions;
      RecyclerView rvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.searchBackDateContainer;
      LinearLayout searchBackDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBackDateContainer == null) {
        break missingId;
      }

      id = R.id.search_change_direction;
      ImageButton searchChangeDirection = ViewBindings.findChildViewById(rootView, id);
      if (searchChangeDirection == null) {
        break missingId;
      }

      id = R.id.searchDateContainer;
      LinearLayout searchDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchDateContainer == null) {
        break missingId;
      }

      id = R.id.search_dates_container;
      LinearLayout searchDatesContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchDatesContainer == null) {
        break missingId;
      }

      id = R.id.search_destination_container;
      LinearLayout searchDestinationContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchDestinationContainer == null) {
        break missingId;
      }

      id = R.id.search_destination_lbl;
      TextView searchDestinationLbl = ViewBindings.findChildViewById(rootView, id);
      if (searchDestinationLbl == null) {
        break missingId;
      }

      id = R.id.search_origin_container;
      LinearLayout searchOriginContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchOriginContainer == null) {
        break missingId;
      }

      id = R.id.search_origin_lbl;
      TextView searchOriginLbl = ViewBindings.findChildViewById(rootView, id);
      if (searchOriginLbl == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.toTrainIcon;
      ImageView toTrainIcon = ViewBindings.findChildViewById(rootView, id);
      if (toTrainIcon == null) {
        break missingId;
      }

      id = R.id.tvActionsTitle;
      TextView tvActionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionsTitle == null) {
        break missingId;
      }

      id = R.id.tvLocalTimeCaption;
      TextView tvLocalTimeCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalTimeCaption == null) {
        break missingId;
      }

      id = R.id.tvNearestTripTitle;
      TextView tvNearestTripTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNearestTripTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionsTitle;
      TextView tvQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionsTitle == null) {
        break missingId;
      }

      // Reached only when all 37 lookups succeeded. The argument order must match the
      // constructor's parameter list, and promoErrorViewBinding is passed where the raw view would
      // otherwise go.
      return new SearchViewBinding(rootView, chooseDateBackView, chooseDateView, clearBackDateView,
          destinationTextView, flMainContent, flNearestTripProgress, guideline2, ibGoToActionsList,
          ibGoToHelp, ibNearestStation, iconView4, iconView5, llActions, llNearestTrip, llQuestions,
          mainSearchButton, originTextView, outTrainIcon, progressView, promoErrorViewBinding,
          rvActions, rvQuestions, searchBackDateContainer, searchChangeDirection, searchDateContainer,
          searchDatesContainer, searchDestinationContainer, searchDestinationLbl, searchOriginContainer,
          searchOriginLbl, textView, textView5, toTrainIcon, tvActionsTitle, tvLocalTimeCaption,
          tvNearestTripTitle, tvQuestionsTitle);
    }
    // Reached only through a break, so id holds the first missing view's id.
    // getResources().getResourceName turns it into a readable package:type/entry name for the
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
