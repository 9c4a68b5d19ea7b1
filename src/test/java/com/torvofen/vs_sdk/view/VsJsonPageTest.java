/*
 * Turns the VS layout JSON into route maps, tab bars, top navigation pages and brand lists inside
 * Robolectric activities, and checks the result. routeMap indexes the all_route list by route
 * name, asset reads the bundled vs_all_json.json, routes lists the names in a bean's route_list,
 * and tab finds the i-th tab TextView inside getTabView's first child. Tests that need fragments
 * register PageFragment with DefaultStrategy's shared router resolver before the view under test
 * creates them. brandsListsKeepTheirOwnPage sets the route map, the preferences and a data-binding
 * component first, and clears the component afterwards.
 */
package com.torvofen.vs_sdk.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.widget.TabFunctionTabAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ResUtils;
import com.torvofen.vs_sdk.DefaultStrategy;
import com.torvofen.vs_sdk.vscore.bean.AllRouteBean;
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean;
import com.torvofen.vs_sdk.vscore.bean.RouterListItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;
import test.lava.fragment.VsBrandsFragment;
import vscore.bean.VsKey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's pages and tab bar as built from the VS layout JSON (the bundled asset or the stored copy). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VsJsonPageTest {

    /**
     * Records the route_list entry it is handed. Its FrameLayout view gives the tab-bar test a
     * ViewGroup to add the bar to.
     */
    public static class PageFragment extends SupportFragment {
        public RouterListItemBean bean;

        public void setRouterListItemBean(RouterListItemBean bean) {
            this.bean = bean;
        }

        @Override
        public android.view.View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, android.os.Bundle state) {
            return new android.widget.FrameLayout(inflater.getContext());
        }
    }

    /** The route map as VsSdkHelperImpl.getLocalVsJson builds it. */
    private static HashMap<String, RouterItemBean> routeMap(String json) {
        HashMap<String, RouterItemBean> map = new HashMap<>();
        for (RouterItemBean item : JsonUtil.fromJson(json, AllRouteBean.class).getAll_route()) {
            // put overwrites, so if a route name appears twice, the later entry wins.
            map.put(item.getRoute(), item);
        }
        return map;
    }

    private static String asset() {
        return new String(ResUtils.getAssertsFile("vs_all_json.json"));
    }

    private static List<String> routes(RouterItemBean bean) {
        List<String> routes = new ArrayList<>();
        for (RouterListItemBean item : bean.getRoute_list()) {
            routes.add(item.getRoute());
        }
        return routes;
    }

    private static TextView tab(TopNavigationView page, int i) {
        // Child 0 of the tab view is a ViewGroup holding the tabs in order, so i=1 is the second
        // tab.
        return (TextView) ((ViewGroup) page.getTabView().getChildAt(0)).getChildAt(i);
    }

    @Test
    public void tabbarRouteGivesTheThreeTabsOfTheMainPage() throws Exception {
        HashMap<String, RouterItemBean> map = routeMap(asset());
        for (String page : new String[]{VsKey.TABBAR, VsKey.HOME_PAGE, VsKey.DISCOVER_PAGE, VsKey.QIANQIAN_PAGE, VsKey.DISCOVER_RECOMMEND}) {
            // The key is the failure message, so a missing route names itself.
            assertNotNull(page, map.get(page));
        }
        RouterItemBean tabbar = map.get(VsKey.TABBAR);
        // the go tab (home_page) plus these two
        assertEquals(Arrays.asList(VsKey.DISCOVER_PAGE, VsKey.PROFILE_PAGE), routes(tabbar));
        // Color.parseColor throws on a colour it cannot read, so these two lines fail the test
        // without any assertion.
        Color.parseColor(tabbar.getUi_normoal_value().getVs_normal_color());
        Color.parseColor(tabbar.getUi_normoal_value().getVs_selected_color());
        for (RouterListItemBean item : tabbar.getRoute_list()) {
            assertTrue(item.getNormal_title().length() > 0);
            // VsMainFragment looks the tab images up by name
            R.drawable.class.getField(item.getNormal_image());
            // getField throws NoSuchFieldException when no drawable has that name, which fails the
            // test.
            R.drawable.class.getField(item.getSelected_image());
        }
    }

    @Test
    public void storedRoutesReadBackAsTheBundledOnes() {
        // VsAccess stores a fetched layout with JsonUtil.toJson; getLocalVsJson prefers it on the next start
        AllRouteBean bundled = JsonUtil.fromJson(asset(), AllRouteBean.class);
        String stored = JsonUtil.toJson(bundled);
        // Parsing the stored string and writing it again gives the same string, so storing a
        // layout is stable over repeated starts.
        assertEquals(stored, JsonUtil.toJson(JsonUtil.fromJson(stored, AllRouteBean.class)));

        HashMap<String, RouterItemBean> map = routeMap(stored);
        RouterListItemBean tab = map.get(VsKey.TABBAR).getRoute_list().get(0);
        assertEquals("tab_discover_normal", tab.getNormal_image());
        assertEquals("#FF3554", map.get(VsKey.TABBAR).getUi_normoal_value().getVs_selected_color());
        // Index 1 of the home page's modules is the horizontal navigator; index 0 is some other
        // module.
        ModuleItemBean navigitor = map.get(VsKey.HOME_PAGE).getModules().get(1);
        assertEquals(VsKey.PAGE_NAVIGITOR_HORIZONTAL_ITEMS, navigitor.getUi_list().getUi_type());
        assertEquals("12", navigitor.getUi_list().getSub_items().getUi_list().getFirst_title().getFont());
        assertEquals(VsKey.USER_PLAY_PLAN, navigitor.getData().getData_list().get(0).getActions().getSelf_actions().getJump_route());
    }

    /** The main page's tab bar takes a tabbar route of three tabs besides the go tab. */
    @Test
    public void tabBarTakesThreeRoutes() {
        // SupportActivity provides the loadRootFragment used just below.
        me.yokeyword.fragmentation.SupportActivity activity = Robolectric.buildActivity(me.yokeyword.fragmentation.SupportActivity.class).setup().get();
        PageFragment host = new PageFragment();
        activity.loadRootFragment(android.R.id.content, host);
        // Runs the fragment transaction, so host.getView() is not null when the bar is added.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Registered before bindData, so each "page" route resolves to a PageFragment.
        DefaultStrategy.getmRouterResolver().register("page", PageFragment.class);
        VsTabBar bar = new VsTabBar(activity);
        ((ViewGroup) host.getView()).addView(bar);
        // The go fragment and the host must be set before bindData builds the tabs.
        bar.setGoFragment("page");
        bar.setThisFragment(host);
        bar.bindData(JsonUtil.fromJson("{\"route\":\"tabbar\",\"ui_normoal_value\":{\"vs_normal_color\":\"#999999\",\"vs_selected_color\":"
                + "\"#333333\"},\"route_list\":[{\"route\":\"page\"},{\"route\":\"page\"},{\"route\":\"page\"}]}", RouterItemBean.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, bar.getmBottomTabBar().getTabSize());
        // The host ends with 4 child fragments: 1 go fragment plus 3 tab fragments.
        assertEquals(4, host.getChildFragmentManager().getFragments().size());
    }

    /** The home list and a recommend list made meanwhile each keep their own page: the home list's next page is appended. */
    @Test
    public void brandsListsKeepTheirOwnPage() {
        VsKey.setRouteMap(routeMap(asset()));
        com.ralnozo.core.utils.UserPreferencesUtils.init();
        // A data-binding component is set for the brands layout and reset to null at the end, so
        // other tests do not inherit it.
        android.databinding.DataBindingUtil.setDefaultComponent(com.ixrotro.sport.application.bind.DefaultComponent.getInstance());
        me.yokeyword.fragmentation.SupportActivity activity = Robolectric.buildActivity(me.yokeyword.fragmentation.SupportActivity.class).setup().get();
        VsBrandsFragment home = brands(VsKey.HOME_PAGE);
        activity.loadRootFragment(android.R.id.content, home);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ArrayList<DataListItemBean> page = new ArrayList<>();
        // One full page of SIZE blank items, passed twice to the home list.
        for (int i = 0; i < VsBrandsFragment.SIZE; i++) page.add(new DataListItemBean());
        home.handleMineProgramData(page, false, false);
        VsBrandsFragment recommend = brands(VsKey.DISCOVER_RECOMMEND);
        // commitNow adds the hidden recommend list right away, so it exists between the home
        // list's two pages.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, recommend).hide(recommend).commitNow();
        home.handleMineProgramData(page, false, false);
        RecyclerView list = home.getView().findViewById(R.id.recyclerview);
        // the one blank row of the layout's own list, then both pages
        assertEquals(1 + 2 * VsBrandsFragment.SIZE, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Not reached if an assertion above fails.
        android.databinding.DataBindingUtil.setDefaultComponent(null);
    }

    private static VsBrandsFragment brands(String key) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("VSKEY", key);
        // The key comes in the arguments as "VSKEY".
        return (VsBrandsFragment) VsBrandsFragment.newInstance().setArgument(args);
    }

    @Test
    public void discoverPageHasOnePageAndTabPerRoute() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DefaultStrategy.getmRouterResolver().register(VsKey.DISCOVER_RECOMMEND, PageFragment.class);
        RouterItemBean discover = routeMap(asset()).get(VsKey.DISCOVER_PAGE);

        // The constructor builds the pager and the tabs at once; no looper pass is needed before
        // the checks.
        TopNavigationView page = new TopNavigationView(activity, discover, activity.getSupportFragmentManager());

        PagerAdapter adapter = page.getVp().getAdapter();
        assertEquals(2, adapter.getCount());
        assertEquals("推荐", adapter.getPageTitle(0));
        assertEquals("首页", tab(page, 1).getText().toString());
        // Page 0 is the registered PageFragment, and it holds the discover route's first entry
        // itself.
        PageFragment recommend = (PageFragment) ((TabFunctionTabAdapter) adapter).getItem(0);
        assertSame(discover.getRoute_list().get(0), recommend.bean);
        // a route no fragment is registered for still gets a (blank) page
        assertNotNull(((TabFunctionTabAdapter) adapter).getItem(1));
        // no colour of its own: the page's shared colours, selected for the first tab
        assertEquals(Color.parseColor("#333333"), tab(page, 0).getCurrentTextColor());
        // The second tab is unselected at the start, so it shows the normal colour.
        assertEquals(Color.parseColor("#999999"), tab(page, 1).getCurrentTextColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void hotTabGetsADotAndItsOwnColours() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The hot tab's colours are written as "0xRRGGBB", not "#RRGGBB", and still come out as
        // #FF0000 and #00FF00.
        RouterItemBean bean = JsonUtil.fromJson("{\"route\":\"t\",\"ui_normoal_value\":{\"vs_normal_color\":\"#999999\","
                + "\"vs_selected_color\":\"#333333\"},\"route_list\":[{\"route\":\"a\",\"normal_title\":\"热门\","
                + "\"normal_color\":\"0xFF0000\",\"selected_color\":\"0x00FF00\",\"is_hot\":true},"
                + "{\"route\":\"b\",\"normal_title\":\"其他\"}]}", RouterItemBean.class);

        TopNavigationView page = new TopNavigationView(activity, bean, activity.getSupportFragmentManager());

        // The first tab is selected at the start and shows its own selected_color.
        assertEquals(Color.parseColor("#00FF00"), tab(page, 0).getCurrentTextColor());
        // Selecting the second tab leaves the first with its normal_color.
        page.getTabView().setDefClick(1);
        assertEquals(Color.parseColor("#FF0000"), tab(page, 0).getCurrentTextColor());
        // LEGACY graphics mode lets the shadow canvas record draw calls.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888));
        page.getTabView().draw(canvas);
        // Exactly one circle is drawn: the dot of the single hot tab.
        assertEquals(1, shadowOf(canvas).getCirclePaintHistoryCount());
    }
}
