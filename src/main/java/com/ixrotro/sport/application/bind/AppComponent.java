/*
 * Binding adapters that turn layout attributes into view changes: booleans set visibility,
 * selection, enabled state or a white tint; image URLs are optionally rewritten by ThumbnailUtils
 * and handed to ImageLoader; padding and height are applied in pixels; and text gains keyword
 * highlighting or a fallback. No method keeps state, so a fresh instance per call, as
 * DefaultComponent hands out, behaves the same. Among the loadImgFromUrl overloads, the layout's
 * attribute set and value types decide which one runs.
 */
package com.ixrotro.sport.application.bind;

import android.databinding.BindingAdapter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Px;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrotro.sport.R;
import com.ralnozo.core.extra.glide.ImageLoader;
import com.ralnozo.core.utils.ResUtils;
import com.ralnozo.core.utils.ThumbnailUtils;
import com.ralnozo.core.utils.ViewUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppComponent {

    @BindingAdapter({"android:visibility"})
    public void setVisibility(View view, boolean value) {
        // GONE takes the view out of layout, so neighbours close the gap when the value is false.
        view.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @BindingAdapter({"android:invisibility"})
    public void setInVisibility(View view, boolean value) {
        // Unlike android:visibility, false maps to INVISIBLE, which hides the view but keeps its
        // space.
        view.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
    }

    @BindingAdapter({"viewHeight"})
    public void setHeight(View view, @Px int height) {
        // The view's existing layout params are edited in place, so the view must already carry
        // params, as it does once inflated into a parent. Calling setLayoutParams again is what
        // makes the new height take effect.
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    @BindingAdapter({"android:src"})
    public void setImgRes(ImageView view, @DrawableRes int resId) {
        view.setImageResource(resId);
    }

    @BindingAdapter({"selected"})
    public void setSelected(View view, boolean value) {
        view.setSelected(value);
    }

    @BindingAdapter({"enabled"})
    public void setEnabled(View view, boolean value) {
        view.setEnabled(value);
    }

    /**
     * 加载网络图片
     *
     * @param view
     * @param url
     * @param scale
     */
    @BindingAdapter(value = {"imgUrl", "imgScale", "errImgRes"}, requireAll = true)
    public void loadImgFromUrl(ImageView view, String url, int scale, @DrawableRes int errImgRes) {
        // The URL is replaced by its ThumbnailUtils form for the scale before loading; this
        // overload takes the error image as a drawable resource id.
        url = ThumbnailUtils.getThumbnail(url, scale);
        ImageLoader.loadImageWithView(view.getContext(), url, view, errImgRes);
    }

    /**
     * 加载网络图片
     *
     * @param view
     * @param url
     * @param scale
     */
    @BindingAdapter({"imgUrl", "imgScale"})
    public void loadImgFromUrl(ImageView view, String url, int scale) {
        // Same thumbnail rewrite as the three-attribute form, but no error image is passed to
        // ImageLoader.
        url = ThumbnailUtils.getThumbnail(url, scale);
        ImageLoader.loadImageWithView(view.getContext(), url, view);
    }

    /**
     * 加载网络图片
     *
     * @param view
     * @param url
     */
    @BindingAdapter(value = {"imgUrl"}, requireAll = true)
    public void loadImgFromUrl(ImageView view, String url) {
        // With only imgUrl present the URL is loaded as given, with no thumbnail rewrite.
        ImageLoader.loadImageWithView(view.getContext(), url, view);
    }

    /**
     * 加载网络图片
     *
     * @param view
     * @param url
     * @param scale
     * @param errImgRes
     */
    @BindingAdapter(requireAll = true, value = {"imgUrl", "imgScale", "errImgRes"})
    public void loadImgFromUrl(ImageView view, String url, int scale, Drawable errImgRes) {
        // Counterpart of the resource-id overload, chosen when errImgRes evaluates to a Drawable.
        url = ThumbnailUtils.getThumbnail(url, scale);
        ImageLoader.loadImageWithView(view.getContext(), url, view, errImgRes);
    }

    @BindingAdapter(requireAll = true, value = {"imgUrl", "placeImgRes", "errImgRes"})
    public void loadImgFromUrl(ImageView view, String url, Drawable placeImgRes, Drawable errImgRes) {
        ImageLoader.loadImageWithView(view.getContext(), url, view, placeImgRes, errImgRes);
    }

    @BindingAdapter(requireAll = true, value = {"imgUrl", "placeImgRes", "errImgRes", "urlWidth", "urlHeight"})
    public void loadImgFromUrlSize(ImageView view, String url, Drawable placeImgRes, Drawable errImgRes, float width, float height) {
        // A size suffix is appended with width and height truncated to ints; for example a.jpg
        // with 200.7 by 150 becomes a.jpg!d200x150.
        url += "!d" + (int) width + "x" + (int) height;
        ImageLoader.loadImageWithView(view.getContext(), url, view, placeImgRes, errImgRes);
    }

    @BindingAdapter(requireAll = true, value = {"imgUrl", "errImgRes"})
    public void loadImgFromUrl(ImageView view, String url, Drawable errImgRes) {
        ImageLoader.loadImageWithView(view.getContext(), url, view, errImgRes);
    }

    @BindingAdapter(requireAll = true, value = {"imgUrl", "placeImgRes"})
    public void loadImgFromUrl2(ImageView view, String url, Drawable placeImgRes) {
        ImageLoader.loadImageWithView(view.getContext(), url, view, placeImgRes);
    }

    @BindingAdapter(requireAll = false, value = {"imgBlurUrl", "imgScale"})
    public void loadImgBlurUrl(ImageView view, String url, int scale) {
        // With requireAll false a missing imgScale arrives as 0, and it still goes through the
        // thumbnail rewrite before the blurred load.
        url = ThumbnailUtils.getThumbnail(url, scale);
        ImageLoader.setBlurImageWithUrl(view, url);
    }

    /**
     * 图标反色显示
     *
     * @param view
     * @param value
     */
    @BindingAdapter({"whiteFilter"})
    public void setColorFilter(ImageView view, boolean value) {
        // The int form of setColorFilter tints with SRC_ATOP, so every opaque pixel turns white;
        // clearing restores the drawable's own colours.
        if (value) {
            view.setColorFilter(Color.WHITE);
        } else {
            view.clearColorFilter();
        }
    }

    /**
     * 设置沉浸状态栏间距
     *
     * @param view
     * @param immerse
     * @param immerseTop
     */
    @BindingAdapter(requireAll = false, value = {"immerse", "immerseTop"})
    public void setImmersePaddingTop(View view, boolean immerse, @DimenRes int immerseTop) {
        // The status bar height is used only when immersion is requested and ViewUtils reports
        // support; otherwise the immerseTop dimension resource is converted to pixels. Left, right
        // and bottom padding are read back from the view so they survive.
        int top = immerse && ViewUtils.checkSupportImmerseStateBar() ? ViewUtils.getStatusBarHeight() : ResUtils.getDimensionPixelSize(immerseTop);
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    @BindingAdapter(requireAll = false, value = {"android:paddingTop"})
    public void setPaddingTop(View view, @Px int top) {
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 保存当前对象用于绑定
     *
     * @param view
     * @param obj
     */
    @BindingAdapter({"saveObj"})
    public void saveObj(View view, Object obj) {
    }

    /**
     * 对比当前对象是是否在播放
     *
     * @param view
     * @param isPlaying
     * @param playId
     * @param dataId
     */
    public void playWithId(View view, boolean isPlaying, String playId, String dataId) {
        // The view ends up selected only when playback is on and both ids are non-empty and equal;
        // every other case deselects it.
        view.setSelected(checkIsPlaying(isPlaying, playId, dataId));
    }

    private boolean checkIsPlaying(boolean isPlaying, String playId, String dataId) {
        // Empty or null ids are rejected before equals runs. Example: isPlaying true with ids 7
        // and 7 gives true; ids 7 and 8 give false.
        if (TextUtils.isEmpty(playId)
                || TextUtils.isEmpty(dataId)
                || !playId.equals(dataId)
                || !isPlaying) {
            return false;
        }
        return true;
    }


    /**
     * 高亮关键字
     *
     * @param view
     * @param text
     * @param highLightKey
     */

    @BindingAdapter(requireAll = true, value = {"android:text", "highLightKey"})
    public void setHighlightText(TextView view, String text, String highLightKey) {
        // With no key or no text the plain text is shown and no spans are built.
        if (TextUtils.isEmpty(highLightKey) || TextUtils.isEmpty(text)) {
            view.setText(text);
            return;
        }

        final SpannableString spannableString = new SpannableString(text);
        // Pattern.quote makes the key match literally, so . or * in a search term is not read as
        // regex, and CASE_INSENSITIVE lets run colour Run and RUN.
        final Pattern pattern = Pattern.compile(Pattern.quote(highLightKey), Pattern.CASE_INSENSITIVE);
        final Matcher matcher = pattern.matcher(spannableString);
        // Each non-overlapping match gets its own span; for text Run running and key run, ranges 0
        // to 3 and 4 to 7 turn blue.
        while (matcher.find()) {
            final int startPos = matcher.start();
            final int endPos = matcher.end();
            // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge
            // of a match.
            spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.app_blue)), startPos, endPos, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannableString);
    }

    /**
     * 设置默认值
     */
    @BindingAdapter({"android:text", "defaultText"})
    public void setDefaultText(TextView view, String text, String defaultText) {
        // Null or empty text shows defaultText; any other text, even whitespace, is shown
        // unchanged.
        view.setText(TextUtils.isEmpty(text) ? defaultText : text);
    }

    /**
     * 加载 ProgressBar
     */
    @BindingAdapter({"android:progress", "android:max"})
    public void setProgress(ProgressBar view, int progress, int max) {
        // The max goes first, as setProgress clamps to the bar's current max.
        view.setMax(max);
        view.setProgress(progress);
    }

    @BindingAdapter({"android:progress", "android:max"})
    public void setProgress(ProgressBar view, long progress, long max) {
        // Both values are narrowed with int casts, so values outside the int range wrap around;
        // the max is set first for the same clamping reason as the int overload.
        view.setMax((int) max);
        view.setProgress((int) progress);
    }

}
