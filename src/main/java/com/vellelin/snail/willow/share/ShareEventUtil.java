/*
 * Renders one of four share cards off screen into a bitmap: a six-character fetch code, a habit, a
 * days-matter event or a memory-day event. Each public create method inflates a fresh, unattached
 * layout and reads the display size in pixels. It then hands off to a matching layout method,
 * which fills the card's text views and calls viewSaveToImage. That method measures the view to
 * its content, draws it onto a white canvas and passes the bitmap to the listener in the same
 * call. The listener field is the only state shared between calls.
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
import android.widget.TextView;

import com.vellelin.adp.function.DaysMatterModel;
import com.vellelin.adp.function.MemoryDayModel;
import com.vellelin.adp.utils.DateUtil;
import com.vellelin.snail.willow.R;
import com.vellelin.snail.willow.model.HabitDetail;
import com.lxj.xpopup.XPopup;

public class ShareEventUtil {
    /**
     * Receives every bitmap produced by this instance; while it is null, each rendered bitmap is
     * built and then dropped.
     */
    private BitmapDoneListener mBitmapDoneListener;

    /**
     * Shows the bitmap in a SharePopupWindow that closes on back press or an outside touch and is
     * destroyed on dismiss, so each call builds a new popup.
     */
    public static void showSharePopup(Context context, Bitmap bitmap) {
        new XPopup.Builder(context).dismissOnBackPressed(true).dismissOnTouchOutside(true).isDestroyOnDismiss(true).asCustom(new SharePopupWindow(context, bitmap)).show();
    }

    /**
     * The screen's pixel size only bounds the card, and the code must have at least six characters
     * because layoutFetchCodeView reads indices 0 to 5 and ignores the rest.
     */
    public void createFetchCode(Activity activity, String code) {
        View viewBitmap = LayoutInflater.from(activity).inflate(R.layout.view_fetch_code_share, null);
        WindowManager wm = activity.getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        layoutFetchCodeView(viewBitmap, width, height, code);
    }

    /**
     * A first layout at screen size, then a measure with the width fixed to the screen width and
     * the height capped at the screen height, lets the view report a height shorter than the
     * screen.
     */
    private void layoutFetchCodeView(View viewBitmap, int width, int height, String code) {
        viewBitmap.layout(0, 0, width, height);
        viewBitmap.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        viewBitmap.layout(0, 0, viewBitmap.getMeasuredWidth(),
                viewBitmap.getMeasuredHeight());

        // Character n-1 goes into text view n; for example "AB12CD" puts 'A' in item 1 and 'D' in
        // item 6.
        char[] chars = code.toCharArray();

        TextView item1 = viewBitmap.findViewById(R.id.item_letter_code_1);
        item1.setText(String.valueOf(chars[0]));

        TextView item2 = viewBitmap.findViewById(R.id.item_letter_code_2);
        item2.setText(String.valueOf(chars[1]));

        TextView item3 = viewBitmap.findViewById(R.id.item_letter_code_3);
        item3.setText(String.valueOf(chars[2]));

        TextView item4 = viewBitmap.findViewById(R.id.item_letter_code_4);
        item4.setText(String.valueOf(chars[3]));

        TextView item5 = viewBitmap.findViewById(R.id.item_letter_code_5);
        item5.setText(String.valueOf(chars[4]));

        TextView item6 = viewBitmap.findViewById(R.id.item_letter_code_6);
        item6.setText(String.valueOf(chars[5]));

        viewSaveToImage(viewBitmap, width, height);
    }

    /**
     * Follows the same inflate, size and lay-out steps as createFetchCode, using the habit layout.
     */
    public void createHabitEventImage(Activity activity, HabitDetail habitDetail) {
        View viewBitmap = LayoutInflater.from(activity).inflate(R.layout.view_habit_detail_share, null);
        WindowManager wm = activity.getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        layoutHabitView(viewBitmap, width, height, habitDetail);
    }

    public void createDaysMatterEventImage(Activity activity, DaysMatterModel daysMatterModel) {
        View viewBitmap = LayoutInflater.from(activity).inflate(R.layout.view_day_matters_share, null);
        WindowManager wm = activity.getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        layoutDaysMatterEventView(viewBitmap, width, height, daysMatterModel);
    }

    public void createMemoryDayEventImage(Activity activity, MemoryDayModel memoryDayModel) {
        View viewBitmap = LayoutInflater.from(activity).inflate(R.layout.view_memory_day_share, null);
        WindowManager wm = activity.getWindowManager();

        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        layoutMemoryDayEventView(viewBitmap, width, height, memoryDayModel);
    }

    /**
     * Fills the habit name and its sign-day count, then re-measures and captures the view through
     * viewSaveToImage.
     */
    private void layoutHabitView(View viewBitmap, int width, int height, HabitDetail habitDetail) {
        viewBitmap.layout(0, 0, width, height);
        viewBitmap.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        viewBitmap.layout(0, 0, viewBitmap.getMeasuredWidth(),
                viewBitmap.getMeasuredHeight());

        TextView eventTv = viewBitmap.findViewById(R.id.tools_share_event);
        eventTv.setText(habitDetail.getHabitName());

        TextView days = viewBitmap.findViewById(R.id.tools_share_days_value);
        days.setText(habitDetail.getSignDays());

        viewSaveToImage(viewBitmap, width, height);
    }

    private void layoutMemoryDayEventView(View viewBitmap, int width, int height, MemoryDayModel memoryDayModel) {
        viewBitmap.layout(0, 0, width, height);
        viewBitmap.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        viewBitmap.layout(0, 0, viewBitmap.getMeasuredWidth(),
                viewBitmap.getMeasuredHeight());

        TextView eventTv = viewBitmap.findViewById(R.id.tools_share_event);
        eventTv.setText(memoryDayModel.getEventName());

        // The same target date string is both shown unchanged and used to compute the distance.
        String targetDate = memoryDayModel.getTargetDate();

        // The arguments are passed target date first and today second, the reverse of the order
        // used in layoutDaysMatterEventView; the returned string is shown as is.
        String daysDistance = DateUtil.getDaysDistance(targetDate, DateUtil.getTodayStr());

        TextView days = viewBitmap.findViewById(R.id.tools_share_days_distance_value);
        days.setText(daysDistance);

        TextView targetDateView = viewBitmap.findViewById(R.id.tools_share_target_value);
        targetDateView.setText(targetDate);

        viewSaveToImage(viewBitmap, width, height);
    }

    private void layoutDaysMatterEventView(View viewBitmap, int width, int height, DaysMatterModel daysMatterModel) {
        viewBitmap.layout(0, 0, width, height);
        viewBitmap.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        viewBitmap.layout(0, 0, viewBitmap.getMeasuredWidth(),
                viewBitmap.getMeasuredHeight());

        TextView eventTv = viewBitmap.findViewById(R.id.tools_share_event);
        eventTv.setText(daysMatterModel.getEventName());

        String targetDay = daysMatterModel.getTargetDay();

        // Today comes first and the target day second here.
        String daysDistance = DateUtil.getDaysDistance(DateUtil.getTodayStr(), targetDay);

        TextView days = viewBitmap.findViewById(R.id.tools_share_days_distance_value);
        days.setText(daysDistance);

        TextView targetDateView = viewBitmap.findViewById(R.id.tools_share_target_value);
        targetDateView.setText(targetDay);

        viewSaveToImage(viewBitmap, width, height);
    }


    // 文字在首次布局后才设置，截图前按内容重新测量布局
    private void viewSaveToImage(View viewBitmap, int width, int height) {
        // The text was set after the first layout, so measuring again sizes the view to its
        // content. For example, on a 1080x2340 screen with content 1500 px tall, the view is laid
        // out at 1080x1500, and that becomes the bitmap size.
        viewBitmap.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
        viewBitmap.layout(0, 0, viewBitmap.getMeasuredWidth(),
                viewBitmap.getMeasuredHeight());
        viewBitmap.setDrawingCacheEnabled(true);
        viewBitmap.setDrawingCacheQuality(1024 * 1024);
        viewBitmap.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap bitmap = loadBitmapFromView(viewBitmap);
        // The listener runs on the calling thread before this method returns, and the drawing
        // cache is destroyed only after the listener returns.
        if (bitmap != null) {
            if (mBitmapDoneListener != null) {
                mBitmapDoneListener.bitmapDone(bitmap);
            }
        }
        viewBitmap.destroyDrawingCache();
    }


    /**
     * Creates an ARGB_8888 bitmap at the view's current laid-out size and fills it white so
     * transparent areas come out white before drawing the view. Bitmap.createBitmap throws if the
     * width or height is zero, so the view must already be laid out.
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

    /**
     * Callback that receives each finished share bitmap.
     */
    public interface BitmapDoneListener {
        void bitmapDone(Bitmap bitmap);
    }

    /**
     * Replaces any earlier listener; it must be set before calling a create method, because the
     * bitmap is delivered inside that call.
     */
    public void setBitmapDone(BitmapDoneListener done) {
        this.mBitmapDoneListener = done;
    }
}
