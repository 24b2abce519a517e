/*
 * Lets the user pick a new avatar image and save it to their account. initView shows the stored
 * avatar, and tapping it checks or requests media permission before opening a single-image gallery
 * picker. The picker's result listener puts the chosen file's path in avatarPath and previews it.
 * Save uploads that file through OssHelper, posts the value it returns to the server together with
 * the user id, and on a 200 code stores it locally and closes. avatarPath is the only state the
 * pick and save steps share, so saving depends on an earlier successful pick.
 */
package com.vellelin.snail.willow.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.permission.PermissionManager;
import com.vellelin.adp.picture.GlideEngine;
import com.vellelin.adp.picture.ImageCompressEngine;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.third.oss.OssHelper;
import com.vellelin.snail.willow.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Map;

public class ModifyAvatarActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivAvatar;
    private SpinKitView spinKitView;
    /**
     * Local path of the picked image; it is set only by the picker listener and stays null until a
     * pick succeeds, which saveNewAvatar checks before uploading.
     */
    private String avatarPath;

    @Override
    protected int initLayout() {
        return R.layout.activity_modify_avatar;
    }

    @Override
    protected void initView() {
        findViewById(R.id.diary_avatar_modify_back).setOnClickListener(this);
        ivAvatar = findViewById(R.id.modify_avatar_current);
        ivAvatar.setOnClickListener(this);

        // Shows the avatar saved in local preferences, with the app logo as a placeholder while it
        // loads.
        Glide.with(this)
                .load(LocalSpUtil.getAvatar())
                .centerCrop()
                .placeholder(R.mipmap.willow_logo)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivAvatar);

        findViewById(R.id.diary_avatar_modify_save).setOnClickListener(this);
        spinKitView = findViewById(R.id.avatar_spin_kit);
        // The spinner starts hidden and is shown only while a save request is running.
        spinKitView.setVisibility(View.GONE);
    }

    @Override
    protected void handleData(String jsonData) {

    }

    /**
     * Routes taps by view id to close the screen, pick an image or save it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.diary_avatar_modify_back) {
            finish();
        }

        if (v.getId() == R.id.modify_avatar_current) {
            addNewAvatar();
        }

        if (v.getId() == R.id.diary_avatar_modify_save) {
            saveNewAvatar();
        }
    }

    /**
     * Picks the best available path in the order cropped, compressed, then real path. A null media
     * or all-empty paths gives "", which saveNewAvatar treats as nothing picked.
     */
    private String getValidPath(LocalMedia media) {
        if (null == media) {
            return "";
        }

        String cutPath = media.getCutPath();
        if (!TextUtils.isEmpty(cutPath)) {
            return cutPath;
        }

        String compressPath = media.getCompressPath();
        if (!TextUtils.isEmpty(compressPath)) {
            return compressPath;
        }

        String realPath = media.getRealPath();
        if (!TextUtils.isEmpty(realPath)) {
            return realPath;
        }

        return "";
    }

    private void saveNewAvatar() {
        // An empty or null path means no image was picked, so nothing is uploaded and no request
        // is sent.
        if (TextUtils.isEmpty(avatarPath)) {
            showToast("手机系统版本很高，请联系作者!");
            return;
        }

        spinKitView.setVisibility(View.VISIBLE);
        // Builds the upload name from the user id and the file name after the last slash. For user
        // id 42 and path /storage/pics/img.jpg this gives 42_avatar_img.jpg; a path with no slash
        // keeps the whole path, since lastIndexOf returns -1.
        String uploadImagePath = LocalSpUtil.getUserId() + "_avatar_" + avatarPath.substring(avatarPath.lastIndexOf("/") + 1);
        // The value returned by the upload is what gets sent to the server and, on success, saved
        // as the local avatar.
        String avatar = OssHelper.getInstance().uploadImage(uploadImagePath, avatarPath);
        Map<String, Object> params = CommonRequest.getBasicParams(ModifyAvatarActivity.this);
        params.put("userId", LocalSpUtil.getUserId());
        params.put("avatar", avatar);
        HttpUtil.post("https://diary-server.example/api/willow/passport/modify/avatar", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String data) {
                // The HTTP callback is handed to the UI thread because it shows toasts, changes
                // the spinner and may finish the activity.
                runOnUiThread(() -> {
                    if (TextUtils.isEmpty(data)) {
                        showToast("修改失败！");
                        spinKitView.setVisibility(View.GONE);
                        return;
                    }

                    BaseResModel resModel = ResParserUtil.getResModel(data);
                    if (resModel == null) {
                        showToast("修改失败！");
                        spinKitView.setVisibility(View.GONE);
                        return;
                    }

                    // An empty body, a response that cannot be parsed or any code other than 200
                    // counts as a failure; each case hides the spinner and leaves the stored
                    // avatar unchanged.
                    if (resModel.getCode() != 200) {
                        showToast("修改失败！");
                        spinKitView.setVisibility(View.GONE);
                        return;
                    }

                    showToast("修改成功");
                    // The local avatar is replaced only after the server accepts the change, so
                    // the next screen to read it gets the new value.
                    LocalSpUtil.setAvatar(avatar);
                    spinKitView.setVisibility(View.GONE);
                    finish();
                });
            }

            @Override
            public void onError(String error) {
                runOnUiThread(() -> {
                    showToast("网络异常，请稍后重试!");
                    spinKitView.setVisibility(View.GONE);
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * If media permission is already granted, the picker opens at once; otherwise it opens only
     * from the grant callback, and a denial just shows a toast.
     */
    private void addNewAvatar() {
        if (PermissionManager.isMediaPermissionGranted(this)) {
            startMediaSelector();
            return;
        }

        PermissionManager.requestMediaPermission(this, new PermissionManager.OnGrantedListener() {
            @Override
            public void onGranted() {
                startMediaSelector();
            }

            @Override
            public void onDenied() {
                showToast("授权失败，请手动授予权限来开启服务");
            }
        });
    }

    /**
     * Opens the gallery for images only, limited to one picture, with Glide for loading and
     * ImageCompressEngine for compression.
     */
    private void startMediaSelector() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCompressEngine(getCompressFileEngine())
                .forResult(listener);
    }

    private ImageCompressEngine getCompressFileEngine() {
        return new ImageCompressEngine();
    }

    /**
     * Gets the picker's result. It shows a loading dialog while it takes the path from the first
     * item, then previews that image in the avatar view.
     */
    private final OnResultCallbackListener<LocalMedia> listener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            LoadingDialog loadingDialog = new LoadingDialog(ModifyAvatarActivity.this);
            loadingDialog.setLoadingText("头像处理中...").show();
            // An empty result closes the dialog and leaves avatarPath as it was.
            if (result.size() == 0) {
                loadingDialog.close();
                showToast("上传头像图片失败，请联系作者!");
                return;
            }

            LocalMedia localMedia = result.get(0);
            // If every path of the item is empty this sets avatarPath to "", which makes a later
            // save stop at its empty-path check.
            avatarPath = getValidPath(localMedia);

            loadingDialog.close();
            Glide.with(ModifyAvatarActivity.this)
                    .load(avatarPath)
                    .centerCrop()
                    .placeholder(R.color.white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivAvatar);

        }

        @Override
        public void onCancel() {

        }
    };
}
