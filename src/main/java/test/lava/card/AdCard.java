/*
 * Shows an ad card whose inflated layout is returned by getRootView and not added to this
 * FrameLayout. Tapping the ad area either opens a web page or shows a welcome toast. The web page
 * opens when can_guide is "1" and guide_url is set: a WebJsFragment gets the URL, title and cache
 * mode, and is posted on the default EventBus inside a StartBrotherEvent. Otherwise the toast is
 * shown.
 */
package test.lava.card;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.register_login.WebJsFragment;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * lava广告
 */
public class AdCard extends FrameLayout implements View.OnClickListener {
    Context context;
    private View view;
    private RelativeLayout ad_content;
    private ImageView iv_icon;
    private TextView tv_ad_text;
    private String guide_url;
    private String can_guide;

    public AdCard(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AdCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The layout is inflated with no parent, so it is not attached to this card; callers must
        // take it from getRootView and add it themselves.
        view = View.inflate(context, R.layout.layout_ad, null);
        ad_content = (RelativeLayout) view.findViewById(R.id.rl_ad_content);
        iv_icon = (ImageView) view.findViewById(com.ixrotro.sport.playerlib.R.id.iv_icon);
        tv_ad_text = (TextView) view.findViewById(R.id.tv_ad_text);

        initListener(ad_content);
    }

    /**
     * Registers this card as click listener on every view passed; onClick then tells them apart by
     * view id.
     */
    private void initListener(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_ad_content:
                // TextUtils.equals treats null as unequal to "1", so an unset can_guide falls
                // through to the toast branch.
                if (TextUtils.equals(can_guide, "1")) {
                    // When can_guide is "1" but guide_url is empty, the click does nothing at all,
                    // not even the toast.
                    if (!TextUtils.isEmpty(guide_url)) {
                        Bundle _bundle = new Bundle();
                        _bundle.putString("url", guide_url);
                        _bundle.putString("title", "活动");
                        _bundle.putInt("cache_mode", 2);
                        // The card does not open the page itself; whichever subscriber handles
                        // StartBrotherEvent on the default bus starts the fragment.
                        EventBus.getDefault().post(new StartBrotherEvent(WebJsFragment.newInstance().setArgument(_bundle)));
                    }
                } else {
                    ToastUtils.getInstance().showShortToast("欢迎使用LavaRadio，Lava为您助力生意", ToastType.Success);
                }
                break;
        }
    }

    @Override
    public View getRootView() {
        // Returns the inflated ad layout instead of the top of the window hierarchy that
        // View.getRootView normally returns.
        return view;
    }
}
