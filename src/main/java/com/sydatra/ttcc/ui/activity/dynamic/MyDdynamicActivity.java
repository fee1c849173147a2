/*
 * Implements DynamicView with empty bodies. Every callback and initView does nothing, no presenter
 * is created or attached, and getLayoutId supplies 0 instead of a layout resource.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import com.sydatra.ttcc.base.BaseMvpActivity;
import com.sydatra.ttcc.bean.BaseArrayBean;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.DynamicBean;

import java.util.List;

import unnamed.DynamicPresenter;
import unnamed.DynamicView;

public class MyDdynamicActivity extends BaseMvpActivity<DynamicPresenter> implements DynamicView {


    @Override
    public void onBannersLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> bean) {

    }

    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> bean) {

    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> bean) {

    }

    @Override
    public void onError(String message) {


    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onRequestComplete() {

    }

    @Override
    public int getLayoutId() {
        // Android never assigns 0 as a resource id, so this names no layout.
        return 0;
    }

    @Override
    public void initView() {

    }



}
