/*
 * Wraps a service result as a code, a description and an optional payload of type T, with
 * chainable setters that put the success or fail code in place.
 */
package cn.pelvirio.common.domain;

import cn.pelvirio.common.code.GlobalCode;

import java.io.Serializable;

/**
 * 服务返回值对象
 */
public class ReturnValueDomain<T> implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 返回代码
	 */
	private String resultcode;
	/**
	 * 返回描述
	 */
	private String resultdesc;
	/**
	 * 返回对象
	 */
	private T object;

	/**
	 * Sets the SUCCESS code and the description, then returns this so a call can end in one
	 * chained expression; the payload is left as it was.
	 */
	public ReturnValueDomain<T> setSuccess(String resultdesc) {
		this.resultcode = GlobalCode.SUCCESS;
		this.resultdesc = resultdesc;
		return this;
	}

	/**
	 * Stores the payload first, then delegates to the one-argument form for the code and
	 * description.
	 */
	public ReturnValueDomain<T> setSuccess(String resultdesc, T object) {
		this.object = object;
		return setSuccess(resultdesc);
	}

	/**
	 * Leaves any earlier payload in place; only the code and description change.
	 */
	public ReturnValueDomain<T> setFail(String resultdesc) {
		this.resultcode = GlobalCode.FAIL;
		this.resultdesc = resultdesc;
		return this;
	}

	/**
	 * Compares against the FAIL constant, so a fresh object whose code is null counts as not
	 * failed, even though it has no SUCCESS code either.
	 */
	public boolean isFail() {
		return GlobalCode.FAIL.equals(resultcode);
	}

	public String getResultcode() {
		return resultcode;
	}
	public void setResultcode(String resultcode) {
		this.resultcode = resultcode;
	}
	public String getResultdesc() {
		return resultdesc;
	}
	public void setResultdesc(String resultdesc) {
		this.resultdesc = resultdesc;
	}
	public T getObject() {
		return object;
	}
	public void setObject(T object) {
		this.object = object;
	}
}
