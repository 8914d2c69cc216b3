/*
 * Category and shop endpoints of the mall server replacement (see MallServer): the category tree,
 * a shop's info, background, home page blocks, labels, categories and goods, and the goods list.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mallserver.MallServer.ApiException;
import mallserver.MallServer.Request;

class CatalogueApi {

    static void register(MallServer server) {
        Store store = server.store;
        server.route("/api/goods-label/classify", r -> store.list("categories"));
        server.route("/api/goods-label/supplierClassify", r -> {
            String id = seededShop(store, r).get("id").getAsString();
            Set<String> classifyIds = new HashSet<>();
            for (JsonObject good : store.where("goods", "supplierId", id)) {
                classifyIds.add(good.get("classifyId").getAsString());
            }
            List<JsonObject> tree = new ArrayList<>();
            for (JsonObject category : store.list("categories")) {
                JsonObject kept = prune(category, classifyIds);
                if (kept != null) {
                    tree.add(kept);
                }
            }
            return tree;
        });
        server.route("/api/supplier/info", r -> HomeApi.shop(store, seededShop(store, r), r));
        server.route("/api/supplier/background", r -> {
            JsonObject background = new JsonObject();
            background.add("background", seededShop(store, r).get("background"));
            return background;
        });
        server.route("/api/supplier/diy", r -> {
            String id = seededShop(store, r).get("id").getAsString();
            String type = r.required("type");
            List<JsonObject> blocks = new ArrayList<>();
            for (JsonObject page : store.list("shopDiy")) {
                if (id.equals(page.get("supplierId").getAsString()) && type.equals(page.get("type").getAsString())) {
                    for (JsonElement b : page.getAsJsonArray("blocks")) {
                        blocks.add(block(store, b.getAsJsonObject()));
                    }
                }
            }
            return blocks;
        });
        server.route("/api/goods-label/supplierIndexLabel", r -> {
            JsonObject shop = seededShop(store, r);
            JsonArray labels = new JsonArray();
            for (JsonObject label : store.where("shopLabels", "supplierId", shop.get("id").getAsString())) {
                labels.add(HomeApi.pick(label, "id", "name"));
            }
            JsonObject detail = new JsonObject();
            detail.add("labels", labels);
            detail.add("supplierInfo", HomeApi.shop(store, shop, r));
            return detail;
        });
        server.route("/api/supplier/labelGoodsList", r -> {
            JsonObject label = DecorationApi.found(store, "shopLabels", "id", r.required("labelId"), "没有该标签");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement id : label.getAsJsonArray("goodsIds")) {
                goods.add(good(store.find("goods", "goodsId", id.getAsString())));
            }
            return r.page(goods);
        });
        server.route("/api/supplier/allGoods", r -> {
            JsonObject shop = seededShop(store, r);
            JsonObject detail = new JsonObject();
            detail.add("supplierInfo", HomeApi.shop(store, shop, r));
            detail.add("goodss", MallServer.GSON.toJsonTree(goods(store, r, shop.get("id").getAsString())));
            return detail;
        });
        server.route("/api/goods/list", r -> goods(store, r, null));
    }

    /** The seeded shop that supplierId names; a missing or unknown one is refused. */
    static JsonObject seededShop(Store store, Request r) throws ApiException {
        return OrderApi.shop(store, r.required("supplierId"));
    }

    /** A copy of the category with only the children that hold one of the ids; null if none. */
    static JsonObject prune(JsonObject category, Set<String> ids) {
        if (ids.contains(category.get("id").getAsString())) {
            return category;
        }
        JsonObject kept = null;
        for (String level : new String[]{"classify2", "classify3"}) {
            if (category.has(level)) {
                JsonArray children = new JsonArray();
                for (JsonElement child : category.getAsJsonArray(level)) {
                    JsonObject keptChild = prune(child.getAsJsonObject(), ids);
                    if (keptChild != null) {
                        children.add(keptChild);
                    }
                }
                if (children.size() > 0) {
                    kept = HomeApi.pick(category, "id", "name", "img");
                    kept.add(level, children);
                }
            }
        }
        return kept;
    }

    /** A home page block; a goods block (type 4) names its goods, which are answered in full. */
    static JsonObject block(Store store, JsonObject seeded) {
        JsonObject block = seeded.deepCopy();
        if (block.has("goodsIds")) {
            JsonArray values = new JsonArray();
            for (JsonElement id : block.remove("goodsIds").getAsJsonArray()) {
                JsonObject value = new JsonObject();
                value.add("goodsInfo", good(store.find("goods", "goodsId", id.getAsString())));
                values.add(value);
            }
            block.add("values", values);
        }
        return block;
    }

    static JsonObject good(JsonObject seeded) {
        return HomeApi.pick(seeded, "goodsId", "name", "image0", "price", "applauseRate", "commentNum");
    }

    /**
     * The page of goods of the shop (any shop when null) that match keyword and lie in classifyId,
     * ordered by condition: 0 as listed, 1 by sales, 2 newest first, 3 by price, lowest first.
     */
    static List<JsonObject> goods(Store store, Request r, String supplierId) throws ApiException {
        String keyword = r.param("keyword");
        String classifyId = r.param("classifyId");
        JsonObject category = null;
        if (classifyId != null) {
            category = findCategory(store.list("categories"), classifyId);
            if (category == null) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "没有该分类");
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject good : store.list("goods")) {
            if ((supplierId == null || supplierId.equals(good.get("supplierId").getAsString()))
                    && (keyword == null || good.get("name").getAsString().contains(keyword))
                    && (category == null || HomeApi.holds(category, good.get("classifyId").getAsString()))) {
                found.add(good);
            }
        }
        int condition = r.intParam("condition", 0);
        if (condition == 1) {
            found.sort(Comparator.comparingInt((JsonObject g) -> g.get("sellCount").getAsInt()).reversed());
        } else if (condition == 2) {
            Collections.reverse(found);
        } else if (condition == 3) {
            found.sort(Comparator.comparingDouble((JsonObject g) -> g.get("price").getAsDouble()));
        } else if (condition != 0) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "condition 应为 0 到 3");
        }
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject good : r.page(found)) {
            page.add(good(good));
        }
        return page;
    }

    static JsonObject findCategory(List<JsonObject> categories, String id) {
        for (JsonObject category : categories) {
            if (category.get("id").getAsString().equals(id)) {
                return category;
            }
            for (String level : new String[]{"classify2", "classify3"}) {
                if (category.has(level)) {
                    List<JsonObject> children = new ArrayList<>();
                    for (JsonElement child : category.getAsJsonArray(level)) {
                        children.add(child.getAsJsonObject());
                    }
                    JsonObject found = findCategory(children, id);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }
}
