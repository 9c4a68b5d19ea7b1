/*
 * Checks the order of the home list when a workout is saved on the server between login and the
 * trial gate. The recommended entry's text must come before the saved workout's text, and the
 * empty-list hint must not show.
 */
package com.ixrotro.sport.jobs;

import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.mediasession.ShadowSessionController;
import com.ixrotro.sport.mediasession.ShadowSessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertTrue;

/** After SMS login and the trial gate, the home wheel lists the recommended entry first, then my workouts. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class SportBrowseJobTest {
    @Test
    public void homeListsRecommendedThenMine() throws Exception {
        AppHost host = SportSupport.atTrialGate("13800001201");
        SceneSupport.server("/sport/insert", "type_id", "2", "style_id", "1", "level_id", "2", "duration", "20");
        SportSupport.continueTrial(host);
        String texts = host.texts();
        // indexOf returns -1 when a text is absent, so a missing workout text makes the second
        // bound false and the check fails.
        assertTrue(texts, texts.indexOf("今日推荐") >= 0 && texts.indexOf("今日推荐") < texts.indexOf("骑行"));
        assertTrue(texts, !texts.contains("点击右上角添加你的运动"));
    }
}
