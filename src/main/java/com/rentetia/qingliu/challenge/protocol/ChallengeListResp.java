/*
 * Keeps one shared list of ChallengeResp items behind a lazily created instance.
 */
package com.rentetia.qingliu.challenge.protocol;

import java.util.List;

public class ChallengeListResp {

    private static ChallengeListResp challengeResp;
    private List<ChallengeResp> newList;

    /**
     * Creates the instance on the first call and returns that same instance afterwards, so
     * setNewList on it replaces the list every caller sees.
     */
    public static ChallengeListResp getInstance(){
        if(challengeResp == null){
            challengeResp = new ChallengeListResp();
        }
        return challengeResp;
    }

    public List<ChallengeResp> getNewList() {
        return newList;
    }

    public void setNewList(List<ChallengeResp> newList) {
        this.newList = newList;
    }
}
