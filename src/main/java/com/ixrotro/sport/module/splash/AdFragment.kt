/*
 * Shows a splash advertisement described by a ColumnListItemItem. It loads two images and runs a
 * one-second countdown that posts ToMainActivityMsg when it reaches zero. newInstance supplies the
 * bean that onCreateView reads and initData depends on; initData starts the timer and, when
 * online, logs an exposure. A tap on ad_click logs a click, stops the countdown and opens a
 * recharge page, an external app or AdWebJsFragment, setting isClick or isWebClick so onResume and
 * onHiddenChanged send the user to main on return. timer and timerTask are shared by the tick,
 * onClick and onDestroy, each of which cancels and nulls them.
 */
package com.ixrotro.sport.module.splash

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaBaseFragment
import com.ixrotro.sport.databinding.ActivityAdLayoutBinding
import com.ixrotro.sport.message.ToMainActivityMsg
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.register_login.AdWebJsFragment
import com.ixrotro.sport.pay_qqs.QQSPayGetVipFragment
import com.ixrotro.sport.register_login.QQSPayGetVipActivity
import com.ralnozo.core.bean.ad.ColumnListItemItem
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.net.access.ApiSubscribe
import com.ralnozo.core.net.access.api.AppAccess
import com.ralnozo.core.utils.AppUtils
import com.ralnozo.core.utils.NetWorkUtils
import com.ralnozo.core.utils.QQSUserInfoUtil

import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

class AdFragment : LavaBaseFragment() {
    /**
     * Must be non-null before initData runs, since initData dereferences it with !!; only
     * newInstance puts it into the arguments.
     */
    private var bean: ColumnListItemItem? = null
    private var ad_id :String = ""
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    lateinit var mBinding: ActivityAdLayoutBinding
    /**
     * Set before leaving for the recharge page or the external app; read in onResume and
     * onHiddenChanged to go straight to main.
     */
    var isClick: Boolean = false
    /**
     * Set before opening the in-app web page; onHiddenChanged then goes to main after a 500 ms
     * delay.
     */
    var isWebClick: Boolean = false

    companion object {
        val ARGS_BEAN = "bean"
        val ARGS_AD_ID = "ad_id"
        @JvmStatic
        fun newInstance(bean: ColumnListItemItem, id: String): AdFragment {
            val fragment = AdFragment()
            val bundle = Bundle()
            bundle.putSerializable(ARGS_BEAN, bean)
            bundle.putString(ARGS_AD_ID, id)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d("显示页面", "AdFragment")
        mBinding = DataBindingUtil.inflate(inflater, R.layout.activity_ad_layout, container, false)
        mBinding.fragment = this
        // When the id argument is absent, the next line stores the text "null" rather than an
        // empty string, because toString is called on a nullable String.
        bean = arguments?.getSerializable(ARGS_BEAN) as ColumnListItemItem?
        ad_id = arguments?.getString(ARGS_AD_ID).toString()
        initData()
        return mBinding.root
    }

    private fun initData() {
        // The loader is given the decimal hashCode of each resource path, not the path itself.
        Glide.with(this).load(ImageLoader.getSDPicture(bean!!.resource.resourcePath.hashCode().toString())).into(mBinding.adImg)
        Glide.with(this).load(ImageLoader.getSDPicture(bean!!.resource.standbyResourcePath.hashCode().toString())).into(mBinding.adImgTxt)
        timer = Timer()
        // 单位毫秒(秒转换成毫秒 * 1000)
        var time = bean!!.skipOverTime * 1000L
        timerTask = object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread, so view updates go through runOnUiThread, and they are
                // skipped when the fragment has no activity.
                time -= 1000L
                activity?.runOnUiThread {
                    mBinding.tvAdTime.text = "${(time / 1000L)}"
                }
                if (time <= 0L) {
                    activity?.runOnUiThread {
                        mBinding.tvAdTime.text = "0"
                    }
                    EventBus.getDefault().post(ToMainActivityMsg())
                    // Cancelling the task inside run stops later ticks, so ToMainActivityMsg is
                    // posted once per countdown.
                    if (timerTask != null) {
                        timerTask?.cancel()
                        timerTask = null
                    }
                    if (timer != null) {
                        timer?.cancel()
                        timer = null
                    }
                }
            }
        }
        // 无延迟,每隔1000毫秒执行一次
        timer!!.schedule(timerTask, 0, 1000)
        //上传广告图片曝光位
        if (NetWorkUtils.isConnected()) {
            // Action "1" logs an exposure, and "2" in onClick logs a click; both handlers only
            // call super, so the result does not affect the screen.
            AppAccess.uploAdvertisingLog(HashMap<String, String>().apply {
                put("action", "1")
                put("ad_id", ad_id)
                put("isonline", "1")
                put("_source", "2")
                put("schedule_id", bean?.id.toString())
            }).subscribe(object : ApiSubscribe<String>() {
                override fun onError(e: Throwable?) {
                    super.onError(e)
                }

                override fun onNext(t: String?) {
                    super.onNext(t)
                }
            })
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        if (timerTask != null) {
            timerTask?.cancel()
            timerTask = null
        }
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ad_click -> {
                if (bean != null) {
                    // Disabling the view prevents a second click from being logged or opening the
                    // target twice.
                    mBinding.adClick.isClickable = false
                    //上传广告点击
                    if (NetWorkUtils.isConnected()) {
                        AppAccess.uploAdvertisingLog(HashMap<String, String>().apply {
                            put("action", "2")
                            put("ad_id", ad_id)
                            put("isonline", "1")
                            put("_source", "2")
                            put("schedule_id", bean?.id.toString())
                        }).subscribe(object : ApiSubscribe<String>() {
                            override fun onError(e: Throwable?) {
                                super.onError(e)
                            }

                            override fun onNext(t: String?) {
                                super.onNext(t)
                            }
                        })
                    }
                    //判断跳转 如果是充值页面
                    val resourceJumpUrl = bean?.resource?.resourceJumpUrl

                    if (!TextUtils.isEmpty(resourceJumpUrl)) {
                        // Stopping the countdown here keeps it from sending the user to main while
                        // the opened target is showing.
                        timer?.cancel() // 跳转前先取消倒计时定时器
                        timer = null
                        if (timerTask != null) {
                            timerTask?.cancel()
                            timerTask = null
                        }
                        // The URL is not empty at this point, so the !! cannot fail here. With no
                        // logged-in user the pay activity opens; otherwise the pay fragment is
                        // started through StartBrotherEvent.
                        if (bean?.resource?.resourceJumpUrl?.equals("local_recharge_page")!!) {
                            // The flags tell onHiddenChanged or onResume to go to main once this
                            // fragment is shown again.
                            isClick = true
                            if (QQSUserInfoUtil.getUser() == null) {
                                startActivity(Intent(activity, QQSPayGetVipActivity::class.java))
                            } else
                                EventBus.getDefault().post(StartBrotherEvent(QQSPayGetVipFragment.newInstance(), 0))
                            return
                        }
                        // Jump type 2 hands the URL to AppUtils.startTaobao instead of the in-app
                        // web page.
                        if (bean?.resource?.resourceJumpType == 2) {
                            isClick = true
                            AppUtils.startTaobao(activity, bean?.resource?.resourceJumpUrl)
                            return
                        }
                        // All other non-empty URLs open in AdWebJsFragment with these arguments.
                        isWebClick = true
                        val bundle = Bundle()
                        bundle.putString("url", bean?.resource?.resourceJumpUrl)
                        bundle.putString("title", bean?.resource?.resourceName)
                        bundle.putString("FROM", AdFragment::class.java.simpleName)
                        bundle.putInt("cache_mode", 2)

                        EventBus.getDefault().post(StartBrotherEvent(AdWebJsFragment.newInstance().setArgument(bundle), 0))
                    }

                }
            }
            // Tapping the surrounding layout skips the rest of the countdown.
            R.id.ad_layout -> {
                if (timerTask != null) {
                    timerTask?.cancel()
                    timerTask = null
                }
                if (timer != null) {
                    timer!!.cancel()
                    timer = null
                }
                EventBus.getDefault().post(ToMainActivityMsg())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.d("广告输出", "resume")
        // Returning from the pay activity or the external app does not call onHiddenChanged.
        if (isClick && !isHidden) {
            EventBus.getDefault().post(ToMainActivityMsg())
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("显示页面", "onHiddenChanged AdFragment=$hidden")
        Log.d("广告输出", "onHiddenChanged=${!hidden}")
        if (!hidden) {
            // Drops the image listeners so that only the flags below decide what happens on
            // return.
            mBinding.adImg.setOnClickListener(null)
            mBinding.adImgTxt.setOnClickListener(null)
            // Returning from the recharge page opened in this activity goes to main at once; from
            // the web page it waits 500 ms.
            if (isClick) {
                EventBus.getDefault().post(ToMainActivityMsg())
                return
            }
            if (isWebClick) {
                // Handler() binds to the current thread's looper, which is the main thread for
                // this lifecycle callback.
                Handler().postDelayed({
                    EventBus.getDefault().post(ToMainActivityMsg())
                }, 500)
            }
        }
    }
}
