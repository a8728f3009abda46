/*
 * Declares the app's HTTP endpoints as a Retrofit service interface. Each method maps one server
 * path to a call that returns an RxJava Observable of a response bean, so a request is sent only
 * when that Observable is subscribed. GET methods pass their arguments as query parameters. Most
 * POST methods send a free-form Map body that the Retrofit instance's converter serializes, so the
 * key names are not checked at compile time. Every path starts with "/", so Retrofit resolves it
 * against the host of the base URL and drops any path in that URL. Some paths are bound by more
 * than one method, either with different bodies or with different response beans.
 */
package com.dorsatix.app.network.rxjava;

import com.dorsatix.app.bean.AddrSelInfoEntity;
import com.dorsatix.app.bean.BaseEntity;
import com.dorsatix.app.bean.CancelIOrderEntity;
import com.dorsatix.app.bean.CarCheckEntity;
import com.dorsatix.app.bean.CarInsertEntity;
import com.dorsatix.app.bean.CarNumEntity;
import com.dorsatix.app.bean.CarPriceEntity;
import com.dorsatix.app.bean.CarSeletEntity;
import com.dorsatix.app.bean.ClassifyNavigateBean;
import com.dorsatix.app.bean.DuiHuanQuanBean;
import com.dorsatix.app.bean.FQSCEntity;
import com.dorsatix.app.bean.GoodsDetCouponEntity;
import com.dorsatix.app.bean.GoodsDetRecomEntity;
import com.dorsatix.app.bean.GoodsDetShareEntity;
import com.dorsatix.app.bean.GoodsDetailInfoEntity;
import com.dorsatix.app.bean.GoodsLikeEntity;
import com.dorsatix.app.bean.GoodsListEntity;
import com.dorsatix.app.bean.GoodsMyLikeEntity;
import com.dorsatix.app.bean.HomeMessageEntity;
import com.dorsatix.app.bean.IOrderEntity;
import com.dorsatix.app.bean.IsZuHeBean;
import com.dorsatix.app.bean.ItemNavigateRightBean;
import com.dorsatix.app.bean.JDEntity;
import com.dorsatix.app.bean.JdDetailEntity;
import com.dorsatix.app.bean.JdShareEntity;
import com.dorsatix.app.bean.JdShowEntity;
import com.dorsatix.app.bean.KeFuBean;
import com.dorsatix.app.bean.LiYouBean;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.bean.LookHistoryEntity;
import com.dorsatix.app.bean.LookHistoryEntityTJ;
import com.dorsatix.app.bean.LookWuLiuEntity;
import com.dorsatix.app.bean.MQJPTJianEntity;
import com.dorsatix.app.bean.MQhaiEntity;
import com.dorsatix.app.bean.MessageCenterEntity;
import com.dorsatix.app.bean.MessageSettingEntity;
import com.dorsatix.app.bean.MiQuanTypeBean;
import com.dorsatix.app.bean.MoRenSeachEntity;
import com.dorsatix.app.bean.MyContributionEntity;
import com.dorsatix.app.bean.MyFansEntity;
import com.dorsatix.app.bean.MyFansNumEntity;
import com.dorsatix.app.bean.MyUseInFoEntity;
import com.dorsatix.app.bean.MyUseInFoSettingEntity;
import com.dorsatix.app.bean.MyUseUpgradeEntity;
import com.dorsatix.app.bean.MyUserShouYiEntity;
import com.dorsatix.app.bean.MyUserVIPInfoEntity;
import com.dorsatix.app.bean.OrderOkEntity;
import com.dorsatix.app.bean.OrderRetrieveBean;
import com.dorsatix.app.bean.OrdinaryOrderEntity;
import com.dorsatix.app.bean.PayTypeBena;
import com.dorsatix.app.bean.PddDetailEntity;
import com.dorsatix.app.bean.PddEntity;
import com.dorsatix.app.bean.PddShareEntity;
import com.dorsatix.app.bean.PinSuccJumBean;
import com.dorsatix.app.bean.PinTuanRenBean;
import com.dorsatix.app.bean.PosterQueryEntity;
import com.dorsatix.app.bean.ReceivingAddrEntity;
import com.dorsatix.app.bean.SearchShopProductBean;
import com.dorsatix.app.bean.SelfDetailEntity;
import com.dorsatix.app.bean.ServiceEntity;
import com.dorsatix.app.bean.ShopDateEntity;
import com.dorsatix.app.bean.ShopLiuEntity;
import com.dorsatix.app.bean.ShopTongJiEntity;
import com.dorsatix.app.bean.StartUpEntity;
import com.dorsatix.app.bean.TBEntity;
import com.dorsatix.app.bean.TaoBaoShouEntity;
import com.dorsatix.app.bean.TaoJdPddDetailEntity;
import com.dorsatix.app.bean.TouXiangBena;
import com.dorsatix.app.bean.UpLoadAppBean;
import com.dorsatix.app.bean.UpLoadImageBean;
import com.dorsatix.app.bean.UplevelNameEntity;
import com.dorsatix.app.bean.WalltPassEntity;
import com.dorsatix.app.bean.WeiXinBean;
import com.dorsatix.app.bean.XiaDanBean;
import com.dorsatix.app.bean.YouHuiQuanBean;
import com.dorsatix.app.bean.ZFBAddEntity;
import com.dorsatix.app.bean.ZFBFeeEntity;
import com.dorsatix.app.bean.ZFBSelEntity;
import com.dorsatix.app.bean.ZFBSelectXiaoEntity;
import com.dorsatix.app.bean.ZFBSendCodeEntity;
import com.dorsatix.app.bean.ZFBTiXianFinishEntity;
import com.dorsatix.app.bean.ZYBalanceEntity;
import com.dorsatix.app.bean.ZYOrderInfoEntity;
import com.dorsatix.app.bean.ZYProFitEntity;
import com.dorsatix.app.bean.ZhiFuBean;
import com.dorsatix.app.bean.ZiSeachEntity;
import com.dorsatix.app.bean.ZiYingSharEntity;
import com.dorsatix.app.bean.home.HomeMoEntity;
import com.dorsatix.app.bean.home.HomeNeiBean;
import com.dorsatix.app.bean.home.HomeNeiEntity;
import com.dorsatix.app.bean.home.HomeOneClassEntity;
import com.dorsatix.app.bean.home.HomeSelectEntity;
import com.dorsatix.app.bean.home.HomeSelfEntity;
import com.dorsatix.app.bean.home.TypeBean;
import com.dorsatix.app.ui.adapter.SeachLianEntity;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 服务器接口类
 */

public interface RequestServiceIntf {

    //************************************************************接口地址START*************************

    //登录
    @POST("/social-member-server/clientmember/login")
    Observable<LoginEntity> getLogin(@Body Map<String, String> password);

    //自动登录
    @POST("/social-member-server/clientmember/autoLogin")
    Observable<LoginEntity> getZiLogin(@Body Map<String, Object> password);

    //发送验证码
    @POST("/social-member-server/clientmember/sendVerificationCode")
    Observable<BaseEntity> getRegisterCode(@Body Map<String, String> password);

    //注册页面邀请码集合
    @POST("/social-member-server/clientmember/checkInvatationCode")
    Observable<BaseEntity> getRegisterInvita(@Body Map<String, String> password);

    //开机广告接口
    @GET("/social-cms-server/app/template/getFrontAdvertManageList")
    Observable<StartUpEntity> getHomeAdv(@Query("advertCode") String advertCode);

    //微信登陆接口
    @POST("/social-member-server/clientmember/empowerLogin")
    Observable<LoginEntity> getWeiXinLogin(@Body Map<String, String> password);

    //注册接口
    @POST("/social-member-server/clientmember/register")
    Observable<LoginEntity> getRegister(@Body Map<String, String> password);

    //淘宝优惠券信息
    @GET("/social-search-server/app/guide_goods_info/couponUrl")
    Observable<GoodsDetCouponEntity> getGoodsCoupon(@Query("url") String item_id, @Query("userId") String userId, @Query("tenantId") String tenantId, @Query("flag") String flag);

    //自营--淘宝优惠券信息（商品的id）
    @GET("/social-search-server/app/xuandan/info")
    Observable<GoodsDetCouponEntity> getGoodsCoupon2(@Query("goodsId") String item_id, @Query("userId") String userId, @Query("tenantId") String tenantId);

    //获取搜索信息(首页)
    @POST("/social-search-server/app/guide_goods_search/search")
    Observable<GoodsListEntity> getSearch(@Body Map<String, String> password);

    //获取搜索联动
    @GET("/social-search-server/app/dataoke/search-suggestion")
    Observable<SeachLianEntity> getSeachLian(@Query("keyWords") String keyWords, @Query("type") String type);

    //获取默认搜索
    @GET("/social-cms-server/app/template/getFrontSearchTerms")
    Observable<MoRenSeachEntity> getDefaultSeach();

    //当前用户搜索列表
    @POST("/social-search-server/app/guide_goods_search/search")
    Observable<GoodsListEntity> getSeachTwo(@Body Map<String, Object> password);

    //活动搜索列表
    @POST("/social-search-server/app/guide_goods_search/search_dg")
    Observable<GoodsListEntity> getSeachThree(@Body Map<String, Object> password);

    //获取验证码
    @POST("/social-member-server/clientmember/loginSendVerificationCode")
    Observable<BaseEntity> getSendCode(@Body Map<String, String> password);

    //获取猜你喜欢
    @POST("/social-search-server/app/guide_goods_info/recommend")
    Observable<GoodsDetRecomEntity> getGoodsRecommend(@Body Map<String, String> password);

    //自营猜你喜欢
    @POST("/social-search-server/app/product_search/searchindex")
    Observable<ZiSeachEntity> getSeachOne(@Body Map<String, Object> password);

    //自营搜索
    @POST("/social-search-server/app/product_search/search")
    Observable<ZiSeachEntity> getSearchZiying(@Body Map<String, Object> password);

    //获取商品详细数据
    @POST("/social-search-server/app/guide_goods_info/info")
    Observable<GoodsDetailInfoEntity> getGoodsInfo(@Body Map<String, String> password);

    //商品详情的分享
    @POST("/social-search-server/app/guide_goods_info/share")
    Observable<GoodsDetShareEntity> getGoodsShare(@Body Map<String, String> password);

    //商品详情的分享--自营
    @GET("/social-search-server/app/product_detail/share_sku")
    Observable<ZiYingSharEntity> getGoodsShareSku(@Query("userId") String userId, @Query("tenantId") String tenantId, @Query("skuId") String skuId);

    //商品详情的分享--拼团
    @GET("/social-search-server/app/product_group_detail/share_sku")
    Observable<ZiYingSharEntity> getPinShare(@Query("skuId") String skuId, @Query("userId") String userId, @Query("tenantId") String tenantId, @Query("activityId") String activityId);

    //商品详情的分享--限购
    @GET("/social-search-server/app/product_limit_detail/share_sku")
    Observable<ZiYingSharEntity> getXianGouShare(@Query("skuId") String skuId, @Query("userId") String userId, @Query("tenantId") String tenantId, @Query("activityId") String activityId);


    //自营商品详情
    @GET("/social-search-server/app/product_detail/sku_id")
    Observable<SelfDetailEntity> getZiyingDetail(@Query("skuId") String skuId, @Query("userId") String userId, @Query("tenantId") String tenantId);

    //自营商品详情服务信息
    @GET("/social-search-server/app/product_detail/service_info")
    Observable<ServiceEntity> getZiyingService();

    //拼团详情
    @GET("/social-search-server/app/product_group_detail/sku_id")
    Observable<SelfDetailEntity> getPinTuan(@Query("skuId") String skuId, @Query("userId") String userId, @Query("tenantId") String tenantId, @Query("activityId") String activityId);

    //拼团详情页一键拼单
    @GET("/social-search-server/app/product_group_detail/quick_join_group")
    Observable<PinTuanRenBean> getPinTuanRen(@Query("activityId") String activityId, @Query("tenantId") String tenantId, @Query("spuId") String spuId);

    //限购详情
    @GET("/social-search-server/app/product_limit_detail/sku_id")
    Observable<SelfDetailEntity> getXianGou(@Query("skuId") String skuId, @Query("userId") String userId, @Query("tenantId") String tenantId, @Query("activityId") String activityId);

    //获取立即推广链接 拼多多
    @GET("/social-search-server/app/pdd_goods_detail/promotion_url_generate")
    Observable<JdShowEntity> getPddZhuan(@Query("goodsId") String goodsId, @Query("pId") String pId);

    //自营收藏商品再加入收藏
    @POST("/social-cms-server/app/product/add")
    Observable<GoodsLikeEntity> getGoodsLikeAdd(@Body Map<String, String> password);

    //自营取消收藏
    @POST("/social-cms-server/app/product/delete")
    Observable<GoodsLikeEntity> getGoodsLikeDelete(@Body Map<String, Object> password);

    //自营收藏商品列表
    @POST("/social-cms-server/app/product/query")
    Observable<GoodsMyLikeEntity> getUserMyLike(@Body Map<String, Object> password);

    //获取默认收货地址
    @POST("/social-member-server/personCenter/selectInfoDefaultById")
    Observable<ReceivingAddrEntity> getMoRenCity(@Body Map<String, Object> password);

    //检查可否立即购买
    @POST("/social-order-server/app_zy_order/check_product")
    Observable<BaseEntity> getLJmai(@Body Map<String, Object> password);

    //确认订单信息
    @POST("/social-order-server/app_zy_order/confirm_info")
    Observable<OrderOkEntity> getOrderOk(@Body Map<String, Object> password);

    //计算邮费
    @POST("/social-order-server/carts/app/cart_price")
    Observable<CarPriceEntity> getCarPrice(@Body Map<String, Object> password);

    //获取支付类型
    @GET("/social-pay-server/channel_app/list")
    Observable<PayTypeBena> getPayType(@Query("tenantId") String tenantId);

    //生成订单前请求数据
    @POST("/social-order-server/app_zy_order/need_pay")
    Observable<WeiXinBean> getQingqiu(@Body Map<String, Object> password);

    //微信支付调用
    @POST("/social-order-server/app_zy_order/creat_order")
    Observable<ZhiFuBean> getZhiFuOk(@Body Map<String, Object> password);

    //用户中心登录信息
    @GET("/social-member-server/personCenter/getPersonInfomation?")
    Observable<MyUseInFoEntity> getMyUseInfo(@Query("userId") String userId, @Query("tenantId") String tenantId);


    //我的----自营订单列表
    @POST("/social-order-server/app_zy_order/query_list")
    Observable<IOrderEntity> getZYOrderAll(@Body Map<String, Object> password);

    //获取取消订单信息
    @POST("/social-order-server/app_zy_ordermanage/get_cancel_order")
    Observable<CancelIOrderEntity> getCancelOrder();

    //确认取消订单
    @POST("/social-order-server/app_zy_ordermanage/cancel_order")
    Observable<BaseEntity> getCancelOrderConfirm(@Body Map<String, Object> password);

    //保存消息已读
    @POST("/social-message-server/app/message/clickMessage")
    Observable<BaseEntity> getMessageClick(@Body Map<String, Object> password);

    //用户信息 页面
    @POST("/social-member-server/personCenter/updateBaseInfo")
    Observable<BaseEntity> getUserUpdateBaseInfo(@Body Map<String, String> password);

    //获取地址列表
    @POST("/social-member-server/personCenter/selectALLAddressInfoById")
    Observable<ReceivingAddrEntity> getUserAddressItem(@Body Map<String, String> password);

    //获取个人信息
    @GET("/social-member-server/personCenter/getUsersAllInfoById")
    Observable<MyUseInFoSettingEntity> getMyUseInfoSetting(@Query("UserId") String UserId, @Query("tenantId") String tenantId);


    //收货地址--默认地址修改
    @POST("/social-member-server/personCenter/updateInvalidAddress")
    Observable<ReceivingAddrEntity> getUserAddressInvalid(@Body Map<String, String> password);

    //收货地址--新增修改地址
    @POST("/social-member-server/personCenter/insertAddDress")
    Observable<ReceivingAddrEntity> getUserAddressAdd(@Body Map<String, String> password);

    //退出登录
    @POST("/social-member-server/clientmember/loginOut")
    Observable<BaseEntity> getUserLoginOut(@Body Map<String, String> password);

    //用户中心图标
    @GET("/social-member-server/personCenter/getUplevelName?")
    Observable<MyUseUpgradeEntity> getMyUseUpgrade(@Query("userId") String userId, @Query("tenantId") String tenantId);


    //切换账号
    @POST("/social-member-server/hclientmember/switchAccountNumber")
    Observable<LoginEntity> getMyUseInfo2(@Body Map<String, Object> password);

    //判断是否授权
    @GET("/social-member-server/personCenter/isOrNotGetWeChatHeadImage")
    Observable<TouXiangBena> getTouXiang(@Query("UserId") String UserId, @Query("tenantId") String tenantId);

    //=支付密码==================================================================
    //检查是否设置支付费密码
    @POST("/social-wallet-server/api/pursesev/checkSettingPass")
    Observable<WalltPassEntity> getIsCheckPass(@Body Map<String, Object> password);

    //设置支付密码
    @POST("/social-wallet-server/api/pursesev/walletSettingPass")
    Observable<WalltPassEntity> getSettingWallPass(@Body Map<String, Object> password);

    //发送支付密码验证码
    @POST("/social-wallet-server/api/pursesev/sendVarifyCode")
    Observable<WalltPassEntity> getSendWallCode(@Body Map<String, Object> password);

    //修改支付密码
    @POST("/social-wallet-server/api/pursesev/editPass")
    Observable<WalltPassEntity> getEditWallPass(@Body Map<String, Object> password);

    //验证支付密码
    @POST("/social-wallet-server/api/pursesev/checkWalletPass")
    Observable<WalltPassEntity> getCheckWallPass(@Body Map<String, Object> password);

    //===================================================================================

    //保存微信信息
    @POST("/social-member-server/personCenter/weChatInfoSave")
    Observable<LoginEntity> getTouSucc(@Body Map<String, Object> password);

    //审核状态
    @GET("/social-member-server/personCenter/upLevelStatus")
    Observable<UplevelNameEntity> getUplevelName(@Query("userId") String userId, @Query("tenantId") String tenantId);

    //提现方式--支付宝
    //=支付宝===================================================================
    //手机号等级价格
    @POST("/social-wallet-server/app/charge_manage/query")
    Observable<ZFBFeeEntity> getZFBFeePrice(@Body Map<String, Object> password);

    //支付宝添加信息
    @POST("/social-wallet-server/app/aplipay_manage/add")
    Observable<ZFBAddEntity> getZFBAdd(@Body Map<String, Object> password);

    //最低提现费用（提现使用）（小额使用）
    @GET("/social-wallet-server/api/pursesev/getStartPrice")
    Observable<ZFBSelectXiaoEntity> getZFBSelectXiaoPrice();

    //查询用户支付宝信息
    @POST("/social-wallet-server/app/aplipay_manage/edit_query")
    Observable<ZFBSelEntity> getZFBSel(@Body Map<String, Object> password);

    //获取支付宝验证码
    @GET("/social-wallet-server/app/aplipay_manage/send_varify_code")
    Observable<ZFBSendCodeEntity> getZFBSendCode(@Query("phone") String phone, @Query("flag") String flag);

    //修改支付宝信息
    @POST("/social-wallet-server/app/aplipay_manage/edit_save")
    Observable<ZFBAddEntity> getZFBUpDate(@Body Map<String, Object> password);

    //提现申请
    @POST("/social-wallet-server/api/cash/userCaseApply")
    Observable<ZFBTiXianFinishEntity> getTiXianFinish(@Body Map<String, Object> password);
    //==================================================================

    //淘宝商品页面
    @POST("/social-search-server/app/guide_goods_search/search_activity_link")
    Observable<TaoBaoShouEntity> getTaoWeb(@Body Map<String, Object> password);

    //自营订单信息
    @POST("/social-order-server/app_zy_order/show_orderinfo")
    Observable<ZYOrderInfoEntity> getZYOrderInfo(@Body Map<String, Object> password);

    //自营余额管理(钱包)
    @POST("/social-wallet-server/api/pursesev/getBalance")
    Observable<ZYBalanceEntity> getZYBalance(@Body Map<String, Object> password);

    //自营收益管理(钱包)
    @POST("/social-commission-server/app/commission/getPersonProperty")
    Observable<MyUserShouYiEntity> getMyUseShouYi(@Body Map<String, Object> password);

    //自营待入账(钱包)
    @POST("/social-commission-server/app/commission/getWillCommissionStatistics")
    Observable<ZYProFitEntity> getZYProFit(@Body Map<String, Object> password);

    //自营我已经赚了多少(钱包)--分佣统计接口
    @POST("/social-commission-server/app/commission/getFansContribution")
    Observable<MyContributionEntity> getZYFansContribution(@Body Map<String, Object> password);

    //自营订单查询(返利明细)
    @POST("/social-commission-server/app/commission/getCommissionOrderDetail")
    Observable<LookHistoryEntity> getZYLookHistory(@Body Map<String, Object> password);

    //自营返利明细统计接口
    @POST("/social-commission-server/app/commission/getAccountCommissionStatistics")
    Observable<LookHistoryEntityTJ> getZYLookHistoryTJ(@Body Map<String, Object> password);

    //获取省市区信息
    @GET("/social-member-server/personCenter/getAreaPrivinceCityAndCountyById")
    Observable<AddrSelInfoEntity> getMyUseInfoProvince(@Query("pid") String pid);

    //个人设置--修改信息
    @POST("/social-member-server/personCenter/updateNickName")
    Observable<BaseEntity> getMyUseInfoNick(@Body Map<String, String> password);

    //获取推广位ID
    @GET("/social-member-server/clientmember/getTBpid")
    Observable<TBEntity> getTBpId(@Query("shoppingType") String shoppingtype);

    //获取消息设置
    @GET("/social-message-server/app/message/getMessageConfig")
    Observable<MessageSettingEntity> getMessageConfig(@Query("userId") String userId, @Query("tenantId") String tenantId);

    //阅读消息
    @POST("/social-message-server/app/message/getMessageList")
    Observable<MessageCenterEntity> getReadMessage(@Body Map<String, Object> password);

    //未读消息列表
    @GET("/social-message-server/app/message/getMessageList")
    Observable<MessageCenterEntity> getMessage(@Query("userId") String userId, @Query("tenantId") String tenantId);

    // 客服
    @GET("/social-message-server/app/message/getUdeskParamInfo")
    Observable<KeFuBean> getKeFuId();

    //消息主页
    @GET("/social-message-server/app/message/getMessageFlag")
    Observable<HomeMessageEntity> getHomeMessage(@Query("userId") String userId, @Query("tenantId") String tenantId);

    //保存消息设置
    @POST("/social-message-server/app/message/updateMessageConfig")
    Observable<BaseEntity> getUpdateMessageConfig(@Body Map<String, Object> password);

    //个人中心字营粉丝
    @POST("/social-member-server/personCenter/listfansPage")
    Observable<MyFansEntity> getMyFans(@Body Map<String, Object> password);

    //个人中心粉丝数量信息
    @GET("/social-member-server/personCenter/getFansInfomation")
    Observable<MyFansNumEntity> getMyFansNum(@Query("userId") String userId, @Query("tenantId") String tenantId);

    //获取小程序页面信息（获取模板）
    @GET("/social-cms-server/app/template/get_template_app_config")
    Observable<TypeBean> getHomeType(@Query("type") String type);

    //根据类型获取模板
    @GET("/social-cms-server/app/template/get_TemplateComponent")
    Observable<HomeMoEntity> getHomeMoBan(@Query("templateId") String templateId);

    //首页顶部导航分类
    @GET("/social-cms-server/app/navigation/top")
    Observable<HomeOneClassEntity> getHomeOneClass();

    //自营列表头类别列表
    @GET("/social-cms-server/app/navigation/detail?")
    Observable<HomeSelfEntity> getHomeClassDetail(@Query("navigationId") String navigationId, @Query("groupIds") String groupIds);

    //根据类型获取模板内容
    @POST("/social-cms-server/app/template/get_ComponentContent")
    Observable<HomeNeiEntity> getHomeNeiRong(@Body Map<String, Object> password);

    //根据类型获取模板内容
    @POST("/social-cms-server/app/template/get_ComponentContent")
    Observable<HomeNeiBean> getHomeNeiRongs(@Body Map<String, Object> password);

    //获取导航品牌详情
    @GET("/social-cms-server/app/navigation/detailBrand")
    Observable<ItemNavigateRightBean> getNavigationId(@Query("navigationId") String navigationId);


    //首页搜索
    @POST("/social-search-server/app/union_group_search/super_search")
    Observable<HomeSelectEntity> getHomeSeach(@Body Map<String, Object> password);

    //普通订单查询
    @POST("/social-order-server/tk_order_api/query_list")
    Observable<OrdinaryOrderEntity> getOrdinaryOrder(@Body Map<String, Object> password);

    //查询自营订单物流信息
    @GET("/social-logistics-server/proprietaryOrder/getLogisticsDetail")
    Observable<LookWuLiuEntity> getWuLiuInfo(@Query("orderCode") String orderCode);

    //确定收获
    @POST("/social-logistics-server/proprietaryOrder/confirmDelivery")
    Observable<BaseEntity> getConfrimShouHuo(@Body Map<String, Object> password);


    //我的订单统计
    @POST("/social-order-server/web_zy_order/use_order_count")
    Observable<XiaDanBean> getDingDanNum(@Body Map<String, Object> password);

    //京东首页
    @POST("/social-search-server/app/jd_cps_search/get_jdsearch_list")
    Observable<JDEntity> getJdSeach(@Body Map<String, Object> password);

    //京东详情
    @POST("/social-search-server/app/jd_cps_product/Info/info")
    Observable<JdDetailEntity> getJdDetail(@Body Map<String, Object> password);

    //京东商品转链
    @POST("/social-search-server/app/jd_cps_product/Info/clickUrl")
    Observable<JdShowEntity> getJdGoodUrl(@Body Map<String, Object> password);

    //京东分享商品
    @POST("/social-search-server/app/jd_cps_product/Info/share")
    Observable<JdShareEntity> getJdShare(@Body Map<String, Object> password);

    // 店铺统计数据
    @POST("/social-product-server/app/shop_product/get_shop_statistics")
    Observable<ShopTongJiEntity> getShopTongJi(@Body Map<String, Object> password);

    // 获取店铺流量排名
    @POST("/social-search-server/app/shop_product_search/get_shop_product_ranking")
    Observable<ShopLiuEntity> getShopLiuLan(@Body Map<String, Object> password);

    //拼多多首页
    @POST("/social-search-server/app/pdd_search/goods_search")
    Observable<PddEntity> getPddSeach(@Body Map<String, Object> password);

    //拼多多商品详情
    @GET("/social-search-server/app/pdd_goods_detail/goods_id")
    Observable<PddDetailEntity> getPddDetail(@Query("goodsId") String goodsId, @Query("userId") String userId, @Query("tenantId") String tenantId);

    //拼多多商品详情
    // 获取分享
    @GET("/social-search-server/app/pdd_goods_detail/share_goods_id")
    Observable<PddShareEntity> getPddShare(@Query("goodsId") String goodsId, @Query("userId") String userId, @Query("tenantId") String tenantId, @Query("pId") String pId);

    //拼多多推广位
    @GET("/social-member-server/clientmember/pddposition")
    Observable<JdShowEntity> getPddShou(@Query("UserId") String UserId, @Query("TenantId") String tenantId);


    //京东推广位
    @GET("/social-member-server/clientmember/jdposition")
    Observable<JdShowEntity> getJdShou(@Query("UserId") String UserId, @Query("TenantId") String tenantId);

    //淘宝、京东、拼多多商品详情
    @POST("/social-search-server/app/union_info/supper_product_info")
    Observable<TaoJdPddDetailEntity> getTJPInfo(@Body Map<String, Object> password);

    /**
     * Sends the shop fields in the map body to add_shop_info and emits the server's BaseEntity
     * reply. Nothing here checks which keys are present, so a missing or misspelled key only shows
     * up in the server's response, not as a local error. Retrofit reports a transport failure or a
     * non-2xx status through onError, not onNext. Callers must therefore handle both the emitted
     * BaseEntity and the error path.
     */
    @POST("/social-product-server/app/shop_info/add_shop_info")
    Observable<BaseEntity> getAddShopInfo(@Body Map<String, Object> password);

    /**
     * Uses the same body shape and BaseEntity response as getAddShopInfo but targets
     * edit_shop_info. Keep the two methods in step when shop fields change: both take an untyped
     * Map, so adding a field to one does not make the compiler flag the other. Which record is
     * edited depends on the keys the caller puts in the map; this signature adds no identifier of
     * its own.
     */
    @POST("/social-product-server/app/shop_info/edit_shop_info")
    Observable<BaseEntity> getEditShopInfo(@Body Map<String, Object> password);

    //    商品加入我的店铺
    @POST("/social-product-server/app/shop_product/add_my_shop")
    Observable<ShopDateEntity> getAddShop(@Body Map<String, Object> password);


    //    商品从店铺中移除 只供移除单个用
    @POST("/social-product-server/app/shop_product/del_shop_product")
    Observable<BaseEntity> getGoodsDel(@Body Map<String, Object> password);

    //    商品下架
    @POST("/social-product-server/app/shop_product/off_shop_product")
    Observable<BaseEntity> getGoodsBottom(@Body Map<String, Object> password);

    //    商品上架
    @POST("/social-product-server/app/shop_product/on_shop_product")
    Observable<BaseEntity> getGoodsTop(@Body Map<String, Object> password);

    //    店铺商品列表
    @POST("/social-product-server/app/shop_product/search_shop_product")
    Observable<SearchShopProductBean> getSearchShopProduct(@Body Map<String, Object> password);

    //    查看店铺信息
    @GET("/social-product-server/app/shop_info/get_info?")
    Observable<ShopDateEntity> getShopDate(@Query("shopCode") String shopCode);

    //    商家自助商品首页分享
    @POST("/social-cms-server/app/poster/query")
    Observable<PosterQueryEntity> getPosterQuery(@Body Map<String, Object> password);


    //查询拼团成员信息
    @GET("/social-member-server/app/group_buy/get_group_buy")
    Observable<PinSuccJumBean> getPinPaySucc(@Query("tenantId") String tenantId, @Query("orderCode") String orderCode);

    // 获取升级规则
    @GET("/social-cms-server/app/template/get_member_upgrade")
    Observable<MyUserVIPInfoEntity> getUserVIPInfo();

    //查询应用版本下载地址
    @POST("/social-admin-server/app_version/query_path")
    Observable<UpLoadAppBean> getUpLoadApp(@Body Map<String, Object> password);

    //获取淘宝备案
    @GET("/social-member-server/clientmember/getBCurl")
    Observable<TaoBaoShouEntity> getBCurl();

//    里友补贴检查
    @POST("/social-cms-server/h5/subsidy/check")
    Observable<LiYouBean> getLiYou(@Body Map<String, Object> password);

    //    里友补贴-锁定
    @POST("/social-cms-server/h5/subsidy/user_lock")
    Observable<LiYouBean> getSuoDing(@Body Map<String, Object> password);

//    里友补贴-是否组合补贴
    @GET("/social-pay-server/flow_app/query")
    Observable<IsZuHeBean> getIsZuHe(@Query("orderNum") String orderNum);

    //    申请售后
    @POST("/social-logistics-server/afterSale/verifyAfterSale")
    Observable<BaseEntity> getShouHou(@Body Map<String, Object> password);

    //    申请找回订单
    @POST("/social-order-server/tk_order_api/find_lost")
    Observable<OrderRetrieveBean> getConfirmRecovery(@Body Map<String, Object> password);

    //    --找回订单     查询需要找回的订单列表 /tk_order_api/lost_list
    @GET("/social-order-server/tk_order_api/lost_list")
    Observable<OrderRetrieveBean> getOrderRetrieve(@Query("parentTradeId") String parentTradeId);

    //    --自购订单     筛选当前用户可用的优惠券
    @POST("/social-member-server/app_coupon/user_can_use_coupon")
    Observable<YouHuiQuanBean> getYongJuan(@Body  Map<String, Object> password );

//    --自购订单     兑换码兑换 /exchangeTicket/getOrderExchangeVoucherList
    @POST("/social-member-server/exchangeTicket/getOrderExchangeVoucherList")
    Observable<DuiHuanQuanBean> getDuiHuanYongJuan(@Body Map<String, Object> password);

    //    --首页     是否领取优惠券
    @POST("/social-member-server/app_coupon/can_get_coupon")
    Observable<YouHuiQuanBean> getYHQDate(@Body Map<String, Object> password);

//    --首页     获取优惠券
    @POST("/social-member-server/app_coupon/get_coupon")
    Observable<YouHuiQuanBean> getYHQLingDate(@Body Map<String, Object> password);

//    --密圈爆款 /social-search-server/app/xuandan/PyqGoods
    @POST("/social-search-server/app/xuandan/PyqGoods")
    Observable<MQJPTJianEntity> getMiQuanBaoKuan(@Body Map<String, Object> password);

//    --密圈精品 /social-search-server/app/xuandan/GetGoodsPyq
    @POST("/social-search-server/app/xuandan/GetGoodsPyq")
    Observable<MQJPTJianEntity> getMiQuanJingPin(@Body Map<String, Object> password);

//    --密圈海报
    @POST("/social-search-server/app/xuandan/share")
    Observable<MQhaiEntity> getMiQuanHai(@Body Map<String, Object> password);

//    --密圈素材 /social-cms-server/app/classifyManage/getMqShareMaterialManageForList
    @POST("/social-cms-server/app/classifyManage/getMqShareMaterialManageForList")
    Observable<FQSCEntity> getMiQuanSuCai(@Body Map<String, Object> password);

//    /social-cms-server/app/navigation/topBrand
    @GET("/social-cms-server/app/navigation/topBrand")
    Observable<ClassifyNavigateBean> getTopBrand();

    //    --密圈素材分类
    @POST("/social-cms-server/app/classifyManage/manage")
    Observable<MiQuanTypeBean> getMiQuanSuCaiType(@Body  Map<String, Object> password);

    //    --密圈详情
    @GET("/social-search-server/app/xuandan/info")
    Observable<GoodsDetCouponEntity> getMiQuanCha(@Query("goodsId")String goodsId ,@Query("userId")String userId,@Query("tenantId") String tenantId);

    // 文件上传
    @Multipart
    @POST("/social-file/upload/picuploadApp")
    Observable<UpLoadImageBean> upLoadImage(@Part MultipartBody.Part file);


    //    小店用户加入购物车
    @POST("/social-order-server/carts/app/insert_cart")
    Observable<CarInsertEntity> getCarInsert(@Body Map<String, Object> password);

    //    小店删除购物车商品
    @POST("/social-order-server/carts/app/delete_cart")
    Observable<BaseEntity> getCarDelet(@Body Map<String, Object> password);

    //    小店查询购物车
    @POST("/social-order-server/carts/app/select_cart")
    Observable<CarSeletEntity> getCarSelet(@Body Map<String, Object> password);

    /**
     * Posts to update_cart_num, one of the cart endpoints under /social-order-server/carts/app
     * along with insert, delete, select, check and cart_price. Unlike delete_cart, which emits a
     * plain BaseEntity, this call emits a CarNumEntity. Callers can therefore read the server's
     * result for the quantity change from that bean rather than assume the requested count was
     * applied. Like every method here, it is cold: building the Observable sends nothing until it
     * is subscribed.
     */
    @POST("/social-order-server/carts/app/update_cart_num")
    Observable<CarNumEntity> getCarNum(@Body  Map<String, Object> password); //修改购物车中商品数量

    /**
     * Posts the selection change to check_cart and emits a CarCheckEntity. The checked state is
     * stored on the server, so a cart list loaded earlier through getCarSelet can be stale after
     * this call. Postage from getCarPrice is also computed by a separate request, so re-query
     * either one if it has to match the new selection. Subscribing twice to the same Observable
     * sends the request twice.
     */
    @POST("/social-order-server/carts/app/check_cart")
    Observable<CarCheckEntity> getCarCheck(@Body Map<String, Object> password);  //修改购物车中商品是否选中状态

}
