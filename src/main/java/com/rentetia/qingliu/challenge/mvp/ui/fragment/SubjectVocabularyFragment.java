/*
 * Walks through the shared vocabulary list one word at a time on a bundled card page. loadCardPage
 * resets the position and loads the page, and onPageFinished shows the word at wordIndex. Each
 * jump call from page script advances the index and either shows the next word or tells the
 * hosting SubjectActivity to move to its next step. showWord builds the word's HTML on the native
 * side, JSON-quotes it and passes it to the page's loadQuestionData with the one-based position
 * and the count. The toolbar back button asks for confirmation before finishing the activity, and
 * onDestroy tears down the WebView.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.R2;
import com.rentetia.qingliu.challenge.mvp.ui.activity.SubjectActivity;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.core.base.fragment.BaseFragment;
import com.rentetia.qingliu.ui.dialog.CommonDialog;
import com.google.gson.Gson;

/**
 * 知识点单词
 */
public class SubjectVocabularyFragment extends BaseFragment {
    @BindView(R2.id.wv_subject)
    WebView wvSubject;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tool_bar)
    Toolbar toolBar;

    Gson gson = new Gson();
    //当前单词
    private ChallengeStartResp.VocabularyBean currentWord;
    //单词卡片页面
    private String cardUrl;

    /**
     * Zero-based position of the shown word; it is reset to 0 on each card page load and sent to
     * the page as wordIndex + 1.
     */
    private int wordIndex;
    /**
     * Size of the vocabulary list, read once when the card page loads.
     */
    private int wordCount;

    /**
     * Indexed by the word's getType(), so only types 0 to 2 are valid, and any other value throws
     * ArrayIndexOutOfBoundsException in showWord.
     */
    private String[] typeLabels = new String[]{"拼写", "核心", "高考"};

    private void initWebView() {
        //硬件加速
        wvSubject.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings webSetting = wvSubject.getSettings();
        webSetting.setJavaScriptEnabled(true);
        //不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //向Webview注册本地接口，JS通过wv调用接口中的方法
        wvSubject.addJavascriptInterface(this, "wv");
    }

    /**
     * 加载单词卡片页面
     */
    @SuppressLint("JavascriptInterface")
    private void loadCardPage() {
        wvSubject.setVisibility(View.GONE);
        wordIndex = 0;
        wordCount = ChallengeStartResp.getInstance().getVocabulary().size();
        cardUrl = "file:///android_asset/english_card.html";
        // The client is set just after loadUrl on the same UI thread; page callbacks are delivered
        // on that thread later, so onPageFinished still reaches this client.
        wvSubject.loadUrl(cardUrl);
        //当单词卡片页面加载完毕后，显示出第一个单词
        wvSubject.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page finish and shows whatever wordIndex holds at that moment.
                showWord();
                wvSubject.setVisibility(View.VISIBLE);
            }
        });
    }

    public void showWord() {
        // Uses wordIndex as it stands; callers keep it below wordCount, and an empty list throws
        // IndexOutOfBoundsException on the first call.
        currentWord = ChallengeStartResp.getInstance().getVocabulary().get(wordIndex);
        //加载出单词的释义内容
        String content = "<div style='position: relative; font-size: 18px;font-weight:bolder;'>" + currentWord.getContent() +
                "&nbsp;&nbsp;<span style='font-size: 14px;line-height:18px; font-weight:normal;'>" + currentWord.getPronunciation()
                + "<span style='position:absolute; right:0px; top:0px; bottom:0px;font-size: 14px;font-weight:normal;' >" + typeLabels[currentWord.getType()] + "</span></div>" +
                "<p style='font-size: 14px; margin-bottom: 30px;'>" + currentWord.getDefinition() + "</p>" +
                "<table id='table' style='color: #c0c0c0;'>";
        // Each optional section is appended only when present, so a word with none of them ends
        // with an empty table.
        if (currentWord.getDerivation() != null) {
            content += "<tr><td style='color: #facc60'>【派】</td><td class = 'contentTD'>" + currentWord.getDerivation() + "</td></tr>";
        }
        if (currentWord.getAssociation() != null) {
            content += "<tr><td style='color: #facc60'>【联】</td><td class = 'contentTD'>" + currentWord.getAssociation() + "</td></tr>";
        }
        if (currentWord.getExample() != null) {
            content += "<tr><td style='color: #facc60'>【例】</td><td class = 'contentTD'>" + currentWord.getExample() + "</td></tr>";
        }
        if (currentWord.getPun() != null) {
            content += "<tr><td style='color: #facc60'>【谐】</td><td class = 'contentTD'>" + currentWord.getPun() + "</td></tr>";
        }
        if (currentWord.getExtension() != null) {
            content += "<tr><td style='color: #facc60'>【扩】</td><td class = 'contentTD'>" + currentWord.getExtension() + "</td></tr>";
        }
        if (currentWord.getSynonym() != null) {
            content += "<tr><td style='color: #facc60'>【近】</td><td class = 'contentTD'>" + currentWord.getSynonym() + "</td></tr>";
        }
        if (currentWord.getAntonym() != null) {
            content += "<tr><td style='color: #facc60'>【反】</td><td class = 'contentTD'>" + currentWord.getAntonym() + "</td></tr>";
        }
        content += "</table>";
        // Turns the HTML into a quoted, escaped JavaScript string literal, so quotes in the word
        // text cannot break the script call.
        content = gson.toJson(content);

        // For the third of ten words this becomes
        // loadQuestionData(<title>,'3','10',"<div...>",'0').
        final String script = "loadQuestionData('英语单词卡片','" + (wordIndex + 1) + "','" + wordCount + "'," + content + ",'0')";
        //调用修改页面内容方法
        wvSubject.post(new Runnable() {
            // Posted because showWord is also reached from jump, which the page invokes on the
            // JavaScript bridge thread, while evaluateJavascript and view calls need the UI
            // thread.
            public void run() {
                wvSubject.evaluateJavascript(script, null);
                ((SubjectActivity) getActivity()).showContent();
            }
        });
    }

    /**
     * JS调用native方法
     */
    @JavascriptInterface
    public void jump() {
        // Past the last word, control passes to the activity instead of showing a word; with ten
        // words, the tenth jump makes wordIndex 10 and calls dispatchNextStep.
        wordIndex++;
        if (wordIndex < wordCount) {
            showWord();
        } else {
            ((SubjectActivity) getActivity()).dispatchNextStep();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_fragment_subject;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Sends the current word to the page again whenever the fragment is shown.
        if (!hidden) {
            showWord();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity finishes only when the dialog's confirm callback runs; otherwise
                // the challenge continues.
                new CommonDialog(getContext(), "您尚未完成挑战，是否确认退出？", "确定", new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                }).show();
            }
        });

        tvTitle.setText("单词");
        // Settings and the wv bridge are set up before loadCardPage starts loading.
        initWebView();
        loadCardPage();
    }

    @Override
    public void onDestroy() {
        // Same teardown order as the test fragment: detach from the parent, stop loading, disable
        // scripts, clear the view and then destroy it.
        if (wvSubject != null) {
            ViewParent parent = wvSubject.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(wvSubject);
            }
            wvSubject.stopLoading();
            wvSubject.getSettings().setJavaScriptEnabled(false);
            wvSubject.clearHistory();
            wvSubject.clearView();
            wvSubject.removeAllViews();
            wvSubject.destroy();
        }
        super.onDestroy();
    }
}
