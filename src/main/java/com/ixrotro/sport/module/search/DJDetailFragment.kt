/*
 * Shows a designer's profile page for a DJBean passed in through the fragment arguments: header
 * image, name, description, a follow button and two tabs. newInstance stores the bean and onCreate
 * reads it back. onCreateView binds the title bar, the collapse behaviour and the follow button.
 * onLazyInitView then either shows the no-network view or calls loadData, which builds the tabs
 * and asks DJDetailViewModel for details to merge into the same bean. focus and unFocus change
 * that shared bean in place, rebind it and post FocusEventStateMsg so other listeners can update.
 */
package com.ixrotro.sport.module.search

import android.content.DialogInterface
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentDjDetailBinding
import com.ixrotro.sport.message.FocusEventStateMsg
import com.ixrotro.sport.message.user.ToLoginMsg
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.search.vm.DJDetailViewModel
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.TabFunctionTabAdapter
import com.ralnozo.core.bean.app.MineTab
import com.ralnozo.core.bean.search.DJBean
import com.ralnozo.core.bean.search.DJDetailBean
import com.ralnozo.core.constant.type.FollowType
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.greenrobot.eventbus.EventBus

class DJDetailFragment : BaseHomeTabFragment() {

    /**
     * Filled from the arguments in onCreate and changed in place by focus, unFocus and
     * onLoadSucList; several methods use !! on it, so they rely on the fragment having been made
     * with newInstance.
     */
    internal var bean: DJBean? = null
    private lateinit var mBinding: FragmentDjDetailBinding
    private lateinit var mDisplay: TitleBarDisplay
    /**
     * Shared by both header-image loads: centre crop, the default_bg_color drawable as placeholder
     * and error image, and no crossfade.
     */
    val option: RequestOptions = RequestOptions.centerCropTransform()
            .placeholder(R.drawable.default_bg_color)
            .error(R.drawable.default_bg_color)
            .dontAnimate()
    private lateinit var mDJDetailViewModel: DJDetailViewModel

    //fragment入场动画
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return super.onCreateFragmentAnimator()
    }

    companion object {

        private const val ARGS_BEAN = "bean"

        @JvmStatic
        fun newInstance(bean: DJBean): DJDetailFragment {
            val fragment = DJDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARGS_BEAN, bean)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Without arguments the bean stays null.
        bean = if (bundle != null) {
            bundle.getParcelable(ARGS_BEAN)
        } else {
            null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dj_detail, container, false)
        mDisplay = TitleBarDisplay()
        // A fresh TitleBarDisplay is attached, so the edits below and the offset listener change
        // mDisplay. The starting state hides the divider line, shows the back button and the
        // title, and sets the title to the bean's uname.
        mBinding.titleBar?.let {
            it.display = mDisplay
        }

        mBinding.titleBar.display?.let {
            it.hideLine = true
        }
        mBinding.titleBar.display?.let {
            it.showPlayBack = true
        }
        mBinding.titleBar.display?.let {
            it.showTvTitle = true
        }
        mBinding.titleBar.display?.let {
            it.title = bean?.uname
        }
        initTitleBarListener(mBinding.titleBar)
        // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
        // collapses. With a 400px collapsing toolbar the threshold is -200: at -250 the title and
        // divider line show, and at -100 both are hidden.
        mBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if(verticalOffset <= - mBinding.collapsingToolbarLayout.height/2){
                mBinding.titleBar.tvTitle?.let {
                    it.visibility = View.VISIBLE
                }
                mDisplay.hideLine = false
            } else {
                mBinding.titleBar.tvTitle?.let {
                    it.visibility = View.GONE
                }
                mDisplay.hideLine = true
            }
        })


        // The checks run in order. A visitor gets a ToLoginMsg, an offline user gets a toast, and
        // an Suser gets an information dialog only. After that, an existing follow needs
        // confirmation before unFocus, while a new follow starts at once. The progress dialog is
        // dismissed in the request callbacks.
        mBinding.tvFocus.setOnClickListener {
            if (UserInfoUtil.isVisitUser()) {
                EventBus.getDefault().post(ToLoginMsg())
                return@setOnClickListener
            }
            if (!NetWorkUtils.isConnected()) {
                ToastUtils.getInstance().showShortToast(
                        ResUtils.getStringFromRes(R.string.network_disconnect),
                        ToastType.NetFailur)
                return@setOnClickListener
            }
            if (UserInfoUtil.isSuser()) {
                LavaDialog.getInstance().setActivity(_mActivity)
                        .setTitle("提示")
                        .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                        .setOkText("我知道了")
                        .setPositiveButton(DialogInterface.OnClickListener { dialog, which ->
                        }).show()

                return@setOnClickListener
            }
            if (bean!!.b_subscribe) {
                LavaDialog.getInstance()
                        .setActivity(activity)
                        .setTitle("提示")
                        .setMessage("您确定不再关注该设计师？")
                        .setOkText("确定")
                        .setCancelText("取消")
                        .setOKCancel()
                        .setNegativeButton(DialogInterface.OnClickListener { dialog, which ->
                            dismissProgressDialog()
                        })
                        .setPositiveButton(DialogInterface.OnClickListener { dialog, which ->
                            showProgreessDialog()
                            unFocus()
                        }).show()
            } else {
                showProgreessDialog()
                focus()
            }
        }
        return mBinding.root
    }

    /**
     * Sends a follow request with the DJ follow type and the uid. On success it shows the server's
     * message as a toast, sets b_subscribe to true, rebinds and posts FocusEventStateMsg with the
     * uid. On error the base onError receives the endpoint path, and the progress dialog is closed
     * either way.
     */
    internal fun focus() {
        UserAccess.userSubscribe(
                FollowType.DJ.type,
                bean!!.uid)
                .subscribe(object : ApiSubscribe<String>() {
                    override fun onNext(t: String?) {
                        super.onNext(t)
                        dismissProgressDialog()
                        ToastUtils.getInstance().showShortToast(
                                t,
                                ToastType.Success)

                        bean!!.b_subscribe = true
                        // Assigning the same object to the binding again is what refreshes the
                        // follow state shown by the layout.
                        mBinding.bean = bean
                        EventBus.getDefault().post(
                                FocusEventStateMsg(bean!!.uid))
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e, "/client/User/UserSubscribe", true)
                        dismissProgressDialog()
                    }
                })


    }

    /**
     * Works the same way as focus, but uses userUnSubscribe, shows a fixed success text and sets
     * b_subscribe back to false.
     */
    internal fun unFocus() {
        UserAccess.userUnSubscribe(
                FollowType.DJ.type,
                bean!!.uid)
                .subscribe(object : ApiSubscribe<String>() {
                    override fun onNext(t: String?) {
                        super.onNext(t)
                        dismissProgressDialog()
                        ToastUtils.getInstance().showShortToast(
                                "取消成功",
                                ToastType.Success)

                        bean!!.b_subscribe = false
                        mBinding.bean = bean
                        EventBus.getDefault().post(FocusEventStateMsg(bean!!.uid))
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e, "/client/User/newCUserUnsubscribe", true)
                        dismissProgressDialog()
                    }
                })

    }

    /**
     * Lazy initialisation from the base fragment chooses between the no-network view and a first
     * loadData according to the current connection.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        if (!NetWorkUtils.isConnected()) {
            showNetErrorView(true)
        } else {
            showNetErrorView(false)
            loadData()
        }

    }

    /**
     * Switches between flContent and the llNoNet include. When it is shown, it sets the icon, the
     * title and a visible refresh button. setFragment(this) hands this fragment to the include,
     * whose tv_refresh click is handled by onClick below.
     */
    private fun showNetErrorView(isShow: Boolean) {
        if (isShow) {
            mBinding.llNoNet?.let {
                if (it?.ivIcon != null)
                    it.ivIcon.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.ic_no_net))
            }
            mBinding.llNoNet?.tvEmptyTitle?.setText(R.string.no_net_str)
            mBinding.llNoNet?.tvRefresh?.visibility = View.VISIBLE
            mBinding.llNoNet?.setFragment(this)
            mBinding.flContent.visibility = View.GONE
            mBinding.llNoNet?.let {
                if (it.root != null)
                    it.root.visibility = View.VISIBLE
            }
        } else {
            mBinding.flContent.visibility = View.VISIBLE
            mBinding.llNoNet?.let {
                if (it.root != null)
                    it.root.visibility = View.GONE
            }

        }
    }


    /**
     * Tabs and fragments are matched by position: index 0 is the program list, given the whole
     * bean, and index 1 is the brand list, given only the uid. childFragmentManager is used
     * because the pages are nested inside this fragment. offscreenPageLimit 2 keeps both pages
     * alive. A refresh through onClick builds a new adapter.
     */
    private fun loadData() {
        val listTab = arrayListOf(
                MineTab("创作歌单", 0),
                MineTab("服务品牌", 1)
        )
        val fragments = arrayOf(
                DJProgramListFragment.newInstance(bean!!),
                DJBrandListFragment.newInstance(bean!!.uid)
        )

        val adapter = TabFunctionTabAdapter(
                childFragmentManager,
                listTab,
                ArrayList<Fragment>(fragments.asList()))
        mBinding.vpContent.adapter = adapter
        mBinding.vpContent.offscreenPageLimit = 2
        mBinding.pstsTab.setViewPager(mBinding.vpContent)

        bean?.let{
            // The URL adds "!d" and the dp_96 pixel size twice to picsrc. For example, picsrc
            // "a.jpg" with dp_96 resolving to 288 gives "a.jpg!d288x288". A blank picsrc loads "",
            // which leaves the placeholder or error drawable from option.
            Glide.with(this)
                    .load(if (it.picsrc.isNullOrBlank()) "" else "${it.picsrc}!d${ResUtils.getDimensionPixelSize(R.dimen.dp_96)}x${ResUtils.getDimensionPixelSize(R.dimen.dp_96)}")
                    .apply(option)
                    .into(mBinding.img)

            // A new view model is made for each load. Both callbacks close the progress dialog
            // shown here.
            mDJDetailViewModel = DJDetailViewModel()
            showProgreessDialog()
            mDJDetailViewModel.loadDJDetail(it.uid, { resp ->
                onLoadSucList(resp)
            }, {
                onLoadErrorList()
            })
        }

    }

    /**
     * The parameter hides the field, so this.bean means the fragment's bean. Only b_subscribe and
     * uname are copied from the detail response before rebinding.
     */
    private fun onLoadSucList(bean: DJDetailBean) {
        dismissProgressDialog()
        bean?.let {
            this.bean?.let {
                it.b_subscribe = bean.b_subscribe
            }
            this.bean?.let {
                it.uname = bean.uname
            }
        }

        mBinding.bean = this.bean

        // A blank description is replaced by a fixed placeholder text.
        mBinding.tvDes.text = if (bean?.description.isNullOrBlank()) "暂无设计师介绍" else bean?.description

        // The image is loaded here only when the original bean had no picsrc, so the image already
        // loaded in loadData is not replaced.
        if (TextUtils.isEmpty(this.bean?.picsrc)) {
            Glide.with(this)
                    .load(if (bean != null && !bean.picsrc.isNullOrBlank()) "${bean?.picsrc}!d${ResUtils.getDimensionPixelSize(R.dimen.dp_96)}x${ResUtils.getDimensionPixelSize(R.dimen.dp_96)}" else "")
                    .apply(option)
                    .into(mBinding.img)
        }
        // Updates the title from the merged uname, which may differ from the value set in
        // onCreateView.
        mBinding.titleBar?.run {
            display?.title = this@DJDetailFragment.bean?.uname
        }

    }

    /**
     * On failure the tabs built in loadData stay in place; only the description falls back to the
     * placeholder.
     */
    private fun onLoadErrorList() {
        dismissProgressDialog()
        mBinding.tvDes.text = "暂无设计师介绍"
    }


    /**
     * Retry from the no-network view. If the device is still offline, the error view stays and a
     * toast is shown; otherwise the view is hidden and loadData runs again.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tv_refresh -> {

                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
                    return
                }
                showNetErrorView(false)
                loadData()
            }
        }
    }
}
