/*
 * Shows the sub-industries of one parent IndustryBean as single-choice tags and binds the chosen
 * one to the logged-in account. newInstance packs the bean and the caller's name into the
 * arguments, and onCreateView reads them and wires up the tag layout. onLazyInitView hooks up the
 * next button. requestSelectIndustry then calls the server, patches the cached user, refreshes
 * user info and finally opens MainActivity, or LoginActivity if the refresh fails.
 */
package com.ixrotro.sport.module.register_login

import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentSelectIndustryChildNewBinding
import com.ixrotro.sport.databinding.IncludeTitleBarBinding
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.bean.app.IndustryBean
import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.AppAccess
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.ToastUtils
import com.ralnozo.core.utils.UserInfoUtil
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

import java.util.HashMap

/**
 * A simple [Fragment] subclass.
 * Use the [IndustryChildSelectFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class IndustryChildSelectFragment : BaseHomeTabFragment() {

    private lateinit var mDisplay: TitleBarDisplay
    private lateinit var mBinding: FragmentSelectIndustryChildNewBinding
    /**
     * Parent industry whose children are the selectable tags; the children's isSelect flags hold
     * the current choice.
     */
    private var bean: IndustryBean? = null
    private lateinit var adapter: IndustryAdapter
    /**
     * Simple class name of the calling screen, compared in requestSelectIndustry to decide whether
     * a registration action log is sent.
     */
    private lateinit var from_page: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_industry_child_new, container, false)
        mDisplay = TitleBarDisplay()
        mBinding.titleBar?.apply {
            setDisplay(mDisplay)
            tvSave?.tag = false
            display?.title = ""
            display?.isShowTvTitle = true
            display?.isShowPlayBack = true
            display?.isHideLine = true
        }

        mBinding.titleBar?.let {
            initTitleBarListener(mBinding.titleBar)
        }
        // Both arguments are expected to come from newInstance, which always sets them.
        from_page = arguments?.getString(IndustrySelectFragment.FROM) as String
        bean = arguments?.getParcelable(ARGS_BEAN)
        bean?.run {
            adapter = IndustryAdapter(children)
            mBinding.tflSelect.run {
                setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                    override fun onTagClick(view: View?, postion: Int, parent: FlowLayout?): Boolean {
                        // Keeps a single selection: every child is cleared and only those whose id
                        // equals the tapped one are set. For example, tapping position 2 of 4
                        // leaves only children[2] selected, unless another child shares its id.
                        // The first tap also enables and restyles the next button.
                        for (i in 0 until children.size) {
                            children[i].isSelect = false
                            if (children[i].id == children[postion].id) {
                                children[i].isSelect = true
                                mBinding.nextAction.setBackgroundResource(R.drawable.shape_tv_bg_white)
                                mBinding.nextAction.setTextColor(Color.BLACK)
                                mBinding.nextAction.isEnabled = true
                            }
                        }
                        // Redraws the tags so the changed isSelect flags show.
                        this@IndustryChildSelectFragment.adapter.notifyDataChanged()
                        return true
                    }
                })
                setAdapter(this@IndustryChildSelectFragment.adapter)
            }
        }
        return mBinding.root
    }

    override fun initTitleBarListener(barBinding: IncludeTitleBarBinding?) {
        super.initTitleBarListener(barBinding)
        barBinding?.run {
            // Runs after the base setup so that the white back icon replaces the default one.
            ivPlayBack?.setImageDrawable(ResUtils.getDrawable(R.drawable.ic_back_white))
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // Falls back to an empty label when no bean was passed.
        mBinding.selectIndustry.text = bean?.industry_name ?: ""
        mBinding.nextAction.run {
            setOnClickListener {
                bean?.let {
                    // The click does nothing until a tag has been selected, because only a child
                    // whose isSelect is true is sent.
                    val firstOrNull = it.children.firstOrNull { child -> child.isSelect }
                    if (firstOrNull != null) {
                        requestSelectIndustry(firstOrNull)
                    }

                }
            }
        }
    }

    fun requestSelectIndustry(item: IndustryBean) {

        // Without a network it only shows a toast and returns, so no progress dialog is left open.
        if (!NetWorkUtils.isNetworkAvailable()) {
            ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.network_disconnect), ToastType.NetFailur)
            return
        }
        showProgreessDialog()
        UserAccess.bindIndustry(item.id).subscribe(object : ApiSubscribe<String>() {
            override fun onNext(data: String) {
                super.onNext(data)
                dismissProgressDialog()
                ToastUtils.getInstance().showShortToast("选择行业成功", ToastType.Success)
                // When no user is cached, the success path ends after the toast and the screen
                // stays open.
                val user = UserInfoUtil.getUser()
                if (user != null) {
                    UserInfoUtil.visitorUser = null
                    // The chosen id becomes both the current and the default industry in the
                    // locally cached user, which is saved before the server refresh.
                    user.setIndustry(item.id)
                    user.setIndustry_name(item.industry_name)
                    user.setDefault_industry(item.id)
                    user.setDefault_industry_english(item.english_name)
                    UserInfoUtil.setUser(user)
                    // The action log is sent only when this screen was opened from
                    // RegisteShopInfoFragment, and its result is ignored.
                    if (TextUtils.equals(from_page, RegisteShopInfoFragment::class.java.simpleName)) {
                        val map = HashMap<String, String>()
                        map[AppAccess.ACTION] = "register"
                        map[AppAccess.PARAMETER1] = "4"
                        AppAccess.uploadActionLog(map).subscribe(object : ApiSubscribe<String>() {})
                    }

                    // Fetches the full user record so that server-side fields replace the locally
                    // patched copy.
                    UserAccess.getUserInfo()
                            .subscribe(object : ApiSubscribe<LoginUserBean>() {
                                override fun onError(e: Throwable) {
                                    super.onError(e, "/web/Security/getNewCUserInfo", false)

                                    ToastUtils.showShortToast("用户信息过期，请重新登录 0x04")
                                    // A failed refresh sends the user back to login instead of the
                                    // main screen.
                                    login()
                                }

                                override fun onNext(loginModel: LoginUserBean?) {
                                    super.onNext(loginModel)
                                    // Overwrites the cached user saved above with the server's
                                    // version.
                                    UserInfoUtil.setUser(loginModel)
                                    startPlayingActivity()
                                }
                            })


                }

            }

            override fun onError(e: Throwable) {
                // On a bind failure the dialog is closed and a warning shown; the screen stays
                // open so the user can tap next again.
                super.onError(e, "/client/Industry/bindIndustry", true)
                dismissProgressDialog()
                ToastUtils.getInstance().showShortToast("选择行业失败", ToastType.Warn)
            }
        })
    }

    /**
     * Finishes the host activity after starting MainActivity, so pressing back does not return to
     * the industry choice.
     */
    fun startPlayingActivity() {
        activity?.let {
            val intent = Intent(activity, MainActivity::class.java)
            startActivity(intent)
            it.finish()
        }
    }

    /**
     * Starts LoginActivity and finishes the host activity, as startPlayingActivity does.
     */
    fun login() {
        activity?.let {
            startActivity(Intent(activity, LoginActivity::class.java))
            activity?.finish()
        }
    }

    companion object {
        /**
         * Argument key under which the parent IndustryBean is stored as a Parcelable.
         */
        val ARGS_BEAN = "BEAN"

        @JvmStatic
        fun newInstance(bean: IndustryBean, from: String): IndustryChildSelectFragment {

            return IndustryChildSelectFragment().apply {
                val bundle = Bundle()
                bundle.putParcelable(ARGS_BEAN, bean)
                bundle.putString(IndustrySelectFragment.FROM,from)
                arguments = bundle
            }
        }
    }
}
