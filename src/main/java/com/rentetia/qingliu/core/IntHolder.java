package com.rentetia.qingliu.core;

/**
 * Holds one int that is fixed at construction; there is no setter.
 */
public class IntHolder {
    private int code;

    public IntHolder(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
