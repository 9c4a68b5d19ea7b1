/*
 * Loads one day's play-log records page by page for a fragment and lets the user step the shown
 * day backwards and forwards. The day is the companion's mTime, shared by every instance, and
 * count is the day offset, kept between 1 (the starting day) and 7. onLoadData splits mTime into
 * year, month and day strings, keeps only its newest request and passes results to the fragment as
 * new data, more data or an error. Stepping back posts a RecordChangeTimeMsg, while stepping
 * forward calls the fragment's loadData directly.
 */
package com.ixrotro.sport.module.mine.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.view.View

import com.ixrotro.sport.message.RecordChangeTimeMsg
import com.ixrotro.sport.module.mine.VsMoreRecordFragment
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ralnozo.core.bean.RecordBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ProgramAccess
import com.ralnozo.core.utils.TimeUtils

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import rx.Subscription

@SuppressLint("ParcelCreator")
class VsMoreRecordViewModel(recordFragment: VsMoreRecordFragment) : BaseViewModel() {

    /** 记录日期处理  */
    var mLastTime: Long = 0
    /**
     * Holds the latest request so that the next onLoadData can unsubscribe it before starting
     * another.
     */
    var subscribe: Subscription? = null
    /**
     * Last page that loaded; after a failed later page it is one less than that page.
     */
    var page: Int = 1
    var mPlaySource: String = ""
    var count: Int = 0
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    init {
        fragment = recordFragment
        setmContext(recordFragment.context)
        count = 1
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
        val instance = Calendar.getInstance()
        instance.timeInMillis = mTime
        mLastTime = mTime
        // The comparison holds whenever a subscription exists, whatever its state, so any earlier
        // request is unsubscribed first.
        if (subscribe?.isUnsubscribed != null) {
            subscribe?.unsubscribe()
        }
        // Calendar months start at zero, so one is added: an mTime in March gives MONTH 2 and
        // sends "3".
        subscribe = ProgramAccess.getMerchantPlayLog(instance.get(Calendar.YEAR).toString(), (instance.get(Calendar.MONTH) + 1).toString(), instance.get(Calendar.DAY_OF_MONTH).toString(), pn, VsMoreRecordFragment.SIZE, mPlaySource)
                .subscribe(object : ApiSubscribe<ArrayList<RecordBean>>() {
                    override fun onNext(t: ArrayList<RecordBean>?) {
                        (mFragment as VsMoreRecordFragment).dismissProgressDialog()
                        super.onNext(t)
                        page = pn
                        if (pn == 1) {
                            (mFragment as VsMoreRecordFragment).onResultNewData(t)
                        } else {
                            (mFragment as VsMoreRecordFragment).onResultLoadMore(t)
                        }
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e, "/client/Merchant/getNewCUserPlayLog", false)
                        page = pn
                        (mFragment as VsMoreRecordFragment).dismissProgressDialog()
                        // A failed first page is reported with false; a failed later page sets
                        // page back by one, so a failure on page 3 leaves page at 2.
                        if (page == 1) {
                            (mFragment as VsMoreRecordFragment).onResultError(false)
                        } else {
                            page = pn - 1
                            (mFragment as VsMoreRecordFragment).onResultError(true)
                        }
                    }
                })
    }

    /**
     * 前一天
     */
    fun onPreviousDayEvent(view: View) {
        // With count capped at 7, the view goes at most six days back; stepping from 6 to 7
        // disables the previous control first.
        if (count >= 7) return
        if (count == 6) {
            (mFragment as VsMoreRecordFragment).setPreviousUI(false)
        }
        ++count
        (mFragment as VsMoreRecordFragment).setNextUI(true)
        mTime = TimeUtils.getPreviousDay(mTime)
        (mFragment as VsMoreRecordFragment).setTimeTv()
        EventBus.getDefault().post(RecordChangeTimeMsg())
    }

    /**
     * 后一天
     */
    fun onNextDayEvent(view: View) {
        // At count 1 the starting day is shown and no later day is allowed; stepping from 2 to 1
        // disables the next control.
        if (count == 1) return
        if (count == 2) {
            (mFragment as VsMoreRecordFragment).setNextUI(false)
        }
        (mFragment as VsMoreRecordFragment).setPreviousUI(true)
        --count
        mTime = TimeUtils.getNextDay(mTime)
        (mFragment as VsMoreRecordFragment).setTimeTv()
        (mFragment as VsMoreRecordFragment).loadData()
    }

    companion object {
        /**
         * Set once when the class is loaded and shared by every instance, so the chosen day
         * outlives any single view model.
         */
        var mTime = System.currentTimeMillis()
    }
}
