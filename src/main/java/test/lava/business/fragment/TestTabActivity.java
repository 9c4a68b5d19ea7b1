/*
 * Shows the vs_tab_activity layout as its whole content, with no setup beyond what the base
 * activity's own onCreate does.
 */
package test.lava.business.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseActivity;

/**
 * 集成了vs的标签栏容器页面
 */
public class TestTabActivity extends LavaBaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vs_tab_activity);
    }
}
