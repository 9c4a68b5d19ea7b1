/*
 * Lists the signed-in user's payment orders in a vertical list, with one shared empty-state layout
 * for both failed and empty loads. A load starts on first lazy init, whenever the fragment becomes
 * visible again, on swipe-to-refresh and from the empty view's refresh button. Each load asks
 * PayViewModel.showAllOrder for the user's mid with channel "APP". Results come back through
 * getData, and failures through getNullData. Both stop the refresh spinner and either replace the
 * adapter's data or reconfigure the empty view.
 */
package com.ixrotro.sport.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentPayRecordBinding;
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding;
import com.ixrotro.sport.module.app.PayViewModel;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.bean.program.PayOrder;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.status.SinglerClickUntils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayRecordFragment extends BaseHomeTabFragment {
    /**
     * Backing list handed to the adapter at creation; replaced by reference when a non-empty
     * result arrives.
     */
    FragmentPayRecordBinding mBinding;
    List<PayOrder> payOrderList = new ArrayList<>();
    LayoutEmptyHomeBinding mEmptyView;
    PayViewModel model;
    private PayRecordAdapter recordAdapter;

    public static PayRecordFragment newInstance() {
        Bundle args = new Bundle();
        PayRecordFragment fragment = new PayRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_record, container, false);
        // Inflated with no parent so it can be attached through the adapter's setEmptyView rather
        // than into this fragment's layout.
        mEmptyView = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()),R.layout.layout_empty_home,null,false);
        recordAdapter = new PayRecordAdapter(R.layout.fragment_pay_record_item, payOrderList, getActivity());
        LinearLayoutManager linearList= new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mBinding.ryPayRecord.setLayoutManager(linearList);
        // Paging is off: every load returns the whole order list at once.
        recordAdapter.setEnableLoadMore(false);
        mBinding.ryPayRecord.setAdapter(recordAdapter);
        mBinding.swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        model = new PayViewModel();
        model.setFragment(this);
        mBinding.setFragment(this);
        mEmptyView.setFragment(this);
        return mBinding.getRoot();
    }



    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        loadData();
    }
    /**
     * Does nothing when no user is stored, so an unsigned session never reaches the view model.
     */
    private void loadData() {
        LoginUserBean userBean = UserInfoUtil.getUser();
        if (userBean != null) {
            Map<String, Object> maps = new HashMap<>();
            maps.put("mid", userBean.getMid());
            maps.put("channel", "APP");
            model.showAllOrder(maps);
        }
    }

    /**
     * 没网请求不到数据显示的界面
     */
    public void getNullData(){
        mBinding.swipeLayout.setRefreshing(false);
        // Switches the shared empty view to its offline look and shows the refresh button, whose
        // click reloads through onClick.
        mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
        mEmptyView.tvEmptyTitle.setText(R.string.no_net_str);
        mEmptyView.tvRefresh.setVisibility(View.VISIBLE);
        recordAdapter.setEmptyView(mEmptyView.getRoot());
    }
    /**
     * 显示数据
     */
    public void getData(List<PayOrder> payOrder) {
        mBinding.swipeLayout.setRefreshing(false);
        // A non-empty result replaces the adapter data. An empty one only reconfigures the empty
        // view as "no orders" with the refresh button hidden.
        if (payOrder.size() != 0) {
            payOrderList = payOrder;
            recordAdapter.setNewData(payOrderList);
        } else {
            mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_record_data));
            mEmptyView.tvEmptyTitle.setText(R.string.no_order_data_str);
            mEmptyView.tvRefresh.setVisibility(View.GONE);
            recordAdapter.setEmptyView(mEmptyView.getRoot());
        }
    }
    /**
     * Reloads on every return to visibility, on top of the first load in onLazyInitView.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        loadData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.back_img_pay:
                // Pops only when singleClick returns true, which keeps the back image from firing
                // twice.
                if(SinglerClickUntils.singleClick()) {
                    pop();
                }
                break;
            case R.id.tv_refresh:
                loadData();
                break;
            default:
                break;
        }
    }
}
