/*
 * Keeps a player-list row in step with a Music bean. When setBean runs or the bean reports a
 * change, a bit is set in mDirtyFlags and a rebind is requested. executeBindings later reads the
 * bean once and writes the title, artist name, formatted duration and the playing indicator into
 * the views. Bit 0x1 means the bean changed and bit 0x2 means everything was invalidated; both
 * lead to the same full refresh. mDirtyFlags is shared by the setters and the binding pass and is
 * only touched under a lock on this object.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

public class ItemPlayerListLayoutBindingImpl extends ItemPlayerListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id instead of a binding tag get fixed slots 5 and 6 in the bindings
        // array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_layout, 5);
        sViewsWithIds.put(R.id.artist_layout, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemPlayerListLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slots 0 to 4 hold the tagged views and slots 5 and
        // 6 hold the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPlayerListLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setBean uses for the bean. Slot
        // 1 becomes timeTv, slot 6 artistLayout and slot 5 nameLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag that marked this view for mapBindings is no longer needed once the view is
        // stored in a field, so it is cleared.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.timeTv.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the views get their defaults even before any bean is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single refresh-everything bit. 0x2
                // falls inside the 0x3 mask that executeBindings tests.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted, the same id passed to notifyPropertyChanged in setBean.
        // Any other id returns false, so the caller knows the variable was not taken.
        if (15 == variableId) {
            setBean((com.ralnozo.core.bean.music.Music) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralnozo.core.bean.music.Music Bean) {
        // The change listener moves from the previous bean to this one before the bean is stored,
        // or is dropped for null, so later property changes on the new bean reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ralnozo.core.bean.music.Music) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ralnozo.core.bean.music.Music object, int fieldId) {
        // Only field id 0 marks the row dirty. A notification for any other property id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanArtistName = null;
        java.lang.String beanTitle = null;
        java.lang.String TimeUtilsFormatTimeBeanDurationString = null;
        boolean beanIsPlaying = false;
        int beanDuration = 0;
        com.ralnozo.core.bean.music.Music bean = mBean;
        int beanIsPlayingViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the defaults: null texts, a duration of 0 and an INVISIBLE
                // indicator.
                if (bean != null) {
                    // read bean.artistName
                    beanArtistName = bean.getArtistName();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.isPlaying
                    beanIsPlaying = bean.getIsPlaying();
                    // read bean.duration
                    beanDuration = bean.getDuration();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(beanIsPlaying) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            // read bean.isPlaying ? View.VISIBLE : View.INVISIBLE
            beanIsPlayingViewVISIBLEViewINVISIBLE = ((beanIsPlaying) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read TimeUtils.formatTime(bean.duration + "")
            TimeUtilsFormatTimeBeanDurationString = com.ralnozo.core.utils.TimeUtils.formatTime(beanDuration + "");
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When hidden, the indicator keeps its space (INVISIBLE, not GONE), so the row does
            // not shift when playback starts or stops.
            this.mboundView2.setVisibility(beanIsPlayingViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanArtistName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeTv, TimeUtilsFormatTimeBeanDurationString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
