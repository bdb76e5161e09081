/*
 * Reads the RESULTCODE query parameter from a result URL and reports to the callback either
 * success or an error with a matching message resource; every URL stops page loading.
 */
package com.evvotia.common.domain.processors;

import android.net.Uri;

import com.evvotia.common.R;

import java.util.Arrays;
import java.util.List;

/**
 * Процессор обработки
 * результата оплаты
 */
public class TestUrlProcessor extends AbstractPaymentUrlProcessor {
    /**
     * Marks a missing or non-numeric code; it is not in errorCodes, so such URLs count as success.
     */
    private static final int NO_RESULT_CODE = -1;
    private static final String PARAM_RESULT_CODE = "RESULTCODE";
    private final List<Integer> errorCodes = Arrays.asList(120,
        121,
        122,
        123,
        124,
        125,
        126,
        127);

    /**
     * Получение ссылки на текст ошибки
     *
     * @param resultCode - код ошибки
     * @return ссылка на текст
     */
    private int getErrorMessageResId(int resultCode) {
        switch (resultCode) {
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
            // Any code outside 120–127 falls back to the unknown-error text.
            default:
                return R.string.payment_result_error_unknown;
        }
    }

    private int getUrlResultCode(String url) {
        // Upper-casing the whole URL lets the parameter name match in any case, e.g.
        // "?resultCode=126" becomes "?RESULTCODE=126".
        Uri uri = Uri.parse(url.toUpperCase());
        String resultCodeValue = uri.getQueryParameter(PARAM_RESULT_CODE);
        if (resultCodeValue == null) {
            return NO_RESULT_CODE;
        }
        try {
            return Integer.parseInt(resultCodeValue);
        } catch (NumberFormatException e) {
            return NO_RESULT_CODE;
        }
    }

    private boolean isErrorResultCode(int resultCode) {
        return errorCodes.contains(resultCode);
    }

    @Override
    public boolean processUrl(String url) {
        int resultCode = getUrlResultCode(url);
        boolean isErrorCode = isErrorResultCode(resultCode);
        // Any code outside 120–127, including -1, counts as success and returns false.
        if (!isErrorCode) {
            onPaymentSuccess();
            return false;
        }
        // Only 126 takes the no-money path; 125 and every other error code return to the
        // confirmation screen, e.g. 123 sends payment_result_error_123.
        if (resultCode == 125) {
            onPaymentErrorToConfirmation(getErrorMessageResId(resultCode));
        } else if (resultCode == 126) {
            onPaymentErrorNoMoney(getErrorMessageResId(resultCode));
        } else {
            onPaymentErrorToConfirmation(getErrorMessageResId(resultCode));
        }
        // Reached only after an error was reported.
        return true;
    }

    @Override
    public boolean isStopUrl(String url) {
        return true;
    }

}
