/*
 * Loads one page of play-log records for the day held in RecordTabViewModel.mTime, filtered by the
 * source code picked with setPlaySource, and passes the results to the owning RecordFragment.
 * onLoadData splits the shared timestamp into year, month and day strings and tags each request
 * with a sequence number, so that only the newest response updates page and the fragment. Page 1
 * results replace the list and later pages extend it. On failure, page is left pointing at the
 * previous page.
 */
package com.ixrotro.sport.module.mine.vm

import android.annotation.SuppressLint
import android.os.Parcel
import com.ixrotro.sport.module.mine.RecordFragment
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ralnozo.core.bean.RecordBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ProgramAccess
import java.util.Calendar

@SuppressLint("ParcelCreator")
class RecordViewModel(recordFragment: RecordFragment) : BaseViewModel() {
    /**
     * Copy of RecordTabViewModel.mTime, taken at the start of every onLoadData call.
     */
    var mLastTime: Long = 0
    /**
     * Page number of the last accepted response; a failed load-more sets it to one less than the
     * requested page.
     */
    var page: Int = 1
    /**
     * Increased by each onLoadData call; the callbacks compare it with their captured value to
     * detect a newer request.
     */
    private var mRequestSeq: Int = 0
    var count: Int
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    var mPlaySource: String = ""

    // Maps the selected tab index to the play-log source code sent to the server
    fun setPlaySource(index: Int) {
        // Indexes outside 1 to 4 match no branch, so the previous source code stays in place.
        when (index) {
            1 -> mPlaySource = "23"
            2 -> mPlaySource = "1"
            3 -> mPlaySource = "5"
            4 -> mPlaySource = "79"

        }
    }

    fun onLoadData(pn: Int) {
        val time: Calendar = Calendar.getInstance()
        time.timeInMillis = RecordTabViewModel.mTime
        mLastTime = RecordTabViewModel.mTime
        // A response is dropped once a newer request has started.
        val seq = ++mRequestSeq
        val year: String = time.get(Calendar.YEAR).toString()
        // Calendar.MONTH counts from zero, so January (0) is sent as "1".
        val month: String = (time.get(Calendar.MONTH) + 1).toString()
        val day: String = time.get(Calendar.DAY_OF_MONTH).toString()
        ProgramAccess.getMerchantPlayLog(
            year,
            month,
            day,
            pn,
            RecordFragment.SIZE,
            mPlaySource
        ).subscribe(object :
            ApiSubscribe<ArrayList<RecordBean>?>() {
            override fun onNext(mediaBean: ArrayList<RecordBean>?) {
                (mFragment as RecordFragment).dismissProgressDialog()
                super.onNext(mediaBean)
                // If onLoadData ran again before this response arrived, seq no longer equals
                // mRequestSeq and the stale list is dropped; e.g. request 3 answering after
                // request 4 started changes nothing.
                if (seq != mRequestSeq) return
                page = pn
                // pn 1 starts a fresh list; any other page is appended.
                if (pn == 1) {
                    (mFragment as RecordFragment).onResultNewData(mediaBean)
                } else {
                    (mFragment as RecordFragment).onResultLoadMore(mediaBean)
                }
            }

            override fun onError(t: Throwable?) {
                super.onError(
                    t,
                    "/client/Merchant/getNewCUserPlayLog",
                    false
                )
                if (seq != mRequestSeq) return
                page = pn
                (mFragment as RecordFragment).dismissProgressDialog()
                if (page == 1) {
                    (mFragment as RecordFragment).onResultError(false)
                } else {
                    // Here page equals pn, so a failed pn 3 leaves page at 2; the true flag marks
                    // the error as a load-more failure.
                    page--
                    (mFragment as RecordFragment).onResultError(true)
                }
            }
        })
    }

    init {
        setFragment(recordFragment)
        setmContext(recordFragment.context)
        count = 1
    }
}
