/*
 * Declares the app's POST endpoints as a Retrofit service interface; a Retrofit instance built
 * elsewhere turns each method into an HTTP request and parses the reply. Most methods send
 * form-encoded bodies, built either from named @Field parameters or from a caller-built @FieldMap.
 * A few (order confirmation, freight calculation, order comments) send a caller-built JSON
 * RequestBody with explicit JSON headers, and the two upload methods send a multipart file part.
 * Nearly every reply is parsed into a BaseBean whose generic payload ranges from String to Map,
 * List or UserBean. The interface holds no state, so requests go out in whatever order callers
 * execute their Call objects.
 */
package com.telrinix.jiancai.nets;

import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.UserBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface PostRequest_Interface {

    @FormUrlEncoded
    @POST("mhsd-api/v2/specailActivity?")
    Call<TestBean> getCall(@Field("bannerCode") String bannerCode);

    //登录模块
    @FormUrlEncoded
    @POST("/api/login/account")
    Call<BaseBean<UserBean>> passwordLogin(@Field("account") String account, @Field("password") String password, @Field("appId") String appId, @Field("systemVersion") String systemVersion, @Field("mobileVersion") String mobileVersion);

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("/api/login/mobile")
    Call<BaseBean<UserBean>> phoneLogin(@Field("mobile") String phone, @Field("verificationCode") String verifacationcode, @Field("appId") String appid, @Field("systemVersion") String sysversion, @Field("mobileVersion") String mobileversion);

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("/api/login/thirdParty")
    Call<BaseBean<UserBean>> thirdPlatmLogin(@Field("soleId") String sols, @Field("type") String type, @Field("appId") String appid, @Field("systemVersion") String sysversion, @Field("mobileVersion") String mobileversion);

    /**
     * 第三方登录绑定手机号
     */
    @FormUrlEncoded
    @POST("/api/account/bindMonile")
    Call<BaseBean<String>> thirdPlatmBindLogin(@Field("soleId") String sols, @Field("type") String type, @Field("mobile") String phone, @Field("verificationCode") String code, @Field("nick") String nick, @Field("avatar") String iconUrl, @Field("appId") String appid, @Field("systemVersion") String sysversion, @Field("mobileVersion") String mobileVersion);

    /**
     * 首次登录设置密码
     */
    @FormUrlEncoded
    @POST("/api/account/modifyPassword")
    Call<BaseBean<String>> settingPassword(@Field("password") String password, @Field("mobile") String phone, @Field("verificationCode") String code);

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("/api/account/realNameVerification")
    Call<BaseBean<String>> realNameVerfication(@FieldMap Map<String,String> map);

    //商品详情
    /**
     * 加入购物车
     */
    @FormUrlEncoded
    @POST("/api/goods-cart/add")
    Call<BaseBean<String>> addShoppingCart(@Field("goodsId") String ids, @Field("num") String num, @Field("skuId") String skuId);

    /**
     * 确认订单
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/api/order/add")
    Call<BaseBean<List<Map<String,String>>>> confirmOrder(@Body RequestBody route);

    /**
     * 计算运费
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/api/order/calculationFreight")
    Call<BaseBean<Map<String,String>>> cacutFreight(@Body RequestBody route);


    //收藏模块
    @FormUrlEncoded
    @POST("/api/user-collect/add")
    Call<BaseBean<String>> addFocuse(@Field("id") String id, @Field("type") String type);

    /**
     * Unlike addFocuse, which sends a single "id", this sends the identifiers in one "ids" string,
     * so callers can remove several collected items in one request. The "type" field is sent the
     * same way as in addFocuse. The server only reports success or failure as a String payload in
     * BaseBean, and no collection data comes back.
     */
    @FormUrlEncoded
    @POST("/api/user-collect/remove")
    Call<BaseBean<String>> delFocus(@Field("ids") String ids, @Field("type") String type);


    //话题模块
    /**
     * 发布话题
     */
    @FormUrlEncoded
    @POST("/api/topic/publish")
    Call<BaseBean<Object>> publishArtical(@FieldMap Map<String,String> map);

    /**
     * 话题修改
     */
    @FormUrlEncoded
    @POST("/api/topic/update")
    Call<BaseBean<Object>> modifyArtical(@FieldMap Map<String,String> map);

    /**
     * 删除话题
     */
    @FormUrlEncoded
    @POST("/api/topic/delete")
    Call<BaseBean<Object>> deleteArtical(@FieldMap Map<String,String> map);
    /**
     * 评论话题
     */
    @FormUrlEncoded
    @POST("/api/topic/commentArticle")
    Call<BaseBean<Object>> commentArtical(@FieldMap Map<String,String> map);
    /**
     * 回复话题
     */
    @FormUrlEncoded
    @POST("/api/topic/commentReply")
    Call<BaseBean<Object>> replyCommentArtical(@FieldMap Map<String,String> map);


    //订单模块
    /**
     * 支付宝支付
     */
    @FormUrlEncoded
    @POST("/api/pay/alipay")
    Call<BaseBean<Map<String,String>>> zhifubaoPay(@Field("orderIds") String ids);
    /**
     * 微信支付
     */
    @FormUrlEncoded
    @POST("/api/pay/wxPay")
    Call<BaseBean<Map<String,String>>> wxinPay(@Field("orderIds") String ids,@Field("tradeType") String type);
    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("/api/order/cancel")
    Call<BaseBean<String>> orderCancle(@Field("ids") String ids);
    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("/api/order/confirmReceipt")
    Call<BaseBean<String>> orderConfirm(@Field("ids") String ids);
    /**
     * 评论订单
     */
    @Headers({"Content-Type: application/json","Accept: application/json"})//需要添加头
    @POST("/api/comment/add")
    Call<BaseBean<String>> addComment(@Body RequestBody route);


    //用户地址模块
    /**
     * 用户添加地址模块
     */
    @FormUrlEncoded
    @POST("/api/address/add")
    Call<BaseBean<String>> addAddress(@Field("areaId") String areaId, @Field("address") String address,
                                      @Field("receiveName") String receiveName, @Field("receivePhone") String phone, @Field("areaType") String areaType, @Field("isDefault") String isdefault);

    /**
     * 修改用户地址
     */
    @FormUrlEncoded
    @POST("/api/address/modify")
    Call<BaseBean<String>> modifyAddress(@Field("id") String addressid, @Field("isDefault") String isDefault, @Field("areaId") String areaId, @Field("address") String address,
                                         @Field("receiveName") String receiveName, @Field("receivePhone") String phone, @Field("areaType") String areaType);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("/api/address/deletes")
    Call<BaseBean<String>> deletAddress(@Field("ids") String ids);



    //个人设置中心
    /**
     * 修改用户个人信息
     */
    @FormUrlEncoded
    @POST("/api/account/modifyUserInfo")
    Call<BaseBean<UserBean>> modifyUserInfor(@Field("sex") String sex, @Field("nick") String nickname, @Field("avatar") String iconUrl, @Field("birth") String birthday);

    // 修改手机号
    @FormUrlEncoded
    @POST("/api/account/modifyMobile")
    Call<BaseBean<String>> modifyMyPhone(@FieldMap Map<String,String> map);

    //绑定支付宝账号
    @FormUrlEncoded
    @POST("api/binding-alipay/add")
    Call<BaseBean<String>> bindZhifubao(@FieldMap Map<String,String> map);

    //修改支付宝账号
    @FormUrlEncoded
    @POST("/api/binding-alipay/modify")
    Call<BaseBean<String>> modifyZhifubao(@FieldMap Map<String,String> map);


    //店铺信息
    //完善信息 商家入驻那里,最上面的完善信息
    @FormUrlEncoded
    @POST("/api/supplier/modify")
    Call<BaseBean<String>> modifyMyShopInfor(@FieldMap Map<String,String> map);

    //申请入驻
    @FormUrlEncoded
    @POST("/api/supplier/add")
    Call<BaseBean<String>> addShopInfor(@FieldMap Map<String,String> map);


    //发票
    //增加发票信息
    @FormUrlEncoded
    @POST("/api/invoice/add")
    Call<BaseBean<String>> addInvoice(@FieldMap Map<String,String> map);
    //修改发票信息
    @FormUrlEncoded
    @POST("/api/invoice/modify")
    Call<BaseBean<String>> modifyInvoice(@FieldMap Map<String,String> map);


    //退售后
    //申请退款/退货
    @FormUrlEncoded
    @POST("/api/refund/afterSales")
    Call<BaseBean<String>> applySale(@FieldMap Map<String,String> map);
    /**
     * 提交快递 物流单号
     */
    @FormUrlEncoded
    @POST("/api/refund/addLogistics")
    Call<BaseBean<String>> addLogistis(@FieldMap Map<String,String> map);


    //装修管家
    //添加装修本
    @FormUrlEncoded
    @POST("/api/decoration-bookkeeping/add")
    Call<BaseBean<Map<String,String>>> addBookMark(@FieldMap Map<String,String> map);
    //删除装修本
    @FormUrlEncoded
    @POST("/api/decoration-bookkeeping/delete")
    Call<BaseBean<String>> deletBookMark(@FieldMap Map<String,String> map);
    //修改装修本
    @FormUrlEncoded
    @POST("/api/decoration-bookkeeping/update")
    Call<BaseBean<String>> updateBookMark(@FieldMap Map<String,String> map);


    //裂变拼团
    //游戏入口
    @FormUrlEncoded
    @POST("/api/luckyDraw/draw")
    Call<BaseBean<Map<String,String>>> luckyDraw(@FieldMap Map<String,String> map);


    //秒杀
    //设置秒杀提醒
    @FormUrlEncoded
    @POST("/api/seckill/subscribeRemind")
    Call<BaseBean<Map<String,String>>> setMiaoshaRemind(@FieldMap Map<String,String> map);
    //取消秒杀提醒
    @FormUrlEncoded
    @POST("/api/seckill/cancelRemind")
    Call<BaseBean<String>> delMiaoshaRemind(@FieldMap Map<String,String> map);
    //下单
    @FormUrlEncoded
    @POST("/api/seckill/placeAnOrder")
    Call<BaseBean<Map<String,String>>> miaoshaProductAddOrder(@FieldMap Map<String,String> map);


    //拼团
    //参与一个已开的团
    @FormUrlEncoded
    @POST("/api/pin/participationPin")
    Call<BaseBean<Map<String,String>>> pintuanParticipation(@FieldMap Map<String,String> map);
    //开团
    @FormUrlEncoded
    @POST("/api/pin/openPin")
    Call<BaseBean<Map<String,String>>> pintuanOpen(@FieldMap Map<String,String> map);
    //拼团提醒
    @FormUrlEncoded
    @POST("/api/pin/subscribeRemind")
    Call<BaseBean<Map<String,String>>> pintuanRemind(@FieldMap Map<String,String> map);


    //优惠券
    //首页券领取
    @FormUrlEncoded
    @POST("/api/gift-marketing/receive")
    Call<BaseBean<Object>> receiveIndexCoupons(@FieldMap Map<String,String> map);

    //领劵中心   商品详情那里领劵
    @FormUrlEncoded
    @POST("/api/coupon/receive")
    Call<BaseBean<String>> getCoupons(@FieldMap Map<String,String> map);


    //购物车
    //删除购物车
    @FormUrlEncoded
    @POST("/api/goods-cart/deletes")
    Call<BaseBean<String>> delShoppingCart(@Field("ids") String ids);
    //修改购物车数量
    @FormUrlEncoded
    @POST("/api/goods-cart/modify")
    Call<BaseBean<String>> modifyShoppingCart(@Field("id") String addressid, @Field("num") String isDefault);
    //移入商品收藏
    @FormUrlEncoded
    @POST("/api/goods-cart/moveFavorites")
    Call<BaseBean<String>> addCartStore(@Field("ids") String ids);


    //我的中心
    //订单申请售后
    @FormUrlEncoded
    @POST("/api/service-refund-order/afterSale")
    Call<BaseBean<String>> applyAfterOrder(@FieldMap Map<String,String> map);
    //再次申请
    @FormUrlEncoded
    @POST("/api/refund/afterSales")
    Call<BaseBean<String>> reApplySale(@FieldMap Map<String,String> map);
    //撤销退售后
    @FormUrlEncoded
    @POST("/api/refund/revoke")
    Call<BaseBean<String>> returnApply(@Field("refundOrderId") String addressid);
    //设置支付密码
    @FormUrlEncoded
    @POST("/api/account/setPayPassword")
    Call<BaseBean<String>> setPayPassword(@FieldMap Map<String,String> map);
    //用户确认收货
    @FormUrlEncoded
    @POST("/api/refund/confirmReceipt")
    Call<BaseBean<String>> confirmReceive(@FieldMap Map<String,String> map);



    //素材圈
    //私有小图上传
    @Multipart
    @POST("/api/upload/image")
    Call<BaseBean<Map<String,String>>> uploadShopPic(@Part MultipartBody.Part file);
    //文件上传
    @Multipart
    @POST("/api/upload/avatar")
    Call<BaseBean<Map<String,String>>> getCallIcon(@Part MultipartBody.Part file);


    //房管家
    //浏览历史删除
    @FormUrlEncoded
    @POST("/api/browsingHistory/remove")
    Call<BaseBean<String>> deleteBrowser(@Field("ids") String ids);


    //申请站点主相关操作
    //抢购代理
    @FormUrlEncoded
    @POST("/api/distributor/applyForDistributor")
    Call<BaseBean<Object>> toApplySplitSeller(@FieldMap Map<String,String> map);
    //申请代理某款产品
    @FormUrlEncoded
    @POST("/api/distributor/agencyGoods")
    Call<BaseBean<Object>> addRepresentProduct(@FieldMap Map<String,String> map);
    //取消一款代理产品
    @FormUrlEncoded
    @POST("/api/distributor/cancelAgencyGoods")
    Call<BaseBean<Object>> removeRepresentProduct(@FieldMap Map<String,String> map);
    //申请一个店
    @FormUrlEncoded
    @POST("/api/distributor/applyAgencySupplier")
    Call<BaseBean<Object>> addRepresentShop(@FieldMap Map<String,String> map);
    //取消一个店的代理
    @FormUrlEncoded
    @POST("/api/distributor/cancelAgencySupplier")
    Call<BaseBean<Object>> cancleRepresentShop(@FieldMap Map<String,String> map);


    //提现操作相关
    //申请提现
    @FormUrlEncoded
    @POST("/api/balance-extract/applyExtract")
    Call<BaseBean<Object>> applyExtract(@FieldMap Map<String,String> map);


    //装修方案相关操作
    //刷新施工方案
    @FormUrlEncoded
    @POST("/api/decorationPlan/updateMyplan")
    Call<BaseBean<Object>> refreshDecoratePlan(@FieldMap Map<String,String> map);


    //订金支付接口
    //微信 余款支付
    @FormUrlEncoded
    @POST("/api/service-order/wxPayFinal")
    Call<BaseBean<Map<String,String>>> weikuanWeixin(@FieldMap Map<String,String> map);
    //支付宝 余款支付
    @FormUrlEncoded
    @POST("/api/service-order/alipayFinal")
    Call<BaseBean<Map<String,String>>> weikuanZhifubao(@FieldMap Map<String,String> map);
    //微信 订金支付
    @FormUrlEncoded
    @POST("/api/service-order/wxPayEarnest")
    Call<BaseBean<Map<String,String>>> dingjinWeixin(@FieldMap Map<String,String> map);
    //支付宝 订金支付
    @FormUrlEncoded
    @POST("/api/service-order/alipayEarnest")
    Call<BaseBean<Map<String,String>>> dingjinZhifubao(@FieldMap Map<String,String> map);

    //预约服务
    //预约订单
    @FormUrlEncoded
    @POST("/api/service-order/toMakeAnAppointment")
    Call<BaseBean<String>> makeAppointment(@FieldMap Map<String,String> map);
    //取消预约
    @FormUrlEncoded
    @POST("/api/service-order/cancel")
    Call<BaseBean<String>> cancleAppointment(@FieldMap Map<String,String> map);
    //提交评论
    @FormUrlEncoded
    @POST("/api/service-order/comment")
    Call<BaseBean<String>> commentServerOrder(@FieldMap Map<String,String> map);

    //管家完善信息相关
    /**
     * 申请个人管家申请
     */
    @FormUrlEncoded
    @POST("/api/butlerService/applyForByPersonal")
    Call<BaseBean<String>> applyPersonServer(@FieldMap Map<String,String> map);
    /**
     * 申请企业管家申请
     */
    @FormUrlEncoded
    @POST("/api/butlerService/applyForByEnterprise")
    Call<BaseBean<String>> applyCompanyServer(@FieldMap Map<String,String> map);


    //会员卡开通
    //支付宝
    @POST("/api/vip-order/alpayMemberOpening")
    Call<BaseBean<Map<String,String>>> openZhifubaoPay();
    //微信
    @FormUrlEncoded
    @POST("/api/vip-order/wxMemberOpening")
    Call<BaseBean<Map<String,String>>> openWeixinPay(@FieldMap Map<String,String> map);

    //店铺助手
    //更新商品上架状态
    @FormUrlEncoded
    @POST("/api/supplierAssistant/updateGoodsState")
    Call<BaseBean<Object>> shopHelpProductUpdate(@FieldMap Map<String,String> map);
    //更新员工状态
    @FormUrlEncoded
    @POST("/api/supplierAssistant/updateStaffState")
    Call<BaseBean<Object>> shopHelpWorkerUpdate(@FieldMap Map<String,String> map);


    //指定产品不包含 保证金
    @FormUrlEncoded
    @POST("/api/yang-goods/placeAnOrder")
    Call<BaseBean<String>> marketAddOrder(@FieldMap Map<String,String> map);

    //超级会员
    //直接下单(不含保证金)
    @FormUrlEncoded
    @POST("/api/member/placeAnOrder")
    Call<BaseBean<Map<String,String>>> memberProductAddOrder(@FieldMap Map<String,String> map);

    //分期
    //分期 下单
    @FormUrlEncoded
    @POST("/api/installmentPayment/placeAnOrderByDeposit")
    Call<BaseBean<Map<String,String>>> fenqiProductAddOrder(@FieldMap Map<String,String> map);
    //分期 尾款微信
    @FormUrlEncoded
    @POST("/api/installmentPayment/wxPayPlaceAnOrderByBalancePayment")
    Call<BaseBean<Map<String,String>>> fenqiWeiKuanWeixin(@FieldMap Map<String,String> map);
    //分期 尾款支付宝
    @FormUrlEncoded
    @POST("/api/installmentPayment/alipayPlaceAnOrderByBalancePayment")
    Call<BaseBean<Map<String,String>>> fenqiWeiKuanZhifubao(@FieldMap Map<String,String> map);

    //预售
    //预售 下单
    @FormUrlEncoded
    @POST("/api/presell/placeAnOrderByDeposit")
    Call<BaseBean<Map<String,String>>> yushouProductAddOrder(@FieldMap Map<String,String> map);
    //预售 尾款微信
    @FormUrlEncoded
    @POST("/api/presell/wxPayPlaceAnOrderByBalancePayment")
    Call<BaseBean<Map<String,String>>> yushouWeiKuanWeixin(@FieldMap Map<String,String> map);
    //预售 尾款支付宝
    @FormUrlEncoded
    @POST("/api/presell/alipayPlaceAnOrderByBalancePayment")
    Call<BaseBean<Map<String,String>>> yushouWeiKuanZhifubao(@FieldMap Map<String,String> map);

    //定金膨胀
    //定金膨胀 下单
    @FormUrlEncoded
    @POST("/api/depositInflation/placeAnOrderByDeposit")
    Call<BaseBean<Map<String,String>>> dingjinPengzhangProductAddOrder(@FieldMap Map<String,String> map);
    //定金膨胀 尾款支付宝
    @FormUrlEncoded
    @POST("/api/depositInflation/alipayPlaceAnOrderByBalancePayment")
    Call<BaseBean<Map<String,String>>> dingjinPengZWeiKuanZhifubao(@FieldMap Map<String,String> map);
    //定金膨胀 尾款微信
    @FormUrlEncoded
    @POST("/api/depositInflation/wxPayPlaceAnOrderByBalancePayment")
    Call<BaseBean<Map<String,String>>> dingjinPengZWeiKuanWeixin(@FieldMap Map<String,String> map);

    //秒杀 参考上面




    //折扣
    //直接下单(不含保证金)
    @FormUrlEncoded
    @POST("/api/discount/placeAnOrderByDeposit")
    Call<BaseBean<Map<String,String>>> zhekouAddOrder(@FieldMap Map<String,String> map);




}
