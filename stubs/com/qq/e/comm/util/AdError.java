package com.qq.e.comm.util;

/** Stand-in for Tencent's GDT ad SDK, which no registry serves. Why an ad didn't load. */
public class AdError {

	private int errorCode;
	private String errorMsg;

	public AdError(int errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
