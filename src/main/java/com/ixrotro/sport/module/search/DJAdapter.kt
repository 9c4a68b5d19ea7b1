/*
 * Shows a list of DJBean items through data binding and lets the user open an item's detail page
 * or follow and unfollow it. getItemView stores each binding as a view tag, and
 * DataBindingViewHolder reads that tag back so convert can bind the item, register child clicks
 * and load a cover image sized from the screen width. Child clicks handled in init either post
 * detail navigation over EventBus or start the follow flow. That flow checks user type and
 * network, shows a shared progress dialog, sends the follow or unfollow request, then flips
 * b_subscribe, redraws the list and posts FocusDjStateMsg.
 */
package com.ixrotro.sport.module.search

import android.app.Activity
import android.app.ProgressDialog
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ixrotro.sport.message.FocusDjStateMsg
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.widget.LavaDialog
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.constant.type.FollowType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.ExceptionUtil
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import org.greenrobot.eventbus.EventBus

class DJAdapter(layoutResId: Int, data: List<DJBean>?) : BaseQuickAdapter<DJBean, DJAdapter.DataBindingViewHolder>(layoutResId, data) {
    /**
     * Edge length in pixels for the square cover image request, set once in init from the screen
     * width.
     */
    val size: Int//图片大小
    /**
     * Center-crop Glide options that use the default color as both placeholder and error image,
     * with animation turned off.
     */
    val option: RequestOptions
    /**
     * Single progress dialog shared by the follow and unfollow flows; it is null until first shown
     * and is set back to null on dismissal.
     */
    var pDialog: ProgressDialog? = null

    init {
        // This listener only receives clicks on the three view ids that convert registers through
        // addOnClickListener; any other child view never reaches it.
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.civ_cover -> {
                    EventBus.getDefault().post(StartBrotherEvent(DJDetailFragment.newInstance(adapter.data[position] as DJBean)))
                }
                R.id.tv_focus -> {
                    // Users for whom isSuser is true only see an informational dialog and never
                    // enter the follow flow.
                    if (UserInfoUtil.isSuser()) {
                        LavaDialog.getInstance()
                                .setActivity(this@DJAdapter.mContext as Activity)
                                .setTitle("提示")
                                .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                                .setOkText("我知道了")
                                .setPositiveButton { dialog, which -> }
                                .show()
                    } else {
                        onStartDJDetailFragment(position)
                    }
                }
                R.id.ll_djinfo -> {
                    //跳详情
                    EventBus.getDefault().post(StartBrotherEvent(DJDetailFragment.newInstance(adapter.data[position] as DJBean)))
                }
            }
        }

        val screenWidth = ScreenUtils.getScreenWidth(BaseApplication.getContext())
        // Two covers share the width left after subtracting dp_127; with a 1080 px screen and a
        // 381 px dimension, (1080 - 381) / 2 gives 349 by integer division.
        size = (screenWidth - BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_127)) / 2

        option = RequestOptions.centerCropTransform()
                .placeholder(R.drawable.default_bg_color)
                .error(R.drawable.default_bg_color)
                .dontAnimate()

    }


    /**
     * Toggles follow state for the item at position: visitors are sent to login, an offline device
     * gets a toast, a followed item asks for confirmation before unfollowing, and an unfollowed
     * item is followed at once.
     */
    private fun onStartDJDetailFragment(position: Int) {
        if (UserInfoUtil.isVisitUser()) {
            EventBus.getDefault().post(ToLoginMsg())
            return
        }
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
            return
        }
        if (mData[position].b_subscribe) {
            //取消关注
            LavaDialog.getInstance()
                    .setActivity(mContext as Activity)
                    .setTitle("提示")
                    .setMessage("您确定不再关注该设计师？")
                    .setOkText("确定")
                    .setCancelText("取消")
                    .setOKCancel()
                    .setNegativeButton { dialog, which -> }
                    .setPositiveButton { dialog, which ->
                        showProgressDialog()
                        // The progress dialog is shown before the request so that the dismiss in
                        // onNext or onError has something to close.
                        unFocus(mData[position].uid, position)
                    }.show()

        } else {
            showProgressDialog()
            focus(mData[position].uid, position)
        }
    }

    fun showProgressDialog() {
        if (pDialog == null) {
            pDialog = ProgressDialog(mContext)
        }
        // Returning early keeps repeated taps from re-showing or re-configuring a dialog that is
        // already on screen.
        if (pDialog!!.isShowing) {
            return
        }
        pDialog!!.show()
        pDialog!!.setMessage("正在加载中，请稍候...")
        pDialog!!.setCanceledOnTouchOutside(false)
        // The back key dismisses through dismissProgressDialog so pDialog is cleared as well;
        // returning false leaves the key event unconsumed.
        pDialog!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                try {
                    dismissProgressDialog()
                } catch (e: Exception) {
                    ExceptionUtil.printExceptionStackTrace(e)
                }

            }
            false
        }
    }

    fun dismissProgressDialog() {
        try {
            if (pDialog != null && pDialog!!.isShowing) {
                pDialog!!.dismiss()
                // Clearing the reference makes the next showProgressDialog build a new dialog
                // instead of reusing a dismissed one.
                pDialog = null
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    /**
     * Sends the follow request for the DJ type. On success the server's text is shown as the
     * toast, the local flag is flipped rather than re-read, listeners are told through
     * FocusDjStateMsg and the whole list is redrawn.
     */
    private fun focus(id: String, position: Int) {
        UserAccess.userSubscribe(FollowType.DJ.type, id).subscribe(object : ApiSubscribe<String>() {
            override fun onNext(data: String?) {
                super.onNext(data)
                dismissProgressDialog()
                ToastUtils.getInstance().showShortToast(data, ToastType.Success)
                mData[position].b_subscribe = !mData[position].b_subscribe
                EventBus.getDefault().post(FocusDjStateMsg())
                notifyDataSetChanged()

            }

            // The error goes to ApiSubscribe with the request path and true, and the progress
            // dialog is closed so it does not stay up after a failure.
            override fun onError(e: Throwable?) {
                super.onError(e, "/client/User/UserSubscribe", true)
                dismissProgressDialog()
            }

        })
    }

    /**
     * Mirrors focus for the unsubscribe request, but shows a fixed success toast instead of the
     * server's text.
     */
    private fun unFocus(id: String, position: Int) {
        UserAccess.userUnSubscribe(FollowType.DJ.type, id).subscribe(object : ApiSubscribe<String>() {
            override fun onNext(data: String?) {
                super.onNext(data)
                dismissProgressDialog()
                ToastUtils.getInstance().showShortToast("取消成功", ToastType.Success)
                mData[position].b_subscribe = !mData[position].b_subscribe
                notifyDataSetChanged()
                EventBus.getDefault().post(FocusDjStateMsg())

            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/client/User/newCUserUnsubscribe", true)
                dismissProgressDialog()
            }

        })
    }

    override fun convert(helper: DataBindingViewHolder?, item: DJBean?) {
        if (helper == null || item == null || helper.binding == null) return
        // 15 is the data-binding variable id of the item
        helper.binding.setVariable(15, item)
        helper.binding.executePendingBindings()
        helper.addOnClickListener(R.id.civ_cover)
        helper.addOnClickListener(R.id.tv_focus)
        helper.addOnClickListener(R.id.ll_djinfo)
        // A non-blank picsrc gets a size suffix, so picsrc "a.jpg" with size 349 requests
        // "a.jpg!d349x349"; a blank picsrc is passed on as an empty string.
        ImageLoader.loadImageWithView(mContext, if (item.picsrc.isNotBlank())
            item.picsrc + "!d" + size + "x" + size
        else "", helper.getView(R.id.civ_cover), R.drawable.default_bg_color, R.drawable.default_bg_color)
    }

    /**
     * Inflates through DataBindingUtil and stores the binding on the root view under one of two
     * tag keys. The empty-view layout uses the viewholder_support key and every other layout uses
     * the databinding_support key. If inflation yields no binding, the base adapter inflates the
     * view in its own way.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val view = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        return if (view != null) {
            view.root.apply {
                if (layoutResId == R.layout.layout_empty_view) {
                    setTag(R.id.BaseQuickAdapter_viewholder_support, view)//空布局
                } else {
                    setTag(R.id.BaseQuickAdapter_databinding_support, view)
                }
            }
        } else {
            super.getItemView(layoutResId, parent)
        }
    }

    /**
     * Reads back the binding that getItemView stored. binding reads the databinding_support tag,
     * which only item layouts carry, and getEmptyBinding reads the viewholder_support tag, which
     * only the empty layout carries.
     */
    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = this.itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding

        fun getEmptyBinding(): ViewDataBinding {
            return this.itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
        }
    }
}
