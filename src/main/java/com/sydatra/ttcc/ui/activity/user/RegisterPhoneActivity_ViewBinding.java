/*
 * Wires a RegisterPhoneActivity's views from an inflated source view: the constructor looks up
 * each id, stores the view in the matching activity field, and gives four of them a click listener
 * that forwards to target.onViewClicked. unbind reverses this. It nulls the activity's view fields
 * and detaches the four listeners. The constructor needs the layout holding these ids already
 * inflated into source. unbind may run only once, because it clears target and throws on a second
 * call.
 */
package com.sydatra.ttcc.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ttcc.R;
import com.flyco.roundview.RoundLinearLayout;

import unnamed.DebouncedClickListener;
import unnamed.ViewFinder;

public class RegisterPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
     * detected.
     */
    public RegisterPhoneActivity target;

    /**
     * Views that received click listeners are kept here as well as in the activity, so unbind can
     * still detach their listeners after the activity's fields are cleared.
     */
    public View viewIvBack;
    public View viewIvPhoneClean;
    public View viewBtnKeyNext;
    public View viewTvRegisterAntuo;

    public RegisterPhoneActivity_ViewBinding(final RegisterPhoneActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched once without a type so the same reference can be cast into the
        // field, kept in this binder and given a listener; the message string names the field and
        // method this id serves.
        view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // The anonymous listener captures the constructor's final target, not this.target, so it
        // keeps reaching the activity until unbind removes it.
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etPhone = ViewFinder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_phone_clean, "field 'ivPhoneClean' and method 'onViewClicked'");
        target.ivPhoneClean = ViewFinder.castView(view, R.id.iv_phone_clean, "field 'ivPhoneClean'", ImageView.class);
        viewIvPhoneClean = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llLoginTag = ViewFinder.findRequiredViewAsType(source, R.id.ll_login_tag, "field 'llLoginTag'", RoundLinearLayout.class);
        target.etPassword = ViewFinder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.llLoginPwdTag = ViewFinder.findRequiredViewAsType(source, R.id.ll_login_pwd_tag, "field 'llLoginPwdTag'", RoundLinearLayout.class);
        target.etPasswordRe = ViewFinder.findRequiredViewAsType(source, R.id.et_password_re, "field 'etPasswordRe'", EditText.class);
        target.llLoginPwdTag2 = ViewFinder.findRequiredViewAsType(source, R.id.ll_login_pwd_tag2, "field 'llLoginPwdTag2'", RoundLinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.btn_key_next, "field 'btnKeyNext' and method 'onViewClicked'");
        target.btnKeyNext = ViewFinder.castView(view, R.id.btn_key_next, "field 'btnKeyNext'", Button.class);
        viewBtnKeyNext = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_register_antuo, "field 'tvRegisterAntuo' and method 'onViewClicked'");
        target.tvRegisterAntuo = ViewFinder.castView(view, R.id.tv_register_antuo, "field 'tvRegisterAntuo'", TextView.class);
        viewTvRegisterAntuo = view;
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterPhoneActivity target = this.target;
        // A second call finds target already null and throws instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.etPhone = null;
        target.ivPhoneClean = null;
        target.llLoginTag = null;
        target.etPassword = null;
        target.llLoginPwdTag = null;
        target.etPasswordRe = null;
        target.llLoginPwdTag2 = null;
        target.btnKeyNext = null;
        target.tvRegisterAntuo = null;

        // Each listener still holds the activity, so it must be removed from its view; nulling the
        // fields alone would leave the views referencing the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvPhoneClean.setOnClickListener(null);
        viewIvPhoneClean = null;
        viewBtnKeyNext.setOnClickListener(null);
        viewBtnKeyNext = null;
        viewTvRegisterAntuo.setOnClickListener(null);
        viewTvRegisterAntuo = null;
    }
}
