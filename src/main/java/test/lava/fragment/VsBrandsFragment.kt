/*
 * Builds a scrolling home-tab screen from the route entry stored in VsKey.routeMap under the key
 * passed in the arguments. onCreateView reads the key, and initView creates a HeaderViewHelp for
 * the list header. onLazyInitView then calls loadData, which wires the header's callbacks and
 * calls reqRecommendProgram to fetch a page. Each response goes through handleMineProgramData,
 * which creates the adapter once via initAdapter and then sets or appends rows while advancing
 * PAGE. A floating copy of the header's tab strip lives in rclvLayout and is shown only once the
 * real strip scrolls near the top. EventBus handlers running on the main thread keep the header
 * button, unread marker and rows in step with playback, login and download events.
 */
package test.lava.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.PlayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean
import com.torvofen.vs_sdk.vscore.net.VsAccess
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentBrandVsBinding
import com.ixrotro.sport.databinding.IncludeTitleBarBinding
import com.ixrotro.sport.message.CollectOperateMessage
import com.ixrotro.sport.message.DownProgramTaskMessage
import com.ixrotro.sport.message.HasNewFollowMsg
import com.ixrotro.sport.message.HasNewLavaMsg
import com.ixrotro.sport.message.MyIndustryPlayFailMsg
import com.ixrotro.sport.message.PausePlayEventStateMsg
import com.ixrotro.sport.message.PlayScenePlayEvent
import com.ixrotro.sport.message.PlayTypeMsg
import com.ixrotro.sport.message.StartInterruptMsg
import com.ixrotro.sport.message.SwitchIndustryMsg
import com.ixrotro.sport.message.UserUpdateSceneEvent
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.message.user.LoginSuccessMsg
import com.ixrotro.sport.message.user.UserSnameUpdateMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.AccountFragment
import com.ixrotro.sport.module.mine.LavaMsgFragment
import com.ixrotro.sport.module.mine.vm.BrandsViewModelV2
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.view.DotPagerSlidingTabStrip
import com.ixrotro.sport.widget.CustomLoadMoreView
import com.ixrotro.sport.widget.RecyclerGridVDecoration
import com.ixrotro.sport.widget.VsToptabPagerAdapter
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.app.MineTab
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.message.UserDownProgramMsg
import com.ralnozo.core.message.UserInfoChangeMsg
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import com.ralnozo.core.utils.log4j.Log4j4Lava

import java.util.ArrayList
import java.util.HashMap

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import test.lava.adapter.VsProgramsListAdapter
import test.lava.card.HeaderNameIcon
import test.lava.card.HeaderTxtBtn
import test.lava.card.HeaderViewHelp
import test.lava.card.NavigitorCard
import test.lava.card.RecycleViewTitleOne
import test.lava.card.UserInfoHeaderView
import test.lava.card.Vs_ModelItemTabView
import test.lava.listener.OnItemClickListener
import test.lava.listener.VsListener
import test.lava.utils.HandleActionUtil
import test.lava.utils.VsGridLayoutManager

import vscore.bean.VsKey

/**
 * Fragment whose list content and paging depend on vskey; mHeaderViewHelp and mProgramListAdapter
 * are shared by nearly every method, and each handler guards against them not existing yet.
 */
class VsBrandsFragment : BaseHomeTabFragment() {


    private lateinit var mBinding: FragmentBrandVsBinding
    private lateinit var mBrandVM: BrandsViewModelV2
    /**
     * Stays null until the first response reaches handleMineProgramData, so event handlers that
     * arrive earlier skip the list work.
     */
    private var mProgramListAdapter: BaseQuickAdapter<DataListItemBean, BaseViewHolder>? = null
    private var TAG = "VsBrandsFragment"
    private val IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY"

    private lateinit var mTitleDisplay: TitleBarDisplay

    /**
     * Replaced with a new instance on every initView call, including after a real login, so any
     * listener set on the old one must be set again through loadData.
     */
    private var mHeaderViewHelp: HeaderViewHelp? = null

    /**
     * Chooses the route entry in VsKey.routeMap used by loadData, reqRecommendProgram and
     * initAdapter.
     */
    var vskey = ""

    /**
     * Each instance keeps its own page, so two lists with different keys do not move each
     * other's. onCreate and pull-to-refresh reset it to 1, and handleMineProgramData advances it
     * after each page.
     */
    var PAGE = 1

    /**
     * PAGE is reset here so a recreated fragment starts fetching from the first page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTitleDisplay = TitleBarDisplay()
        PAGE = 1
        initTitleDisplay()
    }

    private fun initTitleDisplay() {
        mTitleDisplay.isShowPlayBack = false
        mTitleDisplay.isHideLine = true
        mTitleDisplay.isShowTvTitle = true
    }

    override fun initTitleBarListener(barBinding: IncludeTitleBarBinding?) {
        super.initTitleBarListener(barBinding)
    }


    /**
     * The title display must exist before binding, which is why onCreate builds it first; initView
     * then runs after vskey is known, because the header flag depends on it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate<FragmentBrandVsBinding>(inflater, R.layout.fragment_brand_vs, container, false)
        mBrandVM = BrandsViewModelV2(this)
        mBinding.titleBar?.display = mTitleDisplay
        // With no arguments at all, the safe call yields null, and toString turns it into the text
        // "null", which then serves as the route key.
        vskey = arguments?.getString("VSKEY", "home_page").toString()

        Log4j4Lava.d(TAG, "onCreateView vskey=" + vskey)
        initTitleBarListener(mBinding.titleBar)

        initView()
        return mBinding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginSuccessMsg) {
        // Visitors cause no rebuild. A real login recreates the header through initView; once the
        // list is up, the new header takes the old one's place and is filled again.
        if (UserInfoUtil.getUser() != null && !UserInfoUtil.isVisitUser()) {//不是游客
            Log4j4Lava.d(TAG, "收到登录成功的通知，重新调用initview")
            initView()
            if (mProgramListAdapter != null) {
                mProgramListAdapter?.removeAllHeaderView()
                mProgramListAdapter?.setHeaderView(mHeaderViewHelp?.getRootView())
                PAGE = 1
                loadData()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun PausePlayEventStateMsg(event: PausePlayEventStateMsg) {
        try {
            // Only pauses from the Brands play type reset the header's one-key play button; a
            // missing or differently typed view throws, and the catch logs it.
            if (TextUtils.equals(event.playType, PlayType.Brands.name)) {
                val btn = mHeaderViewHelp?.getViewByTag(HeaderTxtBtn::class.java.simpleName) as HeaderTxtBtn
                btn.llOneKeyStartPlay(false)
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }

    }

    /**
     * Set by initAdapter when any route module has ui_type "user_property_gather"; it is read
     * again only inside handleMineProgramData's isZero branch.
     */
    var lastIsPager: Boolean = false

    /**
     * Runs the first fetch only when the tab is first shown, not in onCreateView, so hidden tabs
     * do not load early.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        val activity = activity
        val mediaController = if (activity != null) MediaControllerCompat.getMediaController(activity) else null
        if (mediaController != null) {
            val state = mediaController.playbackState

            // The playback state is checked before loading, so the flag is cleared only while a
            // session is actively playing.
            if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                LavaApplication.currentActionIsCollRefush = false
            }
        }
        loadData()
        mBinding.recyclerview.setHasFixedSize(true)
        mBinding.recyclerview.setFocusableInTouchMode(false)
        // Scrolling drives two things: whether the floating tab strip shows and whether the
        // return-to-top button shows.
        mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val rclvLayout = mBinding.rclvLayout
                if (rclvLayout.childCount > 0) {
                    var tabView: DotPagerSlidingTabStrip?
                    tabView = mHeaderViewHelp?.pagerView?.tabView
                    if (tabView != null) {
                        val location = IntArray(2)
                        tabView.getLocationInWindow(location)
                        // The second call overwrites the first, so location[1] ends as the strip's
                        // y in screen coordinates.
                        tabView.getLocationOnScreen(location)
                        Log.d("sampledevtesttop", location[1].toString() + "-------" + tabView.y+"---")

                        // Example: if dp_15 resolves to 45 pixels, a strip at y=300 keeps the
                        // floating copy hidden, and scrolling until y=40 shows it, so the floating
                        // copy takes over as the real strip passes under the top.
                        if (location[1] > ResUtils.getDimensionPixelSize(com.ralnozo.core.R.dimen.dp_15)) {
                            val floatingStrip = mBinding.rclvLayout.getChildAt(0)
                            floatingStrip.visibility = View.GONE

                        } else {
                            val floatingStrip = mBinding.rclvLayout.getChildAt(0)

                            floatingStrip.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    var linearLayoutManager = mBinding.recyclerview.layoutManager as LinearLayoutManager
                    // Position 0 is the header set by initAdapter, so the button appears once the
                    // header is scrolled off, and only after scrolling stops.
                    if (linearLayoutManager.findFirstVisibleItemPosition() < 1) {
                        mBinding.ivReturnTop.visibility = View.GONE
                    } else {
                        mBinding.ivReturnTop.visibility = View.VISIBLE
                    }
                }
            }
        })

        mBinding.ivReturnTop.setOnClickListener(View.OnClickListener {
            mBinding.recyclerview.post(object : Runnable {
                override fun run() {
                    // Posting defers the scroll to the next frame, and it is skipped when the list
                    // is already at the top.
                    if (mBinding.recyclerview.canScrollVertically(-1)) {
                        mBinding.recyclerview.smoothScrollToPosition(0);
                    }
                }
            });
        })
    }

    /**
     * Wires the header's callbacks and click handlers before requesting data, so the views the
     * header builds are ready to respond when rows arrive.
     */
    private fun loadData() {


        // Called back by the header with the listener that switches its own tabs; the body builds
        // the floating tab strip that mirrors them.
        val hasCallback = object : HeaderViewHelp.HasTabSendVsListener {

            override fun hasCallBack(tabListener: DotPagerSlidingTabStrip.OnClickTabListener) {


                val rclvLayout = mBinding.rclvLayout

                // The floating strip is inflated without a parent and added to rclvLayout below,
                // which always holds at most this one view.
                val view = LayoutInflater.from(context).inflate(R.layout.vs_top_tab_goneview, null)
                val pstsTab = view.findViewById<DotPagerSlidingTabStrip>(com.ralnozo.core.R.id.psts_tab)
                val vpContent = view.findViewById<ViewPager>(com.ralnozo.core.R.id.vp_content)

                // Four fixed tab titles, each paired by index with a placeholder page, so the
                // ViewPager has a page for every tab the strip draws.
                val tabTitles = arrayOf("最近播放", "收藏", "下载", "关注")

                val list = ArrayList<MineTab>()

                val tabPages = ArrayList<View>()
                tabPages.add(TextView(context))
                tabPages.add(TextView(context))
                tabPages.add(TextView(context))
                tabPages.add(TextView(context))
                for (i in 0 until tabTitles.size) {
                    list.add(MineTab(tabTitles[i], i))
                }
                vpContent.adapter = VsToptabPagerAdapter(list, tabPages)
                // A limit of 4 keeps all four placeholder pages alive, so switching tabs never
                // rebuilds them.
                vpContent.offscreenPageLimit = 4
                pstsTab.setViewPager(vpContent)
                pstsTab.setDefClick(0)
                // A tap on the floating strip stops the list fling first, so the header does not
                // keep moving while it switches its own tab to the same position.
                pstsTab.setOnClickTabListener(object : DotPagerSlidingTabStrip.OnClickTabListener {
                    override fun onClickTab(pPosition: Int) {
                        mBinding.recyclerview.stopScroll()

                        if (tabListener != null) {
                            tabListener.onClickTab(pPosition)
                            pstsTab.scrollLine()
                        }
                    }
                })

                // Starts hidden; refushTabViewVG and onScrolled decide when it becomes visible.
                view.visibility = View.GONE

                // Removes any strip left from an earlier callback, so rclvLayout never holds two.
                if (rclvLayout.childCount > 0) {
                    rclvLayout.removeAllViews()
                }
                rclvLayout.addView(view)
                // The reverse direction: a tap on the header's own strip moves the floating strip
                // to the same position and rechecks its visibility, since the header layout may
                // have shifted.
                mHeaderViewHelp?.setTabListener(object : DotPagerSlidingTabStrip.OnClickTabListener {
                    override fun onClickTab(pPosition: Int) {


                        pstsTab.setViewPager(vpContent)
                        pstsTab.setDefClick(pPosition)
                        this@VsBrandsFragment.refushTabViewVG()
                        Log.d("sampledevtesttabl", "---2----" + vpContent.currentItem + "---" + pPosition)
                        pstsTab.scrollLine()
                    }
                })
                // When the header's pager content changes size, the strip may move without any
                // scroll, so visibility is rechecked here too.
                mHeaderViewHelp?.setUpdateListener(object : Vs_ModelItemTabView.PagerUpdate {
                    override fun refush() {
                        this@VsBrandsFragment.refushTabViewVG()
                    }
                })

            }
        }
        // The tab callback is registered before setData is given the route entry for vskey.
        mHeaderViewHelp?.setHasTabSendVsListener(hasCallback)

        mHeaderViewHelp?.setData(VsKey.routeMap.get(vskey))

        if (mHeaderViewHelp != null) {
            // The unread icon sets the message marker and opens the message screen; the cover
            // image and the user info area both open the account screen.
            mHeaderViewHelp?.setOnAccountClick(object : UserInfoHeaderView.OnAccountClick {
                override fun onclick(type: Int) {
                    if (type == R.id.red_image) {
                        mHeaderViewHelp?.setTorvofen_msg_dot(true)
                        EventBus.getDefault().post(StartBrotherEvent(LavaMsgFragment.newInstance()))
                    } else if (type == R.id.user_cover_iv) {
                        EventBus.getDefault().post(StartBrotherEvent(AccountFragment.newInstance()))
                    } else if (type == R.id.ll_user_info) {
                        EventBus.getDefault().post(StartBrotherEvent(AccountFragment.newInstance()))
                    }
                }
            })

            // Each NavigitorCard in the header gets a click listener that passes the tapped row
            // and its module to HandleActionUtil.self_main.
            for (i in 0 until mHeaderViewHelp!!.contentView.childCount) {
                val navigView = mHeaderViewHelp?.contentView?.getChildAt(i)
                if (navigView is NavigitorCard) {
                    Log.d("sampledevNavigView", navigView.toString())
                    navigView.listener = (object : OnItemClickListener {
                        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, position: Int, moduleItemBean: ModuleItemBean) {
                            val dataItemBean = adapter.getItem(position) as DataListItemBean

                            HandleActionUtil.self_main(dataItemBean, moduleItemBean, object : VsListener.OnClickListener {
                                override fun onClick(type: String) {
                                    println("a;sldkfjasd")
                                }

                            })
                        }
                    })
                }
            }

            // Only runs when a header exists; without one, no request is made and the list stays
            // empty.
            reqRecommendProgram()
        }

    }

    /**
     * Same visibility rule as onScrolled, for changes that move the real strip without a scroll
     * event.
     */
    fun refushTabViewVG() {
        val rclvLayout = mBinding.rclvLayout
        if (rclvLayout.childCount > 0) {
            var tabView: DotPagerSlidingTabStrip?
            tabView = mHeaderViewHelp?.pagerView?.tabView
            if (tabView != null) {
                val location = IntArray(2)
                tabView.getLocationInWindow(location)
                tabView.getLocationOnScreen(location)
                Log.d("sampledevtesttop", location[1].toString() + "-------" + tabView.y+"---")

                if (location[1] > ResUtils.getDimensionPixelSize(com.ralnozo.core.R.dimen.dp_15)) {
                    val floatingStrip = mBinding.rclvLayout.getChildAt(0)
                    floatingStrip.visibility = View.GONE

                } else {
                    val floatingStrip = mBinding.rclvLayout.getChildAt(0)

                    floatingStrip.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun initView() {
        Log.d("sampledevtestvsbrands", "initview")
        try {
            // The second argument is true only when vskey is "discover_recommend".
            mHeaderViewHelp = HeaderViewHelp(_mActivity, "discover_recommend".equals(vskey))
            mHeaderViewHelp?.setFragment(this)

            val rclvLayout = mBinding.rclvLayout
            // Clears the floating strip, since it belongs to the header being replaced.
            if (rclvLayout.childCount > 0) {
                mBinding.rclvLayout.removeAllViews()
            }

            // Offline refreshes end at once with a toast; online ones also end the pull indicator
            // at once and show a progress dialog instead, which handleMineProgramData or onError
            // later dismisses.
            mBinding.swrlLayout.setOnRefreshListener { refreshLayout ->
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    mBinding.swrlLayout.finishRefresh()
                    return@setOnRefreshListener
                } else {
                    mBinding.swrlLayout.finishRefresh()
                    showProgreessDialog()
                    mHeaderViewHelp?.refushSureEnableItem()
                    // Resetting PAGE makes the next response replace the rows through setNewData
                    // instead of appending.
                    PAGE = 1
                    reqRecommendProgram()
                }
            }

        } catch (e: Exception) {
            Log4j4Lava.d(TAG, "initview抛异常" + e.message)
            e.printStackTrace()
        }
    }


    override fun onSupportVisible() {
        super.onSupportVisible()
    }


    /**
     * Builds the request from a page module and hands the parsed rows to handleMineProgramData;
     * the load-more listener and pull-to-refresh both call it, using PAGE as it stands.
     */
    private fun reqRecommendProgram() {
        var pageModuleBean = mHeaderViewHelp?.pageModuleBean
        val routerItemBean = VsKey.routeMap.get(vskey)
        // A route module whose data_count is "-1" overrides the header's module, and if several
        // match, the last one wins; the route entry must exist.
        routerItemBean!!.modules.forEach { m ->
            if (m.data != null && TextUtils.equals(m.data.data_count, "-1"))
                pageModuleBean = m
        }
        if (pageModuleBean != null) {
            val url = pageModuleBean!!.data.data_url
            val dataParams = pageModuleBean!!.data.data_params
            // A module without data_params sends an empty parameter map.
            val params:List<String>? = if (dataParams == null) ArrayList() else dataParams

            val stringObjectHashMap: HashMap<String, Any> = HashMap()

            // Only named parameters are filled: _pn gets PAGE, _sz gets SIZE, and type, brand_id
            // and radio_id all get the module's data_id; unknown names and null entries are
            // skipped.
            params?.forEach { s ->
                if (s == null) return@forEach;
                when (s) {
                    "_pn" -> stringObjectHashMap.put(s, PAGE)
                    "_sz" -> stringObjectHashMap.put(s, SIZE)

                    "type" -> stringObjectHashMap.put("type", pageModuleBean!!.data.data_id)
                    "brand_id" -> stringObjectHashMap.put("brand_id", pageModuleBean!!.data.data_id)

                    "radio_id" -> stringObjectHashMap.put("radio_id", pageModuleBean!!.data.data_id)

                }
            }
            // On failure, load-more is marked failed so the footer offers a retry, and the
            // progress dialog is closed.
            VsAccess.vs_req(url, stringObjectHashMap).subscribe(object : ApiSubscribe<Any>() {
                override fun onError(e: Throwable?) {
                    super.onError(e, url, false)
                    mProgramListAdapter?.loadMoreFail()
                    dismissProgressDialog()
                }

                override fun onNext(t: Any?) {
                    super.onNext(t)
                    // The untyped response is turned into JSON and parsed again as a list of
                    // DataListItemBean.
                    val json = JsonUtil.toJson(t)
                    val objText = JsonUtil.fromListJson(json, DataListItemBean::class.java) as ArrayList<DataListItemBean>

                    handleMineProgramData(objText, false, false)
                }
            })
        } else {
            // Without a page module, one empty row is passed with isZero true, so the adapter
            // still exists and the header shows, and goneview is made visible.
            val objText = ArrayList<DataListItemBean>()
            objText.add(DataListItemBean())
            handleMineProgramData(objText, false, true)
            mBinding.goneview.visibility = View.VISIBLE
        }


    }

    /**
     * Runs its body only once per fragment, the first time handleMineProgramData runs, and picks
     * the adapter based on whether the route has a page module.
     */
    fun initAdapter() {
        if (mProgramListAdapter == null) {
            var pageModuleBean: ModuleItemBean? = null
            val routerItemBean = VsKey.routeMap.get(vskey)
            // Uses the same data_count "-1" rule as reqRecommendProgram, so both agree on the page
            // module.
            routerItemBean!!.modules.forEach { m ->
                if (m.data != null && TextUtils.equals(m.data.data_count, "-1"))
                    pageModuleBean = m
                if(m.ui_type.equals("user_property_gather"))
                {
                    lastIsPager =true
                }
            }
            if (pageModuleBean != null) {


                // The card helper installs its own adapter on the RecyclerView, and that adapter
                // is reused as the program adapter.
                RecycleViewTitleOne.processModuleBeanAndListdata(context, mBinding.recyclerview, this, pageModuleBean!!, ArrayList<DataListItemBean>())
                mProgramListAdapter = mBinding.recyclerview.adapter as BaseQuickAdapter<DataListItemBean, BaseViewHolder>
            } else {
                val objText = ArrayList<DataListItemBean>()
                // The fallback is a one-column grid of VsProgramsListAdapter rows with a
                // decoration; the adapter is attached further down.
                mProgramListAdapter = VsProgramsListAdapter(objText)
                val layoutManager = VsGridLayoutManager(context, 1, RecyclerView.VERTICAL, false)
                layoutManager.setInitialPrefetchItemCount(4)
                val itemDecoration = RecyclerGridVDecoration(1, 1, 1, 0, 0)
                mBinding.recyclerview.addItemDecoration(itemDecoration)
                mBinding.recyclerview.setLayoutManager(layoutManager)
            }
            mProgramListAdapter?.setLoadMoreView(CustomLoadMoreView())
            if (mProgramListAdapter != null) {
                // Load-more fails immediately while offline; otherwise it requests the page
                // currently in PAGE, which handleMineProgramData has already advanced.
                val requestLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                        if (mProgramListAdapter != null) {
                            mProgramListAdapter!!.loadMoreFail()
                        }
                        return@RequestLoadMoreListener
                    }
                    reqRecommendProgram()
                }

                mProgramListAdapter!!.setOnLoadMoreListener(requestLoadMoreListener, mBinding.recyclerview)
            }

            initViewData()
            // Clearing first ensures the header root appears exactly once at position 0.
            mProgramListAdapter?.removeAllHeaderView()
            mProgramListAdapter?.setHeaderView(mHeaderViewHelp?.getRootView())

            // Set again even when the card helper already set it, so the header and load-more
            // listener apply to the adapter the list shows.
            mBinding.recyclerview.setAdapter(mProgramListAdapter)
            // A cache of 400 views keeps scrolled-off rows bound, so scrolling back does not
            // rebind them.
            mBinding.recyclerview.setItemViewCacheSize(400)
            mBinding.recyclerview.setHasFixedSize(true)
            mBinding.recyclerview.setNestedScrollingEnabled(false)
        }
    }

    /**
     * Applies one page of rows and moves PAGE forward; isRefresh goes to loadMoreEnd, and isZero
     * marks the placeholder row from reqRecommendProgram.
     */
    fun handleMineProgramData(program: ArrayList<DataListItemBean>?, isRefresh: Boolean, isZero: Boolean) {
        try {
            if (mBinding == null) return
            // The adapter has to exist before any rows or footer state can be applied to it.
            initAdapter();
            // An empty reply while offline drops the header as well, leaving the list blank.
            if (ListUtils.isEmpty(program) && !NetWorkUtils.isConnected()) {
                mProgramListAdapter?.removeAllHeaderView()
                return
            }

            if (!ListUtils.isEmpty(program)) {
                // Worked example with SIZE 20: at PAGE 1, a reply of 20 rows replaces the data and
                // sets PAGE to 2, so the next load asks for page 2.
                if (PAGE == 1) {
                    mProgramListAdapter?.setNewData(program)
                    PAGE++
                } else {
                    // After the first page, PAGE advances only on a full page; a reply of 7 rows
                    // is appended while PAGE stays, and load-more is ended below.
                    if (program!!.size >= SIZE) {
                        PAGE++
                    }
                    mProgramListAdapter?.addData(program)
                }

                // Fewer than SIZE rows means no further pages, so the footer switches to its end
                // state; a full page re-arms load-more.
                if (program!!.size < SIZE) {
                    mProgramListAdapter?.loadMoreEnd(isRefresh)
                } else {
                    mProgramListAdapter?.loadMoreComplete()
                }


            } else {
                mProgramListAdapter?.loadMoreEnd(isRefresh)
            }

            mProgramListAdapter?.notifyDataSetChanged()

            // The placeholder path turns off nested scrolling, so the list scrolls on its own.
            if (isZero) {
                mBinding.recyclerview.setNestedScrollingEnabled(false)
                if(lastIsPager)
                {
                }
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

        dismissProgressDialog()
    }

    /**
     * Play-type changes keep the header button and the playing row in step with the current
     * playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        try {
            if (mBinding == null) return
            // Any play type other than Brands resets the header's one-key play button.
            if (msg.type != PlayType.Brands.name) {
                val headerTxtBtn = mHeaderViewHelp?.getViewByTag(HeaderTxtBtn::class.java.simpleName)
                if (headerTxtBtn != null) {
                    (headerTxtBtn as HeaderTxtBtn).llOneKeyStartPlay(false)
                }
            }
            if (mProgramListAdapter == null) return
            // For play lists, the program id in the media session extras marks the playing row;
            // every other type clears it, and both happen only for VsProgramsListAdapter.
            if (msg.type == PlayType.PlayList.name) {
                // The fragment must still have an activity; otherwise an exception is thrown and
                // caught below.
                val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity!!)
                if (mediaControllerCompat != null && mediaControllerCompat.extras != null) {
                    if (mProgramListAdapter is VsProgramsListAdapter) {
                        (mProgramListAdapter as VsProgramsListAdapter).notifyPlay(mediaControllerCompat.extras.getString("args_program_id"))
                    }
                }
            } else {
                if (mProgramListAdapter is VsProgramsListAdapter) {
                    (mProgramListAdapter as VsProgramsListAdapter).notifyStop()
                }
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    /**
     * An interruption resets the header's one-key play button; this assumes the header has a
     * HeaderTxtBtn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startInterruptEvent(event: StartInterruptMsg) {
        val btn = mHeaderViewHelp?.getViewByTag(HeaderTxtBtn::class.java.simpleName) as HeaderTxtBtn
        btn.llOneKeyStartPlay(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(msg: CollectOperateMessage) {
        val type = msg.data as String

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleIndustryMsg(event: SwitchIndustryMsg) {
    }

    /**
     * A name change tells the header's name card to reload its data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetSnameEvent(msg: UserSnameUpdateMsg) {
        val navigView = mHeaderViewHelp?.getViewByTag(HeaderNameIcon::class.java.simpleName)
        (navigView as HeaderNameIcon).iniData()
    }

    /**
     * Download changes can alter how rows draw, so all rows are rebound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgramDownloadEvent(msg: UserDownProgramMsg) {

        if (mProgramListAdapter != null) {
            mProgramListAdapter!!.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: HasNewFollowMsg) {
        if (UserInfoUtil.isSuser()) return
        val isNewFollow = event.data as Int

    }

    /**
     * A play failure resets the header's one-key play button, like an interruption.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: MyIndustryPlayFailMsg) {
        val btn = mHeaderViewHelp?.getViewByTag(HeaderTxtBtn::class.java.simpleName) as HeaderTxtBtn
        btn.llOneKeyStartPlay(false)
    }

    /**
     * Only "delete" download tasks rebind the rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserDownMessage(event: DownProgramTaskMessage) {
        val type = event.messageId
        if (TextUtils.equals("delete", type)) {
            if (mProgramListAdapter != null) {
                mProgramListAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Does nothing until a CollectSceneEvent has supplied the listener.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: UserUpdateSceneEvent) {
        if (listener != null) {
            listener!!.reloadMeScene()
        }
    }

    /**
     * Supplied by CollectSceneEvent; each new event replaces it.
     */
    var listener: RecycleViewTitleOne.CollectScene? = null
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: RecycleViewTitleOne.CollectSceneEvent) {
        listener = event.listener
    }


    /**
     * Supplied by PlaySceneEvent; a PlayScenePlayEvent that arrives before it is ignored.
     */
    var playListener: RecycleViewTitleOne.PlayScene? = null
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: PlayScenePlayEvent) {
        if (playListener != null) {
            playListener!!.playScene()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: RecycleViewTitleOne.PlaySceneEvent) {
        playListener = event.listener
    }


    /**
     * A positive unread count passes false to the header's message marker, and zero or less passes
     * true, the same value a tap on the unread icon sets.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: HasNewLavaMsg) {

        if (event.data as Int > 0) {
            mHeaderViewHelp?.setTorvofen_msg_dot(false)
        } else {
            mHeaderViewHelp?.setTorvofen_msg_dot(true)
        }
    }

    private fun initViewData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserInfoMsg(msg: UserInfoChangeMsg) {
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    fun loadSuserView() {}

    companion object {


        /**
         * Page size: sent as _sz and compared against reply sizes to decide whether more pages
         * remain.
         */
        const val SIZE = 20

        /**
         * Read once from the application context when the companion object is first initialised.
         */
        private val size = ScreenUtils.getScreenWidth(BaseApplication.getContext())

        @JvmStatic
        fun newInstance(): VsBrandsFragment {
            return VsBrandsFragment()

        }

    }


}
