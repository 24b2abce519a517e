/*
 * Holds the context and image list for a NineGridView and supplies the views for its cells.
 * Subclasses can override generateImageView and onImageItemClick. The list can be replaced at any
 * time through the setter.
 */
package com.vellelin.adp.ninegridview;

import android.content.Context;
import android.widget.ImageView;

import com.vellelin.snail.adp.R;

import java.io.Serializable;
import java.util.List;

/**
 * NineGridView九宫格图片适配器
 */
public class NineGridViewAdapter implements Serializable {

    // 当前上下文
    protected Context context;
    // 集合
    private List<NineGridImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<NineGridImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    /**
     * Each cell starts as a center-cropped view showing the default drawable until a real image is
     * set.
     */
    protected ImageView generateImageView(Context context) {
        NineGridViewWrapper imageView = new NineGridViewWrapper(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.drawable.ic_default_color);
        return imageView;
    }

    /**
     * Empty by default, so taps have no effect unless a subclass overrides this.
     */
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<NineGridImageInfo> imageInfo) {}

    public List<NineGridImageInfo> getImageInfo() {
        return imageInfo;
    }

    /**
     * Stores the given list reference as is, without copying it.
     */
    public void setImageInfoList(List<NineGridImageInfo> imageInfo) {
        this.imageInfo = imageInfo;
    }

}
