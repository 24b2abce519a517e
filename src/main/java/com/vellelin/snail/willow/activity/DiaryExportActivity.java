/*
 * Lets the user choose a diary collection and a date range, asks the server to export those
 * diaries, and lists past exports. initView wires the click handlers, fetches the collection names
 * and shows the history list. onClick dispatches to the collection popup, the two date pickers and
 * the export request. The pickers and the popup fill the shared fields that getPdfData checks
 * before posting the export. A successful export, and every onResume, reloads the history into the
 * adapter.
 */
package com.vellelin.snail.willow.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.came.viewbguilib.ButtonBgUi;
import com.contrarywind.view.WheelView;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.adp.widget.richtext.KeyboardUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.DiaryExportAdapter;
import com.vellelin.snail.willow.model.DiaryCollection;
import com.vellelin.snail.willow.model.ExportModel;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * @describe：导出日记
 */
public class DiaryExportActivity extends BaseActivity implements View.OnClickListener {

    private DiaryExportAdapter mAdapter;
    /**
     * Starts empty and only serves as the adapter's first list; getExportList later submits a
     * fresh list from each response.
     */
    private final List<ExportModel> list = new ArrayList<>();
    /**
     * Collection names in the same order as collections. They are appended by loadCollectionList
     * and never cleared, and they feed the selection popup.
     */
    private final List<String> collectionList = new ArrayList<>();
    private List<DiaryCollection> collections = new ArrayList<>();

    private TextView tvCollectionSelect;
    private TextView tvStartSelect;
    private TextView tvEndSelect;

    /**
     * The compact yyyyMMdd form is compared as an integer in getPdfData. The separated form is
     * what the screen shows and what the server receives. Both start at today.
     */
    private String startTime = DateUtil.getTodayStr("yyyyMMdd");
    private String startTimeSep = DateUtil.getTodayStr();
    private String endTime = DateUtil.getTodayStr("yyyyMMdd");
    private String endTimeSep = DateUtil.getTodayStr();
    /**
     * Stays null until a name is picked in the popup; getCollectionId turns it into an id by
     * matching names.
     */
    private String collectionName;

    /**
     * Both forms of the end date come from the same Date, so the integer check and the value sent
     * to the server always agree. The text turns gray once a date is chosen.
     */
    private final OnTimeSelectListener endDateListener = (date, v) -> {
        endTime = getTime(date);
        endTimeSep = getShowTime(date);
        tvEndSelect.setText(endTimeSep);
        tvEndSelect.setTextColor(Color.parseColor("#666666"));
    };

    private final OnTimeSelectListener startDateListener = (date, v) -> {
        startTime = getTime(date);
        startTimeSep = getShowTime(date);
        tvStartSelect.setText(startTimeSep);
        tvStartSelect.setTextColor(Color.parseColor("#666666"));
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_diary_export;
    }

    @Override
    protected void initView() {

        ImageView ivBack = findViewById(R.id.diary_export_back);
        ivBack.setOnClickListener(this);

        ButtonBgUi btnExport = findViewById(R.id.export_diary_btn);
        btnExport.setOnClickListener(this);

        tvCollectionSelect = findViewById(R.id.collection_select);
        tvCollectionSelect.setOnClickListener(this);

        tvStartSelect = findViewById(R.id.diary_export_start_time);
        tvStartSelect.setOnClickListener(this);
        // Shows today so the label matches the field defaults before any date is picked.
        tvStartSelect.setText(DateUtil.getTodayStr());

        tvEndSelect = findViewById(R.id.diary_export_end_time);
        tvEndSelect.setOnClickListener(this);
        tvEndSelect.setText(DateUtil.getTodayStr());

        RecyclerView rv = findViewById(R.id.diary_export_list);
        WillowLinearLayoutManager mLayoutManager = new WillowLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv.setLayoutManager(mLayoutManager);

        mAdapter = new DiaryExportAdapter();
        rv.setAdapter(mAdapter);
        // Submits the empty placeholder so the list is bound before the history request returns.
        mAdapter.submitList(list);

        mAdapter.setAnimationEnable(true);
        // Collections load only once per activity instance, while history reloads in onResume.
        loadCollectionList();

    }

    @Override
    protected void handleData(String data) {

    }

    private void loadCollectionList(){
        Map<String, Object> paramMap = CommonRequest.getBasicParams(this);
        paramMap.put("userId", LocalSpUtil.getUserId());
        String url = "https://app-server.example/api/willow/collection/list";
        HttpUtil.post(url, paramMap, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String body) {
                // Only fields are touched here, not views, so there is no runOnUiThread. Names go
                // into collectionList only when the parsed list is non-null and non-empty.
                collections = ResParserUtil.parseRes(body, DiaryCollection.class);
                if(collections != null && collections.size() != 0){
                    for (DiaryCollection collection : collections){
                        collectionList.add(collection.getCollecName());
                    }
                }
            }

            @Override
            public void onError(String error) {
                // Error callbacks are posted to the UI thread because a toast needs it.
                runOnUiThread(() -> showToast("获取日记本信息失败！"));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Plain if statements rather than else-if; each view id matches at most one branch.
        if(v.getId() == R.id.diary_export_back){
            finish();
        }
        if(v.getId() == R.id.collection_select){
            // The list is empty until loadCollectionList succeeds, so the popup would have nothing
            // to show.
            if(collectionList.size() == 0){
                showToast("暂无日记本信息");
                return;
            }
            showCollectionList();
        }
        if(v.getId() == R.id.export_diary_btn){
            getPdfData();
        }
        if(v.getId() == R.id.diary_export_start_time){
            // Closes the soft keyboard if it is open before the picker is shown.
            if (KeyboardUtil.isSoftShowing(this)) {
                KeyboardUtil.closeSoftKeyboard(this);
            }
            showStartDateDialog();
        }
        if(v.getId() == R.id.diary_export_end_time){
            if (KeyboardUtil.isSoftShowing(this)) {
                KeyboardUtil.closeSoftKeyboard(this);
            }
            showEndDateDialog();
        }
    }

    private void showEndDateDialog(){
        // The boolean array turns on the year, month and day wheels and turns off hour, minute and
        // second. The chosen date goes to endDateListener.
        TimePickerView pvCustomTime = new TimePickerBuilder(this, endDateListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setTitleSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(3f)
                .build();
        pvCustomTime.show();
    }

    private void showStartDateDialog(){
        TimePickerView pvCustomTime = new TimePickerBuilder(this, startDateListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#8CCCC8"))
                .setSubmitText("确认")
                .setCancelText("取消")
                .setTitleBgColor(Color.parseColor("#f7f7f7"))
                .setTitleSize(16)
                .setDividerType(WheelView.DividerType.FILL)
                .setLineSpacingMultiplier(3f)
                .build();
        pvCustomTime.show();
    }

    private String getTime(Date date) {
        // yyyyMMdd keeps year, month and day in fixed positions from most to least significant.
        // Read as an integer it therefore orders the same way as the dates do, and eight digits
        // fit in an int.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
        return fmt.format(date);
    }

    private String getShowTime(Date date) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
        return fmt.format(date);
    }

    private void showCollectionList(){
        // Copies the names into an array, as asBottomList requires.
        String [] selectList = collectionList.toArray(new String[0]);
        new XPopup.Builder(this)
                .hasShadowBg(true)
                .customHostLifecycle(getLifecycle())
                .moveUpToKeyboard(false)
                .isDestroyOnDismiss(false)
                .borderRadius(XPopupUtils.dp2px(this, 15))
                .isDestroyOnDismiss(true)
                .asBottomList("请选择", selectList,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Only the name is stored; the id is looked up later, when
                                // exporting.
                                tvCollectionSelect.setText(text);
                                collectionName = text;
                            }
                        })
                .show();
    }

    private void getPdfData(){
        // 0 marks that no collection was picked or that the picked name was not found.
        int collectionId = getCollectionId();
        if(collectionId == 0){
            showToast("请选择一个日记本");
            return;
        }
        int start = Integer.parseInt(startTime);
        int end = Integer.parseInt(endTime);
        // Compares the compact integers; equal start and end dates are allowed and export a single
        // day.
        if(start > end){
            showToast("开始时间超过了结束时间");
            return;
        }
        // Counts days between the separated strings. A count of 366 or more is refused before any
        // request is sent.
        int days = DateUtil.daysBetween(startTimeSep, endTimeSep);
        if(days >= 366){
            showToast("导出间隔不可以超过一年");
            return;
        }
        // The dialog is closed in both callbacks, always on the UI thread.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.setLoadingText("导出中请稍后...")
                .show();
        Map<String, Object> paramMap = CommonRequest.getBasicParams(this);
        paramMap.put("userId", LocalSpUtil.getUserId());
        paramMap.put("collectionId", collectionId);
        paramMap.put("startDt", startTimeSep);
        paramMap.put("endDt", endTimeSep);
        String url = "https://app-server.example/api/willow/diary/export";
        HttpUtil.post(url, paramMap, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String body) {
                runOnUiThread(() -> {
                    loadingDialog.close();
                    BaseResModel resModel = ResParserUtil.getResModel(body);
                    // On code 200 the history is reloaded so the new export shows up. Any other
                    // code shows the server's message. If the body cannot be parsed, the dialog
                    // closes without a message.
                    if(resModel != null && resModel.getCode() == 200){
                        getExportList();
                    }else if(resModel != null && resModel.getCode() != 200){
                        showToast(resModel.getMsg());
                    }
                });
            }

            @Override
            public void onError(String error) {
                runOnUiThread(() -> {
                    showToast("导出失败，请联系作者！");
                    loadingDialog.close();
                });

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including the first showing after initView, so
        // the history stays current.
        getExportList();
    }

    private void getExportList(){
        Map<String, Object> paramMap = CommonRequest.getBasicParams(this);
        paramMap.put("userId", LocalSpUtil.getUserId());
        String url = "https://app-server.example/api/willow/diary/export/history";
        HttpUtil.post(url, paramMap, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String body) {
                runOnUiThread(() -> {
                    List<ExportModel> exportList = ResParserUtil.parseRes(body, ExportModel.class);
                    // Replaces the adapter's list with the parsed response. notifyDataSetChanged
                    // then forces a full redraw.
                    mAdapter.submitList(exportList);
                    mAdapter.notifyDataSetChanged();
                });
            }

            // Failures are ignored, so the list keeps whatever it last showed.
            @Override
            public void onError(String error) {

            }
        });
    }

    private int getCollectionId(){
        // With no names loaded, nothing can match, so the method returns the "none" value early.
        if(collectionList == null || collectionList.size() == 0){
            return 0;
        }
        // The first collection whose name equals the selection wins, so duplicate names resolve to
        // the earliest one. A null selection matches nothing.
        for (DiaryCollection collection : collections){
            if(collection.getCollecName().equals(collectionName)){
                return collection.getId();
            }
        }
        // No match falls through to 0, which getPdfData reports as "choose a diary".
        return 0;
    }
}
