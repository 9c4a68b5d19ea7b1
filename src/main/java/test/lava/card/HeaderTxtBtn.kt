/*
 * A list header card that shows a section title and a one-key play button, and handles taps on
 * that button. initView inflates the layout into the card and wires the button. setData fills the
 * two texts from a ModuleItemBean. llOneKeyStartPlay switches the button between its playing and
 * idle look and stores that state as a Boolean tag on the button. onClick reads that tag to choose
 * between opening the player page and offering start options, so callers should keep the tag in
 * step with playback.
 */
package test.lava.card

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean
import com.ixrotro.sport.R
import com.ixrotro.sport.application.LavaBaseFragment
import com.ixrotro.sport.message.home.StartBrotherEvent
import com.ixrotro.sport.module.playing.PlayingUtil
import com.ixrotro.sport.module.playing.ui.PlayingFragment
import com.ixrotro.sport.view.VoisePlayingIcon
import com.ixrotro.sport.widget.LavaDialog
import com.ixrotro.sport.widget.dialog.StopPlanDialog
import com.ralnozo.core.constant.Constants
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.UserInfoUtil

import me.yokeyword.fragmentation.SupportFragment

import org.greenrobot.eventbus.EventBus

/**
 * Both constructors call initView first, so every lateinit view field is assigned before setData
 * or llOneKeyStartPlay can touch it.
 */
class HeaderTxtBtn : FrameLayout, View.OnClickListener {
    constructor(context: Context) : super(context) {
        initView(context)
        iniData()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
        iniData()
    }

    private fun iniData() {

    }

    lateinit var tv_for_you: TextView
    lateinit var tv_shop_play: TextView
    lateinit var ll_one_key_play: RelativeLayout
    lateinit var iv_shop_play: ImageView
    lateinit var voise_playint_icon: VoisePlayingIcon

    private var moduleItemBean: ModuleItemBean? = null
    //跳转的module_id
    lateinit var module_id: String
    lateinit var view: View
    lateinit var mContext: Context
    private var fragment: LavaBaseFragment? = null
    //是否有标题
    lateinit var has_header: String

    /**
     * Must be called before a start option in the dialog is chosen, since those callbacks
     * dereference this fragment's activity with a non-null assertion.
     */
    fun setFragment(fragment: LavaBaseFragment) {
        this.fragment = fragment
    }

    /**
     * Only clicks on ll_one_key_play are handled. Normal non-member users get a notice dialog and
     * nothing starts playing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_one_key_play -> {
                if (UserInfoUtil.isNormalSuser()) { //普通用户非会员
                    LavaDialog.getInstance()
                            .setActivity(mContext as Activity)
                            .setTitle("提醒")
                            .setMessage(ResUtils.getStringFromRes(R.string.suser_no_play))
                            .setOkText("我知道了")
                            .setPositiveButton(DialogInterface.OnClickListener { _, _ ->
                            })
                            .show()
                } else {
                    // a true tag means playback is already running: open the player instead
                    if (v.tag != null && v.tag as Boolean) {
                        EventBus.getDefault()
                                .post(StartBrotherEvent(PlayingFragment.newInstance() as SupportFragment?))
                    } else {
                        // The first two callbacks both store the user's industry name in
                        // Constants.later_play_name and then start brand playback, differing only
                        // in the first Boolean flag (true or false). The third callback sets the
                        // button tag to false.
                        StopPlanDialog.create(mContext as Activity, {
                            Constants.later_play_name = UserInfoUtil.getUser().industry_name
                            PlayingUtil.startPlayBrands(fragment?.activity!! as Activity, true, false, false)
                        }, {
                            Constants.later_play_name = UserInfoUtil.getUser().industry_name
                            PlayingUtil.startPlayBrands(fragment?.activity!! as Activity, false, false, false)
                        }, {
                            v.tag = false
                        })
                    }
                }
            }
        }
    }

    fun initView(context: Context) {
        mContext = context
        // With attachToRoot set to true, inflate returns the root it was given, so view refers to
        // this card itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_header_title_btn, this as ViewGroup, true)
        // This tag on the whole card holds the class name. It is separate from ll_one_key_play's
        // tag, which holds the play state.
        tag = HeaderTxtBtn::class.java.simpleName
        tv_for_you = findViewById(R.id.tv_for_you) as TextView
        tv_shop_play = findViewById(R.id.tv_shop_play) as TextView
        ll_one_key_play = findViewById(R.id.ll_one_key_play) as RelativeLayout
        iv_shop_play = findViewById(R.id.iv_shop_play) as ImageView
        voise_playint_icon = findViewById(R.id.voise_playint_icon) as VoisePlayingIcon
        ll_one_key_play.setOnClickListener(this);
    }

    //布局
    override fun getRootView(): View {
        // Returns the card's own view rather than the window's root view.
        return view
    }

    fun setData(moduleItemBean: ModuleItemBean) {
        this.moduleItemBean = moduleItemBean
        val main_title = moduleItemBean.ui_list?.main_title?.title
        val bottom_btn = moduleItemBean.ui_list?.bottom_btn?.title
        // If ui_list, main_title or its title is null, the fixed default title is shown. In the
        // same way, a missing bottom_btn title falls back to the one_key_play string.
        tv_for_you.text = main_title ?: "为你推荐"
        tv_shop_play.text = bottom_btn ?: ResUtils.getStringFromRes(R.string.one_key_play)
    }

    fun llOneKeyStartPlay(bool: Boolean) {
        // onClick casts this tag to Boolean. Until the first call the tag is null, which onClick
        // treats as not playing.
        ll_one_key_play.tag = bool
        if (bool) {
            // This replaces any server-supplied button title from setData. After a stop, the
            // button shows the one_key_play string, not that title.
            tv_shop_play.text = ResUtils.getStringFromRes(R.string.playing)
            iv_shop_play.visibility = View.GONE
            voise_playint_icon.visibility = View.VISIBLE
            voise_playint_icon.start()
        } else {
            tv_shop_play.text = ResUtils.getStringFromRes(R.string.one_key_play)
            // The animation is stopped before the icon is hidden, matching the order in the
            // playing branch, where the icon is shown and then started.
            voise_playint_icon.stop()
            voise_playint_icon.visibility = View.GONE
            iv_shop_play.visibility = View.VISIBLE
        }

    }
}
