/*
 * Collects the web addresses requests are built from: two absolute base addresses on different
 * hosts, an absolute share-registration prefix, many relative endpoint paths grouped by feature,
 * and one absolute address on a separate host. The relative paths carry no host, so each must be
 * joined to a base before use. Most of them begin with '/', and a few do not. Every field is a
 * public static final String set from a literal, so Java copies the value into each class that
 * reads it at compile time. An edited value therefore reaches only classes recompiled afterward.
 * Several names share an identical path.
 */
package com.telrinix.jiancai.constant;

/**
 * Holds only static constants and declares no constructor, so Java supplies a public no-argument
 * one, and an instance would carry no state of its own.
 */
public class Urls {
    //正式网络
     public static final String BASE_URL="https://api.mall.example/";
    /**
     * A second host whose base path is /app/ rather than the root, which matters under standard
     * URL resolution. A relative path starting with '/' replaces /app/ and lands directly under
     * the host, while a path without one is appended after /app/. Against BASE_URL, whose path is
     * just '/', both forms end up in the same place.
     */
    public static final String SERVER_URL="https://server.mall.example/app/";
    //分享注册
    public static final String SHAR_RIGISTER_FOR_SELLER="https://api.mall.example/r/";

    //首页的小鹅出动
    public static final String INDEX_COUPONS="/api/gift-marketing/popupWindowCoupons";
    /**
     * Shares the gift-marketing prefix with INDEX_COUPONS above. GET_USER_COUPONS further down
     * also ends in receive, but it sits under /api/coupon, so the two are separate endpoints.
     */
    public static final String RECEIVE_COUPONS="/api/gift-marketing/receive";

    //分类
    public static final String GOODS_CATOGERY_LIST="/api/goods/list";

    //个人信息
    public static final String SEND_MESSAGE="/api/sms/verificationCode";  //发送短信
    /**
     * Phone, account and third-party login are three separate endpoints under /api/login, which
     * also holds the logout path LOGIN_OUT. Phone binding for third-party accounts lives under
     * /api/account instead.
     */
    public static final String PHONE_LOGIN="/api/login/mobile";  //手机登录
    public static final String PASSWORD_LOGIN="/api/login/account";  //账户登录
    public static final String THIRD_PLATM_LOGIN="/api/login/thirdParty";  //第三方登录
    public static final String THIRD_PLATM_BIND="/api/account/bindMonile";  //第三方绑定手机号
    /**
     * Reading and writing the profile use two different /api/account paths, info here and
     * modifyUserInfo next. The avatar upload is a third path, under /api/upload.
     */
    public static final String GET_USERINFOR="/api/account/info";  //获取个人信息
    public static final String MODIFY_USER_INFOR="/api/account/modifyUserInfo";  //修改个人信息
    public static final String LOGIN_OUT="/api/login/logout";  //退出登录

    /**
     * Real-name verification has a write path here and a read path in VIEW_REALNAME_INFO.
     * Password, pay password and phone changes each have their own /api/account path.
     */
    public static final String REALNAME_VERFICATION="/api/account/realNameVerification";  //设置实名认证
    public static final String VIEW_REALNAME_INFO="/api/account/realNameInfo";  //查看实名信息
    public static final String SETTING_PASSWORD="/api/account/modifyPassword";  //设置登录密码
    public static final String SETTING_PAY_PASSWORD="/api/account/setPayPassword";  //设置支付密码
    public static final String MODIFY_PHONE_NUM="/api/account/modifyMobile";  //更改手机号
    public static final String GET_HTML_CONTENT="/api/configure/info";  //关于我们

    /**
     * Avatar uploads and the image uploads of UPLOAD_SHOP_PIC share the /api/upload prefix but end
     * in avatar and image respectively.
     */
    public static final String UPLOAD_USER_ICON="/api/upload/avatar";  //更新用户头像
    public static final String INDEX_ADVERTISE_PICTURE="/api/display-slideshow/list";  //首页广告
    /**
     * Written without a leading '/', unlike its neighbours. It resolves to the same place as the
     * other paths only against a base whose path is the root, as described at SERVER_URL.
     */
    public static final String INDEX_NEVIGATION="api/goods-label/navigation";  //首页导航导航
    public static final String HOT_SEARCH_LIST="/api/search-history/hotSearchList";  //首页热搜榜
    public static final String INDE_CATOGERY_LIST="/api/goods/indexClassifyList";  //首页分类
    public static final String INDEX_GOOD_OR_HOT_SHOP="/api/supplier/goodShopOrHotSale";  //首页好店或热销店铺
    /**
     * Holds the same path as SHOP_DIY_FIX_INFO, so both names reach one endpoint, and editing one
     * value leaves the other unchanged.
     */
    public static final String SHOP_INDEX_INFOR="/api/supplier/index";  //首页店铺信息
    public static final String SHOP_INDEX_PRODUCT_LIST="/api/supplier/indexGoods";  //首页推荐商品列表
    public static final String SHOP_INDEX_LABEL_PRODUCT_LIST="/api/supplier/labelGoodsList";  //首页标签商品列表
    public static final String ARTICAL_LIST="/api/article/list";  //首页课程列表
    public static final String ARTICAL_DETAIL="/api/article/details";  //课程详情
    /**
     * Sits under /api/topic rather than /api/article like the two article paths above, so it
     * shares its prefix with the topic group further down.
     */
    public static final String ARITICAL_COMMENT_LIST="/api/topic/commentList";  //课程评论列表
    public static final String GET_NOT_READ_NOTICE_NUM="/api/notice/unreadNum";  //获取首页未读消息数目
    public static final String NOTICE_LIST="/api/notice/list";  //获取消息列表
    public static final String SET_NOTICE_REDA="/api/notice/setRead";  //设置已读


    /**
     * Product details and recommendations are two separate goods calls. Product comments come from
     * the /api/comment group that follows, where filter counts, listing and adding each have their
     * own path.
     */
    public static final String PRODUCT_DETAIL="/api/goods/details";  //产品详情
    public static final String PRODUCT_RECOMMAND="/api/goods/detailsRecommend";  //产品详情推荐
    public static final String FLITER_CONDICTION_NUM="/api/comment/filterCriteriaNum";  //获取筛选条件按钮
    public static final String PRODUCT_COMMENT="/api/comment/list";  //获取产品评论
    public static final String ADD_COMMENT="/api/comment/add";  //添加产品评论
    public static final String AFTER_SALE_APPLY="/api/refund/afterSales";  //申请售后
    public static final String ORDER_CANCLE="/api/order/cancel";  //取消订单
    public static final String APPLY_EXTRACT="/api/balance-extract/applyExtract";  //申请提现
    /**
     * Ends in the same yddDeductibleAmount segment as GET_YDD_DIKOU_MONEY but sits under
     * /api/service-order instead of /api/order, so the two order kinds use different endpoints for
     * the deduction amount.
     */
    public static final String YDD_DEDUCTIBLE="/api/service-order/yddDeductibleAmount";  //预约订单预存可以抵扣的易点点数量
    public static final String GET_YDD_DIKOU_MONEY="/api/order/yddDeductibleAmount";  //获取易点点抵扣金额
    /**
     * Service-order coupons come from /api/coupon like GET_MY_COUPONS and COUPONS_LIST, with each
     * list chosen by its trailing segment.
     */
    public static final String WEI_KUAN_COUPONS="/api/coupon/userCouponByServiceOrderList";  //维权金优惠券
    public static final String YDD_BILL_DETAILS="/api/ydd-record/yddBillDetails";  //易点点账单明细

    /**
     * Each payment step below comes as a WeChat and an Alipay pair. Final and earnest payments sit
     * under /api/service-order and member opening under /api/vip-order, so picking the constant
     * picks both the step and the channel.
     */
    public static final String WEIKUANG_WEIXIN="/api/service-order/wxPayFinal";  //尾款支付 微信
    public static final String WEIKUANG_ZHIFUBAO="/api/service-order/alipayFinal";  //尾款支付  支付宝
    public static final String DINGJIN_WEIXIN="/api/service-order/wxPayEarnest";  //定金支付 微信
    public static final String DINGJIN_ZHIFUBAO="/api/service-order/alipayEarnest";  //定金支付 支付宝
    public static final String SUPER_OPEN_PAY="/api/vip-order/wxMemberOpening";  //支付业主会员 微信
    public static final String SUPER_OPEN_ZHIFUBAO_PAY="/api/vip-order/alpayMemberOpening";  //支付业主会员 支付宝

    /**
     * Reads /api/order/goodsInfo, while SALE_AFTER_ORDER_DETAIL reads /api/refund/goodsInfo, so
     * the names look alike but the endpoints differ.
     */
    public static final String ODER_AFTER_SALE_DETAIL="/api/order/goodsInfo";  //订单售后信息
    public static final String APPLY_COMPANY_SERVER="/api/butlerService/applyForByEnterprise";  //企业管家服务
    public static final String APPLY_PERSON_SERVER="/api/butlerService/applyForByPersonal";  //个人管家服务
    public static final String MAKE_APPOINTMENT="/api/service-order/toMakeAnAppointment";  //预约设计师
    /**
     * Slideshow for the butler service. The /api/butlerService group also covers the two
     * applications above, the home-service, designer and decoration-case lists and details below,
     * and the whole and partial renovation lists.
     */
    public static final String MANAGER_SERVER_PICTURE="/api/butlerService/slideshow";  //管家服务图片轮播

    public static final String DAO_JIA_SERVER_LIST="/api/butlerService/toHomeServiceList";  //到家服务列表
    public static final String DESIGNER_LIST="/api/butlerService/designerList";  //设计师列表
    public static final String DESIGNER_DETAILS="/api/butlerService/designerDetails";  //设计师详情
    public static final String MANAGER_SERVER_CASE_LIST="/api/butlerService/decorationCaseList";  //装修案例列表
    public static final String MANAGER_SERVER_CASE_DETAIL="/api/butlerService/decorationCaseDetails";  //装修案例详情


    /**
     * The four followed-item lists differ only in their last segment under /api/user-collect.
     * Adding and removing a followed item go through ADD_FOCUSE and DELETE_FOCUS, which share that
     * prefix.
     */
    public static final String FOCUS_CONTENT="/api/user-collect/article";  //关注课程
    public static final String FOCUS_PEOPLE="/api/user-collect/expert";  //关注人
    public static final String GET_FOCUSE_PRODUCT_LIST="/api/user-collect/goodss";  //关注产品
    public static final String GET_FOCUSE_SHOP_LIST="/api/user-collect/suppliers";  //关注店铺

    /**
     * Browsing history has a list path and a remove path under /api/browsingHistory.
     */
    public static final String BROWSER_LIST="/api/browsingHistory/list";  //浏览足迹列表
    public static final String DELETE_BROSWER="/api/browsingHistory/remove";  //删除浏览足迹
    public static final String ADD_FOCUSE="/api/user-collect/add";  //添加关注
    public static final String DELETE_FOCUS="/api/user-collect/remove";  //取消关注
    public static final String ALL_FIX_LIST="/api/butlerService/readyEffectList";
    public static final String PART_FIX_LIST="/api/butlerService/localEffectList";  //局部翻新

    //活动
    public static final String MEMBER_PRODUCT_LIST="/api/member/goodsList";  //会员产品列表
    public static final String MY_BENEFITS="/api/member/myEquity";  //我的权益
    public static final String MY_BENEFITS_BRANK_LIST="/api/member/brandList";  //我的权益品牌列表
    public static final String BENEFIT_DETAIL="/api/member/equityDetails";  //权益详情
    public static final String NEW_TASK="/api/member/newTask";  //新人任务
    public static final String SIGN_URL="/api/member/signIn";  //签到url
    /**
     * Sits under /api/app rather than /api/member like the paths around it.
     */
    public static final String GET_NEW_VERSION="/api/app/version";  //获取新版本

    public static final String MIAOSHA_PRODUCT_LIST="/api/seckill/indexList";  //首页秒杀产品列表
    /**
     * Flash-sale and group-buy reminders use the same subscribeRemind segment, under /api/seckill
     * and /api/pin respectively.
     */
    public static final String MIAOSHA_REMIND="/api/seckill/subscribeRemind";  //秒杀提醒
    public static final String PIN_TUAN_REMIND="/api/pin/subscribeRemind";  //拼团提醒
    public static final String MIAOSHA_PRODUCT_DETAIL="/api/seckill/goodsDetails";  //秒杀产品详情
    public static final String REMOVE_MIAOSHA_REMIND="/api/seckill/cancelRemind";  //取消提醒
    public static final String MIAOSHA_YUYUE_LIST="/api/seckill/subscribeList";  //秒杀预约列表
    public static final String MY_MIAOSHA_YUYUE_LIST="/api/seckill/mySubscribeList";  //我的秒杀预约列表
    public static final String MIAO_SHA_CONFIRM="/api/seckill/placeAnOrder";  //秒杀确认下单
    /**
     * The decoration plan is read through DECORATION_PLAN and rewritten here, both under
     * /api/decorationPlan. The price estimate uses /api/decorationPrice instead.
     */
    public static final String REFRESH_DECORATION_PLAN="/api/decorationPlan/updateMyplan";  //重新设置装修方案
    public static final String DECORATION_PRICE="/api/decorationPrice/calculate";  //装修报价
    public static final String DECORATION_PLAN="/api/decorationPlan/myplan";  //获取装修方案


    public static final String PIN_TUAN_USER="/api/pin/pinUserList";
    public static final String PIN_TUAN_INDEX_PRODUCT_LIST="/api/pin/indexList";  //首页拼团产品列表
    public static final String PIN_TUAN_PRODUCT_DETAIL="/api/pin/goodsDetails";  //拼团产品详情
    public static final String PIN_TUAN_YUYUE_PRODUCT_LIST="/api/pin/subscribeList";  //预约拼团列表
    public static final String PIN_TUAN_WO_YY_PRODUCT_LIST="/api/pin/mySubscribeList";  //我的预约拼团列表
    /**
     * Opening a group and joining one are separate calls under /api/pin.
     */
    public static final String PIN_TUAN_OPEN="/api/pin/openPin";  //开团
    public static final String PIN_TUAN_PARTICIPATION="/api/pin/participationPin";  //参团

    //商品相关操作连接
    public static final String GET_CITYS="/api/area/city";  //获取城市
    /**
     * Province, city and district lists each have their own /api/area path.
     * GET_ID_FROM_DISTRIT_NAME resolves a name to an id under the same prefix.
     */
    public static final String GET_DISTRICT="/api/area/area";  //获取区县
    public static final String ADD_ADDRESS="/api/address/add";  //添加地址
    public static final String MODEFY_ADDRESS="/api/address/modify";  //修改地址
    /**
     * The delete paths for addresses and cart items both end in deletes rather than delete.
     */
    public static final String DELETE_ADDRESS="/api/address/deletes";  //删除地址
    public static final String GET_ADDRESS_LIST="/api/address/list";  //地址列表
    public static final String GET_ID_FROM_DISTRIT_NAME="/api/area/getAreaByName";  //根据名字获取id
    public static final String GET_PROVINCE="/api/area/province";  //获取省份


    /**
     * Cart writes and reads share /api/goods-cart. Moving cart items to favourites uses
     * ADD_CART_TO_STORE under the same prefix.
     */
    public static final String ADD_SHOPPING_CARTS="/api/goods-cart/add";  //添加购物车
    public static final String GET_SHOPPING_CARTS="/api/goods-cart/list";  //添加购物车列表
    public static final String MODIFY_SHOPPING_CARTS="/api/goods-cart/modify";  //修改购物车
    public static final String DEL_SHOPPING_CARTS="/api/goods-cart/deletes";  //删除购物车
    /**
     * Order placement, freight calculation, listing, details, receipt confirmation and
     * cancellation all sit under /api/order.
     */
    public static final String CONFIROM_ORDER="/api/order/add";  //确认下单
    public static final String FREIGHT_CACUTE="/api/order/calculationFreight";  //计算运费
    public static final String ORDER_LIST="/api/order/list";  //订单列表
    public static final String ORDER_DETAIL="/api/order/details";  //订单详情
    public static final String ORDER_CONFIROM="/api/order/confirmReceipt";  //确认收货


    //到家服务订单详情
    public static final String SERVER_ORDER_AFTER_ORDER_LIST="/api/service-refund-order/list";  //到家服务订单退款列表
    /**
     * Refund list, details and after-sale application for home-service orders use
     * /api/service-refund-order, separate from the /api/refund group used by SALE_AFTER_LIST.
     */
    public static final String SERVER_ORDER_AFTER_DETAIL="/api/service-refund-order/details";  //到家服务订单售后详情
    public static final String SERVER_ORDER_APPLY_AFTER_SALE="/api/service-refund-order/afterSale";  //到家服务订单申请售后

    /**
     * Generic payment calls live under /api/pay, apart from the feature-specific payment paths
     * elsewhere in this class.
     */
    public static final String WX_PAY_INFOR="/api/pay/wxPay";  //调起微信支付
    public static final String ZHIFUBAO_PAY="/api/pay/alipay";  //调起支付宝支付
    /**
     * Written without a leading '/', unlike MODIFY_ZHIFUBAO and VIEW_ZHIFUBAO, which share its
     * prefix. See SERVER_URL for how the two forms resolve.
     */
    public static final String BIND_ZHIFUBAO="api/binding-alipay/add";  //绑定支付宝
    public static final String MODIFY_ZHIFUBAO="/api/binding-alipay/modify";  //修改支付宝
    public static final String VIEW_ZHIFUBAO="/api/binding-alipay/info";  //混动支付宝信息
    /**
     * Lucky draw has list, info and draw paths under /api/luckyDraw.
     */
    public static final String LUCKY_DRAW_LIST="/api/luckyDraw/list";  //幸运抽奖列表
    public static final String LUCKY_DRAW_INFO="/api/luckyDraw/info";  //幸运抽奖详情
    public static final String LUCKY_DRAW_DRAW="/api/luckyDraw/draw";  //幸运抽奖 抽奖
    /**
     * Same path as SHOP_COUPUS, so both names reach one endpoint.
     */
    public static final String GET_MY_COUPONS="/api/coupon/userCouponList";  //获取我的优惠券
    public static final String COUPONS_LIST="/api/coupon/userCouponByGoodsList";  //商品可用优惠券列表

    public static final String SEARCH_SHOP="/api/supplier/search";  //搜索店铺
    public static final String SEARCH_SHOP_INFOR="/api/supplier/details";  //店铺详情
    public static final String SHOP_CATOGERY_LIST="/api/goods-label/supplierClassify";  //店铺分类
    public static final String SHOP_LABELS="/api/goods-label/supplierIndexLabel";  //店铺首页标签

    public static final String SHOP_COUPUS="/api/coupon/userCouponList";  //店铺优惠券
    /**
     * Claims a coupon under /api/coupon. This is distinct from RECEIVE_COUPONS under
     * /api/gift-marketing.
     */
    public static final String GET_USER_COUPONS="/api/coupon/receive";  //领取优惠券


    /**
     * Same path as GOODS_CATOGERY_LIST near the top, and changing one name's value does not change
     * the other.
     */
    public static final String CATOGERY_LIST="/api/goods/list";
    public static final String CATOGERY_ALL="/api/goods-label/classify";  //联动分类下面列表

    public static final String SUPER_CONTENT_LIST="/api/member/equityList";  //易家权益

    /**
     * The discount group has only list, details and deposit-order paths. Unlike the presell,
     * installment and deposit-inflation groups below, it has no balance-payment pair.
     */
    public static final String ZHEKOU_PRODUCT_LIST="/api/discount/list";  //折扣商品列表
    public static final String ZHEKOU_PRODUCT_DETAIL="/api/discount/goodsDetails";  //折扣商品详情
    public static final String ZHEKOU_PRODUCT_ADD_ORDER="/api/discount/placeAnOrderByDeposit";  //折扣商品下单
    /**
     * Marketing goods use /api/yang-goods, with list, details, order and order-record paths.
     */
    public static final String MARKET_PRODUCT_LIST="/api/yang-goods/list";  //营销商品列表
    public static final String MARKET_PRODUCT_DETAIL="/api/yang-goods/details";  //营销商品详情
    public static final String MARKET_ADD_ORDER="/api/yang-goods/placeAnOrder";  //营销商品下单
    public static final String PLACE_ORDER_RECORD_LIST="/api/yang-goods/placeAnOrderRecord";  //营销商品下单列表

    /**
     * The presell, installment and deposit-inflation groups each define five paths with matching
     * tails: list, goodsDetails, placeAnOrderByDeposit, and an Alipay and a WeChat balance-payment
     * order. Only the prefix differs between groups.
     */
    public static final String YUSHOU_PRODUCT_LIST= "/api/presell/list";  //预售商品列表
    public static final String YUSHOU_PRODUCT_DETAIL="/api/presell/goodsDetails";  //预售商品详情
    public static final String YUSHOU_PRODUCT_WEIKUAN_ZHIFUBAO= "/api/presell/alipayPlaceAnOrderByBalancePayment";  //预售商品尾款支付宝
    public static final String YUSHOU_PRODUCT_WEIKUAN_WEIXIN= "/api/presell/wxPayPlaceAnOrderByBalancePayment";  //预售商品尾款微信
    public static final String YUSHOU_PRODUCT_ADD_ORDER= "/api/presell/placeAnOrderByDeposit";  //预售商品下单

    public static final String FEN_QI_PRODUCT_LIST= "/api/installmentPayment/list";  //分期商品列表
    public static final String FEN_QI_PRODUCT_DETAIL="/api/installmentPayment/goodsDetails";  //预售商品分期详情
    public static final String FEN_QI_WEIKUAN_ZHIFUBAO= "/api/installmentPayment/alipayPlaceAnOrderByBalancePayment";  //预售商品分期尾款支付宝
    public static final String FEN_QI_WEIKUAN_WEIXIN= "/api/installmentPayment/wxPayPlaceAnOrderByBalancePayment";  //预售商品分期尾款微信
    public static final String FEN_QI_PLACE_ORDER= "/api/installmentPayment/placeAnOrderByDeposit";  //预售商品分期下单

    public static final String DINGJIN_PENGZHANG_PRODUCT_LIST= "/api/depositInflation/list";  //善存定金膨胀商品列表
    public static final String DINGJIN_PENGZHANG_PRODUCT_DETAIL="/api/depositInflation/goodsDetails";  //善存定金膨胀商品详情
    public static final String DINGJIN_PENGZHANG_WEIKUAN_ZHIFUBAO= "/api/depositInflation/alipayPlaceAnOrderByBalancePayment";  //善存定金膨胀尾款支付宝
    public static final String DINGJIN_PENGZHANG_WEIKUAN_WEIXIN= "/api/depositInflation/wxPayPlaceAnOrderByBalancePayment";  //善存定金膨胀尾款微信
    public static final String DINGJIN_PENGZHANG_ADD_ORDER= "/api/depositInflation/placeAnOrderByDeposit";  //善存定金膨胀下单

    //活动详情
    public static final String SUPER_PRODUCT_ADD_ORDER="/api/member/placeAnOrder";  //支付会员账单
    public static final String SUPER_DETAIL_INFO="/api/member/superMember";  //活动会员信息


    /**
     * Distributor features share /api/distributor. The following paths cover earnings, adding and
     * removing goods, details, orders, sellable goods and shops, shop agency, applications and
     * customers.
     */
    public static final String MY_SHARE_SHOP_PRODUCTLIST="/api/distributor/minishop";  //分享小程序商品列表
    public static final String MY_SPILIT_BENEFITS="/api/distributor/balance";  //我的分销收益
    public static final String ADD_GOODS="/api/distributor/agencyGoods";  //添加分销商品
    public static final String REMOVE_GOODS="/api/distributor/cancelAgencyGoods";  //移除分销商品
    public static final String DISTRIBUTOR_DETAIL="/api/distributor/detail";  //分销员详情
    public static final String DISTRI_ORDER_DETAIL="/api/distributor/myOrderPage";  //分销订单
    public static final String CAN_TO_BE_SALE_GOODS="/api/distributor/myGoodsPageForDistributor";  //可以出售的商品
    public static final String MY_GOODS_FOR_SALEMAN="/api/distributor/myGoodsPageForSaleMan";  //我的销售员商品列表
    public static final String CAN_TO_BE_SALE_SHOP="/api/distributor/pageSupplierPageForDistributor";  //可以出售的店铺
    public static final String MY_SHOP_LIST="/api/distributor/mySupplierPage";  //我的店铺列表
    public static final String APPLY_TO_BE_REPRESENT_SHOP="/api/distributor/applyAgencySupplier";  //申请代理店铺
    public static final String CANCLE_TO_BE_REPRESENT_SHOP="/api/distributor/cancelAgencySupplier";  //取消代理店铺
    public static final String BECOME_DISTRIBUTOR="/api/distributor/becomeDistributor";  //成为分销商
    public static final String APPLY_FOR_DISTRIBUTOR="/api/distributor/applyForDistributor";  //申请成为销售员
    public static final String MY_CUSTOMER_LIST="/api/distributor/myCustomerPage";  //我的客户列表


    /**
     * Shop creation and modification use add and modify under /api/supplier. The assistant paths
     * below use /api/supplierAssistant.
     */
    public static final String ADD_SHOP_INFOR = "/api/supplier/add";  //添加店铺
    public static final String UPLOAD_SHOP_PIC = "/api/upload/image";  //上传图片
    public static final String SHOP_HELPE_INDEX = "/api/supplierAssistant/index";  //我的小助手
    public static final String SHOP_HELPE_PRODUCT_LIST = "/api/supplierAssistant/goodsList";  //我的小助手，商品列表
    public static final String SHOP_HELPE_PRODUCT_UPDATE = "/api/supplierAssistant/updateGoodsState";  //小助手,商品修改状态
    public static final String SHOP_HELPE_WORKER_LIST = "/api/supplierAssistant/staffList";  //小助手,员工列表
    public static final String SHOP_HELPE_WORKER_HELPER = "/api/supplierAssistant/updateStaffState";  //小助手,员工协助
    public static final String MODIFY_MY_SHOP_INFOR = "/api/supplier/modify";  //修改店铺
    /**
     * Invoices have add, modify and info paths under /api/invoice.
     */
    public static final String ADD_INVOICE= "/api/invoice/add";  //添加发票
    public static final String MODIFY_INVOICE= "/api/invoice/modify";  //修改发票
    public static final String INVOICE_DETAIL= "/api/invoice/info";  //发票详情
    /**
     * Bookkeeping records use add, list, update and delete under /api/decoration-bookkeeping.
     */
    public static final String BOOK_MARKING_ADD="/api/decoration-bookkeeping/add";  //发表账单
    public static final String BOOK_MARKING_LIST="/api/decoration-bookkeeping/list";  //账单列表
    public static final String UPDATE_BOOK_MARKING="/api/decoration-bookkeeping/update";  //修改账单
    public static final String DELETE_BOOK_MARKING="/api/decoration-bookkeeping/delete";  //删除账单
    public static final String ADD_CART_TO_STORE = "/api/goods-cart/moveFavorites";  //将购物车商品移入收藏
    /**
     * RMB balance details sit under /api/accountBalance.
     */
    public static final String MONEY_DETAIL = "/api/accountBalance/rmbDetailed";  //人民币账户详情

    /**
     * Topic publishing, editing, deletion, commenting, replies, listing and details all sit under
     * /api/topic.
     */
    public static final String PUBLISH_ATICAL = "/api/topic/publish";  //发布话题
    public static final String MY_ARTICAL_LIST = "/api/topic/myList";  //我的话题列表
    public static final String MODIFY_ARTICAL = "/api/topic/update";  //修改话题
    public static final String DELETE_ARTICAL = "/api/topic/delete";  //删除话题
    public static final String COMMENT_ARTICAL = "/api/topic/commentArticle";  //评论文章
    public static final String REPLY_COMMENT = "/api/topic/commentReply";  //评论回复
    public static final String JUJIA_ARTICAL_LIST = "/api/topic/list";  //话题列表
    public static final String JUJIA_ARTICAL_DETAIL = "/api/topic/details";  //话题详情


    /**
     * Shop info and a shop's full goods list use /api/supplier. They are separate from
     * SEARCH_SHOP_INFOR, which reads /api/supplier/details.
     */
    public static final String SHOP_DETAIL_INFOR = "/api/supplier/info";  //店铺信息
    public static final String SHOP_ALL_PRODUCTS = "/api/supplier/allGoods";  //店铺 全部产品

    /**
     * Return logistics and return receipt use /api/refund, the same prefix as the after-sale list
     * below.
     */
    public static final String ADDLOGISTICS = "/api/refund/addLogistics";  //申请售后添加物流状态
    public static final String CONFIRM_RECEIVE = "/api/refund/confirmReceipt";  //物流退货确认收货

    //售后
    public static final String SALE_AFTER_LIST = "/api/refund/list";  //售后列表
    /**
     * This path ends in revoke, and REFUND_APPLY's path ends in reapply, both under /api/refund.
     */
    public static final String RETURN_APPLY = "/api/refund/revoke";  //退货申请
    public static final String REFUND_APPLY = "/api/refund/reapply";  //退款申请

    public static final String SALE_AFTER_ORDER_DETAIL = "/api/refund/goodsInfo";  //售后信息
    /**
     * The diy info path here and SHOP_DIY_FIX_INFO are different endpoints under /api/supplier,
     * ending in diy and index respectively.
     */
    public static final String SHOP_DIY_INFOR_NEW = "/api/supplier/diy";  //dyi首页 修改信息


    public static final String GET_SUPER_DETAIL = "/api/member/info";  //普通会员详情

    /**
     * Member coupons come from /api/member, not from the /api/coupon group.
     */
    public static final String GET_COUPUS_URL = "/api/member/getYqvCoupons";  //获取会员优惠券
    public static final String SHOP_DIY_FIX_INFO = "/api/supplier/index";  //dyi 健康公里默认样式 店铺信息
    /**
     * Comment submission for an appointment order sits under /api/service-order, alongside the
     * details, list and cancel paths below.
     */
    public static final String COMMENT_YUYUE_ORDER = "/api/service-order/comment";


    public static final String YUYUE_ORDER_DETAIL = "/api/service-order/details";  //预约订单详情
    public static final String SERVICE_ORDER_LIST = "/api/service-order/list";  //预约订单列表
    public static final String YUYUE_ORDER_CANCLE = "/api/service-order/cancel";  //取消预约订单
    /**
     * The shop background image path sits under /api/supplier.
     */
    public static final String SHOP_BACKGROUND_PID = "/api/supplier/background";  //店铺背景图



    /**
     * Has no /api prefix and no leading '/'. Against SERVER_URL it resolves beneath /app/, and
     * against BASE_URL it resolves directly under the host.
     */
    public static final String DOWNLOAD_FILE = "shop/download/Download";

    /**
     * An absolute address on its own host, with a query string whose fromUrl and urlTitle values
     * are empty. Because it is absolute, resolving it against BASE_URL or SERVER_URL yields it
     * unchanged.
     */
    public static final String PLATFORM_SERVER = "https://webchat.7moor.com/wapchat.html?accessId=YOUR_ACCESS_ID&fromUrl=&urlTitle=";

}
