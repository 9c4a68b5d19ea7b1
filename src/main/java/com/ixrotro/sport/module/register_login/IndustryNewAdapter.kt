/*
 * Binds each RecyclerView row from a list of AllScenarios, showing one sized circle and one name
 * for each of the first six entries and hiding the unused slots. Circle sizes are computed once in
 * init from the screen height. The shared field dist sets how far every visible circle drifts
 * sideways. convert starts a chain of translationX animations for each circle, and each finished
 * animation picks a new random dist and starts the next one. startAnima and endAnima switch the
 * drift on and off for later rounds, and onDestroy stops the chains from continuing.
 */
package com.ixrotro.sport.module.register_login

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ixrotro.sport.R
import com.ralnozo.core.application.BaseApplication
import com.ralnozo.core.bean.app.AllScenarios
import com.ralnozo.core.utils.ScreenUtils
import java.util.Random

/**
 * Each element of data is one row; entries past the sixth are never shown.
 */
class IndustryNewAdapter(layoutResId: Int, data: List<List<AllScenarios>>?)
    : BaseQuickAdapter<List<AllScenarios>, IndustryNewAdapter.DataBindingViewHolder>(layoutResId, data as MutableList<List<AllScenarios>>?) {
    /**
     * Pixel diameters for the three circle sizes, set once in init and reused for every bind.
     */
    var maxCircleSize = 0
    var centerCircleSize =0
    var minCircleSize =0
    /**
     * Upper bound in pixels for the drift: nextInt(BOUND) + 1 gives a value from 1 to BOUND.
     */
    val BOUND = BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_6)
    /**
     * Drift offset shared by all circles; 0 keeps them at rest, and only startAnima makes it
     * nonzero.
     */
    var dist = 0f
    init {

        val screenHeight = ScreenUtils.getScreenHeight(BaseApplication.getContext())
        val offY = BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_200) +BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_174)
        val top =BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_379)
        // Scale is the screen height left after the two offsets, divided by dp_379 as a float. For
        // example, with a 1920 px screen and the dimens resolving to 600, 522 and 1137 px, scale =
        // (1920 - 1122) / 1137 ≈ 0.70, so a 468 px dp_156 becomes about 328 px.
        val scale = (screenHeight-offY)/(top/100f*100f)
        maxCircleSize = (BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_156) * scale).toInt()
        centerCircleSize = (BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_128) * scale).toInt()
        minCircleSize =(scale * BaseApplication.getContext().resources.getDimensionPixelSize(R.dimen.dp_104)).toInt()

    }

    /**
     * Every call resizes all six circles and restarts their animations, so a recycled holder never
     * keeps the previous row's animators.
     */
    override fun convert(helper: DataBindingViewHolder?, item: List<AllScenarios>?) {
        if (helper == null || item == null || helper.binding == null) return

        // Slot n is shown only when the row has more than n entries; an empty row hides all six.
        helper.setVisible(R.id.fl_one,item.isNotEmpty())
        helper.setVisible(R.id.fl_two,item.size>1)
        helper.setVisible(R.id.fl_three,item.size>2)
        helper.setVisible(R.id.fl_four,item.size>3)
        helper.setVisible(R.id.fl_five,item.size>4)
        helper.setVisible(R.id.fl_six,item.size>5)

        (0..5).forEach {
            // Slots one and six get the largest size, two and five the smallest, and three and
            // four the middle size. A click listener is registered on each slot, so taps arrive
            // through the adapter's child-click callback.
            when(it){
                0->{
                    val baseFl = helper.getView<FrameLayout>(R.id.fl_one)
                    val params = baseFl.layoutParams as RelativeLayout.LayoutParams
                    params.height = maxCircleSize
                    params.width = maxCircleSize
                    helper.getView<FrameLayout>(R.id.fl_one).layoutParams = params
                    helper.addOnClickListener(R.id.fl_one)
                    startItemAnimation(helper.getView(R.id.fl_one), dist, dist)
                }
                1->{
                    val baseFl = helper.getView<FrameLayout>(R.id.fl_two)
                    val params = baseFl.layoutParams as RelativeLayout.LayoutParams
                    params.height = minCircleSize
                    params.width = minCircleSize
                    helper.getView<FrameLayout>(R.id.fl_two).layoutParams = params
                    helper.addOnClickListener(R.id.fl_two)
                    startItemAnimation(helper.getView(R.id.fl_two), dist, dist)
                }
                2->{
                    val baseFl = helper.getView<FrameLayout>(R.id.fl_three)
                    val params = baseFl.layoutParams as RelativeLayout.LayoutParams
                    params.height = centerCircleSize
                    params.width = centerCircleSize
                    helper.getView<FrameLayout>(R.id.fl_three).layoutParams = params
                    helper.addOnClickListener(R.id.fl_three)
                    startItemAnimation(helper.getView(R.id.fl_three), dist, dist)
                }
                3->{
                    val baseFl = helper.getView<FrameLayout>(R.id.fl_four)
                    val params = baseFl.layoutParams as RelativeLayout.LayoutParams
                    params.height = centerCircleSize
                    params.width = centerCircleSize
                    helper.getView<FrameLayout>(R.id.fl_four).layoutParams = params
                    helper.addOnClickListener(R.id.fl_four)
                    startItemAnimation(helper.getView(R.id.fl_four), dist, dist)
                }
                4->{
                    val baseFl = helper.getView<FrameLayout>(R.id.fl_five)
                    val params = baseFl.layoutParams as RelativeLayout.LayoutParams
                    params.height = minCircleSize
                    params.width = minCircleSize
                    helper.getView<FrameLayout>(R.id.fl_five).layoutParams = params
                    helper.addOnClickListener(R.id.fl_five)
                    startItemAnimation(helper.getView(R.id.fl_five), dist, dist)
                }
                5->{
                    val baseFl = helper.getView<FrameLayout>(R.id.fl_six)
                    val params = baseFl.layoutParams as RelativeLayout.LayoutParams
                    params.height = maxCircleSize
                    params.width = maxCircleSize
                    helper.getView<FrameLayout>(R.id.fl_six).layoutParams = params
                    helper.addOnClickListener(R.id.fl_six)
                    // Slot six drifts in the opposite direction from the others, here and in every
                    // later round.
                    startItemAnimation(helper.getView(R.id.fl_six), -dist, dist)
                }
            }
        }

        // Missing entries get an empty name, so a reused holder shows no text left over from an
        // earlier row.
        helper.setText(R.id.tv_name_one, if (item.isNotEmpty()) item[0].radio_name else "")
        helper.setText(R.id.tv_name_two, if (item.size > 1) item[1].radio_name else "")
        helper.setText(R.id.tv_name_three, if (item.size > 2) item[2].radio_name else "")
        helper.setText(R.id.tv_name_four, if (item.size > 3) item[3].radio_name else "")
        helper.setText(R.id.tv_name_five, if (item.size > 4) item[4].radio_name else "")
        helper.setText(R.id.tv_name_six, if (item.size > 5) item[5].radio_name else "")

    }

    var random: Random = Random()

    /**
     * Maps each circle view to its running set, so a new round or a rebind can cancel the old set
     * first.
     */
    private val itemAnimators = HashMap<View, Animator>()

    /**
     * Once set, no finished animation starts another, and nothing clears it.
     */
    private var isDestroy:Boolean = false//是否已经销毁View
    /**
     * 每个item的横向平移动画，结束后继续下一轮
     * @param view 动画的view
     * @param x    动画view的x轴平移量
     * @param y    未使用
     */
    private fun startItemAnimation(view: FrameLayout, x: Float, y: Float) {
        // convert sets visibility before starting animations, so this check sees the current bind.
        itemAnimators.remove(view)?.let { it.removeAllListeners(); it.cancel() }
        if (view.visibility!=View.VISIBLE)return
        // With a single value, the animator runs from the view's current translationX to x, so
        // each round continues from where the last one stopped.
        val itemAnimatorX = ObjectAnimator.ofFloat(view, "translationX", x)
        val set = AnimatorSet()
        set.play(itemAnimatorX)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator?) {}

            // Not reached for sets cancelled in startItemAnimation, because their listeners are
            // removed before cancel; otherwise a cancelled chain would restart alongside the new
            // one.
            override fun onAnimationEnd(animator: Animator?) {
                if(isDestroy)return
                // A zero dist stays zero, so after endAnima the circles return to 0 and keep
                // running rounds in place.
                if (dist != 0f) {
                    dist = random.nextInt(BOUND) + 1f
                }
                // Each round rerolls the shared dist, so every circle's next target uses whichever
                // value was drawn last.
                startItemAnimation(view, if (view.id == R.id.fl_six) -dist else dist, 0f)
            }

            override fun onAnimationCancel(animator: Animator?) {}

            override fun onAnimationRepeat(animator: Animator?) {}
        })
        // Stored before start, so a later call for the same view finds and cancels this set.
        itemAnimators[view] = set
        set.start()
    }

    //===使用DataBinding
    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // Inflates through DataBinding so each row's root carries its binding as a tag.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(mLayoutInflater, layoutResId, parent, false)
        if (binding != null) {
            val view = binding.root
            // The empty-view layout stores its binding under a separate tag key, which
            // emptyBinding reads; binding reads the key used by every other layout.
            if(layoutResId == R.layout.layout_empty_view){
                view.setTag(R.id.BaseQuickAdapter_viewholder_support, binding)
            }else{
                view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            }

            return view
        }
        // Used when DataBindingUtil returns no binding for the layout.
        return super.getItemView(layoutResId, parent)
    }

    /**
     * Only affects rounds that start after this call; animations already running keep their
     * target.
     */
    fun startAnima(){
        dist = random.nextInt(BOUND) + 1f
    }
    /**
     * Later rounds move the circles back to translationX 0, and the rerolling in onAnimationEnd
     * stops.
     */
    fun endAnima(){
        dist = 0f
    }
    /**
     * Running sets still finish, but none starts another round.
     */
    fun onDestroy(){
        isDestroy = true
    }

    /**
     * Reads bindings back from the tags set in getItemView.
     */
    class DataBindingViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding

        val emptyBinding: ViewDataBinding
            get() = itemView.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewDataBinding

    }
}
