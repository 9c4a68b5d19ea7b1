/*
 * Loads data for the scene list screen: every environment radio, the channels for the current id,
 * and the playback ids for one scene. Results go back through lambdas, and an empty list is
 * reported as a load error. onPlaySceneEvent handles its own failure with a warning toast instead
 * of taking an error callback.
 */
package com.ixrotro.sport.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment

import com.ixrotro.sport.application.LavaBaseFragment
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ralnozo.core.bean.search.RadioBean
import com.ralnozo.core.bean.search.SceneChannelBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.ToastUtils

@SuppressLint("ParcelCreator")
class ExploreScenceListViewModel(fragment: Fragment) : BaseViewModel() {
    companion object {
        const val SIZE = 20
    }

    /**
     * loadChannelList reads this value when the request is built, so it must be set before that
     * call.
     */
    var id: String = ""

    init {
        super.mFragment = fragment as LavaBaseFragment
    }

    override fun describeContents(): Int {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
    }

    /**
     * A list that ListUtils.isEmpty reports as empty goes to onLoadError. The explicit null check
     * that follows means a null list never reaches onLoadSuc, whatever isEmpty returns for null.
     */
    fun loadRadioList(onLoadSuc: (radioList: ArrayList<RadioBean>) -> Unit, onLoadError: () -> Unit) {
        ExploreAccess.getAllEnvironmentRadio().subscribe(object : ApiSubscribe<ArrayList<RadioBean>>() {
            override fun onNext(t: ArrayList<RadioBean>?) {
                super.onNext(t)
                if (ListUtils.isEmpty(t)) {
                    onLoadError.invoke()
                    return
                }
                if (t != null) {
                    onLoadSuc.invoke(t)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/getAllEnvironmentRadio", false)
                onLoadError.invoke()
            }
        })
    }

    fun loadChannelList(onLoadSuc: (arrayList: ArrayList<SceneChannelBean>) -> Unit, onLoadError: () -> Unit) {
        // The request captures id at call time, so changing id afterwards does not affect a
        // request already in flight.
        ExploreAccess.getAllEnvironmentChannel(id).subscribe(object : ApiSubscribe<ArrayList<SceneChannelBean>>() {
            override fun onNext(t: ArrayList<SceneChannelBean>?) {
                super.onNext(t)
                if (ListUtils.isEmpty(t)) {
                    onLoadError.invoke()
                    return
                }
                if (t != null) {
                    onLoadSuc.invoke(t)
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/getAllEnvironmentChannel", false)
                onLoadError.invoke()
            }
        })
    }

    /**
     * The parameter id shadows the id property, so this request uses the argument and not the
     * field. A network error and an empty or null list both show the same warning toast, and play
     * is only given a non-empty list.
     */
    fun onPlaySceneEvent(id: String, play: (b: ArrayList<String>) -> Unit) {
        ExploreAccess.brandPlay(id).subscribe(object : ApiSubscribe<ArrayList<String>>() {
            override fun onError(e: Throwable?) {
                super.onError(e, "/client/Play//getNewCChannelPlay", false)
                ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
            }

            override fun onNext(t: ArrayList<String>?) {
                super.onNext(t)
                if (t == null || t.isEmpty() ) {
                    ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
                    return
                }
                play.invoke(t)
            }
        })
    }
}
