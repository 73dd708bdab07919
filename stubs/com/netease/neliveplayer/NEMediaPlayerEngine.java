/*
 * Stand-in for the NetEase player's native media engine (a renderer, not rebuilt here). Its HLS
 * key parser is not rebuilt either: it finds no key info in the playlist.
 */
package com.netease.neliveplayer;

import com.netease.neliveplayer.misc.HLSInfo;

public class NEMediaPlayerEngine {
    public HLSInfo hlsParseKey(String playlistPath) {
        return null;
    }
}
