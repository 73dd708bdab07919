/*
 * Holds one VideoDiscussResp, set once at construction and exposed only through its getter.
 */
package com.rentetia.qingliu.video.model;

import com.rentetia.qingliu.video.protocol.VideoDiscussResp;

public class VideoDiscussWrapper {

    private VideoDiscussResp discuss;

    public VideoDiscussWrapper(VideoDiscussResp discuss) {
        this.discuss = discuss;
    }

    public VideoDiscussResp getDiscuss() {
        return discuss;
    }
}
