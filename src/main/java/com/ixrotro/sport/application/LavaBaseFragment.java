/*
 * Base fragment for the app's screens, built on the fragmentation library's SupportFragment. It is
 * registered with EventBus from onAttach to onDetach, so each attached fragment gets GlobalMessage
 * and LoginMsg events, and a LoginMsg closes its loading dialog. The loading dialog comes from
 * CustomProgressDialog: it is created lazily, animated while shown and released in onDestroy.
 * startBrother posts a StartBrotherEvent so the topmost LavaBaseActivity opens the target
 * fragment.
 */
package com.ixrotro.sport.application;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.media.session.MediaControllerCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.message.GlobalMessage;
import com.ixrotro.sport.message.LoginMsg;
import com.ixrotro.sport.message.home.StartBrotherEvent;
import com.ixrotro.sport.widget.dialog.CustomProgressDialog;
import com.ralnozo.core.utils.ExceptionUtil;
import com.ralnozo.core.utils.LogUtils;
import com.ralnozo.core.utils.NetWorkUtils;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LavaBaseFragment extends SupportFragment implements View.OnClickListener {

    /**
     * Builds pDialog and drives its animation through start and stop; created together with the
     * dialog and kept until onDestroy.
     */
    protected  CustomProgressDialog customProgressDialog;//加载框
    protected Dialog pDialog;
    /**
     * Set through the chainable setFrom before the fragment is started.
     */
    protected int from;//跳转来源标识
    private boolean isAutoCancel = true;

    //设置从哪个页面跳转过来
    public LavaBaseFragment setFrom(int from) {
        this.from = from;
        return this;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return super.onCreateView(inflater, container, savedInstanceState);

    }


    protected void log(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        LogUtils.e("fragment", msg);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with unregister in onDetach; EventBus requires at least one @Subscribe method on
        // a registered object, which onGlobal and receiveLoginMsg supply.
        EventBus.getDefault().register(this);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSupportVisible() {
        // Exceptions from the library's visibility callback are swallowed.
        try {
            super.onSupportVisible();
        } catch (Exception e) {
        }
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {

        // Gives every fragment horizontal transitions unless a subclass overrides this.
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    public void setAutoCancel(boolean autoCancel) {
        // The dialog takes the argument if it already exists; isAutoCancel is always stored.
        if (pDialog != null) {
            pDialog.setCancelable(autoCancel);
        }
        isAutoCancel = autoCancel;
    }



    /**
     * Empty default; subclasses override it to react to app-wide GlobalMessage events.
     */
    @Subscribe
    public void onGlobal(GlobalMessage globalMessage) {
    }

    /**
     * Does nothing; only the version that takes a message shows a dialog.
     */
    public void showProgreessDialog() {
    }

    /**
     * 显示加载框
     */
    public void showProgreessDialog(String msg) {
        // The dialog is built once, with the first msg; later calls reuse it even with a different
        // msg, until dismissProgressDialog or onDestroy clears pDialog.
        if (pDialog == null) {
            FragmentActivity activity=getActivity();
            // Without an activity there is nothing to show the dialog on.
            if(activity==null){
                return;
            }
            customProgressDialog=new CustomProgressDialog();
            if (activity!=null){
                pDialog=customProgressDialog.createLoadingDialog(activity,msg);
            }
        }
        if (pDialog==null){
            return;
        }
        // Already showing: the animation is not restarted.
        if (pDialog.isShowing()){
            return;
        }

        pDialog.show();
        // The animation starts after show; onDestroy stops it.
        customProgressDialog.start();
    }


    public void dismissProgressDialog() {
        try {
            // Cleared only if showing, so a hidden dialog is reused by the next show.
            if (pDialog != null) {
                if (pDialog.isShowing()) {
                    pDialog.dismiss();
                    pDialog = null;
                }
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog and animator are released, and the library's _mActivity reference is dropped
        // after super.onDestroy.
        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }
        if (null != customProgressDialog){
            customProgressDialog.stop();
            customProgressDialog = null;
        }
        if (_mActivity != null) {
            _mActivity = null;
        }
    }


    public LavaBaseFragment() {
        // Required empty public constructor
    }

    public void showErrorTxt(TextView v, String msg) {
        if (v == null)
            return;
        v.setVisibility(View.VISIBLE);
        v.setBackgroundResource(R.color.text_color_red_FFFF3554);
        v.setText(msg);
    }

    public void showSuccessTxt(TextView v, String msg) {
        if (v == null)
            return;
        v.setVisibility(View.VISIBLE);
        v.setBackgroundResource(R.color.text_color_009FC2);
        v.setText(msg);
    }

    public void startBrother(SupportFragment targetFragment,int launcherMode, Bundle extras) {
        // A null target posts nothing; otherwise every registered LavaBaseActivity receives the
        // event and the topmost live one starts the fragment.
        if (targetFragment == null)return;
        EventBus.getDefault().post(StartBrotherEvent.create(targetFragment, launcherMode,extras));
    }

    public void startBrother(SupportFragment targetFragment,int launcherMode) {
        startBrother(targetFragment,launcherMode,null);
    }

    public void startBrother(SupportFragment targetFragment) {
        // Defaults to STANDARD launch mode and no extras.
        startBrother(targetFragment,SupportFragment.STANDARD);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginMsg(LoginMsg loginMsg) {
        // Any LoginMsg, posted from anywhere, closes the loading dialog of every attached
        // LavaBaseFragment on the main thread.
        dismissProgressDialog();
    }


    public boolean isNetConnected() {
        return NetWorkUtils.isConnected();
    }

    public SupportFragment setArgument(Bundle bundle) {
        setArguments(bundle);
        return this;
    }


    public MediaControllerCompat getMediaController() {
        // Null when the fragment has no activity, for example after onDestroy has cleared
        // _mActivity.
        if (_mActivity != null) {
            return MediaControllerCompat.getMediaController(_mActivity);
        }
        return null;
    }

    public boolean ifShowBottomPlayer() {
        return false;
    }

    public boolean isShowPlanPopWindowPlayer() {
        return false;
    }

}
