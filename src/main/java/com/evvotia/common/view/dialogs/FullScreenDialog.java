/*
 * Shows a full-screen dialog fragment whose title, content layout, back-button cancelling and
 * toolbar visibility are packed into the arguments Bundle by the newInstance overloads and
 * unpacked in onCreateView. onCreateView inflates a shell layout, then either binds a toolbar with
 * the title and an optional close handler or hides it, and finally inflates the content layout
 * into the container. An OnBindListener gets the content view before it is attached. Bind and
 * cancel listeners must be set before the view is created, because the close handler and the bind
 * call are set up there. Cancel and dismiss are forwarded from the framework hooks.
 */
package com.evvotia.common.view.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.evvotia.common.R;
import com.evvotia.common.view.ToolbarBinder;

public class FullScreenDialog extends DialogFragment {
	private static final String CONTENT_LAYOUT_ID_ARGS_KEY = "args:content_layout";
	private static final String IS_CANCELLABLE_ON_BACK_BTN_ARGS_KEY = "args:is_cancellable_on_back_btn";
	private static final String IS_WITH_TOOLBAR_ARGS_KEY = "args:is_with_toolbar";
	private static final String TITLE_ID_ARGS_KEY = "args:title";
  private static final String TITLE_RES_ID_ARGS_KEY = "args:title_res";

	private String titleText;
	private int contentLayoutId = 0;
	private int titleResId = 0;

  private boolean mWithToolbar = true;

	FrameLayout contentContainer;

	private OnBindListener onBindListener;
	private OnDismissListener onDismissListener;
  private OnCancelListener mOnCancelListener;

	public static FullScreenDialog newInstance(int titleResId, int contentResId) {
		return newInstance(titleResId, contentResId, true, true);
	}

  public static FullScreenDialog newInstance(int titleResId, int contentResId, boolean isCancellableOnBack, boolean withToolbar) {
    return newInstance(null, titleResId, contentResId, isCancellableOnBack, withToolbar);
  }

  public static FullScreenDialog newInstance(String titleText, int contentResId) {
    return newInstance(titleText, 0, contentResId, true, true);
  }

  /**
   * Every overload ends here. The title resource and text are stored only when they are nonzero or
   * non-null. If both are given, the resource wins in onCreateView.
   */
  public static FullScreenDialog newInstance(String titleText, int titleResId, int contentResId, boolean isCancellableOnBack, boolean withToolbar) {
    Bundle args = new Bundle();
    FullScreenDialog dialog = new FullScreenDialog();
    if (titleResId != 0) {
      args.putInt(TITLE_RES_ID_ARGS_KEY, titleResId);
    }
    if (titleText != null) {
      args.putString(TITLE_ID_ARGS_KEY, titleText);
    }
    args.putInt(CONTENT_LAYOUT_ID_ARGS_KEY, contentResId);
    args.putBoolean(IS_CANCELLABLE_ON_BACK_BTN_ARGS_KEY, isCancellableOnBack);
    args.putBoolean(IS_WITH_TOOLBAR_ARGS_KEY, withToolbar);
    dialog.setArguments(args);
    return dialog;
  }

	/**
	 * Reads the vertical scroll of a WebView with id webview inside the content. It returns 0
	 * before the view exists or when the content has no such view.
	 */
	public int getScrollPos() {
		if (contentContainer != null) {
      WebView webView = contentContainer.findViewById(R.id.webview);
      if (webView != null) {
        return webView.getScrollY();
      }
		}
		return 0;
	}

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    if (mOnCancelListener != null) {
      mOnCancelListener.onCancel();
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new Dialog(getContext(), R.style.DialogTheme);
  }

  @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Keeps this fragment instance, and so its listener fields, across configuration changes.
		setRetainInstance(true);

    ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.dialog_fullscreen, null);
		contentContainer = rootView.findViewById(R.id.content);

		if (getArguments() != null) {
			Bundle args = getArguments();
			// When arguments exist they overwrite anything set through setTitleText or
			// setContentLayoutId. A missing key reads as 0 or null, so newInstance(String, int)
			// leaves titleResId at 0.
			titleResId = args.getInt(TITLE_RES_ID_ARGS_KEY);
			titleText = args.getString(TITLE_ID_ARGS_KEY);
			contentLayoutId = args.getInt(CONTENT_LAYOUT_ID_ARGS_KEY);
			// A false value stops both the back button and an outside touch from cancelling.
			setCancelable(args.getBoolean(IS_CANCELLABLE_ON_BACK_BTN_ARGS_KEY));
      mWithToolbar = args.getBoolean(IS_WITH_TOOLBAR_ARGS_KEY, true);
		}

		// A title resource overrides any text title, e.g. passing both a resource and "Help" shows
		// the resource string.
		if (titleResId != 0) {
			titleText = getResources().getString(titleResId);
		}

		if (mWithToolbar) {
      View.OnClickListener closeClickListener = null;
      // A close handler is built only when a cancel listener is already set.
      if (mOnCancelListener != null) {
        closeClickListener = new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // This calls the listener only; it does not dismiss the dialog itself.
            mOnCancelListener.onCancel();
          }
        };
      }
      new ToolbarBinder().bind(this, rootView, R.id.toolbar, titleText, closeClickListener);
    } else {
      rootView.findViewById(R.id.toolbar).setVisibility(View.GONE);
    }
		// Zero means no content layout, so the container stays empty.
		if (contentLayoutId != 0) {
			// Inflated against the container for its layout params but not attached, so the bind
			// listener can fill it first.
			View contentView = inflater.inflate(contentLayoutId, contentContainer, false);
			if (onBindListener != null) {
				onBindListener.onBind(contentView);
			}
			contentContainer.addView(contentView);
		}

		return rootView;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (this.onDismissListener != null) {
			this.onDismissListener.onDismiss(this);
		}
	}

	public void setContentLayoutId(int contentLayoutId) {
		this.contentLayoutId = contentLayoutId;
	}

	public void setOnBindListener(OnBindListener onBindListener) {
		this.onBindListener = onBindListener;
	}

	public void setOnCancelListener(OnCancelListener onCancelListener) {
    mOnCancelListener = onCancelListener;
	}

	public void setOnDismissListener(OnDismissListener onDismissListener) {
		this.onDismissListener = onDismissListener;
	}

	public void setTitleResourceId(int titleResId) {
		this.titleResId = titleResId;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

  public interface OnBindListener {
    void onBind(View viewContent);
  }

  public interface OnDismissListener {
    void onDismiss(FullScreenDialog dialog);
  }

  public interface OnCancelListener {
    void onCancel();
  }
}
