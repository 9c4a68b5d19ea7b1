/*
 * Copies a user's downloaded programs from the server into the local database as an RxJava 1
 * Observable source. call starts syncUserDownData, which takes the programs off the list one at a
 * time. A program already stored for the current user's MID with UserDown type is skipped.
 * Otherwise its detail is fetched, saved as program info and as a user-download record, and the
 * next program follows from the response callback. The subscriber gets true as soon as the first
 * request is sent, while fetches continue on the io scheduler, so the end of the whole sync is
 * signalled by SyncUserDownProgramMsg on EventBus, posted once the list is empty.
 */
package com.ralnozo.core.db;

import com.ralnozo.core.bean.ApiResponse;
import com.ralnozo.core.bean.program.ProgramDetailBean;
import com.ralnozo.core.bean.program.SyncUserDownProgramBean;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.message.SyncUserDownProgramMsg;
import com.ralnozo.core.net.access.ApiSubscribe;
import com.ralnozo.core.common.HttpConstants;
import com.ralnozo.core.net.exception.ApiException;
import com.ralnozo.core.net.exception.TokenExpireApiException;
import com.ralnozo.core.net.factory.ApiFactory;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.ListUtils;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SyncUserDownProgramOnSubscribe implements Observable.OnSubscribe<Boolean> {
    /**
     * Consumed in place through remove(0), so it must support removal and ends up empty for the
     * caller.
     */
    List<SyncUserDownProgramBean> list;
    public SyncUserDownProgramOnSubscribe(List<SyncUserDownProgramBean> list) {
        this.list = list;
    }
    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        try{
            LogUtils.e("同步1， "+Thread.currentThread().getName());
            // Only errors raised before the first request is sent, such as in the first database
            // check, get here and reach onError. Later failures are handled inside the request
            // callbacks.
            syncUserDownData();

            subscriber.onNext(true);
            subscriber.onCompleted();
        }catch (Exception e){

            ExceptionUtil.printExceptionStackTrace(e);
            subscriber.onError(e);
        }
    }


    /**
     * 获取用户的下载信息并插入到数据库
     */
    private void syncUserDownData() {

        // A null or empty list ends the chain, so the message is posted even if the list was empty
        // from the start.
        if(ListUtils.isEmpty(list)){
            LogUtils.i("xxx ", "同步用户下载列表  完成  SyncUserDownProgramMsg");
            EventBus.getDefault().post(new SyncUserDownProgramMsg());
            return ;
        }
        final String program_id = list.remove(0).getProgram_id();
        //已经存在，不处理
        if(DownProgramInfoDaoUtil.getInstance().q_mid_pid_type(
                UserInfoUtil.getMID(),
                program_id,
                DownProgramType.UserDown.getType()
        ) != null){
            // Skipped programs recurse right away on the same thread, so a long run of
            // already-stored programs nests that many calls on the stack.
            syncUserDownData();
            return ;
        }

        ApiFactory.getInstance()
                .getProgramApiService()
                .getProgramDetail(program_id)
                .compose(new Observable.Transformer<ApiResponse<ProgramDetailBean>, ProgramDetailBean>() {
                    @Override
                    public Observable<ProgramDetailBean> call(Observable<ApiResponse<ProgramDetailBean>> apiResponseObservable) {
                        return apiResponseObservable.flatMap(new Func1<ApiResponse<ProgramDetailBean>, Observable<ProgramDetailBean>>() {
                                @Override
                                public Observable<ProgramDetailBean> call(ApiResponse<ProgramDetailBean> programInfoDDUtilApiResponse) {
                                    LogUtils.e("同步2， "+Thread.currentThread().getName());
                                    // Non-success responses become errors. A TOKEN_EXPIRED code
                                    // becomes TokenExpireApiException so ApiSubscribe can handle
                                    // it apart from other API errors.
                                    if (programInfoDDUtilApiResponse.isSuccess()) {
                                        return Observable.just(programInfoDDUtilApiResponse.getData());
                                    } else {
                                        ApiException apiException;
                                        if (programInfoDDUtilApiResponse.getOk() == HttpConstants.TOKEN_EXPIRED) {
                                            apiException = new TokenExpireApiException();
                                        } else {
                                            apiException = new ApiException();
                                        }
                                        apiException.setOk(programInfoDDUtilApiResponse.getOk());
                                        apiException.setErrorMessage("遇到未知的错误");
                                        return Observable.error(apiException);
                                    }
                                }
                            }).subscribeOn(Schedulers.io())
                            .unsubscribeOn(Schedulers.io());   //取消的时候也在io线程
                        }
                 })
                .subscribe(new ApiSubscribe<ProgramDetailBean>() {
                    @Override
                    public void onError(Throwable t) {
                        // After ApiSubscribe handles the failure, the sync moves to the next
                        // program, so one failing program does not stop the rest.
                        super.onError(t, "/client/GetAudioContent/getNewCProgramDetail", false);
                        syncUserDownData();
                    }

                    @Override
                    public void onNext(ProgramDetailBean programInfoDBUtil) {
                        super.onNext(programInfoDBUtil);
                        LogUtils.e("同步3， "+Thread.currentThread().getName());
                        // Program info is stored before the user-download record that refers to
                        // the same program.
                        ProgramInfoDBDaoUtil.getInstance().insertProgramInfoDb(programInfoDBUtil);
                        DownProgramInfoDaoUtil.getInstance().insertUserDownProgram(
                                UserInfoUtil.getMID(),
                                programInfoDBUtil,
                                DownProgramType.UserDown.getType()
                        );
                        // Goes on to the next program only after both rows are written.
                        syncUserDownData();
                    }
                });

    }
}
