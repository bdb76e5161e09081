/*
 * Shows a bottom sheet of five document-type rows; a tap on a row goes to the listener the host
 * gave for it. The host sets the listeners and the list of allowed labels before the view is
 * created. onCreateView then attaches the listeners and shows either all rows or only those whose
 * labels are allowed.
 */
package com.evvotia.mticketing.view.stages.passengers.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.evvotia.mticketing.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Диалоговое окно выбора документа из перечня доступных.
 */
public class SelectDocumentTypeDialog extends BottomSheetDialogFragment {
    /**
     * Holds its own copy of the labels, refilled by the setter, so later changes to the caller's
     * list have no effect; an empty list means every row is shown.
     */
    private final List<String> allowedDocTypes = new ArrayList<>();
    LinearLayout llPassportRf;
    LinearLayout llBirthCert;
    LinearLayout llForeignRf;
    LinearLayout llForeignDocument;
    LinearLayout llMillitary;
    View.OnClickListener passportRfListener;
    View.OnClickListener birthCertListener;
    View.OnClickListener foreignRfListener;
    View.OnClickListener foreignListener;
    View.OnClickListener millitaryListener;

    public SelectDocumentTypeDialog() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**Инициализация*/
        View rootView = inflater.inflate(R.layout.dialog_select_document_type, container, false);
        // All five rows must exist in the layout, since they are used below without null checks.
        llPassportRf = rootView.findViewById(R.id.llPassportRf);
        llBirthCert = rootView.findViewById(R.id.llBirthCert);
        llForeignRf = rootView.findViewById(R.id.llForeignRf);
        llForeignDocument = rootView.findViewById(R.id.llForeignDocument);
        llMillitary = rootView.findViewById(R.id.llMillitary);

        /**Установка слушателей*/

        if (passportRfListener != null) {
            // A row whose listener was not set does nothing when tapped.
            llPassportRf.setOnClickListener(passportRfListener);
        }
        if (birthCertListener != null) {
            llBirthCert.setOnClickListener(birthCertListener);
        }
        if (foreignRfListener != null) {
            llForeignRf.setOnClickListener(foreignRfListener);
        }
        if (foreignListener != null) {
            llForeignDocument.setOnClickListener(foreignListener);
        }
        if (millitaryListener != null) {
            llMillitary.setOnClickListener(millitaryListener);
        }

        // An empty list, including one left empty by passing null to the setter, shows every row.
        if (allowedDocTypes.isEmpty()) {
            // Если список допустимых документов не установлен или пуст - отображаем все
            llPassportRf.setVisibility(View.VISIBLE);
            llBirthCert.setVisibility(View.VISIBLE);
            llForeignRf.setVisibility(View.VISIBLE);
            llForeignDocument.setVisibility(View.VISIBLE);
            llMillitary.setVisibility(View.VISIBLE);
        } else {
            // По умолчанию ВСЕ скрыты. Далее - показываем только разрешенное
            llPassportRf.setVisibility(View.GONE);
            llBirthCert.setVisibility(View.GONE);
            llForeignRf.setVisibility(View.GONE);
            llForeignDocument.setVisibility(View.GONE);
            llMillitary.setVisibility(View.GONE);

            // Each label is compared, ignoring case, with five fixed labels, one per row; unknown
            // labels are ignored. A list holding only unknown labels therefore shows no rows, and
            // "паспорт рф" shows only llPassportRf.
            for (String docType : allowedDocTypes) {
                if ("Загранпаспорт РФ".compareToIgnoreCase(docType) == 0) {
                    llForeignRf.setVisibility(View.VISIBLE);
                } else if ("Иностранный документ".compareToIgnoreCase(docType) == 0) {
                    llForeignDocument.setVisibility(View.VISIBLE);
                } else if ("Паспорт РФ".compareToIgnoreCase(docType) == 0) {
                    llPassportRf.setVisibility(View.VISIBLE);
                } else if ("Свид. о рождении".compareToIgnoreCase(docType) == 0) {
                    llBirthCert.setVisibility(View.VISIBLE);
                } else if ("Военный билет".compareToIgnoreCase(docType) == 0) {
                    llMillitary.setVisibility(View.VISIBLE);
                }
            }
        }
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Focus goes back to the root view when the fragment pauses.
        this.getView().requestFocus();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Clears first so each call replaces the list; null leaves it empty.
     */
    public void setAllowedDocTypes(List<String> allowedDocTypes) {
        this.allowedDocTypes.clear();
        if (allowedDocTypes != null) {
            this.allowedDocTypes.addAll(allowedDocTypes);
        }
    }

    /**
     * These listener setters take effect only if called before onCreateView runs.
     */
    public void setBirthCertListener(View.OnClickListener birthCertListener) {
        this.birthCertListener = birthCertListener;
    }

    public void setForeignListener(View.OnClickListener foreignListener) {
        this.foreignListener = foreignListener;
    }

    public void setForeignRfListener(View.OnClickListener foreignRfListener) {
        this.foreignRfListener = foreignRfListener;
    }

    public void setMillitaryListener(View.OnClickListener millitaryListener) {
        this.millitaryListener = millitaryListener;
    }

    public void setPassportRfListener(View.OnClickListener passportRfListener) {
        this.passportRfListener = passportRfListener;
    }
}
