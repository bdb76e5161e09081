/*
 * Builds a reusable alert-style dialog fragment from stored settings. Callers set title text, an
 * optional title drawable, content (a layout, plain text or a spannable string) and up to two
 * buttons before the dialog is shown. onCreateView inflates the frame layout named in the
 * arguments, binds its views and fills the content area. onViewCreated then applies the title,
 * buttons and dividers through updateViews. Settings live in plain fields that are read only
 * during view creation, so setter calls made after the view exists do not change what is
 * displayed. Cancel, dismiss and button events go to the listeners with this fragment as argument.
 */
package com.evvotia.mticketing.view.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.R;

public class BaseDialog extends DialogFragment {

	/**
	 * Bundle key for the frame layout resource that getLayoutId inflates;
	 * createDialogWithVerticalButtons stores it.
	 */
	public static String ARGS_DIALOG_LAYOUT_ID = "ARGS_DIALOG_LAYOUT_ID";

	/**
	 * Holds one button's settings from the setters until updateButton copies them onto the bound
	 * Button.
	 */
	public class BaseDialogButton {
		private Button buttonView;
		private boolean visible = false;
		private String text = null;
		/**
		 * Color.WHITE is the int -1, which updateButton treats as leaving the layout's own text
		 * color, so unless another color is set the layout's color stays.
		 */
		private int textColor = Color.WHITE;
		private BaseDialogButtonClickListener onClickListener = null;

		public Button getButtonView() {
			return buttonView;
		}

		public void setButtonView(Button buttonView) {
			this.buttonView = buttonView;
		}

		public boolean isVisible() {
			return visible;
		}

		public void setVisible(boolean visible) {
			this.visible = visible;
		}

		public String getText() {
			return this.text;
		}

		public void setText(String value) {
			this.text = value;
		}

		public int getTextColor(){
			return textColor;
		}

		public void setTextColor(int textColor){
			this.textColor = textColor;
		}

		public BaseDialogButtonClickListener getOnClickListener() {
			return this.onClickListener;
		}

		public void setOnClickListener(BaseDialogButtonClickListener value) {
			this.onClickListener = value;
		}
	}

	public interface BaseDialogCancelListener {
		void onCancel(DialogFragment dialog);
	}

	public interface BaseDialogDismissListener {
		void onDismiss(DialogFragment dialog);
	}

	public interface BaseDialogButtonClickListener {
		void onClick(DialogFragment dialog);
	}

	@BindView(R.id.title_without_image_block)
	ViewGroup titleWithoutImageContainer;

	@BindView(R.id.title_simple)
	TextView titleSimpleView;

	@BindView(R.id.title_with_image_block)
	ViewGroup titleWithImageContainer;

	@BindView(R.id.title_drawable)
	ImageView titleDrawable;

	@BindView(R.id.title_under_drawable)
	TextView titleUnderDrawable;

	@BindView(R.id.content)
	FrameLayout contentContainer;

	@BindView(R.id.dialog_title_divider)
	View titleDivider;

	@BindView(R.id.dialog_buttons_divider)
	View buttonsDivider;

	@BindView(R.id.button_yes)
	Button buttonYesView;

	@BindView(R.id.button_no)
	Button buttonNoView;

	/**
	 * 0 means no custom content layout; onCreateView then falls back to contentText and then to
	 * contentSpannableString.
	 */
	private int contentLayoutId = 0;
	private final int contentTextLayoutId = R.layout.dialog_content_text;
	private String contentText;
	private SpannableString contentSpannableString;
	private String titleText;
	/**
	 * 0 means no title image; hasImageTitle and getTitleView switch between the two title blocks
	 * on this value.
	 */
	private int titleDrawableResourceId = 0;

	private BaseDialogButton yesButton = new BaseDialogButton();
	private BaseDialogButton noButton = new BaseDialogButton();
	private BaseDialogCancelListener cancelListener = null;
	private BaseDialogDismissListener dismissListener = null;

	public ViewGroup getContentContainer(){
		return contentContainer;
	}

	private boolean hasImageTitle() {
		return (this.titleDrawableResourceId != 0);
	}

	private boolean hasTitleText() {
		return (!TextUtils.isEmpty(this.titleText));
	}

	private void displayTitleWithImage() {
		updateVisibility(this.titleWithImageContainer, true);
		updateVisibility(this.titleWithoutImageContainer, false);

		this.titleDrawable.setImageResource(this.titleDrawableResourceId);
		updateTitleTextView();
	}

	private void displayTitleWithoutImage() {
		updateVisibility(this.titleWithImageContainer, false);
		updateVisibility(this.titleWithoutImageContainer, true);

		// The divider follows the title text here, but updateViews calls updateTitleDivider
		// afterwards, so showTitleDivider decides the final state.
		updateVisibility(this.titleDivider, hasTitleText());

		updateTitleTextView();
	}

	/**
	 * Falls back to dialog_base when there are no arguments or the key is absent.
	 */
	private int getLayoutId() {
		if (getArguments() == null) return R.layout.dialog_base;
		return getArguments().getInt(ARGS_DIALOG_LAYOUT_ID, R.layout.dialog_base);
	}

	private TextView getTitleView() {
		// The title text goes under the drawable when an image title is set, otherwise into the
		// simple title view.
		return (!hasImageTitle() ? this.titleSimpleView : this.titleUnderDrawable);
	}

	/**
	 * Returns false here, so the buttons divider stays hidden; a subclass override returning true
	 * shows it when the view is created.
	 */
	public boolean showButtonsDivider() {
		return false;
	}

	public boolean showTitleDivider() {
		return false;
	}

	private void setButton(BaseDialogButton button, boolean visible, String text, BaseDialogButtonClickListener onClickListener) {
		button.setVisible(visible);
		button.setText(text);
		button.setOnClickListener(onClickListener);
	}

	private void updateButton(BaseDialogButton button) {
		Button buttonView = button.getButtonView();

		// A button is shown only if it is marked visible and has non-empty text; setPositiveButton
		// and setNegativeButton turn null text into "", which keeps the button hidden.
		boolean showButton = (button.isVisible() && !TextUtils.isEmpty(button.getText()));

		updateVisibility(buttonView, showButton);
		if (!showButton) return;

		buttonView.setVisibility(View.VISIBLE);
		buttonView.setText(button.getText());
		// Skips -1, which is also Color.WHITE, the default; in that case the color from the layout
		// stays.
		if (button.getTextColor() != -1){
			buttonView.setTextColor(button.getTextColor());
		}

		// The wrapper passes this dialog fragment, not the View, to the listener; with no listener
		// any earlier click handler is cleared.
		if (button.getOnClickListener() != null) {
			buttonView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					button.getOnClickListener().onClick(BaseDialog.this);
				}
			});
		} else {
			buttonView.setOnClickListener(null);
		}
	}

	private void updateButtons() {
		updateButton(this.yesButton);
		updateButton(this.noButton);
	}

	private void updateButtonsDivider() {
		updateVisibility(this.buttonsDivider, showButtonsDivider());
	}

	private void updateTitleDivider() {
		updateVisibility(this.titleDivider, showTitleDivider());
	}

	private void updateTitleSection() {
		if (!hasImageTitle()) {
			displayTitleWithoutImage();
		} else {
			displayTitleWithImage();
		}
	}

	private void updateTitleTextView() {
		updateVisibility(getTitleView(), hasTitleText());
		getTitleView().setText(this.titleText);
	}

	/**
	 * Order matters: updateTitleDivider runs after updateTitleSection and overrides the divider
	 * state that the title section set.
	 */
	private void updateViews() {
		updateTitleSection();
		updateButtons();
		updateTitleDivider();
		updateButtonsDivider();
	}

	private void updateVisibility(View view, boolean visible) {
		// Does nothing for a null view, such as before binding or after the bindings are cleared.
		if (view == null) return;
		// GONE rather than INVISIBLE, so hidden parts take no space in the layout.
		view.setVisibility((visible ? View.VISIBLE : View.GONE));
	}

	/**
	 * Same dialog, but it inflates dialog_base_vertical_button through the layout argument; all
	 * other settings still go through the setters.
	 */
	public static BaseDialog createDialogWithVerticalButtons() {
		BaseDialog dialog = new BaseDialog();
		Bundle args = new Bundle();
		args.putInt(ARGS_DIALOG_LAYOUT_ID, R.layout.dialog_base_vertical_button);
		dialog.setArguments(args);
		return dialog;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Runs after the framework's cancel handling; the listener receives this fragment.
		if (this.cancelListener != null) this.cancelListener.onCancel(this);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Removes the window's title bar so only the layout's own title blocks show; the feature
		// must be requested before the dialog's content is set.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutId(), null);
		// Binding must happen before the button views are handed over and before content is added,
		// because those fields are null until then.
		ButterKnife.bind(this, view);

		this.yesButton.setButtonView(this.buttonYesView);
		this.noButton.setButtonView(this.buttonNoView);

		//add content
		if (this.contentLayoutId != 0) {
			// Precedence is custom layout, then contentText, then contentSpannableString, and only
			// one of them is added. Inflating with attachToRoot false gives the view the
			// container's layout params before addView.
			View contentView = inflater.inflate(this.contentLayoutId, this.contentContainer, false);
			this.contentContainer.addView(contentView);
		}else if (!TextUtils.isEmpty(this.contentText)){
			TextView contentTextView = (TextView) inflater.inflate(this.contentTextLayoutId, this.contentContainer, false);
			// Lets long plain text scroll inside the TextView.
			contentTextView.setMovementMethod(new ScrollingMovementMethod());
			contentTextView.setText(this.contentText);
			// Centered under an image title, left-aligned otherwise.
			contentTextView.setGravity(hasImageTitle() ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
			contentTextView.setTextSize(16);
			contentTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_content_text_color));

			this.contentContainer.addView(contentTextView);
		}else if (!TextUtils.isEmpty(this.contentSpannableString)){
			TextView contentTextView = (TextView) inflater.inflate(this.contentTextLayoutId, this.contentContainer, false);
			// LinkMovementMethod makes clickable spans in the string respond to taps.
			contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
			contentTextView.setText(this.contentSpannableString, TextView.BufferType.SPANNABLE);
			contentTextView.setGravity(hasImageTitle() ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
			contentTextView.setLinksClickable(true);
			contentTextView.setTextSize(16);
			contentTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.dialog_content_text_color));

			this.contentContainer.addView(contentTextView);
		}

		return view;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		if (this.dismissListener != null) this.dismissListener.onDismiss(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Title, buttons and dividers are applied only here, after binding, from the fields set
		// before showing.
		this.updateViews();
	}

	public void setCancelListener(BaseDialogCancelListener value) {
		this.cancelListener = value;
	}

	public void setContentLayout(int layoutId) {
		this.contentLayoutId = layoutId;
	}

	public void setContentText(String value){
		this.contentText = value;
	}

	public void setContentSpannableString(SpannableString value){
		this.contentSpannableString = value;
	}

	public void setDismissListener(BaseDialogDismissListener value) {
		this.dismissListener = value;
	}

	public void setTitle(String value) {
		this.titleText = value;
	}

	public void setTitleDrawable(int resourceId) {
		this.titleDrawableResourceId = resourceId;
	}

	public void setPositiveButton(boolean visible, String text, BaseDialogButtonClickListener onClickListener) {
		if (text == null) text = "";
		// Text is upper-cased with the default locale before it is stored; for example "ok"
		// becomes "OK".
		setButton(this.yesButton, visible, text.toUpperCase(), onClickListener);
	}

	public void setNegativeButton(boolean visible, String text, BaseDialogButtonClickListener onClickListener) {
		if (text == null) text = "";
		setButton(this.noButton, visible, text.toUpperCase(), onClickListener);
	}

	public void setNegativeButtonTextColor(int color){
		noButton.setTextColor(color);
	}

	public void setPositiveButtonLinkTextColor(){
		// Reads the color through the application singleton's resources rather than the fragment's
		// context.
		yesButton.setTextColor(MTicketingApplication.INSTANCE.getResources().getColor(R.color.link_color_active));
	}
}
