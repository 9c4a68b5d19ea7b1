/*
 * Shows a list of designer items, each with a title and a cover image, and lets the user follow or
 * unfollow a designer from its row. The adapter caps how many items it shows. When it inflates a
 * row it sizes the views from the ratios in the UI description passed in, and when it binds a row
 * it sets the title and cover URL. A tap on the follow button checks the account kind and the
 * network, then either asks for confirmation before unsubscribing or subscribes at once. Both
 * paths share one progress dialog, call the remote API, flip the item's subscribe flag and redraw
 * the list; a tap on the title posts an event that opens the detail screen.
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
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.torvofen.vs_sdk.vscore.bean.DataListItemBean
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

/**
 * layoutResId and data go to the base adapter; totalCount caps the item count, and itemBean
 * carries the size, color and font settings that getItemView reads.
 */
class VsDJAdapter(layoutResId: Int, data: List<DataListItemBean>?, totalCount: Int, itemBean: UiListItemBean) :
    BaseQuickAdapter<DataListItemBean, VsDJAdapter.DataBindingViewHolder>(layoutResId, data) {
    /**
     * showProgressDialog creates this lazily and dismissProgressDialog sets it back to null, so
     * each later show builds a new dialog.
     */
    var pDialog: ProgressDialog? = null
    /**
     * -10000 means "no cap"; getItemCount compares against it.
     */
    var totalCount = -10000;
    var itemBean: UiListItemBean? = null
    /**
     * Side length in pixels asked for in cover image URLs, set once in init.
     */
    val size: Int
    val option: RequestOptions

    init {
        this.totalCount = totalCount
        this.itemBean = itemBean
        // i is the adapter position of the row whose child view was clicked, and it indexes the
        // data list in both branches.
        onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.tv_focus -> {
                    // Users of this kind get an info dialog and never reach the follow request.
                    if (UserInfoUtil.isSuser() && UserInfoUtil.isSuser()) {
                        LavaDialog.getInstance().setActivity(mContext as Activity?)
                            .setTitle("提示").setMessage(ResUtils.getStringFromRes(com.ixrotro.sport.R.string.suser_no_play))
                            .setOkText("我知道了")
                            .setPositiveButton(DialogInterface.OnClickListener { dialog, which -> }).show();
                    } else {
                        onStartDJDetailFragment(i)
                    }
                }
                R.id.tv_title -> EventBus.getDefault().post(StartBrotherEvent(DJDetailFragment.newInstance(adapter.data[i] as DJBean)))
            }
        }
        // Half of the screen width minus a fixed margin dimension; for example, a 1080 px screen
        // and a 381 px margin give (1080 - 381) / 2 = 349 by integer division.
        size =
            (ScreenUtils.getScreenWidth(BaseApplication.getContext()) - BaseApplication.getContext()!!.resources.getDimensionPixelSize(com.ralnozo.core.R.dimen.dp_127)) / 2
        this.option = RequestOptions.centerCropTransform()
            .placeholder(com.ralnozo.core.R.drawable.default_bg_color)
            .error(com.ralnozo.core.R.drawable.default_bg_color).dontAnimate()

    }

    /**
     * Returns the smaller of the data size and totalCount unless totalCount still holds -10000;
     * with a cap of 6, 10 items show 6 and 4 items show 4.
     */
    override fun getItemCount(): Int {
        if (totalCount != -10000) {
            if (data.size > totalCount) {
                return totalCount
            } else {
                return data.size
            }
        } else {
            return data.size
        }
    }

    /**
     * 点击关注 设计师
     * @param pos 位置
     */
    private fun onStartDJDetailFragment(pos: Int) {
        // Visitor accounts are sent to login through an event, and no API call is made.
        if (UserInfoUtil.isVisitUser()) {
            EventBus.getDefault().post(ToLoginMsg())
            return
        }

        if (!NetWorkUtils.isConnected()) {
            ToastUtils.getInstance()
                .showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
            return
        }

        // The item's current flag picks the action: a subscribed item needs confirmation before
        // unsubscribing, and an unsubscribed one is followed at once.
        val djBean = mData[pos]
        if (djBean.b_subscribe) {
            LavaDialog.getInstance()
                .setActivity(mContext as Activity?)
                .setTitle("提示")
                .setMessage("您确定不再关注该设计师？")
                .setOkText("确定")
                .setCancelText("取消")
                .setOKCancel()
                .setNegativeButton(DialogInterface.OnClickListener { dialog, which -> })
                .setPositiveButton(DialogInterface.OnClickListener { dialog, which ->
                    showProgressDialog()
                    // The progress dialog shown just before this is closed in the request's
                    // success or error callback.
                    unFocus(mData[pos].getId(), pos)
                })
                .show()
        } else {
            showProgressDialog()
            focus(mData[pos].getId(), pos)
        }
    }

    /**
     * Binding is skipped when the holder or item is null, or when the row has no data binding tag
     * set by getItemView.
     */
    override fun convert(helper: DataBindingViewHolder?, item: DataListItemBean?) {
        if (helper == null || item == null) {
            return
        }
        if (helper.binding != null) {
            helper.binding?.executePendingBindings()
        } else {
            return
        }
        // Registers the cover view for child clicks, which go to the listener set in init.
        helper.setText(
            R.id.tv_title,
            item.title
        ).addOnClickListener(R.id.civ_cover)
        try {
            ImageLoader.loadImageWithView(
                mContext,
                if (item.picsrc.isNotBlank()) item.picsrc + "!d" + size + "x" + size else "",
                helper.getView(R.id.civ_cover),
                com.ralnozo.core.R.drawable.default_bg_color,
                com.ralnozo.core.R.drawable.default_bg_color
            )
        } catch (e: Exception) {
            // The exception is only printed, so binding of the row still ends normally.
            e.printStackTrace()
        }
    }

    /**
     * Inflates the row through data binding and stores the binding on the root view as a tag,
     * which DataBindingViewHolder reads back; the empty layout uses a separate tag key. If
     * inflation yields no binding, the base adapter inflates the view instead.
     */
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding: ViewDataBinding? = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false)
        binding?.let {
            val view = it.root
            if (layoutResId == R.layout.layout_empty_view) {
                view.setTag(com.ralnozo.core.R.id.BaseQuickAdapter_viewholder_support, it)
            } else {
                view.setTag(com.ralnozo.core.R.id.BaseQuickAdapter_databinding_support, it)
            }
            // Size ratios are fractions of the screen width: a vs_width of "0.3" on a 1080 px wide
            // screen gives (0.3 * 1080).toInt() = 324 px.
            val list = if (itemBean != null && itemBean!!.sub_items != null) itemBean!!.sub_items?.ui_list else null
            if (list?.main_img_view != null) {
                val imageView = view.findViewById<CircleImageView>(R.id.civ_cover)
                val params =
                    imageView.getLayoutParams()
                params.width = (java.lang.Float.parseFloat(
                    list?.main_img_view?.vs_width
                )
                        * LavaApplication.widthPixels).toInt()
                params.height = (java.lang.Float.parseFloat(
                    list?.main_img_view?.vs_height
                )
                        * LavaApplication.widthPixels).toInt()
                imageView.setLayoutParams(params)

            }
            // The row container is sized by the same rule from item_width and item_height, both
            // scaled by screen width, so its aspect follows the two ratios.
            if (itemBean?.sub_items != null) {
                val layout = view.findViewById<LinearLayout>(com.ralnozo.core.R.id.cv_layout)
                val layoutParams:ViewGroup.LayoutParams = layout.layoutParams
                layoutParams.width = (java.lang.Float.parseFloat(
                    if (itemBean != null && itemBean?.sub_items != null && itemBean?.sub_items?.ui_attribute != null)
                        itemBean?.sub_items?.ui_attribute?.item_width else null
                )
                        * LavaApplication.widthPixels).toInt()
                layoutParams.height = (java.lang.Float.parseFloat(
                    if (itemBean != null && itemBean?.sub_items != null && itemBean?.sub_items?.ui_attribute != null)
                        itemBean?.sub_items?.ui_attribute?.item_height else null
                )
                        * LavaApplication.widthPixels).toInt()
                layout.setLayoutParams(layoutParams)
            }
            // The title color and font come from the UI description only when a first_title entry
            // is present.
            if (list?.first_title != null) {
                val textView = view.findViewById<TextView>(R.id.tv_title)
                VsTextImageUtil.setTextColor(
                    list?.first_title?.color, textView
                )
                VsTextImageUtil.setTextFont(
                    view.context,
                    list?.first_title?.font, textView
                )
            }
            return view
        }
        return super.getItemView(layoutResId, parent)
    }

    /**
     * The bindings are not kept in fields; each getter reads the tag set in getItemView, and the
     * cast throws if that tag is missing.
     */
    class DataBindingViewHolder : BaseViewHolder {
        constructor(view: View) : super(view) {}

        val binding: ViewDataBinding
            get() = itemView.getTag(com.ralnozo.core.R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding

        val emptyBinding: ViewDataBinding
            get() = itemView.getTag(com.ralnozo.core.R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding
    }

    /**
     * Returns early if the dialog is already visible, so repeated taps don't stack dialogs.
     */
    fun showProgressDialog() {
        if (pDialog == null) {
            pDialog = ProgressDialog(mContext)
        }
        if (pDialog!!.isShowing()) {
            return
        }
        pDialog!!.show()
        pDialog!!.setMessage("正在加载中，请稍候...")
        pDialog!!.setCanceledOnTouchOutside(false)
        // The back key dismisses the dialog; returning false leaves the key unconsumed, so the
        // dialog's own handling still runs.
        pDialog!!.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                try {
                    dismissProgressDialog()
                } catch (e: Exception) {
                    ExceptionUtil.printExceptionStackTrace(e)
                }

            }
            false
        })
    }

    /**
     * 隐藏进度框
     */
    fun dismissProgressDialog() {
        try {
            // Clearing the reference after dismissing makes the next showProgressDialog create a
            // fresh dialog.
            if (pDialog != null && pDialog!!.isShowing) {
                pDialog!!.dismiss()
                pDialog = null
            }
        } catch (e: Exception) {
            ExceptionUtil.printExceptionStackTrace(e)
        }

    }

    /**
     * 关注
     *
     * @param tId 设计师 id
     */
    private fun focus(tId: String, position: Int) {
        // On success it closes the dialog, shows the server's message, toggles the item's
        // subscribe flag and redraws the whole list. On error the base handler gets the endpoint
        // path, then the dialog is closed.
        UserAccess.userSubscribe(FollowType.DJ.getType(), tId)
            .subscribe(object : ApiSubscribe<String>() {
                override fun onNext(content: String?) {
                    super.onNext(content)
                    dismissProgressDialog()
                    ToastUtils.getInstance().showShortToast(content, ToastType.Success)
                    // The flag is toggled rather than set to true, so it flips whatever value it
                    // holds when the callback runs.
                    mData[position].b_subscribe = !mData[position].b_subscribe
                    notifyDataSetChanged()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e, "/client/User/UserSubscribe", true)
                    dismissProgressDialog()
                }

            })
    }

    /**
     * 取消关注
     *
     * @param tId 设计师 id
     */
    private fun unFocus(tId: String, position: Int) {
        // Follows the same flow as focus, but shows a fixed success text instead of the server's
        // message and reports errors with its own endpoint path.
        UserAccess.userUnSubscribe(FollowType.DJ.getType(), tId)
            .subscribe(object : ApiSubscribe<String>() {
                override fun onNext(content: String?) {
                    super.onNext(content)
                    dismissProgressDialog()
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

}
