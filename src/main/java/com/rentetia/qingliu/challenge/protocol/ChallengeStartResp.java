/*
 * Holds the data for one challenge: ids and names for challenge, category and course, a Questions
 * wrapper around the question list, and lists of tips, rewards, vocabulary, timed items and
 * submitted answers, each as a nested Serializable bean. Every field is read and written only
 * through plain getters and setters with no checks, so any reference may be null and any int 0
 * until set. One instance can be kept in a static slot: getInstance creates an empty one on first
 * use, setChallengeResp replaces it, and getChallengeResp reads it without creating one. The
 * string constants give the type values that question and answer type fields carry.
 */
package com.rentetia.qingliu.challenge.protocol;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so an instance and its nested beans can go through Java object
 * serialization. That works only when each list held is a serializable list type and each
 * Object-typed field holds a serializable value at run time. The static challengeResp slot is not
 * part of an instance's serialized state.
 */
public class ChallengeStartResp implements Serializable {
    /**
     * Match these with equals, never contains: blank is a substring of word_blank, blank_sort and
     * full_blank, so a contains check on blank matches four types.
     */
    public static final String BLANK_TYPE = "blank";
    public static final String CORRECT_TYPE = "correct";
    public static final String CHOICE_TYPE = "single_choice";
    public static final String POLAR_TYPE = "polar";
    public static final String CN_TO_EN_TYPE = "cn_to_en";
    public static final String EN_TO_CN_TYPE = "en_to_cn";
    public static final String WORD_BLANK_TYPE = "word_blank";

    /**
     * Constant names and values differ in places: MUL_TYPE is multi_choice, CHOICE_TYPE is
     * single_choice, QUICK_TYPE is timing and RECITE_TYPE is poem, so search incoming data by the
     * value, not by the constant's name.
     */
    public static final String MUL_TYPE = "multi_choice";
    public static final String MATCH_TYPE = "match";

    //速算
    public static final String QUICK_TYPE = "timing";
    /**
     * sort is also a substring of blank_sort, so a contains or endsWith check on SORT_TYPE would
     * match BLANK_SORT_TYPE too.
     */
    public static final String SORT_TYPE = "sort";
    public static final String BLANK_SORT_TYPE = "blank_sort";

    //背诵
    public static final String RECITE_TYPE = "poem";
    /**
     * full_blank is the type the AnswerResp sample further down carries, so that sample answer
     * belongs to this type.
     */
    public static final String FULL_BLANK_TYPE = "full_blank";

    /**
     * math is a type value; the is_math field in QuestionsBean and TimingsBean is a separate
     * string that this constant does not set or read.
     */
    public static final String MATH_TYPE = "math";

    /**
     * Challenge, category and course ids are ints, so a key the data leaves out reads as 0 and
     * can't be told apart from a real id of 0.
     */
    private int challenge_id;
    private int category_id;
    private String category_name;
    private int course_id;
    private String course_name;
    private int difficulty;
    private int suggest_time;
    private List<TipsBean> tips;
    /**
     * questions is a wrapper, not the list itself: the question beans sit in questions.getLists(),
     * next to rules and comment text for the whole set, so check questions for null before reading
     * the list.
     */
    private Questions questions;
    private List<RewardsBean> rewards;
    private List<VocabularyBean> vocabulary;
    private String comment;
    private String title;
    /**
     * question_sum, tip_sum and medal_sum are counts kept in their own fields; nothing here ties
     * them to list sizes, so they can differ from getLists().size() or tips.size().
     */
    private int question_sum;
    private int tip_sum;
    private int medal_sum;
    /**
     * timings holds TimingsBean entries, a list apart from the questions, each with its own stem,
     * answer and units.
     */
    private List<TimingsBean> timings;

    /**
     * answerResps holds AnswerResp entries, each with a question id, wrong flag and submitted
     * answer; it starts null, so a list must be set before anything is added to it.
     */
    private List<AnswerResp> answerResps;
    /**
     * One shared slot for the whole process; as a static field it is skipped when an instance is
     * serialized, and it stays null until getInstance or setChallengeResp fills it.
     */
    private static ChallengeStartResp challengeResp;


    /**
     * Returns the shared instance as it stands, which is null before any getInstance or
     * setChallengeResp call; unlike getInstance it never creates one.
     */
    public static ChallengeStartResp getChallengeResp() {
        return challengeResp;
    }

    /**
     * Creates an empty instance on the first call and returns that same object on later calls, so
     * all callers edit one shared object. After setChallengeResp(null) the next call creates a
     * fresh empty instance.
     */
    public static   ChallengeStartResp getInstance(){
        if(challengeResp==null){
            challengeResp=new ChallengeStartResp();
        }

        return challengeResp;
    }
    /**
     * Replaces the shared instance; passing a filled response makes later getInstance and
     * getChallengeResp calls return it instead of an empty one.
     */
    public static void setChallengeResp(ChallengeStartResp challengeResp) {
        ChallengeStartResp.challengeResp = challengeResp;
    }




    /**
     * The ints from vocabulary_sum to record_id hold summary numbers such as accuracy and used
     * time; each reads 0 until set.
     */
    private int vocabulary_sum;
    private int accuracy;
    private int used_time;
    private int detail_id;
    private int record_id;
    private List<QuestionsBean> questionsBean;
    public int getAccuracy() {
        return accuracy;
    }

    /**
     * Returns the held list itself, not a copy, so adding to or removing from it changes this
     * object.
     */
    public List<AnswerResp> getAnswerResps() {
        return answerResps;
    }

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getChallenge_id() {
        return challenge_id;
    }

    public String getComment() {
        return comment;
    }

    public int getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public int getDetail_id() {
        return detail_id;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getMedal_sum() {
        return medal_sum;
    }

    public int getProgress() {
        return progress;
    }

    public int getQuestion_sum() {
        return question_sum;
    }

    public Questions getQuestions() {
        return questions;
    }

    public int getRecord_id() {
        return record_id;
    }

    public List<RewardsBean> getRewards() {
        return rewards;
    }

    public int getSuggest_time() {
        return suggest_time;
    }

    public List<TimingsBean> getTimings() {
        return timings;
    }

    public int getTip_sum() {
        return tip_sum;
    }

    public List<TipsBean> getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public int getUsed_time() {
        return used_time;
    }

    public List<VocabularyBean> getVocabulary() {
        return vocabulary;
    }

    public int getVocabulary_sum() {
        return vocabulary_sum;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Stores the caller's list by reference; later changes the caller makes to that list show up
     * here.
     */
    public void setAnswerResps(List<AnswerResp> answerResps) {
        this.answerResps = answerResps;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setChallenge_id(int challenge_id) {
        this.challenge_id = challenge_id;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setDetail_id(int detail_id) {
        this.detail_id = detail_id;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setMedal_sum(int medal_sum) {
        this.medal_sum = medal_sum;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setQuestion_sum(int question_sum) {
        this.question_sum = question_sum;
    }

    public void setQuestions(Questions questions) {
        this.questions = questions;
    }

    public void setRecord_id(int record_id) {
        this.record_id = record_id;
    }

    public void setRewards(List<RewardsBean> rewards) {
        this.rewards = rewards;
    }

    public void setSuggest_time(int suggest_time) {
        this.suggest_time = suggest_time;
    }

    public void setTimings(List<TimingsBean> timings) {
        this.timings = timings;
    }

    public void setTip_sum(int tip_sum) {
        this.tip_sum = tip_sum;
    }

    public void setTips(List<TipsBean> tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }

    public void setVocabulary(List<VocabularyBean> vocabulary) {
        this.vocabulary = vocabulary;
    }

    public void setVocabulary_sum(int vocabulary_sum) {
        this.vocabulary_sum = vocabulary_sum;
    }

    /**
     * progress is declared after the methods that use it; Java allows this, and it is an ordinary
     * instance field like the others.
     */
    private int progress;
    /**
     * Wraps the question list with two strings, rules and comment, that apply to the set as a
     * whole; lists stays null when nothing sets it.
     */
    public static class Questions implements Serializable {
        private String comment;
        private String rules;
        private List<QuestionsBean> lists;

        public String getComment() {
            return comment;
        }

        public List<QuestionsBean> getLists() {
            return lists;
        }

        public String getRules() {
            return rules;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setLists(List<QuestionsBean> lists) {
            this.lists = lists;
        }

        public void setRules(String rules) {
            this.rules = rules;
        }
    }
    /**
     * Each tip carries a seq number and its own question_examples, which reuse QuestionsBean, so
     * an example question has the same fields and accessors as a real one.
     */
    public static class TipsBean implements Serializable {
        /**
         * tip_id : 3
         * challenge_id : 7
         * seq : 1
         * title : 如何认识简单数字
         * content : 简单数字就是个位数0-9的数字的简写和读法，我们给和式加步骤的时候往往需要以这个为基础！例如7+6，把个位相加可能大于9，出现进位现象，便是joiubifhygjbh
         */

        private int tip_id;
        private int challenge_id;
        private int seq;
        private String title;
        private String content;
        /**
         * question_examples is not in the sample above and stays null when not set, so callers
         * should check before iterating.
         */
        private List<QuestionsBean> question_examples;

        public int getChallenge_id() {
            return challenge_id;
        }

        public String getContent() {
            return content;
        }

        public List<QuestionsBean> getQuestion_examples() {
            return question_examples;
        }

        public int getSeq() {
            return seq;
        }

        public int getTip_id() {
            return tip_id;
        }

        public String getTitle() {
            return title;
        }

        public void setChallenge_id(int challenge_id) {
            this.challenge_id = challenge_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setQuestion_examples(List<QuestionsBean> question_examples) {
            this.question_examples = question_examples;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setTip_id(int tip_id) {
            this.tip_id = tip_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One question with its ids, stem, type, analysis and timestamps, together with answer fields
     * in camelCase such as usedAnswer, correctAnswer, correctUnits and pos. The class does no
     * parsing or checking: each value is stored and returned as set.
     */
    public static class QuestionsBean implements Serializable {
        private int category_id;
        /**
         * deleted_at is typed Object here but String in TimingsBean and the nested VocabularyBean,
         * so a non-null value needs a type check before any cast.
         */
        private Object deleted_at;
        private int state;
        private String analysis;
        /**
         * is_math is a String, not a boolean or int; the TimingsBean sample shows 1 for it, so
         * compare it as text, for example "1".equals(is_math).
         */
        private String is_math;
        private int purpose;
        private int wrong_id;
        private String created_at;
        private int question_id;
        private String wrong_answer;
        private String stem;
        /**
         * type is plain text compared by value; nothing restricts it to the constants at the top,
         * so an unknown value passes through unchanged.
         */
        private String type;
        private String updated_at;
        private int challenge_id;
        private int tip_id;
        private int difficulty;
        /**
         * usedAnswer is one String while correctAnswer is a List<String>; no method here relates
         * the two, so comparing them needs a rule in the caller.
         */
        private String usedAnswer;
        private String tip_name;
        private List<String> correctAnswer;

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public Object getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(Object deleted_at) {
            this.deleted_at = deleted_at;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getIs_math() {
            return is_math;
        }

        public void setIs_math(String is_math) {
            this.is_math = is_math;
        }

        public int getPurpose() {
            return purpose;
        }

        public void setPurpose(int purpose) {
            this.purpose = purpose;
        }

        public int getWrong_id() {
            return wrong_id;
        }

        public void setWrong_id(int wrong_id) {
            this.wrong_id = wrong_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(int question_id) {
            this.question_id = question_id;
        }

        public String getWrong_answer() {
            return wrong_answer;
        }

        public void setWrong_answer(String wrong_answer) {
            this.wrong_answer = wrong_answer;
        }

        public String getStem() {
            return stem;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public int getChallenge_id() {
            return challenge_id;
        }

        public void setChallenge_id(int challenge_id) {
            this.challenge_id = challenge_id;
        }

        public int getTip_id() {
            return tip_id;
        }

        public void setTip_id(int tip_id) {
            this.tip_id = tip_id;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public String getUsedAnswer() {
            return usedAnswer;
        }

        public void setUsedAnswer(String usedAnswer) {
            this.usedAnswer = usedAnswer;
        }

        public String getTip_name() {
            return tip_name;
        }

        public void setTip_name(String tip_name) {
            this.tip_name = tip_name;
        }

        public List<String> getCorrectAnswer() {
            return correctAnswer;
        }

        public void setCorrectAnswer(List<String> correctAnswer) {
            this.correctAnswer = correctAnswer;
        }
        /**
         * pos is an array kept by reference: getPos returns the same array, so writing into the
         * result changes this bean.
         */
        private String[] pos;
        private List<CorrectUnitsBean> correctUnits;

        /**
         * answer and units are typed Object, so they can hold any value the data gives; callers
         * must check the run-time type before casting, and for Java serialization the value must
         * itself be Serializable.
         */
        private Object answer;
        private Object units;

        /**
         * parent_id and sub_count share their names with TimingsBean fields and are plain ints, 0
         * when not set.
         */
        private int parent_id;
        private int sub_count;


        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public int getSub_count() {
            return sub_count;
        }

        public void setSub_count(int sub_count) {
            this.sub_count = sub_count;
        }



        public Object getAnswer() {
            return answer;
        }

        public void setAnswer(Object answer) {
            this.answer = answer;
        }

        public Object getUnits() {
            return units;
        }

        public void setUnits(Object units) {
            this.units = units;
        }



        public List<CorrectUnitsBean> getCorrectUnits() {
            return correctUnits;
        }

        public void setCorrectUnits(List<CorrectUnitsBean> correctUnits) {
            this.correctUnits = correctUnits;
        }

        public String[] getPos() {
            return pos;
        }

        public void setPos(String[] pos) {
            this.pos = pos;
        }


        /**
         * One entry of correctUnits: wrong is an int and step a String, so the sample step 1 is
         * held as the text "1" and must be parsed before use as a number.
         */
        public static class CorrectUnitsBean implements Serializable {
            /**
             * wrong : 1
             * step : 1
             */

            private int wrong;
            private String step;

            public int getWrong() {
                return wrong;
            }

            public void setWrong(int wrong) {
                this.wrong = wrong;
            }

            public String getStep() {
                return step;
            }

            public void setStep(String step) {
                this.step = step;
            }
        }
    }

    /**
     * A reward with a title and an image_url string; the URL is kept as text with no checks, and
     * since it is absent from the sample it may be null.
     */
    public static class RewardsBean implements Serializable {
        /**
         * title : 小教学姿态
         */

        private String title;
        private String image_url;

        public String getImage_url() {
            return image_url;
        }

        public String getTitle() {
            return title;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One timed item. Its answer is a single '#'-joined string: the sample 11#12#9#13#8 splits
     * into five parts, matching its sub_count of 5. timeout is text with a unit suffix, 0ms in the
     * sample, so it needs parsing before use as a number.
     */
    public static class TimingsBean implements Serializable {
        /**
         * challenge_id : 9
         * question_id : 3
         * sub_count : 5
         * category_id : 1
         * parent_id : 3
         * timeout : 0ms
         * answer : 11#12#9#13#8
         * state : 1
         * deleted_at : null
         * difficulty : 2
         * is_math : 1
         */

        private int challenge_id;
        private int question_id;
        private int sub_count;
        private int category_id;
        private String analysis;
        private int parent_id;
        private String timeout;
        private String answer;
        private int state;
        private String created_at;
        private String updated_at;
        /**
         * deleted_at is a String here but Object in QuestionsBean; the sample value is null, which
         * a String field holds as is.
         */
        private String deleted_at;
        private int difficulty;
        private String is_math;
        private int purpose;
        private String type;
        /**
         * units is a list of strings here, while AnswerResp holds a single UnitsBean and
         * QuestionsBean an Object; moving values between them needs an explicit conversion.
         */
        private List<String> units;
        private String stem;
        /**
         * usedAnswer and usedUnits are plain Strings not in the sample above; they stay null until
         * set.
         */
        private String usedAnswer;
        private String usedUnits;


        public String getUsedUnits() {
            return usedUnits;
        }

        public void setUsedUnits(String usedUnits) {
            this.usedUnits = usedUnits;
        }

        public String getUsedAnswer() {
            return usedAnswer;
        }

        public void setUsedAnswer(String usedAnswer) {
            this.usedAnswer = usedAnswer;
        }

        public int getPurpose() {
            return purpose;
        }

        public void setPurpose(int purpose) {
            this.purpose = purpose;
        }
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<String> getUnits() {
            return units;
        }

        public void setUnits(List<String> units) {
            this.units = units;
        }

        public String getStem() {
            return stem;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public int getChallenge_id() {
            return challenge_id;
        }

        public void setChallenge_id(int challenge_id) {
            this.challenge_id = challenge_id;
        }

        public int getCategory_id() {
            return category_id;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public String getIs_math() {
            return is_math;
        }

        public void setIs_math(String is_math) {
            this.is_math = is_math;
        }



        public int getParent_id() {
            return parent_id;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(int question_id) {
            this.question_id = question_id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getSub_count() {
            return sub_count;
        }

        public void setSub_count(int sub_count) {
            this.sub_count = sub_count;
        }

        public String getTimeout() {
            return timeout;
        }

        public void setTimeout(String timeout) {
            this.timeout = timeout;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }



        /**
         * Pairs a String value with an int pos. It does not implement Serializable, so an instance
         * must not end up in a field that goes through Java serialization with the outer beans.
         */
        public static class UnitsBean {
            /**
             * value : 11
             * pos : 5
             */

            private String value;
            private int pos;

            public int getPos() {
                return pos;
            }

            public String getValue() {
                return value;
            }

            public void setPos(int pos) {
                this.pos = pos;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }

    }

    /**
     * One vocabulary entry with an int type and String text fields; the sample fills every field
     * with 3, so it shows no real ranges. ChallengeVocabularyResp has the same keys except
     * pronunciation.
     */
    public static class VocabularyBean implements Serializable {
        /**
         * vocabulary_id : 3
         * type : 3
         * content : 3
         * derivation : 3
         * pronunciation : 3
         * pun : 3
         * synonym : 3
         * antonym : 3
         * association : 3
         * definition : 3
         * example : 3
         * extension : 3
         */

        private int vocabulary_id;
        private int type;
        private String content;
        private String derivation;
        private String pronunciation;
        private String pun;
        private String synonym;
        private String antonym;
        private String association;
        private String definition;
        private String example;
        private String extension;
        private String created_at;
        private String updated_at;
        private String deleted_at;

        public String getAntonym() {
            return antonym;
        }

        public String getAssociation() {
            return association;
        }

        public String getContent() {
            return content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDefinition() {
            return definition;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public String getDerivation() {
            return derivation;
        }

        public String getExample() {
            return example;
        }

        public String getExtension() {
            return extension;
        }

        public String getPronunciation() {
            return pronunciation;
        }

        public String getPun() {
            return pun;
        }

        public String getSynonym() {
            return synonym;
        }

        public int getType() {
            return type;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public int getVocabulary_id() {
            return vocabulary_id;
        }

        public void setAntonym(String antonym) {
            this.antonym = antonym;
        }

        public void setAssociation(String association) {
            this.association = association;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public void setDeleted_at(String deleted_at) {
            this.deleted_at = deleted_at;
        }

        public void setDerivation(String derivation) {
            this.derivation = derivation;
        }

        public void setExample(String example) {
            this.example = example;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public void setPronunciation(String pronunciation) {
            this.pronunciation = pronunciation;
        }

        public void setPun(String pun) {
            this.pun = pun;
        }

        public void setSynonym(String synonym) {
            this.synonym = synonym;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setVocabulary_id(int vocabulary_id) {
            this.vocabulary_id = vocabulary_id;
        }
    }
    /**
     * One submitted answer: is_wrong is an int flag, 1 in the sample, and type uses the same
     * strings as the constants above, the sample's full_blank being FULL_BLANK_TYPE.
     */
    public static class AnswerResp implements Serializable{
        /**
         * is_wrong : 1
         * purpose : 6
         * question_id : 4
         * type : full_blank
         * answer : 123a
         */

        private int is_wrong;
        private int purpose;
        private int question_id;
        /**
         * answer is typed Object; the sample holds the text 123a, so a string is one form it
         * takes, but callers must check the type before casting.
         */
        private Object answer;
        private String type;
        /**
         * units is a single UnitsBean here, not a list as in TimingsBean, and it stays null when
         * not set.
         */
        private UnitsBean units;

        public Object getAnswer() {
            return answer;
        }

        public int getIs_wrong() {
            return is_wrong;
        }

        public int getPurpose() {
            return purpose;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public String getType() {
            return type;
        }

        public UnitsBean getUnits() {
            return units;
        }

        public void setAnswer(Object answer) {
            this.answer = answer;
        }

        public void setIs_wrong(int is_wrong) {
            this.is_wrong = is_wrong;
        }

        public void setPurpose(int purpose) {
            this.purpose = purpose;
        }

        public void setQuestion_id(int question_id) {
            this.question_id = question_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnits(UnitsBean units) {
            this.units = units;
        }

        /**
         * Serializable, unlike TimingsBean.UnitsBean, so it can travel with its AnswerResp through
         * Java serialization; both hold a String value and an int pos.
         */
        public static class UnitsBean implements Serializable {

            private String value;
            private int pos;

            public int getPos() {
                return pos;
            }

            public String getValue() {
                return value;
            }
            public void setPos(int pos) {
                this.pos = pos;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
