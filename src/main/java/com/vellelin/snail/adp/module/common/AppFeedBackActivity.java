/*
 * Collects a feedback text, an optional contact string and an optional single cropped picture,
 * then posts them to an address that each concrete subclass supplies. Taps on the close, picture
 * and save views all arrive in onClick. The picture path first makes sure camera and storage
 * permissions are held, then opens the gallery with request code 188; onActivityResult stores the
 * chosen item in imageFile and previews it. Saving reads the inputs into fields, builds a
 * parameter map and sends either a file upload or a plain post, depending on whether imageFile has
 * a cut path.
 */
package com.vellelin.snail.adp.module.common;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellelin.snail.adp.R;
import com.vellelin.snail.adp.base.BaseActivity;
import com.vellelin.snail.adp.base.BaseResModel;
import com.vellelin.snail.adp.module.LocalSpUtil;
import com.vellelin.snail.adp.utils.AppUtil;
import com.vellelin.snail.adp.utils.CommonRequest;
import com.vellelin.snail.adp.utils.GlideEngine;
import com.vellelin.snail.adp.utils.HttpUtil;
import com.vellelin.snail.adp.utils.NetworkCallBack;
import com.vellelin.snail.adp.utils.ResParserUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;
import java.util.Map;

/**
 * Subclasses supply only the two endpoint addresses; the layout, listeners and submission logic
 * all live here.
 */
public abstract class AppFeedBackActivity extends BaseActivity implements  View.OnClickListener{

    private ImageView ivAddImage;
    protected ImageView ivClose;
    private TextView tvSave;
    private EditText etContact, etContent;

    private String contact, content;
    /**
     * Holds the last picked item; submitFeedback checks its cut path to choose between the two
     * requests, and each later pick replaces it.
     */
    private LocalMedia imageFile = new LocalMedia();

    @Override
    protected int initLayout() {
        return R.layout.view_feedback;
    }

    @Override
    protected void initView() {
        // The close view is protected so subclasses can reach it; all three clickable views share
        // this activity as their listener.
        ivClose = findViewById(R.id.feedback_close);
        ivClose.setOnClickListener(this);
        ivAddImage = findViewById(R.id.iv_add_image);
        ivAddImage.setOnClickListener(this);
        tvSave = findViewById(R.id.feedback_save);
        tvSave.setOnClickListener(this);
        etContent = findViewById(R.id.feedback_input_content);
        etContact = findViewById(R.id.feedback_contact_input);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.feedback_close){
            finish();
        }

        // Empty content stops here with a prompt and no request is sent; the contact may be empty
        // and is sent as it is.
        if (v.getId() == R.id.feedback_save) {
            content = etContent.getText().toString();
            if (TextUtils.isEmpty(content)){
                showToast("请描述一下您要反馈的内容");
                return;
            }
            contact = etContact.getText().toString();
            submitFeedback();
        }

        if (v.getId() == R.id.iv_add_image) {
            addFeedBackImage();
        }
    }

    private void addFeedBackImage() {
        checkPhotoPermission();
    }

    /**
     * 校验相机和存储权限
     */
    private void checkPhotoPermission(){
        // If any one of the three permissions is missing, all three are requested again together.
        if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA) ||
                !XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                !XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)){
            requestPermission();
        } else {
            startMediaSelector(PictureMimeType.ofImage());
        }
    }

    private void requestPermission() {
        XXPermissions.with(this)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        startMediaSelector(PictureMimeType.ofImage());
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        showToast("拒绝授权，请手动授予权限");
                    }
                });
    }

    /**
     * Cropping is on and the rest of the class reads getCutPath of the picked item, not its
     * original path; the request code 188 must match the one tested in onActivityResult.
     */
    private void startMediaSelector(int ofImage) {
        PictureSelector.create(AppFeedBackActivity.this)
                .openGallery(ofImage)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isPreviewEggs(true)
                .isEnableCrop(true)      //裁剪
                .isCompress(true)  //压缩
                .synOrAsy(true)   //同步或异步
                .isGif(true)   //是否显示gif
                .isAndroidQTransform(true)    //是否需要处理Android Q 拷贝至应用沙盒的操作
                .minimumCompressSize(100)  //小于多少kb的图片不压缩
                .forResult(188);
    }

    private void submitFeedback() {
        // The basic parameters from CommonRequest are extended with the user id, text, app name
        // and contact, and the same map goes to whichever request is chosen.
        Map<String, Object> paramsMap = CommonRequest.getBasicParams(this);
        paramsMap.put("userId", LocalSpUtil.getUserId());
        paramsMap.put("suggestion", content);
        paramsMap.put("appName", AppUtil.getAppName(this));
        paramsMap.put("contact", contact);
        if (TextUtils.isEmpty(imageFile.getCutPath())){
           sendFeedBackWithoutPic(paramsMap);
           return;
        }
        sendFeedBackWithPic(paramsMap);
    }

    private void sendFeedBackWithPic(Map<String, Object> paramsMap) {
        HttpUtil httpUtil = new HttpUtil();
        String path = imageFile.getCutPath();
        // Sends the map together with the file at the cut path to feedBackUrl as one upload.
        httpUtil.postSingleFile(feedBackUrl(), paramsMap, path, new NetworkCallBack() {
            @Override
            public void onSuccess(String result) {
                feedBackSuccess(result);
            }

            @Override
            public void onFailure(String error) {
                feddBackFailure(error);
            }
        });
    }

    private void sendFeedBackWithoutPic(Map<String, Object> paramsMap) {
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.post(feedBackTextUrl(), paramsMap, new NetworkCallBack() {
            @Override
            public void onSuccess(String result) {
                feedBackSuccess(result);
            }

            @Override
            public void onFailure(String error) {
                feddBackFailure(error);
            }
        });
    }

    private void feedBackSuccess(String response) {
        // Toasts and finish are moved onto the UI thread with runOnUiThread. An empty response
        // shows a failure prompt, and success needs a parsed model whose code is 200, which shows
        // a confirmation and closes the screen.
        runOnUiThread(() -> {
            if (TextUtils.isEmpty(response)) {
                showToast("提交失败，请检查网络并重试！");
            }
            BaseResModel resModel = ResParserUtil.getResModel(response);
            if (resModel!= null && resModel.getCode() == 200) {
                showToast("提交成功!");
                finish();
            }
        });
    }

    private void feddBackFailure(String error) {
        // The error text is not shown; the user always sees the same generic network message.
        runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
    }

    /**
     * Address for the text-only post, used when imageFile has no cut path.
     */
    protected abstract String feedBackTextUrl();

    /**
     * Address for the upload that carries the picture file.
     */
    protected abstract String feedBackUrl();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves imageFile as it was, so an earlier choice is kept.
        if (resultCode == Activity.RESULT_OK) {
            if ( requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first item is used, since the selector was opened in single selection
                // mode.
                if (selectList.size()>0){
                    String path = selectList.get(0).getCutPath();
                    // The preview loads the same cut path that sendFeedBackWithPic later uploads.
                    Glide.with(this).load(path)
                            .centerCrop()
                            .placeholder(R.color.colorWhite)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivAddImage);
                    imageFile = selectList.get(0);
                }
            }
        }
    }
}
