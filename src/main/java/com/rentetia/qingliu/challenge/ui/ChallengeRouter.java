/*
 * Static helpers that move between screens by route path through ARouter. Each one builds a path,
 * attaches extras under fixed keys and calls navigation(). Destinations are linked only by these
 * path strings and key names, so a change on either side must be mirrored on the other.
 */
package com.rentetia.qingliu.challenge.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rentetia.qingliu.challenge.protocol.ChallengeStartResp;

import java.io.Serializable;
import java.util.List;

public class ChallengeRouter {

    /**
     * 答题测试
     */
    public static void openTest(){
        ARouter.getInstance().build("/challenge/test")
                .navigation();
    }

    /**
     * 科目选择
     *
     * @param challenge_type 挑战类型
     */
    public static void openCourse(int challenge_type){
        // The destination reads this value under the "challenge_type" key.
        ARouter.getInstance().build("/challenge/course")
                .withInt("challenge_type",challenge_type)
                .navigation();
    }

    /**
     * 科目练习界面
     *
     * @param challenge_size 科目数据列表
     * @param challenge_type 挑战类型
     * @param category_ids 科目id
     */
    public  static void openSubject(List<ChallengeStartResp>challenge_size,int challenge_type,String category_ids){
        // The cast to Serializable throws ClassCastException at runtime if the list implementation
        // is not Serializable. A java.util.ArrayList passes.
        ARouter.getInstance().build("/challenge/subject")
                .withSerializable("challenge_size",(Serializable) challenge_size)
                .withInt("challenge_type",challenge_type)
                .withString("category_ids",category_ids)
                .navigation();
    }

    /**
     * 科目练习
     */
    public static void openSubjectTest(){
        ARouter.getInstance().build("/challenge/subject/test")
                .navigation();
    }

    /**
     * 知识考点
     * @param category_id 作为knowledge_id传递
     */
    public static void openKnowledge(int category_id){
        // The int is stored under a different key name from the parameter, so the receiving screen
        // has to read "knowledge_id".
        ARouter.getInstance().build("/challenge/knowledge")
                .withInt("knowledge_id",category_id)
                .navigation();
    }

    /**
     * 词汇练习模块
     */
    public static void openVocabulary(){
        ARouter.getInstance().build("/challenge/vocabulary")
                .navigation();
    }


    /**
     * 挑战记录列表
     */
    public static void openRecord(){
        ARouter.getInstance().build("/challenge/record")
                .navigation();
    }


    public static void openLogin(){
        // Routes outside the /challenge group, to the login path.
        ARouter.getInstance().build("/user/login")
                .navigation();
    }

    public static void openSelect(){
        ARouter.getInstance().build("/challenge/select")
                .navigation();
    }

}
