/*
 * Base activity that reports each screen to AnalyticsUtils after the superclass call. onResume
 * starts a page named by the subclass's fully qualified class name and then calls
 * AnalyticsUtils.onResume; onPause ends that page and then calls AnalyticsUtils.onPause.
 */
package com.ralnozo.core.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralnozo.core.utils.AnalyticsUtils;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtils.onPageStart(this.getClass().getName());
        AnalyticsUtils.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsUtils.onPageEnd(this.getClass().getName());
        AnalyticsUtils.onPause(this);
    }
}
