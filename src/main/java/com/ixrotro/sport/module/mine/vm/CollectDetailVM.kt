/*
 * Loads one collection's contents for CollectDetailFragment and starts playback of a collection
 * from it. onLoadData brackets the request with the fragment's progress dialog and hands the
 * result back through loadDataResult. Playback goes through a confirmation dialog, and only when
 * the activity already has a media controller.
 */
package com.ixrotro.sport.module.mine.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.support.v4.app.FragmentActivity
import android.support.v4.media.session.MediaControllerCompat

import com.ixrotro.sport.module.mine.CollectDetailFragment
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.viewmodel.BaseViewModel
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.bean.program.CollectDetailBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.ProgramAccess

@SuppressLint("ParcelCreator")
class CollectDetailVM : BaseViewModel {

  constructor(collectDetailFragment: CollectDetailFragment) {
    this.fragment = collectDetailFragment
    setmContext(collectDetailFragment.context)
  }

  override fun writeToParcel(dest: Parcel?, flags: Int) {
    TODO("not implemented")
  }

  override fun describeContents(): Int {
    TODO("not implemented")
  }

  /**
   * The dialog is dismissed on both success and error, and an error is passed on as a null bean,
   * so loadDataResult has to treat null as a failed load.
   */
  fun onLoadData(dir_id: String?) {
    (mFragment as CollectDetailFragment).showProgreessDialog()
    ProgramAccess.getCollectionContent(dir_id).subscribe(object : ApiSubscribe<CollectDetailBean?>() {
      override fun onNext(bean: CollectDetailBean?) {
        super.onNext(bean)
        (mFragment as CollectDetailFragment).dismissProgressDialog()
        (mFragment as CollectDetailFragment).loadDataResult(bean)
      }

      // Does not call super, so the error stops here once the fragment has been told.
      override fun onError(e: Throwable?) {
        (mFragment as CollectDetailFragment).dismissProgressDialog()
        (mFragment as CollectDetailFragment).loadDataResult(null)
      }

    })
  }

  /**
   * When no media controller exists, nothing happens. Otherwise the dialog's confirm action checks
   * whether the collection can be played, and its cancel action does nothing.
   */
  fun onPlayCollectEvent(list: MutableList<String>, id: String, name: String) {

    if (getMediaController() != null) {
      // The `!!` throws if the fragment is detached. The inner let checks again because the
      // confirm runs later, by which time the activity may be gone.
      StopPlanDialog.create(mFragment.activity!!, {
        mFragment.activity?.let { activity ->
          PlayingUtil.isCanPlayPlayCollect(list, activity, id, name)
        }
      }, {})
    }

  }

  /**
   * Returns null when the fragment has no activity. Otherwise it asks for the controller
   * registered on that activity, which may itself be absent.
   */
  fun getMediaController(): MediaControllerCompat? {
    if (mFragment.activity != null) {
      return MediaControllerCompat.getMediaController(mFragment.activity as FragmentActivity)
    }
    return null
  }
}
