/*
 * Round-trips text and files through DES. String results come in two forms told apart by a leading
 * $, and both must decrypt to the input. A four-thread test repeats encrypt and decrypt to catch
 * one caller seeing another's text, and the file test fixes the names the encrypted and decrypted
 * files get.
 */
package cn.pelvirio.common.sec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DESTest {

	/**
	 * Gives each test a new folder that JUnit deletes afterwards.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void stringRoundTripWithAndWithoutPadding() throws Exception {
		// "abcdef" has a Base64 form of 8 characters: no padding, the "$" form
		String even = DES.encryptString("abcdef");
		assertTrue(even.startsWith("$"));
		assertEquals("abcdef", new String(DES.decryptString(even)));

		String text = "{\"name\":\"pelvirio\"}";
		String odd = DES.encryptString(text);
		assertFalse(odd.startsWith("$"));
		assertEquals(text, new String(DES.decryptString(odd)));
	}

	@Test
	public void concurrentCallsKeepTheirOwnText() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(4);
		List<String> texts = new ArrayList<String>();
		List<Future<String>> results = new ArrayList<Future<String>>();
		for (int t = 0; t < 4; t++) {
			// Each thread's text holds its own number, so a result that belongs to another thread
			// is noticed.
			final String text = "{\"thread\":" + t + ",\"text\":\"a longer text that takes some blocks to encrypt\"}";
			texts.add(text);
			results.add(pool.submit(() -> {
				// 20000 rounds per thread give the calls many chances to overlap.
				for (int i = 0; i < 20000; i++) {
					String back = new String(DES.decryptString(DES.encryptString(text)));
					if (!back.equals(text)) {
						// Returns the wrong text so the assertion shows it.
						return back;
					}
				}
				return text;
			}));
		}
		for (int t = 0; t < 4; t++) {
			assertEquals(texts.get(t), results.get(t).get());
		}
		pool.shutdown();
	}

	@Test
	public void fileRoundTrip() throws Exception {
		File plain = folder.newFile("conf.txt");
		Files.write(plain.toPath(), "<conf><a>1</a></conf>".getBytes(StandardCharsets.UTF_8));
		String encrypted = DES.encryptFile(plain.getPath());
		// Encrypting conf.txt is expected to write conf beside it with the extension dropped, and
		// decrypting that is expected to write conf.xml.
		assertEquals(new File(folder.getRoot(), "conf").getPath(), encrypted);
		String decrypted = DES.decryptFile(encrypted);
		assertEquals(new File(folder.getRoot(), "conf.xml").getPath(), decrypted);
		assertEquals("<conf><a>1</a></conf>", new String(Files.readAllBytes(new File(decrypted).toPath()), StandardCharsets.UTF_8));
	}
}
