/*
 * Shows the first question of the shared ChallengeStartResp in a WebView. loadQuestion copies the
 * question's fields into this fragment, and loadQuestionPage maps the question type to a bundled
 * HTML asset and loads it. Once the page finishes, the WebViewClient calls the page's
 * loadQuestionData script with the copied values as JSON-quoted arguments. Those fields are shared
 * state that the page-finished callback reads later, so they must be filled before the load
 * starts. The fragment is exposed to page scripts under the name wv, which lets the page show a
 * toast or open a knowledge point; onDestroy detaches and destroys the WebView.
 */
package com.rentetia.qingliu.challenge.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.R2;
import com.rentetia.qingliu.challenge.mvp.ui.activity.SubjectTestActivity;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.challenge.ui.ChallengeRouter;
import com.rentetia.qingliu.core.base.fragment.BaseFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 知识点题目
 */
public class SubjectTestFragment extends BaseFragment {
    @BindView(R2.id.wv_subject)
    WebView wvSubject;


    /**
     * Asset page chosen by loadQuestionPage; it keeps its previous value, null at first, when the
     * type is not recognised.
     */
    private String url;
    private Gson gson = new Gson();
    private String type;         //题目类型
    private String tipName;      //标题
    private String stem;         //题目
    /**
     * Held as Object because formatValue accepts an ArrayList, a String[] or a String here.
     */
    private Object answer;       //答案项
    private Object units;        //待选项
    private int questionId;      //题目ID
    private String analysis;
    private String isMath;


    /**
     * null stays null, and an ArrayList whose first element is a String becomes a JSON string
     * array. Any other ArrayList is read as numbers and becomes a JSON int array, a String[]
     * becomes a JSON array, and anything else is cast to String. Examples: a list holding 1.0 and
     * 3.0 becomes [1,3], and an empty list has no first element, so it takes the numeric branch
     * and becomes [].
     */
    private String formatValue(Object obj){
        String result = null;
        if(obj != null){
            if(obj instanceof ArrayList){
                ArrayList list = (ArrayList)obj;
                Object o = list.isEmpty() ? null : list.get(0);
                if(o instanceof String){
                    result = gson.toJson(obj);
                }else{
                    int[] ints = new int[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        // Parsing through toString and Double accepts any numeric element, such as
                        // 2.0, and truncates toward zero; a non-numeric element throws
                        // NumberFormatException.
                        ints[i] = (new Double(list.get(i).toString())).intValue();
                    }
                    result = gson.toJson(ints);
                }
            }else if(obj instanceof String[]){
                result = gson.toJson(obj);
            }else{//String
                // A value of any type not handled above throws ClassCastException here.
                result = (String)obj;
            }
        }
        return result;
    }

    /**
     * Produces a double-quoted JavaScript string literal with quotes, backslashes and control
     * characters escaped, so the value can be spliced into a script. String.valueOf turns null
     * into the text null, so a missing value reaches the page as the string "null".
     */
    private String jsString(String value) {
        return gson.toJson(String.valueOf(value));
    }

    private void initWebSettings() {
        wvSubject.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        WebSettings webSetting = wvSubject.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // Pages are read from the asset on every load instead of from cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets page scripts call this fragment's @JavascriptInterface methods through the object
        // wv.
        wvSubject.addJavascriptInterface(this, "wv");
    }

    @SuppressLint("JavascriptInterface")
    private void initWebViewClient() {
        // Set in onViewCreated before loadQuestion starts the load, so the callback is in place
        // when the first page finishes.
        wvSubject.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every page finish, so the data is pushed again on each load;
                // loadQuestion hid the view, and it is shown again only after the data call is
                // sent.
                loadQuestionData2();
                wvSubject.setVisibility(View.VISIBLE);
            }
        });

    }

    private void loadQuestionData2() {
        // Builds a call such as
        // loadQuestionData("tip",'1','1',"stem","[...]","[...]","analysis",'42'). The units and
        // answer arguments are JSON text wrapped again as string literals, so the page receives
        // them as strings.
        String loadUrl = "loadQuestionData(" + jsString(tipName) +
                ",'1','1',"+jsString(stem)+","+jsString(formatValue(units))+","+jsString(formatValue(answer))+","+jsString(analysis)+",'"+questionId+"')";

        // evaluateJavascript must run on the UI thread, which onPageFinished is called on; the
        // null callback discards the script's result.
        wvSubject.evaluateJavascript(loadUrl, null);
    }

    private void loadQuestionPage() {
        int questionIndex;
        // A switch on a String throws NullPointerException when type is null; an unknown type maps
        // to -1, which matches no case below, so url is left unchanged.
        switch (type) {
            case "polar":
                questionIndex = 1;
                break;
            case "cloze":
                questionIndex = 2;
                break;
            case "sort":
                questionIndex = 3;
                break;
            case "poem":
                questionIndex = 4;
                break;
            case "math":
                questionIndex = 5;
                break;
            case "correct":
                questionIndex = 6;
                break;
            case "timing":
                questionIndex = 7;
                break;
            case "match":
                questionIndex = 8;
                break;
            case "full_blank":
                questionIndex = 9;
                break;
            case "en_to_cn":
                questionIndex = 10;
                break;
            case "cn_to_en":
                questionIndex = 11;
                break;
            case "blank":
                questionIndex = 12;
                break;
            case "multi_choice":
                questionIndex = 13;
                break;
            case "single_choice":
                questionIndex = 0;
                break;
            default:
                questionIndex = -1;
                break;
        }

        // Several indices share pages: 0 and 1 both use the choice page, and 9, 10 and 11 all use
        // the English page.
        switch (questionIndex) {
            case 1:
                url = "file:///android_asset/choice_question.html";
                // A polar question gets two fixed option labels, replacing whatever units the
                // question carried, before formatValue later serialises them as a String[].
                units = new String[]{"正确","错误"};

                break;
            case 5:
                url = "file:///android_asset/math_question.html";

                break;
            case 10:
            case 11:
            case 9:
                url = "file:///android_asset/english_question.html";
                break;

            case 7:
                url = "file:///android_asset/quick_question.html";
                break;
            case 8:
                url = "file:///android_asset/line_question.html";
                break;
            case 6:
                url = "file:///android_asset/correct_question.html";
                break;
            case 4:
                url = "file:///android_asset/recite_question.html";
                break;
            case 3:
                url = "file:///android_asset/sort_question.html";
                break;
            case 2:
                url = "file:///android_asset/cloze_question.html";
                break;
            case 13:
                url = "file:///android_asset/multi_question.html";
                break;
            case 12:
                url = "file:///android_asset/blank_question.html";
                break;

            case 0:
                url = "file:///android_asset/choice_question.html";
                break;
            default:
                break;
        }

        // Posting queues the load on the view's UI thread, and url is read when the runnable runs.
        wvSubject.post(new Runnable() {
            public void run() {
                wvSubject.loadUrl(url);
            }
        });
    }

    /**
     * Always takes the first entry of the shared question list, so an empty list throws
     * IndexOutOfBoundsException. Hiding the view first keeps the old page out of sight until
     * onPageFinished shows it again.
     */
    public void loadQuestion(){
        wvSubject.setVisibility(View.GONE);
        ChallengeStartResp.QuestionsBean question = ChallengeStartResp.getInstance().getQuestions().getLists().get(0);
        type = question.getType();
        tipName = question.getTip_name();
        stem = question.getStem();
        answer = question.getAnswer();
        units = question.getUnits();
        questionId = question.getQuestion_id();
        analysis = question.getAnalysis();
        isMath = question.getIs_math();
        loadQuestionPage();
    }

    @JavascriptInterface
    public void showEmpty(String content) {
        // Called from page script on the WebView's JavaScript bridge thread, not the UI thread.
        ToastUtils.showShort(content);
    }

    @JavascriptInterface
    public void jump() {

    }
    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_fragment_subject_test;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SubjectTestActivity) getActivity()).setTitleText("题目测试");
        // The client and settings are installed before loadQuestion, so the first load already
        // uses them.
        initWebViewClient();
        initWebSettings();
        loadQuestion();
    }

    @JavascriptInterface
    public void jumpKnowledge(int id) {
        // Passes the id supplied by the page straight to the router.
        ChallengeRouter.openKnowledge(id);
    }

    @JavascriptInterface
    public void answer(String xml) {
        // 答题
    }


    @Override
    public void onDestroy() {
        // Null if the view was never bound or has already been unbound.
        if (wvSubject != null) {
            // Removed from its parent first, because a WebView should not be destroyed while still
            // attached to a window.
            ViewParent parent = wvSubject.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(wvSubject);
            }
            // Loading is stopped and scripts are disabled before destroy, so no page code or
            // bridge call runs during teardown.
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
