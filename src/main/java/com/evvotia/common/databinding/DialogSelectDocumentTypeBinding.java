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
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View div0;

  @NonNull
  public final LinearLayout llBirthCert;

  @NonNull
  public final LinearLayout llForeignDocument;

  @NonNull
  public final LinearLayout llForeignRf;

  @NonNull
  public final LinearLayout llMillitary;

  @NonNull
  public final LinearLayout llPassportRf;

  @NonNull
  public final TextView tvBirthCert;

  @NonNull
  public final TextView tvForeignDocument;

  @NonNull
  public final TextView tvForeignRf;

  @NonNull
  public final TextView tvMillitary;

  @NonNull
  public final TextView tvPassportRf;

  private DialogSelectDocumentTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View div0,
      @NonNull LinearLayout llBirthCert, @NonNull LinearLayout llForeignDocument,
      @NonNull LinearLayout llForeignRf, @NonNull LinearLayout llMillitary,
      @NonNull LinearLayout llPassportRf, @NonNull TextView tvBirthCert,
      @NonNull TextView tvForeignDocument, @NonNull TextView tvForeignRf,
      @NonNull TextView tvMillitary, @NonNull TextView tvPassportRf) {
    this.rootView = rootView;
    this.div0 = div0;
    this.llBirthCert = llBirthCert;
    this.llForeignDocument = llForeignDocument;
    this.llForeignRf = llForeignRf;
    this.llMillitary = llMillitary;
    this.llPassportRf = llPassportRf;
    this.tvBirthCert = tvBirthCert;
    this.tvForeignDocument = tvForeignDocument;
    this.tvForeignRf = tvForeignRf;
    this.tvMillitary = tvMillitary;
    this.tvPassportRf = tvPassportRf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. LayoutInflater then ignores the layout_* attributes on the root
    // element, because there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the root view itself is returned. If attachToParent is true,
    // parent must be non-null, because the root is added to it by hand before binding.
    View root = inflater.inflate(R.layout.dialog_select_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectDocumentTypeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id before the null check. A break therefore leaves id naming the
    // missing view. When several views are absent, the lookup order decides which one is reported.
    missingId: {
      id = R.id.div0;
      View div0 = ViewBindings.findChildViewById(rootView, id);
      if (div0 == null) {
        break missingId;
      }

      id = R.id.llBirthCert;
      LinearLayout llBirthCert = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBirthCert == null) {
        break missingId;
      }

      id = R.id.llForeignDocument;
      LinearLayout llForeignDocument = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llForeignDocument == null) {
        break missingId;
      }

      id = R.id.llForeignRf;
      LinearLayout llForeignRf = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llForeignRf == null) {
        break missingId;
      }

      id = R.id.llMillitary;
      LinearLayout llMillitary = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMillitary == null) {
        break missingId;
      }

      id = R.id.llPassportRf;
      LinearLayout llPassportRf = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPassportRf == null) {
        break missingId;
      }

      id = R.id.tvBirthCert;
      TextView tvBirthCert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBirthCert == null) {
        break missingId;
      }

      id = R.id.tvForeignDocument;
      TextView tvForeignDocument = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForeignDocument == null) {
        break missingId;
      }

      id = R.id.tvForeignRf;
      TextView tvForeignRf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForeignRf == null) {
        break missingId;
      }

      id = R.id.tvMillitary;
      TextView tvMillitary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMillitary == null) {
        break missingId;
      }

      id = R.id.tvPassportRf;
      TextView tvPassportRf = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPassportRf == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Any other root type throws ClassCastException
      // here, even after every child was found.
      return new DialogSelectDocumentTypeBinding((ConstraintLayout) rootView, div0, llBirthCert,
          llForeignDocument, llForeignRf, llMillitary, llPassportRf, tvBirthCert, tvForeignDocument,
          tvForeignRf, tvMillitary, tvPassportRf);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
