/*
 * Keeps a collect-program item's views in step with its CollectProgramBean. setBean, or a
 * whole-object change reported by the bean, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings then reads the bean and writes the cover image, genre, program name and
 * song-count text. invalidateAll sets bit 0x2, and all access to mDirtyFlags happens under
 * synchronized(this). The constructor ends with invalidateAll so the first rebind runs even before
 * a bean is set. The cover image is loaded through the app component, so a binding component
 * providing it must be present.
 */
package com.ixrotro.sport.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrotro.sport.R;

public class ItemCollectProgramLayoutBindingImpl extends ItemCollectProgramLayoutBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have ids but no binding expression, each with its slot in the bindings array; slots
   * 0 to 4 hold the root and the bound views.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_program_operating, 5);
    sViewsWithIds.put(R.id.vip_type_img, 6);
    sViewsWithIds.put(R.id.tv_download_complete, 7);
  }

  // bit flags marking which bindings need to be re-evaluated
  private long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * The 8 passed to mapBindings is the size of the bindings array, one slot for each view the
   * class keeps (indices 0 through 7).
   */
  public ItemCollectProgramLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 0 is the root RelativeLayout and slots 1 to 4 are the views written from the bean. Local
   * field count 1 reserves one observed object, the bean itself.
   */
  private ItemCollectProgramLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        );
    this.mDirtyFlags = -1;
    // executeBindings calls getAppComponent on the binding component, so its presence is checked
    // here at construction rather than at the first image load.
    ensureBindingComponentIsNotNull(com.ixrotro.sport.application.bind.AppComponent.class);
    // mapBindings found these views through their tags; clearing the tags leaves the views
    // untagged once they are located.
    this.coverImg.setTag(null);
    this.designerTv.setTag(null);
    this.musicNameTv.setTag(null);
    this.programNameTv.setTag(null);
    this.rlLayout.setTag(null);
    // Stores this binding on the root view so a later lookup of the binding from that view returns
    // this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces all flags with 0x2 instead of OR-ing, which drops the all-ones value set by the
        // constructor. The 0x3 mask in executeBindings still reads 0x2 as a full refresh.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts, so the result is true from construction until executeBindings first
        // clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // Only variable id 15 is handled, and it is routed to setBean. Any other id leaves the
        // binding untouched and returns false, so the caller can tell the variable was not taken.
        if (15 == variableId) {
            setBean((com.ralnozo.core.bean.program.CollectProgramBean) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable com.ralnozo.core.bean.program.CollectProgramBean Bean) {
    // Moves the observer in local slot 0 onto the new bean, so change notifications from this bean
    // reach onFieldChange.
    updateRegistration(0, Bean);
    this.mBean = Bean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners of this binding that variable 15 changed, before the rebind is requested.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed object, the bean registered in setBean; any other slot
        // returns false.
        return onChangeBean((com.ralnozo.core.bean.program.CollectProgramBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBean(com.ralnozo.core.bean.program.CollectProgramBean Bean, int fieldId) {
    // Only fieldId 0, a change reported for the whole object, marks the bean dirty. A change
    // reported under any other property id returns false and leaves the views as they are.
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
      // Reading and clearing the flags in one locked step means a setBean arriving while the views
      // are being written sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ralnozo.core.bean.program.CollectProgramBean bean = mBean;
    java.lang.String beanProgramName = null;
    java.lang.String beanPicsrc = null;
    java.lang.String beanGenre = null;
    java.lang.String stringFormatProgramNameTvResourcesGetStringRStringNumSongBeanSongNumJavaLangObjectS = null;
    int bean_song_num = 0;
    android.content.res.Resources programNameTvResources;
    android.content.res.Resources coverImgResources;
    float coverImgResourcesGetDimensionColorResourcesGetDimensionDimenDp_70 = 0f;
    float coverImgResources1GetDimensionCoverImgResources1GetDimensionDimenDp_70 = 0f;

    // True for both a bean change and invalidateAll. For example, 0x2 & 0x3 = 0x2, so every view
    // is refreshed.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null bean, the strings stay null and the song count stays 0. The text views are
        // then cleared, and the count text is num_song formatted with 0.
        if (bean != null) {
            // read bean.program_name
            beanProgramName = bean.getProgram_name();
            // read bean.song_num
            bean_song_num = bean.getSong_num();
            // read bean.picsrc
            beanPicsrc = bean.getPicsrc();
            // read bean.genre
            beanGenre = bean.getGenre();
        }


        // read bean.song_num
        java.lang.Object beanSongNumJavaLangObject = (bean_song_num);
        // read @string/num_song
        programNameTvResources = programNameTv.getResources();
        // The boxed song count is passed to String.format with the num_song resource, which
        // formats it in the default locale.
        java.lang.String programNameTvResourcesGetStringRStringNumSong = programNameTvResources.getString(R.string.num_song);


        // read String.format(@string/num_song, bean.song_num)
        stringFormatProgramNameTvResourcesGetStringRStringNumSongBeanSongNumJavaLangObjectS = java.lang.String.format(programNameTvResourcesGetStringRStringNumSong, beanSongNumJavaLangObject);


        // read @dimen/dp_70
        coverImgResources = coverImg.getResources();
        // getDimension returns dp_70 converted to pixels as a float. It is read twice, and the two
        // readings are the last two arguments of the image load.
        coverImgResourcesGetDimensionColorResourcesGetDimensionDimenDp_70 = coverImgResources.getDimension(R.dimen.dp_70);
        // read @dimen/dp_70
        android.content.res.Resources coverImgResources1 = coverImg.getResources();
        coverImgResources1GetDimensionCoverImgResources1GetDimensionDimenDp_70 = coverImgResources1.getDimension(R.dimen.dp_70);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Passes the view, the picsrc URL (even when it is null), default_card_bg_color twice and
        // the two sizes to the app component's loadImgFromUrlSize.
        this.mBindingComponent.getAppComponent().loadImgFromUrlSize(this.coverImg, beanPicsrc, getDrawableFromResource(coverImg, R.drawable.default_card_bg_color), getDrawableFromResource(coverImg, R.drawable.default_card_bg_color), coverImgResources1GetDimensionCoverImgResources1GetDimensionDimenDp_70, coverImgResourcesGetDimensionColorResourcesGetDimensionDimenDp_70);
        // Genre goes into designerTv and program name into musicNameTv, while programNameTv
        // receives the formatted song count.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.designerTv, beanGenre);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.musicNameTv, beanProgramName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.programNameTv, stringFormatProgramNameTvResourcesGetStringRStringNumSongBeanSongNumJavaLangObjectS);
    }
  }
}
