/*
 * Shows the reading-notes book list with totals of books, notes and characters, and reloads both
 * on every onResume. Tapping a row opens ReadNoteActivity for that book. Tapping a row's child
 * view stores the book and its position in bookInfo and bookIndex, then shows the shared
 * ReadingPopup. The popup's callback reads those two fields either to open the note editor or to
 * ask for confirmation and delete. Deletion removes the row locally, posts the deletion to the
 * server and then refreshes the totals.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.HttpUtil;
import com.vellelin.adp.utils.NetworkCallBack;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.adp.widget.WillowLinearLayoutManager;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.adpter.ReadingBookAdapter;
import com.vellelin.snail.willow.model.BookDataModel;
import com.vellelin.snail.willow.model.BookInfo;
import com.vellelin.snail.willow.utils.ReadingPopup;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReadBookActivity extends BaseActivity {

    // 添加读书笔记
    public static final int ACTION_TYPE_ADD = 1;
    // 删除书籍
    public static final int ACTION_TYPE_DEL = 2;

    // 书籍列表
    private final List<BookInfo> list = new ArrayList<>();
    // 书籍列表适配器
    private ReadingBookAdapter mAdapter;
    /**
     * These three header counters are filled only by loadTotalData.
     */
    private TextView tvBookNum;
    private TextView tvNoteNum;
    private TextView tvTextNum;

    /**
     * The selected book and its adapter position are set by the item-child click before the popup
     * opens. The listener relies on them, so they must not be cleared while the popup is open.
     */
    private BookInfo bookInfo;
    private int bookIndex;
    /**
     * A single popup instance is created in initView and shown again on each selection.
     */
    private ReadingPopup popup;
    public ReadingPopup.ReadingActionListener listener = new ReadingPopup.ReadingActionListener() {
        @Override
        public void onActionSelected(int type) {
            if (type == ACTION_TYPE_ADD) {
                Intent intent = new Intent();
                intent.putExtra("book_info", bookInfo);
                intent.setClass(ReadBookActivity.this, ReadNoteActivity.class);
                startActivity(intent);
            }
            if (type == ACTION_TYPE_DEL) {
                // The delete path uses the position stored at selection time, which is the index
                // deleteBook removes from the list.
                showDelConfirmDialog(bookInfo.getBookId(), bookIndex, bookInfo.getName());
            }
        }
    };

    @Override
    protected void initView() {
        ImageView topTitleBack = findViewById(R.id.top_title_back);
        topTitleBack.setOnClickListener(v -> finish());

        TextView topTitleText = findViewById(R.id.top_title_text);
        topTitleText.setText("读书笔记");

        ImageView ivNoteCreate = findViewById(R.id.top_title_right);
        ivNoteCreate.setVisibility(View.VISIBLE);
        ivNoteCreate.setImageResource(R.mipmap.ic_reading_book_create);
        ivNoteCreate.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(ReadBookActivity.this, ReadBookCreateActivity.class);
            startActivity(intent);
        });

        tvBookNum = findViewById(R.id.reading_book_num_text);
        tvNoteNum = findViewById(R.id.reading_note_num_text);
        tvTextNum = findViewById(R.id.reading_text_num_text);

        RecyclerView recyclerView = findViewById(R.id.reading_book_rv);
        mAdapter = new ReadingBookAdapter(list);
        recyclerView.setLayoutManager(new WillowLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(mAdapter);
        // The shared empty layout is displayed when the adapter has no rows.
        mAdapter.setEmptyView(R.layout.view_common_empty);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // This local variable hides the field, so the field is assigned through this.bookInfo
            // on the next lines.
            BookInfo bookInfo = mAdapter.getItem(position);
            bookIndex = position;
            this.bookInfo = bookInfo;
            showPopup();
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("book_info", mAdapter.getItem(position));
            intent.setClass(ReadBookActivity.this, ReadNoteActivity.class);
            startActivity(intent);
        });

        popup = new ReadingPopup(this);
        // The listener must be attached here, because the popup is reused rather than rebuilt each
        // time it opens.
        popup.setCallback(listener);

        uploadUserAction("小工具-读书笔记", "查看", "书籍列表页面");
    }

    // 显示书籍操作弹框
    private void showPopup() {
        // isDestroyOnDismiss(false) keeps the popup alive after dismissal so the same instance and
        // its callback can be shown again.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(false)
                .asCustom(popup)
                .show();
    }

    // 显示删除确认弹框
    private void showDelConfirmDialog(int bookId, int index, String bookName) {
        // The dialog closes on back but not on an outside tap. Only the confirm action calls
        // deleteBook.
        new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "您确认删除" + bookName + "吗?", () -> deleteBook(bookId, index))
                .show();
    }

    // 删除阅读书籍
    private void deleteBook(int bookId, int index) {
        // The row disappears before the server answers. onFailure only shows a toast, so the list
        // is not corrected until the next onResume reload.
        list.remove(index);
        mAdapter.notifyItemRemoved(index);

        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("bookId", bookId);
        new HttpUtil().post("https://willow.app.example/api/willow/book/del", params, new NetworkCallBack() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    BaseResModel baseResModel = ResParserUtil.getResModel(response);
                    if (baseResModel != null) {
                        // The success toast appears only for code 200, but the totals are reloaded
                        // whatever the response says.
                        if (baseResModel.getCode() == 200) {
                            showToast("删除成功!");
                        }
                    }
                    loadTotalData();
                });
            }

            @Override
            public void onFailure(String message) {
                runOnUiThread(() -> showToast("网络异常，删除失败，请稍后重试~"));
            }
        });
    }

    // 加载阅读列表书籍
    private void loadBookData() {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        new HttpUtil().post("https://willow.app.example/api/willow/book/list", params, new NetworkCallBack() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    List<BookInfo> arrayList = ResParserUtil.parseRes(response, BookInfo.class);
                    // A null or empty response returns early and leaves the rows currently shown
                    // unchanged.
                    if (arrayList == null || arrayList.size() == 0) return;
                    mAdapter.setList(arrayList);
                    mAdapter.notifyDataSetChanged();
                });
            }

            // Load failures are ignored, and the list keeps whatever it showed before.
            @Override
            public void onFailure(String message) {

            }
        });
    }

    // 加载阅读列表头部数据
    private void loadTotalData() {
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        new HttpUtil().post("https://willow.app.example/api/willow/book/total", params, new NetworkCallBack() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    BookDataModel bookDataModel = ResParserUtil.parseObjRes(response, BookDataModel.class);
                    if (bookDataModel == null) return;
                    // The counts get unit suffixes: 本 for books, 篇 for notes and 字 for characters.
                    tvBookNum.setText(bookDataModel.getBookNum() + "本");
                    tvNoteNum.setText(bookDataModel.getNoteNum() + "篇");
                    tvTextNum.setText(bookDataModel.getTextNum() + "字");
                });
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * onResume 界面加载数据
     **/
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the create or note screens shows
        // fresh data.
        loadBookData();
        loadTotalData();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_reading_book;
    }
}
