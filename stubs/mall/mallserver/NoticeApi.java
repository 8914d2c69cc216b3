/*
 * Notice endpoints of the mall server replacement (see MallServer): the signed-in user's notices,
 * newest first, and marking one read (a tapped push names it by its noticeAccountId, the id of the
 * notice as sent to that account).
 */
package mallserver;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

import mallserver.MallServer.ApiException;

class NoticeApi {

    static void register(MallServer server) {
        Store store = server.store;
        server.route("/api/notice/list", r -> {
            List<JsonObject> notices = store.where("notices", "accountId", r.user().get("id").getAsString());
            notices.sort(Comparator.comparing((JsonObject n) -> n.get("time").getAsString()).reversed());
            return r.page(notices);
        });
        server.route("/api/notice/setRead", r -> {
            String accountId = r.user().get("id").getAsString();
            JsonObject notice = store.find("notices", "id", r.required("noticeAccountId"));
            if (notice == null || !notice.get("accountId").getAsString().equals(accountId)) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "没有该消息");
            }
            notice.addProperty("isRead", 1);
            return "";
        });
    }
}
