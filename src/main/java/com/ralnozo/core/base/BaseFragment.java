/*
 * An empty subclass of the support-library Fragment that adds no behavior.
 */
package com.ralnozo.core.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
