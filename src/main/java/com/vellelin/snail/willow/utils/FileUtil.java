/*
 * Always names the same file, pic.jpg, in the app's private files directory.
 */
package com.vellelin.snail.willow.utils;

import android.content.Context;

import java.io.File;

/**
 * 拍照识别（OCR）用的图片文件
 */
public class FileUtil {

    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
