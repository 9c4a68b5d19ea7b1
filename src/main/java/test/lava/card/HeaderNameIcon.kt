/*
 * Header view that shows the logged-in user's shop name and round cover image and forwards taps to
 * HandleActionUtil. Each constructor calls initView, which inflates the layout into this frame and
 * binds the views. It then calls iniData, which fills those views from UserInfoUtil's current
 * user. setData must store a ModuleItemBean before any tap, because onClick passes the lateinit
 * moduleItemBean along.
 */
package test.lava.card

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean
import com.ixrotro.sport.R
import com.ralnozo.core.bean.user.LoginUserBean
import com.ralnozo.core.extra.glide.ImageLoader
import com.ralnozo.core.utils.ResUtils
import com.ralnozo.core.utils.StringUtils
import com.ralnozo.core.utils.UserInfoUtil

import de.hdodenhof.circleimageview.CircleImageView

import test.lava.listener.VsListener
import test.lava.utils.HandleActionUtil

public class HeaderNameIcon : FrameLayout,View.OnClickListener{
    lateinit var tv_user_shop: TextView
    lateinit var tv_snameend: TextView
    lateinit var tv_edit_shop_name: TextView
    lateinit var iv_shop_cover: CircleImageView
    lateinit var mContext:Context
    lateinit var view:View
    lateinit var module_id: String
    lateinit var has_header: String

    lateinit var moduleItemBean: ModuleItemBean

    constructor(context: Context) : super(context) {
        initView(context)
        // iniData writes to the views that initView binds, so it has to run second; in the other
        // order the lateinit reads throw.
        iniData()
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
        iniData()
    }

    fun iniData(){
        // With no logged-in user, nothing is changed and the layout's default text and image stay.
        val userBean: LoginUserBean? = UserInfoUtil.getUser()
        if (userBean != null) {
            // An empty name, or one equal to the current_none string, counts as having no shop
            // name: the placeholder text and the edit link are shown, and the suffix view is
            // hidden.
            if (TextUtils.isEmpty(userBean.sname)
                    || StringUtils.equals(userBean.sname,ResUtils.getStringFromRes(R.string.current_none))) {
                tv_user_shop.text = "您还没有店铺名称"
                tv_snameend.visibility = View.GONE
                tv_edit_shop_name.visibility = View.VISIBLE
            } else {
                tv_user_shop.text = userBean.sname
                tv_snameend.visibility = View.VISIBLE
                tv_edit_shop_name.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(userBean.picsrc)) {
                // The size suffix repeats the dp_70 pixel size; if that dimension resolves to 210
                // px, the URL becomes picsrc + "!d210x210".
                var url:String = UserInfoUtil.getUser()!!.picsrc+"!d"+mContext.resources.getDimensionPixelSize(com.ralnozo.core.R.dimen.dp_70)+"x"+mContext.resources.getDimensionPixelSize(com.ralnozo.core.R.dimen.dp_70)
                ImageLoader.loadImageWithView(mContext, url, iv_shop_cover, R.drawable.user_p, R.drawable.user_p)
            }
        }
    }

    fun initView(context: Context) {
        mContext = context
        // Attaching to this makes the inflated views children of the frame, which is why the
        // findViewById calls below find them.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_header_name_icon, this, true)
        tv_user_shop = findViewById(R.id.tv_user_shop)
        tv_snameend = findViewById(R.id.tv_snameend)
        tv_edit_shop_name = findViewById(R.id.tv_edit_shop_name)
        iv_shop_cover = findViewById(R.id.iv_shop_cover)
        tv_edit_shop_name.setOnClickListener(this)
        iv_shop_cover.setOnClickListener(this)
        // The tag becomes the simple class name, "HeaderNameIcon".
        tag = this::class.java.simpleName
    }

    override fun onClick(v: View?) {
        val id: Int? = v?.id
        // Both branches check for null first, so a null view or an unrelated id does nothing.
        if (id != null && id.equals(R.id.tv_edit_shop_name)) {
          HandleActionUtil.main_title(null,moduleItemBean,object:VsListener.OnClickListener{
              override fun onClick(type: String) {

              }
          })

        } else if (id != null && id.equals(R.id.iv_shop_cover)) {
          HandleActionUtil.right_btn(moduleItemBean,object: VsListener.OnClickListener{
              override fun onClick(type: String) {

              }
          })
        }
    }

    override fun getRootView(): View {
        return view
    }

    /**
     * Only stores the bean for later taps; nothing on screen is redrawn.
     */
    public fun setData(moduleItemBean: ModuleItemBean) {
        this.moduleItemBean = moduleItemBean
    }

}
