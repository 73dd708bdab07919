/*
 * Runs a question-practice screen that swaps fragments in one container, with the route chosen by
 * the challenge_type intent extra. Type 1 loads random questions and type 2 loads pages of wrong
 * records through the presenter. Type 3 only shows a loading state. Type 4 replays stored review
 * challenges. Any other value walks a staged challenge. Fragments and this activity share the
 * ChallengeStartResp singleton; dispatchNextStep picks each next stage, and handleFinish either
 * loads more questions or submits answers. The presenter answers through showQuestions,
 * showWrongList, showChallenge and showEmpty. onPause adds jump counts to Realm totals and reports
 * practice time through the upload provider.
 */
package com.rentetia.qingliu.challenge.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ContentFrameLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.rentetia.qingliu.challenge.ChallengeSentinel;
import com.rentetia.qingliu.challenge.R;
import com.rentetia.qingliu.challenge.R2;
import com.rentetia.qingliu.challenge.mvp.component.DaggerSubjectComponent;
import com.rentetia.qingliu.challenge.mvp.contract.WrongQuestionContract;
import com.rentetia.qingliu.challenge.mvp.presenter.WrongQuestionPresenter;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.SubjectFinishFragment;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.SubjectFragment;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.SubjectKnowledgeFragment1;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.SubjectModuleFragment;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.SubjectQuickFragment;
import com.rentetia.qingliu.challenge.mvp.ui.fragment.SubjectVocabularyFragment;
import com.rentetia.qingliu.challenge.protocol.ChallengeReviewResp;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;
import com.rentetia.qingliu.challenge.protocol.WrongResp;
import com.rentetia.qingliu.core.base.BaseMvpActivity;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.core.protocol.UploadDay;
import com.rentetia.qingliu.core.protocol.UploadTotal;
import com.rentetia.qingliu.provider.IUploadProvider;
import com.rentetia.qingliu.ui.dialog.CommonDialog;
import com.rentetia.qingliu.ui.helper.NavigationBarUtils;
import com.rentetia.qingliu.ui.widgets.StateView;
import com.rentetia.qingliu.ui.widgets.hub.KProgressHUD;
import com.google.gson.Gson;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：做题页面
 */
@Route(path = "/challenge/subject")
public class SubjectActivity extends BaseMvpActivity<WrongQuestionPresenter> implements WrongQuestionContract.View2 {

    /**
     * Filled in by SubjectActivity_ViewBinding from the view with the matching id, and set back to
     * null by its unbind.
     */
    @BindView(R2.id.fl_container)
    ContentFrameLayout flContainer;
    @BindView(R2.id.tool_bar)
    Toolbar toolBar;
    @BindView(R2.id.state_view)
    StateView stateView;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Made visible only for random practice and the wrong-question book.
     */
    @BindView(R2.id.view)
    View view;

    /**
     * Positions matter, because the show methods pick fragments by index: 0 serves module, math
     * and timings, 1 knowledge, 3 questions and examples, 4 vocabulary and 5 finish. Each instance
     * is reused, and its arguments are replaced on every switch.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The fragment most recently switched in. The delete button casts it to SubjectFragment, and
     * onPause checks for that type before reading it.
     */
    private Fragment currentFragment2;
    /**
     * Index of the current tip in ChallengeStartResp's tips. It is -1 before the first tip, so the
     * first advance yields 0.
     */
    private int tipIndex;
    private Gson gson = new Gson();
    /**
     * The same list object is handed to each ChallengeStartResp, so answers from every stage end
     * up in one list for submission.
     */
    private List<ChallengeStartResp.AnswerResp> answerResps = new ArrayList<>();
    private long startTime;
    /**
     * Set by computeResult and read again by the showEmpty retry, so a retried upload sends the
     * same numbers.
     */
    private long durationSeconds;
    private int correctRate = 0;
    private boolean isStarted = false;
    private boolean vocabularyDone = false;
    private boolean timingsDone = false;
    private boolean isPaused = false;
    /**
     * Set once the progress-3 stage is submitted, so the next showChallenge shows the finish
     * fragment instead of another stage.
     */
    private boolean isFinished = false;
    private int challengeType;
    private boolean isReviewMode = false;
    private int reviewIndex = 0;
    private Realm realm;
    /**
     * Kept as a field so the Realm transaction callback can read it; inside that callback it is
     * overwritten with the day's new total.
     */
    private int pendingSubjectNum;
    private KProgressHUD progressHud;
    private String categoryIds;
    /**
     * Paging for wrong records: solvedCount adds up the records loaded so far, and totalCount is
     * the server's total. A further page loads only while solvedCount < totalCount.
     */
    private int pageIndex;
    private int totalCount;
    private int solvedCount;
    /**
     * startDate stays null until random or wrong questions are shown, and onPause and onResume
     * skip their timing work until then.
     */
    private Date startDate, endDate;
    /**
     * Sent as "type" in the upload bundle: 0 for random practice, 3 for wrong records.
     */
    private int practiceMode;

    @Override
    protected int getLayoutId() {
        return R.layout.challenge_component_activity_subject;
    }

    /**
     * Builds the Dagger component with this activity as the module's view, then injects the
     * presenter; this must happen before onCreate uses presenter.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerSubjectComponent
                .builder()
                .setModule(this)
                .setAppComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Pads the bottom by the navigation bar height so the content is not drawn under it.
        KeyboardResizer.attach(this);
        if (NavigationBarUtils.hasNavigationBar(context)) {
            rlContent.setPadding(0, 0, 0, NavigationBarUtils.getNavigationBarHeight(context));
        }
        // Opened here and closed in onDestroy; onPause writes study counts through it.
        realm = Realm.getDefaultInstance();
        initFragments();
        tvDelete.setVisibility(View.GONE);
        tipIndex = -1;
        // Attaches this activity's answer list to the current singleton before any stage starts.
        ChallengeStartResp.getInstance().setAnswerResps(answerResps);
        // A missing extra reads as 0, which takes the staged-challenge branch.
        challengeType = getIntent().getIntExtra("challenge_type", 0);
        categoryIds = getIntent().getStringExtra("category_ids");
        applyToolbarMargin(toolBar);
        view.setVisibility(View.GONE);
        if (challengeType == 1) {  //随机练习
            bindToolbarBack();
            setTitleText("随机练习");
            view.setVisibility(View.VISIBLE);
            initStateView();
            presenter.loadWrongQuestions(categoryIds);
        } else if (challengeType == 2) {  //错题练习
            pageIndex = 0;
            setTitleText("错题本");
            bindToolbarBack();
            tvDelete.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            initStateView();
            presenter.loadWrongRecords(categoryIds, pageIndex);
        } else if (challengeType == 3) {
            toolBar.setVisibility(View.GONE);
            initStateView();
        } else {
            if (challengeType == 4) { //回顾模式
                // With no stored review challenges the method returns early, so no fragment is
                // ever shown.
                if (ChallengeReviewResp.getInstance().getChallenges() == null || ChallengeReviewResp.getInstance().getChallenges().size() == 0) {
                    return;
                } else {
                    isReviewMode = true;
                    reviewIndex = 0;
                    // Loads the first stored challenge into the singleton so the staged fragments
                    // read it.
                    ChallengeStartResp.setChallengeResp(ChallengeReviewResp.getInstance().getChallenges().get(reviewIndex));
                }
            }
            toolBar.setVisibility(View.GONE);
            showModuleFragment();
        }
    }

    private void initFragments() {
        fragments.add(new SubjectModuleFragment());
        fragments.add(new SubjectKnowledgeFragment1());
        fragments.add(new SubjectQuickFragment());
        fragments.add(new SubjectFragment());
        fragments.add(new SubjectVocabularyFragment());
        fragments.add(new SubjectFinishFragment());
    }

    private void bindToolbarBack() {
        toolBar.setNavigationOnClickListener(v -> showBackDialog(v));
    }

    /**
     * Registers layouts under state codes 2 (empty), 1 (error) and 3 (loading), then shows
     * loading; showContent switches to code 0. Later setViewState calls depend on this
     * registration having run first.
     */
    public void initStateView() {
        stateView.addStateLayout(R.layout.layout_common_empty, 2);
        stateView.addStateLayout(R.layout.layout_common_error, 1);
        stateView.addStateLayout(R.layout.layout_common_loading, 3);
        stateView.setViewState(3);
    }

    public void showContent() {
        stateView.setViewState(0);
    }

    /**
     * 随机练习和错题本：第一题的页面载入后收起加载状态，显示题目
     */
    public void onFirstQuestionLoaded() {
        showContent();
    }

    public void showModuleFragment() {
        // The timer and the steps restart each time a stage begins, so computeResult measures
        // only the current stage and each stage offers its own tips, vocabulary and timings.
        startTime = System.currentTimeMillis();
        tipIndex = -1;
        vocabularyDone = false;
        timingsDone = false;
        currentFragment2 = fragments.get(0);
        Bundle bundle = new Bundle();
        bundle.putString("type", "module");
        currentFragment2.setArguments(bundle);
        switchFragment(R.id.fl_container, currentFragment2);
    }

    /**
     * Reuses fragment 0 with a "math" argument; dispatchNextStep picks it for question stages
     * whose progress is 1.
     */
    public void showMathFragment() {
        currentFragment2 = fragments.get(0);
        Bundle bundle = new Bundle();
        bundle.putString("type", "math");
        currentFragment2.setArguments(bundle);
        switchFragment(R.id.fl_container, currentFragment2);
    }

    public void showTimingsFragment() {
        currentFragment2 = fragments.get(0);
        Bundle bundle = new Bundle();
        bundle.putString("type", "timings");
        currentFragment2.setArguments(bundle);
        switchFragment(R.id.fl_container, currentFragment2);
    }

    /**
     * Marking timings done here stops dispatchNextStep from offering timings again in this stage.
     */
    public void showTimingsReview() {
        timingsDone = true;
        currentFragment2 = fragments.get(3);
        Bundle bundle = new Bundle();
        bundle.putString("type", "timings");
        bundle.putBoolean("isReview", isReviewMode);
        currentFragment2.setArguments(bundle);
        switchFragment(R.id.fl_container, currentFragment2);
    }

    public void showQuestionFragment() {
        currentFragment2 = fragments.get(3);
        Bundle bundle = new Bundle();
        bundle.putString("type", "question");
        bundle.putBoolean("isReview", isReviewMode);
        currentFragment2.setArguments(bundle);
        switchFragment(R.id.fl_container, currentFragment2);
    }

    /**
     * Fragment 4 gets no arguments.
     */
    public void showVocabularyFragment() {
        // Set when shown so dispatchNextStep offers vocabulary at most once per stage.
        vocabularyDone = true;
        currentFragment2 = fragments.get(4);
        switchFragment(R.id.fl_container, currentFragment2);
    }

    /**
     * Example for math with three tips where tip 1 has no examples: dispatchNextStep moves
     * tipIndex to 0 and shows example 0, then moves it to 1, which is skipped here, and then to 2,
     * whose example is shown.
     */
    public void showExampleFragment() {
        // A tip with no examples is skipped: routing continues with the next step, which advances
        // the index.
        if (ChallengeStartResp.getInstance().getTips().get(tipIndex).getQuestion_examples() == null || ChallengeStartResp.getInstance().getTips().get(tipIndex).getQuestion_examples().size() == 0) {
            Logger.d("123+++++", tipIndex + " " + ChallengeStartResp.getInstance().getTip_sum());
            dispatchNextStep();
        } else {
            currentFragment2 = fragments.get(3);
            Bundle bundle = new Bundle();
            bundle.putInt("index", tipIndex);
            bundle.putString("type", "example");
            bundle.putBoolean("isReview", isReviewMode);
            currentFragment2.setArguments(bundle);
            switchFragment(R.id.fl_container, currentFragment2);
        }
    }

    /**
     * Advances tipIndex itself, unlike the math path, where dispatchNextStep advances it before
     * showExampleFragment.
     */
    public void showKnowledgeFragment() {
        tipIndex++;
        currentFragment2 = fragments.get(1);
        Bundle bundle = new Bundle();
        bundle.putInt("index", tipIndex);
        currentFragment2.setArguments(bundle);
        switchFragment(R.id.fl_container, currentFragment2);
    }

    /**
     * In review mode, while stored challenges remain, this moves to the next one and restarts the
     * stages instead of finishing. With three stored challenges, reviewIndex goes 0→1→2, and the
     * third finish falls through. After that the outcome depends on progress: 3 asks before
     * uploading, 0 loads more practice questions, and any other value submits at once. In review
     * mode nothing is submitted; the activity simply finishes.
     */
    public void handleFinish() {
        if (isReviewMode && reviewIndex + 1 < ChallengeReviewResp.getInstance().getChallenges().size()) {
            reviewIndex++;
            ChallengeStartResp.setChallengeResp(ChallengeReviewResp.getInstance().getChallenges().get(reviewIndex));
            showModuleFragment();
            Logger.d("123+++++", "review");
            return;
        }
        Logger.d("123+++++", "finish");
        // Takes the list from the singleton, so the answers submitted are the ones the fragments
        // recorded there.
        answerResps = ChallengeStartResp.getInstance().getAnswerResps();
        if (ChallengeStartResp.getInstance().getProgress() == 3) {
            if (isReviewMode) {
                isReviewMode = false;
                finish();
            } else {
                isFinished = true;
                computeResult();
                new CommonDialog(this, "您已完成挑战，立即上传数据？", "确定", (dialog -> {
                    showLoading();
                    presenter.submitAnswers(ChallengeStartResp.getInstance().getDetail_id(), ChallengeStartResp.getInstance().getChallenge_id(), ChallengeStartResp.getInstance().getCategory_id(), ChallengeStartResp.getInstance().getProgress(), (int) durationSeconds,
                            gson.toJson(answerResps), correctRate);
                    dialog.dismiss();
                })).show();
            }
        } else if (ChallengeStartResp.getInstance().getProgress() == 0) {
            Logger.d("123+++++", "progress");
            // The state change and the reload are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (challengeType == 1) {
                        stateView.setViewState(3);
                        presenter.loadWrongQuestions(categoryIds);
                    } else if (solvedCount < totalCount) {
                        stateView.setViewState(3);
                        pageIndex++;
                        presenter.loadWrongRecords(categoryIds, pageIndex);
                    }
                }
            });
        } else {
            Logger.d("123+++++", gson.toJson(answerResps));
            if (isReviewMode) {
                isReviewMode = false;
                finish();
            } else {
                computeResult();
                showLoading();
                presenter.submitAnswers(ChallengeStartResp.getInstance().getDetail_id(), ChallengeStartResp.getInstance().getChallenge_id(), ChallengeStartResp.getInstance().getCategory_id(), ChallengeStartResp.getInstance().getProgress(), (int) durationSeconds,
                        gson.toJson(answerResps), correctRate);
            }
        }
    }

    /**
     * Picks the next step in a fixed order: remaining tips, then vocabulary once, then timings
     * once, then questions, and otherwise handleFinish. The tip test tipIndex + 1 < size runs once
     * per remaining tip. The math category advances the index and shows examples; other categories
     * show a knowledge page, which advances the index itself.
     */
    public void dispatchNextStep() {
        if (ChallengeStartResp.getInstance().getTips() != null && tipIndex + 1 < ChallengeStartResp.getInstance().getTips().size() && ChallengeStartResp.getInstance().getTips().size() != 0) {
            if (ChallengeStartResp.getInstance().getCategory_name().equals("数学")) {
                tipIndex++;
                showExampleFragment();
            } else {
                showKnowledgeFragment();
            }
            Logger.d("123+++++", "kn");
        } else if (ChallengeStartResp.getInstance().getVocabulary() != null && ChallengeStartResp.getInstance().getVocabulary().size() != 0 && !vocabularyDone) {
            Logger.d("123+++++", "vo");
            showVocabularyFragment();
        } else if (ChallengeStartResp.getInstance().getTimings() != null && ChallengeStartResp.getInstance().getTimings().size() != 0 && !timingsDone) {
            showTimingsFragment();
            Logger.d("123+++++", "timi");
        } else if (ChallengeStartResp.getInstance().getQuestions() != null && ChallengeStartResp.getInstance().getQuestions().getLists().size() != 0) {
            Logger.d("123+++++", "que");
            // Progress 1 shows questions through fragment 0 with "math"; every other progress uses
            // the question fragment.
            if (ChallengeStartResp.getInstance().getProgress() == 1) {
                showMathFragment();
            } else {
                showQuestionFragment();
            }
        } else {
            handleFinish();
            Logger.d("123+++++", "fini");
        }
    }

    /**
     * The duration is the number of whole seconds since startTime, which is set when the stage
     * begins. The rate counts answers whose is_wrong equals 1 and divides by size × 0.01, then
     * truncates to a whole percent; for example, 2 of 4 gives 2 / 0.04 = 50. An empty list leaves
     * the rate at 0.
     */
    public void computeResult() {
        durationSeconds = System.currentTimeMillis();
        durationSeconds = (durationSeconds - startTime) / 1000;
        correctRate = 0;
        if (answerResps != null && answerResps.size() != 0) {
            for (ChallengeStartResp.AnswerResp resp : answerResps) {
                if (resp.getIs_wrong() == 1) {
                    correctRate++;
                }
                Logger.d("123++++", correctRate + " " + resp.getAnswer());
            }
            Logger.d("123++++", correctRate + " " + answerResps.get(0).getAnswer());
            correctRate = (int) ((double) correctRate / (answerResps.size() * 0.01));
        }
        Logger.d("123++++", correctRate + " " + answerResps.toString());
    }

    @OnClick(R2.id.tv_delete)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.delete) {
            if (challengeType == 0) {
                new CommonDialog(this, "您尚未完成挑战，是否确认退出？", "确定", (dialog -> {
                    dialog.dismiss();
                    finish();
                })).show();
            } else {
                finish();
            }
        } else if (view.getId() == R.id.tv_delete) {  //删除
            if (ChallengeStartResp.getInstance().getQuestions() != null && ChallengeStartResp.getInstance().getQuestions().getLists().size() != 0) {
                // Requires currentFragment2 to be the SubjectFragment showing the record; its
                // question index chooses which wrong_id the presenter removes.
                int index = ((SubjectFragment) currentFragment2).getQuestionIndex();
                deleteWrongQuestion(ChallengeStartResp.getInstance().getQuestions().getLists().get(index).getWrong_id());
                // The next page loads when this was the last record on the current page, such as
                // index 9, the end of a ten-record page.
                if (index + 1 == ChallengeStartResp.getInstance().getQuestions().getLists().size()) {
                    stateView.setViewState(3);
                    pageIndex++;
                    presenter.loadWrongRecords(categoryIds, pageIndex);
                } else {
                    ((SubjectFragment) currentFragment2).setQuestionIndex(index + 1);
                    ((SubjectFragment) currentFragment2).loadCurrentQuestion();
                }
            }
        }
    }

    /**
     * An empty or null result shows the empty state. Otherwise a fresh ChallengeStartResp holding
     * only these questions becomes the singleton, the practice timer starts, and the question
     * fragment opens in "practice" mode.
     */
    @Override
    public void showQuestions(List<ChallengeStartResp.QuestionsBean> questions) {  //随机练习
        if (questions == null || questions.size() == 0) {
            stateView.setViewState(2);
        } else {
            startDate = new Date(System.currentTimeMillis());
            practiceMode = 0;
            ChallengeStartResp challengeStartResp = new ChallengeStartResp();
            ChallengeStartResp.Questions questionsBean = new ChallengeStartResp.Questions();
            questionsBean.setLists(questions);
            challengeStartResp.setQuestions(questionsBean);
            ChallengeStartResp.setChallengeResp(challengeStartResp);
            currentFragment2 = fragments.get(3);
            Bundle bundle = new Bundle();
            bundle.putString("type", "practice");
            currentFragment2.setArguments(bundle);
            switchFragment(R.id.fl_container, currentFragment2);
        }
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void deleteWrongQuestion(int wrongId) {
        presenter.removeWrong(wrongId);
    }

    @Override
    public void showWrongList(WrongResp wrongResp) {
        List<ChallengeStartResp.QuestionsBean> questions = wrongResp.getData();
        // solvedCount grows before the empty check, while totalCount is replaced with each page's
        // server total.
        solvedCount += questions == null ? 0 : questions.size();
        totalCount = wrongResp.getTotal();
        if (questions == null || questions.size() == 0) {
            stateView.setViewState(2);
        } else {
            startDate = new Date(System.currentTimeMillis());
            practiceMode = 3;
            ChallengeStartResp challengeStartResp = new ChallengeStartResp();
            ChallengeStartResp.Questions questionsBean = new ChallengeStartResp.Questions();
            questionsBean.setLists(questions);
            challengeStartResp.setQuestions(questionsBean);
            ChallengeStartResp.setChallengeResp(challengeStartResp);
            currentFragment2 = fragments.get(3);
            Bundle bundle = new Bundle();
            bundle.putString("type", "wrong");
            currentFragment2.setArguments(bundle);
            switchFragment(R.id.fl_container, currentFragment2);
        }
    }

    /**
     * Builds a new spinner that cannot be cancelled on each call; hideLoading dismisses only the
     * latest one.
     */
    public void showLoading() {
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("        ")
                .setCancellable(false)
                .show();
    }

    public void hideLoading() {
        if (progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    /**
     * Receives the next stage after a submit. Once the final stage has been submitted, it shows
     * the finish fragment and posts a ChallengeSentinel on the default EventBus; otherwise it
     * restarts stage routing with the new data.
     */
    @Override
    public void showChallenge(ChallengeStartResp challengeStartResp) {
        ChallengeStartResp.setChallengeResp(challengeStartResp);
        // 下一关沿用同一份答案列表：只有单词的一关不经过 SubjectFragment，提交时仍要取到它
        challengeStartResp.setAnswerResps(answerResps);
        if (isFinished) {
            currentFragment2 = fragments.get(5);
            switchFragment(R.id.fl_container, currentFragment2);
            EventBus.getDefault().post(new ChallengeSentinel());
        } else {
            showModuleFragment();
        }
        hideLoading();
    }

    /**
     * Called when the upload fails. Retry resends the duration, answers and rate already stored,
     * without recomputing them and without showing a new spinner.
     */
    @Override
    public void showEmpty() {
        new CommonDialog(this, "数据上传失败，请检查网络后重试，如果退出会丢失进度？", "重试", (dialog -> {
            presenter.submitAnswers(ChallengeStartResp.getInstance().getDetail_id(), ChallengeStartResp.getInstance().getChallenge_id(), ChallengeStartResp.getInstance().getCategory_id(), ChallengeStartResp.getInstance().getProgress(), (int) durationSeconds,
                    gson.toJson(answerResps), correctRate);
            dialog.dismiss();
        })).show();
        hideLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Adds the fragment's nonzero jump count to the UploadTotal record and to today's
        // UploadDay, keyed by a yyyy-MM-dd string. A missing day record is created with a random
        // UUID. For example, a day holding 5 plus a jump count of 3 becomes 8.
        if (currentFragment2 instanceof SubjectFragment) {
            pendingSubjectNum = ((SubjectFragment) currentFragment2).getJumpCount();
            if (pendingSubjectNum != 0) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String dateString = dateFormat.format(new Date());
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        UploadTotal uploadTotal = realm.where(UploadTotal.class).findFirst();
                        uploadTotal.setSubjectNum(uploadTotal.getSubjectNum() + pendingSubjectNum);
                        UploadDay uploadDay = realm.where(UploadDay.class).equalTo("createTime", dateString).findFirst();
                        if (uploadDay == null) {
                            uploadDay = new UploadDay();
                            uploadDay.setId(UUID.randomUUID().toString());
                            uploadDay.setCreateTime(dateString);
                            uploadDay.setTopicDayTotalNumber(pendingSubjectNum);
                            realm.insert(uploadDay);
                        } else {
                            pendingSubjectNum = uploadDay.getTopicDayTotalNumber() + pendingSubjectNum;
                            uploadDay.setTopicDayTotalNumber(pendingSubjectNum);
                        }
                    }
                });
            }
        }
        // Runs on every pause once practice has started. onResume restarts startDate, so each
        // report measures from the last resume.
        if (startDate != null) {
            endDate = new Date(System.currentTimeMillis());
            long duration = (endDate.getTime() - startDate.getTime()) / 1000;
            IUploadProvider uploadProvider = (IUploadProvider) ARouter.getInstance()
                    .build("/app/upload")
                    .navigation();
            Bundle bundle = new Bundle();
            bundle.putInt("type", practiceMode);
            bundle.putInt("time", (int) duration);
            uploadProvider.startUpload(context, bundle);
        }
    }

    /**
     * Restarts the timing window only after practice has begun, so time spent paused is never
     * reported.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (startDate != null) {
            startDate = new Date(System.currentTimeMillis());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Closes the Realm instance opened in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    /**
     * Used by the toolbar navigation button: the activity finishes only after the dialog is
     * confirmed.
     */
    private void showBackDialog(View v) {
        new CommonDialog(this, "是否确认返回首页？", "确定", (dialog -> {
            dialog.dismiss();
            finish();
        })).show();
    }

    /**
     * Sets a top margin equal to the status bar height on the existing layout params, which must
     * be RelativeLayout.LayoutParams for the cast to succeed.
     */
    protected void applyToolbarMargin(View toolbar) {
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
        p.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

}
