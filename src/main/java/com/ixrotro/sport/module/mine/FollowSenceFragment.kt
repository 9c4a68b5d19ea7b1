/*
 * Shows the user's followed items of one follow type as a two-column grid and opens either
 * playback or a detail page when a row is tapped. onCreateView inflates the list and a detached
 * empty-state layout and creates MyFollowViewModel. onLazyInitView then builds the adapter and
 * asks the view model for data, which comes back through handleFollowData. That method must not
 * run before the adapter exists. A tapped row's index is kept in childClickPosition, so that an
 * AttentionEventStateMsg and the next onSupportVisible can update or drop that row. The isPlaying
 * flags come from the media controller's extras, both on load and when a PlayTypeMsg arrives.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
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
import com.ralnozo.core.bean.search.SceneChannelBean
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
import kotlin.jvm.JvmStatic

class FollowSenceFragment : BaseHomeTabFragment() {
    /**
     * Starts as the scene type and is replaced in init when the arguments carry a FOLLOW_TYPE
     * value.
     */
    private var follow_type: String = FollowType.SENCE_Type.type
    private var mineFollowAdapter: MineFollowAdapter? = null
    private lateinit var mBinding: FragmentFollowListBinding
    private var mExploreHotViewModel: ExploreHotViewModel? = null
    private var myFollowViewModel: MyFollowViewModel? = null
    private var mEmptyBinding: LayoutEmptyHomeBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(): FollowSenceFragment {
            return FollowSenceFragment()
        }
    }

    override fun ifShowBottomPlayer(): Boolean {
        return true
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_follow_list, container, false)
        // Inflated with the application context and no parent, so the root can later be handed to
        // the adapter as its empty view. The binding also gets this fragment as a variable, and
        // onClick handles R.id.tv_refresh.
        mEmptyBinding = DataBindingUtil.inflate(
            LayoutInflater.from(LavaApplication.getContext()),
            R.layout.layout_empty_home, null, false
        ) as LayoutEmptyHomeBinding?
        mEmptyBinding!!.fragment = this
        // Runs here so that follow_type and the view model exist before onLazyInitView issues the
        // first request.
        init()

        return mBinding.root
    }


    private fun init() {
        val arguments = arguments
        if (arguments != null) {
            // A missing key keeps the scene type as the default.
            follow_type = arguments.getString(MyFollowFragment.FOLLOW_TYPE, FollowType.SENCE_Type.type)
        }
        myFollowViewModel = MyFollowViewModel()
        myFollowViewModel!!.fragment = this
        myFollowViewModel!!.setFollow_type(follow_type)
    }

    /**
     * The adapter must be built before the request, because handleFollowData fills it with
     * non-null assertions.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initView()
        myFollowViewModel?.req_follow_data()
    }


    private fun initView() {
        // Starts empty; every load replaces its contents through setNewData.
        mineFollowAdapter = MineFollowAdapter(R.layout.item_follow_genre, ArrayList())

        mExploreHotViewModel = ExploreHotViewModel(this)
        mineFollowAdapter?.follow_type = follow_type
        mBinding.rvList.layoutManager =
            GridLayoutManager(LavaApplication.getContext(), 2)
        mBinding.rvList.adapter = mineFollowAdapter
        // Load-more is off because each request returns the whole list. Pull-to-refresh simply
        // repeats that request.
        mineFollowAdapter?.setEnableLoadMore(false)

        mineFollowAdapter?.onItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                handleChildClick(adapter, view, position)
            }
        }
        mBinding.swipeLayout.setOnRefreshListener {
            myFollowViewModel?.req_follow_data()
        }
    }

    /**
     * -1 means no row is pending. Any other value is the adapter index of the last child click,
     * consumed by onSupportVisible and handleMsg.
     */
    private var childClickPosition: Int = -1
    private fun handleChildClick(adapter: BaseQuickAdapter<out Any, out BaseViewHolder>, view: View, position: Int) {
        // Recorded before any check, so even a play tap that stops for login or a missing network
        // still marks this row.
        childClickPosition = position
        val bean: FollowBean = adapter.data.get(position) as FollowBean
        when (view.id) {
            R.id.btn_play -> {
                // Visitor accounts are sent to login instead of playing.
                if (UserInfoUtil.isVisitUser()) {
                    EventBus.getDefault().post(ToLoginMsg())
                    return
                }
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance()
                        .showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    return
                }
                // The button's tag is a Boolean flag. The dialog opens only while it is false, and
                // the tag is set to true right after, so a second tap on the same view opens no
                // second dialog.
                if (!(view.tag as Boolean)) {
                    // The dialog's first callback fetches the play list for this item's id and
                    // passes it to PlayingUtil with the item's name and id. If the fragment has no
                    // activity by then, nothing plays. The second callback does nothing.
                    StopPlanDialog.create(_mActivity, {
                        onPlaySceneEvent(
                            mineFollowAdapter?.data?.get(position)?.id.toString()
                        ) {
                            PlayingUtil.isCanPlayOnlineScene(
                                it!!, activity ?: return@onPlaySceneEvent, mineFollowAdapter?.data?.get(position)?.name!!,
                                mineFollowAdapter?.data?.get(position)?.id.toString()
                            )
                        }
                    }, {})
                    view.tag = true

                }
            }
            R.id.follow_content -> {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance()
                        .showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    return
                }
                val bean = adapter.data.get(position) as FollowBean
                // The detail page receives a SceneChannelBean built from the tapped entry's id,
                // name and picture.
                val sceneChannelBean = SceneChannelBean()

                sceneChannelBean.channel_id = bean.id.toString()
                sceneChannelBean.channel_name = bean.name
                sceneChannelBean.picsrc = bean.picsrc
                EventBus.getDefault().post(
                    StartBrotherEvent(
                        BrandDetailFragment.newInstance(
                            sceneChannelBean
                        )
                    )
                )
            }
        }

    }

    /**
     * Callback for the view model's result. It stops the refresh spinner first, so every path
     * clears it, including the empty ones.
     */
    fun handleFollowData(list: ArrayList<FollowBean>?) {
        mBinding.swipeLayout.isRefreshing = false
        myFollowViewModel?.remove_new_follow_data()
        // A null or empty list clears the grid and shows one of two empty states. The refresh
        // button is visible only in the no-network state, where a retry makes sense.
        if (ListUtils.isEmpty(list)) {
            mineFollowAdapter?.setNewData(ArrayList())
            if (!NetWorkUtils.isConnected()) {
                mEmptyBinding?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyBinding?.tvEmptyTitle?.setText(R.string.no_net_str)
                mEmptyBinding?.tvRefresh?.setVisibility(View.VISIBLE)
                mineFollowAdapter?.setEmptyView(mEmptyBinding?.root)
                return
            }
            mEmptyBinding?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_date))
            mEmptyBinding?.tvEmptyTitle?.setText(R.string.no_follow_data)
            mEmptyBinding?.tvRefresh?.setVisibility(View.GONE)
            mineFollowAdapter?.setEmptyView(mEmptyBinding?.root)
            return
        }
        // For the industry type, flags are rebuilt only when the current play type is
        // Search_Industry. For example, with ids 3 and 7 and an "args_b_industry_id" extra of "7",
        // only the second entry gets isPlaying true. Under other play types the flags stay as
        // received.
        if (TextUtils.equals(
                follow_type,
                FollowType.Industry_Type.type
            ) && list != null
        ) {
            val mediaControllerCompat = mediaController
            if (mediaControllerCompat != null && mediaControllerCompat.extras != null
                && mediaControllerCompat.extras.containsKey("args_play_type")
            ) {

                if (mediaControllerCompat.extras.getString("args_play_type") == PlayType.Search_Industry.name) {
                    for (bean in list) {
                        bean.isPlaying = false
                        if (TextUtils.equals(
                                bean.id.toString(),
                                mediaControllerCompat.extras.getString("args_b_industry_id")
                            )
                        ) {
                            bean.isPlaying = true
                        }
                    }
                }
            }

        }
        // Runs for every follow type after the industry pass. The play type holds one value, so at
        // most one of the two passes changes the flags.
        handleFollowSence(list)

        // The adapter takes this same list instance, with the flags already set.
        mineFollowAdapter!!.setNewData(list)
        mineFollowAdapter!!.notifyDataSetChanged()
    }

    internal fun handleFollowSence(list: ArrayList<FollowBean>?) {

        // Nothing to mark on a null or empty list.
        if (list == null || list.isEmpty()) {
            return
        }
        val mediaControllerCompat = mediaController
        if (mediaControllerCompat != null && mediaControllerCompat.extras != null
            && mediaControllerCompat.extras.containsKey("args_play_type")
        ) {
            if (mediaControllerCompat.extras.getString("args_play_type") == PlayType.Search_Scene.name) {
                val size = list.size
                for (i in 0 until size) {
                    list[i].isPlaying = false
                    // The id is always turned into a non-null string, so a missing scene-id extra
                    // matches no entry and every flag ends up false.
                    if (list[i].id.toString() == mediaControllerCompat.extras.getString(
                            MusicPlayerLibConstant.ARGS_B_SCENE_ID
                        )
                    ) {
                        list[i].isPlaying = true
                    }
                }
            }
        }
    }

    /**
     * Runs when the tab becomes visible again after a tap. An empty list, or an index past its
     * end, only resets the marker, and an empty list also gets its empty state shown. Otherwise
     * the tapped row is removed if it is no longer subscribed. The marker is then reset, so this
     * happens only once per tap.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        LogUtils.e("展示了:  $follow_type")
        try {
            if (mineFollowAdapter != null && childClickPosition != -1) {
                val data = mineFollowAdapter!!.data
                if (ListUtils.isEmpty(data) || childClickPosition >= data.size) {
                    childClickPosition = -1
                    if (ListUtils.isEmpty(data)) {
                        // A null list takes handleFollowData's empty branch, which shows the empty
                        // view.
                        handleFollowData(null)
                    }
                    return
                }
                val bean = data.get(childClickPosition)
                if (!bean.isB_subscribe()) {
                    mineFollowAdapter!!.remove(childClickPosition)
                }
                childClickPosition = -1
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

    /**
     * The empty view's refresh button retries only while connected, and otherwise shows the
     * no-network toast.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.getId()) {
            R.id.tv_refresh -> {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance()
                        .showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    return
                }
                myFollowViewModel?.req_follow_data()
            }
        }
    }

    /**
     * A SENCE-type attention event flips isB_subscribe on the row at childClickPosition. One flip
     * to unsubscribed makes onSupportVisible remove that row, and a second flip restores it. An
     * index out of range is caught and logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMsg(event: AttentionEventStateMsg) {
        val type = event.getType()
        if (mineFollowAdapter == null || childClickPosition == -1) {
            return
        }
        try {
            if (TextUtils.equals(type, FollowType.SENCE.type)) {
                val data = mineFollowAdapter!!.data
                val bean = data.get(childClickPosition)
                bean.isB_subscribe = !bean.isB_subscribe
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

    /**
     *  用户点击状态前去播放
     */
    fun onPlaySceneEvent(id: String, play: (ArrayList<String>?) -> Unit) {
        // Fetches the play list for the given id. play is called only with a non-empty list. An
        // error, or a null or empty result, shows a failure toast, and play is not called.
        ExploreAccess.brandPlay(id)
            .subscribe(object : ApiSubscribe<ArrayList<String>>() {
                override fun onError(e: Throwable?) {
                    // Passes the request path and false to the base handler, which logs the error.
                    super.onError(e, "/client/Play//getNewCChannelPlay", false)
                    ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
                }

                override fun onNext(t: ArrayList<String>?) {
                    super.onNext(t)
                    if (t == null || t.isEmpty()) {
                        ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
                        return
                    }
                    play.invoke(t)
                }
            })

    }

    /**
     * Reacts only while showing the scene type. Every row's playing mark is cleared through
     * notifyStop. When the new play type is Search_Scene and the controller's extras hold a scene
     * id, notifyPlay then marks that id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        try {
            if (mBinding == null) {
                return
            }
            if (mineFollowAdapter != null &&
                TextUtils.equals(
                    follow_type,
                    FollowType.SENCE_Type.type
                )
            ) {
                mineFollowAdapter?.notifyStop()
                if (msg.type == PlayType.Search_Scene.name) {
                    val mediaControllerCompat: MediaControllerCompat? =
                        PlayingUtil.getMediaControllerCompat(_mActivity)
                    if (mediaControllerCompat != null
                        && mediaControllerCompat.extras != null
                        && mediaControllerCompat.extras
                            .containsKey(MusicPlayerLibConstant.ARGS_B_SCENE_ID)
                    ) {
                        mineFollowAdapter?.notifyPlay(
                            mediaControllerCompat.extras.getString(MusicPlayerLibConstant.ARGS_B_SCENE_ID)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

}
