/*
 * Toggles whether the user follows the item shown by BrandDetailFragment. Guests are sent to
 * login, an offline device gets a toast, and users flagged by isSuser get an info dialog, each
 * returning early in that order. Once the fragment has its bean, the bsubscribe flag decides the
 * direction: unfollowing needs a confirmation dialog, following starts at once. Both paths show a
 * progress dialog and give the view model two callbacks, one dismissing it and one passing the
 * result to focusUI.
 */
package com.ixrotro.sport.module.search

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.ixrotro.sport.R
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.widget.LavaDialog
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import org.greenrobot.eventbus.EventBus

/**
 * Follows or, after confirmation, unfollows the shown item.
 * @see android.view.View.OnClickListener
 */
internal class BrandDetailViewClickListener(private val fragment: BrandDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        if (UserInfoUtil.isVisitUser()) {
            EventBus.getDefault().post(ToLoginMsg())
            return
        }
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
            return
        }
        if (UserInfoUtil.isSuser()) {
            LavaDialog.getInstance()
                    .setActivity(fragment._mActivity as Activity)
                    .setTitle("提示")
                    .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                    .setOkText("我知道了")
                    .setPositiveButton { _: DialogInterface, _: Int -> }
                    .show()
            return
        }

        // A tap before the fragment has loaded its detail bean does nothing.
        if (fragment.mBrandDetailBean != null) {
            // bsubscribe true means the item is already followed; the prompt text is built from
            // getForcType and getTypeName.
            if (fragment.mBrandDetailBean!!.bsubscribe) {
                LavaDialog.getInstance()
                        .setActivity(fragment.activity as Activity)
                        .setTitle("提示")
                        .setMessage("您确定不再" + fragment.getForcType() + "该" + fragment.getTypeName() + "？")
                        .setOkText("确定")
                        .setCancelText("取消")
                        .setOKCancel()
                        .setNegativeButton { _: DialogInterface, which: Int -> }
                        .setPositiveButton { _: DialogInterface, which: Int ->
                            fragment.showProgreessDialog()
                            // Uses the follow type and the current bean's channel_id; the first
                            // callback dismisses the progress dialog shown above, the second
                            // updates the UI through focusUI.
                            fragment.mBrandDetailViewModel.unFocus(
                                    fragment.getFollowType(),
                                    fragment.mBrandDetailBean!!.channel_id,
                                    { fragment.dismissProgressDialog() },
                                    { fragment.focusUI(it)})
                        }
                        .show()
            } else {
                fragment.showProgreessDialog()
                fragment.mBrandDetailViewModel.focus(
                        fragment.getFollowType(),
                        fragment.mBrandDetailBean!!.channel_id,
                        { fragment.dismissProgressDialog() },
                        { fragment.focusUI(it) })
            }
        }
    }
}
