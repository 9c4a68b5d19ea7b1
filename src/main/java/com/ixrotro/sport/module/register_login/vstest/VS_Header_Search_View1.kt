/*
 * A search header card that inflates a layout with one text view and handles taps on it.
 * setModuleData and setData only store the module bean. The shown text, colour and font are set
 * separately through setTextAtt. A tap passes the stored bean to HandleActionUtil.main_title, so
 * setData must run before the first tap because the bean is lateinit.
 */
package com.ixrotro.sport.module.register_login.vstest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.torvofen.vs_sdk.view.ViewBuildDataInterFace
import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean
import com.ixrotro.sport.R

import test.lava.listener.VsListener
import test.lava.utils.HandleActionUtil
import test.lava.utils.VsTextImageUtil

//标题模块
class VS_Header_Search_View1 : FrameLayout, View.OnClickListener ,ViewBuildDataInterFace{
    override fun setModuleData(moduleItemBean: ModuleItemBean?) {
        if(moduleItemBean != null){
            this.setData(moduleItemBean)
        }
    }

    override fun getRoot(): View {
        // Goes through the overridden getRootView, which returns the inflated view rather than the
        // window root.
        return getRootView()
    }
    lateinit var mContext: Context
    lateinit var id_tv_search_vs:TextView
    lateinit var view:View
    lateinit var moduleItemBean: ModuleItemBean
    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView(context)
    }
    fun initView(context: Context){
        mContext=context
        // With attachToRoot set to true, inflate returns this frame layout, so view is the card
        // itself.
        view=LayoutInflater.from(mContext).inflate(R.layout.vs_item_search,this,true)
        id_tv_search_vs=findViewById(R.id.id_tv_search_vs)
        id_tv_search_vs.setOnClickListener(this)
        tag=VS_Header_Search_View1::class.java.simpleName
    }

    override fun getRootView(): View {
        return view
    }

    /**
     * Only stores the bean; the text view is not changed here.
     */
    fun setData(moduleItemBean: ModuleItemBean){
        this.moduleItemBean=moduleItemBean
    }
    //设置文字相关属性--文字、颜色、字体
    fun setTextAtt(text: String, font: String, color: String) {
        id_tv_search_vs.text = text
        VsTextImageUtil.setTextColor(color, id_tv_search_vs)
        VsTextImageUtil.setTextFont(view.context, font, id_tv_search_vs)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when(id){
            // Only the search text has this click listener, so this is the only branch; the
            // callback does nothing with the type it receives.
            R.id.id_tv_search_vs ->  HandleActionUtil.main_title(null, moduleItemBean, object : VsListener.OnClickListener {
                override fun onClick(type: String) {}
            })
        }

    }
}
