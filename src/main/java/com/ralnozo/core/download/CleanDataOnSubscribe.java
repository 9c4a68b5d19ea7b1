/*
 * An RxJava OnSubscribe that deletes download-program records for a list of clean requests and
 * emits one Boolean before completing. For each request it queries rows by main id and type,
 * gathers them all into mDownProgramInfos, and only then deletes each row by main id, program id
 * and type id. A query that throws is logged and skipped, so the other requests are still
 * processed. It emits false when the list is null or empty, which includes every instance built
 * with the single-bean constructor.
 */
package com.ralnozo.core.download;

import com.ralnozo.core.bean.db.DownProgramInfo;
import com.ralnozo.core.bean.program.CleanModelBean;
import com.ralnozo.core.db.DownProgramInfoDaoUtil;
import com.ralnozo.core.utils.ExceptionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CleanDataOnSubscribe implements Observable.OnSubscribe<Boolean> {

    /**
     * Gathers the rows matched across all requests; handleClean adds to it and never clears it.
     */
    ArrayList<DownProgramInfo> mDownProgramInfos = new ArrayList<>();

    /**
     * Set only by the single-bean constructor and never read by call or handleClean.
     */
    CleanModelBean mCleanModelBean;

    ArrayList<CleanModelBean> cleanDataList;

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        // Only a non-empty list reaches handleClean; in every other case false is emitted and no
        // row is touched.
        if (cleanDataList != null && !cleanDataList.isEmpty()) {
            subscriber.onNext(handleClean());
            subscriber.onCompleted();
        } else {
            subscriber.onNext(false);
            subscriber.onCompleted();
        }
    }

    /**
     * 手动清除
     *
     * @param cleanDataList
     */
    public CleanDataOnSubscribe(ArrayList<CleanModelBean> cleanDataList) {
        this.cleanDataList = cleanDataList;
    }

    /**
     * 单个清除
     *
     * @param mCleanModelBean
     */
    public CleanDataOnSubscribe(CleanModelBean mCleanModelBean) {
        this.mCleanModelBean = mCleanModelBean;
    }

    private boolean handleClean() {
        if (cleanDataList == null || cleanDataList.isEmpty()) {
            return false;
        }
        // The loop collects every row before any delete, so deletes never run while the query loop
        // is still going.
        for (CleanModelBean bean : cleanDataList) {
            try {
                //查询
                List<DownProgramInfo> data = DownProgramInfoDaoUtil.getInstance().queryList_MID_type(bean.getMain_id(), bean.getType());
                if (data != null && !data.isEmpty()) {
                    mDownProgramInfos.addAll(data);
                }
            } catch (Exception e) {
                ExceptionUtil.printExceptionStackTrace(e);
            }
        }
        //删除相关信息
        for (DownProgramInfo temp : mDownProgramInfos) {
            // Deletes by the three key fields rather than by entity, once for each gathered row.
            DownProgramInfoDaoUtil.getInstance().deleteDownProgramInfo(temp.getMain_id(), temp.getProgram_id(), temp.getType_id());
        }
        return true;
    }
}
