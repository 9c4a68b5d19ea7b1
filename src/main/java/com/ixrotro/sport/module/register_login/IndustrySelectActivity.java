/*
 * Host activity whose only job is to place IndustrySelectFragment as the root fragment in the
 * shared activity_playing layout's content container.
 */
package com.ixrotro.sport.module.register_login;

import android.os.Bundle;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaBaseActivity;

public class IndustrySelectActivity extends LavaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);
        loadRootFragment(R.id.content, IndustrySelectFragment.newInstance());
    }


}
