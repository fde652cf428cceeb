/*
 * Builds and sends one remote request per method, each to its own endpoint on a single fixed
 * service. Each method puts its arguments into a fresh RequestParams under fixed keys, then passes
 * it with the caller's listener and what code to doCall on a new HttpUtils. Every endpoint path is
 * the fixed base, then the module name taken from the runtime class, then a literal segment. The
 * module field is the only state; nothing is cached between calls, and no method checks that a
 * related call ran before it.
 */
package com.altenix.xtshop.http;

import com.android.frame.http.HttpListener;
import com.android.frame.http.HttpUtils;
import com.android.frame.http.RequestParams;

import java.io.File;

/**
 * Apart from module the class holds no state, so one instance can serve any number of calls. Every
 * method returns void, so the caller gets nothing back here and relies on whatever doCall does
 * with the listener and what code.
 */
public class Users {
    /**
     * Resolved once per instance from the runtime class, so for this class it is "Users" and
     * becomes the path segment after Home. An instance of a subclass would put the subclass's
     * simple name there instead, changing every endpoint at once.
     */
    private String module = getClass().getSimpleName();

    /**
     * 发送验证码
     */
    public void sendMsg(String mobile, HttpListener listener, int what) {
        // A new RequestParams per call keeps the parameters of separate requests apart; no method
        // reuses another's parameters.
        RequestParams params = new RequestParams();
        // No argument is checked anywhere in this class; null or empty values reach addParam
        // exactly as given, and how they are then sent depends on RequestParams.
        params.addParam("mobile", mobile);
        // The path is the base plus module plus a literal segment, e.g. ".../Home/" + "Users" +
        // "/sendMsg" gives ".../Home/Users/sendMsg". The what value is passed through unchanged
        // and never read by this class.
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/sendMsg", params, listener, what);
    }

    /**
     * 验证
     */
    public void checkCode(String mobile, String code, String tjr, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("mobile", mobile);
        params.addParam("code", code);
        // tjr is forwarded under the same key that register uses, so both calls receive the value
        // in the same field.
        params.addParam("tjr", tjr);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/checkCode", params, listener, what);
    }

    /**
     * 注册
     */
    public void register(String username, String mobile, String tjr, String password, String repassword, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("username", username);
        params.addParam("mobile", mobile);
        params.addParam("tjr", tjr);
        params.addParam("password", password);
        // Both password copies go out as given; no comparison of the two happens here, so a
        // mismatch passes through this method untouched.
        params.addParam("repassword", repassword);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/register", params, listener, what);
    }

    /**
     * 忘记密码
     */
    public void sendFindmsg(String mobile, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("mobile", mobile);
        // Unlike sendMsg, this call goes to its own literal segment, sendFindmsg, while sending
        // the same single mobile field.
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/sendFindmsg", params, listener, what);
    }

    /**
     * 忘记密码验证码校验
     */
    public void checkCodemsg(String mobile, String code, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("mobile", mobile);
        params.addParam("code", code);
        // checkCodemsg sends only mobile and code. Nothing here keeps the checked code for later,
        // and findSetpwd below sends mobile and the two passwords without it.
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/checkCodemsg", params, listener, what);
    }

    /**
     * 忘记密码设置新密码
     */
    public void findSetpwd(String mobile, String password, String repassword, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("mobile", mobile);
        params.addParam("password", password);
        params.addParam("repassword", repassword);
        // As with register, password and repassword are both sent unchanged and not compared
        // locally.
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/findSetpwd", params, listener, what);
    }

    /**
     * 登录
     */
    public void login(String mobile, String password, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("mobile", mobile);
        params.addParam("password", password);
        // The password is sent as the caller passes it; this method applies no hashing or
        // trimming.
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/login", params, listener, what);
    }

    /**
     * 个人中心首页
     */
    public void index(String uid, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        // uid is taken as a String, so any conversion from a numeric id is left to the caller;
        // most later methods send it under the same key.
        params.addParam("uid", uid);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/index", params, listener, what);
    }

    /**
     * 修改用户资料
     */
    public void editUser(String uid, String username, String intro, File avatar, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("username", username);
        params.addParam("intro", intro);
        // avatar is added as a File object rather than a string, through a different addParam
        // overload from the text fields beside it.
        params.addParam("avatar", avatar);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/editUser", params, listener, what);
    }

    /**
     * 修改密码
     */
    public void editPwd(String uid, String oldpassword, String password, String repassword, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("oldpassword", oldpassword);
        params.addParam("password", password);
        params.addParam("repassword", repassword);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/editPwd", params, listener, what);
    }

    /**
     * 收货地址
     */
    public void address(String uid, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/address", params, listener, what);
    }

    /**
     * 添加收货地址
     */
    public void addAddress(String uid, String username, String mobile, String address, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("username", username);
        params.addParam("mobile", mobile);
        params.addParam("address", address);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/addAddress", params, listener, what);
    }

    /**
     * 删除选中地址
     */
    public void delAddress(String uid, String id, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        // id selects which address the request concerns, and uid is sent alongside it; the same
        // pair is used by editAddress and setAddress.
        params.addParam("id", id);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/delAddress", params, listener, what);
    }

    /**
     * 修改地址
     */
    public void editAddress(String uid, String id, String username, String mobile, String address, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("id", id);
        params.addParam("username", username);
        params.addParam("mobile", mobile);
        params.addParam("address", address);
        // editAddress sends the same fields as addAddress plus id, so the caller must supply every
        // field again, not only the changed ones.
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/editAddress", params, listener, what);
    }

    /**
     * 设置默认地址
     */
    public void setAddress(String uid, String id, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("id", id);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/setAddress", params, listener, what);
    }

    /**
     * 银行卡
     */
    public void bank(String uid, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/bank", params, listener, what);
    }

    /**
     * 绑定银行卡获取验证码
     */
    public void bindCode(String uid, String card_no, String mobile, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("card_no", card_no);
        params.addParam("mobile", mobile);
        // card_no and mobile are not stored by this class, so bindCard must be given them again
        // for its own request.
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/bindCode", params, listener, what);
    }

    /**
     * 绑定银行卡
     */
    public void bindCard(String uid, String username, String idcard, String card_no, String mobile, String code, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("username", username);
        params.addParam("idcard", idcard);
        params.addParam("card_no", card_no);
        params.addParam("mobile", mobile);
        // bindCard resends card_no and mobile together with code and the holder details; no state
        // links it to an earlier bindCode call.
        params.addParam("code", code);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/bindCard", params, listener, what);
    }

    /**
     * 余额
     */
    public void balance(String uid, String page, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        // page is forwarded as a String with no parsing or range check, so the numbering it
        // follows is whatever the caller passes.
        params.addParam("page", page);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/balance", params, listener, what);
    }

    /**
     * 充值
     */
    public void recharge(String uid, String money, String pay_type, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("money", money);
        // money and pay_type are sent as strings exactly as given; no amount parsing, sign check
        // or format check happens here.
        params.addParam("pay_type", pay_type);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/recharge", params, listener, what);
    }

    /**
     * 银行卡充值获取验证码
     */
    public void bindPayCode(String uid, String money, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("money", money);
        // bindPayCode sends only uid and money. bindPay then sends the same two fields plus code,
        // so the caller passes money to both.
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/bindPayCode", params, listener, what);
    }

    /**
     * 银行卡充值
     */
    public void bindPay(String uid, String money, String code, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("money", money);
        params.addParam("code", code);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/bindPay", params, listener, what);
    }

    /**
     * 提现
     */
    public void withdrawal(String uid, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        // This withdrawal call sends only uid, while withdrawalAdd below adds money and paypwd to
        // the same uid.
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/withdrawal", params, listener, what);
    }

    /**
     * 提现
     */
    public void withdrawalAdd(String uid, String money, String paypwd, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("money", money);
        // paypwd goes out as given, with the same key that setPayPwd uses.
        params.addParam("paypwd", paypwd);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/withdrawalAdd", params, listener, what);
    }

    /**
     * 我的订单
     */
    public void order(String uid, String type, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        // type is forwarded without checking; the set of accepted values is not defined in this
        // class.
        params.addParam("type", type);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/order", params, listener, what);
    }

    /**
     * 福利社资料
     */
    public void shareProfile(String uid, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/shareProfile", params, listener, what);
    }

    /**
     * 粉丝
     */
    public void fan(String uid, String page, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("page", page);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/fan", params, listener, what);
    }

    /**
     * 购买记录
     */
    public void shareBuy(String id, String page, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        // The argument is named id but is sent under the key uid, the same key the other user
        // calls use.
        params.addParam("uid", id);
        params.addParam("page", page);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/shareBuy", params, listener, what);
    }

    /**
     * 粉丝
     */
    public void shareFan(String id, String page, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        // As in shareBuy, the id argument goes out under the key uid.
        params.addParam("uid", id);
        params.addParam("page", page);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/shareFan", params, listener, what);
    }

    /**
     * 代理商订单
     */
    public void agentOrder(String uid, String page, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("page", page);
        // agentOrder and agentMyOrder send identical fields and differ only in their path segment.
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/agentOrder", params, listener, what);
    }

    /**
     * 代理商我的订单
     */
    public void agentMyOrder(String uid, String page, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("page", page);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/agentMyOrder", params, listener, what);
    }

    /**
     * 判断是否付款成功
     */
    public void isPay(String uid, String order_sn, String type, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("order_sn", order_sn);
        params.addParam("type", type);
        // order_sn and type together pick the payment being checked, and both are forwarded
        // unchanged.
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/isPay", params, listener, what);
    }

    /**
     * 确认收货
     */
    public void confirm(String uid, String order_sn, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("order_sn", order_sn);
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/confirm", params, listener, what);
    }

    /**
     * 确认退款
     */
    public void confirmRerund(String uid, String order_sn, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("order_sn", order_sn);
        // The path segment is a literal string, not derived from the method name, so renaming this
        // method leaves the endpoint unchanged, and the segment must match the spelling exactly.
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/confirmRerund", params, listener, what);
    }

    /**
     * 设置支付密码
     */
    public void setPayPwd(String uid, String code, String paypwd, String repaypwd, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        params.addParam("code", code);
        params.addParam("paypwd", paypwd);
        // paypwd and repaypwd are both sent unchanged. code is whatever the caller passes; it is
        // not linked here to an earlier sendPaymsg call.
        params.addParam("repaypwd", repaypwd);

        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/setPayPwd", params, listener, what);
    }

    /**
     * 支付密码短信验证码
     */
    public void sendPaymsg(String uid, String mobile, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);
        // Unlike sendMsg, which sends only mobile, this call sends uid together with mobile.
        params.addParam("mobile", mobile);

        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/sendPaymsg", params, listener, what);
    }

    /**
     * 我的特权
     */
    public void luxury(String uid, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);

        // luxury sends only uid, in the same shape as index, address and bank.
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/luxury", params, listener, what);
    }
    /**
     * 邀请二维码
     */
    public void inviteQrcode(String uid, HttpListener listener, int what) {
        RequestParams params = new RequestParams();
        params.addParam("uid", uid);

        // inviteQrcode also sends only uid; its result is handled entirely through the listener
        // passed to doCall.
        new HttpUtils().doCall("https://api.shop.example/index.php/Home/" + module + "/inviteQrcode", params, listener, what);
    }
}
