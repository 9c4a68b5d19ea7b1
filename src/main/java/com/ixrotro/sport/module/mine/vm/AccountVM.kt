/*
 * Backs the account page's clickable entries. Every handler except the QR one posts a
 * StartBrotherEvent carrying a fresh target fragment to the default EventBus. Whatever subscribes
 * to that event handles the navigation, so the view model holds no navigation state. The View
 * argument of each handler is never read.
 */
package com.ixrotro.sport.module.mine.vm

import android.annotation.SuppressLint
import android.os.Parcel
import android.view.View

import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.mine.AccountFragment
import com.ixrotro.sport.module.mine.CollectFragment
import com.ixrotro.sport.module.mine.DownManagerFragment
import com.ixrotro.sport.module.mine.LavaMsgFragment
import com.ixrotro.sport.module.mine.MyFollowFragment
import com.ixrotro.sport.module.mine.PayFragment
import com.ixrotro.sport.module.mine.PayRecordFragment
import com.ixrotro.sport.module.mine.RecordTabFragment
import com.ixrotro.sport.module.mine.SetFragment
import com.ixrotro.sport.module.mine.SetPhoneFragment
import com.ixrotro.sport.viewmodel.BaseViewModel

import me.yokeyword.fragmentation.SupportFragment

import org.greenrobot.eventbus.EventBus

@SuppressLint("ParcelCreator")
class AccountVM : BaseViewModel {

  /**
   * The context is read from the fragment once, here, so the fragment should already be attached
   * when this view model is built, or the context it gets may be null.
   */
  constructor(accountFragment: AccountFragment) {
    this.fragment = accountFragment
    setmContext(accountFragment.context)
  }

  override fun writeToParcel(dest: Parcel?, flags: Int) {
    TODO("not implemented")
  }

  override fun describeContents(): Int {
    TODO("not implemented")
  }


  /**
   * Each call makes a new RecordTabFragment, so repeated taps post separate instances and do not
   * reuse one.
   */
  fun onPlayRecordEvent(view: View) {
    EventBus.getDefault().post(StartBrotherEvent(RecordTabFragment.newInstance()))
  }

  fun onMyFollowEvent(view: View) {
    EventBus.getDefault().post(StartBrotherEvent(MyFollowFragment.newInstance()))
  }

  fun onRecevieMsgEvent(view: View) {
    EventBus.getDefault().post(StartBrotherEvent(LavaMsgFragment.newInstance()))
  }

  fun onMyCollectEvent(view: View) {
    EventBus.getDefault().post(StartBrotherEvent(CollectFragment.newInstance()))
  }

  fun onMyDownloadEvent(view: View) {
    EventBus.getDefault().post(StartBrotherEvent(DownManagerFragment.newInstance()))
  }

  fun onSetEvent(view: View) {
    EventBus.getDefault().post(StartBrotherEvent(SetFragment.newInstance()))
  }

  /**
   * Despite its name, this opens the pay record page, not a separate points page.
   */
  fun onIntegralEvent(view: View) {
    EventBus.getDefault().post(StartBrotherEvent(PayRecordFragment.newInstance()))
  }

  /**
   * Goes to the pay page, where the previous handler goes to the pay record page.
   */
  fun onPayEvent(view: View) {
    EventBus.getDefault().post(StartBrotherEvent(PayFragment.newInstance()))
  }

  fun onQRCodeEvent(view: View) {

  }

  /**
   * Same pattern as the handlers above, aimed at the phone-number setting page.
   */
  fun onSetPhoneNumber(view: View) {
    EventBus.getDefault().post(StartBrotherEvent(SetPhoneFragment.newInstance()))
  }

}
