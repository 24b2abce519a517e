/*
 * Lists the user's diary collections in a RecyclerView and reloads them on every resume. Visitor
 * users get one locally mocked collection. Other users trigger a POST, and both its success and
 * error responses go to handleData with a success flag. dataList backs the adapter and also sets
 * the create limit, which stops non-VIP users at two collections. Tapping an item opens the
 * password screen for a locked collection or the diary list for any other.
 */
package com.vellelin.snail.willow.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellelin.adp.base.BaseFragment;
import com.vellelin.adp.network.http.HttpUtil;
import com.vellelin.adp.utils.CommonRequest;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.activity.CollectionCreateActivity;
import com.vellelin.snail.willow.activity.CollectionPwdActivity;
import com.vellelin.snail.willow.activity.DiaryListActivity;
import com.vellelin.snail.willow.activity.PassportLoginEnterActivity;
import com.vellelin.snail.willow.adpter.DiaryCollectionAdapter;
import com.vellelin.snail.willow.model.CollectionDetailModel;
import com.vellelin.snail.willow.model.DiaryCollection;
import com.vellelin.snail.willow.visitor.VisitorDataMock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Final, so the adapter, the visitor path and the create-limit check always share this same
     * instance.
     */
    private final List<DiaryCollection> dataList = new ArrayList<>();
    private DiaryCollectionAdapter mAdapter;

    public static CollectionFragment getInstance() {
        return new CollectionFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_diary_collection;
    }

    @Override
    protected void initView(View view) {
        statusBarView = view.findViewById(R.id.status_bar_view);
        spinKitView = view.findViewById(R.id.spin_kit);
        ImageView iv_create = view.findViewById(R.id.iv_diary_collection_create);
        iv_create.setOnClickListener(this);

        RecyclerView recyclerView = view.findViewById(R.id.diary_collection_list);
        mAdapter = new DiaryCollectionAdapter(requireActivity());
        recyclerView.setAdapter(mAdapter);
        // The adapter starts on dataList, still empty here; the state view is enabled with
        // view_collection_empty as its layout.
        mAdapter.submitList(dataList);
        mAdapter.setStateViewEnable(true);
        mAdapter.setStateViewLayout(requireActivity(), R.layout.view_collection_empty);
        mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            Intent intent = new Intent();
            DiaryCollection item = mAdapter.getItem(position);
            // A null item ends the click without starting any activity.
            if (item == null) {
                return;
            }
            // isLock equal to 1 routes through CollectionPwdActivity with a detail object; every
            // other value opens DiaryListActivity with just the collection id.
            if (isLockedCollection(item)) {
                CollectionDetailModel collectionDetailModel = getCollectionDetail(item);
                intent.putExtra("collection_detail", collectionDetailModel);
                intent.setClass(requireActivity(), CollectionPwdActivity.class);
            } else {
                intent.putExtra("collection_id", item.getId());
                intent.setClass(requireActivity(), DiaryListActivity.class);
            }
            startActivity(intent);
        });
    }

    /**
     * Packs the collection id, its stored password and enter type 3 into the Parcelable-style
     * extra read by the password screen.
     */
    private CollectionDetailModel getCollectionDetail(DiaryCollection item) {
        int collectionId = item.getId();
        String pwd = item.getPwd();
        CollectionDetailModel collectionDetailModel = new CollectionDetailModel();
        collectionDetailModel.setEnterType(3);
        collectionDetailModel.setCollectionId(collectionId);
        collectionDetailModel.setPwd(pwd);
        return collectionDetailModel;
    }

    private boolean isLockedCollection(DiaryCollection item) {
        return item.getIsLock() == 1;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes collections created or changed in screens started from
        // here appear on return.
        getDiaryCollectionData();
    }

    private void getDiaryCollectionData() {
        // Visitors never reach the network: the list is replaced by exactly one mock collection
        // and redrawn.
        if (isVisitorUser()) {
            DiaryCollection collection = VisitorDataMock.mockDefaultCollection();
            dataList.clear();
            dataList.add(collection);
            mAdapter.submitList(dataList);
            mAdapter.notifyDataSetChanged();
            return;
        }
        spinKitView.setVisibility(View.VISIBLE);
        String url = "https://app.example/api/willow/collection/list";
        Map<String, Object> map = CommonRequest.getBasicParams(requireActivity());
        // userId is added on top of the shared basic params built for the activity.
        map.put("userId", LocalSpUtil.getUserId()); // 用户id
        HttpUtil.post(url, map, new HttpUtil.IHttpCallback() {
            @Override
            public void onSuccess(String response) {
                handleData(response, true);
            }

            @Override
            public void onError(String response) {
                handleData(response, false);
            }
        });
    }

    @Override
    protected void handleData(String response) {
        // parseRes may give null; dataList is then left empty, so a non-VIP user's create check
        // counts zero.
        List<DiaryCollection> list = ResParserUtil.parseRes(response, DiaryCollection.class);
        // 同步本地列表，供创建数量限制判断使用
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // The adapter receives the parsed list itself, so after this call the adapter and dataList
        // hold separate list objects with the same contents.
        mAdapter.submitList(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_diary_collection_create) {
            // Visitors are sent to PassportLoginEnterActivity instead of the create screen, and no
            // size check is made.
            if (isVisitorUser()) {
                startActivityNoFinish(PassportLoginEnterActivity.class);
                return;
            }
            // VIP users skip the limit. A non-VIP with 2 collections gets size 2, 2 >= 2 is true,
            // so a toast shows and nothing opens; with 1 collection the check passes.
            int size = dataList.size();
            boolean isVip = LocalSpUtil.getIsVip();
            if (!isVip && size >= 2) {
                showToast(requireActivity(), "非会员最多创建两个日记本！");
                return;
            }
            Intent intent = new Intent();
            intent.setClass(requireActivity(), CollectionCreateActivity.class);
            startActivity(intent);
            // overridePendingTransition must follow startActivity to apply; the new screen slides
            // in from the bottom, and 0 means no exit animation for this one.
            requireActivity().overridePendingTransition(R.anim.activity_start_bottom, 0);

            // 添加用户行为收集
            uploadUserAction("创建日记本", "点击", "创建按钮");
        }
    }

}
