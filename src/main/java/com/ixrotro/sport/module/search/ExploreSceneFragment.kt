/*
 * Shows a horizontal strip of radio groups as a header above a two-column grid of scene channels,
 * and lets the user switch groups, open a channel or start playing it. onCreateView must run first
 * because it builds the adapters, the header and the empty-state binding that onLazyInitView later
 * wires into the views. Data then flows in a chain: loadData fetches the radio list,
 * onResultBrandsSuc picks the selected radio and stores its id in the view model, and then it
 * requests that radio's channels. The channels end up in onResultChannelSuc, or in loadErrorList
 * when a request fails. A Scenebean event can ask for a radio before or after the radio list
 * arrives, so delSelectId and currentScrollPosi hold that request across the asynchronous loads.
 */
package com.ixrotro.sport.module.search

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PlayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.message.user.Scenebean
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.recyclerview.GridHeaderSpacingItemDecoration
import com.ixrotro.sport.module.search.vm.ExploreScenceListViewModel
import com.ixrotro.sport.playerlib.utils.MusicPlayerLibConstant
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.RecyclerGridVDecoration
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.search.RadioBean
import com.ralnozo.core.bean.search.SceneChannelBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import kotlinx.android.synthetic.main.fragment_explore_scene_list.*
import kotlinx.android.synthetic.main.layout_head_explore_scene.view.*
import me.yokeyword.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExploreSceneFragment : BaseHomeTabFragment(){

    private var mExploreSenceListViewModel: ExploreScenceListViewModel? = null
    private var mRadioAdapter: RadioAdapter? = null
    private var mSceneChannelAdapter: SceneChannelListAdapter? = null
    private var mEmptyBinding: LayoutEmptyHomeBinding ? = null
    private var mHeadView: View? = null
    /**
     * Index in the radio strip to scroll to once the next channel load finishes; -1 means no
     * scroll is pending, and the delayed scroll sets it back to -1.
     */
    var currentScrollPosi = -1
    /**
     * Radio id asked for by handleTab while the radio list was still empty; the empty string means
     * nothing is pending, and onResultBrandsSuc clears it once applied.
     */
    var delSelectId = ""

    companion object {
        @JvmStatic
        fun newInstance()=ExploreSceneFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_explore_scene_list, container, false)
        // Inflated without a parent because it is only used later as the channel adapter's empty
        // view; the fragment is set on the binding so the layout can reach it.
        mEmptyBinding = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()),R.layout.layout_empty_home,null,false)
        mEmptyBinding?.fragment = this
        mExploreSenceListViewModel = ExploreScenceListViewModel(this)
        mRadioAdapter = RadioAdapter(R.layout.item_radio, arrayListOf())
        mHeadView = inflater.inflate(R.layout.layout_head_explore_scene, container, false)

        val topSpaceView = inflater.inflate(R.layout.layout_space_seventy, container, false)
        val bottomSpaceView = inflater.inflate(R.layout.layout_space_seventy, container, false)
        mSceneChannelAdapter = SceneChannelListAdapter(arrayListOf(), this)
        // The top spacer is added before the radio header, so the strip sits below that gap, and
        // the bottom spacer pads the end of the grid.
        mSceneChannelAdapter?.addHeaderView(topSpaceView)
        mSceneChannelAdapter?.addHeaderView(mHeadView)
        mSceneChannelAdapter?.addFooterView(bottomSpaceView)
        return view
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        iv_return_top.setOnClickListener{
            rv_list.post{
                // The scroll is posted so it runs after any pending layout, and it only starts
                // when the list is not already at the top.
                if(rv_list.canScrollVertically(-1))
                rv_list.smoothScrollToPosition(0)
            }
        }
        rv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This is checked only when scrolling stops: a first visible position of 0 or 1
                // hides the button, while 5 shows it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = rv_list.layoutManager as GridLayoutManager
                    val firstVisibleItem = manager.findFirstVisibleItemPosition()
                    //显示 or 隐藏
                    if (firstVisibleItem < 2)  //列表滑到顶部附近，按钮隐藏
                    {
                        iv_return_top.visibility = View.GONE
                    } else {
                        iv_return_top.visibility = View.VISIBLE
                    }
                }
            }
        })

        swipeLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                // Without a network the spinner is stopped at once and no request is made.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    swipeLayout.isRefreshing = false
                    return
                }
                loadData()
                // The spinner is cleared right after the request starts, not when it returns;
                // onResultBrandsSuc clears it again anyway.
                swipeLayout.isRefreshing = false
            }
        })

        showProgreessDialog()
        // Both lookups hit the same strip inside the header, which scrolls horizontally.
        mHeadView!!.findViewById<RecyclerView>(R.id.rv_radio).layoutManager = LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
        mHeadView!!.findViewById<RecyclerView>(R.id.rv_radio).adapter = mRadioAdapter

        rv_list.layoutManager = GridLayoutManager(activity,2)
        // The decoration is told about 2 columns, matching the GridLayoutManager above, with dp_25
        // spacing.
        rv_list.addItemDecoration(GridHeaderSpacingItemDecoration(2,ResUtils.getDimensionPixelSize(R.dimen.dp_25),true))
        rv_list.adapter = mSceneChannelAdapter

        mRadioAdapter?.setOnItemClickListener { _, _, position ->
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                return@setOnItemClickListener
            }
            // Tapping the radio that is already selected does nothing, so it never reloads the
            // same channels.
            if(mRadioAdapter?.data!![position].isSelect) return@setOnItemClickListener
            mRadioAdapter?.notifySelect(mRadioAdapter?.data!![position].radio_id)
            showProgreessDialog()
            // The chosen radio id is stored in the view model before the channel list is
            // requested.
            mExploreSenceListViewModel?.id = mRadioAdapter?.data!![position].radio_id
            mExploreSenceListViewModel?.loadChannelList({onResultChannelSuc(it)},{loadErrorList()})
        }
        mSceneChannelAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Opening the detail page is left to whoever handles StartBrotherEvent; the tapped
                // channel bean is handed to BrandDetailFragment.
                EventBus.getDefault().post(
                    StartBrotherEvent(
                        BrandDetailFragment.newInstance(adapter.data[position] as SceneChannelBean) as SupportFragment
                    )
                )
            }
        })

        mSceneChannelAdapter?.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Checks run in order: a visitor is sent to login, a missing network shows a
                // toast, and a user for whom isSuser holds gets an info dialog; only then is play
                // attempted.
                if (view.id == R.id.btn_play) {
                    if (UserInfoUtil.isVisitUser()) {
                        EventBus.getDefault()
                            .post(ToLoginMsg())
                        return
                    }
                    if (!NetWorkUtils.isConnected()) {
                        ToastUtils.getInstance()
                            .showShortToast(
                                ResUtils.getStringFromRes(R.string.no_net_err),
                                ToastType.NetFailur
                            )
                        return
                    }
                    if (UserInfoUtil.isSuser()) {
                        LavaDialog.getInstance().setActivity(_mActivity)
                            .setTitle("提示")
                            .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                            .setOkText("我知道了")
                            .setPositiveButton(DialogInterface.OnClickListener { _, _ -> })
                            .show()
                        return
                    }
                    // The tag is read as a Boolean playing flag; when it is true, the tap does
                    // nothing.
                    val isPlaying = view.tag
                    if (!(isPlaying as Boolean)) {
                        // The first lambda runs on confirmation: it marks the button as playing,
                        // asks the view model for the scene's play list, and passes it with the
                        // channel's name and id to PlayingUtil. The trailing lambda is empty.
                        StopPlanDialog.create(_mActivity, {
                            view.tag = true
                            mExploreSenceListViewModel?.onPlaySceneEvent(mSceneChannelAdapter?.data?.get(position)?.channel_id!!) { list ->
                                PlayingUtil.isCanPlayOnlineScene(
                                    list!!, activity!!, mSceneChannelAdapter?.data?.get(position)?.channel_name!!, mSceneChannelAdapter?.data?.get(position)?.channel_id!!
                                )
                            }
                        }) { }
                    }
                }
            }
        })
        loadData()
    }

    // 获取品牌电台分组
    private fun loadData() {
        // Both success and failure lead on to the channel step or to the empty view, so the
        // progress dialog shown earlier is always dismissed.
        mExploreSenceListViewModel?.loadRadioList({onResultBrandsSuc(it)},{loadErrorList()})
    }

    //获取品牌电台分组 成功回调
    private fun onResultBrandsSuc(list: ArrayList<RadioBean>) {
        dismissProgressDialog()
        swipeLayout.isRefreshing = false
        // On the first load the view model id is empty, so the first radio is selected. Later
        // loads select whichever radio matches the stored id.
        if(mExploreSenceListViewModel?.id?.isEmpty()!!) {
            list[0].isSelect = true
            mExploreSenceListViewModel?.id = list[0].radio_id
        }else {
            list.forEachIndexed { index, radioBean ->
                if (radioBean.radio_id == mExploreSenceListViewModel?.id) {
                    list[index]?.isSelect = true
                }
            }
        }
        // A pending id from handleTab overrides the choice above. For example, with delSelectId
        // "b" and radio ids a, b, c, only b ends up selected, currentScrollPosi becomes 1 and the
        // view model id becomes b.
        if(delSelectId == ""){
            mRadioAdapter?.isFirstId = list[0].radio_id
        }else{
            list.forEachIndexed { index, radioBean ->
                if(radioBean?.radio_id == delSelectId){
                    list[index]?.isSelect = true
                    currentScrollPosi = index
                    mExploreSenceListViewModel?.id = radioBean.radio_id
                }else{
                    list[index]?.isSelect = false
                }
            }
            delSelectId = ""
        }


        //处理category分割线
        mHeadView!!.rv_radio.apply {
            for(i in 0 until this.itemDecorationCount){
                this.removeItemDecorationAt(i)
            }
            // The strip's decoration is rebuilt using the current list size, with dp_10 for both
            // spacing arguments.
            ResUtils.getDimensionPixelSize(R.dimen.dp_10).let {
                this.addItemDecoration(RecyclerGridVDecoration(0,0, list.size,it,it))
            }
        }

        // New data replaces the list, so the selection flags set above are what the strip shows.
        mRadioAdapter?.setNewData(list)
        mRadioAdapter?.notifyDataSetChanged()
        // The dialog is shown again because it was dismissed on entry; channels are then loaded
        // for the radio chosen above.
        showProgreessDialog()
        mExploreSenceListViewModel?.loadChannelList({onResultChannelSuc(it)},{loadErrorList()})
    }

    fun onResultChannelSuc(list: ArrayList<SceneChannelBean>) {
        dismissProgressDialog()

        // Reads the playback controller once so the checks below all look at the same instance.
        val mediaController = mediaController
        //正在播放场景
        if (mediaController != null && mediaController.extras != null && mediaController.extras.containsKey("args_play_type")) {
            val paly_content = mediaController.extras.getString("args_play_type")
            if (paly_content == PlayType.Search_Scene.name) {
                for (i in 0 until list.size) {
                    list[i].isPlaying = false
                    if (list[i].channel_id == mediaController.extras.getString(MusicPlayerLibConstant.ARGS_B_SCENE_ID)) {
                        list[i].isPlaying = true
                    }
                }


            }
        }

        mSceneChannelAdapter?.setNewData(list)
        mSceneChannelAdapter?.notifyDataSetChanged()
        // The reset to the top is posted so it runs after the grid has laid out the new data.
        rv_list?.also {
            it.post {
                rv_list.betterSmoothScrollToPosition(0)
            }
        }
        // The 500 ms delay gives the radio strip time to lay out before it scrolls to the pending
        // index, which is then cleared.
        if(currentScrollPosi!=-1){
            Handler().postDelayed({
                mHeadView!!.rv_radio.smoothScrollToPosition(currentScrollPosi)
                currentScrollPosi = -1
            },500)
        }
    }

    /**
     * Shared failure handler for both requests. It chooses a no-network state, with the refresh
     * link visible, or a plain "no scenes" state with the link hidden.
     */
    fun loadErrorList(){
        dismissProgressDialog()
        swipeLayout.isRefreshing = false
        if (!NetWorkUtils.isConnected()) {
            mEmptyBinding?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
            mEmptyBinding?.tvEmptyTitle?.setText(R.string.no_net_str)
            mEmptyBinding?.tvRefresh?.visibility = View.VISIBLE
            mSceneChannelAdapter?.emptyView = mEmptyBinding?.root
            mSceneChannelAdapter?.notifyDataSetChanged()
            return
        }

        mEmptyBinding?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))
        mEmptyBinding?.tvEmptyTitle?.text = "暂无场景"
        mEmptyBinding?.tvRefresh?.visibility = View.GONE
        mSceneChannelAdapter?.emptyView = mEmptyBinding?.root
        mSceneChannelAdapter?.notifyDataSetChanged()
        // The pending strip scroll still runs on failure, so a radio requested through handleTab
        // stays in view even when it has no channels.
        if(currentScrollPosi!=-1){
            Handler().postDelayed({
                mHeadView!!.rv_radio.smoothScrollToPosition(currentScrollPosi)
                currentScrollPosi = -1
            },500)
        }
    }

    /**
     * Long smooth scrolls are avoided by first jumping to within 10 items of the target. For
     * example, with the first visible item at 30 and target 0, the distance is 30, so the list
     * jumps to 10 and then glides to 0. At a distance of 5 there is no jump. GridLayoutManager is
     * a LinearLayoutManager, so the grid takes this branch.
     */
    fun RecyclerView.betterSmoothScrollToPosition(targetItem: Int) {
        layoutManager?.apply {
            when(this) {
                is LinearLayoutManager -> {
                    val firstItem = findFirstVisibleItemPosition()
                    val visibleItemLenght = 10
                    val visibleItemSpace = firstItem - targetItem
                    // 距离较远时先跳到目标附近，再平滑滚动
                    val targetPos = when {
                        visibleItemSpace > visibleItemLenght -> targetItem + visibleItemLenght
                        visibleItemSpace < -visibleItemLenght -> targetItem - visibleItemLenght
                        else -> firstItem
                    }
                    if(targetPos != firstItem) {
                        scrollToPosition(targetPos)
                    }

                    // Posted so the smooth scroll starts after the jump has been laid out.
                    post {
                        smoothScrollToPosition(targetItem)
                    }
                }
                else -> {
                    smoothScrollToPosition(targetItem)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            //无网 点击刷新
            R.id.tv_refresh -> {
                // This uses isNetworkAvailable, while the other paths use isConnected.
                if (!NetWorkUtils.isNetworkAvailable()) {
                    ToastUtils.getInstance()
                        .showShortToast(
                            ResUtils.getStringFromRes(R.string.network_disconnect),
                            ToastType.NetFailur
                        )
                    return
                }
                loadData()
            }

        }
    }

    /**
     * Delivered on the main thread. An empty id is ignored. Before the radio list exists, the id
     * is parked in delSelectId for onResultBrandsSuc; otherwise the selection is applied at once
     * and the channels are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun handleTab(msg: Scenebean){
        if(!StringUtils.isEmpty(msg.id)){
            mRadioAdapter?.also {
                if(ListUtils.isEmpty(it.data)){
                    delSelectId = msg.id
                }else{
                    // If no radio matches, position stays 0, every radio is deselected and the
                    // view model id is left unchanged.
                    var position = 0
                    it.data.forEachIndexed { index, radioBean ->
                        if(radioBean?.radio_id == msg.id){
                            mExploreSenceListViewModel?.id = radioBean.radio_id
                            it.data[index]?.isSelect = true
                            position = index
                        }else{
                            it.data[index]?.isSelect = false
                        }
                    }
                    mRadioAdapter?.setNewData(it?.data)
                    mRadioAdapter?.notifyDataSetChanged()
                    mHeadView!!.rv_radio.smoothScrollToPosition(position)
                    showProgreessDialog()
                    mExploreSenceListViewModel?.loadChannelList({onResultChannelSuc(it)},{loadErrorList()})
                }
            }

        }



    }

    /**
     * This always answers true to the base class.
     */
    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

}
