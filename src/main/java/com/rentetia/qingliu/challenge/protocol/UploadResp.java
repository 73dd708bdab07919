/*
 * Declares an empty response type with no fields or methods.
 */
package com.rentetia.qingliu.challenge.protocol;

public class UploadResp {
}
