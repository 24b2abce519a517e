// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served on Maven Central: only the members this project calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;
import java.util.Locale;

/** 饼图：每块扇形按数值占总和的比例绘制，可带中心空洞、中心文字、块标签、图例与描述 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private CharSequence centerText;
    private float centerTextSize = sp(12);
    private int centerTextColor = Color.BLACK;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = sp(13);
    private String noDataText = "No chart data available.";

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void clear() {
        data = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Nothing is animated and the chart is only redrawn; MPAndroidChart animates the slices over
     * durationMillis.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float sizeSp) {
        centerTextSize = sp(sizeSp);
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** 空洞半径，占饼图半径的百分比 */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeSp) {
        entryLabelTextSize = sp(sizeSp);
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth(), h = getHeight();
        float sum = data == null ? 0 : data.getYValueSum();
        if (sum <= 0) {
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(sp(12));
            canvas.drawText(noDataText, w / 2, h / 2, textPaint);
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float lineH = sp(12) * 1.8f;
        float chartH = legend.isEnabled() ? h - lineH : h;
        float radius = Math.min(w, chartH) / 2 - sp(4);
        float cx = w / 2, cy = chartH / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        // 扇形
        float start = -90f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / sum * 360f;
            paint.setColor(set.getColor(i));
            // Slice space is taken as degrees of arc here and capped at half the slice's sweep,
            // while MPAndroidChart treats it as a distance in dp.
            float gap = Math.min(set.getSliceSpace(), sweep / 2);
            canvas.drawArc(oval, start + gap / 2, sweep - gap, true, paint);
            start += sweep;
        }
        float hole = drawHole ? radius * holeRadius / 100f : 0;
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, hole, paint);
        }

        // 块上的标签与数值
        start = -90f;
        float labelR = (radius + hole) / 2 + (drawHole ? 0 : radius * 0.15f);
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = e.getValue() / sum * 360f;
            double mid = Math.toRadians(start + sweep / 2);
            start += sweep;
            // Label and value are joined into one string, and when labels are on it is drawn in
            // the entry-label colour and size; MPAndroidChart draws the value and the label as
            // separate lines, each with its own colour and size.
            String text = (drawEntryLabels && e.getLabel() != null ? e.getLabel() + " " : "")
                    + (set.isDrawValuesEnabled() ? formatValue(e.getValue(), sum) : "");
            if (text.trim().isEmpty() || sweep < 8f) continue;
            textPaint.setColor(drawEntryLabels ? entryLabelColor : set.getValueTextColor());
            textPaint.setTextSize(drawEntryLabels ? entryLabelTextSize : sp(set.getValueTextSize()));
            canvas.drawText(text.trim(), cx + (float) (labelR * Math.cos(mid)), cy + (float) (labelR * Math.sin(mid)), textPaint);
        }

        // 中心文字（可多行）
        if (drawHole && centerText != null) {
            textPaint.setColor(centerTextColor);
            textPaint.setTextSize(centerTextSize);
            String[] lines = centerText.toString().split("\n");
            float y = cy - (lines.length - 1) * centerTextSize * 0.6f + centerTextSize / 3;
            for (String line : lines) {
                canvas.drawText(line, cx, y, textPaint);
                y += centerTextSize * 1.2f;
            }
        }

        // 图例：色块 + 名称，一行排开
        textPaint.setTextSize(sp(12));
        if (legend.isEnabled()) {
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setColor(Color.DKGRAY);
            float x = sp(4), base = h - lineH / 3, box = sp(8);
            for (int i = 0; i < entries.size() && x < w; i++) {
                paint.setColor(set.getColor(i));
                canvas.drawRect(x, base - box, x + box, base, paint);
                String label = String.valueOf(entries.get(i).getLabel());
                canvas.drawText(label, x + box * 1.5f, base, textPaint);
                x += box * 3 + textPaint.measureText(label);
            }
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
        if (description.isEnabled() && description.getText() != null) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            textPaint.setColor(Color.GRAY);
            canvas.drawText(description.getText(), w - sp(4), chartH - sp(4), textPaint);
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    private String formatValue(float v, float sum) {
        if (usePercentValues) return String.format(Locale.US, "%.1f %%", v / sum * 100f);
        return v == (long) v ? String.valueOf((long) v) : String.format(Locale.US, "%.2f", v);
    }

    private float sp(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }
}
