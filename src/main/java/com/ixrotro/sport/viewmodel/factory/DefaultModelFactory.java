/*
 * Creates a view model for each recognised id string. Matching is exact and case-sensitive,
 * including the surrounding spaces in one key, and an unknown id gives null. getId returns the
 * simple class name, which identifies the factory.
 */
package com.ixrotro.sport.viewmodel.factory;

import com.ixrotro.sport.module.app.ImmerseViewModel;
import com.ixrotro.sport.module.app.SettingViewModel;
import com.ixrotro.sport.module.app.TimeConsumingViewModel;
import com.ixrotro.sport.module.app.UserLoginViewModel;
import com.ixrotro.sport.register_login.QLoginViewModel;
import com.ixrotro.sport.viewmodel.ViewModel;
import com.ixrotro.sport.viewmodel.ViewModelFactory;
import com.ralnozo.core.utils.CheckUtils;

public class DefaultModelFactory implements ViewModelFactory {
    @Override public String getId() {
        return DefaultModelFactory.class.getSimpleName();
    }

    @Override public ViewModel createViewModel(String id) {
        CheckUtils.checkStringNull(id);
        // Each call builds a fresh instance; nothing is cached between calls.
        switch (id) {
            case "ViewModel Home qlogin":
                return new QLoginViewModel();
            case "ViewModel Home login":
                return new UserLoginViewModel();
            case "ViewModel Sys timeconsuming":
                return new TimeConsumingViewModel();
            case " inmmerse ":
                return new ImmerseViewModel();
            case "ViewModel Home setting":
                return new SettingViewModel();
        }
        return null;
    }
}
