/*
 * Pause screen for a running sport session. onCreate restores a SportStopBean from its JSON
 * argument and at once uploads a "pause" record through SportPauseVM, whose callbacks update the
 * calorie text or show a warning. The view shows the bean's stats over a blurred copy of the
 * application's shared background bitmap and posts a not-playing PlaySportStatus. Finish opens
 * SportFinishFragment through a StartBrotherEvent. Resume pops this fragment, recycles that bitmap
 * and posts PauseUploadRun. The back key and notification action -3 both go through the resume
 * path.
 */
package com.ixrotro.sport.sport_finish;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.module.main.fragment.SportPlayFragment;
import com.ixrotro.sport.playerlib.notificationBus.NotifiActionBus;
import com.ixrotro.sport.playerlib.notificationBus.PlaySportStatus;
import com.ralnozo.core.bean.sport.PauseUploadRun;
import com.ralnozo.core.bean.sport.SportStopBean;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.QQSToasUtils;
import com.ralnozo.core.utils.status.SinglerClickUntils;

import jp.wasabeef.blurry.Blurry;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportPauseFragment extends BaseHomeTabFragment implements View.OnClickListener {

    public static final String TAG = SportPauseFragment.class.getName();
    private Bitmap iconBitmap;
    private Bitmap backgroundBitmap;

    private ImageView iv_finish;
    private ImageView iv_recover;
    private TextView tv_runTime;
    private TextView tv_remainTime;
    private TextView tv_cal;

    private ImageView background;
    private ImageView iv_icon;


    private int calorie = 0;

    /**
     * Set once finish is tapped, so that a later -3 notification no longer triggers resume.
     */
    private boolean isFinish = false;

    SportPauseVM vm;


    /**
     * The bean travels as a JSON string under the "sportStopBean" key, which onCreate reads back.
     */
    public static SportPauseFragment newInstance(SportStopBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("sportStopBean", JsonUtil.toJson(bean));
        SportPauseFragment fragment = new SportPauseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    SportStopBean bean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance. Otherwise getArguments() returns null and
        // this line throws.
        bean = JsonUtil.fromJson(getArguments().getString("sportStopBean"), SportStopBean.class);
        vm = new SportPauseVM();
        vm.setFragment(this);
        // The runtime is read from SportPlayFragment's static field at the moment this fragment is
        // created.
        vm.uploadSport(bean.getRecord_id(), SportPlayFragment.runtime, "pause");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the layout params declared on the root of the layout
        // are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_timeout, null);


        background = view.findViewById(R.id.iv_background);
        iv_finish = view.findViewById(R.id.iv_finish);
        iv_recover = view.findViewById(R.id.iv_recover);
        tv_runTime = view.findViewById(R.id.tv_runTime);
        tv_remainTime = view.findViewById(R.id.remainTime);
        tv_cal = view.findViewById(R.id.cal_num);

        iv_icon = view.findViewById(com.ixrotro.sport.playerlib.R.id.iv_icon);

        iv_finish.setOnClickListener(this);
        iv_recover.setOnClickListener(this);

        // Appending "" turns the int into text. Passing the int alone to setText would treat it as
        // a string resource id.
        tv_cal.setText(bean.getCalorie() + "");
        tv_runTime.setText(bean.getRunTimeText());
        tv_remainTime.setText(bean.getHasTimeText());
        Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "Din/DIN Condensed Bold.ttf");
        tv_runTime.setTypeface(fontFace);
        tv_remainTime.setTypeface(fontFace);
        tv_cal.setTypeface(fontFace);

        PlaySportStatus playSportStatus = new PlaySportStatus();
        playSportStatus.setPlaySportStatus(false);
        // Tells EventBus subscribers that playback is no longer active.
        EventBus.getDefault().post(playSportStatus);

        ImageLoader.loadImageWithView(getContext(), bean.getIcon(), iv_icon, R.drawable.ic_home_finish_sport);

        // The bitmap is shared through a static field on LavaApplication. The resume path recycles
        // it, so it cannot be drawn again afterwards.
        backgroundBitmap = LavaApplication.runBackBitmap;

        Blurry.with(getContext()).from(backgroundBitmap).into(background);

        return view;
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator(R.anim.fragment_in, R.anim.fragment_out, R.anim.fragment_in, R.anim.fragment_out);
    }

    /**
     * Runs on the main thread. Action -3 resumes the session exactly as if the resume button were
     * tapped, unless finish has already been chosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(NotifiActionBus action) {
        if (!isFinish && action.getAction() == -3) {
            iv_recover.performClick();
        }
    }

    @Override
    public void onClick(View v) {
        // When singleClick returns false, the click is dropped without doing anything.
        if (SinglerClickUntils.singleClick()) {
            switch (v.getId()) {
                case R.id.iv_finish:

                    // Both buttons need the network. Without it, only a toast is shown and the
                    // screen stays as it is.
                    if (!NetWorkUtils.isNetworkAvailable()) {
                        QQSToasUtils.getInstance().showNetFailure(getResources().getString(R.string.network_disconnect));
                        return;
                    }

                    Log.d(TAG, "run: 重新跳转到失败界面");
                    // Set before posting the event, so that a -3 action arriving afterwards is
                    // ignored.
                    isFinish = true;
                    EventBus.getDefault().post(new StartBrotherEvent(SportFinishFragment.newInstance(bean)));
                    break;
                case R.id.iv_recover:
                    if (!NetWorkUtils.isNetworkAvailable()) {
                        QQSToasUtils.getInstance().showNetFailure(getResources().getString(R.string.network_disconnect));
                        return;
                    }
                    // The fragment is popped first, then the shared background bitmap is recycled,
                    // and PauseUploadRun is posted last.
                    pop();
                    if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                        backgroundBitmap.recycle();
                    }
                    EventBus.getDefault().post(new PauseUploadRun());
                    break;

            }
        }
    }


    /**
     * Called by SportPauseVM on a successful upload. The count replaces the bean's value and the
     * progress dialog is closed.
     */
    public void setCalorie(int Calorie) {
        tv_cal.setText(Calorie + "");
        dismissProgressDialog();
    }

    /**
     * Called by SportPauseVM when the upload fails. It closes the progress dialog and shows a
     * "request failed" warning.
     */
    public void goError() {
        dismissProgressDialog();
        QQSToasUtils.getInstance().showWarn("请求失败");
    }

    /**
     * Back is always consumed. It goes through resume, so with no network or a repeated click it
     * only shows the toast or does nothing.
     */
    @Override
    public boolean onBackPressedSupport() {
        iv_recover.performClick();
        return true;
    }
}
