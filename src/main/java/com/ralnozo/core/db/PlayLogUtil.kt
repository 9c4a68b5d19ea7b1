package com.ralnozo.core.db

import com.bluelinelabs.logansquare.LoganSquare
import com.ralnozo.core.bean.ApiResponse
import com.ralnozo.core.bean.sport.Vip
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
 * Uploads the stored play log rows page by page in background coroutines and deletes the rows
 * the server has accepted.
 */
object PlayLogUtil {

    const val size = 100
    var isRunning = false

    @Volatile
    private var uploadedPageNum = 0

    /**
     * 分页查询得到数据条数
     */
    fun getPlayLogList(isFirst: Boolean) {
        try {
            // Each pass counts its own pages from 0, or the repeat pass would wait forever.
            uploadedPageNum = 0
            isRunning = true
            LogUtils.d("离线播放uploadedPageNum==" + uploadedPageNum)
            GlobalScope.launch(AndroidCommonPool) {
                LogUtils.d("离线播放日志开始")
                // Removes uploaded rows before counting, so the page count covers only rows still
                // pending.
                delUploadedPlayLog()
                val playLogListCount = PlayLogTaskDaoUtil.getInstance().queryPlayLogListCount()

                // Ceiling division, for example 250 rows at size 100 gives 2 full pages plus one
                // page of 50, so 3.
                var pageCount = (playLogListCount / size).toInt()
                if ((playLogListCount % size).toInt() > 0) {
                    pageCount++
                }

                // With no pending rows, state is reset here and nothing is launched.
                if (pageCount == 0) {
                    isRunning = false
                    uploadedPageNum = 0
                    LogUtils.d("离线播放日志为空")
                    LogUtils.d("离线播放日志结束")
                    return@launch
                }

                var i = 0
                // Each page gets its own coroutine; this loop does not wait for them.
                while (i < pageCount) {
                    uploadPlayLog(i)
                    i++
                }

                //等待所有分页上报完成
                while (uploadedPageNum != pageCount) {

                }

                //第一次执行完毕后再执行一次
                if (isFirst) {
                    LogUtils.d("离线播放日志第一次执行完毕")
                    // The repeat pass runs with isFirst false, so it ends after one round instead
                    // of recursing again.
                    getPlayLogList(false)
                    return@launch
                }

                //删除已上报的数据
                delUploadedPlayLog()
                isRunning = false
                uploadedPageNum = 0
                LogUtils.d("离线播放日志结束")

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 删除已上报的数据
     */
    private fun delUploadedPlayLog() {
        val list = PlayLogTaskDaoUtil.getInstance().queryPlayLogListByUploaded()
        if (!ListUtils.isEmpty(list)) {
            PlayLogTaskDaoUtil.getInstance().delPlayLogList(list)
        }
    }

    /**
     * Counts a page whose upload has returned; pages return on different threads.
     */
    @Synchronized
    private fun pageDone() {
        uploadedPageNum++
    }

    /**
     * 1.延时后查询该页数据
     * 2.把上报状态标为2
     * 3.上报该页，成功后标为3
     */
    private fun uploadPlayLog(page: Int) {
        try {
            GlobalScope.launch(AndroidCommonPool) {
                LogUtils.d("离线播放日志上报第($page)页开始")
                LogUtils.d("离线播放日志上报第(" + page + ")页开始延时")
                // nextInt(5) gives 0 to 4, so each page waits 2 to 6 seconds, spreading the page
                // queries apart.
                delay((Random().nextInt(5) + 2) * 1000L)
                LogUtils.d("离线播放日志上报第(" + page + ")页延时结束")
                val list = PlayLogTaskDaoUtil.getInstance().queryPlayLogByList(page)
                // A page that has become empty has nothing to send but still counts as done.
                if (list == null) {
                    pageDone()
                    return@launch
                }
                val json = LoganSquare.serialize(list)
                LogUtils.d("离线上报日志：" + json)

                // State "2" is set in memory first and written back in one batch update.
                list.forEach {
                    it.upload_state = "2"
                }

                PlayLogTaskDaoUtil.getInstance().updateListPlayLog(list)

                // The page goes to the batch play-log endpoint. Sent rows are marked "3", so
                // delUploadedPlayLog removes them; a failed page keeps state "2" and is sent again
                // on the next run. Either way the page counts as done.
                MusicAccess.uploadPlayLog(json).subscribe(object : ApiSubscribe<ApiResponse<Vip>>() {
                    override fun onNext(apiResponse: ApiResponse<Vip>) {
                        super.onNext(apiResponse)
                        LogUtils.d("离线上报日志返回结果是否成功=>" + apiResponse.isSuccess())
                        if (apiResponse.isSuccess()) {
                            list.forEach {
                                it.upload_state = "3"
                            }
                            PlayLogTaskDaoUtil.getInstance().updateListPlayLog(list)
                        }
                        pageDone()
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable, "/common/common/uploadPlayLog", false)
                        pageDone()
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
