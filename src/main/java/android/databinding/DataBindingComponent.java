package android.databinding;

/**
 * Supplies the instances that hold the layouts' instance binding adapters; AppComponent holds all
 * of this app's.
 */
public interface DataBindingComponent {
    com.ixrotro.sport.application.bind.AppComponent getAppComponent();
}
