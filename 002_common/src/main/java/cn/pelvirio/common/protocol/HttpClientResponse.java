/*
 * Outcome of one HTTP call: success is true only for a 2xx reply, body holds the reply text, and
 * message holds the reason on failure.
 */
package cn.pelvirio.common.protocol;

/**
 * http请求结果
 */
public class HttpClientResponse {
	/**
	 * 是否成功
	 */
	private boolean success;
	/**
	 * 失败原因
	 */
	private String message;
	/**
	 * 返回报文
	 */
	private String body;

	public boolean isSuccess() {
		return success;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
}
