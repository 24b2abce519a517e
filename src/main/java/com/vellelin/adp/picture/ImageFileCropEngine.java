/*
 * Serves as PictureSelector's crop step without cropping: onStartCrop copies the picked image byte
 * for byte to the destination URI and reports that URI as the crop result. If opening or copying
 * fails, the source URI is reported instead. The result goes to the fragment's onActivityResult
 * with RESULT_OK on the main thread, in the form a crop screen would return it.
 */
package com.vellelin.adp.picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.CustomIntentKey;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * PictureSelector v3 裁剪引擎. 没有 uCrop 库: 原图不裁剪, 拷贝到选择器给的输出地址,
 * 再按裁剪结果(requestCode, RESULT_OK, OutputUri)回给选择器
 */
public class ImageFileCropEngine implements CropFileEngine {
    private final Context mContext;

    public ImageFileCropEngine(Context context) {
        // Only the application context is kept, so the engine does not hold a screen in memory.
        this.mContext = context.getApplicationContext();
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Uri output = destinationUri;
        try (InputStream in = mContext.getContentResolver().openInputStream(srcUri);
             OutputStream out = mContext.getContentResolver().openOutputStream(destinationUri)) {
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            Log.d("ImageFileCropEngine", "拷贝原图失败, 直接用原图: " + e.getMessage());
            // A null stream from the resolver also ends here through the NullPointerException on
            // read or write; a partly written destination is then ignored in favour of srcUri.
            output = srcUri;
        }
        Intent data = new Intent();
        data.putExtra(CustomIntentKey.EXTRA_OUTPUT_URI, output);
        // Delivery is posted to the main looper and checked with isAdded, because the fragment may
        // be gone by the time the post runs.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
            }
        });
    }
}
