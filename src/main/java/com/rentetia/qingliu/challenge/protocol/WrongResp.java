/*
 * Holds the wrong-answer response: a total count and a list of ChallengeStartResp.QuestionsBean.
 * Wrong questions therefore share the structure of the questions returned when a challenge starts.
 */
package com.rentetia.qingliu.challenge.protocol;

import java.util.List;

public class WrongResp {
    /**
     * 答错的所有题目总数量
     */
    private int total;
    /**
     * 返回数据列表
     */
    private List<ChallengeStartResp.QuestionsBean> data;

    public List<ChallengeStartResp.QuestionsBean> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<ChallengeStartResp.QuestionsBean> data) {
        this.data = data;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
