/*
 * Static helpers shared by the screens: one progress dialog, toasts, a permission check, bitmap
 * work (JPEG to Base64 or to a file on external storage, and scaling), screen width, hiding the
 * keyboard and a foreground test. The public static fields pass values from one screen to the
 * next, such as the current location, edit flags and a produce-post draft. showProgress first
 * clears any earlier dialog through stopProgress, so only one dialog is tracked at a time.
 */
package com.lannozo.growtoshare.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class Utils {

    /**
     * Set by showProgress and cleared by stopProgress. Because the field is static, any screen's
     * stopProgress closes a dialog that another screen opened.
     */
    public static Dialog progress;
    /**
     * Static state is not saved. After a process restart the strings are back to "" or null, the
     * numbers to 0 and the flags to false.
     */
    public static String fragmentName = "";
    public static String selectedSubCategory = "";
    public static double currentLat, currentLong;
    public static boolean commented, myFeedComment, updatedProfile, editProduce;
    public static String produceId;
    public static String mPostProduceAddress, mPostProduceDescription, mPostProduceCatogery, mPostProduceAvailabilty;
    public static Bitmap mPostProduceImage;
    public static double mPostProduceLat, mPostProduceLong;

    public static void showProgress(Context context) {
        stopProgress(context);
        try {
            // The dialog is not cancelable, so the back key can't close it; only stopProgress can.
            progress = ProgressDialog.show(context, null, "Please wait...", true, false);
        } catch (RuntimeException e) {
            // Showing can fail, for example on a finishing activity. The error is logged and
            // progress then stays null.
            Log.e("Utils", "showProgress: " + e.getMessage());
        }
    }

    public static void stopProgress(Context context) {
        try {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        } catch (RuntimeException e) {
            Log.e("Utils", "stopProgress: " + e.getMessage());
        }
        // Cleared even if dismiss threw.
        progress = null;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static String encodeTobase64bitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        // JPEG at quality 90 drops any transparency, and NO_WRAP keeps the Base64 on one line.
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }

    public static File createDirectoryandSaveImage(Context context, String directory, Bitmap bitmap) {
        // The directory is joined as plain text, so it needs its own leading slash: "/Pics" gives
        // <storage>/Pics.
        File folder = new File(Environment.getExternalStorageDirectory() + directory);
        folder.mkdirs();
        File file = new File(folder, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            // The File is returned even when writing failed, so it may be empty or missing.
            Log.e("Utils", "createDirectoryandSaveImage: " + e.getMessage());
        }
        return file;
    }

    public static Bitmap getResizedBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(Context context) {
        // Does nothing for a non-activity context or when no view has focus.
        if (context instanceof Activity) {
            View view = ((Activity) context).getCurrentFocus();
            if (view != null) {
                InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Returns true unless some foreground process lists this package, including when the process
     * list is null.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        && process.pkgList != null && Arrays.asList(process.pkgList).contains(context.getPackageName())) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void showLog(String tag, String message) {
        Log.d(tag, message);
    }
}
