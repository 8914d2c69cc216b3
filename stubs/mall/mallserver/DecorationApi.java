/*
 * Community and decoration endpoints of the mall server replacement (see MallServer): community
 * topics with their comments and replies, article details, the decoration price quote and plan,
 * cases, effect pictures, designers and home services, and booking one of them.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import mallserver.MallServer.ApiException;
import mallserver.MallServer.Request;

class DecorationApi {

    /** House types as the case filter numbers them (0 is all). */
    static final String[] HOUSE_TYPES = {"全部", "一房", "二房", "三房", "四房", "五房", "别墅", "复式", "企业"};
    /** Kinds of designers (1 to 3) and of home services (1 to 3). */
    static final String[] DESIGNER_TYPES = {"", "设计师", "装修队", "养护团队"};
    static final String[] SERVICE_TYPES = {"", "维修服务", "家政服务", "搬家服务"};

    static void register(MallServer server) {
        Store store = server.store;
        server.route("/api/topic/list", r -> {
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject topic : MarketingApi.newestFirst(store.list("topics"), "time")) {
                topics.add(topic(store, topic, r));
            }
            return r.page(topics);
        });
        server.route("/api/topic/myList", r -> {
            String userId = r.user().get("id").getAsString();
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject topic : MarketingApi.newestFirst(store.list("topics"), "time")) {
                if (userId.equals(topic.get("authorId").getAsString())) {
                    topics.add(topic(store, topic, r));
                }
            }
            return r.page(topics);
        });
        server.route("/api/topic/details", r -> {
            JsonObject topic = found(store, "topics", "articleId", r.required("articleId"), "没有该文章");
            topic.addProperty("readNum", topic.get("readNum").getAsInt() + 1);
            return topic(store, topic, r);
        });
        server.route("/api/topic/publish", r -> {
            JsonObject user = r.user();
            JsonObject topic = new JsonObject();
            topic.addProperty("articleId", nextId(store, "topics", "articleId", "t"));
            topic.add("authorId", user.get("id"));
            topic.add("nick", user.get("nick"));
            topic.add("avatar", user.get("avatar"));
            topic.addProperty("title", r.required("title"));
            topic.addProperty("image", r.required("image"));
            topic.addProperty("content", r.required("content"));
            topic.addProperty("likeNum", 0);
            topic.addProperty("readNum", 0);
            topic.addProperty("time", now());
            store.seed.getAsJsonArray("topics").add(topic);
            return "";
        });
        server.route("/api/topic/delete", r -> {
            JsonObject user = r.user();
            JsonObject topic = found(store, "topics", "articleId", r.required("articleId"), "没有该文章");
            if (!topic.get("authorId").equals(user.get("id"))) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "只能删除自己的文章");
            }
            store.seed.getAsJsonArray("topics").remove(topic);
            for (JsonObject comment : comments(store, topic.get("articleId").getAsString())) {
                store.seed.getAsJsonArray("topicComments").remove(comment);
            }
            return "";
        });
        server.route("/api/topic/commentList", r -> {
            String articleId = found(store, "topics", "articleId", r.required("articleId"), "没有该文章")
                    .get("articleId").getAsString();
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : MarketingApi.newestFirst(comments(store, articleId), "time")) {
                JsonObject shown = comment.deepCopy();
                shown.addProperty("doubleDeckNum", comment.getAsJsonArray("replies").size());
                shown.add("doubleDecks", shown.remove("replies"));
                comments.add(shown);
            }
            return r.page(comments);
        });
        server.route("/api/topic/commentArticle", r -> {
            JsonObject topic = found(store, "topics", "articleId", r.required("articleId"), "没有该文章");
            JsonObject comment = comment(r.user(), nextId(store, "topicComments", "commentId", "c"), r.required("content"));
            comment.add("articleId", topic.get("articleId"));
            comment.add("replies", new JsonArray());
            store.seed.getAsJsonArray("topicComments").add(comment);
            return "";
        });
        server.route("/api/topic/commentReply", r -> {
            JsonObject comment = found(store, "topicComments", "commentId", r.required("commentId"), "没有该评论");
            JsonArray replies = comment.getAsJsonArray("replies");
            replies.add(comment(r.user(), comment.get("commentId").getAsString() + "-" + (replies.size() + 1),
                    r.required("content")));
            return "";
        });
        server.route("/api/article/details", r -> {
            JsonObject article = found(store, "articles", "id", r.required("id"), "没有该资讯");
            article.addProperty("readNum", article.get("readNum").getAsInt() + 1);
            JsonObject shown = article.deepCopy();
            shown.addProperty("isFollow", follows(store, r, "articleFollows", article.get("id")) ? 1 : 0);
            return shown;
        });

        server.route("/api/decorationPrice/calculate", r -> {
            String city = r.required("city").trim();
            double area;
            try {
                area = Double.parseDouble(r.required("area"));
            } catch (NumberFormatException e) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "面积有误");
            }
            if (area <= 0) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "面积有误");
            }
            for (JsonObject rule : store.list("decorationPrices")) {
                if (sameCity(rule.get("city").getAsString(), city) && rule.get("minArea").getAsDouble() <= area
                        && area < rule.get("maxArea").getAsDouble()) {
                    return quote(rule, area);
                }
            }
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "该城市暂无报价");
        });
        server.route("/api/decorationPlan/myplan", r -> {
            int type = stage(r);
            JsonObject plan = plan(store, r.user(), type);
            if (plan == null) {
                plan = new JsonObject();
                plan.addProperty("type", type);
            }
            return plan;
        });
        server.route("/api/decorationPlan/updateMyplan", r -> {
            int type = stage(r);
            String start = date(r, "startTime");
            String end = date(r, "endTime");
            if (start != null && end != null && end.compareTo(start) < 0) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "结束日期不能早于开始日期");
            }
            JsonObject user = r.user();
            JsonObject plan = plan(store, user, type);
            if (plan == null) {
                plan = new JsonObject();
                store.userList(user.get("id").getAsString(), "decorationPlans").add(plan);
            }
            plan.addProperty("type", type);
            for (String key : new String[]{"startTime", "endTime", "content", "image1", "image2", "image3", "image4"}) {
                plan.addProperty(key, r.param(key));
            }
            return "";
        });

        server.route("/api/butlerService/decorationCaseList", r -> {
            List<JsonObject> cases = new ArrayList<>();
            int houseType = r.intParam("houseType", 0);
            boolean budget = r.intParam("screeningType", 1) == 2;
            int budgetMin = r.intParam("budgetMin", 0);
            int budgetMax = r.intParam("budgetMax", 9999);
            for (JsonObject item : store.list("cases")) {
                double money = item.get("budget").getAsDouble();
                if ((houseType == 0 || houseType == item.get("houseType").getAsInt())
                        && (!budget || budgetMin <= money && money < budgetMax)) {
                    cases.add(item);
                }
            }
            String key = r.intParam("sort", 0) == 1 ? "popularity"
                    : r.param("houseType") != null ? "houseType" : budget ? "budget" : "releaseTime";
            Comparator<JsonObject> order = key.equals("releaseTime")
                    ? Comparator.comparing((JsonObject c) -> c.get(key).getAsString())
                    : Comparator.comparingDouble((JsonObject c) -> c.get(key).getAsDouble());
            cases.sort(r.intParam("sortType", 2) == 1 ? order : order.reversed());
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject item : r.page(cases)) {
                JsonObject row = HomeApi.pick(item, "id", "title", "image");
                row.addProperty("parameters", HOUSE_TYPES[item.get("houseType").getAsInt()] + " | "
                        + item.get("area").getAsString() + "㎡ | " + item.get("budget").getAsString() + "万");
                shown.add(row);
            }
            return shown;
        });
        server.route("/api/butlerService/decorationCaseDetails", r -> {
            JsonObject item = found(store, "cases", "id", r.required("id"), "没有该案例");
            JsonObject designer = designer(store, item.get("designerId").getAsString());
            JsonObject detail = HomeApi.pick(item, "title", "content", "releaseTime");
            detail.addProperty("houseType", HOUSE_TYPES[item.get("houseType").getAsInt()] + " " + item.get("area").getAsString() + "㎡");
            detail.addProperty("offer", item.get("budget").getAsString() + "万");
            detail.add("authorName", designer.get("name"));
            detail.add("authorAvatar", designer.get("avatar"));
            detail.add("shopType2", designer.get("shopType2"));
            detail.addProperty("isFollow", follows(store, r, "expertFollows", designer.get("id")) ? 1 : 0);
            return detail;
        });
        server.route("/api/butlerService/localEffectList", r -> pictures(store, "partPictures", r));
        server.route("/api/butlerService/readyEffectList", r -> pictures(store, "readyPictures", r));

        server.route("/api/butlerService/designerList", r -> providers(store, "designers", r));
        server.route("/api/butlerService/toHomeServiceList", r -> providers(store, "homeServices", r));
        server.route("/api/butlerService/designerDetails", r -> {
            JsonObject designer = designer(store, r.required("designerId"));
            JsonObject detail = HomeApi.pick(designer, "id", "name", "avatar", "description", "shopType2");
            List<JsonObject> demos = new ArrayList<>();
            for (JsonObject item : MarketingApi.newestFirst(store.list("cases"), "releaseTime")) {
                if (item.get("designerId").equals(designer.get("id"))) {
                    demos.add(HomeApi.pick(item, "id", "image", "title"));
                }
            }
            detail.addProperty("caseNum", demos.size());
            detail.addProperty("followNum", followNum(store, designer));
            detail.addProperty("isFollow", follows(store, r, "expertFollows", designer.get("id")) ? 1 : 0);
            JsonArray page = new JsonArray();
            for (JsonObject demo : r.page(demos)) {
                page.add(demo);
            }
            detail.add("demos", page);
            return detail;
        });
        server.route("/api/service-order/toMakeAnAppointment", r -> {
            JsonObject user = r.user();
            JsonObject provider = designer(store, r.required("pid"));
            String phone = r.required("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "手机号格式不正确");
            }
            JsonArray orders = store.userList(user.get("id").getAsString(), "serviceOrders");
            boolean homeService = store.find("homeServices", "id", provider.get("id").getAsString()) != null;
            int type = provider.get("type").getAsInt();
            JsonObject order = new JsonObject();
            order.addProperty("id", "so" + user.get("id").getAsString() + "-" + (orders.size() + 1));
            order.addProperty("orderNo", "FW" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    + (orders.size() + 1));
            order.addProperty("state", 0);
            order.addProperty("type", type);
            order.addProperty("name", r.required("name"));
            order.addProperty("phone", phone);
            order.addProperty("time", now());
            order.add("supplierId", provider.get("id"));
            order.add("serviceName", provider.get("name"));
            order.addProperty("serviceType", (homeService ? SERVICE_TYPES : DESIGNER_TYPES)[type]);
            order.addProperty("orderApp", r.param("orderApp"));
            order.addProperty("refundableAmount", 0);
            orders.add(order);
            return order.get("id").getAsString();
        });
    }

    /** A topic as JujiaArticalBean, with its comment count and what it is to the caller. */
    static JsonObject topic(Store store, JsonObject seeded, Request r) {
        JsonObject topic = seeded.deepCopy();
        JsonObject user = store.accountOfToken(r.token);
        topic.addProperty("commentNum", comments(store, topic.get("articleId").getAsString()).size());
        topic.addProperty("isAuthor", user != null && user.get("id").equals(topic.get("authorId")) ? "1" : "0");
        topic.addProperty("isFollow", follows(store, r, "articleFollows", topic.get("articleId")) ? 1 : 0);
        return topic;
    }

    static List<JsonObject> comments(Store store, String articleId) {
        return store.where("topicComments", "articleId", articleId);
    }

    static JsonObject comment(JsonObject user, String id, String content) {
        JsonObject comment = new JsonObject();
        comment.addProperty("commentId", id);
        comment.add("accountId", user.get("id"));
        comment.add("nick", user.get("nick"));
        comment.add("avatar", user.get("avatar"));
        comment.addProperty("time", now());
        comment.addProperty("content", content);
        return comment;
    }

    /** True when a signed-in caller's follow list holds id; false for a caller without a token. */
    static boolean follows(Store store, Request r, String list, JsonElement id) {
        JsonObject user = store.accountOfToken(r.token);
        return user != null && store.userList(user.get("id").getAsString(), list)
                .contains(new JsonPrimitive(id.getAsString()));
    }

    /** The seeded followers of a designer and the users who follow it now. */
    static int followNum(Store store, JsonObject designer) {
        return designer.get("followNum").getAsInt() + GoodsApi.followers(store, "expertFollows", designer.get("id"));
    }

    /** Designers or home services of a kind (type 0 or none: all) in the caller's city, sorted. */
    static List<JsonObject> providers(Store store, String list, Request r) throws ApiException {
        int type = r.intParam("type", 0);
        String city = r.param("areaName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject provider : store.list(list)) {
            if ((type == 0 || type == provider.get("type").getAsInt())
                    && (city == null || sameCity(provider.get("city").getAsString(), city))) {
                JsonObject shown = HomeApi.pick(provider, "id", "name", "avatar", "shopType2", "description");
                shown.addProperty("followNum", followNum(store, provider));
                shown.add("orderNum", provider.get("orderNum"));
                shown.add("score", provider.get("score"));
                found.add(shown);
            }
        }
        int sort = r.intParam("sort", 0);
        if (sort < 0 || sort > 3) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "排序方式有误");
        }
        if (sort > 0) {
            String key = new String[]{"", "orderNum", "score", "followNum"}[sort];
            Comparator<JsonObject> order = Comparator.comparingDouble(p -> p.get(key).getAsDouble());
            found.sort(r.intParam("sortType", 2) == 1 ? order : order.reversed());
        }
        return r.page(found);
    }

    /** A designer or a home service by id. */
    static JsonObject designer(Store store, String id) throws ApiException {
        JsonObject designer = store.find("designers", "id", id);
        return designer != null ? designer : found(store, "homeServices", "id", id, "没有该服务商");
    }

    /** Effect pictures of one type (-1 or none: all). */
    static List<JsonObject> pictures(Store store, String list, Request r) throws ApiException {
        int type = r.intParam("type", -1);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject picture : store.list(list)) {
            if (type == -1 || type == picture.get("type").getAsInt()) {
                found.add(picture);
            }
        }
        return r.page(found);
    }

    /** A quote as DecoratePriceBean: each room's rate per square metre times the area. */
    static JsonObject quote(JsonObject rule, double area) {
        JsonObject quote = HomeApi.pick(rule, "city", "name", "minArea", "maxArea");
        double sum = 0;
        for (String room : new String[]{"bedroom", "drawingroom", "diningroom", "kitchen", "bathroom", "other"}) {
            double amount = Math.round(rule.get(room).getAsDouble() * area * 100) / 100.0;
            quote.addProperty(room.equals("other") ? "otherAmount" : room, amount);
            sum += amount;
        }
        quote.addProperty("sumAmount", Math.round(sum * 100) / 100.0);
        return quote;
    }

    /** The caller's plan of one stage, or null. */
    static JsonObject plan(Store store, JsonObject user, int type) {
        for (JsonElement plan : store.userList(user.get("id").getAsString(), "decorationPlans")) {
            if (plan.getAsJsonObject().get("type").getAsInt() == type) {
                return plan.getAsJsonObject();
            }
        }
        return null;
    }

    /** The stage of a plan, 0 to 7 (准备 ... 入驻). */
    static int stage(Request r) throws ApiException {
        int type = r.intParam("type", -1);
        if (type < 0 || type > 7) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "装修阶段有误");
        }
        return type;
    }

    /** A yyyy-MM-dd value, or null when missing. */
    static String date(Request r, String name) throws ApiException {
        String value = r.param(name);
        try {
            return value == null ? null : LocalDate.parse(value).toString();
        } catch (DateTimeParseException e) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "日期有误");
        }
    }

    /** "广州" and "广州市" are one city. */
    static boolean sameCity(String a, String b) {
        return a.replace("市", "").equals(b.replace("市", ""));
    }

    static JsonObject found(Store store, String list, String key, String value, String missing) throws ApiException {
        JsonObject item = store.find(list, key, value);
        if (item == null) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, missing);
        }
        return item;
    }

    /** One past the highest number among the ids of a list, with the prefix. */
    static String nextId(Store store, String list, String key, String prefix) {
        int max = 0;
        for (JsonObject item : store.list(list)) {
            max = Math.max(max, Integer.parseInt(item.get(key).getAsString().replaceAll("\\D", "")));
        }
        return prefix + (max + 1);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }
}
