/*
 * Declares the Retrofit service for the app's HTTP GET endpoints: each method pairs a path with
 * its query parameters and returns a Call whose response body the converter configured on the
 * Retrofit instance turns into the declared type. Most methods use BaseBean wrapping one bean, a
 * list or a map; getCall uses TestBean, and the two download methods return a raw ResponseBody.
 * Callers get an implementation from Retrofit.create, then run each Call once with execute or
 * enqueue, and use clone() to retry. No state is kept here, so the methods can be called in any
 * order.
 */
package com.telrinix.jiancai.nets;

import com.telrinix.jiancai.bean.AddrBean;
import com.telrinix.jiancai.bean.AddressBean;
import com.telrinix.jiancai.bean.AfterSaleOrderBean;
import com.telrinix.jiancai.bean.AfterSaleOrderDeatilBean;
import com.telrinix.jiancai.bean.AfterSaleOrderListBean;
import com.telrinix.jiancai.bean.AppInfoBean;
import com.telrinix.jiancai.bean.ArticalCommentBean;
import com.telrinix.jiancai.bean.BaseBean;
import com.telrinix.jiancai.bean.BillBean;
import com.telrinix.jiancai.bean.BookMarkBean;
import com.telrinix.jiancai.bean.BrowserBean;
import com.telrinix.jiancai.bean.CatogeryMenuBean;
import com.telrinix.jiancai.bean.CouponBean;
import com.telrinix.jiancai.bean.DecoratePlanBean;
import com.telrinix.jiancai.bean.DecoratePriceBean;
import com.telrinix.jiancai.bean.DesignerBean;
import com.telrinix.jiancai.bean.DesignerDetailBean;
import com.telrinix.jiancai.bean.DingjinPengZhangProductBean;
import com.telrinix.jiancai.bean.DistrictBean;
import com.telrinix.jiancai.bean.ExchangeRecordBean;
import com.telrinix.jiancai.bean.FenQiProductBean;
import com.telrinix.jiancai.bean.FixPictureBean;
import com.telrinix.jiancai.bean.FocusProductBean;
import com.telrinix.jiancai.bean.GetSuperBean;
import com.telrinix.jiancai.bean.HotSearchBean;
import com.telrinix.jiancai.bean.IndexCouponsBean;
import com.telrinix.jiancai.bean.IndexPictureBean;
import com.telrinix.jiancai.bean.InvoiceBean;
import com.telrinix.jiancai.bean.JujiaArticalBean;
import com.telrinix.jiancai.bean.LuckyDrawInfoBean;
import com.telrinix.jiancai.bean.LuckyRecordBean;
import com.telrinix.jiancai.bean.ManagerSeverCaseBean;
import com.telrinix.jiancai.bean.ManagerSeverCaseDetailBean;
import com.telrinix.jiancai.bean.MarketGoodBean;
import com.telrinix.jiancai.bean.MiaoShaProductBean;
import com.telrinix.jiancai.bean.MyBenefitBean;
import com.telrinix.jiancai.bean.MyMoneyBean;
import com.telrinix.jiancai.bean.MyShopInforBean;
import com.telrinix.jiancai.bean.MySpilitBenefitBean;
import com.telrinix.jiancai.bean.NevagationBean;
import com.telrinix.jiancai.bean.NoticeBean;
import com.telrinix.jiancai.bean.NoticeReadNumBean;
import com.telrinix.jiancai.bean.OderBean;
import com.telrinix.jiancai.bean.OrderDetailBean;
import com.telrinix.jiancai.bean.PintuanUserBean;
import com.telrinix.jiancai.bean.PintuanYyProductBean;
import com.telrinix.jiancai.bean.ProductComentBean;
import com.telrinix.jiancai.bean.ProductDetailBean;
import com.telrinix.jiancai.bean.RealNameInfoBean;
import com.telrinix.jiancai.bean.RecomProductBean;
import com.telrinix.jiancai.bean.RepresentProductBean;
import com.telrinix.jiancai.bean.ServerAfterOrderBean;
import com.telrinix.jiancai.bean.ServerAfterOrderDetailBean;
import com.telrinix.jiancai.bean.ServerArticalBean;
import com.telrinix.jiancai.bean.ServerOrderDetailBean;
import com.telrinix.jiancai.bean.ServiceListBean;
import com.telrinix.jiancai.bean.ShopBean;
import com.telrinix.jiancai.bean.ShopCouponBean;
import com.telrinix.jiancai.bean.ShopDetailBean;
import com.telrinix.jiancai.bean.ShopDiyInforBean;
import com.telrinix.jiancai.bean.ShopGoodBean;
import com.telrinix.jiancai.bean.ShopHelpIndexBean;
import com.telrinix.jiancai.bean.ShopHelpProductBean;
import com.telrinix.jiancai.bean.ShopHelpWorkerBean;
import com.telrinix.jiancai.bean.ShopIndexDiyInforBean;
import com.telrinix.jiancai.bean.ShopLabelDeatilBean;
import com.telrinix.jiancai.bean.ShoppingCartBean;
import com.telrinix.jiancai.bean.SplitCustomerBean;
import com.telrinix.jiancai.bean.SplitOrderBean;
import com.telrinix.jiancai.bean.SplitSaleDetailBean;
import com.telrinix.jiancai.bean.SplitShopListBean;
import com.telrinix.jiancai.bean.SuperBenefitBean;
import com.telrinix.jiancai.bean.SuperGoodBean;
import com.telrinix.jiancai.bean.UserBean;
import com.telrinix.jiancai.bean.YushouProductBean;
import com.telrinix.jiancai.bean.ZhekouProductBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;


public interface GetRequest_Interface {

  /**
   * The path has no leading slash, so Retrofit resolves it under the base URL's path instead of
   * the host root. The int age is a primitive and can't be null, so it is always sent, turned into
   * text with its decimal value; a null name is left out of the URL.
   */
  @GET("test/getParams?")
  Call<TestBean<Map<String,Object>>> getCall(@Query("name") String name,@Query("age") int age);


  @GET("/api/display-slideshow/list")
  Call<BaseBean<List<IndexPictureBean>>> getIndexPicList(@Query("position") String position,@Query("displayType") String displayType);

  /**
   * The path has no leading slash, unlike most paths here. With a base URL whose path is /app/,
   * this call goes to /app/api/goods-label/navigation, while a path such as
   * /api/supplier/goodShopOrHotSale still goes to /api/supplier/goodShopOrHotSale at the host
   * root.
   */
  @GET("api/goods-label/navigation")
  Call<BaseBean<List<NevagationBean>>> getNevagationList();

  /**
   * Each map entry becomes one query parameter, in the map's iteration order. An empty map sends
   * none. A null key or value makes Retrofit throw IllegalArgumentException when it builds the
   * request, so callers must drop empty entries instead of putting null.
   */
  @GET("/api/supplier/goodShopOrHotSale")
  Call<BaseBean<List<ShopBean>>> getGoodAndHotShopList(@QueryMap Map<String,String> map);

  @GET("/api/search-history/hotSearchList")
  Call<BaseBean<List<HotSearchBean>>> getHotList();

  /**
   * Each product kind in this block pairs a list endpoint with a goodsDetails endpoint. The list
   * item type differs per kind, but all detail calls share one type.
   */
  @GET("/api/depositInflation/list")
  Call<BaseBean<List<DingjinPengZhangProductBean>>> getDingjinPengzhangProductList(@QueryMap Map<String,String> map);

  /**
   * The result is ProductDetailBean, the same type as the fen-qi, pin, seckill, discount, presell
   * and plain goods detail calls, so one detail screen can parse all of them.
   */
  @GET("/api/depositInflation/goodsDetails")
  Call<BaseBean<ProductDetailBean>> getDingjinPengzhangProductDetail(@QueryMap Map<String,String> map);

  @GET("/api/supplier/allGoods")
  Call<BaseBean<ShopDetailBean>> getAllShopProduct(@QueryMap Map<String,String> map);


  @GET("/api/installmentPayment/list")
  Call<BaseBean<List<FenQiProductBean>>> getFenQiProductList(@QueryMap Map<String,String> map);

  @GET("/api/installmentPayment/goodsDetails")
  Call<BaseBean<ProductDetailBean>> getFenQiProductDetail(@QueryMap Map<String,String> map);

  @GET("/api/pin/subscribeList")
  Call<BaseBean<List<PintuanYyProductBean>>> getPintuanYyProductList(@QueryMap Map<String,String> map);

  /**
   * This call returns the same item type as getPintuanYyProductList, so one adapter can show both
   * the full subscribe list and the user's own.
   */
  @GET("/api/pin/mySubscribeList")
  Call<BaseBean<List<PintuanYyProductBean>>> getPintuanWdYyProductList(@QueryMap Map<String,String> map);
  @GET("/api/pin/indexList")
  Call<BaseBean<List<PintuanYyProductBean>>> getPintuanProductList(@QueryMap Map<String,String> map);

  @GET("/api/pin/goodsDetails")
  Call<BaseBean<ProductDetailBean>> getPintuanProductDetail(@QueryMap Map<String,String> map);

  /**
   * The result is a list of pintuan users, not products, and its content depends only on the keys
   * the caller puts in the map.
   */
  @GET("/api/pin/pinUserList")
  Call<BaseBean<List<PintuanUserBean>>> getPintuanUserList(@QueryMap Map<String,String> map);


  /**
   * The subscribe, my-subscribe and index lists all return MiaoShaProductBean, so their rows share
   * one layout and parsing path.
   */
  @GET("/api/seckill/subscribeList")
  Call<BaseBean<List<MiaoShaProductBean>>> getMiaoShaYuYueProductList(@QueryMap Map<String,String> map);

  @GET("/api/seckill/mySubscribeList")
  Call<BaseBean<List<MiaoShaProductBean>>> getMyMiaoShaYuYueProductList(@QueryMap Map<String,String> map);

  @GET("/api/seckill/indexList")
  Call<BaseBean<List<MiaoShaProductBean>>> getMiaoShaProductList(@QueryMap Map<String,String> map);

  @GET("/api/seckill/goodsDetails")
  Call<BaseBean<ProductDetailBean>> getMiaoShaProductDetail(@QueryMap Map<String,String> map);

  @GET("/api/discount/list")
  Call<BaseBean<List<ZhekouProductBean>>> getZhekouProductList(@QueryMap Map<String,String> map);

  @GET("/api/discount/goodsDetails")
  Call<BaseBean<ProductDetailBean>> getZhekouProductDetail(@QueryMap Map<String,String> map);

  @GET("/api/presell/list")
  Call<BaseBean<List<YushouProductBean>>> getYushouProductList(@QueryMap Map<String,String> map);

  @GET("/api/presell/goodsDetails")
  Call<BaseBean<ProductDetailBean>> getYushouProductDetail(@QueryMap Map<String,String> map);

  /**
   * Takes no arguments; getShopCatogeryList returns the same CatogeryMenuBean list for one
   * supplier's classification, chosen by the map's entries.
   */
  @GET("/api/goods-label/classify")
  Call<BaseBean<List<CatogeryMenuBean>>> getCatogeryList();

  @GET("/api/goods-label/supplierClassify")
  Call<BaseBean<List<CatogeryMenuBean>>> getShopCatogeryList(@QueryMap Map<String,String> map);


  /**
   * Both this call and getDesignerList return DesignerBean items. Only the path decides which set
   * the server returns.
   */
  @GET("/api/butlerService/toHomeServiceList")
  Call<BaseBean<List<DesignerBean>>> getDaojiaServerList(@QueryMap Map<String,String> map);

  @GET("/api/butlerService/designerList")
  Call<BaseBean<List<DesignerBean>>> getDesignerList(@QueryMap Map<String,String> map);
  @GET("/api/butlerService/designerDetails")
  Call<BaseBean<DesignerDetailBean>> getDesignerDetail(@QueryMap Map<String,String> map);

  @GET("/api/butlerService/decorationCaseList")
  Call<BaseBean<List<ManagerSeverCaseBean>>> getManageSeverCaseList(@QueryMap Map<String,String> map);



  /**
   * Returns the same IndexPictureBean list type as getIndexPicList, so one banner component can
   * show either result.
   */
  @GET("/api/butlerService/slideshow")
  Call<BaseBean<List<IndexPictureBean>>> getManageSeverPictureList();

  @GET("/api/butlerService/decorationCaseDetails")
  Call<BaseBean<ManagerSeverCaseDetailBean>> getManageSeverCaseDetail(@QueryMap Map<String,String> map);

  /**
   * The local-effect and ready-effect calls share FixPictureBean and differ only in path.
   */
  @GET("/api/butlerService/localEffectList")
  Call<BaseBean<List<FixPictureBean>>> getPartFixList(@QueryMap Map<String,String> map);

  @GET("/api/butlerService/readyEffectList")
  Call<BaseBean<List<FixPictureBean>>> getAllFixList(@QueryMap Map<String,String> map);

  @GET("/api/decorationPlan/myplan")
  Call<BaseBean<DecoratePlanBean>> getDecoratePlan(@QueryMap Map<String,String> map);

  @GET("/api/decorationPrice/calculate")
  Call<BaseBean<DecoratePriceBean>> getDecoratePrice(@QueryMap Map<String,String> map);

  /**
   * The Java parameter phone is sent under the key mobile. A null type is dropped from the URL.
   */
  @GET("/api/sms/verificationCode")
  Call<BaseBean<String>> sendValifyMessage(@Query("mobile") String phone,@Query("type") String type);

  /**
   * Sends no query parameters, so the response can depend only on whatever the HTTP client
   * attaches to every request.
   */
  @GET("/api/account/info")
  Call<BaseBean<UserBean>> getUserInfo();
  @GET("/api/supplier/info")
  Call<BaseBean<ShopBean>> getShopDetailInfor(@QueryMap Map<String,String> map);
  @GET("/api/supplier/details")
  Call<BaseBean<MyShopInforBean>> getMyShopInfor();
  /**
   * getShopDiyFixInfo uses the same path, /api/supplier/index, but declares ShopDiyInforBean. The
   * same response JSON is parsed into whichever type the chosen method names, and fields absent
   * from that type are ignored by the usual JSON converters.
   */
  @GET("/api/supplier/index")
  Call<BaseBean<ShopDetailBean>> getShopIndexInfor(@QueryMap Map<String,String> map);
  /**
   * The data is parsed as a flat string-to-string map, so a nested JSON object in the response
   * would not fit this declared type.
   */
  @GET("/api/supplier/background")
  Call<BaseBean<Map<String,String>>> getShopBackGroundPic(@Query("supplierId") String supplierId, @Query("type") String type);
  @GET("/api/supplier/diy")
  Call<BaseBean<List<ShopIndexDiyInforBean>>> getShopDiyInforNew(@Query("supplierId") String supplierId,@Query("type") String type);

  @GET("/api/supplierAssistant/index")
  Call<BaseBean<ShopHelpIndexBean>> getShopHelpIndexInfo(@QueryMap Map<String,String> map);

  @GET("/api/supplierAssistant/goodsList")
  Call<BaseBean<List<ShopHelpProductBean>>> getShopHelpProductList(@QueryMap Map<String,String> map);

  @GET("/api/supplierAssistant/staffList")
  Call<BaseBean<List<ShopHelpWorkerBean>>> getShopHelpWorkerList(@QueryMap Map<String,String> map);

  @GET("/api/comment/list")
  Call<BaseBean<List<ProductComentBean>>> getProductComment(@QueryMap Map<String,String> map);
  @GET("/api/goods/details")
  Call<BaseBean<ProductDetailBean>> getProductDetail(@QueryMap Map<String,String> map);
  @GET("/api/goods/detailsRecommend")
  Call<BaseBean<List<RecomProductBean>>> getRecommandList(@QueryMap Map<String, String> map);

  /**
   * Paging values are passed as strings. A null pageNo or pageSize is left out, and the server's
   * default then applies.
   */
  @GET("/api/goods-cart/list")
  Call<BaseBean<List<ShoppingCartBean>>> getShoppingCarts(@Query("pageNo") String pageNO, @Query("pageSize") String pageSize);

  @GET("/api/coupon/userCouponByGoodsList")
  Call<BaseBean<List<ShopCouponBean>>> getCouponList(@QueryMap Map<String,String> map);



  /**
   * The three arguments are positional strings, so swapping pageNo and pageSize compiles without
   * error.
   */
  @GET("/api/order/list")
  Call<BaseBean<List<OderBean>>> getOrderList(@Query("type") String type,
                                              @Query("pageNo") String pageNo,
                                              @Query("pageSize") String pageSize);

  @GET("/api/order/details")
  Call<BaseBean<OrderDetailBean>> getOrderDetail(@Query("id") String id);

  /**
   * The argument is one ordered goods line, not a whole order, and is sent as orderGoodsId.
   */
  @GET("/api/order/goodsInfo")
  Call<BaseBean<AfterSaleOrderBean>> getAfterSaleDetail(@Query("orderGoodsId") String orderGoodsId);


  @GET("/api/refund/list")
  Call<BaseBean<List<AfterSaleOrderListBean>>> getAfterSaleOrderList(@Query("pageNo") String pageNo,
                                                                     @Query("pageSize") String pageSize);


  /**
   * The argument is sent under refundOrderId. The result type differs from the list row type
   * returned by getAfterSaleOrderList.
   */
  @GET("/api/refund/goodsInfo")
  Call<BaseBean<AfterSaleOrderDeatilBean>> getAfterSaleOrderDetail(@Query("refundOrderId") String refundOrderId);


  @GET("/api/service-order/list")
  Call<BaseBean<List<ServiceListBean>>> getServiceList(@QueryMap Map<String,String> map);

  @GET("/api/service-order/details")
  Call<BaseBean<ServerOrderDetailBean>> getServiceOrderDetail(@QueryMap Map<String,String> map);

  @GET("/api/service-refund-order/list")
  Call<BaseBean<List<ServerAfterOrderBean>>> afterOrderList(@QueryMap Map<String,String> map);


  @GET("/api/service-refund-order/details")
  Call<BaseBean<ServerAfterOrderDetailBean>> afterOrderDetail(@QueryMap Map<String,String> map);


  /**
   * getShopCoupus calls the same path with supplierId as its only parameter. This map version lets
   * callers send any set of filters to that endpoint.
   */
  @GET("/api/coupon/userCouponList")
  Call<BaseBean<List<CouponBean>>> getMyCouponList(@QueryMap Map<String,String> map);

  @GET("/api/coupon/userCouponList")
  Call<BaseBean<List<CouponBean>>> getShopCoupus(@Query("supplierId") String supplierId);

  @GET("/api/coupon/userCouponByServiceOrderList")
  Call<BaseBean<List<CouponBean>>> getWeikuanCoupons(@QueryMap Map<String,String> map);

  /**
   * Returns only a string payload, with no list of coupons.
   */
  @GET("/api/member/getYqvCoupons")
  Call<BaseBean<String>> getCoupus(@QueryMap Map<String,String> map);


  @GET("/api/address/list")
  Call<BaseBean<List<AddressBean>>> getAddressList();

  @GET("/api/invoice/info")
  Call<BaseBean<InvoiceBean>> getInvoiceDetail();

  /**
   * The order and service-order deductible-amount calls both return a string map, so callers read
   * the values by key.
   */
  @GET("/api/order/yddDeductibleAmount")
  Call<BaseBean<Map<String,String>>> getYddDikou(@QueryMap Map<String,String> map);

  @GET("/api/service-order/yddDeductibleAmount")
  Call<BaseBean<Map<String,String>>> getYddweikuan(@QueryMap Map<String,String> map);

  @GET("/api/supplier/labelGoodsList")
  Call<BaseBean<List<ShopGoodBean>>> getShopIndexLabelProductList(@QueryMap Map<String,String> map);


  @GET("/api/supplier/indexGoods")
  Call<BaseBean<List<ShopGoodBean>>> getShopIndexProductList(@QueryMap Map<String,String> map);


  @GET("/api/goods-label/supplierIndexLabel")
  Call<BaseBean<ShopLabelDeatilBean>> getShopLabels(@QueryMap Map<String,String> map);

  /**
   * Twelve positional String arguments. The compiler can't catch two swapped values, and any null
   * argument is left out of the URL. The map overload below reaches the same path with only the
   * keys the caller supplies.
   */
  @GET("/api/supplier/search")
  Call<BaseBean<List<ShopBean>>> getSearchResultListBykeyw(@Query("keyword") String keyword,
                                                   @Query("level") String level,
                                                   @Query("applauseRate") String applauseRate,
                                                   @Query("shopType") String shopType,
                                                   @Query("sort") String sort,
                                                   @Query("longitude") String longitude,
                                                   @Query("latitude") String latitude,
                                                   @Query("sortType") String sortType,
                                                   @Query("areaType") String areaType,
                                                   @Query("areaId") String areaId,
                                                   @Query("pageNo") String pageNo,
                                                   @Query("pageSize") String pageSize);


  /**
   * Same method name and path as the twelve-argument version. Java picks this overload when a
   * single Map is passed.
   */
  @GET("/api/supplier/search")
  Call<BaseBean<List<ShopBean>>> getSearchResultListBykeyw(@QueryMap Map<String, String> map);

  /**
   * Shares its name with the map overload below, but that overload calls
   * /api/goods/indexClassifyList. Choosing an overload by argument type also changes the endpoint.
   */
  @GET("/api/goods/list")
  Call<BaseBean<List<ShopBean>>> getSearchResultListBCato(@Query("keyword") String keyword,
                                                   @Query("classifyId") String classifyId,
                                                   @Query("level") String level,
                                                   @Query("applauseRate") String applauseRate,
                                                   @Query("shopType") String shopType,
                                                   @Query("sort") String sort,
                                                   @Query("longitude") String longitude,
                                                   @Query("latitude") String latitude,
                                                   @Query("sortType") String sortType,
                                                   @Query("areaType") String areaType,
                                                   @Query("areaId") String areaId,
                                                   @Query("pageNo") String pageNo,
                                                   @Query("pageSize") String pageSize);

  @GET("/api/goods/indexClassifyList")
  Call<BaseBean<List<ShopBean>>> getSearchResultListBCato(@QueryMap Map<String, String> map);

  /**
   * Same path as the long getSearchResultListBCato, but it sends only five parameters and parses
   * items as ShopGoodBean instead of ShopBean.
   */
  @GET("/api/goods/list")
  Call<BaseBean<List<ShopGoodBean>>> getGoodCatogeryList(@Query("classifyId") String classifyId,
                                                 @Query("keyword") String keyword,
                                                 @Query("condition") String condition,
                                                 @Query("pageNo") String pageNo,
                                                 @Query("pageSize") String pageSize);

  @GET("/api/user-collect/suppliers")
  Call<BaseBean<List<ShopBean>>> getCollectShopList();

  /**
   * The path segment goodss is sent exactly as written.
   */
  @GET("/api/user-collect/goodss")
  Call<BaseBean<List<FocusProductBean>>> getCollectProductList();

  @GET("/api/comment/filterCriteriaNum")
  Call<BaseBean<Map<String,String>>> getFilterNum(@QueryMap Map<String,String> map);

  @GET("/api/supplier/index")
  Call<BaseBean<ShopDiyInforBean>> getShopDiyFixInfo(@QueryMap Map<String,String> map);



  @GET("shop/download/Download")
  @Streaming
  Call<ResponseBody> getDownloadFile();
  @Streaming
  @GET
  Call<ResponseBody> getDownloadAPK(@Url String fileUrl);


  @GET("/api/app/version")
  Call<BaseBean<AppInfoBean>> getNewVersion();



  /**
   * The minishop, distributor and salesman product calls all return RepresentProductBean, so they
   * can share one list layout.
   */
  @GET("/api/distributor/minishop")
  Call<BaseBean<List<RepresentProductBean>>> getShareProductList(@QueryMap Map<String,String> map);

  @GET("/api/distributor/myGoodsPageForDistributor")
  Call<BaseBean<List<RepresentProductBean>>> getSplitProductList(@QueryMap Map<String,String> map);

  @GET("/api/distributor/myGoodsPageForSaleMan")
  Call<BaseBean<List<RepresentProductBean>>> getSellerProducts(@QueryMap Map<String,String> map);

  /**
   * Declares Object as the data type, so the converter builds generic structures and callers
   * should rely only on BaseBean's own fields.
   */
  @GET("/api/distributor/becomeDistributor")
  Call<BaseBean<Object>> tobecomeSeller();


  @GET("/api/distributor/detail")
  Call<BaseBean<SplitSaleDetailBean>> getSplitSaleDetail();

  /**
   * This call and getSplitShopList both return SplitShopListBean pages; only the path decides
   * which suppliers come back.
   */
  @GET("/api/distributor/pageSupplierPageForDistributor")
  Call<BaseBean<List<SplitShopListBean>>> getAddSplitShopList(@QueryMap Map<String,String> map);

  @GET("/api/distributor/mySupplierPage")
  Call<BaseBean<List<SplitShopListBean>>> getSplitShopList(@QueryMap Map<String,String> map);

  @GET("/api/distributor/myCustomerPage")
  Call<BaseBean<List<SplitCustomerBean>>> getCustomerList(@QueryMap Map<String,String> map);

  @GET("/api/distributor/myOrderPage")
  Call<BaseBean<List<SplitOrderBean>>> getSplitOrderList(@QueryMap Map<String,String> map);


  /**
   * Takes no arguments and returns a single MySpilitBenefitBean, not a list.
   */
  @GET("/api/distributor/balance")
  Call<BaseBean<MySpilitBenefitBean>> getMySpilitBenefits();



  @GET("/api/accountBalance/rmbDetailed")
  Call<BaseBean<List<MyMoneyBean>>> getMyMoneyList(@QueryMap Map<String,String> map);




  /**
   * The exchange-record and market-goods calls sit under the same path prefix. The list and detail
   * calls share MarketGoodBean.
   */
  @GET("/api/yang-goods/placeAnOrderRecord")
  Call<BaseBean<List<ExchangeRecordBean>>> getRecords(@QueryMap Map<String,String> map);


  @GET("/api/yang-goods/list")
  Call<BaseBean<List<MarketGoodBean>>> getMarketProductList(@QueryMap Map<String,String> map);

  @GET("/api/yang-goods/details")
  Call<BaseBean<MarketGoodBean>> getMarketProductDetail(@QueryMap Map<String,String> map);

  @GET("/api/account/realNameInfo")
  Call<BaseBean<RealNameInfoBean>> getRealNameInfo();

  @GET("/api/ydd-record/yddBillDetails")
  Call<BaseBean<List<BillBean>>> getBillDeatils(@QueryMap Map<String,String> map);

  @GET("/api/decoration-bookkeeping/list")
  Call<BaseBean<List<BookMarkBean>>> getBookMarkingList(@QueryMap Map<String,String> map);

  /**
   * Two positional strings for paging; a null one is left out of the query.
   */
  @GET("/api/browsingHistory/list")
  Call<BaseBean<List<BrowserBean>>> getBrowserList(@Query("pageNo") String pageNo,
                                                    @Query("pageSize") String pageSize);


  /**
   * The province, city and area calls form a chain: an id from one result is passed as provinceId
   * to getCitys, and an id from getCitys as cityId to getDistricts.
   */
  @GET("/api/area/province")
  Call<BaseBean<List<AddrBean>>> getProvinces();

  @GET("/api/area/area")
  Call<BaseBean<List<AddrBean>>> getDistricts(@Query("cityId") String cityId);

  @GET("/api/area/city")
  Call<BaseBean<List<AddrBean>>> getCitys(@Query("provinceId") String provinceId);

  /**
   * Looks an area up by its name and returns a list, since one name can match more than one area.
   */
  @GET("/api/area/getAreaByName")
  Call<BaseBean<List<DistrictBean>>> getIdFromDistrictName(@Query("name") String name);

  /**
   * Declares HashMap rather than Map as the data type, so the converter must build a HashMap
   * instance.
   */
  @GET("/api/binding-alipay/info")
  Call<BaseBean<HashMap<String,String>>> getBindZhifubaoInfo();

  @GET("/api/notice/list")
  Call<BaseBean<List<NoticeBean>>> getNoticeList(@QueryMap Map<String,String> map);

  @GET("/api/notice/unreadNum")
  Call<BaseBean<NoticeReadNumBean>> getNotReadNoticeNum();

  /**
   * Sent as a GET with noticeAccountId in the query string. The result is a string wrapped in
   * BaseBean.
   */
  @GET("/api/notice/setRead")
  Call<BaseBean<String>> setNoticeRead(@Query("noticeAccountId") String noticeAccountId);

  @GET("/api/member/newTask")
  Call<BaseBean<Map<String,String>>> getNewTask();

  /**
   * Like the other member calls here, it takes no arguments and returns a string map read by key.
   */
  @GET("/api/member/signIn")
  Call<BaseBean<Map<String,String>>> sign();

  @GET("/api/member/superMember")
  Call<BaseBean<Map<String,String>>> superDetailInfor();

  @GET("/api/member/info")
  Call<BaseBean<GetSuperBean>> getSuperDetail();

  @GET("/api/member/equityDetails")
  Call<BaseBean<SuperBenefitBean>> getBenefitDetail(@QueryMap Map<String,String> map);

  @GET("/api/member/myEquity")
  Call<BaseBean<MyBenefitBean>> getMyBenefits();

  /**
   * Each brand comes back as its own string map, not as a bean.
   */
  @GET("/api/member/brandList")
  Call<BaseBean<List<Map<String,String>>>> getBenefitBranks(@QueryMap Map<String,String> map);

  @GET("/api/member/goodsList")
  Call<BaseBean<List<SuperGoodBean>>> getMemberProductList(@QueryMap Map<String,String> map);

  @GET("/api/member/equityList")
  Call<BaseBean<List<SuperBenefitBean>>> getSuperBenefitInfor();

  @GET("/api/luckyDraw/info")
  Call<BaseBean<LuckyDrawInfoBean>> getLuckyDrawInfo(@QueryMap Map<String,String> map);

  @GET("/api/luckyDraw/list")
  Call<BaseBean<List<LuckyRecordBean>>> getLuckyDrawList(@QueryMap Map<String,String> map);

  @GET("/api/gift-marketing/popupWindowCoupons")
  Call<BaseBean<IndexCouponsBean>> getIndexCoupons();

  /**
   * The keyName chosen by the caller selects the entry, returned as a string map.
   */
  @GET("/api/configure/info")
  Call<BaseBean<Map<String,String>>> getHtmlContent(@Query("keyName") String keyName);

  /**
   * Sent as a GET with no parameters. The result is only a string wrapped in BaseBean.
   */
  @GET("/api/login/logout")
  Call<BaseBean<String>> loginOut();

  /**
   * The parameter is named queryMap, but it behaves like the map parameters above: null keys or
   * values throw, and an empty map sends nothing.
   */
  @GET("/api/article/details")
  Call<BaseBean<ServerArticalBean>> getArticalDetail(@QueryMap Map<String,String> queryMap);

  @GET("/api/article/list")
  Call<BaseBean<List<ServerArticalBean>>> getArticalList(@QueryMap Map<String,String> queryMap);

  @GET("/api/topic/details")
  Call<BaseBean<JujiaArticalBean>> getJujiaArticalDetail(@QueryMap Map<String,String> queryMap);

  @GET("/api/topic/list")
  Call<BaseBean<List<JujiaArticalBean>>> getJujiaArticalList(@QueryMap Map<String,String> queryMap);

  /**
   * The topic comment list is a separate call from the topic details call, so a screen that shows
   * both makes two requests.
   */
  @GET("/api/topic/commentList")
  Call<BaseBean<List<ArticalCommentBean>>> getJujiaArticalComment(@QueryMap Map<String,String> queryMap);

  @GET("/api/topic/myList")
  Call<BaseBean<List<JujiaArticalBean>>> getMyArticalList(@QueryMap Map<String,String> queryMap);


  /**
   * The collected-article call returns ServerArticalBean and the collected-expert call returns
   * DesignerBean, so each can reuse the adapters built for the article and designer lists.
   */
  @GET("/api/user-collect/article")
  Call<BaseBean<List<ServerArticalBean>>> getFocusContent(@QueryMap Map<String,String> map);


  @GET("/api/user-collect/expert")
  Call<BaseBean<List<DesignerBean>>> getFocusPeople(@QueryMap Map<String,String> map);


}
