/*
 * Stand-in for the javaexpect shell library, which no registry serves: only what
 * TelnetConnection and SshConnection call.
 */
package com.nemo.javaexpect.shell;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * A logged-in shell over a connection's streams: sends a line, then reads until a mark comes.
 */
public class Shell {

	private final InputStream in;
	private final OutputStream out;
	private final String prompt;
	private final Closeable connection;
	private String charset = "UTF-8";

	public Shell(InputStream in, OutputStream out, String prompt, Closeable connection) {
		this.in = in;
		this.out = out;
		this.prompt = prompt;
		this.connection = connection;
	}

	public void setCharacterEncoding(String charset) {
		this.charset = charset;
	}

	/**
	 * Sends the command and returns what it printed before the prompt came back, without the
	 * echoed command line and the prompt line.
	 */
	public CommandResult execute(String command) {
		send(command);
		String text = expect(prompt);
		int end = text.lastIndexOf('\n');
		text = end < 0 ? "" : text.substring(0, end + 1);
		int start = text.indexOf('\n');
		if (start >= 0 && text.substring(0, start).contains(command)) {
			text = text.substring(start + 1);
		}
		return new CommandResult(text);
	}

	/**
	 * Sends one line.
	 */
	public void send(String line) {
		try {
			out.write((line + "\n").getBytes(charset));
			out.flush();
		} catch (IOException e) {
			throw new IllegalStateException("send failed: " + e.getMessage(), e);
		}
	}

	/**
	 * Reads until the text ends with the mark, less its white space; returns all of it.
	 */
	public String expect(String mark) {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		String end = mark.trim();
		try {
			byte[] endbytes = end.getBytes(charset);
			int b;
			while ((b = in.read()) != -1) {
				buffer.write(b);
				if ((byte) b == endbytes[endbytes.length - 1] && text(buffer).endsWith(end)) {
					return text(buffer);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException("read failed: " + e.getMessage(), e);
		}
		throw new IllegalStateException("connection closed before \"" + mark + "\" came: " + text(buffer));
	}

	private String text(ByteArrayOutputStream buffer) {
		try {
			return buffer.toString(charset);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalArgumentException(e);
		}
	}

	public void close() {
		try {
			connection.close();
		} catch (IOException e) {
			// already closed
		}
	}
}
