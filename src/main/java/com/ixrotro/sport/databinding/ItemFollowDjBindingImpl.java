/*
 * Fills the followed-DJ item with the bean's name and a follow button whose text, text colour,
 * background and visibility come from the bean's subscribe and show-attention flags. It has the
 * same flow as the brand item: setBean registers the bean and raises a flag, onFieldChange raises
 * it on field id 0, and executeBindings applies the values. It also needs a binding component that
 * supplies an AppComponent, whose setVisibility call controls the button.
 */
package com.ixrotro.sport.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.bind.AppComponent;

public class ItemFollowDjBindingImpl extends ItemFollowDjBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_picsrc, 3);
    // Only the two images are located by id. The root, tvName in slot 1 and tvFocus in slot 2 are
    // found through layout marker tags.
    sViewsWithIds.put(R.id.iv_new, 4);
  }

  public ItemFollowDjBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemFollowDjBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Fails at construction if no binding component was given, because executeBindings calls
    // mBindingComponent.getAppComponent(); without this check the failure would only appear on the
    // first bind.
    ensureBindingComponentIsNotNull(AppComponent.class);
    // Clears the marker tags that let mapBindings find these three views.
    this.followContent.setTag(null);
    this.tvFocus.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (15 == variableId) {
      setBean((com.ralnozo.core.bean.user.FollowBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setBean(@Nullable com.ralnozo.core.bean.user.FollowBean Bean) {
    // Registers the new bean in slot 0, replacing any earlier bean, so only the current bean's
    // changes raise bit 0.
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
        return onChangeBean((com.ralnozo.core.bean.user.FollowBean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBean(com.ralnozo.core.bean.user.FollowBean Bean, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The bean is read once, so every value derived in this pass comes from the same object.
    com.ralnozo.core.bean.user.FollowBean bean = mBean;
    java.lang.String beanName = null;
    boolean beanIsB_subscribe = false;
    boolean beanIsShowAttentionView = false;
    boolean notSubscribed = false;
    java.lang.String tvFocusText = null;
    int tvFocusTextColor = 0;
    android.graphics.drawable.Drawable tvFocusBackground = null;

    if ((dirtyFlags & 0x3L) != 0) {
          // With a null bean all three values keep their defaults: subscribe is false, which gives
          // the not-followed state, and the show-attention flag passed to setVisibility is false.
          if (bean != null) {
            // read bean.isB_subscribe()
            beanIsB_subscribe = bean.isB_subscribe();
            // read bean.name
            beanName = bean.getName();
            // read bean.isShowAttentionView()
            beanIsShowAttentionView = bean.isShowAttentionView();
          }
          if((dirtyFlags & 0x3L) != 0) {
            if(beanIsB_subscribe) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
          }

          // read !bean.isB_subscribe()
          notSubscribed = !beanIsB_subscribe;
          // A subscribed bean gets attention_tv_yes, color_7D7E80 text and the bg_btn_grey
          // background. An unsubscribed or null bean gets attention_tv_no, white text and
          // bg_btn_blue. All three values are read through tvFocus's own resources.
          tvFocusText = beanIsB_subscribe ? tvFocus.getResources().getString(R.string.attention_tv_yes) : tvFocus.getResources().getString(R.string.attention_tv_no);
          if((dirtyFlags & 0x3L) != 0) {
            if(notSubscribed) {
                dirtyFlags |= 0x8L;
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x4L;
                dirtyFlags |= 0x40L;
            }
          }

          tvFocusTextColor = notSubscribed ? getColorFromResource(tvFocus, R.color.white) : getColorFromResource(tvFocus, R.color.color_7D7E80);
          tvFocusBackground = notSubscribed ? getDrawableFromResource(tvFocus, R.drawable.bg_btn_blue) : getDrawableFromResource(tvFocus, R.drawable.bg_btn_grey);
    }
    // Every view value is applied under the same 0x3 mask that guarded its computation, so the
    // null and zero defaults above are never written on their own.
    if ((dirtyFlags & 0x3L) != 0) {
      android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvFocus, tvFocusBackground);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFocus, tvFocusText);
      this.tvFocus.setTextColor(tvFocusTextColor);
      // Passes the show-attention flag to the AppComponent; how true or false becomes a visibility
      // is decided by that component.
      mBindingComponent.getAppComponent().setVisibility(this.tvFocus, beanIsShowAttentionView);
      // The name text is null when the bean is null.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): bean
      flag 1 (0x2L): null
    flag mapping end*/
}
