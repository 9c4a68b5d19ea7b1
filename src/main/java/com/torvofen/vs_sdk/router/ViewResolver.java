/*
 * Shared registry of View subclasses keyed by type strings. create(type, context) builds a new
 * View through the class's one-argument Context constructor. getClass(type) only returns the
 * registered class and does not instantiate it.
 */
package com.torvofen.vs_sdk.router;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.torvofen.vs_sdk.utils.StringUtils;

import java.lang.reflect.Constructor;

/**
 * 类型解析器
 */

public final class ViewResolver extends ClassResolver<View> {
    public final static String Tag = ViewResolver.class.getName();
    private static volatile ViewResolver
            instance = null;

    /**
     * Uses the same double-checked, volatile singleton pattern as the other resolvers.
     */
    public static ViewResolver getInstance() {
        if (instance == null) {
            synchronized (ViewResolver.class) {
                if (instance == null)
                    instance = new ViewResolver();
            }
        }

        return instance;
    }


    public void defaultStategy() {

    }


    public View create(String type, Context context) {
        if (StringUtils.isEmpty(type))
            return null;

        Class<? extends View> aClass = mSparseArray.get(type);
        if (aClass != null) {
            Constructor constructor = null;
            View view = null;


            try {
                // Needs a constructor taking exactly a Context. Any reflection failure is logged,
                // and create then returns null.
                constructor = aClass.getDeclaredConstructor(Context.class);
                constructor.setAccessible(true);

                view = (View) constructor.newInstance(context);

            } catch (Exception e) {

                e.printStackTrace();

                Log.d( Tag, String.valueOf(e.getMessage()));
            }

            return view;
        }

        return null;
    }


    /**
     * Returns null for an empty type or for a type never registered.
     */
    public Class getClass(String type) {
        Class<? extends View> aClass;

        if (!StringUtils.isEmpty(type)) {
            aClass = mSparseArray.get(type);

            return aClass;
        }

        return null;
    }
}
