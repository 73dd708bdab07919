/*
 * Copies the launch Intent's extras into LiveDetailActivity's teacher name, avatar URL and room id
 * fields when ARouter injects the activity.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LiveDetailActivity substitute = (LiveDetailActivity)target;
    substitute.teacherName = substitute.getIntent().getStringExtra("teacher_name");
    substitute.teacherAvatarUrl = substitute.getIntent().getStringExtra("teacher_avatar_url");
    // The current roomId is the default, so a missing extra keeps the field's value, which is 0
    // unless it was set earlier.
    substitute.roomId = substitute.getIntent().getIntExtra("room_id", substitute.roomId);
  }
}
