/*
 * Start and home-tab endpoints of the mall server replacement (see MallServer): configure pages,
 * version, district lookup, slideshow, navigation, hot search, shop lists and the shop search
 * (its filters, and the hot words it counts), the coupon popup and its claim, and articles.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import mallserver.MallServer.ApiException;
import mallserver.MallServer.Request;

class HomeApi {

    static void register(MallServer server) {
        Store store = server.store;
        server.route("/api/configure/info", r -> {
            String keyName = r.required("keyName");
            JsonElement value = store.object("configure").get(keyName);
            if (value == null) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "没有该配置: " + keyName);
            }
            JsonObject page = new JsonObject();
            page.addProperty("keyName", keyName);
            page.add("value", value);
            return page;
        });
        server.route("/api/app/version", r -> store.object("appVersion"));
        server.route("/api/area/getAreaByName", r -> districts(store, r.required("name")));
        server.route("/api/display-slideshow/list", r -> {
            String position = r.param("position");
            String displayType = r.param("displayType");
            List<JsonObject> pictures = new ArrayList<>();
            for (JsonObject picture : store.list("slideshow")) {
                if ((position == null || position.equals(picture.get("position").getAsString()))
                        && (displayType == null || displayType.equals(picture.get("displayType").getAsString()))) {
                    pictures.add(picture);
                }
            }
            return pictures;
        });
        server.route("/api/goods-label/navigation", r -> {
            List<JsonObject> tabs = new ArrayList<>();
            for (JsonObject category : store.list("categories")) {
                JsonObject tab = new JsonObject();
                tab.add("id", category.get("id"));
                tab.add("name", category.get("name"));
                tabs.add(tab);
            }
            return tabs;
        });
        server.route("/api/search-history/hotSearchList", r -> {
            List<JsonObject> words = store.list("hotSearch");
            words.sort(Comparator.comparingInt((JsonObject w) -> w.get("count").getAsInt()).reversed());
            return words.subList(0, Math.min(10, words.size()));
        });
        server.route("/api/supplier/goodShopOrHotSale", r -> {
            int type = r.intParam("type", 0);
            if (type != 1 && type != 2) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "type 应为 1 (好店) 或 2 (热销)");
            }
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject shop : store.list("shops")) {
                shops.add(shop(store, shop, r));
            }
            String key = type == 1 ? "score" : "sellCount";
            shops.sort(Comparator.comparingDouble((JsonObject s) -> s.get(key).getAsDouble()).reversed());
            return r.page(shops);
        });
        server.route("/api/supplier/search", r -> {
            String keyword = r.param("keyword");
            String areaId = r.param("areaId");
            String shopType = r.param("shopType");
            int level = r.intParam("level", 0);
            int applauseRate = r.intParam("applauseRate", 0);
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject shop : store.list("shops")) {
                if ((areaId == null || areaId.equals(shop.get("areaId").getAsString()))
                        && (keyword == null || matches(store, shop, keyword))
                        && (shopType == null || shopType.equals(shop.get("shopType").getAsString()))
                        && shop.get("level").getAsInt() >= level
                        && shop.get("applauseRate").getAsDouble() >= applauseRate) {
                    shops.add(shop(store, shop, r));
                }
            }
            int sortType = r.intParam("sortType", 0);
            if (sortType < 0 || sortType > 3) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "sortType 应为 0 到 3");
            }
            if (sortType > 0) {
                String key = new String[]{null, "sellCount", "score", "followNum"}[sortType];
                shops.sort(Comparator.comparingDouble((JsonObject s) -> s.get(key).getAsDouble()).reversed());
            }
            if (keyword != null && r.intParam("pageNo", 1) == 1) {
                countSearch(store, keyword);
            }
            return r.page(shops);
        });
        server.route("/api/gift-marketing/popupWindowCoupons", r -> {
            JsonObject user = r.user();
            JsonObject gift = store.object("popupCoupons");
            JsonObject popup = new JsonObject();
            popup.add("id", gift.get("id"));
            popup.add("title", gift.get("title"));
            popup.addProperty("isGet", claimed(store, user, gift) ? 1 : 0);
            popup.add("coupons", coupons(store, gift));
            return popup;
        });
        server.route("/api/gift-marketing/receive", r -> {
            JsonObject user = r.user();
            JsonObject gift = store.object("popupCoupons");
            if (!gift.get("id").getAsString().equals(r.required("id"))) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "没有该礼包");
            }
            if (claimed(store, user, gift)) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "已领取过该礼包");
            }
            String userId = user.get("id").getAsString();
            store.userList(userId, "gifts").add(gift.get("id"));
            for (JsonElement coupon : coupons(store, gift)) {
                JsonObject owned = coupon.getAsJsonObject().deepCopy();
                owned.addProperty("isReceive", 1);
                store.userList(userId, "coupons").add(owned);
            }
            return "";
        });
        server.route("/api/article/list", r -> {
            String type = r.param("type");
            List<JsonObject> articles = new ArrayList<>();
            for (JsonObject article : store.list("articles")) {
                if (type == null || type.equals(article.get("type").getAsString())) {
                    articles.add(article);
                }
            }
            return r.page(articles);
        });
    }

    /** Provinces with the city and district under them, for each district whose name holds name. */
    static List<JsonObject> districts(Store store, String name) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject province : store.list("provinces")) {
            for (JsonElement c : province.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                for (JsonElement a : city.getAsJsonArray("areas")) {
                    JsonObject area = a.getAsJsonObject();
                    if (area.get("name").getAsString().contains(name)) {
                        JsonObject cityOf = pick(city, "id", "name");
                        cityOf.add("area", pick(area, "id", "name"));
                        JsonObject district = pick(province, "id", "name");
                        district.add("city", cityOf);
                        found.add(district);
                    }
                }
            }
        }
        return found;
    }

    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    /** A shop as ShopBean: its sales, coupons, first goods and, from the caller's place, distance. */
    static JsonObject shop(Store store, JsonObject seeded, Request r) throws ApiException {
        JsonObject shop = seeded.deepCopy();
        String id = shop.get("id").getAsString();
        JsonArray goods = new JsonArray();
        int sellCount = 0;
        for (JsonObject good : store.where("goods", "supplierId", id)) {
            sellCount += good.get("sellCount").getAsInt();
            if (goods.size() < 3) {
                goods.add(good);
            }
        }
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : store.where("coupons", "supplierId", id)) {
            coupons.add(coupon);
        }
        shop.addProperty("followNum", GoodsApi.followers(store, "supplierFollows", shop.get("id")));
        shop.addProperty("isFollow", DecorationApi.follows(store, r, "supplierFollows", shop.get("id")) ? 1 : 0);
        shop.addProperty("sellCount", sellCount);
        shop.add("goodss", goods);
        shop.add("coupons", coupons);
        String latitude = r.param("latitude");
        String longitude = r.param("longitude");
        if (latitude != null && longitude != null) {
            try {
                double km = distanceKm(Double.parseDouble(latitude), Double.parseDouble(longitude),
                        shop.get("latitude").getAsDouble(), shop.get("longitude").getAsDouble());
                shop.addProperty("distance", String.format("%.1fkm", km));
            } catch (NumberFormatException e) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "经纬度有误");
            }
        }
        return shop;
    }

    /** A searched keyword counts once more towards the hot words; a new one joins them. */
    static void countSearch(Store store, String keyword) {
        JsonObject word = store.find("hotSearch", "keyword", keyword);
        if (word == null) {
            word = new JsonObject();
            word.addProperty("keyword", keyword);
            word.addProperty("count", 0);
            store.seed.getAsJsonArray("hotSearch").add(word);
        }
        word.addProperty("count", word.get("count").getAsInt() + 1);
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** A shop matches by its name, or by the name or category of one of its goods. */
    static boolean matches(Store store, JsonObject shop, String keyword) {
        if (shop.get("name").getAsString().contains(keyword)) {
            return true;
        }
        for (JsonObject good : store.where("goods", "supplierId", shop.get("id").getAsString())) {
            if (good.get("name").getAsString().contains(keyword)) {
                return true;
            }
            for (JsonObject category : store.list("categories")) {
                if (named(category, keyword, good.get("classifyId").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when the category, or one below it, has keyword in its name and holds id. */
    static boolean named(JsonObject category, String keyword, String id) {
        if (category.get("name").getAsString().contains(keyword) && holds(category, id)) {
            return true;
        }
        for (String level : new String[]{"classify2", "classify3"}) {
            if (category.has(level)) {
                for (JsonElement child : category.getAsJsonArray(level)) {
                    if (named(child.getAsJsonObject(), keyword, id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** True when the category is id or has it among its classify2 and classify3 children. */
    static boolean holds(JsonObject category, String id) {
        if (category.get("id").getAsString().equals(id)) {
            return true;
        }
        for (String level : new String[]{"classify2", "classify3"}) {
            if (category.has(level)) {
                for (JsonElement child : category.getAsJsonArray(level)) {
                    if (holds(child.getAsJsonObject(), id)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static JsonArray coupons(Store store, JsonObject gift) {
        JsonArray coupons = new JsonArray();
        for (JsonElement id : gift.getAsJsonArray("couponIds")) {
            coupons.add(store.find("coupons", "id", id.getAsString()));
        }
        return coupons;
    }

    static boolean claimed(Store store, JsonObject user, JsonObject gift) {
        return store.userList(user.get("id").getAsString(), "gifts").contains(gift.get("id"));
    }
}
