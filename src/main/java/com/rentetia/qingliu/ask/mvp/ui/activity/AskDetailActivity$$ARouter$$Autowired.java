/*
 * Fills AskDetailActivity's problemId from the int intent extra named "problemId" when ARouter
 * injects into the activity.
 */
package com.rentetia.qingliu.ask.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AskDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AskDetailActivity substitute = (AskDetailActivity)target;
    // The current field value is the default, so a missing extra leaves problemId unchanged, which
    // is 0 for a fresh activity.
    substitute.problemId = substitute.getIntent().getIntExtra("problemId", substitute.problemId);
  }
}
