/*
 * Edits an existing diary collection: the screen is filled from a CollectionDetailModel passed in
 * the launching intent, and lets the user change the name, the lock password and the cover before
 * posting the changes and closing with a success result. The cover flow runs from a
 * media-permission check to the gallery picker, whose callback uploads the chosen file through
 * OssHelper and keeps the returned address in coverUrl. coverUrl starts out as the collection's
 * current cover. The confirm button checks the fields in order and sends the request only after
 * every check passes, showing the spinner until the response is handled on the UI thread.
 * detailModel and the views found in initView are read by both the picker callback and the update
 * request.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.permission.PermissionManager;
import com.vellelin.adp.picture.GlideEngine;
import com.vellelin.adp.picture.ImageCompressEngine;
import com.vellelin.adp.picture.ImageFileCropEngine;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.third.oss.OssHelper;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.constants.CollectionAction;
import com.vellelin.snail.willow.model.CollectionDetailModel;
import com.vellelin.snail.willow.utils.MaxTextLengthFilterUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Map;

public class CollectionEditActivity extends BaseActivity implements View.OnClickListener {
    private EditText etColName, etPwd;
    private CheckBox ckUsePwd;
    private ImageView ivAddColCover;
    /**
     * Set only from the "collection_detail" intent extra; its collection id is used both in the
     * uploaded object key and as the colId request parameter.
     */
    private CollectionDetailModel detailModel;
    /**
     * Holds the cover address sent as the "cover" parameter: first the collection's existing
     * cover, then whatever the last successful upload returned.
     */
    private String coverUrl;
    private SpinKitView spinKitView;
    /**
     * PictureSelector 回调
     */
    private final OnResultCallbackListener<LocalMedia> listener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // The dialog is opened before any checks, so every early return below must close it.
            LoadingDialog loadingDialog = new LoadingDialog(CollectionEditActivity.this);
            loadingDialog.setLoadingText("封面创建中...").show();

            // An empty result list means nothing usable came back from the picker, so no upload is
            // attempted.
            if (result.size() == 0) {
                showToast("选取封面图片失败，请联系作者!");
                loadingDialog.close();
                return;
            }

            // Only the first item is read, because the selector is limited to a single image.
            LocalMedia localMedia = result.get(0);
            String filePath = CollectionEditActivity.this.getValidPath(localMedia);

            if (TextUtils.isEmpty(filePath)) {
                showToast("手机系统版本很高，请联系作者!");
                loadingDialog.close();
                return;
            }
            try {
                // Builds a key from user, collection and file name; for user 42, collection 7 and
                // path "/a/b/c.jpg" the key is "42_cover_7_c.jpg".
                String objKey = LocalSpUtil.getUserId() + "_" + "cover_" + detailModel.getCollectionId() + "_"
                        + filePath.substring(filePath.lastIndexOf("/") + 1);
                coverUrl = OssHelper.getInstance().uploadImage(objKey, filePath);
            } catch (Exception exception) {
                exception.printStackTrace();
                showToast("手机系统版本很高，获取图片失败!");
                loadingDialog.close();
                return;
            }

            // coverUrl already holds the uploaded address here, and the preview is loaded from the
            // local file rather than from that address.
            loadingDialog.close();
            // 展示封面
            Glide.with(CollectionEditActivity.this)
                    .load(filePath)
                    .centerCrop().placeholder(R.color.white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAddColCover);
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_edit_collection;
    }

    @Override
    protected void initView() {
        ImageView ivClose = findViewById(R.id.iv_collection_edit_close);
        ivClose.setOnClickListener(this);
        ImageView ivConfirm = findViewById(R.id.iv_collection_edit_confirm);
        ivConfirm.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // If the intent or this extra is missing, the method returns early and the form views,
        // detailModel and coverUrl are never assigned.
        detailModel = (CollectionDetailModel) intent.getSerializableExtra("collection_detail");
        if (detailModel == null) {
            return;
        }

        etColName = findViewById(R.id.et_collection_name);
        etColName.setText(detailModel.getName());

        etPwd = findViewById(R.id.et_collection_pwd);
        ckUsePwd = findViewById(R.id.collection_edit_pwd_check);

        // 是否加密
        if (detailModel.getIsLock() == 1) {
            // A locked collection opens with the password field shown and filled and the checkbox
            // ticked; otherwise the field keeps its layout visibility until the box is checked.
            etPwd.setVisibility(View.VISIBLE);
            etPwd.setText(detailModel.getRealPwd());
            ckUsePwd.setChecked(true);
        }

        // Toggling only changes visibility; the typed password stays in the field and is cleared
        // later in updateCollectionInfo when the box is unchecked.
        ckUsePwd.setOnCheckedChangeListener((btn, isChecked) -> {
            if (isChecked) {
                etPwd.setVisibility(View.VISIBLE);
                showToast("请牢记密码。");
                return;
            }
            etPwd.setVisibility(View.GONE);
        });
        // The hint texts describe the allowed lengths; the filter class itself decides how the
        // first argument is applied.
        etColName.setFilters(new InputFilter[]{new MaxTextLengthFilterUtils(11, "日记本名称最长10个字符")});
        etPwd.setFilters(new InputFilter[]{new MaxTextLengthFilterUtils(7, "密码最长6个字符")});

        ivAddColCover = findViewById(R.id.iv_collection_edit_cover);
        // 展示封面
        Glide.with(this).load(detailModel.getCover()).centerCrop().placeholder(R.mipmap.willow_logo).into(ivAddColCover);
        ivAddColCover.setOnClickListener(this);

        // Seeds coverUrl so that saving without picking a new image resends the current cover.
        coverUrl = detailModel.getCover();
        spinKitView = findViewById(R.id.spin_kit);
        spinKitView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        // The checks are separate ifs rather than else-ifs, but each view id matches only one of
        // them.
        if (view.getId() == R.id.iv_collection_edit_close) {
            finish();
        }

        if (view.getId() == R.id.iv_collection_edit_cover) {
            showToast("编辑封面");
            addColCover();
        }

        if (view.getId() == R.id.iv_collection_edit_confirm) {
            updateCollectionInfo();
        }
    }

    /**
     * 启动相册选择器
     */
    private void startMediaSelector() {
        // The selector's result goes to the listener field; the crop and compress engines decide
        // which paths getValidPath later finds on the LocalMedia.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine()) // 图片加载引擎
                .setMaxSelectNum(1)
                .setCropEngine(getCropFileEngine())
                .setSelectionMode(1)
                .setCompressEngine(getCompressFileEngine()) // 图片压缩引擎
                .forResult(listener);
    }

    /**
     * 裁剪引擎
     *
     * @return 裁剪引擎
     */
    private ImageFileCropEngine getCropFileEngine() {
        return new ImageFileCropEngine(this);
    }

    /**
     * 根据优先级获取到可用的文件发送路径
     *
     * @param media 当前媒体文件
     * @return 可用路径
     */
    private String getValidPath(LocalMedia media) {
        // Returns the first non-empty path in the order cropped, compressed, real; a cropped image
        // therefore yields its cut path even if a compressed path also exists, and an empty string
        // means none was set.
        if (media == null) {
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

    /**
     * 图片压缩引擎
     *
     * @return 图片压缩引擎
     */
    private ImageCompressEngine getCompressFileEngine() {
        return new ImageCompressEngine();
    }

    /**
     * Opens the picker at once when media permission is already granted; otherwise it opens only
     * from the grant callback.
     */
    private void addColCover() {
        if (PermissionManager.isMediaPermissionGranted(this)) {
            startMediaSelector();
        } else {
            PermissionManager.requestMediaPermission(this,
                    new PermissionManager.OnGrantedListener() {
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
    }

    /**
     * Runs the checks in order (name, password present, password length, cover), and any failure
     * shows a toast and returns before a request is sent or the spinner is shown.
     */
    private void updateCollectionInfo() {
        String colName = etColName.getText().toString().trim();
        if (TextUtils.isEmpty(colName)) {
            showToast("日记名称是必须的哦！");
            return;
        }

        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("colName", colName);
        params.put("userId", LocalSpUtil.getUserId());
        params.put("colId", detailModel.getCollectionId());

        // isLock follows the checkbox alone, so an unchecked box sends "0" even for a collection
        // that was locked.
        params.put("isLock", ckUsePwd.isChecked() ? "1" : "0");

        String pwdInputVal = etPwd.getText().toString().trim();
        if (ckUsePwd.isChecked() && TextUtils.isEmpty(pwdInputVal)) {
            showToast("密码你勾选了的！");
            return;
        }

        // Only the length is checked here: "12345" is rejected, while any six or more characters
        // the input filter lets through pass.
        if (ckUsePwd.isChecked() && pwdInputVal.length() < 6) {
            showToast("密码必须为6位数字！");
            return;
        }

        // Clearing the value when unlocked means no "password" parameter is added, even if the
        // hidden field still holds text.
        if (!ckUsePwd.isChecked()) {
            pwdInputVal = "";
        }
        if (!TextUtils.isEmpty(pwdInputVal)) {
            params.put("password", pwdInputVal);
        }

        // Empty only when the collection had no cover and no upload has succeeded.
        if (TextUtils.isEmpty(coverUrl)) {
            showToast("请选取封面图!");
            return;
        }
        params.put("cover", coverUrl);

        // Every path through the callbacks below hides the spinner again.
        spinKitView.setVisibility(View.VISIBLE);
        HttpUtil.post("https://diary.example/api/willow/collection/update", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                // The callback posts its work to the UI thread before touching views or finishing.
                runOnUiThread(() -> {
                    BaseResModel baseResModel = ResParserUtil.getResModel(res);
                    if (baseResModel == null) {
                        showToast("网络异常，请稍后重试!");
                        spinKitView.setVisibility(View.GONE);
                        return;
                    }

                    // Any code other than 200 shows the server's own message and keeps the screen
                    // open for another try.
                    if (baseResModel.getCode() != 200) {
                        showToast(baseResModel.getMsg());
                        spinKitView.setVisibility(View.GONE);
                        return;
                    }

                    showToast("修改日记本信息成功!");
                    spinKitView.setVisibility(View.GONE);
                    // The caller receives COL_EDIT_SUCCESS's code as the result; the exit
                    // animation is set right after finish.
                    setResult(CollectionAction.COL_EDIT_SUCCESS.getCode());
                    finish();
                    overridePendingTransition(0, R.anim.activity_finish_top);
                });
            }

            @Override
            public void onError(String errMsg) {
                runOnUiThread(() -> {
                    spinKitView.setVisibility(View.GONE);
                    showToast("网络异常，修改日记本信息失败，请稍后重试！");
                });
            }
        });
    }

    /**
     * Left empty; this screen handles its responses inside the HttpUtil callbacks instead.
     */
    @Override
    protected void handleData(String res) {

    }
}
