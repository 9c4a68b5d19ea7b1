/*
 * Keeps the playing-channel card in step with a PlayingChannelBean and the ChannelInfoBean it
 * holds. setBean, a change on the bean, or a change on its channel info each set a bit in
 * mDirtyFlags and request a rebind. executeBindings then reads the beans and updates the channel
 * name texts, the play/pause image, and which of two containers is shown. Bit 0x1 stands for the
 * channel info, 0x2 for the bean and 0x4 for a full invalidation, and executeBindings uses these
 * bits to skip work a change cannot affect. mDirtyFlags is read and written only under a lock on
 * this object.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;

public class ItemPlayingPlayingLayoutBindingImpl extends ItemPlayingPlayingLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id instead of by tag get slots 8 to 16 of the bindings array.
        sViewsWithIds.put(R.id.space, 8);
        sViewsWithIds.put(R.id.cv_layout, 9);
        sViewsWithIds.put(R.id.cover_img_2, 10);
        sViewsWithIds.put(R.id.iv_down_dot_select, 11);
        sViewsWithIds.put(R.id.cover_img, 12);
        sViewsWithIds.put(R.id.iv_down_dot, 13);
        sViewsWithIds.put(R.id.iv_play_all, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
        sViewsWithIds.put(R.id.pb_download, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemPlayingPlayingLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots: 0 to 7 for tagged views (imgView is at 7) and 8 to 16 for the id
        // views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemPlayingPlayingLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observer slots: slot 0 follows the nested ChannelInfoBean and slot 1
        // follows the bean itself.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.support.v7.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (com.ixrotro.sport.view.AllPlayLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ProgressBar) bindings[15]
            , (android.support.v4.widget.Space) bindings[8]
            );
        // imgView was found by tag, so its tag is cleared like those of the other tagged views
        // below.
        this.imgView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Requests the first pass so the card shows its defaults before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both the 0x7 and 0x6 masks, so an invalidation refreshes the
                // text, the image and the visibility.
                mDirtyFlags = 0x4L;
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
        // Only variable id 15 is accepted; any other id returns false.
        if (15 == variableId) {
            setBean((com.ralnozo.core.bean.scene.PlayingChannelBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ralnozo.core.bean.scene.PlayingChannelBean Bean) {
        // Listener slot 1 moves to the new bean. The nested channel info is registered later, in
        // executeBindings, because it can only be read from the bean.
        updateRegistration(1, Bean);
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBeanChannelInfoBean((com.ralnozo.core.bean.scene.ChannelInfoBean) object, fieldId);
            case 1 :
                // Routing is by observer slot, not by object type: slot 0 is the channel info and
                // slot 1 is the bean.
                return onChangeBean((com.ralnozo.core.bean.scene.PlayingChannelBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBeanChannelInfoBean(com.ralnozo.core.bean.scene.ChannelInfoBean object, int fieldId) {
        // Only field id 0 sets the channel-info bit 0x1; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBean(com.ralnozo.core.bean.scene.PlayingChannelBean object, int fieldId) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving mid-pass set
            // new bits and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanChannelInfoBeanName = null;
        boolean beanPause = false;
        java.lang.String beanChannelInfoBeanEnglishName = null;
        com.ralnozo.core.bean.scene.ChannelInfoBean beanChannelInfoBeanBinding = null;
        int mboundView1AndroidVisibilityBeanIsPlayingVISIBLEVISIBLEGONE = 0;
        int mboundView4AndroidVisibilityBeanIsPlayingVISIBLEGONEVISIBLE = 0;
        android.graphics.drawable.Drawable mboundView1AndroidVisibilityBeanIsPlayingPauseIcButtonPlayDefaultHomeIconPlayingDefault = null;
        com.ralnozo.core.bean.scene.PlayingChannelBean bean = mBean;
        boolean beanIsPlaying = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (bean != null) {
                    // read bean.channelInfoBean
                    beanChannelInfoBeanBinding = bean.getChannelInfoBean();
                }
                // Registering again on every pass keeps slot 0 on whichever channel info the bean
                // holds now. A replaced ChannelInfoBean stops sending changes and the new one
                // starts. With a null bean or null info, the slot is cleared.
                updateRegistration(0, beanChannelInfoBeanBinding);


                if (beanChannelInfoBeanBinding != null) {
                    // read bean.channelInfoBean.name
                    beanChannelInfoBeanName = beanChannelInfoBeanBinding.getName();
                    // read bean.channelInfoBean.englishName
                    beanChannelInfoBeanEnglishName = beanChannelInfoBeanBinding.getEnglish_name();
                }


                // Playback state is read again only when the bean bit or the invalidation bit is
                // set. A change on the channel info alone (dirty 0x1) skips this block.
                if((dirtyFlags & 0x6L) != 0) {
                        if(bean != null) {
                            // read bean.isPlaying
                            beanIsPlaying = bean.isPlaying();
                            // read bean.pause
                            beanPause = bean.isPause();
                        }


                        if((dirtyFlags & 0x6L) != 0) {
                            if(beanIsPlaying) {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                                    dirtyFlags |= 0x80L;
                            }
                        }
                        if((dirtyFlags & 0x6L) != 0) {
                            if(beanPause) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                    // read bean.isPlaying ? View.VISIBLE : View.GONE
                    mboundView1AndroidVisibilityBeanIsPlayingVISIBLEVISIBLEGONE = ((beanIsPlaying) ? android.view.View.VISIBLE : android.view.View.GONE);
                    // read bean.isPlaying ? View.GONE : View.VISIBLE
                    mboundView4AndroidVisibilityBeanIsPlayingVISIBLEGONEVISIBLE = ((beanIsPlaying) ? android.view.View.GONE : android.view.View.VISIBLE);
                    // read bean.pause ? @drawable/icon_button_play_default : @drawable/home_icon_playing_default
                    mboundView1AndroidVisibilityBeanIsPlayingPauseIcButtonPlayDefaultHomeIconPlayingDefault = ((beanPause) ? (getDrawableFromResource(imgView,R.drawable.icon_button_play_default)) : (getDrawableFromResource(imgView,R.drawable.home_icon_playing_default)));
                }
        }
        // If dirty is only 0x1, this test fails. The image and visibility locals still hold their
        // untouched defaults (null and 0), and this check stops them from overwriting what is
        // already on screen.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.imgView, mboundView1AndroidVisibilityBeanIsPlayingPauseIcButtonPlayDefaultHomeIconPlayingDefault);
            this.mboundView1.setVisibility(mboundView1AndroidVisibilityBeanIsPlayingVISIBLEVISIBLEGONE);
            this.mboundView4.setVisibility(mboundView4AndroidVisibilityBeanIsPlayingVISIBLEGONEVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The name and the English name each go to two text views, one inside each container,
            // so whichever container is visible shows the channel. Null channel info writes null
            // to all four.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanChannelInfoBeanName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanChannelInfoBeanEnglishName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanChannelInfoBeanName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanChannelInfoBeanEnglishName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
