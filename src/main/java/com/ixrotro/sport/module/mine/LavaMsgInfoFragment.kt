/*
 * Shows one message's title, sender, time and content inside a home-tab fragment, with the bottom
 * player and plan pop-up turned off. The message either arrives parcelled in the arguments through
 * newInstance(bean) or, when the "from" argument names the main screen presenter, is fetched by id
 * and drawn once the response arrives. onCreate prepares the title bar display before onCreateView
 * binds it, and initView runs both right away and from the network callback.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentLavaMsgInfoBinding
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.activity.prestener.MainActivityPresenter
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.bean.app.LavaMsgBean
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.AppAccess
import com.ralnozo.core.utils.TimeUtils

class LavaMsgInfoFragment : BaseHomeTabFragment() {
    private lateinit var mBinding: FragmentLavaMsgInfoBinding
    private var bean: LavaMsgBean? = null
    private var mTitleDisplay: TitleBarDisplay? = null
    private var come_from: String? = ""
    private var msg_id: String? = ""
    private val IS_TITLE_DISPLAY = "IS_TITLE_DISPLAY"

    companion object {
        private var ARGS_BEAN = "bean"
        @JvmStatic
        fun newInstance(bean: LavaMsgBean): LavaMsgInfoFragment {
            return LavaMsgInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_BEAN, bean)
                    // Any origin other than the main screen presenter makes onCreateView read the
                    // parcelled bean instead of fetching.
                    putString(FROM, LavaMsgFragment.javaClass.simpleName)
                }
            }
        }

        @JvmStatic
        val FROM = "from"
        @JvmStatic
        val MSG_ID = "msg_id"
        @JvmStatic
        fun newInstance(): LavaMsgInfoFragment {
            return LavaMsgInfoFragment()
        }
    }


    private fun initTitleDisplay() {
        mTitleDisplay?.setShowPlayBack(true)
        mTitleDisplay?.setHideLine(true)
    }

    override fun ifShowBottomPlayer(): Boolean {
        return false
    }

    override fun isShowPlanPopWindowPlayer(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            mTitleDisplay = savedInstanceState.getParcelable(IS_TITLE_DISPLAY)
        }

        // Falls back to a new display when there is no saved state or nothing was stored under the
        // key; initTitleDisplay then enables playback and hides the line on either instance.
        if (mTitleDisplay == null) {
            mTitleDisplay = TitleBarDisplay()
        }
        initTitleDisplay()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_lava_msg_info, null, false)

        if (arguments != null) {
            come_from = arguments?.getString(FROM)
            // Opened from the main screen: only the message id is passed, so load the message
            if (TextUtils.equals(come_from, MainActivityPresenter::class.java.simpleName)) {
                getMessageInfo(arguments?.getString(MSG_ID))
            } else {
                bean = arguments?.get(ARGS_BEAN) as LavaMsgBean
            }
        }
        mBinding.title?.setDisplay(mTitleDisplay)
        initTitleBarListener(mBinding.title)

        // In the fetch case bean is still null here, so the fields are filled later by onNext.
        initView()
        return mBinding.root
    }

    private fun getMessageInfo(msg_id: String?) {
        AppAccess.getMessageInfo(msg_id)
                .subscribe(object : ApiSubscribe<LavaMsgBean>() {
                    override fun onNext(t: LavaMsgBean?) {
                        super.onNext(t)
                        // Stores the fetched message and fills the views now that data exists.
                        bean = t
                        initView()
                    }

                    override fun onError(e: Throwable?) {
                        // Passes the endpoint path and false on to the base subscriber's error
                        // handling.
                        super.onError(e, "/client/User/getMessageInfo", false)
                    }
                })
    }

    fun initView() {
        if (bean != null) {
            mBinding.tvMsgTitle.text = bean?.title
            // A null or empty sender name shows the fixed fallback label instead.
            mBinding.tvMsgSender.text = if (TextUtils.isEmpty(bean?.sendname)) "系统" else bean?.sendname
            // starttime must be non-null whenever bean is set, because of the non-null assertion.
            mBinding.tvMsgTime.text = TimeUtils.formatDateInYearMonthDay(bean?.starttime!!, "yyyy/MM/dd HH:mm:ss")
            mBinding.tvMsgContent.text = bean?.content

        }
    }
}
