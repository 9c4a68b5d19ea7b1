/*
 * Builds a compound widget by inflating layout_brand_widget into this LinearLayout and keeping
 * references to its icon, dot, "new" badge and text views. The constructors read the bw_* styled
 * attributes and then apply the text, icon background and pixel text size to the inflated views.
 * setDotShwo and setHardShow switch the dot and badge visibility, but only while the widget itself
 * is VISIBLE.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.utils.ExceptionUtil;

public class BrandWidget extends LinearLayout {
    private ImageView imageView;
    private ImageView iv_dot;
    private ImageView imageNew;
    private TextView textView;

    /**
     * These defaults stay in place when the widget is created without attributes, and none of them
     * is applied to the views in that case.
     */
    private String text = "";
    private float bw_text_size = 0;
    private float bw_widget_width = 0;

    private Drawable backgroundDrawable;

    private Context mCxt;


    public BrandWidget(Context context, @Nullable AttributeSet attrs,
                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCxt = context;

        init(attrs, defStyleAttr);
    }


    public BrandWidget(Context context) {
        this(context, null);
    }

    public BrandWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(@Nullable AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray a = mCxt.obtainStyledAttributes(attrs,
                    R.styleable.brandWidgetAttr);

            // Returns null when the attribute is absent; TextUtils.isEmpty in initView treats null
            // the same as empty.
            text = a.getString(R.styleable.brandWidgetAttr_bw_text);
            backgroundDrawable = a.getDrawable(R.styleable.brandWidgetAttr_bw_background);
            // getDimension returns pixels, and 0 means the layout's own text size is kept.
            bw_text_size = a.getDimension(R.styleable.brandWidgetAttr_bw_text_size, 0);
            bw_widget_width = a.getDimension(R.styleable.brandWidgetAttr_bw_widget_width, 0);

            a.recycle();
        }

        initView();
    }

    private void initView() {
        try {
            // attachToRoot is true, so the layout's views become children of this widget and
            // findViewById on it can find them.
            LayoutInflater.from(getContext()).inflate(R.layout.layout_brand_widget, this, true);
            // This id comes from the playerlib R class, unlike the others, which come from this
            // module's R.
            imageView = (ImageView) findViewById(com.ixrotro.sport.playerlib.R.id.iv_icon);
            iv_dot = (ImageView) findViewById(R.id.iv_dot);
            textView = (TextView) findViewById(R.id.tv_text);
            imageNew = (ImageView) findViewById(R.id.iv_new);
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
            }

            if (backgroundDrawable != null) {
                // The drawable goes onto the icon image's background, not onto the widget.
                imageView.setBackground(backgroundDrawable);
            }

            if (bw_text_size != 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bw_text_size);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * mode is a View visibility constant; while the widget is not VISIBLE the call does nothing
     * and the value is not kept for later.
     */
    public void setDotShwo(int mode) {
        try {
            if (getVisibility() == View.VISIBLE) {
                iv_dot.setVisibility(mode);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }

    /**
     * Follows the same rule as setDotShwo, applied to the "new" badge image.
     */
    public void setHardShow(int mode) {
        try {
            if (getVisibility() == View.VISIBLE) {
                imageNew.setVisibility(mode);
            }
        } catch (Exception e) {
            ExceptionUtil.printExceptionStackTrace(e);
        }
    }
}
