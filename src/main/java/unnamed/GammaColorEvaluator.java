/*
 * Interpolates ARGB colours for animations. The RGB channels are converted to linear light with a
 * 2.2 power curve, blended there, and converted back, while alpha is blended directly. The
 * evaluator keeps no state, so one shared INSTANCE serves every caller.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class GammaColorEvaluator implements TypeEvaluator<Integer> {
    public static final GammaColorEvaluator INSTANCE = new GammaColorEvaluator();

    public static GammaColorEvaluator getInstance() {
        return INSTANCE;
    }

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        // 提取 startValue 的颜色分量
        float startA = ((startValue >> 24) & 0xFF) / 255.0f;
        // Each channel is scaled to 0..1 and raised to 2.2, so 128 becomes about 0.22.
        float startR = (float) Math.pow(((startValue >> 16) & 0xFF) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startValue >> 8) & 0xFF) / 255.0f, 2.2);
        float startB = (float) Math.pow((startValue & 0xFF) / 255.0f, 2.2);

        // 提取 endValue 的颜色分量
        float endA = ((endValue >> 24) & 0xFF) / 255.0f;
        float endR = (float) Math.pow(((endValue >> 16) & 0xFF) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endValue >> 8) & 0xFF) / 255.0f, 2.2);
        float endB = (float) Math.pow((endValue & 0xFF) / 255.0f, 2.2);

        // 在线性颜色空间中插值，再转换回 gamma 空间
        float a = (startA + (endA - startA) * fraction);
        // Blending in linear space gives brighter midpoints than plain averaging. Halfway between
        // 0 and 255 gives 0.5^(1/2.2)*255, about 186, not 128.
        float r = (float) Math.pow(startR + (endR - startR) * fraction, 1 / 2.2) * 255.0f;
        float g = (float) Math.pow(startG + (endG - startG) * fraction, 1 / 2.2) * 255.0f;
        float b = (float) Math.pow(startB + (endB - startB) * fraction, 1 / 2.2) * 255.0f;

        // 合并颜色值
        return (Math.round(a * 255.0f) << 24) | (Math.round(r) << 16) | (Math.round(g) << 8) | Math.round(b);
    }
}
