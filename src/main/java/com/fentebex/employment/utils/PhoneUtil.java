/*
 * Provides a one-second size animation for a view, and a click-interval check whose last-click
 * time is one static value shared by every caller.
 */
package com.fentebex.employment.utils;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * 动画与点击工具
 */
public class PhoneUtil {

    private static long lastClickTime;

    /**
     * 把控件的高（isHeight为true）或宽从start渐变到end（px）
     */
    public static void animator(final View view, int start, int end, final boolean isHeight) {
        // On each frame the animated value is written into the view's layout params and the params
        // are set again, which requests a new layout. For example, start 0, end 200 with isHeight
        // grows the height from 0 to 200 px over 1000 ms.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (isHeight) {
                    params.height = (int) animation.getAnimatedValue();
                } else {
                    params.width = (int) animation.getAnimatedValue();
                }
                view.setLayoutParams(params);
            }
        });
        animator.start();
    }

    /**
     * 点击间隔过滤：距上次点击已有delayTime毫秒时返回true（这次点击有效），否则返回false
     */
    public static boolean isFastClick(int delayTime) {
        long now = System.currentTimeMillis();
        boolean pass = now - lastClickTime >= delayTime;
        // The time is stored even when the click is rejected, so each quick repeat restarts the
        // wait. With delayTime 500, clicks 300 ms and then 400 ms after a passing click both
        // return false.
        lastClickTime = now;
        return pass;
    }
}
