/*
 * Binds UserLikeActivity: the constructor looks up every view in the source view, casts it to the
 * type of the matching activity field and assigns it. Each clickable view also gets a listener
 * that forwards to the activity's onViewClicked. The binding keeps its own reference to each
 * clickable view, so unbind can detach those listeners after the activity's fields are cleared.
 * unbind may run once; a second call throws.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundTextView;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class UserLikeActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set in the constructor and cleared by unbind, which also marks the
     * binding as used up.
     */
    public UserLikeActivity target;

    public View ivTopBackView;
    public View tvTopRightView;
    public View tvLanqiuView;
    public View tvWangzherongyaoView;
    public View tvKanshuView;
    public View tvLvyouView;
    public View tvLolView;
    public View tvChanggeView;
    public View tvChijiView;
    public View tvJianshenView;
    public View tvKandianyingView;
    public View tvKanxiaoshuoView;
    public View tvTiaowuView;

    /**
     * Every lookup is for a required view, and each takes a text naming the field and handler it
     * serves.
     */
    public UserLikeActivity_ViewBinding(final UserLikeActivity target, View source) {
        this.target = target;

        // One local is reused for every clickable view: found, cast, stored, then given its
        // listener.
        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        // castView gets the id and field name along with the target class, tying the cast to
        // ivTopBack's declared type.
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // All thirteen clickable views share this pattern: onSingleClick hands the clicked view to
        // the activity's single handler, which switches on the view id.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title takes no clicks, so findRequiredViewAsType finds and casts it in one call and
        // no view is kept for unbind.
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        tvTopRightView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The input box is also bound without a listener; the activity installs its text watcher
        // itself in initView.
        target.etContent = ViewFinder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_lanqiu, "field 'tvLanqiu' and method 'onViewClicked'");
        // Preset labels are cast to RoundTextView to match their declared fields.
        target.tvLanqiu = ViewFinder.castView(view, R.id.tv_lanqiu, "field 'tvLanqiu'", RoundTextView.class);
        tvLanqiuView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_wangzherongyao, "field 'tvWangzherongyao' and method 'onViewClicked'");
        target.tvWangzherongyao = ViewFinder.castView(view, R.id.tv_wangzherongyao, "field 'tvWangzherongyao'", RoundTextView.class);
        tvWangzherongyaoView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_kanshu, "field 'tvKanshu' and method 'onViewClicked'");
        target.tvKanshu = ViewFinder.castView(view, R.id.tv_kanshu, "field 'tvKanshu'", RoundTextView.class);
        tvKanshuView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_lvyou, "field 'tvLvyou' and method 'onViewClicked'");
        target.tvLvyou = ViewFinder.castView(view, R.id.tv_lvyou, "field 'tvLvyou'", RoundTextView.class);
        tvLvyouView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_lol, "field 'tvLol' and method 'onViewClicked'");
        target.tvLol = ViewFinder.castView(view, R.id.tv_lol, "field 'tvLol'", RoundTextView.class);
        tvLolView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_changge, "field 'tvChangge' and method 'onViewClicked'");
        target.tvChangge = ViewFinder.castView(view, R.id.tv_changge, "field 'tvChangge'", RoundTextView.class);
        tvChanggeView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_chiji, "field 'tvChiji' and method 'onViewClicked'");
        target.tvChiji = ViewFinder.castView(view, R.id.tv_chiji, "field 'tvChiji'", RoundTextView.class);
        tvChijiView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_jianshen, "field 'tvJianshen' and method 'onViewClicked'");
        target.tvJianshen = ViewFinder.castView(view, R.id.tv_jianshen, "field 'tvJianshen'", RoundTextView.class);
        tvJianshenView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_kandianying, "field 'tvKandianying' and method 'onViewClicked'");
        // tvKandianying is declared as TextView in the activity, so it is cast to TextView, unlike
        // the other preset labels.
        target.tvKandianying = ViewFinder.castView(view, R.id.tv_kandianying, "field 'tvKandianying'", TextView.class);
        tvKandianyingView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_kanxiaoshuo, "field 'tvKanxiaoshuo' and method 'onViewClicked'");
        target.tvKanxiaoshuo = ViewFinder.castView(view, R.id.tv_kanxiaoshuo, "field 'tvKanxiaoshuo'", RoundTextView.class);
        tvKanxiaoshuoView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_tiaowu, "field 'tvTiaowu' and method 'onViewClicked'");
        target.tvTiaowu = ViewFinder.castView(view, R.id.tv_tiaowu, "field 'tvTiaowu'", RoundTextView.class);
        tvTiaowuView = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the activity's views and detaches every click listener this binding set.
     */
    @Override
    public void unbind() {
        // The field is read into a local and then nulled, so a second unbind finds null and throws
        // instead of clearing twice.
        UserLikeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All fifteen bound fields are nulled; activity code that reads them after this gets null.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.etContent = null;
        target.tvLanqiu = null;
        target.tvWangzherongyao = null;
        target.tvKanshu = null;
        target.tvLvyou = null;
        target.tvLol = null;
        target.tvChangge = null;
        target.tvChiji = null;
        target.tvJianshen = null;
        target.tvKandianying = null;
        target.tvKanxiaoshuo = null;
        target.tvTiaowu = null;

        // Listeners are cleared through the kept views, because the activity's own references are
        // already null at this point.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        tvTopRightView.setOnClickListener(null);
        tvTopRightView = null;
        tvLanqiuView.setOnClickListener(null);
        tvLanqiuView = null;
        tvWangzherongyaoView.setOnClickListener(null);
        tvWangzherongyaoView = null;
        tvKanshuView.setOnClickListener(null);
        tvKanshuView = null;
        tvLvyouView.setOnClickListener(null);
        tvLvyouView = null;
        tvLolView.setOnClickListener(null);
        tvLolView = null;
        tvChanggeView.setOnClickListener(null);
        tvChanggeView = null;
        tvChijiView.setOnClickListener(null);
        tvChijiView = null;
        tvJianshenView.setOnClickListener(null);
        tvJianshenView = null;
        tvKandianyingView.setOnClickListener(null);
        tvKandianyingView = null;
        tvKanxiaoshuoView.setOnClickListener(null);
        tvKanxiaoshuoView = null;
        tvTiaowuView.setOnClickListener(null);
        tvTiaowuView = null;
    }
}
