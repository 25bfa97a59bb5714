package cn.pelvirio.common.net;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.apache.sshd.server.Environment;
import org.apache.sshd.server.ExitCallback;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.channel.ChannelSession;
import org.apache.sshd.server.command.Command;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.junit.Test;

/**
 * Telnet and SSH connections to local servers whose shell echoes each command and answers "echo".
 */
public class ConnectionTest {

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) != -1 && b != '\n') {
			if (b != '\r') {
				line.write(b);
			}
		}
		return b == -1 && line.size() == 0 ? null : line.toString("UTF-8");
	}

	private static void write(OutputStream out, String text) throws IOException {
		out.write(text.getBytes("UTF-8"));
		out.flush();
	}

	private static void shell(InputStream in, OutputStream out) throws IOException {
		write(out, "host$ ");
		String command;
		while ((command = readLine(in)) != null) {
			write(out, command + "\r\n" + (command.startsWith("echo ") ? command.substring(5) + "\r\n" : "") + "host$ ");
		}
	}

	@Test
	public void telnetLogsInAndRunsACommand() throws Exception {
		final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		Thread thread = new Thread(() -> {
			try (Socket socket = server.accept()) {
				InputStream in = socket.getInputStream();
				OutputStream out = socket.getOutputStream();
				write(out, "login: ");
				String user = readLine(in);
				write(out, "Password: ");
				if ("u".equals(user) && "p".equals(readLine(in))) {
					shell(in, out);
				}
			} catch (IOException e) {
				// the client went away
			}
		});
		thread.start();
		TelnetConnection connection = new TelnetConnection("127.0.0.1", server.getLocalPort(), "u", "p", "$");
		try {
			connection.connection();
			assertEquals("hello", connection.execute("echo hello").getCommandResult().trim());
		} finally {
			connection.close();
			server.close();
		}
	}

	@Test
	public void sshLogsInAndRunsACommand() throws Exception {
		SshServer server = SshServer.setUpDefaultServer();
		server.setHost("127.0.0.1");
		server.setPort(0);
		SimpleGeneratorHostKeyProvider hostkey = new SimpleGeneratorHostKeyProvider();
		hostkey.setAlgorithm("RSA");
		server.setKeyPairProvider(hostkey);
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
				new Thread(() -> {
					try {
						shell(in, out);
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
		SshConnection connection = new SshConnection("127.0.0.1", server.getPort(), "u", "p", "$");
		try {
			connection.connection();
			assertEquals("hello", connection.execute("echo hello").getCommandResult().trim());
		} finally {
			connection.close();
			server.stop();
		}
	}
}
