/*
 * Wraps one int, num, and reports it to a multi-item list adapter as an item type.
 */
package com.rentetia.qingliu.challenge.protocol;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FinishResp implements MultiItemEntity {
    public static final int ONE_ITEM_ASK=1;
    public static final int THREE_ITEM_ASK=3;
    private  int num;
    @Override
    public int getItemType() {
        // Only num 3 gives THREE_ITEM_ASK; every other value, including the default 0, gives
        // ONE_ITEM_ASK.
        if(num==3){
            return  THREE_ITEM_ASK;
        }else{
            return  ONE_ITEM_ASK;
        }


    }

    public  int getNum(){
        return  num;
    }
    public void  setNum(int num){
        this.num=num;
    }
}
