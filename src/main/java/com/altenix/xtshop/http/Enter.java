/*
 * Sends requests to the server's Enter endpoints in the same pattern as the other request classes.
 * Each method builds a fresh RequestParams, adds its arguments under fixed keys and calls new
 * HttpUtils().doCall on AppConfig.BASE_URL plus the class name plus the action. Besides strings,
 * several methods attach File objects, and list arguments are expanded into indexed keys such as
 * pictures[0] and pictures[1]. No state is kept between calls except the module name, and nothing
 * here forces an order, so any required sequence between endpoints is the caller's job.
 */
package com.altenix.xtshop.http;

import android.util.Log;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;
import com.altenix.xtshop.base.AppConfig;

import java.io.File;
import java.util.List;

public class Enter {
	/**
	 * Holds the runtime simple name, Enter, which becomes the first path segment; Enter/order and
	 * Company/order are therefore different endpoints despite the shared method name.
	 */
	private String module = getClass().getSimpleName();
	/* 获取个人信息 */
	public void center(String uid, HttpListener listener, int what) {
		// center and getDetail both send only uid; the two requests differ in action name alone.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/center", params,
				listener, what);
	}

	/* 入驻 */
	public void enterDetail(String uid, String title, String credit_code,
			String type, String classify, String phone, String address,
			String province, String city, String town, String lat, String lng,
			String is_click, String username, String cost_rate,
			String wq_rate, String tjr_rate,
			HttpListener listener, int what) {
		// Seventeen fields are added in signature order; lat, lng and the three rate values are
		// strings, so no numeric check or rounding happens before sending.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("title", title);
		params.addParam("credit_code", credit_code);
		params.addParam("type", type);
		params.addParam("classify", classify);
		params.addParam("phone", phone);
		params.addParam("address", address);
		params.addParam("province", province);
		params.addParam("city", city);
		params.addParam("town", town);
		params.addParam("lat", lat);
		params.addParam("lng", lng);
		params.addParam("is_click", is_click);
		params.addParam("username", username);
		params.addParam("cost_rate", cost_rate);
		params.addParam("wq_rate", wq_rate);
		params.addParam("tjr_rate", tjr_rate);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/enterDetail",
				params, listener, what);
	}

	/* 获取个人中心、信息 */
	public void getDetail(String uid, HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/getDetail",
				params, listener, what);
	}

	/**
	 * 上传图片、信息
	 */
	public void upload_message(String uid, File license,
			File special_license, List<File> door_pic, String text, List<File> company_pic,
			HttpListener listener, int what) {
		// Two single files and two file lists go into one request; door_pic and company_pic expand
		// to indexed keys, so two door photos become door_pic[0] and door_pic[1].
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("license", license);
		params.addParam("special_license", special_license);
		// An empty list adds no door_pic key at all, and a null list throws NullPointerException
		// at size() before any request is made.
		for (int i = 0; i < door_pic.size(); i++) {
			params.addParam("door_pic["+i+"]", door_pic.get(i));
		}
		params.addParam("text", text);
		for (int i = 0; i < company_pic.size(); i++) {
			params.addParam("company_pic["+i+"]", company_pic.get(i));
		}
		// Calls getPath on license, so license must not be null or the method throws before
		// doCall; the path is logged at error priority under the tag license.
		Log.e("license",license.getPath());
		new HttpUtils().doCall(AppConfig.BASE_URL + module
				+ "/upload_message", params, listener, what);
	}

	/* 上传图片列表 */
	public void get_upload_message(String uid, HttpListener listener,
			int what) {
		// Reads back with only uid; none of the files or text sent by upload_message are
		// referenced here.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		new HttpUtils().doCall(AppConfig.BASE_URL + module
				+ "/get_upload_message", params, listener, what);
	}

	/* 上传图片、信息 */
	public void upload_idcard_message(String uid, String legal_person,
			String legal_idcard, File legal_idcard_pic1, String check,
			File bank_pic, File bailor_idcard_pic1, String bailor_name,
			String bank_num, String bank, String branch,
			File legal_idcard_pic2, File bailor_idcard_pic2,
			HttpListener listener, int what) {
		// Mixes text fields with five File parameters; the two legal_idcard pictures and the two
		// bailor_idcard pictures use separate numbered keys rather than an indexed list.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("legal_person", legal_person);
		params.addParam("legal_idcard", legal_idcard);
		params.addParam("legal_idcard_pic1", legal_idcard_pic1);
		params.addParam("check", check);
		params.addParam("bank_pic", bank_pic);
		params.addParam("bailor_idcard_pic1", bailor_idcard_pic1);
		params.addParam("bailor_name", bailor_name);
		params.addParam("bank_num", bank_num);
		params.addParam("bank", bank);
		params.addParam("branch", branch);
		params.addParam("legal_idcard_pic2", legal_idcard_pic2);
		params.addParam("bailor_idcard_pic2", bailor_idcard_pic2);
		new HttpUtils().doCall(AppConfig.BASE_URL + module
				+ "/upload_idcard_message", params, listener, what);
	}

	/* 商品管理 */
	public void goodsManage(String uid, String create_time, String salenum,
			String stock, String type, HttpListener listener, int what) {
		// create_time, salenum, stock and type are forwarded as given strings; their allowed
		// values are not checked here.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("create_time", create_time);
		params.addParam("salenum", salenum);
		params.addParam("stock", stock);
		params.addParam("type", type);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/goodsManage",
				params, listener, what);
	}

	/* 分类列表 */
	public void classifies(String uid, HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		new HttpUtils().doCall(
				AppConfig.BASE_URL + module + "/classifies", params,
				listener, what);
	}

	/* 新增商品 */
	public void add(String uid, File images, String title, String price,
					String costprice, String stock, String detail, List<File> pictures,
					List<File> detail_pic, String unit, String goods_id,List<String> format,
					String tjr_point,
					String wq_point, HttpListener listener, int what) 
	{
		// Builds the largest request in this class: a main image file, text and price fields, two
		// file lists, a string list and two point values, all in one call.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("images", images);
		params.addParam("title", title);
		params.addParam("price", price);
		params.addParam("costprice", costprice);
		params.addParam("stock", stock);
		params.addParam("detail", detail);
		// Each list becomes indexed keys in list order; for two pictures, one detail image and one
		// format, the keys are pictures[0], pictures[1], detail_pic[0] and format[0].
		for (int i = 0; i < pictures.size(); i++) {
			params.addParam("pictures["+i+"]", pictures.get(i));
		}
		for (int i = 0; i < detail_pic.size(); i++) {
			params.addParam("detail_pic["+i+"]", detail_pic.get(i));
		}

		params.addParam("unit", unit);
		params.addParam("goods_id", goods_id);
		// format holds strings, not files, yet uses the same indexed naming; empty lists add
		// nothing and null lists throw at size().
		for (int i = 0; i < format.size(); i++) 
		{
			params.addParam("format["+i+"]", format.get(i));
		}

		params.addParam("tjr_point", tjr_point);
		params.addParam("wq_point", wq_point);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/add", params,
				listener, what);
	}

	/* 修改商品 */
	public void goodsInfo(String uid, String goods_id,
			HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("goods_id", goods_id);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/goodsInfo",
				params, listener, what);
	}

	/* 一键上架、下架 */
	public void batchInfo(String uid, HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/batchInfo",
				params, listener, what);
	}

	/* 一键上架、下架提交 */
	public void batchManege(String uid, String ids, String action,
			HttpListener listener, int what) {
		// ids is one string, so any set of items is encoded into it by the caller; action is
		// forwarded as given.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("ids", ids);
		params.addParam("action", action);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/batchManege",
				params, listener, what);
	}

	/* 订单管理 */
	public void order(String uid, String type, String status, String search,
			HttpListener listener, int what) {
		// Targets Enter/order, not Company/order: the same action name under a different module,
		// sending type, status and search keys.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("type", type);
		params.addParam("status", status);
		params.addParam("search", search);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/order", params,
				listener, what);
	}

	/* 订单详情 */
	public void orderDetail(String uid, String id, HttpListener listener,
			int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("id", id);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/orderDetail",
				params, listener, what);

	}

	/* 发货 */
	public void shippingInfo(String uid, String id,
			HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("id", id);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/shippingInfo",
				params, listener, what);

	}

	/* 发货提交 */
	public void shipping(String uid, String id, String logisticCheck,
						 String logistic, String express, String express_code, HttpListener listener,
						 int what) {
		// Sends logisticCheck together with the logistic, express and express_code fields; nothing
		// here branches on their values, so the caller decides which ones are meaningful.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("id", id);
		params.addParam("logisticCheck", logisticCheck);
		params.addParam("logistic", logistic);
		params.addParam("express", express);
		params.addParam("express_code", express_code);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/shipping",
				params, listener, what);

	}

	/* 获取当前退款信息 */
	public void refundInfo(String uid, String order_id,
			HttpListener listener, int what) {
		// refundInfo, refundDetail and cancelRefund build the same uid and order_id pair; only the
		// action segment differs.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("order_id", order_id);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/refundInfo",
				params, listener, what);

	}

	/* 退款申请 */
	public void refundApply(String uid, String order_id, String refund_type,
			String refund_goods, String refund_remark, String refund_reason,
			HttpListener listener, int what) {
		// Four refund fields go out beside order_id as plain strings without any validation.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("order_id", order_id);
		params.addParam("refund_type", refund_type);
		params.addParam("refund_goods", refund_goods);
		params.addParam("refund_remark", refund_remark);
		params.addParam("refund_reason", refund_reason);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/refundApply",
				params, listener, what);

	}

	/* 填写物流信息 */
	public void logisticMessage(String uid, String no, String type,
			HttpListener listener, int what) {
		// Unlike the surrounding order calls, this one is keyed by no and type rather than
		// order_id, so the caller must supply that value.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("no", no);
		params.addParam("type", type);
		new HttpUtils().doCall(AppConfig.BASE_URL + module
				+ "/logisticMessage", params, listener, what);

	}

	/* 退款详情 */
	public void refundDetail(String uid, String order_id,
			HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("order_id", order_id);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/refundDetail",
				params, listener, what);

	}

	/* 撤销退款 */
	public void cancelRefund(String uid, String order_id,
			HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("order_id", order_id);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/cancelRefund",
				params, listener, what);

	}

	/* 收益 */
	public void income(String uid, HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/income", params,
				listener, what);
	}

	/* 可提现金额 */
	public void canWithdraw(String uid, HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/canWithdraw",
				params, listener, what);
	}

	/* 收益明细 */
	public void incomeDetail(String uid, String type,
			HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("type", type);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/incomeDetail",
				params, listener, what);

	}

	/* 处理中 */
	public void dealing(String uid, HttpListener listener, int what) {
		// dealing and withdrawed build identical uid-only parameter sets; the action name alone
		// tells them apart.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/dealing",
				params, listener, what);
	}

	/* 已打款 */
	public void withdrawed(String uid, HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/withdrawed",
				params, listener, what);
	}

	/**
	 * Sends the amount and payment password together; money is a string, and no comparison with
	 * the result of canWithdraw is made here.
	 */
	public void withdrawApply(String uid, String money,String paypwd,
			HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("money", money);
		params.addParam("paypwd", paypwd);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/withdrawApply",
				params, listener, what);

	}

	/* 银行卡 */
	public void bank(String uid, HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/bank", params,
				listener, what);
	}

	/* 我的银行卡 */
	public void myBank(String uid, HttpListener listener, int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/myBank", params,
				listener, what);
	}

	/* 修改会员头像 */
	public void avatar(String uid, File avatar, HttpListener listener,
			int what) {
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("avatar", avatar);
		new HttpUtils()
				.doCall(AppConfig.BASE_URL + module + "/avatar", params,
						listener, what);
	}

	/* 添加银行卡验证码 */
	public void bindBankSendMsg(String uid, String card_no, String mobile,
			HttpListener listener, int what) {
		// Sends card_no and mobile; bindBank repeats both along with the code field, and nothing
		// in this class carries data from one call to the other.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("card_no", card_no);
		params.addParam("mobile", mobile);
		new HttpUtils().doCall(AppConfig.BASE_URL + module
				+ "/bindBankSendMsg", params, listener, what);
	}

	/* 添加银行卡 */
	public void bindBank(String uid, String bank_name, String idcard,
			String card_no, String mobile, String code,
			HttpListener listener, int what) {
		// Six fields go out in one call; code is passed straight through, so any code obtained
		// earlier must be kept and supplied by the caller.
		RequestParams params = new RequestParams();
		params.addParam("uid", uid);
		params.addParam("bank_name", bank_name);
		params.addParam("idcard", idcard);
		params.addParam("card_no", card_no);
		params.addParam("mobile", mobile);
		params.addParam("code", code);
		new HttpUtils().doCall(AppConfig.BASE_URL + module + "/bindBank",
				params, listener, what);
	}

}
