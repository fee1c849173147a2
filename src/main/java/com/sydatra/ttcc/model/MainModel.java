/*
 * Forwards requests for global settings, version, price, online status, same-city list, permission
 * dialog and home lists to the API from ApiClient.getInstance().getApi(), and returns each
 * Observable unchanged without holding state.
 */
package com.sydatra.ttcc.model;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;

import java.util.List;

import unnamed.ApiClient;
import unnamed.DataModel;
import unnamed.Observable;

public class MainModel implements DataModel {
    @Override
    public Observable<BaseObjectBean<BaseBean>> getGlobal(BaseModel model) {
        return ApiClient.getInstance().getApi().getGlobal(model);
    }

    @Override
    public Observable<BaseObjectBean<BaseBean>> getVersion(BaseModel model) {
        return ApiClient.getInstance().getApi().getVersion(model);
    }

    @Override
    public Observable<BaseObjectBean<BaseBean>> getPrice(String token, String uid) {
        // Token and uid are passed as plain strings, not wrapped in a model.
        return ApiClient.getInstance().getApi().getPrice(token, uid);
    }

    @Override
    public Observable<BaseObjectBean<BaseBean>> refreshOnlineTime(BaseModel baseModel) {
        // Only sign, token and user id are read from the model and passed as separate arguments,
        // in that order.
        return ApiClient.getInstance().getApi().refreshOnlineStatus(baseModel.getSign(), baseModel.getToken(), baseModel.getUserId());
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getSameCityList(BaseModel baseModel) {
        return ApiClient.getInstance().getApi().getSameCityList(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<BaseBean>> getdialogData(BaseModel model) {
        // The dialog data comes from the getAuthPower endpoint.
        return ApiClient.getInstance().getApi().getAuthPower(model);
    }

    public Observable<BaseObjectBean<List<BaseBean>>> getHomeBannerList(BaseModel model) {
        // The home banners come from getCircleBanners.
        return ApiClient.getInstance().getApi().getCircleBanners(model);
    }

    @Override
    public Observable<BaseObjectBean<List<BaseBean>>> getHomeRecommentList(BaseModel model) {
        // The recommended home list is served by getOverHead.
        return ApiClient.getInstance().getApi().getOverHead(model);
    }

}
