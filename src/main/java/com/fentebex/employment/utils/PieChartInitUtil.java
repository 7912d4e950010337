/*
 * Fills a pie chart with three counts in a fixed order (employed, not employed, other), each
 * paired with a fixed color. All the work happens in the constructor.
 */
package com.fentebex.employment.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.PieChart;

/**
 * 饼状图初始化：按就业、未就业、其他三项人数填充饼状图
 */
public class PieChartInitUtil {

    public PieChartInitUtil(PieChart chart, int employed, int unemployed, int other) {
        // 就业蓝色，未就业橙色，其他灰色
        chart.setData(new float[]{employed, unemployed, other},
                new int[]{Color.parseColor("#169AFF"), Color.parseColor("#FF9800"), Color.parseColor("#999999")});
    }
}
