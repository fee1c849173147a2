package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydatra.ttcc.R;

/**
 * Views of sign_in_dialog (SignInDialog): the seven days (IconTextItemBinding), the count of days
 * signed in, the sign-in and close buttons.
 */
public final class SignInDialogBinding {
    public final LinearLayout rootView;
    public final IconTextItemBinding item1;
    public final IconTextItemBinding item2;
    public final IconTextItemBinding item3;
    public final IconTextItemBinding item4;
    public final IconTextItemBinding item5;
    public final IconTextItemBinding item6;
    public final IconTextItemBinding lastItem;
    public final TextView signNumText;
    public final TextView signButton;
    public final TextView closeButton;

    private SignInDialogBinding(LinearLayout rootView, IconTextItemBinding[] items, TextView signNumText,
                                TextView signButton, TextView closeButton) {
        this.rootView = rootView;
        this.item1 = items[0];
        this.item2 = items[1];
        this.item3 = items[2];
        this.item4 = items[3];
        this.item5 = items[4];
        this.item6 = items[5];
        this.lastItem = items[6];
        this.signNumText = signNumText;
        this.signButton = signButton;
        this.closeButton = closeButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SignInDialogBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.sign_in_dialog, null, false));
    }

    /** The root must be a LinearLayout; a missing view throws naming it. */
    public static SignInDialogBinding bind(View rootView) {
        int[] ids = {R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6, R.id.last_item};
        IconTextItemBinding[] items = new IconTextItemBinding[ids.length];
        for (int i = 0; i < ids.length; i++) {
            items[i] = IconTextItemBinding.bind(required(rootView, ids[i]));
        }
        return new SignInDialogBinding((LinearLayout) rootView, items, required(rootView, R.id.sign_num_text),
                required(rootView, R.id.sign_button), required(rootView, R.id.close_button));
    }

    private static <V extends View> V required(View rootView, int id) {
        V view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
