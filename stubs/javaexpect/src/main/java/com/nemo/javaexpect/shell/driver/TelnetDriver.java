/*
 * Stand-in for the javaexpect shell library, which no registry serves: only what
 * TelnetConnection and SshConnection call.
 */
package com.nemo.javaexpect.shell.driver;

import com.nemo.javaexpect.shell.Shell;

import org.apache.commons.net.telnet.TelnetClient;

/**
 * Telnet login: answers the "login:" and "Password:" prompts.
 */
public class TelnetDriver extends Driver {

	@Override
	public Shell open() {
		TelnetClient client = new TelnetClient();
		try {
			client.connect(host, port);
			Shell shell = new Shell(client.getInputStream(), client.getOutputStream(), prompt, client::disconnect);
			shell.expect("login:");
			shell.send(user);
			shell.expect("Password:");
			shell.send(password);
			shell.expect(prompt);
			return shell;
		} catch (Exception e) {
			try {
				client.disconnect();
			} catch (Exception ignored) {
				// not connected
			}
			throw new IllegalStateException("telnet login to " + host + ":" + port + " failed: " + e.getMessage(), e);
		}
	}
}
