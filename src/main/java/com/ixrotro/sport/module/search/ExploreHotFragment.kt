/*
 * Builds an explore screen with four sections inside one nested scroll view: industry, brand and
 * DJ grids filled from one summary request, and a two-column program grid that pages through
 * load-more. onCreateView must run first, because it sets the lateinit binding and calls initView,
 * which creates the view model, adapters and listeners. onLazyInitView then sets up the other
 * grids and calls loadData, which sends the summary request and the first program page together.
 * Results come back through callbacks that toggle section visibility, while paging relies on the
 * shared companion PAGE and the hasMore flag. EventBus subscribers react to network messages and
 * play-type changes and update the same adapters.
 */
package com.ixrotro.sport.module.search

import android.content.DialogInterface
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
import com.ixrotro.sport.R
import com.ixrotro.sport.adapter.mine.MineProgramsListAdapter
import com.ixrotro.sport.adapter.search.HotIndustyAdapter
import com.ixrotro.sport.databinding.FragmentDjBrandsListBinding
import com.ixrotro.sport.databinding.FragmentExpoloreHotBinding
import com.ixrotro.sport.message.ExploreTurnToTab
import com.ixrotro.sport.message.PlayTypeMsg
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.search.vm.ExploreHotViewModel
import com.ixrotro.sport.widget.CustomLoadMoreView
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.NetMessage
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.bean.search.ExploreHotBean
import com.ralnozo.core.bean.search.HotIndustryBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Subscriber

/**
 * description ：热门
 */
class ExploreHotFragment : BaseHomeTabFragment() {
    /**
     * PAGE lives in the companion, so every instance of this fragment shares it and it outlives
     * any one view. initView and pull-to-refresh set it to 1, and onResultHotProgram advances it.
     * SIZE is the full-page size that result counts are compared against to decide whether more
     * pages exist.
     */
    companion object {

        var PAGE: Int = 1
        const val SIZE = 20

        @JvmStatic
        fun newInstance(): ExploreHotFragment {
            return ExploreHotFragment()
        }
    }

    private var mHotProgramBinding: FragmentDjBrandsListBinding? = null
    /**
     * Assigned in onCreateView. Every other method reads it, so none of them may run before the
     * view is created.
     */
    lateinit var mBinding: FragmentExpoloreHotBinding
    internal lateinit var mExploreHotViewModel: ExploreHotViewModel
    var isCanLoadMore = false
    /**
     * Written only by the scroll listener set in initView. It is true when the last scroll step
     * moved toward the top.
     */
    var isScrollUp = false

    lateinit var mHotIndustyAdapter: HotIndustyAdapter
    lateinit var mDJAdapter: DJAdapter
    lateinit var mBrandAdapter: BrandAdapter
    lateinit var mProgramListAdapter: MineProgramsListAdapter


    /**
     * The binding's fragment variable is set before initView because initView and its listeners
     * read mBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_expolore_hot, container, false)
        mBinding.fragment = this
        initView()
        return mBinding.root
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }

    /**
     * Runs on every onCreateView. PAGE is reset here because the companion value may still hold a
     * later page number from an earlier view.
     */
    fun initView() {
        mExploreHotViewModel = ExploreHotViewModel(this)
        PAGE = 1
        // When offline, this shows a toast and stops the spinner without loading, so PAGE keeps
        // its value. When online, PAGE goes back to 1 so the first program page replaces the list.
        // The spinner stops as soon as the requests are sent, and loadData's progress dialog shows
        // the wait instead.
        mBinding.swrlLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    mBinding.swrlLayout.isRefreshing = false
                    return
                }
                PAGE = 1
                loadData()
                mBinding.swrlLayout.isRefreshing = false
            }
        })
        // The isInitialized guards create each adapter once per fragment instance, so a recreated
        // view reuses the existing adapters and their data.
        if (!this::mHotIndustyAdapter.isInitialized) {
            mHotIndustyAdapter = HotIndustyAdapter(arrayListOf(), true)
            // The play button runs its checks in this order: a visitor gets a login event, an
            // offline user gets a toast, a user for whom isSuser is true gets a dialog, and a true
            // Boolean tag on the button ends the handler. Only after all of these does it ask the
            // view model to play the industry, passing the button so the view model can work with
            // it.
            mHotIndustyAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val bean: HotIndustryBean
                when (view.id) {
                    R.id.btn_play -> {
                        if (UserInfoUtil.isVisitUser()) {
                            EventBus.getDefault().post(ToLoginMsg())
                            return@setOnItemChildClickListener
                        }
                        if (!NetWorkUtils.isConnected()) {
                            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                            return@setOnItemChildClickListener
                        }
                        if (UserInfoUtil.isSuser()) {
                            LavaDialog.getInstance().setActivity(_mActivity).setTitle("提示").setMessage(ResUtils.getStringFromRes(R.string.suser_no_play)).setOkText("我知道了").setPositiveButton(DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }).show()
                            return@setOnItemChildClickListener
                        }

                        val isTrue = view.tag as Boolean
                        if (isTrue) {
                            return@setOnItemChildClickListener
                        }
                        bean = adapter.getItem(position) as HotIndustryBean

                        mExploreHotViewModel.onPlayIndustryEvent(bean.getIndustry_id(), bean.getIndustry_name(), view)
                    }
                    // Tapping a card opens IndustryDetailFragment through a StartBrotherEvent with
                    // INDUSTRY_ID in its arguments. Unlike the play button, this path makes no
                    // login or network check.
                    R.id.cv_layout -> {
                        val serBundle = Bundle()
                        bean = adapter.getItem(position) as HotIndustryBean
                        serBundle.putString("INDUSTRY_ID", bean.getIndustry_id())
                        EventBus.getDefault().post(StartBrotherEvent(IndustryDetailFragment.newInstance().setArgument(serBundle)))
                    }
                    else -> {

                    }
                }

            }
        }
        if (!this::mDJAdapter.isInitialized) {
            mDJAdapter = DJAdapter(R.layout.item_dj, arrayListOf())
        }
        if (!this::mBrandAdapter.isInitialized) {
            mBrandAdapter = BrandAdapter(R.layout.item_brands, arrayListOf())
            mBrandAdapter.setOnItemClickListener { _, _, _ -> }
        }

        if (!this::mProgramListAdapter.isInitialized) {
            mProgramListAdapter = MineProgramsListAdapter(arrayListOf())
        }
        // Nested scrolling is turned off so the outer scroll view ntsv scrolls the whole page and
        // the grid grows to its full height.
        mBinding.recycleViewHotProgram.layoutManager = GridLayoutManager(activity, 2)
        mBinding.recycleViewHotProgram.isNestedScrollingEnabled = false
        mBinding.recycleViewHotProgram.adapter = mProgramListAdapter
        // In the quick adapter library, a preload number of 0 makes load-more fire only when the
        // last item comes into view.
        mProgramListAdapter.setPreLoadNumber(0)
        if (mProgramListAdapter != null) {
            mProgramListAdapter.setLoadMoreView(CustomLoadMoreView())
        }
        // next page of hot programs
        mProgramListAdapter.setOnLoadMoreListener({
            // hasMore is set by onResultHotProgram and loadProgramListError. When it is false, the
            // footer is ended instead of a request being sent. Load-more pages pass false as
            // isRefress, so the footer shows its end state when a short page arrives.
            if (hasMore) {
                mExploreHotViewModel.requestHotProgram({ onResultHotProgram(it, false) }, { loadProgramListError(it) }, { dismissProgressDialog() }, false)
            } else {
                mProgramListAdapter.loadMoreEnd()
            }
        }, mBinding.recycleViewHotProgram)
        // Only the card view reacts to taps. Playback goes through startProgram, which runs the
        // login, network and user checks.
        mProgramListAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.cv_layout -> {
                    var bean: CollectProgramBean = adapter.getItem(position) as CollectProgramBean
                    startProgram(bean.program_id, bean.program_name)
                }
            }

        }

        mBinding.ntsv.setFullScreenOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            isScrollUp = scrollY < oldScrollY
        }
    }

    /**
     * Sends the summary request and the program request at the same time. Each one gets
     * dismissProgressDialog as its third callback, and the program request is marked as a refresh.
     * Any exception thrown while starting the requests is logged and not rethrown.
     */
    private fun loadData() {
        try {
            if (mExploreHotViewModel == null) {
                return
            }
            showProgreessDialog()
            mExploreHotViewModel.loadData({ onResultDataSuc(it) }, { onLoadError() }, { dismissProgressDialog() })
            mExploreHotViewModel.requestHotProgram({
                onResultHotProgram(it, true)
            }, { loadProgramListError(it) }, { dismissProgressDialog() }, true)
        } catch (e: Exception) {
            LogUtils.e(e.toString())
        }
    }

    /**
     * Starts true. It only becomes true again when a full page of SIZE items arrives, and it
     * becomes false on a short page, an empty page or a load error. networkStateChanged also reads
     * it.
     */
    var hasMore = true
    /**
     * Page bookkeeping: a first page replaces the list and always advances PAGE; later pages
     * append and advance only when full. With SIZE 20, pages of 20, 20, 7 move PAGE 1→2→3 and stop
     * at 3, and the 7 sets hasMore to false. A null or empty result leaves PAGE untouched, clears
     * hasMore and ends the load-more footer.
     */
    fun onResultHotProgram(program: ArrayList<CollectProgramBean>?, isRefress: Boolean) {
        try {
            if (mBinding == null) {
                return
            }
            if (!ListUtils.isEmpty(program)) {
                // The program header becomes visible on the first non-empty page. Nothing in this
                // method hides it again.
                mBinding.tvProgram.visibility = View.VISIBLE
                if (PAGE == 1) {
                    mProgramListAdapter.setNewData(program)
                    PAGE++
                } else {
                    if (program!!.size >= SIZE) {
                        PAGE++
                    }
                    mProgramListAdapter.addData(program)
                }
                if (program!!.size < SIZE) {
                    hasMore = false
                    // The isRefress value passed here comes from the caller. It is true for the
                    // first page from loadData and false for load-more pages, so only a refresh
                    // hides the end footer.
                    mProgramListAdapter.loadMoreEnd(isRefress)//传true就没有加载更多了
                } else {
                    hasMore = true
                    mProgramListAdapter.loadMoreComplete()
                }

            } else {
                hasMore = false
                mProgramListAdapter.loadMoreEnd(isRefress)
            }

            // This redraws the whole grid after setNewData or addData, whether the page was full,
            // short or empty.
            mProgramListAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }
    }

    /**
     * The type argument is not used. With hasMore now false, load-more no longer requests, and
     * networkStateChanged only retries while PAGE is still 1. For example, a failure on page 3
     * blocks further pages until a refresh resets PAGE.
     */
    fun loadProgramListError(type: Int) {
        hasMore = false
        mProgramListAdapter.loadMoreFail()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun networkStateChanged(event: NetMessage) {
        // For any message other than "0": without a token one is requested and its result ignored;
        // with a token the next program page is fetched as a non-refresh load, while more pages
        // remain or the first page has not loaded yet.
        if (event.messageId != "0" && TextUtils.isEmpty(UserInfoUtil.getUserToken())) {
            val callback = UserAccess.getToken()
            // The empty subscriber starts the token request and discards its value and any error.
            callback.subscribe(object : Subscriber<Any>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(t: Any) {
                }
            })
        }

        // The token is read again here. Example: with messageId "1", a token present, PAGE at 3
        // and hasMore false, nothing is sent. With PAGE at 1, a request is sent even though
        // hasMore is false.
        if (event.messageId != "0" && !TextUtils.isEmpty(UserInfoUtil.getUserToken()) && (hasMore || PAGE == 1)) {
            mExploreHotViewModel.requestHotProgram({ onResultHotProgram(it, false) }, { loadProgramListError(it) }, { dismissProgressDialog() }, false)
        }

    }

    /**
     * super.onClick runs first for every view. The quick-enter entries scroll ntsv to the chosen
     * section header, offset by the quick-enter bar's top and a dp_70 margin. For example, if the
     * header top is 1200, the bar top is 200 and dp_70 resolves to 210 px, the view scrolls to y =
     * 790.
     */
    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.hot_industry -> {
                mBinding.ntsv.smoothScrollTo(0, mBinding.tvIndustry.top - mBinding.llQuickEnter.top - ResUtils.getDimensionPixelSize(R.dimen.dp_70))
                mBinding.ntsv.postDelayed({ }, 3000)
            }
            R.id.hot_brand -> {
                mBinding.ntsv.smoothScrollTo(0, mBinding.tvBrand.top - mBinding.llQuickEnter.top - ResUtils.getDimensionPixelSize(R.dimen.dp_70))
                mBinding.ntsv.postDelayed({ }, 3000)
            }
            R.id.hot_dj -> {
                mBinding.ntsv.smoothScrollTo(0, mBinding.tvDj.top - mBinding.llQuickEnter.top - ResUtils.getDimensionPixelSize(R.dimen.dp_70))

                mBinding.ntsv.postDelayed({ }, 3000)
            }
            R.id.hot_program -> {
                mBinding.ntsv.smoothScrollTo(0, mBinding.tvProgram.top - mBinding.llQuickEnter.top - ResUtils.getDimensionPixelSize(R.dimen.dp_70))
                mBinding.ntsv.postDelayed({ }, 3000)
            }
            // The industry, brand and DJ headers post ExploreTurnToTab with 1, 2 and 3. The
            // program header has no matching case here.
            R.id.tv_industry -> {
                EventBus.getDefault().post(ExploreTurnToTab().putData(1))

            }
            R.id.tv_brand -> {
                EventBus.getDefault().post(ExploreTurnToTab().putData(2))
            }
            R.id.tv_dj -> {
                EventBus.getDefault().post(ExploreTurnToTab().putData(3))

            }

            // This retry handler belongs to the placeholder shown by onLoadError. When offline it
            // only shows a toast; otherwise it reruns both requests through loadData.
            R.id.ll_no_net_common -> {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    return
                }
                loadData()
            }
            else -> {

            }
        }
    }

    /**
     * Reached only when the summary request fails. The content and all three headers are hidden,
     * and the llNoNet placeholder shows one of two states. Offline, it shows the no-network icon
     * and text with the refresh button visible; online, it shows the empty-data icon and text with
     * the refresh button hidden. The safe calls skip every step if the include binding is null.
     */
    private fun onLoadError() {
        mBinding.tvIndustry.visibility = View.GONE
        mBinding.tvBrand.visibility = View.GONE
        mBinding.tvDj.visibility = View.GONE
        if (!NetWorkUtils.isConnected()) {
            mBinding.llNoNet?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
            mBinding.llNoNet?.tvEmptyTitle?.setText(R.string.no_net_str)
            mBinding.llNoNet?.tvRefresh?.visibility = View.VISIBLE
            mBinding.llNoNet?.fragment = this
            mBinding.llContent.visibility = View.GONE
            mBinding.llNoNet?.root?.visibility = View.VISIBLE
        } else {
            mBinding.llNoNet?.fragment = this
            mBinding.llNoNet?.ivIcon?.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.icon_brand_list_null))
            mBinding.llNoNet?.tvEmptyTitle?.setText(R.string.no_hot_data_str)
            mBinding.llNoNet?.tvRefresh?.visibility = View.GONE
            mBinding.llNoNet?.fragment = this
            mBinding.llContent.visibility = View.GONE
            mBinding.llNoNet?.root?.visibility = View.VISIBLE
        }
    }

    /**
     * Layout managers are set up here, before the result callbacks attach adapters. The first data
     * load starts at the end of this method.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        mBinding.ivReturnTop.setOnClickListener { mBinding.ntsv.smoothScrollTo(0, 0) }
        mBinding.recycleViewHotIndustry.layoutManager = GridLayoutManager(activity, 2)
        mBinding.recycleViewHotIndustry.isNestedScrollingEnabled = false
        mBinding.recycleViewHotBrands.layoutManager = GridLayoutManager(activity, 2)
        mBinding.recycleViewHotBrands.isNestedScrollingEnabled = false
        mBinding.recycleViewHotDj.layoutManager = GridLayoutManager(activity, 2)
        mBinding.recycleViewHotDj.isNestedScrollingEnabled = false
        loadData()

    }

    /**
     * Everything is shown first and the error placeholder is hidden. Then each section whose list
     * is empty has its header and grid hidden. The per-section methods are only called for
     * non-empty lists.
     */
    private fun onResultDataSuc(bean: ExploreHotBean) {
        mBinding.tvDj.visibility = View.VISIBLE
        mBinding.tvBrand.visibility = View.VISIBLE
        mBinding.tvIndustry.visibility = View.VISIBLE
        mBinding.llNoNet?.root?.visibility = View.GONE
        mBinding.llContent.visibility = View.VISIBLE
        if (!ListUtils.isEmpty(bean.industry_list)) {
            onResultIndustrySuc(bean.industry_list)
            mBinding.tvIndustry.visibility = View.VISIBLE
            mBinding.recycleViewHotIndustry.visibility = View.VISIBLE
        } else {
            mBinding.tvIndustry.visibility = View.GONE
            mBinding.recycleViewHotIndustry.visibility = View.GONE
        }
        if (!ListUtils.isEmpty(bean.brand_list)) {
            mBinding.tvBrand.visibility = View.VISIBLE
            mBinding.recycleViewHotBrands.visibility = View.VISIBLE
            onResultBrandsSuc(bean.brand_list)
        } else {
            mBinding.tvBrand.visibility = View.GONE
            mBinding.recycleViewHotBrands.visibility = View.GONE
        }
        if (!ListUtils.isEmpty(bean.dj_list)) {
            mBinding.tvDj.visibility = View.VISIBLE
            mBinding.recycleViewHotDj.visibility = View.VISIBLE
            onResultDJSuc(bean.dj_list)
        } else {
            mBinding.tvDj.visibility = View.GONE
            mBinding.recycleViewHotDj.visibility = View.GONE
        }

    }

    /**
     * When the media controller's extras give Search_Industry as the play type, each item's
     * playing flag is reset to match the industry id in args_b_industry_id. For example, with
     * items a, b and c and "b" playing, the flags become false, true and false. The adapter is
     * attached again after its data is set.
     */
    private fun onResultIndustrySuc(list: ArrayList<HotIndustryBean>?) {
        dismissProgressDialog()
        if ((list?.size ?: 0) == 0) {
            // TODO: 数据加载为空处理
            return
        }
        val mediaControllerCompat = mediaController
        if (mediaControllerCompat != null && mediaControllerCompat.extras != null) {
            if (mediaControllerCompat.extras.containsKey("args_play_type")
                    && mediaControllerCompat.extras.getString("args_play_type") == PlayType.Search_Industry.name) {
                for (i in list!!.indices) {
                    list[i].setPlaying(false)
                    if (list[i].industry_id == mediaControllerCompat.extras.getString("args_b_industry_id")) {
                        list[i].setPlaying(true)
                    }
                }
            }
        }
        mHotIndustyAdapter.setNewData(list)
        mBinding.recycleViewHotIndustry.adapter = mHotIndustyAdapter
    }

    private fun onResultBrandsSuc(list: ArrayList<BrandBean>?) {
        dismissProgressDialog()
        if ((list?.size ?: 0) == 0) {
            // TODO: 数据加载为空处理
            return
        }


        mBrandAdapter.setNewData(list)
        mBinding.recycleViewHotBrands.adapter = mBrandAdapter
    }

    private fun onResultDJSuc(list: ArrayList<DJBean>?) {
        dismissProgressDialog()
        if ((list?.size ?: 0) == 0) {
            // TODO: 数据加载为空处理
            return
        }

        // Unlike the industry and brand sections, this builds a new adapter for every result, so
        // mDJAdapter always holds the latest list.
        mDJAdapter = DJAdapter(R.layout.item_dj, list)
        mBinding.recycleViewHotDj.adapter = mDJAdapter
    }

    /**
     * Every PlayTypeMsg first clears the play indicators on all industry items. Only a
     * Search_Industry message marks one again, using the id in the controller's extras, so
     * playback of any other type leaves no industry item marked. Exceptions are printed and not
     * rethrown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartPlayCollectEvent(msg: PlayTypeMsg) {
        try {
            if (mBinding == null) {
                return
            }
            mHotIndustyAdapter.notifyStop()
            if (msg.type == PlayType.Search_Industry.name) {
                val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(_mActivity)
                if (mediaControllerCompat != null && mediaControllerCompat.extras != null
                        && mediaControllerCompat.extras.containsKey("args_b_industry_id")) {
                    mHotIndustyAdapter.notifyPlay(mediaControllerCompat.extras
                            .getString("args_b_industry_id"))
                }
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    /**
     * The checks run in the same order as the industry play button: visitor, then network, then
     * user type. After they pass, StopPlanDialog is created with a confirm action that asks
     * PlayingUtil to play the program as the boutique type with an empty last argument. The second
     * action does nothing.
     */
    fun startProgram(id: String, name: String) {
        if (UserInfoUtil.isVisitUser()) {
            EventBus.getDefault().post(ToLoginMsg())
            return
        }
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
            return
        }
        if (UserInfoUtil.isSuser()) {
            LavaDialog.getInstance().setActivity(_mActivity).setTitle("提示").setMessage(ResUtils.getStringFromRes(R.string.suser_no_play)).setOkText("我知道了").setPositiveButton(DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }).show()
            return
        }

        StopPlanDialog.create(_mActivity, {
            PlayingUtil.isCanPlayPlayPlayList("" + id, activity!!, name, PlayType.boutique.name, "")
        }, { })
    }


}
