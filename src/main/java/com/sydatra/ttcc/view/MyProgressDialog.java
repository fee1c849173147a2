/*
 * Builds a loading dialog from view_progress_dialog: the progress image spins with
 * custom_progress_dialog, the message goes into the text view, and the back key cannot cancel the
 * dialog. Dismissing the dialog cancels its spin animation.
 */
package com.sydatra.ttcc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydatra.ttcc.R;

/**自定义的进度条
 */
public class MyProgressDialog {
    /**
     * Holds the animation from the most recent createDialog call; each call overwrites it, so it
     * does not track older dialogs that are still showing.
     */
    public static Animation spinAnimation;

    public static Animation getSpinAnimation(){
        return spinAnimation;
    }
    public static Dialog createDialog(Context context, String msg){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent; only the dialog_view layout found inside it is handed to the
        // dialog.
        View v = inflater.inflate(R.layout.view_progress_dialog, null);
        RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.dialog_view); // 加载布局
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.ivProgress);
        TextView tipTextView = (TextView) v.findViewById(R.id.tvProgress);  // 提示文字

        // Also stored in a static field; each dialog's dismiss cancels the animation it started.
        final Animation animation = AnimationUtils.loadAnimation(context, R.anim.custom_progress_dialog);
        spinAnimation = animation;
        spaceshipImage.startAnimation(animation); // 开始动画
        tipTextView.setText(msg);

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);// 创建自定义样式dialog
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));// 设置布局
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Uses the captured local, so a newer dialog's animation held in spinAnimation
                // keeps running.
                animation.cancel();
            }
        });
        return loadingDialog;

    }
}
