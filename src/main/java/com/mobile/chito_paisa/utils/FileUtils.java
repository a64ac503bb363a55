/*
 * Picks where PDF receipts are saved: a fixed relative path below API 29, and the standard
 * Downloads directory name from API 29 on.
 */
package com.mobile.chito_paisa.utils;

import android.os.Build;
import android.os.Environment;

public class FileUtils {
    final static String TAG = "FileUtils";

    public static final String DOWNLOAD_PDF_DESTINAION = "/ChitoPaisa/receipts";

    public static String downloadPdfDestination() {
        if (Build.VERSION.SDK_INT < 29) {
            return DOWNLOAD_PDF_DESTINAION;
        } else {
            return Environment.DIRECTORY_DOWNLOADS;
        }
    }
}
