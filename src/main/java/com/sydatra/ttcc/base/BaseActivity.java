package com.sydatra.ttcc.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the screen's layout, binds its ButterKnife views (its
 * *_ViewBinding class) and then calls initView. While open, the screen is listed in
 * Baseapplicton.activities.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Baseapplicton.activities.add(this);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        Baseapplicton.activities.remove(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
