/*
 * Builds the login request, whose URL comes from HttpURLConfig.getLoginUrl and not from the path
 * given to super. AccountBuilder fills it for password login and CodeBuilder for verification-code
 * login. Each bulder call sets relationFlag to "3" and sets loginType for its own mode.
 */
package com.zalravo.shipping.user.login.model;

import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.http.entity.BaseNewRequest;
import com.zalravo.comm.http.entity.BaseRsp;

public class ReqLogin extends BaseNewRequest<BaseRsp<ELogin>> {

    String loginName;
    String loginPassword;
    String loginType = "1";//登录类型: 1账号密码登录 2验证码登录
    String relationFlag = "3";
    String verifyCodeType;
    String verifyCode;
    String appType = "2";

    public ReqLogin() {
        super("mms-app/platform/login/loginAutoRegisterShip");
    }

    @Override
    public String getUrl(String str) {
        return HttpURLConfig.getLoginUrl();
    }

    public static class AccountBuilder {
        ReqLogin req;

        public AccountBuilder() {
            req = new ReqLogin();
        }

        public AccountBuilder setLoginName(String loginName) {
            req.loginName = loginName;
            return this;
        }

        public AccountBuilder setLoginPassword(String loginPassword) {
            req.loginPassword = loginPassword;
            return this;
        }

        /**
         * Returns the same instance each time it is called, so later setter calls still change a
         * request that was already built.
         */
        public ReqLogin bulder() {
            req.relationFlag = "3";
            req.loginType = "1";
            return req;
        }
    }

    public static class CodeBuilder {
        ReqLogin req;

        public CodeBuilder() {
            req = new ReqLogin();
        }

        public CodeBuilder setLoginName(String loginName) {
            req.loginName = loginName;
            return this;
        }

        public CodeBuilder setLoginCode(String verifyCode) {
            req.verifyCode = verifyCode;
            return this;
        }

        /**
         * true gives "1" and false gives "2". If this is never called, verifyCodeType stays null.
         */
        public CodeBuilder setCodeType(boolean isLOGIN) {
            req.verifyCodeType = isLOGIN ? "1" : "2";//验证码类型：1登录
            return this;
        }

        public ReqLogin bulder() {
            req.relationFlag = "3";
            req.loginType = "2";
            return req;
        }
    }
}
