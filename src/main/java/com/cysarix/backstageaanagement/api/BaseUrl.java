/*
 * Collects the server endpoint paths and a few full web addresses the app requests, as string
 * constants grouped by area: update check, login, company staff, courses and classifications,
 * orders, dealer settlement, students, feedback, notices, and a dealer_ prefixed set for the
 * distributor side. A caller passes a constant as the url of a request. As MainActivity does with
 * findUpdate, it then compares the url handed back to onSuccess with the same constant to tell
 * which response arrived, so a request and its check must use one constant.
 */
package com.cysarix.backstageaanagement.api;

/**
 * Holds only static final strings and has no methods or state, so values can be changed here
 * without touching any logic.
 */
public class BaseUrl {

    //版本更新路径
    public static final String findUpdate = "/admin/office_admin/findUpdate";

    //腾讯应用宝下载地址
    public static final String appUpdateLoad = "https://a.app.qq.com/o/simple.jsp?pkgname=com.cysarix.backstageaanagement";

    //指定版本下载地址
    public static final String appUpdateLoadUrl = "http://downloads.example/index_files/administration.apk";



    /**
     * Starts with a slash, as do findUpdate and the dealer_admin notice paths below; most other
     * paths in this class are relative.
     */
    public static final String text = "/admin/home/text";


    public static final String login = "admin/office_admin/login";//登录


    public static final String verifyCode = "admin/office_admin/verifyCode";//验证码

    public static final String logout = "admin/office_admin/logout";//退出登录


    public static final String findUserClass = "admin/office_admin/findUserClass";//我的订单


    /**
     * Office counterpart of dealer_findClassParentBuyed, which has the same path under
     * dealer_admin.
     */
    public static final String findClassParentBuyed = "admin/office_admin/findClassParentBuyed";


    /**
     * Lives under api/homeIndex rather than admin/office_admin, unlike the office entries around
     * it.
     */
    public static final String findTwoClassifyList = "api/homeIndex/findTwoClassifyList";//二级分类


    public static final String findThreeClassifyList = "api/homeIndex/findThreeClassifyList";//三级分类


    /**
     * Lives under api/class, outside the admin tree like the two classification paths above it.
     */
    public static final String findOfficeClassRecommend = "api/class/findOfficeClassRecommend";


    public static final String findCompanyRoles = "admin/office_admin/findCompanyRoles";//成员类型查询


    public static final String findCompanyUser = "admin/office_admin/findCompanyUser";//员工管理


    /**
     * One path serves both saving a new staff member and editing an existing one.
     */
    public static final String saveAndEditCompanyUser = "admin/office_admin/saveAndEditCompanyUser";


    public static final String removeCompanyUser = "admin/office_admin/removeCompanyUser";//移除员工


    /**
     * selectClassParent, findClassType and findOrders sit together under admin/office_admin;
     * findClassType has a dealer_admin counterpart, dealer_findClassType.
     */
    public static final String selectClassParent = "admin/office_admin/selectClassParent";


    public static final String findClassType = "admin/office_admin/findClassType";


    public static final String findOrders = "admin/office_admin/findOrders";


    public static final String saveUserClass = "admin/office_admin/saveUserClass";//待支付点击支付


    public static final String findMine = "admin/office_admin/findMine";


    public static final String findOneClassify = "admin/office_admin/findOneClassify";//一级分类


    public static final String findTwoClassify = "admin/office_admin/findTwoClassify";//二级分类


    /**
     * 课程销售
     */
    public static final String findSoldClassParent = "admin/office_admin/findSoldClassParent";


    /**
     * This path and the next three form the dealer course group of the office side: list courses
     * on sale, save a dealer course, list dealer courses and edit a dealer course discount.
     */
    public static final String findDealerSaleClass = "admin/office_admin/findDealerSaleClass";


    public static final String saveDealerClass = "admin/office_admin/saveDealerClass";


    public static final String findDealerClass = "admin/office_admin/findDealerClass";


    public static final String editDealerClassDiscount = "admin/office_admin/editDealerClassDiscount";


    /**
     * 经销商
     */
    public static final String findDealer = "admin/office_admin/findDealer";


    /**
     * Office counterpart of dealer_closeClass, which uses the same action name under dealer_admin.
     */
    public static final String closeClass = "admin/office_admin/closeClass";//订单关闭的经销商部分


    /**
     * Office counterpart of dealer_applyRefund; the two differ only in the admin prefix.
     */
    public static final String applyRefund = "admin/office_admin/applyRefund";


    /**
     * Refund and recharge records each have an office path here and a dealer_ path below with the
     * same action name.
     */
    public static final String findDealerRefundRecord = "admin/office_admin/findDealerRefundRecord";


    public static final String verifyOrder = "admin/office_admin/verifyOrder";


    public static final String findDealerRechargeRecord = "admin/office_admin/findDealerRechargeRecord";


    /**
     * recharge and delRecharge share the office_admin prefix with findDealerRechargeRecord just
     * above.
     */
    public static final String recharge = "admin/office_admin/recharge";


    public static final String delRecharge = "admin/office_admin/delRecharge";


    /**
     * Student search and save; the dealer side uses dealer_findStudent and
     * dealer_saveDealerStudent instead.
     */
    public static final String findStudent = "admin/office_admin/findStudent";


    public static final String saveOfficeStudent = "admin/office_admin/saveOfficeStudent";


    /**
     * 一个系列课程的买了 的备注
     */
    public static final String editOfficeClassParent = "admin/office_admin/editOfficeClassParent";


    /**
     * 意见反馈
     */
    public static final String findOfficeFeedback = "admin/office_admin/findOfficeFeedback";

    /**
     * Pairs with findOfficeFeedback above: one reads feedback, this one submits it.
     */
    public static final String saveOfficeFeedback = "admin/office_admin/saveOfficeFeedback";


    /**
     * 更多消息
     */
    public final static String findMoreList = "/admin/dealer_admin/findNoticeList";


    /**
     * 消息查询
     */
    public static final String findNoticeIsNew = "/admin/dealer_admin/findNoticeIsNew";

    /**
     * Declared among the office entries but, like the two notice paths above it, lives under
     * dealer_admin and starts with a slash.
     */
    public static final String findLastNotice = "/admin/dealer_admin/findLastNotice";


    /**
     * 注册协议
     */
    public static final String registerAgreementH5 = "http://api.example/api/app_h5/registerAgreementH5?type=1";


    /**
     * 用户协议
     */
    public static final String userAgreementH5 = "http://api.example/api/app_h5/registerAgreementH5";


    /*----------------------------------------分销商--------------------------------------------*/

    /**
     * 分销商结算中心充值记录
     */
    public static final String dealer_findDealerRechargeRecord = "admin/dealer_admin/findDealerRechargeRecord";

    /**
     * 分销商结算中心退款记录
     */
    public static final String dealer_findDealerRefundRecord = "admin/dealer_admin/findDealerRefundRecord";

    /**
     * 分销商已购买课程一级分类
     */
    public static final String dealer_findClassType = "admin/dealer_admin/findClassType";

    /**
     * 分销商已购课程二级分类
     */
    public static final String dealer_findClassParentBuyed = "admin/dealer_admin/findClassParentBuyed";

    /**
     * 分销商搜索学员
     */
    public static final String dealer_findStudent = "admin/dealer_admin/findStudent";

    /**
     * 分销商我的代理
     */
    public static final String dealer_findMine = "admin/dealer_admin/findMine";

    /**
     * 分销商课程销售
     */
    public static final String dealer_findSoldClass = "admin/dealer_admin/findSoldClass";

    /**
     * 分销商我的代理————已购买课程————一级分类
     */
    public static final String dealer_findOneClassify = "admin/dealer_admin/findOneClassify";

    /**
     * 分销商分类二级分类
     */
    public static final String dealer_findTwoClassify = "admin/dealer_admin/findTwoClassify";

    /**
     * 分销商课程销售二级分类
     */
    public static final String dealer_findClassParent = "admin/dealer_admin/findClassParent";

    /**
     * 分销商关闭课程
     */
    public static final String dealer_closeClass = "admin/dealer_admin/closeClass";


    /**
     * 分销商申请退款（发送验证码）
     */
    public static final String dealer_applyRefund = "admin/dealer_admin/applyRefund";

    /**
     * 分销商修改、添加学员资料
     */
    public static final String dealer_saveDealerStudent = "admin/dealer_admin/saveDealerStudent";

    /**
     * 分销商我的代理————已经购买课程————二级分类
     */
    public static final String dealer_findUserBuyed = "admin/dealer_admin/findUserBuyed";

    /**
     * 分销商购买课程
     */
    public static final String dealer_saveUserClass = "admin/dealer_admin/saveUserClass";

}
