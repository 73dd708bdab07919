/*
 * Shows an achievements screen of badge groups in a vertical RecyclerView. onCreate calls
 * initResps, which builds each group's badges from hard-coded titles and gray or lit images, wraps
 * them in eight SuccessResp rows and attaches a SuccessAdapter. loadData asks presenter2 for
 * statistics, and showAchievements receives them as a two-dimensional int array indexed by row and
 * badge. It writes each count into its bean, totals each row and refreshes the adapter. The row
 * order built in initResps and the add order of each init method must match the layout of that
 * array.
 */
package com.rentetia.qingliu.personal.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rentetia.qingliu.core.di.AppComponent;
import com.rentetia.qingliu.personal.R;
import com.rentetia.qingliu.personal.mvp.contract.AchievementContract;
import com.rentetia.qingliu.personal.mvp.di.DaggerSuccessComponent;
import com.rentetia.qingliu.personal.mvp.presenter.StatisticsPresenter;
import com.rentetia.qingliu.personal.mvp.ui.adapter.SuccessAdapter;
import com.rentetia.qingliu.personal.protocol.SuccessResp;
import com.rentetia.qingliu.ui.base.activity.StateViewActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/personal/success")
public class SuccessActivity extends StateViewActivity<StatisticsPresenter> implements AchievementContract.View2 {


    /**
     * Holds the eight groups in display order: rank, day, continuous, accuracy, time, then three
     * more time groups. Row i of the array passed to showAchievements fills resps.get(i).
     */
    private List<SuccessResp> resps;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.fl_container)
    LinearLayout flContainer;

    /**
     * Created once in initResps over the resps list. showAchievements hands the same list back
     * through setNewData after updating its beans.
     */
    private SuccessAdapter adapter;

    /**
     * The init methods append to these field lists. Each must run only once per list, or every badge
     * would appear twice.
     */
    private List<SuccessResp.SuccessBean> rankBeans = new ArrayList<>();

    /**
     * Builds the three rank badges in column order 0 to 2, each with a gray and a lit image.
     * showAchievements writes entry j of row 0 into the j-th bean.
     */
    private void initRankBeans() {
        SuccessResp.SuccessBean successBean = new SuccessResp.SuccessBean();
        successBean.setTitle("前100名");
        successBean.setGrayImages(R.mipmap.personal_component_icon_rank100_gray);
        successBean.setLightImages(R.mipmap.personal_component_icon_rank100_light);
        rankBeans.add(successBean);

        SuccessResp.SuccessBean successBean1 = new SuccessResp.SuccessBean();
        successBean1.setTitle("前10名");
        successBean1.setGrayImages(R.mipmap.personal_component_icon_rank10_gray);
        successBean1.setLightImages(R.mipmap.personal_component_icon_rank10_light);
        rankBeans.add(successBean1);

        SuccessResp.SuccessBean successBean2 = new SuccessResp.SuccessBean();
        successBean2.setTitle("前1名");
        successBean2.setGrayImages(R.mipmap.personal_component_icon_rank1_gray);
        successBean2.setLightImages(R.mipmap.personal_component_icon_rank1_light);
        rankBeans.add(successBean2);
    }

    /**
     * Row 3 of resps, filled by initAccuracyBeans.
     */
    private List<SuccessResp.SuccessBean> accuracyBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.personal_component_activity_personal;
    }

    @Override
    protected void loadData() {
        // Only starts the request; the counts come back in showAchievements, which needs resps and
        // adapter from onCreate to exist already.
        presenter2.loadStatistics();
    }

    /**
     * Precondition: achievementList has at least resps.size() rows, eight here, and row i has at
     * least as many entries as group i has beans, namely 3, 6, 7, 7, 7, 7, 7, 7. Shorter arrays
     * throw ArrayIndexOutOfBoundsException, and extra entries are ignored. Example: row 1, the six
     * day badges, given {1, 1, 0, 2, 0, 0} sets those badge numbers and gives the day group a num
     * of 4.
     */
    @Override
    public void showAchievements(int[][] achievementList) {
        //按分组写入每个成就的徽章数，并累计每组的总数
        for (int i = 0; i < resps.size(); i++) {
            // The sum restarts at zero for each group, so num holds only that group's total and
            // not a running total over all rows.
            int sum = 0;
            // Rows 4 to 7 each have their own copy of the time badges. Each group's total is summed
            // from its own row.
            for (int j = 0; j < resps.get(i).getBeans().size(); j++) {
                resps.get(i).getBeans().get(j).setBadgeNum(achievementList[i][j]);
                sum += achievementList[i][j];
            }
            resps.get(i).setNum(sum);
        }
        // setNewData receives the same list object whose beans were edited in place above.
        adapter.setNewData(resps);
        stateView.setViewState(0);
    }

    /**
     * Seven cumulative-correct badges in column order for row 3. The badge number set on the first
     * one is replaced when showAchievements writes row 3.
     */
    private void initAccuracyBeans() {
        SuccessResp.SuccessBean successBean = new SuccessResp.SuccessBean();
        successBean.setTitle("累积30题");
        successBean.setGrayImages(R.mipmap.personal_component_icon_accurary30_gray);
        successBean.setLightImages(R.mipmap.personal_component_icon_accurary30_light);
        successBean.setBadgeNum(1);
        accuracyBeans.add(successBean);

        SuccessResp.SuccessBean successBean1 = new SuccessResp.SuccessBean();
        successBean1.setTitle("累积50题");
        successBean1.setGrayImages(R.mipmap.personal_component_icon_accurary50_gray);
        successBean1.setLightImages(R.mipmap.personal_component_icon_accurary50_light);
        accuracyBeans.add(successBean1);

        SuccessResp.SuccessBean successBean2 = new SuccessResp.SuccessBean();
        successBean2.setTitle("累积100题");
        successBean2.setGrayImages(R.mipmap.personal_component_icon_accurary100_gray);
        successBean2.setLightImages(R.mipmap.personal_component_icon_accurary100_light);
        accuracyBeans.add(successBean2);

        SuccessResp.SuccessBean successBean3 = new SuccessResp.SuccessBean();
        successBean3.setTitle("累积200题");
        successBean3.setGrayImages(R.mipmap.personal_component_icon_accurary200_gray);
        successBean3.setLightImages(R.mipmap.personal_component_icon_accurary200_light);
        accuracyBeans.add(successBean3);

        SuccessResp.SuccessBean successBean4 = new SuccessResp.SuccessBean();
        successBean4.setTitle("累积500题");
        successBean4.setGrayImages(R.mipmap.personal_component_icon_accurary500_gray);
        successBean4.setLightImages(R.mipmap.personal_component_icon_accurary500_light);
        accuracyBeans.add(successBean4);

        SuccessResp.SuccessBean successBean5 = new SuccessResp.SuccessBean();
        successBean5.setTitle("累积1000题");
        successBean5.setGrayImages(R.mipmap.personal_component_icon_accurary1000_gray);
        successBean5.setLightImages(R.mipmap.personal_component_icon_accurary1000_light);
        accuracyBeans.add(successBean5);

        SuccessResp.SuccessBean successBean6 = new SuccessResp.SuccessBean();
        successBean6.setTitle("累积2000题");
        successBean6.setGrayImages(R.mipmap.personal_component_icon_accurary2000_gray);
        successBean6.setLightImages(R.mipmap.personal_component_icon_accurary2000_light);
        accuracyBeans.add(successBean6);
    }

    /**
     * Row 2 of resps, filled by initContinuousBeans.
     */
    private List<SuccessResp.SuccessBean> continuousBeans = new ArrayList<>();

    /**
     * Column order for row 2. It has seven entries, so row 2 of the statistics array needs at
     * least seven values.
     */
    private void initContinuousBeans() {
        SuccessResp.SuccessBean successBean = new SuccessResp.SuccessBean();
        successBean.setTitle("连续5题");
        successBean.setGrayImages(R.mipmap.personal_component_icon_accurary5_gray);
        successBean.setLightImages(R.mipmap.personal_component_icon_accurary5_light);
        continuousBeans.add(successBean);

        SuccessResp.SuccessBean successBean1 = new SuccessResp.SuccessBean();
        successBean1.setTitle("连续20题");
        successBean1.setGrayImages(R.mipmap.personal_component_icon_con_accurary20_gray);
        successBean1.setLightImages(R.mipmap.personal_component_icon_con_accurary20_light);
        continuousBeans.add(successBean1);

        SuccessResp.SuccessBean successBean2 = new SuccessResp.SuccessBean();
        successBean2.setTitle("连续50题");
        successBean2.setGrayImages(R.mipmap.personal_component_icon_con_accurary50_gray);
        successBean2.setLightImages(R.mipmap.personal_component_icon_con_accurary50_light);
        continuousBeans.add(successBean2);

        SuccessResp.SuccessBean successBean3 = new SuccessResp.SuccessBean();
        successBean3.setTitle("连续100题");
        successBean3.setGrayImages(R.mipmap.personal_component_icon_con_accurary100_gray);
        successBean3.setLightImages(R.mipmap.personal_component_icon_con_accurary100_light);
        continuousBeans.add(successBean3);

        SuccessResp.SuccessBean successBean4 = new SuccessResp.SuccessBean();
        successBean4.setTitle("连续200题");
        successBean4.setGrayImages(R.mipmap.personal_component_icon_con_accurary200_gray);
        successBean4.setLightImages(R.mipmap.personal_component_icon_con_accurary200_light);
        continuousBeans.add(successBean4);

        SuccessResp.SuccessBean successBean5 = new SuccessResp.SuccessBean();
        successBean5.setTitle("连续300题");
        successBean5.setGrayImages(R.mipmap.personal_component_icon_con_accurary300_gray);
        successBean5.setLightImages(R.mipmap.personal_component_icon_con_accurary300_light);
        continuousBeans.add(successBean5);

        SuccessResp.SuccessBean successBean6 = new SuccessResp.SuccessBean();
        successBean6.setTitle("连续500题");
        successBean6.setGrayImages(R.mipmap.personal_component_icon_con_accurary500_gray);
        successBean6.setLightImages(R.mipmap.personal_component_icon_con_accurary500_light);
        continuousBeans.add(successBean6);
    }

    /**
     * Row 1 of resps, filled by initDayBeans.
     */
    private List<SuccessResp.SuccessBean> dayBeans = new ArrayList<>();

    /**
     * Column order for row 1. Its six entries make it the only group besides rank with fewer than
     * seven.
     */
    private void initDayBeans() {
        SuccessResp.SuccessBean successBean = new SuccessResp.SuccessBean();
        successBean.setTitle("连续1天");
        successBean.setGrayImages(R.mipmap.personal_component_icon_day1_gray);
        successBean.setLightImages(R.mipmap.personal_component_icon_day1_light);
        dayBeans.add(successBean);

        SuccessResp.SuccessBean successBean1 = new SuccessResp.SuccessBean();
        successBean1.setTitle("连续7天");
        successBean1.setGrayImages(R.mipmap.personal_component_icon_day7_gray);
        successBean1.setLightImages(R.mipmap.personal_component_icon_day7_light);
        dayBeans.add(successBean1);

        SuccessResp.SuccessBean successBean2 = new SuccessResp.SuccessBean();
        successBean2.setTitle("连续14天");
        successBean2.setGrayImages(R.mipmap.personal_component_icon_day14_gray);
        successBean2.setLightImages(R.mipmap.personal_component_icon_day14_light);
        dayBeans.add(successBean2);

        SuccessResp.SuccessBean successBean3 = new SuccessResp.SuccessBean();
        successBean3.setTitle("连续30天");
        successBean3.setGrayImages(R.mipmap.personal_component_icon_day30_gray);
        successBean3.setLightImages(R.mipmap.personal_component_icon_day30_light);
        dayBeans.add(successBean3);

        SuccessResp.SuccessBean successBean4 = new SuccessResp.SuccessBean();
        successBean4.setTitle("连续50天");
        successBean4.setGrayImages(R.mipmap.personal_component_icon_day50_gray);
        successBean4.setLightImages(R.mipmap.personal_component_icon_day50_light);
        dayBeans.add(successBean4);

        SuccessResp.SuccessBean successBean5 = new SuccessResp.SuccessBean();
        successBean5.setTitle("连续90天");
        successBean5.setGrayImages(R.mipmap.personal_component_icon_day90_gray);
        successBean5.setLightImages(R.mipmap.personal_component_icon_day90_light);
        dayBeans.add(successBean5);
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the activity's component from the app-wide one, passes this activity to
        // setStatsModule and injects into this instance.
        DaggerSuccessComponent
                .builder()
                .setAppComponent(appComponent)
                .setStatsModule(this)
                .build()
                .inject(this);
    }

    /**
     * Reassigned three times in initResps. After onCreate it points at the list used by the last
     * time group, row 7.
     */
    private List<SuccessResp.SuccessBean> timeBeans = new ArrayList<>();

    /**
     * Column order for rows 4 to 7. Each of the four groups gets its own list built by this method.
     */
    private void initTimeBeans() {
        SuccessResp.SuccessBean successBean = new SuccessResp.SuccessBean();
        successBean.setTitle("0.5小时");
        successBean.setGrayImages(R.mipmap.personal_component_icon_time05_gray);
        successBean.setLightImages(R.mipmap.personal_component_icon_time05_light);
        timeBeans.add(successBean);

        SuccessResp.SuccessBean successBean1 = new SuccessResp.SuccessBean();
        successBean1.setTitle("1小时");
        successBean1.setGrayImages(R.mipmap.personal_component_icon_time1_gray);
        successBean1.setLightImages(R.mipmap.personal_component_icon_time1_light);
        timeBeans.add(successBean1);

        SuccessResp.SuccessBean successBean2 = new SuccessResp.SuccessBean();
        successBean2.setTitle("2小时");
        successBean2.setGrayImages(R.mipmap.personal_component_icon_time2_gray);
        successBean2.setLightImages(R.mipmap.personal_component_icon_time2_light);
        timeBeans.add(successBean2);

        SuccessResp.SuccessBean successBean3 = new SuccessResp.SuccessBean();
        successBean3.setTitle("5小时");
        successBean3.setGrayImages(R.mipmap.personal_component_icon_time5_gray);
        successBean3.setLightImages(R.mipmap.personal_component_icon_time5_light);
        timeBeans.add(successBean3);

        SuccessResp.SuccessBean successBean4 = new SuccessResp.SuccessBean();
        successBean4.setTitle("10小时");
        successBean4.setGrayImages(R.mipmap.personal_component_icon_time10_gray);
        successBean4.setLightImages(R.mipmap.personal_component_icon_time10_light);
        timeBeans.add(successBean4);

        SuccessResp.SuccessBean successBean5 = new SuccessResp.SuccessBean();
        successBean5.setTitle("20小时");
        successBean5.setGrayImages(R.mipmap.personal_component_icon_time20_gray);
        successBean5.setLightImages(R.mipmap.personal_component_icon_time20_light);
        timeBeans.add(successBean5);

        SuccessResp.SuccessBean successBean6 = new SuccessResp.SuccessBean();
        successBean6.setTitle("50小时");
        successBean6.setGrayImages(R.mipmap.personal_component_icon_time50_gray);
        successBean6.setLightImages(R.mipmap.personal_component_icon_time50_light);
        timeBeans.add(successBean6);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolBar.setNavigationOnClickListener(this::onBackClick);
        // The layout manager is set before initResps attaches the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        initResps();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 列表控制
     */
    private void initResps() {
        // All five builders run before the groups are assembled, so each setBeans below gets a
        // filled list. The rank, day, continuous and accuracy lists are built only here.
        initAccuracyBeans();
        initContinuousBeans();
        initDayBeans();
        initTimeBeans();
        initRankBeans();
        // resps is a new list on each call, unlike the bean lists, which are appended to.
        resps = new ArrayList<>();
        SuccessResp respRank = new SuccessResp();
        // Rows with a title carry type 1 (rank and the last three), and rows without one carry
        // type 2.
        respRank.setType(1);
        respRank.setTitle("挑战");
        respRank.setName("排行榜");
        respRank.setBeans(rankBeans);

        SuccessResp respDay = new SuccessResp();
        respDay.setType(2);
        respDay.setName("连续天数");
        respDay.setBeans(dayBeans);

        SuccessResp respContinuous = new SuccessResp();
        respContinuous.setType(2);
        respContinuous.setName("连续正确");
        respContinuous.setBeans(continuousBeans);

        SuccessResp respAccuracy = new SuccessResp();
        respAccuracy.setType(2);
        respAccuracy.setName("累积正确");
        respAccuracy.setBeans(accuracyBeans);

        SuccessResp respTimes = new SuccessResp();
        respTimes.setType(2);
        respTimes.setName("累积时长");
        respTimes.setBeans(timeBeans);

        // This group and the next two reuse the 累积时长 name and get fresh copies of the time badges.
        // Only their title and type differ from that group.
        SuccessResp respMistakes = new SuccessResp();
        respMistakes.setTitle("错题本");
        respMistakes.setType(1);
        respMistakes.setName("累积时长");
        // A fresh list before initTimeBeans keeps the call from appending seven more badges to the
        // list already given to respTimes.
        timeBeans = new ArrayList<>();
        initTimeBeans();
        respMistakes.setBeans(timeBeans);

        SuccessResp respDeath = new SuccessResp();
        respDeath.setType(1);
        respDeath.setTitle("随机练习");
        respDeath.setName("累积时长");
        timeBeans = new ArrayList<>();
        initTimeBeans();
        respDeath.setBeans(timeBeans);

        SuccessResp respVideo = new SuccessResp();
        respVideo.setType(1);
        respVideo.setTitle("视频");
        respVideo.setName("累积时长");
        timeBeans = new ArrayList<>();
        initTimeBeans();
        respVideo.setBeans(timeBeans);

        // The add order fixes the row index that showAchievements uses: 0 respRank, 1 respDay, 2
        // respContinuous, 3 respAccuracy, 4 respTimes, 5 respMistakes, 6 respDeath, 7 respVideo.
        resps.add(respRank);
        resps.add(respDay);
        resps.add(respContinuous);
        resps.add(respAccuracy);
        resps.add(respTimes);
        resps.add(respMistakes);
        resps.add(respDeath);
        resps.add(respVideo);
        // The adapter is attached with the static badge list before any statistics arrive.
        // showAchievements later refreshes it through setNewData.
        adapter = new SuccessAdapter(resps);
        recyclerView.setAdapter(adapter);

    }
}
