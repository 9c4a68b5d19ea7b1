/*
 * Adapter for a list of items, each showing a circular cover, a title and a follow button, built
 * on BaseQuickAdapter with data-binding views. getItemView inflates each row and sizes its cover
 * and container from the UiListItemBean layout fractions multiplied by the screen width. convert
 * fills each row with the title and a sized cover URL. Child clicks either post an event that
 * opens DJDetailFragment or run the follow flow: a login check, a network check, a progress
 * dialog, then a subscribe or unsubscribe request whose success flips b_subscribe and refreshes
 * the list.
 */
package test.lava.adapter

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.module.search.DJDetailFragment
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

import de.hdodenhof.circleimageview.CircleImageView

import org.greenrobot.eventbus.EventBus

import test.lava.utils.VsTextImageUtil

import vscore.bean.UiListItemBean

class VsDJAdapter1(data: ArrayList<DataListItemBean>?, moduleItemBean: ModuleItemBean,itemBean:UiListItemBean)
    : BaseQuickAdapter<DataListItemBean, VsDJAdapter.DataBindingViewHolder>(R.layout.vs_item_dj, data) {
    /**
     * -10000 means "no cap"; it is replaced only when the module reports a totalCount other than
     * -1, and getItemCount reads it.
     */
    var totalCount = -10000
    var pDialog: ProgressDialog? = null
    var itemBean: UiListItemBean? = null
    val option: RequestOptions
    init {
        if (moduleItemBean.data.totalCount != -1) {
            totalCount = moduleItemBean.data.totalCount
        }
        this.itemBean = itemBean
        // Branches on the clicked child's id; position indexes the adapter's current data.
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_title ->{
                    EventBus.getDefault().post(StartBrotherEvent(DJDetailFragment.newInstance(adapter.data[position] as DJBean)))
                }
                R.id.tv_focus -> {
                    // When isSuser is true, only a notice dialog with a no-op OK button is shown
                    // and no follow request is sent.
                    if (UserInfoUtil.isSuser() && UserInfoUtil.isSuser()) {
                        LavaDialog.getInstance().setActivity(mContext as Activity)
                                .setTitle("提示")
                                .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                                .setOkText("我知道了")
                                .setPositiveButton(DialogInterface.OnClickListener { _, _ -> }).show()
                    } else {
                        onStartDJDetailFragment(position)
                    }
                }
            }
        }

        // Center-crop Glide options whose placeholder and error drawable are the same background
        // colour, with animation off.
        val options = RequestOptions.centerCropTransform()
                .placeholder(com.ralnozo.core.R.drawable.default_bg_color)
                .error(com.ralnozo.core.R.drawable.default_bg_color)
                .dontAnimate()
        option = options
    }

    /**
     * With the sentinel left in place, every loaded row is shown; otherwise the count is the
     * smaller of the two, e.g. totalCount 4 with 10 items gives 4, and with 3 items gives 3.
     */
    override fun getItemCount(): Int {
        // 设置了总数时最多显示 totalCount 条
        return if (totalCount != -10000) if (data.size > totalCount) totalCount else data.size else data.size
    }

    /**
     * The checks run in order: visitors are sent to login, offline users get a toast, and only
     * then does a request start.
     */
    private fun onStartDJDetailFragment(position: Int) {
        // 检查用户是否登录
        if (UserInfoUtil.isVisitUser()) {
            EventBus.getDefault().post(ToLoginMsg())
            return
        }
        // 检查网络是否可用
        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
            return
        }
        // Unfollowing needs a confirmation, and the request starts only from the positive button;
        // following starts straight away.
        if (mData[position].b_subscribe) {
            LavaDialog.getInstance().setActivity(mContext as Activity).setTitle("提示").setMessage("您确定不再关注该设计师？").setOkText("确定").setCancelText("取消").setOKCancel().setNegativeButton({ _, _ -> }).setPositiveButton({ _, _ ->
                showProgressDialog()
                unFocus(mData[position].id, position)
            }).show()
        } else {
            showProgressDialog()
            focus(mData[position].id, position)
        }
    }

    /**
     * Rows without a binding are skipped; executePendingBindings applies any queued binding
     * updates before the views are set.
     */
    override fun convert(helper: VsDJAdapter.DataBindingViewHolder?, item: DataListItemBean?) {
        if (helper == null || item == null) return
        val binding = helper.binding
        if (binding == null) {
            return
        } else {
            binding.executePendingBindings()
        }
        helper.setText(R.id.tv_title, item.title)
        helper.addOnClickListener(R.id.civ_cover)
        helper.addOnClickListener(R.id.tv_focus)

        try {
            // The cover URL gets a "!d{size}x{size}" suffix, so with picsrc "a.jpg" and size 349
            // the request is "a.jpg!d349x349"; a blank picsrc loads an empty string, which shows
            // the default drawable.
            ImageLoader.loadImageWithView(mContext, if (!item.picsrc.isBlank()) "${item.picsrc}!d${size}x$size" else "", helper.getView<ImageView>(R.id.civ_cover), com.ralnozo.core.R.drawable.default_bg_color, com.ralnozo.core.R.drawable.default_bg_color)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Inflates with DataBindingUtil and stores the binding as a view tag, using one key for the
     * empty-view layout and another for item rows; layouts that yield no binding fall back to the
     * base inflation.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding?>(mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val view = binding.root
            if (layoutResId == R.layout.layout_empty_view) {
                view.setTag(com.ralnozo.core.R.id.BaseQuickAdapter_viewholder_support, binding)
            } else {
                view.setTag(com.ralnozo.core.R.id.BaseQuickAdapter_databinding_support, binding)
            }
            // vs_width and vs_height are fractions of the screen width, e.g. "0.25" on a
            // 1080-pixel screen gives 270 pixels; a string that isn't a number throws
            // NumberFormatException.
            if (itemBean?.sub_items?.ui_list?.main_img_view != null) {
                val cover = view.findViewById<CircleImageView>(R.id.civ_cover)
                val layoutParams = cover.layoutParams
                layoutParams.width = (java.lang.Float.parseFloat(itemBean?.sub_items?.ui_list?.main_img_view!!.vs_width) * LavaApplication.widthPixels).toInt()
                layoutParams.height = (java.lang.Float.parseFloat(itemBean?.sub_items?.ui_list?.main_img_view!!.vs_height) * LavaApplication.widthPixels).toInt()
                cover.layoutParams = layoutParams
            }
            // Once sub_items is set, ui_attribute must also be non-null, or the !! throws while
            // the row is inflated.
            if (itemBean?.sub_items != null) {
                val cv_layout = view.findViewById<LinearLayout>(com.ralnozo.core.R.id.cv_layout)
                val layoutParams = cv_layout.layoutParams
                layoutParams.width = (java.lang.Float.parseFloat(itemBean?.sub_items!!.ui_attribute!!.item_width) * LavaApplication.widthPixels).toInt()
                layoutParams.height = (java.lang.Float.parseFloat(itemBean?.sub_items!!.ui_attribute!!.item_height) * LavaApplication.widthPixels).toInt()
                cv_layout.layoutParams = layoutParams
            }
            if (itemBean?.sub_items?.ui_list?.first_title != null) {
                val title = view.findViewById<TextView>(R.id.tv_title)
                VsTextImageUtil.setTextColor(itemBean!!.sub_items!!.ui_list!!.first_title!!.color, title)
                VsTextImageUtil.setTextFont(view.context, itemBean?.sub_items?.ui_list?.first_title?.font, title)
            }
            return view
        } else {
            return super.getItemView(layoutResId, parent)
        }
    }

    /**
     * Reads back the bindings that getItemView stored as tags; casting a missing tag to the
     * non-null type throws.
     */
    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        fun getBinding(): ViewDataBinding {
            return itemView.getTag(com.ralnozo.core.R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
        }

        fun getEmptyBinding(): ViewDataBinding {
            return itemView.getTag(com.ralnozo.core.R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
        }
    }
    /**
     * dialog显示
     */
    fun showProgressDialog() {
        // The dialog is created on first use and again after each dismissal, because
        // dismissProgressDialog clears the field.
        if (null == pDialog) {
            pDialog = ProgressDialog(mContext)
        }
        // Returning early while the dialog is visible keeps repeated taps from showing it twice.
        if (pDialog!!.isShowing) {
            return
        }
        pDialog!!.show()
        pDialog!!.setMessage("正在加载中，请稍候...")
        pDialog!!.setCanceledOnTouchOutside(false)
        // Back closes the dialog, and returning false leaves the key event unconsumed.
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

    /**
     * 隐藏dialog 及 标识符设置
     */
    fun dismissProgressDialog() {
        try {
            if (null == pDialog) {
                return
            }
            // A dialog that isn't showing is left in the field and reused by the next
            // showProgressDialog.
            if (pDialog!!.isShowing) {
                pDialog!!.dismiss()
                pDialog = null
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    /**
     * 关注
     */
    private fun focus(id: String, position: Int) {
        // On success the server's string is shown as the toast, the item's follow flag is flipped
        // and every row is rebound so the button redraws.
        UserAccess.userSubscribe(FollowType.DJ.type, id).subscribe(object : ApiSubscribe<String>() {
            override fun onNext(bean: String?) {
                super.onNext(bean)
                dismissProgressDialog()
                ToastUtils.getInstance().showShortToast(bean, ToastType.Success)
                mData[position].b_subscribe = !mData[position].b_subscribe
                notifyDataSetChanged()
            }

            override fun onError(e: Throwable?) {
                // The endpoint path and true are passed to ApiSubscribe's error handler, and then
                // the dialog is closed.
                super.onError(e, "/client/User/UserSubscribe", true)
                dismissProgressDialog()
            }
        })
    }

    /**
     * 取消关注
     */
    private fun unFocus(id: String, position: Int) {
        UserAccess.userUnSubscribe(FollowType.DJ.type, id).subscribe(object : ApiSubscribe<String>() {
            override fun onNext(mBean: String?) {
                super.onNext(mBean)
                dismissProgressDialog()
                // Unlike focus, the success toast here is fixed text, not the server's response.
                ToastUtils.getInstance().showShortToast("取消成功", ToastType.Success)
                mData[position].b_subscribe = !mData[position].b_subscribe
                notifyDataSetChanged()
            }

            override fun onError(e: Throwable?) {
                super.onError(e, "/client/User/newCUserUnsubscribe", true)
                dismissProgressDialog()
            }
        })
    }

    /**
     * Cover edge in pixels: half of (screen width minus dp_127), e.g. (1080 − 381) / 2 = 349 after
     * integer division; it is initialized after the init block, but only convert reads it, and
     * convert runs after construction.
     */
    val size = (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext().resources.getDimensionPixelSize(com.ralnozo.core.R.dimen.dp_127)) / 2
}
