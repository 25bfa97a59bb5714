/*
 * Holds SSH login settings and wraps a javaexpect Shell opened with auto-login from an SshDriver.
 * The constructors and setters only store settings. connection() must run first to open the shell,
 * execute() sends commands over it, and close() releases it.
 */
package cn.pelvirio.common.net;

import cn.pelvirio.common.non.NonUtil;

import com.nemo.javaexpect.shell.CommandResult;
import com.nemo.javaexpect.shell.Shell;
import com.nemo.javaexpect.shell.driver.SshDriver;

public class SshConnection {

	private Shell shell;
	private String host;
	/**
	 * These defaults, port 22 and prompt "#", apply when the shorter constructors leave them
	 * unset.
	 */
	private int port=22;
	private String username;
	private String password;
	private String shellPrompt="#";
	private String charset;

	

	public SshConnection(String host, int port, String username,
			String password, String shellPrompt) {
		this.host = host;
		this.port = port;
		this.username = username;
		this.password = password;
		this.shellPrompt = shellPrompt;
	}
	
	public SshConnection(String host, String username,
			String password, String shellPrompt) {
		this.host = host;
		this.username = username;
		this.password = password;
		this.shellPrompt = shellPrompt;
	}
	
	public SshConnection(String host, String username,
			String password) {
		this.host = host;
		this.username = username;
		this.password = password;
	}

	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public String getShellPrompt() {
		return shellPrompt;
	}
	public void setShellPrompt(String shellPrompt) {
		this.shellPrompt = shellPrompt;
	}
	public String getCharset() {
		return charset;
	}
	public void setCharset(String charset) {
		this.charset = charset;
	}
	
	public void connection() {
		SshDriver driver = new SshDriver();
		driver.setHost(host);
		driver.setPort(port);
		driver.setAutoLogin(username, password,shellPrompt);
		driver.setSkipVT100Filter(true);
		shell = driver.open();
		// The charset is applied only here, so setCharset must be called before connection() to
		// take effect.
		if(NonUtil.isNotNon(charset)){
			shell.setCharacterEncoding(charset);
		}
	}
	
	public void close() {
		if(shell!=null){
			shell.close();
		}
		// Clearing the field makes a later close() do nothing; execute() then needs a new
		// connection().
		shell=null;
		
	}

	public CommandResult execute(String cmd){
		return shell.execute(cmd);
	}
}
