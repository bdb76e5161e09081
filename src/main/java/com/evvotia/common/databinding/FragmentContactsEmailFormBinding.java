/*
 * Binds the views of the fragment_contacts_email_form layout to typed, final fields, so callers
 * reach them without doing their own id lookups. Either inflate overload builds the view tree from
 * that layout and passes its root to bind. bind looks up each required child by id in a fixed
 * order and stops at the first one that is absent. When all are present, bind passes them with the
 * root to the private constructor, so a binding only exists with every field filled; otherwise it
 * throws a NullPointerException. getRoot returns the root FrameLayout, which the caller puts on
 * screen or attaches to a parent.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.evvotia.common.R;

public final class FragmentContactsEmailFormBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is private and exposed only through getRoot, and bind fills it
   * by casting the view it is given to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below holds the view found under the root with the matching id. The fields
   * are final, so each keeps that one reference for the life of the binding.
   */
  @NonNull
  public final TextView authTextAllowBooking;

  @NonNull
  public final TextView authTextAllowSpam;

  /**
   * Bound to the resource id blinking_switch; the field uses the camel-case form, while the other
   * ids here already match their field names.
   */
  @NonNull
  public final SwitchCompat blinkingSwitch;

  @NonNull
  public final Button btnSendData;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ConstraintLayout clChapter;

  @NonNull
  public final ConstraintLayout clComment;

  @NonNull
  public final ConstraintLayout clContacts;

  @NonNull
  public final ConstraintLayout clContactsData;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final ConstraintLayout clEmailData;

  @NonNull
  public final ConstraintLayout clOrderNumber;

  @NonNull
  public final EditText etCommentData;

  /**
   * Typed as AutoCompleteTextView rather than EditText like the other et fields, so bind needs a
   * view of that class under the etEmailData id.
   */
  @NonNull
  public final AutoCompleteTextView etEmailData;

  @NonNull
  public final EditText etNameData;

  @NonNull
  public final EditText etOrderNumberData;

  @NonNull
  public final FrameLayout flSendData;

  @NonNull
  public final ImageView ivArrowCategory;

  @NonNull
  public final ImageView ivArrowChapter;

  @NonNull
  public final ImageView ivArrowComment;

  @NonNull
  public final ImageView ivArrowOrderNumber;

  @NonNull
  public final ImageView ivCaptionImage;

  @NonNull
  public final ImageView ivContactsImage;

  @NonNull
  public final LinearLayout llAgreementsBooking;

  @NonNull
  public final LinearLayout llAgreementsSpam;

  @NonNull
  public final ProgressBar pbSendProgress;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final SwitchCompat swAllowBooking;

  @NonNull
  public final SwitchCompat swAllowSpam;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvCategoryCaption;

  @NonNull
  public final TextView tvCategoryData;

  @NonNull
  public final TextView tvChapterCaption;

  @NonNull
  public final TextView tvChapterData;

  @NonNull
  public final TextView tvCommentCaption;

  @NonNull
  public final TextView tvContactsCaption;

  @NonNull
  public final TextView tvEmailCaption;

  @NonNull
  public final TextView tvNameCaption;

  @NonNull
  public final TextView tvOrderNumberCaption;

  @NonNull
  public final TextView tvYourOpinion;

  /**
   * The v-prefixed fields are typed as plain View, so bind accepts a view of any class for those
   * ids.
   */
  @NonNull
  public final View vContactsSpacer;

  @NonNull
  public final View vDivCategory;

  @NonNull
  public final View vDivChapter;

  @NonNull
  public final View vDivContacts;

  @NonNull
  public final View vDivOrderNumber;

  /**
   * Private, so only bind constructs a binding, and only after it has checked that each argument
   * is non-null. The body just stores the references and does no lookups or checks of its own.
   */
  private FragmentContactsEmailFormBinding(@NonNull FrameLayout rootView,
      @NonNull TextView authTextAllowBooking, @NonNull TextView authTextAllowSpam,
      @NonNull SwitchCompat blinkingSwitch, @NonNull Button btnSendData,
      @NonNull ConstraintLayout clCategory, @NonNull ConstraintLayout clChapter,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clContacts,
      @NonNull ConstraintLayout clContactsData, @NonNull ConstraintLayout clEmail,
      @NonNull ConstraintLayout clEmailData, @NonNull ConstraintLayout clOrderNumber,
      @NonNull EditText etCommentData, @NonNull AutoCompleteTextView etEmailData,
      @NonNull EditText etNameData, @NonNull EditText etOrderNumberData,
      @NonNull FrameLayout flSendData, @NonNull ImageView ivArrowCategory,
      @NonNull ImageView ivArrowChapter, @NonNull ImageView ivArrowComment,
      @NonNull ImageView ivArrowOrderNumber, @NonNull ImageView ivCaptionImage,
      @NonNull ImageView ivContactsImage, @NonNull LinearLayout llAgreementsBooking,
      @NonNull LinearLayout llAgreementsSpam, @NonNull ProgressBar pbSendProgress,
      @NonNull NestedScrollView svContent, @NonNull SwitchCompat swAllowBooking,
      @NonNull SwitchCompat swAllowSpam, @NonNull TextView tvCaption,
      @NonNull TextView tvCategoryCaption, @NonNull TextView tvCategoryData,
      @NonNull TextView tvChapterCaption, @NonNull TextView tvChapterData,
      @NonNull TextView tvCommentCaption, @NonNull TextView tvContactsCaption,
      @NonNull TextView tvEmailCaption, @NonNull TextView tvNameCaption,
      @NonNull TextView tvOrderNumberCaption, @NonNull TextView tvYourOpinion,
      @NonNull View vContactsSpacer, @NonNull View vDivCategory, @NonNull View vDivChapter,
      @NonNull View vDivContacts, @NonNull View vDivOrderNumber) {
    this.rootView = rootView;
    this.authTextAllowBooking = authTextAllowBooking;
    this.authTextAllowSpam = authTextAllowSpam;
    this.blinkingSwitch = blinkingSwitch;
    this.btnSendData = btnSendData;
    this.clCategory = clCategory;
    this.clChapter = clChapter;
    this.clComment = clComment;
    this.clContacts = clContacts;
    this.clContactsData = clContactsData;
    this.clEmail = clEmail;
    this.clEmailData = clEmailData;
    this.clOrderNumber = clOrderNumber;
    this.etCommentData = etCommentData;
    this.etEmailData = etEmailData;
    this.etNameData = etNameData;
    this.etOrderNumberData = etOrderNumberData;
    this.flSendData = flSendData;
    this.ivArrowCategory = ivArrowCategory;
    this.ivArrowChapter = ivArrowChapter;
    this.ivArrowComment = ivArrowComment;
    this.ivArrowOrderNumber = ivArrowOrderNumber;
    this.ivCaptionImage = ivCaptionImage;
    this.ivContactsImage = ivContactsImage;
    this.llAgreementsBooking = llAgreementsBooking;
    this.llAgreementsSpam = llAgreementsSpam;
    this.pbSendProgress = pbSendProgress;
    this.svContent = svContent;
    this.swAllowBooking = swAllowBooking;
    this.swAllowSpam = swAllowSpam;
    this.tvCaption = tvCaption;
    this.tvCategoryCaption = tvCategoryCaption;
    this.tvCategoryData = tvCategoryData;
    this.tvChapterCaption = tvChapterCaption;
    this.tvChapterData = tvChapterData;
    this.tvCommentCaption = tvCommentCaption;
    this.tvContactsCaption = tvContactsCaption;
    this.tvEmailCaption = tvEmailCaption;
    this.tvNameCaption = tvNameCaption;
    this.tvOrderNumberCaption = tvOrderNumberCaption;
    this.tvYourOpinion = tvYourOpinion;
    this.vContactsSpacer = vContactsSpacer;
    this.vDivCategory = vDivCategory;
    this.vDivChapter = vDivChapter;
    this.vDivContacts = vDivContacts;
    this.vDivOrderNumber = vDivOrderNumber;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, as the ViewBinding contract requires; it
   * does not re-inflate anything.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and nothing is
   * attached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentContactsEmailFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, adds it to parent if asked, then binds it; getRoot on the result is the
   * inflated view whether or not it was attached.
   */
  @NonNull
  public static FragmentContactsEmailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters for the root from the parent's
    // type. attachToRoot is false so that adding the view is left to the attachToParent flag
    // below.
    View root = inflater.inflate(R.layout.fragment_contacts_email_form, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups search the same tree either way; a failed
    // lookup throws after the view has already been added to parent.
    return bind(root);
  }

  /**
   * Can be called on a view inflated elsewhere from the same layout. rootView must be a
   * FrameLayout because of the cast before the constructor call; otherwise a ClassCastException is
   * thrown once all the lookups have succeeded.
   */
  @NonNull
  public static FragmentContactsEmailFormBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Labeled block: each failed check breaks out to the code after it, with id still set to the
    // lookup that failed. The only normal exit is the return at the end of the block.
    missingId: {
      // id is reassigned before every lookup so that, on a break, it names exactly the view that
      // was not found. For example, if both authTextAllowBooking and btnSendData are missing, the
      // first check breaks while id is R.id.authTextAllowBooking, and btnSendData is never looked
      // up.
      id = R.id.authTextAllowBooking;
      // findChildViewById searches the views beneath rootView and returns its result as the
      // declared local type. A view that has this id but is of another class therefore raises a
      // ClassCastException here, instead of the missing-view error.
      TextView authTextAllowBooking = ViewBindings.findChildViewById(rootView, id);
      if (authTextAllowBooking == null) {
        break missingId;
      }

      id = R.id.authTextAllowSpam;
      TextView authTextAllowSpam = ViewBindings.findChildViewById(rootView, id);
      if (authTextAllowSpam == null) {
        break missingId;
      }

      // The lookup uses the snake-case resource id, so if this view is missing the error message
      // reports blinking_switch rather than the field name.
      id = R.id.blinking_switch;
      SwitchCompat blinkingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (blinkingSwitch == null) {
        break missingId;
      }

      id = R.id.btnSendData;
      Button btnSendData = ViewBindings.findChildViewById(rootView, id);
      if (btnSendData == null) {
        break missingId;
      }

      id = R.id.clCategory;
      ConstraintLayout clCategory = ViewBindings.findChildViewById(rootView, id);
      if (clCategory == null) {
        break missingId;
      }

      id = R.id.clChapter;
      ConstraintLayout clChapter = ViewBindings.findChildViewById(rootView, id);
      if (clChapter == null) {
        break missingId;
      }

      id = R.id.clComment;
      ConstraintLayout clComment = ViewBindings.findChildViewById(rootView, id);
      if (clComment == null) {
        break missingId;
      }

      id = R.id.clContacts;
      ConstraintLayout clContacts = ViewBindings.findChildViewById(rootView, id);
      if (clContacts == null) {
        break missingId;
      }

      id = R.id.clContactsData;
      ConstraintLayout clContactsData = ViewBindings.findChildViewById(rootView, id);
      if (clContactsData == null) {
        break missingId;
      }

      id = R.id.clEmail;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.clEmailData;
      ConstraintLayout clEmailData = ViewBindings.findChildViewById(rootView, id);
      if (clEmailData == null) {
        break missingId;
      }

      id = R.id.clOrderNumber;
      ConstraintLayout clOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (clOrderNumber == null) {
        break missingId;
      }

      id = R.id.etCommentData;
      EditText etCommentData = ViewBindings.findChildViewById(rootView, id);
      if (etCommentData == null) {
        break missingId;
      }

      id = R.id.etEmailData;
      // Must resolve to an AutoCompleteTextView or a subclass, a stricter type than the EditText
      // used for the neighbouring input lookups.
      AutoCompleteTextView etEmailData = ViewBindings.findChildViewById(rootView, id);
      if (etEmailData == null) {
        break missingId;
      }

      id = R.id.etNameData;
      EditText etNameData = ViewBindings.findChildViewById(rootView, id);
      if (etNameData == null) {
        break missingId;
      }

      id = R.id.etOrderNumberData;
      EditText etOrderNumberData = ViewBindings.findChildViewById(rootView, id);
      if (etOrderNumberData == null) {
        break missingId;
      }

      id = R.id.flSendData;
      FrameLayout flSendData = ViewBindings.findChildViewById(rootView, id);
      if (flSendData == null) {
        break missingId;
      }

      id = R.id.ivArrowCategory;
      ImageView ivArrowCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCategory == null) {
        break missingId;
      }

      id = R.id.ivArrowChapter;
      ImageView ivArrowChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowChapter == null) {
        break missingId;
      }

      id = R.id.ivArrowComment;
      ImageView ivArrowComment = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowComment == null) {
        break missingId;
      }

      id = R.id.ivArrowOrderNumber;
      ImageView ivArrowOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowOrderNumber == null) {
        break missingId;
      }

      id = R.id.ivCaptionImage;
      ImageView ivCaptionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCaptionImage == null) {
        break missingId;
      }

      id = R.id.ivContactsImage;
      ImageView ivContactsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivContactsImage == null) {
        break missingId;
      }

      id = R.id.llAgreementsBooking;
      LinearLayout llAgreementsBooking = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementsBooking == null) {
        break missingId;
      }

      id = R.id.llAgreementsSpam;
      LinearLayout llAgreementsSpam = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementsSpam == null) {
        break missingId;
      }

      id = R.id.pbSendProgress;
      ProgressBar pbSendProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbSendProgress == null) {
        break missingId;
      }

      id = R.id.svContent;
      NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.swAllowBooking;
      SwitchCompat swAllowBooking = ViewBindings.findChildViewById(rootView, id);
      if (swAllowBooking == null) {
        break missingId;
      }

      id = R.id.swAllowSpam;
      SwitchCompat swAllowSpam = ViewBindings.findChildViewById(rootView, id);
      if (swAllowSpam == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvCategoryCaption;
      TextView tvCategoryCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCaption == null) {
        break missingId;
      }

      id = R.id.tvCategoryData;
      TextView tvCategoryData = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryData == null) {
        break missingId;
      }

      id = R.id.tvChapterCaption;
      TextView tvChapterCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterCaption == null) {
        break missingId;
      }

      id = R.id.tvChapterData;
      TextView tvChapterData = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterData == null) {
        break missingId;
      }

      id = R.id.tvCommentCaption;
      TextView tvCommentCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCaption == null) {
        break missingId;
      }

      id = R.id.tvContactsCaption;
      TextView tvContactsCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsCaption == null) {
        break missingId;
      }

      id = R.id.tvEmailCaption;
      TextView tvEmailCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailCaption == null) {
        break missingId;
      }

      id = R.id.tvNameCaption;
      TextView tvNameCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCaption == null) {
        break missingId;
      }

      id = R.id.tvOrderNumberCaption;
      TextView tvOrderNumberCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberCaption == null) {
        break missingId;
      }

      id = R.id.tvYourOpinion;
      TextView tvYourOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvYourOpinion == null) {
        break missingId;
      }

      id = R.id.vContactsSpacer;
      // This and the following v-prefixed lookups accept any View, so they can fail only through
      // absence, never through a wrong class.
      View vContactsSpacer = ViewBindings.findChildViewById(rootView, id);
      if (vContactsSpacer == null) {
        break missingId;
      }

      id = R.id.vDivCategory;
      View vDivCategory = ViewBindings.findChildViewById(rootView, id);
      if (vDivCategory == null) {
        break missingId;
      }

      id = R.id.vDivChapter;
      View vDivChapter = ViewBindings.findChildViewById(rootView, id);
      if (vDivChapter == null) {
        break missingId;
      }

      id = R.id.vDivContacts;
      View vDivContacts = ViewBindings.findChildViewById(rootView, id);
      if (vDivContacts == null) {
        break missingId;
      }

      id = R.id.vDivOrderNumber;
      View vDivOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (vDivOrderNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order one for one; the lookup order above only decides which id is reported when
      // several are missing.
      return new FragmentContactsEmailFormBinding((FrameLayout) rootView, authTextAllowBooking,
          authTextAllowSpam, blinkingSwitch, btnSendData, clCategory, clChapter, clComment,
          clContacts, clContactsData, clEmail, clEmailData, clOrderNumber, etCommentData,
          etEmailData, etNameData, etOrderNumberData, flSendData, ivArrowCategory, ivArrowChapter,
          ivArrowComment, ivArrowOrderNumber, ivCaptionImage, ivContactsImage, llAgreementsBooking,
          llAgreementsSpam, pbSendProgress, svContent, swAllowBooking, swAllowSpam, tvCaption,
          tvCategoryCaption, tvCategoryData, tvChapterCaption, tvChapterData, tvCommentCaption,
          tvContactsCaption, tvEmailCaption, tvNameCaption, tvOrderNumberCaption, tvYourOpinion,
          vContactsSpacer, vDivCategory, vDivChapter, vDivContacts, vDivOrderNumber);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing btnSendData
    // gives a name ending in id/btnSendData. It throws Resources.NotFoundException if rootView's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers of bind and inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
