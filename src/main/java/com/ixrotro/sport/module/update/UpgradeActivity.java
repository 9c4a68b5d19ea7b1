/*
 * Upgrade screen backed by Bugly Beta: it shows the upgrade info, keeps the OK button's label in
 * step with the download task's status, and lets the user start, resume, install or cancel. A
 * download listener registered in onCreate refreshes the label on progress, completion and
 * failure, and is unregistered in onDestroy. Cancel posts UpgradeMsg(false) on EventBus before
 * cancelling the download and closing, and back presses are ignored.
 */
package com.ixrotro.sport.module.update;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseActivity;
import com.ixrotro.sport.databinding.ActivityUpgradeBinding;
import com.ixrotro.sport.message.UpgradeMsg;
import com.ralnozo.core.utils.ChannelUtil;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;

import org.greenrobot.eventbus.EventBus;

// 版本升级
public class UpgradeActivity extends LavaBaseActivity {

    private ActivityUpgradeBinding mBinding;
    /**
     * Supplies the file size used as the divisor for the progress percentage.
     */
    private UpgradeInfo upgradeInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_upgrade);
        mBinding.setUpdateActivity(this);
        updateBtn(Beta.getStrategyTask());

        Beta.getStrategyTask();
        upgradeInfo = Beta.getUpgradeInfo();
        mBinding.setUpgradeInfo(upgradeInfo);

        Beta.registerDownloadListener(new DownloadListener() {
            @Override
            public void onReceive(DownloadTask downloadTask) {
                updateBtn(downloadTask);

            }

            @Override
            public void onCompleted(DownloadTask downloadTask) {
                updateBtn(downloadTask);
            }

            @Override
            public void onFailed(DownloadTask downloadTask, int i, String s) {
                updateBtn(downloadTask);
            }
        });
    }


    // 刷新下载按钮状态
    public void updateBtn(DownloadTask downloadTask) {
        // A null task means there is nothing to reflect, so the label keeps its current text.
        if (downloadTask == null) {
            return;
        }

        // 0 初始, 1 完成, 2 下载中, 3 暂停, 4 失败, 5 已删除
        switch (downloadTask.getStatus()) {
            case DownloadTask.INIT:
            case DownloadTask.DELETED:
            case DownloadTask.FAILED:
                mBinding.tvOk.setText("下载");
                break;
            case DownloadTask.COMPLETE:
                mBinding.tvOk.setText("安装");
                break;
            case DownloadTask.DOWNLOADING:
                // Progress comes from the strategy task's saved length, not from the task passed
                // in; for example 2,500,000 of 10,000,000 bytes gives 250,000,000 / 10,000,000 =
                // 25.0, shown as "25.0%".
                float currentPro = Beta.getStrategyTask().getSavedLength() * 100L;
                // Without upgrade info the divisor falls back to 1, so there is no missing size to
                // divide by.
                float maxPro = upgradeInfo == null ? 1 : upgradeInfo.fileSize;
                String format = String.format("%.1f", currentPro / maxPro);
                mBinding.tvOk.setText(format + "%");
                break;
            case DownloadTask.PAUSED:
                mBinding.tvOk.setText("继续下载");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                EventBus.getDefault().post(new UpgradeMsg(false));
                Beta.cancelDownload();
                finish();
                break;
            case R.id.tv_ok:
                // The completed state is detected from the label that updateBtn sets, so changing
                // that text in only one of the two places breaks the install path.
                if (mBinding.tvOk.getText().equals("安装")) {
                    ChannelUtil.setChannelUpgrade();
                }
                // startDownload returns the task whose status immediately refreshes the label.
                updateBtn(Beta.startDownload());
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Beta.unregisterDownloadListener();
    }

    /**
     * This empty override swallows the back key, so the screen closes only through Cancel.
     */
    @Override
    public void onBackPressedSupport() {
    }

}
