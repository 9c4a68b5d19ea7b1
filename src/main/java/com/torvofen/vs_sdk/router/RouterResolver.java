/*
 * Shared registry of SupportFragment classes keyed by action strings. It turns an action plus its
 * RouterListItemBean into a configured Fragment. Classes are added with the inherited register,
 * and create(action, bean) instantiates the match and hands it the bean.
 */
package com.torvofen.vs_sdk.router;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.torvofen.vs_sdk.utils.StringUtils;
import com.torvofen.vs_sdk.vscore.bean.RouterListItemBean;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import me.yokeyword.fragmentation.SupportFragment;

public final class RouterResolver extends ClassResolver<SupportFragment> {
    private static volatile RouterResolver
            instance = null;

    /**
     * Double-checked locking on a volatile field gives a single instance across threads.
     */
    public static RouterResolver getInstance() {
        if (instance == null) {
            synchronized (RouterResolver.class) {
                if (instance == null)
                    instance = new RouterResolver();
            }
        }

        return instance;
    }


    public void defaultStategy() {

    }


    public Fragment create(String action, RouterListItemBean bean) {
        if (StringUtils.isEmpty(action))
            return null;

        Class<? extends SupportFragment> tClass = mSparseArray.get(action);
        if (tClass != null) {
            Fragment fragment = null;
            Constructor constructor = null;
            try {
                // Uses the declared no-arg constructor, made accessible so that a non-public one
                // also works.
                constructor = tClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                fragment = (Fragment) constructor.newInstance();

                // getMethod finds only a public setRouterListItemBean(RouterListItemBean),
                // inherited ones included. If it is absent or throws, the fragment already built
                // is dropped and null is returned.
                Method setBeanMethod = tClass.getMethod("setRouterListItemBean", RouterListItemBean.class);
                setBeanMethod.invoke(fragment, bean);
            } catch (Exception e) {
                e.printStackTrace();

                Log.d("RouterResolver", String.valueOf(e.getMessage()));
                return null;
            }


            return fragment;
        }

        return null;
    }
}
