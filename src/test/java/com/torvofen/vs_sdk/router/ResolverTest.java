package com.torvofen.vs_sdk.router;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ralnozo.core.application.BaseApplication;
import com.torvofen.vs_sdk.vscore.bean.RouterListItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import me.yokeyword.fragmentation.SupportFragment;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** How a route or ui_type name from the VS JSON becomes the fragment or view the app shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ResolverTest {

    public static class PageFragment extends SupportFragment {
        public RouterListItemBean bean;

        public void setRouterListItemBean(RouterListItemBean bean) {
            this.bean = bean;
        }
    }

    public static class PlainFragment extends SupportFragment {
    }

    public static class NoContextView extends View {
        public NoContextView(Context context, String unused) {
            super(context);
        }
    }

    @Test
    public void routeNamesMakeANewFragmentOfTheRegisteredClass() {
        RouterResolver resolver = new RouterResolver();
        resolver.register("discover_page", PageFragment.class);
        resolver.register("profile_page", PlainFragment.class);

        // the tab bar's way: one fresh fragment per tab
        SupportFragment first = resolver.create("discover_page");
        assertTrue(first instanceof PageFragment);
        assertNotSame(first, resolver.create("discover_page"));
        assertNull(resolver.create("no_such_page"));

        // the top navigation's way: the fragment gets its route_list entry
        RouterListItemBean item = new RouterListItemBean();
        Fragment withBean = resolver.create("discover_page", item);
        assertSame(item, ((PageFragment) withBean).bean);
        // a fragment that can't take the entry, an unknown or empty route: no fragment
        assertNull(resolver.create("profile_page", item));
        assertNull(resolver.create("no_such_page", item));
        assertNull(resolver.create("", item));
    }

    @Test
    public void uiTypesMakeANewViewOfTheRegisteredClass() {
        Context context = RuntimeEnvironment.getApplication();
        ViewResolver resolver = new ViewResolver();
        resolver.register("search_bar", TextView.class);
        resolver.register("broken_card", NoContextView.class);

        assertTrue(resolver.create("search_bar", context) instanceof TextView);
        assertSame(TextView.class, resolver.getClass("search_bar"));
        assertNull(resolver.create("unknown_card", context));
        assertNull(resolver.create("", context));
        assertNull(resolver.getClass(""));
        // a view class without a (Context) constructor is skipped, not a crash
        assertNull(resolver.create("broken_card", context));
    }
}
