/*
 * Holds a shared list of ChallengeStartResp challenges and their rewards behind a lazily created
 * instance returned by getInstance.
 */
package com.rentetia.qingliu.challenge.protocol;

import java.io.Serializable;
import java.util.List;

public class ChallengeReviewResp  implements Serializable{

    /**
     * Because the field is static, Java serialization does not write it; a deserialized
     * ChallengeReviewResp is a separate object from the one getInstance returns.
     */
    private static ChallengeReviewResp challengeResp;

    public static ChallengeReviewResp getInstance(){
        if(challengeResp == null){
            challengeResp = new ChallengeReviewResp();
        }
        return challengeResp;
    }

    private List<ChallengeStartResp> challenges;
    private List<ChallengeStartResp.RewardsBean> rewards;

    public List<ChallengeStartResp> getChallenges() {
        return challenges;
    }

    public void setChallenges(List<ChallengeStartResp> challenges) {
        this.challenges = challenges;
    }

    public List<ChallengeStartResp.RewardsBean> getRewards() {
        return rewards;
    }

    public void setRewards(List<ChallengeStartResp.RewardsBean> rewards) {
        this.rewards = rewards;
    }
}
