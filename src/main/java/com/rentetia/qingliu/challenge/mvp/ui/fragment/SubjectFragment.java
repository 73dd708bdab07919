/*
 * Shows a sequence of challenge questions in a WebView by loading an HTML template for each
 * question type and, once the page finishes, calling its JavaScript loadQuestionData with the
 * current question's data. Question data comes from the shared ChallengeStartResp singleton,
 * chosen by the "type" argument ("timings", "example", "practice" or "wrong") and, for example
 * pages, by the tip index. The page calls back through the "wv" interface: answer appends
 * AnswerResp records to answerResps, and jump advances questionIndex or, after the last question,
 * hands control to SubjectActivity. initWebView must run before loadArguments and
 * loadCurrentQuestion, because the page-finished callback is what renders each question.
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

import com.orhanobut.logger.Logger;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.challenge.ChallengeMarker;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.R2;
import com.rentetia.qingliu.challenge.mvp.ui.activity.SubjectActivity;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp.AnswerResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp.QuestionsBean;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp.TimingsBean.UnitsBean;
import com.rentetia.qingliu.challenge.ui.ChallengeRouter;
import com.rentetia.qingliu.core.base.fragment.BaseFragment;
import com.rentetia.qingliu.ui.dialog.CommonDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectFragment extends BaseFragment {

    /**
     * Serializes arrays and strings into JavaScript call arguments and parses the stored usedUnits
     * JSON in review mode.
     */
    Gson gson = new Gson();
    @BindView(R2.id.wv_subject)
    WebView wvSubject;
    @BindView(R2.id.tool_bar)
    Toolbar toolBar;
    @BindView(R2.id.tv_title)
    TextView tvTitle;

    /**
     * Per timing question, the slot (0 or 1) holding the distractor and the distractor's text;
     * filled only outside review mode and copied into each AnswerResp by answer().
     */
    private int[] positions;
    private String[] wrongValues;
    /**
     * Per timing question, the slot index holding the correct answer; a user response equal to it
     * records is_wrong 1.
     */
    private int[] wrongFlags;
    /**
     * Replaced in onViewCreated by the singleton's list when one exists, so answers accumulate
     * across fragments.
     */
    private List<AnswerResp> answerResps = new ArrayList<>();
    /**
     * Number of questions in the current set; it bounds questionIndex and sizes every per-question
     * array.
     */
    private int count;
    /**
     * Character positions, as strings, of the letters hidden in a word_blank question.
     */
    private String[] pos;

    /**
     * Kept as Object because the question bean supplies varying types; toJsArg picks their
     * JavaScript form at render time.
     */
    private Object answer;
    private Object units;
    private String tipName;
    /**
     * Chooses both the template in loadPageTemplate and the argument layout in loadQuestion; set
     * to "timing" for the whole timings page.
     */
    private String questionType;
    private String stem;
    private int tipId;
    private String analysis;
    private int questionId;
    private int purpose;
    /**
     * Counts every jump() call, including automatic skips of timing questions on practice and
     * wrong pages.
     */
    private int jumpCount;
    private String pageUrl;
    //是不是数学类题目
    private String isMath;
    private boolean isReview;
    private String pageType;
    private String script;

    private QuestionsBean currentQuestion;
    /**
     * Zero-based index into the current list; shown to the page as questionIndex + 1.
     */
    public int questionIndex;

    /**
     * Only read for the "example" page, where it selects the tip whose question_examples are
     * shown.
     */
    private int tipIndex;

    /**
     * Converts a question field to text placed inside a single-quoted JS argument. String lists
     * are escaped item by item and serialized as a JSON array; any other list is treated as
     * numbers, each parsed as a double and truncated, so [2.0, 3.0] becomes [2,3] and an empty
     * list becomes []. String arrays go to Gson unchanged; any other value is cast to String,
     * which throws ClassCastException for other types. Null returns null, which
     * StringBuilder.append writes as the text null.
     */
    private String toJsArg(Object arg) {
        if (arg == null) {
            return null;
        }
        if (arg instanceof ArrayList) {
            // Works on a copy so escaping does not change the list held by the question bean.
            ArrayList argList = new ArrayList((ArrayList) arg);
            //数组格式要变化
            if (!argList.isEmpty() && argList.get(0) instanceof String) {
                for (int i = 0; i < argList.size(); i++) {
                    argList.set(i, escapeJs((String) argList.get(i)));
                }
            } else {
                int[] numbers = new int[argList.size()];
                for (int i = 0; i < argList.size(); i++) {
                    numbers[i] = new Double(argList.get(i).toString()).intValue();
                }
                return gson.toJson(numbers);
            }
            arg = argList;
        } else if (arg instanceof String[]) {
        } else if (arg instanceof String[][]) {
        } else {
            // A plain string is escaped twice: escapeJs swaps double quotes for single quotes and
            // drops line breaks, then jsLiteralContent escapes it for the quoted literal.
            return jsLiteralContent(escapeJs((String) arg));
        }
        return gson.toJson(arg);
    }

    /**
     * Escapes a value for use between single quotes in a javascript: URL. Backslashes are escaped
     * first so the backslashes added for quotes and line breaks are not doubled again; U+2028 and
     * U+2029 are escaped because JavaScript treats them as line terminators. Null yields the bare
     * text null, so the page receives the string 'null'.
     */
    private String jsLiteralContent(String value) {
        if (value == null) {
            return "null";
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\r", "\\r").replace("\n", "\\n")
                .replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /**
     * Escaping for text that ends up inside Gson-built arrays: double quotes become single quotes,
     * backslashes are doubled, and CR and LF are removed, so a step "a" followed by a newline and
     * "b" becomes "ab". Null becomes the empty string.
     */
    private String escapeJs(String anwser) {
        return anwser != null ? anwser.replace("\"", "'").replace("\\", "\\\\").replace("\r", "").replace("\n", "") : "";
    }

    private void initWebView() {
        wvSubject.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebSettings settings = wvSubject.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Page scripts reach this fragment as window.wv; the @JavascriptInterface methods are
        // called on a WebView background thread rather than the main thread.
        wvSubject.addJavascriptInterface(this, "wv");
        wvSubject.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadQuestion();
                wvSubject.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the loadQuestionData call for questionType and runs it in the loaded template, then,
     * in review mode, replays the stored user answer, enables the LaTeX UI for math questions and
     * hides the category block on practice and wrong pages. Argument order and quoting differ per
     * template: stem and analysis go through gson.toJson as double-quoted literals, the other
     * values sit inside single quotes.
     */
    private void loadQuestion() {
        String js = null;
        StringBuilder stringBuilder = new StringBuilder();
        if (questionType.equals("timing")) {
            // Timing review sends every stored answer before the questions, in Arrays.toString
            // form, so answers A and B arrive as [A, B].
            if(isReview == true) {
                String[] answer2Wrong = new String[count];
                for (int i = 0; i < count; i++) {
                    answer2Wrong[i] = ChallengeStartResp.getInstance().getTimings().get(i).getUsedAnswer();
                }
                script = "javascript:loadUserAnswerDataAction('" + jsLiteralContent(Arrays.toString(answer2Wrong)) + "')";
                wvSubject.loadUrl(script);
                Logger.d("123456++++++", script);
            }
            js = buildTimingQuestion();
        } else if (questionType.equals("correct")){
            // Each correction step is sent with its wrong flag; the steps array appears twice and
            // the position argument is fixed at 1.
            int unitCount = currentQuestion.getCorrectUnits().size();
            String[] errorUnits = new String[unitCount];
            int[] error = new int[unitCount];
            for (int i = 0;i<unitCount;i++){
                errorUnits[i]  = currentQuestion.getCorrectUnits().get(i).getStep();
                errorUnits[i] = escapeJs(errorUnits[i]);
                error[i] = currentQuestion.getCorrectUnits().get(i).getWrong();
            }
            List<String> correctAnswer = new ArrayList<>(currentQuestion.getCorrectAnswer());
            for(int i = 0;i<correctAnswer.size();i++){
                correctAnswer.set(i,escapeJs(correctAnswer.get(i)));
            }
            js= stringBuilder.append("javascript:loadQuestionData('")
                    .append(jsLiteralContent(tipName))
                    .append("','")
                    .append(1)
                    .append("','")
                    .append(unitCount)
                    .append("',")
                    .append(gson.toJson(stem))
                    .append(",'")
                    .append(gson.toJson(errorUnits))
                    .append("','")
                    .append(gson.toJson(errorUnits))
                    .append("','")
                    .append(gson.toJson(error))
                    .append("','")
                    .append(gson.toJson(correctAnswer))
                    .append("','")
                    .append(tipId)
                    .append("')").toString();
        } else if (questionType.equals("word_blank")){
            js = buildWordBlankQuestion();
        } else if (questionType.equals("full_blank")){
            // Full-blank pages get the stem plus a single text input for the whole word.
            stem = "<div id=\'problem_china\'>"+stem+"</div><div id= 'user_input_div'><input type='text' class='user_input' /></div>";
            js= stringBuilder.append("javascript:loadQuestionData('英语单词练习题','")
                    .append(questionIndex + 1)
                    .append("','")
                    .append(count)
                    .append("','英语全拼题',")
                    .append(gson.toJson(stem))
                    .append(",'")
                    .append(toJsArg(answer))
                    .append("','1')")
                    .toString();
        } else {
            js = stringBuilder.append("javascript:loadQuestionData('")
                    .append(jsLiteralContent(tipName))
                    .append("','")
                    .append(questionIndex + 1)
                    .append("','")
                    .append(count)
                    .append("',")
                    .append(gson.toJson(stem))
                    .append(",'")
                    .append(toJsArg(units))
                    .append("','")
                    .append(toJsArg(answer))
                    .append("',")
                    .append(gson.toJson(analysis))
                    .append(",'")
                    .append(tipId)
                    .append("')").toString();
        }
        wvSubject.loadUrl(js);
        Logger.d("123456++++", js);
        // Review mode replays the learner's stored answer for the same index, read from the tip's
        // examples or the shared question list depending on pageType.
        if(isReview == true && !questionType.equals("timing")) {
            String user_answer = null;
            if(pageType.equals("example")) {
                user_answer = ChallengeStartResp.getInstance().getTips().get(tipIndex).getQuestion_examples().get(questionIndex).getUsedAnswer();
            } else {
                user_answer = ChallengeStartResp.getInstance().getQuestions().getLists().get(questionIndex).getUsedAnswer();
            }
            //填空题额外传入类型参数：word_blank为0，full_blank为1
            if(questionType.equals("word_blank")){
                js = new StringBuilder().append("javascript:loadUserAnswerDataAction('")
                        .append(jsLiteralContent(user_answer))
                        .append("','0')")
                        .toString();
            } else if(questionType.equals("full_blank")){
                js = new StringBuilder().append("javascript:loadUserAnswerDataAction('")
                        .append(jsLiteralContent(user_answer))
                        .append("','1')")
                        .toString();
            } else {
                js = new StringBuilder().append("javascript:loadUserAnswerDataAction('")
                        .append(jsLiteralContent(user_answer))
                        .append("')")
                        .toString();
            }
            wvSubject.loadUrl(js);
            Logger.d("123456+++", js);
        }

        // is_math may be absent, so null is checked first; only "1" turns on LaTeX rendering.
        if(isMath != null) {
            if (isMath.equals("1")) {
                wvSubject.loadUrl("javascript:loadMathLaTexUIAction()");
                Logger.d("123456+++", "javascript:loadMathLaTexUIAction()");
            }
        }

        if (pageType.equals("practice") || pageType.equals("wrong")) {
            wvSubject.loadUrl("javascript:hiddenCategoryDivAction()");
            // needCollapse limits onFirstQuestionLoaded to one call per loadArguments, on the
            // first question rendered.
            if (needCollapse) {
                ((SubjectActivity) getActivity()).onFirstQuestionLoaded();
                needCollapse = false;
            }
        }
    }

    /**
     * Called by the page with a JSON result. On the timings page the JSON holds a userRespond
     * array of chosen slot indexes, and one AnswerResp is appended per timing question (count
     * records) using positions, wrongValues and wrongFlags from buildTimingQuestion. On other
     * pages one record is appended for the current question, with isWin true mapped to is_wrong 1
     * and userRespond stored as text. Malformed JSON or a missing key throws JSONException back to
     * the caller.
     */
    @JavascriptInterface
    public void answer(String answer) throws JSONException {
        if (pageType.equals("timings")) {
            JSONObject json = new JSONObject(answer);
            JSONArray userRespond = (JSONArray) json.get("userRespond");
            // userRespond must hold at least count entries, or getInt throws.
            for (int i = 0; i < count; i++) {
                AnswerResp tmpAnswer = new AnswerResp();
                tmpAnswer.setQuestion_id(ChallengeStartResp.getInstance().getTimings().get(i).getQuestion_id());
                tmpAnswer.setAnswer(userRespond.getInt(i));
                AnswerResp.UnitsBean userUnit = new AnswerResp.UnitsBean();
                userUnit.setPos(positions[i]);
                userUnit.setValue(wrongValues[i]);
                tmpAnswer.setUnits(userUnit);
                tmpAnswer.setType("timing");
                tmpAnswer.setPurpose(ChallengeStartResp.getInstance().getTimings().get(i).getPurpose());
                //标记是否正确 (wrongFlags)
                if (wrongFlags[i] == userRespond.getInt(i)) {
                    //正确
                    tmpAnswer.setIs_wrong(1);
                } else {
                    //错误 or 不确定
                    tmpAnswer.setIs_wrong(0);
                }
                answerResps.add(tmpAnswer);
            }
        } else {
            AnswerResp userAnswer = new AnswerResp();
            userAnswer.setQuestion_id(questionId);
            userAnswer.setType(questionType);
            JSONObject json = new JSONObject(answer);
            Boolean isWin = json.getBoolean("isWin");
            if(isWin == true) {
                userAnswer.setIs_wrong(1);
            } else {
                userAnswer.setIs_wrong(0);
            }
            userAnswer.setAnswer(json.getString("userRespond"));
            userAnswer.setPurpose(purpose);
            answerResps.add(userAnswer);
        }
        Logger.d("answer789",gson.toJson(answerResps));
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    /**
     * Selects the question set for pageType and copies the current question's fields, then either
     * loads its template or, for timing questions on practice and wrong pages, skips ahead through
     * jump().
     */
    public void loadCurrentQuestion() {
        if (pageType.equals("timings")) {
            questionType = "timing";
            count = ChallengeStartResp.getInstance().getTimings().size();
        } else {
            List<QuestionsBean> lists;
            if (pageType.equals("example")) {
                count = ChallengeStartResp.getInstance().getTips().get(tipIndex).getQuestion_examples().size();
                //判断jump
                if(count == 0) {
                    //这里需要判断tipIndex，是不是最后一页，最后一页要现将答案传回之后再跳转
                    if(tipIndex < ChallengeStartResp.getInstance().getTips().size()-1) {
                        //不是最后一页的话直接调取下一页
                        ((SubjectActivity) getActivity()).showKnowledgeFragment();
                    } else {
                        //提交答案结束
                        ChallengeStartResp.getInstance().setAnswerResps(answerResps);
                        ((SubjectActivity) getActivity()).dispatchNextStep();
                    }
                    // Returns without loading a template, so the WebView stays hidden.
                    return;
                }

                lists = ChallengeStartResp.getInstance().getTips().get(tipIndex).getQuestion_examples();
            } else {
                //如果是practice或者wrong页会进到这里
                count = ChallengeStartResp.getInstance().getQuestions().getLists().size();
                lists = ChallengeStartResp.getInstance().getQuestions().getLists();
            }
            // questionIndex stays below the list size because jump only advances while
            // questionIndex + 1 < count.
            currentQuestion = lists.get(questionIndex);
            questionType = currentQuestion.getType();
            tipName = currentQuestion.getTip_name();
            stem = currentQuestion.getStem();
            answer = currentQuestion.getAnswer();
            units = currentQuestion.getUnits();
            tipId = currentQuestion.getTip_id();
            questionId = currentQuestion.getQuestion_id();
            analysis = currentQuestion.getAnalysis();
            isMath = currentQuestion.getIs_math();
            purpose = currentQuestion.getPurpose();
            pos = currentQuestion.getPos();
        }
        // Timing questions are not shown one by one on these pages; jump() and loadCurrentQuestion
        // recurse until a non-timing question or the end of the list is reached.
        if ((pageType.equals("practice") || pageType.equals("wrong")) && questionType.equals("timing")) {
            jump();
        } else {
            loadPageTemplate();
        }
    }

    @SuppressLint("JavascriptInterface")
    private void loadArguments() {
        wvSubject.setVisibility(View.GONE);
        pageType = getArguments().getString("type");
        isReview = getArguments().getBoolean("isReview");
        if (pageType.equals("practice") || pageType.equals("wrong")) {
            toolBar.setVisibility(View.GONE);
            needCollapse = true;
        } else {
            if (pageType.equals("example")) {
                tipIndex = getArguments().getInt("index");
            }
            tvTitle.setText(ChallengeStartResp.getInstance().getCategory_name());
        }
        questionIndex = 0;
    }

    /**
     * Builds the quick-answer data: each timing question shows its stem with two options, the
     * correct answer and one distractor, and wrongFlags records the answer's slot. Outside review
     * a random distractor from the first four units (getUnits must hold at least four) goes into a
     * random slot and the answer into the other. Example: wrongIndex 0 puts the distractor in slot
     * 0, the answer in slot 1 and sets wrongFlags[i] = 1.
     */
    private String buildTimingQuestion() {
        String[] questions = new String[count];
        String[][] units = new String[count][2];
        wrongFlags = new int[count];
        positions = new int[count];
        wrongValues = new String[count];
        Random random = new Random();
        for (int i = 0; i < count; i++) {
            questions[i] = ChallengeStartResp.getInstance().getTimings().get(i).getStem();
            questions[i] = escapeJs(questions[i]);
            int wrong = random.nextInt(4);
            int wrongIndex = random.nextInt(2);
            // In review the slot and distractor come from the stored usedUnits JSON, and positions
            // and wrongValues keep their defaults of 0 and null.
            if (isReview) {
                //isReview为TURE
                String usedUnits = ChallengeStartResp.getInstance().getTimings().get(i).getUsedUnits();
                // An empty usedUnits leaves both options null and the flag 0.
                if (!usedUnits.equals("")) {
                    UnitsBean userUnit = gson.fromJson(usedUnits, UnitsBean.class);
                    String userUnitValue = userUnit.getValue();
                    int userWrongIndex = userUnit.getPos();
                    if (userWrongIndex == 1) {
                        units[i][0] = ChallengeStartResp.getInstance().getTimings().get(i).getAnswer();
                        wrongFlags[i] = 0;
                    } else {
                        units[i][1] = ChallengeStartResp.getInstance().getTimings().get(i).getAnswer();
                        wrongFlags[i] = 1;
                    }
                    units[i][userWrongIndex] = userUnitValue;
                }
            } else {
                //isReview为FALSE
                if (wrongIndex == 0) {
                    units[i][1] = ChallengeStartResp.getInstance().getTimings().get(i).getAnswer();
                    wrongFlags[i] = 1;
                } else {
                    units[i][0] = ChallengeStartResp.getInstance().getTimings().get(i).getAnswer();
                    wrongFlags[i] = 0;
                }
                units[i][wrongIndex] = (String) ChallengeStartResp.getInstance().getTimings().get(i).getUnits().get(wrong);
                positions[i] = wrongIndex;
                wrongValues[i] = units[i][wrongIndex];
            }
        }
        return "javascript:loadQuestionData('小题狂练','1','" + count
                + "','" + gson.toJson(questions) + "','" + gson.toJson(units) + "','" + gson.toJson(wrongFlags)
                + "','无解析','2')";
    }


    /**
     * Turns the answer word into HTML with an input box at each hidden position and returns the
     * hidden letters as initialPosition. Example: answer "apple" with pos ["3","1"] sorts to
     * [1,3], rendering a, input, p, input, e with initialPosition ["p","l"]. The single pass with
     * k needs sorted positions; a duplicate, negative or out-of-range position is never matched
     * and leaves its entry and every later one null.
     */
    private String buildWordBlankQuestion() {
        int[] pos1 = new int[pos.length];
        String[] initialPosition = new String[pos.length];
        for(int i = 0; i<pos.length;i++) {
            pos1[i] = Integer.parseInt(pos[i]);
        }
        Arrays.sort(pos1);
        String question = "<div id='problem_china'>" + stem + "</div><div id= 'user_input_div'><span id ='input_span'>";
        int k = 0;
        // answer must be a String for this type, or the cast throws ClassCastException.
        String answer1 = (String) answer;
        char questionChar[] = answer1.toCharArray();

        for (int i = 0 ; i < questionChar.length ; i++) {
            if(k<pos.length && pos1[k] == i) {
                question += "&nbsp;<input type='text' oninput=\'nextInputAction(this)\' class='user_input_word' autocapitalize='off' style=\'vertical-align:bottom\'/>&nbsp;";
                initialPosition[k] = String.valueOf(questionChar[i]);
                k++;
            } else
                question += "<span class =\'input_span\'>"+ questionChar[i] +"</span>";
        }
        question += " </span></div>";
        return "javascript:loadQuestionData('英语单词练习题','" + (questionIndex + 1) + "','" + count + "','英语填空题'," + gson.toJson(question) + ",'"
                + gson.toJson(initialPosition) + "','0')";
    }

    /**
     * Maps questionType to a bundled HTML template and loads it; the question itself is rendered
     * later by onPageFinished. Word translation types reuse the choice page under a fixed
     * word-question title, and polar questions reuse it with two fixed options. An unknown type
     * leaves pageUrl at its previous value.
     */
    private void loadPageTemplate() {
        switch (questionType) {
            case "cn_to_en":
            case "en_to_cn":
                tipName = "单词题";
                //单词题同样使用选择题页面
            case "single_choice":
                pageUrl = "file:///android_asset/choice_question.html";
                break;
            case "polar":
                pageUrl = "file:///android_asset/choice_question.html";
                units = new String[] {"正确","错误"};
                break;
            case "cloze":
                pageUrl = "file:///android_asset/cloze_question.html";
                break;
            case "sort":
                pageUrl = "file:///android_asset/sort_question.html";
                break;
            case "poem":
                pageUrl = "file:///android_asset/recite_question.html";
                break;
            case "math":
                pageUrl = "file:///android_asset/math_question.html";
                break;
            case "correct":
                pageUrl = "file:///android_asset/correct_question.html";
                break;
            case "timing":
                pageUrl = "file:///android_asset/quick_question.html";
                break;
            case "match":
                pageUrl = "file:///android_asset/line_question.html";
                break;
            case "word_blank":
            case "full_blank":
                pageUrl = "file:///android_asset/english_question.html";
                break;
            case "blank":
                pageUrl = "file:///android_asset/blank_question.html";
                break;
            case "multi_choice":
                pageUrl = "file:///android_asset/multi_question.html";
                break;
            default:
                break;
        }
        // Posted to the view's thread because this method can be reached from jump(), which the
        // page calls off the main thread, and WebView calls must run on the main thread.
        wvSubject.post(new Runnable() {
            @Override
            public void run() {
                wvSubject.loadUrl(pageUrl);
            }
        });
    }

    /**
     * Set by loadArguments on practice and wrong pages and cleared once the activity hears that
     * the first question loaded.
     */
    private boolean needCollapse = false;

    /**
     * Advances to the next question; the page calls it after an answer, and loadCurrentQuestion
     * calls it to skip questions. At the end of an example tip, a non-last tip opens the knowledge
     * screen, or dispatches the next step in the 数学 category. The last tip and the timings page
     * store answerResps on the singleton and dispatch the next step, while practice and wrong
     * pages store them and call handleFinish.
     */
    @JavascriptInterface
    public void jump() {
        jumpCount++;
        if (!pageType.equals("timings")) {
            if (questionIndex + 1 < count) {
                questionIndex++;
                this.loadCurrentQuestion();
            } else {
                if(pageType.equals("example")) {
                    if (tipIndex < ChallengeStartResp.getInstance().getTips().size()-1) {
                        if(!ChallengeStartResp.getInstance().getCategory_name().equals("数学"))
                            ((SubjectActivity) getActivity()).showKnowledgeFragment();
                        else
                            ((SubjectActivity) getActivity()).dispatchNextStep();
                    } else {
                        ChallengeStartResp.getInstance().setAnswerResps(answerResps);
                        ((SubjectActivity) getActivity()).dispatchNextStep();
                    }
                } else {
                    ChallengeStartResp.getInstance().setAnswerResps(answerResps);
                    ((SubjectActivity) activity).handleFinish();
                }
            }
        } else {
            //提交答案结束
            ChallengeStartResp.getInstance().setAnswerResps(answerResps);
            ((SubjectActivity) getActivity()).dispatchNextStep();
        }
    }

    @JavascriptInterface
    public void jumpKnowledge(int tip_id) {
        // Opens the knowledge page for the tip id passed from the page.
        ChallengeRouter.openKnowledge(tip_id);
    }

    @JavascriptInterface
    public void showEmpty(String message) {
        //回顾模式下不提示
        if(isReview == false)
            ToastUtils.showShort(message);
    }

    /**
     * Number of jump() calls since this fragment was created; loadArguments does not reset it.
     */
    public int getJumpCount() {
        return jumpCount;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteEvent(ChallengeMarker event) {
        //EventBus注册时需要至少一个订阅方法
    }

    @Override
    public void onDestroy() {
        // Detaches the WebView from its parent and turns off JavaScript before destroying it;
        // EventBus is then unregistered, matching the register in onViewCreated.
        if (wvSubject != null) {
            ViewParent parent = wvSubject.getParent();
            if (parent != null)
                ((ViewGroup) parent).removeView(wvSubject);

            wvSubject.stopLoading();
            wvSubject.getSettings().setJavaScriptEnabled(false);
            wvSubject.clearHistory();
            wvSubject.clearView();
            wvSubject.removeAllViews();
            wvSubject.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The fragment is reused through show and hide, so each time it becomes visible it rereads
        // its arguments and restarts from question 0.
        if (!hidden) {
            loadArguments();
            loadCurrentQuestion();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_fragment_subject;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Registers with EventBus, makes the toolbar's back button open a confirm-then-finish
        // dialog whose text differs in review mode, and adopts the shared answer list. The WebView
        // is then set up before the first question loads, so the page-finished listener exists
        // when the first template arrives.
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        initToolbar(toolBar);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String explain;
                if(isReview == true)
                    explain = "是否返回首页？";
                else
                    explain = "您尚未完成挑战，是否确认退出？";
                //返回首页或退出确认提示框
                new CommonDialog(getContext(), explain, "确定", new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                }).show();
            }
        });
        answerResps = ChallengeStartResp.getInstance().getAnswerResps();
        if (answerResps == null) {
            answerResps = new ArrayList<>();
        }
        initWebView();
        loadArguments();
        loadCurrentQuestion();
    }
}
