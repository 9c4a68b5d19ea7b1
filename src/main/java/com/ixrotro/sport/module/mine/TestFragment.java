/*
 * Shows a test screen where tapping btn_01 starts a download through the SongTaskDownload
 * singleton. The download uses the current user's industry, automatic refresh mode and the
 * Industry program type.
 */
package com.ixrotro.sport.module.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.R;
import com.ixrotro.sport.adapter.mine.MinePlanAdapter;
import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.databinding.FragmentTestBinding;
import com.ixrotro.sport.databinding.LayoutEmptyHomeBinding;
import com.ixrotro.sport.module.mine.vm.PlanVM;
import com.ralnozo.core.constant.type.DownProgramType;
import com.ralnozo.core.download.RefreshMode;
import com.ralnozo.core.download.SongTaskDownload;
import com.ralnozo.core.utils.UserInfoUtil;

public class TestFragment extends LavaBaseFragment {

    private PlanVM mPlanVM;
    private MinePlanAdapter mMinePlanAdapter;
    private FragmentTestBinding mBinding;

    private LayoutEmptyHomeBinding mEmptyBinding;

    public static TestFragment newInstance() {
        TestFragment fragment = new TestFragment();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated detached (attachToRoot false), so the fragment machinery adds the
        // returned root to the container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_test, container, false);
        // Exposes this fragment to the layout's data-binding expressions, which is how the layout
        // can reach onClick.
        mBinding.setFragment(this);
        return mBinding.getRoot();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The base class sees every click first; only btn_01 is handled here, and any other id
        // does nothing further.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_01:
                SongTaskDownload.getInstance().statDownload(
                        UserInfoUtil.getUser().getIndustry(),
                        RefreshMode.Auto,
                        DownProgramType.Industry.getType());
                break;
        }

    }
}
