/*
 * Shows the user's energy count: the number is first filled from shared preferences under
 * "key_energy", then refreshed from the user-info-extend API on lazy init and on pull-to-refresh.
 * When the fetched value differs from the number on screen, it is saved, announced through a
 * HasNewEnergyMsg on EventBus, and counted up or down on screen by a ValueAnimator. The animator
 * field is shared between refresh, animation and teardown: a running animation is ended before a
 * new fetch and cancelled in onDestroy. The action button opens a web page fragment by posting a
 * StartBrotherEvent.
 */
package com.ixrotro.sport.module.mine

import android.animation.Animator
import android.animation.ValueAnimator
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentEnergyBinding
import com.ixrotro.sport.message.HasNewEnergyMsg
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ixrotro.sport.module.register_login.WebJsFragment
import com.ralnozo.core.bean.user.UserInfoExtendBean
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.constant.type.ToastType
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.UserAccess
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.SharedPreferencesUtils
import com.ralnozo.core.utils.ToastUtils

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

class EnergyFragment : BaseHomeTabFragment() {

    private lateinit var mBinding: FragmentEnergyBinding

    companion object {
        @JvmStatic
        fun newInstance(): EnergyFragment {
            return EnergyFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates without attaching, because the fragment framework attaches the returned root
        // view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_energy, container, false)
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        mBinding.swrlLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur)
                    // Stops the spinner here because initData would do nothing while offline, so
                    // nothing else would clear it.
                    mBinding.swrlLayout.isRefreshing = false
                    return
                }
                // end() jumps the animation to its final value and runs onAnimationEnd, so numTv
                // holds the finished number before initData compares it with the fresh value.
                if (animator != null && animator!!.isRunning) {
                    animator?.end()
                }

                initData()
                // The spinner is hidden as soon as the request starts, not when it returns;
                // initData shows its own progress dialog for the wait.
                mBinding.swrlLayout.isRefreshing = false
            }

        })
        // The stored value is shown at once, and startTextAnimation later animates from this text.
        mBinding.numTv.text = SharedPreferencesUtils.getInstance().getInt("key_energy").toString()
        initData()
        mBinding.tvAction.setOnClickListener {
            val bundle = Bundle()
            // The energy page URL and a cache mode of 2 are passed as arguments to the web
            // fragment, which is opened through EventBus instead of a direct transaction.
            bundle.putString("url", Constants.APP_ENERGY)
            bundle.putInt("cache_mode", 2)
            EventBus.getDefault().post(StartBrotherEvent(WebJsFragment.newInstance().setArgument(bundle)))
        }
    }

    /**
     * 获取能量值
     */
    private fun initData() {
        // When offline this returns silently, with no toast and no dialog.
        if (NetWorkUtils.isConnected()) {
            showProgreessDialog()
            UserAccess.getUserInfoExtend().subscribe(object : ApiSubscribe<UserInfoExtendBean>() {
                override fun onNext(t: UserInfoExtendBean?) {
                    super.onNext(t)
                    dismissProgressDialog()
                    if (null != t) {
                        // An unchanged value is skipped, so nothing is saved or posted and no
                        // animation starts.
                        if (t.energy == mBinding.numTv.text.toString().toInt()) {
                            return
                        }
                        SharedPreferencesUtils.getInstance().setInt("key_energy", t.energy)
                        EventBus.getDefault().post(HasNewEnergyMsg(t.energy, false))
                        startTextAnimation(t.energy)
                    }

                }

                override fun onError(e: Throwable?) {
                    dismissProgressDialog()
                    // Passes the endpoint path and false on to the base subscriber's error
                    // handling.
                    super.onError(e, "/web/Security/getUserInfoExtend", false)
                }

            })
        }
    }

    /**
     * Holds the latest animation so the refresh and onDestroy can end or cancel it.
     */
    var animator: ValueAnimator? = null

    private fun startTextAnimation(energy: Int) {
        val range = IntArray(2)
        range[0] = mBinding.numTv.text.toString().toInt()
        range[1] = energy
        animator = ValueAnimator.ofInt(*range)
        // Picks the duration from the gap; for example, from 20 to 150 gives 130 > 100, so it
        // takes 1000 ms, while from 200 to 50 gives -150, so it takes 500 ms.
        if (energy - Math.abs(mBinding.numTv.text.toString().toInt()) > 100) {
            animator?.duration = 1000
        } else {
            animator?.duration = 500
        }
        animator?.interpolator = LinearInterpolator()
        animator?.addUpdateListener { animation ->
            mBinding.numTv.text = animation.animatedValue.toString()
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Writes the exact target so the text ends on the fetched value, including when
                // end() is called from a refresh.
                mBinding.numTv.text = energy.toString()
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        animator?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (animator != null) {
            if (animator!!.isRunning) {
                // Cancelling stops further update callbacks from writing into the binding after
                // the fragment is destroyed.
                animator!!.cancel()
            }
            animator = null
        }

    }

    override fun ifShowBottomPlayer(): Boolean {
        return false
    }

}
