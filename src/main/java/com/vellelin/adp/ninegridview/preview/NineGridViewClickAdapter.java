/*
 * Turns a tap on a grid tile into a full-screen preview: each NineGridImageInfo is copied into the
 * previewer's ImageInfo, thumbnail to thumbnail and big image to origin, and the previewer opens
 * at the tapped index.
 */
package com.vellelin.adp.ninegridview.preview;

import android.content.Context;

import com.vellelin.adp.ninegridview.NineGridImageInfo;
import com.vellelin.adp.ninegridview.NineGridView;
import com.vellelin.adp.ninegridview.NineGridViewAdapter;
import com.vellelin.snail.third.previewer.ImagePreview;
import com.vellelin.snail.third.previewer.bean.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击九宫格图片时全屏预览大图（左右滑动切换，点击关闭）
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<NineGridImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<NineGridImageInfo> imageInfo) {
        // NineGridView passes the adapter's full list here, so images hidden behind the "+N" tile
        // can also be viewed, and the index still lines up because the trimmed list is a prefix.
        List<ImageInfo> images = new ArrayList<>();
        for (NineGridImageInfo info : imageInfo) {
            ImageInfo image = new ImageInfo();
            image.setThumbnailUrl(info.getThumbnailUrl());
            image.setOriginUrl(info.getBigImageUrl());
            images.add(image);
        }
        ImagePreview.getInstance().setContext(context).setIndex(index).setImageInfoList(images).start();
    }
}
