/*
 * Inflates the document type dialog layout and collects its required child views into one object
 * whose fields never change after construction. Both inflate overloads end in bind, which looks up
 * each view by id in a fixed order and only then calls the private constructor. If any lookup
 * fails, no object is built and bind throws instead, naming the first missing id. Callers either
 * inflate fresh views or pass an existing root to bind; they then reach rows and labels through
 * the public fields.
 */
package com.evvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.common.R;

/**
 * Holds the views of the document type dialog. Every field is set once in the constructor, and
 * none is null once bind returns.
 */
public final class DialogSelectDocumentTypeBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, returned by getRoot; bind casts the given root to
   * ConstraintLayout, so a layout whose root has another type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View div0;

  /**
   * Each LinearLayout field from here on holds the view found under the id of the same name, so
   * renaming an id in the layout means renaming the field, the constructor parameter and the
   * lookup in bind together.
   */
  @NonNull
  public final LinearLayout llAnotherDoc;

  @NonNull
  public final LinearLayout llBirthCert;

  @NonNull
  public final LinearLayout llConvictedPersonIdent;

  @NonNull
  public final LinearLayout llForeignCitizenDiplOfficeCert;

  @NonNull
  public final LinearLayout llForeignCitizenIdent;

  @NonNull
  public final LinearLayout llForeignDocument;

  @NonNull
  public final LinearLayout llForeignRf;

  @NonNull
  public final LinearLayout llMedBirthCert;

  @NonNull
  public final LinearLayout llMillitaryCard;

  @NonNull
  public final LinearLayout llMillitaryDocument;

  @NonNull
  public final LinearLayout llPassportDiplomatic;

  @NonNull
  public final LinearLayout llPassportRf;

  @NonNull
  public final LinearLayout llPassportSeaman;

  @NonNull
  public final LinearLayout llPassportService;

  @NonNull
  public final LinearLayout llPrisonerCert;

  @NonNull
  public final LinearLayout llRefugeeId;

  @NonNull
  public final LinearLayout llResidencePermit;

  @NonNull
  public final LinearLayout llReturnCisCert;

  @NonNull
  public final LinearLayout llRusTempIdentCard;

  @NonNull
  public final LinearLayout llStatelessPerson;

  @NonNull
  public final LinearLayout llTempAsylumCert;

  @NonNull
  public final LinearLayout llUssrPassport;

  /**
   * Each TextView field holds the view found under the id of the same name; it is a separate
   * lookup from any LinearLayout with a similar name.
   */
  @NonNull
  public final TextView tvBirthCert;

  @NonNull
  public final TextView tvForeignDocument;

  @NonNull
  public final TextView tvForeignRf;

  @NonNull
  public final TextView tvPassportRf;

  /**
   * Private so that the only way in is bind, which calls it only after every lookup returned
   * non-null; that is what keeps the NonNull annotations true.
   */
  private DialogSelectDocumentTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View div0,
      @NonNull LinearLayout llAnotherDoc, @NonNull LinearLayout llBirthCert,
      @NonNull LinearLayout llConvictedPersonIdent,
      @NonNull LinearLayout llForeignCitizenDiplOfficeCert,
      @NonNull LinearLayout llForeignCitizenIdent, @NonNull LinearLayout llForeignDocument,
      @NonNull LinearLayout llForeignRf, @NonNull LinearLayout llMedBirthCert,
      @NonNull LinearLayout llMillitaryCard, @NonNull LinearLayout llMillitaryDocument,
      @NonNull LinearLayout llPassportDiplomatic, @NonNull LinearLayout llPassportRf,
      @NonNull LinearLayout llPassportSeaman, @NonNull LinearLayout llPassportService,
      @NonNull LinearLayout llPrisonerCert, @NonNull LinearLayout llRefugeeId,
      @NonNull LinearLayout llResidencePermit, @NonNull LinearLayout llReturnCisCert,
      @NonNull LinearLayout llRusTempIdentCard, @NonNull LinearLayout llStatelessPerson,
      @NonNull LinearLayout llTempAsylumCert, @NonNull LinearLayout llUssrPassport,
      @NonNull TextView tvBirthCert, @NonNull TextView tvForeignDocument,
      @NonNull TextView tvForeignRf, @NonNull TextView tvPassportRf) {
    this.rootView = rootView;
    this.div0 = div0;
    this.llAnotherDoc = llAnotherDoc;
    this.llBirthCert = llBirthCert;
    this.llConvictedPersonIdent = llConvictedPersonIdent;
    this.llForeignCitizenDiplOfficeCert = llForeignCitizenDiplOfficeCert;
    this.llForeignCitizenIdent = llForeignCitizenIdent;
    this.llForeignDocument = llForeignDocument;
    this.llForeignRf = llForeignRf;
    this.llMedBirthCert = llMedBirthCert;
    this.llMillitaryCard = llMillitaryCard;
    this.llMillitaryDocument = llMillitaryDocument;
    this.llPassportDiplomatic = llPassportDiplomatic;
    this.llPassportRf = llPassportRf;
    this.llPassportSeaman = llPassportSeaman;
    this.llPassportService = llPassportService;
    this.llPrisonerCert = llPrisonerCert;
    this.llRefugeeId = llRefugeeId;
    this.llResidencePermit = llResidencePermit;
    this.llReturnCisCert = llReturnCisCert;
    this.llRusTempIdentCard = llRusTempIdentCard;
    this.llStatelessPerson = llStatelessPerson;
    this.llTempAsylumCert = llTempAsylumCert;
    this.llUssrPassport = llUssrPassport;
    this.tvBirthCert = tvBirthCert;
    this.tvForeignDocument = tvForeignDocument;
    this.tvForeignRf = tvForeignRf;
    this.tvPassportRf = tvPassportRf;
  }

  /**
   * Returns the ConstraintLayout type rather than View, so callers can use ConstraintLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from any
   * parent; the caller must add it somewhere or hand it to a dialog.
   */
  @NonNull
  public static DialogSelectDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so that inflate returns the
    // layout root itself rather than the parent; passing parent still lets the root take layout
    // params from it.
    View root = inflater.inflate(R.layout.dialog_select_document_type, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only once the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogSelectDocumentTypeBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup being tried, so after a break it names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw below; for example, if llBirthCert is absent, id is R.id.llBirthCert
    // when the break happens and the exception names that id.
    missingId: {
      id = R.id.div0;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself, and it returns null when rootView is not a ViewGroup. In that case div0
      // is not found and the error names div0.
      View div0 = ViewBindings.findChildViewById(rootView, id);
      if (div0 == null) {
        break missingId;
      }

      id = R.id.llAnotherDoc;
      // The lookup is generic, so the assignment casts the found view; a view with this id but a
      // non-LinearLayout type raises ClassCastException here rather than the missing-id error.
      LinearLayout llAnotherDoc = ViewBindings.findChildViewById(rootView, id);
      if (llAnotherDoc == null) {
        break missingId;
      }

      id = R.id.llBirthCert;
      LinearLayout llBirthCert = ViewBindings.findChildViewById(rootView, id);
      if (llBirthCert == null) {
        break missingId;
      }

      id = R.id.llConvictedPersonIdent;
      LinearLayout llConvictedPersonIdent = ViewBindings.findChildViewById(rootView, id);
      if (llConvictedPersonIdent == null) {
        break missingId;
      }

      id = R.id.llForeignCitizenDiplOfficeCert;
      LinearLayout llForeignCitizenDiplOfficeCert = ViewBindings.findChildViewById(rootView, id);
      if (llForeignCitizenDiplOfficeCert == null) {
        break missingId;
      }

      id = R.id.llForeignCitizenIdent;
      LinearLayout llForeignCitizenIdent = ViewBindings.findChildViewById(rootView, id);
      if (llForeignCitizenIdent == null) {
        break missingId;
      }

      id = R.id.llForeignDocument;
      LinearLayout llForeignDocument = ViewBindings.findChildViewById(rootView, id);
      if (llForeignDocument == null) {
        break missingId;
      }

      id = R.id.llForeignRf;
      LinearLayout llForeignRf = ViewBindings.findChildViewById(rootView, id);
      if (llForeignRf == null) {
        break missingId;
      }

      id = R.id.llMedBirthCert;
      LinearLayout llMedBirthCert = ViewBindings.findChildViewById(rootView, id);
      if (llMedBirthCert == null) {
        break missingId;
      }

      id = R.id.llMillitaryCard;
      LinearLayout llMillitaryCard = ViewBindings.findChildViewById(rootView, id);
      if (llMillitaryCard == null) {
        break missingId;
      }

      // Lookups go strictly in this order and stop at the first miss, so the error reports only
      // one missing id even when several are absent.
      id = R.id.llMillitaryDocument;
      LinearLayout llMillitaryDocument = ViewBindings.findChildViewById(rootView, id);
      if (llMillitaryDocument == null) {
        break missingId;
      }

      id = R.id.llPassportDiplomatic;
      LinearLayout llPassportDiplomatic = ViewBindings.findChildViewById(rootView, id);
      if (llPassportDiplomatic == null) {
        break missingId;
      }

      id = R.id.llPassportRf;
      LinearLayout llPassportRf = ViewBindings.findChildViewById(rootView, id);
      if (llPassportRf == null) {
        break missingId;
      }

      id = R.id.llPassportSeaman;
      LinearLayout llPassportSeaman = ViewBindings.findChildViewById(rootView, id);
      if (llPassportSeaman == null) {
        break missingId;
      }

      id = R.id.llPassportService;
      LinearLayout llPassportService = ViewBindings.findChildViewById(rootView, id);
      if (llPassportService == null) {
        break missingId;
      }

      id = R.id.llPrisonerCert;
      LinearLayout llPrisonerCert = ViewBindings.findChildViewById(rootView, id);
      if (llPrisonerCert == null) {
        break missingId;
      }

      id = R.id.llRefugeeId;
      LinearLayout llRefugeeId = ViewBindings.findChildViewById(rootView, id);
      if (llRefugeeId == null) {
        break missingId;
      }

      id = R.id.llResidencePermit;
      LinearLayout llResidencePermit = ViewBindings.findChildViewById(rootView, id);
      if (llResidencePermit == null) {
        break missingId;
      }

      id = R.id.llReturnCisCert;
      LinearLayout llReturnCisCert = ViewBindings.findChildViewById(rootView, id);
      if (llReturnCisCert == null) {
        break missingId;
      }

      id = R.id.llRusTempIdentCard;
      LinearLayout llRusTempIdentCard = ViewBindings.findChildViewById(rootView, id);
      if (llRusTempIdentCard == null) {
        break missingId;
      }

      id = R.id.llStatelessPerson;
      LinearLayout llStatelessPerson = ViewBindings.findChildViewById(rootView, id);
      if (llStatelessPerson == null) {
        break missingId;
      }

      id = R.id.llTempAsylumCert;
      LinearLayout llTempAsylumCert = ViewBindings.findChildViewById(rootView, id);
      if (llTempAsylumCert == null) {
        break missingId;
      }

      id = R.id.llUssrPassport;
      LinearLayout llUssrPassport = ViewBindings.findChildViewById(rootView, id);
      if (llUssrPassport == null) {
        break missingId;
      }

      id = R.id.tvBirthCert;
      // Same cast rule as the LinearLayout lookups: a non-TextView under this id fails with
      // ClassCastException, not with the NullPointerException below.
      TextView tvBirthCert = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthCert == null) {
        break missingId;
      }

      id = R.id.tvForeignDocument;
      TextView tvForeignDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignDocument == null) {
        break missingId;
      }

      id = R.id.tvForeignRf;
      TextView tvForeignRf = ViewBindings.findChildViewById(rootView, id);
      if (tvForeignRf == null) {
        break missingId;
      }

      id = R.id.tvPassportRf;
      TextView tvPassportRf = ViewBindings.findChildViewById(rootView, id);
      if (tvPassportRf == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast of rootView here is the point where a
      // root that is not a ConstraintLayout fails.
      return new DialogSelectDocumentTypeBinding((ConstraintLayout) rootView, div0, llAnotherDoc,
          llBirthCert, llConvictedPersonIdent, llForeignCitizenDiplOfficeCert,
          llForeignCitizenIdent, llForeignDocument, llForeignRf, llMedBirthCert, llMillitaryCard,
          llMillitaryDocument, llPassportDiplomatic, llPassportRf, llPassportSeaman,
          llPassportService, llPrisonerCert, llRefugeeId, llResidencePermit, llReturnCisCert,
          llRusTempIdentCard, llStatelessPerson, llTempAsylumCert, llUssrPassport, tvBirthCert,
          tvForeignDocument, tvForeignRf, tvPassportRf);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form, so the
    // message points at a layout id a maintainer can search for.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching by type must catch that class; the
    // message always starts with the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
