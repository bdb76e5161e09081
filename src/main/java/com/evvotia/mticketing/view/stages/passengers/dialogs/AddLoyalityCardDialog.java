/*
 * Shows a bottom sheet where the user enters or edits a passenger's loyalty card: a card number of
 * digits only and one of two card types chosen by radio buttons. The host sets the passenger
 * passage, the allowed card types and the button listeners through setters before the dialog is
 * created, because onCreateDialog reads those fields once while it builds the views.
 * onCreateDialog inflates the layout and wires the listeners. It then fills the form from the
 * passenger's existing card or picks a default type, and keeps the sheet's peek height in step
 * with the visible window frame. The host reads the result back through getLoyalityCard, getNumber
 * and isLoyalityCardValid.
 */
package com.evvotia.mticketing.view.stages.passengers.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.domain.models.LoyalityCard;
import com.evvotia.mticketing.domain.models.PassengerPassage;
import com.evvotia.mticketing.domain.models.to50.WagonModel;
import com.evvotia.mticketing.entity.passenger.domain.Passenger;
import com.evvotia.mticketing.utils.Utils;
import com.evvotia.mticketing.view.utils.StringUtils;

import java.util.List;

/**
 * Диалоговое окно добавления карты лояльности пассажира.
 */
public class AddLoyalityCardDialog extends BottomSheetDialogFragment {
    /**
     * Behavior of the sheet's container, taken in onCreateDialog; the global layout listener uses
     * it to update the peek height.
     */
    private BottomSheetBehavior mBehavior;
    /**
     * The decor view and its layout listener are both kept so onDestroyView can unregister the
     * listener; otherwise the activity's decor view would keep calling into this fragment after
     * its view is gone.
     */
    private View layoutDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    TextInputLayout loyalityCardNumber;
    Button btnSave;
    Button btnCancel;
    TextInputEditText etLoyalityNumber;
    RadioButton rbBonus;
    RadioButton rbRoad;
    ImageButton ibDeleteLoyality;
    TextView tvConditions;
    LinearLayout llLoyalityError;
    LinearLayout llRemoveLoyality;
    LinearLayout llMainContainer;
    View vSpacer;

    /**
     * These are attached to the buttons only inside onCreateDialog, so setting them after the
     * dialog is created does not change the buttons.
     */
    View.OnClickListener saveListener;
    View.OnClickListener cancelListener;
    View.OnClickListener deleteListener;
    /**
     * When null, nothing is pre-filled and no default card type is checked.
     */
    PassengerPassage passengerPassage = null;
    int selectedPosition = 0;
    /**
     * Card types the host allows; when null, the radio listeners skip the error check and no
     * default type is chosen.
     */
    List<WagonModel.LoyalityType> allowedCards;

    /**
     * Конструктор.
     */
    public AddLoyalityCardDialog() {
    }

    /**
     * The type is RZHDB when rbBonus is checked and RZHDU otherwise, even if neither button is
     * checked. Returns null until the views exist.
     */
    public LoyalityCard getLoyalityCard() {
        if (etLoyalityNumber != null && rbBonus != null && rbRoad != null) {
            String number = etLoyalityNumber.getText().toString().trim();
            LoyalityCard card = new LoyalityCard(
                    rbBonus.isChecked() ? WagonModel.LoyalityType.RZHDB : WagonModel.LoyalityType.RZHDU,
                    number);
            return card;
        }
        return null;
    }

    /**
     * Trimmed text of the number field, or null before the views are created.
     */
    public String getNumber() {
        return etLoyalityNumber != null ? etLoyalityNumber.getText().toString().trim() : null;
    }

    /**
     * Reports the card stored on the passenger, not the text typed in the dialog; false when the
     * passage or its passenger is missing.
     */
    public boolean isLoyalityCardExists() {
        if (passengerPassage != null) {
            if (passengerPassage.passenger != null) {
                return passengerPassage.passenger.getLoyalityCard() != null;
            }
        }
        return false;
    }

    /**
     * Applies the StringUtils rule to the trimmed text; false before the views are created.
     */
    public boolean isLoyalityCardValid() {
        if (etLoyalityNumber != null) {
            return StringUtils.isLoyalityCardNumberValid(etLoyalityNumber.getText().toString().trim());
        } else {
            return false;
        }
    }

    /**
     * По сути - конструктор экрана.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.dialog_new_loyality_card, null);

        btnSave = view.findViewById(R.id.btnSave);
        btnCancel = view.findViewById(R.id.btnCancel);

        rbBonus = view.findViewById(R.id.rbBonus);
        rbRoad = view.findViewById(R.id.rbRoad);

        loyalityCardNumber = view.findViewById(R.id.loyalityCardNumber);
        // The edit text is looked up inside the text input layout that wraps it.
        etLoyalityNumber = loyalityCardNumber.findViewById(R.id.etLoyalityNumber);

        llRemoveLoyality = view.findViewById(R.id.llRemoveLoyality);
        ibDeleteLoyality = view.findViewById(R.id.ibDeleteLoyality);
        llLoyalityError = view.findViewById(R.id.llLoyalityError);
        tvConditions = view.findViewById(R.id.tvConditions);
        llMainContainer = view.findViewById(R.id.llMainContainer);
        vSpacer = view.findViewById(R.id.vSpacer);

        // Without a host listener the delete button gets a click listener that does nothing.
        if (ibDeleteLoyality != null) {
            if (deleteListener != null) {
                ibDeleteLoyality.setOnClickListener(deleteListener);
            } else ibDeleteLoyality.setOnClickListener(v -> {
                // the default listener
            });
        }

        // Save is wired only when the host supplied a listener. On an empty field the keyboard is
        // shown and the field focused, but the host listener still runs, so the host must check
        // the number itself.
        if (btnSave != null) {
            if (saveListener != null) {
                btnSave.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(etLoyalityNumber.getText())) {
                        Utils.showKeyboard(etLoyalityNumber);
                        etLoyalityNumber.requestFocus();
                    }
                    saveListener.onClick(v);
                });
            }
        }

        // Without a host listener, cancel simply dismisses the dialog.
        if (btnCancel != null) {
            if (cancelListener != null) {
                btnCancel.setOnClickListener(cancelListener);
            } else btnCancel.setOnClickListener(v -> dismiss());
        }

        // Checking the bonus type swaps the conditions text. When an allowed list is set, it also
        // shows the error panel and disables Save if RZHDB is absent; for example, with allowed
        // [RZHDU] checking rbBonus calls showError(true).
        if (rbBonus != null) {
            rbBonus.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    tvConditions.setText(getString(R.string.rjd_conditions));

                    boolean isLoyalityCardTypeExists = false;
                    if (allowedCards != null) {
                        for (WagonModel.LoyalityType type : allowedCards) {
                            if (type == WagonModel.LoyalityType.RZHDB) {
                                isLoyalityCardTypeExists = true;
                                break;
                            }
                        }
                        this.showError(!isLoyalityCardTypeExists);
                    }
                }
            });
        }

        // Same as the bonus listener, but for rbRoad and the RZHDU type.
        if (rbRoad != null) {
            rbRoad.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    tvConditions.setText(getString(R.string.roadmap_conditions));
                    boolean isLoyalityCardTypeExists = false;
                    if (allowedCards != null) {
                        for (WagonModel.LoyalityType type : allowedCards) {
                            if (type == WagonModel.LoyalityType.RZHDU) {
                                isLoyalityCardTypeExists = true;
                                break;
                            }
                        }
                        this.showError(!isLoyalityCardTypeExists);
                    }
                }
            });
        }

        // установка фильтра на поле ввода
        etLoyalityNumber.setFilters(new InputFilter[]{new CN_InputFilter(), new InputFilter.LengthFilter(16)});
        // After every edit the hint is reset to the card number label, which replaces any message
        // the host set through setNumberError.
        etLoyalityNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setNumberError(getString(R.string.card_number));
            }
        });

        // Focus starts on the number field.
        etLoyalityNumber.requestFocus();


        // Добавлем данные о карточке
        if (passengerPassage != null) {
            // With an existing card the form shows it for editing; without one a default type is
            // chosen from the allowed list.
            Passenger passenger = passengerPassage.passenger;
            if (passenger != null) {
                LoyalityCard existsCard = passenger.getLoyalityCard();
                if (existsCard != null) {
                    if (etLoyalityNumber != null) {
                        // Setting the text fires afterTextChanged, which resets the hint. The
                        // selection then puts the cursor at the end, e.g. at 10 for a ten-digit
                        // number.
                        etLoyalityNumber.setText(existsCard.getCardNumber());
                        Selection.setSelection(etLoyalityNumber.getText(), TextUtils.isEmpty(etLoyalityNumber.getText()) ? 0 : String.valueOf(etLoyalityNumber.getText()).length());
                    } else {
                        etLoyalityNumber.setText("");
                    }
                    if (rbRoad != null && rbBonus != null) {
                        // Any type other than RZHDB checks rbRoad. Checking a button also fires
                        // its listener above, so the conditions text and the allowed-type check
                        // apply here too.
                        if (existsCard.getCardType() == WagonModel.LoyalityType.RZHDB) {
                            rbBonus.setChecked(true);
                        } else {
                            rbRoad.setChecked(true);
                        }
                    }
                    // The remove row appears only when the passenger already has a card.
                    if (llRemoveLoyality != null) {
                        llRemoveLoyality.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Walks the allowed list in order. RZHDB wins wherever it appears and stops
                    // the loop, while RZHDU checks rbRoad and the loop goes on; e.g. [RZHDU,
                    // RZHDB] ends with rbBonus checked and the bonus conditions text.
                    if (allowedCards != null) {
                        for (WagonModel.LoyalityType type : allowedCards) {
                            if (type == WagonModel.LoyalityType.RZHDB) {
                                tvConditions.setText(getString(R.string.rjd_conditions));
                                rbBonus.setChecked(true);
                                break;
                            } else if (type == WagonModel.LoyalityType.RZHDU) {
                                tvConditions.setText(getString(R.string.roadmap_conditions));
                                rbRoad.setChecked(true);
                            }
                        }
                    }
                    if (llRemoveLoyality != null) {
                        llRemoveLoyality.setVisibility(View.GONE);
                    }
                }
            }
        }

        // The content must be set first: BottomSheetBehavior.from needs the view's parent, which
        // exists only once the view is placed in the dialog.
        dialog.setContentView(view);
        // Resize keeps the sheet's content above the soft keyboard, and the keyboard starts
        // hidden.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        mBehavior = BottomSheetBehavior.from(((View) view.getParent()));
        // Dragging the sheet fully hidden hides the keyboard and dismisses the dialog.
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    Utils.hideKeyboard(getActivity());
                    getDialog().dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        if (getActivity() != null) {
            View decorView = this.getActivity().getWindow().getDecorView();
            if (decorView != null) {
                layoutDecorView = decorView;
                // On every layout pass, the bottom of the visible window frame, which moves up
                // while the keyboard is open, becomes both the spacer's minimum height and the
                // peek height; e.g. a frame bottom of 1200 px gives a peek of 1200 px.
                layoutListener = () -> {
                    Rect r = new Rect();
                    decorView.getWindowVisibleDisplayFrame(r);
                    DisplayMetrics dm = decorView.getContext().getResources().getDisplayMetrics();
                    int height = dm.heightPixels;
                    vSpacer.setMinimumHeight(r.bottom);
                    mBehavior.setPeekHeight(r.bottom);
                };
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        // Unregistered here because the listener holds this fragment's views and behavior.
        if (layoutDecorView != null && layoutListener != null) {
            layoutDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutDecorView = null;
        layoutListener = null;
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Focus goes back to the number field each time the fragment resumes.
        etLoyalityNumber.requestFocus();
        super.onResume();
    }

    /**
     * Must be called before the dialog is created; onCreateDialog and the radio listeners read
     * this list.
     */
    public void setAllowedLoyalityTypes(List<WagonModel.LoyalityType> loyalityTypes) {
        this.allowedCards = loyalityTypes;
    }


    public void setCancelButtonListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setDeleteButtonListener(View.OnClickListener listener) {
        this.deleteListener = listener;
    }

    /**
     * The message is shown as the input layout's hint, and null becomes an empty string. The next
     * text edit replaces it with the card number label.
     */
    public void setNumberError(String err) {
        if (loyalityCardNumber != null) {
            err = TextUtils.isEmpty(err) ? "" : err;
            loyalityCardNumber.setHint(err);
        }
    }


    public void setSaveButtonListener(View.OnClickListener listener) {
        this.saveListener = listener;
    }

    public void setSelectedPassengerPassage(PassengerPassage passengerPassage) {
        this.passengerPassage = passengerPassage;
    }

    public void setSelectedPassengerPosition(int position) {
        selectedPosition = position;
    }

    /**
     * With true, the number field is swapped for the error panel, sized to the field's current
     * height, and Save is disabled; false swaps them back and enables Save. The visibility checks
     * mean a repeated call with the same mode changes only Save's state.
     */
    public void showError(boolean mode) {
        if (mode) {
            llLoyalityError.setMinimumHeight(loyalityCardNumber.getHeight());
            if (llLoyalityError.getVisibility() != View.VISIBLE && loyalityCardNumber.getVisibility() != View.GONE) {
                loyalityCardNumber.setVisibility(View.GONE);
                llLoyalityError.setVisibility(View.VISIBLE);
            }
            btnSave.setEnabled(!mode);
        } else {
            if (loyalityCardNumber.getVisibility() != View.VISIBLE && llLoyalityError.getVisibility() != View.GONE) {
                llLoyalityError.setVisibility(View.GONE);
                loyalityCardNumber.setVisibility(View.VISIBLE);
            }
            btnSave.setEnabled(!mode);
        }
    }


    /**
     * Used together with a 16-character length filter. Inserted text passes only if every
     * character is a digit; otherwise the whole insertion is dropped, so pasting "12a4" adds
     * nothing. An empty source, as from a deletion, passes through.
     */
    public class CN_InputFilter implements InputFilter {
        private CN_InputFilter() {
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.equals("")) { // for backspace
                return source;
            }
            if (source.toString().matches("^[0-9]+$")) {
                return source;
            }
            return "";
        }
    }
}
