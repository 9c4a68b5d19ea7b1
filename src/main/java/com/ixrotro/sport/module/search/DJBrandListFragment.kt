/*
 * Shows a paged two-column grid of brands for one id, loaded through DJDetailViewModel, with an
 * empty or no-network view when the first page fails. The id is read from the arguments in
 * onCreate. The view model, adapter and empty view are built in onCreateView. The first request
 * runs in onLazyInitView, which resets the page to 1. Reaching the list end raises the page and
 * reloads. Tapping a brand posts a StartBrotherEvent on EventBus that carries a
 * BrandDetailFragment for that brand.
 */
package com.ixrotro.sport.module.search

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentDjBrandsListBinding
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.search.vm.DJDetailViewModel
import com.ixrotro.sport.widget.CustomLoadMoreView
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import org.greenrobot.eventbus.EventBus

class DJBrandListFragment : BaseHomeTabFragment() {

    companion object {
        private const val ARGS_ID = "id"

        @JvmStatic
        fun newInstance(id: String): DJBrandListFragment {
            val fragment = DJBrandListFragment()
            val args = Bundle()
            args.putString(ARGS_ID, id)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mDJDetailViewModel: DJDetailViewModel
    private lateinit var mBinding: FragmentDjBrandsListBinding
    private lateinit var mBrandsAdapter: BrandAdapter
    private lateinit var mEmptyBinding: LayoutEmptyHomeBinding
    /**
     * Stays an empty string when no argument was given, and is passed unchanged to
     * loadBrandDetail.
     */
    private var id: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = arguments?.getString(ARGS_ID) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dj_brands_list,
            container,
            false
        )
        // Inflated with no parent because the adapter attaches it through setEmptyView; one
        // instance is reused and reconfigured by each error case.
        mEmptyBinding = DataBindingUtil.inflate(
            LayoutInflater.from(LavaApplication.getContext()),
            R.layout.layout_empty_home,
            null,
            false
        )
        mEmptyBinding.fragment = this
        mDJDetailViewModel = DJDetailViewModel()
        mBrandsAdapter = BrandAdapter(
            R.layout.item_djbrands,
            ArrayList()
        )
        val loadMoreView = CustomLoadMoreView()
        mBrandsAdapter.setLoadMoreView(loadMoreView)
        mBrandsAdapter.enableLoadMoreEndClick(true)
        mBrandsAdapter.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                EventBus.getDefault()
                    .post(StartBrotherEvent(BrandDetailFragment.newInstance(adapter.data[position] as BrandBean)))
            }

        mBrandsAdapter.setOnLoadMoreListener {
            // The page is raised before the request, so both result handlers see the number of the
            // page being fetched, not the last one loaded.
            mDJDetailViewModel.mBrandPage++
            loadData()
        }
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        // 品牌
        mDJDetailViewModel.mBrandPage = 1
        loadData()
        mBinding.rvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.rvList.adapter = mBrandsAdapter
    }

    private fun loadData() {
        mDJDetailViewModel.loadBrandDetail(id, {
            onResultBrandsSuc(it)
        }, {
            loadErrorList()
        })
    }

    private fun onResultBrandsSuc(list: ArrayList<BrandBean>) {
        dismissProgressDialog()
        mBrandsAdapter.setEnableLoadMore(true)
        // 正常逻辑
        if (mDJDetailViewModel.mBrandPage == 1) {
            mBrandsAdapter.setNewData(list)
        } else {
            mBrandsAdapter.addData(list)
            mBrandsAdapter.loadMoreComplete()
        }
        // 如果返回的数据比限定的数量要少，表示没有更多了
        if (list.size < 20) {
            mBrandsAdapter.loadMoreEnd(false)
            mBrandsAdapter.enableLoadMoreEndClick(false)
        }
        mBrandsAdapter.notifyDataSetChanged()
    }

    private fun loadErrorList() {
        dismissProgressDialog()
        // Only a failed first page swaps in the empty view; a failed later page keeps the loaded
        // items and shows the load-more failure footer.
        if (mDJDetailViewModel.mBrandPage == 1) {
            // With no connection the refresh button is hidden and the method returns after
            // notifying; otherwise the brand-empty icon and text are shown, and tvRefresh
            // visibility is left as it was.
            if (!NetWorkUtils.isConnected()) {
                mEmptyBinding.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
                mEmptyBinding.tvEmptyTitle.setText(R.string.no_net_str)
                mEmptyBinding.tvRefresh.visibility = View.GONE
                mBrandsAdapter.setEmptyView(mEmptyBinding.root)
                mBrandsAdapter.notifyDataSetChanged()
                return
            }
            mEmptyBinding.ivIcon.setBackgroundDrawable(
                ResUtils.getDrawable(R.drawable.icon_brand_list_null))
            mEmptyBinding.tvEmptyTitle.setText(R.string.no_dj_brand_data_str)
            mBrandsAdapter.setEmptyView(mEmptyBinding.root)
        } else {
            mBrandsAdapter.loadMoreFail()
        }
        mBrandsAdapter.notifyDataSetChanged()
    }

    /**
     * Returns true to the base class's check for the bottom player; the plan popup check below
     * does the same.
     */
    override fun ifShowBottomPlayer():Boolean{
        return true
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return true
    }
}
