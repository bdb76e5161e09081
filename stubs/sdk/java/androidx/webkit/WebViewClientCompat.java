// Stand-in for androidx.webkit's WebViewClientCompat (androidx.webkit is not served here): the app overrides only framework WebViewClient callbacks, so it is the plain client.
package androidx.webkit;

import android.webkit.WebViewClient;

public class WebViewClientCompat extends WebViewClient {
}
