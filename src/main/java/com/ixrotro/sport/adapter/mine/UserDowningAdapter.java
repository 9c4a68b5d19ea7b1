/*
 * Shows the user's programs that are still downloading. Each row's holder registers with
 * UserTaskDownload as the ProgramTaskListener for its program. On bind, the holder reads the
 * cached program JSON for the name and cover, counts the completed song records for the current
 * user, and sets the status from the record's down state. Progress callbacks only refresh the
 * status text from the database. Completed callbacks recount songs and update the bar. Once the
 * stored state reads "completed", they drop the record from the list and post a
 * DownProgramTaskMessage. The pending, warn, paused and error callbacks change nothing.
 */
package com.ixrotro.sport.adapter.mine;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.message.DownProgramTaskMessage;
import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.db.ProgramInfoDB;
import com.ralnozo.core.bean.db.SongBelongedDB;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.db.ProgramInfoDBDaoUtil;
import com.ralnozo.core.db.SongBelongedDBDaoUtil;
import com.ralnozo.core.download.UserTaskDownload;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.listener.ProgramTaskListener;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.greenrobot.eventbus.EventBus;

public class UserDowningAdapter extends BaseQuickAdapter<DownProgramInfo, UserDowningAdapter.DowningProgramViewHolder> {

    public UserDowningAdapter(@Nullable List<DownProgramInfo> data) {
        super(R.layout.item_user_downing, data);
    }

    @Override
    protected void convert(DowningProgramViewHolder helper, DownProgramInfo downProgramInfo) {
        if (downProgramInfo == null) {
            return;
        }
        // Binding runs before the click ids are registered; a null item skips both.
        helper.updateView(downProgramInfo);
        helper.addOnClickListener(R.id.rl_program_content);
        helper.addOnClickListener(R.id.iv_item_program_delete);
    }

    public class DowningProgramViewHolder extends BaseViewHolder implements ProgramTaskListener {
        private DownProgramInfo downProgramBean;
        /**
         * Callback parameters of the same name shadow this field inside those methods, so they
         * query by the id the downloader passes in.
         */
        private String programId = "";

        public DowningProgramViewHolder(View view) {
            super(view);
        }

        /**
         * Resets the bar to 0 of 100 so a recycled row does not keep the previous program's
         * progress while the database is read.
         */
        public void updateView(DownProgramInfo downProgramBean) {
            ((MaterialProgressBar) getView(R.id.progressbar_status)).setMax(100);
            ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgress(0);

            this.downProgramBean = downProgramBean;
            programId = downProgramBean.getProgram_id();
            UserTaskDownload.getInstance().registerProgramTaskListener(downProgramBean.getProgram_id(), this);

            ProgramDetailBean programDetailBean = null;
            // If the program has no cached row, programDetailBean stays null. Name and cover are
            // then cleared, and the log call below throws, but only after progress has been
            // assigned.
            ProgramInfoDB queryItem = ProgramInfoDBDaoUtil.getInstance().queryItem_PId(programId);
            if (queryItem != null) {
                programDetailBean = JsonUtil.fromJson(queryItem.getProgram_json(), ProgramDetailBean.class);
                setText(R.id.tv_program_name, programDetailBean.getProgram_name());

                String url = programDetailBean.getPicsrc();
                // A null URL never matches the tag, so it is requested again on every bind.
                if (url == null || !url.equals(getView(R.id.iv_program_cover).getTag())) {
                    getView(R.id.iv_program_cover).setTag(null);
                    ImageLoader.loadImageWithView(LavaApplication.getContext(),
                            programDetailBean.getPicsrc(), (ImageView) getView(R.id.iv_program_cover), ResUtils.getDrawable(R.drawable.default_card_bg_color));
                    getView(R.id.iv_program_cover).setTag(url);
                }
            } else {
                setText(R.id.tv_program_name, "");
                getView(R.id.iv_program_cover).setTag(null);
                setImageDrawable(R.id.iv_program_cover, ResUtils.getDrawable(R.drawable.default_card_bg_color));
            }
            // The size label assumes 3M per song from the total count; 12 songs show "36M".
            setText(R.id.tv_item_program_size, downProgramBean.getTotalMusicSize() * 3 + "M");


            // Only completed song records for the signed-in user, this program and the UserDown
            // type are counted.
            List<SongBelongedDB> songBelongedDBList = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(UserInfoUtil.getMID(), programId, DownProgramType.UserDown.getType(), "completed");

            String showStr = ListUtils.isEmpty(songBelongedDBList) ? "0" : songBelongedDBList.size() + "";
            try {
                // Both branches of the second argument print the same digits. Any formatting
                // failure is swallowed and the label keeps its earlier text.
                setText(R.id.tv_item_program_num, ResUtils.fmtString(ResUtils.getStringFromRes(R.string.downing_item_show),
                        showStr,
                        downProgramBean.getTotalMusicSize() < 10 ? downProgramBean.getTotalMusicSize() : downProgramBean.getTotalMusicSize() + ""));
            } catch (Exception e) {

            }

            // Pending is the default text. A state outside the three handled here keeps it,
            // without a colour or tint change.
            setText(R.id.tv_item_down_status, R.string.pending);
            if (StringUtils.equals(downProgramBean.getDownState(), "downloading")) {
                setText(R.id.tv_item_down_status, R.string.downing);
                setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.tv_blue_2266FF));
                ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgressTintList(ColorStateList.valueOf(ResUtils.getColor(R.color.bg_blue_2266FF)));
            } else if (StringUtils.equals(downProgramBean.getDownState(), "pending") || StringUtils.equals(downProgramBean.getDownState(), "pause")) {
                setText(R.id.tv_item_down_status, R.string.pending);
                setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.mask_color));
                ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgressTintList(ColorStateList.valueOf(ResUtils.getColor(R.color.bg_blue_2266FF)));
            } else if (StringUtils.equals(downProgramBean.getDownState(), "stop")) {
                setText(R.id.tv_item_down_status, R.string.click_begin_down);
                setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.mask_color));
                ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgressTintList(ColorStateList.valueOf(ResUtils.getColor(R.color.mask_color)));
            }

            int progress = 0;
            try {
                // Integer division rounds down, so 7 of 12 songs gives 700 / 12 = 58. A total of 0
                // or a null list throws inside the try, and the bar gets 0.
                progress = songBelongedDBList.size() * 100 / downProgramBean.getTotalMusicSize();
                LogUtils.i("xxx", "progress:  " + progress + "   id: " + programId + "   : " + programDetailBean.getProgram_name());
            } catch (Exception e) {
            }
            ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgress(progress);
        }

        @Override
        public void pending(BaseDownloadTask task, String programId, float soFar, float total) {
            // 空实现
        }

        @Override
        public void warn(BaseDownloadTask task, String programId) {
            // 空实现
        }

        /**
         * The percent argument is ignored. The state is read again from DownProgramInfo.
         * "downloading" turns the text and bar blue; any other state shows pending with the colour
         * unchanged. A failed lookup, including a null record, changes nothing.
         */
        @Override
        public void progress(BaseDownloadTask task, String programId, float percent) {
            try {
                DownProgramInfo infoDB = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(), programId, DownProgramType.UserDown.getType());
                if (StringUtils.equals(infoDB.getDownState(), "downloading")) {
                    setText(R.id.tv_item_down_status, R.string.downing);
                    setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.tv_blue_2266FF));
                    ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgressTintList(ColorStateList.valueOf(ResUtils.getColor(R.color.bg_blue_2266FF)));
                } else {
                    setText(R.id.tv_item_down_status, R.string.pending);
                }
            } catch (Exception e) {
                //啥都不做
            }
        }

        @Override
        public void completed(BaseDownloadTask task, String programId) {
            try {
                List<SongBelongedDB> songBelongedDBList2 = SongBelongedDBDaoUtil.getInstance().queryList_MId_PId_Type_status(UserInfoUtil.getMID(), programId, DownProgramType.UserDown.getType(), "completed");
                // Both counts are padded to two digits: 7 of 12 shows "07" and "12", and an empty
                // list shows "00".
                setText(R.id.tv_item_program_num, ResUtils.fmtString(ResUtils.getStringFromRes(R.string.downing_item_show),
                        ListUtils.isEmpty(songBelongedDBList2) ? "00" : (songBelongedDBList2.size() < 10 ? ("0" + songBelongedDBList2.size()) : (songBelongedDBList2.size() + "")),
                        downProgramBean.getTotalMusicSize() < 10 ? "0" + downProgramBean.getTotalMusicSize() : downProgramBean.getTotalMusicSize() + ""));

                // Uses the callback's id for the count but the bound record's total. For example,
                // 7 * 100 / 12 gives 58.
                int progress2 = songBelongedDBList2.size() * 100 / downProgramBean.getTotalMusicSize();
                LogUtils.e("xxx", "progress:  " + progress2 + "   id: " + programId);
                ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgress(progress2);

                // The record is read again so the state written after this song finished is the
                // one checked.
                DownProgramInfo infoDB2 = DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(UserInfoUtil.getMID(), programId, DownProgramType.UserDown.getType());
                if (infoDB2 != null && TextUtils.equals(infoDB2.getDownState(), "completed")) {
                    // Removal matches by DownProgramInfo equality. If no element matches, the list
                    // is unchanged, but the refresh and the message still happen.
                    getData().remove(infoDB2);
                    UserDowningAdapter.this.notifyDataSetChanged();
                    // 下载完毕,刷新列表
                    EventBus.getDefault().post(new DownProgramTaskMessage().setMessageId("completed").putData(programId));
                }

                // When songs remain, the row is shown as actively downloading.
                if (StringUtils.equals(infoDB2.getDownState(), "downloading")) {
                    setText(R.id.tv_item_down_status, R.string.downing);
                    setTextColor(R.id.tv_item_down_status, ResUtils.getColor(R.color.tv_blue_2266FF));
                    ((MaterialProgressBar) getView(R.id.progressbar_status)).setProgressTintList(ColorStateList.valueOf(ResUtils.getColor(R.color.bg_blue_2266FF)));
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }

        /**
         * Progress already shown is kept while paused.
         */
        @Override
        public void paused(BaseDownloadTask task, String programId, float percent) {

            //暂停，就不刷新item了
        }

        @Override
        public void error(BaseDownloadTask task, String programId, Throwable e) {
            //错误，就不刷新item了
        }
    }
}
