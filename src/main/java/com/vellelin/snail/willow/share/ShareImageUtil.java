/*
 * Renders a daily-share card off screen into a bitmap and hands it to a registered listener, while
 * a static helper shows a finished bitmap in a popup. createShareImage inflates the layout and
 * reads the screen size, then layoutShareView fills the text fields and starts an asynchronous
 * Glide image load. Only when that image arrives is the view measured and laid out again, drawn
 * onto a white canvas and delivered through bitmapDone. The listener must be set before the image
 * finishes loading, or the bitmap is not delivered.
 */
package com.vellelin.snail.willow.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.DailyShareModel;
import com.lxj.xpopup.XPopup;

/**
 * @Description: create share bitmap image.
 */
public class ShareImageUtil {

    /**
     * Read inside the Glide callback, so whichever listener is set when the image arrives receives
     * the bitmap; null means the result is discarded.
     */
    private BitmapDoneListener mBitmapDoneListener;

    /**
     * Popup closes on back press or outside touch and is destroyed when dismissed.
     */
    public static void showSharePopup(Context context, Bitmap bitmap) {
        new XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .isDestroyOnDismiss(true)
                .asCustom(new SharePopupWindow(context, bitmap))
                .show();
    }

    public void createShareImage(final Activity activity, final DailyShareModel model) {
        final View viewBitmap = LayoutInflater.from(activity).inflate(R.layout.view_daily_share, null);
        WindowManager wm = activity.getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Width is forced exactly, height only caps the card; on a 1080x2340 screen the card is
        // 1080 wide and at most 2340 tall.
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        layoutShareView(viewBitmap, width, height, model, activity);
    }

    private void layoutShareView(final View viewBitmap, int width, int height, DailyShareModel model, Activity activity) {
        viewBitmap.layout(0, 0, width, height);
        viewBitmap.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        viewBitmap.layout(0, 0, viewBitmap.getMeasuredWidth(),
                viewBitmap.getMeasuredHeight());

        TextView content = viewBitmap.findViewById(R.id.daily_share_content_text);
        TextView source = viewBitmap.findViewById(R.id.daily_share_content_source);
        TextView dayText = viewBitmap.findViewById(R.id.daily_share_content_dt);

        content.setText(model.getContent());
        // The source line is shown with a leading double dash.
        source.setText("——" + model.getSource());
        dayText.setText(model.getDay() + " " + model.getWeek());

        final ImageView ivMedia = viewBitmap.findViewById(R.id.daily_share_content_media);

        // Hardware bitmaps cannot be drawn into a software Canvas, which loadBitmapFromView relies
        // on, so they are disabled.
        RequestOptions options =
                new RequestOptions()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .disallowHardwareConfig();

        // onResourceReady runs only when the load succeeds; no other path reaches viewSaveToImage.
        Glide.with(activity).asBitmap().apply(options).load(model.getImageUrl()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                ivMedia.setImageBitmap(resource);
                // The loaded image can change the content height, so the view is measured and laid
                // out again before capture.
                viewSaveToImage(viewBitmap, width, height);
            }
        });
    }

    private void viewSaveToImage(View viewBitmap, int width, int height) {
        viewBitmap.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        viewBitmap.layout(0, 0, viewBitmap.getMeasuredWidth(),
                viewBitmap.getMeasuredHeight());
        viewBitmap.setDrawingCacheEnabled(true);
        viewBitmap.setDrawingCacheQuality(1024 * 1024);
        viewBitmap.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap bitmap = loadBitmapFromView(viewBitmap);
        if (bitmap != null) {
            if (mBitmapDoneListener != null) {
                mBitmapDoneListener.bitmapDone(bitmap);
            }
        }
        viewBitmap.destroyDrawingCache();
    }


    /**
     * Draws the view into a new bitmap of its current size after filling it with white, so
     * transparent areas come out white instead of clear.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    public interface BitmapDoneListener {
        void bitmapDone(Bitmap bitmap);
    }

    public void setBitmapDone(BitmapDoneListener done) {
        this.mBitmapDoneListener = done;
    }
}
