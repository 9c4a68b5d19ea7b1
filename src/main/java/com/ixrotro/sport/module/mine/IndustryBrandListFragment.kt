/*
 * Shows a two-column grid of brands under a title bar, with an empty view whose text and icon
 * depend on network state. onCreate prepares mTitleDisplay, and onCreateView inflates both
 * layouts, wires the adapter and the refresh handling, then asks mViewModel for the brand list.
 * handleBrandListData applies a returned list: it either fills the adapter or sets up the empty
 * view. Tapping an item posts a StartBrotherEvent carrying a BrandDetailFragment for that brand.
 * Pull-to-refresh and the tvRefresh click both request the list again.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentProgramListBinding
import com.ixrotro.sport.databinding.IncludeTitleBarBinding
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.mine.vm.BrandsViewModelV2
import com.ixrotro.sport.module.search.BrandAdapter
import com.ixrotro.sport.module.search.BrandDetailFragment
import com.ixrotro.sport.widget.CustomLoadMoreView
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

/**
 * 描述：行业品牌列表
 */
class IndustryBrandListFragment : BaseHomeTabFragment() {
    private val IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY"
    private lateinit var mBinding: FragmentProgramListBinding
    private lateinit var mEmptyView: LayoutEmptyHomeBinding
    private var mBrandsAdapter: BrandAdapter? = null
    /**
     * Built when the field is initialised, with this fragment passed in, so it exists before
     * onCreate; no request is made until onCreateView.
     */
    private var mViewModel: BrandsViewModelV2? = BrandsViewModelV2(this)
    override fun ifShowBottomPlayer(): Boolean {
        return true
    }
    companion object {
        fun newInstance(): IndustryBrandListFragment {
            return IndustryBrandListFragment()
        }
    }
    private var mTitleDisplay: TitleBarDisplay? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved TitleBarDisplay is reused if present, but initTitleDisplay runs afterwards
        // either way, so its four fields always end up with the fixed values.
        if (null != savedInstanceState) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY)
        }
        if (null == mTitleDisplay) {
            mTitleDisplay = TitleBarDisplay()
        }
        initTitleDisplay()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_program_list, container, false)
        // Inflated with no parent because it is not attached here; it is later handed to the
        // adapter as its empty view.
        mEmptyView =
            DataBindingUtil.inflate(inflater, R.layout.layout_empty_home, null, false)
        // initView runs before the request so mBrandsAdapter and the empty layout are already set
        // up when the list is asked for.
        initView()
        mViewModel?.reqBrandListData()
        return mBinding.root
    }


    /**
     * Uses INVISIBLE rather than GONE for the refresh button and icon, so they keep their space in
     * the empty layout.
     */
    fun loadSuserView() {
        mEmptyView.tvEmptyTitle.text = ResUtils.getStringFromRes(R.string.suer_no_industry_notice)
        mEmptyView.tvRefresh.visibility = View.INVISIBLE
        mEmptyView.ivIcon.visibility = View.INVISIBLE
        mBrandsAdapter?.emptyView = mEmptyView.root
        mBrandsAdapter?.notifyDataSetChanged()
    }

    private fun initView() {
        mBinding.titleBar?.setDisplay(mTitleDisplay)
        initTitleBarListener(mBinding.titleBar)
        mEmptyView.fragment = this
        mBrandsAdapter = BrandAdapter(R.layout.item_brands, ArrayList()).apply {
            setLoadMoreView(CustomLoadMoreView())
            this.enableLoadMoreEndClick(false)
            // The position indexes the adapter's own data list, and that element is cast to
            // BrandBean.
            this.onItemClickListener =
                BaseQuickAdapter.OnItemClickListener { _, _, position ->
                    EventBus.getDefault().post(
                        StartBrotherEvent(
                            BrandDetailFragment.newInstance(
                                data[position] as BrandBean
                            )
                        )
                    )
                }
        }
        // When offline, a toast is shown and the spinner is stopped without making any request.
        // Otherwise load-more is switched off and the list is requested again. The spinner is
        // cleared straight away rather than when the result arrives.
        mBinding.swipeLayout.setOnRefreshListener {
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance()
                    .showShortToast(
                        ResUtils.getStringFromRes(R.string.no_net_err),
                        ToastType.NetFailur
                    )
                mBinding.swipeLayout.isRefreshing = false
                return@setOnRefreshListener
            }
            mBrandsAdapter?.setEnableLoadMore(false)
            mViewModel?.reqBrandListData()
            mBinding.swipeLayout.isRefreshing = false
        }
        // Span count 2 gives two brand cells per row.
        mBinding.rvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.rvList.adapter = mBrandsAdapter
        mBinding.swipeLayout.isRefreshing = false
    }



    private fun initTitleDisplay() {
        mTitleDisplay?.apply {
            showPlayBack = true
            hideLine = true
            showTvTitle = true
            title = "推荐品牌"
        }

    }

    override fun initTitleBarListener(barBinding: IncludeTitleBarBinding?) {
        super.initTitleBarListener(barBinding)
        barBinding?.tvTitle?.setTextColor(ResUtils.getColor(R.color.app_black))
    }

    fun handleBrandListData(listData: ArrayList<BrandBean>?) {//列表数据返回
        // A null or empty list picks one of two empty-view variants, depending on whether the
        // network is up.
        if (ListUtils.isEmpty(listData)) {
            if (!NetWorkUtils.isConnected()) {
                mEmptyView.ivIcon?.background = ResUtils.getDrawable(R.drawable.ic_no_net)
                mEmptyView.tvEmptyTitle?.setText(R.string.no_net_str)
                mEmptyView.tvRefresh?.visibility = View.VISIBLE
                mBrandsAdapter?.emptyView = mEmptyView.root
                mBrandsAdapter?.notifyDataSetChanged()
                // Returns before setNewData, so any items already in the adapter stay and the
                // no-network view shows only if the adapter was already empty.
                return
            } else {
                mEmptyView.ivIcon?.background =
                    ResUtils.getDrawable(R.drawable.icon_brand_list_null)
                mEmptyView.tvEmptyTitle?.setText(R.string.no_brand_data_str)
                mEmptyView.tvRefresh?.visibility = View.GONE
                // Falls through to setNewData with the empty list, which clears the items so this
                // empty view is shown.
                mBrandsAdapter?.emptyView = mEmptyView.root
            }
        }
        mBrandsAdapter?.setNewData(listData)
        mBrandsAdapter?.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // tvRefresh is the only id handled here; every other click is left to super.onClick.
        when (v?.id) {
            R.id.tvRefresh -> {
                mViewModel?.reqBrandListData()
            }
        }
    }


}
