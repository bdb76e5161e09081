/*
 * Holds typed references to the three views of the help bottom sheet: a caption TextView, a close
 * TextView and a WebView. inflate builds the tree from R.layout.bottomsheet_help_wv and passes the
 * root to bind, which fills the fields or throws naming the first missing id.
 */
package com.evvotia.mticketing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvotia.mticketing.R;

public final class BottomsheetHelpWvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvClose;

  /**
   * Non-null once bound. Nothing in this class loads content into it.
   */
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
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent. parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.bottomsheet_help_wv, parent, false);
    // parent must be non-null when attachToParent is true, and the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetHelpWvBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run tvCaption, tvClose, webViewHelp, and the first null skips the return and
    // jumps to the throw below.
    missingId: {
      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, R.id.tvCaption);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, R.id.tvClose);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.webViewHelp;
      WebView webViewHelp = ViewBindings.findChildViewById(rootView, R.id.webViewHelp);
      if (webViewHelp == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other type fails with
      // ClassCastException.
      return new BottomsheetHelpWvBinding((LinearLayout) rootView, tvCaption, tvClose, webViewHelp);
    }
    // id names the lookup that failed. When the WebView is absent, the name ends in
    // id/webViewHelp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
