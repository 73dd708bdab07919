package com.rentetia.qingliu.ask.event;

/**
 * Posted by the detail screen after a collect or uncollect, so the list updates the same question.
 * isCollected is 1 for collected, 0 for not.
 */
public class AskCollectEvent {
    private final int isCollected;
    private final int problemId;
    private final int collectNum;

    public AskCollectEvent(int isCollected, int problemId, int collectNum) {
        this.isCollected = isCollected;
        this.problemId = problemId;
        this.collectNum = collectNum;
    }

    public int getIsCollected() {
        return isCollected;
    }

    public int getProblemId() {
        return problemId;
    }

    public int getCollectNum() {
        return collectNum;
    }
}
