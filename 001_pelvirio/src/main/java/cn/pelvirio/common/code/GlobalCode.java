/*
 * String constants for status results and a key; each value equals its own name.
 */
package cn.pelvirio.common.code;

public class GlobalCode {
	public static final String SUCCESS = "SUCCESS";
	public static final String FAIL = "FAIL";
	public static final String HTTPJSONKEY = "HTTPJSONKEY";
}
