/*
 * Holds one challenge item: a type tag, its text fields, the correct and user answers, and
 * progress flags, plus a list of KnowledgeBean content blocks and one Knowledge record. The String
 * constants are type values for other code to compare against; setType accepts any string, and no
 * method of ChallengeResp compares type with them. ChallengeResp, KnowledgeBean and Knowledge all
 * implement Serializable, so a whole instance can go through Java serialization. For that to
 * succeed, the knowledgeBean list must be a serializable List at runtime and answer must hold a
 * serializable object, or writing fails with NotSerializableException.
 */
package com.rentetia.qingliu.challenge.protocol;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ChallengeResp implements Serializable {

    /**
     * 选择题
     */
    public static final String CHOICE_TYPE = "single_choice";
    /**
     * 滑动选择题
     */
    public static final String SORT_TYPE = "sort";
    /**
     *多选题
     */
    public static final String MUL_TYPE = "multi_choice";
    /**
     *数学
     */
    public static final String MATH_TYPE = "math";
    /**
     *对错题
     */
    public static final String CORRECT_TYPE = "correct";
    /**
     * 填空
     */
    public static final String BLANK_TYPE = "blank";
    /**
     * 填空词汇排序
     */
    public static final String BLANK_SORT_TYPE = "blank_sort";
    /**
     * 简答
     */
    public static final String CLOZE_TYPE = "cloze";
    /**
     * 两极 最熟悉和最生疏
     */
    public static final String POLAR_TYPE =  "polar";
    /**
     * 冲刺类
     */
    public static final String QUICK_TYPE =  "timing";

    /**
     *冲刺类第一页介绍
     */
    public static final String QUICK_INTRO_TYPE =  "quick_tip";
    /**
     * 古诗飞花令
     */
    public static final String RECITE_TYPE = "poem";
    /**
     * 复习闯关
     */
    public static final String MODULE_REVIEW_TYPE = "review";
    /**
     * 闯关记录
     */
    public static final String MODULE_ACCUMULATE_TYPE = "accumlate";
    /**
     * 全新记录
     */
    public static final String MODULE_NEW_TYPE = "new";

    /**
     * A type value that carries no description of its own; like the others it is only a constant,
     * matched by exact, case-sensitive text.
     */
    public static final String MODULE_NEW_QUICK_TYPE = "quick_new";

    /*
    已完成标记
     */
    public static final String MODULE_FINISH_TYPE = "finish";

    /**
     * 知识记录
     */
    public static final String KNOWLEDGE_TYPE = "knowledge";
    /**
     * 连连看
     */
    public static final String LINE_TYPE = "match";
    /**
     * 拼写题
     */
    public static final String ENGLISH_CLOZE_TYPE = "word_cloze";

    /**
     * ENGLISH_TYPE and ENGLISH_CARD_TYPE are further type values; a type string built at runtime
     * matches them through equals but not necessarily through ==.
     */
    public static final String ENGLISH_TYPE = "word";

    public static final String ENGLISH_CARD_TYPE = "card";

    private String type;
    private String content;
    private String title;
    private String stem;
    private String category;
    /**
     * answer is Object, so it can hold a string, number, list or other structure; answer_user and
     * answer_correct are separate Strings, and nothing here derives one from another or decides
     * correctness.
     */
    private Object answer;
    private String answer_user;
    private String answer_correct;
    private String analysis;
    private String is_math;
    private int knowledgeId;
    private String analyze;
    private int purpose;
    private int question_id;
    private int id;
    /**
     * isFinish, isTrue and index are state set by callers; the booleans default to false and index
     * to 0, so an item never set reads as unfinished, not true, and first.
     */
    private boolean isFinish;
    private int index;
    private int all_count;
    private boolean isTrue;
    private String isAllSpell;
    /**
     * getUnits and setUnits pass the same array reference, so writing into the array returned by
     * getUnits changes this object; the field is null until set.
     */
    private String[] units;
    private String contentArray;

    public String[] getUnits() {
        return units;
    }

    public void setUnits(String[] units) {
        this.units = units;
    }

    public int getAll_count() {
        return all_count;
    }

    public void setAll_count(int all_count) {
        this.all_count = all_count;
    }

    public String getAnalysis() {
        return analysis;
    }

    public boolean isTrue() {
        return isTrue;
    }

    public String getIsAllSpell() {
        return isAllSpell;
    }

    public void setIsAllSpell(String isAllSpell) {
        this.isAllSpell = isAllSpell;
    }

    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    /**
     * An ordinary instance field despite sitting among the methods; it stays null until
     * setKnowledgeBean is called.
     */
    private List<KnowledgeBean> knowledgeBean;

    public int getKnowledgeId() {
        return knowledgeId;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public int getPurpose() {
        return purpose;
    }

    public void setPurpose(int purpose) {
        this.purpose = purpose;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAnalyze() {
        return analyze;
    }

    public void setAnalyze(String analyze) {
        this.analyze = analyze;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStem() {
        return stem;
    }

    public void setStem(String stem) {
        this.stem = stem;
    }

    public Object getAnswer() {
        return answer;
    }

    public void setAnswer(Object answer) {
        this.answer = answer;
    }

    public String getAnswer_user() {
        return answer_user;
    }

    public void setAnswer_user(String answer_user) {
        this.answer_user = answer_user;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<KnowledgeBean> getKnowledgeBean() {
        return knowledgeBean;
    }

    public void setKnowledgeBean(List<KnowledgeBean> knowledgeBean) {
        this.knowledgeBean = knowledgeBean;
    }

    public String getIs_math() {
        return is_math;
    }

    public void setIs_math(String is_math) {
        this.is_math = is_math;
    }

    public String getAnswer_correct() {
        return answer_correct;
    }

    public void setAnswer_correct(String answer_correct) {
        this.answer_correct = answer_correct;
    }

    public void setAnalysis(String analysis) {
        this.analysis = analysis;
    }

    /**
     * A single nested Knowledge record, separate from the knowledgeBean list and from knowledgeId;
     * nothing keeps knowledgeId in step with the ids inside it.
     */
    private Knowledge knowledge;



    public Knowledge getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(Knowledge knowledge) {
        this.knowledge = knowledge;
    }


    public String getContentArray() {
        return contentArray;
    }

    public void setContentArray(String contentArray) {
        this.contentArray = contentArray;
    }

    /**
     * One content block implementing MultiItemEntity, the BaseRecyclerViewAdapterHelper interface
     * whose getItemType lets a multi-type adapter pick a layout per item.
     */
    public static class KnowledgeBean implements MultiItemEntity, Serializable {
        public static final int TEXT_TYPE = 1;
        public static final int IMAGE_TYPE = 2;

        private String content;
        private String url;
        private String size;
        /**
         * h and w default to 0 when not set, and size is a separate String; nothing here relates
         * size to h and w.
         */
        private int h;
        private int w;
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getSize() {
            return size;
        }

        public int getH() {
            return h;
        }

        public int getW() {
            return w;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setH(int h) {
            this.h = h;
        }

        public void setW(int w) {
            this.w = w;
        }

        /**
         * Maps type to a view type: exactly "text" gives TEXT_TYPE (1), and any other value, such
         * as "image" or "", gives IMAGE_TYPE (2). A null type makes equals throw
         * NullPointerException, so setType must run before this is called.
         */
        @Override
        public int getItemType() {
            if(type.equals("text")){
                return TEXT_TYPE;
            }else{
                return IMAGE_TYPE;
            }
        }
    }

    /**
     * Single knowledge record: seq, title, content, and int ids for category, tip and challenge,
     * all stored as given with no lookup.
     */
    public static class Knowledge implements Serializable {

        private int seq;
        private String title;
        private String content;
        private int category_id;
        private int tip_id;
        private int challenge_id;

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public int getTip_id() {
            return tip_id;
        }

        public void setTip_id(int tip_id) {
            this.tip_id = tip_id;
        }

        public int getChallenge_id() {
            return challenge_id;
        }

        public void setChallenge_id(int challenge_id) {
            this.challenge_id = challenge_id;
        }
    }
}
