/*
 * Shows a swipeable banner of daily share cards fetched from a server, and turns the visible card
 * into a shareable image. initView starts the request and sets up the banner's item binder. When
 * the response arrives, the parsed models are appended to list on the UI thread, handed to the
 * banner, and the banner jumps to the last card. The share button reads the banner's current
 * index, checks it against list, and passes that model to ShareImageUtil, whose callback opens the
 * share popup. list is the state shared by the loader and the share button.
 */
package com.vellelin.snail.willow.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.DailyShareModel;
import com.vellelin.snail.willow.share.ShareImageUtil;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 每日分享页
 */
public class DailyShareActivity extends BaseActivity {

    /**
     * ivMedia is reassigned on every item bind, so it points to the most recently bound page's
     * view, not necessarily the visible one.
     */
    private ImageView ivBack, ivMedia; // 返回、媒体图片

    /**
     * Like ivMedia, these are overwritten on every item bind.
     */
    private TextView tvContent, tvSource, tvTime; // 文本内容、来源、时间

    private XBanner xBanner; // banner
    private ImageView btnShare; // 分享按钮
    /**
     * Filled only by the request callback; banner indices map directly into it.
     */
    private final List<DailyShareModel> list = new ArrayList<>(); // 分享列表

    private ShareImageUtil shareImageUtil;

    @Override
    protected int initLayout() {
        return R.layout.activity_daily_share;
    }

    @Override
    protected void initView() {
        ivBack = findViewById(R.id.iv_daily_share_back);
        ivBack.setOnClickListener(v -> this.finish());

        // 请求分享数据
        getDailyShares();

        xBanner = findViewById(R.id.daily_share_swiper);
        // The binder runs for each page as it is bound. model is one element of the list given to
        // setBannerData, hence the cast.
        xBanner.loadImage((banner, model, view, position) -> {
            // banner item init
            ivMedia = view.findViewById(R.id.daily_share_content_media);
            tvContent =  view.findViewById(R.id.daily_share_content_text);
            tvSource = view.findViewById(R.id.daily_share_content_source);
            tvTime = view.findViewById(R.id.daily_share_content_dt);

            DailyShareModel dailyShareModel = (DailyShareModel) model;
            tvContent.setText(dailyShareModel.getContent());
            // Glide gets the application context, so the load is not tied to this activity's
            // lifecycle.
            Glide.with(getApplicationContext()).load(dailyShareModel.getImageUrl()).into(ivMedia);

            tvContent.setText(dailyShareModel.getContent());
            // A source of "X" is shown as "——X", and the time line joins day and week with a
            // space.
            tvSource.setText("——" + dailyShareModel.getSource());
            tvTime.setText(dailyShareModel.getDay() + " " + dailyShareModel.getWeek());

            // 动态设置宽高一致
            ImageView itemMedia = ivMedia;
            // This listener fires on every layout pass of the tree. For example, a measured width
            // of 320 sets both sides to 320; the next pass finds height 320 equal to width 320 and
            // returns early.
            itemMedia.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                int viewWidth = itemMedia.getMeasuredWidth();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemMedia.getLayoutParams();
                if (layoutParams.height == viewWidth) return; // 已是正方形：再设置会触发新一轮布局，无限循环
                layoutParams.width = viewWidth;
                layoutParams.height = viewWidth;
                itemMedia.setLayoutParams(layoutParams);
                itemMedia.setScaleType(ImageView.ScaleType.CENTER_CROP);
            });

        });

        shareImageUtil = new ShareImageUtil();

        // 分享图片
        btnShare = findViewById(R.id.daily_share_btn_share);
        // With an empty list, any index is rejected, including 0, so nothing is shared before
        // loading.
        btnShare.setOnClickListener(v -> {
            // 当前页码
            int curIndex = xBanner.getBannerCurrentItem();
            // 数据未加载时无可分享内容
            if (curIndex < 0 || curIndex >= list.size()) {
                return;
            }
            // The done callback opens the share popup with the finished bitmap for this card.
            shareImageUtil.createShareImage(this, list.get(curIndex));
            shareImageUtil.setBitmapDone(bitmap -> ShareImageUtil.showSharePopup(this, bitmap));
        });

        // 用户埋点
        uploadUserAction("浮生一日", "进入", "nothing");
    }


    /**
     * 获取分享列表
     */
    public void getDailyShares() {
        // The POST body is the basic parameters from CommonRequest plus the stored user id.
        Map<String, Object> paramsMap = CommonRequest.getBasicParams(this);
        paramsMap.put("userId", LocalSpUtil.getUserId()); // 用户编号
        HttpUtil.post("https://diary-api.example/api/willow/daily/share/list", paramsMap, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                // runOnUiThread moves the parsing and the banner update onto the UI thread, which
                // Android requires for view changes.
                runOnUiThread(() -> {
                    List<DailyShareModel> dailyShareModels = ResParserUtil.parseRes(response, DailyShareModel.class);
                    // A null or empty result is reported like a network error and leaves both list
                    // and the banner unchanged.
                    if (dailyShareModels == null || dailyShareModels.size() == 0) {
                        showToast("网络异常，请稍后重试!");
                        return;
                    }
                    // Entries are appended, and the whole list is then handed to the banner.
                    list.addAll(dailyShareModels);
                    xBanner.setBannerData(R.layout.item_daily_share, list);
                    // The banner opens on the last card; for example, with 7 items it starts at
                    // index 6.
                    xBanner.setBannerCurrentItem(list.size() - 1);
                });
            }

            @Override
            public void onError(String response) {
                runOnUiThread(() -> showToast("网络异常，请稍后重试!"));
            }
        });
    }

    /**
     * Responses are handled in the request callbacks above, so this hook is empty.
     */
    @Override
    protected void handleData(String response) {

    }
}
