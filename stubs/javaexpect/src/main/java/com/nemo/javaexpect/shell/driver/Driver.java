/*
 * Stand-in for the javaexpect shell library, which no registry serves: only what
 * TelnetConnection and SshConnection call.
 */
package com.nemo.javaexpect.shell.driver;

import com.nemo.javaexpect.shell.Shell;

/**
 * Connection settings shared by the drivers; open() logs in and waits for the prompt.
 */
abstract class Driver {

	protected String host;
	protected int port;
	protected String user;
	protected String password;
	protected String prompt;

	public void setHost(String host) {
		this.host = host;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public void setAutoLogin(String user, String password, String prompt) {
		this.user = user;
		this.password = password;
		this.prompt = prompt;
	}

	/**
	 * No escape-sequence filter is kept, so the flag changes nothing.
	 */
	public void setSkipVT100Filter(boolean skip) {
	}

	public abstract Shell open();
}
