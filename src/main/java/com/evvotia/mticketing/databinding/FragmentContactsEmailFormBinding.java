/*
 * Holds direct references to the widgets of the contacts e-mail form layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root to bind. bind looks up
 * each view by resource id in a fixed order. It either builds the binding from all of them or
 * throws a NullPointerException naming the first id it could not find. Every field is final, so
 * the binding reflects the view tree at bind time, and a new view tree needs a new binding.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvotia.mticketing.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so any binding a caller holds
 * has already passed every lookup.
 */
public final class FragmentContactsEmailFormBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. Unlike the public child fields, it is
   * private and is read through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every child field below, this is set once by the constructor from a view that bind found
   * under the root, so it is never null on a built binding.
   */
  @NonNull
  public final TextView authTextAllowBooking;

  @NonNull
  public final TextView authTextAllowSpam;

  /**
   * Its layout id is blinking_switch. The field uses the camelCase form, while most other fields
   * carry their id exactly as written.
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
   * Typed as AutoCompleteTextView, not EditText like the other input fields. Changing the widget
   * type in the layout means changing this field, the constructor parameter and the lookup in bind
   * together.
   */
  @NonNull
  public final AutoCompleteTextView etEmailData;

  @NonNull
  public final EditText etNameData;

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

  /**
   * Bound as a ProgressBar, so callers can use ProgressBar methods on it without a cast.
   */
  @NonNull
  public final ProgressBar pbSendProgress;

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
  public final TextView tvOrderNumberData;

  @NonNull
  public final TextView tvYourOpinion;

  /**
   * The divider fields are typed as plain View, so only View methods are reachable through them
   * without a cast.
   */
  @NonNull
  public final View vDivCategory;

  @NonNull
  public final View vDivChapter;

  @NonNull
  public final View vDivContacts;

  @NonNull
  public final View vDivOrderNumber;

  /**
   * Takes every view already resolved. It does no lookup or null check of its own and relies on
   * bind to pass only non-null values in the matching order.
   */
  private FragmentContactsEmailFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView authTextAllowBooking, @NonNull TextView authTextAllowSpam,
      @NonNull SwitchCompat blinkingSwitch, @NonNull Button btnSendData,
      @NonNull ConstraintLayout clCategory, @NonNull ConstraintLayout clChapter,
      @NonNull ConstraintLayout clComment, @NonNull ConstraintLayout clContacts,
      @NonNull ConstraintLayout clContactsData, @NonNull ConstraintLayout clEmail,
      @NonNull ConstraintLayout clEmailData, @NonNull ConstraintLayout clOrderNumber,
      @NonNull EditText etCommentData, @NonNull AutoCompleteTextView etEmailData,
      @NonNull EditText etNameData, @NonNull ImageView ivArrowCategory,
      @NonNull ImageView ivArrowChapter, @NonNull ImageView ivArrowComment,
      @NonNull ImageView ivArrowOrderNumber, @NonNull ImageView ivCaptionImage,
      @NonNull ImageView ivContactsImage, @NonNull LinearLayout llAgreementsBooking,
      @NonNull LinearLayout llAgreementsSpam, @NonNull ProgressBar pbSendProgress,
      @NonNull SwitchCompat swAllowBooking, @NonNull SwitchCompat swAllowSpam,
      @NonNull TextView tvCaption, @NonNull TextView tvCategoryCaption,
      @NonNull TextView tvCategoryData, @NonNull TextView tvChapterCaption,
      @NonNull TextView tvChapterData, @NonNull TextView tvCommentCaption,
      @NonNull TextView tvContactsCaption, @NonNull TextView tvEmailCaption,
      @NonNull TextView tvNameCaption, @NonNull TextView tvOrderNumberCaption,
      @NonNull TextView tvOrderNumberData, @NonNull TextView tvYourOpinion,
      @NonNull View vDivCategory, @NonNull View vDivChapter, @NonNull View vDivContacts,
      @NonNull View vDivOrderNumber) {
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
    this.ivArrowCategory = ivArrowCategory;
    this.ivArrowChapter = ivArrowChapter;
    this.ivArrowComment = ivArrowComment;
    this.ivArrowOrderNumber = ivArrowOrderNumber;
    this.ivCaptionImage = ivCaptionImage;
    this.ivContactsImage = ivContactsImage;
    this.llAgreementsBooking = llAgreementsBooking;
    this.llAgreementsSpam = llAgreementsSpam;
    this.pbSendProgress = pbSendProgress;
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
    this.tvOrderNumberData = tvOrderNumberData;
    this.tvYourOpinion = tvYourOpinion;
    this.vDivCategory = vDivCategory;
    this.vDivChapter = vDivChapter;
    this.vDivContacts = vDivContacts;
    this.vDivOrderNumber = vDivOrderNumber;
  }

  /**
   * Returns the same object that was passed to bind, which is the layout root when the binding
   * came from inflate.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null root the inflater cannot build layout params from a
   * container, so the root's own layout_ attributes are not applied until the view is added
   * somewhere with params.
   */
  @NonNull
  public static FragmentContactsEmailFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsEmailFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, even when attachToParent is true. The inflater still
    // uses parent to build the root's layout params. If attach were true, inflate would return the
    // parent instead of the layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_contacts_email_form, parent, false);
    // A true attachToParent requires a non-null parent; with null, parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in the parent when bind runs, so if bind throws, the view stays
    // attached.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView. rootView must be a ConstraintLayout, or the cast
   * in the return throws ClassCastException, and that happens only after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentContactsEmailFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // A labeled block used as the single failure exit: any null lookup breaks out, skipping the
    // return, to the shared error path after the block.
    missingId: {
      // Each step assigns id before searching, so the reported id is always the one just tried.
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself. The
      // checks run in the order written, so if several views are absent only the first is named,
      // here authTextAllowBooking.
      id = R.id.authTextAllowBooking;
      TextView authTextAllowBooking = ViewBindings.findChildViewById(rootView, id);
      if (authTextAllowBooking == null) {
        break missingId;
      }

      id = R.id.authTextAllowSpam;
      TextView authTextAllowSpam = ViewBindings.findChildViewById(rootView, id);
      if (authTextAllowSpam == null) {
        break missingId;
      }

      // The resource used here is blinking_switch. Renaming that id in the layout breaks this
      // reference, not the field name.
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

      // The lookup's return type is inferred from this variable. If the widget with this id is not
      // an AutoCompleteTextView, the assignment throws ClassCastException rather than breaking to
      // the missing-id path.
      id = R.id.etEmailData;
      AutoCompleteTextView etEmailData = ViewBindings.findChildViewById(rootView, id);
      if (etEmailData == null) {
        break missingId;
      }

      id = R.id.etNameData;
      EditText etNameData = ViewBindings.findChildViewById(rootView, id);
      if (etNameData == null) {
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

      // The two switches are looked up separately. A layout with only one of them still fails
      // here, because both are required.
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

      id = R.id.tvOrderNumberData;
      TextView tvOrderNumberData = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumberData == null) {
        break missingId;
      }

      id = R.id.tvYourOpinion;
      TextView tvYourOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvYourOpinion == null) {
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

      // This is the last check. Reaching the return below means all 42 child lookups succeeded.
      id = R.id.vDivOrderNumber;
      View vDivOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (vDivOrderNumber == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Eight
      // ConstraintLayout children and fourteen TextView arguments share types, so swapping two of
      // them would still compile and would silently bind the wrong view to a field.
      return new FragmentContactsEmailFormBinding((ConstraintLayout) rootView, authTextAllowBooking,
          authTextAllowSpam, blinkingSwitch, btnSendData, clCategory, clChapter, clComment,
          clContacts, clContactsData, clEmail, clEmailData, clOrderNumber, etCommentData, etEmailData,
          etNameData, ivArrowCategory, ivArrowChapter, ivArrowComment, ivArrowOrderNumber,
          ivCaptionImage, ivContactsImage, llAgreementsBooking, llAgreementsSpam, pbSendProgress,
          swAllowBooking, swAllowSpam, tvCaption, tvCategoryCaption, tvCategoryData,
          tvChapterCaption, tvChapterData, tvCommentCaption, tvContactsCaption, tvEmailCaption,
          tvNameCaption, tvOrderNumberCaption, tvOrderNumberData, tvYourOpinion, vDivCategory,
          vDivChapter, vDivContacts, vDivOrderNumber);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message says which view is absent. The local variable reuses
    // the label's name, which Java allows because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partial binding. A layout lacking any required view ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
