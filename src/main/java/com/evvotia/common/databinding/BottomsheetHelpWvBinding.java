/*
 * Gives typed, final references to the caption, the close text and the WebView of the
 * bottomsheet_help_wv layout. inflate hands the inflated root to bind, which looks up the three
 * views by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.evvotia.common.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.R;

public final class BottomsheetHelpWvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final WebView webViewHelp;

  private BottomsheetHelpWvBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCaption,
      @NonNull TextView tvClose, @NonNull WebView webViewHelp) {
    this.rootView = rootView;
    this.tvCaption = tvCaption;
    this.tvClose = tvClose;
    this.webViewHelp = webViewHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetHelpWvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetHelpWvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so LayoutInflater returns the layout's own root; attaching, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_help_wv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetHelpWvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCaption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.webViewHelp;
      // A view with this id that is not a WebView makes the cast throw ClassCastException instead
      // of reaching the missing-view branch.
      WebView webViewHelp = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webViewHelp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups have succeeded.
      return new BottomsheetHelpWvBinding((LinearLayout) rootView, tvCaption, tvClose,
          webViewHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
