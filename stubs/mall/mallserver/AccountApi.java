/*
 * Sign-in endpoints of the mall server replacement (see MallServer): SMS code, mobile login,
 * logout and the signed-in user's info.
 */
package mallserver;

import com.google.gson.JsonObject;

import mallserver.MallServer.ApiException;
import mallserver.MallServer.Request;

class AccountApi {

    /** The SMS code type that the mobile login checks. */
    static final String LOGIN_CODE_TYPE = "1";

    static void register(MallServer server) {
        Store store = server.store;
        server.route("/api/sms/verificationCode", r -> {
            String type = r.required("type");
            store.issueSmsCode(mobile(r), type);
            return "";
        });
        server.route("/api/login/mobile", r -> {
            String mobile = mobile(r);
            if (!store.takeSmsCode(mobile, LOGIN_CODE_TYPE, r.required("verificationCode"))) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "验证码错误");
            }
            JsonObject account = store.accountOfMobile(mobile);
            return user(store, account, store.signIn(account));
        });
        server.route("/api/login/logout", r -> {
            r.user();
            store.signOut(r.token);
            return "";
        });
        server.route("/api/account/info", r -> user(store, r.user(), r.token));
    }

    static String mobile(Request r) throws ApiException {
        String mobile = r.required("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "手机号格式不正确");
        }
        return mobile;
    }

    /** The account as UserBean, with its token and the sizes of its follow lists. */
    static JsonObject user(Store store, JsonObject account, String token) {
        JsonObject user = account.deepCopy();
        String id = account.get("id").getAsString();
        user.addProperty("token", token);
        user.addProperty("supplierFollowNum", store.userList(id, "supplierFollows").size());
        user.addProperty("goodsFollowNum", store.userList(id, "goodsFollows").size());
        user.addProperty("expertFollowNum", store.userList(id, "expertFollows").size());
        user.addProperty("articleFollowNum", store.userList(id, "articleFollows").size());
        return user;
    }
}
