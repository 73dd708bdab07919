/*
 * Holds one integer count, collect_num, behind a getter and a setter.
 */
package com.rentetia.qingliu.ask.protocol;

public class AskCollectResp {

    private int collect_num;

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }
}
