/*
 * Concrete binding for fragment_dj_detail that fills the follow button and the name text from a
 * DJBean, and sizes the status bar spacer from screen metrics. Each instance builds a 14-slot view
 * map from static tables of included layouts and id'd views, and the constructor casts the slots
 * into the parent's fields and requests the first rebind. State lives in a dirty mask guarded by
 * the instance lock: 0x1 and 0x2 come from the two included bindings, 0x4 from setBean and 0x8
 * from invalidateAll. executeBindings reads and clears that mask, writes only the views whose
 * inputs are dirty, then runs both included bindings. The binding component must supply
 * getAppComponent, and construction checks that one is present.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;
import com.ralnozo.core.bean.search.DJBean;
import com.ralnozo.core.utils.ViewUtils;

public class FragmentDjDetailBindingImpl extends FragmentDjDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root LinearLayout) includes layout_empty_home at slot 6, and slot 1
        // (llTitleLayout) includes include_title_bar at slot 5; slots 2 to 4 are the tagged
        // statusBar, tvName and tvFocus.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_empty_home"},
            new int[] {6},
            new int[] {com.ixrotro.sport.R.layout.layout_empty_home});
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {5},
            new int[] {com.ixrotro.sport.R.layout.include_title_bar});
        // Views found by id fill slots 7 to 13, and the constructor casts them into the matching
        // parent fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixrotro.sport.R.id.fl_content, 7);
        sViewsWithIds.put(com.ixrotro.sport.R.id.app_bar_layout, 8);
        sViewsWithIds.put(com.ixrotro.sport.R.id.collapsing_toolbar_layout, 9);
        sViewsWithIds.put(com.ixrotro.sport.R.id.img, 10);
        sViewsWithIds.put(com.ixrotro.sport.R.id.tv_des, 11);
        sViewsWithIds.put(com.ixrotro.sport.R.id.psts_tab, 12);
        // This id comes from com.ralnozo.core.R, and the layout must use that id for slot 13 to be
        // filled.
        sViewsWithIds.put(com.ralnozo.core.R.id.vp_content, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public FragmentDjDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDjDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 gives titleBar local id 0 and llNoNet local id 1, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.design.widget.AppBarLayout) bindings[8]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[9]
            , (android.support.design.widget.CoordinatorLayout) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (com.ixrotro.sport.databinding.LayoutEmptyHomeBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.ixrotro.sport.view.PagerSlidingTabStrip) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (com.ixrotro.sport.databinding.IncludeTitleBarBinding) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[13]
            );
        // Fails at once when no component was supplied, because executeBindings needs
        // getAppComponent to set the status bar's visibility and height.
        ensureBindingComponentIsNotNull(AppComponent.class);
        this.llTitleLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusBar.setTag(null);
        this.tvFocus.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit that refreshes the status bar, so its visibility and height
                // are set only after invalidateAll, including the first bind, and never by setBean
                // alone.
                mDirtyFlags = 0x8L;
        }
        // Invalidates the included bindings too, so a full refresh also rebinds their views.
        titleBar.invalidateAll();
        llNoNet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (llNoNet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id of bean; any other id returns false and leaves the binding unchanged.
        if (15 == variableId) {
            setBean((com.ralnozo.core.bean.search.DJBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.ralnozo.core.bean.search.DJBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Marking 0x4 before requesting a rebind makes the next executeBindings recompute the
            // follow button and the name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included bindings get the same lifecycle owner, so any LiveData they observe follows
        // the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        llNoNet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ixrotro.sport.databinding.IncludeTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeLlNoNet((com.ixrotro.sport.databinding.LayoutEmptyHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.ixrotro.sport.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeTitleBar, but for the empty-state binding, and it sets 0x2.
     */
    private boolean onChangeLlNoNet(com.ixrotro.sport.databinding.LayoutEmptyHomeBinding LlNoNet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int focusColor = 0;
        android.graphics.drawable.Drawable focusBackground = null;
        java.lang.String beanUname = null;
        boolean beanGetB_subscribe = false;
        boolean notSubscribed = false;
        // mBean is read into a local once, so the whole pass works from a single bean reference.
        DJBean bean = mBean;
        int statusBarHeight = 0;
        java.lang.String focusText = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xc covers both 0x4 (bean set) and 0x8 (full invalidation). A null bean leaves
        // b_subscribe false and the name null, so the follow button shows the unfollowed state and
        // the name text is null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (bean != null) {
                    // read bean.b_subscribe
                    beanGetB_subscribe = bean.getB_subscribe();
                    // read bean.uname
                    beanUname = bean.getUname();
                }


                if((dirtyFlags & 0xcL) != 0) {
                    if(beanGetB_subscribe) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read !bean.b_subscribe
                notSubscribed = !beanGetB_subscribe;
                if((dirtyFlags & 0xcL) != 0) {
                    if(notSubscribed) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                // read bean.b_subscribe ? @string/attention_tv_yes : @string/attention_tv_no
                focusText = beanGetB_subscribe ? tvFocus.getResources().getString(R.string.attention_tv_yes) : tvFocus.getResources().getString(R.string.attention_tv_no);
                // read !bean.b_subscribe ? @drawable/bg_btn_blue : @drawable/bg_btn_grey
                focusBackground = notSubscribed ? getDrawableFromResource(tvFocus, R.drawable.bg_btn_blue) : getDrawableFromResource(tvFocus, R.drawable.bg_btn_grey);

                // read !bean.b_subscribe ? @color/white : @color/color_7D7E80
                focusColor = getColorFromResource(tvFocus, notSubscribed ? R.color.white : R.color.color_7D7E80);
        }
        // The status bar height is read from ViewUtils only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

                // read com.ralnozo.core.utils.ViewUtils.getStatusBarHeight()
                statusBarHeight = com.ralnozo.core.utils.ViewUtils.getStatusBarHeight();
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // read com.ralnozo.core.utils.ViewUtils.checkSupportImmerseStateBar()
            mBindingComponent.getAppComponent().setVisibility(this.statusBar, ViewUtils.checkSupportImmerseStateBar());
            mBindingComponent.getAppComponent().setHeight(this.statusBar, statusBarHeight);
        }
        // Worked case: b_subscribe true gives attention_tv_yes on bg_btn_grey in color_7D7E80,
        // while false gives attention_tv_no on bg_btn_blue in white.
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFocus, focusBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFocus, focusText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanUname);
            this.tvFocus.setTextColor(focusColor);
        }
        // The included bindings run last, after this binding's own views are written.
        executeBindingsOn(titleBar);
        executeBindingsOn(llNoNet);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): llNoNet
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
