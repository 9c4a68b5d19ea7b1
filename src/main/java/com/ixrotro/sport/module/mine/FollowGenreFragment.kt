/*
 * Lists one tab of the user's followed items in a two-column grid, with the item type taken from
 * the fragment arguments (genre by default). MyFollowViewModel is created in init, and the first
 * request is sent from onLazyInitView. Loaded lists come back through handleFollowData, which
 * picks the empty view or marks the playing item from the media controller extras. Tapping a
 * card's play button fetches a play list and hands it to PlayingUtil. Tapping its content opens
 * BrandDetailFragment and records childClickPosition, which handleMsg flips and onSupportVisible
 * later uses to drop items the user unfollowed.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.PlayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ixrotro.sport.adapter.mine.MineFollowAdapter
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentFollowListBinding
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.message.AttentionEventStateMsg
import com.ixrotro.sport.message.PlayTypeMsg
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.vm.MyFollowViewModel
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.search.BrandDetailFragment
import com.ixrotro.sport.module.search.vm.ExploreHotViewModel
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.search.GenreChannelBean
import com.ralnozo.core.bean.user.FollowBean
import com.ralnozo.core.constant.type.FollowType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的关注，品牌，风格，艺术家tab 共用布局
 */
class FollowGenreFragment : BaseHomeTabFragment() {

    /**
     * Starts as the genre type and is replaced in init from the arguments; it picks the adapter's
     * mode and which playing-highlight rules handleFollowData applies.
     */
    private var follow_type: String = FollowType.GENRE_Type.type
    private var mExploreHotViewModel: ExploreHotViewModel? = null
    /**
     * Inflated once with no parent and reused as the adapter's empty view; handleFollowData
     * rewrites its icon, title and refresh button for the no-follow or no-network case.
     */
    private var mEmptyBinding: LayoutEmptyHomeBinding? = null
    /**
     * Assigned in onCreateView; any read before that throws.
     */
    private lateinit var mBinding: FragmentFollowListBinding
    /**
     * Stays null until onLazyInitView, which is why the event handlers check it before use.
     */
    internal var mineFollowAdapter: MineFollowAdapter? = null

    //上次点击的item的下标
    private var childClickPosition = -1

    /**
     * Created in init, so it exists before onLazyInitView or a refresh asks it for data.
     */
    private var myFollowViewModel: MyFollowViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here; the returned root is attached to the container by the fragment
        // manager.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_list, container, false)
        mEmptyBinding = DataBindingUtil.inflate(
            LayoutInflater.from(LavaApplication.getContext()),
            R.layout.layout_empty_home, null, false)
        mEmptyBinding!!.setFragment(this)
        // Runs before the root is returned, so the view model is ready when lazy init sends the
        // first request.
        init()
        return mBinding.root
    }


    private fun init() {
        val arguments = arguments
        if (arguments != null) {
            // A missing key keeps the genre type.
            follow_type = arguments.getString(MyFollowFragment.FOLLOW_TYPE, FollowType.GENRE_Type.type)
        }
        myFollowViewModel = MyFollowViewModel().apply {
            setFragment(this@FollowGenreFragment)
            setFollow_type(follow_type)
        }

    }

    /**
     * The adapter is built and the first request sent only on first lazy init, not in
     * onCreateView.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initView()
        myFollowViewModel?.req_follow_data()
    }


    private fun initView() {
        // Starts empty; rows arrive only through handleFollowData.
        mineFollowAdapter = MineFollowAdapter(R.layout.item_follow_genre, ArrayList<FollowBean>())
        mExploreHotViewModel = ExploreHotViewModel(this)
        mineFollowAdapter!!.setFollow_type(follow_type)
        val manager = GridLayoutManager(LavaApplication.getContext(), 2)
        mBinding.rvList.layoutManager = manager
        mBinding.rvList.adapter = mineFollowAdapter
        // Load-more is off because each result replaces the whole list.
        mineFollowAdapter?.setEnableLoadMore(false)
        mineFollowAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                when (view!!.id) {
                    R.id.btn_play -> {
                        // Visitor users get a login prompt instead of playback.
                        if (UserInfoUtil.isVisitUser()) {
                            EventBus.getDefault().post(ToLoginMsg())
                            return
                        }
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.getInstance()
                                .showShortToast(
                                    ResUtils.getStringFromRes(R.string.network_disconnect),
                                    ToastType.NetFailur
                                )
                            return
                        }

                        val activity = _mActivity
                        // The first callback starts playback; the second callback does nothing.
                        StopPlanDialog.create(activity, {
                            // The fragment may have lost its activity while the dialog was open.
                            // The position is read when the callback runs, not when the button was
                            // tapped.
                            if (this@FollowGenreFragment.activity != null) {
                                val id = mineFollowAdapter!!.data[position].id.toString()
                                // Fetches the play list for this id; PlayingUtil is called only if
                                // the list arrives and is not empty.
                                onPlayBrandEvent(id) {
                                    PlayingUtil.isCanPlayOnlineGenre(
                                        it,
                                        this@FollowGenreFragment.activity!!,
                                        mineFollowAdapter!!.data[position].name!!,
                                        mineFollowAdapter!!.data[position].id.toString()
                                    )
                                }
                            }
                        }, {
                        })
                    }

                    R.id.follow_content -> {
                        // Content taps go through handleChildClick so the tapped index is
                        // recorded.
                        handleChildClick(adapter!!, view, position)
                    }

                    else -> {

                    }
                }

            }
        })

        // Pull-to-refresh sends a new request; handleFollowData turns the spinner off when results
        // arrive.
        mBinding.swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                myFollowViewModel?.req_follow_data()
            }
        })

    }


    /**
     * Records the index before the network check, so onSupportVisible still reviews that item even
     * if navigation was refused. The cast assumes the adapter holds FollowBean rows.
     */
    internal fun handleChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        childClickPosition = position
        val itemBean = adapter.data[position] as FollowBean
        if (view.id == R.id.follow_content) {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance()
                    .showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                return
            }

            // The detail page gets only the id, name and picture; a listener of StartBrotherEvent
            // starts it.
            val channelBean = GenreChannelBean()
            channelBean.channel_id = itemBean.id.toString()
            channelBean.channel_name = itemBean.name
            channelBean.picsrc = itemBean.picsrc
            EventBus.getDefault()
                .post(StartBrotherEvent(BrandDetailFragment.newInstance(channelBean)))
        }
    }


    /**
     * Receives each loaded list; null or empty input shows an empty view chosen by the
     * connectivity at that moment.
     */
    fun handleFollowData(list: ArrayList<FollowBean>?) {
        mBinding.swipeLayout.isRefreshing = false
        myFollowViewModel!!.remove_new_follow_data()
        if (ListUtils.isEmpty(list)) {
            mineFollowAdapter!!.setNewData(ArrayList<FollowBean>())
            if (NetWorkUtils.isConnected()) {
                //空白页--没有关注任何风格
                mEmptyBinding!!.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date))
                mEmptyBinding!!.tvEmptyTitle.setText(R.string.no_follow_data)
                // The retry button appears only in the no-network case, and tapping it reaches
                // onClick.
                mEmptyBinding!!.tvRefresh.visibility = View.GONE
                mineFollowAdapter!!.setEmptyView(mEmptyBinding!!.root)
            } else {
                //空白页--无网络连接
                mEmptyBinding!!.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyBinding!!.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyBinding!!.tvRefresh.visibility = View.VISIBLE
                mineFollowAdapter!!.setEmptyView(mEmptyBinding!!.root)
            }
        } else {

            //行业列表需要重新做播放动画的处理
            if (TextUtils.equals(follow_type, FollowType.Industry_Type.type) && list != null) {
                val controllerCompat = mediaController
                if (controllerCompat != null && controllerCompat.extras != null
                    && controllerCompat.extras.containsKey("args_play_type")
                    && controllerCompat.extras.getString("args_play_type") == PlayType.Search_Industry.name
                ) {
                    for (bean in list) {
                        bean.isPlaying = false
                        if (TextUtils.equals(
                                bean.id.toString(),
                                controllerCompat.extras.getString("args_b_industry_id")
                            )
                        ) {
                            bean.isPlaying = true
                        }
                    }
                }
            }
            // Applies the genre rule on every tab. If the controller is not playing Search_Genre,
            // the flags stay as loaded.
            handleFollowGenre(list)
            mineFollowAdapter!!.setNewData(list)
            mineFollowAdapter!!.notifyDataSetChanged()
        }

    }

    /**
     * Marks the item whose id matches ARGS_B_GENRE_ID as playing and clears every other item. This
     * happens only when the media controller's play type is Search_Genre; otherwise the list is
     * left untouched. For example, with ids 4 and 9 and extra "9", item 9 becomes playing and item
     * 4 is cleared.
     */
    internal fun handleFollowGenre(list: ArrayList<FollowBean>?) {
        if (list != null && !list.isEmpty()) {
            val controllerCompat = mediaController
            if (controllerCompat != null && controllerCompat.extras != null
                    && controllerCompat.extras.containsKey("args_play_type")
                    && controllerCompat.extras.getString("args_play_type") == PlayType.Search_Genre.name
            ) {
                val length = list.size
                for (i in 0 until length) {
                    list[i].isPlaying = false
                    if (list[i].id.toString() == controllerCompat.extras.getString(MusicPlayerLibConstant.ARGS_B_GENRE_ID)) {
                        list[i].isPlaying = true
                    }
                }
            }
        }
    }


    override fun onSupportVisible() {
        super.onSupportVisible()
        LogUtils.e("展示了:  " + follow_type)
        try {
            // Runs when returning from a detail page opened from this list. For example, if the
            // user tapped item 2 and unfollowed it there, handleMsg has set its isB_subscribe to
            // false, so item 2 is removed here.
            if (mineFollowAdapter != null && childClickPosition != -1) {
                val data = mineFollowAdapter!!.data
                // A list that shrank or emptied meanwhile resets the index; an empty list also
                // redraws the empty view through handleFollowData(null).
                if (ListUtils.isEmpty(data) || childClickPosition >= data.size) {
                    childClickPosition = -1
                    if (ListUtils.isEmpty(data)) {
                        handleFollowData(null)
                    }
                    return
                }
                val bean = data[childClickPosition]
                if (!bean.isB_subscribe) {
                    mineFollowAdapter!!.remove(childClickPosition)
                }
                // Reset so the same item is not checked again on the next visibility.
                childClickPosition = -1
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }


    override fun onClick(view: View) {
        super.onClick(view)
        // Retry from the no-network empty page; without a connection it only shows a toast.
        if (view.id == R.id.tv_refresh) {
            //空页面--无网络情况下--点击重试按钮
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                return
            }
            myFollowViewModel?.req_follow_data()

        }

    }


    //接收到了关注状态改变的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMsg(event: AttentionEventStateMsg) {
        // Acts only when a content tap has been recorded, and only for FollowType.GENRE messages.
        // Each message toggles the item's subscription flag, so two messages restore it. An index
        // that is now out of range throws and is caught and logged.
        val type = event.type
        if (mineFollowAdapter == null || childClickPosition == -1) {
            return
        }
        try {
            if (TextUtils.equals(type, FollowType.GENRE.type)) {
                val data = mineFollowAdapter!!.data
                val itemBean = data[childClickPosition]
                itemBean.isB_subscribe = !itemBean.isB_subscribe
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }


    companion object {

        /**
         * Passes no arguments, so follow_type stays the genre type.
         */
        @JvmStatic
        fun newInstance(): FollowGenreFragment {
            return FollowGenreFragment()
        }
    }


    //风格播放 发来的消息 播放 暂停
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        try {
            // If this event arrives before onCreateView, reading the lateinit binding throws and
            // the catch below logs it.
            if (mBinding == null) {
                return
            }
            // Only the genre tab reacts. Every item is stopped first, and then the id from the
            // controller extras is marked when the play type is Search_Genre.
            if (mineFollowAdapter != null
                && TextUtils.equals(follow_type, FollowType.GENRE_Type.type)
            ) {
                mineFollowAdapter?.notifyStop()
                if (msg.getType() == PlayType.Search_Genre.name) {
                    val activity = _mActivity
                    val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity)
                    if (mediaControllerCompat != null && mediaControllerCompat.extras != null
                        && mediaControllerCompat.extras.containsKey(MusicPlayerLibConstant.ARGS_B_GENRE_ID)
                    ) {
                        mineFollowAdapter?.notifyPlay(
                            mediaControllerCompat.extras.getString(MusicPlayerLibConstant.ARGS_B_GENRE_ID)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }


    /**
     * Calls play only with a non-empty list; an error or an empty result shows a failure toast
     * instead.
     */
    fun onPlayBrandEvent(id: String, play: (playList: ArrayList<String>) -> Unit) {
        ExploreAccess.brandPlay(id).subscribe(object : ApiSubscribe<ArrayList<String>>() {
            override fun onError(t: Throwable?) {
                super.onError(t, "/client/Play//getNewCChannelPlay", false)
                ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
            }

            override fun onNext(t: ArrayList<String>?) {
                super.onNext(t)
                if (t != null && t.isNotEmpty()) {
                    play.invoke(t)
                } else {
                    ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
                }

            }
        })


    }


    /**
     * Keeps the bottom player visible while this tab is shown.
     */
    override fun ifShowBottomPlayer(): Boolean {
        return true
    }

    /**
     * Allows the plan pop-window player on this tab.
     */
    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }


}
