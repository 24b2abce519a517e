/*
 * Shows a list of images in a full-screen dialog with a swipeable pager and an "n/total" counter.
 * A shared singleton is configured through chained setters for the context, image list, start
 * index and close button. start() then builds the dialog from that state. The pager adapter makes
 * one ImageView per page, loads it with Glide, and a tap on any image dismisses the dialog.
 * Because the settings live on the singleton, they carry over between previews until a setter
 * changes them.
 */
package com.vellelin.snail.third.previewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.vellelin.snail.third.previewer.bean.ImageInfo;
import com.vellelin.snail.willow.databinding.LayoutCustomPicturePreviewBinding;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览: 全屏对话框里左右滑动查看图片, 点图片或关闭按钮退出
 */
public class ImagePreview {
    /**
     * Single shared instance. Its fields persist from one start() to the next.
     */
    private static final ImagePreview instance = new ImagePreview();

    /**
     * Held weakly so the singleton does not keep the context reachable. start() does nothing once
     * the context has been collected.
     */
    private WeakReference<Context> contextRef;
    /**
     * Starts empty, so start() shows nothing until a list is set.
     */
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;
    private boolean showCloseButton;

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.contextRef = new WeakReference<>(context);
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) {
        // Copies the list, so later changes to the caller's list do not reach the preview. A null
        // argument throws from the ArrayList constructor.
        this.imageInfoList = new ArrayList<>(imageInfoList);
        return this;
    }

    public ImagePreview setShowCloseButton(boolean showCloseButton) {
        this.showCloseButton = showCloseButton;
        return this;
    }

    public void start() {
        // Returns without a dialog when no context was set, the context was collected, or there
        // are no images.
        Context context = contextRef == null ? null : contextRef.get();
        if (context == null || imageInfoList.isEmpty()) {
            return;
        }
        // Captures the current list so the adapter and counter keep using it even if
        // setImageInfoList replaces the field while the dialog is open.
        final List<ImageInfo> images = imageInfoList;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutCustomPicturePreviewBinding binding = LayoutCustomPicturePreviewBinding.inflate(LayoutInflater.from(context));
        binding.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page's key object is the ImageView that instantiateItem returned.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageInfo info = images.get(position);
                // Prefers the original URL and falls back to the thumbnail when the original is
                // null or empty.
                String url = TextUtils.isEmpty(info.getOriginUrl()) ? info.getThumbnailUrl() : info.getOriginUrl();
                Glide.with(container.getContext()).load(url).into(imageView);
                // Tapping the image closes the dialog whether or not the close button is shown.
                imageView.setOnClickListener(v -> dialog.dismiss());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: position 0 of 5 images shows 1/5.
                binding.tvIndicator.setText((position + 1) + "/" + images.size());
            }
        });
        // Clamps the stored index into range: with 3 images, index 7 becomes 2 and -1 becomes 0.
        int current = Math.max(0, Math.min(index, images.size() - 1));
        binding.viewPager.setCurrentItem(current, false);
        // Sets the counter directly so the first page shows its number without relying on the
        // page-change listener.
        binding.tvIndicator.setText((current + 1) + "/" + images.size());

        // Adds a white text button with RelativeLayout rules that pin it to the top end corner,
        // above the pager.
        if (showCloseButton) {
            TextView close = new TextView(context);
            close.setText("✕");
            close.setTextColor(Color.WHITE);
            close.setTextSize(22);
            close.setPadding(40, 40, 40, 40);
            close.setOnClickListener(v -> dialog.dismiss());
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_END);
            binding.getRoot().addView(close, lp);
        }
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
