/*
 * Supplies the AppComponent that binding layouts need, creating a new one on every call, which
 * works because AppComponent keeps no state.
 */
package com.ixrotro.sport.application.bind;

import android.databinding.DataBindingComponent;

public class DefaultComponent implements DataBindingComponent {

    @Override
    public AppComponent getAppComponent() {
        return new AppComponent();
    }

    public static DefaultComponent getInstance() {
        return new DefaultComponent();
    }
}
