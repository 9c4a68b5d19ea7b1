/*
 * Two Robolectric tests drive a logged-in app through the Mine tab and its follow pages and check
 * what those screens show against the backend. The first reads the user_token saved in user_file
 * and follows two Mine rows: liked songs must load Constants.QQS_LIKE in device_webView with a
 * UserToken cookie holding that token, and feedback must leave a WebView at Constants.QQS_FEEDBACK
 * somewhere in the top activity's view tree. The second calls the server's
 * /client/User/UserSubscribe route for types 2 and 3, then starts the follow pages through
 * EventBus StartBrotherEvent posts and counts each list's adapter rows. The private loaded helper
 * collects WebView URLs from a view tree.
 */
package com.ixrotro.sport.jobs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotro.sport.R;
import com.ixrotro.sport.host.AppHost;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.mine.FollowBrandsFragment;
import com.ixrotro.sport.module.mine.FollowDJFragment;
import com.ixrotro.sport.module.mine.MyFollowFragment;
import com.ralnozo.core.constant.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab shows the account from the server and opens its H5 rows with the user's token. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineJobTest {
    @Test
    public void mineShowsAccountAndOpensH5WithToken() throws Exception {
        // Each test logs in with its own phone number, so the counts and follows checked below
        // start from a fresh account.
        AppHost host = SceneSupport.loggedIn("13900002501");
        SceneSupport.tapText(host, "我的");
        host.run(3000);
        // A trial user sees the upgrade row and the server's stats (no likes, plays or sport days yet)
        assertNotNull(host.screen(), host.view("qqs_mine_ry_no_vip"));
        // The screen texts are searched for substrings and also serve as the failure message, so
        // only the count after the slash has to match.
        assertTrue(host.texts(), host.texts().contains("/ 0首歌"));
        assertTrue(host.texts(), host.texts().contains("/ 累计0天"));

        // This is the same store LoginSupport.userFile opens; the empty default turns a missing
        // token into a failed assertion instead of a null.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("user_file", Context.MODE_PRIVATE)
                .getString("user_token", "");
        assertTrue(!token.isEmpty());
        // Liked songs open inline at the H5 URL, with the UserToken cookie set for it
        host.tap("qqs_mine_like");
        host.run(2000);
        WebView web = (WebView) host.view("device_webView");
        assertNotNull(host.screen(), web);
        // getLastLoadedUrl is compared for equality, so the page must be loaded at exactly the
        // constant.
        assertEquals(Constants.QQS_LIKE, shadowOf(web).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie(Constants.QQS_LIKE);
        // The cookie string is checked for both the cookie name and the token value; a null cookie
        // fails here and is printed as the message.
        assertTrue(cookie, cookie != null && cookie.contains("UserToken") && cookie.contains(token));
        // Feedback opens as its own page at the feedback URL
        host.tap("qqs_mine_feedback");
        host.run(2000);
        // Feedback is expected in whatever activity is now on top, with its WebView possibly
        // nested anywhere under the decor view; loaded is called a second time only to build the
        // failure message.
        assertTrue(loaded(host.top().getWindow().getDecorView()).toString(), loaded(host.top().getWindow().getDecorView()).contains(Constants.QQS_FEEDBACK));
    }

    /** The brand and DJ follow pages, created without arguments, show what the user follows. */
    @Test
    public void followPagesWithoutArgumentsShowFollows() throws Exception {
        AppHost host = SceneSupport.loggedIn("13900002511");
        // Types 2 and 3 each get one subscription, with ids c1 and d1, and the loop below expects
        // exactly one row on each follow page.
        SceneSupport.server("/client/User/UserSubscribe", "type", "2", "id", "c1");
        SceneSupport.server("/client/User/UserSubscribe", "type", "3", "id", "d1");
        // The MyFollowFragment container is started and given two seconds before the follow pages
        // are started over it.
        org.greenrobot.eventbus.EventBus.getDefault().post(new StartBrotherEvent(MyFollowFragment.newInstance()));
        host.run(2000);
        // The fragments are built with newInstance() and no arguments, which is the case under
        // test; keeping the references lets the loop read each started page's own view.
        me.yokeyword.fragmentation.SupportFragment[] pages = {FollowBrandsFragment.newInstance(), FollowDJFragment.newInstance()};
        for (me.yokeyword.fragmentation.SupportFragment page : pages) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new StartBrotherEvent(page));
            host.run(3000);
            // getView() is null if the page was not created within the three seconds.
            RecyclerView list = page.getView().findViewById(R.id.rv_list);
            assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        }
    }

    /**
     * Walks the view tree depth first and returns the last loaded URL of each WebView it meets, in
     * visiting order; a WebView that never loaded adds null.
     */
    private static java.util.List<String> loaded(android.view.View v) {
        java.util.List<String> urls = new java.util.ArrayList<>();
        if (v instanceof WebView) urls.add(shadowOf((WebView) v).getLastLoadedUrl());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) urls.addAll(loaded(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return urls;
    }
}
