/*
 * Inspects a question's answer list by the type string of each AnswerBean.
 */
package com.rentetia.qingliu.ask.util;

import com.rentetia.qingliu.ask.protocol.AskResp;

import java.util.ArrayList;
import java.util.List;

public class AnswerUtils {
    /**
     * An empty list yields false; an answer whose type is null throws on equals.
     */
    public static boolean hasTextAnswer(List<AskResp.AnswerBean> answers) {
        for (AskResp.AnswerBean answerBean : answers) {
            if (answerBean.getType().equals("text")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first answer whose type is "image".
     */
    public static boolean hasImageAnswer(List<AskResp.AnswerBean> answers) {
        for (AskResp.AnswerBean answerBean : answers) {
            if (answerBean.getType().equals("image")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps list order, so five image answers give their first three URLs, two give both, and none
     * give an empty array.
     */
    public static String[] collectImageUrls(List<AskResp.AnswerBean> data) {
        List<String> imageUrls = new ArrayList<>();
        for (AskResp.AnswerBean answerBean : data) {
            if (answerBean.getType().equals("image")) {
                imageUrls.add(answerBean.getUrl());
            }
        }

        // At most the first three image URLs are returned
        if (imageUrls.size() > 3) {
            String[] items = new String[3];
            for (int i = 0; i < 3; i++) {
                items[i] = imageUrls.get(i);
            }
            return items;
        } else {
            String[] items = new String[imageUrls.size()];
            for (int i = 0; i < imageUrls.size(); i++) {
                items[i] = imageUrls.get(i);
            }
            return items;
        }
    }
}
