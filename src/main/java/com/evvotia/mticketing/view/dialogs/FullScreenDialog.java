/*
 * Shows a full-screen dialog fragment whose body is a caller-supplied layout, optionally under a
 * toolbar with a title. newInstance packs the title, content layout, cancel-on-back flag and
 * toolbar flag into the arguments bundle. onCreateView reads these back, resolves the title, sets
 * up or hides the toolbar, and inflates the content. It then lets an OnBindListener fill the
 * content before adding it. Listeners are plain fields set by the caller and are forwarded on
 * cancel, dismiss and toolbar cancel clicks.
 */
package com.evvotia.mticketing.view.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.ToolbarBinder;

public class FullScreenDialog extends DialogFragment {

	public interface OnDismissListener {
		void onDismiss(FullScreenDialog dialog);
	}

	public interface OnCancelListener {
		void onCancel();
	}

	public interface OnBindListener {
		void onBind(View view);
	}

	@BindView(R.id.content)
	FrameLayout contentContainer;

	/**
	 * newInstance writes the two title keys only when a value is given, and always writes the
	 * other three keys.
	 */
	private static final String TITLE_RES_ID_ARGS_KEY = "args:title_res";
	private static final String TITLE_ID_ARGS_KEY = "args:title";
	private static final String CONTENT_LAYOUT_ID_ARGS_KEY = "args:content_layout";
	private static final String IS_CANCELLABLE_ON_BACK_BTN_ARGS_KEY = "args:is_cancellable_on_back_btn";
	private static final String IS_WITH_TOOLBAR_ARGS_KEY = "args:is_with_toolbar";

	private int contentLayoutId = 0;
	private String titleText;
	private int titleResId = 0;
	private boolean mWithToolbar = true;

	private OnDismissListener onDismissListener;
	private OnCancelListener mOnCancelListener;
	private OnBindListener onBindListener;

	/**
	 * Shortcut for a text title that is cancellable on back and has a toolbar.
	 */
	public static FullScreenDialog newInstance(String titleText, int contentLayout) {
		return newInstance(titleText, 0, contentLayout, /*cancellable*/true, /*withToolbar*/true);
	}

	public static FullScreenDialog newInstance(int titleResId, int contentLayout, boolean isCancellableOnBack, boolean withToolbar) {
		return newInstance(null, titleResId, contentLayout, isCancellableOnBack, withToolbar);
	}

	public static FullScreenDialog newInstance(int titleResId, int contentLayout) {
		return newInstance(null, titleResId, contentLayout, /*cancellable*/true, /*withToolbar*/true);
	}

	public static FullScreenDialog newInstance(String titleText, int titleResId, int contentLayout, boolean isCancellableOnBack, boolean withToolbar) {
		Bundle args = new Bundle();
		FullScreenDialog fragment = new FullScreenDialog();
		// A 0 resource id or null text leaves the key out, so onCreateView reads 0 or null for it.
		if (titleResId != 0) {
			args.putInt(TITLE_RES_ID_ARGS_KEY, titleResId);
		}
		if (titleText != null) {
			args.putString(TITLE_ID_ARGS_KEY, titleText);
		}
		args.putInt(CONTENT_LAYOUT_ID_ARGS_KEY, contentLayout);
		args.putBoolean(IS_CANCELLABLE_ON_BACK_BTN_ARGS_KEY, isCancellableOnBack);
		args.putBoolean(IS_WITH_TOOLBAR_ARGS_KEY, withToolbar);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Returns the vertical scroll of a WebView with id webview inside the content, or 0 when there
	 * is no view yet or no such WebView.
	 */
	public int getScrollPos() {
		if (contentContainer != null) {
			WebView webView = contentContainer.findViewById(com.evvotia.mticketing.R.id.webview);
			return webView != null ? webView.getScrollY() : 0;
		} else {
			return 0;
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (this.mOnCancelListener != null) {
			this.mOnCancelListener.onCancel();
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Uses DialogTheme instead of the dialog that super would create.
		return new Dialog(getContext(), com.evvotia.mticketing.R.style.DialogTheme);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A retained instance keeps this fragment, and with it the listener fields, across
		// activity recreation.
		setRetainInstance(true);

		ViewGroup view = (ViewGroup) inflater.inflate(com.evvotia.mticketing.R.layout.dialog_fullscreen, null);
		ButterKnife.bind(this, view);

		// When arguments exist, their values replace anything stored through setContentLayoutId,
		// setTitleText or setTitleResourceId; a missing title key yields 0 or null.
		if (getArguments() != null) {
			Bundle args = getArguments();
			this.titleResId = args.getInt(TITLE_RES_ID_ARGS_KEY);
			this.titleText = args.getString(TITLE_ID_ARGS_KEY);
			this.contentLayoutId = args.getInt(CONTENT_LAYOUT_ID_ARGS_KEY);
			setCancelable(args.getBoolean(IS_CANCELLABLE_ON_BACK_BTN_ARGS_KEY));
			mWithToolbar = args.getBoolean(IS_WITH_TOOLBAR_ARGS_KEY, true);
		}
		// A resource title wins over text: if both are given, the resource string is shown.
		if (this.titleResId != 0) {
			this.titleText = getResources().getString(this.titleResId);
		}

		if (mWithToolbar) {
			// The handler is created only if a cancel listener is already set at this point; the
			// handler itself only calls that listener.
			final View.OnClickListener cancelClickListener = mOnCancelListener != null ? new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					FullScreenDialog.this.mOnCancelListener.onCancel();
				}
			} : null;

			new ToolbarBinder().bind(FullScreenDialog.this, view, com.evvotia.mticketing.R.id.toolbar, this.titleText, cancelClickListener);
		} else {
			// The layout must contain the toolbar id; without the toolbar option the toolbar is
			// set to GONE, not removed.
			view.findViewById(com.evvotia.mticketing.R.id.toolbar).setVisibility(View.GONE);
		}

		if (this.contentLayoutId != 0) {
			// attachToRoot false gives the view the container's layout params; onBindListener sees
			// the view before it is added and is called only if set before view creation.
			View contentView = inflater.inflate(this.contentLayoutId, contentContainer, false);

			if (this.onBindListener != null) {
				this.onBindListener.onBind(contentView);
			}

			contentContainer.addView(contentView);
		}

		return view;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Runs after the framework's dismiss handling and receives this dialog.
		if (this.onDismissListener != null) this.onDismissListener.onDismiss(this);
	}

	/**
	 * Takes effect only when the fragment has no arguments, since onCreateView otherwise reads the
	 * layout from them.
	 */
	public void setContentLayoutId(int value) {
		this.contentLayoutId = value;
	}

	public void setOnBindListener(OnBindListener value) {
		this.onBindListener = value;
	}

	public void setOnCancelListener(OnCancelListener value) {
		this.mOnCancelListener = value;
	}

	public void setOnDismissListener(OnDismissListener value) {
		this.onDismissListener = value;
	}

	/**
	 * Like setContentLayoutId, this is overwritten by the arguments when they exist.
	 */
	public void setTitleResourceId(int value) {
		this.titleResId = value;
	}

	public void setTitleText(String value) {
		this.titleText = value;
	}
}
