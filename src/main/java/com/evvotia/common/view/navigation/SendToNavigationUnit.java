/*
 * Opens an email composer addressed to one recipient with a preset subject, using an ACTION_SENDTO
 * intent.
 */
package com.evvotia.common.view.navigation;

import android.content.Intent;
import android.net.Uri;

import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;

public class SendToNavigationUnit extends NavigationUnit {

    private final String address;
    private final String subject;

    public SendToNavigationUnit(String address, String subject) {
        this.address = address;
        this.subject = subject;
    }

    @Override
    public void navigate(Navigation navigation) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        // EXTRA_EMAIL expects an array, so the single address is wrapped in a one-element array.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // When no installed app can handle the intent, nothing is started and no error is shown;
        // startActivity would otherwise throw ActivityNotFoundException.
        if (intent.resolveActivity(navigation.getActivity().getPackageManager()) != null) {
            navigation.getActivity().startActivity(intent);
        }
    }
}
