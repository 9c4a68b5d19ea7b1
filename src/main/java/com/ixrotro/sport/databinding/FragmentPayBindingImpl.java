/*
 * Binds the pay screen layout. It finds the layout's views once, puts the fragment's click handler
 * on three views, and sizes and shows the status bar view through the app's binding component. It
 * also passes binding work on to the included title bar. Setters and observed changes only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits and updates
 * just the views that the set bits cover, and the title bar shares this binding's lifecycle owner,
 * invalidation and pending-binding check.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ixrotro.sport.module.mine.PayFragment;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentPayBindingImpl extends FragmentPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots in all: the title bar layout is included inside the view at slot 1, and
        // its binding goes into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {6},
            new int[] {R.layout.include_title_bar});
        // Views found by id rather than by binding tag take slots 7 to 12; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ntsv, 7);
        sViewsWithIds.put(R.id.vip_img, 8);
        sViewsWithIds.put(R.id.pay_recycler_view, 9);
        sViewsWithIds.put(R.id.alipay_check, 10);
        sViewsWithIds.put(R.id.wechat_check, 11);
        sViewsWithIds.put(R.id.member_interests, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mFragmentOnClickListener;

    public FragmentPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, id 0, which onFieldChange maps to
        // the title bar binding.
        super(bindingComponent, root, 1
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[12]
            , (ScrollView) bindings[7]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[2]
            , (IncludeTitleBarBinding) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (RelativeLayout) bindings[4]
            );
        // executeBindings calls getAppComponent() on the binding component, so a null component is
        // rejected here at construction rather than failing at the first bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clears the binding tags that mapBindings used to locate these views.
        this.alipayPay.setTag(null);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payMoneyTv.setTag(null);
        this.statusBar.setTag(null);
        this.wechatPay.setTag(null);
        setRootTag(root);
        // Schedules the first bind; this replaces the all-ones starting value of mDirtyFlags with
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks that executeBindings tests (0x6 and 0x4), so a full
                // invalidate refreshes the listeners and the status bar alike.
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts as well, even when this binding's own
        // flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51: id of the "fragment" variable
        if (51 == variableId) {
            // Any other id returns false; a value that is not a PayFragment throws
            // ClassCastException at the cast.
            setFragment((PayFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable PayFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 reruns only the listener wiring; the status bar block needs bit 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar gets the same owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // 0: change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true reports that the change needs a rebind; any field id other
                    // than 0 is ignored.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarHeight = 0;
        PayFragment fragment = mFragment;
        View.OnClickListener fragmentOnClickListener = null;

        // Example: after setFragment alone, dirtyFlags is 0x2. 0x2 & 0x6 is nonzero, so the
        // listener is rebuilt, while 0x2 & 0x4 is zero, so the status bar is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {



                // One listener object is reused across passes and pointed at the current fragment;
                // with a null fragment the listener stays null and the three views below lose
                // their click listener.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickListener = (((mFragmentOnClickListener == null) ? (mFragmentOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            statusBarHeight = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.alipayPay.setOnClickListener(fragmentOnClickListener);
            this.payMoneyTv.setOnClickListener(fragmentOnClickListener);
            this.wechatPay.setOnClickListener(fragmentOnClickListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Visibility follows ViewUtils' check for immersive status bar support, and the height
            // comes from ViewUtils; both are applied through the AppComponent adapters.
            this.mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            this.mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        // Runs the included title bar's pending bindings on every pass, whichever bits were set.
        executeBindingsOn(titleBar);
    }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PayFragment value;
        /**
         * Returns null for a null fragment so the caller installs no listener; otherwise it
         * returns itself so the call can be chained.
         */
        public OnClickListenerImpl setValue(PayFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes a click on any of the three bound views to the fragment's onClick, along with
            // the clicked view.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): fragment
        flag 2 (0x4L): status bar
    flag mapping end*/
}
