/*
 * Goods endpoints of the mall server replacement (see MallServer): delivery addresses and the area
 * tree, goods detail in its plain and promotion forms, comments, recommendations, follows, add to
 * cart, coupon claim and the user's coupons, member info, the gold-mall goods and its exchange, and
 * seckill / group-buy reminders.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import mallserver.MallServer.ApiException;
import mallserver.MallServer.Request;

class GoodsApi {

    /** The user's follow list of each collect type that the app sends. */
    static final String[] FOLLOW_LISTS = {null, "supplierFollows", "goodsFollows", "expertFollows",
            "articleFollows", null, "articleFollows"};
    /** The detail endpoint of each promotion superType. */
    static final String[][] PROMOTION_DETAILS = {{"2", "seckill"}, {"3", "pin"}, {"4", "installmentPayment"},
            {"5", "presell"}, {"6", "depositInflation"}, {"7", "discount"}};

    static void register(MallServer server) {
        Store store = server.store;
        int[] next = {1};

        server.route("/api/address/list", r -> store.userList(id(r.user()), "addresses"));
        server.route("/api/address/add", r -> {
            JsonObject address = new JsonObject();
            address.addProperty("id", "ad" + next[0]++);
            JsonArray addresses = store.userList(id(r.user()), "addresses");
            fillAddress(store, r, address, addresses);
            addresses.add(address);
            return address.get("id").getAsString();
        });
        server.route("/api/address/modify", r -> {
            JsonArray addresses = store.userList(id(r.user()), "addresses");
            fillAddress(store, r, find(addresses, "id", r.required("id"), "地址不存在"), addresses);
            return "";
        });
        server.route("/api/address/deletes", r -> {
            JsonArray addresses = store.userList(id(r.user()), "addresses");
            for (String id : r.required("ids").split(",")) {
                addresses.remove(find(addresses, "id", id.trim(), "地址不存在"));
            }
            return "";
        });
        server.route("/api/area/province", r -> areas(store.seed.getAsJsonArray("provinces")));
        server.route("/api/area/city", r -> areas(find(store.seed.getAsJsonArray("provinces"), "id",
                r.required("provinceId"), "省份不存在").getAsJsonArray("cities")));
        server.route("/api/area/area", r -> {
            String cityId = r.required("cityId");
            for (JsonObject province : store.list("provinces")) {
                for (JsonElement city : province.getAsJsonArray("cities")) {
                    if (city.getAsJsonObject().get("id").getAsString().equals(cityId)) {
                        return areas(city.getAsJsonObject().getAsJsonArray("areas"));
                    }
                }
            }
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "城市不存在");
        });

        server.route("/api/goods/details", r -> detail(store, r, goods(store, r.required("id")), null));
        for (String[] promotion : PROMOTION_DETAILS) {
            server.route("/api/" + promotion[1] + "/goodsDetails", r -> {
                JsonObject entry = promotion(store, r.required("marketingGoodsId"), promotion[0]);
                String goodsId = r.param("goodsId");
                if (goodsId != null && !goodsId.equals(entry.get("goodsId").getAsString())) {
                    throw new ApiException(MallServer.CODE_BAD_REQUEST, "活动商品不符");
                }
                return detail(store, r, goods(store, entry.get("goodsId").getAsString()), entry);
            });
        }
        server.route("/api/goods/detailsRecommend", r -> {
            JsonObject goods = goods(store, r.required("id"));
            List<JsonObject> others = store.list("goods");
            others.remove(goods);
            others.sort(Comparator.comparingInt((JsonObject g) -> g.get("sellCount").getAsInt()).reversed());
            List<JsonObject> recommended = new ArrayList<>();
            for (JsonObject other : others) {
                JsonObject item = new JsonObject();
                item.add("id", other.get("goodsId"));
                item.add("name", other.get("name"));
                item.add("image", other.get("image0"));
                item.add("money", other.get("price"));
                recommended.add(item);
            }
            return recommended;
        });
        server.route("/api/comment/list", r -> {
            int filter = r.intParam("filterCriteria", 0);
            if (filter < 0 || filter > 3) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "筛选类型有误");
            }
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : comments(store, goods(store, r.required("goodsId")))) {
                if (filter == 0 || filter == commentFilter(comment) || filter == 1 && hasImages(comment)) {
                    comments.add(comment);
                }
            }
            if (r.intParam("sortType", 0) == 1) {
                comments.sort(Comparator.comparing((JsonObject c) -> c.get("createTime").getAsString()).reversed());
            }
            return r.page(comments);
        });
        server.route("/api/comment/filterCriteriaNum", r -> {
            int[] counts = new int[4];
            for (JsonObject comment : comments(store, goods(store, r.required("goodsId")))) {
                counts[commentFilter(comment)]++;
                counts[1] += hasImages(comment) ? 1 : 0;
            }
            JsonObject numbers = new JsonObject();
            numbers.addProperty("imageNum", String.valueOf(counts[1]));
            numbers.addProperty("praiseNum", String.valueOf(counts[2]));
            numbers.addProperty("negativeNum", String.valueOf(counts[3]));
            return numbers;
        });
        server.route("/api/pin/pinUserList", r -> r.page(pinUsers(store, store.accountOfToken(r.token),
                promotion(store, r.required("marketingGoodsId"), "3"))));

        server.route("/api/user-collect/add", r -> {
            JsonArray follows = follows(store, r);
            JsonPrimitive id = new JsonPrimitive(r.required("id"));
            if (!follows.contains(id)) {
                follows.add(id);
            }
            return "";
        });
        server.route("/api/user-collect/remove", r -> {
            JsonArray follows = follows(store, r);
            for (String id : r.required("ids").split(",")) {
                follows.remove(new JsonPrimitive(id.trim()));
            }
            return "";
        });

        server.route("/api/goods-cart/add", r -> {
            JsonArray cart = store.userList(id(r.user()), "cart");
            JsonObject goods = goods(store, r.required("goodsId"));
            JsonObject sku = find(goods.getAsJsonArray("skuList"), "id", r.required("skuId"), "该规格不存在");
            int num = r.intParam("num", 0);
            if (num < 1) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "数量应该大于0");
            }
            JsonObject line = null;
            for (JsonElement item : cart) {
                if (item.getAsJsonObject().get("skuId").getAsString().equals(sku.get("id").getAsString())) {
                    line = item.getAsJsonObject();
                }
            }
            int total = num + (line == null ? 0 : line.get("num").getAsInt());
            if (total > sku.get("stock").getAsInt()) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "库存不足");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("id", "ct" + next[0]++);
                line.add("goodsId", goods.get("goodsId"));
                line.add("skuId", sku.get("id"));
                cart.add(line);
            }
            line.addProperty("num", total);
            return line.get("id").getAsString();
        });

        server.route("/api/coupon/receive", r -> {
            JsonArray owned = store.userList(id(r.user()), "coupons");
            JsonObject coupon = store.find("coupons", "id", r.required("couponId"));
            if (coupon == null) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "优惠券不存在");
            }
            if (coupon.get("endTime").getAsString().compareTo(now().substring(0, 10)) < 0) {
                throw new ApiException(1036, "该优惠券已过期");
            }
            if (received(owned, coupon)) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "已领取过该优惠券");
            }
            JsonObject claimed = coupon.deepCopy();
            claimed.addProperty("isReceive", 1);
            owned.add(claimed);
            return "";
        });
        server.route("/api/coupon/userCouponList", r -> {
            String supplierId = r.param("supplierId");
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonElement coupon : store.userList(id(r.user()), "coupons")) {
                JsonElement shop = coupon.getAsJsonObject().get("supplierId");
                if (supplierId == null || shop != null && supplierId.equals(shop.getAsString())) {
                    coupons.add(coupon.getAsJsonObject());
                }
            }
            return r.page(coupons);
        });

        server.route("/api/member/info", r -> {
            JsonObject account = r.user();
            JsonArray owned = store.userList(id(account), "coupons");
            JsonObject member = new JsonObject();
            member.add("name", account.get("nick"));
            member.add("avatar", account.get("avatar"));
            member.addProperty("isVip", number(account, "isVip"));
            member.addProperty("yqv", number(account, "yqv"));
            member.addProperty("ydd", number(account, "ydd"));
            JsonArray coupons = new JsonArray();
            for (JsonObject coupon : store.list("memberCoupons")) {
                JsonObject item = coupon.deepCopy();
                item.addProperty("isReceive", received(owned, coupon) ? 1 : 0);
                coupons.add(item);
            }
            member.add("coupons", coupons);
            member.add("rightss", store.seed.get("memberRights"));
            member.add("yddGoodss", store.seed.get("yangGoods"));
            return member;
        });
        server.route("/api/yang-goods/details", r -> {
            JsonObject goods = DecorationApi.found(store, "yangGoods", "id", r.required("id"), "商品不存在").deepCopy();
            JsonObject account = store.accountOfToken(r.token);
            if (account != null) {
                for (JsonElement address : store.userList(id(account), "addresses")) {
                    if (address.getAsJsonObject().get("isDefault").getAsInt() == 1) {
                        goods.add("address", address);
                    }
                }
            }
            return goods;
        });
        server.route("/api/yang-goods/placeAnOrder", r -> {
            JsonObject account = r.user();
            JsonObject goods = DecorationApi.found(store, "yangGoods", "id", r.required("goodsId"), "商品不存在");
            JsonObject address = find(store.userList(id(account), "addresses"), "id", r.required("addressId"), "地址不存在");
            String password = r.required("payPassword");
            if (!account.has("payPassword")) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "请先设置支付密码");
            }
            if (!account.get("payPassword").getAsString().equals(password)) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "支付密码错误");
            }
            int price = goods.get("price").getAsInt();
            if (number(account, "ydd") < price) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "羊豆豆不足");
            }
            account.addProperty("ydd", number(account, "ydd") - price);
            JsonObject exchange = new JsonObject();
            exchange.addProperty("id", "ex" + next[0]++);
            exchange.add("goodsId", goods.get("id"));
            exchange.add("name", goods.get("name"));
            exchange.add("image", goods.get("image0"));
            exchange.addProperty("price", price);
            exchange.addProperty("time", now());
            exchange.add("addressId", address.get("id"));
            exchange.add("remarks", r.param("remarks") == null ? null : new JsonPrimitive(r.param("remarks")));
            store.userList(id(account), "exchanges").add(exchange);
            return exchange.get("id").getAsString();
        });

        server.route("/api/seckill/subscribeRemind", r -> remind(store, r, "2", next));
        server.route("/api/pin/subscribeRemind", r -> remind(store, r, "3", next));
        server.route("/api/seckill/cancelRemind", r -> {
            JsonArray reminders = store.userList(id(r.user()), "reminders");
            reminders.remove(find(reminders, "preMarketingId", r.required("preMarketingId"), "没有该提醒"));
            return "";
        });
    }

    static String id(JsonObject account) {
        return account.get("id").getAsString();
    }

    static int number(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsInt() : 0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String money(double value) {
        return String.format("%.2f", value);
    }

    /** The item of items whose key holds value, or a failure answer with message. */
    static JsonObject find(JsonArray items, String key, String value, String message) throws ApiException {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiException(MallServer.CODE_BAD_REQUEST, message);
    }

    static List<JsonObject> areas(JsonArray items) {
        List<JsonObject> areas = new ArrayList<>();
        for (JsonElement item : items) {
            areas.add(HomeApi.pick(item.getAsJsonObject(), "id", "name"));
        }
        return areas;
    }

    /** Sets the address's fields from the request, with the area names of areaId at areaType. */
    static void fillAddress(Store store, Request r, JsonObject address, JsonArray addresses) throws ApiException {
        String name = r.required("receiveName");
        String phone = r.required("receivePhone");
        if (!phone.matches("1\\d{10}")) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "手机号格式不正确");
        }
        String detail = r.required("address");
        String areaId = r.required("areaId");
        int areaType = r.intParam("areaType", 0);
        String[] names = null;
        for (JsonObject province : store.list("provinces")) {
            if (areaType == 1 && province.get("id").getAsString().equals(areaId)) {
                names = new String[]{province.get("name").getAsString(), "", ""};
            }
            for (JsonElement c : province.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                if (areaType == 2 && city.get("id").getAsString().equals(areaId)) {
                    names = new String[]{province.get("name").getAsString(), city.get("name").getAsString(), ""};
                }
                for (JsonElement area : city.getAsJsonArray("areas")) {
                    if (areaType == 3 && area.getAsJsonObject().get("id").getAsString().equals(areaId)) {
                        names = new String[]{province.get("name").getAsString(), city.get("name").getAsString(),
                                area.getAsJsonObject().get("name").getAsString()};
                    }
                }
            }
        }
        if (names == null) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "地区不存在");
        }
        int isDefault = r.intParam("isDefault", 0);
        if (isDefault == 1) {
            for (JsonElement other : addresses) {
                other.getAsJsonObject().addProperty("isDefault", 0);
            }
        }
        address.addProperty("receiveName", name);
        address.addProperty("receivePhone", phone);
        address.addProperty("province", names[0]);
        address.addProperty("city", names[1]);
        address.addProperty("area", names[2]);
        address.addProperty("areaId", areaId);
        address.addProperty("areaType", String.valueOf(areaType));
        address.addProperty("address", detail);
        address.addProperty("isDefault", isDefault);
    }

    static JsonObject goods(Store store, String goodsId) throws ApiException {
        return DecorationApi.found(store, "goods", "goodsId", goodsId, "商品不存在");
    }

    /** The promotion entry marketingGoodsId of the superType, or a failure answer. */
    static JsonObject promotion(Store store, String marketingGoodsId, String superType) throws ApiException {
        JsonObject entry = store.find("promotions", "marketingGoodsId", marketingGoodsId);
        if (entry == null || !entry.get("superType").getAsString().equals(superType)) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "活动商品不存在");
        }
        return entry;
    }

    /**
     * The goods as ProductDetailBean: its shop, scores, comments, coupons and the caller's follow;
     * a promotion entry adds its fields and, with a price of its own, prices every SKU at it. A
     * signed-in caller's browsing history gets the goods.
     */
    static JsonObject detail(Store store, Request r, JsonObject goods, JsonObject promotion) throws ApiException {
        JsonObject account = store.accountOfToken(r.token);
        JsonObject detail = goods.deepCopy();
        String goodsId = goods.get("goodsId").getAsString();
        detail.addProperty("id", goodsId);
        if (promotion != null) {
            for (Map.Entry<String, JsonElement> field : promotion.entrySet()) {
                if (!field.getKey().equals("pins")) {
                    detail.add(field.getKey(), field.getValue());
                }
            }
            if (promotion.has("price")) {
                detail.add("oldPrice", goods.get("price"));
                for (JsonElement sku : detail.getAsJsonArray("skuList")) {
                    sku.getAsJsonObject().add("price", promotion.get("price"));
                }
            }
            if (promotion.has("pins")) {
                detail.add("pinUsers", MallServer.GSON.toJsonTree(pinUsers(store, account, promotion)));
            }
        }
        double low = Double.MAX_VALUE;
        double high = 0;
        int stock = 0;
        for (JsonElement sku : detail.getAsJsonArray("skuList")) {
            double price = sku.getAsJsonObject().get("price").getAsDouble();
            low = Math.min(low, price);
            high = Math.max(high, price);
            stock += sku.getAsJsonObject().get("stock").getAsInt();
        }
        detail.addProperty("priceRange", low == high ? money(low) : money(low) + "-" + money(high));
        if (promotion == null || !promotion.has("stock")) {
            detail.addProperty("stock", stock);
        }

        JsonObject shop = store.find("shops", "id", goods.get("supplierId").getAsString());
        detail.add("supplierName", shop.get("name"));
        detail.add("supplierLogo", shop.get("logo"));
        for (String key : new String[]{"expressType", "expressFee", "address", "latitude", "longitude", "goodsEvaluation",
                "sellerService", "afterSaleService"}) {
            detail.add(key, shop.get(key));
        }
        detail.add("serviceAttitude", shop.get("score"));
        detail.addProperty("supplierFollowCount", followers(store, "supplierFollows", shop.get("id")));
        JsonObject withDistance = HomeApi.shop(store, shop, r);
        if (withDistance.has("distance")) {
            detail.add("distance", withDistance.get("distance"));
        }

        List<JsonObject> comments = comments(store, goods);
        detail.addProperty("evaluateNum", comments.size());
        if (!comments.isEmpty()) {
            JsonObject first = comments.get(0);
            detail.add("evaluateAvatar", first.get("userAvatar"));
            detail.add("evaluateNick", first.get("userName"));
            detail.add("evaluateContent", first.get("content"));
            detail.add("evaluateSkuCode", first.get("skuCode"));
            detail.add("evaluateImgs", first.get("images"));
        }

        JsonArray owned = account == null ? new JsonArray() : store.userList(id(account), "coupons");
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : store.list("coupons")) {
            if (!coupon.has("supplierId") || coupon.get("supplierId").equals(shop.get("id"))) {
                JsonObject item = coupon.deepCopy();
                item.addProperty("isReceive", received(owned, coupon) ? 1 : 0);
                coupons.add(item);
            }
        }
        detail.add("coupons", coupons);
        detail.addProperty("isFollow", DecorationApi.follows(store, r, "goodsFollows", goods.get("goodsId")) ? 1 : 0);

        if (account != null) {
            JsonArray browsing = store.userList(id(account), "browsing");
            for (Iterator<JsonElement> it = browsing.iterator(); it.hasNext(); ) {
                if (it.next().getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                    it.remove();
                }
            }
            JsonObject visit = new JsonObject();
            visit.addProperty("goodsId", goodsId);
            visit.addProperty("visitTime", now());
            browsing.add(visit);
        }
        return detail;
    }

    /** How many users follow id in their list of that name. */
    static int followers(Store store, String list, JsonElement id) {
        int count = 0;
        for (Map.Entry<String, JsonArray> entry : store.userLists.entrySet()) {
            if (entry.getKey().endsWith(":" + list) && entry.getValue().contains(new JsonPrimitive(id.getAsString()))) {
                count++;
            }
        }
        return count;
    }

    static boolean received(JsonArray owned, JsonObject coupon) {
        for (JsonElement item : owned) {
            if (item.getAsJsonObject().get("id").equals(coupon.get("id"))) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> comments(Store store, JsonObject goods) {
        return store.where("comments", "goodsId", goods.get("goodsId").getAsString());
    }

    /** 2 for praise (a score of 4 or 5), 3 for a middling or bad one. */
    static int commentFilter(JsonObject comment) {
        return comment.get("score").getAsInt() >= 4 ? 2 : 3;
    }

    static boolean hasImages(JsonObject comment) {
        return comment.has("images") && comment.getAsJsonArray("images").size() > 0;
    }

    /** The open teams of a group-buy entry, as PintuanUserBean; isSelfPin 1 where account is in. */
    static List<JsonObject> pinUsers(Store store, JsonObject account, JsonObject promotion) {
        List<JsonObject> users = new ArrayList<>();
        int size = promotion.get("peopleNum").getAsInt();
        for (JsonElement p : promotion.getAsJsonArray("pins")) {
            JsonObject pin = p.getAsJsonObject();
            JsonArray members = pin.getAsJsonArray("members");
            if (members.size() < size && pin.get("endTime").getAsString().compareTo(now()) > 0) {
                JsonObject opener = store.find("accounts", "id", pin.get("accountId").getAsString());
                JsonObject user = new JsonObject();
                user.add("pinId", pin.get("pinId"));
                user.add("name", opener.get("nick"));
                user.add("avatar", opener.get("avatar"));
                user.addProperty("poorPeopleNum", size - members.size());
                user.add("endTime", pin.get("endTime"));
                user.addProperty("isSelfPin", account != null && members.contains(account.get("id")) ? 1 : 0);
                users.add(user);
            }
        }
        return users;
    }

    static JsonArray follows(Store store, Request r) throws ApiException {
        JsonObject account = r.user();
        int type = r.intParam("type", 0);
        if (type < 0 || type >= FOLLOW_LISTS.length || FOLLOW_LISTS[type] == null) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "关注类型有误");
        }
        return store.userList(id(account), FOLLOW_LISTS[type]);
    }

    /** Sets a reminder of the entry marketingGoodsId of the superType; answers its preMarketingId. */
    static JsonObject remind(Store store, Request r, String superType, int[] next) throws ApiException {
        JsonArray reminders = store.userList(id(r.user()), "reminders");
        JsonObject entry = promotion(store, r.required("marketingGoodsId"), superType);
        for (JsonElement reminder : reminders) {
            if (reminder.getAsJsonObject().get("marketingGoodsId").equals(entry.get("marketingGoodsId"))) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "已设置提醒");
            }
        }
        JsonObject reminder = new JsonObject();
        reminder.addProperty("preMarketingId", "r" + next[0]++);
        reminder.add("marketingGoodsId", entry.get("marketingGoodsId"));
        reminders.add(reminder);
        return reminder;
    }
}
