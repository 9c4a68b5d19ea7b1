/*
 * Hosts the feedback form. It inflates the data-bound layout, creates a FeedbackViewModel bound to
 * that layout, and registers itself as the view model's listener, so text edits can turn the
 * submit button on and off. The submit button's tag holds a Boolean that mirrors its enabled
 * state. Tapping the call row goes through FeedbackFragmentPermissionsDispatcher, which ends
 * either in needsPermission placing a call or in a dialog that leads to the app's settings page.
 * onDestroy detaches the view model from this fragment before dropping it.
 */
package com.ixrotro.sport.module.mine;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentFeedbackBinding;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ixrotro.sport.viewmodel.ViewModelManager;
import com.ixrotro.sport.widget.LavaDialog;
import com.ralnozo.core.utils.KeyboardUtils;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 反馈
 */
@RuntimePermissions
public class FeedbackFragment extends BaseHomeTabFragment implements FeedbackViewModel.OnFeedbackViewModelListener {

    private FragmentFeedbackBinding mBinding;
    private TitleBarDisplay mDisplay;
    private FeedbackViewModel mFeedbackViewModel;

    public static FeedbackFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false);

        // A new view model is built on each view creation and gets both this fragment and this
        // listener; onDestroy clears both references again.
        mFeedbackViewModel = new FeedbackViewModel(getActivity());
        mFeedbackViewModel.setFragment(this);
        mFeedbackViewModel.setOnFeedbackViewModelListener(this);


        mBinding.setVm(mFeedbackViewModel);

        mDisplay = new TitleBarDisplay();
        if (mBinding.titleBar != null) {
            mBinding.titleBar.setDisplay(mDisplay);
            mBinding.titleBar.tvSave.setTag(false);
            mBinding.titleBar.getDisplay().setTitle("意见反馈");
            mBinding.titleBar.getDisplay().setShowTvTitle(true);
            mBinding.titleBar.getDisplay().setShowPlayBack(true);
            mBinding.titleBar.getDisplay().setHideLine(true);
            initTitleBarListener(mBinding.titleBar);
        }
        // The tag must be a Boolean before onCanSaveEvent runs, because that method casts it to
        // boolean; false means disabled.
        mBinding.tvSubmit.setTag(false);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The button starts dimmed to 26% opacity and disabled; only onCanSaveEvent turns it on,
        // once the description is long enough.
        mBinding.tvSubmit.setAlpha(0.26f);
        mBinding.tvSubmit.setTag(false);
        mBinding.tvSubmit.setEnabled(false);

        // The tap goes through the dispatcher rather than calling needsPermission directly, so the
        // call only happens once CALL_PHONE is granted.
        mBinding.flCallPhone.setOnClickListener(v -> FeedbackFragmentPermissionsDispatcher.needsPermissionWithPermissionCheck(this));
    }


    @Override
    public void onCanSaveEvent(boolean canSave) {
        if (mBinding.tvSubmit == null)
            return;
        if (mBinding.tvSubmit.getTag() == null)
            return;
        // Comparing with the tag makes repeated events of the same value do nothing: typing a 6th
        // and then a 7th character both send true, but only the first restyles and enables the
        // button.
        if (canSave) {
            if (!(boolean) mBinding.tvSubmit.getTag()) {
                mBinding.tvSubmit.setAlpha(1f);
                mBinding.tvSubmit.setTag(true);
                mBinding.tvSubmit.setEnabled(true);
            }
        } else {
            if ((boolean) mBinding.tvSubmit.getTag()) {
                mBinding.tvSubmit.setAlpha(0.26f);
                mBinding.tvSubmit.setTag(false);
                mBinding.tvSubmit.setEnabled(false);
            }
        }


    }

    @Override
    public void onEditClickEvent() {
        // Called through the listener when the view model reports a tap on the edit area.
        mBinding.editLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
        KeyboardUtils.hideSoftInput(getActivity());

        if (mDisplay != null) {
            mDisplay = null;
        }
        // The view model's submit callbacks check mFragment for null, so clearing it here keeps a
        // late server response away from this destroyed fragment.
        if (mFeedbackViewModel != null) {
            mFeedbackViewModel.setFragment(null);
            mFeedbackViewModel.setOnFeedbackViewModelListener(null);
            mFeedbackViewModel.setmContext(null);
            mFeedbackViewModel.onDestroy(ViewModelManager.getInstance());
            mFeedbackViewModel = null;
        }
    }

    /**
     * Runs only with CALL_PHONE granted. ACTION_CALL dials the service number from the string
     * resources straight away instead of opening the dialer.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    void needsPermission() {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.custom_service_phone))));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to the dispatcher, which maps them to needsPermission,
        // onNeverAskAgain or onPermissionDenied.
        FeedbackFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.CALL_PHONE)
    void onShowRationale(PermissionRequest request) {
        // No explanation is shown; the system prompt is requested again at once.
        request.proceed();
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onPermissionDenied() {
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onNeverAskAgain() {
        // Shown once the user has chosen never to be asked again. The positive button opens the
        // system app-details page for this package, where the phone permission can be switched on
        // by hand.
        LavaDialog.getInstance().setActivity(getActivity()).setTitle("提醒").setMessage("当前无法继续使用，请尝试一下解决方案:\n"
                + "1.未开启电话权限:在设置应用权限中，允许使用获取电话权限。")
                .setCancelText("取消").setOkText("设置权限").setNotCancel().setNegativeButton((dialog, which) -> {

        }).setPositiveButton((dialog, which) -> {
            Intent localIntent = new Intent();
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
            startActivity(localIntent);
        }).show();
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }
}
