/*
 * Shows a contact screen whose back icon closes it and whose image, on long press, offers a
 * one-entry dialog to save a bundled picture. Choosing that entry decodes the picture, passes it
 * through a media-permission check, and then saves it to internal storage, registers it with
 * MediaStore and asks the media scanner to index it.
 */
package com.vellelin.snail.willow.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.permission.PermissionManager;
import com.vellelin.snail.willow.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class SocialContactActivity extends BaseActivity {

    /**
     * Labels for the long-press dialog; the index of the tapped label arrives as which in
     * initView, so entry 0 maps to case 0.
     */
    final String[] items = new String[] { "保存图片"};

    @Override
    protected int initLayout() {
        return R.layout.activity_social_contact;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.contact_us_back);
        ivBack.setOnClickListener(v -> finish());
        ImageView ivDy = findViewById(R.id.contact_us_dy);
        ivDy.setOnLongClickListener(v -> {
            AlertDialog.Builder builder  = new AlertDialog.Builder(this);
            builder.setItems(items, (DialogInterface dialog, int which) -> {
                switch (which){
                    case 0:
                        final Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.dy_code);
                        getSaveImagePermission(this, bmp);
                        break;
                    case 1:
                        break;
                }
            });
            builder.show();
            return true;
        });
    }

    @Override
    protected void handleData(String result) {

    }

    /**
     * Writes the bitmap under a fixed file name in the app's internal files directory, so each
     * save overwrites the last copy, then inserts that file into MediaStore and broadcasts a scan
     * request; an exception while writing or inserting is printed and the later steps still run.
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String path = getApplicationContext().getFilesDir().getAbsolutePath();
        File appDir = new File(path);
        File file = new File(appDir, "willow_diary_dy.png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String filePath = file.getAbsolutePath();
        try {
            // insertImage reads the file at filePath and adds it to the shared image store with
            // the given title and no description.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), filePath, "willow_diary_dy.png", null);
            // 最后通知图库更新
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        showToast("保存成功");
    }

    /**
     * Saves at once when media permission is already granted; otherwise requests it and saves only
     * from onGranted, while onDenied shows a toast and drops the bitmap.
     */
    private void getSaveImagePermission(final Context context, final Bitmap bmp) {
        if(PermissionManager.isMediaPermissionGranted(this)) {
            saveImageToGallery(context, bmp);
        }else{
            PermissionManager.requestMediaPermission(this, new PermissionManager.OnGrantedListener() {
                @Override
                public void onGranted() {
                    saveImageToGallery(context, bmp);
                }
                @Override
                public void onDenied() {
                    showToast("授权失败，请手动授予权限来开启服务");
                }
            });
        }
    }
}
