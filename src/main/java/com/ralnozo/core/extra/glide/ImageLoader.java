/*
 * Wraps Glide with static helpers that load images into ImageViews, hand decoded bitmaps to
 * callbacks, and save downloaded pictures as PNG files in a download directory on external
 * storage. The Context-based and blur loaders first drop the load when the Context is an Activity
 * that is finishing or destroyed. They then pass a RequestManager from Glide.with to private
 * request helpers that set the disk cache strategy, center crop, no animation and placeholder or
 * error images. Bitmap loads go through a SimpleTarget whose callbacks either go to
 * OnResourceListener or are written to disk by saveBitmapFile. isSDPicture and getSDPicture build
 * the same directory-plus-filename path that savePicture writes to. No state is kept apart from
 * Glide's process-wide caches, which clearMemory empties when called on the main thread.
 */
package com.ralnozo.core.extra.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.orhanobut.logger.Logger;
import com.ralnozo.core.application.BaseApplication;
import com.ralnozo.core.constant.Constants;
import com.ralnozo.core.utils.DeviceUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Every method except clearImageMemoryCache is static and the class declares no fields, so callers
 * use it without an instance.
 */
public class ImageLoader {

    /**
     * 加载图片到View上
     *
     * @param context
     * @param url
     * @param target
     */
    public static void loadImageWithView(Context context, String url, ImageView target) {
        // Delegates with placeholder 0, and the int-placeholder path reuses that same id as the
        // error image.
        loadImageWithView(context, url, target, 0);
    }

    public static void loadImageWithView(Context context, String url, ImageView target, int placeholder) {
        // The guard applies only when the Context is an Activity; an application or service
        // Context goes straight to the load. isFinishing is checked on every API level, but
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so on older devices a destroyed
        // activity that is not finishing gets past this check.
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
        }
        // Glide.with throws for an Activity that is already destroyed, so the catch also covers
        // the case the guard above cannot detect; any exception is printed and the load is
        // dropped.
        try {
            request(Glide.with(context), url, target, placeholder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same guard and error handling as the int overload, but the single Drawable is used both
     * while loading and when the load fails.
     */
    public static void loadImageWithView(Context context, String url, ImageView target, Drawable placeholder) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
        }
        try {
            request(Glide.with(context), url, target, placeholder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Separate placeholder and error drawables; the helper this reaches checks only the manager
     * and the target, so a null url is still handed to Glide.
     */
    public static void loadImageWithView(Context context, String url, ImageView target, Drawable placeholder, Drawable error) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
        }
        try {
            request(Glide.with(context), url, target, placeholder, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Separate placeholder and error resource ids. As in the Drawable version, the url is
     * forwarded without a null check.
     */
    public static void loadImageWithView(Context context, String url, ImageView target, int placeholder, int error) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
        }
        try {
            request(Glide.with(context), url, target, placeholder, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses automatic disk caching, center crop and no transition, and sets no placeholder or error
     * image.
     */
    public static void loadImageWithViewSmall(Context context, String url, ImageView target) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
        }
        try {
            Glide.with(context).load(url).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop().dontAnimate()
            ).into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same guard and the same request options as loadImageWithViewSmall. No override
     * size is set, so the decoded size follows the target view.
     */
    public static void loadImageWithViewBig(Context context, String url, ImageView target) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
        }
        try {
            Glide.with(context).load(url).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop().dontAnimate()
            ).into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片到View上
     *
     * @param activity
     * @param url
     * @param target
     */
    public static void loadImageWithView(Activity activity, String url, ImageView target) {
        // Java picks overloads by static type, so a caller holding an Activity lands here and not
        // in the Context overload. This path has no finishing or destroyed guard and no try/catch,
        // and Glide.with(Activity) ties the request to that activity's lifecycle.
        request(Glide.with(activity), url, target);
    }

    /**
     * Goes to the helper that turns the disk cache off, so any image not already in memory is
     * fetched from its source again.
     */
    public static void requestNomor(Activity activity, String url, ImageView target, int placeholder) {
        requestNomor(Glide.with(activity), url, target, placeholder);
    }

    /**
     * 加载图片到View上
     *
     * @param activity
     * @param url
     * @param target
     */
    public static void loadImageWithView(FragmentActivity activity, String url, ImageView target) {
        // A FragmentActivity argument selects this overload over the Activity one because it is
        // the more specific type.
        request(Glide.with(activity), url, target);
    }

    /**
     * 加载图片到View上
     *
     * @param fragment
     * @param url
     * @param target
     */
    public static void loadImageWithView(Fragment fragment, String url, ImageView target) {
        // Binds the load to the platform fragment, so Glide pauses and clears it together with
        // that fragment.
        request(Glide.with(fragment), url, target);
    }

    /**
     * 加载图片到View上
     *
     * @param fragment
     * @param url
     * @param target
     */
    public static void loadImageWithView(android.support.v4.app.Fragment fragment, String url, ImageView target) {
        // Same as the platform Fragment overload, but the load follows the support-library
        // fragment's lifecycle.
        request(Glide.with(fragment), url, target);
    }

    /**
     * 加载模糊效果的图片
     *
     * @param target
     * @param url
     */
    public static void setBlurImageWithUrl(ImageView target, String url) {
        // The Context is taken from the view itself, so a null target throws here, before the try
        // block.
        Context context = target.getContext();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
        }
        try {
            // BlurTransformation gets radius 25 when DeviceUtils.isMeizu() is true and 40
            // otherwise. DiskCacheStrategy.ALL stores both the downloaded data and the blurred
            // result, so a repeat load can skip the blur step.
            Glide.with(context).load(url).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .transforms(new BlurTransformation(DeviceUtils.isMeizu() ? 25 : 40))).into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载模糊效果的图片
     *
     * @param target
     * @param url
     */
    public static void setBlurImageWithUrl(ImageView target, GlideUrl url) {
        // Same as the String version, but takes a GlideUrl, so the caller can attach request
        // headers to the model.
        Context context = target.getContext();
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (((Activity) context).isDestroyed()) {
                    return;
                }
            }
        }
        try {
            Glide.with(context).load(url).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .transforms(new BlurTransformation(DeviceUtils.isMeizu() ? 25 : 40))).into(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by the Activity and Fragment overloads. Placeholder 0 ends up as both the placeholder
     * id and the error id.
     */
    private static void request(RequestManager manager, String url, ImageView target) {
        request(manager, url, target, 0);
    }

    /**
     * Loads only when the manager, url and target are all non-null; otherwise it returns without
     * touching the view. One id fills both the placeholder slot and the error slot, so a failed
     * load keeps showing the placeholder.
     */
    private static void request(RequestManager manager, String url, ImageView target, int placeholder) {
        if (manager != null && url != null && target != null) {
            manager.load(url).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate().placeholder(placeholder).error(placeholder)).into(target);
        }
    }

    /**
     * Matches the int request helper except for DiskCacheStrategy.NONE, which neither reads from
     * nor writes to the disk cache.
     */
    private static void requestNomor(RequestManager manager, String url, ImageView target, int placeholder) {
        if (manager != null && url != null && target != null) {
            manager.load(url).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .centerCrop()
                    .dontAnimate().placeholder(placeholder).error(placeholder)).into(target);
        }
    }

    /**
     * Drawable variant of the int helper: the one drawable serves as both the placeholder and the
     * error image.
     */
    private static void request(RequestManager manager, String url, ImageView target, Drawable placeholder) {
        if (manager != null && url != null && target != null) {
            manager.load(url).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate().placeholder(placeholder).error(placeholder)).into(target);
        }
    }

    /**
     * Only the manager and target are checked here, unlike the single-image helpers, so a null url
     * still reaches Glide.
     */
    private static void request(RequestManager manager, String url, ImageView target, Drawable placeholder, Drawable error) {
        if (manager != null && target != null) {
            manager.load(url).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate().placeholder(placeholder).error(error)).into(target);
        }
    }

    private static void request(RequestManager manager, String url, ImageView target, int placeholder, int error) {
        if (manager != null && target != null) {
            manager.load(url).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate().placeholder(placeholder).error(error)).into(target);
        }
    }

    /**
     * Callback contract for loadBitmap. onLoadStarted comes first and gets a null placeholder,
     * because requestResource sets none. It is followed by either onResourceReady with the decoded
     * bitmap or onLoadFailed.
     */
    public interface OnResourceListener {
        /**
         * 加载完成回调
         *
         * @param resource 加载返回的图片
         */
        void onResourceReady(Bitmap resource);

        /**
         * 加载开始的时候回调
         *
         * @param placeholder
         */
        void onLoadStarted(Drawable placeholder);

        /**
         * 加载失败回调
         *
         * @param error
         */
        void onLoadFailed(Drawable error);
    }

    /**
     * 图片返回
     *
     * @param context
     * @param url
     * @param resourceListener
     */
    public static void loadBitmap(Context context, String url, OnResourceListener resourceListener) {
        // The five loadBitmap overloads differ only in which Glide.with variant supplies the
        // RequestManager, and that variant decides whose lifecycle the load follows.
        requestResource(Glide.with(context), url, resourceListener);
    }

    public static void loadBitmap(Activity context, String url, OnResourceListener resourceListener) {
        requestResource(Glide.with(context), url, resourceListener);
    }

    public static void loadBitmap(FragmentActivity context, String url, OnResourceListener resourceListener) {
        requestResource(Glide.with(context), url, resourceListener);
    }

    public static void loadBitmap(Fragment context, String url, OnResourceListener resourceListener) {
        requestResource(Glide.with(context), url, resourceListener);
    }

    public static void loadBitmap(android.support.v4.app.Fragment context, String url, OnResourceListener resourceListener) {
        requestResource(Glide.with(context), url, resourceListener);
    }

    /**
     * When the url or listener is null nothing is requested and no callback ever fires. asBitmap
     * makes Glide decode to a Bitmap rather than a Drawable, and the SimpleTarget passes each
     * Glide target callback on to the listener.
     */
    private static void requestResource(RequestManager manager, String url, OnResourceListener listener) {
        if (manager != null && url != null && listener != null) {
            SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    listener.onResourceReady(resource);
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    // The super calls keep SimpleTarget's default handling, and only then is the
                    // listener told.
                    super.onLoadStarted(placeholder);
                    listener.onLoadStarted(placeholder);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    listener.onLoadFailed(errorDrawable);
                }
            };
            // A SimpleTarget built without a size asks for the image at its original dimensions,
            // so the delivered bitmap can be as large as the source.
            manager.asBitmap().load(url).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .centerCrop()
                    .dontAnimate()
            ).into(simpleTarget);
        }
    }

    /**
     * Draws the drawable onto a new bitmap of its intrinsic size. For example, a 48x48 opaque
     * drawable yields a 48x48 RGB_565 bitmap, while a non-opaque one gets ARGB_8888 to keep its
     * alpha. A drawable with no intrinsic size reports -1, createBitmap rejects that, and the
     * catch turns it into a null return.
     */
    public static Bitmap drawableToBitmap(@NonNull Drawable drawable) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw; otherwise the drawable paints into whatever bounds
            // it had before, which may be empty.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            Logger.i("Utilities", "drawableToBitmap drawable.getIntrinsicWidth()=" + drawable.getIntrinsicWidth()
                    + ",drawable.getIntrinsicHeight()=" + drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Writes the bitmap as PNG, which is lossless, so the quality value of 100 has no effect.
     * Errors are not thrown: an IOException while opening, writing or closing deletes the partly
     * written file and is printed, so a caller can only tell success by checking the file.
     */
    public static void saveBitmapFile(@NonNull Bitmap bitmap, @NonNull File file) {
        BufferedOutputStream bos = null;
        try {
            // FileOutputStream truncates an existing file, and it fails with
            // FileNotFoundException, an IOException, when the parent directory is missing.
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            if (file.exists()) {
                file.delete();
            }
            e.printStackTrace();
        } finally {
            // Closing flushes any remaining buffered bytes, so a close failure can leave a
            // truncated file; that is why it is deleted here too.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    if (file.exists()) {
                        file.delete();
                    }
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * 保存广告图片至本地
     *
     * @param filename 图片保存的文件名称
     * @param url      广告图片地址
     */
    public static void savePicture(final String filename, String url) {
        // Uses the application Context, so the download is not tied to any screen and is not
        // cancelled when one closes. Glide delivers onResourceReady on the main thread, so the PNG
        // is encoded and written there.
        Glide.with(BaseApplication.getContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        try {
                            // When external storage is not mounted, the bitmap is discarded and
                            // nothing is written.
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                // 创建文件夹
                                String parent = Constants.getAdDownloadDir();
                                File path = new File(parent);
                                if (!path.exists()) {
                                    path.mkdirs();
                                }
                                String fileString = parent + "/" + filename;
                                File file = new File(fileString);
                                // An existing file with that name is kept and never overwritten,
                                // so a changed image needs a new filename to be saved.
                                if (file.exists()) {
                                    return;
                                }
                                saveBitmapFile(resource, file);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 判断当前图片有没有保存到SD卡
     *
     * @param filename 图片保存的文件名称
     */
    public static boolean isSDPicture(String filename) {
        // Also creates the download directory if it is missing. Returns false when storage is not
        // mounted or the file is absent.
        boolean pass = false;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 创建文件夹
            String parent = Constants.getAdDownloadDir();
            File path = new File(parent);
            if (!path.exists()) {
                path.mkdirs();
            }
            String fileString = parent + "/" + filename;
            File file = new File(fileString);
            if (file.exists()) {
                pass = true;
            }
        }
        return pass;
    }

    /**
     * Returns the expected path whether or not the file exists, and null only when external
     * storage is not mounted; callers must check exists() themselves.
     */
    public static File getSDPicture(String filename) {
        File outFile = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // 创建文件夹
            String parent = Constants.getAdDownloadDir();
            File path = new File(parent);
            if (!path.exists()) {
                path.mkdirs();
            }
            String fileString = parent + "/" + filename;
            outFile = new File(fileString);
        }
        return outFile;
    }

    /**
     * onSuc receives the source url, not the saved file's path.
     */
    public interface OnSavePicListener {
        void onSuc(String url);
    }

    /**
     * 异步下载图片并保存至本地
     *
     * @param filename
     * @param url
     * @param listener
     */
    public static void savePicture(final String filename, final String url, final OnSavePicListener listener) {

        // Same download-and-save flow as the two-argument savePicture, with a callback added after
        // a new file is written.
        Glide.with(BaseApplication.getContext())
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable Transition<? super Bitmap> transition) {
                        try {
                            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                                // 创建文件夹
                                String parent = Constants.getAdDownloadDir();
                                File path = new File(parent);
                                if (!path.exists()) {
                                    path.mkdirs();
                                }
                                String fileString = parent + "/" + filename;
                                File file = new File(fileString);
                                // When the file already exists, or storage is not mounted, the
                                // method returns without calling the listener.
                                if (file.exists()) {
                                    return;
                                } else {
                                    // saveBitmapFile handles its own IOException, so onSuc is
                                    // called once the write attempt returns, even if the file
                                    // could not be written.
                                    saveBitmapFile(resource, file);
                                    if (listener != null) {
                                        listener.onSuc(url);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }


    /**
     * 保存文件到SD卡
     */
    public static void savaFileToSD(String filename, byte[] data) throws Exception {
        // 如果手机已插入sd卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Writes raw bytes into a fixed subfolder under the external storage root, not the
            // download directory the picture helpers use. An existing file with the same name is
            // overwritten, and write errors reach the caller through the throws clause. When
            // storage is not mounted, the method returns without writing.
            String filePath = "";
            String parent = Environment.getExternalStorageDirectory().getCanonicalPath() + "/lavaad";
            File path = new File(parent);
            if (!path.exists()) {
                path.mkdirs();
            }
            filePath = parent + "/" + filename;
            FileOutputStream outStream = new FileOutputStream(filePath);
            outStream.write(data);
            outStream.close();
        }
    }


    //-----------glide v4----------------------

    public static void preload(Context context, GlideUrl url) {
        // Fetches and decodes into Glide's caches without a view, so a later load of the same
        // GlideUrl with matching options can be served from cache.
        Glide.with(context).load(url).preload();
    }

    public static <T extends ImageView> void loadImageWithView(Context context, GlideUrl url, T target) {
        // No guard, try/catch or options are applied here, so Glide's defaults and the view's
        // scaleType decide how the image is shown.
        Glide.with(context).load(url).into(target);
    }

    public static <T extends ImageView> void loadImageWithView(final Context context, final GlideUrl url,
                                                               final T target, final Drawable placeholder) {
        // The listener is attached before into(), so it sees the outcome of this request.
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> failedTarget, boolean b) {
                // 加载失败时在主线程把占位图加载到View上
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Starting a new load into the same target replaces the request bound to
                        // it, so the placeholder becomes the view's content. Posting the load
                        // delays it until after the current failure callback has returned.
                        Glide.with(context).load(placeholder).into(target);
                    }
                });
                // Returning false lets Glide's own failure handling on the target run as well; the
                // posted placeholder load follows it.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> readyTarget, DataSource dataSource, boolean b) {
                // Returning false lets Glide set the drawable on the target as usual.
                return false;
            }
        }).into(target);
    }

    public static <T extends ImageView> void loadImageWithView(Context context, GlideUrl url, T target, RequestOptions requestOptions) {
        // The options apply to this load only; the shared RequestManager's defaults stay as they are.
        Glide.with(context).load(url).apply(requestOptions).into(target);
    }

    /**
     * 清理不是必要的缓存
     *
     * @param context
     */
    public static void clearMemory(Context context) {
        try {
            // Glide requires clearMemory to run on the main thread. A call from any other thread
            // does nothing here and raises no error.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清理图片内存缓存
     *
     * @param context
     */
    public void clearImageMemoryCache(Context context) {
        // Same thread check and effect as the static clearMemory, but this method can only be
        // called on an ImageLoader instance.
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                //只能在主线程中调用
                Glide.get(context).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
