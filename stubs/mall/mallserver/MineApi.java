/*
 * The signed-in user's own lists in the mall server replacement (see MallServer): what they follow
 * (goods, shops, designers, articles), their browsing history and their decoration bookkeeping.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import mallserver.MallServer.ApiException;
import mallserver.MallServer.Request;

class MineApi {

    /** The bookkeeping fields that add and update take: request name -> stored name. */
    static final String[][] BOOK_FIELDS = {{"goodsName", "goodsName"}, {"brandName", "brandName"},
            {"goodsNum", "goodsNum"}, {"consumptionAmount", "consumptionAmount"}, {"remark", "remark"},
            {"time", "consumptionTime"}};

    static void register(MallServer server) {
        Store store = server.store;
        AtomicInteger nextBookId = new AtomicInteger(1);
        server.route("/api/user-collect/goodss", r -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject good : followed(store, r, "goodsFollows", "goodsId", "goods")) {
                JsonObject item = HomeApi.pick(good, "image0", "name", "price");
                item.add("id", good.get("goodsId"));
                String comments = good.get("commentNum").getAsString();
                item.addProperty("commentCount", comments.matches("\\d+") ? Integer.parseInt(comments) : 0);
                item.addProperty("favorableRate", good.get("applauseRate").getAsString() + "%");
                goods.add(item);
            }
            return goods;
        });
        server.route("/api/user-collect/suppliers", r -> {
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject shop : followed(store, r, "supplierFollows", "id", "shops")) {
                JsonObject item = HomeApi.shop(store, shop, r);
                item.addProperty("isFollow", 1);
                shops.add(item);
            }
            return shops;
        });
        server.route("/api/user-collect/article", r -> r.page(following(followed(store, r, "articleFollows", "id", "articles"))));
        server.route("/api/user-collect/expert", r -> {
            List<JsonObject> experts = new ArrayList<>();
            for (JsonObject expert : followed(store, r, "expertFollows", "id", "designers", "homeServices")) {
                experts.add(HomeApi.pick(expert, "id", "name", "avatar", "shopType2", "description"));
            }
            return r.page(experts);
        });
        server.route("/api/browsingHistory/list", r -> {
            JsonArray browsing = store.userList(r.user().get("id").getAsString(), "browsing");
            List<JsonObject> visits = new ArrayList<>();
            for (int i = browsing.size() - 1; i >= 0; i--) {
                JsonObject visit = browsing.get(i).getAsJsonObject();
                JsonObject good = store.find("goods", "goodsId", visit.get("goodsId").getAsString());
                if (good != null) {
                    JsonObject item = HomeApi.pick(good, "image0", "name", "price");
                    item.add("id", good.get("goodsId"));
                    // The history groups its goods by this value: the day of the visit.
                    item.addProperty("visitTime", visit.get("visitTime").getAsString().split(" ")[0]);
                    visits.add(item);
                }
            }
            return r.page(visits);
        });
        server.route("/api/browsingHistory/remove", r -> {
            JsonArray browsing = store.userList(r.user().get("id").getAsString(), "browsing");
            List<String> ids = Arrays.asList(r.required("ids").split(","));
            if (!removeWhere(browsing, "goodsId", ids)) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "没有该浏览记录");
            }
            return "";
        });
        server.route("/api/decoration-bookkeeping/list", r -> {
            List<JsonObject> books = new ArrayList<>();
            for (JsonElement book : store.userList(r.user().get("id").getAsString(), "bookkeeping")) {
                books.add(book.getAsJsonObject());
            }
            books.sort(Comparator.comparing((JsonObject b) -> b.get("consumptionTime").getAsString()).reversed());
            return r.page(books);
        });
        server.route("/api/decoration-bookkeeping/add", r -> {
            JsonArray books = store.userList(r.user().get("id").getAsString(), "bookkeeping");
            for (String[] field : BOOK_FIELDS) {
                r.required(field[0]);
            }
            JsonObject book = new JsonObject();
            book.addProperty("id", String.valueOf(nextBookId.getAndIncrement()));
            fill(book, r);
            books.add(book);
            Map<String, String> added = new HashMap<>();
            added.put("id", book.get("id").getAsString());
            return added;
        });
        server.route("/api/decoration-bookkeeping/update", r -> {
            JsonObject book = book(store, r, r.required("id"));
            fill(book, r);
            return "";
        });
        server.route("/api/decoration-bookkeeping/delete", r -> {
            JsonArray books = store.userList(r.user().get("id").getAsString(), "bookkeeping");
            if (!removeWhere(books, "id", Arrays.asList(r.required("ids").split(",")))) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "没有该账单");
            }
            return "";
        });
    }

    /**
     * The seeded items whose key is among the ids in the user's follow list, newest first: each from
     * the first of the named lists that holds it.
     */
    static List<JsonObject> followed(Store store, Request r, String follows, String key, String... names) throws ApiException {
        List<JsonObject> items = new ArrayList<>();
        JsonArray ids = store.userList(r.user().get("id").getAsString(), follows);
        for (int i = ids.size() - 1; i >= 0; i--) {
            for (String name : names) {
                JsonObject item = store.find(name, key, ids.get(i).getAsString());
                if (item != null) {
                    items.add(item);
                    break;
                }
            }
        }
        return items;
    }

    /** Copies of the articles, marked as followed. */
    static List<JsonObject> following(List<JsonObject> articles) {
        List<JsonObject> marked = new ArrayList<>();
        for (JsonObject article : articles) {
            JsonObject copy = article.deepCopy();
            copy.addProperty("isFollow", 1);
            marked.add(copy);
        }
        return marked;
    }

    /** Removes the items whose key is among ids; answers whether any was removed. */
    static boolean removeWhere(JsonArray items, String key, List<String> ids) {
        boolean removed = false;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (ids.contains(items.get(i).getAsJsonObject().get(key).getAsString())) {
                items.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    static JsonObject book(Store store, Request r, String id) throws ApiException {
        return GoodsApi.find(store.userList(r.user().get("id").getAsString(), "bookkeeping"), "id", id, "没有该账单");
    }

    /** Sets the fields that the request gives, after checking the amount and the date. */
    static void fill(JsonObject book, Request r) throws ApiException {
        String amount = r.param("consumptionAmount");
        if (amount != null && !amount.matches("\\d+(\\.\\d{1,2})?")) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "消费金额有误");
        }
        String time = r.param("time");
        if (time != null && !time.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "消费日期应为 yyyy-MM-dd");
        }
        for (String[] field : BOOK_FIELDS) {
            String value = r.param(field[0]);
            if (value != null) {
                book.add(field[1], field[0].equals("consumptionAmount")
                        ? new JsonPrimitive(Double.parseDouble(value)) : new JsonPrimitive(value));
            }
        }
    }
}
