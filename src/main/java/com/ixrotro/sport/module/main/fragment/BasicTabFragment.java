/*
 * Serves as the base fragment for tab screens. It discards saved state on creation, hides the soft
 * keyboard on destroy, and routes the title bar back button through its own click handler, which
 * hides the keyboard and pops the fragment.
 */
package com.ixrotro.sport.module.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.databinding.IncludeTitleBarBinding;
import com.ralnozo.core.utils.KeyboardUtils;

public class BasicTabFragment extends LavaBaseFragment implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Passing null to super makes the fragment start fresh instead of restoring saved
            // state after the process or configuration is recreated.
            savedInstanceState = null;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // _mActivity may be null once the fragment is detached, so the keyboard call is guarded.
        if (_mActivity != null) {
            KeyboardUtils.hideSoftInput(_mActivity);
        }
    }

    /**
     * This must be called with the title bar binding for the back button to respond, since onClick
     * only handles iv_PlayBack.
     */
    public void initTitleBarListener(IncludeTitleBarBinding mBinding) {
        mBinding.ivPlayBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_PlayBack:
                if (_mActivity != null) {
                    KeyboardUtils.hideSoftInput(_mActivity);
                }
                // The keyboard is hidden before pop(), while the activity reference is still
                // usable.
                pop();
                break;
        }
    }
}
