/*
 * Pages through vocabulary words, creating one VocabularyFragment per word and handing it the word
 * as a serializable argument under the "word" key.
 */
package com.rentetia.qingliu.challenge.mvp.ui.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.rentetia.qingliu.challenge.mvp.ui.fragment.VocabularyFragment;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;

import java.util.List;

public class VocabularyPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * The caller's list is kept as the same object, so the count follows later changes to it once
   * the pager is notified.
   */
  private List<ChallengeStartResp.VocabularyBean> vocabularies;

  public VocabularyPagerAdapter(FragmentManager fm, List<ChallengeStartResp.VocabularyBean> data) {
    super(fm);
    this.vocabularies = data;
  }

  @Override
  public int getCount() {
    return vocabularies.size();
  }

  @Override
  public Fragment getItem(int i) {
    // A new fragment is made on each call, and passing the word through arguments lets the
    // framework restore it when the fragment is recreated.
    VocabularyFragment fragment = new VocabularyFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("word", vocabularies.get(i));
    fragment.setArguments(bundle);
    return fragment;
  }
}
