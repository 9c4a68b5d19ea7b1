/*
 * Connects a FrameworkViewModel to the framework activity layout. Replacing the model, or a change
 * in one of its observed properties, sets bits in a dirty-flag mask and requests a rebind.
 * executeBindings later reads only the properties whose bits are set and pushes them into the
 * immerse container, the status bar placeholder, the frame around the title bar and the included
 * title bar binding. The mask is the state shared by setters, change callbacks and
 * executeBindings, and every read or write of it happens inside synchronized(this).
 */
package com.ixrotro.sport.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.utils.ViewUtils;

public class ActivityFrameworkBindingImpl extends ActivityFrameworkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills seven slots. Slot 3 is the view that holds the
        // include_title_bar_framework layout, whose binding lands in slot 4, and the id table
        // below places simple_container in slot 5 and content_container in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3
            , new String[] {"include_title_bar_framework"}
            , new int[] {4}
            , new int[] {R.layout.include_title_bar_framework});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.simple_container, 5);
        sViewsWithIds.put(R.id.content_container, 6);
    }
    @NonNull
    private final FrameLayout mboundView3;

    public ActivityFrameworkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFrameworkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives registration slot 0 to the title bar and slot 1 to the view
        // model, the same ids onFieldChange switches on; bindings slots 0 to 2 are the root,
        // immerse container and placeholder.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (com.ixrotro.sport.databinding.IncludeTitleBarFrameworkBinding) bindings[4]
            );
        // executeBindings reaches its padding, visibility and height setters through
        // mBindingComponent.getAppComponent(), so a missing binding component is rejected here at
        // construction instead of during the first bind.
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Views located by tag during mapping have that tag cleared once they are held in fields.
        this.immerseContainer.setTag(null);
        this.immersePlaceholder.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x80. Every mask tested in
        // executeBindings contains 0x80, so the first pass applies every binding, including the
        // status bar height.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The included title bar is marked fully dirty too, so both layouts bind in the next pass.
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
        // Pending work in the included binding counts as pending here, because executeBindings
        // finishes by running it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 is routed to setVm; any other id returns false and leaves the
        // binding unchanged. A variable that is not a FrameworkViewModel throws ClassCastException
        // at the cast.
        if (20 == variableId) {
            setVm((com.ixrotro.sport.module.framework.FrameworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.ixrotro.sport.module.framework.FrameworkViewModel Vm) {
        // Registering in local slot 1 moves observation from the previous model to the new one, so
        // its property changes reach onFieldChange; a null model leaves nothing observed in that
        // slot.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is part of every model mask in executeBindings, so a new model re-reads all
            // five properties and is passed on to the title bar. The status bar height (0x80) is
            // not read again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarFrameworkBinding) object, fieldId);
            case 1 :
                return onChangeVm((com.ixrotro.sport.module.framework.FrameworkViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarFrameworkBinding TitleBar, int fieldId) {
        // Field id 0 marks the whole title bar changed (bit 0x1). No mask in executeBindings tests
        // 0x1, so the resulting pass only runs executeBindingsOn(titleBar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.ixrotro.sport.module.framework.FrameworkViewModel Vm, int fieldId) {
        // Field id 0 sets 0x2 and refreshes everything, like a new model. Each property id sets
        // its own bit: id 50 sets 0x4, which only masks 0x86 match, so only the immerse
        // container's top padding is read and applied again. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // vm.immersePaddingTop
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 45) {
            // vm.titlerBarBackgroundColor
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 57) {
            // vm.immerseDrawable
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 42) {
            // vm.showImmersePlaceholder
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 53) {
            // vm.showTitleBar
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits for the next rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are applied when vm is null: top padding 0, color 0, no drawable, and
        // false for both visibility flags.
        int androidUtilsGetStatusBarHeight = 0;
        boolean vmShowImmersePlaceholder = false;
        int vmImmersePaddingTop = 0;
        android.graphics.drawable.Drawable vmImmerseDrawable = null;
        int vmTitlerBarBackgroundColor = 0;
        boolean vmShowTitleBar = false;
        com.ixrotro.sport.module.framework.FrameworkViewModel vm = mVm;

        // 0xfe covers every bit except the title bar's 0x1, so no model property is read when only
        // the included binding changed.
        if ((dirtyFlags & 0xfeL) != 0) {


                if ((dirtyFlags & 0xa2L) != 0) {
                        if (vm != null) {
                            // read vm.showImmersePlaceholder
                            vmShowImmersePlaceholder = vm.isShowImmersePlaceholder();
                        }
                }
                if ((dirtyFlags & 0x86L) != 0) {
                        if (vm != null) {
                            // read vm.immersePaddingTop
                            vmImmersePaddingTop = vm.getImmersePaddingTop();
                        }
                }
                if ((dirtyFlags & 0x8aL) != 0) {
                        if (vm != null) {
                            // read vm.titlerBarBackgroundColor
                            vmTitlerBarBackgroundColor = vm.getTitlerBarBackgroundColor();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                        if (vm != null) {
                            // read vm.showTitleBar
                            vmShowTitleBar = vm.isShowTitleBar();
                        }
                }
                if ((dirtyFlags & 0x92L) != 0) {
                        if (vm != null) {
                            // read vm.immerseDrawable
                            vmImmerseDrawable = vm.getImmerseDrawable();
                        }
                }
        }
        // Bit 0x80 is set only by invalidateAll, so the status bar height is read on a full
        // refresh and not on model changes.
        if ((dirtyFlags & 0x80L) != 0) {
                // read ViewUtils.getStatusBarHeight()
                androidUtilsGetStatusBarHeight = ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x86L) != 0) {

                this.mBindingComponent.getAppComponent().setPaddingTop(this.immerseContainer, vmImmersePaddingTop);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

                // The same color backs both the placeholder and mboundView3, the frame that holds
                // the title bar, each converted to a drawable by
                // Converters.convertColorToDrawable.
                ViewBindingAdapter.setBackground(this.immersePlaceholder, Converters.convertColorToDrawable(vmTitlerBarBackgroundColor));
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, android.databinding.adapters.Converters.convertColorToDrawable(vmTitlerBarBackgroundColor));
        }
        if ((dirtyFlags & 0x92L) != 0) {

                android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.immersePlaceholder, vmImmerseDrawable);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                this.mBindingComponent.getAppComponent().setVisibility(this.immersePlaceholder, vmShowImmersePlaceholder);
        }
        if ((dirtyFlags & 0x80L) != 0) {

                this.mBindingComponent.getAppComponent().setHeight(this.immersePlaceholder, androidUtilsGetStatusBarHeight);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                this.mBindingComponent.getAppComponent().setVisibility(this.mboundView3, vmShowTitleBar);
        }
        if ((dirtyFlags & 0x82L) != 0) {

                // The title bar gets the model only on replacement or full refresh (0x82), not
                // when a single property changes.
                this.titleBar.setVm(vm);
        }
        // Runs the included binding's pending work last in the same pass, after it may have
        // received a new vm.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.immersePaddingTop
        flag 3 (0x8L): vm.titlerBarBackgroundColor
        flag 4 (0x10L): vm.immerseDrawable
        flag 5 (0x20L): vm.showImmersePlaceholder
        flag 6 (0x40L): vm.showTitleBar
        flag 7 (0x80L): ViewUtils.getStatusBarHeight()
    flag mapping end*/
}
