/*
 * Holds the app's server addresses as string constants: two base URLs read from JVM system
 * properties, a long list of relative endpoint paths grouped by feature, and web page URLs built
 * by putting the web base URL in front of a page path. Nothing here reads or changes them after
 * class initialization. RetrofitUtil passes BASE_URL to its Retrofit builder, and the relative
 * paths are plain strings that callers combine with a base URL. Paths ending in "?" or "=" expect
 * the caller to append query text.
 */
package com.dorsatix.app.network.rxjava;

/**
 * Every member is a public static final String. The relative paths are compile-time constants, so
 * javac copies their text into each class that reads them, and editing one here only takes effect
 * in classes that are recompiled.
 */
public class NetApiConsts {
    /**
     * 域名
     */
    public static final String BASE_URL = System.getProperty("dorsatix.api.url", "http://api.shop.example");//域名
    /**
     * BASE_URL and BASE_H5_URL are each resolved once, when this class is first initialized. A
     * value set later with System.setProperty is not seen, and when a property is absent the
     * default shown is used. Because they come from a method call they are not compile-time
     * constants, unlike most paths below.
     */
    public static final String BASE_H5_URL = System.getProperty("dorsatix.h5.url", "http://h5.shop.example");//域名
    /**
     * Each relative path starts with "/" and carries no host. Its first segment, here
     * /social-member-server, is shared by related entries such as the login, registration and
     * verification-code paths.
     */
    public static final String LOGIN_URL = "/social-member-server/clientmember/login";//登录
    public static final String REGISTER_URL = "/social-member-server/clientmember/register";//注册
    public static final String REGISTER_INVITE_URL = "/social-member-server/clientmember/checkInvatationCode";//注册时验证邀请码是否正确
    public static final String LOGIN_AUT_URL = "/social-member-server/clientmember/autoLogin";//自动登录
    public static final String LOGIN_WEIXIN_URL = "/social-member-server/clientmember/empowerLogin";//调用微信官方登录接口
    public static final String SEND_CODE_URL = "/social-member-server/clientmember/loginSendVerificationCode";//登录获取验证码
    public static final String SEND_REGISTER_CODE_URL = "/social-member-server/clientmember/sendVerificationCode";//注册获取验证码

    /**
     * 登录退出
     */
    public static final String USER_LOGIN_OUT = "/social-member-server/clientmember/loginOut";//登出接口

    /**
     * 主页搜索
     */
    public static final String DEFAULT_SEACH = "/social-cms-server/app/template/getFrontSearchTerms";//获取前台默认搜索词
    public static final String HOME_SEACH = "/social-search-server/app/union_group_search/super_search";//通过App包域名+(统一搜索)
    public static final String HOME_SEACH_ONE = "/social-search-server/app/product_search/searchindex";//通过App包域名+/自营商品搜索
    public static final String HOME_SEACH_TWO = "/social-search-server/app/guide_goods_search/search";//通过App包域名+/淘宝客商品搜索(查券查佣金)
    public static final String HOME_SEACH_THREE = "/social-search-server/app/guide_goods_search/search_dg";//淘宝客商品搜索(分享赚钱)
    /**
     * SEARCH_URL holds exactly the same string as HOME_SEACH_TWO, so both constants name one
     * endpoint.
     */
    public static final String SEARCH_URL = "/social-search-server/app/guide_goods_search/search";//淘宝客商品搜索
    public static final String SEARCH_ZIYING = "/social-search-server/app/product_search/search";//自营商品搜索
    /**
     * 主页信息
     */
    public static final String KEFU_ID = "/social-message-server/app/message/getUdeskParamInfo";//客服id market_id
    public static final String HOME_TYPE = "/social-cms-server/app/template/get_template_app_config";//汇集商城App端门户页面展现类型（app客户端）
    public static final String HOME_MOBAN = "/social-cms-server/app/template/get_TemplateComponent";//通过App包域名+(返回前台的模板组件列表)
    public static final String HOME_NEIRONG = "/social-cms-server/app/template/get_ComponentContent";//通过App包域名+(返回的模板组件对应的模板内容)
    public static final String HOME_ONE_CLASS = "/social-cms-server/app/navigation/top";//一级导航栏（汇集商城导航模块API）
    /**
     * HOME_CLASS_DETAIL ends in "?", so the caller appends its query text directly; for example,
     * appending "a=1" gives "/social-cms-server/app/navigation/detail?a=1", and adding a second
     * "?" would corrupt the query.
     */
    public static final String HOME_CLASS_DETAIL = "/social-cms-server/app/navigation/detail?";//分类签内容（汇集商城导航模块API）
    public static final String CLASS_TOP_BRAND = "/social-cms-server/app/navigation/topBrand";//品牌导航
    public static final String CLASS_BRAND_NAVIGATION_ID = "/social-cms-server/app/navigation/detailBrand";//品牌导航详情
    public static final String HOME_ADV = "/social-cms-server/app/template/getFrontAdvertManageList";//查询广告管理列表,只返回是是的状态的广告
    public static final String GETBCURL = "/social-member-server/clientmember/getBCurl";//输入coude ok等接口
    /**
     * 消息
     */
    public static final String HOME_MESSAGE_CONFIG = "/social-message-server/app/message/getMessageConfig";//系统消息当前配置
    /**
     * HOME_MESSAGE_CONFIG above and the four entries from here share
     * /social-message-server/app/message with KEFU_ID.
     */
    public static final String HOME_MESSAGE_NEW = "/social-message-server/app/message/getMessageFlag";//获取未读消息个数标志
    public static final String HOME_MESSAGE = "/social-message-server/app/message/getMessageList";//获取系统消息列表
    public static final String HOME_MESSAGE_CLICK = "/social-message-server/app/message/clickMessage";//消息点击状态改变
    public static final String HOME_UPDATE_MESSAGE = "/social-message-server/app/message/updateMessageConfig";//更新系统消息配置
    /**
     * 我的用户信息
     */
    public static final String MY_URL = "/social-member-server/personCenter/getPersonInfomation?";//个人信息
    /**
     * MY_URL above ends in "?", as MY_UPGRADE below does, so both take query text appended with no
     * separator. UP_LOAD_IMAGE is the only path under /social-file and has no -server suffix.
     */
    public static final String UP_LOAD_IMAGE = "/social-file/upload/picuploadApp";//上传图片
    public static final String USER_UPDATE_NICK = "/social-member-server/personCenter/updateNickName";//更新昵称
    public static final String USER_INVALID_ADDRESS = "/social-member-server/personCenter/updateInvalidAddress";//失效地址
    public static final String USER_ALL_PRO_CITY = "/social-member-server/personCenter/getAreaPrivinceCityAndCountyById";//省市区信息
    public static final String USER_ALL_INFO = "/social-member-server/personCenter/getUsersAllInfoById";//修改账户信息
    public static final String USER_UPDATE_BASE_INFO = "/social-member-server/personCenter/updateBaseInfo";//修改个人基础信息
    public static final String MY_UPGRADE = "/social-member-server/personCenter/getUplevelName?";//上级信息
    public static final String PHONE_WEIXIN = "/social-member-server/personCenter/isOrNotGetWeChatHeadImage";//微信授权合法性校验
    public static final String TOUXIANG_SUCC = "/social-member-server/personCenter/weChatInfoSave";//验证成功后保存头像 (微信认证)
    /**
     * 支付宝
     */
    public static final String ZFB_FEE = "/social-wallet-server/app/charge_manage/query";//手续费
    /**
     * The ZFB add, edit, query and code-sending paths share the aplipay_manage segment spelled as
     * shown; the string is sent unchanged, so it has to match the server's path exactly.
     */
    public static final String ZFB_ADD = "/social-wallet-server/app/aplipay_manage/add";//添加
    public static final String ZFB_UPDATE = "/social-wallet-server/app/aplipay_manage/edit_save";//修改支付宝
    public static final String ZFB_SEL = "/social-wallet-server/app/aplipay_manage/edit_query";//查询修改支付宝
    public static final String ZFB_SEND_CODE = "/social-wallet-server/app/aplipay_manage/send_varify_code";//发送验证码
    /**
     * ZFB_TIXIAN_FINISH and ZFB_SELECT_XIAO_PRICE use an /api/ segment rather than /app/, like the
     * wallet password paths further down.
     */
    public static final String ZFB_TIXIAN_FINISH = "/social-wallet-server/api/cash/userCaseApply";//支付宝完成体现
    public static final String ZFB_SELECT_XIAO_PRICE = "/social-wallet-server/api/pursesev/getStartPrice";//最小提现金额

    /**
     * 小程序跟h5
     */
    public static final String H5_SHENGHUO_XIEYI = BASE_H5_URL + "/cart/user-agreement";//生活用品平台免责声明
    public static final String H5_MY_SHOUHOU = BASE_H5_URL + "/aftersale?share_invatation_code=";//我的售后
    public static final String H5_LING_QUAN = BASE_H5_URL + "/coupon/voucher-center?share_invatation_code=";//领券中心
    public static final String H5_YOU_HUI_QUAN = BASE_H5_URL + "/coupon/my-coupon";//优惠券
    public static final String H5_MY_DUIHUAN = BASE_H5_URL + "/coupon/my-voucher";//兑换券
    public static final String H5_MY_PIN = BASE_H5_URL + "/assemble/my-assemble?share_invatation_code=";//我的拼团
    public static final String H5_PIN_XIANG = BASE_H5_URL + "/assemble/assemble-details?groupBuyId=";//拼团详情
    public static final String H5_PAY_PRICE = BASE_H5_URL + "/wallet/presentation-details-results?cashCode=";//提成明细
    public static final String H5_PAY_PRICE_INFO = BASE_H5_URL + "/wallet/details";//提成明细
    /**
     * MY_USER sits among the H5 entries but is a relative path with no BASE_H5_URL prefix, so the
     * caller has to supply the host, as for the other server paths.
     */
    public static final String MY_USER = "/social-member-server/hclientmember/switchAccountNumber";//我的用户信息
    public static final String H5_MSG_TYPE = BASE_H5_URL + "/message/list?messageType=";//消息详情
    public static final String H5_NEW_SHOU = BASE_H5_URL + "/content/list";//新手教学
    public static final String H5_ZHUCE_XIEYI = BASE_H5_URL + "/user/agree-ment";//注册协议
    public static final String H5_YINSI_XIEYI = BASE_H5_URL + "/user/privacy-ment";//隐私服务协议
    /**
     * YOU_HUI_QUAN_LING and the coupon entries LI_YOUHUI, USER_SUODING, YOU_HUI_QUAN,
     * DUI_HUAN_QUAN and YONG_JUAN_QUAN are relative paths as well, interleaved with the full-URL
     * H5 constants.
     */
    public static final String YOU_HUI_QUAN_LING = "/social-member-server/app_coupon/get_coupon";//领取优惠券
    /**
     * H5_DAI_FA already carries a fixed type=1 parameter, so the order code appended after
     * "orderCode=" becomes its second parameter. H5_DAI_SHOU has no type parameter, so the order
     * code is its only one.
     */
    public static final String H5_DAI_FA = BASE_H5_URL + "/aftersale/apply-unfilled?type=1&orderCode=";//填写物流申请售后 ==无物流申请售后
    public static final String H5_DAI_SHOU = BASE_H5_URL + "/aftersale/choose-unfilled-product?orderCode=";//填写物流申请售后 ==无物流申请售后
    /**
     * LI_YOUHUI and USER_SUODING contain an /h5/ segment but are still relative paths, not pages
     * under BASE_H5_URL.
     */
    public static final String LI_YOUHUI = "/social-cms-server/h5/subsidy/check";//is_ok优惠券是否可领取
    public static final String USER_SUODING = "/social-cms-server/h5/subsidy/user_lock";//使用优惠券
    public static final String YOU_HUI_QUAN = "/social-member-server/app_coupon/can_get_coupon";//优惠券列表
    public static final String DUI_HUAN_QUAN = "/social-member-server/exchangeTicket/getOrderExchangeVoucherList";//兑换券列表
    public static final String YONG_JUAN_QUAN = "/social-member-server/app_coupon/user_can_use_coupon";//可用优惠券
    /**
     * 众影商城详情
     */
    public static final String ZIYING_DETAIL = "/social-search-server/app/product_detail/sku_id";//自营商品详情
    public static final String ZIYING_SERVICE = "/social-search-server/app/product_detail/service_info";//自营服务
    public static final String SEACH_WALL_LIANXIAN = "/social-search-server/app/dataoke/search-suggestion";//大淘客
    /**
     * 自营商品结算
     */
    public static final String ZY_PROFIT = "/social-commission-server/app/commission/getWillCommissionStatistics";//获取代统计预计佣金
    /**
     * ZY_PROFIT and MY_USER_SHOU_YI share /social-commission-server/app/commission with the
     * commission entries further down. MY_USER_VIP_INFO and MY_UPLEVEL sit in this group but point
     * to the cms and member services.
     */
    public static final String MY_USER_SHOU_YI = "/social-commission-server/app/commission/getPersonProperty";//获取当前用户各项提成
    public static final String MY_USER_VIP_INFO = "/social-cms-server/app/template/get_member_upgrade";//普通用户升级条款
    public static final String MY_UPLEVEL = "/social-member-server/personCenter/upLevelStatus";//获取当前用户是否能进行升级以及升级后的等级
    /**
     * 众影购物车
     */
    public static final String CAR_SELET = "/social-order-server/carts/app/select_cart";//商品选中，取消（app页面显示）
    /**
     * All six cart paths share the /social-order-server/carts/app prefix; only the last segment
     * differs.
     */
    public static final String CAR_DELET = "/social-order-server/carts/app/delete_cart";//删除（app页面显示）
    public static final String CAR_UPDATE_NUM = "/social-order-server/carts/app/update_cart_num";//数量修改（app页面显示）
    public static final String CAR_PRICE = "/social-order-server/carts/app/cart_price";//多个商品总价（app页面显示）
    public static final String CAR_INSERT = "/social-order-server/carts/app/insert_cart";//添加购物车商品（app页面显示）
    public static final String CAR_CHECK = "/social-order-server/carts/app/check_cart";//查询购物车商品（app页面显示）
    /**
     * 商品详情
     */
    public static final String GOODS_DETAIL_SHARE = "/social-search-server/app/guide_goods_info/share";//商品分享接口
    public static final String GOODS_DETAIL_INFO = "/social-search-server/app/guide_goods_info/info";//淘宝客商品详情
    public static final String GOODS_DETAIL_COUPON = "/social-search-server/app/guide_goods_info/couponUrl";//获取商品优惠券领取链接
    /**
     * GOODS_DETAIL_COUPON2 holds the same path as MIQUAN_CHA_MIKOULING further down, so the two
     * constants name one endpoint.
     */
    public static final String GOODS_DETAIL_COUPON2 = "/social-search-server/app/xuandan/info";//淘口令
    public static final String GOODS_DETAIL_RECOMMEND = "/social-search-server/app/guide_goods_info/recommend";//猜你喜欢商品查询
    /**
     * Adding, removing and querying a favourite all use /social-cms-server/app/product, with add,
     * delete and query as the last segment.
     */
    public static final String GOODS_DETAIL_ADD = "/social-cms-server/app/product/add";//商品收藏
    public static final String GOODS_DETAIL_REM = "/social-cms-server/app/product/delete";//取消商品收藏
    public static final String USER_QUERY = "/social-cms-server/app/product/query";//查询是否收藏该产品
    /**
     * 自营期望升级
     */
    public static final String MOREN_CITY = "/social-member-server/personCenter/selectInfoDefaultById";//期望升级为默认城市
    /**
     * 众影商城（我的订单）
     */
    public static final String ZY_ORDER_INFO = "/social-order-server/app_zy_order/show_orderinfo";//订单填写信息查询
    /**
     * ORDER_ZY_CONFIRM_HUO is under /social-logistics-server, not the order service that
     * ZY_ORDER_INFO uses.
     */
    public static final String ORDER_ZY_CONFIRM_HUO = "/social-logistics-server/proprietaryOrder/confirmDelivery";//多次确认收货
    /**
     * 拼多多
     */
    public static final String PDD_ZHUANLIAN = "/social-search-server/app/pdd_goods_detail/promotion_url_generate";//短链转换
    /**
     * PINTUAN_CHA and PINTUAN_QIANG use product_group_detail, while the PDD entries use
     * pdd_goods_detail and pdd_search. The sku_id segment in PINTUAN_QIANG is plain text with no
     * {} placeholder.
     */
    public static final String PINTUAN_CHA = "/social-search-server/app/product_group_detail/quick_join_group";//拼多多快速拼团
    public static final String PINTUAN_QIANG = "/social-search-server/app/product_group_detail/sku_id";//拼多多抢购
    public static final String PDD_SHARE = "/social-search-server/app/pdd_goods_detail/share_goods_id";//拼多多商品分享
    public static final String PDD_DETAIL = "/social-search-server/app/pdd_goods_detail/goods_id";//详情
    public static final String PDD_SEACH = "/social-search-server/app/pdd_search/goods_search";//搜索
    /**
     * 自营抢购秒杀
     */
    public static final String XIANGOU_QIANG = "/social-search-server/app/product_limit_detail/sku_id";//秒杀商品详情
    /**
     * PIN_SHARE, XIANGOU_SHARE and GOODS_SHARED_SKU all end in share_sku and differ only in the
     * detail segment before it.
     */
    public static final String PIN_SHARE = "/social-search-server/app/product_group_detail/share_sku";//拼团商品分享
    public static final String XIANGOU_SHARE = "/social-search-server/app/product_limit_detail/share_sku";//秒杀商品分享
    public static final String GOODS_SHARED_SKU = "/social-search-server/app/product_detail/share_sku";//自营商品分享
    /**
     * 汇集全 发券，发品，雷达日志
     */
    public static final String MIQUAN_BAOKUAN = "/social-search-server/app/xuandan/PyqGoods";//朋友圈特惠精选
    public static final String MIQUAN_JINGPIN_TUIJIAN = "/social-search-server/app/xuandan/GetGoodsPyq";//查询朋友圈精品推荐
    public static final String MIQUAN_SUCAI = "/social-cms-server/app/classifyManage/getMqShareMaterialManageForList";//查询所有朋友圈素材
    public static final String MIQUAN_SUCAI_TYPE = "/social-cms-server/app/classifyManage/manage";//查询素材分类信息列表
    public static final String MIQUAN_CHA_MIKOULING = "/social-search-server/app/xuandan/info";//淘口令查询
    public static final String MIQUAN_ERWAIMA = "/social-search-server/app/xuandan/share";//分享海报二维码地址：
    /**
     * ORDER_CANCEL_ORDER uses get_cancel_order under app_zy_ordermanage, while
     * CANCEL_ORDER_CONFIRM further down uses cancel_order under the same segment.
     */
    public static final String ORDER_CANCEL_ORDER = "/social-order-server/app_zy_ordermanage/get_cancel_order";//取消订单
    /**
     * 众店
     */
    public static final String PIN_SHOUQUAN = "/social-member-server/clientmember/pddposition";//拼多多授权
    public static final String TB_PID = "/social-member-server/clientmember/getTBpid";//淘宝授权
    public static final String JD_SHOUQUAN = "/social-member-server/clientmember/jdposition"; //京东授权
    /**
     * JD_GOOD_URL, JD_SHARE and JD_DETAIL differ only in the last segment after
     * jd_cps_product/Info; JD_SEACH uses a separate jd_cps_search segment.
     */
    public static final String JD_GOOD_URL = "/social-search-server/app/jd_cps_product/Info/clickUrl"; //京东长链
    public static final String JD_SHARE = "/social-search-server/app/jd_cps_product/Info/share"; //京东商品分享
    public static final String JD_SEACH = "/social-search-server/app/jd_cps_search/get_jdsearch_list";//京东查询
    public static final String JD_DETAIL = "/social-search-server/app/jd_cps_product/Info/info";//京东详情
    public static final String TAO_SHIYI = "/social-search-server/app/guide_goods_search/search_activity_link";//淘宝活动链接
    public static final String PIN_PAY_SUCC = "/social-member-server/app/group_buy/get_group_buy";//拼团付款成功跳转
    //合伙人
    public static final String POSTER_QUERY = "/social-cms-server/app/poster/query";//查询海报
    public static final String SHOP_TONGJI = "/social-product-server/app/shop_product/get_shop_statistics";//查询店铺后台统计
    /**
     * SHOP_DATE ends in "?", so its query text is appended directly by the caller.
     */
    public static final String SHOP_DATE = "/social-product-server/app/shop_info/get_info?";//查询店铺基本信息
    public static final String SHOP_LIULAN = "/social-search-server/app/shop_product_search/get_shop_product_ranking";//查询热销商品排行
    public static final String SEARCH_SHOP_PRODUCT = "/social-product-server/app/shop_product/search_shop_product";//自主选品
    public static final String ADD_SHOP = "/social-product-server/app/shop_product/add_my_shop";//添加到我的店铺
    /**
     * SEARCH_SHOP_TOP, SEARCH_SHOP_BOTTOM and SEARCH_SHOP_DEL differ from SEARCH_SHOP_PRODUCT only
     * in the segment after shop_product/.
     */
    public static final String SEARCH_SHOP_TOP = "/social-product-server/app/shop_product/on_shop_product";//上架
    public static final String SEARCH_SHOP_BOTTOM = "/social-product-server/app/shop_product/off_shop_product";//下架
    public static final String SEARCH_SHOP_DEL = "/social-product-server/app/shop_product/del_shop_product";//删除
    public static final String ADD_SHOP_INFO = "/social-product-server/app/shop_info/add_shop_info";//我的店铺--店铺信息补充
    public static final String EDIT_SHOP_INFO = "/social-product-server/app/shop_info/edit_shop_info";//我的店铺--店铺信息修改
    /**
     * 商品类型
     */
    public static final String INFO_TBJDPDD = "/social-search-server/app/union_info/supper_product_info";//合伙人信息
    /**
     * 钱包
     */
    public static final String IS_CHECK_PASS = "/social-wallet-server/api/pursesev/checkSettingPass";//是否设置钱包密码
    /**
     * The wallet balance, code and password paths share /social-wallet-server/api/pursesev with
     * ZFB_SELECT_XIAO_PRICE above.
     */
    public static final String ZY_BALANCE = "/social-wallet-server/api/pursesev/getBalance";//获取余额
    public static final String SEND_WALL_CODE = "/social-wallet-server/api/pursesev/sendVarifyCode";//发送验证码
    public static final String SETTING_WALL_CODE = "/social-wallet-server/api/pursesev/walletSettingPass";//核对验证码
    public static final String EDIT_WALL_PASS = "/social-wallet-server/api/pursesev/editPass";//修改钱包密码
    public static final String CHECK_WALL_PASS = "/social-wallet-server/api/pursesev/checkWalletPass";//检测是否与设置的密码相同
    /**
     * FIND_LOST, LOST_LIST and USER_ORDINARY_ORDER share /social-order-server/tk_order_api,
     * whereas the order paths further down use app_zy_order.
     */
    public static final String FIND_LOST = "/social-order-server/tk_order_api/find_lost";//寻回订单
    public static final String LOST_LIST = "/social-order-server/tk_order_api/lost_list";//获取所有寻回的订单
    public static final String USER_MY_FANS_ORDER = "/social-member-server/personCenter/listfansPage";//我的粉丝
    public static final String USER_MY_FANS_FORMATION = "/social-member-server/personCenter/getFansInfomation";//查询粉丝信息
    public static final String USER_ORDINARY_ORDER = "/social-order-server/tk_order_api/query_list";//查询淘宝/拼多多订单
    public static final String USER_ADDRESS_ITEM = "/social-member-server/personCenter/selectALLAddressInfoById";//地址列表
    public static final String USER_ADD_ADDRESS = "/social-member-server/personCenter/insertAddDress";//添加默认地址
    //众影品
    public static final String ZY_COMMISSION_ORDER_DETAIL = "/social-commission-server/app/commission/getCommissionOrderDetail";//众影品详情
    public static final String ZY_COMMISSION_ORDER_DETAIL_TJ = "/social-commission-server/app/commission/getAccountCommissionStatistics";//账户佣金统计
    public static final String ZY_FANS_CONTRIBUTION = "/social-commission-server/app/commission/getFansContribution";//我的团队贡献
    //自营下单
    public static final String LIJI_MAI = "/social-order-server/app_zy_order/check_product";//检查商品状态
    /**
     * ISZUHE and PAY_TYPE are the only entries under /social-pay-server.
     */
    public static final String ISZUHE = "/social-pay-server/flow_app/query";//是否开启组合支付
    public static final String PAY_TYPE = "/social-pay-server/channel_app/list";//支付类型
    /**
     * 自营订单
     */
    public static final String ORDER_ZY_ORDER_ALL = "/social-order-server/app_zy_order/query_list";
    /**
     * ORDER_ZY_ORDER_ALL above and the next three paths share /social-order-server/app_zy_order.
     * DINGDAN_NUM uses web_zy_order instead, and SHOUHOU_SHENQING uses the logistics service.
     */
    public static final String ZHIFU_OK = "/social-order-server/app_zy_order/creat_order";//确认支付
    public static final String QINGQIU_ZHIFU = "/social-order-server/app_zy_order/need_pay";//请求支付
    public static final String ORDER_OK = "/social-order-server/app_zy_order/confirm_info";//订单确认页面获取相关信息
    public static final String CANCEL_ORDER_CONFIRM = "/social-order-server/app_zy_ordermanage/cancel_order";//取消订单
    public static final String DINGDAN_NUM = "/social-order-server/web_zy_order/use_order_count";//返回订单各个状态相应的数量
    public static final String SHOUHOU_SHENQING = "/social-logistics-server/afterSale/verifyAfterSale";//售后申请状态查询
    /**
     * 更新
     */
    public static final String UPLOAD_APP = "/social-admin-server/app_version/query_path";


    /**
     * 物流
     */
    public static final String WU_LIU_INFO = "/social-logistics-server/proprietaryOrder/getLogisticsDetail";
}
