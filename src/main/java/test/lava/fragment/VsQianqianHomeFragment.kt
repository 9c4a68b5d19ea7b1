/*
 * Shows a home tab whose RecyclerView holds a header, built by HeaderViewHelp from the
 * "new_home_page" route, above a paged program list. onCreate resets paging and sets up the title
 * display. onCreateView inflates the layout and wires the title fade and return-to-top behaviour.
 * onLazyInitView then attaches click handlers to the header's navigation cards and asks for the
 * first page. Every page result goes through handleMineProgramData, which builds the adapter once,
 * sets or appends rows and advances the shared PAGE counter. Main-thread EventBus handlers keep
 * the header's one-key play button and the list's playing marks in step with playback.
 */
package test.lava.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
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
import com.ixrotro.sport.databinding.IncludeTitleBarBinding
import com.ixrotro.sport.databinding.VsFragmentQianqianDetailBinding
import com.ixrotro.sport.message.HasNewFollowMsg
import com.ixrotro.sport.message.MyIndustryPlayFailMsg
import com.ixrotro.sport.message.PlayTypeMsg
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.playing.ui.PlayingFragment
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.RecyclerGridItemDecoration
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.message.UserDownProgramMsg
import com.ralnozo.core.message.UserInfoChangeMsg
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import test.lava.adapter.VsProgramsListAdapter
import test.lava.card.HeaderTxtBtn
import test.lava.card.HeaderViewHelp
import test.lava.card.NavigitorCard
import test.lava.card.RecycleViewTitleOne
import test.lava.listener.OnItemClickListener
import test.lava.listener.VsListener
import test.lava.utils.HandleActionUtil

import vscore.bean.VsKey

class VsQianqianHomeFragment : BaseHomeTabFragment() {

    private lateinit var mBinding: VsFragmentQianqianDetailBinding
    /**
     * Its pageModuleBean decides both the request URL in reqRecommendProgram and which adapter
     * initAdapter builds, so initView must set it before loadData or initAdapter run.
     */
    private lateinit var mHeaderViewHelp: HeaderViewHelp
    private lateinit var mTitleDisplay: TitleBarDisplay

    private val IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY"

    companion object {
        @JvmStatic
        fun newInstance() = VsQianqianHomeFragment()

        /**
         * Sent as _sz; a page that comes back shorter than this ends load-more in
         * handleMineProgramData.
         */
        const val SIZE = 20
        /**
         * Next page number, sent as _pn. It lives in the companion, so all instances share it.
         * onCreate resets it to 1, and only handleMineProgramData raises it.
         */
        @JvmStatic
        var PAGE = 1
        /**
         * Screen width in pixels, read once when the companion is first used; the title fade
         * thresholds below are multiples of it.
         */
        private val size = ScreenUtils.getScreenWidth(BaseApplication.getContext())
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTitleDisplay = TitleBarDisplay()
        // PAGE outlives each fragment instance, so without this reset a new instance would ask for
        // the last page the old one reached.
        PAGE = 1
        // Configured here, before onCreateView hands mTitleDisplay to the title bar binding.
        initTitleDisplay()
    }

    private fun initTitleDisplay() {
        mTitleDisplay.setShowPlayBack(false)
        mTitleDisplay.setHideLine(true)
        mTitleDisplay.setShowTvTitle(true)
    }

    override fun initTitleBarListener(barBinding: IncludeTitleBarBinding?) {
        super.initTitleBarListener(barBinding)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.vs_fragment_qianqian_detail, container, false
        )
        mBinding.titleBar?.setDisplay(mTitleDisplay)

        initTitleBarListener(mBinding.titleBar)

        // Runs after inflation because its listeners attach to views in mBinding.
        initView()

        return mBinding.root

    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The first request waits for lazy init, when the view and the header helper already
        // exist.
        loadData()

    }

    private fun loadData() {

        if (mHeaderViewHelp != null) {
            (0 until mHeaderViewHelp!!.contentView.childCount).forEach {
                val childAt = mHeaderViewHelp.contentView?.getChildAt(it)
                if (childAt is NavigitorCard) {
                    val card = childAt
                    Log.d("sampledevNavigView", card.toString())
                    card.listener = (object : OnItemClickListener {
                        override fun onItemChildClick(
                            adapter: BaseQuickAdapter<*, *>,
                            position: Int,
                            moduleItemBean: ModuleItemBean
                        ) {
                            HandleActionUtil.self_main(
                                adapter.getItem(position) as DataListItemBean, moduleItemBean, object :
                                    VsListener.OnClickListener {
                                    override fun onClick(type: String) {
                                        println("a;sldkfjasd")


                                    }
                                })
                        }
                    })
                }
            }
            // Loads the first page; later pages are requested by the load-more listener set in
            // initAdapter.
            reqRecommendProgram()
        }


    }


    /**
     * 初始化页面
     */
    private fun initView() {

        try {
            mHeaderViewHelp = HeaderViewHelp(this._mActivity)

            mHeaderViewHelp.setFragment(this)

            // The route entry is cast as nullable, so the header may receive null data when the
            // map has no "new_home_page" entry.
            mHeaderViewHelp.setData(VsKey.routeMap.get("new_home_page") as RouterItemBean?)


            mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                var actionBarSize: Int = 0


                /**
                 * 滚动距离
                 */
                var move = size
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Recomputed on each event; twice the title bar height is the width of the
                    // fade band that ends at size * 2.
                    actionBarSize = mBinding.titleBar?.llTitlebar?.height!! * 2
                    move += dy
                    // Inside the band, alpha rises linearly. For example, with size 1080 and a 150
                    // px bar, actionBarSize is 300; at move 2000, alpha = (2000 - 1860) / 300 ≈
                    // 0.47, reaching 1 at move 2160.
                    if (move < size * 2 && move > size * 1.5) {
                        //按比例变化
                        //size*2 最大滑动距离
                        val alpha: Float = (move - (size * 2 - actionBarSize)) / (actionBarSize * 100.0f / 100.0f)
                        mBinding.titleBar?.llBg?.alpha = alpha
                        mBinding.titleBar?.tvTitle?.alpha = alpha
                    } else if (move > size * 2 && mBinding.titleBar?.llBg?.alpha != 1.0f) {
                        mBinding.titleBar?.llBg?.alpha = 1.0f
                        mBinding.titleBar?.tvTitle?.alpha = 1.0f
                        mBinding.titleBar?.tvTitle?.text = "千千"
                    } else if (move < size * 1.5 && mBinding.titleBar?.llBg?.alpha != 0.0f) {
                        mBinding.titleBar?.llBg?.alpha = 0.0f
                        mBinding.titleBar?.tvTitle?.alpha = 0.0f
                    }
                }
            })

            mBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Checked only when scrolling stops, so the button does not flicker during a
                    // fling.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // The cast also holds for the two-column grid, since GridLayoutManager
                        // extends LinearLayoutManager.
                        val manager = mBinding.recyclerview.layoutManager as LinearLayoutManager
                        // The button shows only once the first visible row is past position 0,
                        // which is the header.
                        if (manager.findFirstVisibleItemPosition() < 1) {
                            //第一个可见的item的位置
                            mBinding.ivReturnTop.visibility = View.GONE
                        } else {
                            mBinding.ivReturnTop.visibility = View.VISIBLE
                        }
                    }
                }
            })

            mBinding.ivReturnTop.setOnClickListener({
                // Posting lets any pending layout finish first; canScrollVertically(-1) is false
                // at the top, so nothing scrolls then.
                mBinding.recyclerview.post(Runnable {
                    if (mBinding.recyclerview.canScrollVertically(-1)) {
                        //true表示可以向上滚动
                        mBinding.recyclerview.smoothScrollToPosition(0)
                    }
                })
            })


            // At this point the adapter does not exist yet, so this call returns at once;
            // initAdapter calls it again after creating the adapter.
            initViewData()

        } catch (e: Exception) {
            // Any failure here skips the remaining setup steps in this block but does not crash
            // the fragment.
            e.printStackTrace()
        }

    }


    override fun onSupportVisible() {
        super.onSupportVisible()
    }

    /**
     * Created once in initAdapter; other methods test isInitialized before using it.
     */
    private lateinit var mProgramListAdapter: BaseQuickAdapter<DataListItemBean?, BaseViewHolder>


    private fun reqRecommendProgram() {
        Log.d("sampledevtestlistdata", "----start")
        val pageModuleBean = mHeaderViewHelp.pageModuleBean

        //        radio_id：     电台
        //        brand_id：     品牌
        //        _pn：      页码
        //        _sz：      每页条数

        if (pageModuleBean != null) {
            //有接口的请求
            val url = pageModuleBean.data.data_url

            // A null parameter list is treated as empty, so the request is sent with no
            // parameters.
            val listParm = pageModuleBean.data.data_params ?: ArrayList<String>()
            //是有具体的请求业务的
            val hashMap = HashMap<String, Any>()

            // Only these four names are recognised and any other name is skipped; radio_id and
            // brand_id both take the module's data_id.
            for (p in listParm) {
                when (p) {
                    "radio_id" -> hashMap.put("radio_id", pageModuleBean.data.data_id)
                    "brand_id" -> hashMap.put("brand_id", pageModuleBean.data.data_id)
                    "_pn" -> hashMap.put("_pn", PAGE)
                    "_sz" -> hashMap.put("_sz", SIZE)
                }

            }


            VsAccess.vs_req(url, hashMap)
                .subscribe(object : ApiSubscribe<Any>() {

                    override fun onError(e: Throwable?) {
                        Log.d("sampledevtestlistdata", "----${e?.message}")
                        // Before the first page succeeds there is no adapter yet, so the failure
                        // is only logged and passed to the base handler.
                        if (this@VsQianqianHomeFragment::mProgramListAdapter.isInitialized) mProgramListAdapter.loadMoreFail()
                        super.onError(e, url, false)
                    }

                    override fun onNext(t: Any?) {
                        super.onNext(t)

                        // Serialising the untyped payload to JSON and parsing it back turns it
                        // into a list of DataListItemBean.
                        val programs = JsonUtil.fromListJson(
                            JsonUtil.toJson
                                (t), DataListItemBean::class.java
                        ) as ArrayList<DataListItemBean>


                        Log.d("sampledevtestlistdata", "----" + programs.size)
                        handleMineProgramData(programs, false)
                    }

                })

        } else {
            //没有数据源的请求
            val programs = ArrayList<DataListItemBean>()

            // With no module source, one empty bean gives the adapter a single row, and goneview
            // is made visible.
            programs.add(DataListItemBean())

            handleMineProgramData(programs, false)

            mBinding.goneview.visibility = View.VISIBLE
        }



    }

    private fun initViewData() {

        // Without the adapter there is nothing to attach the click listener to; initAdapter calls
        // this again later.
        if (!this::mProgramListAdapter.isInitialized) return
        mProgramListAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == com.ralnozo.core.R.id.cv_layout) {


                // Users for whom isNormalSuser is true only see an information dialog and cannot
                // start playback.
                if (UserInfoUtil.isNormalSuser()) {

                    LavaDialog.getInstance().setActivity(_mActivity)
                        .setTitle("提示")
                        .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                        .setOkText("我知道了")
                        .setPositiveButton { dialog, which ->

                        }
                        .show()

                    return@setOnItemChildClickListener
                }

                // A true tag on the clicked view opens a new PlayingFragment through
                // StartBrotherEvent instead of starting playback.
                if (view.tag as Boolean) {

                    EventBus.getDefault().post(
                        StartBrotherEvent(
                            PlayingFragment.newInstance()
                        )
                    )

                    return@setOnItemChildClickListener
                }
                val data: DataListItemBean = adapter.data.get(position) as DataListItemBean
                val programList = ArrayList<String>()
                programList.add(data.id)
                // On confirm, playback of the item is checked and started as a Brands play list.
                // The user's industry is used, or an empty string when there is no user. The
                // cancel callback does nothing.
                StopPlanDialog.create(_mActivity,
                    {
                        PlayingUtil.isCanPlayPlayPlayList(
                            data.id, this@VsQianqianHomeFragment.activity!!,
                            data.title, PlayType.Brands.name, UserInfoUtil.getUser()?.industry ?: ""
                        )
                    },
                    {

                    })


            }
        }

    }

    // 列表适配器（含 header）
    fun initAdapter() {
        // Guards against rebuilding: only the first call creates the adapter, headers and
        // load-more listener.
        if (!this::mProgramListAdapter.isInitialized) {
            // 适配器不存在才重新初始化
            val pageModuleBean = mHeaderViewHelp.pageModuleBean

            if (pageModuleBean != null) {
                // With a module source, the helper installs its own adapter on the list, which is
                // then read back and cast.
                RecycleViewTitleOne.processModuleBeanAndListdata(
                    context, mBinding.recyclerview, this,
                    pageModuleBean, ArrayList()
                )
                mProgramListAdapter =
                        mBinding.recyclerview.adapter as BaseQuickAdapter<DataListItemBean?, BaseViewHolder>
            } else {
                // Without a module source, one empty placeholder bean fills a two-column grid.
                val placeholderItems = ArrayList<DataListItemBean>()
                placeholderItems.add(DataListItemBean())

                mProgramListAdapter = VsProgramsListAdapter(placeholderItems)
                val gridLayoutManager = GridLayoutManager(activity, 2)


                mBinding.recyclerview.addItemDecoration(RecyclerGridItemDecoration())

                mBinding.recyclerview.layoutManager = gridLayoutManager
                mBinding.recyclerview.isNestedScrollingEnabled = false
            }

            mProgramListAdapter.setOnLoadMoreListener({
                // When offline, a toast is shown and loadMoreFail keeps the footer retryable
                // instead of sending a request.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(
                        ResUtils.getStringFromRes(com.ixrotro.sport.R.string.no_net_err),
                        ToastType.NetFailur
                    )
                    mProgramListAdapter.loadMoreFail()
                    return@setOnLoadMoreListener
                }

                // Requests the page held in PAGE, which handleMineProgramData has already
                // advanced.
                reqRecommendProgram()
            }, mBinding.recyclerview)
            // Clearing first ensures the header view is attached only once.
            mProgramListAdapter.removeAllHeaderView()
            mProgramListAdapter.setHeaderView(mHeaderViewHelp?.rootView)
            mBinding.recyclerview.adapter = mProgramListAdapter
            initViewData()

        }
    }

    /**
     * 设置主页面节目列表显示数据
     *
     * @param program     需要显示的数据
     * @param isRefresh 是否需要刷新
     */
    fun handleMineProgramData(program: ArrayList<DataListItemBean>?, isRefresh: Boolean) {
        try {

            // Creates the adapter on the first result; later calls return immediately inside
            // initAdapter.
            initAdapter()


            if (mBinding == null) return

            // An empty result while offline drops the header and keeps the rows; an empty result
            // while online only ends load-more.
            if (ListUtils.isEmpty(program) && !NetWorkUtils.isConnected()) {
                mProgramListAdapter.removeAllHeaderView()
                return
            }
            // An empty list while online leaves the data untouched and ends load-more.
            if (!ListUtils.isEmpty(program)) {
                // Page 1 replaces the rows and always moves PAGE to 2. Later pages append and move
                // on only when full. For example, 20 rows on page 2 give PAGE 3 and
                // loadMoreComplete; 7 rows keep PAGE 2 and call loadMoreEnd.
                if (PAGE == 1) {
                    mProgramListAdapter.setNewData(program as MutableList<DataListItemBean?>?)
                    PAGE++
                } else {
                    if (program!!.size >= SIZE) PAGE++
                    mProgramListAdapter.addData(program)
                }
                // Fewer than SIZE rows means no further page, so load-more stops; the single
                // placeholder row also ends here.
                if (program!!.size < SIZE) {
                    mProgramListAdapter.loadMoreEnd(isRefresh)
                } else
                    mProgramListAdapter.loadMoreComplete()
            } else {
                mProgramListAdapter.loadMoreEnd(isRefresh)
            }
            // Redraws all rows after any change, header included.
            mProgramListAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {

        try {
            if (mBinding == null) return
            // Any play type other than Brands turns the header's one-key play button off.
            if (msg.getType() != PlayType.Brands.name) {
                val tag = HeaderTxtBtn::class.java.simpleName
                val view = mHeaderViewHelp.getViewByTag(tag)
                view?.let { (it as HeaderTxtBtn).llOneKeyStartPlay(false) }
            }
            if (mProgramListAdapter == null) return

            // For a PlayList play, the current program id is read from the media controller's
            // extras under "args_program_id" and marked in the list. Other types clear the mark.
            // Both apply only when the adapter is a VsProgramsListAdapter.
            if (msg.getType() == PlayType.PlayList.name) {
                val controller = PlayingUtil.getMediaControllerCompat(activity!!)

                if (controller != null && controller.extras != null && mProgramListAdapter is VsProgramsListAdapter) {
                    (mProgramListAdapter as VsProgramsListAdapter).notifyPlay(
                        controller.extras.getString("args_program_id")
                    )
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgramDownloadEvent(msg: UserDownProgramMsg) {
        // Redraws every row whenever a UserDownProgramMsg arrives.
        if (mProgramListAdapter != null) mProgramListAdapter.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: HasNewFollowMsg) {

        // Ends at once when isSuser is true.
        if (UserInfoUtil.isSuser()) {
            return
        }

        // The cast throws ClassCastException if the event's data is not an Int.
        val num = event.data as Int
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMessage(event: MyIndustryPlayFailMsg) {
        val tag = HeaderTxtBtn::class.java.simpleName
        // A failed industry play turns the header's one-key play button off again.
        val view = mHeaderViewHelp.getViewByTag(tag)
        (view as HeaderTxtBtn).llOneKeyStartPlay(false)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleUserInfoMsg(msg: UserInfoChangeMsg) {
    }


    fun loadSuserView() {
    }
}
