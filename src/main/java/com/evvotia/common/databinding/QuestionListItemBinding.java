/*
 * Holds the views of one question row: an expand icon, a question text and an answer text inside a
 * LinearLayout root. The root is also exposed as llQuestion. inflate builds the tree from the
 * layout resource, and bind finds each required descendant, casts the root, and passes them to the
 * private constructor. If a lookup fails, bind throws an exception naming that view's id.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.evvotia.common.R;

public final class QuestionListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpand;

  /**
   * This field is the same object as rootView, because bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final AppCompatTextView tvAnswerText;

  @NonNull
  public final AppCompatTextView tvQuestionText;

  private QuestionListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivExpand, @NonNull LinearLayout llQuestion,
      @NonNull AppCompatTextView tvAnswerText, @NonNull AppCompatTextView tvQuestionText) {
    this.rootView = rootView;
    this.ivExpand = ivExpand;
    this.llQuestion = llQuestion;
    this.tvAnswerText = tvAnswerText;
    this.tvQuestionText = tvQuestionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach. addView below does the
    // attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.question_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivExpand;
      AppCompatImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      // findChildViewById skips the root, so the root is taken by cast. This runs after ivExpand
      // has been found, so a missing ivExpand is reported before any wrong-type root.
      LinearLayout llQuestion = (LinearLayout) rootView;

      id = R.id.tvAnswerText;
      AppCompatTextView tvAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerText == null) {
        break missingId;
      }

      id = R.id.tvQuestionText;
      AppCompatTextView tvQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionText == null) {
        break missingId;
      }

      return new QuestionListItemBinding((LinearLayout) rootView, ivExpand, llQuestion,
          tvAnswerText, tvQuestionText);
    }
    // Only a break reaches this line. For example, a row without tvAnswerText leaves id at
    // R.id.tvAnswerText, and that id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
