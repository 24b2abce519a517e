/*
 * Creates a diary collection. The user picks one cover image, which the picker crops and
 * compresses; it is uploaded at once and shown in the cover view. The user then fills in a name
 * and, optionally, a lock password, and save validates these and posts them with the uploaded
 * cover URL. The upload result lives in coverUrl, so a pick must succeed before save can pass. A
 * spinner covers the create request, and the screen closes with a top exit animation on success or
 * when back is tapped.
 */
package com.vellelin.snail.willow.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.vellelin.snail.willow.utils.MaxTextLengthFilterUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Map;

public class CollectionCreateActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivAddColCover;
    private EditText etColName;
    private EditText etPwd;
    private CheckBox ckUsePwd;
    private SpinKitView spinKitView;
    private String colName;
    private String password;
    /**
     * Set only when an upload in the picker callback returns without throwing; a later failed pick
     * keeps the previous URL.
     */
    private String coverUrl;

    @Override
    protected int initLayout() {
        return R.layout.activity_collection_create;
    }

    @Override
    protected void initView() {
        ImageView back = findViewById(R.id.collection_back);
        back.setOnClickListener(this);
        TextView save = findViewById(R.id.collection_save);
        save.setOnClickListener(this);

        ivAddColCover = findViewById(R.id.iv_collection_cover);
        etColName = findViewById(R.id.et_collection_name);
        etPwd = findViewById(R.id.et_collection_pwd);
        ckUsePwd = findViewById(R.id.collection_pwd_check);
        etColName.setFilters(new InputFilter[]{new MaxTextLengthFilterUtils(11, "日记本名称最长10个字符")});
        etPwd.setFilters(new InputFilter[]{new MaxTextLengthFilterUtils(7, "密码最长6个字符")});
        ivAddColCover.setOnClickListener(this);
        //设置checkbox的事件监听

        ckUsePwd.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                etPwd.setVisibility(View.VISIBLE);
                showToast("请牢记密码哦！");
            } else {
                etPwd.setVisibility(View.GONE);
            }
        });
        spinKitView = findViewById(R.id.spin_kit);
        spinKitView.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.collection_back) {
            finish();
            // No enter animation, paired with a top exit animation, the same pairing used after a
            // successful create.
            overridePendingTransition(0, R.anim.activity_finish_top);
        }
        if (view.getId() == R.id.collection_save) {
            submitCreate();
        }
        if (view.getId() == R.id.iv_collection_cover) {
            //选取图片作为日记本封面
            addColCover();
        }
    }

    private void addColCover() {
        // If permission is already granted the picker opens directly; otherwise it opens only from
        // the grant callback, and a denial just shows a toast.
        if (PermissionManager.isMediaPermissionGranted(this)) {
            startMediaSelector();
        } else {
            // 请求对应权限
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
    }

    private void startMediaSelector() {
        // Allows one image in single-selection mode, with the crop and compress engines applied,
        // so getValidPath can prefer the cut or compressed path over the original.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setCropEngine(getCropFileEngine())
                .setSelectionMode(1)
                .setCompressEngine(getCompressFileEngine())
                .forResult(listener);
    }

    private ImageFileCropEngine getCropFileEngine() {
        return new ImageFileCropEngine(this);
    }

    private ImageCompressEngine getCompressFileEngine() {
        return new ImageCompressEngine();
    }

    /**
     * Runs when the picker returns. The loading dialog opened at the start is closed on every exit
     * path, including the three early returns.
     */
    private final OnResultCallbackListener<LocalMedia> listener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            LoadingDialog loadingDialog = new LoadingDialog(CollectionCreateActivity.this);
            loadingDialog.setLoadingText("封面创建中...").show();
            if (result.size() == 0) {
                loadingDialog.close();
                showToast("选取封面图片失败，请联系作者!");
                return;
            }
            LocalMedia media = result.get(0);
            String realPath = getValidPath(media);
            if (TextUtils.isEmpty(realPath)) {
                loadingDialog.close();
                showToast("手机系统版本很高，请联系作者!");
                return;
            }
            try {
                // The object key is the user id, then _cover_, then the current millis, then the
                // file name after the last slash. For example, user 42, time 1000 and path
                // /pics/a.jpg give 42_cover_1000a.jpg.
                String key = LocalSpUtil.getUserId() + "_cover_" +
                        System.currentTimeMillis() + realPath.substring(realPath.lastIndexOf("/") + 1);
                coverUrl = OssHelper.getInstance().uploadImage(key, realPath);
            } catch (Exception e) {
                e.printStackTrace();
                loadingDialog.close();
                showToast("手机系统版本很高，获取图片失败!");
                return;
            }
            loadingDialog.close();
            // The preview loads the local file rather than the uploaded URL.
            Glide.with(CollectionCreateActivity.this).load(realPath).centerCrop().placeholder(R.mipmap.willow_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAddColCover);
        }

        @Override
        public void onCancel() {

        }
    };

    /**
     * return picture path
     */
    private String getValidPath(LocalMedia media) {
        // Paths are tried in order: cropped, then compressed, then real. An empty string means
        // none was found, and the caller treats that as a failure.
        if (media == null) {
            return "";
        }
        // 裁剪过的
        String cutPath = media.getCutPath();
        if (!TextUtils.isEmpty(cutPath)) {
            return cutPath;
        }
        // 压缩过的
        String compressPath = media.getCompressPath();
        if (!TextUtils.isEmpty(compressPath)) {
            return compressPath;
        }
        // 原图
        String realPath = media.getRealPath();
        if (!TextUtils.isEmpty(realPath)) {
            return realPath;
        }
        return "";
    }

    private void submitCreate() {
        colName = etColName.getText().toString().trim();
        if (TextUtils.isEmpty(colName)) {
            showToast("日记名称是必须的哦！");
            return;
        }


        final Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("colName", colName);
        map.put("userId", LocalSpUtil.getUserId());

        // isLock goes into the map as the string 1 or 0 before the password checks; the map is
        // discarded if a later check returns early.
        boolean isLock = ckUsePwd.isChecked();
        map.put("isLock", isLock ? "1" : "0");
        password = etPwd.getText().toString().trim();
        if (ckUsePwd.isChecked() && TextUtils.isEmpty(password)) {
            showToast("密码你勾选了的！");
            return;
        }
        // Only the length is checked here. With the box checked, 12345 is rejected as too short,
        // while any text of six or more characters is passed to the server.
        if (ckUsePwd.isChecked() && password.length() < 6) {
            showToast("密码必须为6位数字！");
            return;
        }
        // Clearing the password when the box is unchecked means text left in the hidden field is
        // never sent.
        if (!ckUsePwd.isChecked()) {
            password = "";
        }
        if (!TextUtils.isEmpty(password)) {
            map.put("password", password);
        }

        // The cover is checked last, so name and password errors are reported first.
        if (TextUtils.isEmpty(coverUrl)) {
            showToast("请选取封面图!");
            return;
        }
        map.put("cover", coverUrl);

        // The spinner is hidden again on every response path, including transport errors, which
        // show no toast.
        spinKitView.setVisibility(View.VISIBLE);
        HttpUtil.post("https://api.example/api/willow/collection/create", map, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(() -> {
                    BaseResModel baseResModel = ResParserUtil.getResModel(result);
                    if (baseResModel == null) {
                        showToast("网络异常，请稍后重试!");
                        spinKitView.setVisibility(View.GONE);
                        return;
                    }
                    // Only 200 counts as success here, unlike the wider set of codes
                    // BindPhoneActivity's parseBaseModel accepts.
                    if (baseResModel.getCode() != 200) {
                        showToast(baseResModel.getMsg());
                        spinKitView.setVisibility(View.GONE);
                        return;
                    }
                    showToast("创建日记本成功!");
                    spinKitView.setVisibility(View.GONE);
                    finish();
                    overridePendingTransition(0, R.anim.activity_finish_top);
                });
            }

            @Override
            public void onError(String errorMsg) {
                runOnUiThread(() -> spinKitView.setVisibility(View.GONE));
            }
        });
    }

    @Override
    protected void handleData(String result) {

    }
}
