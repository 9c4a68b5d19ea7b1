/*
 * Base for data-bound view models. It keeps a page state that layouts read through bindable
 * getters, registers on the default EventBus when ViewModelManager creates it and unregisters on
 * destroy, and routes actions back through that manager to the handles registered for its id.
 * onCreated must run before sendAction, which dereferences the stored manager; onDestroy clears
 * that reference again. The empty onGlobal subscriber gives EventBus a subscriber method to find
 * when an instance registers, and subclasses can override it to receive GlobalMessage events.
 */
package com.ixrotro.sport.viewmodel;

import android.content.Context;
import android.databinding.Bindable;
import android.support.annotation.NonNull;

import com.ixrotro.sport.application.LavaBaseFragment;
import com.ixrotro.sport.message.GlobalMessage;
import com.ralnozo.core.base.BaseModel;
import com.ralnozo.core.message.Message;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseViewModel extends BaseModel implements ViewModel {

    //网络数据加载正常状态
    public static final int PAGE_NORMAL = 0;

    //网络错误状态
    public static final int PAGE_NET_ERROR = 1;

    //空数据状态
    public static final int PAGE_NO_DATA = 2;

    //参数错误
    public static final int PAGE_PARAMETER_ERROR = 3;

    /**
     * Holds one of the PAGE_ constants and starts at PAGE_NORMAL.
     */
    private int mPageState = PAGE_NORMAL;

    private ViewModelManager mManager;

    @Bindable
    public int getPageState() {
        return mPageState;
    }

    public void setPageState(int pageState) {
        // Any int is stored unchecked; a value matching none of the PAGE_ constants makes every
        // isPage getter return false.
        mPageState = pageState;
        // data binding property ids of the page state bindables
        notifyPropertyChanged(27);
        notifyPropertyChanged(24);
        notifyPropertyChanged(29);
        notifyPropertyChanged(18);
        notifyPropertyChanged(12);
    }

    @Bindable
    public boolean isPageNormal() {
        return mPageState == PAGE_NORMAL;
    }

    @Bindable
    public boolean isPageNetError() {
        return mPageState == PAGE_NET_ERROR;
    }

    @Bindable
    public boolean isPageNoData() {
        return mPageState == PAGE_NO_DATA;
    }

    @Bindable
    public boolean isPageParameterError() {
        return mPageState == PAGE_PARAMETER_ERROR;
    }

    @Override
    public void onRegistered(@NonNull ViewHandle handle) {

    }

    @Override
    public void onUnRegistered(@NonNull ViewHandle handle) {

    }

    @Override
    public void onCreated(@NonNull ViewModelManager manager) {
        mManager = manager;
        // Registering on the default bus is what lets onGlobal and subclass subscriber methods
        // receive posted events; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }

    @Override
    public ViewModelManager getManager() {
        return mManager;
    }

    /**
     * The owner sets these through the setters; onDestroy clears the fragment but leaves the
     * context as it was set.
     */
    public LavaBaseFragment mFragment;
    public Context mContext;

    @Override
    public void sendMessage(Message message) {
        // Posts to the default EventBus, so every registered subscriber to this message type
        // receives it, including view models registered in onCreated.
        EventBus.getDefault().post(message);
    }

    @Override
    public void onDestroy(@NonNull ViewModelManager manager) {
        // Unregistering comes before the references are cleared, so no further bus events reach a
        // model the manager is discarding.
        EventBus.getDefault().unregister(this);
        if (mManager != null) {
            mManager = null;
        }

        if (mFragment != null) {
            mFragment = null;
        }

    }

    @Override
    public void sendAction(String action, Object... args) {
        // The manager finds this instance's id and delivers the action to that id's handles on the
        // main thread; this needs onCreated to have set the manager first.
        mManager.sendActionToHandles(this, action, args);
    }

    public LavaBaseFragment getFragment() {
        return mFragment;
    }

    public void setFragment(LavaBaseFragment mFragment) {
        this.mFragment = mFragment;
    }

    public void setmContext(Context context) {
        this.mContext = context;
    }
    @Subscribe
    public void onGlobal(GlobalMessage message) {

    }

}
