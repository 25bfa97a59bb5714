/*
 * Stand-in for a telnet server, for TelnetConnection's test: a ServerSocket on loopback that asks
 * "login:" and "Password:", then shows a "# " prompt and runs each line with sh -c. It speaks no
 * telnet options. Its shell loop also serves the test's SSH server.
 */
package cn.pelvirio.common.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class TelnetServer implements AutoCloseable {

	/**
	 * Backlog of 1 on the loopback address, on a port the system picks.
	 */
	private final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());

	public TelnetServer(String user, String password) throws IOException {
		// Serves only the first accepted connection and then the thread ends; close unblocks a
		// pending accept.
		new Thread(() -> {
			try (Socket socket = server.accept()) {
				InputStream in = socket.getInputStream();
				OutputStream out = socket.getOutputStream();
				write(out, "login: ");
				String login = readLine(in);
				write(out, "Password: ");
				// A wrong login or password closes the socket without any message.
				if (user.equals(login) && password.equals(readLine(in))) {
					shell(in, out);
				}
			} catch (IOException e) {
				// closed
			}
		}).start();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void close() throws IOException {
		server.close();
	}

	/**
	 * Shows the prompt; for each line, echoes it, runs it with sh -c, writes what it printed and the prompt again.
	 */
	public static void shell(InputStream in, OutputStream out) throws IOException {
		write(out, "# ");
		String command;
		while ((command = readLine(in)) != null) {
			// stderr is merged, so error text reaches the client too. Reading to the end means the
			// next prompt comes only after the command has finished printing.
			Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
			ByteArrayOutputStream printed = new ByteArrayOutputStream();
			InputStream output = process.getInputStream();
			int b;
			while ((b = output.read()) != -1) {
				printed.write(b);
			}
			// Echoes the command the way a terminal does, then prints the output and the next
			// prompt.
			write(out, command + "\r\n" + printed.toString("UTF-8") + "# ");
		}
	}

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		int b;
		// A line ends at \n. \r and NUL bytes are dropped, so both CR LF and CR NUL line endings
		// give the same text.
		while ((b = in.read()) != -1 && b != '\n') {
			if (b != '\r' && b != 0) {
				line.write(b);
			}
		}
		// null only at end of stream with nothing read, so a last line without \n is still
		// returned.
		return b == -1 && line.size() == 0 ? null : line.toString("UTF-8");
	}

	private static void write(OutputStream out, String text) throws IOException {
		out.write(text.getBytes("UTF-8"));
		out.flush();
	}
}
