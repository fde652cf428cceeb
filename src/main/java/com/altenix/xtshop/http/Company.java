/*
 * Sends form requests to the server's Company endpoints. Every method fills a new RequestParams
 * with its string arguments and hands it, with the caller's listener and what, to a new
 * HttpUtils().doCall. The URL is AppConfig.BASE_URL, then the module field, then a slash and the
 * action name, so the class name is part of every path. Methods share no state beyond module and
 * enforce no order between calls, so any sequence between endpoints is left to the caller.
 */
package com.altenix.xtshop.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.altenix.xtshop.base.AppConfig;

/**
 * 扫码付接口
 */

public class Company {

    /**
     * Filled from the runtime class's simple name, so here it is Company; renaming the class, or
     * calling through a subclass, changes the path of every request built below.
     */
    private String module = getClass().getSimpleName();

    /*公司列表*/
    public void lists(String uid, String classify, String lat, String lng, String distance, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("classify", classify);
        params.addParam("lat", lat);
        params.addParam("lng", lng);
        params.addParam("distance", distance);
        // BASE_URL ends in a slash, so this call targets BASE_URL followed by Company/lists;
        // listener and what reach doCall unchanged.
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/lists", params, listener, what);
    }

    /*公司详情*/
    public void message(String uid, String id, HttpListener listener, int what) {
        // message, show and buy send the same uid and id pair; only the action segment of the URL
        // tells them apart.
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("id", id);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/message", params, listener, what);
    }

    /*商品详情*/
    public void show(String uid, String id, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("id", id);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/show", params, listener, what);
    }

    /*立即兑换*/
    public void buy(String uid, String id, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("id", id);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/buy", params, listener, what);
    }

    /*创建订单*/
    public void order(String uid, String goods_id, String goods_num, String freight_type, String address_id, String order_amount, String format, HttpListener listener, int what) {
        // All seven fields are plain strings; order_amount comes from the caller rather than being
        // computed here, and format is one string, unlike the indexed format list that Enter.add
        // sends.
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("goods_id", goods_id);
        params.addParam("goods_num", goods_num);
        params.addParam("freight_type", freight_type);
        params.addParam("address_id", address_id);
        params.addParam("order_amount", order_amount);
        params.addParam("format", format);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/order", params, listener, what);
    }

    /*订单支付*/
    public void pay(String uid, String order_id, String type, HttpListener listener, int what) {
        // The order is named by order_id here, while checkPay names it by order_sn; this class
        // does not convert one into the other.
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("order_id", order_id);
        params.addParam("type", type);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/pay", params, listener, what);
    }

    /*订单密码验证*/
    public void checkPay(String uid, String order_sn, String amount, String payType, String paypwd, HttpListener listener, int what) {
        // The payment password goes out as the paypwd field next to amount and payType, with every
        // key sent exactly as written, including camel-case payType.
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("order_sn", order_sn);
        params.addParam("amount", amount);
        params.addParam("payType", payType);
        params.addParam("paypwd", paypwd);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/checkPay", params, listener, what);
    }

    /*扫码付*/
    public void scanPay(String uid, String id, String money, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("id", id);
        params.addParam("money", money);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/scanPay", params, listener, what);
    }

    /*扫码付提交*/
    public void scanSubmit(String uid, String id, String amount, String payType, String paypwd, HttpListener listener, int what) {
        // Uses the same amount, payType and paypwd keys as checkPay but identifies the target by
        // id instead of order_sn.
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("id", id);
        params.addParam("amount", amount);
        params.addParam("payType", payType);
        params.addParam("paypwd", paypwd);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/scanSubmit", params, listener, what);
    }

    /*扫码*/
    public void payCode(String uid, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/payCode", params, listener, what);
    }

    /*设置固定金额*/
    public void codeSetMoney(String uid, String money, HttpListener listener, int what) {
        // The amount goes out as the money string without any check, so an empty or non-numeric
        // value is still sent.
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("money", money);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/codeSetMoney", params, listener, what);
    }

    /*获取面对面交易记录*/
    public void scanPayDetail(String uid, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        new HttpUtils().doCall(AppConfig.BASE_URL + module + "/scanPayDetail", params, listener, what);
    }
}
