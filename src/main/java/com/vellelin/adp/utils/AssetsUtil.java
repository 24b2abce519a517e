/*
 * Reads a text file bundled in the app's assets and returns its whole content as one string, using
 * the platform default charset.
 */
package com.vellelin.adp.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetsUtil {

    public static String getFromAssets(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        StringBuilder result = new StringBuilder();
        InputStream is = null;
        BufferedReader bufReader = null;
        try {
            is = assetManager.open(fileName);
            bufReader = new BufferedReader(new InputStreamReader(is));
            String line;
            // readLine strips line terminators and nothing adds them back, so a file holding "a",
            // newline, "b" comes back as "ab".
            while ((line = bufReader.readLine()) != null)
                result.append(line);
        } catch (IOException e) {
            // On a read or open failure the lines read so far are kept, so the caller gets a
            // partial or empty string rather than an exception.
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (bufReader != null) {
                    bufReader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }
}
