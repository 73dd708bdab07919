package com.netease.neliveplayer.proxy.upload;

/**
 * One row of the upload_log table kept by UploadLogStore.
 */
public class UploadLogEntry {
	public int id;
	public String sdkInfo;
	public String sdkLog;
	public int status;
	public String createTime;
}
