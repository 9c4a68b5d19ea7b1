/*
 * Loads one page of brands for a list fragment, keeping the fragment given at construction as
 * mFragment. Paging uses a single counter, page, sent as the _pn query value along with _sz for
 * the page size. A null or empty result or a network error reports failure and steps page back by
 * one, while a non-empty list is handed to onLoadSuc.
 */
package com.ixrotro.sport.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment

import com.ixrotro.sport.application.LavaBaseFragment
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ralnozo.core.bean.search.BrandBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.utils.ListUtils

import java.util.HashMap

@SuppressLint("ParcelCreator")
class ExploreBrandsListViewModel(fragment: Fragment) : BaseViewModel() {

    var page: Int = 1

    companion object {
        const val SIZE = 20
    }

    init {
        // The cast throws ClassCastException if the fragment is not a LavaBaseFragment.
        mFragment = fragment as LavaBaseFragment
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
    }

    fun loadHotBrands(onLoadSuc: (programList: ArrayList<BrandBean>) -> Unit, onLoadError: () -> Unit) {
        // Both values go as strings; with page 2 the map holds _pn=2 and _sz=20.
        val map = HashMap<String, String>()
        map["_pn"] = "$page"
        map["_sz"] = "$SIZE"

        ExploreAccess.listBrands(map).subscribe(object : ApiSubscribe<ArrayList<BrandBean>?>() {
            override fun onNext(t: ArrayList<BrandBean>?) {
                super.onNext(t)
                if (t != null) {
                    if (ListUtils.isEmpty(t)) {
                        if (page != 1) page--
                        onLoadError.invoke()
                    } else
                        onLoadSuc.invoke(t)
                } else {
                    if (page != 1) page--
                    onLoadError.invoke()
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/common/GetAudioContent/getHotBrand", false)
                onLoadError.invoke()


                if (page != 1) page--

            }

        });
    }


}
