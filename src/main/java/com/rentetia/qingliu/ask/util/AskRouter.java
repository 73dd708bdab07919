/*
 * Opens question and login screens by ARouter path, passing any argument as a named extra.
 */
package com.rentetia.qingliu.ask.util;

import com.alibaba.android.arouter.launcher.ARouter;

public class AskRouter {
    public static void openMyQuestions(){
        ARouter.getInstance().build("/my/question").navigation();
    }

    public static void openAskDetail(int problemId){
        // The id travels as the int extra "problemId".
        ARouter.getInstance().build("/ask/detail").withInt("problemId", problemId).navigation();
    }

    public static void openQuestionDetail(String title) {
        // The title travels as the string extra "question_title".
        ARouter.getInstance().build("/question/question_detail").withString("question_title", title).navigation();
    }

    public static void openQuestionTitle() {
        ARouter.getInstance().build("/question/question_title").navigation();
    }

    public static void openLogin(){
        ARouter.getInstance().build("/user/login").navigation();
    }
}
