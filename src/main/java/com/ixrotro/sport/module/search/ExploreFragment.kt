/*
 * Builds the explore screen as a tab strip over a ViewPager whose pages are native explore
 * fragments plus WebJsFragment pages set up from Bundles. Constants.onOffBean.isFiveSenses chooses
 * between an eight-tab layout and a nine-tab layout that inserts one extra web tab at position 1.
 * EventBus messages rebuild the tabs (OnOffMsg) or jump to a tab (ExploreTurnToTab), and hiding
 * the fragment posts a stop-video message. mBinding is set in onCreateView, so every later step
 * depends on that having run first.
 */
package com.ixrotro.sport.module.search

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentExploreBinding
import com.ixrotro.sport.message.ExploreTurnToTab
import com.ixrotro.sport.message.ScrollEventMsg
import com.ixrotro.sport.message.StopVideoWebViewMsg
import com.ixrotro.sport.module.main.fragment.FullScreenFragment
import com.ixrotro.sport.module.register_login.WebJsFragment
import com.ixrotro.sport.widget.TabFunctionTabAdapter
import com.ralnozo.core.bean.app.MineTab
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.message.OnOffMsg
import com.ralnozo.core.utils.SharedPreferencesUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 探索界面
 */
class ExploreFragment : FullScreenFragment() {
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentExploreBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate<FragmentExploreBinding>(
                inflater,
                R.layout.fragment_explore, container, false
        )
        return mBinding.root
    }

    /**
     * Tabs are built here, after the base class reports lazy init, not in onCreateView.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initExploreView()
    }

    /**
     * Each call creates new fragment instances and a new adapter and replaces the pager's adapter,
     * so a second call from handleMsg discards the old pages.
     */
    fun initExploreView() {
        val titles: ArrayList<MineTab>
        val fragments: ArrayList<Fragment>
        val pagerAdapter: TabFunctionTabAdapter
        // Arguments for the hardware web tab; each web tab is given WebSettings.LOAD_NO_CACHE as
        // its cache_mode.
        val bundle = Bundle()
        bundle.putBoolean("hhide_titleide_title", true)
        bundle.putString("url", Constants.DEVICE_INFO)
        bundle.putBoolean("hhide_titleide_title", true)
        bundle.putInt("cache_mode", WebSettings.LOAD_NO_CACHE)
        bundle.putBoolean("SPACE",true)

        val benefitsBundle = Bundle()
        benefitsBundle.putString("url", com.ralnozo.core.constant.Constants.ACTIVITY_ALL)
        benefitsBundle.putBoolean("SPACE", true)
        benefitsBundle.putBoolean("hhide_titleide_title", true)
        benefitsBundle.putInt("cache_mode", WebSettings.LOAD_NO_CACHE)

        val duoFlexBundle = Bundle()
        duoFlexBundle.putString("url", "https://m.music-site.example/duoflexs")
        duoFlexBundle.putBoolean("SPACE", true)
        duoFlexBundle.putBoolean("hhide_titleide_title", true)
        duoFlexBundle.putInt("cache_mode", WebSettings.LOAD_NO_CACHE)
        // The titles and fragments lists are kept in the same order and length, so the title at
        // each index names the fragment at that index.
        if (!Constants.onOffBean.isFiveSenses)
        {

            // The unqualified DEVICE_INFO and ACTIVITY_ALL here are the companion's ints 6 and 7,
            // not the Constants values used as URLs in the bundles; each MineTab's number equals
            // its list position.
            titles = arrayListOf(MineTab("推荐",HOT_INDEX),MineTab("行业",INDUSTRY_INDEX), MineTab("品牌", BRANDS_INDEX), MineTab("设计师",DJ_INDEX), MineTab("流派", GENRE_INDEX),MineTab("场景",
                    SCENE_INDEX), MineTab("硬件", DEVICE_INFO), MineTab("活动", ACTIVITY_ALL))
            fragments = arrayListOf(
                    ExploreHotFragment.newInstance(),
                    ExploreIndustryFragment.newInstance(),
                    ExploreBrandsFragment.newInstance(),
                    ExploreDJFragment.newInstance(),
                    ExploreGenreFragment.newInstance(),
                    ExploreSceneFragment.newInstance(),
                    WebJsFragment.newInstance().setArgument(bundle),
                    WebJsFragment.newInstance().setArgument(benefitsBundle)
            )
            pagerAdapter = TabFunctionTabAdapter(childFragmentManager, titles, fragments)
        }
        else {

            // The extra tab is inserted at position 1, so every later tab moves up by one, and the
            // numbers 0 to 8 still equal list positions even where the constant names no longer
            // match the labels.
            titles = arrayListOf(MineTab("推荐",HOT_INDEX),MineTab("乐燃五感",INDUSTRY_INDEX),MineTab("行业",BRANDS_INDEX),MineTab("品牌",DJ_INDEX),MineTab("设计师",GENRE_INDEX),
                    MineTab("流派",SCENE_INDEX),MineTab("场景",6), MineTab("硬件",7), MineTab("活动",8))
            fragments = arrayListOf(
                    ExploreHotFragment.newInstance(),
                    WebJsFragment.newInstance().setArgument(duoFlexBundle),
                    ExploreIndustryFragment.newInstance(),
                    ExploreBrandsFragment.newInstance(),
                    ExploreDJFragment.newInstance(),
                    ExploreGenreFragment.newInstance(),
                    ExploreSceneFragment.newInstance(),
                    WebJsFragment.newInstance().setArgument(bundle),
                    WebJsFragment.newInstance().setArgument(benefitsBundle)
            )
            pagerAdapter = TabFunctionTabAdapter(childFragmentManager, titles, fragments)
        }
        if (Constants.onOffBean.isFiveSenses){
            // The dot is attached by tab title, so it depends on this label matching the title in
            // the list above.
            mBinding.pstsTab.addVisibleDot("乐燃五感")
        }
        mBinding.vpContent.adapter = pagerAdapter
        // A limit of 10 is more than the nine pages, so every page stays alive and web pages are
        // not reloaded when the user switches tabs.
        mBinding.vpContent.offscreenPageLimit = 10
        mBinding.pstsTab.setViewPager(mBinding.vpContent)

        // The listener is registered on pstsTab, not on vpContent.
        mBinding.pstsTab.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                if (Constants.onOffBean.isFiveSenses){
                    // Position 1 is the inserted web tab only in the nine-tab layout, which is why
                    // the switch is checked first.
                    if (position == 1){
                        SharedPreferencesUtils.getInstance().setBoolean("key_explore_hot", false)
                        EventBus.getDefault().post(OnOffMsg(true))
                    }
                }
            }

        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMsg(event: OnOffMsg) {

        // A rebuild rebuilds the adapter and every page.
        if (!event.isHieHot){
            initExploreView()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            // 停止视频
            EventBus.getDefault().post(StopVideoWebViewMsg())
        }
    }

    /**
     * Supplies the top bar as the view FullScreenFragment works with.
     */
    override fun getFullScreenView(): View? {
        return mBinding.llTop
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleTab(msg: ExploreTurnToTab) {
        // The cast throws ClassCastException if data is not an Int. With the switch on, indices
        // above 0 shift past the inserted tab; for example, BRANDS_INDEX 2 becomes 3, which is 品牌
        // in the nine-tab list.
        var tab: Int = msg.`data` as Int
        if (Constants.onOffBean.isFiveSenses && tab > HOT_INDEX){
            tab++
        }
        mBinding.vpContent.currentItem = tab
        EventBus.getDefault().post(ScrollEventMsg(false))
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    override fun isTop(): Boolean {
        return true
    }

    /**
     * These values are tab positions in the eight-tab layout, and handleTab converts them for the
     * nine-tab layout.
     */
    companion object {
        const val HOT_INDEX = 0
        const val INDUSTRY_INDEX = 1
        const val BRANDS_INDEX = 2
        const val DJ_INDEX = 3
        const val GENRE_INDEX = 4
        private const val SCENE_INDEX = 5
        private const val DEVICE_INFO = 6
        private const val ACTIVITY_ALL = 7
        private const val EIGHT=8

        @JvmStatic fun newInstance(): ExploreFragment = ExploreFragment()
    }
}
