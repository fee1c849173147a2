package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the whole resulting text parses as an int inside the inclusive range,
 * or as a non-negative prefix that more digits can still bring into the range.
 * min and max may be given in either order.
 */
public class RangeInputFilter implements InputFilter {
    public int min;
    public int max;


    public RangeInputFilter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // 将新字符和原字符连接起来
            String newVal = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            int input = Integer.parseInt(newVal);
            // 检查值是否在范围内
            if(isInRange(min, max, input) || canGrowIntoRange(input)) {
                // null keeps the edit; "" drops inserted characters. A deletion has empty source,
                // so it always goes through.
                return null;
            }
        } catch (NumberFormatException nfe) { }
        return "";
    }

    public final boolean isInRange(int a, int b, int c) {
        return b > a ? c >= a && c <= b : c >= b && c <= a;
    }

    private boolean canGrowIntoRange(int value) {
        int lo = Math.min(min, max);
        int hi = Math.max(min, max);
        if (value < 0 || value >= lo) {
            return false;
        }
        long from = value;
        long to = value;
        while (from <= hi) {
            from *= 10;
            to = to * 10 + 9;
            if (from <= hi && to >= lo) {
                return true;
            }
        }
        return false;
    }
}
