/*
 * Adapts the VipService contract onto the shared remote API service. It fetches that service from
 * the ApiClient singleton on each call and returns its Observable unchanged.
 */
package com.sydatra.ttcc.model;

import com.sydatra.ttcc.bean.BaseBean;
import com.sydatra.ttcc.bean.BaseModel;
import com.sydatra.ttcc.bean.BaseObjectBean;
import com.sydatra.ttcc.bean.LoginBean;

import unnamed.ApiClient;
import unnamed.Observable;
import unnamed.VipService;

public class VipModel implements VipService {
    @Override
    public Observable<BaseObjectBean<LoginBean>> getMyinfo(BaseModel baseModel) {
        return ApiClient.getInstance().getApiService().getXingBarMyPage(baseModel);
    }

    @Override
    public Observable<BaseObjectBean<BaseBean>> getPrice(String sign, String equipment_id) {
        return ApiClient.getInstance().getApiService().getPrice(sign, equipment_id);
    }

    @Override
    public Observable<BaseObjectBean> getViptime(BaseModel baseModel) {
        // Only sign, token and userId are read from the model. The response is a raw
        // BaseObjectBean with no element type.
        return ApiClient.getInstance().getApiService().getVipTime(baseModel.getSign(), baseModel.getToken(), baseModel.getUserId());
    }
}
