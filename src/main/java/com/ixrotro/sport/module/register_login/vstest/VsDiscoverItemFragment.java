/*
 * Shows one discover sub-page built by the SDK from a router entry's modules. onCreateView only
 * inflates the binding. onLazyInitView then builds the VsRecyclerView, adds its refresh layout to
 * the content container and fills its adapter. The adapter is filled either from a load-more
 * module's fetch or, when the SDK returns no such module, with a single empty-id item.
 */
package com.ixrotro.sport.module.register_login.vstest;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvofen.vs_sdk.VsSdkHelper;
import com.torvofen.vs_sdk.view.VsRecyclerView;
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.torvofen.vs_sdk.vscore.bean.RouterListItemBean;
import com.torvofen.vs_sdk.vscore.net.VsAccess;
import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.Vstest3Binding;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.core.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class VsDiscoverItemFragment extends BaseHomeTabFragment {


    private Vstest3Binding mBinding;

    public static VsDiscoverItemFragment newInstance() {
        return new VsDiscoverItemFragment();
    }

    /**
     * Read in initViewListener to get the modules, so it must be set before onLazyInitView runs.
     */
    RouterListItemBean routerListItemBean;
    public void setRouterListItemBean(RouterListItemBean routerListItemBean)
    {
        this.routerListItemBean = routerListItemBean;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.vstest3, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initViewListener();
    }

    private void initViewListener() {
        // Nothing is built when onCreateView has not produced a binding.
        if (mBinding != null) {
            //创建vs 模块
          VsRecyclerView vsRecyclerView =  VsSdkHelper.getInstance().createVsRecyclerView(routerListItemBean.getModules());
            RecyclerView recyclerView = vsRecyclerView.getRecyclerView();
          SmartRefreshLayout  refreshLayout = vsRecyclerView.getRefreshLayout();
            mBinding.content.addView(refreshLayout);
            Log.d("vstest3fragment ref=",refreshLayout.toString());
            Log.d("vstest3fra content=",mBinding.content.toString());
            // The cast expects the SDK to have set a BaseQuickAdapter on the RecyclerView; any
            // other adapter type throws ClassCastException here.
            BaseQuickAdapter baseQuickAdapter = (BaseQuickAdapter) recyclerView.getAdapter();
            Log.d("vstest3fragment head=",baseQuickAdapter.getHeaderLayoutCount()+"------");
            ModuleItemBean moduleItemBean = vsRecyclerView.getLoadMoreUIItemBean();
            if(moduleItemBean!=null) {
                // Passes 1 and 20 with the load-more module. The result replaces the adapter's
                // data only when it is non-empty, so an empty answer leaves whatever the SDK put
                // there.
                VsSdkHelper.getInstance().getItemVsData(1, 20, moduleItemBean, new VsAccess.GetViewItemVsDataCallBack() {
                    @Override
                    public <T> void onSuccess(List<T> list) {
                        Log.d("vstest3fragment onSuc",list.toString());
                        if (!ListUtils.isEmpty(list)) {
                            BaseQuickAdapter baseQu = (BaseQuickAdapter) recyclerView.getAdapter();
                            baseQu.setNewData(list);
                            Log.d("vstest3fragment onSuc",baseQu.toString()+"-----");
                            baseQu.notifyDataSetChanged();

                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged; the list keeps its current data.
                        Log.e("getItemVsData", "onError==");
                    }
                });
            }else{
                // Without a load-more module, the adapter gets one blank item with an empty id.
                // baseQu and baseQuickAdapter both come from getAdapter() on the same
                // RecyclerView, so the refresh below applies to the new data.
                BaseQuickAdapter baseQu = (BaseQuickAdapter) recyclerView.getAdapter();
                ArrayList<DataListItemBean> list = new ArrayList();
                DataListItemBean dataListItemBean = new DataListItemBean();
                dataListItemBean.setId("");
                list.add(dataListItemBean);
                baseQu.setNewData(list);
                Log.d("vstest3fragment onSuc",baseQuickAdapter.toString()+"-----");
                baseQuickAdapter.notifyDataSetChanged();
            }
        }

    }


}
