/*
 * Settings screen for choosing between two switch-play options, saved as the integer 2 or 1 under
 * KEY_SWITCH_PLAY_ACTION. onCreateView inflates the layout and sets up the title bar.
 * onLazyInitView then wires the two option rows and shows the saved choice. Both paths update the
 * same two check icons and the hint text, so the click handlers and the restore branch must stay
 * in step.
 */
package com.ixrotro.sport.module.mine

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.ixrotro.sport.R
import com.ixrotro.sport.databinding.FragmentSetPlayBinding
import com.ixrotro.sport.module.common.bean.TitleBarDisplay
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment
import com.ralnozo.core.utils.SharedPreferencesUtils

class SetSwitchPlayFragment : BaseHomeTabFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = SetSwitchPlayFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The cast throws ClassCastException if the layout ever produces a different binding
        // class.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_set_play, container, false
        ) as FragmentSetPlayBinding

        // The safe call means that if the layout has no title bar, this whole block is skipped, so
        // there is no title and no title-bar listener.
        binding.titleBar?.apply {
            display = TitleBarDisplay()
            tvSave?.tag = false
            display?.apply {
                setTitle("播放设置")
                setShowTvTitle(true)
                setShowPlayBack(true)
                setHideLine(true)
            }

            initTitleBarListener(binding.titleBar)
        }
        return binding.root
    }

    /**
     * view!! throws if this runs before the view exists or after it is destroyed; the handlers
     * also look views up again through view!! on each tap.
     */
    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)

        view!!.findViewById<FrameLayout>(R.id.fl_switch_play_next).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Choosing this row saves 2, shows only the next-icon and sets the matching hint.
                SharedPreferencesUtils.getInstance().setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 2)
                view!!.findViewById<ImageView>(R.id.iv_switch_play_next).visibility = View.VISIBLE
                view!!.findViewById<ImageView>(R.id.iv_switch_play_now).visibility = View.GONE
                view!!.findViewById<TextView>(R.id.tv_switch_play_hint).text = resources.getString(R.string.switch_play_action_next_hint)
            }
        })

        view!!.findViewById<FrameLayout>(R.id.fl_switch_play_now).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Choosing this row saves 1, shows only the now-icon and sets the matching hint.
                SharedPreferencesUtils.getInstance().setInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION, 1)
                view!!.findViewById<ImageView>(R.id.iv_switch_play_next).visibility = View.GONE
                view!!.findViewById<ImageView>(R.id.iv_switch_play_now).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.tv_switch_play_hint).text = resources.getString(R.string.switch_play_action_now_hint)
            }
        })


        // The saved value is read up to twice: 2 restores the next state, 1 restores the now
        // state, and any other value, such as none saved yet, hides both icons and blanks the
        // hint.
        if (SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION) == 2) {
            view!!.findViewById<ImageView>(R.id.iv_switch_play_next).visibility = View.VISIBLE
            view!!.findViewById<ImageView>(R.id.iv_switch_play_now).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_switch_play_hint).text = resources.getString(R.string.switch_play_action_next_hint)
        } else if (SharedPreferencesUtils.getInstance().getInt(SharedPreferencesUtils.KEY_SWITCH_PLAY_ACTION) == 1) {
            view!!.findViewById<ImageView>(R.id.iv_switch_play_next).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.iv_switch_play_now).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_switch_play_hint).text = resources.getString(R.string.switch_play_action_now_hint)
        } else {
            view!!.findViewById<ImageView>(R.id.iv_switch_play_next).visibility = View.GONE
            view!!.findViewById<ImageView>(R.id.iv_switch_play_now).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_switch_play_hint).text = ""
        }

    }

    /**
     * Returning false tells the base tab fragment that this screen shows no bottom player.
     */
    override fun ifShowBottomPlayer(): Boolean {
        return false
    }


}
