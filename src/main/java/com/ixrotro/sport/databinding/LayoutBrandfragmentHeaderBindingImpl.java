/*
 * Binds the brand header layout to a LavaBaseFragment. One shared click listener sends taps on ten
 * header views to the fragment, and the status bar spacer gets its visibility and height through
 * the AppComponent of the binding component. setFragment and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * instance lock and applies only the parts they select. Bit 0x1 marks a fragment change and bit
 * 0x2 a full refresh, so the invalidateAll call in the constructor makes the first pass do both.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class LayoutBrandfragmentHeaderBindingImpl extends LayoutBrandfragmentHeaderBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // Maps layout ids to slots 12 to 19 of the bindings array for views that only need a field
        // reference. Slots 0 to 11 hold the root and the eleven views the constructor clears tags
        // on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_shop, 12);
        sViewsWithIds.put(R.id.tv_snameend, 13);
        sViewsWithIds.put(R.id.ll_quick_enter, 14);
        sViewsWithIds.put(R.id.tv_for_you, 15);
        sViewsWithIds.put(R.id.iv_shop_play, 16);
        sViewsWithIds.put(R.id.voise_playint_icon, 17);
        sViewsWithIds.put(R.id.tv_shop_play, 18);
        sViewsWithIds.put(R.id.tv_suer_noindustry, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private OnClickListenerImpl fragmentClickListener;

    public LayoutBrandfragmentHeaderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 20 slots, indexes 0 to 19, which covers every index used in sViewsWithIds
        // and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private LayoutBrandfragmentHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observable local fields is why onFieldChange has nothing to react to. Each
        // cast reads the slot its view was mapped to, so the argument order follows the superclass
        // parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (com.ixrotro.sport.view.BrandWidget) bindings[5]
            , (com.ixrotro.sport.view.BrandWidget) bindings[6]
            , (com.ixrotro.sport.view.BrandWidget) bindings[7]
            , (com.ixrotro.sport.view.BrandWidget) bindings[10]
            , (com.ixrotro.sport.view.BrandWidget) bindings[9]
            , (com.ixrotro.sport.view.BrandWidget) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (com.ixrotro.sport.view.BrandWidget) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (com.ixrotro.sport.view.VoisePlayingIcon) bindings[17]
            );
        // Requires the binding component to provide AppComponent, because executeBindings calls
        // mBindingComponent.getAppComponent() when it sizes the status bar.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.brand.setTag(null);
        this.bwVoiceCallWaiting.setTag(null);
        this.collect.setTag(null);
        this.device.setTag(null);
        this.download.setTag(null);
        this.focus.setTag(null);
        this.ivShopCover.setTag(null);
        this.llOneKeyPlay.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusBar.setTag(null);
        this.timing.setTag(null);
        this.tvEditShopName.setTag(null);
        // Stores this binding on the root so it can be looked up from the view. invalidateAll then
        // sets the full-refresh bit and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x2 alone. That is enough for a full pass because the
     * listener block tests 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 51, the fragment. Any other id is ignored, and false tells the
     * caller the variable was not used here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (51 == variableId) {
            setFragment((LavaBaseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment, sets bit 0x1 and requests a rebind. For example, flags of 0x1 rebind
     * the ten listeners but leave the status bar alone. A null fragment is allowed and clears the
     * listeners on that pass.
     */
    @Override
    public void setFragment(@Nullable LavaBaseFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change made during this pass sets
        // fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LavaBaseFragment fragment = mFragment;

        int statusBarHeight = 0;

        // Runs for bit 0x1 or 0x2. When fragment is null, every view gets a null listener.
        // Otherwise the single OnClickListenerImpl is created on first use and then reused, and
        // setValue points it at the current fragment.
        if ((dirtyFlags & 0x3L) != 0) {

            this.brand.setOnClickListener(((fragment == null) ? (OnClickListenerImpl)null : ((fragmentClickListener == null) ? (fragmentClickListener = new OnClickListenerImpl()) : fragmentClickListener).setValue(fragment)));
            this.bwVoiceCallWaiting.setOnClickListener(((fragment == null) ? (OnClickListenerImpl)null : ((fragmentClickListener == null) ? (fragmentClickListener = new OnClickListenerImpl()) : fragmentClickListener).setValue(fragment)));
            this.collect.setOnClickListener(((fragment == null) ? (OnClickListenerImpl)null : ((fragmentClickListener == null) ? (fragmentClickListener = new OnClickListenerImpl()) : fragmentClickListener).setValue(fragment)));
            this.device.setOnClickListener(((fragment == null) ? (OnClickListenerImpl)null : ((fragmentClickListener == null) ? (fragmentClickListener = new OnClickListenerImpl()) : fragmentClickListener).setValue(fragment)));
            this.download.setOnClickListener(((fragment == null) ? (OnClickListenerImpl)null : ((fragmentClickListener == null) ? (fragmentClickListener = new OnClickListenerImpl()) : fragmentClickListener).setValue(fragment)));
            this.focus.setOnClickListener(((fragment == null) ? (OnClickListenerImpl)null : ((fragmentClickListener == null) ? (fragmentClickListener = new OnClickListenerImpl()) : fragmentClickListener).setValue(fragment)));
            this.ivShopCover.setOnClickListener(((fragment == null) ? (OnClickListenerImpl)null : ((fragmentClickListener == null) ? (fragmentClickListener = new OnClickListenerImpl()) : fragmentClickListener).setValue(fragment)));
            this.llOneKeyPlay.setOnClickListener(((fragment == null) ? (OnClickListenerImpl)null : ((fragmentClickListener == null) ? (fragmentClickListener = new OnClickListenerImpl()) : fragmentClickListener).setValue(fragment)));
            this.timing.setOnClickListener(((fragment == null) ? (OnClickListenerImpl)null : ((fragmentClickListener == null) ? (fragmentClickListener = new OnClickListenerImpl()) : fragmentClickListener).setValue(fragment)));
            this.tvEditShopName.setOnClickListener(((fragment == null) ? (OnClickListenerImpl)null : ((fragmentClickListener == null) ? (fragmentClickListener = new OnClickListenerImpl()) : fragmentClickListener).setValue(fragment)));
        }
        // the status bar spacer is only sized on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

                // Visibility comes from ViewUtils.checkSupportImmerseStateBar() and height from
                // ViewUtils.getStatusBarHeight(). Both go through AppComponent setters, not the
                // view's own methods.
                mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            statusBarHeight = ViewUtils.getStatusBarHeight();
            mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
    }
    /**
     * One instance serves all ten views. It passes the clicked view to the fragment's onClick, so
     * the fragment can tell the views apart.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LavaBaseFragment value;
        /**
         * Returns this for a non-null fragment and null otherwise, so the result can go straight
         * to setOnClickListener to install or remove the listener.
         */
        public OnClickListenerImpl setValue(LavaBaseFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Needs a non-null value. executeBindings installs this listener only when the
            // fragment is non-null.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
