/*
 * Tests FileUploadUtil with multipart bodies built by OkHttp and replayed as Spring mock requests.
 * getNetStream turns the file parts into named streams. saveNetStream checks an upload's name,
 * type filter, size limit and picture dimensions, then saves it under filepath as the entity's
 * fileid plus extension. webUpload reads a form with name and size fields, stores chunks as parts
 * under temppath and can first ask a remote check service. Results come back on the entity as
 * checkcode SUCCESS or FAIL with a checkdesc.
 */
package cn.pelvirio.common.file;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.pelvirio.common.domain.NetStreamDomain;
import cn.pelvirio.common.pojo.SysEntityfileExt;
import cn.pelvirio.common.protocol.Fsdp2Xml;

import com.alibaba.fastjson.JSON;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.springframework.mock.web.MockHttpServletRequest;

public class FileUploadUtilTest {

	private static final MediaType STREAM = MediaType.parse("application/octet-stream");

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes the OkHttp body into a buffer and uses it as the request content; the content type
	 * carries the generated boundary the multipart parser needs.
	 */
	private static MockHttpServletRequest request(MultipartBody body) throws Exception {
		Buffer buffer = new Buffer();
		body.writeTo(buffer);
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/upload");
		request.setContentType(body.contentType().toString());
		request.setContent(buffer.readByteArray());
		return request;
	}

	private static MockHttpServletRequest upload(String filename, byte[] data) throws Exception {
		return request(new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("file", filename, RequestBody.create(STREAM, data)).build());
	}

	/**
	 * A blank RGB image encoded as PNG, so that the dimension checks read a real width and height.
	 */
	private static byte[] png(int width, int height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}

	/**
	 * Saved files go to folder/files and chunks to folder/temp; a null filter or maxfilesize sets
	 * no limit on type or size in these tests.
	 */
	private SysEntityfileExt entity(String filter, String maxfilesize) {
		SysEntityfileExt entity = new SysEntityfileExt();
		entity.setFilepath(new File(folder.getRoot(), "files").getPath());
		entity.setTemppath(new File(folder.getRoot(), "temp").getPath());
		entity.setFileid("f1");
		entity.setFilter(filter);
		entity.setMaxfilesize(maxfilesize);
		return entity;
	}

	private File saved(String name) {
		return new File(new File(folder.getRoot(), "files"), name);
	}

	@Test
	public void getNetStreamReadsEachFile() throws Exception {
		MockHttpServletRequest request = request(new MultipartBody.Builder().setType(MultipartBody.FORM)
				.addFormDataPart("first", "C:\\docs\\a.txt", RequestBody.create(STREAM, "aaa".getBytes()))
				.addFormDataPart("remark", "not a file")
				.addFormDataPart("second", "/home/u/b.bin", RequestBody.create(STREAM, new byte[] { 1, 2 })).build());
		List<NetStreamDomain> streams = FileUploadUtil.getNetStream(request);
		// The remark field has no file name and is skipped, and Windows or Unix directories are
		// cut from each file name.
		assertEquals(2, streams.size());
		assertEquals("first", streams.get(0).getName());
		assertEquals("a.txt", streams.get(0).getFilename());
		assertArrayEquals("aaa".getBytes(), streams.get(0).getData());
		assertEquals("second", streams.get(1).getName());
		assertEquals("b.bin", streams.get(1).getFilename());
		assertArrayEquals(new byte[] { 1, 2 }, streams.get(1).getData());

		// A request without a multipart body gives null, not an empty list.
		assertNull(FileUploadUtil.getNetStream(new MockHttpServletRequest("POST", "/upload")));
	}

	@Test
	public void saveNetStreamSavesAGoodUpload() throws Exception {
		// 1536 bytes fit the 2k limit of 2048 bytes. The file name keeps its case, while filetype
		// is the lower-cased extension with its dot. The readable size is 1536 / 1024 = 1.50KB,
		// and the file is stored as f1.txt.
		SysEntityfileExt entity = FileUploadUtil.saveNetStream(upload("C:\\docs\\Note.TXT", new byte[1536]), entity(".txt,.png", "2k"));
		assertEquals("SUCCESS", entity.getCheckcode());
		assertEquals("Note.TXT", entity.getFilename());
		assertEquals(".txt", entity.getFiletype());
		assertEquals(Integer.valueOf(1536), entity.getFilesize());
		assertEquals("1.50KB", entity.getHfilesize());
		assertEquals(1536, saved("f1.txt").length());
	}

	/**
	 * A refusal means FAIL, a checkdesc containing the message, and an empty or absent files
	 * directory.
	 */
	private void assertRefused(String filename, byte[] data, SysEntityfileExt entity, String message) throws Exception {
		entity = FileUploadUtil.saveNetStream(upload(filename, data), entity);
		assertEquals("FAIL", entity.getCheckcode());
		assertTrue(entity.getCheckdesc(), entity.getCheckdesc().contains(message));
		String[] left = saved("").list();
		assertTrue(left == null || left.length == 0);
	}

	@Test
	public void saveNetStreamRefusesBadUploads() throws Exception {
		// An & in the name is refused, .exe is not in the .txt filter, and 2049 bytes is one byte
		// over 2k.
		assertRefused("a&b.txt", new byte[1], entity(null, null), "非法文件名");
		assertRefused("a.exe", new byte[1], entity(".txt", null), "类型不匹配");
		assertRefused("a.txt", new byte[2049], entity(".txt", "2k"), "2k");

		SysEntityfileExt size = entity(null, null);
		// Standard size compares the picture with width by height, so 40*20 fails against 30*20.
		// Standard scale compares ratios, so 40/20 = 2 fails against 1/1 and passes against 2/1 in
		// the next test.
		size.setStandard("size");
		size.setWidth(30);
		size.setHeight(20);
		assertRefused("a.png", png(40, 20), size, "30*20");

		SysEntityfileExt scale = entity(null, null);
		scale.setStandard("scale");
		scale.setWidth(1);
		scale.setHeight(1);
		assertRefused("a.png", png(40, 20), scale, "1*1");
	}

	@Test
	public void saveNetStreamPassesPicturesOfTheRightSizeOrRatio() throws Exception {
		SysEntityfileExt size = entity(null, null);
		size.setStandard("size");
		size.setWidth(40);
		size.setHeight(20);
		assertEquals("SUCCESS", FileUploadUtil.saveNetStream(upload("a.png", png(40, 20)), size).getCheckcode());

		SysEntityfileExt scale = entity(null, null);
		scale.setStandard("scale");
		scale.setWidth(2);
		scale.setHeight(1);
		assertEquals("SUCCESS", FileUploadUtil.saveNetStream(upload("a.png", png(40, 20)), scale).getCheckcode());
		assertTrue(saved("f1.png").isFile());
	}

	/**
	 * The name field carries the real file name and size the declared length; the file part itself
	 * is only called blob, so the type comes from name.
	 */
	private static MultipartBody.Builder webForm(String name, String size) {
		return webForm(name, size, "content".getBytes());
	}

	private static MultipartBody.Builder webForm(String name, String size, byte[] data) {
		return new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("name", name).addFormDataPart("size", size)
				.addFormDataPart("file", "blob", RequestBody.create(STREAM, data));
	}

	@Test
	public void webUploadSavesTheFileAndTakesTheFormValues() throws Exception {
		// The client's remark reaches the entity, but fileid, filepath, maxfilesize and filter
		// sent in the form leave the server-side values in place, so the file still lands as
		// f1.txt under folder/files.
		MultipartBody body = webForm("报告.TXT", "7").addFormDataPart("remark", "r1").addFormDataPart("filepath", "/elsewhere")
				.addFormDataPart("fileid", "other").addFormDataPart("maxfilesize", "1g").addFormDataPart("filter", ".exe").build();
		SysEntityfileExt entity = FileUploadUtil.webUpload(request(body), entity(".txt", "1k"), null);
		assertEquals("SUCCESS", entity.getCheckcode());
		assertEquals("报告.TXT", entity.getFilename());
		assertEquals(".txt", entity.getFiletype());
		assertEquals("r1", entity.getRemark());
		assertEquals("f1", entity.getFileid());
		assertEquals("1k", entity.getMaxfilesize());
		assertEquals(".txt", entity.getFilter());
		assertEquals("content", new String(Files.readAllBytes(saved("f1.txt").toPath())));
	}

	@Test
	public void webUploadSavesAChunkAsAPart() throws Exception {
		// With chunk and chunks present, the data goes to temppath as fileid_chunk.part, here
		// f1_1.part, and no final file is written for chunk 1 of 3.
		MultipartBody body = webForm("a.txt", "7").addFormDataPart("chunk", "1").addFormDataPart("chunks", "3").build();
		SysEntityfileExt entity = FileUploadUtil.webUpload(request(body), entity(null, null), null);
		assertEquals("SUCCESS", entity.getCheckcode());
		assertEquals("content", new String(Files.readAllBytes(new File(folder.getRoot(), "temp/f1_1.part").toPath())));
		assertFalse(saved("f1.txt").exists());
	}

	@Test
	public void webUploadRefusesTypeAndSize() throws Exception {
		SysEntityfileExt type = FileUploadUtil.webUpload(request(webForm("a.exe", "7").build()), entity(".txt", null), null);
		assertEquals("FAIL", type.getCheckcode());
		// the size is what arrived, not what the form declares
		SysEntityfileExt size = FileUploadUtil.webUpload(request(webForm("a.txt", "7", new byte[2048]).build()), entity(".txt", "1k"), null);
		assertEquals("FAIL", size.getCheckcode());
		// The 2048 bytes received fail the 1k limit of 1024 bytes, and nothing is saved.
		assertEquals(Integer.valueOf(2048), size.getFilesize());
		assertFalse(saved("f1.txt").exists());
	}

	@Test
	public void webUploadAsksTheCheckService() throws Exception {
		MockWebServer server = new MockWebServer();
		server.enqueue(new MockResponse().setBody("{\"resultcode\":\"FAIL\",\"resultdesc\":\"refused type\"}"));
		server.start();
		try {
			// The service caller's defaulturl now points at the mock server. The given path is
			// appended to it with the entity's token as a query parameter, and the entity is sent
			// as JSON. A FAIL answer's resultcode and resultdesc become checkcode and checkdesc,
			// so nothing is saved.
			Fsdp2Xml.write("<servicecaller defaulturl=\"" + server.url("/api") + "\"></servicecaller>");
			SysEntityfileExt entity = entity(null, null);
			entity.setToken("t1");
			entity = FileUploadUtil.webUpload(request(webForm("a.txt", "7").build()), entity, "file/check");
			assertEquals("FAIL", entity.getCheckcode());
			assertEquals("refused type", entity.getCheckdesc());
			assertFalse(saved("f1.txt").exists());
			RecordedRequest request = server.takeRequest();
			assertEquals("/api/file/check?token=t1", request.getPath());
			assertEquals("a.txt", JSON.parseObject(request.getBody().readUtf8(), SysEntityfileExt.class).getFilename());
		} finally {
			server.shutdown();
		}
	}
}
