/*
 * Holds three int counters, challenge_day, challenge_sum and used_time, with plain accessors and
 * no checks; each reads 0 until set.
 */
package com.rentetia.qingliu.challenge.protocol;

public class IndexResp {


    /**
     * challenge_day : 5
     * used_time : 0
     * challenge_sum : 20
     */

    private int challenge_day;
    /**
     * used_time is a bare int, 0 in the sample, and nothing here fixes its unit.
     */
    private int used_time;
    private int challenge_sum;

    public int getChallenge_day() {
        return challenge_day;
    }

    public int getChallenge_sum() {
        return challenge_sum;
    }

    public int getUsed_time() {
        return used_time;
    }

    public void setChallenge_day(int challenge_day) {
        this.challenge_day = challenge_day;
    }

    public void setChallenge_sum(int challenge_sum) {
        this.challenge_sum = challenge_sum;
    }

    public void setUsed_time(int used_time) {
        this.used_time = used_time;
    }
}
