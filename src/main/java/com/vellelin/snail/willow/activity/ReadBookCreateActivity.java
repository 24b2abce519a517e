/*
 * Collects a new book's name, author, publisher, page count and an optional cover image, then
 * posts them to the server. Tapping the cover area checks media permission, opens a single-image
 * gallery picker, and the result listener uploads the chosen file with OssHelper. It keeps the
 * returned address in coverUrl and previews the local file. The save button reads the text fields,
 * requires a name, and posts everything together with coverUrl. The shared coverUrl field is the
 * only link between the two flows, so a book saved before any cover is picked sends a null
 * coverUrl.
 */
package com.vellelin.snail.willow.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.permission.PermissionManager;
import com.vellelin.adp.picture.GlideEngine;
import com.vellelin.adp.picture.ImageCompressEngine;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.FunctionUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.third.oss.OssHelper;
import com.vellelin.snail.willow.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Map;

/**
 * 创建书籍，需要先将取到的书籍，记录到服务器
 */
public class ReadBookCreateActivity extends BaseActivity {

    private static final int SELECT_IMAGE_CODE = 1006;

    private EditText etBookName;
    private EditText etBookAuthor;
    private EditText etPublish;
    private EditText etTotalPage;
    private RelativeLayout coverLayout;
    private ImageView ivCoverImg;
    private TextView tvRnSave;
    /**
     * Runs when the picker returns; because the picker is limited to one image in single mode,
     * only the first entry is read.
     */
    private final OnResultCallbackListener<LocalMedia> listener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            LoadingDialog loadingDialog = new LoadingDialog(ReadBookCreateActivity.this);
            loadingDialog.setLoadingText("封面创建中...").show();

            // An empty result closes the dialog and returns before get(0), which would otherwise
            // throw.
            if (result.size() == 0) {
                loadingDialog.close();
                showToast("选取封面图片失败，请联系作者!");
                return;
            }
            LocalMedia localMedia = result.get(0);
            // An empty path means the picker gave no cut, compressed or real path, so there is
            // nothing to upload.
            String realPath = getValidPath(localMedia);
            if (TextUtils.isEmpty(realPath)) {
                loadingDialog.close();
                showToast("手机系统版本很高，请联系作者!");
                return;
            }

            // The key joins the user id, a fixed marker and the file name after the last slash;
            // for user 42 and "/sdcard/DCIM/IMG_1.jpg" it is "42_book_cover_IMG_1.jpg". Without a
            // slash, lastIndexOf gives -1 and the whole path is used.
            String objectKey = LocalSpUtil.getUserId() + "_book_cover_" + realPath.substring(realPath.lastIndexOf("/") + 1);
            // The returned value replaces any earlier coverUrl, so picking again overwrites the
            // previous cover.
            coverUrl = OssHelper.getInstance().uploadImage(objectKey, realPath);
            loadingDialog.close();
            // The preview loads the local file path, not the uploaded address.
            Glide.with(ReadBookCreateActivity.this)
                    .load(realPath)
                    .centerCrop()
                    .placeholder(R.color.white)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivCoverImg);
        }

        @Override
        public void onCancel() {

        }
    };
    private String bookName;
    private String bookAuthor;
    private String bookPublish;
    private String coverUrl;
    private String totalPage;

    @Override
    protected int initLayout() {
        return R.layout.activity_reading_book_create;
    }

    @Override
    protected void initView() {
        findViewById(R.id.rn_create_back).setOnClickListener(v -> finish());

        etBookName = findViewById(R.id.book_name_input);
        etBookAuthor = findViewById(R.id.book_author_input);
        etPublish = findViewById(R.id.book_publish_input);
        etTotalPage = findViewById(R.id.book_page_input);
        coverLayout = findViewById(R.id.book_cover_selector);
        coverLayout.setOnClickListener(v -> addBookCover());
        ivCoverImg = findViewById(R.id.book_cover_img);

        tvRnSave = findViewById(R.id.rn_create_save);
        tvRnSave.setOnClickListener(v -> {
            // Repeated fast taps are rejected with a toast so the same book is not posted twice.
            if (FunctionUtil.isFastDoubleClick()) {
                showToast("你太快了，我反应不过来啊！");
                return;
            }
            saveBookInfo();
        });

        uploadUserAction("小工具-读书笔记", "创建书籍页面", "");
    }

    /**
     * 选择书籍封面图片
     */
    private void addBookCover() {
        // With permission already granted the picker opens at once; otherwise it opens only from
        // the grant callback.
        if (PermissionManager.isMediaPermissionGranted(this)) {
            startPhotoSelector();
        }else {
            PermissionManager.requestMediaPermission(this, new PermissionManager.OnGrantedListener() {
                @Override
                public void onGranted() {
                    startPhotoSelector();
                }

                @Override
                public void onDenied() {
                    showToast("授权失败，请手动授予权限来开启服务");
                }
            });
        }
    }

    /**
     * 启动本地图片选择
     */
    private void startPhotoSelector() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCompressEngine(getCompressFileEngine())
                .forResult(listener);
    }

    /**
     * 获取PictureSelector压缩引擎
     */
    private ImageCompressEngine getCompressFileEngine() {
        return new ImageCompressEngine();
    }

    /**
     * Prefers the cropped file, then the compressed one, then the original, and returns an empty
     * string for null media or when all three are empty.
     */
    private String getValidPath(LocalMedia media) {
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

    @Override
    protected void handleData(String dataStr) {

        BaseResModel<String> baseResModel = ResParserUtil.getResModel(dataStr);

        // A null parse result is reported as a network error.
        if (baseResModel == null) {
            showToast("网络异常，请稍后重试!");
            return;
        }

        // Only code 200 shows success and closes the screen; any other code leaves the form open
        // with no message.
        if (baseResModel.getCode() == 200) {
            showToast("成功新增书籍!");
            finish();
        }
    }

    /**
     * 保存书籍到服务器
     */
    private void saveBookInfo() {
        bookName = etBookName.getText().toString().trim();

        // The name is the only required field; author, publisher and page count may be sent as
        // empty strings.
        if (TextUtils.isEmpty(bookName)) {
            showToast("请填写书籍名称!");
            return;
        }
        bookAuthor = etBookAuthor.getText().toString().trim();

        bookPublish = etPublish.getText().toString().trim();

        totalPage = etTotalPage.getText().toString().trim();

        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("bookName", bookName);
        params.put("bookAuthor", bookAuthor);
        params.put("bookPublish", bookPublish);
        // The page count is sent as the trimmed text and is never parsed as a number.
        params.put("bookPage", totalPage);
        // Holds null if no cover upload has set it.
        params.put("coverUrl", coverUrl);

        // Both the success and error callbacks pass the response to the two-argument handleData,
        // with a flag marking which one fired.
        HttpUtil.post("https://app.example/api/willow/book/add", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String dataStr) {
                handleData(dataStr, true);
            }

            @Override
            public void onError(String dataStr) {
                handleData(dataStr, false);
            }
        });

    }
}
