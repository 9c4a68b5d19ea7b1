/*
 * Lays out child views as a wrapping row flow in which each child's slot includes the horizontal
 * and vertical spacing. onMeasure measures all children and, when the height is not fixed,
 * computes it with getDesiredHeight. onLayout places the children through layoutHorizontal, which
 * uses the same slot rule as getDesiredHeight. setData appends one text item per DataListItemBean
 * in list order.
 */
package com.ixrotro.sport.view;

import android.content.Context;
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

public class AutoLinefeedView extends ViewGroup {

    private int mHorizontalSpacing;   //同一行中相邻child之间的水平间距
    private int mVerticalSpacing;  //相邻行children的垂直间距
    Context context;
    private String itemTextSize;
    private String itemTextColor;

    /**
     * No XML attributes are read, so both spacings start at 0 and change only through the setters.
     */
    public AutoLinefeedView(Context context, AttributeSet attrs, int defstyle) {
        super(context, attrs, defstyle);
        this.context=context;
    }

    public AutoLinefeedView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AutoLinefeedView(Context context) {
        this(context, null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        layoutHorizontal();
    }

    private void layoutHorizontal(){

        //从左到右排列child
        int width = getMeasuredWidth();
        int parentLeft = getPaddingLeft();
        // Despite its name, this is the available content width (measured width minus both
        // paddings), not a right coordinate.
        int parentRight = width - getPaddingRight() - parentLeft;
        int parentTop = getPaddingTop();

        int childLeft = parentLeft;
        int childTop  = parentTop;
        int maxChildHeight = 0; //当前行中最大高度的child的高度值
        int lineRemainingRight = parentRight; //当前行剩余的水平空间(可用于显示child的宽度)

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View childView = getChildAt(i);
            // GONE children take no space in layout, and getDesiredHeight skips them too.
            if (childView == null || childView.getVisibility() == GONE) {
                continue;
            }

            //得到之前测量好的child的宽高
            final int childWidth = childView.getMeasuredWidth();
            // A slot is the child's width plus trailing horizontal spacing, and its height plus
            // vertical spacing.
            final int childPreViewWidth = mHorizontalSpacing + childWidth;

            final int childHeight = childView.getMeasuredHeight();
            final int childPreViewHeight = mVerticalSpacing + childHeight;


            // Example: with a content width of 300, horizontal spacing 10 and children 90 wide,
            // each slot is 100, so three fill a row exactly and the fourth wraps.
            if (lineRemainingRight < childPreViewWidth) {
                //新的一行
                childLeft = parentLeft;
                // No separate vertical gap is added, because maxChildHeight already includes
                // mVerticalSpacing.
                childTop += maxChildHeight;
                lineRemainingRight = parentRight;
                maxChildHeight = 0;
            }
            // The child is laid out over the whole slot, so its bounds stretch to cover the
            // spacing rather than leaving empty gaps.
            setChildFrame(childView, childLeft, childTop, childPreViewWidth, childPreViewHeight);
            maxChildHeight = Math.max(maxChildHeight, childPreViewHeight);
            childLeft += childPreViewWidth;
            lineRemainingRight  -= childPreViewWidth;
        }
    }

    private void setChildFrame(View child, int left, int top,
                               int width, int height) {
        child.layout(left, top, left + width, top + height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //特殊处理高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        //迭代所有的childView，测量
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            //测量child
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }

        // For AT_MOST and UNSPECIFIED, the computed height replaces the parent's value as an
        // EXACTLY spec; the width spec passes through unchanged.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            //不确定的高度
            int desiredHeight = getDesiredHeight(MeasureSpec.getSize(widthMeasureSpec));
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY));
        }else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 不确定的高度，测量得到viewgroup的高度
     */
    private int getDesiredHeight(int widthSize){
        // Mirrors layoutHorizontal's slot and wrap rules, including skipping GONE children; e.g.
        // with a content width of 300, spacings 10/8 and four 90x40 children, there are two rows
        // of 48, giving 96 plus vertical padding.
        int lineWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        int widthRemaining = lineWidth;

        int maxChildHeight = 0;
        for(int i=0; i< getChildCount(); i++){
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            final int childWidth = child.getMeasuredWidth() + mHorizontalSpacing;
            final int childHeight = child.getMeasuredHeight() + mVerticalSpacing;

            if(widthRemaining < childWidth){
                height += maxChildHeight;
                widthRemaining = lineWidth;
                maxChildHeight = 0;
            }
            widthRemaining -= childWidth;
            maxChildHeight = Math.max(childHeight, maxChildHeight);
        }
        // Adds the last row, which the loop never closes; each row, the last included, carries the
        // vertical spacing.
        return height + maxChildHeight;
    }


    public int getHorizontalSpacing() {
        return mHorizontalSpacing;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.mHorizontalSpacing = horizontalSpacing;
    }

    public int getVerticalSpacing() {
        return mVerticalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.mVerticalSpacing = verticalSpacing;
    }
    public void setItemTextSize(String itemTextSize) {
        this.itemTextSize = itemTextSize;
    }
    public void setItemTextColor(String itemTextColor) {
        this.itemTextColor = itemTextColor;
    }

    /**
     * setData's addView(view) reaches this through ViewGroup.addView(View), which passes -1, so
     * the log shows -1.
     */
    @Override
    public void addView(View child, int index) {
        LogUtils.d("herotiantestindexname",   index+"--");
        super.addView(child, index);
    }
    public void setItemViewHeight(int vsItemViewHeight) {
        this.itemViewHeight=vsItemViewHeight;
    }private int itemViewHeight;
    /**
     * Appends the items in list order with a "#" prefix, sizing each TextView to WRAP_CONTENT;
     * there is no direct layout call, so placement waits for the pass that addView requests.
     */
    public void setData(List<DataListItemBean> data, AutoLinefeedLayout.OnClickListener onClickListener) {
        for (int i = 0; i < data.size(); i++) {
            final DataListItemBean  bean=data.get(i);
            Log.d("herotiantestbean",   JsonUtil.toJson(data)+"-----"+JsonUtil.toJson(bean));

            // Each bean gets its own item view, inflated with no parent.
            View view = LayoutInflater.from(context).inflate(R.layout.vs_item_text_name, null);
            TextView vs_name_package = (TextView) view.findViewById(R.id.id_tv_autoline_vs);
            vs_name_package.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (vs_name_package != null) {
                VsTextImageUtil.setTextColor(itemTextColor, vs_name_package);
                VsTextImageUtil.setTextFont(context, itemTextSize, vs_name_package);
                vs_name_package.setText("#"+bean.getEnglish_name());
                addView( view);
            }
            // Each click reports the bean captured for that item.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.OnClick(bean);
                }
            });
        }
    }

    public interface OnClickListener {
        void OnClick(DataListItemBean dataListItemBean);
    }
}
