/*
 * Shows a text fetched from the server, with a back button that closes the screen. initView binds
 * the views and then starts a POST. Once the callback is back on the UI thread, it parses the
 * reply into an OptBookModel and puts its content in the text view. If parsing yields null or the
 * request fails, a network toast is shown instead. The one-argument handleData is left empty
 * because the callback handles the reply itself.
 */
package com.vellelin.snail.willow.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.OptBookModel;

import java.util.Map;

public class OptBookActivity extends BaseActivity {

    private TextView tvOptBook;

    @Override
    protected int initLayout() {
        return R.layout.activity_opt_book;
    }

    @Override
    protected void initView() {
        ImageView backBtn = (ImageView) findViewById(R.id.opt_book_back);//绑定了组件文件
        backBtn.setOnClickListener(view -> finish());//点击事件
        // tvOptBook must be bound before getOptBook runs, since the success callback writes into
        // it.
        tvOptBook = (TextView) findViewById(R.id.opt_book_content);

        getOptBook();
    }

    @Override
    protected void handleData(String response) {

    }

    private void getOptBook() {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        HttpUtil.post("https://api.treehole.example/api/willow/msg/opt/book", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Parsing and setText are wrapped in runOnUiThread because views may only be
                // changed from the UI thread.
                runOnUiThread(() -> {
                    OptBookModel optBookModel = ResParserUtil.parseObjRes(response, OptBookModel.class);
                    if (optBookModel != null) {
                        tvOptBook.setText(optBookModel.getContent());
                    }else{
                        showToast("网络不太好！");
                    }
                });
            }

            @Override
            public void onError(String response) {
                runOnUiThread(()-> showToast("网络不太好！"));
            }
        });
    }
}
