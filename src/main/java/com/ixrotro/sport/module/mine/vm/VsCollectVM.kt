/*
 * Fetches the user's collection folders, rebuilds the global program-to-folder map from them,
 * announces the change, marks the folder the media session is currently playing, and hands the
 * list to VsCollectFragment. Playing a folder goes through StopPlanDialog and PlayingUtil. The
 * session callback refreshes the fragment's adapter when a collect-play event arrives. Work that
 * needs the media session depends on getMediaController, which returns null whenever the fragment
 * has no activity.
 */
package com.ixrotro.sport.module.mine.vm

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcel
import android.support.v4.app.FragmentActivity
import android.support.v4.media.session.MediaControllerCompat
import android.text.TextUtils
import com.PlayType
import com.ixrotro.sport.message.CollectFolderChangeMessage
import com.ixrotro.sport.module.mine.VsCollectFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.program.CollectFolderBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ProgramAccess
import com.ralnozo.core.utils.CoroutinesUtil
import org.greenrobot.eventbus.EventBus

@SuppressLint("ParcelCreator")
class VsCollectVM(collectFragment: VsCollectFragment) : BaseViewModel() {
    /**
     * Typed reference to the same fragment as mFragment, so the callbacks can call
     * VsCollectFragment methods without a cast.
     */
    private var collectFragment: VsCollectFragment
    fun requestCollectProgram(isRefresh: Boolean) {
        collectFragment.showProgreessDialog()
        ProgramAccess.getCollectionMerchant(true).subscribe(object : ApiSubscribe<ArrayList<CollectFolderBean>>(){
            override fun onNext(beans: ArrayList<CollectFolderBean>) {
                super.onNext(beans)
                if (collectFragment == null) {
                    return
                }
                // Order matters: the global map is rebuilt and the playing flags are set before
                // the fragment receives the list.
                collectFragment.dismissProgressDialog()
                dealCollectFolderBean(beans)
                val mediaController = getMediaController()
                if (mediaController != null) {
                    // Playing flags are reset only when the session extras report the Collect play
                    // type; otherwise each bean keeps the flag it was delivered with.
                    if (mediaController.getExtras() != null && mediaController.getExtras()
                            .containsKey("args_play_type") && mediaController.getExtras().getString(
                            "args_play_type"
                        ) == PlayType.Collect.name
                    ) {
                        // Mark only the folder that is currently playing
                        for (i in 0 until beans.size) {
                            beans[i].isPlaying = false
                            // The folder id is turned into a string to compare with the string
                            // extra; TextUtils.equals also tolerates a null extra.
                            if (TextUtils.equals(
                                    beans[i].getFavorites_folder_id()
                                        .toString(),
                                    mediaController.getExtras().getString(
                                        "args_b_collect_id"
                                    )
                                )
                            ) {
                                beans[i].isPlaying = true
                            }
                        }
                    }
                }
                collectFragment.handleCollectFolderData(beans)
            }

            override fun onError(e: Throwable) {
                super.onError(e, "/client/User/getCollectionMerchant", false)
                collectFragment.dismissProgressDialog()
                // Passing null tells the fragment that the folder request failed.
                collectFragment.handleCollectFolderData(null)
            }
        })

    }

    private fun dealCollectFolderBean(folderBean: ArrayList<CollectFolderBean>) {
        // The map is cleared first so that programs no longer in any folder lose their entry; a
        // program listed in several folders ends up mapped to the last of them in list order.
        Constants.program_to_folder.clear()
        for (bean in folderBean) {
            for (id in bean.program_id) {
                Constants.program_to_folder[id] = bean.favorites_folder_id
            }
        }
        // Posted only after the map is rebuilt, so subscribers read the new mapping.
        EventBus.getDefault().post(CollectFolderChangeMessage())
        CoroutinesUtil.postCollectDetail(folderBean)
    }

    fun onPlayCollectEvent(bean: CollectFolderBean) {
        // Nothing happens without a media controller; the first lambda starts collect playback
        // with the folder's program ids, id and name, and the second lambda is empty.
        if (getMediaController() != null) {
            StopPlanDialog.create(mFragment.activity!!, {
                PlayingUtil.isCanPlayPlayCollect(
                    bean.program_id,
                    mFragment.activity!!,
                    bean.favorites_folder_id.toString(),
                    bean.favorites_folder_name
                )
            }, {

            })
        }
    }

    /**
     * Session events other than "event_play_collect", including null or empty ones, are ignored;
     * getMCallback exposes this instance.
     */
    private val mCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        override fun onSessionEvent(event: String?, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            if (event == null || event!!.isEmpty()) {
                return
            }
            if (event == "event_play_collect") {
                (mFragment as VsCollectFragment).updateCollectAdapter()
            }
        }
    }

    fun getMCallback(): MediaControllerCompat.Callback {
        return mCallback
    }

    fun getMediaController(): MediaControllerCompat? {
        // Returns null when the fragment is detached; the cast assumes the hosting activity is a
        // FragmentActivity.
        return if (mFragment.activity != null) {
            MediaControllerCompat.getMediaController(
                mFragment.activity as FragmentActivity
            )
        } else {
            null
        }
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    init {
        // Stores the fragment both here and in the base class, so collectFragment and mFragment
        // are the same object.
        this.collectFragment = collectFragment
        setFragment(collectFragment)
    }
}
