/*
 * Opens a mail composer with the recipient and subject given to the constructor, using an
 * ACTION_SENDTO intent with a mailto URI. If no installed app handles the intent, navigate does
 * nothing.
 */
package com.evvotia.mticketing.view.navigation;

import android.content.Intent;
import android.net.Uri;

import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;

public class SendToNavigationUnit extends NavigationUnit {

    private final String address;

    private final String subject;

    public SendToNavigationUnit(String address, String subject) {

        this.address = address;
        this.subject = subject;
    }

    @Override
    public void navigate(Navigation navigation) {

        Intent sendTo = new Intent(Intent.ACTION_SENDTO);
        // The bare mailto scheme limits matching to mail apps; the recipient goes in extras
        // instead of the URI.
        sendTo.setData(Uri.parse("mailto:"));
        // EXTRA_EMAIL expects an array of recipients
        sendTo.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        sendTo.putExtra(Intent.EXTRA_SUBJECT, subject);

        // Without this check, startActivity would throw ActivityNotFoundException on a device with
        // no matching app.
        if (sendTo.resolveActivity(navigation.getActivity().getPackageManager()) != null) {
            navigation.getActivity().startActivity(sendTo);
        }
    }
}
