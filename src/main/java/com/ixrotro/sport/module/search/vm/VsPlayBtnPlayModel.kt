/*
 * Backs search-screen play buttons and hot-content lists by sending ExploreAccess and
 * ProgramAccess requests and passing results back through lambdas supplied by the caller. The
 * constructor's fragment is kept in mFragment and supplies the activity that PlayingUtil needs to
 * start playback. onPlayBtmClickEvent routes a click by its type code to a brand, radio, industry,
 * scene or genre play path, and several of these paths hand off to other view models. loadData and
 * requestHotProgram only fetch and report, and they run their dismiss callback on both success and
 * error.
 */
package com.ixrotro.sport.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment
import android.text.TextUtils
import com.ixrotro.sport.application.LavaBaseFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.search.BrandDetailFragment
import com.ixrotro.sport.module.search.ExploreHotFragment
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.bean.search.ExploreHotBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.net.access.api.ProgramAccess
import com.ralnozo.core.net.exception.ExceptionCode
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.log4j.Log4j4Lava

@SuppressLint("ParcelCreator")
class VsPlayBtnPlayModel constructor(fragment: Fragment) : BaseViewModel() {

    /**
     * Log tag used by the scene and genre play paths.
     */
    var TAG = "VsPlayBtnPlayModel"

    override fun describeContents(): Int {
        TODO("not implemented")
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {

    }

    init {
        // The cast throws ClassCastException at construction when the fragment is not a
        // LavaBaseFragment.
        this.mFragment = fragment as LavaBaseFragment
    }

    /**
     * closeDialog runs first on every outcome, then exactly one of onLoadSuc or onLoadError; a
     * null result counts as an error.
     */
    fun loadData(onLoadSuc: (ExploreHotBean) -> Unit, onLoadError: () -> Unit, closeDialog: () -> Unit) {
        ExploreAccess.listHotData().subscribe(object : ApiSubscribe<ExploreHotBean>() {
            override fun onNext(result: ExploreHotBean?) {
                super.onNext(result)
                closeDialog.invoke()
                result?.let {
                    onLoadSuc.invoke(it)
                } ?: onLoadError.invoke()
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/listHotData", false)
                closeDialog.invoke()
                onLoadError.invoke()
            }
        })
    }

    /**
     * Blank ids return before any dialog is built. Types 1 and 2 must match exactly, while 3 to 5
     * are trimmed first, so " 3" plays an industry but " 1" matches nothing; any other type does
     * nothing.
     */
    fun onPlayBtmClickEvent(id: String, name: String, type: String, channel_type: String): Unit {
        if (TextUtils.isEmpty(id)) return
        // All the play logic is the first callback given to StopPlanDialog.create; the second
        // callback is empty.
        StopPlanDialog.create(mFragment.requireActivity(), {
            if (type == "1") {//brand
                BrandDetailViewModel(mFragment).onPlayBrandEvent(id) {
                    // channel_type is compared against the string form of BrandDetailFragment's
                    // argument constants to pick the PlayingUtil call; when none match, the
                    // returned list is dropped.
                    if (channel_type == BrandDetailFragment.ARGS_BRANDS.toString()) {
                        // Each PlayingUtil call in this method is skipped when the fragment has no
                        // activity at callback time.
                        mFragment.activity?.let { activity -> PlayingUtil.isCanPlayOnlineBrand(
                            it!!, activity, name, id
                        ) }
                    } else if (channel_type == BrandDetailFragment.ARGS_SCENCE.toString()) {
                        mFragment.activity?.let { activity -> PlayingUtil.isCanPlayOnlineScene(
                            it!!, activity, name, id
                        ) }
                    } else if (channel_type == BrandDetailFragment.ARGS_GENRE.toString()) {
                        mFragment.activity?.let { activity -> PlayingUtil.isCanPlayOnlineGenre(
                            it!!, activity, name, id
                        ) }
                    }
                }
            } else if (type == "2") {//电台
                // A null list, an empty list and a failed request all end in the same warning
                // toast.
                ExploreAccess.djPlayRad20(id).subscribe(object : ApiSubscribe<ArrayList<String>?>() {

                    override fun onError(throwable: Throwable?) {
                        super.onError(throwable, "/client/Play/getNewCDJPlay", false)
                        ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn);
                    }

                    override fun onNext(result: ArrayList<String>?) {
                        super.onNext(result)
                        result?.let {
                            if (it.isNotEmpty()) {
                                mFragment.activity?.let { activity -> PlayingUtil.isCanPlayOnlineDJ(
                                    it, activity, name, id
                                ) }
                            } else {
                                ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn);
                            }
                        } ?: ToastUtils.getInstance().showShortToast("播放失败", ToastType.Warn);
                    }

                })


            } else if (type.trim() == "3") {//industry
                requestIndustryProgram(id, name)
            } else if (type.trim() == "4") {//scene
                ExploreScenceListViewModel(mFragment).onPlaySceneEvent(id) {
                    // The scene and genre branches log the list size before playing; the size
                    // prints as null when the list is null.
                    Log4j4Lava.d(TAG, "aonPlaySceneEvent id=" + id + ",list=" + it?.size)
                    mFragment.activity?.let { activity -> PlayingUtil.isCanPlayOnlineScene(
                        it!!, activity, name, id
                    ) }
                }
            } else if (type.trim() == "5") {//genre
                ExploreGenreListViewModel(mFragment).onPlayBrandEvent(id) {
                    Log4j4Lava.d(TAG, "isCanPlayOnlineGenre id=" + id + ",list=" + it?.size)
                    mFragment.activity?.let { activity -> PlayingUtil.isCanPlayOnlineGenre(
                        it!!, activity, name, id
                    ) }
                }
            }
        }, {})
    }

    /*定向包*/
    fun requestIndustryProgram(mIndustryId: String, name: String): Unit {
        // An empty id sends no request, and a null or empty program list ends silently with no
        // toast.
        if (!TextUtils.isEmpty(mIndustryId)) {
            ProgramAccess.industryPlay(mIndustryId).subscribe(object : ApiSubscribe<ArrayList<String>?>() {
                override fun onError(e: Throwable) {
                    super.onError(e, "/client/Industry/IndustryPlay", true)
                }

                override fun onNext(program_list: ArrayList<String>?) {
                    super.onNext(program_list)
                    if (program_list != null && program_list.isNotEmpty()) {
                        // requireActivity throws IllegalStateException if the fragment has been
                        // detached by the time the response arrives.
                        PlayingUtil.isCanPlayIndustry(
                            program_list,
                            mFragment.requireActivity(),
                            mIndustryId,
                            name
                        )
                    }

                }
            })
        }
    }

    fun requestHotProgram(
        onResult: (ArrayList<CollectProgramBean>) -> Unit,
        onError: (Int) -> Unit,
        onDismiss: () -> Unit, isRefress: Boolean
    ) {
        // The page number comes from the shared ExploreHotFragment.PAGE, with a fixed page size of
        // 20.
        ProgramAccess.listProgramRecommend(
            ExploreHotFragment.PAGE,
            20
        )
            .subscribe(object : ApiSubscribe<ArrayList<CollectProgramBean>>() {

                override fun onError(e: Throwable) {
                    super.onError(e, "/client/Program/listProgramRecommend", true)
                    // An empty-data error reports 65536 and any other error reports 65537, so
                    // callers can tell the two cases apart.
                    if (ExceptionCode.isEmptyDataError(e)) {
                        onError.invoke(65536)
                    } else {
                        onError.invoke(65537)
                    }
                    onDismiss.invoke()
                }

                override fun onNext(program_list: ArrayList<CollectProgramBean>?) {
                    super.onNext(program_list)
                    // An empty or null list skips onResult without calling onError, but onDismiss
                    // still runs.
                    if (!ListUtils.isEmpty(program_list)) {
                        onResult.invoke(program_list!!)
                    }
                    onDismiss.invoke()
                }

            })
    }
}
