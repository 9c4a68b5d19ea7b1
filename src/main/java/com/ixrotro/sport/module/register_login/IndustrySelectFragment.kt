/*
 * Lets the user pick an industry and then one of its sub-scenarios to subscribe to. loadData
 * fetches every scenario and splits it into pages of six circles for a horizontal pager. Tapping a
 * circle grows an overlay circle until it fills the screen, then shows that industry's children in
 * a two-column grid. Confirming a child binds that scenario on the server, marks the stored user
 * as subscribed and reloads the user. It then returns to or opens MainActivity. mAdapter,
 * mChildAdapter and from_page are shared across these steps, so clicks only work after a load has
 * succeeded.
 */
package com.ixrotro.sport.module.register_login

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.DialogInterface
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Rect
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaApplication
import com.ixrotro.sport.databinding.FragmentSelectIndustryNewBinding
import com.ixrotro.sport.message.user.RegistSuccBackActivityMsg
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.LavaLinearLayoutManager
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.app.AllScenarios
import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.AppAccess
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.net.exception.ApiException
import com.ralnozo.core.utils.ListUtils
import com.ralnozo.core.utils.LogUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ScreenUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil

import kotlinx.android.synthetic.main.fragment_select_industry_new.*

import me.yokeyword.fragmentation.helper.internal.ResultRecord

import org.greenrobot.eventbus.EventBus

class IndustrySelectFragment : BaseHomeTabFragment() {

    /**
     * Holds the last successful result from getAllScenarios, which is set in onLoadDataResultSuc.
     */
    private var list: ArrayList<AllScenarios>? = null
    /**
     * The pager adapter, where each item is a page of up to six scenarios; it stays null until the
     * first successful load.
     */
    private var mAdapter: IndustryNewAdapter? = null
    /**
     * Adapter for the second-level grid; it is null when the chosen industry has no children.
     */
    private var mChildAdapter: IndustryChildAdapter? = null

    /**
     * Measured once in onCreate and used to place and scale the overlay circle.
     */
    private var mScreenHeight: Int = 0
    private var mScreenWidth: Int = 0
    private var mStatusHeight: Int = 0

    /**
     * Taken from the arguments in onCreateView when the key is present; otherwise it stays null.
     */
    var resultRecord: ResultRecord? = null

    /**
     * Name of the page that opened this fragment, read from the FROM argument; it decides which
     * registration action log is sent.
     */
    private var from_page = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        mStatusHeight = ScreenUtils.getStatusBarHeight(BaseApplication.getContext())
        mScreenHeight = ScreenUtils.getScreenHeight(BaseApplication.getContext())
        mScreenWidth = ScreenUtils.getScreenWidth(BaseApplication.getContext())

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = DataBindingUtil.inflate<FragmentSelectIndustryNewBinding>(inflater, R.layout.fragment_select_industry_new, container, false).root
        // Reads the result record here because the arguments are already attached when the view is
        // created.
        if (arguments != null && arguments!!.containsKey(Constants.TAG_RESULTRECORD)) {
            resultRecord = arguments!!.getParcelable<ResultRecord>(Constants.TAG_RESULTRECORD)
        }

        return rootView
    }

    /**
     * Sets up the horizontal pager and starts the first load when the fragment is first shown,
     * instead of when it is created.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        rv_select_list.layoutManager = LavaLinearLayoutManager(LavaApplication.getContext(), LinearLayoutManager.HORIZONTAL, false)

        loadData()
        rv_select_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any non-idle state, whether dragging or settling, starts the adapter's
                // animation, and reaching idle stops it.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.d("选择行业---开始动画")
                    if (mAdapter != null) {
                        mAdapter!!.startAnima()
                    }
                } else {
                    LogUtils.d("选择行业---结束动画")
                    if (mAdapter != null) {
                        mAdapter!!.endAnima()
                    }
                }
            }
        })

    }

    /**
     * Needs a network connection; without one it shows a toast and returns before any request, so
     * the pager stays empty.
     */
    fun loadData() {
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.getInstance().showShortToast(getString(R.string.network_disconnect), ToastType.NetFailur)
            return
        }

        // from_page changes only when arguments exist and hold FROM; when there are no arguments
        // it is reset to an empty string, so no action log matches.
        if (arguments != null) {
            if (arguments!!.containsKey(IndustrySelectFragment.FROM)) {
                from_page = arguments!!.get(IndustrySelectFragment.FROM) as String
            }
        } else {
            from_page = ""
        }

        // Coming from RegisterStepTwoFragment sends a "register" action with parameter "3"; its
        // response is ignored.
        if (TextUtils.equals(from_page, RegisterStepTwoFragment::class.java.simpleName)) {
            AppAccess.uploadActionLog(hashMapOf<String, String?>(
                    Pair(AppAccess.ACTION, "register"),
                    Pair(AppAccess.PARAMETER1,
                            "3")))
                    .subscribe(object : ApiSubscribe<String>() {

                    })
        }

        // The progress dialog opened here is dismissed on both the error path and the success path
        // below.
        showProgreessDialog()
        UserAccess.getAllScenarios(1)
                .subscribe(object : ApiSubscribe<ArrayList<AllScenarios>>() {
                    // An ApiException shows its server message; any other error shows the
                    // throwable's own message.
                    override fun onError(e: Throwable) {
                        super.onError(e, "/AchieveContent/getIndustry2", true)
                        dismissProgressDialog()
                        if (e is ApiException)
                            ToastUtils.getInstance().showNetFailure(e.errorMessage)
                        else
                            ToastUtils.getInstance().showNetFailure(e.message)
                    }

                    override fun onNext(industryBeanList: ArrayList<AllScenarios>) {
                        super.onNext(industryBeanList)
                        dismissProgressDialog()
                        onLoadDataResultSuc(industryBeanList)
                    }
                })
    }

    /**
     * Splits the flat list into pages of six. For example, 14 items give start indices 0, 6 and
     * 12, which produce subList(0,6), subList(6,12) and subList(12,14), i.e. pages of 6, 6 and 2.
     */
    private fun onLoadDataResultSuc(industryBeanList: ArrayList<AllScenarios>) {
        list = industryBeanList
        var mylist: MutableList<List<AllScenarios>> = ArrayList()
        // 每页最多 6 个行业
        var i = 1
        // The range is empty for an empty list, so no pages are built and the adapter is created
        // with no items.
        for (index in 0..industryBeanList.size - 1 step 6) {
            mylist.addAll(listOf(industryBeanList.subList(index, if (i * 6 < industryBeanList.size) i * 6 else industryBeanList.size)))
            i++
        }

        mAdapter = IndustryNewAdapter(R.layout.item_industry_select_new_layout, mylist)
        rv_select_list.adapter = mAdapter

        // Child views of a page item report clicks here; position is the page index, which
        // startClickAnimation pairs with the slot id.
        mAdapter!!.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            startClickAnimation(view, position)
        }
    }

    /**
     * 放大点击位置的圆形视图，动画结束后展示二级行业
     */
    private fun startClickAnimation(view: View, position: Int) {
        // Global coordinates of the tapped circle, used for the right-edge check and to place the
        // overlay on the circle.
        val rect = Rect()
        view.getGlobalVisibleRect(rect)

        // 右侧BUG 右侧的元素圆形直径过小，就不让点击
        if (mScreenWidth - rect.left < (mAdapter!!).minCircleSize) {
            return
        }

        // Maps the tapped slot (fl_one to fl_six) to its index 0 to 5 within the page at position.
        var bean: AllScenarios? = null
        when (view.id) {
            R.id.fl_one -> {
                bean =
                    mAdapter!!.data.get(position)[0]
            }
            R.id.fl_two -> {
                bean =
                    mAdapter!!.data.get(position)[1]

            }
            R.id.fl_three -> {
                bean =
                    mAdapter!!.data.get(position)[2]

            }
            R.id.fl_four -> {
                bean =
                    mAdapter!!.data.get(position)[3]

            }
            R.id.fl_five -> {
                bean =
                    mAdapter!!.data.get(position)[4]

            }
            R.id.fl_six -> {
                bean =
                    mAdapter!!.data.get(position)[5]

            }
        }

        // The overlay takes the tapped view's size but is never smaller than the adapter's minimum
        // circle size in either direction.
        val layoutParams = civ_hint.getLayoutParams() as RelativeLayout.LayoutParams
        if (view.width < mAdapter!!.minCircleSize) {
            layoutParams.width = mAdapter!!.minCircleSize
        } else {
            layoutParams.width = view.width
        }
        if (view.height < mAdapter!!.minCircleSize) {
            layoutParams.height = mAdapter!!.minCircleSize
        } else {
            layoutParams.height = view.height
        }

        // Places the overlay on the tapped circle; the top is shifted by the status bar height
        // measured in onCreate.
        layoutParams.leftMargin = rect.left
        layoutParams.topMargin = rect.top - mStatusHeight

        civ_hint.layoutParams = layoutParams
        civ_hint.visibility = View.VISIBLE
        tv_subtitle.visibility = View.GONE
        tv_title.setTextColor(resources.getColor(R.color.white))

        //播放动画

        val scaleXViewAnim = ObjectAnimator.ofFloat(civ_hint, "scaleX", mScreenHeight * 2 / (view.width * 100f / 100f))
        // Scales the overlay in both directions by twice the screen height divided by the tapped
        // view's width. For example, a 1920-pixel screen and a 200-pixel circle give a factor of
        // 19.2, a diameter of 3840, enough to cover the page.
        val scaleYViewAnim = ObjectAnimator.ofFloat(civ_hint, "scaleY", mScreenHeight * 2 / (view.width * 100f / 100f))

        val set = AnimatorSet()
        set.playTogether(scaleXViewAnim, scaleYViewAnim)
        // The pager is hidden as soon as the growth starts, and the child list is built only once
        // the circle has fully grown.
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator?) {
                rv_select_list.visibility = View.GONE
            }

            override fun onAnimationEnd(animator: Animator?) {
                showChildIndustry(bean!!)
            }

            override fun onAnimationCancel(animator: Animator?) {

            }

            override fun onAnimationRepeat(animator: Animator?) {

            }
        })
        set.start()
    }

    /**
     * 动画执行完毕之后，在最后阶段，找到该行业的二级行业展示出来
     */
    private fun showChildIndustry(bean: AllScenarios) {
        // Fills in the second-level panel for the chosen industry and shows it in place of the
        // pager.
        tv_name.text = bean.radio_name
        rv_child_list.layoutManager = GridLayoutManager(context, 2)
        // With an empty child list no new adapter is created, and the previous one is detached.
        if (!ListUtils.isEmpty(bean.getList())) {
            mChildAdapter = IndustryChildAdapter(R.layout.item_layout_industry_child, bean.getList())
            rv_child_list.adapter = mChildAdapter
        } else {
            mChildAdapter = null
            rv_child_list.adapter = null
        }
        //显示二级行业
        view_line.visibility = View.VISIBLE
        rl_child.visibility = View.VISIBLE
        rv_select_list.visibility = View.GONE
        // Each call replaces the close listener. Closing shrinks the overlay back to scale 1, and
        // only when that ends does it restore the pager, the subtitle and the black title colour.
        iv_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val scaleXViewAnim = ObjectAnimator.ofFloat(civ_hint, "scaleX", 1f)
                val scaleYViewAnim = ObjectAnimator.ofFloat(civ_hint, "scaleY", 1f)
                val set = AnimatorSet()
                set.playTogether(scaleXViewAnim, scaleYViewAnim)
                set.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator?) {

                    }

                    override fun onAnimationEnd(animator: Animator?) {
                        rv_select_list.visibility = View.VISIBLE
                        civ_hint.visibility = View.GONE
                        rl_child.visibility = View.GONE
                        view_line.visibility = View.GONE
                        tv_subtitle.visibility = View.VISIBLE
                        tv_title.setTextColor(resources.getColor(R.color.app_black))
                    }

                    override fun onAnimationCancel(animator: Animator?) {

                    }

                    override fun onAnimationRepeat(animator: Animator?) {

                    }
                })
                set.start()
            }
        })

        // No item listener is set when the industry has no children, so an empty grid offers
        // nothing to subscribe to.
        mChildAdapter?.setOnItemClickListener { adapter, view, position ->

            LavaDialog.getInstance().setActivity(_mActivity)
                .setTitle("订阅")
                .setMessage("您确定要订阅当前的场景吗？")
                .setCancelText("取消")
                .setOkText("确定")
                .setNegativeButton(object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface?, which: Int) {
                    }

                })
                .setPositiveButton(object : DialogInterface.OnClickListener {
                    // Confirming subscribes to the tapped child through requestSelectIndustry; the
                    // cancel button runs no code of its own.
                    override fun onClick(di: DialogInterface?, which: Int) {
                        requestSelectIndustry(mChildAdapter?.getItem(position)!!)
                    }

                })
                .show()

        }
    }

    /**
     * 点击二级行业，网络请求
     */
    fun requestSelectIndustry(item: AllScenarios.ListBean) {
        // Checks the connection like loadData does; without a network no dialog is opened and
        // nothing is sent.
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
            return
        }
        showProgreessDialog()

        try {
            // channel_id is turned into a string by concatenation before it is passed with the
            // subscriber type.
            UserAccess.bindScenarios(item.subscriber_type, "" + item.channel_id)
                    .subscribe(object : ApiSubscribe<String>() {
                        override fun onNext(o: String) {
                            super.onNext(o)
                            dismissProgressDialog()
                            ToastUtils.getInstance().showShortToast("订阅成功", ToastType.Success)

                            // Only a stored user is updated. With no stored user the toast is
                            // still shown, but no user info is reloaded and no navigation happens.
                            val user = UserInfoUtil.getUser()
                            if (user != null) {
                                UserInfoUtil.visitorUser = null
                                // Clears the visitor user and saves the local user as subscribed
                                // before the server copy is fetched.
                                user.setIs_subscribe(1)
                                UserInfoUtil.setUser(user)
                                if (TextUtils.equals(from_page, RegisteShopInfoFragment::class.java.simpleName)) {
                                    AppAccess.uploadActionLog(hashMapOf<String, String?>(
                                            Pair(AppAccess.ACTION, "register"),
                                            Pair(AppAccess.PARAMETER1,
                                                    "4")))
                                            .subscribe(object : ApiSubscribe<String>() {

                                            })
                                }
                                // Reloads the user from the server so the stored copy is current,
                                // then goes to the main page.
                                try {
                                    UserAccess.getUserInfo()
                                            .subscribe(object : ApiSubscribe<LoginUserBean>() {
                                                // When the reload fails, the user is sent back to
                                                // the login screen.
                                                override fun onError(e: Throwable) {
                                                    super.onError(e, "/web/Security/getNewCUserInfo", false)
                                                    ToastUtils.showShortToast("用户信息过期，请重新登录 0x04")
                                                    login()
                                                }

                                                // Sets the subscribed flag on the fresh copy as
                                                // well, so saving it does not drop the flag set
                                                // above.
                                                override fun onNext(loginModel: LoginUserBean?) {
                                                    super.onNext(loginModel)
                                                    if (loginModel != null) {
                                                        loginModel.setIs_subscribe(1)
                                                    }
                                                    UserInfoUtil.setUser(loginModel)
                                                    startPlayingActivity()
                                                }

                                            })
                                } catch (ex: Exception) {
                                    println("888888888888888888888" + ex.message)
                                }

                            }

                        }

                        override fun onError(e: Throwable) {
                            super.onError(e, "/client/User/userSubscribe", true)
                            dismissProgressDialog()
                            ToastUtils.getInstance().showShortToast("选择场景失败", ToastType.Warn)
                        }
                    })
        } catch (e: Exception) {
            println("888888888888888888888" + e.message)
        }
    }

    /**
     * 进入主页面
     */
    internal fun startPlayingActivity() {
        // Does nothing when the fragment is no longer attached to an activity.
        val context = activity
        if (context != null) {
            // Inside MainActivity, a RegistSuccBackActivityMsg is posted and this fragment is
            // popped. Any other host starts MainActivity and finishes itself.
            if (context is MainActivity) {
                //重载回来的，不用跳转MainActivity
                EventBus.getDefault().post(RegistSuccBackActivityMsg())
                pop()
            } else {
                val intent = Intent(context, MainActivity::class.java)
                startActivity(intent)
                context.finish()
            }
        }
    }

    /**
     * Opens LoginActivity and finishes the current activity; it does nothing when the fragment is
     * detached.
     */
    internal fun login() {
        val context = activity
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            startActivity(intent)
            context.finish()
        }
    }

    /**
     * Returning true reports the back press as handled, so the page cannot be left with the back
     * key.
     */
    override fun onBackPressedSupport(): Boolean {
        return true
    }

    /**
     * Forwards destruction to the pager adapter, which exists only after a successful load.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mAdapter != null) {
            mAdapter!!.onDestroy()
        }
    }

    /**
     * Callers that need from_page set must put FROM into the arguments themselves, because
     * newInstance attaches none.
     */
    companion object {

        //来源页面的参数键
        var FROM = "from"

        @JvmStatic
        fun newInstance(): IndustrySelectFragment {
            return IndustrySelectFragment()
        }
    }
}
