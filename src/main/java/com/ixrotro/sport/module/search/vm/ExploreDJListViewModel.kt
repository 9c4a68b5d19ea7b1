/*
 * Loads one page of DJs by page number and a size of 20, and hands non-empty results to onLoadSuc
 * after flagging each entry to show its attention view. The page counter is shared by every call;
 * null, empty or failed responses call onLoadError and lower page by one, never below 1.
 */
package com.ixrotro.sport.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment

import com.ixrotro.sport.application.LavaBaseFragment
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.utils.ListUtils

@SuppressLint("ParcelCreator")
class ExploreDJListViewModel(fragment: Fragment) : BaseViewModel() {

    companion object {
        const val SIZE = 20
    }

    var page: Int = 1

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
    }

    init {
        // Throws ClassCastException if the fragment passed in is not a LavaBaseFragment.
        mFragment = fragment as LavaBaseFragment
    }


    fun loadHotDJ(onLoadSuc: (programList: ArrayList<DJBean>) -> Unit, onLoadError: () -> Unit) {

        ExploreAccess.listDj(page, SIZE).subscribe(object : ApiSubscribe<ArrayList<DJBean>?>() {
            override fun onNext(t: ArrayList<DJBean>?) {
                super.onNext(t)
                if (t != null) {
                    if (ListUtils.isEmpty(t)) {
                        if (page != 1) page--
                        onLoadError.invoke()
                    } else {

                        // Flags are set in place on the received list before it is passed on, so
                        // the callback sees every entry with isShowAttentionView true.
                        for (i in t.indices) {
                            t[i].isShowAttentionView = true
                        }
                        onLoadSuc.invoke(t)
                    }
                } else {
                    if (page != 1) page--
                    onLoadError.invoke()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/listDj", false)
                onLoadError.invoke()

                if (page != 1) page--
            }

        })
    }

}
