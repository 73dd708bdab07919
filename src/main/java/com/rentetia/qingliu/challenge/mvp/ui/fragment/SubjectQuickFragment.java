/*
 * Shows a quick-challenge screen whose toolbar navigation button finishes the hosting activity,
 * and sets the title text when the view is created and again each time the fragment becomes
 * visible.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.R2;
import com.rentetia.qingliu.core.base.fragment.BaseFragment;

public class SubjectQuickFragment extends BaseFragment {
  @BindView(R2.id.title)
  TextView title;
  @BindView(R2.id.tool_bar)
  Toolbar toolBar;


  private void onBackClick(View v) {
    // getActivity() returns null once the fragment is detached, so this relies on the click
    // arriving while it is still attached.
    getActivity().finish();
  }

  public void showKnowledgePoint() {
    title.setText("知识点一");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.challenge_component_fragment_subject_quick;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    toolBar.setNavigationOnClickListener(this::onBackClick);
    super.initToolbar(toolBar);
    showKnowledgePoint();
  }

  @OnClick(R2.id.iv_go)
  public void onViewClicked() {


  }


  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Only on becoming visible; hiding leaves the title as it is.
    if (!hidden) {
      showKnowledgePoint();
    }
  }
}
