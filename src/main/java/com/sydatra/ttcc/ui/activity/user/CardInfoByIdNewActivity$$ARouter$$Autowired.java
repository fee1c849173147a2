/*
 * Fills the activity's targetId and targetName from the launching intent's extras under the keys
 * "targeId" and "targeName". Each field keeps its current value when the intent has no extras or
 * the key is absent, because getString falls back to the passed default.
 */
package com.sydatra.ttcc.ui.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.RouterHub;

public class CardInfoByIdNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHub.getInstance().getService(SerializationService.class);
        CardInfoByIdNewActivity substitute = (CardInfoByIdNewActivity)target;
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targeId", substitute.targetId);
    substitute.targetName = substitute.getIntent().getExtras() == null ? substitute.targetName : substitute.getIntent().getExtras().getString("targeName", substitute.targetName);
  }
}
