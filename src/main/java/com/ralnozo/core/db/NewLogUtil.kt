/*
 * Uploads locally stored offline play logs in pages of 100. getNewLogList deletes rows already
 * marked uploaded and counts what remains. It then starts one coroutine per page through
 * uploadNewLog and spins until uploadedPageNum reaches the page count. Every page calls the
 * synchronized pageDone exactly once, whether it finds no rows, succeeds or fails. A first pass
 * always starts a second pass, and only the final pass clears isRunning after deleting uploaded
 * rows.
 */
package com.ralnozo.core.db

import com.bluelinelabs.logansquare.LoganSquare
import com.ralnozo.core.bean.ApiResponse
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.MusicAccess
import com.ralnozo.core.utils.AndroidCommonPool
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils

import java.util.Random

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 离线日志上报
 */
object NewLogUtil {
    /**
     * Page size, used both to split the row count into pages and as the per-page batch size.
     */
    const val size = 100

    /**
     * Set true at the start of each pass and cleared only when a run ends or finds no rows;
     * getNewLogList does not read it.
     */
    var isRunning = false
    /**
     * Counts pages whose request has returned, whether it succeeded or failed. It is reset to 0
     * when a pass starts and when a run ends.
     */
    @Volatile private var uploadedPageNum = 0

    /**
     * 按每页100条分页上报本地日志，等待所有页返回；isFirst为true时本轮结束后再执行一轮
     * @param isFirst
     */
    fun getNewLogList(isFirst: Boolean) {
        // This try covers only launching the coroutine, so exceptions thrown inside the coroutine
        // body are not caught here.
        try {
            // Each pass counts its own pages from 0, or the repeat pass would wait forever.
            uploadedPageNum = 0
            isRunning = true
            LogUtils.d("herotiantestlog", "离线播放uploadedPageNum==" + uploadedPageNum)
            GlobalScope.launch(AndroidCommonPool) {
                LogUtils.d("herotiantestlog", "离线播放日志开始")
                // Deleting uploaded rows before counting keeps them out of the page count.
                delUploadedNewLog()
                val count = NewLogTaskDaoUtil.getInstance().queryNewLogListCount()
                // Rounds up: 250 rows give 2 full pages, remainder 50, so pageCount becomes 3.
                var pageCount = (count / size).toInt()
                val mod = (count % size).toInt()

                if (mod > 0) {
                    pageCount++
                }
                // With no rows the run ends here, even when isFirst is true, so no repeat pass
                // follows.
                if (pageCount == 0) {
                    isRunning = false
                    uploadedPageNum = 0
                    LogUtils.d("herotiantestlog", "离线播放日志为空")
                    LogUtils.d("herotiantestlog", "离线播放日志结束")
                    return@launch
                }
                // All pages are launched at once and run concurrently.
                for (i in 0 until pageCount) {
                    uploadNewLog(i)
                }
                // 等待所有分页上报返回
                while (uploadedPageNum != pageCount) {
                }

                if (isFirst) {
                    LogUtils.d("herotiantestlog", "离线播放日志第一次执行完毕")
                    // The repeat pass recounts from the current table, so it picks up rows added
                    // or left unsent since the first pass.
                    getNewLogList(false)
                } else {
                    // The first pass's uploaded rows are removed at the start of the repeat pass;
                    // this removes the repeat pass's own.
                    delUploadedNewLog()
                    isRunning = false
                    uploadedPageNum = 0
                    LogUtils.d("herotiantestlog", "离线播放日志结束")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 删除已上传的数据
     */
    private fun delUploadedNewLog() {
        val list = NewLogTaskDaoUtil.getInstance().queryNewLogListByUploaded()
        if (!ListUtils.isEmpty(list)) {
            NewLogTaskDaoUtil.getInstance().delNewLogList(list)
        }
    }

    /**
     * Counts a page whose request has returned; pages return on different threads.
     */
    @Synchronized
    private fun pageDone() {
        // The lock on the object keeps concurrent increments from being lost, which @Volatile
        // alone does not prevent.
        uploadedPageNum++
    }

    /**
     * 上传日志
     */
    private fun uploadNewLog(page: Int) {
        try {
            GlobalScope.launch(AndroidCommonPool) {
                LogUtils.d("herotiantestlog", "离线播放日志上报第(" + page + ")页开始")
                LogUtils.d("herotiantestlog", "离线播放日志上报第(" + page + ")页开始延时")
                // nextInt(5) yields 0 to 4, so the delay is 2000 to 6000 ms, staggering the page
                // requests.
                val sleep = ((Random().nextInt(5) + 2) * 1000).toLong()
                delay(sleep)
                LogUtils.d("herotiantestlog", "离线播放日志上报第(" + page + ")页延时结束")
                // The page is read after the delay, so it may differ from what the row count
                // implied.
                val playLogBeanList = NewLogTaskDaoUtil.getInstance().queryNewLogByList(page)
                // A page that has become empty has nothing to send but still counts as returned.
                if (playLogBeanList == null) {
                    pageDone()
                    return@launch
                }
                // The JSON is built before the state change, so it carries the states as read.
                val json = LoganSquare.serialize(playLogBeanList)
                LogUtils.d("herotiantestlog", "离线上报日志：" + json)

                for (newLogBean in playLogBeanList) {
                    newLogBean.setUpload_state("2")
                }
                //更新上传状态到上报中
                NewLogTaskDaoUtil.getInstance().updateListNewLog(playLogBeanList)

                MusicAccess.deviceNewLog(json)
                        .subscribe(object :
                                ApiSubscribe<ApiResponse<String>>() {
                            override fun onNext(apiResponse: ApiResponse<String>) {
                                super.onNext(apiResponse)
                                LogUtils.d("herotiantestlog", "离线播放日志上报第(" + page + ")页返回结果")
                                LogUtils.d("herotiantestlog", "离线上报日志返回结果是否成功=>" + apiResponse.isSuccess())
                                LogUtils.d("herotiantestlog", "离线上报日志返回结果=>" + apiResponse.data.toString())
                                for (newLogBean in playLogBeanList) {
                                    newLogBean.setUpload_state("3")
                                }
                                //更新上传状态到已上传
                                NewLogTaskDaoUtil.getInstance().updateListNewLog(playLogBeanList)
                                pageDone()
                            }

                            // On failure the rows keep the in-progress state, but the page still
                            // counts so the waiting loop can finish.
                            override fun onError(throwable: Throwable) {
                                LogUtils.d("herotiantestlog", "离线播放日志上报第(" + page + ")页返回结果")
                                super.onError(throwable, "/client/User/newCDevicePlayLog", false)
                                pageDone()
                            }
                        })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
