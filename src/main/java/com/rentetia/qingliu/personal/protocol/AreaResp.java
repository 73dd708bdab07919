/*
 * Read-only holder of a province's numeric id and its text; the class itself never assigns either
 * field.
 */
package com.rentetia.qingliu.personal.protocol;

/**
 * 省份：assets/city.json 中的一项，id 为提交给服务器的省份编号
 */
public class AreaResp {
    private int id;
    private String value;

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }
}
