/*
 * Shows the signed-in user's shop header above a two-column, paged grid of programs, and keeps
 * both in step with login, playback, download and profile events delivered through EventBus.
 * onCreateView inflates the main, header and empty-state bindings and, for a signed-in
 * non-visitor, runs initView and asks BrandsViewModelV2 for data. handleMineProgramData takes each
 * page of results, fills the adapter and advances the shared PAGE counter that refresh resets and
 * load-more reads. The header's one-key-play control keeps its playing state in its view tag,
 * which llOneKeyStartPlay writes and onClick reads. Handlers that touch mProgramListAdapter depend
 * on initView having run first.
 */
package com.ixrotro.sport.module.mine

import android.content.DialogInterface
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.databinding.DataBindingUtil

import com.PlayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotro.sport.R
import com.ixrotro.sport.adapter.mine.MineProgramsListAdapter
import com.ixrotro.sport.databinding.FragmentBrandDetailBinding
import com.ixrotro.sport.databinding.IncludeTitleBarBinding
import com.ixrotro.sport.databinding.LayoutBrandfragmentHeaderBinding
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.message.CollectOperateMessage
import com.ixrotro.sport.message.DownProgramTaskMessage
import com.ixrotro.sport.message.HasNewFollowMsg
import com.ixrotro.sport.message.MyIndustryPlayFailMsg
import com.ixrotro.sport.message.PausePlayEventStateMsg
import com.ixrotro.sport.message.PlayTypeMsg
import com.ixrotro.sport.message.StartInterruptMsg
import com.ixrotro.sport.message.StartPlayEventStateMsg
import com.ixrotro.sport.message.SwitchIndustryMsg
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.message.user.LoginSuccessMsg
import com.ixrotro.sport.message.user.UserSnameUpdateMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.vm.BrandsViewModelV2
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.playing.ui.PlayingFragment
import com.ixrotro.sport.module.register_login.WebJsFragment
import com.ixrotro.sport.widget.CustomLoadMoreView
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.RecyclerGridItemDecoration
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.message.UserDownProgramMsg
import com.ralnozo.core.message.UserInfoChangeMsg
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BrandsFragmentV2 : BaseHomeTabFragment() {

    private val IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY"
    /**
     * Created in onCreate and bound to the title bar in onCreateView, so it exists before any view
     * binding uses it.
     */
    private lateinit var mTitleDisplay: TitleBarDisplay
    private lateinit var mBrandVM: BrandsViewModelV2
    /**
     * Lateinit and assigned only in initView; it is kept across view recreations, so its data
     * outlives a single view. Any access before initView has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mProgramListAdapter: MineProgramsListAdapter
    //PAGE为页码，SIZE(20)为每次请求的条目数
    companion object {
        /**
         * A companion var, so one counter is shared by every instance; it is reset to 1 in
         * onCreate and on pull-to-refresh and advanced only in handleMineProgramData.
         */
        @JvmStatic
        var PAGE = 1
        const val SIZE = 20

        @JvmStatic
        fun newInstance(): BrandsFragmentV2 {
            return BrandsFragmentV2()
        }

        /**
         * Read once when the companion is initialised and never updated; the title fade in
         * initView measures its thresholds in multiples of this value.
         */
        private val size: Int = ScreenUtils.getScreenWidth(BaseApplication.getContext())
    }

    internal lateinit var mBinding: FragmentBrandDetailBinding
    private lateinit var mHeaderView: LayoutBrandfragmentHeaderBinding
    private lateinit var mEmptyView: LayoutEmptyHomeBinding
    /**
     * Remembers which RecyclerView instance initView last configured. Comparing by identity lets
     * the item decoration and the title-fade listener be added once per view, so repeated initView
     * calls from login events don't stack them.
     */
    private var mInitedRecyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTitleDisplay = TitleBarDisplay()
        // PAGE lives in the companion and would otherwise keep the value left by an earlier
        // instance.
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate<FragmentBrandDetailBinding>(inflater, R.layout.fragment_brand_detail, container, false)
        // The empty and header layouts are inflated without a parent because they are handed to
        // the adapter later and not attached here.
        mEmptyView = DataBindingUtil.inflate(inflater, R.layout.layout_empty_home, null, false)
        mHeaderView = DataBindingUtil.inflate<LayoutBrandfragmentHeaderBinding>(inflater, R.layout.layout_brandfragment_header, null, false)
        mHeaderView.fragment = this
        mBrandVM = BrandsViewModelV2(this)
        mBinding.titleBar?.display = mTitleDisplay
        initTitleBarListener(mBinding.titleBar)
        //请求节目
        if (UserInfoUtil.getUser() != null && !UserInfoUtil.isVisitUser()) {
            // Only a signed-in, non-visitor user gets the list set up here; otherwise the adapter
            // stays uninitialised until LoginSuccessMsg arrives.
            initView()
            mBrandVM.initData()
        }
        // The "key_is_rm" flag is written in onClick's device branch, so the device entry's
        // indicator shows until the device page has been opened once.
        if (!SharedPreferencesUtils.getInstance().isContainKey("key_is_rm")) {
            //未添加过
            mHeaderView.device.setHardShow(View.VISIBLE)
        }
        return mBinding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginSuccessMsg) {
        // Same setup as in onCreateView; initView tolerates a second call because of its header
        // removal and new-view check.
        if (UserInfoUtil.getUser() != null && !UserInfoUtil.isVisitUser()) {
            initView()
            mBrandVM.initData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: StartPlayEventStateMsg) {
        try {
            // Despite the handler name, this reacts to a playback start; only the Brands play type
            // switches the header to its playing state.
            if (TextUtils.equals(event.playType, PlayType.Brands.name)) {
                llOneKeyStartPlay(true)
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: PausePlayEventStateMsg) {
        try {
            // Mirror of the start handler: a Brands pause returns the header control to its idle
            // state.
            if (TextUtils.equals(event.playType, PlayType.Brands.name)) {
                llOneKeyStartPlay(false)
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val lastVisibleItemPosition: Int
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // The grid's GridLayoutManager is a LinearLayoutManager, which is what
                        // makes this cast hold once initView has run.
                        lastVisibleItemPosition = (mBinding.recyclerview.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        // A first visible position below 1 means the header at position 0 is still
                        // on screen, so the return-to-top button is hidden; e.g. position 3 shows
                        // it.
                        if (lastVisibleItemPosition < 1) {
                            mBinding.ivReturnTop.visibility = View.GONE
                        } else {
                            mBinding.ivReturnTop.visibility = View.VISIBLE
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
        mBinding.ivReturnTop.setOnClickListener {
            // Jumps straight to the header without animating.
            mBinding.recyclerview.scrollToPosition(0)
        }
    }

    private fun initView() {
        try {
            // Created only once, so a later initView reuses the same adapter and its data.
            if (!this::mProgramListAdapter.isInitialized) {
                mProgramListAdapter = MineProgramsListAdapter(ArrayList())
            }
            val manager = GridLayoutManager(activity, 2)
            val isNewView = mInitedRecyclerView !== mBinding.recyclerview
            mInitedRecyclerView = mBinding.recyclerview
            // Only a view not seen before gets the decoration; adding it again would stack a
            // second set of item spacing.
            if (isNewView) mBinding.recyclerview.addItemDecoration(RecyclerGridItemDecoration())
            mBinding.recyclerview.layoutManager = manager
            mBinding.recyclerview.isNestedScrollingEnabled = false
            mBinding.recyclerview.adapter = mProgramListAdapter
            // Clearing headers first keeps a repeated initView from adding the header a second
            // time.
            mProgramListAdapter.removeAllHeaderView()
            mProgramListAdapter.addHeaderView(mHeaderView.root)
            mProgramListAdapter.setLoadMoreView(CustomLoadMoreView(false))
            // The branches are checked in order and the first match wins: a normal sub-user loses
            // the follow entry, a brands sub-user loses both brand and follow, and a brands user
            // loses only the brand entry.
            if (UserInfoUtil.isNormalSuser()) {
                mHeaderView.focus.visibility = View.GONE
            } else if (UserInfoUtil.isBrandsSuser()) {
                mHeaderView.brand.visibility = View.GONE
                mHeaderView.focus.visibility = View.GONE
            } else if (UserInfoUtil.isBrandsUser()) {
                mHeaderView.brand.visibility = View.GONE
            }
            mBinding.swrlLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Offline: shows a toast and stops the spinner without touching PAGE or the
                    // list.
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                        mBinding.swrlLayout.isRefreshing = false
                        return
                    }
                    // Load-more is switched off while page 1 is requested so paging cannot run
                    // alongside the refresh; PAGE is reset before the request.
                    mProgramListAdapter.setEnableLoadMore(false)
                    PAGE = 1
                    mBrandVM.reqProgramList(PAGE, SIZE, true)
                    // The spinner is cleared right after the request call; handleMineProgramData
                    // also clears it when refreshed data arrives.
                    mBinding.swrlLayout.isRefreshing = false
                }
            })
            var listener: BaseQuickAdapter.RequestLoadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // Offline: marks the load-more attempt as failed so the adapter stops waiting,
                    // and sends no request.
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                        mProgramListAdapter.loadMoreFail()
                        return
                    }
                    // Requests whatever PAGE currently holds; handleMineProgramData has already
                    // advanced it past the last page it loaded.
                    mBrandVM.reqProgramList(PAGE, SIZE, false)
                }
            }
            mProgramListAdapter.setOnLoadMoreListener(listener, mBinding.recyclerview as RecyclerView?)
            if (isNewView) mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Starts at one screen width rather than zero and adds each dy, so move equals
                // size plus the total scrolled distance.
                var move = size
                var actionBarSize = 0
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Recomputed on every scroll as twice the title bar's height; this is the span
                    // over which the title fades in.
                    this.actionBarSize = mBinding.titleBar?.llTitlebar!!.height * 2
                    this.move += dy
                    // The fade applies while move lies strictly between 1.5 and 2 screen widths.
                    // Alpha is (move - (2*size - actionBarSize)) / actionBarSize. With size 1080
                    // and a 100 px bar, actionBarSize is 200: move 2060 gives (2060 - 1960) / 200
                    // = 0.5, and move 1700 gives -1.3. The divisor equals actionBarSize as a
                    // float, which makes the division floating-point.
                    if (this.move < size * 2 && this.move > size * 1.5) {
                        val alpha = (this.move - (size * 2 - actionBarSize)) / (actionBarSize * 100.0f / 100.0f)
                        mBinding.titleBar?.llBg?.alpha = alpha
                        mBinding.titleBar?.tvTitle?.alpha = alpha
                    } else if (this.move > size * 2) {
                        if (mBinding.titleBar?.llBg?.alpha != 1f) {
                            mBinding.titleBar?.llBg?.alpha = 1f
                            mBinding.titleBar?.tvTitle?.alpha = 1f
                            mBinding.titleBar?.tvTitle?.text = "店铺"
                        }
                    } else if (this.move < size * 1.5) {
                        // Below 1.5 widths the bar and title are hidden; the early return skips
                        // the writes once alpha is already 0.
                        if (mBinding.titleBar?.llBg?.alpha == 0f) return
                        mBinding.titleBar?.llBg?.alpha = 0f
                        mBinding.titleBar?.tvTitle?.alpha = 0f
                    }
                }
            })
            // Fills the header from the current user and sets the item click handler after the
            // list is wired up.
            initViewData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
    }


    /**
     * 用户的头像信息变化
     * @param msg UserInfoChangeMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserInfoMsg(msg: UserInfoChangeMsg) {
        // Only image updates matter here. The URL gets a suffix built from the dp_70 dimension in
        // pixels, used twice: 210 px gives "!d210x210".
        if (TextUtils.equals(msg.update_type, UserInfoChangeMsg.UPDATE_IMAGE)) {
            if (!TextUtils.isEmpty(UserInfoUtil.getUser().picsrc)) {
                ImageLoader.loadImageWithView(activity, UserInfoUtil.getUser().picsrc + "!d${activity!!.resources.getDimensionPixelSize(R.dimen.dp_70)}x${activity!!.resources.getDimensionPixelSize(R.dimen.dp_70)}", mHeaderView.ivShopCover, R.drawable.user_p, R.drawable.user_p)
            }
        }
    }

    private fun initViewData() {
        UserInfoUtil.getUser()?.let {
            // An empty shop name, or one equal to the current_none string, counts as no name:
            // placeholder text with the edit button shown. Otherwise the name is shown with its
            // trailing label. onUserSetSnameEvent repeats the same rule.
            if (TextUtils.isEmpty(it.sname) || StringUtils.equals(it.sname, ResUtils.getStringFromRes(R.string.current_none))) {
                mHeaderView.tvUserShop.text = "您还没有店铺名称"
                mHeaderView.tvSnameend.visibility = View.GONE
                mHeaderView.tvEditShopName.visibility = View.VISIBLE
            } else {
                mHeaderView.tvUserShop.text = it.sname
                mHeaderView.tvSnameend.visibility = View.VISIBLE
                mHeaderView.tvEditShopName.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(it.picsrc)) {
                ImageLoader.loadImageWithView(activity,
                        UserInfoUtil.getUser().picsrc + "!d${activity!!.resources.getDimensionPixelSize(R.dimen.dp_70)}x${activity!!.resources.getDimensionPixelSize(R.dimen.dp_70)}",
                        mHeaderView.ivShopCover,
                        R.drawable.user_p,
                        R.drawable.user_p)
            }
        }
        //设置节目点击事件
        mProgramListAdapter.setOnItemChildClickListener { _, _, _ ->
            startBrother(PlayingFragment.newInstance())
        }
    }


    /**
     * 加载节目数据
     * @param program ArrayList<CollectProgramBean>?
     */
    fun handleMineProgramData(program: ArrayList<CollectProgramBean>?, isRefresh: Boolean) {
        try {
            // Hides the label that loadSuserView shows, so fresh data always clears it.
            mHeaderView.tvSuerNoindustry.visibility = View.GONE
            //是否是刷新
            if (isRefresh) {
                mBinding.swrlLayout.isRefreshing = false
            }

            // Only an empty result while offline replaces the grid with the no-network empty view
            // and removes the header; an empty result while online keeps the existing list.
            if (ListUtils.isEmpty(program) && !NetWorkUtils.isConnected()) {
                mProgramListAdapter.removeAllHeaderView()
                mEmptyView.ivIcon.background = ResUtils.getDrawable(R.drawable.ic_no_net)
                mEmptyView.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyView.tvRefresh.visibility = View.VISIBLE
                mProgramListAdapter.setEmptyView(mEmptyView.root)
            } else {
                // Puts back the header that the offline branch may have removed earlier.
                if (mProgramListAdapter.headerLayoutCount == 0) {
                    mProgramListAdapter.addHeaderView(mHeaderView.root)
                }
                // An empty list while online adds nothing and ends load-more.
                if (!ListUtils.isEmpty(program)) {
                    // Page 1 replaces the data and always advances PAGE. Later pages advance only
                    // when full: page 2 returning 20 items makes PAGE 3, while 7 items keeps PAGE
                    // at 2 and the rows are appended.
                    if (PAGE == 1) {
                        mProgramListAdapter.setNewData(program)
                        PAGE++
                    } else {
                        if (program!!.size >= SIZE) {
                            PAGE++
                        }
                        mProgramListAdapter.addData(program)
                    }
                    // A short page ends paging. isRefresh is passed as BaseQuickAdapter's gone
                    // flag for the end view. A full page completes this load so more can be
                    // requested.
                    if (program!!.size < SIZE) {
                        mProgramListAdapter.loadMoreEnd(isRefresh)
                    } else {
                        mProgramListAdapter.loadMoreComplete()
                    }
                } else {
                    mProgramListAdapter.loadMoreEnd(isRefresh)
                }
                mProgramListAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }


    /**
     * Shows the header's no-industry label; the next call to handleMineProgramData hides it again.
     */
    fun loadSuserView() {
        try {
            mHeaderView.tvSuerNoindustry.visibility = View.VISIBLE
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }


    override fun onClick(view: View?) {
        super.onClick(view)
        try {
            // Each branch matches a header view id; an unmatched id does nothing, and any
            // exception is only printed.
            when (view?.id) {
            //店铺图标
                R.id.iv_shop_cover -> {
                    EventBus.getDefault().post(startBrother(AccountInfoFragment.newInstance()))
                }
            //编辑店铺
                R.id.tv_edit_shop_name -> {
                    EventBus.getDefault().post(startBrother(SetEditFragment.newInstance("")))
                }
            //一键开始播放
                R.id.ll_one_key_play -> {
                    NetWorkUtils.isConnected()
                    // Normal sub-users cannot start playback: they get an acknowledgement dialog
                    // and nothing else happens.
                    if (UserInfoUtil.isNormalSuser()) {
                        LavaDialog.getInstance().setActivity(_mActivity).setTitle("提醒").setMessage(ResUtils.getStringFromRes(R.string.suser_no_play)).setOkText("我知道了").setPositiveButton(DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }).show()
                        return
                    }
                    //tag为true表示正在播放
                    if ((view?.tag != null && view?.tag as Boolean) && !PlayingUtil.isStartPlayingPlan(mediaController) && !Constants.isPlayInterrupt) {
                        EventBus.getDefault().post(startBrother(PlayingFragment.newInstance()))
                        return
                    }
                    // Otherwise a dialog offers two ways to start Brands playback, each first
                    // recording the user's industry name in later_play_name. The third callback
                    // re-enables the tapped view.
                    StopPlanDialog.create(_mActivity, {
                        Constants.later_play_name = UserInfoUtil.getUser().industry_name
                        PlayingUtil.startPlayBrands(activity!!, true, false, false)
                    }, {
                        Constants.later_play_name = UserInfoUtil.getUser().industry_name
                        PlayingUtil.startPlayBrands(activity!!, false, false, false)
                    }, {
                        view?.isEnabled = true
                    })
                }
            //进入设备管理页面
                R.id.device -> {
                    // Saving the flag and hiding the indicator here is what keeps onCreateView
                    // from showing the indicator again.
                    Constants.isRM = true
                    SharedPreferencesUtils.getInstance().setBoolean("key_is_rm", true)
                    mHeaderView.device.setHardShow(View.GONE)
                    val bundle = Bundle()
                    bundle.putString("url", Constants.HARD_INFO)
                    bundle.putString("FROM", "user_device_info")
                    // The device page is opened in a web fragment told not to use its cache.
                    bundle.putInt("cache_mode", WebSettings.LOAD_NO_CACHE)
                    EventBus.getDefault().post(StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)))
                }
            //下载管理页面
                R.id.download -> {
                    EventBus.getDefault().post(startBrother(DownManagerFragment.newInstance()))
                }
            //来电等待
                R.id.bw_voice_call_waiting -> {
                    EventBus.getDefault().post(startBrother(VoiceCallWaitingFragment.newInstance()))
                }
            //我的收藏
                R.id.collect -> {
                    EventBus.getDefault().post(startBrother((CollectFragment.newInstance())))
                }
            //我的关注
                R.id.focus -> {
                    EventBus.getDefault().post(startBrother(MyFollowFragment.newInstance()))
                }
            //品牌
                R.id.brand -> {
                    EventBus.getDefault().post(startBrother(IndustryBrandListFragment.newInstance()))
                }
            //定时
                R.id.timing -> {
                    EventBus.getDefault().post(startBrother(PlanFragment.newInstance()))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 开始播放或停止播放
     * @param msg PlayTypeMsg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        try {
            // Any other play type means Brands playback is not running, so the header control goes
            // idle.
            if (msg.type != PlayType.Brands.name) {
                llOneKeyStartPlay(false)
            }
            // PlayList playback highlights the program whose id is in the media controller's
            // extras; every other type, Brands included, clears item highlighting.
            if (msg.type == PlayType.PlayList.name) {
                val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity!!)
                if (mediaControllerCompat != null && mediaControllerCompat.extras != null) {
                    mProgramListAdapter.notifyPlay(mediaControllerCompat.extras.getString("args_program_id"))
                }
            } else {
                mProgramListAdapter.notifyStop()
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startInterruptEvent(event: StartInterruptMsg) {
        llOneKeyStartPlay(false)
    }

    /**
     * Stores the state in the view's tag for onClick to read, then swaps the label and shows
     * either the static icon or the animated one. Only a Brands start passes true; pause,
     * interrupt, play failure and other play types pass false.
     */
    private fun llOneKeyStartPlay(bool: Boolean) {
        mHeaderView.llOneKeyPlay.tag = bool
        if (bool) {
            mHeaderView.tvShopPlay.text = ResUtils.getStringFromRes(R.string.playing)
            mHeaderView.ivShopPlay.visibility = View.GONE
            mHeaderView.voisePlayintIcon.visibility = View.VISIBLE
            mHeaderView.voisePlayintIcon.start()
        } else {
            mHeaderView.tvShopPlay.text = ResUtils.getStringFromRes(R.string.one_key_play)
            mHeaderView.voisePlayintIcon.stop()
            mHeaderView.voisePlayintIcon.visibility = View.GONE
            mHeaderView.ivShopPlay.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(msg: CollectOperateMessage) {
        //刷新数据
        msg.getData() as String?
        mBrandVM.initData()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleIndustryMsg(event: SwitchIndustryMsg) {
        // An industry switch reloads everything, as a collect change does.
        mBrandVM.initData()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetSnameEvent(msg: UserSnameUpdateMsg) {
        UserInfoUtil.getUser()?.let {
            if (TextUtils.isEmpty(it.sname) || StringUtils.equals(it.sname, ResUtils.getStringFromRes(R.string.current_none))) {
                mHeaderView.tvUserShop.text = "您还没有店铺名称"
                mHeaderView.tvSnameend.visibility = View.GONE
                mHeaderView.tvEditShopName.visibility = View.VISIBLE
            } else {
                mHeaderView.tvUserShop.text = it.sname
                mHeaderView.tvSnameend.visibility = View.VISIBLE
                mHeaderView.tvEditShopName.visibility = View.GONE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgramDownloadEvent(msg: UserDownProgramMsg) {
        // Redraws every row so the items can reflect the changed download state.
        mProgramListAdapter.notifyDataSetChanged()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: HasNewFollowMsg) {
        // Sub-users ignore follow counts, so their follow dot never changes here.
        if (UserInfoUtil.isSuser())
            return
        var show: Int = event.data as Int
        // The event data is read as a count: any positive value shows the dot on the follow entry,
        // and zero or less hides it.
        if (show > 0) {
            mHeaderView.focus.setDotShwo(View.VISIBLE)
        } else {
            mHeaderView.focus.setDotShwo(View.GONE)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: MyIndustryPlayFailMsg) {
        llOneKeyStartPlay(false)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserDownMessage(event: DownProgramTaskMessage) {
        val messageId: String = event.messageId
        // Only "delete" task messages redraw the list; every other message id is ignored.
        if (TextUtils.equals("delete", messageId)) {
            mProgramListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Always answers true to the base class's plan-pop-window check.
     */
    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }
}
