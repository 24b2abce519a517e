/*
 * Builds placeholder collection and diary objects for a guest. Two builders parse hand-written
 * JSON with ResParserUtil.getLocalModel, and the detail builder fills a CollectionDetailModel
 * through setters; all use the same id, name and timestamp constants, so the objects agree.
 */
package com.vellelin.snail.willow.visitor;

import com.vellelin.adp.utils.ResParserUtil;
import com.vellelin.snail.willow.model.CollectionDetailModel;
import com.vellelin.snail.willow.model.DiaryCardItem;
import com.vellelin.snail.willow.model.DiaryCollection;

/**
 * 游客（未登录）看到的示例日记本和示例日记，日记本id为 -100
 */
public class VisitorDataMock {

    /**
     * Negative, so it cannot match an id of a real collection.
     */
    private static final int MOCK_COLLECTION_ID = -100;
    private static final String MOCK_COLLECTION_NAME = "我的日记本";
    private static final String MOCK_DT = "2024-01-01 08:00:00";

    public static DiaryCollection mockDefaultCollection() {
        // The name is spliced into JSON unescaped, so these constants must contain no double
        // quotes.
        String json = "{\"id\":" + MOCK_COLLECTION_ID + ",\"collecName\":\"" + MOCK_COLLECTION_NAME
                + "\",\"cover\":\"\",\"dt\":\"" + MOCK_DT + "\",\"isLock\":0}";
        return ResParserUtil.getLocalModel(json, DiaryCollection.class);
    }

    public static CollectionDetailModel mockCollectionDetail() {
        CollectionDetailModel model = new CollectionDetailModel();
        model.setCollectionId(MOCK_COLLECTION_ID);
        model.setName(MOCK_COLLECTION_NAME);
        model.setCover("");
        model.setDt(MOCK_DT);
        // Count of 1 matches the single entry from mockDefaultDiary.
        model.setDiaryCount(1);
        return model;
    }

    public static DiaryCardItem mockDefaultDiary() {
        // collectionId reuses MOCK_COLLECTION_ID, tying the diary to the mock collection.
        String json = "{\"id\":-1,\"collectionId\":" + MOCK_COLLECTION_ID
                + ",\"title\":\"欢迎来到小记\",\"content\":\"<p>在这里记录每一天的心情和故事。登录后即可创建自己的日记本。</p>\""
                + ",\"dt\":\"" + MOCK_DT + "\",\"mood\":\"1\",\"weather\":\"1\"}";
        return ResParserUtil.getLocalModel(json, DiaryCardItem.class);
    }
}
