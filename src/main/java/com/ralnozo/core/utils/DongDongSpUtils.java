package com.ralnozo.core.utils;

import com.ralnozo.core.application.BaseApplication;
import com.torvofen.vs_sdk.VsSpUtils;

/**
 * The app's view of the "dongdongsp" preferences that VsSpUtils holds: the API host override
 * (NetWrokHost), the current scene and per-user play state. It opens the file through VsSpUtils
 * with the application context, so both classes share one store.
 */
public class DongDongSpUtils extends VsSpUtils {

    private static DongDongSpUtils instance;

    public static synchronized DongDongSpUtils getInstance() {
        if (instance == null) {
            VsSpUtils.getInstance(BaseApplication.getContext());
            instance = new DongDongSpUtils();
        }
        return instance;
    }
}
