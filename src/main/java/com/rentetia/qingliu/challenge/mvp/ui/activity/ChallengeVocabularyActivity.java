/*
 * Shows a paged set of vocabulary and records how long the user studies it. The presenter,
 * injected through the Dagger component, delivers the words to showVocabulary, which builds the
 * pager adapter. The pager listener and the next button keep currentPosition and the 1-based index
 * label in step. Reaching the end through either of them asks the presenter for a new set. Study
 * time runs from onStart or onResume to onPause, is added to Realm totals, and is then handed to
 * an upload provider found through the router.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.R2;
import com.rentetia.qingliu.challenge.mvp.contract.VocabularyContract;
import com.rentetia.qingliu.challenge.mvp.component.DaggerChallengeVocabularyComponent;
import com.rentetia.qingliu.challenge.mvp.presenter.VocabularyPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.adapter.VocabularyPagerAdapter;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.protocol.UploadDay;
import com.rentetia.qingliu.core.protocol.UploadTotal;
import com.rentetia.qingliu.provider.IUploadProvider;
import com.rentetia.qingliu.ui.base.activity.StateViewActivity;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@Route(path = "/challenge/vocabulary")
public class ChallengeVocabularyActivity
    extends StateViewActivity<VocabularyPresenter>
    implements VocabularyContract.View2 {

  @BindView(R2.id.tool_bar)
  Toolbar toolBar;
  @BindView(R2.id.view_pager)
  ViewPager viewPager;
  @BindView(R2.id.index)
  TextView index;
  @BindView(R2.id.num)
  TextView num;
  private VocabularyPagerAdapter adapter;
  private long wordTime;
  private Date startTime;
  private Date endTime;
  private Realm realm;

  private void onNavigationClicked(View view) {
    finish();
  }

  @Override
  protected void injectComponent(AppComponent appComponent) {
    DaggerChallengeVocabularyComponent.builder()
        .setAppComponent(appComponent)
        .setModule(this)
        .build()
        .inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.challenge_component_activity_vocabulary;
  }

  @Override
  protected void loadData() {
    presenter.loadVocabulary();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Shows the first page's number before any data arrives; positions are 0-based and labels are
    // 1-based.
    index.setText(String.valueOf(1));
    toolBar.setNavigationOnClickListener(view -> onNavigationClicked(view));
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        currentPosition = position;
        index.setText(String.valueOf(position + 1));
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        // The states follow ViewPager: 0 is idle, 1 is dragging and 2 is settling. A drag sets
        // pageSettling to false, and only a settle sets it back to true. So at idle it is still
        // false only when a drag ended with no page change, such as pulling left on the last of 20
        // words.
        switch (state) {
          case 0:
            // Dragging past the last page without it settling loads a new set
            if (viewPager.getCurrentItem() == viewPager.getAdapter().getCount() - 1
                && !pageSettling) {
              loadData();
              // The reset makes the reloaded set open on page 1 when showVocabulary restores the
              // position.
              currentPosition = 0;
            }
            // falls through
          case 2:
            pageSettling = true;
            break;
          case 1:
            pageSettling = false;
            break;
        }
      }
    });
    // Opened here and closed in onDestroy, so it is available for every onPause in between.
    realm = Realm.getDefaultInstance();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    realm.close();
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (startTime != null) {
      // Seconds spent on this screen, added to the stored totals
      endTime = new Date(System.currentTimeMillis());
      // The milliseconds are integer-divided to whole seconds, so 95,400 ms counts as 95.
      wordTime = endTime.getTime() - startTime.getTime();
      wordTime = wordTime / 1000;
      // The day key in yyyy-MM-dd form is matched against UploadDay.createTime, so a calendar
      // day's time builds up in one row.
      final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
      realm.executeTransaction(new Realm.Transaction() {
        @Override
        public void execute(Realm realm) {
          UploadTotal uploadTotal = realm.where(UploadTotal.class).findFirst();
          uploadTotal.setWordTime((int) (wordTime + uploadTotal.getWordTime()));
          UploadDay uploadDay = realm.where(UploadDay.class)
              .equalTo("createTime", today)
              .findFirst();
          // The first pause of the day inserts a row with this visit's seconds, and later pauses
          // add to the stored count.
          if (uploadDay == null) {
            uploadDay = new UploadDay();
            uploadDay.setCreateTime(today);
            uploadDay.setWordDayTotalTime((int) wordTime);
            realm.insert(uploadDay);
          } else {
            wordTime = wordTime + uploadDay.getWordDayTotalTime();
            uploadDay.setWordDayTotalTime((int) wordTime);
          }
        }
      });
      // The provider is looked up by router path and started with wordTime as "time" and type 1.
      IUploadProvider iUploadProvider = (IUploadProvider) ARouter.getInstance()
          .build("/app/upload")
          .navigation();
      Bundle bundle = new Bundle();
      bundle.putInt("time", (int) wordTime);
      bundle.putInt("type", 1);
      iUploadProvider.startUpload(context, bundle);
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
    startTime = new Date(System.currentTimeMillis());
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Restarting the clock on resume means each visible stretch is measured separately, from its
    // resume to the next onPause.
    startTime = new Date(System.currentTimeMillis());
  }

  @Override
  public void showVocabulary(List<ChallengeStartResp.VocabularyBean> vocabulary) {
    adapter = new VocabularyPagerAdapter(getSupportFragmentManager(), vocabulary);
    viewPager.setAdapter(adapter);
    // Restores currentPosition, which is 0 after a reload that was triggered at the end of a set.
    viewPager.setCurrentItem(currentPosition);
    index.setText(String.valueOf(currentPosition + 1));
    num.setText(String.valueOf(vocabulary.size()));
    stateView.setViewState(0);
  }

  @OnClick(R2.id.bt_next)
  public void onViewClicked() {
    // Moves forward one page unless already on the last one. On the last it resets to 0 and
    // requests a new set: with 10 words, pressing next while the label reads 10 reloads.
    if (currentPosition < adapter.getCount() - 1) {
      currentPosition++;
      viewPager.setCurrentItem(currentPosition);
      index.setText(String.valueOf(currentPosition + 1));
    } else {
      currentPosition = 0;
      presenter.loadVocabulary();

    }
  }

  /**
   * Index of the current page, written by the pager listener, the next button and reloads.
   */
  private int currentPosition = 0;

  private boolean pageSettling;
}
