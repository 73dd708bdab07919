/*
 * Holds four public boolean switches, each false until a caller sets it.
 */
package com.netease.neliveplayer.proxy.config;

public class ProxyFlags {
    public boolean enabled;
    public boolean paused;

    public boolean looping;
    public boolean muted;
}
