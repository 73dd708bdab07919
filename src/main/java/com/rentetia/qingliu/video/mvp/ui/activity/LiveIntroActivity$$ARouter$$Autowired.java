/*
 * Copies the live_id Intent extra into LiveIntroActivity.liveId when ARouter injects the activity,
 * and keeps the field's current value (0 unless set earlier) when the extra is absent.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveIntroActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveIntroActivity substitute = (LiveIntroActivity)target;
    substitute.liveId = substitute.getIntent().getIntExtra("live_id", substitute.liveId);
  }
}
