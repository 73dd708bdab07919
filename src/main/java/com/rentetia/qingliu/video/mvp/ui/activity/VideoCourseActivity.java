/*
 * Shows a course screen that places a single VideoCourseHistoryFragment into fl_container under a
 * toolbar. The toolbar's navigation button finishes the activity. toolBar is used right after
 * super.onCreate, so it must be bound by then.
 */
package com.rentetia.qingliu.video.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.core.base.BaseActivity;
import com.rentetia.qingliu.video.R;
import com.rentetia.qingliu.video.R2;
import com.rentetia.qingliu.video.mvp.ui.fragment.VideoCourseHistoryFragment;

@Route(path = "/video/course")
public class VideoCourseActivity extends BaseActivity {

  @BindView(R2.id.tool_bar) Toolbar toolBar;

  @Override protected int getLayoutId() {
    return R.layout.video_component_activity_video_course;
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    toolBar.setNavigationOnClickListener(this::onBackClicked);
    // Creates a new fragment instance on each onCreate and passes it to BaseActivity's
    // switchFragment.
    switchFragment(R.id.fl_container,new VideoCourseHistoryFragment());
  }

  private void onBackClicked(View view) {
    finish();
  }
}
