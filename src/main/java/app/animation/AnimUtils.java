/*
 * Shares one instance of each of five TimeInterpolator curves and supplies linear interpolation
 * helpers for float and int values.
 */
package app.animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class AnimUtils {
    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator easeInInterpolator = new FastOutLinearInInterpolator();
    public static final TimeInterpolator easeOutInterpolator = new LinearOutSlowInInterpolator();
    public static final TimeInterpolator easeInOutInterpolator = new FastOutSlowInInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float f, float f2, float f3) {
        // Returns f at f3 = 0 and f2 at f3 = 1 without clamping, so f = 0, f2 = 10, f3 = 1.5 gives
        // 15.
        return f + (f3 * (f2 - f));
    }

    /**
     * Maps f5 from the range f3..f4 onto f..f2 and clamps at both ends; f = 0, f2 = 100, f3 = 10,
     * f4 = 20, f5 = 15 gives 50.
     */
    public static float lerpClamped(float f, float f2, float f3, float f4, float f5) {
        if (f5 <= f3) {
            return f;
        }
        return f5 >= f4 ? f2 : lerp(f, f2, (f5 - f3) / (f4 - f3));
    }

    public static int lerpInt(int i, int i2, float f) {
        // Only the scaled difference is rounded: 0, 3, 0.5 gives round(1.5) = 2.
        return Math.round(f * (i2 - i)) + i;
    }
}
