/*
 * Loads genre data for an explore screen in two forms and starts brand playback. loadHotGenreList
 * has no error callback and turns empty or failed responses into an empty list, while
 * loadGenreList pages through genres with the shared page counter and filters them before
 * returning. onPlayBrandEvent fetches a list of strings for a brand id and passes it to play,
 * showing a warning toast when it gets nothing.
 */
package com.ixrotro.sport.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment

import com.ixrotro.sport.application.LavaBaseFragment
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ralnozo.core.bean.search.GenreChannelBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.ToastUtils

@SuppressLint("ParcelCreator")
class ExploreGenreListViewModel(fragment: Fragment) : BaseViewModel() {

    var page: Int = 1


    init {
        mFragment = fragment as LavaBaseFragment
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
    }

    /**
     * Callers can't tell an empty response from a failure here: both end with onLoadSuc receiving
     * a new empty list.
     */
    fun loadHotGenreList(onLoadSuc: (programList: ArrayList<GenreChannelBean>) -> Unit) {

        ExploreAccess.listHotGenre().subscribe(object : ApiSubscribe<ArrayList<GenreChannelBean>?>() {
            override fun onNext(t: ArrayList<GenreChannelBean>?) {
                super.onNext(t)
                if (ListUtils.isEmpty(t)) {
                    onLoadSuc.invoke(arrayListOf())
                } else t?.let { onLoadSuc.invoke(it) }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/listHotGenre", false)
                onLoadSuc.invoke(arrayListOf())
            }
        })
    }

    fun loadGenreList(onLoadSuc: (programList: ArrayList<GenreChannelBean>) -> Unit, onLoadError: () -> Unit) {

        // Only the page argument varies between calls; the other two arguments are fixed.
        ExploreAccess.listGenrePage(page, 16, 2).subscribe(object : ApiSubscribe<ArrayList<GenreChannelBean>?>() {
            override fun onNext(t: ArrayList<GenreChannelBean>?) {
                super.onNext(t)
                if (ListUtils.isEmpty(t)) {
                    if (page != 1) page--
                    onLoadError.invoke()
                } else t?.let {
                    // only genres with at least two programs are shown
                    val list = arrayListOf<GenreChannelBean>()
                    it.forEach {
                        // A genre with a null list counts as size 0 and is dropped. If every genre
                        // on a non-empty page is dropped, onLoadSuc still runs with an empty list
                        // and page is not lowered.
                        if ((it.list?.size ?: 0) >= 2)
                            list.add(it)
                    }
                    onLoadSuc.invoke(list)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/client/Industry/listGenre", false)
                onLoadError.invoke()

                if (page != 1) page--
            }

        })
    }

    fun onPlayBrandEvent(id: String, play: (playListBean: ArrayList<String>) -> Unit) {
        ExploreAccess.brandPlay(id).subscribe(object : ApiSubscribe<ArrayList<String>?>() {
            override fun onError(e: Throwable?) {
                super.onError(e, "/client/Play//getNewCChannelPlay", false)
                ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
            }

            override fun onNext(t: ArrayList<String>?) {
                super.onNext(t)
                // Play runs only for a non-empty list; null or empty shows the same warning toast
                // as a failed request.
                if (t != null && t.isNotEmpty())
                    play.invoke(t)
                else ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
            }

        })
    }


}
