/*
 * Binds the account screen layout to an AccountVM and a LoginUserBean. The constructor maps the
 * inflated views into 27 binding slots. Setters and observer callbacks record what changed as bits
 * in mDirtyFlags: 0x1 for the view model, 0x2 for the user, 0x4 for the included title bar, 0x8
 * for a user change under field id 2 and 0x10 for a full invalidation. executeBindings later reads
 * and clears those bits and pushes only the affected values into the views. Eight nested listener
 * classes forward clicks to AccountVM methods and are cached and reused across rebinds.
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ixrotro.sport.module.mine.vm.AccountVM;
import com.ralnozo.core.bean.user.LoginUserBean;
import com.ralnozo.core.utils.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

    /**
     * Slot table for included layouts: the include_title_bar layout inside the view in slot 1 is
     * placed in slot 14, where the constructor casts it to IncludeTitleBarBinding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped from resource id to slots 15 to 26
     * so mapBindings still finds them and the super constructor can expose them.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 27 is the total slot count and must match the count passed to mapBindings: slots 0 to 13
        // hold views with expressions, 14 holds the include and 15 to 26 hold the id-only views.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {14},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_cover_iv, 15);
        sViewsWithIds.put(R.id.ll_user_info, 16);
        sViewsWithIds.put(R.id.vip_img, 17);
        sViewsWithIds.put(R.id.address_layout, 18);
        sViewsWithIds.put(R.id.iv_go1, 19);
        sViewsWithIds.put(R.id.tv_account_collect_count, 20);
        sViewsWithIds.put(R.id.iv_integral_more, 21);
        sViewsWithIds.put(R.id.tv_integral_count, 22);
        sViewsWithIds.put(R.id.tv_msg, 23);
        sViewsWithIds.put(R.id.iv_msg_new, 24);
        sViewsWithIds.put(R.id.iv_go, 25);
        sViewsWithIds.put(R.id.tv_account_download_count, 26);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * The mboundView fields hold bound views that have no id, and each suffix is the slot read in
     * the constructor: mboundView10 is bindings[10] and receives the message listener.
     */
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final RelativeLayout mboundView11;
    @NonNull
    private final FrameLayout mboundView12;
    @NonNull
    private final FrameLayout mboundView13;
    @NonNull
    private final FrameLayout mboundView7;
    @NonNull
    private final FrameLayout mboundView8;
    @NonNull
    private final FrameLayout mboundView9;
    // listeners
    private OnClickListenerImpl mVmOnSetPhoneNumberAndroidViewViewOnClickListener;
    /**
     * Each listener field stays null until executeBindings first needs it with a non-null view
     * model, and is reused afterwards, with only its target swapped through setValue.
     */
    private OnClickListenerImpl1 mVmOnPayEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnIntegralEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mVmOnSetEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mVmOnRecevieMsgEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mVmOnPlayRecordEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mVmOnMyDownloadEventAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mVmOnMyCollectEventAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view tree once and returns the 27-slot array, which the private
     * constructor then casts into typed fields.
     */
    public FragmentAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 for the view model, 1 for the user and 2 for
        // the title bar, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[18]
            , (ImageView) bindings[5]
            , (ImageView) bindings[25]
            , (ImageView) bindings[19]
            , (ImageView) bindings[21]
            , (ImageView) bindings[24]
            , (LinearLayout) bindings[16]
            , (ImageView) bindings[6]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (SwipeRefreshLayout) bindings[0]
            , (IncludeTitleBarBinding) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[26]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[4]
            , (CircleImageView) bindings[15]
            , (ImageView) bindings[17]
            );
        // Construction stops here unless a binding component of this type was supplied, because
        // executeBindings calls mBindingComponent.getAppComponent() for the status bar.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Clearing each bound view's tag removes the marker mapBindings used to locate it.
        this.childUserTv.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (FrameLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView7 = (FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.payTv.setTag(null);
        this.snameTv.setTag(null);
        this.statusBar.setTag(null);
        this.swipeLayout.setTag(null);
        this.tvPhone.setTag(null);
        // Links the root view back to this binding, so later bind calls on the same view can find
        // it.
        setRootTag(root);
        // Schedules the first full bind: mDirtyFlags starts at -1 and invalidateAll replaces that
        // with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, because every mask tested in executeBindings
                // includes 0x10, so all views are rewritten.
                mDirtyFlags = 0x10L;
        }
        // The included title bar keeps its own flags and has to be invalidated on its own.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit is set here, or if the title bar still has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave the binding unchanged and return false. 20 and 55 are the same ids
        // that setVm and setUser pass to notifyPropertyChanged.
        boolean variableSet = true;
        if (20 == variableId) {
            setVm((AccountVM) variable);
        }
        else if (55 == variableId) {
            setUser((LoginUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AccountVM Vm) {
        // Registers the view model under local field 0, so its change notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings rebuild every click listener; requestRebind
            // below only schedules that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable LoginUserBean User) {
        // Follows the same pattern as setVm, with local field 1 and bit 0x2, which refreshes both
        // the name text and the phone text.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The title bar gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration. A true return asks the base class for a
        // rebind, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((AccountVM) object, fieldId);
            case 1 :
                return onChangeUser((LoginUserBean) object, fieldId);
            case 2 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(AccountVM Vm, int fieldId) {
        // Only field id 0 counts here; any other property change on the view model returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(LoginUserBean User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // Title bar changes set 0x4, which no mask in executeBindings tests; the title bar is
        // refreshed only through executeBindingsOn at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a change that arrives while the
        // views are updating sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statusBarHeight = 0;
        AccountVM vm = mVm;
        LoginUserBean user = mUser;
        String userUname = null;
        String userPhoneNumber = null;
        OnClickListenerImpl vmOnSetPhoneNumberListener = null;
        OnClickListenerImpl1 vmOnPayEventListener = null;
        OnClickListenerImpl2 vmOnIntegralEventListener = null;
        OnClickListenerImpl3 vmOnSetEventListener = null;
        OnClickListenerImpl4 vmOnRecevieMsgEventListener = null;
        OnClickListenerImpl5 vmOnPlayRecordEventListener = null;
        OnClickListenerImpl6 vmOnMyDownloadEventListener = null;
        OnClickListenerImpl7 vmOnMyCollectEventListener = null;

        // The status bar height is read only on a full invalidation, never on a view model or user
        // change alone.
        if ((dirtyFlags & 0x10L) != 0) {
                // read ViewUtils.getStatusBarHeight()
                statusBarHeight = ViewUtils.getStatusBarHeight();
        }
        // 0x11 means the view model changed or everything is invalid. With a null vm, the listener
        // locals stay null and the views below have their click listeners cleared.
        if ((dirtyFlags & 0x11L) != 0) {
                if (vm != null) {
                    // read vm::onSetPhoneNumber
                    if (mVmOnSetPhoneNumberAndroidViewViewOnClickListener == null) {
                        mVmOnSetPhoneNumberAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the cached object aimed at the new vm, so swapping
                    // AccountVM reuses the same eight listener objects.
                    vmOnSetPhoneNumberListener = mVmOnSetPhoneNumberAndroidViewViewOnClickListener.setValue(vm);
                    // read vm::onPayEvent
                    if (mVmOnPayEventAndroidViewViewOnClickListener == null) {
                        mVmOnPayEventAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    vmOnPayEventListener = mVmOnPayEventAndroidViewViewOnClickListener.setValue(vm);
                    // read vm::onIntegralEvent
                    if (mVmOnIntegralEventAndroidViewViewOnClickListener == null) {
                        mVmOnIntegralEventAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    vmOnIntegralEventListener = mVmOnIntegralEventAndroidViewViewOnClickListener.setValue(vm);
                    // read vm::onSetEvent
                    if (mVmOnSetEventAndroidViewViewOnClickListener == null) {
                        mVmOnSetEventAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    }
                    vmOnSetEventListener = mVmOnSetEventAndroidViewViewOnClickListener.setValue(vm);
                    // read vm::onRecevieMsgEvent
                    if (mVmOnRecevieMsgEventAndroidViewViewOnClickListener == null) {
                        mVmOnRecevieMsgEventAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                    }
                    vmOnRecevieMsgEventListener = mVmOnRecevieMsgEventAndroidViewViewOnClickListener.setValue(vm);
                    // read vm::onPlayRecordEvent
                    if (mVmOnPlayRecordEventAndroidViewViewOnClickListener == null) {
                        mVmOnPlayRecordEventAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                    }
                    vmOnPlayRecordEventListener = mVmOnPlayRecordEventAndroidViewViewOnClickListener.setValue(vm);
                    // read vm::onMyDownloadEvent
                    if (mVmOnMyDownloadEventAndroidViewViewOnClickListener == null) {
                        mVmOnMyDownloadEventAndroidViewViewOnClickListener = new OnClickListenerImpl6();
                    }
                    vmOnMyDownloadEventListener = mVmOnMyDownloadEventAndroidViewViewOnClickListener.setValue(vm);
                    // read vm::onMyCollectEvent
                    if (mVmOnMyCollectEventAndroidViewViewOnClickListener == null) {
                        mVmOnMyCollectEventAndroidViewViewOnClickListener = new OnClickListenerImpl7();
                    }
                    vmOnMyCollectEventListener = mVmOnMyCollectEventAndroidViewViewOnClickListener.setValue(vm);
                }
        }

        // 0x1a covers 0x2, 0x8 and 0x10. For example, after setUser only 0x2 is set: 0x2 & 0x1a
        // and 0x2 & 0x12 are both non-zero, so both the name and the phone number are read. A null
        // user leaves both values null.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (user != null) {
                    // read user.uname
                    userUname = user.getUname();
                }
                // The phone number is refreshed only on a user swap or a full invalidation, not on
                // 0x8 alone.
                if ((dirtyFlags & 0x12L) != 0) {
                    if (user != null) {
                        // read user.onSetPhoneNumber()
                        userPhoneNumber = user.onSetPhoneNumber();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            // One listener set serves all click targets; payTv and mboundView9 share the pay
            // listener, so either view triggers onPayEvent.
            this.childUserTv.setOnClickListener(vmOnSetPhoneNumberListener);
            this.mboundView10.setOnClickListener(vmOnRecevieMsgEventListener);
            this.mboundView11.setOnClickListener(vmOnIntegralEventListener);
            this.mboundView12.setOnClickListener(vmOnSetEventListener);
            this.mboundView13.setOnClickListener(vmOnMyDownloadEventListener);
            this.mboundView7.setOnClickListener(vmOnMyCollectEventListener);
            this.mboundView8.setOnClickListener(vmOnPlayRecordEventListener);
            this.mboundView9.setOnClickListener(vmOnPayEventListener);
            this.payTv.setOnClickListener(vmOnPayEventListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Runs for the same bits that caused userUname to be read above, so it never writes a
            // stale value.
            TextViewBindingAdapter.setText(this.snameTv, userUname);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Visibility and height go through the AppComponent from the binding component checked
            // in the constructor, and are set only on a full invalidation.
            mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.tvPhone, userPhoneNumber);
        }
        // Runs whatever the flags are, so the included title bar flushes its own pending bindings
        // in the same pass.
        executeBindingsOn(titleBar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The view model that clicks are forwarded to, replaced on every rebind through setValue.
         */
        private AccountVM value;
        /**
         * Returns null for a null target, so a view never receives a listener without a view
         * model; otherwise returns this for direct use in setOnClickListener.
         */
        public OnClickListenerImpl setValue(AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the view model stored by the last setValue.
            this.value.onSetPhoneNumber(arg0); 
        }
    }
    /**
     * Forwards clicks to onPayEvent; the same instance is attached to both payTv and mboundView9.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private AccountVM value;
        public OnClickListenerImpl1 setValue(AccountVM value) {
            this.value = value;
            // Uses the same null-for-null contract as OnClickListenerImpl.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPayEvent(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView11 to onIntegralEvent.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private AccountVM value;
        public OnClickListenerImpl2 setValue(AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onIntegralEvent(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView12 to onSetEvent.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private AccountVM value;
        public OnClickListenerImpl3 setValue(AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSetEvent(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView10 to onRecevieMsgEvent.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private AccountVM value;
        public OnClickListenerImpl4 setValue(AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onRecevieMsgEvent(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView8 to onPlayRecordEvent.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private AccountVM value;
        public OnClickListenerImpl5 setValue(AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPlayRecordEvent(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView13 to onMyDownloadEvent.
     */
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        private AccountVM value;
        public OnClickListenerImpl6 setValue(AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onMyDownloadEvent(arg0); 
        }
    }
    /**
     * Forwards clicks on mboundView7 to onMyCollectEvent.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private AccountVM value;
        public OnClickListenerImpl7 setValue(AccountVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reached only after setValue has returned this instance for a non-null view model.
            this.value.onMyCollectEvent(arg0); 
        }
    }
}
