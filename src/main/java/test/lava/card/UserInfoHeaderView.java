/*
 * Shows the account header: shop name, avatar, VIP badge and a message dot, all read from the
 * logged-in user when the view is built. Clicks on the avatar, the red image and the info area go
 * to one OnAccountClick callback with the clicked view id, so the caller can tell them apart.
 * setData only restyles the name text with the module's title colour and font. The inflated layout
 * is returned by getRootView rather than added to this FrameLayout.
 */
package test.lava.card;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvofen.vs_sdk.vscore.bean.ModuleItemBean;
import com.ixrotro.sport.R;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.StringUtils;
import com.ralnozo.core.utils.UserInfoUtil;

import test.lava.utils.VsTextImageUtil;

public class UserInfoHeaderView extends FrameLayout implements View.OnClickListener {
    private View view;
TextView sname_tv;
    private TextView torvofen_msg_dot;
    ImageView vip_img;
    Context context;
    OnAccountClick onAccountClick;
    public UserInfoHeaderView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public UserInfoHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserInfoHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context=context;
        // Inflated with no parent and not attached to this view; callers add getRootView to their
        // own container.
        view = View.inflate(context, R.layout.fragment_brand_account_head, null);

        ImageView red_image = (ImageView) view.findViewById(R.id.red_image);
        ImageView user_cover_iv = (ImageView) view.findViewById(R.id.user_cover_iv);
        vip_img = (ImageView) view.findViewById(R.id.vip_img);
        red_image.setOnClickListener(this);
         sname_tv = (TextView) view.findViewById(R.id.sname_tv);
        LinearLayout ll_user_info = (LinearLayout) view.findViewById(R.id.ll_user_info);
        user_cover_iv.setOnClickListener(this);
        ll_user_info.setOnClickListener(this);
        torvofen_msg_dot=(TextView)view.findViewById(R.id.torvofen_msg_dot);
        // The user is read once, here. Later changes show up only through setVipStatus and
        // setTorvofen_msg_dot. With no user, the layout defaults stay.
        LoginUserBean userBean= UserInfoUtil.getUser();
        if (userBean!=null){
            // An empty name, or one equal to the current_none string resource, is shown as the
            // fixed "no shop name" text instead.
            if (TextUtils.isEmpty(userBean.getUname()) || StringUtils.equals(userBean.getUname(),ResUtils.getStringFromRes(R.string.current_none))){
                sname_tv.setText("您还没有店铺名称");
            }else{
                sname_tv.setText(userBean.getUname());
            }
            if (!TextUtils.isEmpty(userBean.getPicsrc())){
                // The image URL gets "!d" plus the width and height in pixels of the dp_70
                // dimension; if that dimension resolves to 140 px the suffix is "!d140x140". The
                // placeholder and error image are both user_p.
                ImageLoader.loadImageWithView(context,
                        UserInfoUtil.getUser().getPicsrc()+ "!d"
                                + context.getResources().getDimensionPixelSize(com.ralnozo.core.R.dimen.dp_70) + "x" + context.getResources().getDimensionPixelSize(com.ralnozo.core.R.dimen.dp_70),
                        user_cover_iv, R.drawable.user_p,
                        R.drawable.user_p);
            }
            // Only an is_vip value of 1 shows the selected badge; any other value shows the
            // default one.
            if (userBean.getIs_vip() == 1) {
                vip_img.setImageResource(R.drawable.icon_vip_select);
            } else {
                vip_img.setImageResource(R.drawable.icon_vip_defult);
            }
            // Passing true hides the dot, so a logged-in user starts with it hidden.
            setTorvofen_msg_dot(true);
        }
    }

    /**
     * The flag is inverted: true sets the dot to GONE and false makes it VISIBLE.
     */
    public void setTorvofen_msg_dot(boolean visibility) {
        if (visibility){
            torvofen_msg_dot.setVisibility(GONE);
        }else{
            torvofen_msg_dot.setVisibility(VISIBLE);
        }
    }

    public void setVipStatus(int rid) {
        vip_img.setImageResource(rid);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, clicks are dropped; the view id tells the caller whether the
        // avatar, the red image or the info area was tapped.
        if(onAccountClick!=null)onAccountClick.onclick(v.getId());
    }

    @Override
    public View getRootView(){
        return view;
    }

    public void setData(ModuleItemBean itemBean){
        // The module's ui_list and main_title must be non-null, because both colour and font come
        // from main_title.
        VsTextImageUtil.setTextColor(itemBean.getUi_list().getMain_title().getColor(),sname_tv);
        VsTextImageUtil.setTextFont(view.getContext(),itemBean.getUi_list().getMain_title().getFont(),sname_tv);

    }

    public void setClick(OnAccountClick onAccountClick) {
        this.onAccountClick=onAccountClick;
    }

    public interface OnAccountClick{
        void onclick(int id);
    }
}
