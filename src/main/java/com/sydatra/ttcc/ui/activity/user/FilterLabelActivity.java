/*
 * Lets the user pick at most one tag from a fixed grid and hands it back to the caller as an
 * activity result. initView preloads any comma-separated tags from the "lavels" extra into
 * selectedLabels. It then takes the female tag list when the logged-in user's sex is 2, or the
 * male list otherwise, and builds six rows that alternate three and two tags. Each tag's click
 * handler toggles that tag in selectedLabels and its tick icon, so selectedLabels is the state
 * every row reads and changes. The top-right button calls submitLabels, which joins the selection
 * and returns it under the same "lavels" key.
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
import unnamed.DialogHelper;
import unnamed.DialogHolder4;
import unnamed.DialogViewCallback;
import unnamed.LabelStyle;
import unnamed.LoginResultView;
import unnamed.PrefsStore;
import unnamed.TagConfig;
import unnamed.UiDialogUtils;
import unnamed.UserPresenter;

/**
 * 筛选标签
 */
public class FilterLabelActivity extends BaseMvpActivity<UserPresenter> implements LoginResultView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.autoLinefeedLayout)
    public LinearLayout autoLinefeedLayout;

    //登录实体
    public LoginBean loginBean;
    /**
     * Tag texts, filled in initView. The rows read them by position, so positions 0 to 14 must
     * exist; the same holds for femaleLabels.
     */
    public List<String> maleLabels = new ArrayList<>();
    public List<String> femaleLabels = new ArrayList<>();
    /**
     * Colors matched to the tag list by index: the tag at position i is drawn with
     * labelImages.get(i), so this also needs at least 15 entries.
     */
    public List<String> labelImages = new ArrayList<>();
    /**
     * Chosen tag texts in click order. Clicks add a tag only while this does not hold exactly one
     * other tag, and save refuses when it holds more than one.
     */
    public List<String> selectedLabels = new ArrayList<>();

    /**
     * Inflates a row for labelsList positions labelName and labelName + 1, ticks each tag already
     * in selectedLabels, colors it from labelImages at the same position, and appends the row to
     * autoLinefeedLayout. Both positions must exist in both lists, or get throws
     * IndexOutOfBoundsException.
     */
    @SuppressLint("CheckResult")
    public void addTwoLabelRow(List<String> labelsList, int labelName) {
        // With a null parent and attachToRoot false, the row is attached only by the addView call
        // at the end, and the root's layout_* attributes are not applied.
        View labelRowView = LayoutInflater.from(this).inflate(R.layout.item_label_2, null, false);
        TwoLabelHolder holder = new TwoLabelHolder(labelRowView);
        //第一个标签
        String label = labelsList.get(labelName);
        holder.tvName1.setText(label);
        // Ticks are decided once, here, from selectedLabels, which is why initView fills the
        // selection before building any row.
        if (indexOfSelectedLabel(label) != -1) {
            holder.ivChoose1.setVisibility(View.VISIBLE);
        } else {
            holder.ivChoose1.setVisibility(View.GONE);
        }
        // Each tag gets its own style object, because the color differs per position.
        LabelStyle labelStyle1 = AppContextHolder3.getShapeById(0);
        labelStyle1.setCornerRadius(6f);
        labelStyle1.setColor(labelImages.get(labelName));
        labelStyle1.applyTo(holder.tvName1);
        holder.tvName1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read back from the view. Three outcomes: already selected means it
                // is removed and the tick hidden; exactly one other tag chosen means the limit
                // dialog shows and nothing changes; otherwise it is added and ticked. Example:
                // selection [A], tap B gives the dialog, tap A gives [], tap B gives [B].
                int foundIndex = indexOfSelectedLabel(holder.tvName1.getText().toString());
                if (-1 != foundIndex) {
                    FilterLabelActivity.this.selectedLabels.remove(foundIndex);
                    holder.ivChoose1.setVisibility(View.GONE);
                } else if (FilterLabelActivity.this.selectedLabels.size() == 1) {
                    // Single-button dialog: the right button and the bar between the buttons are
                    // hidden, and tapping the left button dismisses it. The hint text says at most
                    // one tag may be chosen.
                    DialogHelper.getInstance().showCommonDialog(FilterLabelActivity.this, true, new DialogViewCallback() {
                        @Override
                        public void bindView(DialogHolder4 holder) {
                            holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择1个"));
                            holder.getView(R.id.tv_right).setVisibility(View.GONE);
                            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                            holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                        }
                    }, new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View clickedView, BaseDialog dialog) {
                            if (clickedView.getId() == R.id.tv_left) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else {
                    FilterLabelActivity.this.selectedLabels.add(holder.tvName1.getText().toString());
                    holder.ivChoose1.setVisibility(View.VISIBLE);
                }
            }
        });
        //第二个标签
        String label2 = labelsList.get(labelName + 1);
        // Second tag at labelName + 1, handled exactly like the first.
        holder.tvName2.setText(label2);
        if (indexOfSelectedLabel(label2) != -1) {
            holder.ivChoose2.setVisibility(View.VISIBLE);
        } else {
            holder.ivChoose2.setVisibility(View.GONE);
        }
        LabelStyle labelStyle2 = AppContextHolder3.getShapeById(0);
        labelStyle2.setCornerRadius(6f);
        labelStyle2.setColor(labelImages.get(labelName + 1));
        labelStyle2.applyTo(holder.tvName2);
        holder.tvName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int foundIndex = indexOfSelectedLabel(holder.tvName2.getText().toString());
                if (-1 != foundIndex) {
                    FilterLabelActivity.this.selectedLabels.remove(foundIndex);
                    holder.ivChoose2.setVisibility(View.GONE);
                } else if (FilterLabelActivity.this.selectedLabels.size() == 1) {
                    DialogHelper.getInstance().showCommonDialog(FilterLabelActivity.this, true, new DialogViewCallback() {
                        @Override
                        public void bindView(DialogHolder4 holder) {
                            holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择1个"));
                            holder.getView(R.id.tv_right).setVisibility(View.GONE);
                            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                            holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                        }
                    }, new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View clickedView, BaseDialog dialog) {
                            if (clickedView.getId() == R.id.tv_left) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else {
                    FilterLabelActivity.this.selectedLabels.add(holder.tvName2.getText().toString());
                    holder.ivChoose2.setVisibility(View.VISIBLE);
                }
            }
        });
        // Appending here puts this row after any earlier ones, so the call order in initView fixes
        // the on-screen order.
        autoLinefeedLayout.addView(holder.rootView);
    }

    /**
     * Same as addTwoLabelRow, but for the three positions labelName to labelName + 2, using the
     * item_label_1 layout. All three positions must exist in labelsList and labelImages.
     */
    @SuppressLint("CheckResult")
    public void addThreeLabelRow(List<String> labelsList, int labelName) {
        final View labelRowView = LayoutInflater.from(this).inflate(R.layout.item_label_1, null, false);
        final ThreeLabelHolder holder = new ThreeLabelHolder(labelRowView);
        //第一个标签
        String label = labelsList.get(labelName);
        holder.tvName1.setText(label);
        if (indexOfSelectedLabel(label) != -1) {
            holder.ivChoose1.setVisibility(View.VISIBLE);
        } else {
            holder.ivChoose1.setVisibility(View.GONE);
        }
        LabelStyle labelStyle1 = AppContextHolder3.getShapeById(0);
        labelStyle1.setCornerRadius(6f);
        labelStyle1.setColor(labelImages.get(labelName));
        labelStyle1.applyTo(holder.tvName1);
        holder.tvName1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as in the two-tag row: remove if present, block with the dialog if
                // exactly one other tag is chosen, else add.
                int foundIndex = indexOfSelectedLabel(holder.tvName1.getText().toString());
                if (-1 != foundIndex) {
                    selectedLabels.remove(foundIndex);
                    holder.ivChoose1.setVisibility(View.GONE);
                } else if (selectedLabels.size() == 1) {
                    DialogHelper.getInstance().showCommonDialog(FilterLabelActivity.this, true, new DialogViewCallback() {
                        @Override
                        public void bindView(DialogHolder4 holder) {
                            holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择1个"));
                            holder.getView(R.id.tv_right).setVisibility(View.GONE);
                            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                            holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                        }
                    }, new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View clickedView, BaseDialog dialog) {
                            if (clickedView.getId() == R.id.tv_left) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else {
                    selectedLabels.add(holder.tvName1.getText().toString());
                    holder.ivChoose1.setVisibility(View.VISIBLE);
                }

            }
        });
        //第二个标签
        String label2 = labelsList.get(labelName + 1);
        holder.tvName2.setText(label2);
        if (indexOfSelectedLabel(label2) != -1) {
            holder.ivChoose2.setVisibility(View.VISIBLE);
        } else {
            holder.ivChoose2.setVisibility(View.GONE);
        }
        LabelStyle labelStyle2 = AppContextHolder3.getShapeById(0);
        labelStyle2.setCornerRadius(6f);
        labelStyle2.setColor(labelImages.get(labelName + 1));
        labelStyle2.applyTo(holder.tvName2);
        holder.tvName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int foundIndex = indexOfSelectedLabel(holder.tvName2.getText().toString());
                if (-1 != foundIndex) {
                    selectedLabels.remove(foundIndex);
                    holder.ivChoose2.setVisibility(View.GONE);
                } else if (selectedLabels.size() == 1) {
                    DialogHelper.getInstance().showCommonDialog(FilterLabelActivity.this, true, new DialogViewCallback() {
                        @Override
                        public void bindView(DialogHolder4 holder) {
                            holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择1个"));
                            holder.getView(R.id.tv_right).setVisibility(View.GONE);
                            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                            holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                        }
                    }, new DialogClickListener() {
                        @Override
                        public void onViewClick(DialogHolder4 holder, View clickedView, BaseDialog dialog) {
                            if (clickedView.getId() == R.id.tv_left) {
                                dialog.dismiss();
                            }
                        }
                    });
                } else {
                    selectedLabels.add(holder.tvName2.getText().toString());
                    holder.ivChoose2.setVisibility(View.VISIBLE);
                }
            }
        });
        //第三个标签
        String label3 = labelsList.get(labelName + 2);
        // Third tag at labelName + 2. Its dialog listener is written as a lambda but behaves like
        // the anonymous ones above.
        holder.tvName3.setText(label3);
        if (indexOfSelectedLabel(label3) != -1) {
            holder.ivChoose3.setVisibility(View.VISIBLE);
        } else {
            holder.ivChoose3.setVisibility(View.GONE);
        }
        LabelStyle labelStyle3 = AppContextHolder3.getShapeById(0);
        labelStyle3.setCornerRadius(6f);
        labelStyle3.setColor(labelImages.get(labelName + 2));
        labelStyle3.applyTo(holder.tvName3);
        holder.tvName3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int foundIndex = indexOfSelectedLabel(holder.tvName3.getText().toString());
                if (-1 != foundIndex) {
                    selectedLabels.remove(foundIndex);
                    holder.ivChoose3.setVisibility(View.GONE);
                } else if (selectedLabels.size() == 1) {
                    DialogHelper.getInstance().showCommonDialog(FilterLabelActivity.this, true, new DialogViewCallback() {
                        @Override
                        public void bindView(DialogHolder4 holder) {
                            holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择1个"));
                            holder.getView(R.id.tv_right).setVisibility(View.GONE);
                            holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                            holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                        }
                    }, (holder, clickedView, dialog) -> {
                        if (clickedView.getId() == R.id.tv_left) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    selectedLabels.add(holder.tvName3.getText().toString());
                    holder.ivChoose3.setVisibility(View.VISIBLE);
                }
            }
        });
        autoLinefeedLayout.addView(holder.rootView);

    }

    /**
     * Finds the name and tick views of an item_label_2 row once, so the click handlers can flip
     * the tick directly. Its ids are the same as the first two slots of ThreeLabelHolder.
     */
    public static class TwoLabelHolder {
        public View rootView;

        public ImageView ivChoose1;
        public ImageView ivChoose2;
        public TextView tvName1;
        public TextView tvName2;

        public TwoLabelHolder(View rootView) {
            this.rootView = rootView;
            this.tvName1 = rootView.findViewById(R.id.tv_label_name_1);
            this.ivChoose1 = rootView.findViewById(R.id.iv_label_choose_1);
            this.tvName2 = rootView.findViewById(R.id.tv_label_name_2);
            this.ivChoose2 = rootView.findViewById(R.id.iv_label_choose_2);
        }
    }

    /**
     * Same lookup for an item_label_1 row, with a third name and tick pair.
     */
    public static class ThreeLabelHolder {
        public View rootView;

        public ImageView ivChoose1;
        public ImageView ivChoose2;
        public ImageView ivChoose3;
        public TextView tvName1;
        public TextView tvName2;
        public TextView tvName3;

        public ThreeLabelHolder(View rootView) {
            this.rootView = rootView;
            this.tvName1 = rootView.findViewById(R.id.tv_label_name_1);
            this.ivChoose1 = rootView.findViewById(R.id.iv_label_choose_1);
            this.tvName2 = rootView.findViewById(R.id.tv_label_name_2);
            this.ivChoose2 = rootView.findViewById(R.id.iv_label_choose_2);
            this.tvName3 = rootView.findViewById(R.id.tv_label_name_3);
            this.ivChoose3 = rootView.findViewById(R.id.iv_label_choose_3);
        }
    }

    /**
     * Linear search by equals that returns the index of the first match, or -1. If the selection
     * holds duplicates from the extra, such as "A,A", only the first copy is found.
     */
    public int indexOfSelectedLabel(String theOne) {
        for (int i = 0; i < this.selectedLabels.size(); i++) {
            if (this.selectedLabels.get(i).equals(theOne)) return i;
        }
        return -1;
    }

    /**
     * More than one selected tag can only come from an extra that held several tags; in that case
     * the limit dialog shows and the activity stays open. Otherwise the selection is joined with
     * commas, for example [A] gives "A" and [] gives "", and returned as RESULT_OK.
     */
    public final void submitLabels() {
        if (this.selectedLabels.size() > 1) {
            DialogHelper.getInstance().showCommonDialog(this, true, new DialogViewCallback() {
                @Override
                public void bindView(DialogHolder4 holder) {
                    holder.setText(R.id.tv_page_hint, Html.fromHtml("最多只能选择1个"));
                    holder.getView(R.id.tv_right).setVisibility(View.GONE);
                    holder.getView(R.id.view_vertical_bar).setVisibility(View.GONE);
                    holder.setText(R.id.tv_left, Html.fromHtml("确定"));
                }
            }, (DialogHolder4 holder, View clickedView, BaseDialog dialog) -> {
                if (clickedView.getId() == R.id.tv_left) {
                    dialog.dismiss();
                }
            });
        } else {
            // Each tag is followed by a comma and the last comma is then cut off. An empty
            // selection skips the cut, so substring is never called with -1.
            String labelNew = "";
            for (String label_new : selectedLabels) {
                labelNew += label_new + ",";
            }
            labelNew = labelNew.length() == 0 ? "" : labelNew.substring(0, labelNew.length() - 1);
            UiDialogUtils.logWarning("labelNew==========" + labelNew);
            Intent intent = new Intent();
            // This is the key initView reads, so a result passed back in as the extra restores the
            // selection.
            intent.putExtra("lavels", labelNew);
            this.setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // FilterLabelActivity_ViewBinding; until this runs, those view fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_label;
    }

    /**
     * Sets up the title bar, loads the selection and colors, then builds the rows. The selection
     * must come first, because each row decides its ticks while it is built.
     */
    @Override
    public void initView() {
        ivTopBack.setVisibility(View.VISIBLE);
        this.ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopTitle.setText("标签筛选");
        tvTopRight.setText("保存");
        tvTopRight.setBackgroundResource(R.mipmap.fabu_btn_bg);

        // getAppUser().getSex() is dereferenced below, so stored login info must be present.
        loginBean = PrefsStore.getLoginInfo();

        // String.split drops trailing empty strings but keeps leading ones: "A," gives [A], while
        // ",A" gives ["", A].
        String intentLabels = getIntent().getStringExtra("lavels");
        if (!TextUtils.isEmpty(intentLabels)) {
            // Arrays.asList is fixed-size, but addAll copies the items into the ArrayList, so the
            // click handlers can still remove them.
            List<String> labels = Arrays.asList(intentLabels.split(","));
            if (labels != null && labels.size() > 0)
                this.selectedLabels.addAll(labels);
        }

        // Colors are loaded before any row, since every row reads labelImages by position.
        labelImages.addAll(TagConfig.getInstance().getColors());
        // A sex value of 2 selects the female tags; any other value selects the male tags.
        if (loginBean.getAppUser().getSex() == 2) {
            femaleLabels.addAll(TagConfig.getInstance().getFemaleTags());

            // Start positions 0, 3, 5, 8, 10 and 13 give rows of 3, 2, 3, 2, 3 and 2 tags,
            // covering positions 0 to 14 once each. Tags past position 14 are never shown, and
            // fewer than 15 tags throws.
            addThreeLabelRow(femaleLabels, 0);
            addTwoLabelRow(femaleLabels, 3);

            addThreeLabelRow(femaleLabels, 5);
            addTwoLabelRow(femaleLabels, 8);

            addThreeLabelRow(femaleLabels, 10);
            addTwoLabelRow(femaleLabels, 13);
        } else {
            maleLabels.addAll(TagConfig.getInstance().getMaleTags());

            // Same six-row layout for the male list.
            addThreeLabelRow(maleLabels, 0);
            addTwoLabelRow(maleLabels, 3);

            addThreeLabelRow(maleLabels, 5);
            addTwoLabelRow(maleLabels, 8);

            addThreeLabelRow(maleLabels, 10);
            addTwoLabelRow(maleLabels, 13);
        }
    }

    /**
     * Back finishes without calling setResult, so the caller gets RESULT_CANCELED. The right
     * button saves through submitLabels.
     */
    @OnClick({R.id.iv_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                submitLabels();
                break;
        }
    }

    /**
     * LoginResultView callbacks; all are empty, so any result or error delivered to this screen is
     * ignored.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {

    }
}
