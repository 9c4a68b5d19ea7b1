/*
 * Lists voice interruption plans with name, type, time plus spot type, and a count of downloaded
 * voice clips. Each row holder registers under its plan id with both LavaTaskDownload and
 * InterruptionDownload. The holder keeps the id it shows, so callbacks for other plans are
 * ignored. Counts are rebuilt from the stored plan JSON and the completed song rows; the progress
 * bar stays hidden, so no percentage is shown. notifyPlay and notifyStop set the selected flag
 * that highlights a row.
 */
package com.ixrotro.sport.adapter.mine;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ralnozo.core.bean.db.InterruptInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.InterruptDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.download.InterruptionDownload;
import com.ralnozo.core.download.LavaTaskDownload;
import com.ralnozo.core.listener.PlanTaskListener;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.ResUtils;

import java.util.List;

public class MineVoiceCallWaitingAdapter extends BaseQuickAdapter<PlanBean, MineVoiceCallWaitingAdapter.DowningPlanViewHolder> {

    public MineVoiceCallWaitingAdapter(@Nullable List<PlanBean> data) {
        super(R.layout.item_mine_voice_call_waiting, data);
    }

    @Override
    protected void convert(DowningPlanViewHolder helper,
                           PlanBean item) {
        if (item == null) {
            return;
        }
        helper.updateView(item);
    }


    /**
     * Clears every item's selected flag and sets it on each item whose id equals id, then redraws
     * all rows.
     */
    public void notifyPlay(String id) {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(false);
                if (mData.get(i).getId().equals(id)) {
                    mData.get(i).setSelect(true);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void notifyStop() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(false);
            }
            notifyDataSetChanged();
        }
    }


    public class DowningPlanViewHolder extends BaseViewHolder implements PlanTaskListener {
        private String mBoundPlanId;

        public DowningPlanViewHolder(View view) {
            super(view);
        }

        void updateView(PlanBean creatingPlanBean) {
            setText(R.id.tv_plan_name, creatingPlanBean.getName());
            setText(R.id.tv_plan_type, creatingPlanBean.getTypeStr());
            // The progress bar is hidden on every bind, and setDownloadProgress never shows it, so
            // only the count and the complete label reflect downloads.
            setVisible(R.id.progress, false);
            getView(R.id.iv_plan_interruption).setVisibility(View.GONE);
            // Binding the id before registering lets the callbacks check that a call is for the
            // plan this reused holder now shows.
            mBoundPlanId = creatingPlanBean.getId();
            LavaTaskDownload.getInstance().registerPlanTaskListener(creatingPlanBean.getId(), this);
            setText(R.id.tv_plan_time, creatingPlanBean.getTimeStr() + creatingPlanBean.getSpotTypeStr());
            setTextColor(R.id.tv_plan_name, ResUtils.getColor(R.color.black_bg));
            setTextColor(R.id.tv_plan_time, ResUtils.getColor(R.color.black_bg));
            setTextColor(R.id.tv_plan_type, ResUtils.getColor(R.color.black_bg));
            getView(R.id.iv_plan_interruption).setVisibility(View.GONE);
            // Registered under the same plan id with InterruptionDownload as well; calls from
            // either downloader pass through the same mBoundPlanId check.
            InterruptionDownload.getInstance().registerPlanTaskListener(creatingPlanBean.getId(), this);
            if (creatingPlanBean.isSelect()) {
                getView(R.id.cv_layout).setSelected(true);
                setVisible(R.id.iv_plan_icon, true);
            } else {
                getView(R.id.cv_layout).setSelected(false);
                setVisible(R.id.iv_plan_icon, false);
            }
            setDownloadProgress(creatingPlanBean.getId());
        }

        @Override
        public void programDown(String planId) {
            if (planId == null || !planId.equals(mBoundPlanId)) {
                return;
            }
            LogUtils.d("下载语音插播=节目下载完成");
            setDownloadProgress(planId);
        }

        @Override
        public void completed(String planId) {
            if (planId == null || !planId.equals(mBoundPlanId)) {
                return;
            }
            setDownloadProgress(planId);
            LogUtils.d("下载语音插播=节目下载完成");
        }

        private void setDownloadProgress(String planId) {
            // Looks up the stored interruption by plan id and parses its plan_json back into a
            // PlanBean to learn its spot count; with no stored row or a null parse result, the
            // views keep their old text.
            InterruptInfoDB planBean = InterruptDBDaoUtil.getInstance().queryItemByPlanId(planId);
            if (planBean != null) {
                PlanBean interruptBean = JsonUtil.fromJson(planBean.getPlan_json(), PlanBean.class);
                if (interruptBean != null) {
                    int programSize = interruptBean.getSpots_list().size();
                    // Completed clips are counted from song rows of Interrupt type whose program
                    // id is the plan id and whose main id is the fixed string -1.
                    List<SongBelongedDB> downProgramSuccess = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status("-1",
                            planBean.getPlan_id(), DownProgramType.Interrupt.getType(), "completed");
                    setText(R.id.tv_plan_count, downProgramSuccess.size() + "/" + programSize + "条语音");
                    // The complete label appears once completed clips reach the spot count: 3 of 5
                    // shows 3/5 with no label, and a plan with no spots shows complete at 0/0.
                    if (programSize > downProgramSuccess.size()) {
                        setVisible(R.id.tv_plan_download_complete, false);
                        setVisible(R.id.progress, false);
                    } else {
                        setVisible(R.id.tv_plan_download_complete, true);
                        setVisible(R.id.progress, false);
                    }
                }
            }
        }
    }
}
