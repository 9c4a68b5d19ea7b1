package com.ixrotro.sport.jobs;

import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.mediasession.ShadowSessionController;
import com.ixrotro.sport.mediasession.ShadowSessionManager;
import com.ixrotro.sport.register_login.QLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A used-up trial takes a non-VIP user from Main to the trial gate, which lets them go no further. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class TrialExpiryJobTest {
    /** Play logs use up a 2 s trial; the log reply sends Main to the gate, whose continue button is disabled. */
    @Test
    public void usedUpTrialLeadsToDisabledGate() throws Exception {
        // Before this JVM's backend starts: new accounts get a 2 s trial.
        System.setProperty("sport.server.trialSeconds", "2");
        AppHost host = SceneSupport.playingScene("13900002902");
        // The server counts wall-clock time between logs: let real seconds pass before each heartbeat.
        for (int i = 0; i < 15 && !(host.top() instanceof QLoginActivity); i++) {
            host.run(2500);
            SceneSupport.passMinutes(host, 1);
        }
        assertTrue(host.screen(), host.top() instanceof QLoginActivity);
        assertTrue(host.screen(), host.waitForText("抱歉！\n您当前时长已用尽", 3000));
        assertFalse(host.screen(), host.view("btn_qq_get_invite").isEnabled());
        String account = SceneSupport.server("/web/Security/getUserInfo");
        assertTrue(account, account.contains("\"audition_time\":0") && account.contains("\"is_vip\":0"));
    }
}
