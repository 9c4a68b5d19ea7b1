/*
 * Builds view models by id; ViewModelManager takes the first non-null result across its factories.
 */
package com.ixrotro.sport.viewmodel;

public interface ViewModelFactory {

    String getId();

    <T extends ViewModel> T createViewModel(String viewModelId);
}
