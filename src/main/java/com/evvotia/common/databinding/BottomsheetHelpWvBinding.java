package com.evvotia.common.databinding;

import X0.a_2;
import X0.b_2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvotia.common.ResourceIds;

/**
 * Holds the caption, the close text and the WebView of bottomsheet_help_wv. All three are
 * required.
 */
public final class BottomsheetHelpWvBinding implements a_2 {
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
    // The layout is inflated unattached so bind gets its root. parent only supplies layout params,
    // and it must be non-null when attachToParent is true.
    View root = inflater.inflate(ResourceIds.layout.bottomsheet_help_wv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetHelpWvBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so the message below names the first view whose lookup came back
    // null.
    missingId: {
      id = ResourceIds.id.tvCaption;
      TextView tvCaption = (TextView) b_2.a(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = ResourceIds.id.tvClose;
      TextView tvClose = (TextView) b_2.a(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = ResourceIds.id.webViewHelp;
      WebView webViewHelp = (WebView) b_2.a(rootView, id);
      if (webViewHelp == null) {
        break missingId;
      }

      // The cast throws if the layout root is not a LinearLayout.
      return new BottomsheetHelpWvBinding((LinearLayout) rootView, tvCaption, tvClose,
          webViewHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
