/*
 * Hands out one lazily created, shared resolver of each kind, guarding creation with a class-level
 * lock so that concurrent callers get the same object. The color resolver needs a Context for its
 * first setup. The router resolver is taken from RouterResolver's own singleton rather than
 * constructed here.
 */
package com.torvofen.vs_sdk;

import android.content.Context;

import com.torvofen.vs_sdk.router.ColorResolver;
import com.torvofen.vs_sdk.router.DrawableResolver;
import com.torvofen.vs_sdk.router.ImgResolver;
import com.torvofen.vs_sdk.router.RouterResolver;
import com.torvofen.vs_sdk.router.ViewResolver;

public final class DefaultStrategy {

    private static RouterResolver mRouterResolver = null;
    private static ColorResolver mColorResolver;
    private static DrawableResolver mDrawableResolver;
    private static ViewResolver mViewResolver;
    private static ImgResolver mImgResolve;

    /**
     * The context is used only on the first call; later calls return the already set-up resolver
     * and ignore it.
     */
    public static ColorResolver getColorReslver(Context context) {
        synchronized (DefaultStrategy.class) {
            if(mColorResolver ==null) {
                mColorResolver = new ColorResolver();
                mColorResolver.defaultStaegy(context);
            }
            return mColorResolver;
        }
    }

    public static ImgResolver getmImgResolve() {
        synchronized (DefaultStrategy.class) {
            if(mImgResolve==null){
                mImgResolve = new ImgResolver();
            }
            return mImgResolve;
        }
    }


    public static ViewResolver getmViewResolver() {
        synchronized (DefaultStrategy.class) {
            if(mViewResolver==null){
                mViewResolver = new ViewResolver();
            }
            // Runs on every call, not just after creation, so the view resolver's default setup is
            // applied again each time it is fetched.
            mViewResolver.defaultStategy();
            return mViewResolver;
        }
    }

    public static RouterResolver getmRouterResolver() {
        synchronized (DefaultStrategy.class) {
            if(mRouterResolver==null){
                mRouterResolver = RouterResolver.getInstance();
            }
            return mRouterResolver;
        }

    }


    public static DrawableResolver getmDrawableResolver() {
        synchronized (DrawableResolver.class) {
            if(mDrawableResolver==null){
                mDrawableResolver = new DrawableResolver();
            }
           return mDrawableResolver;
        }
    }
}
