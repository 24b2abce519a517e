/*
 * Lets the user create a diary collection with a required name, an optional lock password and a
 * required cover image, then posts it to the server. A cover tap first checks camera and storage
 * permissions, requesting them if needed, and then opens a single-image picker with square
 * cropping. The chosen image is shown in the cover view at once and uploaded, and the returned
 * value is kept in coverUrl. Saving validates the fields, posts them together with coverUrl, and
 * closes the screen only when the server replies with code 200.
 */
package com.vellelin.snail.willow.activity;

import android.Manifest;
import android.content.Intent;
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
import com.vellelin.adp.oss.OssHelper;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.GlideEngine;
import com.vellelin.adp.utils.HttpUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.NetworkCallBack;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.utils.MaxTextLengthFilterUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.List;
import java.util.Map;

public class CreateCollectionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Cover preview; it is also the click target that starts the image picking flow.
     */
    private ImageView ivAddColCover;
    private EditText etColName, etPwd;
    private CheckBox ckUsePwd;
    private String colName, password;
    /**
     * Set only by a successful pick in onActivityResult; submitCreate refuses to post while it is
     * empty, so the image must be picked before saving.
     */
    private String coverUrl;

    private SpinKitView spinKitView;

    /**
     * Wires up the views; the password field is shown only while the lock box is checked.
     */
    @Override
    protected void initView() {
        ((ImageView) findViewById(R.id.collection_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.collection_save)).setOnClickListener(this);

        ivAddColCover = findViewById(R.id.iv_collection_cover);
        etColName = findViewById(R.id.et_collection_name);
        etPwd = findViewById(R.id.et_collection_pwd);
        ckUsePwd = findViewById(R.id.collection_pwd_check);
        // 输入框字数设置
        etColName.setFilters(new InputFilter[]{new MaxTextLengthFilterUtils(11, "日记本名称最长10个字符")});
        // Both filters take a numeric limit and a toast text; the password check in submitCreate
        // separately rejects anything shorter than 6 characters.
        etPwd.setFilters(new InputFilter[]{new MaxTextLengthFilterUtils(7, "密码最长6个字符")});
        // 封面点击与密码开关事件
        ivAddColCover.setOnClickListener(this);
        ckUsePwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                etPwd.setVisibility(View.VISIBLE);
                showToast("请牢记密码，如忘记需要联系客服。");
            }else {
                etPwd.setVisibility(View.GONE);
            }
        });

        spinKitView = findViewById(R.id.spin_kit);
        // The loading spinner stays hidden until a create request is sent.
        spinKitView.setVisibility(View.GONE);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_create_collection;
    }

    /**
     * The three ID checks are separate ifs, but a view has one ID, so at most one branch runs per
     * click.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.collection_back){
            finish();
            overridePendingTransition(0, R.anim.activity_finish_top);
        }
        if (v.getId() == R.id.collection_save){
            submitCreate();
        }
        if (v.getId() == R.id.iv_collection_cover){
            addColCover();
        }
    }

    /**
     * 添加封面
     */
    private void addColCover(){
        checkPhotoPermission();
    }

    /**
     * 启动选择器
     * @param mediaType 媒体类型Image、video
     */
    private void startMediaSelector(int mediaType){
        PictureSelector.create(this)
                .openGallery(mediaType)
                .imageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.picture_default_style)
                .selectionMode(PictureConfig.SINGLE)
                .isPreviewImage(true)
                .isPreviewEggs(true)
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(false)
                .isCompress(true)
                .synOrAsy(true)
                .isGif(true)
                .isAndroidQTransform(true) // 是否需要处理 Android q 拷贝至应用沙盒的操作，只针对 compress(false); && enableCrop(false);有效,默认处理
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isPreviewEggs(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored, so coverUrl keeps its earlier
        // value.
        if (resultCode == RESULT_OK){
            // 图片选择
            if (requestCode == PictureConfig.CHOOSE_REQUEST){
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList.size() > 0) {
                    // 图片选择器裁剪后的路径：.getCutPath()
                    String cutPath = selectList.get(0).getCutPath();
                    // Falls back from the cropped path to the compressed path and then to the
                    // original path, so the first non-empty one is used.
                    if (TextUtils.isEmpty(cutPath)) cutPath = selectList.get(0).getCompressPath();
                    if (TextUtils.isEmpty(cutPath)) cutPath = selectList.get(0).getPath();
                    Glide.with(this)
                            .load(cutPath)
                            .centerCrop()
                            .placeholder(R.color.colorWhite) // 定义占位图片。
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivAddColCover);
                    // 上传图片至oss
                    String id = LocalSpUtil.getUserId() + "_collection_";
                    // Object key is the user id, "_collection_" and the file name after the last
                    // slash, e.g. user 42 with "/cache/x/a.jpg" gives "42_collection_a.jpg"; with
                    // no slash, lastIndexOf returns -1 and the whole path is used.
                    String fileName = cutPath.substring(cutPath.lastIndexOf("/") + 1);
                    id = id + fileName;
                    // Whatever uploadImage returns is stored and later sent as "cover".
                    coverUrl = OssHelper.getInstance().uploadImage(id, cutPath);
                }
            }
        }

    }

    /**************************** 权限申请 Start *****************************/

    /**
     * 图片、视频权限申请
     */
    private void requestPermission(){
        // Asks for all three permissions at once; once they are granted, the same image picker as
        // the already-granted path opens.
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.CAMERA)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        startMediaSelector(PictureMimeType.ofImage());
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // On denial only a toast is shown and no picker opens.
                        showToast("拒绝授权，请手动授予权限");
                    }
                });
    }

    /**
     * 检查拍照权限
     */
    private void checkPhotoPermission(){
        // 检查拍照、存储权限
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA) &&
                XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                XXPermissions.isGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // 打开相册
            startMediaSelector(PictureMimeType.ofImage());
        }else {
            // 请求权限
            requestPermission();
        }
    }

    /**************************** 权限申请 End ******************************/

    /**
     * 提交日记本信息
     */
    private void submitCreate(){
        colName = etColName.getText().toString().trim();
        if (TextUtils.isEmpty(colName)){
            showToast("日记名称是必须的哦！");
            return;
        }

        Map<String, Object> map = CommonRequest.getBasicParams(this);
        map.put("colName", colName);
        map.put("userId", LocalSpUtil.getUserId());
        // isLock is "1" or "0" from the checkbox; it goes into the map before the password checks,
        // but an early return drops the whole map.
        map.put("isLock", ckUsePwd.isChecked() ? "1" : "0");
        password = etPwd.getText().toString().trim();
        if (ckUsePwd.isChecked() && TextUtils.isEmpty(password)){
            showToast("密码你勾选了的！");
            return;
        }
        // A checked box needs at least 6 characters; the else branch also runs when the box is
        // checked and the length is valid, in which case it keeps the password.
        if (ckUsePwd.isChecked() && password.length() < 6){
            showToast("密码必须为6位数字！");
            return;
        }else {
            // 未勾选密码，则设置为公开日记本
            password = ckUsePwd.isChecked() ? password : "";
        }
        // An unchecked box leaves password empty, so no "password" key is sent for a public
        // collection.
        if (!TextUtils.isEmpty(password)) map.put("password", password);

        if (TextUtils.isEmpty(coverUrl)) {
            showToast("请选取封面图!");
            return;
        }
        map.put("cover", coverUrl);

        // The spinner is shown here and hidden again on every result path below.
        spinKitView.setVisibility(View.VISIBLE);
        HttpUtil utils = new HttpUtil();
        String url = "https://api.diary.example/api/willow/collection/create";
        utils.post(url, map, new NetworkCallBack() {
            @Override
            public void onSuccess(String response) {
                // Views and toasts are touched only inside runOnUiThread.
                runOnUiThread(() -> {
                    // 解析返回的结果
                    BaseResModel baseResModel = ResParserUtil.getResModel(response);
                    // A reply that cannot be parsed is reported as a network error and keeps the
                    // screen open for a retry.
                    if (baseResModel == null){
                        showToast("网络异常，请稍后重试!");
                        spinKitView.setVisibility(View.GONE);
                        return;
                    }

                    // Any code other than 200 shows the server message and keeps the form as
                    // entered.
                    if (baseResModel.getCode() != 200){
                        showToast(baseResModel.getMsg());
                        spinKitView.setVisibility(View.GONE);
                        return;
                    }
                    showToast("创建日记本成功!");
                    spinKitView.setVisibility(View.GONE);
                    finish();
                    overridePendingTransition(0, R.anim.activity_finish_top);
                    // 清理缓存资源
                    PictureFileUtils.deleteAllCacheDirFile(getApplicationContext());
                });
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure only hides the spinner; no toast is shown, and the form
                // stays as entered.
                runOnUiThread(() -> {
                    spinKitView.setVisibility(View.GONE);
                });
            }
        });
    }

}
