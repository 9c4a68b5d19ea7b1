/*
 * Arranges child views left to right and wraps them onto new rows when the current row runs out of
 * width, with fixed horizontal and vertical gaps between items. onMeasure first measures every
 * child, then sizes the view for wrap_content: the width comes from getAutoLinefeedWidth and the
 * height from getAutoLinefeedHeight. onLayout then places the children through layout(), which
 * uses the same wrapping rule as the height calculation, so the rows it produces fit the measured
 * height. setData inflates one text item per DataListItemBean and reports clicks with the bean of
 * the clicked item; the text size, text color and item height setters must be called before it.
 */
package com.ixrotro.sport.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvofen.vs_sdk.vscore.bean.DataListItemBean;
import com.ixrotro.sport.R;
import com.ralnozo.core.utils.JsonUtil;
import com.ralnozo.core.utils.LogUtils;

import java.util.List;

import test.lava.utils.VsTextImageUtil;

public class AutoLinefeedLayout extends ViewGroup {
    /**
     * Item横向间距
     */
    private int mHorizontalSpacing;
    /**
     * Item纵向间距
     */
    private int mVerticalSpacing;
    /**
     * Kept only so that setData can inflate item views.
     */
    Context context;
    /**
     * Passed unchanged to VsTextImageUtil in setData, so it only affects items added after it is
     * set.
     */
    private String itemTextSize;
    private String itemTextColor;
    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
// The spacing attributes are read only when inflating from XML, so a layout built in code keeps 0
// spacing until the setters are called.
this.context=context;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoLinefeedLayout);
            mHorizontalSpacing = a.getDimensionPixelOffset(R.styleable.AutoLinefeedLayout_horizontalSpacing, 0);
            mVerticalSpacing = a.getDimensionPixelOffset(R.styleable.AutoLinefeedLayout_verticalSpacing, 0);
            a.recycle();

            //容错
            if (mHorizontalSpacing < 0) mHorizontalSpacing = 0;
            if (mVerticalSpacing < 0) mVerticalSpacing = 0;
        }
    }

    /**
     * 测量
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This available width is used by both wrap calculations, even when the width mode is not
        // EXACTLY.
        final int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        //遍历所有的childView根据其宽和高，测量整个ViewGroup的宽和高
        int count = getChildCount();
        // Children are measured with this view's own specs (measureChild subtracts padding) before
        // the wrap math reads their measured sizes.
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            //测量child
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // These hold complete measure specs, not plain sizes, because they are handed to
        // super.onMeasure, which settles the final dimensions.
        int widthSize = widthMeasureSpec;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = heightMeasureSpec;

        //处理warp_content情况
        if (widthMode != MeasureSpec.EXACTLY) {
            int widthTmp = getAutoLinefeedWidth(sizeWidth);
            // The original width mode is kept, but the height below is forced to EXACTLY so
            // super.onMeasure takes the computed height as it is.
            widthSize = MeasureSpec.makeMeasureSpec(widthTmp, widthMode);
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            int heightTmp = getAutoLinefeedHeight(sizeWidth);
            heightSize = MeasureSpec.makeMeasureSpec(heightTmp, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthSize, heightSize);
    }

    // 自动换行情况下：wrap_content换行后，wrap_content的宽度
    private int getAutoLinefeedWidth(int parentWidth) {
        // Adds up every child as if all sat on one row and stops once the total reaches
        // parentWidth; for example, with no padding, spacing 10 and widths 50 and 60, it returns
        // 120, while any total of 300 or more against a parent of 300 returns 300.
        int widthTmp = getPaddingLeft() + getPaddingRight();// getPaddingLeft()
        // 返回实际的内边距(单位：像素)
        for (int i = 0; i < getChildCount(); i++) {
            if (i > 0) widthTmp += mHorizontalSpacing;   //相邻child之间的水平间距
            View childView = getChildAt(i);
            widthTmp += childView.getMeasuredWidth();
            if (widthTmp >= parentWidth) {
                return parentWidth;
            }
        }
        return widthTmp;
    }

    // 自动换行情况下：wrap_content换行后，wrap_content的高度
    private int getAutoLinefeedHeight(int parentWidth) {

        // Holds the content width still free on the current row, and is reset to the full content
        // width on each wrap.
        int lineWidthTmp = parentWidth - getPaddingLeft() - getPaddingRight();// 当前行剩余的宽度
        int heightTmp = getPaddingTop() + getPaddingBottom();

        //遍历子View的宽和高来计算高度
        int maxLineHeight = 0;
        int itemCount = 0;//一行中的item总数
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            final int childW = child.getMeasuredWidth();
            final int childH = child.getMeasuredHeight();
            int needWidth;
            if (i == 0) {
                needWidth = childW;
            } else {
                needWidth = mHorizontalSpacing + childW;
            }
            // Wraps when the child, plus spacing if it is not first, no longer fits; e.g. with a
            // content width of 300, spacing 10 and widths of 100, the rows hold 100+110=210, so
            // the third child needs 110 against 90 left and starts row two.
            if (lineWidthTmp < needWidth) {  //换行的临界条件（超过ViewGroup宽度）
                //重置参数
                lineWidthTmp = parentWidth - getPaddingLeft() - getPaddingRight();
                heightTmp += maxLineHeight;
                itemCount = 0;
                // The first child never adds vertical spacing above itself, even when it alone is
                // wider than the row.
                if(i>0)
                heightTmp+=mVerticalSpacing;
                maxLineHeight = 0;
            }
            // After a wrap itemCount is 0, so the spacing counted in needWidth is dropped for the
            // first child of each row.
            if (itemCount == 0) needWidth = childW;//行首child不计水平间距
            lineWidthTmp -= needWidth;
            maxLineHeight = Math.max(childH, maxLineHeight);
            itemCount++;
        }
        //最后一行递增
        heightTmp += maxLineHeight;
        return heightTmp;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The passed bounds are ignored; layout() works from getMeasuredWidth and the padding.
        layout();
    }
    ;

    /**
     * 排列子控件
     */
    private void layout() {
        // In layout(), paddingLeft is the running right edge of the last placed child, paddingTop
        // is the top of the current row and lineTop is the tallest child in that row.
        int autoLine = getChildCount();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int parentWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
        int lineRemainingLeft = parentWidth;//一行中剩余的宽
        int betweenSpacing = 0;//当前子控件占用的宽度（含水平间距）
        int lineTop = 0;//当前行的最大高度
        int lineCount = 0;
        int childRight = 0;
        int childTop = 0;
        int i = 0;
        for (i = 0; i < autoLine; i++) {
            View child = getChildAt(i);
            final int childW = child.getMeasuredWidth();
            final int childH = child.getMeasuredHeight();
            //新的一行处理
            int needWidth;
            if (i == 0) {
                needWidth = childW;
            } else {
                needWidth = mHorizontalSpacing + childW;
            }
            // Uses the same wrap test as getAutoLinefeedHeight, so the rows match the height
            // measured for them.
            if (lineRemainingLeft < needWidth) {
                paddingLeft = getPaddingLeft();
                paddingTop += lineTop;
                if(i>0)
                paddingTop += mVerticalSpacing;//控件间垂直间距
                lineRemainingLeft = parentWidth;
                lineTop = 0;
                lineCount = 0;
            }
            //相邻控件的间隔
            if (lineCount == 0) {
                betweenSpacing = childW;
            } else {
                betweenSpacing = mHorizontalSpacing + childW;
            }
            lineTop = Math.max(lineTop, childH);  //当前行的最大高度
            paddingLeft = paddingLeft + betweenSpacing;
            //分配控制child在viewgroup中的位置（四个参数）
            childRight = paddingLeft;
            childTop = paddingTop;
            // The child's left edge is its right edge minus its width; e.g. with left padding 16,
            // spacing 10 and widths 100 and 80, the first child spans 16–116 and the second spans
            // 126–206.
            child.layout(childRight - childW, childTop, childRight, childTop + childH);
            lineRemainingLeft = lineRemainingLeft - betweenSpacing;
            lineCount++;
        }
    }
    ;

    public int getHorizontalSpacing() {
        return mHorizontalSpacing;
    }

    /**
     * 设置Item之间的横向间距 px 单位
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        // The value is neither clamped nor followed by a relayout request, so it applies on the
        // next measure and layout pass.
        this.mHorizontalSpacing = horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return mVerticalSpacing;
    }

    /**
     * 设置Item之间的纵向间距 px 单位
     */
    public void setVerticalSpacing(int verticalSpacing) {
        this.mVerticalSpacing = verticalSpacing;
    }
    public void setItemTextSize(String itemTextSize) {
        this.itemTextSize = itemTextSize;
    }
    public void setItemTextColor(String itemTextColor) {
        this.itemTextColor = itemTextColor;
    }

    @Override
    public void addView(View child, int index) {
        // Logs the index and then delegates; setData's addView(view, 0) passes through here.
        LogUtils.d("herotiantestindexname",   index+"--");
        super.addView(child, index);
    }
    /**
     * Used as the pixel height of each item's TextView in setData, which reads it at that time, so
     * this must be called first.
     */
    public void setItemViewHeight(int vsItemViewHeight) {
this.itemViewHeight=vsItemViewHeight;
    }private int itemViewHeight;
    public void setData(List<DataListItemBean> data, OnClickListener onClickListener) {
        for (int i = 0; i < data.size(); i++) {
            final DataListItemBean  bean=data.get(i);
            Log.d("herotiantestbean",   JsonUtil.toJson(data)+"-----"+JsonUtil.toJson(bean));

            // Each bean gets a freshly inflated item view with no parent passed to the inflater.
            View view = LayoutInflater.from(context).inflate(R.layout.vs_item_text_name, null);
            TextView vs_name_package = (TextView) view.findViewById(R.id.id_tv_autoline_vs);
            vs_name_package.getLayoutParams().height = itemViewHeight;
            if (vs_name_package != null) {
                VsTextImageUtil.setTextColor(itemTextColor, vs_name_package);
                VsTextImageUtil.setTextFont(context, itemTextSize, vs_name_package);
                vs_name_package.setText(bean.getEnglish_name());
                // Index 0 puts each new item before the earlier ones, so the list shows in reverse
                // order: [A, B, C] displays as C, B, A.
                addView( view,0);
            }
            // The listener receives the bean captured for this item view.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.OnClick(bean);
                }
            });
        }
        // Positions the children at once from their current measured sizes; addView has also
        // requested a regular measure and layout pass.
        layout();
    }

    /**
     * Callback for item clicks, carrying the bean of the clicked item; AutoLinefeedView.setData
     * also takes this type.
     */
    public interface OnClickListener {
        void OnClick(DataListItemBean dataListItemBean);
    }
}
