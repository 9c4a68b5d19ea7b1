/*
 * Applies a font loaded from the app's assets to one TextView or, by walking a view tree
 * recursively, to every TextView under it, including the whole content view of an Activity.
 */
package com.ralnozo.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TypefaceUtil {
    /**
     * 修改单个view的字体
     * @param view
     * @param fontAssetName
     */
    public static void replaceFont(@NonNull View view, String fontAssetName){
       // A null view or an empty asset name does nothing; this also covers an Activity whose
       // content view is not set yet, where the root lookup yields null.
       if (view==null || TextUtils.isEmpty(fontAssetName))return ;
       if (view instanceof TextView){
           TextView textView = (TextView) view;
           // Keeps the current bold or italic style, or uses 0 (normal) when the view has no
           // typeface yet.
           int tfStyle = (textView.getTypeface()!=null)?textView.getTypeface().getStyle() : 0;
           // A new Typeface is created from the asset for each TextView reached.
           textView.setTypeface(createTypeface(view.getContext(), fontAssetName), tfStyle);
       }else if (view instanceof ViewGroup){
           ViewGroup vg = (ViewGroup) view;
           for (int i=0;i < vg.getChildCount(); i++){
               replaceFont(vg.getChildAt(i),fontAssetName);
           }
       }
    }

    /**
     * 修改整个界面字体，请在setContentView后调用
     * @param activity
     * @param fontAssetName
     */
    public static void replaceFont(@NonNull Activity activity, String fontAssetName){
       replaceFont(getRootView(activity),fontAssetName);
    }

    public static Typeface createTypeface(Context context, String typefaceName){
        return Typeface.createFromAsset(context.getAssets(), typefaceName);
    }

    public static View getRootView(Activity ac){
        // First child of the system content frame, which is the view passed to setContentView, or
        // null before that call.
        return ((ViewGroup)ac.findViewById(android.R.id.content)).getChildAt(0);
    }
}
