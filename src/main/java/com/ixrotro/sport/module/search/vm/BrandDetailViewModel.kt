/*
 * Backs a brand detail screen: it loads the brand header and a paged program list, starts brand or
 * single-DJ playback, follows or unfollows a channel, and mirrors playback state into the screen.
 * Each request answers through lambdas passed in by the caller, so the screen decides what success
 * and failure look like. The page field is the shared state: loadBrandDetail reads it when the
 * request is made, shows the header only on page 1, and steps it back after a later page fails.
 * Follow changes also reach other screens through EventBus messages, a flag on LavaApplication and
 * the stored currentSceneId.
 */
package com.ixrotro.sport.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.message.SwitchIndustryMsg
import com.ixrotro.sport.message.UserUpdateSceneEvent
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.search.BrandDetailFragment
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.bean.search.BrandDetailBean
import com.ralnozo.core.constant.type.FollowType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.DongDongSpUtils
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

/**
 * Lint's ParcelCreator check is silenced because the Parcelable methods below come without a
 * CREATOR field.
 */
@SuppressLint("ParcelCreator")
class BrandDetailViewModel(fragment: Fragment) : BaseViewModel() {

    companion object {
        /**
         * Number of items requested for each page of the brand's program list.
         */
        const val SIZE = 20
    }

    init {
        // The constructor accepts only a BaseHomeTabFragment; any other fragment makes this cast
        // throw.
        mFragment = fragment as BaseHomeTabFragment
    }

    /**
     * 1-based number of the page to request next; page 1 also means the header is shown.
     */
    var page = 1

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    /**
     * 获取品牌详情
     */
    fun loadBrandDetail(
        id: String,
        onLoadSucShowDetail: (brandDetailBean: BrandDetailBean) -> Unit,
        onLoadErrorDetail: () -> Unit,
        onLoadSucList: (list: ArrayList<CollectProgramBean>) -> Unit,
        onLoadErrorList: () -> Unit
    ) {
        // Example with page 3: a response with an empty list moves page to 2 and calls
        // onLoadErrorList, so that page can be requested again. A non-empty list goes to
        // onLoadSucList and page stays at 3.
        ExploreAccess.getBrandDetail(id, page, SIZE).subscribe(object : ApiSubscribe<BrandDetailBean>() {
            override fun onNext(t: BrandDetailBean?) {
                super.onNext(t)
                if (t != null) {
                    //展示头部内容
                    if (page == 1) {
                        onLoadSucShowDetail(t)
                    }

                    if (ListUtils.isEmpty(t.list)) {
                        //加载失败时回退页码
                        if (page != 1) page -= 1
                        onLoadErrorList()
                    } else {
                        onLoadSucList(t.list!!)
                    }
                } else {
                    // A null body on page 1 fails both the header and the list, and page never
                    // drops below 1.
                    if (page == 1) {
                        onLoadErrorDetail()
                    }

                    if (page != 1) page -= 1
                    onLoadErrorList()
                }
            }

            // Here page is stepped back only after the callbacks run, so they still see the failed
            // page number, unlike the empty-result path above.
            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/getBrandDetail", false)
                if (page == 1) {
                    onLoadErrorDetail()
                }
                onLoadErrorList()

                //加载失败时回退页码
                if (page != 1) page -= 1
            }
        })
    }


    /**
     * 品牌播放事件
     */
    fun onPlayBrandEvent(id: String, play: (list: ArrayList<String>) -> Unit) {
        // Only a non-empty list reaches play. A null or empty body and a request error both end in
        // the same warning toast, and play is not called.
        ExploreAccess.brandPlay(id).subscribe(object : ApiSubscribe<ArrayList<String>>() {
            override fun onError(e: Throwable?) {
                super.onError(e, "/client/Play//getNewCChannelPlay", false)
                ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
            }

            override fun onNext(t: ArrayList<String>?) {
                super.onNext(t)
                if (t != null && t.isNotEmpty()) {
                    play(t)
                } else {
                    ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
                }
            }
        })
    }


    /**
     * 单个DJ播放事件
     */
    fun onPlayDjEvent(id: String, play: (list: ArrayList<String>) -> Unit) {
        ExploreAccess.djPlayRad20(id).subscribe(object : ApiSubscribe<ArrayList<String>>() {
            override fun onError(e: Throwable?) {
                super.onError(e, "/client/Play/getNewCDJPlay", false)
                ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
            }

            override fun onNext(t: ArrayList<String>?) {
                super.onNext(t)
                if (t != null && t.isNotEmpty()) {
                    // Unlike brand play, the list goes straight to PlayingUtil. Nothing plays
                    // if the fragment is detached by the time the response arrives.
                    mFragment.activity?.let { PlayingUtil.isCanPlayOnlineDJ(t, it, "name", id) }
                } else {
                    ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn)
                }
            }
        })
    }

    /**
     * 添加品牌/dj的关注事件
     */
    fun focus(type: String, channel_id: String, closeDialog: () -> Unit, result: (isSuccess: Boolean) -> Unit) {
        // On success the dialog is closed, SwitchIndustryMsg is posted and result(true) comes
        // last. On error only the dialog closes, and result is never called.
        UserAccess.userSubscribe(type, channel_id).subscribe(
            object : ApiSubscribe<String>() {
                override fun onNext(t: String?) {
                    super.onNext(t)
                    //关闭dialog
                    closeDialog()

                    EventBus.getDefault().post(SwitchIndustryMsg())

                    // For scene and genre follows, the channel becomes the stored currentSceneId
                    // and the refresh flag is raised before UserUpdateSceneEvent is posted, so
                    // listeners read the updated values.
                    if (type == FollowType.SENCE.type || type == FollowType.GENRE.type) {
                        LavaApplication.currentActionIsCollRefush = true
                        DongDongSpUtils.getInstance().putString("currentSceneId", channel_id)
                        EventBus.getDefault().post(UserUpdateSceneEvent())
                        ToastUtils.getInstance().showShortToast("订阅成功", ToastType.Success)
                    }else{
                        ToastUtils.getInstance().showShortToast("关注成功", ToastType.Success)
                    }

                    result(true)
                }

                override fun onError(e: Throwable?) {
                    super.onError(e, "/client/User/UserSubscribe", true)
                    closeDialog()
                }
            })
    }

    /**
     * 删除品牌/dj的关注事件
     */
    fun unFocus(
        type: String,
        channel_id: String,
        closeDialog: () -> Unit,
        result: (isSuccess: Boolean) -> Unit
    ) {
        // Unlike focus, the toast comes first and the dialog closes only after both events are
        // posted; result(false) reports that the channel is no longer followed.
        UserAccess.userUnSubscribe(type, channel_id).subscribe(
            object : ApiSubscribe<String>() {
                override fun onNext(t: String?) {
                    super.onNext(t)

                    ToastUtils.getInstance().showShortToast("取消成功", ToastType.Success)

                    if (type == FollowType.SENCE.type || type == FollowType.GENRE.type) {
                        // The refresh flag ends true only when the stored scene is non-empty and
                        // equals this channel. With A stored, unfollowing A gives true; with B
                        // stored or nothing stored, it gives false. The stored id itself is left
                        // unchanged.
                        val currentSceneId = DongDongSpUtils.getInstance().getString("currentSceneId", "")
                        if (currentSceneId != channel_id && !StringUtils.isEmpty(currentSceneId)) {
                            LavaApplication.currentActionIsCollRefush = false
                        } else if (currentSceneId == channel_id && !StringUtils.isEmpty(currentSceneId)) {
                            LavaApplication.currentActionIsCollRefush = true
                        }else{
                            LavaApplication.currentActionIsCollRefush = false
                        }
                        EventBus.getDefault().post(UserUpdateSceneEvent())
                    }

                    EventBus.getDefault().post(SwitchIndustryMsg())
                    //关闭dialog
                    closeDialog()

                    //结果表示没有订阅
                    result(false)
                }

                // A failure closes the dialog but never calls result.
                override fun onError(e: Throwable?) {
                    super.onError(e, "/client/User/newCUserUnsubscribe", true)
                    closeDialog()
                }
            })
    }


    val mCallback: MediaControllerCompat.Callback =
        object : MediaControllerCompat.Callback() {

            /**
             * 播放状态变化时同步品牌详情页的播放/暂停UI
             */
            override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
                super.onPlaybackStateChanged(state)
                // Acts only when a state is given and mFragment is a BrandDetailFragment.
                if (state != null && mFragment is BrandDetailFragment) {
                    // Only STATE_PLAYING shows the playing UI; paused, stopped, buffering and
                    // every other state show the pause UI.
                    if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                        (mFragment as BrandDetailFragment).setPlayingUI()
                    } else {
                        (mFragment as BrandDetailFragment).setPauseUI()
                    }
                }
            }
        }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
    }

}
