/*
 * Inflates a banner layout and feeds it image URLs parsed from a JSON object. setData(JSONObject)
 * runs parseData first, which turns each "list" entry into a BannerBean and collects each bean's
 * pic_source. It then calls setDataToView, which gives those URLs to the Banner with a Glide-based
 * loader and this card as click listener, then starts it. The setData(ModuleItemBean) overload and
 * the click handler have empty bodies.
 */
package test.lava.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean
import com.ixrotro.sport.R
import com.ralnozo.core.widget.banner.Banner
import com.ralnozo.core.widget.banner.listener.OnBannerListener

import org.json.JSONArray
import org.json.JSONObject

import vscore.bean.BannerBean

public class BannerCard : FrameLayout , OnBannerListener{
    lateinit var mContext:Context
    lateinit var view:View
    lateinit var banner:Banner
    /**
     * dataList and imgUrlList are index-aligned: entry i of imgUrlList is the pic_source of
     * dataList entry i.
     */
    private var dataList:ArrayList<BannerBean> = ArrayList()
    private var imgUrlList:ArrayList<String> = ArrayList()
    lateinit var module_id: String
    lateinit var has_header: String
    constructor(context: Context) : super(context) {
        initView(context)
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    fun initView(context: Context) {
        mContext = context
        // Inflated with no parent and not attached, so the layout is reached through view and
        // getRootView rather than as a child of this frame.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_banner, null,false)
        banner = view.findViewById(R.id.banner)
    }

    fun setData(moduleItemBean: ModuleItemBean) {

    }

    fun setData(jsonData: JSONObject?) {
        // checkNotNull throws IllegalStateException on a null argument before any parsing or view
        // update happens.
        parseData(checkNotNull(jsonData))
        setDataToView()
    }

    private fun setDataToView() {
        //设置图片集合
        banner.setImages(imgUrlList)
                //设置图片加载器
                .setImageLoader(GlideImageLoader())
                //设置点击监听
                .setOnBannerListener(this)
                //banner设置方法全部调用完毕时最后调用
                .start()
    }

    /**
     * Keys are optional; an absent module_id or has_header leaves that lateinit unset, and reading
     * it throws. Lists are cleared and refilled when "list" is present.
     */
    private fun parseData(jsonData: JSONObject) {
        if (jsonData.has("module_id")) {
            module_id = jsonData.getString("module_id")
        }
        if (jsonData.has("has_header")) {
            has_header = jsonData.getString("has_header")
        }
        if (jsonData.has("list")) {
            val jsonArray: JSONArray = jsonData.getJSONArray("list")
            // Clearing both lists first means a repeated call replaces the banner images instead
            // of appending to them.
            dataList.clear()
            imgUrlList.clear()
            for (i in 0 until jsonArray.length()) {
                // Every list element must be a JSON object, or this cast throws
                // ClassCastException.
                val jsonObject: JSONObject = jsonArray[i] as JSONObject
                val obj:BannerBean = BannerBean(jsonObject)
                dataList.add(obj)
            }
            for (i in 0 until dataList.size) {
                // The !! throws NullPointerException when a bean has a null pic_source.
                imgUrlList.add(dataList.get(i).pic_source!!)
            }
        }
    }
    /**
     * Returns the inflated banner layout instead of the root that View would otherwise find.
     */
    override fun getRootView(): View {
        return view
    }

    //banner设置监听
    override fun OnBannerClick(position: Int) {

    }


}
