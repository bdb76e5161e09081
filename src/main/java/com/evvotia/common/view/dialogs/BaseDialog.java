package com.evvotia.common.view.dialogs;

import androidx.core.content.ContextCompat;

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

import androidx.fragment.app.DialogFragment;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.R;

/**
 * Базовый диалог: заголовок (с изображением или без), текстовое или произвольное содержимое
 * и кнопки подтверждения и отмены.
 */
public class BaseDialog extends DialogFragment {

    /**
     * The listeners receive the fragment itself, not the DialogInterface, so callers can reach
     * dialog state.
     */
    public interface BaseDialogDismissListener {
        void onDismiss(DialogFragment dialog);
    }

    public interface BaseDialogCancelListener {
        void onCancel(DialogFragment dialog);
    }

    public interface BaseDialogButtonClickListener {
        void onClick(DialogFragment dialog);
    }

    /**
     * Holds a button's settings before the view exists. updateButton applies them once
     * onCreateView has bound buttonView.
     */
    public class BaseDialogButton {
        private boolean visible = false;
        private String text = null;
        // -1 означает, что цвет текста не задан
        private int textColor = Color.WHITE;
        private Button buttonView;
        private BaseDialogButtonClickListener onClickListener = null;

        public Button getButtonView() {
            return buttonView;
        }

        public BaseDialogButtonClickListener getOnClickListener() {
            return onClickListener;
        }

        public String getText() {
            return text;
        }

        public int getTextColor() {
            return textColor;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setButtonView(Button buttonView) {
            this.buttonView = buttonView;
        }

        public void setOnClickListener(BaseDialogButtonClickListener onClickListener) {
            this.onClickListener = onClickListener;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    /**
     * Аргумент создания экземпляра BaseDialog, указывающий на идентификатор используемого макета.
     */
    public static String ARGS_DIALOG_LAYOUT_ID = "ARGS_DIALOG_LAYOUT_ID";

    /**
     * ViewGroup для заголовка диалога без изображений.
    */
    ViewGroup titleWithoutImageContainer;

    /**
     * Простой TextView заголовка диалога, отображается, если в заголовке нет изображения.
     */
    TextView titleSimpleView;

    /**
     * ViewGroup для заголовка диалога с изображением.
     */
    ViewGroup titleWithImageContainer;

    /**
     * ImageView для отображения изображения в заголовке диалога. Отображается, если имеется изображение.
     */
    ImageView titleDrawable;

    /**
     * Текст заголовка, расположенный под изображением. Отображается при отображении изображения.
     */
    TextView titleUnderDrawable;

    /**
     * Контейнер для контента диалога.
     */
    FrameLayout contentContainer;

    /**
     * Разделитель в заголовке диалога.
     */
    View titleDivider;

    /**
     * Разделитель секции кнопок диалога.
     */
    View buttonsDivider;

    /**
     * Кнопка подтверждения.
     */
    Button buttonYesView;
    
    /**
     * Кнопка отмены.
     */
    Button buttonNoView;
  
    /**
     * Текст содержимого диалога.
     */
    private String contentText;

    /**
     * Содержимое диалога со ссылками.
     */
    private SpannableString contentSpannableString;

    /**
     * Текст заголовка диалога.
     */
    private String titleText;

    /**
     * Слушатель отмены диалога.
     */
    private BaseDialogCancelListener cancelListener = null;

    /**
     * Слушатель закрытия диалога.
     */
    private BaseDialogDismissListener dismissListener = null;

    /**
     * Идентификатор макета произвольного содержимого диалога.
     */
    private int contentLayoutId = 0;

    /**
     * Идентификатор ресурса изображения заголовка.
     */
    private int titleDrawableResourceId = 0;

    /**
     * Макет текстового содержимого диалога.
     */
    private final int contentTextLayoutId = R.layout.dialog_content_text;

    /**
     * Экземпляр, представляющий кнопку подтверждения.
     */
    private BaseDialogButton yesButton = new BaseDialogButton();
    
    /**
     * Экземпляр, представляющий кнопку отмены.
     */
    private BaseDialogButton noButton = new BaseDialogButton();

    /**
     * The framework needs this public no-arg constructor to recreate the fragment. Only the
     * arguments Bundle comes back then; values given to the setters live in plain fields.
     */
    public BaseDialog() {
    }

    /**
     * Создание диалога с кнопками, расположенными вертикально по центру.
     * @return Диалог.
     */
    public static BaseDialog createDialogWithCentralVerticalButtons() {
        BaseDialog dialog = new BaseDialog();
        Bundle args = new Bundle();
        // The layout is passed through the arguments so it is still there when the fragment is
        // recreated.
        args.putInt(ARGS_DIALOG_LAYOUT_ID, R.layout.dialog_base_central_vertical_button);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Создание диалога с кнопками, расположенными по вертикали.
     * @return Диалог.
     */
    public static BaseDialog createDialogWithVerticalButtons() {
        BaseDialog dialog = new BaseDialog();
        Bundle args = new Bundle();
        args.putInt(ARGS_DIALOG_LAYOUT_ID, R.layout.dialog_base_vertical_button);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Отображение заголовка с изображением.
     */
    private void displayTitleWithImage() {
        updateVisibility(titleWithImageContainer, true);
        updateVisibility(titleWithoutImageContainer, false);
        titleDrawable.setImageResource(titleDrawableResourceId);
        updateTitleTextView();
    }

    /**
     * Отображение заголовка без изображения.
     */
    private void displayTitleWithoutImage() {
        updateVisibility(titleWithImageContainer, false);
        updateVisibility(titleWithoutImageContainer, true);
        updateVisibility(titleDivider, hasTitleText());
        updateTitleTextView();
    }

    /**
     * Макет диалога из аргументов или макет по умолчанию.
     * @return Идентификатор макета.
     */
    private int getLayoutId() {
        // With no arguments, or no layout key, the default layout is used.
        if (getArguments() == null) {
            return R.layout.dialog_base;
        }

        return getArguments().getInt(ARGS_DIALOG_LAYOUT_ID, R.layout.dialog_base);
    }

    /**
     * Выбор TextView заголовка в зависимости от наличия изображения.
     * @return TextView для заголовка диалога.
     */
    private TextView getTitleView() {
        return hasImageTitle() ? titleUnderDrawable : titleSimpleView;
    }

    /**
     * Определение, имеется ли заголовок с изображением.
     * @return true, если имеется изображение, в противном случае - false.
     */
    private boolean hasImageTitle() {
        // Android resource ids are never 0, so 0 means no title image.
        return titleDrawableResourceId != 0;
    }

    /**
     * Определение, имеется ли заголовок с текстом.
     * @return true, если имеется текст, в противном случае - false.
     */
    private boolean hasTitleText() {
        return !TextUtils.isEmpty(titleText);
    }

    /**
     * Настройка кнопки.
     * @param button Ссылка на кнопку, которая будет отображена.
     * @param manualVisibility Видимость кнопки.
     * @param buttonText Текст кнопки.
     * @param listener Listener, который будет вызван, при нажатии на кнопку.
     */
    private void setButton(BaseDialogButton button, boolean manualVisibility, String buttonText, BaseDialogButtonClickListener listener) {
        button.setVisible(manualVisibility);
        button.setText(buttonText);
        button.setOnClickListener(listener);
    }

    /**
     * Обновление View кнопки по её состоянию.
     * @param button Ссылка на кнопку, которая будет обновлена.
     */
    private void updateButton(final BaseDialogButton button) {
        Button buttonView = button.getButtonView();

        // The button shows only when its flag is set and its text is non-empty. The setters map
        // null text to "", which hides the button.
        boolean  visible = button.isVisible() && !TextUtils.isEmpty(button.getText());
        updateVisibility(buttonView, visible);

        if (!visible) {
            return;
        }

        buttonView.setVisibility(View.VISIBLE);
        buttonView.setText(button.getText());
        // White serves as the marker for no color. A white color is never applied, and the
        // layout's own color stays.
        if (button.getTextColor() != Color.WHITE) {
            buttonView.setTextColor(button.getTextColor());
        }

        if (button.getOnClickListener() != null) {
            // A click does not dismiss the dialog; the listener has to do that itself.
            buttonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    button.getOnClickListener().onClick(BaseDialog.this);
                }
            });
        } else {
            // Clears a listener left on the view by an earlier update.
            buttonView.setOnClickListener(null);
        }
    }

    /**
     * Обновление обеих кнопок.
     */
    private void updateButtons() {
        updateButton(yesButton);
        updateButton(noButton);
    }

    /**
     * Обновление видимости разделителя кнопок.
     */
    private void updateButtonsDivider() {
        updateVisibility(buttonsDivider, showButtonsDivider());
    }

    /**
     * Обновление видимости разделителя заголовка.
     */
    private void updateTitleDivider() {
        updateVisibility(titleDivider, showTitleDivider());
    }

    /**
     * Обновление секции заголовка.
     */
    private void updateTitleSection() {
        // When an image is set, the image title is used even if there is no title text.
        if (!hasImageTitle()) {
            displayTitleWithoutImage();
        } else {
            displayTitleWithImage();
        }
    }

    /**
     * Обновление текста и видимости заголовка.
     */
    private void updateTitleTextView() {
        updateVisibility(getTitleView(), hasTitleText());
        getTitleView().setText(titleText);
    }

    /**
     * Обновление всех View диалога.
     */
    private void updateViews() {
        updateTitleSection();
        updateButtons();
        // Runs after updateTitleSection, so showTitleDivider() overrides the text-based visibility
        // set in displayTitleWithoutImage. With the default false, the divider stays hidden.
        updateTitleDivider();
        updateButtonsDivider();
    }

    /**
     * Установка видимости View.
     * @param view View.
     * @param visible Видим ли View (нет ли).
     */
    private void updateVisibility(View view, boolean visible) {
        // A layout without a given id leaves its field null, and such views are skipped here.
        if (view == null) {
            return;
        }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Контейнер контента диалога.
     * @return ViewGroup, который будет содержать контент диалога.
     */
    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // A cancel is followed by a dismiss, so both listeners can fire for one close.
        super.onCancel(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window title must be turned off before content is set. The layout draws its own
        // title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), null);
        titleWithoutImageContainer = (ViewGroup) rootView.findViewById(R.id.title_without_image_block);
        titleSimpleView = (TextView) rootView.findViewById(R.id.title_simple);
        titleWithImageContainer = (ViewGroup) rootView.findViewById(R.id.title_with_image_block);
        titleDrawable = (ImageView) rootView.findViewById(R.id.title_drawable);
        titleUnderDrawable = (TextView) rootView.findViewById(R.id.title_under_drawable);
        contentContainer = (FrameLayout) rootView.findViewById(R.id.content);
        titleDivider = rootView.findViewById(R.id.dialog_title_divider);
        buttonsDivider = rootView.findViewById(R.id.dialog_buttons_divider);
        buttonYesView = (Button) rootView.findViewById(R.id.btnYes);
        buttonNoView = (Button) rootView.findViewById(R.id.btnNo);

        // The buttons are bound here so that updateViews in onViewCreated can apply their
        // settings.
        yesButton.setButtonView(buttonYesView);
        noButton.setButtonView(buttonNoView);

        // Only one content kind is shown, in this order: the custom layout, then plain text, then
        // text with links.
        if (contentLayoutId != 0) {
            contentContainer.addView(inflater.inflate(contentLayoutId, contentContainer, false));
        } else if (!TextUtils.isEmpty(contentText)) {
            TextView textView = (TextView) inflater.inflate(contentTextLayoutId, contentContainer, false);
            // Lets long text scroll inside the TextView.
            textView.setMovementMethod(new ScrollingMovementMethod());
            textView.setText(contentText);
            // Text is centered when it sits under a title image and left-aligned otherwise.
            textView.setGravity(hasImageTitle() ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
            // setTextSize(float) takes scaled pixels, so this is 16sp.
            textView.setTextSize(16.0f);
            textView.setTextColor(ContextCompat.getColor(
                getContext(),
                R.color.dialog_content_text_color));
            contentContainer.addView(textView);
        } else {
            if (!TextUtils.isEmpty(contentSpannableString)) {
                // показываем текст с гиперссылками
                TextView textView = (TextView) inflater.inflate(contentTextLayoutId, contentContainer, false);
                // LinkMovementMethod makes clickable spans respond to taps.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                textView.setText(contentSpannableString, TextView.BufferType.SPANNABLE);
                textView.setGravity(hasImageTitle() ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT);
                textView.setLinksClickable(true);
                textView.setTextSize(16.0f);
                textView.setTextColor(ContextCompat.getColor(
                    getContext(),
                    R.color.dialog_content_text_color));
                contentContainer.addView(textView);
            }

        }

        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The setter values reach the views only here. Setters called after this point change
        // fields only.
        updateViews();
    }

    public void setCancelListener(BaseDialogCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setContentLayout(int contentLayoutId) {
        this.contentLayoutId = contentLayoutId;
    }

    public void setContentSpannableString(SpannableString contentSpannableString) {
        this.contentSpannableString = contentSpannableString;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setDismissListener(BaseDialogDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setNegativeButton(boolean visible, String buttonText, BaseDialogButtonClickListener listener) {
        // Null becomes "" so that toUpperCase cannot throw. An empty text then hides the button.
        buttonText = (null == buttonText) ? "" : buttonText;
        setButton(noButton, visible, buttonText.toUpperCase(), listener);
    }

    public void setNegativeButtonTextColor(int textColor) {
        noButton.setTextColor(textColor);
    }

    public void setPositiveButton(boolean visible, String buttonText, BaseDialogButtonClickListener listener) {
        buttonText = (null == buttonText) ? "" : buttonText;
        setButton(yesButton, visible, buttonText.toUpperCase(), listener);
    }

    public void setPositiveButtonLinkTextColor() {

        // The color is read from the application's resources, not from the dialog's context.
        int linkColor = MTicketingApplication.INSTANCE.getResources().getColor(R.color.link_color_active);
        yesButton.setTextColor(linkColor);
    }

    public void setTitle(String titleText) {
        this.titleText = titleText;
    }

    public void setTitleDrawable(int drawableResourceId) {
        this.titleDrawableResourceId = drawableResourceId;
    }

    /**
     * Показывать ли разделитель кнопок.
     */
    public boolean showButtonsDivider() {
        // This is a hook for subclasses. The base dialog never shows the divider.
        return false;
    }

    /**
     * Показывать ли разделитель заголовка.
     */
    public boolean showTitleDivider() {
        return false;
    }

}
