/*
 * Shows the reading notes (digests) saved for one book. initView reads a serialized BookInfo from
 * the launching intent and wires the back button, the create button and a vertical note list. Each
 * onResume fills the cover, name and author, then posts the book id to fetch that book's digests.
 * Parsed results replace the adapter's items, and an empty-state view covers the case with no
 * notes. Tapping a note opens the detail screen with that note plus the whole current list.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.DigestInfoAdapter;
import com.vellelin.snail.willow.model.BookInfo;
import com.vellelin.snail.willow.model.DigestInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReadNoteActivity extends BaseActivity {
    private BookInfo bookInfo;
    /**
     * Empty list submitted once during setup so the adapter starts with no items; later loads
     * submit a new list instead of filling this one.
     */
    private final List<DigestInfo> list = new ArrayList<>();
    private DigestInfoAdapter mAdapter;
    private ImageView ivBookCover;
    private TextView tvBookAuthor;
    private TextView tvBookName;

    @Override
    protected int initLayout() {
        return R.layout.activity_reading_note;
    }

    @Override
    protected void initView() {
        //设置返回按钮
        ((ImageView) findViewById(R.id.reading_note_back)).setOnClickListener(v -> {
            finish();
        });
        Intent intent = getIntent();
        // Returning here leaves bookInfo null and only the back button wired, so onResume skips
        // loading.
        if (intent == null) {
            return;
        }
        bookInfo = (BookInfo) intent.getSerializableExtra("book_info");
        // After the toast the create button, list and header views are never set up, which is why
        // onResume checks bookInfo before touching them.
        if (bookInfo == null) {
            showToast("获取书籍信息异常!");
            return;
        }
        //设置创建按钮
        ((ImageView) findViewById(R.id.reading_note_create)).setOnClickListener(v -> {
            Intent create = new Intent();
            create.putExtra("book_info", bookInfo);
            create.setClass(this, ReadNoteCreateActivity.class);
            startActivity(create);
        });
        //设置列表
        RecyclerView rvList = findViewById(R.id.reading_note_rv);
        rvList.setLayoutManager(new WillowLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new DigestInfoAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.submitList(list);
        //设置动画和状态视图
        mAdapter.setAnimationEnable(true);
        mAdapter.setItemAnimation(BaseQuickAdapter.AnimationType.SlideInLeft);
        // With the state view enabled, view_common_empty appears whenever the adapter holds no
        // items, such as before the first response or after an empty one.
        mAdapter.setStateViewEnable(true);
        mAdapter.setStateViewLayout(this, R.layout.view_common_empty);
        //设置笔记的点击事件
        mAdapter.setOnItemClickListener((adapter1, view1, position) -> {
            DigestInfo digest = mAdapter.getItem(position);
            if (digest == null) {
                return;
            }
            // The book name is set on the tapped item from bookInfo before it is passed on, so the
            // detail screen receives it together with the note.
            digest.setBookName(bookInfo.getName());
            Intent detailIntent = new Intent();
            detailIntent.putExtra("digest_info", digest);
            // The full current list goes along as a JSON string, not only the tapped note.
            detailIntent.putExtra("digest_list", JSONObject.toJSONString(mAdapter.getItems()));
            detailIntent.setClass(ReadNoteActivity.this, ReadNoteDetailActivity.class);
            startActivity(detailIntent);
        });
        ivBookCover = findViewById(R.id.note_list_book_cover);
        tvBookName = findViewById(R.id.note_list_book_name);
        tvBookAuthor = findViewById(R.id.note_list_book_author);
        uploadUserAction("小工具-读书笔记", "查看", "书摘列表页面");
    }

    @Override
    protected void handleData(String data) {
        List<DigestInfo> digestList = ResParserUtil.parseRes(data, DigestInfo.class);
        // A null or empty parse result becomes a fresh empty list, so submitList always gets a
        // list and the empty-state view can show.
        if (digestList == null || digestList.size() == 0) {
            digestList = new ArrayList<>();
        }
        mAdapter.submitList(digestList);
    }

    private void loadDigestData() {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        // The request is scoped to this book by its id.
        params.put("bookId", bookInfo.getBookId());
        HttpUtil.post("https://notes.example/api/willow/book/digest/list", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                // Both outcomes go to the base class's two-argument handleData; the flag separates
                // success from error.
                handleData(response,true);
            }

            @Override
            public void onError(String response) {
                handleData(response,false);
            }
        });
    }

    private void setBookInfo() {
        // The default book image shows while the cover loads.
        Glide.with(ivBookCover).load(bookInfo.getUrl())
                .placeholder(R.mipmap.ic_default_book)
                .into(ivBookCover);
        tvBookName.setText(bookInfo.getName());
        tvBookAuthor.setText(bookInfo.getAuthor());
    }


    @Override
    protected void onResume() {
        super.onResume();
        //书籍信息获取失败时页面未初始化
        if (bookInfo == null) {
            return;
        }
        // Runs on every resume, so coming back from the create screen refreshes the header and
        // reloads the notes.
        setBookInfo();
        loadDigestData();
    }
}
