/*
 * Service-order, provider sign-up and invoice endpoints of the mall server replacement (see
 * MallServer): the butler slideshow; the user's service orders (made by the appointment endpoint,
 * kept in the user list "serviceOrders" with the fields of ServerOrderDetailBean), their list,
 * detail, cancel and comment; deposit refunds (user list "serviceRefunds"); provider applications
 * (user list "serviceApplications"); the invoice details (user list "invoices", one object).
 *
 * Order states, as ServerOrderDetailActivity reads them: 0 booked, 1 deposit due, 2 cancelled,
 * 3 balance due, 4 deposit refund asked, 5 to be reviewed, 6 done. The list's tabs (type 1 to 4)
 * are the states 0, 1, 3 and 5.
 */
package mallserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mallserver.MallServer.ApiException;
import mallserver.MallServer.Request;

class ServiceApi {

    static final String[] ORDER_STATES = {"已预约", "待付定金", "已取消", "待付尾款", "退定金审核中", "待评价", "已完成"};
    static final int[] TAB_STATES = {0, 1, 3, 5};
    static final String[] STAR_KEYS = {"professionStars", "qualityStars", "communicationEfficiencyStars"};
    static final String[] INVOICE_KEYS = {"company", "creditCode", "registerAddress", "registerMobile", "bankName", "bankAccount"};
    static final String[] APPLY_KEYS = {"name", "servicePhone", "areaId", "address", "contactName", "contactPhone",
            "avatar", "idCardImgEmblem", "idCardImgPerson"};
    static final String[] ENTERPRISE_KEYS = {"legalPersonName", "legalPersonIdCard", "businessLicenseNo", "businessLicense"};
    static final String[] SERVICE_TYPES = {"装修设计", "装修施工", "维修服务", "家居保洁", "搬家拉货"};

    static void register(MallServer server) {
        Store store = server.store;
        server.route("/api/butlerService/slideshow", r -> store.list("butlerSlideshow"));
        server.route("/api/service-order/list", r -> {
            int type = r.intParam("type", 0);
            if (type < 0 || type > TAB_STATES.length) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "没有该订单分类");
            }
            String orderNo = r.param("orderNo");
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement o : store.userList(r.user().get("id").getAsString(), "serviceOrders")) {
                JsonObject order = o.getAsJsonObject();
                if ((type == 0 || state(order) == TAB_STATES[type - 1])
                        && (orderNo == null || OrderApi.text(order, "orderNo").contains(orderNo))) {
                    JsonObject item = shown(order);
                    item.addProperty("name", OrderApi.text(order, "serviceName"));
                    item.addProperty("type2", OrderApi.text(order, "serviceType"));
                    orders.add(0, item);
                }
            }
            return r.page(orders);
        });
        server.route("/api/service-order/details", r -> shown(order(store, r, "id")));
        server.route("/api/service-order/cancel", r -> {
            JsonObject order = order(store, r, "orderId");
            if (state(order) != 0 && state(order) != 1) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "订单" + ORDER_STATES[state(order)] + "，不能取消");
            }
            order.addProperty("state", 2);
            return "";
        });
        server.route("/api/service-order/comment", r -> {
            JsonObject order = order(store, r, "orderId");
            if (state(order) != 5) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "订单" + ORDER_STATES[state(order)] + "，不能评价");
            }
            JsonObject comment = new JsonObject();
            for (String key : STAR_KEYS) {
                int stars = r.intParam(key, -1);
                if (stars < 0 || stars > 5) {
                    throw new ApiException(MallServer.CODE_BAD_REQUEST, "评分应为 0 到 5 星");
                }
                comment.addProperty(key, stars);
            }
            comment.addProperty("time", GoodsApi.now());
            order.add("comment", comment);
            order.addProperty("state", 6);
            return "";
        });
        server.route("/api/service-refund-order/afterSale", r -> {
            JsonObject order = order(store, r, "orderId");
            if (state(order) != 3) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "订单" + ORDER_STATES[state(order)] + "，不能申请退还定金");
            }
            String reason = r.required("reason");
            double money = OrderApi.decimal(r, "money");
            double refundable = order.has("refundableAmount") ? order.get("refundableAmount").getAsDouble() : 0;
            if (!(money > 0 && money <= refundable)) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "退款金额应在 0 到 " + refundable + " 元之间");
            }
            JsonArray refunds = store.userList(r.user().get("id").getAsString(), "serviceRefunds");
            JsonObject refund = new JsonObject();
            refund.addProperty("id", "SR" + r.user().get("id").getAsString() + "-" + (refunds.size() + 1));
            refund.add("orderId", order.get("id"));
            refund.addProperty("state", 1);
            refund.addProperty("state2", "待审核");
            refund.addProperty("afterSaleOrderNo", "TK" + OrderApi.text(order, "orderNo") + "-" + (refunds.size() + 1));
            refund.addProperty("afterSaleMoney", String.format("%.2f", money));
            refund.addProperty("reason", reason);
            refund.addProperty("time", GoodsApi.now());
            refund.add("images", OrderApi.images(server, r));
            refunds.add(refund);
            order.addProperty("state", 4);
            return "";
        });
        server.route("/api/service-refund-order/list", r -> {
            String userId = r.user().get("id").getAsString();
            List<JsonObject> refunds = new ArrayList<>();
            for (JsonElement refund : store.userList(userId, "serviceRefunds")) {
                JsonObject item = refundShown(store, userId, refund.getAsJsonObject());
                item.add("name", item.get("serviceName"));
                refunds.add(0, item);
            }
            return r.page(refunds);
        });
        server.route("/api/service-refund-order/details", r -> {
            String userId = r.user().get("id").getAsString();
            return refundShown(store, userId, GoodsApi.find(store.userList(userId, "serviceRefunds"), "id",
                    r.required("orderId"), "没有该退款申请"));
        });
        server.route("/api/butlerService/applyForByPersonal", r -> apply(store, r, false));
        server.route("/api/butlerService/applyForByEnterprise", r -> apply(store, r, true));
        server.route("/api/invoice/add", r -> {
            JsonArray invoices = store.userList(r.user().get("id").getAsString(), "invoices");
            if (invoices.size() > 0) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "已有增票资质，请修改");
            }
            invoices.add(invoice(r, new JsonObject()));
            return "";
        });
        server.route("/api/invoice/modify", r -> {
            JsonArray invoices = store.userList(r.user().get("id").getAsString(), "invoices");
            if (invoices.size() == 0) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "还没有增票资质");
            }
            invoices.set(0, invoice(r, new JsonObject()));
            return "";
        });
    }

    /** The signed-in user's service order whose id is the value of param. */
    static JsonObject order(Store store, Request r, String param) throws ApiException {
        return GoodsApi.find(store.userList(r.user().get("id").getAsString(), "serviceOrders"), "id", r.required(param),
                "没有该服务订单");
    }

    static int state(JsonObject order) {
        return order.has("state") ? order.get("state").getAsInt() : 0;
    }

    /** The order as the app reads it: its state's name in state2. */
    static JsonObject shown(JsonObject order) {
        JsonObject shown = order.deepCopy();
        shown.addProperty("state", state(order));
        shown.addProperty("state2", ORDER_STATES[state(order)]);
        return shown;
    }

    /** A refund with its order's service and deposit payment, as ServerAfterOrderDetailBean. */
    static JsonObject refundShown(Store store, String userId, JsonObject refund) {
        JsonObject shown = refund.deepCopy();
        for (JsonElement o : store.userList(userId, "serviceOrders")) {
            JsonObject order = o.getAsJsonObject();
            if (OrderApi.text(order, "id").equals(OrderApi.text(refund, "orderId"))) {
                shown.addProperty("serviceOrderNo", OrderApi.text(order, "orderNo"));
                shown.addProperty("serviceType2", OrderApi.text(order, "serviceType"));
                shown.addProperty("tradingType", OrderApi.text(order, "tradingTypeByDeposit"));
                shown.addProperty("tradingNo", OrderApi.text(order, "tradingNoByDeposit"));
                shown.addProperty("tradingMoney", OrderApi.text(order, "tradingMoneyByDeposit"));
                shown.addProperty("tradingTime", OrderApi.text(order, "tradingTimeByDeposit"));
                for (String key : new String[]{"serviceName", "serviceType", "serviceContent", "serviceAddress",
                        "serviceOriginalPrice", "serviceTime"}) {
                    shown.addProperty(key, OrderApi.text(order, key));
                }
            }
        }
        return shown;
    }

    /** A provider application, held for review; one under review at a time. */
    static Object apply(Store store, Request r, boolean enterprise) throws ApiException {
        JsonArray applications = store.userList(r.user().get("id").getAsString(), "serviceApplications");
        for (JsonElement held : applications) {
            if (held.getAsJsonObject().get("state").getAsInt() == 0) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "已有入驻申请在审核中");
            }
        }
        int serviceType = r.intParam("serviceType", -1);
        if (serviceType < 0 || serviceType >= SERVICE_TYPES.length) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "没有该服务类型");
        }
        JsonObject application = new JsonObject();
        application.addProperty("serviceType", serviceType);
        application.addProperty("serviceType2", SERVICE_TYPES[serviceType]);
        for (String key : APPLY_KEYS) {
            application.addProperty(key, r.required(key));
        }
        if (!application.get("contactPhone").getAsString().matches("1\\d{10}")) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "联系电话应为 11 位手机号");
        }
        if (enterprise) {
            String type = r.required("type");
            if (!type.equals("1") && !type.equals("2")) {
                throw new ApiException(MallServer.CODE_BAD_REQUEST, "type 应为 1 (企业) 或 2 (个体工商)");
            }
            application.addProperty("type", type);
            for (String key : ENTERPRISE_KEYS) {
                application.addProperty(key, r.required(key));
            }
        }
        application.addProperty("state", 0);
        application.addProperty("state2", "审核中");
        application.addProperty("time", GoodsApi.now());
        applications.add(application);
        return "";
    }

    /** Fills invoice from the six fields; a new or changed invoice waits for review (state 2). */
    static JsonObject invoice(Request r, JsonObject invoice) throws ApiException {
        for (String key : INVOICE_KEYS) {
            invoice.addProperty(key, r.required(key));
        }
        if (!invoice.get("creditCode").getAsString().matches("[0-9A-Z]{18}")) {
            throw new ApiException(MallServer.CODE_BAD_REQUEST, "统一社会信用代码应为 18 位数字或大写字母");
        }
        invoice.addProperty("state", 2);
        invoice.add("reasonRejection", null);
        return invoice;
    }

}
