/*
 * Copies routed extras into an OtherInfoActivity2 instance. inject first fetches the router's
 * serialization service, then sets targetId from the "targeId" string extra, keeping the current
 * value when there are no extras or no such key.
 */
package com.sydatra.ttcc.ui.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.RouterHub;

public class OtherInfoActivity2$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHub.getInstance().getService(SerializationService.class);
    OtherInfoActivity2 substitute = (OtherInfoActivity2)target;
    substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targeId", substitute.targetId);
  }
}
