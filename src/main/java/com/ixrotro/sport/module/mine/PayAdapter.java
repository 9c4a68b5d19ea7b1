/*
 * Binds each product to a purchase row showing its price, a billing-period suffix derived from its
 * product id and an optional description, and wires the row's pay button. The button sends a
 * signed-out user to the login screen and otherwise opens the payment popup for that product, so
 * setActivity must be called before any button is tapped.
 */
package com.ixrotro.sport.module.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ixrotro.sport.dialog.QQSPopupPay;
import com.ixrotro.sport.register_login.QLoginActivity;
import com.ralnozo.core.bean.program.ProdectBean;
import com.ralnozo.core.utils.QQSUserInfoUtil;

import java.util.List;

public class PayAdapter  extends BaseQuickAdapter<ProdectBean,BaseViewHolder> {
    private Activity activity;
    /**
     * Same list reference given to the base adapter, kept here to recognise the last row.
     */
    private List<ProdectBean> list;
    public PayAdapter(int layoutResId, @Nullable List<ProdectBean> data) {
        super(layoutResId, data);
        list=data;
    }
    public void setActivity(Activity act){
        this.activity=act;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProdectBean item) {
        // Appending an empty string turns the numeric price into text for setText.
        holder.setText(R.id.qqs_pay_item_money,item.getPrice()+"");
        holder.setText(R.id.qqs_pay_itme_type,getType(item.getIosProductId()));
        if (TextUtils.isEmpty(item.getDesc())){
            // A row with no description hides the message view entirely instead of showing blank
            // text.
            holder.getView(R.id.qqs_pay_item_msg).setVisibility(View.GONE);
        }else{
            holder.setText(R.id.qqs_pay_item_msg,item.getDesc());
        }

        holder.getView(R.id.qqs_pay_item_pay).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The login check uses QQSUserInfoUtil's user; the login screen is opened with a
                // type extra of 0 and an action extra of -1.
                if (QQSUserInfoUtil.getUser()==null){
                    Intent intent=new Intent(activity, QLoginActivity.class);
                    intent.putExtra("type", 0);
                    intent.putExtra("action",-1);
                    activity.startActivity(intent);
                }else{
                    QQSPopupPay popupSure = new QQSPopupPay(activity,item);
                    popupSure.showAsDropDown();
                }

            }
        });

        // The last row hides its divider decoration.
        if (holder.getAdapterPosition() == list.size() - 1) {
            holder.getView(R.id.qqs_pay_item_decoration).setVisibility(View.GONE);
        }
    }

    /**
     * Maps the five known product ids to a per-week, per-month, per-quarter, per-half-year or
     * per-year price suffix. Any other id yields an empty suffix.
     */
    public String getType(String productId){
        if (productId.equals("com.lava.sport.biz1w.master")){
            return "元/周";
        }else if (productId.equals("com.lava.sport.biz1m.master")){
            return "元/月";
        }else if (productId.equals("com.lava.sport.biz3m.master")){
            return "元/季度";
        }else if (productId.equals("com.lava.sport.biz6m.master")){
            return "元/半年";
        }else if (productId.equals("com.lava.sport.biz12m.master")){
            return "元/年";
        }
        return "";
    }
}
