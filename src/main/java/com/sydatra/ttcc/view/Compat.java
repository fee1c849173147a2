/*
 * Resolves start and end padding through one implementation chosen when the class loads. On API 17
 * and later it uses the View's relative padding, which follows layout direction; before that it
 * uses left and right padding. The static helpers just forward to that implementation.
 */
package com.sydatra.ttcc.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

public class Compat {

    /**
     * Fixed by the static initializer unless the public field is assigned elsewhere.
     */
    public static CompatImpl impl;

    public static int getPaddingStart(View view){
        return impl.getPaddingStart(view);
    }
    public static int getPaddingEnd(View view){
        return impl.getPaddingEnd(view);
    }

    public interface CompatImpl {
        int getPaddingStart(View view);
        int getPaddingEnd(View view);
    }
    public static class CompatBase implements CompatImpl{
        @Override
        public int getPaddingStart(View view) {
            return view.getPaddingLeft();
        }

        @Override
        public int getPaddingEnd(View view) {
            return view.getPaddingRight();
        }
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static class CompatApi17 extends CompatBase{
        @Override
        public int getPaddingStart(View view) {
            return view.getPaddingStart();
        }

        @Override
        public int getPaddingEnd(View view) {
            return view.getPaddingEnd();
        }
    }
    static {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
            impl = new CompatApi17();
        }else {
            impl = new CompatBase();
        }
    }

}
