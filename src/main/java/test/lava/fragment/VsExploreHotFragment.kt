/*
 * Shows the discover page's recommended list: a header built from the "discover_recommend" route
 * entry above a paged list of DataListItemBean items. initView builds the header, the
 * return-to-top button and navigator-card scrolling, and resets PAGE; onLazyInitView then calls
 * loadData. reqHotProgram asks the header module's data_url for the page held in PAGE. Each answer
 * goes to onResultHotProgram, which creates the adapter on first use, fills or extends the list
 * and updates PAGE and hasMore; the load-more listener reads hasMore before the next request.
 * startProgram checks user type, network and any running playback plan before starting playback.
 */
package test.lava.fragment

import android.app.Activity
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.PlayType
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean
import com.torvofen.vs_sdk.vscore.net.VsAccess
import com.ixrotro.sport.R
import com.ixrotro.sport.adapter.search.HotIndustyAdapter
import com.ixrotro.sport.databinding.FragmentDjBrandsListBinding
import com.ixrotro.sport.databinding.FragmentRecycleviewBinding
import com.ixrotro.sport.message.PlayTypeMsg
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.search.BrandAdapter
import com.ixrotro.sport.module.search.DJAdapter
import com.ixrotro.sport.module.search.vm.ExploreHotViewModel
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.RecyclerGridVDecoration
import com.ralnozo.core.bean.NetMessage
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import test.lava.adapter.VsProgramsListAdapter
import test.lava.card.HeaderViewHelp
import test.lava.card.NavigitorCard
import test.lava.card.RecycleViewTitleOne
import test.lava.listener.OnItemClickListener
import test.lava.listener.VsListener
import test.lava.utils.ActionType
import test.lava.utils.HandleActionUtil
import vscore.bean.VsKey

/**
 * 发现页面推荐界面
 */

class VsExploreHotFragment : BaseHomeTabFragment() {

    lateinit var mBinding: FragmentRecycleviewBinding
    private var mHotProgramBinding: FragmentDjBrandsListBinding? = null

    /**
     * Built in initView; supplies pageModuleBean, which sets the request URL, parameters and list
     * adapter, and rootView, which becomes the list header.
     */
    var mHeaderView: HeaderViewHelp? = null

    /**
     * Assigned only inside initAdapter, which runs on the first result, so callbacks that may come
     * earlier must check isInitialized before using it.
     */
    lateinit var mProgramListAdapter: BaseQuickAdapter<DataListItemBean, BaseViewHolder>

    /**
     * Gates the load-more listener. It is set from each non-empty page's size, so a short page
     * stops further requests.
     */
    var hasMore: Boolean = true

    var isScrollUp: Boolean = false

    private var mExploreHotViewModel: ExploreHotViewModel? = null

    private var mHotIndustyAdapter: HotIndustyAdapter? = null

    private var mDJAdapter: DJAdapter? = null
    private var mBrandAdapter: BrandAdapter? = null

    companion object {

        @JvmStatic
        fun newInstance(): VsExploreHotFragment {
            return VsExploreHotFragment()
        }

        /**
         * Page size sent as "_sz" and the threshold for more data: a page with 20 or more items
         * counts as full, fewer ends paging.
         */
        const val SIZE: Int = 20
        /**
         * Lives in the companion, so every instance of this fragment shares one page counter;
         * initView resets it to 1 for each new view.
         */
        var PAGE: Int = 1
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycleview, container, false)
        initView()
        return mBinding.root
    }

    /**
     * The whole setup runs inside one try; an exception stops the remaining steps, is discarded,
     * and the function returns null instead of Unit.
     */
    @RequiresApi(23)
    fun initView(): Unit? {
        return try {
            this.mHeaderView = HeaderViewHelp(_mActivity)
            this.mHeaderView?.setFragment(this)
            PAGE = 1
            Log.d("herotianinit", "=====" + !this::mProgramListAdapter.isInitialized)
            // The header reads its modules from this route entry; pageModuleBean, which
            // reqHotProgram and initAdapter depend on, comes from here.
            mHeaderView?.setData(VsKey.routeMap["discover_recommend"] as RouterItemBean?)

            mBinding.ivReturnTop.setOnClickListener {
                // Posted so the check runs after pending layout; the smooth scroll starts only
                // when the list can still move up.
                mBinding.recyclerview.post {
                    if (mBinding.recyclerview.canScrollVertically(-1)) {
                        mBinding.recyclerview.smoothScrollToPosition(0)
                    }
                }
            }

            mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Checked only once scrolling settles: an offset below 1000 hides the
                        // button, anything from 1000 up shows it.
                        if (mBinding.recyclerview.computeVerticalScrollOffset() < 1000) {
                            mBinding.ivReturnTop.visibility = View.GONE
                        } else {
                            mBinding.ivReturnTop.visibility = View.VISIBLE
                        }
                    }
                }
            })

            // Navigator cards in the header scroll the list to the module they link to
            mHeaderView?.let {
                // Only direct children of the header content view that are NavigitorCard get a
                // listener; any other child is left alone.
                for (index in 0 until mHeaderView!!.contentView.childCount) {
                    val child = mHeaderView?.contentView?.getChildAt(index)
                    if (child is NavigitorCard) {
                        val navigitorCard = child
                        navigitorCard.listener = (object : OnItemClickListener {
                            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, position: Int, moduleItemBean: ModuleItemBean) {
                                val adapterItemBean = adapter.getItem(position) as DataListItemBean?
                                HandleActionUtil.self_main(adapterItemBean, moduleItemBean, object : VsListener.OnClickListener {
                                    override fun onClick(type: String) {
                                        if (TextUtils.equals(ActionType.SELF_PAGE_NAVIGITOR.type, type)) {
                                            // The target is the header view whose tag equals the
                                            // clicked item's link_module; no match means no
                                            // scroll.
                                            val findView = mHeaderView?.contentView?.findViewWithTag<View>(adapterItemBean?.actions?.link_module)
                                            if (findView != null) {
                                                // Scrolling by the difference between the tops moves
                                                // the target to where the card sits. Example: target
                                                // top 900 and card top 300 scroll the list down by
                                                // 600.
                                                mBinding.recyclerview.scrollBy(0, findView.top - navigitorCard.top)
                                            }
                                        }
                                    }
                                })
                            }
                        })
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    fun initAdapter(): Unit {
        // Runs once per fragment instance; later results reuse the adapter that was made here.
        if(!this::mProgramListAdapter.isInitialized){
            val pageModuleBean = mHeaderView?.pageModuleBean
            if (pageModuleBean != null) {
                // With a module bean, this call sets up the recycler view and its adapter, which
                // is then read back and used as the paging adapter.
                RecycleViewTitleOne.processModuleBeanAndListdata(
                        this.context,
                        this.mBinding.recyclerview,
                        this,
                        pageModuleBean,
                        ArrayList()
                )
                mProgramListAdapter = this.mBinding.recyclerview.adapter as BaseQuickAdapter<DataListItemBean, BaseViewHolder>
            } else {
                // Without a module bean, a one-column vertical grid with VsProgramsListAdapter is
                // used instead.
                mProgramListAdapter = VsProgramsListAdapter(ArrayList<DataListItemBean>())
                val gridLayoutManager = GridLayoutManager(this.context, 1, GridLayoutManager.VERTICAL, false)
                mBinding.recyclerview.addItemDecoration(RecyclerGridVDecoration(1, 1, 1,0, 0))
                this.mBinding.recyclerview.layoutManager = gridLayoutManager
                this.mBinding.recyclerview.layoutManager = gridLayoutManager
                this.mBinding.recyclerview.isNestedScrollingEnabled = false
            }
            if(mProgramListAdapter!=null){
                // The listener is bound to this recycler view; reqHotProgram reads PAGE, so each
                // trigger asks for the page after the last full one.
                mProgramListAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
                    if(hasMore){reqHotProgram()}
                } , mBinding.recyclerview)
            }
            // Clearing before adding keeps exactly one header, the HeaderViewHelp root, at the top
            // of the list.
            mProgramListAdapter.removeAllHeaderView()
            mProgramListAdapter.setHeaderView(mHeaderView?.rootView)
            mBinding.recyclerview.adapter = mProgramListAdapter
        }
    }


    /**
     * Called on lazy init and on a retry from the error view; load-more calls reqHotProgram
     * directly, without the dialog.
     */
    private fun loadData(){
        // The dialog is dismissed when the request answers or fails.
        showProgreessDialog()
        reqHotProgram()
    }
    /**
     * 请求推荐不是的数据列表数据
     */
    private fun reqHotProgram() {
        // Without a module bean there is nothing to request, so the else branch feeds a one-item
        // placeholder list instead.
        val pageModuleBean = mHeaderView?.pageModuleBean
        if(pageModuleBean!=null){
            val data_url = pageModuleBean.data.data_url
            val data_params = pageModuleBean.data.data_params?: ArrayList()
            val paramsMap = HashMap<String, String>()
            try {
                // Only the five known names get values, taken from the module data id, PAGE, SIZE
                // or the user's MID; other names are skipped. An exception stops filling, but the
                // request still goes out with what was added.
                for (name in data_params) {
                    when (name) {
                        "radio_id" -> paramsMap["radio_id"] = pageModuleBean.data.data_id
                        "brand_id" -> paramsMap["brand_id"] = pageModuleBean.data.data_id
                        "_pn" -> paramsMap["_pn"] = PAGE.toString()
                        "_sz" -> paramsMap["_sz"] = SIZE.toString()
                        "mid" -> paramsMap["mid"] = UserInfoUtil.getMID()
                    }
                }
            } catch (e: Exception) {
            }
            // A failed request closes the dialog and marks the load-more as failed; paging state
            // and hasMore stay as they are.
            VsAccess.vs_req(data_url, paramsMap).subscribe (object : ApiSubscribe<Any>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    dismissProgressDialog()
                    // On a failing first request the adapter has not been made yet, since
                    // initAdapter only runs on a result.
                    if (this@VsExploreHotFragment::mProgramListAdapter.isInitialized) {
                        mProgramListAdapter.loadMoreFail()
                    }
                }

                override fun onNext(t: Any) {
                    super.onNext(t)
                    dismissProgressDialog()
                    // The raw response is turned to JSON and parsed back as a list of
                    // DataListItemBean.
                    val json = JsonUtil.toJson(t)
                    val dataListItemBeans = JsonUtil.fromListJson(json, DataListItemBean::class.java) as ArrayList<DataListItemBean>
                    onResultHotProgram(dataListItemBeans, true)
                }
            })
        }else{
            dismissProgressDialog()
            // One blank item: with PAGE at 1 it replaces the list, PAGE becomes 2, and its size 1
            // is below 20, so hasMore turns false and paging ends.
            onResultHotProgram(arrayListOf(DataListItemBean()) ,false)
        }
    }


    private fun onLoadError() {}

    /**
     * 获取推荐数据列表数据
     */
    fun onResultHotProgram(program: ArrayList<DataListItemBean>?, isRefress: Boolean) {
        try {
            // Creates the adapter on the first call, so the header and list appear with the first
            // result, not before.
            initAdapter()

            if (mBinding == null) {
                return
            }

            ListUtils.isEmpty(program)

            // An empty or null result leaves the list, PAGE and hasMore unchanged and ends
            // load-more.
            if (!ListUtils.isEmpty(program)) {
                // Example: page one brings 20 items, so the list is replaced, PAGE becomes 2 and
                // hasMore stays true. Page two brings 7, so they are appended, PAGE stays 2, and
                // hasMore turns false.
                if (PAGE == 1) {
                    mProgramListAdapter.setNewData(program)
                    PAGE++
                } else {
                    // PAGE advances past page one only on a full page, so a short page is not
                    // followed by a request for the next number.
                    if(program!!.size>=SIZE){
                        PAGE++
                    }
                    mProgramListAdapter.addData(program)
                }
                if (program!!.size < SIZE) {
                    hasMore = false
                    // isRefress is passed on as loadMoreEnd's argument: true for request results,
                    // false for the placeholder fallback.
                    mProgramListAdapter.loadMoreEnd(isRefress)
                } else {
                    hasMore = true
                    mProgramListAdapter.loadMoreComplete()
                }
            } else {
                mProgramListAdapter.loadMoreEnd(isRefress)
            }
            mProgramListAdapter.notifyDataSetChanged()


        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }


    /**
     * Turning hasMore off makes the load-more listener skip reqHotProgram; the type argument is
     * not read.
     */
    fun loadProgramListError(type: Int) {
        hasMore = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun networkStateChanged(event: NetMessage) {
        if (event.messageId == "0") {

        }
    }

    //    ---------------------------------------------------view控件的监听事件区--------------------------------------------------------
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // A retry from the error view runs only with a connection; offline, a no-network toast
            // is shown and nothing is loaded.
            R.id.error_view -> {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    return
                }
                loadData()
            }
        }
    }
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The first data load is triggered here, after the view from onCreateView exists.
        loadData()
    }
    //    ---------------------------------------------------事件订阅区--------------------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(playtype: PlayTypeMsg) {
        try {
            if (mBinding == null) {
                return
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }
    //    ---------------------------------------------------open方法区--------------------------------------------------------
    override fun isShowPlanPopWindowPlayer(): Boolean = true

    /**
     * Checks run in this order and each failing one ends the call: visitors get a login request,
     * offline users a toast, and the user type checked by isSuser an info dialog without playback.
     */
    fun startProgram(id: String, name: String) {
        if (UserInfoUtil.isVisitUser()) {
            //如果是游客弹出提示游客不能操作。
            EventBus.getDefault().post(ToLoginMsg())
            return
        }
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
            return
        }
        if (UserInfoUtil.isSuser()) {
            LavaDialog.getInstance().setActivity(_mActivity)
                    .setTitle("提示").setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                    .setOkText("我知道了").setPositiveButton(DialogInterface.OnClickListener { dialog, which ->
            }
            ).show()
            return
        }

        // While a scheduled plan is playing, playback starts only after the user confirms
        // interrupting it. Cancel does nothing; with no plan running it starts at once.
        if (PlayingUtil.isStartPlayingPlan(getMediaController()!!)) {
            LavaDialog.getInstance().setActivity(_mActivity)
                    .setTitle("打断定时播放").setMessage(ResUtils.getStringFromRes(R.string.StopPlan))
                    .setOkText("确定").setCancelText("取消")
                    .setNegativeButton(DialogInterface.OnClickListener { dialog, which -> }
                    ).setPositiveButton(DialogInterface.OnClickListener { dialog, which ->
                PlayingUtil.isCanPlayPlayPlayList("" + id, activity!! as Activity, name, PlayType.boutique.name, "")
            }
            ).show()
        } else {
            PlayingUtil.isCanPlayPlayPlayList("" + id, activity!! as Activity, name, PlayType.boutique.name, "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The header reference is dropped when the fragment is destroyed.
        if (mHeaderView!=null) {
            mHeaderView = null
        }
    }
}
