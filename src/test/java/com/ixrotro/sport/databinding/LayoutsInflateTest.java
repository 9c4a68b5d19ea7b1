/*
 * Inflates the app's layouts under Robolectric and binds a few adapters and views. Failures are
 * collected per layout, so one run reports all of them. The bound-layout test reads the layout
 * name-to-id map out of the data-binding mapper by reflection. It inflates each layout through
 * DataBindingUtil and checks that every public final view field of the binding and its binding
 * superclasses was set. The plain test inflates a fixed list of names looked up on R.layout. setUp
 * installs the default binding component before each test and tearDown removes it afterwards.
 */
package com.ixrotro.sport.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.v7.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ixrotro.sport.DataBinderMapperImpl;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.DefaultComponent;
import com.ralnozo.core.application.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every screen, item and dialog of every job starts by inflating its layout: a binding whose view
 * field is missing or of another class fails there. One run lists all the layouts that fail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LayoutsInflateTest {

    /**
     * R.layout names the code inflates without data binding (all R.layout.* in src/main not in the mapper),
     * but for vs_tab_activity and its fragment's vs_main_fragment, which need an activity (see below), and
     * fragment_qqs_pay_get_vip1, whose fragment needs one too (QQSPayGetVipActivity shows it).
     */
    private static final String[] PLAIN_LAYOUTS = {
            "activity_playing", "activity_qlogin", "app_item_mine_collect_program", "brand_detial_item",
            "card_recommand_list", "card_recommand_title_list", "card_recommend_navigation", "delete_sure",
            "dialog_base", "fragment_brand_account_head", "fragment_explore1", "fragment_explore_brands_list",
            "fragment_explore_dj_list", "fragment_explore_genre_list", "fragment_explore_scene_list",
            "fragment_home", "fragment_pay_item", "fragment_pay_record_item", "fragment_q_login_code1",
            "fragment_sport_editor", "fragment_sport_finish", "fragment_sport_play",
            "fragment_timeout", "invert_user_item", "item_clock_close", "item_collect_folder",
            "item_device_channel", "item_empty_layout", "item_home_item", "item_hot_industry",
            "item_hot_industry_hot", "item_layout_program_player_header", "item_layout_white_empty_header",
            "item_linearlayout", "item_mine_program", "item_mine_program_list", "item_om_industry",
            "item_pay_qqs", "item_scene_channel", "item_sport_editor_school", "item_sport_editor_type",
            "item_text_zhou_index", "item_velocity", "layout_ad", "layout_banner", "layout_bottom_player",
            "layout_brand_widget", "layout_brand_widget_test", "layout_brands_detail_header",
            "layout_dialog_progress", "layout_edit_phone", "layout_edit_pwd", "layout_head_explore_genre",
            "layout_head_explore_industry", "layout_head_explore_scene", "layout_header_name_icon",
            "layout_header_title_btn", "layout_item_leisure0", "layout_loadmore", "layout_popupwindow",
            "layout_space_seventy", "layout_sport_share", "layout_toast", "mini_bar",
            "view_recycler_and_header", "vs_his_footview", "vs_item_ad", "vs_item_hot", "vs_item_image",
            "vs_item_mine_scene_list", "vs_item_mine_song_list", "vs_item_search", "vs_item_text_name",
            "vs_item_top_heard", "vs_tab_model_item",
            "vs_tabbar_widget", "vs_top_tab_goneview", "you_music_text",
    };

    @Before
    public void setUp() {
        // as LavaApplication.initDataBindingComponent does: the bindings' adapters live in AppComponent
        DataBindingUtil.setDefaultComponent(DefaultComponent.getInstance());
    }

    @After
    public void tearDown() {
        // setDefaultComponent sets a static, so resetting it to null keeps the component from
        // carrying over into other test classes in the same process.
        DataBindingUtil.setDefaultComponent(null);
    }

    /**
     * Wraps the application in AppTheme so that theme attributes used by the layouts resolve; each
     * call builds a fresh wrapper.
     */
    private static Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> mappedLayouts() throws Exception {
        // The nested class is found by its simple name, and its static sKeys map holds layout
        // names to ids. Copying it into a TreeMap sorts the entries by name, so failures are
        // listed alphabetically.
        for (Class<?> c : DataBinderMapperImpl.class.getDeclaredClasses()) {
            if (c.getSimpleName().equals("InnerLayoutIdLookup")) {
                Field keys = c.getDeclaredField("sKeys");
                keys.setAccessible(true);
                return new TreeMap<>((Map<String, Integer>) keys.get(null));
            }
        }
        // Fails the test rather than returning an empty map, which would pass with nothing
        // checked.
        throw new AssertionError("no InnerLayoutIdLookup in DataBinderMapperImpl");
    }

    private static String describe(Throwable e) {
        // Walks to the innermost cause, stopping at a cause that refers to itself, and shows that
        // cause after the outer exception. With no cause, only the exception itself is shown.
        Throwable root = e;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        return root == e ? e.toString() : e + " <- " + root;
    }

    @Test
    public void everyBoundLayoutInflatesWithAllItsViews() throws Exception {
        Context context = themed();
        List<String> failures = new ArrayList<>();
        Map<String, Integer> layouts = mappedLayouts();
        for (Map.Entry<String, Integer> layout : layouts.entrySet()) {
            String name = layout.getKey();
            try {
                // Inflated with no parent and not attached to one. DataBindingUtil returns null
                // when the id has no binding class, and that case is recorded as "no binding".
                ViewDataBinding binding =
                        DataBindingUtil.inflate(LayoutInflater.from(context), layout.getValue(), null, false);
                if (binding == null) {
                    failures.add(name + ": no binding");
                    continue;
                }
                // Walks from the binding's runtime class up to, but not including,
                // ViewDataBinding, so fields declared on the binding classes above the runtime
                // class are checked too.
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        int m = f.getModifiers();
                        // Nested bindings of include tags and ViewStubProxy fields count as view
                        // fields alongside plain views.
                        boolean viewField = View.class.isAssignableFrom(f.getType())
                                || ViewDataBinding.class.isAssignableFrom(f.getType())
                                || ViewStubProxy.class.isAssignableFrom(f.getType());
                        // Public final instance fields are the ones the binding fills from the
                        // inflated views, so a null one means the view for that field was not
                        // found.
                        if (Modifier.isPublic(m) && Modifier.isFinal(m) && !Modifier.isStatic(m) && viewField
                                && f.get(binding) == null) {
                            failures.add(name + ": " + c.getSimpleName() + "." + f.getName() + " is null");
                        }
                    }
                }
            } catch (Throwable e) {
                // Catching Throwable means an error raised during inflation, such as a missing
                // class or resource, is listed and the loop goes on to the remaining layouts.
                failures.add(name + ": " + describe(e));
            }
        }
        assertTrue(layouts.size() + " layouts, failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    @Test
    public void everyPlainLayoutInflates() throws Exception {
        Context context = themed();
        List<String> failures = new ArrayList<>();
        for (String name : PLAIN_LAYOUTS) {
            try {
                // The id is looked up by field name on R.layout, so a name that is no longer in
                // the resources fails with NoSuchFieldException and is listed like an inflation
                // error.
                int id = R.layout.class.getField(name).getInt(null);
                // attached to a parent, as adapters and custom views do; a <merge> root needs it
                LayoutInflater.from(context).inflate(id, new FrameLayout(context), true);
            } catch (Throwable e) {
                failures.add(name + ": " + describe(e));
            }
        }
        assertTrue("failures:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** The ratio layouts take their height from the width; a bound progress above the bar's old max keeps its value. */
    @Test
    public void ratioLayoutsAndBoundProgressKeepTheirValues() {
        Context context = themed();
        // The width is exactly 300 pixels, and a height spec of 0 is UNSPECIFIED mode with size 0,
        // which leaves the views free to derive their own height.
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        View layout = new com.ixrotro.sport.view.RectangleRelativeLayout(context);
        layout.measure(width, 0);
        // A width of 300 gives a height of 400, which is four thirds of the width.
        assertEquals(400, layout.getMeasuredHeight());
        layout = new com.ixrotro.sport.view.RectangleRelativeLayout32(context);
        layout.measure(width, 0);
        // The second layout gives 390 for the same width, a height 1.3 times the width.
        assertEquals(390, layout.getMeasuredHeight());
        android.widget.ProgressBar bar = new android.widget.ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // ProgressBar clamps progress to its current max, which is 100 by default, so reading back
        // 150 shows the value was not clamped to that old max.
        new com.ixrotro.sport.application.bind.AppComponent().setProgress(bar, 150, 200);
        assertEquals(150, bar.getProgress());
        // The long overload is checked with values above 200, the max the int call was given.
        new com.ixrotro.sport.application.bind.AppComponent().setProgress(bar, 250L, 300L);
        assertEquals(250, bar.getProgress());
    }

    /** A genre card of three programs shows the first two; a downloading program whose cover is unknown still lists. */
    @Test
    public void genreAndDownloadingRowsBind() {
        android.support.v7.widget.RecyclerView list = new android.support.v7.widget.RecyclerView(themed());
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(themed()));
        com.ralnozo.core.bean.search.GenreChannelBean genre = new com.ralnozo.core.bean.search.GenreChannelBean();
        genre.setList(new ArrayList<>());
        // Three programs are enough to fill the second slot: tv_two_name must show b and
        // ll_tv_layout must be visible.
        for (String name : new String[]{"a", "b", "c"}) {
            com.ralnozo.core.bean.search.GenreProgramBean program = new com.ralnozo.core.bean.search.GenreProgramBean();
            program.setProgram_name(name);
            genre.getList().add(program);
        }
        com.ixrotro.sport.module.search.GenreAdapter genres =
                new com.ixrotro.sport.module.search.GenreAdapter(R.layout.item_genre_list, java.util.Collections.singletonList(genre));
        com.ixrotro.sport.module.search.GenreAdapter.DataBindingViewHolder card = genres.onCreateViewHolder(list, 0);
        genres.onBindViewHolder(card, 0);
        assertEquals("b", ((android.widget.TextView) card.getView(R.id.tv_two_name)).getText().toString());
        assertEquals(View.VISIBLE, card.getView(R.id.ll_tv_layout).getVisibility());

        com.ralnozo.core.utils.UserPreferencesUtils.init(); // as LavaApplication.init does
        com.ralnozo.core.bean.program.ProgramDetailBean program = new com.ralnozo.core.bean.program.ProgramDetailBean();
        program.setProgram_id("p1");
        program.setProgram_name("Run");
        // The program detail is stored first, so the downloading row, which carries only the id p1
        // and a size, can show the name Run.
        com.ralnozo.core.db.ProgramInfoDBDaoUtil.getInstance().insertProgramInfoDb(program);
        com.ralnozo.core.bean.db.DownProgramInfo down = new com.ralnozo.core.bean.db.DownProgramInfo();
        down.setProgram_id("p1");
        down.setTotalMusicSize(2);
        com.ixrotro.sport.adapter.mine.UserDowningAdapter downs =
                new com.ixrotro.sport.adapter.mine.UserDowningAdapter(new ArrayList<>(java.util.Collections.singletonList(down)));
        com.ixrotro.sport.adapter.mine.UserDowningAdapter.DowningProgramViewHolder row = downs.onCreateViewHolder(list, 0);
        downs.onBindViewHolder(row, 0);
        assertEquals("Run", ((android.widget.TextView) row.getView(R.id.tv_program_name)).getText().toString());
    }

    /** TestTabActivity shows vs_tab_activity, whose VsTabFragment inflates the VsTabBar of vs_main_fragment. */
    @Test
    public void tabActivityShowsItsTabBar() {
        com.ralnozo.core.utils.UserPreferencesUtils.init(); // as LavaApplication.init does
        test.lava.business.fragment.TestTabActivity activity =
                org.robolectric.Robolectric.buildActivity(test.lava.business.fragment.TestTabActivity.class).setup().get();
        // instanceof is false for null, so a missing tab view fails in the same way as a view of
        // another class.
        assertTrue(activity.findViewById(R.id.tab) instanceof com.torvofen.vs_sdk.view.VsTabBar);
    }
}
