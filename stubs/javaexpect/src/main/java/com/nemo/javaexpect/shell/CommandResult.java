/*
 * Stand-in for the javaexpect shell library, which no registry serves: only what
 * TelnetConnection and SshConnection call.
 */
package com.nemo.javaexpect.shell;

/**
 * The text one command printed.
 */
public class CommandResult {

	private final String commandResult;

	public CommandResult(String commandResult) {
		this.commandResult = commandResult;
	}

	public String getCommandResult() {
		return commandResult;
	}
}
