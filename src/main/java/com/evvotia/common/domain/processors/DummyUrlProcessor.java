/*
 * Fallback processor: never asks to stop loading, and processUrl returns true without notifying
 * anyone.
 */
package com.evvotia.common.domain.processors;

public class DummyUrlProcessor extends AbstractPaymentUrlProcessor {
    @Override
    public boolean processUrl(String url) { return true; }

    @Override
    public boolean isStopUrl(String url) { return false; }
}
