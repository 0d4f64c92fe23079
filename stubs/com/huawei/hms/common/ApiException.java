// Stand-in for the HMS API error: an exception that carries the service's status code.
package com.huawei.hms.common;

public class ApiException extends Exception {
	private final int statusCode;

	public ApiException(int statusCode) {
		super("status " + statusCode);
		this.statusCode = statusCode;
	}

	public int getStatusCode() {
		return statusCode;
	}
}
