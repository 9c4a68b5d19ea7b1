/*
 * Sets up the SDK-driven screen from onLazyInitView. It hands the SDK device, channel and cache
 * details, then maps route keys to fragment classes, view type keys to view classes and item type
 * keys to adapter classes. Before building a bottom tab bar from the local "tabbar" description,
 * it looks up each tab's normal and selected image names as drawable resources by reflection and
 * registers them with VsTextImageUtil. The title bar display state is restored from saved state in
 * onCreate.
 */
package com.ixrotro.sport.module.register_login.vstest;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torvofen.vs_sdk.DefaultStrategy;
import com.torvofen.vs_sdk.VsSdkHelper;
import com.torvofen.vs_sdk.router.AdapterResolver;
import com.torvofen.vs_sdk.utils.VsTextImageUtil;
import com.torvofen.vs_sdk.view.VsTabBar;
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean;
import com.torvofen.vs_sdk.vscore.bean.RouterListItemBean;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.VstestBinding;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.hardware.HardwareFragment;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.search.ExploreBrandsFragment;
import com.ixrotro.sport.module.search.ExploreDJFragment;
import com.ixrotro.sport.module.search.ExploreGenreFragment;
import com.ixrotro.sport.module.search.ExploreSceneFragment;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.ChannelUtil;
import com.ralnozo.core.utils.PhoneUtils;

import java.lang.reflect.Field;
import java.util.List;

import test.lava.adapter.VsBrandAdapter1;
import test.lava.adapter.VsDJAdapter1;

public class VstestFragment extends BaseHomeTabFragment {
    static final int COUNTS = 50;
    static final long DURATION = 1000;
    long[] mHits = new long[COUNTS];

    /**
     * Bundle key under which a TitleBarDisplay is read back in onCreate.
     */
    private static final String IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY";
    private VstestBinding mBinding;
    private TitleBarDisplay mTitleDisplay;

    public static VstestFragment newInstance() {
        return new VstestFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored TitleBarDisplay wins; with no saved state or no entry under the key, a
        // default one is created, so mTitleDisplay is non-null after onCreate.
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY);
        }
        if (mTitleDisplay == null) {
            mTitleDisplay = new TitleBarDisplay();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached; the fragment returns the root for the container to attach.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.vstest, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initViewListener();
    }

    //region vs_sdk
    private void initViewListener() {
        // Nothing is set up if the view was not created.
        if (mBinding == null) {
            return;
        }

        //region 1.  SDK注册数据
        VsSdkHelper.getInstance().setData(PhoneUtils.getDeviceId(), AppUtils.getMacAddress(), AppUtils.getMacAddress(), ChannelUtil.getChannel(BaseApplication.getContext()), BaseApplication.getContext().getCacheDir().getAbsolutePath(), LavaApplication.widthPixels)
                .init(getContext());
        //endregion

        //region 2.  注册router
        DefaultStrategy.getmRouterResolver().register("home_page", VsExploreFragment.class);
        // home_page and discover_page resolve to the same fragment class.
        DefaultStrategy.getmRouterResolver().register("discover_page", VsExploreFragment.class);
        DefaultStrategy.getmRouterResolver().register("user_hardwear", HardwareFragment.class);
        //endregion

        //region 3.  controllers
        DefaultStrategy.getmRouterResolver().register("discover_recommend", Vstest2Fragment.class);
        // Each discover key maps to its own fragment; discover_recommend, registered just above,
        // maps to Vstest2Fragment, which reads that same key from the route map.
        DefaultStrategy.getmRouterResolver().register("discover_brand", ExploreBrandsFragment.class);
        DefaultStrategy.getmRouterResolver().register("discover_dj", ExploreDJFragment.class);
        DefaultStrategy.getmRouterResolver().register("discover_scene", ExploreSceneFragment.class);
        DefaultStrategy.getmRouterResolver().register("discover_genre", ExploreGenreFragment.class);
        //endregion

        //region 4 view 注册
        try {
            // Three view type keys share one title list view, and the two navigator keys below
            // share one card class.
            DefaultStrategy.getmViewResolver().register("both_title_with_vertical_item", RecycleViewTitleOne1.class);
            DefaultStrategy.getmViewResolver().register("responsive_title", RecycleViewTitleOne1.class);
            DefaultStrategy.getmViewResolver().register("loop_scroll", RecycleViewTitleOne1.class);
            DefaultStrategy.getmViewResolver().register("search_bar", VS_Header_Search_View1.class);
            DefaultStrategy.getmViewResolver().register("page_navigitor_horizontal_items", NavigitorCard1.class);
            DefaultStrategy.getmViewResolver().register("page_navigitor_horizontal_items_5max", NavigitorCard1.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //endregion

        //region  adapter注册
        try {
            // Item type keys choose the adapter for each list: three keys share
            // VsProgramsListAdapter1, and img_view_with_inside_icon_many_label_item uses
            // VsSceneListAdapter1.
            AdapterResolver.getInstance().register("square_item_with_inside_title", VsBrandAdapter1.class);
            AdapterResolver.getInstance().register("double_deck_with_btn_item", VsHotSceneAdapter1.class);
            AdapterResolver.getInstance().register("round_item_with_bottom_title", VsDJAdapter1.class);
            AdapterResolver.getInstance().register("img_view_with_many_label_item", VsProgramsListAdapter1.class);
            AdapterResolver.getInstance().register("rectangle_item_with_bottom_title",VsProgramsListAdapter1.class);
            AdapterResolver.getInstance().register("square_item_with_bottom_title", VsProgramsListAdapter1.class);
            AdapterResolver.getInstance().register("img_view_with_inside_icon_many_label_item", VsSceneListAdapter1.class);
            AdapterResolver.getInstance().register("single_img_view_item",VsADTopicsAdapter1.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //endregion

        // 底部导航栏
        RouterItemBean tab_item = (RouterItemBean) VsSdkHelper.getInstance().getLocalVsJson().get("tabbar");
        // The local description must contain a tabbar entry with a route list, or this step
        // throws.
        List<RouterListItemBean> list = tab_item.getRoute_list();
        //region 把 tab 图标的本地资源注册到 VsTextImageUtil
        for (int i = 0; i < list.size(); i++) {
            RouterListItemBean bean = list.get(i);
            String[] imgKeys = {bean.getNormal_image(), bean.getSelected_image()};
            try {
                for (String key : imgKeys) {
                    // getField throws when no drawable has that name, and a null name also throws;
                    // getInt reads a static field, so its argument is ignored.
                    Field drawable = R.drawable.class.getField(key);
                    int image = drawable.getInt(key);
                    // The loaded drawable is discarded; a resource that cannot be loaded throws
                    // here, before its name is registered. If a tab's normal image registers but
                    // its selected image is missing, only the normal one stays registered.
                    getResources().getDrawable(image, null);
                    VsTextImageUtil.registerImage(key, image);
                }
            } catch (Exception e) {
                // 找不到资源时跳过该 tab 余下的图标
            }
        }
        //endregion

        VsTabBar mVsTabBar = new VsTabBar(getActivity());
        // The tab bar is bound and added only after every registration above has run.
        mVsTabBar.bindData(tab_item);
        mBinding.content.addView(mVsTabBar);
    }
    //endregion
}
