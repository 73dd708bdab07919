/*
 * Declares an empty class with no fields or methods.
 */
package com.rentetia.qingliu.ask.protocol;

public class MyAskResp {
}
