/*
 * Builds the SDK-generated list for the "discover_recommend" route, places its refresh layout in
 * the binding's content container, and fills the list's adapter with data fetched for the
 * load-more module. The view is inflated in onCreateView and set up only later, from
 * onLazyInitView.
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
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.torvofen.vs_sdk.vscore.bean.RouterItemBean;
import com.torvofen.vs_sdk.vscore.net.VsAccess;
import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.Vstest2Binding;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnozo.core.utils.ListUtils;

import java.util.List;

import vscore.bean.VsKey;

public class Vstest2Fragment extends BaseHomeTabFragment {
    public static final String TAG = "com.ixrotro.sport.module.register_login.vstest.Vstest2Fragment";

    static final int COUNTS = 50;
    static final long DURATION = 1000;
    long[] mHits = new long[COUNTS];
    private Vstest2Binding mBinding;

    public static Vstest2Fragment newInstance() {
        return new Vstest2Fragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated unattached; the fragment returns the root for the container to attach.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.vstest2, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initViewListener();
    }

    /**
     * 创建 discover_recommend 的列表并加载数据
     */
    private void initViewListener() {
        // Nothing is built if the view has not been created.
        if (mBinding == null) {
            return;
        }

        Log.d(TAG, "initViewListener");

        // The route map must already hold a discover_recommend entry; a missing one fails with a
        // NullPointerException on getModules.
        RouterItemBean discover_recommend_bean = (RouterItemBean) VsKey.getRouteMap().get("discover_recommend");

        VsRecyclerView vsRecyclerView = VsSdkHelper.getInstance().createVsRecyclerView(discover_recommend_bean.getModules());
        // Declared final so the fetch callback can reach the list's adapter when data arrives.
        final RecyclerView recyclerView = vsRecyclerView.getRecyclerView();

        Log.d(TAG, "recyclerView===" + recyclerView.toString());

        SmartRefreshLayout refreshLayout = vsRecyclerView.getRefreshLayout();
        mBinding.content.addView(refreshLayout);

        ModuleItemBean loadMoreUIItemBean = vsRecyclerView.getLoadMoreUIItemBean();
        // Only a list that has a load-more module triggers a fetch, made with arguments 1 and 20.
        if (loadMoreUIItemBean != null) {
            VsSdkHelper.getInstance().getItemVsData(1, 20, loadMoreUIItemBean, new VsAccess.GetViewItemVsDataCallBack() {
                @Override
                public <T> void onSuccess(List<T> vsInfo) {
                    Log.d("vstest2fragment onSuc", vsInfo.toString());
                    // An empty or null result leaves the adapter's existing data untouched. The
                    // cast below requires the SDK list to use a BaseQuickAdapter.
                    if (!ListUtils.isEmpty(vsInfo)) {
                        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
                        adapter.setNewData(vsInfo);
                        Log.d("vstest2fragment onSuc", adapter.toString() + "-----");
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Failures are only logged, and the list keeps whatever it showed.
                    Log.e("getItemVsData", "onError==", e);
                }
            });
        }
    }
}
