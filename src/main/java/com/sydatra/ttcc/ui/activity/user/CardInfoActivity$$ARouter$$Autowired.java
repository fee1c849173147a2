/*
 * Copies the "targeId" and "targeName" string extras from a CardInfoActivity's launching intent
 * into its targetId and targetName fields. A field keeps its current value when the intent has no
 * extras bundle or the bundle lacks that key. It also stores a SerializationService fetched from
 * RouterHub, which inject does not otherwise use.
 */
package com.sydatra.ttcc.ui.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import unnamed.RouterHub;

public class CardInfoActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = RouterHub.getInstance().getService(SerializationService.class);
        CardInfoActivity substitute = (CardInfoActivity)target;
        substitute.targetId = substitute.getIntent().getExtras() == null ? substitute.targetId : substitute.getIntent().getExtras().getString("targeId", substitute.targetId);
        substitute.targetName = substitute.getIntent().getExtras() == null ? substitute.targetName : substitute.getIntent().getExtras().getString("targeName", substitute.targetName);
    }
}
