/*
 * Fetches the serialization service from RouterHub, then copies the "title" and "web_url" intent
 * extras into a WebOneKeyActivity's pageTitle and webUrl.
 */
package com.sydatra.ttcc.onekey;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.RouterHub;

public class WebOneKeyActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterHub.getInstance().getService(SerializationService.class);
    WebOneKeyActivity substitute = (WebOneKeyActivity)target;
    // With no extras bundle, or no such key, the field keeps the value it already had.
    substitute.pageTitle = substitute.getIntent().getExtras() == null ? substitute.pageTitle : substitute.getIntent().getExtras().getString("title", substitute.pageTitle);

    substitute.webUrl = substitute.getIntent().getExtras() == null ? substitute.webUrl : substitute.getIntent().getExtras().getString("web_url", substitute.webUrl);

  }
}
