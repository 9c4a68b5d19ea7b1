/*
 * Shows a bottom payment sheet for one product, where the user picks one of two pay options and
 * confirms. The constructor fills the plan label and price. onClick switches the selected option
 * and, on confirm, closes the sheet and posts a QQSPayMsg on the default EventBus with the product
 * id and the chosen type.
 */
package com.ixrotro.sport.dialog;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.QqsPopupPayBinding;
import com.ixrotro.sport.message.QQSPayMsg;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.bean.program.ProdectBean;
import com.ralnozo.core.dialog.SYDialog;
import com.ralnozo.core.utils.ExceptionUtil;

import org.greenrobot.eventbus.EventBus;

public class QQSPopupPay implements View.OnClickListener {
    private QqsPopupPayBinding mBinding;
    private SYDialog.Builder builder;
    private SYDialog syDialog;
    private Activity activit;
    private ProdectBean bean;
    /**
     * Pay type sent with the event: "1" for the wechat option and "2" for the zhifubao option. It
     * starts at "1" to match the wechat image selected in initBasePopupWindow.
     */
    private String type = "1";

    public QQSPopupPay(Activity activit, ProdectBean bean) {
        this.activit = activit;
        this.bean = bean;
        initBasePopupWindow();
    }

    private void initBasePopupWindow() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(BaseApplication.getContext()), R.layout.qqs_popup_pay, null, false);
        mBinding.setPopwindow(this);
        builder = new SYDialog.Builder(activit)
                .setDialogView(mBinding.getRoot())
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setWindowBackgroundP(0.5f)
                .setScreenWidthP(1f)
                .setAnimStyle(R.style.BottomToTopAnim)
                .setCancelable(true)
                .setCancelableOutSide(true)
                .setGravity(Gravity.BOTTOM);

        // The label is looked up by the iOS product id, but the pay event later sends
        // getProductId.
        mBinding.popTvPayType.setText(getType(bean.getIosProductId()));
        mBinding.popTvPayMoney.setText(bean.getPrice() + "");
        // The first option is preselected so the view agrees with the initial type.
        mBinding.popImgWechatPay.setSelected(true);
    }

    /**
     * Maps each of five known product ids to its plan label through separate equals checks; any
     * other id returns an empty string, so the label view shows nothing. productId must be
     * non-null because equals is called on it.
     */
    public String getType(String productId) {
        String name = "";
        if (productId.equals("com.lava.sport.biz1w.master")) {
            name = "周会员";
        }
        if (productId.equals("com.lava.sport.biz1m.master")) {
            name = "月会员";
        }
        if (productId.equals("com.lava.sport.biz3m.master")) {
            name = "季度会员";
        }
        if (productId.equals("com.lava.sport.biz6m.master")) {
            name = "半年";
        }
        if (productId.equals("com.lava.sport.biz12m.master")) {
            name = "年会员";
        }

        return name;
    }

    public void showAsDropDown() {
        //显示
        syDialog = builder.show();
    }


    public void closePopupWindow() {
        if (syDialog != null && syDialog.isVisible()) {
            syDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.pop_pay: {
                    closePopupWindow();
                    // Concatenating with an empty string turns the id into text, so a null id is
                    // sent as the text null.
                    EventBus.getDefault().post(new QQSPayMsg(bean.getProductId() + "", type));
                }
                break;
                case R.id.pop_img_wechat_pay: {
                    // Selecting one image deselects the other, so exactly one option appears
                    // chosen and type matches it.
                    mBinding.popImgZhifubaoPay.setSelected(false);
                    mBinding.popImgWechatPay.setSelected(true);
                    type = "1";
                }
                break;
                case R.id.pop_img_zhifubao_pay: {
                    mBinding.popImgZhifubaoPay.setSelected(true);
                    mBinding.popImgWechatPay.setSelected(false);
                    type = "2";
                }
                break;
            }

        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
}
