/*
 * Adapts the OkHttp Callback to two abstract hooks: transport errors and non-2xx responses reach
 * onFail with a message, while successful responses reach onSuccess with the body text, each
 * wrapped in a ReturnValueDomain.
 */
package cn.pelvirio.common.protocol;

import cn.pelvirio.common.domain.ReturnValueDomain;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public abstract class HttpCallback implements Callback {

	public void onFailure(Call call, IOException e) {
		ReturnValueDomain<String> ret = new ReturnValueDomain<String>();
		ret.setFail(e.toString());
		this.onFail(ret);
	}

	public void onResponse(Call call, Response response) throws IOException {
		
		ReturnValueDomain<String> ret = new ReturnValueDomain<String>();
		if (response.isSuccessful()) {
			ret.setSuccess(response.body().string());
			this.onSuccess(ret);
		} else {
			ret.setFail("http状态" + response.code() + " " + response.message());
			this.onFail(ret);
		}
		// Closes the response after the hook returns, freeing its connection.
		response.close();
	}


	public abstract void onFail(ReturnValueDomain<String> ret);
	
	public abstract void onSuccess(ReturnValueDomain<String> ret);
	

}
