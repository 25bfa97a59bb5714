/*
 * Stand-in for the javaexpect shell library, which no registry serves: only what
 * TelnetConnection and SshConnection call.
 */
package com.nemo.javaexpect.shell.driver;

import com.jcraft.jsch.ChannelShell;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.nemo.javaexpect.shell.Shell;

/**
 * Password login over SSH, then an interactive shell channel.
 */
public class SshDriver extends Driver {

	@Override
	public Shell open() {
		try {
			final Session session = new JSch().getSession(user, host, port);
			session.setPassword(password);
			session.setConfig("StrictHostKeyChecking", "no");
			session.connect();
			final ChannelShell channel = (ChannelShell) session.openChannel("shell");
			Shell shell = new Shell(channel.getInputStream(), channel.getOutputStream(), prompt, () -> {
				channel.disconnect();
				session.disconnect();
			});
			channel.connect();
			shell.expect(prompt);
			return shell;
		} catch (Exception e) {
			throw new IllegalStateException("ssh login to " + host + ":" + port + " failed: " + e.getMessage(), e);
		}
	}
}
