/*
 * Shows the user's plans as rows with name, time, type and download progress. convert hands each
 * PlanBean to the row holder. For plans that are not interrupted, the holder draws the row and
 * registers with LavaTaskDownload so download callbacks can redraw it. Progress is rebuilt from
 * the database on every bind and callback, using the plan's program list, the per-program download
 * rows and the per-song completion rows. notifyPlay and notifyStop change the items' selected flag
 * and redraw the whole list.
 */
package com.ixrotro.sport.adapter.mine;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.PlanInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.PlanInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.download.LavaTaskDownload;
import com.ralnozo.core.listener.PlanTaskListener;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.ResUtils;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class MinePlanAdapter extends BaseQuickAdapter<PlanBean, MinePlanAdapter.DowningPlanViewHolder> {


    public MinePlanAdapter(@Nullable List<PlanBean> data) {
        super(R.layout.item_mine_plan, data);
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
     * Clears every item's selected flag and sets it again on each item whose id equals id; the
     * full redraw then shows the play icon and selected card on those rows.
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

    /**
     * Clears the selected flag on every item and redraws, so no row shows the play icon; does
     * nothing when the adapter holds no list.
     */
    public void notifyStop() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(false);
            }
            notifyDataSetChanged();
        }
    }


    /**
     * Row holder that is also a download listener; holders are reused for different rows, so it
     * remembers which plan it draws and ignores callbacks for any other plan.
     */
    public class DowningPlanViewHolder extends BaseViewHolder implements PlanTaskListener {
        /**
         * Id of the plan currently shown; null while an interrupted plan is shown, so no callback
         * redraws that row.
         */
        private String mBoundPlanId;

        public DowningPlanViewHolder(View view) {
            super(view);
        }

        @Override
        public void programDown(String planId) {
            // A callback for a plan this holder no longer shows is dropped; otherwise a reused row
            // would show another plan's progress.
            if (planId == null || !planId.equals(mBoundPlanId)) {
                return;
            }
            LogUtils.d("下载计划=节目下载完成");
            setDownloadProgress(planId);
        }

        @Override
        public void completed(String planId) {
            if (planId == null || !planId.equals(mBoundPlanId)) {
                return;
            }
            setDownloadProgress(planId);
        }

        void updateView(PlanBean creatingPlanBean) {
            setText(R.id.tv_plan_name, creatingPlanBean.getName());
            setText(R.id.tv_plan_time, creatingPlanBean.getTimerange().getTime());
            setText(R.id.tv_plan_type, creatingPlanBean.getTypeStr());
            if (creatingPlanBean.isInterruption()) {//计划中断开始时间
                // Interrupted plans are drawn greyed, with their begin time in place of the time
                // range and with icons and progress hidden; clearing the bound id makes later
                // callbacks skip this row.
                mBoundPlanId = null;
                setText(R.id.tv_plan_time, creatingPlanBean.getTimerange().getBegin());
                setTextColor(R.id.tv_plan_name, ResUtils.getColor(R.color.color_9FAAB5));
                setTextColor(R.id.tv_plan_time, ResUtils.getColor(R.color.color_9FAAB5));
                setTextColor(R.id.tv_plan_type, ResUtils.getColor(R.color.color_9FAAB5));
                setVisible(R.id.iv_plan_icon, false);
                getView(R.id.iv_plan_interruption).setVisibility(View.GONE);
                setVisible(R.id.tv_plan_download_complete, false);
                setVisible(R.id.progress, false);
            } else {
                mBoundPlanId = creatingPlanBean.getId();
                // Registers this holder under the plan id on every bind; the calls it then gets
                // are filtered by mBoundPlanId.
                LavaTaskDownload.getInstance().registerPlanTaskListener(creatingPlanBean.getId(), this);
                setText(R.id.tv_plan_time, creatingPlanBean.getTimerange().getTime());
                setTextColor(R.id.tv_plan_name, ResUtils.getColor(R.color.black_bg));
                setTextColor(R.id.tv_plan_time, ResUtils.getColor(R.color.black_bg));
                setTextColor(R.id.tv_plan_type, ResUtils.getColor(R.color.black_bg));
                getView(R.id.iv_plan_interruption).setVisibility(View.GONE);
                if (creatingPlanBean.isSelect()) {
                    getView(R.id.cv_layout).setSelected(true);
                    setVisible(R.id.iv_plan_icon, true);
                } else {
                    getView(R.id.cv_layout).setSelected(false);
                    setVisible(R.id.iv_plan_icon, false);
                }
                setDownloadProgress(creatingPlanBean.getId());
            }
        }

        /**
         * Rebuilds the count, size and progress views for planId from the database; if no
         * PlanInfoDB row exists, the views keep what they showed before.
         */
        private void setDownloadProgress(String planId) {
            PlanInfoDB planBean = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(planId);
            if (planBean != null) {
                float progress = (float) 0.00;
                if (!planBean.getProgram().isEmpty()) {
                    // Programs are stored as one comma-separated string; a string made only of
                    // commas splits to an empty array, which the next check catches.
                    String[] program = planBean.getProgram().split(",");
                    if (program.length != 0) {
                        // Share of the 100 progress points that one program is worth, which works
                        // out to 100 divided by the program count: with 4 programs each is worth
                        // 25.
                        float programItem = (float) 100.00 / (program.length / (float) 100.00 * 100);
                        List<DownProgramInfo> downloadPlanBeans = DownProgramInfoDaoUtil.getInstance().queryList_MID_type(planId, DownProgramType.Plan.getType());
                        if (downloadPlanBeans != null && !downloadPlanBeans.isEmpty()) {
                            float mProgress = 0;
                            int mDownloadPlanPro = 0;
                            int mDownloadPlanSize = 0;

                            for (DownProgramInfo downloadPlanBean : downloadPlanBeans) {
                                String downState = downloadPlanBean.getDownState();
                                switch (downState) {
                                    case "pending":
                                        break;
                                    case "downloading":
                                        List<SongBelongedDB> downProgramSuccessMap = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(planId, downloadPlanBean.getProgram_id(), DownProgramType.Plan.getType(), "completed");
                                        if (downProgramSuccessMap != null && !downProgramSuccessMap.isEmpty()) {
                                            // A program still downloading earns the fraction of
                                            // its songs already completed times its share: 5 of 20
                                            // songs with a share of 25 adds 6.25.
                                            mProgress += (downProgramSuccessMap.size() / (downloadPlanBean.getTotalMusicSize() / (float) 100.00 * 100)) * programItem;
                                            mDownloadPlanSize += downProgramSuccessMap.size();
                                        }
                                        break;
                                    case "completed":
                                        // A finished program adds all its songs to the size and
                                        // its full share to progress; pending programs and states
                                        // not named here add nothing.
                                        mDownloadPlanSize += downloadPlanBean.getTotalMusicSize();
                                        mDownloadPlanPro++;
                                        mProgress += programItem;
                                        break;
                                }
                            }
                            LogUtils.d("下载计划==" + mDownloadPlanPro + "/" + program.length + "期歌单");
                            setText(R.id.tv_plan_count, mDownloadPlanPro + "/" + program.length + "期歌单");
                            // The size shown is the counted song total times 3 with an M suffix,
                            // so 12 songs show as 36M.
                            setText(R.id.tv_plan_size, mDownloadPlanSize * 3 + "M");
                            mProgress = mProgress > 100.00 ? (float) 100.00 : mProgress;
                            // Once every program is finished, progress is forced to exactly 100,
                            // so rounding of shares such as 33.33 for three programs cannot keep
                            // the complete label hidden.
                            if (mDownloadPlanPro > program.length || mDownloadPlanPro == program.length) {
                                mProgress = (float) 100.00;
                            }
                            progress = mProgress;
                        } else {
                            // With no download rows, the count reads 0 of the program total and
                            // progress stays 0, so the bar shows empty.
                            setText(R.id.tv_plan_count, "0/" + program.length + "期歌单");
                        }
                    }
                }

                LogUtils.d("下载计划=" + progress);
                // Only exactly 100 shows the complete label; anything less shows the bar set to
                // the truncated integer, so 99.9 appears as 99.
                if (progress == 100) {
                    setVisible(R.id.tv_plan_download_complete, true);
                    setVisible(R.id.progress, false);
                } else {
                    setVisible(R.id.tv_plan_download_complete, false);
                    setVisible(R.id.progress, true);
                    MaterialProgressBar progressBar = getView(R.id.progress);
                    progressBar.setProgress((int) progress);
                }

            }
        }
    }
}
