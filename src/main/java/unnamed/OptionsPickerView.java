package unnamed;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sydatra.ttcc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom dialog to choose one option, or an option and one of its sub-options (a province and
 * its city): a list per level; "确定" hands the chosen indexes to the builder's listener.
 */
public class OptionsPickerView {

    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final ListView list1;
    private final ListView list2;
    private List<? extends List<?>> subOptions;

    OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context, R.style.dialog_one);
        dialog.setContentView(R.layout.dialog_options_picker);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) dialog.findViewById(R.id.tv_picker_title)).setText(builder.title);
        list1 = dialog.findViewById(R.id.lv_options1);
        list2 = dialog.findViewById(R.id.lv_options2);
        list1.setOnItemClickListener((parent, view, position, id) -> showSubOptions(position, 0));
        dialog.findViewById(R.id.tv_picker_submit).setOnClickListener(v -> {
            int options2 = subOptions == null ? 0 : Math.max(0, list2.getCheckedItemPosition());
            dialog.dismiss();
            builder.listener.onOptionsSelect(Math.max(0, list1.getCheckedItemPosition()), options2, 0, v);
        });
    }

    public void setPicker(List<?> options) {
        setPicker(options, null);
    }

    public void setPicker(List<?> options, List<? extends List<?>> subOptions) {
        this.subOptions = subOptions;
        list1.setAdapter(adapter(options));
        list2.setVisibility(subOptions == null ? View.GONE : View.VISIBLE);
    }

    public void setSelectOptions(int options1) {
        setSelectOptions(options1, 0);
    }

    public void setSelectOptions(int options1, int options2) {
        list1.setItemChecked(options1, true);
        list1.setSelection(options1);
        showSubOptions(options1, options2);
    }

    public void show() {
        dialog.show();
    }

    private void showSubOptions(int options1, int options2) {
        if (subOptions != null && options1 < subOptions.size()) {
            list2.setAdapter(adapter(subOptions.get(options1)));
            list2.setItemChecked(options2, true);
            list2.setSelection(options2);
        }
    }

    private ArrayAdapter<String> adapter(List<?> options) {
        List<String> texts = new ArrayList<>();
        for (Object option : options) {
            texts.add(String.valueOf(option));
        }
        return new ArrayAdapter<>(builder.context, android.R.layout.simple_list_item_single_choice, texts);
    }
}
