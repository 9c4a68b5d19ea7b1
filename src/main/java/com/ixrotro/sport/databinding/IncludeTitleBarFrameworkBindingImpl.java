/*
 * Keeps the title bar views in step with a FrameworkViewModel and its TitleBarDisplay by means of
 * a bit set of dirty flags. setVm and the change callbacks from the two observed objects only set
 * bits and request a rebind. executeBindings later takes all the bits in one locked step, reads
 * only the model values whose bits are set, and pushes them into the views. Visibility and colour
 * filter changes go through AppComponent from the binding component, while title text and colour
 * are set directly. Watch slot 1 holds the model, slot 0 holds its current display, and each read
 * of the display re-points slot 0.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ixrotro.sport.module.common.bean.TitleBarDisplay;
import com.ixrotro.sport.module.framework.FrameworkViewModel;

public class IncludeTitleBarFrameworkBindingImpl extends IncludeTitleBarFrameworkBinding  {

    /**
     * Both tables are null: there are no included layouts and no id table, so mapBindings finds
     * all six views through the binding tags the layout gives them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 5 is kept private to this class; its visibility follows the display's hideLine value,
     * and it gets the same colour filter as the two icons.
     */
    @NonNull
    private final ImageView mboundView5;

    /**
     * mapBindings walks the root and returns an array of six views indexed by slot, which the
     * private constructor casts to their types.
     */
    public IncludeTitleBarFrameworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IncludeTitleBarFrameworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 provides the two watch slots used by updateRegistration, 0 for
        // vm.display and 1 for vm; view slots are 0 root LinearLayout, 1 ivPlayBack, 2 tvTitle, 3
        // ivShare, 4 tvSave.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // executeBindings calls mBindingComponent.getAppComponent() for most views, so a null
        // component is rejected here instead of failing midway through a rebind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // The tags were only needed for mapBindings to find the views and are cleared once the
        // fields hold them.
        this.ivPlayBack.setTag(null);
        this.ivShare.setTag(null);
        this.llTitlebar.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvSave.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial field value with bit 9 alone; every mask in
        // executeBindings includes bit 9, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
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
        if (20 == variableId) {
            setVm((FrameworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable FrameworkViewModel Vm) {
        // Registering in slot 1 moves the observer from the previous model to the new one before
        // the field changes.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 1 is part of every mask in executeBindings, so a new model re-reads the display
            // and refreshes all views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDisplay((TitleBarDisplay) object, fieldId);
            case 1 :
                return onChangeVm((FrameworkViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each display property id to its own bit, so a single property change refreshes only the
     * views that use it. Traced through executeBindings: 52 sets 0x4 for showPlayBack, 30 sets 0x8
     * for title, 14 sets 0x10 for showTvTitle, 38 sets 0x20 for showIvShare, 10 sets 0x40 for
     * showTvSave, and 11 sets 0x80 for hideLine. fieldId 0 means the whole object changed and sets
     * bit 0, which every display mask includes.
     */
    private boolean onChangeVmDisplay(TitleBarDisplay VmDisplay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 sets bit 1, which re-reads both the display and whiteFilter; 7 sets 0x100, which
     * only the 0x302 masks include, so only the filters and the title colour are redone.
     */
    private boolean onChangeVm(FrameworkViewModel Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means bits set by callbacks while this pass runs are
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when vm or its display is null: all show flags
        // false, title null, whiteFilter false.
        int vmTintResColor = 0;
        boolean vmDisplayShowIvShare = false;
        boolean vmDisplayShowPlayBack = false;
        boolean vmDisplayShowLine = false;
        String vmDisplayTitle = null;
        boolean vmDisplayShowTvTitle = false;
        boolean whiteFilter = false;
        FrameworkViewModel vm = mVm;
        boolean vmDisplayShowTvSave = false;
        TitleBarDisplay vmDisplay = null;

        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x2ff covers bits 0 to 7 and 9, so any display-related change re-reads vm.display
            // before any of its properties are read.
            if ((dirtyFlags & 0x2ffL) != 0) {

                    if (vm != null) {
                        // read vm.display
                        vmDisplay = vm.getDisplay();
                    }
                    // Re-pointing slot 0 after every read makes the binding follow a new display
                    // object whenever vm returns a different one.
                    updateRegistration(0, vmDisplay);


                    // Each of these masks is bit 0, bit 1 and bit 9 plus one property bit. For
                    // example, a lone title change sets 0x8: 0x8 & 0x20b is non-zero, but 0x8
                    // against the other five masks gives zero, so only the title is read and only
                    // setText runs.
                    if ((dirtyFlags & 0x213L) != 0) {
                        if (vmDisplay != null) {
                            // read vm.display.showTvTitle
                            vmDisplayShowTvTitle = vmDisplay.isShowTvTitle();
                        }
                    }
                    if ((dirtyFlags & 0x207L) != 0) {
                        if (vmDisplay != null) {
                            // read vm.display.showPlayBack
                            vmDisplayShowPlayBack = vmDisplay.isShowPlayBack();
                        }
                    }
                    if ((dirtyFlags & 0x223L) != 0) {
                        if (vmDisplay != null) {
                            // read vm.display.showIvShare
                            vmDisplayShowIvShare = vmDisplay.isShowIvShare();
                        }
                    }
                    if ((dirtyFlags & 0x243L) != 0) {
                        if (vmDisplay != null) {
                            // read vm.display.showTvSave
                            vmDisplayShowTvSave = vmDisplay.isShowTvSave();
                        }
                    }
                    // Unlike the other flags, a null display yields true here, so the line view
                    // stays shown when there is no display.
                    if ((dirtyFlags & 0x283L) != 0) {
                        // read !vm.display.hideLine, shown when there is no display
                        vmDisplayShowLine = vmDisplay == null || !vmDisplay.isHideLine();
                    }
                    if ((dirtyFlags & 0x20bL) != 0) {
                        if (vmDisplay != null) {
                            // read vm.display.title
                            vmDisplayTitle = vmDisplay.getTitle();
                        }
                    }
            }
            // 0x302 is bits 1, 8 and 9: a new model, a whiteFilter change or a full rebind.
            if ((dirtyFlags & 0x302L) != 0) {

                    if (vm != null) {
                        // read vm.whiteFilter
                        whiteFilter = vm.isWhiteFilter();
                    }
                if((dirtyFlags & 0x302L) != 0) {
                    if(whiteFilter) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read whiteFilter? @color/white : @color/recommend_model_title
                    vmTintResColor = whiteFilter ? getColorFromResource(tvTitle, R.color.white) : getColorFromResource(tvTitle, R.color.recommend_model_title);
            }
        }
        // All writes come after all reads, each under the same mask as its read, so a view is
        // touched only when a value it uses may have changed.
        if ((dirtyFlags & 0x207L) != 0) {
            mBindingComponent.getAppComponent().setVisibility(this.ivPlayBack, (vmDisplayShowPlayBack));
        }
        if ((dirtyFlags & 0x302L) != 0) {
            mBindingComponent.getAppComponent().setColorFilter(this.ivPlayBack, whiteFilter);
            mBindingComponent.getAppComponent().setColorFilter(this.ivShare, whiteFilter);
            mBindingComponent.getAppComponent().setColorFilter(this.mboundView5, whiteFilter);
            // The colour was resolved above through tvTitle's context as either R.color.white or
            // R.color.recommend_model_title.
            this.tvTitle.setTextColor(vmTintResColor);
        }
        if ((dirtyFlags & 0x223L) != 0) {
            mBindingComponent.getAppComponent().setVisibility(this.ivShare, (vmDisplayShowIvShare));
        }
        if ((dirtyFlags & 0x283L) != 0) {
            mBindingComponent.getAppComponent().setVisibility(this.mboundView5, (vmDisplayShowLine));
        }
        if ((dirtyFlags & 0x243L) != 0) {
            mBindingComponent.getAppComponent().setVisibility(this.tvSave, (vmDisplayShowTvSave));
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, vmDisplayTitle);
        }
        if ((dirtyFlags & 0x213L) != 0) {
            mBindingComponent.getAppComponent().setVisibility(this.tvTitle, (vmDisplayShowTvTitle));
        }
    }
    // dirty flag: bit 0 vm.display, bit 1 vm, bits 2-7 vm.display properties, bit 8 vm.whiteFilter, bit 9 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
