/*
 * Builds a dial intent from a tel: URI and starts it from the activity that Navigation holds. It
 * does so only when that activity exists and some app can handle the intent.
 */
package com.evvotia.common.view.navigation;

import android.content.Intent;
import android.net.Uri;

import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;

/**
 * Opens the phone dialer with the given number filled in; the user places the call.
 */
public class DialNavigationUnit extends NavigationUnit {

    private final String phoneNumber;

    public DialNavigationUnit(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void navigate(Navigation navigation) {
        // The number is placed after "tel:" exactly as given, without any formatting.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // Without a dialer (a tablet, for example) nothing happens.
        if (navigation.getActivity() != null
                && intent.resolveActivity(navigation.getActivity().getPackageManager()) != null) {
            navigation.getActivity().startActivity(intent);
        }
    }
}
