/*
 * Backs the hot-explore screen by fetching hot content, starting industry playback after a
 * confirmation dialog and paging recommended programs. Each request subscribes with an
 * ApiSubscribe and reports through lambdas supplied by the caller, so the fragment does all UI
 * updates. The constructor stores its fragment as mFragment, and that fragment's activity is read
 * later for the dialog and for playback. onPlayIndustryEvent leads into requestIndustryProgram,
 * which passes a non-empty id list on to PlayingUtil.
 */
package com.ixrotro.sport.module.search.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.View

import com.ixrotro.sport.application.LavaBaseFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.search.ExploreHotFragment
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.program.CollectProgramBean
import com.ralnozo.core.bean.search.ExploreHotBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ExploreAccess
import com.ralnozo.core.net.access.api.ProgramAccess
import com.ralnozo.core.net.exception.ExceptionCode

@SuppressLint("ParcelCreator")
class ExploreHotViewModel(fragment: Fragment) : BaseViewModel() {

    init {
        // The cast throws ClassCastException unless the fragment is a LavaBaseFragment, so
        // construction fails early rather than when mFragment is first used.
        super.mFragment = fragment as LavaBaseFragment
    }

    override fun describeContents(): Int {
        TODO("not implemented") //To change body of created functions use File | Settings | File Templates.
    }

    override fun writeToParcel(dest: Parcel?, flags: Int) {
    }

    /**
     * closeDialog runs first on both the success and the error path, so a loading indicator is
     * dismissed whichever way the request ends. A null body is reported through onLoadError, the
     * same as a failed request.
     */
    fun loadData(onLoadSuc: (exploreHotBean: ExploreHotBean) -> Unit, onLoadError: () -> Unit, closeDialog: () -> Unit) {
        ExploreAccess.listHotData().subscribe(object : ApiSubscribe<ExploreHotBean>() {
            override fun onNext(t: ExploreHotBean?) {
                super.onNext(t)
                closeDialog.invoke()
                if (t == null) {
                    onLoadError.invoke()
                    return
                }
                onLoadSuc.invoke(t)
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/AchieveAudioContent/listHotData", false)
                closeDialog.invoke()
                onLoadError.invoke()
            }
        })
    }

    /**
     * An empty id returns without showing the dialog. StopPlanDialog gets two lambdas, and only
     * the first does work; the second is empty, so that choice just closes the dialog.
     */
    fun onPlayIndustryEvent(mIndustryId: String, name: String, view: View) {
        if (TextUtils.isEmpty(mIndustryId)) return

        val activity = mFragment.requireActivity()!!
        StopPlanDialog.create(activity, {
            // The tag is set before the request is sent, so it stays true even if the request
            // fails or returns no ids.
            view.tag = true
            requestIndustryProgram(mIndustryId, name)
        }, {

        })

    }

    /**
     * This method is public and keeps its own empty-id guard, so it can be called without going
     * through the dialog. A null or empty id list ends silently; a non-empty one goes to
     * PlayingUtil together with the industry id and name.
     */
    fun requestIndustryProgram(mIndustryId: String, name: String) {
        if (TextUtils.isEmpty(mIndustryId)) return
        ProgramAccess.industryPlay(mIndustryId).subscribe(object : ApiSubscribe<ArrayList<String>>() {
            override fun onError(e: Throwable) {
                super.onError(e, "/client/Industry/IndustryPlay", true)
            }

            override fun onNext(program_list: ArrayList<String>?) {
                super.onNext(program_list)
                if (program_list == null || program_list.isEmpty()) return
                val activity = mFragment.requireActivity()
                PlayingUtil.isCanPlayIndustry(program_list, activity, mIndustryId, name)
            }
        })
    }

    /**
     * The page number is read from ExploreHotFragment.PAGE when the call is made, and the page
     * size is fixed at 20. onDismiss runs after onError or onResult on both paths.
     */
    fun requestHotProgram(onResult: (ArrayList<CollectProgramBean>) -> Unit, onError: (Int) -> Unit, onDismiss: () -> Unit, isRefress: Boolean) {
        ProgramAccess.listProgramRecommend(ExploreHotFragment.PAGE, 20).subscribe(object : ApiSubscribe<ArrayList<CollectProgramBean>>() {
            override fun onError(e: Throwable) {
                super.onError(e, "/client/Program/listProgramRecommend", true)
                // 65536: empty data, 65537: other failure
                if (ExceptionCode.isEmptyDataError(e)) {
                    onError(65536)
                } else {
                    onError(65537)
                }
                onDismiss()
            }

            override fun onNext(program_list: ArrayList<CollectProgramBean>?) {
                super.onNext(program_list)
                // A null list reaches onResult as an empty one, so the caller can end the
                // load-more footer.
                onResult(program_list ?: ArrayList())
                onDismiss()
            }
        })
    }

}
