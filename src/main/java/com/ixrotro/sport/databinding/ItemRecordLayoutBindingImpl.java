/*
 * Fills a played-song row from a RecordBean. setBean stores and observes the bean and posts a
 * pass; executeBindings writes the song and artist names into their TextViews and hands the cover
 * URL to the AppComponent taken from the binding component, which loads it into ivPicsrc.
 * Whole-object change notices from the bean set its dirty bit again, and narrower notices are
 * ignored. Because the image step goes through mBindingComponent, the binding can only be built
 * with a component, and the constructor checks this up front.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.BR;
import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

/**
 * Binds the cover, song name and artists from the RecordBean; RecordAdapter sets the source.
 * Dirty bits: 0x1 bean, 0x2 full invalidate.
 */
public class ItemRecordLayoutBindingImpl extends ItemRecordLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_play_source has no expression, so it is found by id and put at slot 4; the other four
        // views reach slots 0 to 3 through their binding tags, giving the array size of 5.
        sViewsWithIds.put(R.id.tv_play_source, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemRecordLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRecordLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: tvArtistName takes slot 3 and
        // tvSongName takes slot 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // If no binding component was supplied, this throws during construction instead of later,
        // when executeBindings would call mBindingComponent.getAppComponent().
        ensureBindingComponentIsNotNull(AppComponent.class);
        // Only views carrying expressions have their binding tags cleared; tvPlaySource, matched
        // by id, is not touched.
        this.ivPicsrc.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArtistName.setTag(null);
        this.tvSongName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is non-zero, so the next pass rewrites both names and reloads the
                // cover even if the bean has not changed.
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
        // Accepts only id 15, the id setBean reports to listeners; any other id returns false and
        // changes nothing.
        if (15 == variableId) {
            setBean((com.ralnozo.core.bean.RecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralnozo.core.bean.RecordBean Bean) {
        // Moves the slot 0 listener from the old bean to the new one; with null the old listener
        // is just removed.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // Posts the pass rather than running it, so several setBean calls in one frame cost one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBean((com.ralnozo.core.bean.RecordBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(com.ralnozo.core.bean.RecordBean Bean, int fieldId) {
        // A BR._all notice marks the bean dirty and returns true so a rebind is requested; a
        // single-property notice returns false and is dropped.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ralnozo.core.bean.RecordBean bean = mBean;
        java.lang.String beanSongName = null;
        java.lang.String beanArtistsName = null;
        java.lang.String beanPicsrc = null;

        // Example: after setBean(null) the flags hold 0x1 and pass this test; all three values
        // stay null, so both texts are cleared and loadImgFromUrl receives a null URL.
        if ((dirtyFlags & 0x3L) != 0) {

                if (bean != null) {
                    // read bean.songName
                    beanSongName = bean.getSongName();
                    // read bean.artistsName
                    beanArtistsName = bean.getArtistsName();
                    // read bean.picsrc
                    beanPicsrc = bean.getPicsrc();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSongName, beanSongName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvArtistName, beanArtistsName);
            // Each pass through this block calls loadImgFromUrl, even when the URL is the same as
            // last time, since nothing here compares it with a previous value.
            this.mBindingComponent.getAppComponent().loadImgFromUrl(this.ivPicsrc, beanPicsrc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
