/*
 * A JUnit run listener that starts ApiServer once, when the run begins and before any test class;
 * it only takes effect if the runner registers it.
 */
package com.bridavik.sbfitness;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import stubs.api.ApiServer;

/**
 * Starts the stand-in server before the first test, so the app's server setting points at it
 * before any class reads it.
 */
public class StubServerListener extends RunListener {
    @Override
    public void testRunStarted(Description description) throws Exception {
        ApiServer.startForApp();
    }
}
