/*
 * Shows one knowledge tip in a WebView. loadData reads the tip id from the intent and asks the
 * presenter for it, and the presenter answers through showTip or showEmpty. showTip wraps the
 * tip's HTML in a fixed page whose script makes images clickable. Those clicks come back to Java
 * through showImage, which opens the picture preview.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.R2;
import com.rentetia.qingliu.challenge.mvp.contract.PracticeContract;
import com.rentetia.qingliu.challenge.mvp.component.DaggerChallengeTestComponent;
import com.rentetia.qingliu.challenge.mvp.presenter.ChallengeDetailPresenter;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.ui.base.activity.StateViewActivity;
import com.rentetia.qingliu.ui.widgets.StateView;
import com.rentetia.qingliu.ui.widgets.preview.PicturePreviewActivity;

@Route(path = "/challenge/knowledge")
public class KnowLedgeActivity
    extends StateViewActivity<ChallengeDetailPresenter>
    implements PracticeContract.View2 {

  @BindView(R2.id.wv_knowledge)
  WebView wvKnowledge;
  @BindView(R2.id.state_view)
  StateView stateView;
  @BindView(R2.id.tv_title)
  TextView tvTitle;

  @Override
  protected void injectComponent(AppComponent appComponent) {
    // Uses the test component's knowledge-specific inject method to fill the presenter.
    DaggerChallengeTestComponent.builder().setAppComponent(appComponent).setModule(this).build().injectKnowLedge(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.challenge_component_activity_knowledge;
  }

  @Override
  protected void loadData() {
    // Without the extra the id defaults to 0, which is still passed to the presenter.
    int id = getIntent().getIntExtra("knowledge_id", 0);
    presenter.loadTips(id);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initWebView();
  }

  /**
   * Runs in onCreate, so JavaScript and the "wv" bridge are in place before any tip is loaded.
   */
  private void initWebView() {
    wvKnowledge.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    WebSettings webSettings = wvKnowledge.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAppCacheEnabled(true);
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    // Registers this activity under the name "wv", which the page script calls. Only methods
    // marked @JavascriptInterface, here showImage, can be reached from the page.
    wvKnowledge.addJavascriptInterface(this, "wv");
  }

  /**
   * Part of the shared contract; this screen shows tips only and does nothing with questions.
   */
  @Override
  public void showQuestion(ChallengeStartResp.QuestionsBean question) {

  }

  @Override
  public void showTip(ChallengeStartResp.TipsBean tip) {
    stateView.setViewState(0);
    // The view is hidden while the new document is handed over and shown again right after
    // loadDataWithBaseURL.
    wvKnowledge.setVisibility(View.GONE);
    tvTitle.setText(tip.getTitle());
    // Images open in the picture preview through the "wv" JavaScript interface
    String newContent = "<!DOCTYPE html>"
        + "<html>"
        + "<head>"
        + "<meta charset='UTF-8'>"
        + "<meta name='viewport' content='width=device-width, initial-scale=1.0,user-scalable=no'>"
        + "<title>知识点</title>"
        + "</head>"
        + "<style type='text/css'>"
        + "body {"
        + "overflow-y: hidden;"
        + "line-height:28px;"
        + "}"
        + "#content {"
        + "margin-bottom: 90px;"
        + "}"
        + "img {"
        + "width: 100%"
        + "}"
        + "p {"
        + "margin-left: 30px;"
        + "margin-right: 30px;"
        + "}"
        + ".marginZero {"
        + "margin-left: 0px;"
        + "margin-right: 0px;"
        + "}"
        + "</style>"
        + "<body>"
        + "<div id='content'>"
        + tip.getContent()
        + "</div>"
        + "<script type='text/javascript'>"
        + "var imgElements =  document.getElementsByTagName('img');"
        + "for (var i = 0; i < imgElements.length; i++) {"
        + "var img = imgElements[i];"
        + "var p = img.parentElement;"
        + "p.className = 'marginZero';"
        + "img.setAttribute('onclick', 'onclickImageAction(this.src)');"
        + "}"
        + "function onclickImageAction (url) {"
        + "wv.showImage(url);"
        + "}"
        + "</script>"
        + "</body>"
        + "</html>";
    // In the page, the script gives each image's parent the zero-margin class so pictures span the
    // full width while text keeps 30px side margins. The tip content is inserted as raw HTML and
    // loaded with no base URL.
    wvKnowledge.loadDataWithBaseURL(null, newContent, "text/html", "UTF-8", null);
    wvKnowledge.setVisibility(View.VISIBLE);
  }

  @Override
  public void showEmpty() {
    stateView.setViewState(2);
  }

  @OnClick(R2.id.back)
  public void onViewClicked() {
    finish();
  }

  /**
   * The page calls this on the WebView's bridge thread, not the UI thread. It passes the single
   * URL as a one-element array with index 0 selected.
   */
  @JavascriptInterface
  public void showImage(String url) {
    PicturePreviewActivity.start(this, new String[]{url}, 0);
  }
}
