/*
 * Loads one day's play-log records page by page for a fragment and lets the user step the shown
 * day backwards and forwards. The shown day and its offset, kept between 1 and 7, are stored in
 * LavaApplication.mTime and LavaApplication.count rather than in this class. onLoadData tags each
 * request with a sequence number, and callbacks compare their tag with the newest one so that only
 * the latest request changes page or the fragment. Stepping back posts a RecordChangeTimeMsg;
 * stepping forward calls the fragment's loadData directly.
 */
package com.ixrotro.sport.module.mine.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.view.View

import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.message.RecordChangeTimeMsg
import com.ixrotro.sport.module.mine.VsRecordFragment
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ralnozo.core.bean.RecordBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ProgramAccess
import com.ralnozo.core.utils.TimeUtils

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

@SuppressLint("ParcelCreator")
class VsRecordViewModel(recordFragment: VsRecordFragment) : BaseViewModel() {

    /** 记录日期处理  */
    var mLastTime: Long = 0
    var page: Int = 1
    var mPlaySource: String = ""
    /**
     * Raised by one for each request. For example, if page 1 is requested as seq 1 and page 2 as
     * seq 2, a late reply tagged 1 is ignored.
     */
    private var mRequestSeq: Int = 0
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    init {
        fragment = recordFragment
        setmContext(recordFragment.context)
    }

    /**
     * Any index outside 1 to 4 leaves mPlaySource unchanged.
     */
    fun setPlaySource(index: Int) {
        when (index) {
            1 ->
                mPlaySource = "23"
            2 ->
                mPlaySource = "1"
            3 ->
                mPlaySource = "5"
            4 ->
                mPlaySource = "79"
        }
    }

    /**
     * 请求记录数据
     */
    fun onLoadData(pn: Int) {
        // Calendar months start at zero, so the request adds one: a March date gives MONTH 2 and
        // sends "3".
        val instance = Calendar.getInstance()
        instance.timeInMillis = LavaApplication.mTime
        mLastTime = LavaApplication.mTime
        val seq = ++mRequestSeq
        // No subscription is kept, so an earlier request still in flight is not cancelled; its
        // result is dropped once a newer request has started.
        ProgramAccess.getMerchantPlayLog(instance.get(Calendar.YEAR).toString(), (instance.get(Calendar.MONTH) + 1).toString(), instance.get(Calendar.DAY_OF_MONTH).toString(), pn, VsRecordFragment.SIZE, mPlaySource)
                .subscribe(object : ApiSubscribe<ArrayList<RecordBean>>() {
                    override fun onNext(t: ArrayList<RecordBean>?) {
                        (mFragment as VsRecordFragment).dismissProgressDialog()
                        super.onNext(t)
                        // The progress dialog is dismissed and super.onNext runs even for a stale
                        // reply; only page and the fragment's data are left unchanged.
                        if (seq != mRequestSeq) return
                        page = pn
                        if (pn == 1) {
                            (mFragment as VsRecordFragment).onResultNewData(t)
                        } else {
                            (mFragment as VsRecordFragment).onResultLoadMore(t)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e, "/client/Merchant/getNewCUserPlayLog", false)
                        // Unlike onNext, a stale error returns before the dialog is dismissed.
                        if (seq != mRequestSeq) return
                        page = pn
                        (mFragment as VsRecordFragment).dismissProgressDialog()
                        // A failed first page is reported with false; a failed later page sets
                        // page back by one, so a failure on page 3 leaves page at 2.
                        if (page == 1) {
                            (mFragment as VsRecordFragment).onResultError(false)
                        } else {
                            page = pn - 1
                            (mFragment as VsRecordFragment).onResultError(true)
                        }
                    }
                })
    }

    /**
     * 前一天
     */
    fun onPreviousDayEvent(view: View) {
        // count is capped at 7, so the view goes at most six days back; stepping from 6 to 7
        // disables the previous control first.
        if (LavaApplication.count >= 7) return
        if (LavaApplication.count == 6) {
            (mFragment as VsRecordFragment).setPreviousUI(false)
        }
        ++LavaApplication.count
        (mFragment as VsRecordFragment).setNextUI(true)
        LavaApplication.mTime = TimeUtils.getPreviousDay(LavaApplication.mTime)
        (mFragment as VsRecordFragment).setTimeTv()
        EventBus.getDefault().post(RecordChangeTimeMsg())
    }

    /**
     * 后一天
     */
    fun onNextDayEvent(view: View) {
        // At count 1 the starting day is shown and no later day is allowed; stepping from 2 to 1
        // disables the next control.
        if (LavaApplication.count == 1) return
        if (LavaApplication.count == 2) {
            (mFragment as VsRecordFragment).setNextUI(false)
        }
        (mFragment as VsRecordFragment).setPreviousUI(true)
        --LavaApplication.count
        // The day moves before setTimeTv and loadData run, so both use the new date.
        LavaApplication.mTime = TimeUtils.getNextDay(LavaApplication.mTime)
        (mFragment as VsRecordFragment).setTimeTv()
        (mFragment as VsRecordFragment).loadData()
    }
}
