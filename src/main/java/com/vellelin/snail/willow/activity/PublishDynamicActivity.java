/*
 * Lets the user write a short post, attach up to three picked images and send it to the server.
 * Images are picked with PictureSelector once the media permission is checked or granted. The
 * result callback appends them to dataList and passes that list to GridImageAdapter, whose data
 * then sets both the remaining pick count and what gets uploaded. On submit, each image's best
 * local path is uploaded through OssHelper, and the returned addresses are joined with semicolons.
 * The text, user id and image addresses are then posted, and a spinner stays visible until the
 * HTTP callback runs on the UI thread.
 */
package com.vellelin.snail.willow.activity;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.vellelin.adp.utils.ToastUtil;
import com.vellelin.snail.third.oss.OssHelper;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.GridImageAdapter;
import com.vellelin.snail.willow.utils.FullyGridLayoutManager;
import com.vellelin.snail.willow.utils.MaxTextLengthFilterUtils;
import com.github.ybq.android.spinkit.SpinKitView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 发布动态
 */
public class PublishDynamicActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Collects every image picked across all picker sessions; the adapter is given this same list.
     */
    private final List<LocalMedia> dataList = new ArrayList<>();
    private GridImageAdapter mAdapter;
    /**
     * Limit shared by the adapter and the picker; the picker only receives what is left of it.
     */
    private final int maxSelectNum = 3;
    private EditText etContent;
    private SpinKitView spinKitView;

    /**
     * The adapter's add tile calls addDynamicImage through this listener.
     */
    private final GridImageAdapter.onAddPicClickListener onAddPicClickListener = this::addDynamicImage;
    private final OnResultCallbackListener<LocalMedia> listener = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Results are appended rather than replacing the list, so a second pick adds to the
            // images already chosen.
            dataList.addAll(result);
            mAdapter.setList(dataList);
            mAdapter.notifyDataSetChanged();
        }

        // Cancelling the picker leaves the chosen images unchanged.
        @Override
        public void onCancel() {

        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_publish_dynamic;
    }

    @Override
    protected void initView() {
        findViewById(R.id.story_publish_back).setOnClickListener(this);

        RecyclerView mRecyclerView = findViewById(R.id.story_publish_rv);
        // The image grid has four columns per row.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((v, position) -> {

            // Tapping any grid item while the adapter holds data opens the picker again.
            if (mAdapter.getData().size() > 0) {
                addDynamicImage();
            }
        });

        etContent = findViewById(R.id.story_publish_content);

        // Content length is limited through MaxTextLengthFilterUtils with the value 151 and the
        // message it shows.
        etContent.setFilters(new InputFilter[]{new MaxTextLengthFilterUtils(151, "最长150个字符")});
        spinKitView = findViewById(R.id.publish_spin_kit);

        TextView tvSubmit = findViewById(R.id.story_publish_submit);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.story_publish_back) {
            finish();
        }

        if (v.getId() == R.id.story_publish_submit) {
            // A quick repeated tap shows a toast and is dropped, so the same post is not published
            // twice.
            if (FunctionUtil.isFastDoubleClick()){
                ToastUtil.show(this,"操作太频繁啦，我反应不过来");
                return;
            }
            publishStory();
        }
    }

    private void publishStory() {

        String content = etContent.getText().toString();
        // Empty text stops here, before the spinner is shown or any upload starts.
        if (TextUtils.isEmpty(content)) {
            showToast("说点什么吧！");
            return;
        }

        spinKitView.setVisibility(View.VISIBLE);
        List<LocalMedia> mediaList = mAdapter.getData();

        StringBuilder urlBuilder = new StringBuilder();
        // With no images, imageUrl is sent as an empty string.
        if (mediaList != null && mediaList.size() > 0) {

            for (LocalMedia media : mediaList) {

                String imageUrl = getImageUrl(media);

                // Example: uploads returning "a" and "b" build "a;b;", and removing the last ";"
                // leaves "a;b". A failed path adds an empty entry, so the result is ";b".
                urlBuilder.append(imageUrl).append(";");

            }
            int lastIndex = urlBuilder.lastIndexOf(";");
            urlBuilder.deleteCharAt(lastIndex);
        }

        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("userId", LocalSpUtil.getUserId());
        params.put("content", content);
        params.put("imageUrl", urlBuilder.toString());

        HttpUtil.post("https://app.example/api/willow/dynamic/save", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String dataStr) {

                // runOnUiThread moves the spinner and toast updates onto the main thread.
                runOnUiThread(() -> {
                    spinKitView.setVisibility(View.GONE);
                    BaseResModel<String> resModel = ResParserUtil.getResModel(dataStr);
                    // Only a null parse result counts as failure, and the screen stays open. Any
                    // other result shows success and closes the activity.
                    if (resModel == null) {
                        showToast("网路异常，请稍后重试!");
                        return;
                    }
                    showToast("发布成功");

                    finish();
                });
            }

            @Override
            public void onError(String dataStr) {

                runOnUiThread(() -> {
                    spinKitView.setVisibility(View.GONE);
                    showToast("网路异常，请稍后重试!");
                });
            }
        });
    }

    /**
     * The object key is the user id, "_story_" and the file name. For example, user 7 with
     * /x/y/img.jpg gives "7_story_img.jpg". The method returns whatever uploadImage returns, or ""
     * with a toast when there is no usable path.
     */
    private String getImageUrl(@NonNull LocalMedia media) {
        String validPath = getValidPath(media);
        if (TextUtils.isEmpty(validPath)) {
            showToast("手机系统版本很高，请联系作者!");
            return "";
        }
        String objectKey = LocalSpUtil.getUserId() + "_story_" + validPath.substring(validPath.lastIndexOf("/") + 1);

        return OssHelper.getInstance().uploadImage(objectKey, validPath);
    }

    /**
     * Paths are tried in order: cropped, then compressed, then real. The first non-empty one is
     * used, and "" means none is available.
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

    private void addDynamicImage() {

        // The picker opens at once if media permission is already granted. Otherwise it opens only
        // after the request is granted, and a denial only shows a toast.
        if (PermissionManager.isMediaPermissionGranted(this)) {
            startMediaSelector();
        }else {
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

    /**
     * 获取PictureSelector压缩引擎
     */
    private ImageCompressEngine getCompressFileEngine() {
        return new ImageCompressEngine();
    }

    private void startMediaSelector() {
        List<LocalMedia> mediaList = mAdapter.getData();
        int size = mediaList == null? 0: mediaList.size();
        // Example: with 1 image already chosen, the picker allows 3 - 1 = 2 more.
        int maxNum = maxSelectNum - size;
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxNum)
                .setImageSpanCount(3)
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setCompressEngine(getCompressFileEngine())
                .forResult(listener);
    }

    /**
     * Empty body: the passed string is not used here.
     */
    @Override
    protected void handleData(String dataStr) {

    }
}
