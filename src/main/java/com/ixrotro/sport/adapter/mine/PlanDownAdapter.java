/*
 * Shows plans on the downloading screen with name, time range, type and a summary of finished
 * programs. Each bind queries the plan's completed download rows and writes their count and a size
 * derived from their song totals. The status text and progress bar are hidden on every bind.
 */
package com.ixrotro.sport.adapter.mine;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixrotro.sport.R;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.program.PlanBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ResUtils;

import java.util.List;

public class PlanDownAdapter extends BaseQuickAdapter<PlanBean, BaseViewHolder> {
    public PlanDownAdapter(@Nullable List<PlanBean> data) {
        super(R.layout.item_plan_downing, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           PlanBean creatingPlanBean) {
        if (creatingPlanBean == null) {
            return;
        }

        try {
            helper.setVisible(R.id.tv_item_down_status, false);
            helper.setVisible(R.id.progressbar_status, false);
            helper.setText(R.id.tv_plan_name,creatingPlanBean.getName());
            helper.setText(R.id.tv_item_plan_type, String.format("%1$s   %2$s",creatingPlanBean.getTimerange().getTime(),creatingPlanBean.getTypeDes()));
            helper.setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.tv_gray_8D8D8D));
            int programSize = 0;
            // Only rows of Plan type in completed status are returned, so the count shows finished
            // programs, not every program of the plan.
            List<DownProgramInfo> downloadPlanBeans = DownProgramInfoDaoUtil.getInstance().q_mainId_typeId_eqStatus(creatingPlanBean.getId(), DownProgramType.Plan.getType(), "completed");
            if (downloadPlanBeans != null) {
                helper.setText(R.id.tv_item_plan_num, String.format(ResUtils.getStringFromRes(R.string.down_plan_program_size), downloadPlanBeans.size()));
                for (DownProgramInfo downloadPlanBean : downloadPlanBeans) {
                    // Size sums each finished program's song total times 3, so programs of 10 and
                    // 6 songs show 48M; a null result leaves the count and size text as they were.
                    programSize += downloadPlanBean.getTotalMusicSize() * 3;
                }
                helper.setText(R.id.tv_item_plan_size, programSize + "M");
            }
        } catch (Exception e) {
            // Any failure while binding is logged and swallowed, so the row may be left partly
            // filled rather than stopping the list.
            ExceptionUtil.printExceptionStackTrace(e);
        }

    }
}
