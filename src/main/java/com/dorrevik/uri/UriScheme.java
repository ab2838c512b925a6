package com.dorrevik.uri;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

public final class UriScheme {
    private static String toPackageUri(String packageName) {
        return "package://" + packageName;
    }

    private static boolean isPackageUri(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("package://");
    }

    private static String toAssetUri(String fileName) {
        return "asset://" + fileName;
    }

    private static boolean isAssetUri(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("asset://");
    }

    /**
     * Goes through android.net.Uri.fromFile, so the result starts with the file scheme that
     * isFileUri checks for.
     */
    private static String fileToUri(String filePath) {
        return Uri.fromFile(new File(filePath)).toString();
    }
    public static boolean isFileUri(String url){
        return !TextUtils.isEmpty(url)&& url.startsWith("file://");
    }
    /**
     * Suffix checks are case-sensitive, so a name ending in ".APK" does not match.
     */
    private static boolean isApkFile(String url) {
        return isFileUri(url) && url.endsWith(".apk");
    }

    private static boolean isZipOrDpkFile(String url) {
        return isFileUri(url) && (url.endsWith(".dpk") || url.endsWith(".zip"));
    }

    private static String toDrawableUri(int drawableId) {
        return "drawable://" + drawableId;
    }

    private static boolean isDrawableUri(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("drawable://");
    }

    private static int parseUriId(String url) {
        int id = 0;
        try {
            id = Integer.parseInt(stripScheme(url));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Keeps everything after the first "//". With no "//", indexOf gives -1, so only the first
     * character is dropped. A null url throws.
     */
    public static String stripScheme(String url) {
        return url.substring(url.indexOf("//") + 2);
    }

}
