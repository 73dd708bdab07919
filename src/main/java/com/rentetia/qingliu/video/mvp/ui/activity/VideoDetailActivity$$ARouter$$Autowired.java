/*
 * When ARouter injects a VideoDetailActivity, it looks up the serialization service and copies the
 * "video_id" int extra into the activity's videoId field.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VideoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VideoDetailActivity substitute = (VideoDetailActivity)target;
    // If the extra is missing, videoId keeps its current value, which is 0 unless something set it
    // earlier.
    substitute.videoId = substitute.getIntent().getIntExtra("video_id", substitute.videoId);
  }
}
