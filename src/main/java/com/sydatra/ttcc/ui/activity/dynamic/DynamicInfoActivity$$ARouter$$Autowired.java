/*
 * Copies the launching intent's "dynamic_id" extra into DynamicInfoActivity's dynamicId when
 * RouterHub injects the activity. If there are no extras, or the key is missing, the field keeps
 * its current value.
 */
package com.sydatra.ttcc.ui.activity.dynamic;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.RouterHub;

public class DynamicInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHub.getInstance().getService(SerializationService.class);
    DynamicInfoActivity substitute = (DynamicInfoActivity) target;
    substitute.dynamicId = substitute.getIntent().getExtras() == null ? substitute.dynamicId : substitute.getIntent().getExtras().getString("dynamic_id", substitute.dynamicId);
  }
}
