/*
 * Renders a header row with a main title, an optional subtitle and a "more" control, and passes
 * taps on to two callbacks. Construction inflates the layout into this FrameLayout and caches its
 * child views. setData then fills in or hides those views from a DataAndClickBean. onClick sends
 * taps to the mainClick or moreClick listener stored by serMainClick and setMOreClick.
 */
package test.lava.card

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrotro.sport.R
import test.lava.utils.VsTextImageUtil

class VS_Title_View : FrameLayout, View.OnClickListener {

    lateinit var mContext: Context
    lateinit var layout_body: LinearLayout
    lateinit var id_tv_title_heard_top_vs: TextView
    lateinit var right_btn: ImageView

    lateinit var id_tv_details_heard_top_vs: TextView
    lateinit var id_tv_title_more_top_vs: TextView
    lateinit var right_btn_img: ImageView
    lateinit var all_more: LinearLayout

    lateinit var id_lin_details_heard_top_vs: LinearLayout
    lateinit var id_tv_title_more2_top_vs: TextView
    /**
     * These use the nested OnClickListener interface, which shadows View.OnClickListener inside
     * this class; while a listener is null, taps on its controls do nothing.
     */
    var mainClick: OnClickListener? = null
    var moreClick: OnClickListener? = null

    lateinit var view: View
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    fun initView(context: Context) {
        this.mContext = context
        // Because attachToRoot is true, the inflated children become children of this view, so the
        // findViewById calls below must run after this line.
        LayoutInflater.from(mContext).inflate(R.layout.vs_item_top_heard, this as ViewGroup, true)

        id_tv_title_heard_top_vs = findViewById(R.id.id_tv_title_heard_top_vs)
        layout_body = findViewById(R.id.layout_body)
        id_tv_title_more_top_vs = findViewById(R.id.id_tv_title_more_top_vs)

        id_tv_details_heard_top_vs = findViewById(R.id.id_tv_details_heard_top_vs)
        id_tv_title_more2_top_vs = findViewById(R.id.id_tv_title_more2_top_vs)
        id_lin_details_heard_top_vs = findViewById(R.id.id_lin_details_heard_top_vs)

        right_btn = findViewById(R.id.right_btn)
        right_btn_img = findViewById(R.id.right_btn_img)
        all_more = findViewById(R.id.all_more)

        // Each listed control shares this view as its click handler, and onClick tells them apart
        // by view id.
        id_tv_title_heard_top_vs.setOnClickListener(this)
        id_tv_title_more_top_vs.setOnClickListener(this)
        right_btn.setOnClickListener(this)
        id_tv_title_more2_top_vs.setOnClickListener(this)
        all_more.setOnClickListener(this)

    }

    /**
     * Sets only the left and right padding of the inner layout_body and forces top and bottom to
     * 0; the second argument is the right padding despite its name.
     */
    fun setPadding(paddingLeft: Int, rightLeft: Int) {
        layout_body.setPadding(paddingLeft , 0 , rightLeft , 0)
    }

    /**
     * Only ever hides views, apart from setting right_btn to VISIBLE, so a view hidden by one call
     * stays hidden on later calls. Null and empty strings are treated alike by TextUtils.isEmpty.
     */
    fun setData(dataAndClickBean: DataAndClickBean) {
        if (!TextUtils.isEmpty(dataAndClickBean.mainTitle)) {
            id_tv_title_heard_top_vs.setText(dataAndClickBean.mainTitle)
            VsTextImageUtil.setTextColor(dataAndClickBean.mainColor , id_tv_title_heard_top_vs)
            VsTextImageUtil.setTextFont(mContext , dataAndClickBean.mainFont , id_tv_title_heard_top_vs)
        }else{
            id_tv_title_heard_top_vs.visibility = View.GONE
            id_tv_title_more_top_vs.visibility = View.GONE
            right_btn_img.visibility = View.GONE

            id_tv_details_heard_top_vs.visibility = View.GONE
            id_tv_title_more2_top_vs.visibility = View.GONE
        }

        // The !! throws if rightImgShow was set to null, so callers must leave it true or false.
        // When it is true, the right_btn image replaces both text labels.
        if (dataAndClickBean.rightImgShow!!){
            id_tv_title_more2_top_vs.visibility = View.GONE
            id_tv_title_more_top_vs.visibility = View.GONE
            right_btn_img.visibility = View.GONE
            right_btn.visibility = View.VISIBLE
        }else{
            if (!TextUtils.isEmpty(dataAndClickBean.moreTitle)){
                id_tv_title_more2_top_vs.text = dataAndClickBean.moreTitle
                VsTextImageUtil.setTextColor(dataAndClickBean.moreColor , id_tv_title_more2_top_vs)
                VsTextImageUtil.setTextFont(mContext , dataAndClickBean.moreFont , id_tv_title_more2_top_vs)

                id_tv_title_more_top_vs.text = dataAndClickBean.moreTitle
                VsTextImageUtil.setTextColor(dataAndClickBean.moreColor , id_tv_title_more_top_vs)
                VsTextImageUtil.setTextFont(mContext , dataAndClickBean.moreFont , id_tv_title_more_top_vs)
            }else{
                id_tv_title_more2_top_vs.visibility = View.GONE
                id_tv_title_more_top_vs.visibility = View.GONE
                right_btn_img.visibility = View.GONE
            }
        }

        if (!TextUtils.isEmpty(dataAndClickBean.subTitle)) {
            id_tv_details_heard_top_vs.text = dataAndClickBean.subTitle
            VsTextImageUtil.setTextColor(dataAndClickBean.subColor , id_tv_details_heard_top_vs)
            VsTextImageUtil.setTextFont(mContext , dataAndClickBean.subFont , id_tv_details_heard_top_vs)
            // With a subtitle present, the more_top label and its image are hidden, so more2 is
            // the more label that shows. For example, mainTitle "A", moreTitle "More", subTitle
            // "B" and rightImgShow false show A, B and "More" in more2.
            id_tv_title_more_top_vs.visibility = View.GONE
            right_btn_img.visibility = View.GONE
        }else{
            id_lin_details_heard_top_vs.visibility = View.GONE
        }
    }

    interface OnClickListener {
        fun click()
    }

    fun serMainClick(listener: OnClickListener) {
        mainClick = listener
    }

    fun setMOreClick(listener: OnClickListener) {
        this.moreClick = listener
    }

    // The main title triggers mainClick; every "more" control triggers moreClick.
    override fun onClick(v: View?) {
        val id = v?.id
        if (id != null && id == R.id.id_tv_title_heard_top_vs) {
            if (mainClick != null) mainClick!!.click()
        } else if (id != null && id == R.id.right_btn
                ||id != null && id == R.id.id_tv_title_more_top_vs
                ||id != null && id == R.id.right_btn_img
                ||id != null && id == R.id.all_more) {
            if (moreClick != null) moreClick!!.click()
        }else if (id != null && id == R.id.id_tv_title_more2_top_vs) {
            if (moreClick != null) moreClick!!.click()
        }
    }

    /**
     * Plain holder for the values setData reads; every field is nullable. The color and font
     * strings are passed unchanged to VsTextImageUtil.
     */
    class DataAndClickBean {

        var rightImgShow: Boolean? = false

        var mainTitle: String? = null
        var mainColor: String? = null
        var mainFont: String? = null

        var moreTitle: String? = null
        var moreColor: String? = null
        var moreFont: String? = null

        var subTitle: String? = null
        var subColor: String? = null
        var subFont: String? = null

    }
}
