/*
 * Fills an MPAndroidChart PieChart from per-category totals: each entry with a parseable, positive
 * amount becomes one slice named by its income or expense category, and the chart shows shares in
 * a ring with a center title. When no slice remains, the chart is cleared so its no-data text
 * shows.
 */
package com.vellelin.snail.willow.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.vellelin.snail.willow.model.AccountStatModel;
import com.vellelin.snail.willow.model.ExpandEnum;
import com.vellelin.snail.willow.model.IncomeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 记账统计饼图：按分类金额画出占比
 */
public class PieChartUtil {

    /**
     * Nine colors; the data set cycles them by index, so a tenth category reuses the first color.
     */
    private static final int[] COLORS = {
            Color.parseColor("#5C8EF4"), Color.parseColor("#F5A26F"), Color.parseColor("#67C587"),
            Color.parseColor("#F27A7A"), Color.parseColor("#A58CF0"), Color.parseColor("#F2C94C"),
            Color.parseColor("#56CCF2"), Color.parseColor("#BB6BD9"), Color.parseColor("#9E9E9E")
    };

    /**
     * @param type 1 - 收入，2 - 支出
     */
    public static void setupPieChart(PieChart pieChart, List<AccountStatModel> list, int type) {
        List<PieEntry> entries = new ArrayList<>();
        if (list != null) {
            for (AccountStatModel model : list) {
                float amount;
                // A null or unparseable amount throws and the catch skips just that category.
                try {
                    amount = Float.parseFloat(model.getAmount());
                } catch (Exception e) {
                    continue;
                }
                // Zero and negative amounts are dropped, since they cannot form a visible slice.
                if (amount <= 0) {
                    continue;
                }
                // Any type other than 1 is labeled as an expense category.
                String label = type == 1 ? IncomeEnum.getLabelById(model.getCateId())
                        : ExpandEnum.getLabelById(model.getCateId());
                entries.add(new PieEntry(amount, label));
            }
        }

        // Set before the empty check so a cleared chart shows this text.
        pieChart.setNoDataText("暂无数据");
        pieChart.getDescription().setEnabled(false);
        if (entries.isEmpty()) {
            // Clearing removes slices left from an earlier call.
            pieChart.clear();
            return;
        }

        PieDataSet dataSet = new PieDataSet(entries, type == 1 ? "收入" : "支出");
        dataSet.setColors(COLORS);
        dataSet.setSliceSpace(2f);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueTextSize(11f);
        PieData pieData = new PieData(dataSet);

        // Slice values are drawn as shares of the total, so amounts 30 and 70 show as 30 and 70
        // out of 100.
        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(50f);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setCenterText(type == 1 ? "收入" : "支出");
        pieChart.setCenterTextSize(14f);
        pieChart.setCenterTextColor(Color.parseColor("#333333"));
        // Slice names are hidden on the ring and appear only in the legend enabled next.
        pieChart.setDrawEntryLabels(false);
        pieChart.getLegend().setEnabled(true);
        pieChart.setData(pieData);
        // Requests a redraw so the new data appears.
        pieChart.invalidate();
    }
}
