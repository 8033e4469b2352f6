/*
 * Runs MainModel.getVerifyCode against a local VerifyCodeServer. The HTTP proxy system properties
 * point the request there, while the app keeps its own URL. One test expects a six-digit code; the
 * other uses a port just freed and expects onFail.
 */
package com.alrario.cattalking;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alrario.cattalking.Bean.Bean;
import com.alrario.cattalking.Model.MainModel;
import com.alrario.cattalking.net.ResultCallBack;
import com.sun.net.httpserver.HttpServer;

import apistub.VerifyCodeServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VerifyCodeTest {
    /**
     * JUnit makes a new instance for each test, so both fields start null.
     */
    private Object reply;
    private String failure;

    @After
    public void tearDown() {
        // Clearing the proxy stops later tests in this JVM from sending HTTP to a closed port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Asks for a code through the stand-in server's port, and waits for the answer on the main thread. */
    private void askThrough(int port) throws InterruptedException {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        new MainModel().getVerifyCode(new ResultCallBack() {
            @Override
            public void onSuccess(Object object) {
                reply = object;
            }

            @Override
            public void onFail(String errorInfo) {
                failure = errorInfo;
            }
        });
        // The loop waits at most 500 × 20 ms = 10 s. Each pass runs what was posted to the paused
        // main looper, where a main-thread callback would land.
        for (int i = 0; i < 500 && reply == null && failure == null; i++) {
            Thread.sleep(20);
            TestSupport.idle(0);
        }
    }

    @Test
    public void verifyCodeComesFromTheApi() throws Exception {
        HttpServer server = VerifyCodeServer.start(0);
        try {
            askThrough(server.getAddress().getPort());
        } finally {
            // The server stops even if the wait throws, so its port is freed.
            server.stop(0);
        }
        assertNull(failure);
        assertTrue(((Bean) reply).getData().matches("\\d{6}"));
    }

    @Test
    public void noServerReportsTheFailure() throws Exception {
        // Stopping the server at once leaves a port with nothing listening, so the request must
        // fail.
        HttpServer server = VerifyCodeServer.start(0);
        int port = server.getAddress().getPort();
        server.stop(0);
        askThrough(port);
        assertNull(reply);
        assertNotNull(failure);
    }
}
