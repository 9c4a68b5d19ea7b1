/*
 * Shows a signed-in user's home tab: a header with the shop name and cover, shortcut entries, a
 * one-key play button, and a two-page tab pager under a collapsing app bar. onCreate prepares the
 * title-bar flags. onCreateView builds the header and scroll listener through initView, but only
 * for a stored user who is not a visitor; after that, initViewData refills the header and rebuilds
 * the pager every time the tab becomes visible. The @Subscribe handlers run on the main thread and
 * update the header, the follow dot and the play button as login, profile, shop-name and playback
 * messages arrive. The play button's state is kept in the view tag of llOneKeyPlay:
 * llOneKeyStartPlay and the dialog's cancel callback write it, and onClick reads it to choose
 * between the start dialog and the playing screen.
 */
package com.ixrotro.sport.module.mine

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.PlayType
import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentBrandsV3Binding
import com.ixrotro.sport.databinding.IncludeTitleBarBinding
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.message.CollectOperateMessage
import com.ixrotro.sport.message.HasNewFollowMsg
import com.ixrotro.sport.message.MyIndustryPlayFailMsg
import com.ixrotro.sport.message.PausePlayEventStateMsg
import com.ixrotro.sport.message.PlayTypeMsg
import com.ixrotro.sport.message.StartPlayEventStateMsg
import com.ixrotro.sport.message.SwitchIndustryMsg
import com.ixrotro.sport.message.user.LoginSuccessMsg
import com.ixrotro.sport.message.user.UserSnameUpdateMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.vm.BrandsViewModelV2
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.playing.ui.PlayingFragment
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.TabFunctionTabAdapter
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.app.MineTab
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.message.UserInfoChangeMsg
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.UserInfoUtil

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 品牌
 */
class BrandsFragmentV3 : BaseHomeTabFragment() {

    /**
     * Assigned in onCreateView; every handler that touches views relies on onCreateView having
     * already run.
     */
    private lateinit var mBinding: FragmentBrandsV3Binding
    private lateinit var mEmptyView: LayoutEmptyHomeBinding
    private lateinit var mBrandVM: BrandsViewModelV2
    /**
     * Created in onCreate and given its starting flags there; the app-bar listener in initView
     * flips isHideLine as the header collapses and expands.
     */
    private lateinit var mTitleDisplay: TitleBarDisplay
    private val IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY"

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be created before initTitleDisplay runs, because reading a lateinit property before
        // assignment throws.
        mTitleDisplay = TitleBarDisplay()
        initTitleDisplay()
    }

    private fun initTitleDisplay() {
        mTitleDisplay.showPlayBack = false
        mTitleDisplay.isHideLine = true
        mTitleDisplay.isShowTvTitle = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_brands_v3, container, false)
        mEmptyView = DataBindingUtil.inflate(inflater, R.layout.layout_empty_home, null, false)
        mBinding.fragment = this
        // The header and scroll listener are set up only when a user is stored and that user is
        // not a visitor; otherwise the layout is returned with its default content until a
        // LoginSuccessMsg arrives.
        if (UserInfoUtil.getUser() != null) {
            //不是游客
            if (!UserInfoUtil.isVisitUser()) {
                initView()
            }
        }

        return mBinding.root
    }

    override fun initTitleBarListener(barBinding: IncludeTitleBarBinding?) {
        super.initTitleBarListener(barBinding)
    }

    /**
     * 登录成功事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: LoginSuccessMsg) {
        // Uses the same guard as onCreateView, so a login that happens after the view exists still
        // fills in the header.
        if (UserInfoUtil.getUser() != null) {
            if (!UserInfoUtil.isVisitUser()) {
                initView()
            }
        }
    }

    /**
     * 开始播放事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: StartPlayEventStateMsg) {
        // EventBus selects handlers by parameter type, so each of the three loginSuccess overloads
        // receives only its own message type; this one switches the button to its playing look.
        try {
            // TextUtils.equals treats a null playType as unequal to a name, so a message without a
            // type leaves the button unchanged; only Brands playback counts.
            if (TextUtils.equals(event.playType, PlayType.Brands.name)) {
                llOneKeyStartPlay(true)
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    /**
     * 暂停播放事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginSuccess(event: PausePlayEventStateMsg) {
        // Mirrors the start handler: a paused Brands playback returns the button to its idle look,
        // and other types are ignored.
        try {
            if (TextUtils.equals(event.playType, PlayType.Brands.name)) {
                llOneKeyStartPlay(false)
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }

    }

    /**
     * The branches are tried in order and the first matching user type wins: normal susers lose
     * the follow entry, brand susers lose both the brand and follow entries, and brand users lose
     * only the brand entry; any other type keeps both.
     */
    private fun initView() {

        //隐藏品牌和关注
        if (UserInfoUtil.isNormalSuser()) {
            mBinding.focus.visibility = View.GONE
        } else if (UserInfoUtil.isBrandsSuser()) {
            mBinding.brand.visibility = View.GONE
            mBinding.focus.visibility = View.GONE
        } else if (UserInfoUtil.isBrandsUser()) {
            mBinding.brand.visibility = View.GONE
        }

        //初始化数据
        initViewData()

        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses; with a toolbar height of 400, any offset at or below -200 shows the title and
        // the line, while -100 hides them.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (verticalOffset <= -mBinding.collapsingToolbarLayout.height / 2) {
                mBinding.titleBar?.tvTitle?.visibility = View.VISIBLE

                mTitleDisplay.isHideLine = false
            } else {
                mBinding.titleBar?.tvTitle?.visibility = View.GONE
                mTitleDisplay.isHideLine = true

            }
        })

    }

    /**
     * 当前类处于显示状态
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs on every show, so the shop name and cover reflect edits made on other screens; each
        // call also creates a new tab adapter and two new child fragments.
        initViewData()
    }

    /**
     * 刷新店铺封面的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserInfoMsg(msg: UserInfoChangeMsg) {
        // Only the image update type is handled; other update types are ignored, and the
        // getUser()!! calls throw if no user is stored at that moment.
        if (TextUtils.equals(msg.update_type, UserInfoChangeMsg.UPDATE_IMAGE)) {
            if (!TextUtils.isEmpty(UserInfoUtil.getUser()!!.picsrc)) {
                // The address is picsrc followed by "!d" and the dp_70 size in pixels as width x
                // height; if dp_70 resolves to 210 px it ends in "!d210x210". The same drawable
                // serves as both placeholder and error image.
                ImageLoader.loadImageWithView(activity, UserInfoUtil.getUser()!!.picsrc + "!d" + this.activity!!.resources.getDimensionPixelSize(
                    R.dimen.dp_70) + "x" + this.activity!!.resources.getDimensionPixelSize(R.dimen.dp_70), mBinding.ivShopCover, R.drawable.user_p, R.drawable.user_p)
            }
        }
    }

    private fun initViewData() {
        //参数一：当前登录用户 已登录显示 未登录显示
        UserInfoUtil.getUser()?.let {

            //参数二：当前登陆用户店铺名称 已登录显示 未登录显示
            if (!TextUtils.isEmpty(it.sname) && !StringUtils.equals(it.sname, ResUtils.getStringFromRes(R.string.current_none))) {
                mBinding.tvUserShop.text = it.sname
                mBinding.tvSnameend.visibility = View.VISIBLE
                mBinding.tvEditShopName.visibility = View.GONE
            } else {
                //没有店铺名称
                mBinding.tvUserShop.text = "您还没有店铺名称"
                mBinding.tvSnameend.visibility = View.GONE
                mBinding.tvEditShopName.visibility = View.VISIBLE
            }

            //参数四：已登录用户/ 未登录 店铺播放封面 已登录显示 未登录显示
            if (!TextUtils.isEmpty(it.picsrc)) {
                // Builds the same cover address as handleUserInfoMsg; when picsrc is empty the
                // cover view keeps whatever it showed before.
                ImageLoader.loadImageWithView(activity, UserInfoUtil.getUser()!!.picsrc + "!d" + this.activity!!.resources.getDimensionPixelSize(
                    R.dimen.dp_70) + "x" + this.activity!!.resources.getDimensionPixelSize(R.dimen.dp_70), mBinding.ivShopCover, R.drawable.user_p, R.drawable.user_p)
            }
        }

        // Titles and fragments are paired by list position: index 0 goes with BrandsFragmentV2 and
        // index 1 with IndustryBrandListFragment, so both lists must keep the same length and
        // order.
        val mTabs = arrayListOf(MineTab("歌单", 0),
            MineTab("品牌", 1))
        val mFragments = arrayListOf<Fragment>(BrandsFragmentV2.newInstance(),
            IndustryBrandListFragment.newInstance())

        //初始化顶部Tab
        val functionTabAdapter = TabFunctionTabAdapter(childFragmentManager, mTabs, mFragments)
        mBinding.vpContent.adapter = functionTabAdapter
        // With only two pages, a limit of 2 keeps both pages attached while the user swipes
        // between them.
        mBinding.vpContent.offscreenPageLimit = 2
        // The tab strip is bound after the adapter is set, so it reads the page count and titles
        // from that adapter.
        mBinding.pstsTab.setViewPager(mBinding.vpContent)
    }

    /**
     * The base onClick runs first; an exception from any branch, such as a !! on a missing
     * activity or user, is caught and printed rather than propagated.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        try {
            when (view?.id) {

                R.id.iv_shop_cover -> {//个人中心
                    // Each navigation branch follows the same pattern: open the target screen with
                    // startBrother, then post Unit on the default EventBus.
                    EventBus.getDefault().run {
                        startBrother(AccountInfoFragment.newInstance())
                        post(Unit)
                    }
                }

                R.id.tv_edit_shop_name -> {//完善信息
                    EventBus.getDefault().run {
                        startBrother(SetEditFragment.newInstance(""))
                        post(Unit)
                    }
                }

                // The play state comes from the button's tag: null or false means idle and true
                // means playing. llOneKeyStartPlay sets it, and cancelling the start dialog resets
                // it to false.
                R.id.ll_one_key_play -> {//一键播放

                    NetWorkUtils.isConnected()

                    //普通用户一键播放时弹出提醒
                    if (UserInfoUtil.isNormalSuser()) {
                        // Normal susers get a notice dialog whose positive button has an empty
                        // handler, and the return skips all play logic.
                        LavaDialog.getInstance().setActivity(_mActivity as Activity)
                            .setTitle("提醒")
                            .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                            .setOkText("我知道了")
                            .setPositiveButton { dialog, _ -> }
                            .show()
                        return
                    }

                    //获得播放状态
                    val isPlaying = view.tag != null && view.tag as Boolean
                    //未播放
                    if (!isPlaying) {
                        // Both play choices first record the user's industry_name in
                        // Constants.later_play_name. They differ only in the second argument:
                        // onOkClick (a plan is playing) passes true, onNoPlanOkClick passes false.
                        // Cancel puts the tag back to "not playing".
                        StopPlanDialog.create(_mActivity as Activity,
                            onOkClick = {
                                Constants.later_play_name = UserInfoUtil.getUser()!!.industry_name
                                PlayingUtil.startPlayBrands(activity!! as Activity, true, false, false)
                            }, onNoPlanOkClick = {
                                //记录
                                Constants.later_play_name = UserInfoUtil.getUser()!!.industry_name
                                PlayingUtil.startPlayBrands(activity!! as Activity, false, false, false)
                            },
                            onCancelClick = {
                                mBinding.llOneKeyPlay.tag = false
                            })
                    } else {
                        //正在播放 直接进入全屏播放页面
                        EventBus.getDefault().run {
                            // When playback is already running, the tap goes straight to the full
                            // playing screen instead of showing the start dialog.
                            startBrother(PlayingFragment.newInstance())
                            post(Unit)
                        }
                    }
                }


                R.id.focus -> {//我的关注
                    EventBus.getDefault().run {
                        startBrother(MyFollowFragment.newInstance())
                        post(Unit)
                    }
                }

                R.id.brand -> {//选择品牌
                    EventBus.getDefault().run {
                        startBrother(IndustryBrandListFragment.newInstance())
                        post(Unit)
                    }
                }


                R.id.collect -> {//收藏
                    EventBus.getDefault().run {
                        startBrother(CollectFragment.newInstance())
                        post(Unit)
                    }
                }

                R.id.timing -> {//排期
                    EventBus.getDefault().run {
                        startBrother(PlanFragment.newInstance())
                        post(Unit)
                    }
                }

                R.id.download -> {//下载管理
                    EventBus.getDefault().run {
                        startBrother(DownManagerFragment.newInstance())
                        post(Unit)
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 播放类型变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        try {
            if (mBinding == null) return

            // Any playback type other than Brands resets the button to idle; a Brands message
            // leaves it unchanged.
            when (msg.type != PlayType.Brands.name) {
                true -> {
                    llOneKeyStartPlay(false)
                }
                else -> {}
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }


    /**
     * Writes the tag that onClick reads, then swaps the label and icons. The playing branch makes
     * the animated icon visible before starting it, and the idle branch stops the animation before
     * hiding it.
     */
    private fun llOneKeyStartPlay(play: Boolean) {
        mBinding.llOneKeyPlay.tag = play
        when (play) {
            true -> {
                mBinding.tvShopPlay.text = ResUtils.getStringFromRes(R.string.playing)
                mBinding.ivShopPlay.visibility = View.GONE
                mBinding.voisePlayintIcon.visibility = View.VISIBLE
                mBinding.voisePlayintIcon.start()
            }
            false -> {
                mBinding.tvShopPlay.text = ResUtils.getStringFromRes(R.string.one_key_play)
                mBinding.voisePlayintIcon.stop()
                mBinding.voisePlayintIcon.visibility = View.GONE
                mBinding.ivShopPlay.visibility = View.VISIBLE
            }
        }
    }


    /**
     * 收藏操作事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectOpreateMessage(msg: CollectOperateMessage) {
        val id = msg.data as String
        if (!::mBrandVM.isInitialized) return
        mBrandVM.run { }
    }


    /**
     * 切换品牌
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleIndustryMsg(event: SwitchIndustryMsg) {
        if (!::mBrandVM.isInitialized) return
        mBrandVM.run { }
    }

    /**
     * 设置店铺名称刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSetSnameEvent(msg: UserSnameUpdateMsg) {


        //参数一：当前登录用户 已登录显示 未登录显示
        UserInfoUtil.getUser()?.let {

            //参数二：当前登陆用户店铺名称 已登录显示 未登录显示
            if (!TextUtils.isEmpty(it.sname) && !StringUtils.equals(it.sname, ResUtils.getStringFromRes(R.string.current_none))) {
                // Applies the same shop-name rule as initViewData but does not reload the cover or
                // rebuild the pager; when no user is stored, nothing changes.
                mBinding.tvUserShop.text = it.sname
                mBinding.tvSnameend.visibility = View.VISIBLE
                mBinding.tvEditShopName.visibility = View.GONE
            } else {
                //没有店铺名称
                mBinding.tvUserShop.text = "您还没有店铺名称"
                mBinding.tvSnameend.visibility = View.GONE
                mBinding.tvEditShopName.visibility = View.VISIBLE
            }

        }

    }


    //************************************************  EventBus事件 ************************************//

    /**
     * 推送红点消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: HasNewFollowMsg) {
        // Susers never see the follow dot change, because the handler returns before touching the
        // view.
        if (UserInfoUtil.isSuser()) return

        // The payload must be an Int, and any other type throws at the cast; for example, 3 shows
        // the dot, while 0 or a negative count hides it.
        val model = event.data as Int
        when {
            model > 0 -> {
                //有红点
                mBinding.focus.setDotShwo(View.VISIBLE)
            }
            else -> {
                //无红点
                mBinding.focus.setDotShwo(View.GONE)
            }
        }
    }

    /**
     * 行业播放失败
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: MyIndustryPlayFailMsg) {
        // A failed industry playback returns the button to idle and its tag to false, so the next
        // tap opens the start dialog again.
        llOneKeyStartPlay(false)
    }


    /**
     * PAGE is a single mutable value shared by every instance and exposed as a static for Java
     * callers.
     */
    companion object {
        @JvmStatic
        var PAGE = 1
        const val SIZE = 20

        /**
         * Computed once, when the companion is first initialized, from the screen width at that
         * moment.
         */
        private val size = ScreenUtils.getScreenWidth(BaseApplication.getContext())

        @JvmStatic
        fun newInstance(): BrandsFragmentV3 = BrandsFragmentV3()
    }
}
