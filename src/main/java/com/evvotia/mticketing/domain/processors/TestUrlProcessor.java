/*
 * Reads the result code from a test payment URL and turns it into an outcome event: codes 120 to
 * 127 are errors reported with a matching message resource and end the page, and anything else,
 * including a missing or unreadable code, counts as success.
 */
package com.evvotia.mticketing.domain.processors;

import android.net.Uri;

import com.evvotia.mticketing.R;

import java.util.Arrays;
import java.util.List;

public class TestUrlProcessor extends AbstractPaymentUrlProcessor {

    private static final String PARAM_RESULT_CODE = "RESULTCODE";

    private static final int NO_RESULT_CODE = -1;

    private final List<Integer> errorCodes = Arrays.asList(120, 121, 122, 123, 124, 125, 126, 127);

    /**
     * Maps each error code to its message resource; other codes get the unknown-error message.
     */
    private int getErrorMessageResId(int code) {
        switch (code) {
            case 120:
                return R.string.payment_result_error_120;
            case 121:
                return R.string.payment_result_error_121;
            case 122:
                return R.string.payment_result_error_122;
            case 123:
                return R.string.payment_result_error_123;
            case 124:
                return R.string.payment_result_error_124;
            case 125:
                return R.string.payment_result_error_125;
            case 126:
                return R.string.payment_result_error_126;
            case 127:
                return R.string.payment_result_error_127;
            default:
                return R.string.payment_result_error_unknown;
        }
    }

    private int getUrlResultCode(String url) {
        int result = NO_RESULT_CODE;
        // Upper-casing the whole URL lets the parameter name match in any case, e.g.
        // "...?resultCode=126" becomes "...?RESULTCODE=126" and yields "126".
        String urlCode = Uri.parse(url.toUpperCase()).getQueryParameter(PARAM_RESULT_CODE);
        if (urlCode != null) {
            // A value that is not an integer leaves the result at -1, which is treated as success.
            try {
                result = Integer.parseInt(urlCode);
            } catch (NumberFormatException ignored) {
            }
        }
        return result;
    }

    private boolean isErrorResultCode(int urlResultCode) {
        return errorCodes.contains(urlResultCode);
    }

    @Override
    public boolean isStopUrl(String url) {
        return true;
    }

    @Override
    public boolean processUrl(String url) {
        int urlResultCode = getUrlResultCode(url);
        boolean goBack;
        if (isErrorResultCode(urlResultCode)) {
            goBack = true;
            // Code 126 alone goes to the no-money event; every other error code, 125 included,
            // goes to confirmation.
            if (urlResultCode == 125) {
                onPaymentErrorToConfirmation(getErrorMessageResId(urlResultCode));
            } else if (urlResultCode == 126) {
                onPaymentErrorNoMoney(getErrorMessageResId(urlResultCode));
            } else {
                onPaymentErrorToConfirmation(getErrorMessageResId(urlResultCode));
            }
        } else {
            goBack = false;
            onPaymentSuccess();
        }
        // True only for error codes.
        return  goBack;
    }
}
