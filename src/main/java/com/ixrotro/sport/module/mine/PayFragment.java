/*
 * Runs the membership purchase screen: it lists products from the view model, lets the user pick
 * one row and a WeChat or Alipay method, then asks the view model to create an order. Products
 * arrive through getAllProdect, which fills the shared beanList and sets prodect, the id the pay
 * button sends; row clicks rewrite both. After payment, the WeChat result event either asks the
 * model to recheck the order or hides progress. showPayState refreshes the stored VIP fields and
 * shows a result dialog whose button posts PayFragPop, which pops this fragment. Views are built
 * in onCreateView, but the list, default method and first load wait for onLazyInitView.
 */
package com.ixrotro.sport.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.databinding.FragmentPayBinding;
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding;
import com.ixrotro.sport.message.PayFragPop;
import com.ixrotro.sport.module.app.PayViewModel;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.widget.RecyclerGridVDecoration;
import com.ralnozo.core.bean.NetMessage;
import com.ralnozo.core.bean.program.ProdectBean;
import com.ralnozo.core.bean.qqs_user.QQSLoginUserBean;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.message.UserInfoChangeMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.net.access.api.UserAccess;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.ralnozo.core.utils.UserInfoUtil;
import com.ralnozo.core.utils.status.SinglerClickUntils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import test.lava.utils.VsGridLayoutManager;

public class PayFragment extends BaseHomeTabFragment {

    /**
     * Both codes are nonzero, so a PAY_TYPE of 0 (its value before onLazyInitView) means no method
     * is chosen, which the pay button checks.
     */
    public final int ALIPAY_PAY = 111101;
    public final int WECHAT_PAY = 111102;
    FragmentPayBinding binding;
    private int PAY_TYPE;
    private PayAdapter payAdapter;
    /**
     * Starts empty and is handed to the adapter; getAllProdect later replaces this reference with
     * the incoming list, and row clicks read whichever list it then holds.
     */
    private List<ProdectBean> beanList = new ArrayList<>();
    PayViewModel model;
    /**
     * Selected product id as text; empty means nothing is chosen, and that blocks the pay button.
     */
    public String prodect = "";
    TitleBarDisplay mDisplay;
    LayoutEmptyHomeBinding mEmptyView;

    public static PayFragment newInstance() {
        Bundle args = new Bundle();
        PayFragment fragment = new PayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay, container, false);
        model = new PayViewModel();
        mDisplay = new TitleBarDisplay();
        // The empty-state view is inflated from the application context with no parent and is only
        // attached to the list in getNullData.
        mEmptyView = DataBindingUtil.inflate(LayoutInflater.from(LavaApplication.getContext()),
                R.layout.layout_empty_home, null, false);
        if (binding.titleBar != null) {
            binding.titleBar.setDisplay(mDisplay);
            binding.titleBar.tvSave.setTag(false);
            binding.titleBar.getDisplay().setTitle("会员中心");
            binding.titleBar.getDisplay().setShowTvTitle(true);
            binding.titleBar.getDisplay().setShowPlayBack(true);
            binding.titleBar.getDisplay().setHideLine(true);
            initTitleBarListener(binding.titleBar);
        }
        model.setFragment(this);
        binding.setFragment(this);
        mEmptyView.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The decoration's spacing values are passed as given; the grid manager uses one span, so
        // products stack in a single column.
        RecyclerGridVDecoration recyclerGridVDecoration = new RecyclerGridVDecoration(20, 20, 1, 20, 20);
        VsGridLayoutManager vsGridLayoutManager = new VsGridLayoutManager(getActivity(), 1, GridLayoutManager.VERTICAL, false);
        binding.payRecyclerView.setLayoutManager(vsGridLayoutManager);
        payAdapter = new PayAdapter(R.layout.fragment_pay_item, beanList);
        binding.payRecyclerView.addItemDecoration(recyclerGridVDecoration);
        binding.payRecyclerView.setAdapter(payAdapter);
        ImageLoader.requestNomor(getActivity(), "http://img01.example/images/activity/app/viptop.jpg",
                binding.vipImg, R.drawable.viptop);

        // A row click marks the clicked row with isSelect 1 and every other row with 10, records
        // its product id in prodect and redraws the list, so only the clicked row shows as
        // selected.
        payAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < beanList.size(); i++) {
                    if (i == position) {
                        beanList.get(i).setIsSelect(1);
                        prodect = String.valueOf(beanList.get(i).getProductId());
                    } else {
                        beanList.get(i).setIsSelect(10);
                    }
                }
                payAdapter.notifyDataSetChanged();
            }
        });
        // WeChat starts as the chosen method: its check and background are highlighted, Alipay's
        // are cleared, and PAY_TYPE is set to match.
        binding.wechatCheck.setBackgroundResource(R.drawable.xuanzhong);
        binding.alipayCheck.setBackgroundResource(R.drawable.noxuanzhong);
        binding.alipayPay.setBackgroundResource(R.color.white);
        binding.wechatPay.setBackgroundResource(R.color.colorpay);

        PAY_TYPE = WECHAT_PAY;
        binding.titleBar.ivPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // singleClick filters rapid repeated taps so the back arrow pops only once.
                if (SinglerClickUntils.singleClick()) {
                    pop();
                }
            }
        });
        // Loading starts only after payAdapter exists, because getAllProdect writes into it.
        loadData();
    }

    /**
     * Shows the no-network state with a refresh link; tapping tv_refresh reaches onClick, which
     * calls loadData again.
     */
    public void getNullData() {
        mEmptyView.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net));
        mEmptyView.tvEmptyTitle.setText(R.string.no_net_str);
        mEmptyView.tvRefresh.setVisibility(View.VISIBLE);
        payAdapter.setEmptyView(mEmptyView.getRoot());
    }

    private void loadData() {
        // Without a logged-in user nothing is requested and the list stays empty.
        LoginUserBean user = UserInfoUtil.getUser();
        if (user != null) {
            Map<String, String> params = new HashMap<>();
            params.put("mid", user.getMid());
            params.put("channel", "APP");
            model.showAllProdect(params);
        }
    }


    /**
     * If several products arrive with isSelect 1, the last one becomes the preselected id. For
     * example, ids 7 and 9 both flagged leave prodect as "9". If none is flagged, prodect keeps
     * its previous value. The rows are then appended to what the adapter already holds.
     */
    public void getAllProdect(ArrayList<ProdectBean> _list) {
        beanList = _list;
        for (ProdectBean bean : beanList) {
            if (bean.getIsSelect() == 1) {
                prodect = bean.getProductId() + "";
            }
        }
        payAdapter.addData(beanList);
        payAdapter.notifyDataSetChanged();
    }

    /**
     * A type of true shows the success text, and false shows the still-processing text.
     */
    public void showPayState(boolean type) {
        try {

            // The VIP refresh request is fired, and the dialog below is shown right away without
            // waiting for the reply.
            UserAccess.getVipUserInfo()
                    .subscribe(new ApiSubscribe<QQSLoginUserBean>() {
                        @Override
                        public void onError(Throwable e) {
                            // Failures go to the base handler with the endpoint path and are
                            // logged; the stored user is left unchanged.
                            super.onError(e, "/web/Security/getNewCUserInfo", false);
                            Log.d("hero_getUserInfo", String.valueOf(e.getMessage()));
                        }

                        @Override
                        public void onNext(QQSLoginUserBean qqsUserBean) {
                            super.onNext(qqsUserBean);
                            if (qqsUserBean != null) {
                                // A reply without a token is ignored.
                                if (!TextUtils.isEmpty(qqsUserBean.getToken()) && !TextUtils.isEmpty(qqsUserBean.getUser_id() + "")) {
                                    LoginUserBean userBean = UserInfoUtil.getUser();
                                    // If the VIP flag, date and remaining days all match the
                                    // stored user, only the change message is posted. Otherwise
                                    // those three fields are copied into the stored user, saved,
                                    // and then the message is posted. With no stored user nothing
                                    // happens.
                                    if (userBean != null && userBean.getIs_vip() == qqsUserBean.getIs_vip() && userBean.getVip_date().equals(qqsUserBean.getVip_date()) && userBean.getVip_remaining_days() == qqsUserBean.getVip_remaining_days()) {
                                        EventBus.getDefault().post(new UserInfoChangeMsg(""));
                                    } else if (userBean != null) {
                                        userBean.setIs_vip(qqsUserBean.getIs_vip());
                                        userBean.setVip_date(qqsUserBean.getVip_date());
                                        userBean.setVip_remaining_days(qqsUserBean.getVip_remaining_days());
                                        UserInfoUtil.setUser(userBean);
                                        EventBus.getDefault().post(new UserInfoChangeMsg(""));
                                    }
                                }
                            }
                        }
                    });

            new SYDialog.Builder(getActivity())
                    .setDialogView(R.layout.fragment_pay_state)
                    .setCancelable(true)
                    .setCancelableOutSide(false)
                    .setWindowBackgroundP(0.6f)
                    .setOnDismissListener(() -> {
                    })
                    .setBuildChildListener((dialog, view, layoutRes) -> {
                        // The confirm button closes the dialog and posts PayFragPop, which onPop
                        // receives and uses to pop this fragment.
                        view.findViewById(R.id.iv_submit).setOnClickListener(v -> {
                            dialog.dismiss();
                            EventBus.getDefault().post(new PayFragPop());
                        });
                        TextView pay_title = view.findViewById(R.id.agreement_title);
                        TextView pay_txt = view.findViewById(R.id.agreement_txt);
                        if (type) {
                            pay_title.setText("支付成功");
                            pay_txt.setText("感谢您对DemoApp的支持");
                        } else {
                            pay_title.setText("支付处理中");
                            pay_txt.setText("请稍后再试");
                        }
                    })
                    .setScreenWidthP(0.8f)
                    .setGravity(Gravity.CENTER)
                    .show();
        } catch (Exception e) {
            // Any exception while starting the request or building the dialog is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, since popping changes the visible fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPop(PayFragPop pop) {
        Log.d("PayFragment", "onPop: ");
        pop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wechat_pay:
                binding.wechatCheck.setBackgroundResource(R.drawable.xuanzhong);
                binding.alipayCheck.setBackgroundResource(R.drawable.noxuanzhong);
                binding.alipayPay.setBackgroundResource(R.color.white);
                binding.wechatPay.setBackgroundResource(R.color.colorpay);
                PAY_TYPE = WECHAT_PAY;
                break;
            case R.id.alipay_pay:
                binding.alipayCheck.setBackgroundResource(R.drawable.xuanzhong);
                binding.wechatCheck.setBackgroundResource(R.drawable.noxuanzhong);
                binding.alipayPay.setBackgroundResource(R.color.colorpay);
                binding.wechatPay.setBackgroundResource(R.color.white);
                PAY_TYPE = ALIPAY_PAY;
                break;

            // The checks run in order: neither a method nor a product, then no method, then no
            // product. Each shows its own warning and returns before any order is made.
            case R.id.pay_money_tv:
                if (PAY_TYPE == 0 && TextUtils.isEmpty(prodect)) {
                    ToastUtils.getInstance().showShortToast("请选择商品和支付方式", ToastType.Warn);
                    return;
                }
                if (PAY_TYPE == 0) {
                    ToastUtils.getInstance().showShortToast("请选择支付方式", ToastType.Warn);
                    return;
                }
                if (TextUtils.isEmpty(prodect)) {
                    ToastUtils.getInstance().showShortToast("请选择资费商品", ToastType.Warn);
                    return;
                }
                // A missing user silently skips order creation.
                LoginUserBean user = UserInfoUtil.getUser();
                if (user != null) {
                    Map<String, String> params = new HashMap<>();
                    params.put("mid", user.getMid());
                    params.put("product_id", prodect);
                    // The IP address is sent empty and the channel is fixed as APP.
                    params.put("ip_address", "");
                    params.put("channel", "APP");
                    // Alipay sends method code "2" and any other choice sends "1", the same codes
                    // PayRecordAdapter shows as Alipay and WeChat.
                    if (PAY_TYPE == ALIPAY_PAY) {
                        model.createPayOrder(params, "2");
                    } else {
                        model.createPayOrder(params, "1");
                    }
                }
                break;
            case R.id.tv_refresh:
                loadData();
                break;

        }

    }

    //微信支付的回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelayedPlayPlan(BaseResp msg) {
        // Only success triggers an order status check. Cancel, ERR_COMM and any other code just hide
        // progress.
        switch (msg.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                //微信支付回调刷新
                model.reloadOrderStatus(-500);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                dismissProgressDialog();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                dismissProgressDialog();
                break;
            default:
                dismissProgressDialog();
                break;
        }
    }

    /**
     * Runs on a background thread, and only message ids "0" and "1" trigger anything. An exception
     * from that handling is printed and logged rather than thrown.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void networkStateChanged(NetMessage message) {
        try {
            //为0 为1都需要取消掉弹窗
            if (message.getMessageId().equals("0") || message.getMessageId().equals("1")) {
                ToastUtils.getInstance().showNetFailure(ResUtils.getStringFromRes(R.string.network_disconnect));
                dismissProgressDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtil.printExceptionStackTrace(e);
        }

    }
}
