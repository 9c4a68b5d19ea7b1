/*
 * Binds the title bar's views to a TitleBarDisplay model. setDisplay registers the model for
 * property change callbacks, and each callback sets one dirty bit per property. A replaced model
 * sets bit 0x1 and a full invalidation sets bit 0x100. executeBindings masks the flags so that
 * each view is rewritten only when its own property, the whole model, or a full invalidation is
 * dirty. With a null model, visibilities become false and texts null, except the divider line,
 * which stays visible.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.application.bind.AppComponent;

public class IncludeTitleBarBindingImpl extends IncludeTitleBarBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // llBg and llTitlebar have ids but no expressions, so they take slots 6 and 7 after the
        // six tagged views, for 8 slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.ll_bg, 6);
        sViewsWithIds.put(com.ixrotro.sport.R.id.ll_titlebar, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public IncludeTitleBarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the 8-slot array; the private constructor then reads each view by its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeTitleBarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, 0, for the display model. The slots map as ivPlayBack 1, tvTitle 2,
        // ivShare 3, tvSave 4, tvLine 5.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Each visibility update in executeBindings goes through getAppComponent(), so
        // construction fails when the component cannot provide it.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.ivPlayBack.setTag(null);
        this.ivShare.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLine.setTag(null);
        this.tvSave.setTag(null);
        this.tvTitle.setTag(null);
        // Marks the root with this binding, then invalidateAll swaps the all-ones initial flags
        // for 0x100.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setDisplay((com.ixrotro.sport.module.common.bean.TitleBarDisplay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplay(@Nullable com.ixrotro.sport.module.common.bean.TitleBarDisplay Display) {
        // Moves the slot 0 observer from any previous model to this one. Later property changes on
        // the model arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Display);
        this.mDisplay = Display;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDisplay((com.ixrotro.sport.module.common.bean.TitleBarDisplay) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDisplay(com.ixrotro.sport.module.common.bean.TitleBarDisplay Display, int fieldId) {
        // Field id 0 is treated like a new model, setting bit 0x1 so every view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // showPlayBack
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // title
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // showTvTitle
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // showIvShare
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // tvsave
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // showTvSave
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // hideLine
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Properties not listed above return false, so they schedule no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change arriving mid-pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrotro.sport.module.common.bean.TitleBarDisplay display = mDisplay;
        // These defaults are what the views receive when the model is null: no text and hidden
        // views, except the line, which is handled separately below.
        java.lang.String displayTvsave = null;
        boolean displayShowIvShare = false;
        boolean displayShowTvSave = false;
        boolean displayShowTvTitle = false;
        java.lang.String displayTitle = null;
        boolean displayShowTvLine = false;
        boolean displayShowPlayBack = false;

        // 0x1ff covers all nine bits, so any dirty state enters the read phase. Each read below is
        // guarded by the same mask as the view write that uses it.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // Each mask is 0x100 (full), plus 0x1 (new model), plus one property bit; here
                // that bit is 0x40 for showTvSave.
                if (((dirtyFlags & 0x141L) != 0)) {
                        if (display != null) {
                            // read display.showTvSave
                            displayShowTvSave = display.isShowTvSave();
                        }
                }
                if (((dirtyFlags & 0x111L) != 0)) {
                        if (display != null) {
                            // read display.showIvShare
                            displayShowIvShare = display.isShowIvShare();
                        }
                }
                if (((dirtyFlags & 0x105L) != 0)) {
                        if (display != null) {
                            // read display.title
                            displayTitle = display.getTitle();
                        }
                }
                if (((dirtyFlags & 0x121L) != 0)) {
                        if (display != null) {
                            // read display.tvsave
                            displayTvsave = display.getTvsave();
                        }
                }
                // Example: a model with hideLine true gives false and hides the line, while a null
                // model gives true and keeps it visible.
                if (((dirtyFlags & 0x181L) != 0)) {
                        // read !display.hideLine; the line stays visible without a display
                        displayShowTvLine = display != null ? !display.isHideLine() : true;
                }
                if (((dirtyFlags & 0x103L) != 0)) {
                        if (display != null) {
                            // read display.showPlayBack
                            displayShowPlayBack = display.isShowPlayBack();
                        }
                }
                if (((dirtyFlags & 0x109L) != 0)) {
                        if (display != null) {
                            // read display.showTvTitle
                            displayShowTvTitle = display.isShowTvTitle();
                        }
                }
        }
        // Example: a change to field 52 sets only 0x2, so dirtyFlags & 0x103 is nonzero here and
        // every other mask below yields 0, leaving the other views untouched.
        if ((dirtyFlags & 0x103L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivPlayBack, displayShowPlayBack);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.ivShare, displayShowIvShare);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.tvLine, displayShowTvLine);
        }
        // tvSave has two separate bindings: its text follows bit 0x20 and its visibility (next)
        // follows bit 0x40, so each can change without rewriting the other.
        if ((dirtyFlags & 0x121L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSave, displayTvsave);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.tvSave, displayShowTvSave);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, displayTitle);
        }
        // Title visibility follows bit 0x8, independently of the title text bound just above under
        // 0x4.
        if ((dirtyFlags & 0x109L) != 0) {
            this.mBindingComponent.getAppComponent().setVisibility(this.tvTitle, displayShowTvTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): display
        flag 1 (0x2L): display.showPlayBack
        flag 2 (0x4L): display.title
        flag 3 (0x8L): display.showTvTitle
        flag 4 (0x10L): display.showIvShare
        flag 5 (0x20L): display.tvsave
        flag 6 (0x40L): display.showTvSave
        flag 7 (0x80L): display.hideLine
        flag 8 (0x100L): null
    flag mapping end*/
}
