/*
 * Shows the detail screen for one diary collection, loaded by the id passed in the launching
 * intent and refreshed on every resume. getCollectionDetail either takes mock visitor data or
 * posts a request whose response goes through handleData into render, which fills the views and
 * keeps the parsed model in a field. Edit and delete both need that model, and locked collections
 * are sent through the password screen first. Results from the edit, password and delete flows
 * come back through one launcher, which either closes this screen or reloads the detail.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.Glide;
import com.came.viewbguilib.ButtonBgUi;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.constants.CollectionAction;
import com.vellelin.snail.willow.model.CollectionDetailModel;
import com.vellelin.snail.willow.visitor.VisitorDataMock;
import com.lxj.xpopup.XPopup;

import java.util.Map;

public class CollectionDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 接收由编辑，删除带回的请求Code码
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            // 指明Action为StartActivityForResult
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                int resultCode = result.getResultCode();

                if (resultCode == CollectionAction.COL_DEL_SUCCESS.getCode()) {
                    showToast("删除日记成功");
                    finish();
                }

                if (resultCode == CollectionAction.COL_EDIT_SUCCESS.getCode()) {
                    getCollectionDetail(this.collectionDetailModel.getCollectionId());
                }
            }
    );
    private TextView tvCollectionName, tvCollectionNum, tvCollectionDt;
    private CheckBox ckUsePwd;
    private ImageView ivCover;
    private int collectionId;
    private CollectionDetailModel collectionDetailModel;

    @Override
    protected int initLayout() {
        return R.layout.activity_collection_detail;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.collection_detail_back);
        ivBack.setOnClickListener(v -> finish());
        tvCollectionName = findViewById(R.id.collection_name_value);

        ckUsePwd = findViewById(R.id.collection_pwd_check);
        // The checkbox only mirrors the lock flag set in render, and making it non-clickable stops
        // the user from toggling it here.
        ckUsePwd.setClickable(false);

        ivCover = findViewById(R.id.iv_collection_cover);
        tvCollectionNum = findViewById(R.id.collection_num_value);
        tvCollectionDt = findViewById(R.id.collection_dt_value);

        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // A missing extra defaults to 0. Returning here leaves the edit and delete views without
        // listeners, while onResume still requests the detail with id 0.
        collectionId = intent.getIntExtra("collectionId", 0);
        if (collectionId == 0) {
            return;
        }

        TextView tvEditCollection = findViewById(R.id.collection_edit);
        tvEditCollection.setOnClickListener(this);
        ButtonBgUi btDeleteCollection = findViewById(R.id.collection_del_btn);
        btDeleteCollection.setOnClickListener(this);
    }

    /**
     * The id -100 is answered from VisitorDataMock and rendered at once. Any other id is posted
     * with the basic request params, and both the success text and the error text are passed to
     * the base class handleData with a success flag.
     */
    private void getCollectionDetail(int colId) {
        // 处理游客登录态数据
        if (colId == -100) {
            collectionDetailModel = VisitorDataMock.mockCollectionDetail();
            render(collectionDetailModel);
            return;
        }

        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("colId", colId);
        HttpUtil.post("https://diary.example/api/willow/collection/detail", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                CollectionDetailActivity.this.handleData(res, true);
            }

            @Override
            public void onError(String errMsg) {
                CollectionDetailActivity.this.handleData(errMsg, false);
            }
        });
    }

    @Override
    protected void handleData(String res) {
        // When parsing gives null, the views keep their previous contents but the field is
        // overwritten with null. After that, edit does nothing and delete shows its failure toast.
        collectionDetailModel = ResParserUtil.parseObjRes(res, CollectionDetailModel.class);
        if (collectionDetailModel == null) {
            return;
        }
        render(collectionDetailModel);
    }

    private void render(CollectionDetailModel model) {
        tvCollectionName.setText(model.getName());

        ckUsePwd.setChecked(isLockedCollection(model));

        // 设置封面
        Glide.with(this).load(model.getCover()).centerCrop().placeholder(R.mipmap.willow_logo).into(ivCover);

        // The count is concatenated as text with the unit suffix, so 12 displays as 12 followed by
        // the unit.
        tvCollectionNum.setText(model.getDiaryCount() + "篇");

        tvCollectionDt.setText(model.getDt());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.collection_edit) {
            if (isVisitorUser()) {
                startActivityNoFinish(PassportLoginEnterActivity.class);
                return;
            }

            if (collectionDetailModel == null) {
                return;
            }

            Intent intent = new Intent();
            // Edit sets enter type 1 and deleteCollection sets 2 on the same model object before
            // putting it in the extra, so the value carried to the next screen differs between the
            // two paths.
            collectionDetailModel.setEnterType(1);
            intent.putExtra("collection_detail", collectionDetailModel);

            // A locked collection opens CollectionPwdActivity instead of the editor. Both screens
            // are started through the launcher so that their result codes reach the callback
            // above.
            if (isLockedCollection(collectionDetailModel)) {
                intent.setClass(this, CollectionPwdActivity.class);
                launcher.launch(intent);
                return;
            }
            intent.setClass(this, CollectionEditActivity.class);
            launcher.launch(intent);
        }

        if (view.getId() == R.id.collection_del_btn) {
            if (isVisitorUser()) {
                startActivityNoFinish(PassportLoginEnterActivity.class);
                return;
            }

            showDelCollectionDialog();
        }
    }

    /**
     * deleteCollection runs only on confirm. The dialog can be dismissed with back but not by
     * touching outside it.
     */
    private void showDelCollectionDialog() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .customAnimator(new DiaryCreateActivity.RotateAnimator())
                .asConfirm("小记提示", "删除后无法找回, 确定删除？", this::deleteCollection)
                .show();
    }

    private void deleteCollection() {
        if (null == collectionDetailModel) {
            showToast("删除失败，日记本信息不全");
            return;
        }

        // Locked collections are not deleted directly. The password screen gets the model with
        // enter type 2, and a COL_DEL_SUCCESS result from it closes this screen.
        if (isLockedCollection(collectionDetailModel)) {
            Intent intent = new Intent();
            collectionDetailModel.setEnterType(2);
            intent.putExtra("collection_detail", collectionDetailModel);
            intent.setClass(this, CollectionPwdActivity.class);
            launcher.launch(intent);
            return;
        }

        int colIdParam = collectionDetailModel.getCollectionId();
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("colId", colIdParam);
        HttpUtil.post("https://diary.example/api/willow/collection/del/one", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String res) {
                // Toasts and finish are posted to the UI thread instead of assuming the callback
                // runs there. The response counts as success only when it parses and its code is
                // 200; anything else, including a null parse, shows the failure toast.
                runOnUiThread(() -> {
                    BaseResModel baseResModel = ResParserUtil.getResModel(res);
                    if (baseResModel == null || baseResModel.getCode() != 200) {
                        showToast("日记本删除失败");
                        return;
                    }
                    showToast("日记本删除成功");
                    finish();
                });
            }

            @Override
            public void onError(String errMsg) {
                runOnUiThread(() -> showToast("日记本删除失败"));
            }
        });
    }

    /**
     * Only an isLock value of 1 counts as locked; 0 or any other value is treated as unlocked.
     */
    private boolean isLockedCollection(CollectionDetailModel model) {
        return model.getIsLock() == 1;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in initView refreshes the detail each time the screen returns
        // to the foreground, for example after the edit or password screen closes.
        getCollectionDetail(collectionId);
    }
}
