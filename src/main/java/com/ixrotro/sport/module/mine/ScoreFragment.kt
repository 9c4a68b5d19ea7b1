/*
 * Shows the user's stored score and play time. onCreateView only inflates the layout;
 * onLazyInitView reads a ScoreBean saved as JSON under "key_score" in shared preferences, shows
 * the score, and turns hours plus minutes into decimal hours. It then clears the
 * "key_is_new_score" flag and posts a HasNewScoreMsg on the default EventBus to tell subscribers.
 */
package com.ixrotro.sport.module.mine

import android.annotation.SuppressLint
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentScoreBinding
import com.ixrotro.sport.message.HasNewScoreMsg
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.bean.user.ScoreBean
import com.ralnozo.core.utils.JsonUtil
import com.ralnozo.core.utils.SharedPreferencesUtils

import org.greenrobot.eventbus.EventBus

/**
 * 积分fragment
 */
class ScoreFragment : BaseHomeTabFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): ScoreFragment {
            return ScoreFragment()
        }
    }

    private lateinit var mBinding: FragmentScoreBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_score, container, false)
        return mBinding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The bean is nullable; when it is null the labels keep their layout text, but the flag is
        // still cleared and the message still posted.
        val bean: ScoreBean? = JsonUtil.fromJson(
            SharedPreferencesUtils.getInstance().getString("key_score"),
            ScoreBean::class.java)
        if (bean != null) {
            mBinding.tvScoreCount.text = bean.score
            val hours = bean.hour.toFloat()
            val minutes = bean.minute.toFloat()
            // Float division, so minutes become a fraction of an hour: 2 hours and 30 minutes give
            // 2 + 30 / 60 = 2.5, shown as "2.5小时".
            val playHours = hours + minutes / 60
            // String.format uses the default locale, so the decimal separator may be a comma.
            mBinding.tvScorePlayTime.text = String.format("%.1f小时", playHours)
        }
        SharedPreferencesUtils.getInstance().setBoolean("key_is_new_score", false)
        //发送通知
        val msg = HasNewScoreMsg()
        EventBus.getDefault().post(msg)

    }

    /**
     * Returns false, so this screen asks not to show the bottom player.
     */
    override fun ifShowBottomPlayer(): Boolean {
        return false
    }
}
