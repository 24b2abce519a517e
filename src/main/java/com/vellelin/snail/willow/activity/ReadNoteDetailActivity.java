/*
 * Shows one reading-note digest passed in the launching intent, lets the user step to the previous
 * or next digest within a JSON list that is also passed in the intent, and offers edit and delete
 * through a bottom popup. initView reads the "digest_info" and "digest_list" extras, fills the
 * text views and wires the buttons. The previous and next buttons call setDigestInfo, which parses
 * the list again on every tap, finds the current digest by id and shows its neighbour through
 * refreshDigestInfo. The digestInfo field is the current item shared by all actions: edit passes
 * it to ReadNoteEditActivity, and delete sends its id to the server.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.popup.OnPopItemSelectListener;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.floatingbtn.FloatingActionButton;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.DigestInfo;
import com.vellelin.snail.willow.utils.DigestBottomPopup;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.LongSerializationPolicy;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 笔记信息展示页面
 */
public class ReadNoteDetailActivity extends BaseActivity {

    /**
     * Direction codes passed to setDigestInfo.
     */
    private static final int PRE = 1;
    private static final int NEXT = 2;
    private DigestInfo digestInfo;
    private TextView tvChapter, tvPage, tvContent, tvFeelings;
    private FloatingActionButton nextDigestBtn, preDigestBtn;
    private DigestBottomPopup bottomPopup;
    /**
     * Raw JSON array text, kept unparsed until a navigation tap needs it.
     */
    private String digestListStr;


    @Override
    protected int initLayout() {
        return R.layout.activity_reading_note_detail;
    }

    @Override
    protected void initView() {
        ImageView ivBack = findViewById(R.id.note_detail_back);
        ivBack.setOnClickListener(view -> finish());
        Intent it = getIntent();
        // On this early return, and on the one for a null digest below, only the back button is
        // wired, and the text view fields stay null.
        if (it == null) {
            return;
        }
        digestInfo = (DigestInfo) it.getSerializableExtra("digest_info");
        if (digestInfo == null) {
            showToast("获取笔记信息异常!");
            return;
        }
        // May be null; parseDigestList turns null or empty text into an empty list.
        digestListStr=it.getStringExtra("digest_list");
        TextView tvBookName=findViewById(R.id.note_detail_book_name);
        tvBookName.setText(digestInfo.getBookName());
        tvChapter = findViewById(R.id.note_detail_chapter);
        tvChapter.setText(digestInfo.getChapterTitle());
        tvPage = findViewById(R.id.note_detail_page);
        tvPage.setText(digestInfo.getPage());
        tvContent = findViewById(R.id.note_digest_content);
        tvContent.setText(digestInfo.getContent());
        tvFeelings = findViewById(R.id.note_digest_feeling);
        tvFeelings.setText(digestInfo.getFeelings());
        bottomPopup = new DigestBottomPopup(this);
        bottomPopup.setListener(popItemSelectListener);
        ImageView ivAction=findViewById(R.id.note_detail_action);
        // isDestroyOnDismiss(false) keeps the same bottomPopup instance so it can be shown again
        // on later taps.
        ivAction.setOnClickListener((view)->new XPopup.Builder(ReadNoteDetailActivity.this)
                .isDestroyOnDismiss(false)
                .asCustom(bottomPopup).show());
        nextDigestBtn = findViewById(R.id.note_book_detail_next);
        nextDigestBtn.setOnClickListener(view->{
            setDigestInfo(NEXT,digestInfo);
        });
        preDigestBtn = findViewById(R.id.note_book_detail_pre);
        preDigestBtn.setOnClickListener(view->{
            setDigestInfo(PRE,digestInfo);
        });
        uploadUserAction("小工具-读书笔记","查看","读书笔记详情");
    }

    private void setDigestInfo(int status,DigestInfo info) {
        List<DigestInfo> digestInfos=parseDigestList();
        if (digestInfos==null||digestInfos.size()==0){
            showToast("当前只有一篇，再写几篇吧!");
            return;
        }
        // Counts the items before the first one with a matching id; for ids [5, 8, 9] and a
        // current id of 8, position is 1, so NEXT shows 9 and PRE shows 5.
        int curId=info.getId();
        int position=0;
        for (DigestInfo item:digestInfos){
            if (item.getId()==curId){
                break;
            }
            position++;
        }
        if (status==NEXT){
            if (position==digestInfos.size()-1){
                showToast("没有下一篇了");
                return;
            }
            digestInfo=digestInfos.get(position+1);
        }
        if (status==PRE){
            if (position==0){
                showToast("已经是第一篇了");
                return;
            }
            digestInfo=digestInfos.get(position-1);
        }
        // Carries the book name over from the digest being left, so the new current item holds it
        // for later edits.
        digestInfo.setBookName(info.getBookName());
        refreshDigestInfo(digestInfo);
    }

    /**
     * The book name view is not refreshed here, since navigation stays within one book name.
     */
    private void refreshDigestInfo(DigestInfo info) {
        tvChapter.setText(info.getChapterTitle());
        tvPage.setText(info.getPage());
        tvContent.setText(info.getContent());
        tvFeelings.setText(info.getFeelings());
    }

    private List<DigestInfo> parseDigestList() {
        List<DigestInfo> digests=new ArrayList<>();
        if (TextUtils.isEmpty(digestListStr)){
            return digests;
        }
        GsonBuilder builder = new GsonBuilder();
        // This policy only affects writing longs; the fromJson reads below do not use it.
        builder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        Gson gson = builder.create();
        try {
            JsonParser parser = new JsonParser();
            JsonArray array = parser.parse(digestListStr).getAsJsonArray();
            for (JsonElement item : array) {
                DigestInfo digestInfo=gson.fromJson(item, DigestInfo.class);
                digests.add(digestInfo);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return digests;
    }

    /**
     * Popup position 1 opens the editor and position 2 asks to delete; other positions do nothing.
     */
    public OnPopItemSelectListener popItemSelectListener=(position)->{
        if (position==2){
            showDelAlert();
        }
        if (position==1){//编辑跳转
            Intent intent=new Intent();
            intent.putExtra("digest_info",digestInfo);
            intent.setClass(ReadNoteDetailActivity.this, ReadNoteEditActivity.class);
            startActivity(intent);
            // Closing after launching the editor means going back from the editor does not return
            // to this page.
            finish();
        }
    };

    private void showDelAlert() {
        new XPopup.Builder(ReadNoteDetailActivity.this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "您确定删除这篇笔记吗?", this::deleteDigest)
                .show();
    }

    private void deleteDigest() {
        Map<String,Object> params=CommonRequest.getBasicParams(ReadNoteDetailActivity.this);
        // Uses the digest currently shown, which may differ from the one in the intent after
        // navigation.
        params.put("digestId",digestInfo.getId());
        HttpUtil.post("https://notes.example/api/willow/book/digest/del", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Posts the toast and finish to the UI thread, because the HTTP callback may run
                // on another thread.
                ReadNoteDetailActivity.this.runOnUiThread(()->{
                    BaseResModel resModel=ResParserUtil.getResModel(response);
                    // A null parse result counts as a failure, the same as any code other than
                    // 200.
                    if (resModel!=null&&resModel.getCode()==200){
                        showToast("删除成功");
                        finish();
                    }else {
                        showToast("删除失败!");
                    }
                });
            }
            @Override
            public void onError(String response) {
                ReadNoteDetailActivity.this.runOnUiThread(()->showToast("网络异常，删除失败，请联系作者!"));
            }
        });
    }


    /**
     * Left empty; this page makes its only request in deleteDigest, which handles its response in
     * its own callback.
     */
    @Override
    protected void handleData(String response) {

    }
}
