/*
 * A FrameLayout header that inflates a search layout whose single text view is the tap target.
 * setData stores the module bean. Tapping the text hands that bean to HandleActionUtil.main_title
 * with a callback that does nothing. Because moduleItemBean is lateinit, setData must run before
 * the first tap. setTextAtt styles the same text view through VsTextImageUtil.
 */
package test.lava.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean
import com.ixrotro.sport.R
import test.lava.listener.VsListener
import test.lava.utils.HandleActionUtil
import test.lava.utils.VsTextImageUtil

class VS_Header_Search_View : FrameLayout, View.OnClickListener {


    lateinit var view: View
    lateinit var mContext: Context
    lateinit var id_tv_search_vs: TextView

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }

    lateinit var moduleItemBean: ModuleItemBean

    /**
     * Both constructors call this, so view and id_tv_search_vs are ready before setTextAtt or a
     * click.
     */
    fun initView(context: Context) {
        mContext = context
        view = LayoutInflater.from(mContext).inflate(R.layout.vs_item_search, this, true)
        id_tv_search_vs = findViewById(R.id.id_tv_search_vs);
        id_tv_search_vs.setOnClickListener(this)
        tag = VS_Header_Search_View::class.java.simpleName
    }

    /**
     * Returns the inflated search layout rather than the window's root view.
     */
    override fun getRootView(): View {
        return view;
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.id_tv_search_vs -> {
                // Passes null as the first argument; the click result type is ignored.
                HandleActionUtil.Companion.main_title(null, moduleItemBean, object : VsListener.OnClickListener {
                    override fun onClick(type: String) {
                    }

                })
            }
        }
    }

    public fun setData(moduleItemBean: ModuleItemBean) {
        this.moduleItemBean = moduleItemBean

    }

    /**
     * Sets the text first, then colour and font, all on id_tv_search_vs.
     */
    fun setTextAtt(text: String, font: String, color: String) {
        id_tv_search_vs.text = text
        VsTextImageUtil.setTextColor(color, id_tv_search_vs)
        VsTextImageUtil.setTextFont(view.context, font, id_tv_search_vs)
    }


}
