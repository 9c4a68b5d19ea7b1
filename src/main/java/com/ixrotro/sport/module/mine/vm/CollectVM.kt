/*
 * Loads the user's collection folders from the server, rebuilds the global program-to-folder map
 * from them, marks which folder is playing and passes the list to the fragment for display. The
 * playing state is read from the extras of the media controller that belongs to the fragment's
 * activity, reached through getMediaController. The media session callback refreshes the
 * fragment's adapter when a collect-play event arrives. Starting playback of a folder goes through
 * a confirmation dialog in onPlayCollectEvent. The fragment is held both as collectFragment and,
 * through setFragment in init, as the base class's mFragment; both references are used.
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
import com.ixrotro.sport.module.mine.CollectFragment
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
class CollectVM(collectFragment: CollectFragment) : BaseViewModel() {
    private var collectFragment: CollectFragment

    /**
     * Ignores null or empty session events and refreshes the collect adapter only for
     * "event_play_collect".
     */
    val mCallback = object : MediaControllerCompat.Callback() {
        override fun onSessionEvent(event: String?, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            if (event.isNullOrEmpty()) {
                return
            }
            if (event == "event_play_collect") {
                (mFragment as CollectFragment).updateCollectAdapter()
            }
        }
    }

    /**
     * 请求收藏列表
     */
    fun requestCollectProgram(isRefresh: Boolean) {
        // The progress dialog shown here is dismissed in both onNext and onError.
        collectFragment.showProgreessDialog()
        ProgramAccess.getCollectionMerchant(true)
            .subscribe(object : ApiSubscribe<ArrayList<CollectFolderBean>>() {
                override fun onNext(beans: ArrayList<CollectFolderBean>) {
                    super.onNext(beans)
                    collectFragment?.run {
                        collectFragment.dismissProgressDialog()
                        // The map is rebuilt and the change is broadcast before the playing flags
                        // below are set on the same bean objects.
                        dealCollectFolderBean(beans)
                        val mMediaController = getMediaController()
                        // Playing flags are rewritten only when the controller extras say the
                        // current play type is Collect; otherwise each bean keeps the isPlaying
                        // value it arrived with.
                        if (mMediaController != null && mMediaController.extras != null
                            && mMediaController.getExtras().containsKey("args_play_type")
                            && mMediaController.extras.getString(
                                "args_play_type"
                            ) == PlayType.Collect.name
                        ) {
                            // Clears every flag, then sets the one whose folder id matches. For
                            // example, with args_b_collect_id "12" and folders 5 and 12, folder 12
                            // ends up playing and folder 5 does not.
                            for (i in 0 until beans.size) {
                                val bean = beans[i]
                                bean.isPlaying = false
                                val collectBean = beans[i]
                                // Compares the ids as strings, so a missing args_b_collect_id
                                // extra matches no folder.
                                if (TextUtils.equals(
                                        collectBean.favorites_folder_id.toString(),
                                        mMediaController.extras.getString("args_b_collect_id")
                                    )
                                ) {
                                    val boolean = beans[i]
                                    boolean.isPlaying = true
                                }
                            }
                        }
                        handleCollectFolderData(beans)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e, "/client/User/getCollectionMerchant", false)
                    collectFragment.dismissProgressDialog()
                    // On failure the fragment receives null instead of a list.
                    collectFragment.handleCollectFolderData(null)
                }
            })
    }

    /**
     * Clears the shared map and maps each program id to the id of the folder that lists it, so
     * programs missing from the new response leave no entries behind.
     */
    private fun dealCollectFolderBean(collectFolderBean: ArrayList<CollectFolderBean>) {
        Constants.program_to_folder.clear()
        for (bean in collectFolderBean) {
            for (programId in bean.program_id) {
                Constants.program_to_folder.put(
                    programId,
                    bean.favorites_folder_id
                )
            }
        }
        // Posted only after the map has been rebuilt, so subscribers see the new mapping.
        EventBus.getDefault().post(CollectFolderChangeMessage())
        CoroutinesUtil.postCollectDetail(collectFolderBean)
    }

    fun onPlayCollectEvent(collectBean: CollectFolderBean) {


        // Without a media controller, meaning the fragment has no activity, nothing happens.
        // Otherwise playback of the folder's programs starts only when OK is pressed in the
        // dialog; cancelling does nothing.
        if (getMediaController() != null) {
            StopPlanDialog.create(
                mFragment.activity!!,
                onOkClick = {
                    PlayingUtil.isCanPlayPlayCollect(
                        collectBean.program_id,
                        mFragment.activity!!,
                        collectBean.favorites_folder_id.toString(),
                        collectBean.favorites_folder_name
                    )
                },
                onCancelClick = {})


        }
    }

    /**
     * Returns null while the fragment is detached from an activity.
     */
    fun getMediaController(): MediaControllerCompat? {
        if (mFragment.getActivity() != null) {
            return MediaControllerCompat.getMediaController(mFragment.getActivity() as FragmentActivity)
        }
        return null
    }

    init {
        this.collectFragment = collectFragment
        setFragment(collectFragment)
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        TODO("not implemented")
    }

    override fun describeContents(): Int {
        TODO("not implemented")
    }
}
