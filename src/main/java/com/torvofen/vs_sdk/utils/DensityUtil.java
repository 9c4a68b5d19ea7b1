/*
 * Static helpers that convert between dp, sp and pixels using the context's DisplayMetrics, read
 * screen and status-bar sizes, and size a ListView or GridView to show every item. getWidth and
 * getHeight share a Screen cached on first use by initScreen. getStatusHeight keeps its first
 * positive lookup in STATUS_HEIGHT, and neither cache is refreshed afterwards. The two-argument
 * int conversions return -1 when reading the metrics throws.
 */
package com.torvofen.vs_sdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class DensityUtil {

    /**
     * Portrait-oriented screen size filled once by initScreen and reused by getWidth and getHeight
     * for the life of the process.
     */
    private static DensityUtil.Screen screen;
    /**
     * -1 means not yet looked up, and only a positive resource value replaces it.
     */
    private static int STATUS_HEIGHT = -1;

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param context context
     * @param dipValue dipValue
     * @return int
     */
    public static int dip2px(Context context, float dipValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();

            return -1;
        }
        // Adding 0.5 before truncation rounds positive results to nearest. For example, 11dp at
        // density 1.5 gives 16.5 + 0.5 = 17. For negative input truncation goes toward zero, so
        // -10dp at 1.5 gives -14.
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Scales the rounded-up pixel value by rate before truncating, so 10dp at density 2 with rate
     * 0.5 gives 20.5 * 0.5 = 10.25, which becomes 10. It has no try/catch, so a failing context
     * throws instead of returning -1.
     */
    public static int dip2px(Context context, float dipValue, float rate) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((dipValue * scale + 0.5f) * rate);

    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     *
     * @param context context
     * @param pxValue pxValue
     * @return int
     */
    public static int px2dip(Context context, float pxValue) {
        float scale;

        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();

            return -1;
        }

        // For example, 45px at density 3 gives 15 + 0.5, which truncates to 15.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     *
     * @param context context
     * @param pxValue pxValue
     * @return int
     */
    public static int px2sp(Context context, float pxValue) {
        float fontScale;
        try {
            // scaledDensity includes the user's font-size setting, so the result follows text
            // scaling as well as screen density.
            fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        } catch (Exception e) {
            e.printStackTrace();

            return -1;
        }

        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     *
     * @param context context
     * @param spValue spValue
     * @return int
     */
    public static int sp2px(Context context, float spValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().scaledDensity;
        } catch (Exception e) {
            e.printStackTrace();

            return -1;
        }

        // For example, 14sp at scaledDensity 2 gives 28.5, which truncates to 28.
        return (int) (spValue * scale + 0.5f);

    }

    public static float fdip2px(Context context, float dipValue) {
        // Keeps the fraction: 0.5 is added but nothing truncates, so 10dp at density 2 returns
        // 20.5f.
        return dipValue * context.getResources().getDisplayMetrics().density + 0.5f;
    }


    /**
     * 获取屏幕宽度
     *
     * @param context context
     * @return screen Pixels Width
     */
    public static int getScreenWidth(Context context) {
        //获取屏幕分辨率对象
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        // Read on every call in the current rotation, unlike getWidth, which returns the cached
        // shorter side.
        return display.getWidth();
    }

    /**
     * 获取屏幕高度
     *
     * @param context context
     * @return screen Pixels Height
     */
    public static int getScreenHeight(Context context) {
        //获取屏幕分辨率对象
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return display.getHeight();
    }

    /**
     * 获取显示宽度
     *
     * @param context context
     * @return screen widthPixels Width
     */
    public static int getWidth(Context context) {
        initScreen(context);

        // Gives 0 only when the context is null and no Screen has been cached yet.
        return screen != null ? screen.widthPixels : 0;
    }

    /**
     * 获取显示高度
     *
     * @param context context
     * @return screen heightPixels Height
     */
    public static int getHeight(Context context) {
        initScreen(context);

        return screen != null ? screen.heightPixels : 0;
    }

    /**
     * Get the status bar height
     */
    public static int getStatusHeight(Context context){
        int result = 0;
        // A null context returns -1 even when a cached height exists.
        if (context == null) return -1;
        if (STATUS_HEIGHT <= 0) {
            try {
                int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                // getIdentifier returns 0 when no such resource exists. In that case result stays
                // 0 and nothing is cached, so the lookup repeats on the next call.
                if (resourceId > 0) {
                    result = context.getResources().getDimensionPixelSize(resourceId);
                    STATUS_HEIGHT = result;
                }
            } catch (Exception e) {
                // A failed lookup returns 0 and leaves the cache at its sentinel.
                return 0;
            }
        } else {
            result = STATUS_HEIGHT;
        }
        return result;

    }
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Each item is built fresh with a null convertView and measured unconstrained so it
        // reports its natural height.
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));// 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n items have n - 1 dividers, so three 100px items with 2px dividers give 304. Math.max
        // keeps an empty adapter at 0 instead of -2.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度

    }

    public static void setGridViewHeightBasedOnChildren(GridView gridView, int col) {

        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Despite its name, this holds the item count.
        int gridWidth = listAdapter.getCount();

        int totalHeight = 0;
        // Integer ceiling of count / col: 7 items in 3 columns gives 6 / 3 + 1 = 3 rows. col must
        // not be 0, or the division throws ArithmeticException.
        int row = (gridWidth-1)/col + 1;

        // Only the first item is measured, and every row is assumed to have its height, with no
        // spacing added. An empty adapter skips this, so the height becomes 0.
        if (gridWidth > 0) {
            View listItem = listAdapter.getView(0, null, gridView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));// 计算子项View 的宽高
            totalHeight += (listItem.getMeasuredHeight()*row); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);

    }
    private static void initScreen(Context context) {

        if (context == null) {
            return;
        }

        if (screen == null) {
            DisplayMetrics dm = new DisplayMetrics();

            // get screen Resolution
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = windowManager.getDefaultDisplay();
            defaultDisplay.getMetrics(dm);

            // Swaps the dimensions so widthPixels is always the shorter side: a 1920x1080
            // landscape reading is stored as (1080, 1920).
            if (dm.widthPixels > dm.heightPixels)
                screen = new DensityUtil.Screen(dm.heightPixels, dm.widthPixels);
            else {
                screen = new Screen(dm.widthPixels, dm.heightPixels);
            }
        }
    }

    /**
     * Width and height in pixels, as filled in by initScreen.
     */
    private static class Screen {
        public int widthPixels;
        public int heightPixels;

        public Screen() {

        }

        public Screen(int widthPixels, int heightPixels) {
            this.widthPixels = widthPixels;
            this.heightPixels = heightPixels;
        }


        @Override
        public String toString() {
            return "(" + widthPixels + "," + heightPixels + ")";
        }
    }


}
