/*
 * Account endpoints of the mall server replacement (see MallServer): SMS code, sign-in by code,
 * password or third-party account (with binding a mobile), logout, the user's info and profile,
 * avatar upload, login and pay passwords, mobile change, real-name verification, and the
 * user's Alipay binding (user list "alipay", one object) and invoice (user list "invoices", one
 * object) as the settings read them. The pay password stays on the account ("payPassword").
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

import mallserver.MallServer.ApiException;
import mallserver.MallServer.Request;

class AccountApi {

    /**
     * The SMS code types: mobile login, binding (third-party sign-in, pay password), forgotten
     * password, mobile change.
     */
    static final String LOGIN_CODE_TYPE = "1";
    static final String BIND_CODE_TYPE = "0";
    static final String PASSWORD_CODE_TYPE = "3";
    static final String MOBILE_CODE_TYPE = "4";
    /** The third-party sign-in has no mobile bound yet: the app asks for one. */
    static final int CODE_NOT_BOUND = 1007;
    /** The user has no invoice details yet: the app opens the form. */
    static final int CODE_NO_INVOICE = 1059;
    /** The real-name details were refused, with the reason. */
    static final int CODE_REAL_NAME_REFUSED = 1060;
    /** Account fields that no answer shows. */
    static final String[] PRIVATE_FIELDS = {"password", "payPassword", "thirdParty", "realNameInfo"};

    static void register(MallServer server) {
        Store store = server.store;
        server.route("/api/sms/verificationCode", r -> {
            String type = r.required("type");
            store.issueSmsCode(mobile(r), type);
            return "";
        });
        server.route("/api/login/mobile", r -> {
            String mobile = mobile(r);
            checkCode(store, mobile, LOGIN_CODE_TYPE, r.required("verificationCode"));
            JsonObject account = store.accountOfMobile(mobile);
            return user(store, account, store.signIn(account));
        });
        server.route("/api/login/account", r -> {
            JsonObject account = store.find("accounts", "phone", r.required("account"));
            if (account == null || !account.has("password")
                    || !account.get("password").getAsString().equals(r.required("password"))) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "账号或密码错误");
            }
            return user(store, account, store.signIn(account));
        });
        server.route("/api/login/thirdParty", r -> {
            String binding = r.required("type") + ":" + r.required("soleId");
            for (JsonObject account : store.list("accounts")) {
                if (account.has("thirdParty")
                        && account.getAsJsonArray("thirdParty").contains(new JsonPrimitive(binding))) {
                    return user(store, account, store.signIn(account));
                }
            }
            throw new ApiException(CODE_NOT_BOUND, "请绑定手机号");
        });
        server.route("/api/account/bindMonile", r -> {
            String binding = r.required("type") + ":" + r.required("soleId");
            String mobile = mobile(r);
            checkCode(store, mobile, BIND_CODE_TYPE, r.required("verificationCode"));
            boolean created = store.find("accounts", "phone", mobile) == null;
            JsonObject account = store.accountOfMobile(mobile);
            if (created && r.param("nick") != null) {
                account.addProperty("nick", r.param("nick"));
            }
            if (created && r.param("avatar") != null) {
                account.addProperty("avatar", r.param("avatar"));
            }
            if (!account.has("thirdParty")) {
                account.add("thirdParty", new JsonArray());
            }
            account.getAsJsonArray("thirdParty").add(binding);
            return "";
        });
        server.route("/api/login/logout", r -> {
            r.user();
            store.signOut(r.token);
            return "";
        });
        server.route("/api/account/info", r -> user(store, r.user(), r.token));
        server.route("/api/account/modifyUserInfo", r -> {
            JsonObject account = r.user();
            String sex = r.param("sex");
            String birth = r.param("birth");
            if (r.params.containsKey("nick") && r.param("nick") == null) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "昵称不能为空");
            }
            if (sex != null && !sex.matches("[12]")) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "性别有误");
            }
            if (birth != null && !birth.matches("\\d{4}-\\d{2}-\\d{2}")) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "生日格式不正确");
            }
            for (String field : new String[]{"nick", "sex", "birth", "avatar"}) {
                String value = r.param(field);
                if (value != null) {
                    // Pictures of this server are kept by their path, as the seed names them.
                    account.addProperty(field, value.startsWith(server.baseUrl())
                            ? value.substring(server.baseUrl().length()) : value);
                }
            }
            return user(store, account, r.token);
        });
        server.route("/api/upload/avatar", r -> {
            String id = r.user().get("id").getAsString();
            JsonObject answer = new JsonObject();
            String name = "avatar_" + id + "_" + UUID.randomUUID() + ".jpg";
            answer.addProperty("avatar", server.keepImage(name, r.picture("avatar")));
            return answer;
        });
        server.route("/api/account/modifyPassword", r -> {
            String mobile = mobile(r);
            JsonObject account = store.find("accounts", "phone", mobile);
            if (account == null) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "该手机号未注册");
            }
            checkCode(store, mobile, PASSWORD_CODE_TYPE, r.required("verificationCode"));
            account.addProperty("password", r.required("password"));
            return "";
        });
        server.route("/api/account/setPayPassword", r -> {
            JsonObject account = r.user();
            String mobile = ownMobile(account, r, "mobile");
            String password = r.required("password");
            if (!password.matches("\\d{6}")) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "支付密码应为6位数字");
            }
            checkCode(store, mobile, BIND_CODE_TYPE, r.required("verificationCode"));
            account.addProperty("payPassword", password);
            account.addProperty("isPayPassword", 1);
            return "";
        });
        server.route("/api/account/modifyMobile", r -> {
            JsonObject account = r.user();
            String oldMobile = ownMobile(account, r, "oldMobile");
            String newMobile = r.required("newMobile");
            if (!newMobile.matches("1\\d{10}")) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "手机号格式不正确");
            }
            if (store.find("accounts", "phone", newMobile) != null) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "该手机号已被使用");
            }
            checkCode(store, oldMobile, MOBILE_CODE_TYPE, r.required("oldMobileVerificationCode"));
            checkCode(store, newMobile, MOBILE_CODE_TYPE, r.required("newMobileVerificationCode"));
            account.addProperty("phone", newMobile);
            return "";
        });
        server.route("/api/account/realNameVerification", r -> {
            JsonObject account = r.user();
            String idCardNo = r.required("idCardNo").toUpperCase();
            if (!validIdCardNo(idCardNo)) {
                throw new ApiException(CODE_REAL_NAME_REFUSED, "身份证号码有误");
            }
            JsonObject info = new JsonObject();
            info.addProperty("realName", r.required("realName"));
            info.addProperty("idCardNo", idCardNo);
            info.addProperty("idCardImgPerson", r.required("idCardImgPerson"));
            info.addProperty("idCardImgEmblem", r.required("idCardImgEmblem"));
            account.add("realNameInfo", info);
            account.addProperty("isRealName", 1);
            return "";
        });
        server.route("/api/account/realNameInfo", r -> {
            JsonObject account = r.user();
            if (!account.has("realNameInfo")) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "未实名认证");
            }
            return account.get("realNameInfo");
        });
        server.route("/api/binding-alipay/info", r -> {
            JsonArray binding = store.userList(r.user().get("id").getAsString(), "alipay");
            if (binding.size() == 0) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "未绑定支付宝");
            }
            return binding.get(0);
        });
        server.route("/api/invoice/info", r -> {
            JsonArray invoices = store.userList(r.user().get("id").getAsString(), "invoices");
            if (invoices.size() == 0) {
                throw new ApiException(CODE_NO_INVOICE, "未填写发票信息");
            }
            return invoices.get(0);
        });
    }

    static String mobile(Request r) throws ApiException {
        String mobile = r.required("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "手机号格式不正确");
        }
        return mobile;
    }

    /** The value of name, which must be the signed-in account's own mobile. */
    static String ownMobile(JsonObject account, Request r, String name) throws ApiException {
        String mobile = r.required(name);
        if (!mobile.equals(account.get("phone").getAsString())) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "手机号与当前账号不符");
        }
        return mobile;
    }

    static void checkCode(Store store, String mobile, String type, String code) throws ApiException {
        if (!store.takeSmsCode(mobile, type, code)) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "验证码错误");
        }
    }

    /** An 18-character resident ID number whose last character is its ISO 7064 MOD 11-2 check. */
    static boolean validIdCardNo(String number) {
        if (!number.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return number.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    /** The account as UserBean, with its token and the sizes of its follow lists. */
    static JsonObject user(Store store, JsonObject account, String token) {
        JsonObject user = account.deepCopy();
        for (String field : PRIVATE_FIELDS) {
            user.remove(field);
        }
        String id = account.get("id").getAsString();
        user.addProperty("token", token);
        user.addProperty("supplierFollowNum", store.userList(id, "supplierFollows").size());
        user.addProperty("goodsFollowNum", store.userList(id, "goodsFollows").size());
        user.addProperty("expertFollowNum", store.userList(id, "expertFollows").size());
        user.addProperty("articleFollowNum", store.userList(id, "articleFollows").size());
        return user;
    }
}
