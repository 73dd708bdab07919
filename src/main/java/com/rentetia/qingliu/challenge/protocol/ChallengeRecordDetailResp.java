/*
 * Mirrors a detailed record of one challenge as plain get/set fields: top-level totals and times,
 * a list of QuestionsBean and a list of TipsBean. Each tip carries one QuestionExamplesBean, which
 * in turn carries a PivotBean holding a question id and a tip id. No method computes anything;
 * every getter returns the stored value. Lists and nested beans are stored and returned by
 * reference, so changes made through a getter's result show up in this object. Unset fields keep
 * Java defaults: 0 for int and null for objects and lists.
 */
package com.rentetia.qingliu.challenge.protocol;

import java.util.List;

public class ChallengeRecordDetailResp {

    /**
     * Typed Object, so any value may sit here; callers have to test its runtime type before
     * treating it as a number or text.
     */
    private Object acculumate_time;
    private String category_name;
    private int difficulty;
    /**
     * question_sum and tip_sum are counts set independently of the lists; nothing here keeps them
     * equal to questions.size() or tips.size(), so a loop bounded by them can run past a shorter
     * list.
     */
    private int question_sum;
    private int review_time;
    private int suggest_time;
    private int tip_sum;
    /**
     * Either list stays null until its setter is called, so iterating needs a null check; an empty
     * list simply yields no entries.
     */
    private List<QuestionsBean> questions;
    private List<TipsBean> tips;

    public Object getAcculumate_time() {
        return acculumate_time;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getDifficulty() {
        return difficulty;
    }

    public int getQuestion_sum() {
        return question_sum;
    }

    public List<QuestionsBean> getQuestions() {
        return questions;
    }

    public int getReview_time() {
        return review_time;
    }

    public int getSuggest_time() {
        return suggest_time;
    }

    public int getTip_sum() {
        return tip_sum;
    }

    public List<TipsBean> getTips() {
        return tips;
    }

    public void setAcculumate_time(Object acculumate_time) {
        this.acculumate_time = acculumate_time;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public void setQuestion_sum(int question_sum) {
        this.question_sum = question_sum;
    }

    public void setQuestions(List<QuestionsBean> questions) {
        this.questions = questions;
    }

    public void setReview_time(int review_time) {
        this.review_time = review_time;
    }

    public void setSuggest_time(int suggest_time) {
        this.suggest_time = suggest_time;
    }

    public void setTip_sum(int tip_sum) {
        this.tip_sum = tip_sum;
    }

    public void setTips(List<TipsBean> tips) {
        this.tips = tips;
    }

    /**
     * One question entry; its answer is a list of strings, unlike QuestionExamplesBean below,
     * whose answer is a single int.
     */
    public static class QuestionsBean {

        private String analysis;
        private int difficulty;
        /**
         * is_math is kept as a String rather than a boolean, so any test on it compares text, and
         * null means it was never set.
         */
        private String is_math;
        /**
         * parent_id and sub_count are plain ints with no link enforced to other entries; a
         * parent_id of 0 cannot be told apart from an unset one.
         */
        private int parent_id;
        private int purpose;
        private int question_id;
        private String stem;
        private int sub_count;
        /**
         * tip_id is only stored; nothing in this class looks it up, so any pairing of a question
         * with an entry in tips happens outside it.
         */
        private int tip_id;
        private String type;
        /**
         * units is Object here but List<String> in QuestionExamplesBean, so code that handles both
         * beans alike must convert or cast this one.
         */
        private Object units;
        private List<String> answer;

        public String getAnalysis() {
            return analysis;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public String getIs_math() {
            return is_math;
        }

        public int getParent_id() {
            return parent_id;
        }

        public int getPurpose() {
            return purpose;
        }

        public int getQuestion_id() {
            return question_id;
        }

        public String getStem() {
            return stem;
        }

        public int getSub_count() {
            return sub_count;
        }

        public int getTip_id() {
            return tip_id;
        }

        public String getType() {
            return type;
        }

        public Object getUnits() {
            return units;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public void setIs_math(String is_math) {
            this.is_math = is_math;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setPurpose(int purpose) {
            this.purpose = purpose;
        }

        public void setQuestion_id(int question_id) {
            this.question_id = question_id;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public void setSub_count(int sub_count) {
            this.sub_count = sub_count;
        }

        public void setTip_id(int tip_id) {
            this.tip_id = tip_id;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUnits(Object units) {
            this.units = units;
        }
    }

    /**
     * One tip of the record; seq and tip_seq are separate ints and no sorting is applied here, so
     * the tips list keeps whatever order it was given.
     */
    public static class TipsBean {

        private int challenge_id;
        private String content;
        private int seq;
        private int tip_id;
        private int tip_seq;
        private String title;
        /**
         * A single QuestionExamplesBean rather than a list, so each tip holds at most one example
         * question; it is null when none was set.
         */
        private QuestionExamplesBean question_examples;

        public int getChallenge_id() {
            return challenge_id;
        }

        public String getContent() {
            return content;
        }

        public QuestionExamplesBean getQuestion_examples() {
            return question_examples;
        }

        public int getSeq() {
            return seq;
        }

        public int getTip_id() {
            return tip_id;
        }

        public int getTip_seq() {
            return tip_seq;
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

        public void setQuestion_examples(QuestionExamplesBean question_examples) {
            this.question_examples = question_examples;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setTip_id(int tip_id) {
            this.tip_id = tip_id;
        }

        public void setTip_seq(int tip_seq) {
            this.tip_seq = tip_seq;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Example question attached to a tip, shaped like QuestionsBean, but with answer as one
         * int, units as a list of strings, and an added pivot.
         */
        public static class QuestionExamplesBean {

            private String analysis;
            /**
             * As an int, answer reads 0 when never set, which cannot be told apart from a stored
             * answer of 0.
             */
            private int answer;
            private int difficulty;
            private String is_math;
            private int parent_id;
            private PivotBean pivot;
            private int purpose;
            private int question_id;
            private String stem;
            private int sub_count;
            private String type;
            private List<String> units;

            public String getAnalysis() {
                return analysis;
            }

            public int getAnswer() {
                return answer;
            }

            public int getDifficulty() {
                return difficulty;
            }

            public String getIs_math() {
                return is_math;
            }

            public int getParent_id() {
                return parent_id;
            }

            public PivotBean getPivot() {
                return pivot;
            }

            public int getPurpose() {
                return purpose;
            }

            public int getQuestion_id() {
                return question_id;
            }

            public String getStem() {
                return stem;
            }

            public int getSub_count() {
                return sub_count;
            }

            public String getType() {
                return type;
            }

            public List<String> getUnits() {
                return units;
            }

            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }

            public void setAnswer(int answer) {
                this.answer = answer;
            }

            public void setDifficulty(int difficulty) {
                this.difficulty = difficulty;
            }

            public void setIs_math(String is_math) {
                this.is_math = is_math;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public void setPivot(PivotBean pivot) {
                this.pivot = pivot;
            }

            public void setPurpose(int purpose) {
                this.purpose = purpose;
            }

            public void setQuestion_id(int question_id) {
                this.question_id = question_id;
            }

            public void setStem(String stem) {
                this.stem = stem;
            }

            public void setSub_count(int sub_count) {
                this.sub_count = sub_count;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUnits(List<String> units) {
                this.units = units;
            }

            /**
             * Pairs a question_id with a tip_id; both are plain ints, and no check ties them to
             * the enclosing example's question_id or to TipsBean.tip_id.
             */
            public static class PivotBean {

                private int question_id;
                private int tip_id;

                public int getQuestion_id() {
                    return question_id;
                }

                public int getTip_id() {
                    return tip_id;
                }

                public void setQuestion_id(int question_id) {
                    this.question_id = question_id;
                }

                public void setTip_id(int tip_id) {
                    this.tip_id = tip_id;
                }
            }
        }
    }
}
