/*
 * Lays out up to maxImageSize thumbnails as a grid. setAdapter does the setup: it trims the list,
 * picks the column and row counts from the image count and the mode, reuses or creates image
 * views, loads thumbnails through the static ImageLoader and marks the last tile with the number
 * of hidden images. onMeasure then sizes the cells from the available width, and onLayout places
 * the children row by row from the shared columnCount, rowCount, gridWidth and gridHeight fields.
 * Because the loader is static, one setImageLoader call serves every instance.
 */
package com.vellelin.adp.ninegridview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vellelin.snail.adp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片控件：1~9 张图片排成网格，图片通过静态的 ImageLoader 加载
 */
public class NineGridView extends ViewGroup {

    public static final int MODE_FILL = 0; // 填充模式：图片少于3张时铺满宽度
    public static final int MODE_GRID = 1; // 网格模式：固定3列，4张图片显示为2x2

    /**
     * Shared by all instances; while it is null, tiles are still added but no image is loaded into
     * them.
     */
    private static ImageLoader mImageLoader;

    private int singleImageSize;      // 单张图片时的最大尺寸
    private float singleImageRatio;   // 单张图片时的宽高比
    private int maxImageSize;         // 最多显示的图片数
    private int gridSpacing;          // 图片间距
    private int mode;

    /**
     * columnCount and rowCount are set in setAdapter, gridWidth and gridHeight in onMeasure, and
     * onLayout reads all four.
     */
    private int columnCount;
    private int rowCount;
    private int gridWidth;
    private int gridHeight;

    /**
     * Image views indexed by position, kept across setAdapter calls so they are reused instead of
     * created again.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private List<NineGridImageInfo> mImageInfo;
    private NineGridViewAdapter mAdapter;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridView);
        // Defaults when an attribute is absent: 3dp spacing, a 250dp single-image size, ratio 1.0,
        // at most 9 images and fill mode.
        gridSpacing = (int) a.getDimension(R.styleable.NineGridView_ngv_gridSpacing, 3 * density);
        singleImageSize = a.getDimensionPixelSize(R.styleable.NineGridView_ngv_singleImageSize, (int) (250 * density));
        singleImageRatio = a.getFloat(R.styleable.NineGridView_ngv_singleImageRatio, 1.0f);
        maxImageSize = a.getInt(R.styleable.NineGridView_ngv_maxSize, 9);
        mode = a.getInt(R.styleable.NineGridView_ngv_mode, MODE_FILL);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        int totalWidth = width - getPaddingLeft() - getPaddingRight();
        // With no images or no usable width nothing is measured, and the view reports height 0 at
        // the spec width.
        if (mImageInfo != null && !mImageInfo.isEmpty() && totalWidth > 0) {
            // A single image keeps its own aspect: the width is capped at singleImageSize, the
            // height is the width divided by the ratio, and if that is too tall both shrink until
            // the height equals singleImageSize. For example, a size of 750, total width 1000 and
            // ratio 0.5 give width 750 and height 1500, then a scale of 0.5, so width 375 and
            // height 750.
            if (mImageInfo.size() == 1) {
                gridWidth = Math.min(singleImageSize, totalWidth);
                gridHeight = (int) (gridWidth / singleImageRatio);
                if (gridHeight > singleImageSize) {
                    float ratio = singleImageSize * 1.0f / gridHeight;
                    gridWidth = (int) (gridWidth * ratio);
                    gridHeight = singleImageSize;
                }
            } else {
                // Cells are square and share the width left after the gaps; for example width
                // 1000, spacing 10 and 3 columns give (1000 - 20) / 3 = 326 px each.
                gridWidth = gridHeight = (totalWidth - gridSpacing * (columnCount - 1)) / columnCount;
            }
            // The measured width shrinks to the cells actually used, so a single narrow image does
            // not take the whole width.
            width = gridWidth * columnCount + gridSpacing * (columnCount - 1) + getPaddingLeft() + getPaddingRight();
            height = gridHeight * rowCount + gridSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(gridWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(gridHeight, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mImageInfo == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children are placed row by row: with 3 columns, child 4 goes to row 1, column 1.
            int rowNum = i / columnCount;
            int columnNum = i % columnCount;
            int left = (gridWidth + gridSpacing) * columnNum + getPaddingLeft();
            int top = (gridHeight + gridSpacing) * rowNum + getPaddingTop();
            child.layout(left, top, left + gridWidth, top + gridHeight);
        }
    }

    /** 设置适配器，按图片数量排好网格并加载图片 */
    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        List<NineGridImageInfo> imageInfo = adapter.getImageInfo();
        // A null or empty list hides the view and drops its children; mImageInfo becomes null so
        // onLayout returns early.
        if (imageInfo == null || imageInfo.isEmpty()) {
            mImageInfo = null;
            removeAllViews();
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        int imageCount = imageInfo.size();
        if (maxImageSize > 0 && imageCount > maxImageSize) {
            // subList is a view of the adapter's list, not a copy; for example 12 images with a
            // maximum of 9 keep the first 9.
            imageInfo = imageInfo.subList(0, maxImageSize);
            imageCount = imageInfo.size();
        }
        // 默认3列，行数由图片数量决定
        columnCount = 3;
        // Fill mode gives 1 or 2 images one column each so they share the full width, while grid
        // mode shows 4 images as a 2x2 block.
        if (mode == MODE_FILL && imageCount < 3) {
            columnCount = imageCount;
        }
        if (mode == MODE_GRID && imageCount == 4) {
            columnCount = 2;
        }
        // Ceiling division: 7 images in 3 columns give (7 + 2) / 3 = 3 rows.
        rowCount = (imageCount + columnCount - 1) / columnCount;

        removeAllViews();
        for (int i = 0; i < imageCount; i++) {
            ImageView imageView = getImageView(i);
            // Views come back from the position cache, so the count overlay from an earlier list
            // is reset to 0 before reuse.
            if (imageView instanceof NineGridViewWrapper) {
                ((NineGridViewWrapper) imageView).setMoreNum(0);
            }
            addView(imageView, generateDefaultLayoutParams());
            if (mImageLoader != null) {
                mImageLoader.onDisplayImage(getContext(), imageView, imageInfo.get(i).getThumbnailUrl());
            }
        }
        // 图片超过最大数量时，最后一张显示剩余数量
        int total = adapter.getImageInfo().size();
        if (total > imageCount) {
            // For example 12 images with a maximum of 9 show "+3" on the ninth tile.
            View last = getChildAt(imageCount - 1);
            if (last instanceof NineGridViewWrapper) {
                ((NineGridViewWrapper) last).setMoreNum(total - imageCount);
            }
        }
        mImageInfo = imageInfo;
        // requestLayout makes onMeasure recompute the cell sizes for the new column and row
        // counts.
        requestLayout();
    }

    private ImageView getImageView(final int position) {
        if (position < imageViews.size()) {
            return imageViews.get(position);
        }
        ImageView imageView = mAdapter.generateImageView(getContext());
        // The listener keeps the position but reads mAdapter and its full, untrimmed list when
        // clicked, so after a later setAdapter a reused view reports its index into the new list.
        imageView.setOnClickListener(v -> mAdapter.onImageItemClick(getContext(), NineGridView.this,
                position, mAdapter.getImageInfo()));
        imageViews.add(imageView);
        return imageView;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Every child gets MATCH_PARENT params, but onMeasure measures children with exact cell
        // sizes, so these params do not decide their size.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Static, so it must be set before any grid loads images; it replaces the loader for every
     * instance.
     */
    public static void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /** 图片加载器，由使用方实现（如 GlideImageLoader） */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }
}
