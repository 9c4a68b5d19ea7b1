/*
 * Fills a collection-folder card from a CollectFolderBean: folder name, a count line, and a play
 * icon plus view tag that follow whether the folder is playing. setBean, or setVariable with id
 * 15, observes the bean as field 0, stores it, sets dirty bit 0x1 and requests a rebind; a
 * whole-object change notification from the bean sets the same bit. executeBindings snapshots and
 * clears the flags, then derives playing, name and program count from the bean. It uses local bits
 * 0x40 and 0x80 to decide whether to build the program_num format string. A null bean or a null
 * program list counts as zero programs.
 */
package com.ixrotro.sport.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ixrotro.sport.view.SquareFrameLayout;
import com.ralnozo.core.bean.program.CollectFolderBean;

import java.util.List;

public class ItemCollectLayoutBindingImpl extends ItemCollectLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views are found by id only, in slots 4 to 7; slots 1 to 3 hold nameTv, countTv and
        // actionPlayIv, which executeBindings writes.
        sViewsWithIds.put(R.id.cv_layout, 4);
        sViewsWithIds.put(R.id.iv_collect_programe_cover, 5);
        sViewsWithIds.put(R.id.vv_mask, 6);
        sViewsWithIds.put(R.id.action_oprate, 7);
    }
    /**
     * The SquareFrameLayout root, which has no public field.
     */
    @NonNull
    private final SquareFrameLayout mboundView0;
    /**
     * Bit 0x1 marks a bean change and 0x2 a full invalidate; higher bits are set only on the local
     * copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemCollectLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCollectLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field; the views follow the superclass parameter order, not
        // slot order.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            , (CardView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (View) bindings[6]
            );
        this.actionPlayIv.setTag(null);
        this.countTv.setTag(null);
        this.mboundView0 = (SquareFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 passes the 0x3 tests just as setBean's 0x1 does.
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
        // 15 is the binding id of the "bean" variable
        if (15 == variableId) {
            // Throws ClassCastException if an object that is not a CollectFolderBean is passed for
            // id 15.
            setBean((CollectFolderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable CollectFolderBean Bean) {
        // Replaces any earlier bean as observed field 0 before storing this one, so its change
        // notifications reach onFieldChange.
        updateRegistration(0, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners that property 15 changed, then schedules the rebind instead of
        // running it now.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only registered field, and any other returns false so nothing is
                // dirtied.
                return onChangeBean((CollectFolderBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBean(CollectFolderBean Bean, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object change, dirties the card; a notification for one
            // specific property leaves the views unchanged.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock lets a change that arrives
            // mid-pass set flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanPlaying = false;
        String countTvResourcesGetStringProgramNumBeanProgramIdSize = null;
        boolean beanProgramIdSizeInt0 = false;
        int beanProgramIdSize = 0;
        String beanFavorites_folder_name = null;
        Drawable beanPlayingDrawable = null;
        List<String> beanProgramId = null;
        CollectFolderBean Bean = mBean;
        String countTvText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, playing stays false, and the name and program list stay null.
                if (Bean != null) {
                    // read bean.playing
                    beanPlaying = Bean.isPlaying();
                // read bean.favoritesFolderName
                beanFavorites_folder_name = Bean.getFavorites_folder_name();
                // read bean.programId
                beanProgramId = Bean.getProgram_id();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // Bits 0x4 to 0x20 only record the playing choice on the local copy; the
                    // drawable itself is picked below.
                    if(beanPlaying) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }

                // read bean.playing ? @drawable/home_icon_play_selected : @drawable/player_view_icon_play_default
                beanPlayingDrawable = beanPlaying ? 
getDrawableFromResource(actionPlayIv, R.drawable.home_icon_play_selected) : 
getDrawableFromResource(actionPlayIv, R.drawable.player_view_icon_play_default);

                // A null list leaves the size at 0, which then selects the no_playlist text.
                if (beanProgramId != null) {
                    // read bean.programId.size()
                    beanProgramIdSize = beanProgramId.size();
                }

                // read bean.programId.size() == 0
                beanProgramIdSizeInt0 = beanProgramIdSize == 0;

                // Size zero sets 0x80 and any other size sets 0x40; only 0x40 leads to the format
                // call, so it is skipped for empty folders.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(beanProgramIdSizeInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
        // Example: three program ids give size 3, so beanProgramIdSizeInt0 is false, bit 0x40 is
        // set, and the text is program_num formatted with 3 using the default locale.
        if ((dirtyFlags & 0x40L) != 0) {

                    // read @string/program_num with bean.programId.size()
                    countTvResourcesGetStringProgramNumBeanProgramIdSize = String.format(countTv.getResources().getString(R.string.program_num), beanProgramIdSize);
        }
        // An empty folder gets no_playlist; any other gets the string built just above.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (bean.programId.size() == 0) ? @string/no_playlist : @string/program_num
                countTvText = beanProgramIdSizeInt0 ? countTv.getResources().getString(R.string.no_playlist) : countTvResourcesGetStringProgramNumBeanProgramIdSize;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Stores the playing state as a Boolean tag on the icon view, next to the icon swap.
            this.actionPlayIv.setTag(beanPlaying);
            ImageViewBindingAdapter.setImageDrawable(this.actionPlayIv, beanPlayingDrawable);
            TextViewBindingAdapter.setText(this.countTv, countTvText);
            TextViewBindingAdapter.setText(this.nameTv, beanFavorites_folder_name);
        }
    }
}
