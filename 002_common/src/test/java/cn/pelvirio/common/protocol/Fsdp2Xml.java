package cn.pelvirio.common.protocol;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Writes the caller's settings, fsdp2.xml, into the test class path and makes ServiceCaller read them.
 */
public class Fsdp2Xml {

	/**
	 * Overwrites fsdp2.xml in the folder this class was loaded from, then reloads ServiceCaller so
	 * the new settings apply.
	 */
	public static void write(String servicecaller) throws Exception {
		File folder = new File(Fsdp2Xml.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Files.write(new File(folder, "fsdp2.xml").toPath(), ("<fsdp2>" + servicecaller + "</fsdp2>").getBytes(StandardCharsets.UTF_8));
		ServiceCaller.refresh();
	}
}
