/*
 * Lets the user pick up to three labels from a fixed tag set and returns the choice to the calling
 * activity as a comma-separated string. start passes the current labels in the "lavels" extra.
 * initView splits them into selectedLabels, loads the colours and the tag list for the user's sex
 * from TagConfig, and builds six rows of alternating three and two labels. Each label's click
 * handler toggles that label's text in the shared selectedLabels list and its check icon, and
 * refuses a new pick once three are held. saveLabels joins selectedLabels back into the same
 * format and finishes with RESULT_OK.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ttcc.R;
import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppContextHolder3;
import unnamed.BaseDialog;
import unnamed.DialogClickListener;
import unnamed.DialogViewCallback;
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.LabelStyle;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.TagConfig;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;

public class UpLabelActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.autoLinefeedLayout)
    public LinearLayout autoLinefeedLayout;

    /**
     * Tags shown to male users; only one of this and femaleLabelList is filled, chosen by sex in
     * initView.
     */
    public List<String> maleLabelList = new ArrayList<>();
    public List<String> femaleLabelList = new ArrayList<>();
    /**
     * Colour values indexed in parallel with the tag list: the label at index n gets
     * labelStyles.get(n), so this must hold at least as many entries as the highest label index
     * used.
     */
    public List<String> labelStyles = new ArrayList<>();
    /**
     * Current selection in tap order, which is also the order of the saved string; every click
     * handler reads and changes this same list through getSelectedLabels.
     */
    public List<String> selectedLabels = new ArrayList<>();
    /**
     * Read from PrefsStore in initView; only getAppUser().getSex() is used here, to choose the tag
     * set.
     */
    public LoginBean loginUser;

    /**
     * Opens the picker for a result with request code 101, passing the current labels under the
     * same "lavels" key that saveLabels uses for the returned value.
     */
    public static void start(Activity context, String lavels) {
        Intent intent = new Intent(context, UpLabelActivity.class);
        intent.putExtra("lavels", lavels);
        context.startActivityForResult(intent, 101);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_label;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick method; initView dereferences those
        // fields, so it depends on this binding having run.
        ButterKnife.bind(this);
    }

    /**
     * Builds one row from labes[i] and labes[i + 1], colouring each with labelStyles at the same
     * index, so both lists need an index i + 1; otherwise get throws IndexOutOfBoundsException.
     */
    @SuppressLint("CheckResult")
    public void addLabelRowOfTwo(List<String> labes, final int i) {
        final int position = i;
        // The item is inflated with no parent, so the layout_* attributes on its root are ignored
        // until addView attaches it with the container's default params.
        final LabelPairHolder holder = new LabelPairHolder(LayoutInflater.from(this).inflate(R.layout.item_label_2, null, false));
        String labelName = labes.get(position);
        holder.labelName1.setText(labelName);
        // A label already in selectedLabels, for example one passed in through the extra, starts
        // with its check icon visible.
        int index = indexOfSelected(labelName);
        if (index != -1) {
            holder.chooseIcon1.setVisibility(View.VISIBLE);
        } else {
            holder.chooseIcon1.setVisibility(View.GONE);
        }
        // Each label gets its own style object so that setting the colour on one does not affect
        // another.
        LabelStyle drawable = AppContextHolder3.getShapeById(0);
        drawable.setCornerRadius(6);
        drawable.setColor(labelStyles.get(position));
        drawable.applyTo(holder.labelName1);
        holder.labelName1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is looked up by the text currently shown on the view, not by the
                // captured labelName.
                int selectedIndex = indexOfSelected(holder.labelName1.getText().toString());
                // An already selected label is deselected by removing the first matching entry
                // only; if the list holds the same text twice, each click removes one copy.
                if (-1 != selectedIndex) {
                    getSelectedLabels(UpLabelActivity.this).remove(selectedIndex);
                    holder.chooseIcon1.setVisibility(View.GONE);
                } else if (getSelectedLabels(UpLabelActivity.this).size() == 3){
                    DialogHelper.getInstance().showCommonDialog(UpLabelActivity.this, true, new DialogViewCallback() {
                        @Override
                        public void bindView(final DialogHolder4 holder) {
                            // Hides the right button and the divider so that only the left button
                            // remains, and clicking it dismisses the dialog.
                            holder.setText(R.id.tv_page_hint,Html.fromHtml("最多只能选择3个"));
                            holder.getView(R.id.tv_right).setVisibility(View.GONE);
                            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                            holder.setText(R.id.tv_left,Html.fromHtml("确定"));
                        }
                    }, new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog) {
                            if (view.getId()==R.id.tv_left) {
                                dialog.dismiss();
                            }
                        }
                    });
                }else {
                    // New picks are appended, so tapping c and then a saves as "c,a".
                    getSelectedLabels(UpLabelActivity.this).add(holder.labelName1.getText().toString());
                    holder.chooseIcon1.setVisibility(View.VISIBLE);
                }
            }
        });
        // The second cell reads index position + 1 in both the tag list and the colour list.
        String labelName2 = labes.get(position + 1);
        holder.labelName2.setText(labelName2);
        int index2 = indexOfSelected(labelName2);
        if (index2 != -1) {
            holder.chooseIcon2.setVisibility(View.VISIBLE);
        } else {
            holder.chooseIcon2.setVisibility(View.GONE);
        }
        LabelStyle drawable2 = AppContextHolder3.getShapeById(0);
        drawable2.setCornerRadius(6);
        drawable2.setColor(labelStyles.get(position + 1));
        drawable2.applyTo(holder.labelName2);
        holder.labelName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedIndex = indexOfSelected(holder.labelName2.getText().toString());
                if (-1 != selectedIndex) {
                    getSelectedLabels(UpLabelActivity.this).remove(selectedIndex);
                    holder.chooseIcon2.setVisibility(View.GONE);
                } else if (getSelectedLabels(UpLabelActivity.this).size() == 3){
                    DialogHelper.getInstance().showCommonDialog(UpLabelActivity.this, true, new DialogViewCallback() {
                        @Override
                        public void bindView(final DialogHolder4 holder) {
                            holder.setText(R.id.tv_page_hint,Html.fromHtml("最多只能选择3个"));
                            holder.getView(R.id.tv_right).setVisibility(View.GONE);
                            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                            holder.setText(R.id.tv_left,Html.fromHtml("确定"));
                        }
                    }, new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog) {
                            if (view.getId()==R.id.tv_left) {
                                dialog.dismiss();
                            }
                        }
                    });
                }else {
                    getSelectedLabels(UpLabelActivity.this).add(holder.labelName2.getText().toString());
                    holder.chooseIcon2.setVisibility(View.VISIBLE);
                }
            }
        });
        // Rows are appended in call order, so the order of the calls in initView sets the
        // on-screen order.
        autoLinefeedLayout.addView(holder.rootView);
    }

    /**
     * Returns the activity's own selectedLabels field itself, as a raw List, so adds and removes
     * made through it change the live selection.
     */
    public static List getSelectedLabels(UpLabelActivity upLabelActivity) {
        return upLabelActivity.selectedLabels;
    }

    /**
     * Same as addLabelRowOfTwo but fills three cells from indices i, i + 1 and i + 2 of both
     * lists, using the item_label_1 layout.
     */
    @SuppressLint("CheckResult")
    public void addLabelRowOfThree(List<String> lables, final int i) {
        final int position = i;
        final LabelTripleHolder holder = new LabelTripleHolder(LayoutInflater.from(this).inflate(R.layout.item_label_1, null, false));
        String labelName = lables.get(position);
        holder.labelName1.setText(labelName);
        int index = indexOfSelected(labelName);
        if (index != -1) {
            holder.chooseIcon1.setVisibility(View.VISIBLE);
        } else {
            holder.chooseIcon1.setVisibility(View.GONE);
        }
        LabelStyle drawable = AppContextHolder3.getShapeById(0);
        drawable.setCornerRadius(6);
        drawable.setColor(labelStyles.get(position));
        drawable.applyTo(holder.labelName1);


        holder.labelName1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedIndex = indexOfSelected(holder.labelName1.getText().toString());
                if (-1 != selectedIndex) {
                    getSelectedLabels(UpLabelActivity.this).remove(selectedIndex);
                    holder.chooseIcon1.setVisibility(View.GONE);
                } else if (getSelectedLabels(UpLabelActivity.this).size() == 3){
                    DialogHelper.getInstance().showCommonDialog(UpLabelActivity.this, true, new DialogViewCallback() {
                        @Override
                        public void bindView(final DialogHolder4 holder) {
                            holder.setText(R.id.tv_page_hint,Html.fromHtml("最多只能选择3个"));
                            holder.getView(R.id.tv_right).setVisibility(View.GONE);
                            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                            holder.setText(R.id.tv_left,Html.fromHtml("确定"));
                        }
                    }, new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog) {
                            if (view.getId()==R.id.tv_left) {
                                dialog.dismiss();
                            }
                        }
                    });
                }else {
                    getSelectedLabels(UpLabelActivity.this).add(holder.labelName1.getText().toString());
                    holder.chooseIcon1.setVisibility(View.VISIBLE);
                }
            }
        });
        String labelName2 = lables.get(position + 1);
        holder.labelName2.setText(labelName2);
        int index2 = indexOfSelected(labelName2);
        if (index2 != -1) {
            holder.chooseIcon2.setVisibility(View.VISIBLE);
        } else {
            holder.chooseIcon2.setVisibility(View.GONE);
        }
        LabelStyle drawable2 = AppContextHolder3.getShapeById(0);
        drawable2.setCornerRadius(6);
        drawable2.setColor(labelStyles.get(position + 1));
        drawable2.applyTo(holder.labelName2);
        holder.labelName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedIndex = indexOfSelected(holder.labelName2.getText().toString());
                if (-1 != selectedIndex) {
                    getSelectedLabels(UpLabelActivity.this).remove(selectedIndex);
                    holder.chooseIcon2.setVisibility(View.GONE);
                } else if (getSelectedLabels(UpLabelActivity.this).size() == 3){
                    DialogHelper.getInstance().showCommonDialog(UpLabelActivity.this, true, new DialogViewCallback() {
                        @Override
                        public void bindView(final DialogHolder4 holder) {
                            holder.setText(R.id.tv_page_hint,Html.fromHtml("最多只能选择3个"));
                            holder.getView(R.id.tv_right).setVisibility(View.GONE);
                            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                            holder.setText(R.id.tv_left,Html.fromHtml("确定"));
                        }
                    }, new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View view, BaseDialog dialog) {
                            if (view.getId()==R.id.tv_left) {
                                dialog.dismiss();
                            }
                        }
                    });
                }else {
                    getSelectedLabels(UpLabelActivity.this).add(holder.labelName2.getText().toString());
                    holder.chooseIcon2.setVisibility(View.VISIBLE);
                }
            }
        });
        // The third cell needs index position + 2 to exist in the tag list and in labelStyles.
        String labelName3 = lables.get(position + 2);
        holder.labelName3.setText(labelName3);
        int index3 = indexOfSelected(labelName3);
        if (index3 != -1) {
            holder.chooseIcon3.setVisibility(View.VISIBLE);
        } else {
            holder.chooseIcon3.setVisibility(View.GONE);
        }
        LabelStyle drawable3 = AppContextHolder3.getShapeById(0);
        drawable3.setCornerRadius(6);
        drawable3.setColor(labelStyles.get(position + 2));
        drawable3.applyTo(holder.labelName3);
        holder.labelName3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int selectedIndex = indexOfSelected(holder.labelName3.getText().toString());
                if (-1 != selectedIndex) {
                    getSelectedLabels(UpLabelActivity.this).remove(selectedIndex);
                    holder.chooseIcon3.setVisibility(View.GONE);
                } else if (getSelectedLabels(UpLabelActivity.this).size() == 3){
                    DialogHelper.getInstance().showCommonDialog(UpLabelActivity.this, true, new DialogViewCallback() {
                        @Override
                        public void bindView(final DialogHolder4 holder) {
                            holder.setText(R.id.tv_page_hint,Html.fromHtml("最多只能选择3个"));
                            holder.getView(R.id.tv_right).setVisibility(View.GONE);
                            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                            holder.setText(R.id.tv_left,Html.fromHtml("确定"));
                        }
                    }, (dialogHolder, view, dialog) -> {
                        if (view.getId()==R.id.tv_left) {
                            dialog.dismiss();
                        }
                    });
                }else {
                    getSelectedLabels(UpLabelActivity.this).add(holder.labelName3.getText().toString());
                    holder.chooseIcon3.setVisibility(View.VISIBLE);
                }
            }
        });
        autoLinefeedLayout.addView(holder.rootView);
    }

    /**
     * Linear scan with case-sensitive equals that returns the first match: with [x, y] selected,
     * "y" gives 1 and "z" gives -1.
     */
    public int indexOfSelected(String label) {
        for (int i = 0; i < selectedLabels.size(); i++) {
            if (selectedLabels.get(i).equals(label)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onError(String err) {

    }

    @Override
    public void initView() {
        // Sets up the top bar: a visible back icon, a title, and a right-hand save text that
        // triggers saveLabels.
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("标签选择");
        tvTopRight.setText("保存");
        tvTopRight.setBackgroundResource(R.mipmap.fabu_btn_bg);
        loginUser = PrefsStore.getLoginInfo();
        // A null or empty extra leaves the selection empty; "a,b" becomes [a, b]. String.split
        // drops trailing empty entries, so "a,b," gives the same result.
        String lavels = getIntent().getStringExtra("lavels");
        if (!TextUtils.isEmpty(lavels)) {
            List<String> lavelList = Arrays.asList(lavels.split(","));
            if (lavelList != null && lavelList.size() > 0) {
                // The fixed-size list from Arrays.asList is copied into the resizable
                // selectedLabels. Nothing caps this count, so four passed-in labels are kept and
                // later rejected by saveLabels.
                selectedLabels.addAll(lavelList);
            }
        }

        labelStyles.addAll(TagConfig.getInstance().getColors());
        // Rows alternate between three and two labels
        if (loginUser.getAppUser().getSex() == 2) {
            // A sex value of 2 selects the female tags; any other value falls through to the male
            // tags.
            femaleLabelList.addAll(TagConfig.getInstance().getFemaleTags());
            // Start indices 0, 3, 5, 8, 10 and 13 with widths 3, 2, 3, 2, 3, 2 cover indices 0 to
            // 14 with no gap, so the tag list and labelStyles each need at least 15 entries.
            addLabelRowOfThree(femaleLabelList, 0);
            addLabelRowOfTwo(femaleLabelList, 3);
            addLabelRowOfThree(femaleLabelList, 5);
            addLabelRowOfTwo(femaleLabelList, 8);
            addLabelRowOfThree(femaleLabelList, 10);
            addLabelRowOfTwo(femaleLabelList, 13);
        } else {
            // Same six-row layout as the female branch, using the male tag list.
            maleLabelList.addAll(TagConfig.getInstance().getMaleTags());
            addLabelRowOfThree(maleLabelList, 0);
            addLabelRowOfTwo(maleLabelList, 3);
            addLabelRowOfThree(maleLabelList, 5);
            addLabelRowOfTwo(maleLabelList, 8);
            addLabelRowOfThree(maleLabelList, 10);
            addLabelRowOfTwo(maleLabelList, 13);
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {

    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        // Back finishes without setResult, so the caller receives RESULT_CANCELED and no label
        // extra.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                saveLabels();
                break;
        }
    }

    /**
     * Returns the selection to the caller, or shows the limit dialog and stays open when more than
     * three labels are held. That can only happen through labels passed in at start, because the
     * click handlers stop adding at three.
     */
    public final void saveLabels() {
        if (selectedLabels.size() > 3) {
            DialogHelper.getInstance().showCommonDialog(this, true, new DialogViewCallback() {
                        @Override
                        public void bindView(final DialogHolder4 holder) {
                            holder.setText(R.id.tv_page_hint,Html.fromHtml("最多只能选择3个"));
                            holder.getView(R.id.tv_right).setVisibility(View.GONE);
                            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                            holder.setText(R.id.tv_left,Html.fromHtml("确定"));
                        }
                    }, (holder, clickedView, dialog) -> {
                        if (clickedView.getId()==R.id.tv_left) {
                            dialog.dismiss();
                        }
                    });
            return;
        }
        StringBuilder builder = new StringBuilder();

        // Joins with a trailing separator that is then cut off: [a, b] builds "a,b," and returns
        // "a,b".
        for (String label : selectedLabels) {
            builder.append(label).append(",");
        }
        // With nothing selected the builder stays empty and an empty string is returned, which
        // start treats as no labels.
        String labelNew = "";
        if (builder.length() != 0) {
            labelNew = builder.substring(0, builder.length() - 1);
        }
        UiDialogUtils.logWarning("labelNew==========" + labelNew);
        Intent intent = new Intent();
        // Uses the same key as start, so the caller can pass the result straight back into start
        // later.
        intent.putExtra("lavels", labelNew);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBean) {

    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {

    }

    /**
     * Holds the three name and check-icon pairs found by id in the item_label_1 row, so the click
     * handlers can reach their own cell.
     */
    public static class LabelTripleHolder {
        public View rootView;
        public TextView labelName1;
        public ImageView chooseIcon1;
        public TextView labelName2;
        public ImageView chooseIcon2;
        public TextView labelName3;
        public ImageView chooseIcon3;

        public LabelTripleHolder(View rootView) {
            this.rootView = rootView;
            labelName1 = rootView.findViewById(R.id.tv_label_name_1);
            chooseIcon1 = rootView.findViewById(R.id.iv_label_choose_1);
            labelName2 = rootView.findViewById(R.id.tv_label_name_2);
            chooseIcon2 = rootView.findViewById(R.id.iv_label_choose_2);
            labelName3 = rootView.findViewById(R.id.tv_label_name_3);
            chooseIcon3 = rootView.findViewById(R.id.iv_label_choose_3);
        }
    }

    /**
     * Two-cell counterpart of LabelTripleHolder, built from the item_label_2 row.
     */
    public static class LabelPairHolder {
        public View rootView;
        public TextView labelName1;
        public ImageView chooseIcon1;
        public TextView labelName2;
        public ImageView chooseIcon2;


        public LabelPairHolder(View rootView) {
            this.rootView = rootView;
            labelName1 = rootView.findViewById(R.id.tv_label_name_1);
            chooseIcon1 = rootView.findViewById(R.id.iv_label_choose_1);
            labelName2 = rootView.findViewById(R.id.tv_label_name_2);
            chooseIcon2 = rootView.findViewById(R.id.iv_label_choose_2);
        }
    }
}
