/*
 * Renders one payment-history row from a PayOrder, labelling its trade code, product name, pay
 * time, method and amount. getDate2String is a separate helper that turns epoch milliseconds into
 * a minute-precision date string.
 */
package com.ixrotro.sport.module.mine;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ralnozo.core.bean.program.PayOrder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PayRecordAdapter extends BaseQuickAdapter<PayOrder, BaseViewHolder> {
    private static final String TAG = "PayRecordAdapter";

    public Context context;

    public PayRecordAdapter(int layoutResId, @Nullable List<PayOrder> data, Context _context) {
        super(layoutResId, data);
        // The context is kept in a public field; convert does not use it.
        context = _context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PayOrder item) {

        helper.setText(R.id.outer_trade_code, "交易编号：" + item.getOuter_trade_code());
        helper.setText(R.id.product_name_tv, item.getProductName());
        helper.setText(R.id.pay_time_tv, "支付时间：" + item.getPayTime());
        // Method code 1 reads as WeChat, 2 as Alipay and 4 as in-app purchase; any other code
        // leaves the label empty after its prefix.
        String payType = item.getPayType() == 1 ? "微信" : item.getPayType() == 2 ? "支付宝" : item.getPayType() == 4 ? "苹果内支付" : "";
        helper.setText(R.id.pay_type_tv, "支付方式：" + payType);
        // The amount is appended as returned, followed by the yuan unit.
        helper.setText(R.id.pay_money_tv,"支付金额：" + item.getAmount() + "元");
    }

    public String getDate2String(long milliseconds) {
        Log.d(TAG, "getDate2String: " + milliseconds);
        Date date = new Date(milliseconds);
        // A new formatter is built on each call, using the default locale and time zone. Seconds
        // are dropped, so two values 30 seconds apart within the same minute format identically.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return simpleDateFormat.format(date);
    }
}
