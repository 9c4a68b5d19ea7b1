/*
 * Fetches pages of the user's messages and hands each result to the fragment's handleMsgList. For
 * the first page, load-more is switched off before the request and back on when it finishes,
 * whether it succeeds or fails. A successful load posts HasNewLavaMsg with 0, and so does an error
 * with code 65536.
 */
package com.ixrotro.sport.module.mine.vm

import android.annotation.SuppressLint
import android.os.Parcel
import com.ixrotro.sport.message.HasNewLavaMsg
import com.ixrotro.sport.module.mine.LavaMsgFragment
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ralnozo.core.bean.app.LavaMsgBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.net.exception.ApiException
import com.ralnozo.core.net.exception.ExceptionCode
import org.greenrobot.eventbus.EventBus

@SuppressLint("ParcelCreator")
class LavaMsgViewModel(lavaMsgFragment: LavaMsgFragment) : BaseViewModel() {
    lateinit var lavaMsgFragment: LavaMsgFragment
    var page = 1
    var count = 1

    init {
        this.lavaMsgFragment = lavaMsgFragment
        setFragment(lavaMsgFragment)
        setmContext(lavaMsgFragment.context)
        this.count = 1
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    /**
     * Pages are requested with the fragment's SIZE. Only pn == 1 is treated as the first page,
     * which toggles load-more.
     */
    fun initData(pn: Int) {
        if (pn == 1) {
            lavaMsgFragment.mLavaMsgAdapter.setEnableLoadMore(false)
        }
        UserAccess.getMessageList(pn, LavaMsgFragment.SIZE).subscribe(object : ApiSubscribe<ArrayList<LavaMsgBean>>() {
            override fun onNext(msgList: ArrayList<LavaMsgBean>) {
                super.onNext(msgList)
                // Posted for every successful page, including an empty one.
                EventBus.getDefault().post(HasNewLavaMsg().putData(0))
                if (pn == 1)
                    lavaMsgFragment.mLavaMsgAdapter.setEnableLoadMore(true)
                // An empty page is passed on too.
                lavaMsgFragment.handleMsgList(msgList)
            }

            override fun onError(e: Throwable) {
                super.onError(e, "/client/User/getMessageList", false)
                // Any other error code posts no HasNewLavaMsg.
                if (ApiException.getErrCode(e) == 65536)
                    EventBus.getDefault().post(HasNewLavaMsg().putData(0))
                if (pn == 1)
                    lavaMsgFragment.mLavaMsgAdapter.setEnableLoadMore(true)
                // EMPTY_DATA is an empty page ("data" of "[]"), handed on as an empty list; other
                // errors pass null.
                lavaMsgFragment.handleMsgList(if (ApiException.getErrCode(e) == ExceptionCode.EMPTY_DATA) ArrayList() else null)
            }
        })
    }
}
