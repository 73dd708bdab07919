/*
 * Keeps one shared list of ChallengeStartResp items and an int index behind a lazily created
 * instance returned by getInstance.
 */
package com.rentetia.qingliu.challenge.protocol;

import java.util.List;

public class ChallengeStartListResp {

    private static ChallengeStartListResp challengeResp;

    public static ChallengeStartListResp getInstance(){
        if(challengeResp == null){
            challengeResp = new ChallengeStartListResp();
        }
        return challengeResp;
    }


    /**
     * index holds whatever the last setIndex stored, or 0 by default; nothing here bounds it by
     * the size of list.
     */
    private int index;
    private List<ChallengeStartResp> list;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<ChallengeStartResp> getList() {
        return list;
    }

    public void setList(List<ChallengeStartResp> list) {
        this.list = list;
    }
}
