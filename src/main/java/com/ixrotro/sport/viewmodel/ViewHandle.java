/*
 * Callback a view registers with ViewModelManager under a view model id, to receive that model's
 * actions and lifecycle notices.
 */
package com.ixrotro.sport.viewmodel;

public interface ViewHandle {
    void onAction(String viewModelId, String action, Object... args);

    void onVmCreate(String viewModelId, ViewModel viewModel);

    void onVmDestroy(String viewModelId, ViewModel viewModel);
}
