/*
 * Shows a contact page whose back icon closes the screen and whose two contact images each open a
 * one-item menu on long press. Choosing that item decodes the matching image from resources and
 * saves it to the gallery. Saving first checks the media permission through PermissionManager; if
 * it is missing, the permission is requested and the save runs only from the granted callback. The
 * save writes a JPEG into the app's private files directory, registers it with MediaStore, and
 * broadcasts a media-scan request for that file.
 */
package com.vellelin.snail.willow.activity;

import android.app.AlertDialog;
import android.content.Context;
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

public class ContactUsActivity extends BaseActivity {

    /**
     * Single menu entry, so index 0 in the dialog callbacks is the only case that saves.
     */
    final String[] items = new String[] {"保存图片"};

    @Override
    protected int initLayout() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.contact_us_back);
        ivBack.setOnClickListener(v -> this.finish());

        ImageView ivQQ = findViewById(R.id.contact_us_qq);
        // Returning true marks the long press as consumed, so the view does not also report a
        // normal click.
        ivQQ.setOnLongClickListener(v -> {
            AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
            listDialog.setItems(items, (dialog, which) -> {
                switch (which) {
                    case 0:
                        // The bitmap is decoded only when the save item is chosen, not when the
                        // view is set up.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.contact_us_qq);
                        getSaveImagePermission(this, bitmap);
                        break;
                    default:
                        break;
                }
            });
            listDialog.show();
            return true;
        });

        ImageView ivWx = findViewById(R.id.contact_us_wx);
        ivWx.setOnLongClickListener(v -> {
            AlertDialog.Builder listDialog = new AlertDialog.Builder(this);
            listDialog.setItems(items, (dialog, which) -> {
                switch (which) {
                    case 0:
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.contact_us_wx);
                        getSaveImagePermission(this, bitmap);
                        break;
                    default:
                        break;
                }
            });
            listDialog.show();
            return true;
        });
    }

    /**
     * 保存图片到相册
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        // The image is written to internal app storage first because insertImage takes a file
        // path. Both images use the same file name, so each save replaces the previous file.
        String rootDir = getApplicationContext().getFilesDir().getAbsolutePath();
        File imageFile = new File(rootDir, "willow_diary_wx.jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG quality setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //把文件插入到手机相册
        String path = imageFile.getAbsolutePath();
        try {
            // insertImage copies the file into the system image store under the given title. A
            // missing file raises FileNotFoundException, which is only logged here.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), path, "willow_diary_wx.jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Asks the media scanner to index the file at this file URI.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(imageFile);
        intent.setData(uri);
        context.sendBroadcast(intent);

        showToast("保存成功");
    }

    /**
     * 获取保存权限后保存图片
     */
    private void getSaveImagePermission(Context context, Bitmap bitmap) {
        // When the permission is missing, the listener captures context and bitmap so the same
        // save can run later from onGranted. A denial only shows a hint.
        if (PermissionManager.isMediaPermissionGranted(this)) {
            saveImageToGallery(context, bitmap);
        } else {
            PermissionManager.requestMediaPermission(this, new PermissionManager.OnGrantedListener() {
                @Override
                public void onGranted() {
                    saveImageToGallery(context, bitmap);
                }

                @Override
                public void onDenied() {
                    showToast("授权失败，请手动授予权限来开启服务");
                }
            });
        }
    }

    /**
     * This screen handles no response through this hook, so it is left empty.
     */
    @Override
    protected void handleData(String res) {

    }
}
