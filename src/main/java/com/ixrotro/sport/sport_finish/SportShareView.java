/*
 * Builds a share card. The constructor inflates layout_sport_share into this RelativeLayout, binds
 * its views, applies the DIN condensed font to distance and calories, and stamps today's date and
 * a fixed slogan. setShareBean stores the bean and fills in the sport name, the optional style and
 * level labels, the distance (record type 1 only), calories and an HH:MM:SS duration. setUserName,
 * setIcon and setCode fill in the user name and the two images separately.
 */
package com.ixrotro.sport.sport_finish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.bean.sport.ShareBean;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class SportShareView extends RelativeLayout {

    private String backcolor;
    private TextView sport_name;
    private TextView sport_bpm;
    private TextView sport_style;
    private TextView user_name;
    private TextView sport_distance;
    private TextView sport_time;
    private ImageView sport_icon;
    private ImageView code;
    private TextView sport_cal;

    private TextView today_time;

    private TextView slogan;

    private Context mContext;
    private LinearLayout distance_layout;

    private View rootView;

    public SportShareView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        // With this view as root, the layout is attached as its child and inflate returns this
        // view, so rootView is the card itself.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_sport_share, this);
        sport_name = rootView.findViewById(R.id.sport_name);
        sport_bpm = rootView.findViewById(R.id.sport_bpm);
        sport_style = rootView.findViewById(R.id.sport_style);
        user_name = rootView.findViewById(R.id.user_name);
        sport_distance = rootView.findViewById(R.id.sport_distance);
        sport_time = rootView.findViewById(R.id.sport_time);
        today_time = rootView.findViewById(R.id.today_time);
        sport_icon = rootView.findViewById(R.id.sport_icon);
        code = rootView.findViewById(R.id.code);
        sport_cal = rootView.findViewById(R.id.sport_cal);
        slogan = rootView.findViewById(R.id.slogan);

        distance_layout = rootView.findViewById(R.id.layout_distance);
        Typeface fontFace = Typeface.createFromAsset(mContext.getAssets(), "Din/DIN Condensed Bold.ttf");

        sport_distance.setTypeface(fontFace);
        sport_cal.setTypeface(fontFace);

        // The date comes from the device clock in the default time zone at construction time, not
        // from the share data.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        java.sql.Date date = new java.sql.Date(System.currentTimeMillis());
        today_time.setText(sdf.format(date));

        slogan.setText("\"敢于开始，才会强大\"");


    }

    private void setDate() {
        sport_name.setText(shareBean.getType_name());

        // The style name must be non-null. An empty name hides the label, and any other value
        // shows it.
        if (shareBean.getStyle_name().equals("")) {
            sport_style.setVisibility(GONE);
        } else {
            sport_style.setVisibility(VISIBLE);
            sport_style.setText(shareBean.getStyle_name());
        }
        // Same rule for the level name: empty hides the label, and null would throw here.
        if (shareBean.getLevel_name().equals("")) {
            sport_bpm.setVisibility(GONE);
        } else {
            sport_bpm.setVisibility(VISIBLE);
            sport_bpm.setText(shareBean.getLevel_name());
        }
        // The distance row is shown only for record type 1. For other types it is hidden and its
        // text is left as it was.
        if (shareBean.getRecord_type() == 1) {
            distance_layout.setVisibility(VISIBLE);
            sport_distance.setText(shareBean.getDistance());
        } else {
            distance_layout.setVisibility(GONE);
        }
        sport_cal.setText(shareBean.getCalorie() + "");

        // Duration is taken as seconds. For example, 3725 gives 3725/3600 = 1 hour, 3725%3600 =
        // 125, so 125/60 = 2 minutes and 125%60 = 5 seconds.
        int hour = shareBean.getDuration() / 3600;
        int minite = shareBean.getDuration() % 3600 / 60;
        int second = shareBean.getDuration() % 3600 % 60;

        // Each part gets a leading zero only when below 10, so 3725 prints "01:02:05". Hours of
        // 100 or more print all their digits.
        sport_time.setText((hour < 10 ? "0" + hour : hour + "") + ":" + (minite < 10 ? "0" + minite : minite + "") + ":" + (second < 10 ? "0" + second : second + ""));


    }

    private ShareBean shareBean;

    /**
     * The bean must be non-null. It can be replaced at any time after construction, and each call
     * refills every field from it.
     */
    public void setShareBean(ShareBean shareBean) {
        this.shareBean = shareBean;
        setDate();
    }

    public void setUserName(String userName) {
        user_name.setText(userName);
    }

    public void setIcon(Bitmap iconBitmap) {
        sport_icon.setImageBitmap(iconBitmap);
    }

    public void setCode(Bitmap codeBitmap) {
        code.setImageBitmap(codeBitmap);
    }
}
