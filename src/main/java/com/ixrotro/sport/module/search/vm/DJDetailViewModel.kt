/*
 * Fetches a DJ's detail and, separately, that DJ's brand list from ExploreAccess, each with its
 * own page counter and a fixed page size of 20, and reports the result through success and error
 * callbacks given by the caller. The two loaders share no state besides SIZE, so they can run in
 * either order. On any failure the matching counter steps back by one but never below 1.
 */
package com.ixrotro.sport.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel

import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.bean.search.DJDetailBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.utils.ListUtils

@SuppressLint("ParcelCreator")
class DJDetailViewModel : BaseViewModel() {

    companion object {
        const val SIZE = 20
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    /**
     * Page index sent to getDjDetail, starting at 1; this class only ever lowers it, on failure.
     */
    var mProgramPage: Int = 1
    var mBrandPage: Int = 1
    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    /**
     * A non-null bean goes to onLoadSucList whatever it contains; a null bean or an error goes to
     * onLoadErrorList. Example: with mProgramPage at 3 a failure leaves it at 2, and at 1 it stays
     * 1.
     */
    fun loadDJDetail(uid: String, onLoadSucList: (programData: DJDetailBean) -> Unit, onLoadErrorList: () -> Unit) {
        ExploreAccess.getDjDetail(uid, mProgramPage, SIZE).subscribe(object : ApiSubscribe<DJDetailBean?>() {
            override fun onNext(djDetailBean: DJDetailBean?) {
                super.onNext(djDetailBean)
                if (djDetailBean != null) {
                    onLoadSucList(djDetailBean)

                } else {
                    if (mProgramPage != 1) mProgramPage--
                    onLoadErrorList.invoke()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/getDjDetail", false)
                onLoadErrorList.invoke()

                // Here the error callback runs before the rollback, so it still sees the page that
                // failed, unlike in onNext.
                if (mProgramPage != 1) mProgramPage--
            }

        })
    }

    /**
     * Unlike loadDJDetail, an empty list counts as a failure too, so only a non-empty list reaches
     * onLoadSucList.
     */
    fun loadBrandDetail(uid: String, onLoadSucList: (programData: ArrayList<BrandBean>) -> Unit, onLoadErrorList: () -> Unit) {
        ExploreAccess.listDjBrand(uid, mBrandPage, SIZE).subscribe(object : ApiSubscribe<ArrayList<BrandBean>?>() {
            override fun onNext(t: ArrayList<BrandBean>?) {
                super.onNext(t)
                if (t != null) {
                    if (ListUtils.isEmpty(t)) {
                        if (mBrandPage != 1) mBrandPage--
                        onLoadErrorList.invoke()
                    } else
                        onLoadSucList.invoke(t)

                } else {
                    if (mBrandPage != 1) mBrandPage--
                    onLoadErrorList.invoke()
                }

            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/listDjBrand", false)
                onLoadErrorList.invoke()

                if (mBrandPage != 1) mBrandPage--
            }

        })
    }
}
