/*
 * Sends requests to the server's Index endpoints. Each method builds a new RequestParams, adds its
 * arguments and calls HttpUtils.doCall on AppConfig.BASE_URL plus Index plus the action,
 * forwarding the caller's listener and what. Calls are independent and keep no state beyond the
 * module name.
 */
package com.altenix.xtshop.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.altenix.xtshop.base.AppConfig;

public class Index {
	private String module = getClass().getSimpleName();

	/* 首页 */
	public void index(HttpListener listener, int what) {
		// index sends an empty parameter set; the RequestParams is still created so that doCall
		// receives a non-null object.
		RequestParams params = new RequestParams();
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/index", params,
				listener, what);
	}

	/* 内页 */
	public void html(String id, HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("id", id);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/html", params,
				listener, what);
	}

	/* 判断版本更新 */
	public void updateVersion(String version, HttpListener listener,
			int what) {
		RequestParams params = new RequestParams();
		params.addParam("version", version);
		// type is fixed to the string 1 on every call, so callers supply only the version string.
		params.addParam("type", "1");
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/updateVersion",
				params, listener, what);
	}

	/* 首页消息通知 */
	public void message(String uid, HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/message",
				params, listener, what);
	}

	/* 获取网页 */
	public void getInfo(String uid, String type, HttpListener listener,
			int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("type", type);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/getInfo",
				params, listener, what);
	}

	/* 意见反馈 */
	public void help(String uid, String content, HttpListener listener,
			int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("content", content);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/help", params,
				listener, what);
	}

	/* 搜索商品 */
	public void searchGoods(String search, String type, String id, String page,
			HttpListener listener, int what) {
		// page is a string, so any paging arithmetic happens in the caller; search, type and id
		// are forwarded as given.
		RequestParams params = new RequestParams();
		params.addParam("search", search);
		params.addParam("type", type);
		params.addParam("id", id);
		params.addParam("page", page);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/searchGoods",
				params, listener, what);
	}

}
