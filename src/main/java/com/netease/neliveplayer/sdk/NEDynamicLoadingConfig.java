/*
 * Holds the options for dynamic loading: a master flag, one flag per native architecture and an
 * optional listener. The nested enum maps each architecture to a fixed integer code, and it can
 * turn a code back into its constant.
 */
package com.netease.neliveplayer.sdk;

public class NEDynamicLoadingConfig {
    public boolean isDynamicLoading = false;
    public boolean isArmeabi;
    public boolean isArmeabiv7a;
    public boolean isArmeabiv8a;
    public boolean isX86;
    public NELivePlayer.OnDynamicLoadingListener onDynamicLoadingListener = null;

    public enum ArchitectureType {
        NELP_ARCHITECTURE_INVALID(-1),      // 错误
        NELP_ARCHITECTURE_ARMEABI(0),       // armeabi 架构
        NELP_ARCHITECTURE_ARMEABIV7A(1),    // armeabi-v7a 架构
        NELP_ARCHITECTURE_ARMEABIV8A(2),    // armeabi-v8a 架构
        NELP_ARCHITECTURE_X86(3);           // x86 架构

        private int value;

        ArchitectureType(int value) {
            this.value = value;
        }

        /**
         * Scans every constant, so codes that no architecture uses fall back to INVALID. Example:
         * 2 gives ARMEABIV8A, and 7 gives NELP_ARCHITECTURE_INVALID.
         */
        public static ArchitectureType typeOfValue(int value) {
            for(ArchitectureType type : values()) {
                if(type.getValue() == value) {
                    return type;
                }
            }
            return NELP_ARCHITECTURE_INVALID;
        }

        public int getValue() {
            return value;
        }
    }
}
