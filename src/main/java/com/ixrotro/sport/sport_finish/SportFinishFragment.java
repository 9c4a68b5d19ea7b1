/*
 * Shows the summary screen after a sport session and prepares a shareable image of it. onCreate
 * decodes the session from the arguments, starts the upload through SportFinishVM and the scene
 * recommendation through SportFinishSceneVM, and the public methods setCalorie, setSceneList,
 * setShareBean and goError take in results. setShareBean marks data as loaded, builds an
 * off-screen SportShareView and downloads two bitmaps on a worker thread; mHandler then lays the
 * view out, renders it into shareBitmap and enables both share buttons. Bitmaps are recycled in
 * onDestroy, and the background one also when the finish button is pressed.
 */
package com.ixrotro.sport.sport_finish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.dialog.ShareViewModel;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.main.fragment.SportPlayFragment;
import com.ixrotro.sport.module.main.fragment.VsMainFragment;
import com.ixrotro.sport.playerlib.notificationBus.StopNotificationBus;
import com.ixrotro.sport.util_qqs.QQSAppAccess;
import com.ralnozo.core.bean.sport.FinishScenesBean;
import com.ralnozo.core.bean.sport.FinishScenesListBean;
import com.ralnozo.core.bean.sport.ShareBean;
import com.ralnozo.core.bean.sport.SportStopBean;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.QQSToasUtils;
import com.ralnozo.core.utils.QQSUserInfoUtil;
import com.ralnozo.core.utils.ResUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.blurry.Blurry;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;

public class SportFinishFragment extends BaseHomeTabFragment implements View.OnClickListener {


    private ImageView background;
    private ImageView img1, img2;
    private ImageView play1, play2;
    private TextView eng_name1, eng_name2;
    private TextView name1, name2;
    private TextView sport_time;
    private TextView sport_name;
    private TextView cal;
    private ImageView finish;
    private ImageView btn_wechat;
    private LinearLayout btn_wechatll, btn_wetchat_moments;

    /**
     * Set true by setShareBean and false by goError; the Wechat button reads it to choose between
     * sharing and retrying the upload.
     */
    boolean isLoadDataOk = false;

    SportFinishVM vm;
    SportFinishSceneVM sceneVM;

    /**
     * Replaced by setSceneList; the play listeners read entries 0 and 1 from it at click time.
     */
    private List<FinishScenesBean> list = new ArrayList<>();

    private int calorie = 0;

    /**
     * Holds the same object as LavaApplication.runBackBitmap, so recycling it here also recycles
     * the application's shared bitmap.
     */
    private Bitmap backgroundBitmap;
    private Bitmap icon;
    private Bitmap code;        //二维码
    private Bitmap shareBitmap; //分享图

    private TextView slogan;

    /* 分享部分 */
    private SportShareView shareView;
    private ShareBean shareBean;

    /**
     * Handler() binds to the looper of the thread constructing the fragment; the worker in
     * setShareBean sends message 0 here so layout, drawing and enabling buttons run on that
     * thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // shareView is null after onDestroy, so a message arriving late does nothing.
            if (shareView != null) {
                shareView.setIcon(icon);
                shareView.setCode(code);
                // The view is never attached to a window, so it must be measured and laid out by
                // hand before loadBitmapFromView can read a non-zero size.
                layoutView(shareView);
                shareBitmap = loadBitmapFromView(shareView);
                btn_wechatll.setEnabled(true);
                btn_wetchat_moments.setEnabled(true);
            }
        }
    };

    /**
     * Decoded in onCreate; its record id is read again on upload retry and in setShareDate.
     */
    SportStopBean bean;

    /**
     * The bean travels as a JSON string under the key sportStopBean, which onCreate decodes with
     * the same key, so both must match.
     */
    public static SportFinishFragment newInstance(SportStopBean bean) {
        Bundle args = new Bundle();
        args.putString("sportStopBean", JsonUtil.toJson(bean));
        SportFinishFragment fragment = new SportFinishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        bean = JsonUtil.fromJson(getArguments().getString("sportStopBean"), SportStopBean.class);

        //接收值
        calorie = bean.getCalorie();

        vm = new SportFinishVM();
        vm.setFragment(this);
        // The upload sends the static SportPlayFragment.runtime, a count of seconds as the
        // formatting in onCreateView shows, with the action end.
        vm.uploadSport(bean.getRecord_id(), SportPlayFragment.runtime, "end");
        sceneVM = new SportFinishSceneVM();
        sceneVM.setFragment(this);
        sceneVM.sceneRecommendSport();

    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(R.anim.fragment_in, R.anim.fragment_out, R.anim.fragment_in, R.anim.fragment_out);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null root, so the layout is not attached to the container here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_sport_finish, null);
        background = view.findViewById(R.id.iv_background);

        btn_wechat = view.findViewById(R.id.wechat);
        btn_wechatll = view.findViewById(R.id.wetchat_ll);
        btn_wetchat_moments = view.findViewById(R.id.wetchat_moments_ll);

        play1 = view.findViewById(R.id.play1);
        play2 = view.findViewById(R.id.play2);

        eng_name1 = view.findViewById(R.id.line1);
        eng_name2 = view.findViewById(R.id.line1R);
        slogan = view.findViewById(R.id.slogan);

        name1 = view.findViewById(R.id.line2);
        name2 = view.findViewById(R.id.line2R);
        sport_time = view.findViewById(R.id.time);
        sport_name = view.findViewById(R.id.sport_name);

        cal = view.findViewById(R.id.cal_num);

        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        finish = view.findViewById(R.id.sport_finish);

        //对秒数进行处理
        int time_h = SportPlayFragment.runtime / 3600;
        // Splits seconds into hours, minutes and seconds, each zero-padded to two digits: runtime
        // 3725 gives 1, 2 and 5, shown as 01:02:05; hours of 100 or more print with three digits.
        int time_m = (SportPlayFragment.runtime % 3600) / 60;
        int time_s = (SportPlayFragment.runtime % 3600) % 60;
        String time = (time_h < 10 ? "0" + time_h : time_h+"") + ":" + (time_m < 10 ? "0" + time_m : time_m+"") + ":" + (time_s < 10 ? "0" + time_s : time_s+"");
        sport_time.setText(time);
        sport_name.setText(bean.getTypename() + "结束");


        Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "Din/DIN Condensed Bold.ttf");
        sport_time.setTypeface(fontFace);
        cal.setTypeface(fontFace);
            slogan.setText("\"敢于开始，才会强大\"");

        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops back to VsMainFragment without removing it, then recycles the background
                // bitmap; the back key reaches this same code through performClick.
                popTo(VsMainFragment.class, false);
                if (backgroundBitmap != null && !backgroundBitmap.isRecycled())
                    backgroundBitmap.recycle();

            }
        });

        // Both share buttons stay disabled until mHandler has rendered shareBitmap. goError
        // enables the Wechat button so the upload can be retried.
        btn_wechatll.setEnabled(false);
        btn_wechatll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before share data has loaded, or after goError, this button retries the upload
                // instead of sharing.
                if (isLoadDataOk) {
                    ShareViewModel shareViewModel = new ShareViewModel();
                    shareViewModel.setActivity(getActivity());
                    shareViewModel.wechatShareBitmap(shareBitmap);
                } else {
                    vm.uploadSport(bean.getRecord_id(), SportPlayFragment.runtime, "end");
                }
            }
        });

        btn_wetchat_moments.setEnabled(false);
        btn_wetchat_moments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener has no isLoadDataOk check and depends on the button staying
                // disabled until mHandler has rendered shareBitmap.
                ShareViewModel shareViewModel = new ShareViewModel();
                shareViewModel.setActivity(getActivity());
                shareViewModel.wechatMomentsShareBitmap(shareBitmap);
            }
        });
        backgroundBitmap = LavaApplication.runBackBitmap;
        // Blurry blurs a downsampled copy asynchronously, so the background view is filled after
        // onCreateView has returned.
        Blurry.with(getContext()).radius(100).sampling(2).async().from(backgroundBitmap).into(background);
        // Posted on the default EventBus every time the view is created.
        EventBus.getDefault().post(new StopNotificationBus());
        return view;
    }


    public void setCalorie(int calorie) {
        // cal is assigned in onCreateView, so calling this earlier throws NullPointerException.
        cal.setText(calorie + "");
    }


    public void setShareBean(ShareBean bean) {
        isLoadDataOk = true;
        // Built with the application context and never added to the hierarchy; mHandler lays it
        // out and draws it later.
        shareView = new SportShareView(LavaApplication.getContext());
        shareView.setShareBean(bean);
        shareView.setUserName(QQSUserInfoUtil.getUser().getUname());
        // Copied into a final local so the anonymous thread can read it.
        final ShareBean shareBean = bean;
        new Thread() {
            @Override
            public void run() {
                // Both downloads run one after another on this worker thread; either bitmap may be
                // null, and the view receives whatever came back.
                icon = getBitmapFromURL(shareBean.getType_other_icon1());
                code = getBitmapFromURL("https://img01.radio-site.example/images/sport/sportapp_ewm.png");
                // Read into a local because onDestroy sets mHandler to null; the null check on the
                // local skips sending after destruction.
                Handler handler = mHandler;
                if (handler != null)
                    handler.sendEmptyMessage(0);
            }
        }.start();
    }

    /**
     * The method returns early when the list holds fewer than two entries. Otherwise it reads the
     * first two entries.
     */
    public void setSceneList(FinishScenesListBean bean) {
        list = bean.getScenes();
        if (list.size() < 2) {
            return;
        }
        ImageLoader.loadImageWithView(getActivity(), list.get(0).getOther_img(), img1,
                ResUtils.getDrawable(R.color.finish_color),
                ResUtils.getDrawable(R.color.finish_color));
        ImageLoader.loadImageWithView(getActivity(), list.get(1).getOther_img(), img2,
                ResUtils.getDrawable(R.color.finish_color),
                ResUtils.getDrawable(R.color.finish_color));
        eng_name1.setText(list.get(0).getEng_name());
        eng_name2.setText(list.get(1).getEng_name());
        name1.setText(list.get(0).getScene_name());
        name2.setText(list.get(1).getScene_name());

        play1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetWorkUtils.isNetworkAvailable()) {
                    QQSToasUtils.getInstance().showNetFailure(getResources().getString(R.string.network_disconnect));
                    return;
                }
                // Starts the first scene and swaps icons so play1 shows pause and play2 shows
                // play; play2's listener mirrors this for the second scene.
                QQSAppAccess.getSceneShow(list.get(0).getScene_id(), getActivity());
                play1.setImageDrawable(LavaApplication.getContext().getResources().getDrawable(R.drawable.btn_home_finish_pause));
                play2.setImageDrawable(LavaApplication.getContext().getResources().getDrawable(R.drawable.btn_home_finish_play));
            }
        });

        play2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetWorkUtils.isNetworkAvailable()) {
                    QQSToasUtils.getInstance().showNetFailure(getResources().getString(R.string.network_disconnect));
                    return;
                }
                QQSAppAccess.getSceneShow(list.get(1).getScene_id(), getActivity());
                play2.setImageDrawable(LavaApplication.getContext().getResources().getDrawable(R.drawable.btn_home_finish_pause));
                play1.setImageDrawable(LavaApplication.getContext().getResources().getDrawable(R.drawable.btn_home_finish_play));
            }
        });

    }

    private void layoutView(View v) {
        // Lays out at screen size first, then measures width EXACTLY and height AT_MOST the screen
        // height, and lays out again at the measured size: on a 1080x1920 screen, content needing
        // 1500 px ends at 1080x1500.
        int width = LavaApplication.widthPixels;
        int height = LavaApplication.heightPixels;
        v.layout(0, 0, width, height);
        // 下面这两个方法，会测量大小
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        v.measure(widthSpec, heightSpec);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }


    private Bitmap loadBitmapFromView(View v) {
        // Width and height come from the last layout, so layoutView must run first; a zero size
        // makes Bitmap.createBitmap throw IllegalArgumentException.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // The white fill gives the image an opaque background wherever the view draws nothing.
        c.drawColor(Color.WHITE);

        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }


    public void goError() {
        // Clears the loaded flag so the Wechat button retries the upload; only that button is
        // re-enabled, the Moments one keeps its state.
        isLoadDataOk = false;
        if (btn_wechatll != null)
            btn_wechatll.setEnabled(true);
        dismissProgressDialog();
        QQSToasUtils.getInstance().showWarn("请求失败");
    }


    @Override
    public boolean onBackPressedSupport() {
        // Routes the back key through the finish button's handler, so both exits pop and recycle
        // the same way; returning true consumes the event.
        finish.performClick();
        return true;
    }

    /**
     * Blocking network download, so it must run off the main thread as setShareBean does. Returns
     * null on IOException, and otherwise the result of decodeStream, which is null when the data
     * is not an image.
     */
    public static Bitmap getBitmapFromURL(String imageurl) {
        Bitmap bitmap = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                bitmap = BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null)
                connection.disconnect();
        }
        return bitmap;
    }


    /**
     * Creates a new SportShareVM on each call and requests share data for the current record id.
     */
    public void setShareDate() {
        shareVM = new SportShareVM();
        shareVM.setFragment(this);
        shareVM.shareSport(bean.getRecord_id());

    }


    SportShareVM shareVM;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each bitmap is checked before recycling because the finish button may already have
        // recycled the background one.
        if (icon != null && !icon.isRecycled())
            icon.recycle();
        if (code != null && !code.isRecycled())
            code.recycle();
        if (shareBitmap != null && !shareBitmap.isRecycled())
            shareBitmap.recycle();
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled())
            backgroundBitmap.recycle();
        // Drops pending render messages and clears the handler so the download thread's null check
        // skips sending.
        mHandler.removeMessages(0);
        mHandler = null;
        shareView = null;
    }
}
