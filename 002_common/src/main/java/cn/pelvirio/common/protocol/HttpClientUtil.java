/*
 * Sends GET, form, JSON, encrypted-JSON and multipart requests through one shared OkHttp client,
 * and reports the outcome as an HttpClientResponse instead of throwing. Every response-returning
 * call ends in toResponse, which reads and closes the reply, or in fail, which logs and records
 * the exception. Downloads take their own path and return null on any failure. init swaps in a
 * client with new timeouts that applies to calls made after it.
 */
package cn.pelvirio.common.protocol;

import cn.pelvirio.common.code.GlobalCode;
import cn.pelvirio.common.domain.NetStreamDomain;
import cn.pelvirio.common.sec.DES;

import com.alibaba.fastjson.JSON;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * http客户端（OkHttp），失败时不抛异常，由HttpClientResponse返回原因
 */
public class HttpClientUtil {
	private static Logger logger = LoggerFactory.getLogger(HttpClientUtil.class);

	private static final MediaType JSONTYPE = MediaType.parse("application/json; charset=UTF-8");
	private static final MediaType STREAMTYPE = MediaType.parse("application/octet-stream");

	/**
	 * Default OkHttp client until init replaces it; every method reads this field at call time.
	 */
	private static OkHttpClient client = new OkHttpClient();

	/**
	 * 设定连接、读、写超时（秒）
	 * @param timeout
	 */
	public static void init(int timeout) {
		// newBuilder keeps the existing client's settings and shares its connection pool, changing
		// only the three timeouts.
		client = client.newBuilder().connectTimeout(timeout, TimeUnit.SECONDS).readTimeout(timeout, TimeUnit.SECONDS)
				.writeTimeout(timeout, TimeUnit.SECONDS).build();
	}

	public static HttpClientResponse httpGetString(String url, Map<String, String> parammap) {
		return httpGetString(url, parammap, "UTF-8");
	}

	public static HttpClientResponse httpGetString(String url, Map<String, String> parammap, String charset) {
		try {
			// An invalid URL throws here and is turned into a failed response, the same way as a
			// network error.
			Response response = client.newCall(new Request.Builder().url(getUrl(url, parammap)).build()).execute();
			return toResponse(response, charset);
		} catch (Exception ex) {
			return fail(url, ex);
		}
	}

	public static HttpClientResponse httpPostString(String url, Map<String, String> parammap) {
		FormBody.Builder form = new FormBody.Builder();
		// A null map sends an empty form.
		if (parammap != null) {
			for (Map.Entry<String, String> entry : parammap.entrySet()) {
				form.add(entry.getKey(), entry.getValue());
			}
		}
		return post(url, form.build());
	}

	public static HttpClientResponse httpPostJson(String url, Object obj) {
		return post(url, RequestBody.create(JSONTYPE, JSON.toJSONString(obj)));
	}

	/**
	 * 以DES加密的json作为表单字段HTTPJSONKEY提交
	 */
	public static HttpClientResponse httpPostJsonByEncrypt(String url, Object obj) {
		try {
			// Serialisation and encryption run inside the try, so their errors also become a
			// failed response.
			return post(url, new FormBody.Builder().add(GlobalCode.HTTPJSONKEY, DES.encryptString(JSON.toJSONString(obj))).build());
		} catch (Exception ex) {
			return fail(url, ex);
		}
	}

	/**
	 * 下载文件流，失败时返回null
	 */
	public static NetStreamDomain httpGetStream(String url, Map<String, String> parammap) {
		try {
			HttpUrl httpurl = getUrl(url, parammap);
			Response response = client.newCall(new Request.Builder().url(httpurl).build()).execute();
			try {
				// A non-2xx reply gives null without reading the body; the finally block still
				// closes the response.
				if (!response.isSuccessful()) {
					logger.error("{} 返回状态 {}", url, response.code());
					return null;
				}
				NetStreamDomain stream = new NetStreamDomain();
				stream.setData(response.body().bytes());
				String filename = null;
				String disposition = response.header("Content-Disposition");
				// Example: for attachment; filename="a.xls"; size=3, the text after filename= is
				// cut at the first semicolon, trimmed and unquoted, giving a.xls.
				int index = disposition == null ? -1 : disposition.indexOf("filename=");
				if (index >= 0) {
					filename = disposition.substring(index + 9).split(";")[0].trim().replace("\"", "");
				} else {
					// Without a filename in the header the last path segment is used, which is
					// empty for a URL ending in a slash.
					List<String> segments = httpurl.pathSegments();
					filename = segments.get(segments.size() - 1);
				}
				stream.setFilename(filename);
				return stream;
			} finally {
				response.close();
			}
		} catch (Exception ex) {
			logger.error("{} 请求异常", url, ex);
			return null;
		}
	}

	/**
	 * 以multipart/form-data上传文件流
	 */
	public static HttpClientResponse httpPostStream(String url, List<NetStreamDomain> streamlist) {
		MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
		for (NetStreamDomain stream : streamlist) {
			// Each stream becomes one form part named by its field name, carrying its file name
			// and raw bytes.
			multipart.addFormDataPart(stream.getName(), stream.getFilename(), RequestBody.create(STREAMTYPE, stream.getData()));
		}
		return post(url, multipart.build());
	}

	/**
	 * Shared by all the POST helpers; replies here are decoded as UTF-8.
	 */
	private static HttpClientResponse post(String url, RequestBody body) {
		try {
			Response response = client.newCall(new Request.Builder().url(url).post(body).build()).execute();
			return toResponse(response, "UTF-8");
		} catch (Exception ex) {
			return fail(url, ex);
		}
	}

	private static HttpUrl getUrl(String url, Map<String, String> parammap) {
		// Query parameters are encoded and added after any query the URL already has.
		HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
		if (parammap != null) {
			for (Map.Entry<String, String> entry : parammap.entrySet()) {
				builder.addQueryParameter(entry.getKey(), entry.getValue());
			}
		}
		return builder.build();
	}

	private static HttpClientResponse toResponse(Response response, String charset) throws Exception {
		HttpClientResponse ret = new HttpClientResponse();
		try {
			// The body is read even for error statuses so the server's text is kept; it is decoded
			// with the given charset.
			ret.setBody(new String(response.body().bytes(), Charset.forName(charset)));
			ret.setSuccess(response.isSuccessful());
			if (!response.isSuccessful()) {
				ret.setMessage("http状态" + response.code() + " " + response.message());
			}
		} finally {
			// Closing the response releases the connection for reuse.
			response.close();
		}
		return ret;
	}

	private static HttpClientResponse fail(String url, Exception ex) {
		logger.error("{} 请求异常", url, ex);
		HttpClientResponse ret = new HttpClientResponse();
		// success stays false and body stays null; message holds the exception's class and text.
		ret.setMessage(ex.toString());
		return ret;
	}
}
