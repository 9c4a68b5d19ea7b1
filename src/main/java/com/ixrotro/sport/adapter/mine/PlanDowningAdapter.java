/*
 * Shows the plans that are still downloading, one row per PlanBean. Each row's holder registers
 * itself with LavaTaskDownload as the PlanTaskListener for its plan id, so a download callback
 * reaches that holder directly. Progress is not taken from the callback. It is rebuilt from three
 * database tables each time: the plan's program list, the completed song records and the
 * per-program song totals. When progress reaches 100 the holder removes its own row from the
 * adapter data and posts a PlanDownMsg on EventBus. The holder's plan_id is the only link between
 * a callback and the row it currently shows.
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
import com.ralnozo.core.message.PlanDownMsg;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.ResUtils;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;

public class PlanDowningAdapter extends BaseQuickAdapter<PlanBean, PlanDowningAdapter.DowningPlanViewHolder> {
    /**
     * Prefix used for the log line written when a plan reaches 100 percent.
     */
    private String TAG = "xxx " + PlanDowningAdapter.class.getSimpleName();

    public PlanDowningAdapter(@Nullable List<PlanBean> data) {
        super(R.layout.item_plan_downing, data);
    }

    @Override
    protected void convert(DowningPlanViewHolder helper, PlanBean item) {
        // A null item returns before binding and before the click ids are registered, so the row
        // keeps whatever a recycled view last showed.
        if (item == null) {
            return;
        }
        helper.updateView(item);
        // The delete icon and the content area are reported through the adapter's item-child click
        // callback, so the screen can tell opening a plan apart from deleting it.
        helper.addOnClickListener(R.id.rl_program_content);
        helper.addOnClickListener(R.id.iv_item_program_delete);
    }


    public class DowningPlanViewHolder extends BaseViewHolder implements PlanTaskListener {
        private PlanBean downPlanBean;
        /**
         * Empty until the first bind; completed compares incoming ids against this value, so
         * callbacks that arrive before any bind are ignored.
         */
        private String plan_id = "";

        public DowningPlanViewHolder(View view) {
            super(view);
        }

        /**
         * Resets the bar to 0 of 100 first, so a recycled holder does not show the previous plan's
         * progress while the new values are read from the database.
         */
        public void updateView(PlanBean downPlanBean) {
            ((MaterialProgressBar) getView(R.id.progressbar_status)).setMax(100);
            ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgress(0);

            this.downPlanBean = downPlanBean;
            plan_id = downPlanBean.getId();
            // Registration is keyed by plan id; rebinding a recycled holder registers it again
            // under the new id.
            LavaTaskDownload.getInstance().registerPlanTaskListener(plan_id, this);
            try {
                setText(R.id.tv_plan_name, downPlanBean.getName());
                setText(R.id.tv_item_plan_type, String.format("%1$s   %2$s", downPlanBean.getTimerange().getTime(), downPlanBean.getTypeDes()));
                // Both branches use the same gray colour. Only the text differs, depending on the
                // downloader's isDownIndustryData flag.
                if (LavaTaskDownload.getInstance().isDownIndustryData()) {
                    setText(R.id.tv_item_down_status, R.string.already_stop);
                } else {
                    setText(R.id.tv_item_down_status, R.string.pending);
                }
                setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.tv_gray_8D8D8D));
                // This may remove the row at once if the plan is already fully downloaded.
                setDownloadProgress(plan_id);
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }

        /**
         * Each completed callback for the plan this holder now shows recomputes progress from the
         * database; one for an earlier plan is ignored. If progress reaches 100,
         * setDownloadProgress removes this row before the status text below is set.
         */
        @Override
        public void completed(String programId) {
            if (!programId.equals(plan_id)) {
                return;
            }
            setDownloadProgress(programId);
            setText(R.id.tv_item_down_status, R.string.downing);
            setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.tv_blue_2266FF));
        }

        /**
         * These counters are shared across calls. tempMaxCount, totalSize and progress are reset
         * on every call, but tempDownloadCount is only overwritten.
         */
        int tempMaxCount = 0;
        int tempDownloadCount = 0;
        int totalSize = 0;
        int progress = 0;
        /**
         * Does nothing; the row only refreshes on completed callbacks.
         */
        @Override
        public void programDown(String programId) {
        }

        /**
         * A missing PlanInfoDB row leaves every label and the bar as they are. Progress is
         * completed songs over the summed song totals of all the plan's programs. For example, 7
         * completed songs across programs that hold 20 songs in total gives round(7 / 20 * 100) =
         * 35.
         */
        private void setDownloadProgress(String programId) {
            try {
                tempMaxCount = 0;
                totalSize = 0;
                progress = 0;
                PlanInfoDB planInfoDB = PlanInfoDBDaoUtil.getInstance().queryItemByPlanId(programId);
                if (planInfoDB != null) {
                    if (!planInfoDB.getProgram().isEmpty()) {
                        // The program field is a comma-separated id list, so "a,b,c" counts 3. An
                        // empty string keeps totalSize at 0 instead of splitting into one empty
                        // entry.
                        totalSize = planInfoDB.getProgram().split(",").length;
                    }
                    List<SongBelongedDB> allCompletedMusicList = SongBelongedDBDaoUtil.getInstance().q_list_mainid_typeid_status(programId, DownProgramType.Plan.getType(), "completed");
                    List<DownProgramInfo> allCompletedProgramList = DownProgramInfoDaoUtil.getInstance().q_mainId_typeId_eqStatus(programId, DownProgramType.Plan.getType(), "completed");
                    /*总歌曲数据*/
                    List<DownProgramInfo> allProgramSongList = DownProgramInfoDaoUtil.getInstance().queryList_MID_type(programId, DownProgramType.Plan.getType());
                    if (allProgramSongList != null && !allProgramSongList.isEmpty()) {
                        for (DownProgramInfo downProgramInfo : allProgramSongList) {
                            tempMaxCount = tempMaxCount + downProgramInfo.getTotalMusicSize();
                        }
                    }

                    tempDownloadCount = allCompletedMusicList.size();
                    // Shows completed programs against the total from the id list; a null or empty
                    // completed list is shown as "0".
                    setText(R.id.tv_item_plan_num, String.format(ResUtils.getStringFromRes(R.string.downing_plan_program_size),
                            ListUtils.isEmpty(allCompletedProgramList) ? "0" : allCompletedProgramList.size(),
                            totalSize));

                    if (0 != tempDownloadCount) {
                        // The size label assumes 3M per completed song, so 7 songs show "21M".
                        // When the count is 0 the label shows "0M".
                        setText(R.id.tv_item_plan_size, tempDownloadCount * 3 + "M");
                    } else {
                        setText(R.id.tv_item_plan_size, "0M");
                    }
                    // With no song totals recorded, the division is skipped and progress stays 0.
                    if (tempMaxCount != 0) {
                        progress = Math.round(((float) tempDownloadCount / ((float) tempMaxCount / 100 * 100) * 100));
                    }
                    if (progress == 100) {//如果进度到100说明下载完成
                        LogUtils.e(TAG, "progress  " + progress + "  \n 发送PlanDownMsg");
                        // getLayoutPosition is negative when the holder is not laid out, so the
                        // removal is skipped then. The message below is still posted.
                        if (getData().size() > 0 && getLayoutPosition() >= 0) {
                            remove(getLayoutPosition());
                            // remove already notifies the removal. The full refresh also rebinds
                            // the remaining rows, whose positions have shifted.
                            notifyDataSetChanged();
                        }
                        EventBus.getDefault().post(new PlanDownMsg());
                    }else {
                        ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgress(progress);
                    }
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }
    }
}
