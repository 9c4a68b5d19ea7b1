/*
 * Activity that hosts one fragment in R.id.single_fragment_container from the
 * activity_single_fragment layout. Subclasses name the fragment class through getFragment and its
 * arguments through getArguments. recreateFragment swaps mFragment for a fresh instance of that
 * class, and the new instance carries over the old one's saved state.
 */
package com.ixrotro.sport.application;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixrotro.sport.R;
import com.ixrotro.sport.databinding.ActivitySingleFragmentBinding;

public abstract class LavaSingleFragmentActivity extends LavaBaseActivity {
    protected Fragment mFragment;
    public ActivitySingleFragmentBinding mBinding;

    /**
     * 抽象方法，返回Fragment类
     */
    public abstract Class<? extends Fragment> getFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, so any bind work flow there happens before this layout is
        // set.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_single_fragment);
    }

    /**
     * 设置Fragment的初始化参数bundle
     */
    protected Bundle getArguments() {
        // Null by default, so a recreated fragment gets no arguments unless a subclass overrides
        // this.
        return null;
    }

    protected Fragment getSingleFragment() {
        return mFragment;
    }

    protected void recreateFragment() {
        // Does nothing while mFragment is null.
        if(mFragment != null){
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // State is saved before removing so the new instance restores it. The old instance is
            // removed from the manager.
            Fragment.SavedState savedState=fm.saveFragmentInstanceState(mFragment);
            ft.remove(mFragment);
            // The class name serves as both the name to instantiate and the transaction tag.
            String tag = getFragment().getName();
            mFragment = Fragment.instantiate(this, tag);
            mFragment.setArguments(getArguments());
            mFragment.setInitialSavedState(savedState);
            // commitAllowingStateLoss lets this run even after the activity's state has been
            // saved.
            ft.add(R.id.single_fragment_container, mFragment, tag).commitAllowingStateLoss();
        }
    }
}
