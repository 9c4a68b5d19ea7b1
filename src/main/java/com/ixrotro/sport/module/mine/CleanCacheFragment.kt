/*
 * Shows a cache-management screen where the user picks an image cache, a music cache or individual
 * downloaded plans, then clears the picked items after a confirm dialog. onCreateView builds the
 * title bar and its clean action. onLazyInitView then shows estimated sizes, wires the two cache
 * rows and calls loadData, which fills the plan list adapter. The two selection flags and each
 * PlanBean's isSelect are the shared state, and checkSelect reads all of them after every toggle
 * to enable or disable the clean button. On a successful clean the shown sizes are zeroed, a
 * CleanCacheMsg is posted, and industry playback may be restarted or stopped.
 */
package com.ixrotro.sport.module.mine

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.support.v7.widget.LinearLayoutManager
import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentCleanCacheBinding
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.message.MyIndustryPlayFailMsg
import com.ixrotro.sport.message.user.CleanCacheMsg
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.widget.LavaDialog
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.program.CleanModelBean
import com.ralnozo.core.bean.program.PlanBean
import com.ralnozo.core.constant.type.DownProgramType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.db.PlanInfoDBDaoUtil
import com.ralnozo.core.db.SongBelongedDBDaoUtil
import com.ralnozo.core.net.access.api.CleanAccess
import com.ralnozo.core.utils.CoroutinesUtil
import com.ralnozo.core.utils.FileUtils
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import com.ralnozo.muisc.player.OnlinePlayer
import org.greenrobot.eventbus.EventBus
import java.io.File

class CleanCacheFragment : BaseHomeTabFragment() {
    /**
     * Set in onCreateView; onLazyInitView and every click handler read it, so they rely on
     * onCreateView having run first.
     */
    private lateinit var mBinding : FragmentCleanCacheBinding
    private lateinit var mDisplay: TitleBarDisplay
    /**
     * Whether the music cache row is selected; toggled by its row click and cleared after a
     * successful clean.
     */
    var isSelectMusic = false
    var isSelectOther = false
    /**
     * Created in loadData; checkSelect reads its data, so no toggle may reach checkSelect before
     * loadData has run.
     */
    private lateinit var mAdapter: CleanCacheAdapter

    companion object {
        @JvmStatic
        fun newInstance(): CleanCacheFragment {
            val fragment = CleanCacheFragment()
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_clean_cache, container, false)


        mDisplay = TitleBarDisplay()
        // All title bar setup and the clean handler sit inside this let, so without a title bar in
        // the binding no clean action is wired.
        mBinding.titleBar?.let {
            mBinding.titleBar?.display = mDisplay
            mBinding.titleBar?.tvSave?.tag = false
            mBinding.titleBar?.display?.title = "缓存管理"
            mBinding.titleBar?.display?.tvsave = "清除"
            mBinding.titleBar?.display?.setShowTvTitle(true)
            mBinding.titleBar?.display?.setShowPlayBack(true)
            mBinding.titleBar?.display?.hideLine = true
            mBinding.titleBar?.display?.setShowTvSave(true)
            mBinding.titleBar?.tvSave?.setTextColor(Color.parseColor("#9FAAB5"))
            // The clean button starts disabled; checkSelect enables it once anything is selected.
            mBinding.titleBar?.tvSave?.setEnabled(false)
            initTitleBarListener(mBinding.titleBar)
            mBinding.titleBar?.tvSave?.setOnClickListener {
                // Collects one Plan-type entry per selected plan row, keyed by the plan id as a
                // string.
                var list = ArrayList<CleanModelBean>()
                for (i in mAdapter.data) {
                    if (i.isSelect) {
                        var cleanModelBean = CleanModelBean()
                        cleanModelBean.main_id = i.id.toString()
                        cleanModelBean.type = DownProgramType.Plan.type
                        list.add(cleanModelBean)
                    }
                }
                // With nothing selected, it returns without opening the dialog.
                if (list.isEmpty() && !isSelectOther && !isSelectMusic) {
                    return@setOnClickListener
                }




                LavaDialog.getInstance().setActivity(activity).setTitle("清除缓存")
                        .setMessage("确定清除已选择的缓存吗？")
                        .setOkText("清除")
                        .setCancelText("取消")
                        .setNegativeButton(DialogInterface.OnClickListener { dialog, which ->
                        })
                        .setPositiveButton(DialogInterface.OnClickListener { dialog, which ->
                            showProgreessDialog()
                            // The image cache is cleared at once, apart from the database clean
                            // below and from its result.
                            if (isSelectOther) {
                                cleanImageCache()
                            }

                            if (isSelectMusic) {

                                // The player cache is cleared on a separate thread that is not
                                // awaited, so success can be shown before it finishes.
                                Thread {
                                    OnlinePlayer.cleanCache()

                                }.start()

                                // Selecting music also queues an Industry-type entry keyed by the
                                // user's industry, matching the industry songs counted into the
                                // music size in onLazyInitView.
                                var cleanModelBean = CleanModelBean()
                                val user = UserInfoUtil.getUser()
                                cleanModelBean.main_id = user.industry
                                cleanModelBean.type = DownProgramType.Industry.type
                                list.add(cleanModelBean)
                            }


                            // With no plan or industry entry queued, only the image cache was
                            // cleared, so the UI is reset locally without calling cleanLocalData.
                            if (list.isEmpty()) {
                                dismissProgressDialog()

                                if (!isSelectOther && !isSelectMusic) {
                                    return@OnClickListener
                                }

                                if (isSelectMusic) {
                                    mBinding.musicCacheCacheSizeTv.text = "0KB"
                                    mBinding.musicCacheSelectIv.setImageResource(R.drawable.set_icon_edit_default)
                                }

                                if (isSelectOther) {
                                    mBinding.otherCacheSizeTv.text = "0KB"
                                    mBinding.otherSelectIv.setImageResource(R.drawable.set_icon_edit_default)
                                }
                                ToastUtils.getInstance().showSuccess("清除缓存成功")
                                isSelectMusic = false
                                isSelectOther = false
                                checkSelect()



                                return@OnClickListener
                            }




                            // cleanLocalData delivers a Boolean success flag, and the whole UI
                            // reset happens only when it is true.
                            CleanAccess.cleanLocalData(list).subscribe {
                                if (it) {
                                    dismissProgressDialog()

                                    // The lateinit checks keep the callback from touching views or
                                    // the adapter if they were never set.
                                    if (::mBinding.isInitialized) {
                                        if (isSelectMusic) {
                                            mBinding.musicCacheCacheSizeTv.text = "0KB"
                                            mBinding.musicCacheSelectIv.setImageResource(R.drawable.set_icon_edit_default)
                                        }
                                        if (isSelectOther) {
                                            mBinding.otherCacheSizeTv.text = "0KB"
                                            mBinding.otherSelectIv.setImageResource(R.drawable.set_icon_edit_default)
                                        }
                                        if (::mAdapter.isInitialized) {
                                            // Selected plans stay in the list, deselected and
                                            // shown with a cache size of 0.
                                            for (i in 0 until mAdapter.data.size) {
                                                if (mAdapter.data[i].isSelect) {
                                                    mAdapter.data[i].isSelect = false
                                                    mAdapter.data[i].cacheSize = 0
                                                }
                                            }
                                            mAdapter.notifyDataSetChanged()
                                        }
                                    }

                                    // Tells other EventBus subscribers that cached data has
                                    // changed.
                                    EventBus.getDefault().post(CleanCacheMsg())
                                    ToastUtils.getInstance().showShortToast("清除缓存成功", ToastType.Success)
                                    if (activity != null) {
                                        // If the current playback is an industry program and its
                                        // songs were just cleared, playback restarts when online.
                                        // When offline, playback stops, MainActivity.isStop is set
                                        // and MyIndustryPlayFailMsg is posted.
                                        if (PlayingUtil.getProgramType(PlayingUtil.getMediaControllerCompat(activity!!)) == DownProgramType.Industry.type) {
                                            if (isSelectMusic) {
                                                if (NetWorkUtils.isConnected()) {
                                                    PlayingUtil.startPlayBrands(activity!!, false)
                                                } else {
                                                    val mediaControllerCompat = PlayingUtil.getMediaControllerCompat(activity!!)
                                                    mediaControllerCompat?.transportControls?.stop()
                                                    MainActivity.isStop = true
                                                    EventBus.getDefault().post(MyIndustryPlayFailMsg())
                                                }

                                            }

                                        }
                                    }

                                    // The flags are reset only after the playback check above,
                                    // because that check still reads isSelectMusic.
                                    isSelectMusic = false
                                    isSelectOther = false
                                    if (::mBinding.isInitialized && ::mAdapter.isInitialized) {
                                        checkSelect()
                                    }
                                } else {
                                    // On failure the selections are kept, so the user can retry
                                    // the same clean.
                                    dismissProgressDialog()
                                    ToastUtils.getInstance().showShortToast("清除缓存失败", ToastType.Warn)
                                }


                            }
                        })
                        .show()
            }
        }
        return mBinding.root
    }

    /**
     * Called from the confirm dialog when the image cache row is selected.
     */
    fun cleanImageCache() {
        CoroutinesUtil.cleanImageCache()
    }


    /**
     * Answers false for this screen, so the bottom player is not requested here.
     */
    override fun ifShowBottomPlayer(): Boolean {

        return false
    }


    /**
     * The music figure is an estimate from song counts, while the image figure is measured from
     * its folder.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        var size = 0L
        val list = SongBelongedDBDaoUtil.getInstance().q_List_mid_ptype_eqstatus(UserInfoUtil.getUser().industry, DownProgramType.Industry.type, "completed")

        // Cache size is estimated at 3 MB per cached song
        var songCount = 0;
        if (list != null && !list.isEmpty()) {
            songCount = list.size
            // For example, 4 completed industry songs add 4 * 3 * 1024 * 1024 = 12,582,912 bytes.
            size += songCount * 3 * 1024L * 1024L
        }

        // Shows the measured size of the image_manager_disk_cache folder under the activity cache
        // dir.
        mBinding.otherCacheSizeTv.text = FileUtils.getFormatSize(FileUtils.getFolderSize(File("${activity?.cacheDir?.absolutePath}/${"image_manager_disk_cache"}")))
        mBinding.otherCacheLayout.setOnClickListener {
            if (isSelectOther) {
                mBinding.otherSelectIv.setImageResource(R.drawable.set_icon_edit_default)
                isSelectOther = false
            } else {
                isSelectOther = true
                mBinding.otherSelectIv.setImageResource(R.drawable.set_icon_select_default)
            }
            checkSelect()
        }

        val dir = FileUtils.getMusicPlayCacheDir(BaseApplication.getContext())
        val ff = File(dir)
        if (ff.isDirectory) {
            // songCount is reset but size keeps the industry estimate, so the music figure is a
            // sum: 4 industry songs plus 6 entries here give 10 * 3 MB = 31,457,280 bytes.
            songCount = 0;
            // Each entry in the play cache dir counts as one song, whatever its real size on disk.
            if (ff.list().size != 0) {
                songCount = ff.list().size
                size += songCount * 3 * 1024L * 1024L
            }
        }
        mBinding.musicCacheCacheSizeTv.text = FileUtils.getFormatSize(size)
        mBinding.rlMusicCacheLayout.setOnClickListener {
            if (isSelectMusic) {
                mBinding.musicCacheSelectIv.setImageResource(R.drawable.set_icon_edit_default)
                isSelectMusic = false
            } else {
                isSelectMusic = true
                mBinding.musicCacheSelectIv.setImageResource(R.drawable.set_icon_select_default)
            }
            checkSelect()
        }


        // loadData runs last and creates mAdapter, which checkSelect needs.
        loadData()
    }

    /**
     * Builds one PlanBean per stored plan that has at least one completed Plan-type song; plans
     * with none are left out of the list.
     */
    private fun loadData() {

        //查询数据库中已下载计划集合
        val list = PlanInfoDBDaoUtil.getInstance().queryAllPlanInfos()
        val planBeans = ArrayList<PlanBean>()
        for (info in list) {
            val planBean: PlanBean
            var songCount: Int
            var size: Long = 0
            val songBelongedDBS = SongBelongedDBDaoUtil.getInstance().q_List_mid_ptype_eqstatus(info.plan_id, DownProgramType.Plan.type, "completed")
            songCount = 0
            if (songBelongedDBS != null && !songBelongedDBS.isEmpty()) {
                songCount = songBelongedDBS.size
                // For example, a plan with 2 completed songs gets a cacheSize of 6,291,456 bytes.
                size += songCount * 3 * 1024L * 1024L
                planBean = JsonUtil.fromJson(info.plan_json, PlanBean::class.java)
                planBean.cacheSize = size
                planBeans.add(planBean)
            }
        }


        mBinding.list.layoutManager = LinearLayoutManager(activity)

        mAdapter = CleanCacheAdapter(R.layout.item_clean_cache_plan, planBeans)
        // Tapping a row flips its selection, updates the clean button and redraws the whole list.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            (adapter.data[position] as PlanBean).isSelect = !(adapter.data[position] as PlanBean).isSelect
            checkSelect()
            adapter.notifyDataSetChanged()
        }
        mBinding.list.adapter = mAdapter

    }

    /**
     * Enables the clean button if any plan row or either cache row is selected, and otherwise
     * greys it out and disables it. find stops at the first selected plan, which sets isSelect.
     */
    private fun checkSelect() {
        var isSelect = false
        mAdapter.data.find {
            if (it.isSelect) {
                isSelect = true
                return@find true
            }
            return@find false
        }
        if (isSelect || isSelectOther || isSelectMusic) {
            mBinding.titleBar?.tvSave?.setTextColor(Color.parseColor("#FF0073FA"))
            mBinding.titleBar?.tvSave?.setEnabled(true)
        } else {
            mBinding.titleBar?.tvSave?.setTextColor(Color.parseColor("#9FAAB5"))
            mBinding.titleBar?.tvSave?.setEnabled(false)
        }
    }
}
