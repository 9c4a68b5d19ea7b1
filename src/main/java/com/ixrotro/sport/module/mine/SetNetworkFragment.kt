/*
 * Settings screen with three switches for playing on mobile data, downloading on mobile data and a
 * traffic alert, each saved as a boolean preference. onCreateView inflates the layout and sets up
 * the title bar through a TitleBarDisplay. onLazyInitView then restores each switch from
 * SharedPreferencesUtils and attaches listeners that write every change back. Turning off mobile
 * playback can open a traffic dialog when the current song has no completed download, and turning
 * off mobile download first pauses all download tasks.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentSetNetworkBinding
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.widget.dialog.PlayTrafficDialog
import com.ralnozo.core.db.SongBelongedDBDaoUtil
import com.ralnozo.core.download.SongTaskDownload
import com.ralnozo.core.utils.SharedPreferencesUtils

/**
 * 网络设置
 */
class SetNetworkFragment : BaseHomeTabFragment(){

    /**
     * Assigned in onCreateView and read in onLazyInitView, which expects it to be set already;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding:FragmentSetNetworkBinding
    private lateinit var mDisplay: TitleBarDisplay

    companion object {
        /**
         * 创建实例
         */
        @JvmStatic
        fun newInstance(): SetNetworkFragment {
            return SetNetworkFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_network, container, false)
        mDisplay = TitleBarDisplay()
        // The title bar binding is nullable; when it is null, all of the title setup is skipped
        // and the screen still returns its root view.
        if (mBinding.titleBar != null) {
            mBinding.titleBar?.display = mDisplay
            mBinding.titleBar?.tvSave?.tag = false
            mBinding.titleBar?.display?.setTitle("网络设置")
            mBinding.titleBar?.display?.setShowTvTitle(true)
            mBinding.titleBar?.display?.setShowPlayBack(true)
            mBinding.titleBar?.display?.isHideLine = true
            initTitleBarListener(mBinding.titleBar)
        }
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The stored values are restored before the listeners are attached, so restoring fires no
        // listener: opening the screen pauses no download and shows no traffic dialog. A missing
        // key reads as true.
        mBinding.switchSetNetworkDownload.isChecked = SharedPreferencesUtils.getInstance().getBoolean(
                SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_DOWNLOAD, true)
        mBinding.switchSetNetworkPlay.isChecked = SharedPreferencesUtils.getInstance().getBoolean(
                SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY, true)
        mBinding.switchSetNetworkTrafficAlert.isChecked = SharedPreferencesUtils.getInstance().getBoolean(
                SharedPreferencesUtils.KEY_TRAFFIC_ALERT, true)
        // The new value is stored before any dialog check, so it is saved even when the early
        // return below is taken.
        mBinding.switchSetNetworkPlay.setOnCheckedChangeListener { buttonView, isChecked ->
            SharedPreferencesUtils.getInstance().setBoolean(
                    SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_PLAY, isChecked)
            //关闭流量播放时提示
            if (!isChecked) {
                // With no attached activity, the music lookup and the dialog cannot run, so only
                // the listener returns.
                if (activity == null) {
                    return@setOnCheckedChangeListener
                }
                //判断本地是否存在当前正在播放的音乐
                val currentMusic = PlayingUtil.getCurrentMusic(activity!!)
                if (currentMusic != null) {
                    //未下载到本地时弹出流量提示
                    val isDown = SongBelongedDBDaoUtil.getInstance()
                            .queryMusicByTsidAndDownloadStatus(currentMusic.tsid, "completed")
                    // A null result means there is no record with status "completed" for this
                    // tsid, so the current song would play over the network.
                    if (null == isDown) {
                        PlayTrafficDialog.create(activity!!, 4, 1, {}, {}, {})
                    }
                }
            }
        }

        // Pausing happens before the preference is written, so tasks stop even if the write
        // follows later.
        mBinding.switchSetNetworkDownload.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                //关闭流量下载时暂停全部下载
                SongTaskDownload.getInstance().pauseAll("", "stop")
            }
            SharedPreferencesUtils.getInstance().setBoolean(
                    SharedPreferencesUtils.KEY_NETWORK_IS_MOBILE_DOWNLOAD, isChecked)
        }

        mBinding.switchSetNetworkTrafficAlert.setOnCheckedChangeListener { buttonView, isChecked ->
            SharedPreferencesUtils.getInstance().setBoolean(
                    SharedPreferencesUtils.KEY_TRAFFIC_ALERT, isChecked)
        }
    }

    /**
     * Returns false on every call, whatever the switch states are.
     */
    override fun ifShowBottomPlayer(): Boolean {
        return false
    }
}
