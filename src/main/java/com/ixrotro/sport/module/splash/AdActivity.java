/*
 * Shows an AdFragment built from the intent's "bean" and "ad_id" extras, then leaves the screen
 * when an event-bus message arrives. A ToMainActivityMsg opens QLoginActivity with type 0 when no
 * user is stored, or with type 2 when the stored user's is_vip is 0; any other user goes to
 * MainActivity. A ShowPayState shows a toast and opens MainActivity. Each of these routes finishes
 * this activity.
 */
package com.ixrotro.sport.module.splash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseActivity;
import com.ixrotro.sport.message.ToMainActivityMsg;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.register_login.QLoginActivity;
import com.ralnozo.core.bean.ad.ColumnListItemItem;
import com.ralnozo.core.bean.program.ShowPayState;
import com.ralnozo.core.utils.QQSToasUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.status.StatusBarUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdActivity extends LavaBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("显示页面","AdActivity");
        setContentView(R.layout.activity_playing);
        // If the extra is absent, getSerializableExtra returns null and the fragment receives a
        // null column.
        ColumnListItemItem column = (ColumnListItemItem) getIntent().getSerializableExtra("bean");
        loadRootFragment(R.id.content,AdFragment.newInstance(column,getIntent().getStringExtra("ad_id")));
    }

    @Override
    public void setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Runs on the main thread, so the activity can be started and finished directly inside the
     * handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toMainActivity(ToMainActivityMsg msg) {
        if (QQSUserInfoUtil.getUser() == null) {
            Intent intent = new Intent(AdActivity.this, QLoginActivity.class);
            intent.putExtra("type",0);
            startActivity(intent);
            finish();
        } else {
            // A stored user with is_vip equal to 0 goes to login with type 2, while a missing user
            // gets type 0.
            if (QQSUserInfoUtil.getUser().getIs_vip()==0) {
                Intent intent = new Intent(AdActivity.this, QLoginActivity.class);
                intent.putExtra("type",2);
                startActivity(intent);
                finish();
            }else {
                startActivity(new Intent(AdActivity.this, MainActivity.class));
                finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showPayState(ShowPayState payState) {
        // Any exception from the toast or the navigation is only printed, and the activity then
        // stays open.
        try {
            if (payState.isPayState()) {
                QQSToasUtils.getInstance().showSuccess("支付成功");
            } else {
                QQSToasUtils.getInstance().showSuccess("支付处理中");
            }
            startActivity(new Intent(AdActivity.this, MainActivity.class));
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
