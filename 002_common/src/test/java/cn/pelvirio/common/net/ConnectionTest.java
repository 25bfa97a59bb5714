/*
 * Runs TelnetConnection and SshConnection against in-process loopback servers that share
 * TelnetServer.shell. Each connection logs in, runs two commands, checks their trimmed output and
 * then closes. The SSH case also expects a wrong password to make connection() throw
 * IllegalStateException.
 */
package cn.pelvirio.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.junit.Test;

/**
 * Telnet and SSH connections to local servers whose shell runs each command with sh -c.
 */
public class ConnectionTest {

	@Test
	public void telnetRunsCommands() throws Exception {
		try (TelnetServer server = new TelnetServer("u", "p")) {
			// The last argument, #, matches the prompt the shell prints after login and after each
			// command.
			TelnetConnection connection = new TelnetConnection("127.0.0.1", server.getPort(), "u", "p", "#");
			connection.connection();
			try {
				assertEquals("hello", connection.execute("echo hello").getCommandResult().trim());
				assertEquals("5", connection.execute("expr 2 + 3").getCommandResult().trim());
			} finally {
				connection.close();
			}
		}
	}

	/**
	 * SSHD server on an ephemeral loopback port with a generated host key, accepting only user u
	 * with password p. Its shell factory returns a Command that keeps the channel streams and exit
	 * callback the server hands it.
	 */
	private static SshServer sshServer() throws IOException {
		SshServer server = SshServer.setUpDefaultServer();
		server.setHost("127.0.0.1");
		server.setPort(0);
		server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
		server.setPasswordAuthenticator((user, password, session) -> "u".equals(user) && "p".equals(password));
		server.setShellFactory(channel -> new Command() {
			private InputStream in;
			private OutputStream out;
			private ExitCallback exit;

			public void setInputStream(InputStream in) {
				this.in = in;
			}
			public void setOutputStream(OutputStream out) {
				this.out = out;
			}
			public void setErrorStream(OutputStream err) {
			}
			public void setExitCallback(ExitCallback exit) {
				this.exit = exit;
			}
			public void start(ChannelSession channel, Environment env) {
				// start must return promptly, so the shell loop runs on its own thread; onExit
				// tells the server the command has finished once the input ends or a stream fails.
				new Thread(() -> {
					try {
						TelnetServer.shell(in, out);
					} catch (IOException e) {
						// the client went away
					}
					exit.onExit(0);
				}).start();
			}
			public void destroy(ChannelSession channel) {
			}
		});
		server.start();
		return server;
	}

	@Test
	public void sshRunsCommands() throws Exception {
		SshServer server = sshServer();
		try {
			SshConnection connection = new SshConnection("127.0.0.1", server.getPort(), "u", "p", "#");
			connection.connection();
			try {
				assertEquals("hello", connection.execute("echo hello").getCommandResult().trim());
				assertEquals("5", connection.execute("expr 2 + 3").getCommandResult().trim());
			} finally {
				connection.close();
			}

			SshConnection wrong = new SshConnection("127.0.0.1", server.getPort(), "u", "wrong", "#");
			try {
				wrong.connection();
				fail("logged in with a wrong password");
			} catch (IllegalStateException expected) {
				// refused
			}
		} finally {
			server.stop();
		}
	}
}
