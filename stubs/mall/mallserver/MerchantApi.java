/*
 * Merchant, distribution and money endpoints of the mall server replacement (see MallServer):
 * the user's shop application, the shop assistant (summary, goods and staff on/off), the
 * distribution centre (promoter, mini shop, represented shops and goods, customers, orders,
 * benefits), the balance with its detail and withdrawal, and the Alipay payout account.
 * The balance of an account is the sum of its "balanceDetails" entries (money in > 0, out < 0).
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mallserver.MallServer.ApiException;
import mallserver.MallServer.Request;

class MerchantApi {

    /** Code of a user who has not applied to open a shop (MeFragement opens the application). */
    static final int CODE_NO_APPLICATION = 1027;
    /** Code of a user who is no promoter yet (the distribution centre offers to become one). */
    static final int CODE_NOT_DISTRIBUTOR = 1114;
    /** The SMS code type that ZhifubaoBindActivity asks for. */
    static final String ALIPAY_CODE_TYPE = "0";
    static final String[] APPLICATION_FIELDS = {"type", "supplierType", "companyName", "companyAddress",
            "realName", "idCardNo", "businessLicenseType", "categoryName", "businessLicenseNo", "contactsName",
            "mobile", "idCardImgEmblem", "idCardImgPerson", "businessLicense", "logo", "name", "servicePhone",
            "areaId", "address"};
    static final String[] TAX_FIELDS = {"taxRegistrationCertificate", "taxpayerNO"};
    static final String[] PAY_TYPES = {"银行卡", "支付宝", "微信"};

    static void register(MallServer server) {
        Store store = server.store;
        server.route("/api/supplier/details", r -> {
            JsonObject application = store.find("shopApplications", "accountId", GoodsApi.id(r.user()));
            if (application == null) {
                throw new ApiException(CODE_NO_APPLICATION, "尚未申请入驻");
            }
            JsonObject answer = application.deepCopy();
            answer.remove("accountId");
            district(store, answer, application.get("areaId").getAsString());
            return answer;
        });
        server.route("/api/supplier/add", r -> {
            String accountId = GoodsApi.id(r.user());
            if (store.find("shopApplications", "accountId", accountId) != null) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "已提交过入驻申请");
            }
            JsonObject application = new JsonObject();
            application.addProperty("accountId", accountId);
            application.addProperty("state", 0);
            fill(store, application, r);
            store.seed.getAsJsonArray("shopApplications").add(application);
            return "";
        });
        server.route("/api/supplier/modify", r -> {
            JsonObject application = store.find("shopApplications", "accountId", GoodsApi.id(r.user()));
            if (application == null) {
                throw new ApiException(CODE_NO_APPLICATION, "尚未申请入驻");
            }
            if (application.get("state").getAsInt() == 3) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "商家被冻结");
            }
            fill(store, application, r);
            if (application.get("state").getAsInt() == 2) {
                application.addProperty("state", 0);
                application.remove("refuseReason");
            }
            return "";
        });

        server.route("/api/supplierAssistant/index", r -> {
            JsonObject shop = ownShop(store, r);
            String shopId = shop.get("id").getAsString();
            JsonObject index = new JsonObject();
            index.addProperty("supplierId", shopId);
            index.add("supplierName", shop.get("name"));
            index.add("supplierLogo", shop.get("logo"));
            index.addProperty("supplierLevel", shop.get("level").getAsString());
            Set<String> goodsIds = new HashSet<>();
            for (JsonObject good : store.where("goods", "supplierId", shopId)) {
                goodsIds.add(good.get("goodsId").getAsString());
            }
            int[] days = {1, 7, 15, Integer.MAX_VALUE};
            String[] visitorKeys = {"todayVisitorsNum", "sevenDayVisitorsNum", "fifteenDayVisitorsNum", "totalVisitorsNum"};
            String[] profitKeys = {"todayProfit", "sevenDayProfit", "fifteenDayProfit", "totalProfit"};
            for (int i = 0; i < days.length; i++) {
                Set<String> visitors = new HashSet<>();
                double profit = 0;
                for (Map.Entry<String, JsonArray> list : store.userLists.entrySet()) {
                    if (!list.getKey().endsWith(":browsing") && !list.getKey().endsWith(":orders")) {
                        continue;
                    }
                    String accountId = list.getKey().substring(0, list.getKey().indexOf(':'));
                    for (JsonElement item : list.getValue()) {
                        JsonObject entry = item.getAsJsonObject();
                        if (list.getKey().endsWith(":browsing") && goodsIds.contains(entry.get("goodsId").getAsString())
                                && within(entry.get("visitTime").getAsString(), days[i])) {
                            visitors.add(accountId);
                        } else if (list.getKey().endsWith(":orders") && shopId.equals(supplierOf(entry))
                                && paid(entry) && within(entry.get("startTime").getAsString(), days[i])) {
                            profit += entry.get("money").getAsDouble();
                        }
                    }
                }
                index.addProperty(visitorKeys[i], visitors.size());
                index.addProperty(profitKeys[i], OrderApi.round(profit));
            }
            int today = 0, total = 0, waitDeliver = 0, waitRefund = 0;
            for (Map.Entry<String, JsonArray> list : store.userLists.entrySet()) {
                if (list.getKey().endsWith(":orders")) {
                    for (JsonElement item : list.getValue()) {
                        JsonObject order = item.getAsJsonObject();
                        if (shopId.equals(supplierOf(order))) {
                            total++;
                            today += within(order.get("startTime").getAsString(), 1) ? 1 : 0;
                            waitDeliver += order.get("state").getAsInt() == 2 ? 1 : 0;
                            waitRefund += order.get("state").getAsInt() == 4 ? 1 : 0;
                        }
                    }
                }
            }
            index.addProperty("todayOrderNum", today);
            index.addProperty("totalOrderNum", total);
            index.addProperty("waitDeliverGoodsNum", waitDeliver);
            index.addProperty("waitRefundNum", waitRefund);
            return index;
        });
        server.route("/api/supplierAssistant/goodsList", r -> {
            String shopId = ownShop(store, r).get("id").getAsString();
            int type = r.intParam("type", 0);
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject good : store.where("goods", "supplierId", shopId)) {
                int state = good.has("state") ? good.get("state").getAsInt() : 1;
                int stock = stock(good);
                // 0 on sale, 1 taken off the shelf, 2 sold out
                if (type == 0 && state == 1 || type == 1 && state == 0 || type == 2 && stock == 0) {
                    JsonObject item = new JsonObject();
                    item.add("id", good.get("goodsId"));
                    item.add("name", good.get("name"));
                    item.add("image", good.get("image0"));
                    item.add("price", good.get("price"));
                    item.add("sales", good.get("sellCount"));
                    item.addProperty("stock", stock);
                    item.addProperty("state", state);
                    goods.add(item);
                }
            }
            return r.page(goods);
        });
        server.route("/api/supplierAssistant/updateGoodsState", r -> {
            String shopId = ownShop(store, r).get("id").getAsString();
            JsonObject good = store.find("goods", "goodsId", r.required("goodsId"));
            if (good == null || !shopId.equals(good.get("supplierId").getAsString())) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "本店没有该商品");
            }
            good.addProperty("state", good.has("state") && good.get("state").getAsInt() == 0 ? 1 : 0);
            return "";
        });
        server.route("/api/supplierAssistant/staffList", r -> {
            return r.page(store.where("shopStaff", "supplierId", ownShop(store, r).get("id").getAsString()));
        });
        server.route("/api/supplierAssistant/updateStaffState", r -> {
            String shopId = ownShop(store, r).get("id").getAsString();
            JsonObject member = store.find("shopStaff", "id", r.required("staffId"));
            if (member == null || !shopId.equals(member.get("supplierId").getAsString())) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "本店没有该店员");
            }
            member.addProperty("state", member.get("state").getAsInt() == 1 ? 0 : 1);
            return "";
        });

        server.route("/api/distributor/detail", r -> {
            JsonObject user = r.user();
            JsonObject distributor = distributor(store, user);
            String distributorId = distributor.get("distributorId").getAsString();
            JsonObject detail = new JsonObject();
            detail.add("distributorId", distributor.get("distributorId"));
            detail.add("accountId", user.get("id"));
            detail.add("nick", user.get("nick"));
            detail.add("avatar", user.get("avatar"));
            detail.add("type", distributor.get("type"));
            detail.addProperty("sumIncome", income(store, distributorId, null));
            detail.addProperty("canWithdraw", balance(store, GoodsApi.id(user)));
            detail.addProperty("todayIncome", preIncome(store, distributorId, LocalDate.now(), 1));
            detail.addProperty("todayOrderNum", orderCount(store, distributorId, LocalDate.now()));
            detail.addProperty("todayIncreaseAccountNum", newCustomers(store, distributorId, LocalDate.now()));
            detail.addProperty("myShopGoodsNum", distributor.getAsJsonArray("goodsIds").size());
            detail.addProperty("myAccountNum", customers(store, distributorId).size());
            return detail;
        });
        server.route("/api/distributor/becomeDistributor", r -> {
            JsonObject user = r.user();
            if (store.find("distributors", "accountId", GoodsApi.id(user)) != null) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "已是推广员");
            }
            JsonArray distributors = store.seed.getAsJsonArray("distributors");
            JsonObject distributor = new JsonObject();
            distributor.addProperty("accountId", GoodsApi.id(user));
            distributor.addProperty("distributorId", "d" + (distributors.size() + 1));
            distributor.addProperty("type", 0);
            distributor.addProperty("createTime", GoodsApi.now());
            distributor.add("supplierIds", new JsonArray());
            distributor.add("goodsIds", new JsonArray());
            distributors.add(distributor);
            return "";
        });
        server.route("/api/distributor/applyForDistributor", r -> {
            JsonObject distributor = distributor(store, r.user());
            if (distributor.get("type").getAsInt() == 1) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "已开通小店");
            }
            String realName = r.required("realName");
            String phone = r.required("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "联系电话格式不正确");
            }
            distributor.addProperty("name", r.required("name"));
            distributor.addProperty("realName", realName);
            distributor.addProperty("phone", phone);
            distributor.addProperty("type", 1);
            return "";
        });
        server.route("/api/distributor/minishop", r -> {
            JsonObject distributor = store.find("distributors", "distributorId", r.required("distributorId"));
            if (distributor == null || distributor.get("type").getAsInt() != 1) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "该小店不存在");
            }
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement goodsId : distributor.getAsJsonArray("goodsIds")) {
                JsonObject good = store.find("goods", "goodsId", goodsId.getAsString());
                if (named(good, r.param("keyword"))) {
                    goods.add(product(store, good, distributor));
                }
            }
            return r.page(goods);
        });
        server.route("/api/distributor/myGoodsPageForSaleMan", r -> {
            JsonObject distributor = distributor(store, r.user());
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject good : store.list("goods")) {
                if (agencySupplier(store, good.get("supplierId").getAsString()) != null && named(good, r.param("keyword"))) {
                    goods.add(product(store, good, distributor));
                }
            }
            return r.page(goods);
        });
        server.route("/api/distributor/myGoodsPageForDistributor", r -> {
            JsonObject distributor = shopOwner(store, r);
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject good : store.list("goods")) {
                JsonObject supplier = agencySupplier(store, good.get("supplierId").getAsString());
                if (supplier != null && distributor.getAsJsonArray("supplierIds").contains(supplier.get("supplierId"))
                        && named(good, r.param("keyword"))) {
                    goods.add(product(store, good, distributor));
                }
            }
            return r.page(goods);
        });
        server.route("/api/distributor/agencyGoods", r -> {
            JsonObject distributor = shopOwner(store, r);
            JsonObject good = store.find("goods", "goodsId", r.required("goodsId"));
            if (good == null) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "没有该商品");
            }
            JsonObject supplier = agencySupplier(store, good.get("supplierId").getAsString());
            if (supplier == null || !distributor.getAsJsonArray("supplierIds").contains(supplier.get("supplierId"))) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "请先代言该商品的店铺");
            }
            if (distributor.getAsJsonArray("goodsIds").contains(good.get("goodsId"))) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "该商品已上架");
            }
            distributor.getAsJsonArray("goodsIds").add(good.get("goodsId"));
            return "";
        });
        server.route("/api/distributor/cancelAgencyGoods", r -> {
            JsonObject distributor = shopOwner(store, r);
            if (!distributor.getAsJsonArray("goodsIds").remove(new JsonPrimitive(r.required("goodsId")))) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "该商品未上架");
            }
            return "";
        });
        // The shops the distributor represents, and all shops that take part in distribution.
        for (boolean mine : new boolean[]{true, false}) {
            server.route(mine ? "/api/distributor/mySupplierPage" : "/api/distributor/pageSupplierPageForDistributor", r -> {
                JsonObject distributor = shopOwner(store, r);
                List<JsonObject> shops = new ArrayList<>();
                for (JsonObject supplier : store.list("distributionSuppliers")) {
                    JsonObject shop = splitShop(store, supplier, distributor);
                    if ((!mine || shop.get("isApplied").getAsInt() == 1) && named(shop, r.param("keyword"))) {
                        shops.add(shop);
                    }
                }
                return r.page(shops);
            });
        }
        server.route("/api/distributor/applyAgencySupplier", r -> {
            JsonObject distributor = shopOwner(store, r);
            JsonObject supplier = store.find("distributionSuppliers", "supplierId", r.required("supplierId"));
            if (supplier == null) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "该店铺不参与分销");
            }
            if (distributor.getAsJsonArray("supplierIds").contains(supplier.get("supplierId"))) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "已代言该店铺");
            }
            distributor.getAsJsonArray("supplierIds").add(supplier.get("supplierId"));
            return "";
        });
        server.route("/api/distributor/cancelAgencySupplier", r -> {
            JsonObject distributor = shopOwner(store, r);
            JsonObject supplier = store.find("distributionSuppliers", "supplierId", r.required("supplierId"));
            if (supplier == null || !distributor.getAsJsonArray("supplierIds").remove(supplier.get("supplierId"))) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "未代言该店铺");
            }
            // its goods leave the mini shop with it
            JsonArray goodsIds = distributor.getAsJsonArray("goodsIds");
            for (JsonElement goodsId : goodsIds.deepCopy()) {
                JsonObject good = store.find("goods", "goodsId", goodsId.getAsString());
                if (supplier.get("shopId").getAsString().equals(good.get("supplierId").getAsString())) {
                    goodsIds.remove(goodsId);
                }
            }
            return "";
        });
        server.route("/api/distributor/myCustomerPage", r -> {
            String distributorId = distributor(store, r.user()).get("distributorId").getAsString();
            List<JsonObject> customers = new ArrayList<>();
            for (JsonObject customer : customers(store, distributorId)) {
                JsonObject item = customer.deepCopy();
                item.remove("distributorId");
                double contribution = 0;
                for (JsonObject order : orders(store, distributorId)) {
                    if (order.get("accountId").equals(customer.get("accountId"))) {
                        contribution += order.get("incomeMoney").getAsDouble();
                    }
                }
                item.addProperty("sumContribution", OrderApi.round(contribution));
                customers.add(item);
            }
            customers.sort(Comparator.comparing((JsonObject c) -> c.get("createTime").getAsString()).reversed());
            return r.page(customers);
        });
        server.route("/api/distributor/myOrderPage", r -> {
            String distributorId = distributor(store, r.user()).get("distributorId").getAsString();
            int state = r.intParam("state", -1);
            String keyword = r.param("keyword");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : orders(store, distributorId)) {
                if ((state == -1 || state == order.get("state").getAsInt()) && (keyword == null
                        || order.get("orderNo").getAsString().contains(keyword)
                        || order.get("goodsName").getAsString().contains(keyword))) {
                    orders.add(order);
                }
            }
            orders.sort(Comparator.comparing((JsonObject o) -> o.get("payTime").getAsString()).reversed());
            return r.page(orders);
        });
        server.route("/api/distributor/balance", r -> {
            JsonObject user = r.user();
            String distributorId = distributor(store, user).get("distributorId").getAsString();
            LocalDate today = LocalDate.now();
            LocalDate lastMonth = today.minusMonths(1);
            JsonObject benefits = new JsonObject();
            benefits.addProperty("sumIncome", income(store, distributorId, null));
            benefits.addProperty("balance", balance(store, GoodsApi.id(user)));
            benefits.addProperty("lastMonSumIncome", income(store, distributorId, lastMonth));
            benefits.addProperty("thisMonPreIncome", preIncome(store, distributorId, today.withDayOfMonth(1), today.lengthOfMonth()));
            benefits.addProperty("lastMonPreIncome", preIncome(store, distributorId, lastMonth.withDayOfMonth(1), lastMonth.lengthOfMonth()));
            benefits.addProperty("todayIncome", preIncome(store, distributorId, today, 1));
            benefits.addProperty("todayOrderNum", orderCount(store, distributorId, today));
            benefits.addProperty("todayIncreaseAccountNum", newCustomers(store, distributorId, today));
            benefits.addProperty("yesterdayIncome", preIncome(store, distributorId, today.minusDays(1), 1));
            benefits.addProperty("yesterdayOrderNum", orderCount(store, distributorId, today.minusDays(1)));
            benefits.addProperty("yesterdayIncreaseAccountNum", newCustomers(store, distributorId, today.minusDays(1)));
            return benefits;
        });

        server.route("/api/accountBalance/rmbDetailed", r -> {
            String accountId = GoodsApi.id(r.user());
            List<JsonObject> details = new ArrayList<>();
            for (JsonObject detail : store.where("balanceDetails", "accountId", accountId)) {
                JsonObject item = detail.deepCopy();
                item.remove("accountId");
                details.add(item);
            }
            details.sort(Comparator.comparing((JsonObject d) -> d.get("time").getAsString()).reversed());
            return r.page(details);
        });
        server.route("/api/balance-extract/applyExtract", r -> {
            String accountId = GoodsApi.id(r.user());
            int payType = r.intParam("payType", 0);
            BigDecimal money;
            try {
                money = new BigDecimal(r.required("applyMoney"));
            } catch (NumberFormatException e) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "提现金额有误");
            }
            if (money.signum() <= 0 || money.stripTrailingZeros().scale() > 2) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "提现金额有误");
            }
            if (payType == 0 && r.param("bankCardId") == null) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "请先添加银行卡");
            } else if (payType == 0) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "没有该银行卡");
            } else if (payType == 1 && store.userList(accountId, "alipay").size() == 0) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "请先绑定支付宝");
            } else if (payType == 2) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "请先绑定微信");
            } else if (payType != 1) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "提现方式有误");
            }
            if (money.doubleValue() > balance(store, accountId)) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "提现金额超过可提现余额");
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("accountId", accountId);
            detail.addProperty("name", "余额提现-" + PAY_TYPES[payType]);
            detail.addProperty("time", GoodsApi.now());
            detail.addProperty("money", money.negate());
            store.seed.getAsJsonArray("balanceDetails").add(detail);
            return "";
        });
        server.route("/api/binding-alipay/add", r -> {
            JsonArray alipay = store.userList(GoodsApi.id(r.user()), "alipay");
            if (alipay.size() > 0) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "已绑定支付宝");
            }
            alipay.add(alipay(store, r));
            return "";
        });
        server.route("/api/binding-alipay/modify", r -> {
            JsonArray alipay = store.userList(GoodsApi.id(r.user()), "alipay");
            if (alipay.size() == 0) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "尚未绑定支付宝");
            }
            alipay.set(0, alipay(store, r));
            return "";
        });
    }



    /** Copies the application's fields from the form; an ordinary licence needs the tax ones too. */
    static void fill(Store store, JsonObject application, Request r) throws ApiException {
        JsonObject form = new JsonObject();
        for (String field : APPLICATION_FIELDS) {
            form.addProperty(field, r.required(field));
        }
        if (!form.get("type").getAsString().matches("[12]")) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "店铺类型有误");
        }
        if (!district(store, new JsonObject(), form.get("areaId").getAsString())) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "所在地区有误");
        }
        for (String field : TAX_FIELDS) {
            if ("0".equals(form.get("businessLicenseType").getAsString())) {
                form.addProperty(field, r.required(field));
            } else if (r.param(field) != null) {
                form.addProperty(field, r.param(field));
            }
        }
        form.addProperty("type", Integer.parseInt(form.get("type").getAsString()));
        for (Map.Entry<String, JsonElement> entry : form.entrySet()) {
            application.add(entry.getKey(), entry.getValue());
        }
    }

    /** Puts the province, city and district of areaId into to; false when there is none. */
    static boolean district(Store store, JsonObject to, String areaId) {
        for (JsonObject province : store.list("provinces")) {
            for (JsonElement c : province.getAsJsonArray("cities")) {
                JsonObject city = c.getAsJsonObject();
                for (JsonElement a : city.getAsJsonArray("areas")) {
                    JsonObject area = a.getAsJsonObject();
                    if (area.get("id").getAsString().equals(areaId)) {
                        to.add("shengId", province.get("id"));
                        to.add("sheng", province.get("name"));
                        to.add("shiId", city.get("id"));
                        to.add("shi", city.get("name"));
                        to.add("quId", area.get("id"));
                        to.add("qu", area.get("name"));
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The shop of supplierId, when it is the user's own approved shop. */
    static JsonObject ownShop(Store store, Request r) throws ApiException {
        String shopId = r.required("supplierId");
        JsonObject application = store.find("shopApplications", "accountId", GoodsApi.id(r.user()));
        if (application == null || application.get("state").getAsInt() != 1 || !application.has("id")
                || !application.get("id").getAsString().equals(shopId)) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "无权管理该店铺");
        }
        return store.find("shops", "id", shopId);
    }

    static int stock(JsonObject good) {
        int stock = 0;
        if (good.has("skuList")) {
            for (JsonElement sku : good.getAsJsonArray("skuList")) {
                stock += sku.getAsJsonObject().get("stock").getAsInt();
            }
        }
        return stock;
    }

    static String supplierOf(JsonObject order) {
        if (order.has("supplier")) {
            return order.getAsJsonObject("supplier").get("id").getAsString();
        }
        return order.has("supplierId") ? order.get("supplierId").getAsString() : null;
    }

    /** Paid and not refunded or cancelled: waiting for delivery, delivered, to review, reviewed. */
    static boolean paid(JsonObject order) {
        int state = order.get("state").getAsInt();
        return state == 2 || state >= 7;
    }

    /** True when time ("yyyy-MM-dd ...") falls on one of the last days days, today included. */
    static boolean within(String time, int days) {
        LocalDate date = LocalDate.parse(time.substring(0, 10));
        return days == Integer.MAX_VALUE || !date.isBefore(LocalDate.now().minusDays(days - 1));
    }

    static JsonObject distributor(Store store, JsonObject user) throws ApiException {
        JsonObject distributor = store.find("distributors", "accountId", GoodsApi.id(user));
        if (distributor == null) {
            throw new ApiException(CODE_NOT_DISTRIBUTOR, "您还不是推广员");
        }
        return distributor;
    }

    /** The user as a distributor with a mini shop, who represents shops and puts goods on it. */
    static JsonObject shopOwner(Store store, Request r) throws ApiException {
        JsonObject distributor = distributor(store, r.user());
        if (distributor.get("type").getAsInt() != 1) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "请先开通小店");
        }
        return distributor;
    }

    static JsonObject agencySupplier(Store store, String shopId) {
        return store.find("distributionSuppliers", "shopId", shopId);
    }

    static boolean named(JsonObject item, String keyword) {
        return keyword == null || item.get("name").getAsString().contains(keyword);
    }

    /** A goods item as RepresentProductBean; state 1 when it is on the distributor's mini shop. */
    static JsonObject product(Store store, JsonObject good, JsonObject distributor) {
        JsonObject shop = store.find("shops", "id", good.get("supplierId").getAsString());
        JsonObject product = new JsonObject();
        product.add("id", good.get("goodsId"));
        product.add("name", good.get("name"));
        product.add("image", good.get("image0"));
        product.add("price", good.get("price"));
        product.addProperty("forecastEarnings", OrderApi.round(good.get("price").getAsDouble()
                * agencySupplier(store, shop.get("id").getAsString()).get("rate").getAsDouble()));
        product.add("supplierId", shop.get("id"));
        product.add("supplierName", shop.get("name"));
        product.addProperty("starsNum", Integer.parseInt(good.get("commentNum").getAsString()));
        product.addProperty("state", distributor.getAsJsonArray("goodsIds").contains(good.get("goodsId")) ? 1 : 0);
        return product;
    }

    /** A distribution supplier as SplitShopListBean; isApplied 1 when the distributor represents it. */
    static JsonObject splitShop(Store store, JsonObject supplier, JsonObject distributor) {
        JsonObject shop = store.find("shops", "id", supplier.get("shopId").getAsString());
        JsonObject item = new JsonObject();
        item.add("supplierId", supplier.get("supplierId"));
        item.add("name", shop.get("name"));
        item.add("image", shop.get("logo"));
        item.add("level", shop.get("level"));
        item.add("stars", shop.get("score"));
        int sellCount = 0;
        for (JsonObject good : store.where("goods", "supplierId", shop.get("id").getAsString())) {
            sellCount += good.get("sellCount").getAsInt();
        }
        item.addProperty("sellCount", sellCount);
        item.addProperty("isApplied", distributor.getAsJsonArray("supplierIds").contains(supplier.get("supplierId")) ? 1 : 0);
        return item;
    }

    static List<JsonObject> customers(Store store, String distributorId) {
        return store.where("splitCustomers", "distributorId", distributorId);
    }

    /**
     * The distributor's orders as SplitOrderBean: the order money from the goods price, the
     * expected benefit at the shop's rate, earned once settled (state 1; 0 waits, 2 is void).
     */
    static List<JsonObject> orders(Store store, String distributorId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject seeded : store.where("splitOrders", "distributorId", distributorId)) {
            JsonObject order = seeded.deepCopy();
            JsonObject good = store.find("goods", "goodsId", order.get("goodsId").getAsString());
            JsonObject shop = store.find("shops", "id", good.get("supplierId").getAsString());
            double money = OrderApi.round(good.get("price").getAsDouble() * order.get("num").getAsInt());
            double benefit = OrderApi.round(money * agencySupplier(store, shop.get("id").getAsString()).get("rate").getAsDouble());
            order.add("supplierId", shop.get("id"));
            order.add("supplierName", shop.get("name"));
            order.add("goodsName", good.get("name"));
            order.add("goodsImage", good.get("image0"));
            order.addProperty("orderMoney", money);
            order.addProperty("preMoney", benefit);
            order.addProperty("incomeMoney", order.get("state").getAsInt() == 1 ? benefit : 0);
            orders.add(order);
        }
        return orders;
    }

    /** Settled benefits, of all time (month null) or of the month that month falls in. */
    static double income(Store store, String distributorId, LocalDate month) {
        double income = 0;
        for (JsonObject order : orders(store, distributorId)) {
            if (order.get("state").getAsInt() == 1 && (month == null
                    || order.get("incomeTime").getAsString().startsWith(month.toString().substring(0, 7)))) {
                income += order.get("incomeMoney").getAsDouble();
            }
        }
        return OrderApi.round(income);
    }

    /** Expected benefits of the orders paid in days days from first, void orders left out. */
    static double preIncome(Store store, String distributorId, LocalDate first, int days) {
        double income = 0;
        for (JsonObject order : orders(store, distributorId)) {
            LocalDate paid = LocalDate.parse(order.get("payTime").getAsString().substring(0, 10));
            if (order.get("state").getAsInt() != 2 && !paid.isBefore(first) && paid.isBefore(first.plusDays(days))) {
                income += order.get("preMoney").getAsDouble();
            }
        }
        return OrderApi.round(income);
    }

    static int orderCount(Store store, String distributorId, LocalDate day) {
        int count = 0;
        for (JsonObject order : orders(store, distributorId)) {
            count += order.get("payTime").getAsString().startsWith(day.toString()) ? 1 : 0;
        }
        return count;
    }

    static int newCustomers(Store store, String distributorId, LocalDate day) {
        int count = 0;
        for (JsonObject customer : customers(store, distributorId)) {
            count += customer.get("createTime").getAsString().startsWith(day.toString()) ? 1 : 0;
        }
        return count;
    }

    static double balance(Store store, String accountId) {
        double balance = 0;
        for (JsonObject detail : store.where("balanceDetails", "accountId", accountId)) {
            balance += detail.get("money").getAsDouble();
        }
        return OrderApi.round(balance);
    }

    /** The Alipay account of the form, once the SMS code sent to its mobile is checked. */
    static JsonObject alipay(Store store, Request r) throws ApiException {
        JsonObject account = new JsonObject();
        account.addProperty("realName", r.required("realName"));
        account.addProperty("alipayAccount", r.required("alipayAccount"));
        String mobile = AccountApi.mobile(r);
        if (!store.takeSmsCode(mobile, ALIPAY_CODE_TYPE, r.required("verificationCode"))) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "验证码错误");
        }
        account.addProperty("mobile", mobile);
        return account;
    }
}
