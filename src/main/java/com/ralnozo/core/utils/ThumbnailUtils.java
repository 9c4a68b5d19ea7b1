/*
 * Turns an image URL into a thumbnail URL by appending a size suffix chosen from the requested
 * type and the URL's contents. getThumbnail(url, type) picks a suffix, and the private overload
 * appends it only when isSupportThumbnail finds one of four host markers; otherwise the URL is
 * returned as is. There are three suffix styles: @s_0,w_ width strings, ?imageMogr2 query strings
 * and @! size strings. For avatar and vague types, isQiniuImage decides between the last two.
 */
package com.ralnozo.core.utils;

import android.text.TextUtils;

public class ThumbnailUtils {

    /**
     * Type codes grouped by tens per kind of image; codes the switch does not handle, such as
     * ALBUM_SMALL, SONG_SMALL or PHOTO_MIDDLE, return the URL unchanged.
     */
    public static final int USER_AVATER_BIG = 1;
    public static final int USER_AVATER_MIDDLE = 2;
    public static final int USER_AVATER_SMALL = 3;

    public static final int ALBUM_BIG = 11;
    public static final int ALBUM_MIDDLE = 12;
    public static final int ALBUM_SMALL = 13;

    public static final int SONG_BIG = 21;
    public static final int SONG_MIDDLE = 22;
    public static final int SONG_SMALL = 23;

    public static final int RANK_BIG = 31;
    public static final int RANK_MIDDLE = 32;

    public static final int DYNAMIC_BIG = 41;
    public static final int DYNAMIC_MIDDLE = 42;

    public static final int PHOTO_BIG = 51;
    public static final int PHOTO_MIDDLE = 52;

    public static final int SONGLIST_BIG = 61;
    public static final int SONGLIST_MIDDLE = 62;

    public static final int SHOWSTART_BIG = 81;
    public static final int SHOWSTART_PHOTO_BIG = 91;

    public static final int VAGUE_IMAGE = 1001;

    /**
     * Each suffix is appended to the end of the URL as is.
     */
    public static final String THUMBNAIL_PROPORTIO_300 = "@s_0,w_300";
    public static final String THUMBNAIL_PROPORTIO_600 = "@s_0,w_600";

    public static final String QINIU_THUMBNAIL_50 = "?imageMogr2/thumbnail/50";
    public static final String QINIU_THUMBNAIL_150 = "?imageMogr2/thumbnail/150";
    public static final String QINIU_THUMBNAIL_300 = "?imageMogr2/thumbnail/300";

    public static final String BAIDU_THUMBNAIL_50 = "@!50x50";
    public static final String BAIDU_THUMBNAIL_150 = "@!150x150";
    public static final String BAIDU_THUMBNAIL_300 = "@!300x300";

    /**
     * Markers are matched as substrings anywhere in the URL.
     */
    private static final String SUPPORT_UGC = "ugc.cdn.music.example";
    private static final String SUPPORT_UGCX = "ugcx.bceimg.com";
    private static final String SUPPORT_BJ = "bj.bcebos.com";


    /**
     * Also the only marker isQiniuImage checks.
     */
    private static final String SUPPORT_SHOWSTART = "s2.fa7.in";

    /**
     * 获取缩略图
     *
     * @param url 原url
     * @param type 规定的类型
     */
    public static String getThumbnail(String url, int type) {

        // Non-positive types return the URL untouched, even null; only after this do empty or null
        // URLs become "". Example: (null, 0) gives null, while (null, 1) gives "".
        if (type <= 0) {
            return url;
        }

        if (TextUtils.isEmpty(url)) {
            return "";
        }

        switch (type) {
            case USER_AVATER_BIG:
                // The suffix family follows the marker: a URL containing SUPPORT_SHOWSTART gets
                // ?imageMogr2/thumbnail/300, and any other URL gets @!300x300, which is still
                // added only for supported hosts.
                if(isQiniuImage(url)){
                    url = ThumbnailUtils.getThumbnail(url, QINIU_THUMBNAIL_300);
                } else {
                    url = ThumbnailUtils.getThumbnail(url, BAIDU_THUMBNAIL_300);
                }
                break;
            case USER_AVATER_MIDDLE:
                if(isQiniuImage(url)){
                    url = ThumbnailUtils.getThumbnail(url, QINIU_THUMBNAIL_150);
                } else {
                    url = ThumbnailUtils.getThumbnail(url, BAIDU_THUMBNAIL_150);
                }
                break;
            case USER_AVATER_SMALL:
                if(isQiniuImage(url)){
                    url = ThumbnailUtils.getThumbnail(url, QINIU_THUMBNAIL_50);
                } else {
                    url = ThumbnailUtils.getThumbnail(url, BAIDU_THUMBNAIL_50);
                }
                break;

            case ALBUM_BIG:
                url = ThumbnailUtils.getThumbnail(url, BAIDU_THUMBNAIL_300);
                break;
            case ALBUM_MIDDLE:
                url = ThumbnailUtils.getThumbnail(url, BAIDU_THUMBNAIL_150);
                break;
            case SONG_BIG:
                url = ThumbnailUtils.getThumbnail(url, BAIDU_THUMBNAIL_300);
                break;
            case SONG_MIDDLE:
                url = ThumbnailUtils.getThumbnail(url, BAIDU_THUMBNAIL_150);
                break;

            // Rank and dynamic images use width-based suffixes: 600 for big, 300 for middle.
            case RANK_BIG:
                url = ThumbnailUtils.getThumbnail(url, THUMBNAIL_PROPORTIO_600);
                break;
            case RANK_MIDDLE:
                url = ThumbnailUtils.getThumbnail(url, THUMBNAIL_PROPORTIO_300);
                break;
            case DYNAMIC_BIG:
                url = ThumbnailUtils.getThumbnail(url, THUMBNAIL_PROPORTIO_600);
                break;

            case DYNAMIC_MIDDLE:
                url = ThumbnailUtils.getThumbnail(url, THUMBNAIL_PROPORTIO_300);
                break;

            case SONGLIST_BIG:
            case PHOTO_BIG:
                url = ThumbnailUtils.getThumbnail(url, BAIDU_THUMBNAIL_300);
                break;

            // Always the ?imageMogr2 300 form, whichever marker matched.
            case SHOWSTART_BIG:
            case SHOWSTART_PHOTO_BIG:
                url = ThumbnailUtils.getThumbnail(url, QINIU_THUMBNAIL_300);
                break;
            // Same choice as USER_AVATER_SMALL: the 50 variant of the matching family.
            case VAGUE_IMAGE:

                if(isQiniuImage(url)){
                    url = ThumbnailUtils.getThumbnail(url, QINIU_THUMBNAIL_50);
                } else {
                    url = ThumbnailUtils.getThumbnail(url, BAIDU_THUMBNAIL_50);
                }

                break;
        }

        // Unhandled types leave the switch with the URL unchanged.
        return url;
    }

    /**
     * 合成缩略图名称
     */
    private static String getThumbnail(String url, String thumbnail) {
        // Example: a URL containing the SUPPORT_BJ marker with BAIDU_THUMBNAIL_150 becomes the URL
        // plus "@!150x150"; a URL with no marker is returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            if (isSupportThumbnail(url)) {
                url = url + thumbnail;
            }
        }
        return url;
    }

    /**
     * 判断图片是否支持缩略图
     */
    public static boolean isSupportThumbnail(String url) {

        // A plain contains check on the whole URL; null gives false.
        if (null != url && url.contains(SUPPORT_UGCX)) {
            return true;
        }

        if (null != url && url.contains(SUPPORT_UGC)) {
            return true;
        }

        if (null != url && url.contains(SUPPORT_BJ)) {
            return true;
        }

        if (null != url && url.contains(SUPPORT_SHOWSTART)) {
            return true;
        }

        return false;
    }

    /**
     * 是否为七牛的图片
     */
    public static boolean isQiniuImage(String url){
        // For the types that branch on this, URLs with the marker always take the ?imageMogr2
        // suffixes.
        return null != url && url.contains(SUPPORT_SHOWSTART);
    }

}
