/*
 * Exercises creating and deleting a saved workout through the UI and reads the server afterward to
 * confirm each change. Creation picks a sport type and starts it at once, so the running screen
 * must appear. Deletion works on a workout inserted on the server before the trial gate is passed.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Create a workout (saved on the server, then started), and delete one from its row. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = {ShadowSessionManager.class, ShadowSessionController.class})
public class SportEditJobTest {
    @Test
    public void createSavesAndStarts() throws Exception {
        AppHost host = SportSupport.loggedIn("13800001301");
        // The second player's service is bound here, before the play screen asks for it.
        SportSupport.sportService();
        host.tap("add");
        SportSupport.tapItem(host, "sport_type", 1);
        host.tap("goplay");
        host.run(3000);
        assertTrue(host.screen(), host.view("runtime") != null);
        String mine = SceneSupport.server("/sport/my");
        // num takes the first type_id match in the reply, so row 1 of the type list must have
        // saved type 2.
        assertEquals(mine, 2, SportSupport.num(mine, "type_id"));
        assertTrue(mine, mine.contains("骑行"));
    }

    @Test
    public void deleteFromRow() throws Exception {
        AppHost host = SportSupport.atTrialGate("13800001401");
        SceneSupport.server("/sport/insert", "type_id", "2", "style_id", "1", "level_id", "2", "duration", "20");
        SportSupport.continueTrial(host);
        // Row 0 is the recommended entry, so delete at index 1 targets the inserted workout.
        SportSupport.tapIn(host, "rcv", "delete", 1);
        LoginSupport.tapInDialog(host, "delete_sure");
        host.run(2000);
        assertTrue(SceneSupport.server("/sport/my").contains("\"sports\":[]"));
        assertTrue(host.texts(), host.texts().contains("点击右上角添加你的运动") && !host.texts().contains("骑行"));
    }
}
