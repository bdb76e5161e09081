/*
 * Fallback processor: no URL is a stop URL, and processing raises no event but returns true.
 */
package com.evvotia.mticketing.domain.processors;

public class DummyUrlProcessor extends AbstractPaymentUrlProcessor {
    @Override
    public boolean isStopUrl(String url) {
        return false;
    }

    @Override
    public boolean processUrl(String url) {
        return true;
    }
}
