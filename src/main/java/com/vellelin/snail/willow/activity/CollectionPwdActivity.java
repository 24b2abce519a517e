/*
 * Gates access to a password-protected diary collection. The intent's detail model supplies the
 * collection id, its stored MD5 password and an entry type, and a completed code entry is hashed
 * and compared with that password. On a match, the entry type decides whether to open the edit
 * screen, ask the server to delete the collection, or open the diary list. The edit and delete
 * paths also report a result code to the caller. A forgotten-password link opens the reset screen
 * when a phone number is stored locally, otherwise it shows a bind-phone prompt, and a 7001 result
 * from that screen closes this one.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.Md5Utils;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.edittext.VerifyCodeEditText;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.constants.CollectionAction;
import com.vellelin.snail.willow.model.CollectionDetailModel;
import com.lxj.xpopup.XPopup;

import java.util.Map;

/**
 * 日记本密码页
 */
public class CollectionPwdActivity extends BaseActivity implements VerifyCodeEditText.OnInputListener {

    /**
     * Copied from the detail model in initView. It is sent as colId when deleting and passed on to
     * the reset and diary list screens.
     */
    private int collectionId;
    private int enterType = 0; // 1 - 编辑，2 - 删除，3 - 查看日记列表
    /**
     * Compared with Md5Utils.md5 of the typed code; when it is empty or null, every entry is
     * rejected as a wrong password.
     */
    private String pwd; // 密码（MD5）

    private CollectionDetailModel detailModel; // 日记本详情模型

    @Override
    protected int initLayout() {
        return R.layout.activity_collection_pwd;
    }

    @Override
    protected void initView() {

        // If the extra is missing, the method returns before any listener is attached, so the
        // close button and the code input do nothing.
        detailModel = (CollectionDetailModel) getIntent().getSerializableExtra("collection_detail");
        if (detailModel == null) {
            showToast("日记本信息异常，请联系作者");
            return;
        }
        // 设置
        collectionId = detailModel.getCollectionId();
        pwd = detailModel.getPwd();
        enterType = detailModel.getEnterType();

        // 关闭按钮
        ImageView closeBtn = findViewById(R.id.iv_collection_pwd_close);
        closeBtn.setOnClickListener(v -> finish());

        VerifyCodeEditText verifyCodeEditText = findViewById(R.id.collection_pwd_input);
        verifyCodeEditText.setOnInputListener(this);

        // 忘记密码
        TextView forgetPwd = findViewById(R.id.forget_pwd_btn);
        forgetPwd.setOnClickListener(v -> {
            // The reset screen only accepts the locally stored phone, so with none stored the
            // dialog explains binding instead of opening it.
            if (TextUtils.isEmpty(LocalSpUtil.getPhone())) {
                // 弹出提示框
                showBindPhoneDialog();
            } else {
                Intent intent = new Intent();
                intent.putExtra("collection_id", collectionId);
                intent.setClass(this, CollectionPwdCodeActivity.class);
                // Launched through the result launcher so that a successful reset, reported as
                // 7001, also closes this screen.
                launcher.launch(intent);
            }
        });
    }

    private void showBindPhoneDialog() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .asConfirm("小记提示",
                        "您当前还未绑定手机号\n\n请先到“我的-设置-账号与安全”中进行绑定",
                        "取消", "知道了", () -> {
                        }, null, true).show();
    }

    private void deleteCollection() {
        Map<String, Object> paramsMap = CommonRequest.getBasicParams(this);
        paramsMap.put("colId", collectionId);
        HttpUtil.post("https://diary-api.example/api/willow/collection/del/one", paramsMap, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The HTTP callback is moved onto the UI thread before reading the reply, because
                // it shows toasts and finishes the activity.
                runOnUiThread(() -> {
                    BaseResModel resModel = ResParserUtil.getResModel(response);
                    if (resModel != null && resModel.getCode() == 200) {
                        // The deleted-result code is set only on a 200 reply, so the caller learns
                        // of a removal just when the server confirmed it.
                        setResult(CollectionAction.COL_DEL_SUCCESS.getCode());
                        CollectionPwdActivity.this.finish();
                    } else {
                        showToast("日记本删除失败");
                    }
                });
            }

            @Override
            public void onError(String response) {
                runOnUiThread(() -> showToast("日记本删除失败"));
            }
        });
    }


    @Override
    protected void handleData(String response) {

    }

    @Override
    public void onChange(String input) {

    }

    @Override
    public void onComplete(String code) {
        Intent intent = new Intent();
        // The typed code is hashed before comparing; typing 1234, for example, succeeds only when
        // pwd holds the MD5 of 1234.
        if (!TextUtils.isEmpty(pwd) && pwd.equals(Md5Utils.md5(code))) {

            // 1 - 编辑，2 - 删除，3 - 查看日记列表
            switch (enterType) {
                // Type 0, the field default, accepts the password but does nothing, leaving this
                // screen open.
                case 0:
                    break;
                case 1:
                    // 进入日记本编辑界面
                    intent.putExtra("collection_detail", detailModel);
                    intent.setClass(CollectionPwdActivity.this, CollectionEditActivity.class);
                    startActivity(intent);
                    // The result is set after starting the editor and before finish, so the caller
                    // receives it as this screen closes.
                    setResult(CollectionAction.COL_EDIT_SUCCESS.getCode());
                    this.finish();
                    break;
                case 2:
                    // 删除
                    deleteCollection();
                    break;
                case 3:
                    // 进入日记列表
                    intent.putExtra("collection_id", collectionId);
                    intent.setClass(CollectionPwdActivity.this, DiaryListActivity.class);
                    startActivity(intent);
                    this.finish();
                    break;
            }
        } else {
            showToast("密码错误！");
        }
    }

    @Override
    public void onClear() {

    }

    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * result API requires; 7001 is the code CollectionPwdCodeActivity sets after a successful
     * reset.
     */
    private final ActivityResultLauncher<Intent> launcher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == 7001) {
                    this.finish();
                    showToast("密码重置成功！");
                }
            });
}
