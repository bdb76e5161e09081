// Stand-in for Google Pay's payment result (play-services-wallet is not served here): the client never pays, so only a test's own call to fromJson makes one.
package com.google.android.gms.wallet;

public final class PaymentData {

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public String toJson() {
        return json;
    }
}
