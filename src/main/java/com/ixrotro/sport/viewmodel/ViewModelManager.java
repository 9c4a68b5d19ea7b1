/*
 * Process-wide registry that builds view models by id on demand, caches one instance per id and
 * tracks the view handles attached to each id. getViewModel asks each registered factory in turn
 * and caches the first result after calling its onCreated. requestDestroyViewModel removes a model
 * only when no handles remain, while forceDestroyViewModel notifies every handle and then removes
 * the model regardless. Action delivery, handle notification and destruction are scheduled onto
 * the Android main thread through RxJava.
 */
package com.ixrotro.sport.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ixrotro.sport.application.LavaApplication;
import com.ralnozo.core.utils.CheckUtils;
import com.ralnozo.core.utils.LogUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * viewmodel异步化处理
 *
 * <li>为viewmodel提供唯一id创建规则
 * <li>相同id的viewmodel为同一个viewmodel
 * <li>相同id的viewmodel在同一个进程内唯一，不会创建多个
 * <li>viewmodel按引用计数来销毁
 */
public final class ViewModelManager {
    private static final String TAG = "ViewModelManager";

    /**
     * Keyed by each factory's getId(), so adding a factory with an existing id replaces the
     * earlier one.
     */
    private HashMap<String, ViewModelFactory> mFactors = new HashMap<>();

    /**
     * One cached instance per id; repeated getViewModel calls for the same id return this entry.
     */
    private HashMap<String, ViewModel> mModels = new HashMap<>();

    /**
     * Sets of handles per id, created empty on first lookup through getHandlesByVmId; no shown
     * code removes a set, even when its model is destroyed.
     */
    private HashMap<String, Set<ViewHandle>> mHandles = new HashMap<>();

    private ViewModelManager() {

    }

    private static final class Stub {
        /**
         * The JVM initializes this holder class, and so builds the singleton, on first access, and
         * class initialization runs only once.
         */
        private static ViewModelManager sViewModelManager = new ViewModelManager();
    }

    /**
     * 发送action到handles
     *
     * @param viewModel 要发送的viewmodel
     * @param action    动作
     */
    public void sendActionToHandles(ViewModel viewModel, final String action, final Object... args) {
        // A model that is not in the cache, whether never created here or already removed, gets no
        // id, and the action is dropped.
        final String vmId = findIdByVm(viewModel);
        if (TextUtils.isEmpty(vmId)) {
            return;
        }
        Set<ViewHandle> handles = mHandles.get(vmId);
        if (handles == null) {
            return;
        }
        // The handle set is iterated when the subscription is made, on the calling thread, and
        // each handle's onAction is then delivered on the main thread.
        Observable.from(handles)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ViewHandle>() {
                    @Override
                    public void call(ViewHandle viewHandle) {
                        viewHandle.onAction(vmId, action, args);
                    }
                });
    }

    private String findIdByVm(ViewModel viewModel) {
        if (viewModel == null) {
            return null;
        }
        // containsValue compares with equals but the loop below compares identity, so an equal but
        // distinct instance passes this check and still ends with null.
        if (!mModels.containsValue(viewModel)) {
            return null;
        }
        for (Map.Entry<String, ViewModel> entry : mModels.entrySet()) {
            if (entry.getValue() == viewModel) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * The context is unused; this returns the same singleton that getInstance returns.
     */
    public static ViewModelManager init(@NonNull Context context) {
        return Stub.sViewModelManager;
    }

    /**
     * 清理所有model
     */
    public static synchronized void cleanAll() {
        // Empties the cache without calling onDestroy on the cleared models, and leaves the handle
        // sets in place.
        Stub.sViewModelManager.removeAllViewModel();
    }

    private synchronized void removeAllViewModel() {
        mModels.clear();
    }

    @NonNull
    public static ViewModelManager getInstance() {
        // The guard tests LavaApplication's context, not whether init() ran; the holder builds the
        // singleton on demand either way.
        if (LavaApplication.getContext() != null) {
            return Stub.sViewModelManager;
        } else {
            throw new IllegalStateException("must call init() to init ViewModelManager");
        }
    }

    public ViewModelManager addFactory(@NonNull ViewModelFactory factory) {
        String id = factory.getId();
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("ViewModelFactory id must not null");
        }
        // put replaces any factory already stored under this id, and returning this lets calls
        // chain.
        mFactors.put(id, factory);
        return this;
    }

    @NonNull
    public <T extends ViewModel> T getViewModel(String viewModelId) {
        CheckUtils.checkStringNull(viewModelId);
        // This is the fast path; the map is checked again under the lock before anything
        // is created.
        T viewModel;
        synchronized (this) {
            viewModel = (T) mModels.get(viewModelId);
        }
        if (viewModel != null) {
            return viewModel;
        }
        synchronized (this) {
            viewModel = (T) mModels.get(viewModelId);
            if (viewModel != null) {
                return viewModel;
            }
            // Factories are tried in HashMap order, which is unspecified, so when two factories
            // can build the same id the one that wins is not fixed.
            for (ViewModelFactory factory : mFactors.values()) {
                viewModel = factory.createViewModel(viewModelId);
                if (viewModel != null) {
                    // onCreated runs while the lock is held and before the model is cached; for
                    // BaseViewModel it stores this manager and registers on EventBus.
                    viewModel.onCreated(this);
                    LogUtils.d(TAG, "viewModel onCreate vmId=" + viewModelId + " models count=" + mModels.size());
                    break;
                }
            }
            if (viewModel == null) {
                // Nothing is cached on failure, so a later call with the same id tries the
                // factories again.
                throw new RuntimeException("not find can create viewModel factory by vmId =" + viewModelId);
            }
            mModels.put(viewModelId, viewModel);
        }
        return viewModel;
    }

    /**
     * 请求销毁某个viewmodel实例对象
     * 如果有viewhandle在使用,不处理
     */
    public void requestDestroyViewModel(final String viewModelId) {
        if (TextUtils.isEmpty(viewModelId)) {
            return;
        }
        final ViewModel viewModel = mModels.get(viewModelId);
        if (viewModel == null) {
            return;
        }

        // The handle check is deferred to the main thread, so a handle registered before that work
        // runs keeps the model alive.
        Observable.just(viewModel).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ViewModel>() {
            @Override
            public void call(ViewModel vm) {
                Set<ViewHandle> viewHandles = mHandles.get(viewModelId);
                if (viewHandles == null || viewHandles.size() == 0) {
                    removeViewModel(viewModelId, vm);
                }
            }
        });
    }

    private synchronized void removeViewModel(String viewModelId, ViewModel viewModel) {
        if (TextUtils.isEmpty(viewModelId)) {
            return;
        }
        // Identity check: if the id was removed, or rebuilt with a new instance, after the destroy
        // was requested, the current entry is left alone.
        if (mModels.get(viewModelId) != viewModel) {
            return;
        }
        if (viewModel != null) {
            viewModel.onDestroy(this);
        }
        mModels.remove(viewModelId);
        LogUtils.d(TAG, "viewModel onDestroy vmId=" + viewModelId + " models count=" + mModels.size());

    }

    /**
     * 强制销毁ViewModel 所有的handle将收到通知
     */
    public void forceDestroyViewModel(@NonNull ViewModel viewModel) {
        // The id is resolved now by identity, while notifying the handles and removing the model
        // happen later on the main thread.
        if (!mModels.containsValue(viewModel)) {
            return;
        }
        String vmid = "";
        for (Map.Entry<String, ViewModel> entry : mModels.entrySet()) {
            if (entry.getValue() == viewModel) {
                vmid = entry.getKey();
                break;
            }
        }
        if (TextUtils.isEmpty(vmid)) {
            return;
        }
        final String finalVmId = vmid;
        Observable.just(viewModel).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ViewModel>() {
            @Override
            public void call(ViewModel vm) {
                // Every handle under the id is told before removal, and the model is removed
                // whether or not handles remain, unlike requestDestroyViewModel; the handles
                // themselves stay registered.
                Set<ViewHandle> viewHandles = getHandlesByVmId(finalVmId);
                if (viewHandles != null) {
                    for (ViewHandle handle : viewHandles) {
                        handle.onVmDestroy(finalVmId, vm);
                    }
                }
                removeViewModel(finalVmId, vm);
            }
        });
    }

    private Set<ViewHandle> getHandlesByVmId(String viewModelId) {
        // This locks the map itself, not the manager, so it does not exclude getViewModel or
        // removeViewModel.
        synchronized (mHandles) {
            Set<ViewHandle> viewHandles = mHandles.get(viewModelId);
            if (viewHandles == null) {
                viewHandles = new HashSet<>();
                mHandles.put(viewModelId, viewHandles);
            }
            return viewHandles;
        }
    }

    /**
     * 注册某个id的一个viewhandle
     */
    public void registerHandle(String viewModelId, ViewHandle handle) {
        if (TextUtils.isEmpty(viewModelId) || handle == null) {
            return;
        }
        Set<ViewHandle> viewHandles = getHandlesByVmId(viewModelId);
        // Because this is a set, registering the same handle twice keeps one entry, and a single
        // unregister removes it.
        viewHandles.add(handle);
    }

    /**
     * 解注册某个id的一个viewhandle
     */
    public void unregisterHandle(String viewModelId, ViewHandle handle) {
        if (TextUtils.isEmpty(viewModelId)) {
            return;
        }
        Set<ViewHandle> viewHandles = getHandlesByVmId(viewModelId);
        // Removing a handle that is absent, or null, changes nothing, though an empty set is still
        // created for an unknown id.
        viewHandles.remove(handle);
    }
}
