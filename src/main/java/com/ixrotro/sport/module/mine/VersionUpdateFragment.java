/*
 * Shows the app version screen: a title bar with a white back arrow and no title text, a fixed
 * version label, and a check-update action. Views are inflated in onCreateView, while the label
 * and click listener are set in onLazyInitView, so the binding must exist before that hook runs.
 * The update check needs a network connection and otherwise shows a no-network toast. onDestroy
 * unbinds and clears the binding and title display.
 */
package com.ixrotro.sport.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.FragmentVersionUpdateBinding;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.main.fragment.BaseHomeTabFragment;
import com.ralnozo.core.constant.type.ToastType;
import com.ralnozo.core.utils.NetWorkUtils;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ToastUtils;
import com.tencent.bugly.beta.Beta;

public class VersionUpdateFragment extends BaseHomeTabFragment {


    private FragmentVersionUpdateBinding mBinding;
    private TitleBarDisplay mDisplay;

    public static VersionUpdateFragment newInstance() {

        // An empty Bundle is set as arguments so getArguments() returns a non-null value even
        // though nothing is passed.
        Bundle args = new Bundle();
        VersionUpdateFragment fragment = new VersionUpdateFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_version_update, container, false);
        mDisplay = new TitleBarDisplay();
        // Guards against a layout binding without the title bar include. When present, the back
        // arrow is shown, the divider and title text are hidden, and the base class's title bar
        // listeners are attached.
        if (mBinding.titleBar != null) {
            mBinding.titleBar.setDisplay(mDisplay);
            mBinding.titleBar.getDisplay().setShowPlayBack(true);
            mBinding.titleBar.getDisplay().setHideLine(true);
            mBinding.titleBar.getDisplay().setShowTvTitle(false);
            initTitleBarListener(mBinding.titleBar);
            // Set after the display is configured so the white arrow replaces whatever back icon
            // the title bar would otherwise show.
            mBinding.titleBar.ivPlayBack.setImageResource(R.drawable.ic_back_white);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The version label is a fixed string here rather than being read from the installed
        // package.
        mBinding.tvVersionCode.setText("v1.2.0");
        mBinding.tvCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps stop here with a short no-network toast, so the upgrade check is
                // only requested when connected.
                if (!NetWorkUtils.isConnected()) {
                    ToastUtils.getInstance().showShortToast(ResUtils.getStringFromRes(R.string.no_net_err), ToastType.NetFailur);
                    return;
                }
                Beta.checkUpgrade(true, false);
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisplay != null) {
            mDisplay = null;
        }
        // Unbinding first releases the binding's listeners; nulling the field then lets the view
        // hierarchy be collected.
        if (mBinding != null) {
            mBinding.unbind();
            mBinding = null;
        }
    }
}
