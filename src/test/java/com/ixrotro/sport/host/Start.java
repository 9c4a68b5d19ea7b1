package com.ixrotro.sport.host;

import android.app.Activity;

import com.ixrotro.sport.server.BackendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Paths;
import java.util.Collections;

/**
 * The start command (README): points the app's stored setting NetWrokHost at the backend stand-in on this machine
 * (starting it when nothing listens on its port), then starts the app under Robolectric as Android does
 * (LavaApplication from the manifest, the launcher activity, then each activity the app starts) and prints what the
 * screen shows whenever it changes. Settings: -Dsport.port (8700), -Dsport.seconds (how long the app runs, 30).
 */
public class Start {
    public static void main(String[] args) {
        int port = Integer.getInteger("sport.port", 8700);
        BackendServer own = null;
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress("127.0.0.1", port), 500);
        } catch (Exception notRunning) {
            try {
                own = BackendServer.start(port, Paths.get(System.getProperty("sport.state", "stubs/server/state")));
            } catch (Exception e) {
                throw new IllegalStateException("could not start the backend stand-in", e);
            }
        }
        System.setProperty("sport.host", "http://127.0.0.1:" + port + "/");
        Result r = new JUnitCore().run(Request.method(Session.class, "run"));
        for (Failure f : r.getFailures()) System.out.println(f.getTrace());
        if (own != null) own.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public static class Session {
        @Test
        public void run() throws Exception {
            AppHost.storeSettings("dongdongsp", Collections.singletonMap("NetWrokHost", System.getProperty("sport.host")));
            AppHost host = new AppHost();
            host.launch();
            String last = "";
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("sport.seconds", 30);
            while (System.currentTimeMillis() < end) {
                host.run(500);
                Activity top = host.top();
                String screen = host.screen();
                if (!screen.equals(last)) {
                    System.out.println("=== screen (" + (top == null ? "-" : top.getClass().getName()) + ") ===");
                    System.out.print(screen);
                    last = screen;
                }
            }
        }
    }
}
