package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Sets up an OptionsPickerView: its title, whether its lists wrap around, and who hears the choice.
 */
public class OptionsPickerBuilder {

    final Context context;
    final OnOptionsSelectListener listener;
    String title = "";
    boolean cyclic;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.cyclic = cyclic1;
        return this;
    }

    /** Where the picker is laid over the screen; it shows in a dialog window of its own here. */
    public OptionsPickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(this);
    }
}
