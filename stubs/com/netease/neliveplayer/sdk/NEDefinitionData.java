/* Stand-in for the NetEase player's definition data: the definitions a source can switch to. */
package com.netease.neliveplayer.sdk;

public class NEDefinitionData {
    public enum DefinitionType {
        NELP_MEDIA_SD, NELP_MEDIA_MD, NELP_MEDIA_HD
    }
}
