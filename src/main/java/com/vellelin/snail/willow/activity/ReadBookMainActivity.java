/*
 * Shows the user's books in a list with running totals of books, notes and characters. From here
 * the user can add a book, open a book's notes, or pick an action from a popup attached to each
 * item. Every onResume fetches both the book list and the totals from the server, so returning
 * from other screens refreshes both. Tapping an item's action button stores that row's position
 * and book in bookIndex and bookInfo, then shows the shared ReadingPopup; its listener reads those
 * two fields to open the note screen or to confirm deletion. Deleting removes the row locally
 * first, then posts to the server and reloads the totals.
 */
package com.vellelin.snail.willow.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.base.BaseResModel;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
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

/**
 * 读书笔记主界面
 * 使用RecycleView展示
 */
public class ReadBookMainActivity extends BaseActivity {

    /**
     * Starts empty and is the adapter's first list; loadBookData later submits a new list from the
     * server rather than filling this one.
     */
    private final List<BookInfo> list = new ArrayList<>();
    //将item-index和book绑定以保证更改图书状态时可准确更改
    private int bookIndex;
    /**
     * The book behind the last tapped action button, read by listener; it has no value until some
     * item's action button has been tapped.
     */
    private BookInfo bookInfo;
    /**
     * Built once in initView, with its callback set there, and reused for every item.
     */
    private ReadingPopup popup;
    /**
     * Action codes that the popup passes to onActionSelected: 1 opens the note screen for the
     * selected book, and 2 asks whether to delete it.
     */
    public static final int ACTION_TYPE_ADD = 1;
    public static final int ACTION_TYPE_DEL = 2;
    /**
     * Filled by loadTotalData with a count followed by a unit suffix.
     */
    private TextView tvBookNum;
    private TextView tvNoteNum;
    private TextView tvTextNum;
    private ReadingBookAdapter mAdapter;

    @Override
    protected int initLayout() {
        return R.layout.activity_reading_book;
    }

    @Override
    protected void initView() {
        //返回键
        ((ImageView) findViewById(R.id.top_title_back)).setOnClickListener(v -> {
            finish();
        });
        //页面标题
        ((TextView) findViewById(R.id.top_title_text)).setText("读书笔记");
        ImageView ivAdd = findViewById(R.id.top_title_right);
        ivAdd.setVisibility(View.VISIBLE);
        ivAdd.setImageResource(R.mipmap.ic_reading_book_create);
        // Opens the create-book screen; a new book appears in the list when onResume reloads it on
        // return.
        ivAdd.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, ReadBookCreateActivity.class);
            startActivity(intent);
        });
        tvBookNum = findViewById(R.id.reading_book_num_text);
        tvNoteNum = findViewById(R.id.reading_note_num_text);
        tvTextNum = findViewById(R.id.reading_text_num_text);
        //初始化列表
        RecyclerView rvList = findViewById(R.id.reading_book_rv);
        mAdapter = new ReadingBookAdapter();
        rvList.setLayoutManager(new WillowLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvList.setAdapter(mAdapter);
        mAdapter.submitList(list);
        //设置状态视图
        mAdapter.setStateViewEnable(true);
        mAdapter.setStateViewLayout(this, R.layout.view_common_empty);
        //设置子条目点击事件
        mAdapter.addOnItemChildClickListener(R.id.item_book_action, (adapter, view, position) -> {
            // Both fields are set before showPopup, because the popup callback opens or deletes
            // whichever book they name.
            bookIndex = position;
            bookInfo = mAdapter.getItem(position);
            showPopup();
        });
        //设置条目点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // Passes the whole BookInfo under the key "book_info", the same key
            // ReadNoteCreateActivity reads with getSerializableExtra.
            intent.putExtra("book_info", mAdapter.getItem(position));
            intent.setClass(this, ReadNoteActivity.class);
            startActivity(intent);
        });
        //悬浮弹窗
        popup = new ReadingPopup(this);
        popup.setCallback(listener);
        uploadUserAction("小工具-读书笔记","查看","书籍列表页面");
    }

    /**
     * The callback does not receive the book itself, so it acts on bookInfo and bookIndex from the
     * last action-button tap; codes other than ACTION_TYPE_ADD and ACTION_TYPE_DEL do nothing.
     */
    public ReadingPopup.ReadingActionListener listener = new ReadingPopup.ReadingActionListener() {
        @Override
        public void onActionSelected(int type) {
            if (type == ACTION_TYPE_ADD) {
                Intent intent = new Intent();
                intent.putExtra("book_info", bookInfo);
                intent.setClass(ReadBookMainActivity.this, ReadNoteActivity.class);
                startActivity(intent);
            }
            if (type == ACTION_TYPE_DEL) {
                showDelConfirmDialog(bookInfo.getBookId(),bookIndex,bookInfo.getName());
            }
        }
    };

    private void showPopup() {
        // Destroy-on-dismiss is false here, so the single popup instance from initView outlives
        // being closed and is shown again for the next item.
        new XPopup.Builder(this)
                //使弹窗消失的时候总是释放内存
                .isDestroyOnDismiss(false)
                .asCustom(popup)
                .show();
    }


    private void showDelConfirmDialog(int bookID, int index, String bookName) {
        // Each confirm dialog is built fresh and destroyed on dismiss; closing it with back leaves
        // the list untouched, and only the confirm action calls deleteBook.
        new XPopup.Builder(this)
                //按返回键可关闭弹窗，触摸外部无法关闭
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .asConfirm("小记提示", "您确认删除" + bookName + "吗?",
                        () -> {
                            deleteBook(bookID, index);
                        })
                .show();
    }

    private void deleteBook(int bookID, int index) {
        // The row leaves the adapter before the request is sent, so the list changes at once;
        // index is the adapter position captured when the action button was tapped.
        mAdapter.removeAt(index);
        Map<String, Object> params = CommonRequest.getBasicParams(this);
        params.put("bookId", bookID);
        HttpUtil.post("https://notes.example/api/willow/book/del", params, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                // The reply is handled on the UI thread because it shows toasts and updates views.
                runOnUiThread(() -> {
                    //检测返回结果
                    BaseResModel resModel = ResParserUtil.getResModel(response);
                    // A null model or a code other than 200 only skips the toast; the totals are
                    // reloaded after every successful reply.
                    if (resModel != null && resModel.getCode() == 200) {
                        showToast("删除成功!");
                    }
                    //重新加载总计
                    loadTotalData();
                });
            }

            @Override
            public void onError(String response) {
                runOnUiThread(() -> {
                    showToast("网络异常，删除失败，请稍后重试~");
                });
            }
        });
    }

    private void loadBookData() {
        HttpUtil.post("https://notes.example/api/willow/book/list", CommonRequest.getBasicParams(this), new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    // A null or empty result returns early and leaves the adapter's current rows
                    // as they are.
                    List<BookInfo> books = ResParserUtil.parseRes(response, BookInfo.class);
                    if (books == null || books.size() == 0) {
                        return;
                    }
                    mAdapter.submitList(books);
                });
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    /**
     * Overrides BaseActivity's hook with an empty body; this screen handles its replies inside
     * each HttpUtil callback.
     */
    @Override
    protected void handleData(String str) {

    }

    /**
     * Fetches the three counters; it is called from onResume and after each successful delete
     * reply.
     */
    private void loadTotalData() {
        HttpUtil.post("https://notes.example/api/willow/book/total", CommonRequest.getBasicParams(this), new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                runOnUiThread(() -> {
                    BookDataModel dataModel = ResParserUtil.parseObjRes(response, BookDataModel.class);
                    // A null model leaves the previous counter text in place.
                    if (dataModel == null) {
                        return;
                    }
                    // Each count goes through %s with a unit suffix, so a bookNum of 12 becomes
                    // "12本".
                    tvBookNum.setText(String.format("%s本", dataModel.getBookNum()));
                    tvNoteNum.setText(String.format("%s篇", dataModel.getNoteNum()));
                    tvTextNum.setText(String.format("%s字", dataModel.getTextNum()));
                });
            }

            @Override
            public void onError(String response) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up books and notes changed on the create and note
        // screens.
        loadBookData();
        loadTotalData();
    }
}
