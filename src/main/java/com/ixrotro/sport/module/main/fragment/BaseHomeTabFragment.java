/*
 * Forms a thin base for home tab fragments on top of BasicTabFragment. It reports that the bottom
 * player is not shown and logs the concrete subclass name each time the fragment becomes visible.
 * Its other lifecycle overrides only delegate to the superclass.
 */
package com.ixrotro.sport.module.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrotro.sport.message.sport.UpdateTabColorMsg;

public class BaseHomeTabFragment extends BasicTabFragment {
    /**
     * Public message instance that subclasses and callers can fill in and reuse, rather than
     * allocating one each time.
     */
    public UpdateTabColorMsg updatePageColorMsg = new UpdateTabColorMsg();
    private boolean isShow = false;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewFragment = super.onCreateView(inflater, container, savedInstanceState);
        return viewFragment;
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // getClass() returns the runtime subclass, so the log names the concrete tab, not
        // BaseHomeTabFragment.
        Log.d("onSupportVisible", "onHiddenChanged=====" + BaseHomeTabFragment.this.getClass().getSimpleName());
    }

    @Override
    public boolean ifShowBottomPlayer() {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

}
