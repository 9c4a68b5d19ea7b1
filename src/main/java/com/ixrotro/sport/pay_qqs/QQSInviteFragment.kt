/*
 * Shows the signed-in user's remaining trial time and routes taps on this screen to other pages.
 * initView reads the stored user, converts the trial time from seconds to hours rounded to one
 * decimal, and picks the title, message, button and number texts from that. It runs when the
 * fragment first lazily initialises and again whenever a FirstUserInfo event arrives. Most taps
 * post a StartBrotherEvent carrying a new fragment, while the main button opens MainActivity.
 */
package com.ixrotro.sport.pay_qqs

import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentQqsInviteBinding
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.main.activity.MainActivity
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.message.FirstUserInfo
import com.ralnozo.core.utils.QQSUserInfoUtil
import java.text.DecimalFormat
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QQSInviteFragment : BaseHomeTabFragment() {
    private lateinit var mBinding: FragmentQqsInviteBinding
    /**
     * Remaining trial time in hours, rounded to one decimal. It is written only by initView.
     */
    private var time = 0.0

    companion object {
        @JvmStatic
        fun newInstance(): QQSInviteFragment = QQSInviteFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_qqs_invite, container, false)
        // Exposes this fragment to the layout as its qinvite variable.
        mBinding.qinvite = this
        return mBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initView()
    }

    fun initView() {
        try {
            val user = QQSUserInfoUtil.getUser()
            // remaining trial time, converted from seconds to hours
            time = user.audition_time
            time/=3600.0
            val mFontFace = Typeface.createFromAsset(activity!!.assets, "Din/AvenirNextBold.ttf")
            mBinding.qqsTimeVip.typeface=mFontFace
            // Rounds to one decimal. For example, 5400 s gives 1.5 and 7200 s gives 2.0, which
            // parses back as 2.0.
            val df = DecimalFormat("#.0")
            time=df.format(time).toDouble()
            // A first-time user always sees the fixed "10", whatever audition_time holds.
            if (user.is_first==1){
                mBinding.qqsInviteTitle.text = "欢迎来到"
                mBinding.qqsInviteMsg.text = "恭喜您\n获得免费试用时间"
                mBinding.btnQqGetInvite.text = "开始试用"
                mBinding.qqsTimeVip.text = "10"
            }else{
                mBinding.qqsInviteTitle.text = "欢迎回来"
                // Whole positive hours skip to the else branch and show without a decimal (2.0
                // shows "2"). Zero and fractional values are checked further here.
                if (time==0.0||time%1.0!=0.0){
                    // After rounding, this catches 0.0 and negative values. The button is then
                    // disabled and dimmed.
                    if (time<0.1){
                        mBinding.qqsInviteMsg.text = "抱歉！\n您当前时长已用尽"
                        mBinding.btnQqGetInvite.text = "继续试用"
                        mBinding.qqsTimeVip.text = "0"
                        mBinding.btnQqGetInvite.isEnabled=false
                        mBinding.btnQqGetInvite.background=resources.getDrawable(R.drawable.bg_qqs_btn_invite_false)
                        mBinding.btnQqGetInvite.setTextColor(Color.parseColor("#40FFFFFF"))
                    }else{
                        mBinding.qqsInviteMsg.text = "您还剩余\n试用时间"
                        mBinding.btnQqGetInvite.text = "继续试用"
                        mBinding.qqsTimeVip.text = "$time"
                    }
                }else{
                    mBinding.qqsInviteMsg.text = "您还剩余\n试用时间"
                    mBinding.btnQqGetInvite.text = "继续试用"
                    mBinding.qqsTimeVip.text = "${time.toInt()}"
                }
            }
        } catch (e: Exception) {
            // Any failure, such as getUser throwing or the fragment having no activity, stops the
            // update and leaves the views as they were.
            return
        }
    }


    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.btn_qqs_pay_mode->{//购买会员
                EventBus.getDefault().post(StartBrotherEvent(QQSPayGetVipFragment.newInstance()))
            }
            R.id.tv_qqs_invite_code->{//兑换码兑换
                EventBus.getDefault().post(StartBrotherEvent(QQSExchangeVipFragment.newInstance()))
            }
            R.id.qqs_invite_friend->{//邀请好友
                EventBus.getDefault().post(StartBrotherEvent(QQSInviteFriendFragment.newInstance()))
            }
            R.id.btn_qq_get_invite->{
                startActivity(Intent(activity, MainActivity::class.java))
                // Finishing the hosting activity keeps this screen from being reached again with
                // Back.
                activity!!.finish()
            }
        }
    }

    /**
     * Runs on the main thread, so initView can touch the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun startBrother(event: FirstUserInfo) {
        initView()
    }

    override fun onBackPressedSupport(): Boolean {
        // Returning true consumes the back press, so Back never leaves this screen.
        return true
    }

}
