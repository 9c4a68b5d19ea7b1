// Stand-in for me.yokeyword.fragmentation.Fragmentation (Fragmentation library, not served): the
// global settings installed once by the application.
package me.yokeyword.fragmentation;

import android.util.Log;

public class Fragmentation {
    /** No stack view is shown. */
    public static final int NONE = 0;

    private static final String TAG = "Fragmentation";
    private static volatile Fragmentation INSTANCE;

    private final boolean mDebug;
    private final ExceptionHandler mHandler;

    /** Receives the errors of fragment transactions (a missing fragment, a fragment already added). */
    public interface ExceptionHandler {
        void onException(Exception e);
    }

    Fragmentation(FragmentationBuilder builder) {
        mDebug = builder.debug;
        mHandler = builder.handler;
    }

    public static Fragmentation getDefault() {
        if (INSTANCE == null) {
            synchronized (Fragmentation.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return INSTANCE;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /**
     * Passes an error to the installed handler. Without one it is thrown in debug mode and logged
     * otherwise.
     */
    static void report(Exception e) {
        Fragmentation f = getDefault();
        Log.w(TAG, e.getMessage(), e);
        if (f.mHandler != null) {
            f.mHandler.onException(e);
        } else if (f.mDebug) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    public static class FragmentationBuilder {
        boolean debug;
        ExceptionHandler handler;

        /** The floating stack view is not part of this stand-in: every mode means NONE. */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                INSTANCE = new Fragmentation(this);
                return INSTANCE;
            }
        }
    }
}
