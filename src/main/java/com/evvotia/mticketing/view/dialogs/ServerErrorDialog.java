/*
 * Shows one error message in the dialog_server_error layout. The text must be stored with
 * setErrorText before the view is created, because onViewCreated binds the holder to that view and
 * copies the stored string into it. A later setErrorText call only changes the field, not a view
 * already on screen.
 */
package com.evvotia.mticketing.view.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvotia.mticketing.R;

public class ServerErrorDialog extends BaseDialog {
    /**
     * The holder is created once with the dialog and rebound to each new view in onViewCreated.
     */
    ContentViewHolder holder = new ContentViewHolder();
    private String error;

    public ServerErrorDialog() {
        setContentLayout(R.layout.dialog_server_error);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(holder, view);
        holder.setErrorText(error);
    }

    public void setErrorText(String error) {
        this.error = error;
    }

    public class ContentViewHolder {
        @BindView(R.id.error_text)
        TextView errorText;

        private void setErrorText(String errorTextString) {
            errorText.setText(errorTextString);
        }
    }
}
