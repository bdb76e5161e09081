/*
 * Dialog that shows one error message in its content layout. setErrorText only stores the string,
 * which reaches the TextView in onViewCreated. It must therefore be called before the view is
 * created, and later calls do not update a dialog already shown.
 */
package com.evvotia.common.view.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evvotia.common.R;

public class ServerErrorDialog extends BaseDialog {

    ContentViewHolder holder = new ContentViewHolder();

    private String error;

    public ServerErrorDialog() {
        super();
        setContentLayout(R.layout.dialog_server_error);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        holder.errorText = (TextView) view.findViewById(R.id.error_text);
        holder.setErrorText(error);
    }

    public void setErrorText(String error) {
        this.error = error;
    }

    public class ContentViewHolder {
        TextView errorText;

        private void setErrorText(String error) {
            errorText.setText(error);
        }
    }
}
