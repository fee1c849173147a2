package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The app's builder-style dialog: a DialogFragment that inflates one layout, hands its views to a
 * DialogViewCallback for binding and sends clicks on the registered view ids to a
 * DialogClickListener. Built through {@link Builder}, shown on the Builder's FragmentManager.
 */
public class BaseDialog extends DialogFragment {
    FragmentManager fragmentManager;
    int layoutRes;
    int gravity = Gravity.CENTER;
    float dimAmount = 0.2f;
    int width;
    String dialogTag = "BaseDialog";
    boolean cancelableOutside = true;
    int animationRes;
    int[] clickIds = new int[0];
    DialogViewCallback bindViewListener;
    DialogClickListener viewClickListener;
    DialogInterface.OnKeyListener keyListener;
    DialogInterface.OnDismissListener dismissListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt("layoutRes");
            gravity = savedInstanceState.getInt("gravity", Gravity.CENTER);
            dimAmount = savedInstanceState.getFloat("dimAmount", 0.2f);
            width = savedInstanceState.getInt("width");
            dialogTag = savedInstanceState.getString("dialogTag", dialogTag);
            cancelableOutside = savedInstanceState.getBoolean("cancelableOutside", true);
            animationRes = savedInstanceState.getInt("animationRes");
            int[] savedIds = savedInstanceState.getIntArray("clickIds");
            clickIds = savedIds != null ? savedIds : new int[0];
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutRes", layoutRes);
        outState.putInt("gravity", gravity);
        outState.putFloat("dimAmount", dimAmount);
        outState.putInt("width", width);
        outState.putString("dialogTag", dialogTag);
        outState.putBoolean("cancelableOutside", cancelableOutside);
        outState.putInt("animationRes", animationRes);
        outState.putIntArray("clickIds", clickIds);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutRes, container, false);
        DialogHolder4 holder = new DialogHolder4(view);
        if (bindViewListener != null) {
            bindViewListener.bindView(holder);
        }
        for (int id : clickIds) {
            View clickable = view.findViewById(id);
            if (clickable != null) {
                clickable.setOnClickListener(v -> {
                    if (viewClickListener != null) {
                        viewClickListener.onViewClick(holder, v, this);
                    }
                });
            }
        }
        if (animationRes != 0) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animationRes));
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        dialog.setOnKeyListener(keyListener);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.dimAmount = dimAmount;
        params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    /**
     * Shows the dialog on the FragmentManager it was built with, under its tag.
     */
    public void show() {
        fragmentManager.beginTransaction().add(this, dialogTag).commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    public static class Builder {
        private final BaseDialog dialog = new BaseDialog();

        public Builder(FragmentManager fragmentManager) {
            dialog.fragmentManager = fragmentManager;
        }

        public Builder setLayoutRes(int layoutRes) {
            dialog.layoutRes = layoutRes;
            return this;
        }

        public Builder setGravity(int gravity) {
            dialog.gravity = gravity;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            dialog.dimAmount = dimAmount;
            return this;
        }

        /**
         * Width as a share of the screen width, e.g. 0.8f for 80%.
         */
        public Builder setScreenWidthAspect(Activity activity, float aspect) {
            dialog.width = (int) (activity.getResources().getDisplayMetrics().widthPixels * aspect);
            return this;
        }

        public Builder setTag(String tag) {
            dialog.dialogTag = tag;
            return this;
        }

        public Builder setCancelableOutside(boolean cancelableOutside) {
            dialog.cancelableOutside = cancelableOutside;
            return this;
        }

        /**
         * An anim resource played on the dialog's content when it appears.
         */
        public Builder setDialogAnimationRes(int animationRes) {
            dialog.animationRes = animationRes;
            return this;
        }

        public Builder setOnBindViewListener(DialogViewCallback listener) {
            dialog.bindViewListener = listener;
            return this;
        }

        public Builder addOnClickListener(int... ids) {
            dialog.clickIds = ids;
            return this;
        }

        public Builder setOnViewClickListener(DialogClickListener listener) {
            dialog.viewClickListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            dialog.keyListener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.dismissListener = listener;
            return this;
        }

        public BaseDialog create() {
            return dialog;
        }
    }
}
