/*
 * Marketing endpoints of the mall server replacement (see MallServer): the promotion lists (seckill
 * and group buy with the user's reminders, presell, discount, installments, deposit inflation), the
 * member centre (SUPER member, equities and their brands and goods, the user's equities, daily
 * sign-in and tasks, the gold-mall goods, exchange record and ydd bill) and the lucky draws.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import mallserver.MallServer.ApiException;
import mallserver.MallServer.Request;

class MarketingApi {

    /** The list endpoint of each promotion superType other than seckill and group buy. */
    static final String[][] PROMOTION_LISTS = {{"4", "installmentPayment"}, {"5", "presell"},
            {"6", "depositInflation"}, {"7", "discount"}};

    static void register(MallServer server) {
        Store store = server.store;
        SecureRandom random = new SecureRandom();
        int[] next = {1};

        for (String[] promotion : new String[][]{{"2", "seckill"}, {"3", "pin"}}) {
            String superType = promotion[0];
            // The running entries, then the coming ones with the caller's reminders.
            server.route("/api/" + promotion[1] + "/indexList", r -> {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject entry : promotions(store, superType)) {
                    if (state(entry) != 0) {
                        items.add(item(store, entry, null));
                    }
                }
                return r.page(items);
            });
            server.route("/api/" + promotion[1] + "/subscribeList", r -> {
                JsonObject account = store.accountOfToken(r.token);
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject entry : promotions(store, superType)) {
                    if (state(entry) == 0) {
                        items.add(item(store, entry, account == null ? null : reminder(store, account, entry)));
                    }
                }
                return r.page(items);
            });
            // type 0 all, 1 coming, 2 running.
            server.route("/api/" + promotion[1] + "/mySubscribeList", r -> {
                JsonObject account = r.user();
                int type = r.intParam("type", 0);
                if (type < 0 || type > 2) {
                    throw new ApiException(MallServer.CODE_BAD_REQUEST, "类型有误");
                }
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject entry : promotions(store, superType)) {
                    JsonObject reminder = reminder(store, account, entry);
                    boolean coming = state(entry) == 0;
                    if (reminder != null && (type == 0 || type == 1 && coming || type == 2 && !coming)) {
                        items.add(item(store, entry, reminder));
                    }
                }
                return r.page(items);
            });
        }
        for (String[] promotion : PROMOTION_LISTS) {
            server.route("/api/" + promotion[1] + "/list", r -> {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject entry : promotions(store, promotion[0])) {
                    if (state(entry) != 0) {
                        items.add(item(store, entry, null));
                    }
                }
                return r.page(items);
            });
        }

        server.route("/api/member/superMember", r -> {
            JsonObject account = r.user();
            JsonObject member = store.object("superMember").deepCopy();
            member.addProperty("isVip", String.valueOf(GoodsApi.number(account, "isVip")));
            member.add("startTime", account.get("vipStartTime"));
            member.add("endTime", account.get("vipEndTime"));
            return member;
        });
        server.route("/api/member/equityList", r -> {
            JsonObject account = store.accountOfToken(r.token);
            List<JsonObject> equities = new ArrayList<>();
            for (JsonObject equity : store.list("memberEquities")) {
                if (equity.get("kind").getAsString().equals("super")) {
                    equities.add(equity(store, account, equity));
                }
            }
            return equities;
        });
        server.route("/api/member/equityDetails", r -> equity(store, store.accountOfToken(r.token),
                memberEquity(store, r.required("equityId"))));
        server.route("/api/member/brandList", r -> {
            List<JsonObject> brands = new ArrayList<>();
            JsonArray shops = memberEquity(store, r.required("equityId")).getAsJsonArray("brands");
            for (JsonElement id : shops == null ? new JsonArray() : shops) {
                JsonObject shop = store.find("shops", "id", id.getAsString());
                JsonObject brand = HomeApi.pick(shop, "id", "name");
                brand.add("image", shop.get("logo"));
                brands.add(brand);
            }
            return brands;
        });
        server.route("/api/member/goodsList", r -> goods(store, memberEquity(store, r.required("equityId"))));
        server.route("/api/member/myEquity", r -> {
            JsonObject account = r.user();
            JsonObject mine = new JsonObject();
            int[] lit = new int[2];
            int notLit = 0;
            JsonArray[] lists = {new JsonArray(), new JsonArray()};
            for (JsonObject equity : store.list("memberEquities")) {
                int kind = equity.get("kind").getAsString().equals("super") ? 1 : 0;
                boolean on = kind == 1 ? GoodsApi.number(account, "isVip") == 1
                        : GoodsApi.number(account, "yqv") >= equity.get("needYqv").getAsInt();
                JsonObject item = HomeApi.pick(equity, "name", "image");
                item.add("equityId", equity.get("id"));
                item.addProperty("isLightUp", on ? "1" : "0");
                lists[kind].add(item);
                lit[kind] += on ? 1 : 0;
                notLit += on ? 0 : 1;
            }
            mine.addProperty("yqvEquityLightUpNum", lit[0]);
            mine.addProperty("superEquityLightUpNum", lit[1]);
            mine.addProperty("totalLightUpNum", lit[0] + lit[1]);
            mine.addProperty("totalNotLightUpNum", notLit);
            mine.add("yqvEquity", lists[0]);
            mine.add("superEquity", lists[1]);
            return mine;
        });

        server.route("/api/member/newTask", r -> {
            JsonObject account = r.user();
            JsonObject task = new JsonObject();
            task.addProperty("yddNum", String.valueOf(GoodsApi.number(account, "ydd")));
            task.addProperty("isRealName", String.valueOf(GoodsApi.number(account, "isRealName")));
            task.addProperty("isSex", filled(account, "sex"));
            task.addProperty("isBirth", filled(account, "birth"));
            task.addProperty("signInNum", String.valueOf(signInDays(account)));
            task.addProperty("isTodaySignIn", today().equals(OrderApi.text(account, "lastSignIn")) ? "1" : "0");
            return task;
        });
        // Days in a row: a day missed starts again at 1, and so does the day after the seventh.
        server.route("/api/member/signIn", r -> {
            JsonObject account = r.user();
            if (today().equals(OrderApi.text(account, "lastSignIn"))) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "今天已签到");
            }
            int days = signInDays(account);
            days = days == 7 ? 1 : days + 1;
            int reward = store.object("signIn").get("ydd").getAsInt();
            account.addProperty("signInNum", days);
            account.addProperty("lastSignIn", today());
            account.addProperty("ydd", GoodsApi.number(account, "ydd") + reward);
            bill(store, account, "签到", reward);
            JsonObject answer = new JsonObject();
            answer.addProperty("tips", "签到成功，连续签到" + days + "天，获得" + reward + "羊豆豆");
            return answer;
        });

        server.route("/api/yang-goods/list", r -> r.page(store.list("yangGoods")));
        server.route("/api/yang-goods/placeAnOrderRecord", r -> r.page(newestFirst(store.userList(GoodsApi.id(r.user()), "exchanges"), "time")));
        server.route("/api/ydd-record/yddBillDetails", r -> {
            JsonObject account = r.user();
            JsonArray bills = store.userList(GoodsApi.id(account), "yddBills").deepCopy();
            for (JsonElement e : store.userList(GoodsApi.id(account), "exchanges")) {
                JsonObject exchange = e.getAsJsonObject();
                JsonObject bill = new JsonObject();
                bill.addProperty("name", "兑换" + exchange.get("name").getAsString());
                bill.add("time", exchange.get("time"));
                bill.addProperty("value", "-" + exchange.get("price").getAsInt());
                bills.add(bill);
            }
            return r.page(newestFirst(bills, "time"));
        });

        server.route("/api/luckyDraw/info", r -> {
            JsonObject account = store.accountOfToken(r.token);
            JsonObject draw = luckyDraw(store, r);
            JsonObject info = HomeApi.pick(draw, "id", "name", "underImage", "upImage", "bgCardImage", "bgImage",
                    "titleImage", "consumeYdd", "rulesText");
            info.addProperty("ydd", account == null ? 0 : GoodsApi.number(account, "ydd"));
            int today = 0;
            int all = 0;
            for (JsonElement record : account == null ? new JsonArray() : store.userList(GoodsApi.id(account), "luckyDraws")) {
                if (record.getAsJsonObject().get("type").equals(draw.get("type"))) {
                    all++;
                    today += record.getAsJsonObject().get("time").getAsString().startsWith(today()) ? 1 : 0;
                }
            }
            info.addProperty("todaysDrawNum", today);
            info.addProperty("luckDrawNum", all);
            JsonArray prizes = new JsonArray();
            for (JsonElement prize : draw.getAsJsonArray("prizes")) {
                prizes.add(HomeApi.pick(prize.getAsJsonObject(), "id", "name", "image"));
            }
            info.add("prizes", prizes);
            return info;
        });
        // The cost is paid first; a roll in [0, 1) wins the prize whose share of the rates holds
        // it, and nothing where the rates add up to less than 1 (data null).
        server.route("/api/luckyDraw/draw", r -> {
            JsonObject account = r.user();
            JsonObject draw = luckyDraw(store, r);
            int cost = draw.get("consumeYdd").getAsInt();
            if (GoodsApi.number(account, "ydd") < cost) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "羊豆豆不足");
            }
            account.addProperty("ydd", GoodsApi.number(account, "ydd") - cost);
            bill(store, account, draw.get("name").getAsString(), -cost);
            double roll = random.nextDouble();
            for (JsonElement p : draw.getAsJsonArray("prizes")) {
                JsonObject prize = p.getAsJsonObject();
                roll -= prize.get("rate").getAsDouble();
                if (roll < 0) {
                    int ydd = GoodsApi.number(prize, "ydd");
                    if (ydd > 0) {
                        account.addProperty("ydd", GoodsApi.number(account, "ydd") + ydd);
                        bill(store, account, draw.get("name").getAsString() + "中奖", ydd);
                    }
                    JsonObject record = new JsonObject();
                    record.addProperty("id", "ld" + next[0]++);
                    record.add("type", draw.get("type"));
                    record.add("name", draw.get("name"));
                    record.add("value", prize.get("name"));
                    record.addProperty("time", GoodsApi.now());
                    store.userList(GoodsApi.id(account), "luckyDraws").add(record);
                    return HomeApi.pick(prize, "id", "name", "image");
                }
            }
            return null;
        });
        // type 0, 1 and 2 are the draws; 3 lists the records of all of them.
        server.route("/api/luckyDraw/list", r -> {
            int type = r.intParam("type", 3);
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement record : store.userList(GoodsApi.id(r.user()), "luckyDraws")) {
                if (type == 3 || record.getAsJsonObject().get("type").getAsInt() == type) {
                    records.add(record.getAsJsonObject());
                }
            }
            return r.page(newestFirst(records, "time"));
        });
    }

    /** The entries of a superType that have not ended, the soonest to start first. */
    static List<JsonObject> promotions(Store store, String superType) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject entry : store.list("promotions")) {
            if (entry.get("superType").getAsString().equals(superType)
                    && entry.get("endTime").getAsString().compareTo(GoodsApi.now()) > 0) {
                entries.add(entry);
            }
        }
        entries.sort(Comparator.comparing((JsonObject e) -> e.get("startTime").getAsString()));
        return entries;
    }

    /** 0 not started, 3 sold out, 1 running. */
    static int state(JsonObject entry) {
        if (entry.get("startTime").getAsString().compareTo(GoodsApi.now()) > 0) {
            return 0;
        }
        return entry.has("stock") && entry.get("stock").getAsInt() <= 0 ? 3 : 1;
    }

    /** A promotion entry as the lists' beans read it, with the caller's reminder where given. */
    static JsonObject item(Store store, JsonObject entry, JsonObject reminder) throws ApiException {
        JsonObject goods = GoodsApi.goods(store, entry.get("goodsId").getAsString());
        JsonObject item = HomeApi.pick(entry, "marketingGoodsId", "goodsId", "startTime", "endTime");
        item.add("name", goods.get("name"));
        item.add("image", goods.get("image0"));
        item.add("supplierName", store.find("shops", "id", goods.get("supplierId").getAsString()).get("name"));
        item.add("price", entry.has("price") ? entry.get("price") : goods.get("price"));
        item.add("oldPrice", goods.get("price"));
        if (entry.has("peopleNum")) {
            item.add("peopleNum", entry.get("peopleNum"));
        }
        item.addProperty("state", state(entry));
        item.addProperty("isRemind", reminder == null ? 0 : 1);
        if (reminder != null) {
            item.add("preMarketingId", reminder.get("preMarketingId"));
        }
        return item;
    }

    /** The account's reminder of the entry, or null. */
    static JsonObject reminder(Store store, JsonObject account, JsonObject entry) {
        for (JsonElement reminder : store.userList(GoodsApi.id(account), "reminders")) {
            if (reminder.getAsJsonObject().get("marketingGoodsId").equals(entry.get("marketingGoodsId"))) {
                return reminder.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject memberEquity(Store store, String id) throws ApiException {
        return DecorationApi.found(store, "memberEquities", "id", id, "权益不存在");
    }

    /** An equity as SuperBenefitBean: its coupons, claimed or not by account, and its goods. */
    static JsonObject equity(Store store, JsonObject account, JsonObject equity) throws ApiException {
        JsonObject bean = HomeApi.pick(equity, "id", "name", "adsImg", "description", "otherItem");
        JsonArray owned = account == null ? new JsonArray() : store.userList(GoodsApi.id(account), "coupons");
        JsonArray coupons = new JsonArray();
        for (JsonObject coupon : store.where("memberCoupons", "equityId", equity.get("id").getAsString())) {
            JsonObject item = coupon.deepCopy();
            item.addProperty("isReceive", GoodsApi.received(owned, coupon) ? 1 : 0);
            coupons.add(item);
        }
        bean.add("coupons", coupons);
        bean.add("goodss", MallServer.GSON.toJsonTree(goods(store, equity)));
        return bean;
    }

    /** The equity's goods at their member price, as SuperGoodBean. */
    static List<JsonObject> goods(Store store, JsonObject equity) throws ApiException {
        List<JsonObject> goods = new ArrayList<>();
        JsonArray items = equity.getAsJsonArray("goods");
        for (JsonElement e : items == null ? new JsonArray() : items) {
            JsonObject seeded = GoodsApi.goods(store, e.getAsJsonObject().get("goodsId").getAsString());
            JsonObject item = new JsonObject();
            item.add("id", seeded.get("goodsId"));
            item.add("equityId", equity.get("id"));
            item.add("name", seeded.get("name"));
            item.add("image", seeded.get("image0"));
            item.add("price", e.getAsJsonObject().get("price"));
            goods.add(item);
        }
        return goods;
    }

    static JsonObject luckyDraw(Store store, Request r) throws ApiException {
        return DecorationApi.found(store, "luckyDraws", "type", String.valueOf(r.intParam("type", 0)), "抽奖活动不存在");
    }

    /** Days signed in a row up to yesterday or today; 0 once a day was missed. */
    static int signInDays(JsonObject account) {
        String last = OrderApi.text(account, "lastSignIn");
        boolean current = today().equals(last) || LocalDate.now().minusDays(1).toString().equals(last);
        return current ? GoodsApi.number(account, "signInNum") : 0;
    }

    /** Adds a line to the user's ydd bill. */
    static void bill(Store store, JsonObject account, String name, int ydd) {
        JsonObject bill = new JsonObject();
        bill.addProperty("name", name);
        bill.addProperty("time", GoodsApi.now());
        bill.addProperty("value", (ydd > 0 ? "+" : "") + ydd);
        store.userList(GoodsApi.id(account), "yddBills").add(bill);
    }

    /** Newest first by the time under key; of the same time, the one added last first. */
    static List<JsonObject> newestFirst(Iterable<?> items, String key) {
        List<JsonObject> sorted = new ArrayList<>();
        for (Object item : items) {
            sorted.add(0, ((JsonElement) item).getAsJsonObject());
        }
        sorted.sort(Comparator.comparing((JsonObject o) -> o.get(key).getAsString()).reversed());
        return sorted;
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String filled(JsonObject account, String key) {
        return OrderApi.text(account, key).isEmpty() ? "0" : "1";
    }
}
