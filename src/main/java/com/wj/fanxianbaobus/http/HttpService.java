/*
 * Wraps each server call the app makes in one method: it builds RequestParams for a path from
 * PathConfig, adds the call's fields, and sends it asynchronously through x.http(), with a new
 * HttpCallbackUtil routing the reply to the caller's listener under the caller's type code. Login,
 * SMS code and password reset build plain params without the stored token; the other calls go
 * through HttpHeaderUtils, so the Authorization header is added when a token is saved. Paged lists
 * share the fixed PAGE_SIZE. No call returns a value; results arrive only through the listener.
 */
package com.wj.fanxianbaobus.http;

import com.wj.fanxianbaobus.util.PathConfig;

import java.io.File;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpService {

    /**
     * get() creates it on first use; the class has no instance fields, so every caller shares one
     * stateless object.
     */
    private static HttpService service;
    /**
     * Sent as PageSize by msgList, drawCashList and queryAccountDetails, kept as a string so it is
     * added to the body as is.
     */
    private static String PAGE_SIZE = "10";

    private HttpService() {
    }


    public static HttpService get() {
        if (service == null) {
            service = new HttpService();
        }
        return service;
    }


    /**
     * Sends form fields grant_type=password, username and password with no Authorization header; a
     * reply holding access_token is handed to the listener whole by HttpCallbackUtil.
     */
    public void login(String username, String password, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = new RequestParams(PathConfig.LOGIN_PATH);
        params.addBodyParameter("grant_type", "password");
        params.addBodyParameter("username", username);
        params.addBodyParameter("password", password);
        x.http().post(params, new HttpCallbackUtil(callSuccessed, type));
    }

    /**
     * codeType is sent as its decimal string in the query of a GET, so 2 becomes "2".
     */
    public void getSmsCode(String phone, int codeType, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = new RequestParams(PathConfig.GET_SMS_CODE_PATH);
        params.addQueryStringParameter("phone", phone);
        params.addQueryStringParameter("type", codeType + "");
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }


    /**
     * No token is attached; the phone, the SMS code (sent as Captchar) and the new password are
     * the only inputs.
     */
    public void resetPasswd(String phone, String code, String password, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = new RequestParams(PathConfig.RETRIEVE_PASSWD_PATH);
        params.addBodyParameter("Phone", phone);
        params.addBodyParameter("Captchar", code);
        params.addBodyParameter("Password", password);
        x.http().post(params, new HttpCallbackUtil(callSuccessed, type));
    }


    /**
     * A token-bearing GET with no parameters; logOut, getBanks, getAllBankCards, serviceTel,
     * getWalletInfo, drawCashInfo and getWaitCountMsg have the same shape with other paths.
     */
    public void shopDetail(IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.SHOP_INFO_PATH);
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }

    /**
     * The new password and its repeat go as separate fields; nothing here checks that they match.
     */
    public void updatePass(String oldPass, String newPass, String againPass, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.UPDATE_PASS_PATH);
        params.addBodyParameter("OldPassword", oldPass);
        params.addBodyParameter("ConfirmNewPwd", againPass);
        params.addBodyParameter("NewPassword", newPass);
        x.http().post(params, new HttpCallbackUtil(callSuccessed, type));
    }

    public void logOut(IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.LOG_OUT_PATH);
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }

    public void getBanks(IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.GET_BANKS_PATH);
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }

    public void getAllBankCards(IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.LIST_BANKS_CARD_PATH);
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }

    public void addBankCard(String bankId, String cardNo, String name, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.ADD_BANKS_CARD_PATH);
        params.addBodyParameter("BankId", bankId);
        params.addBodyParameter("CardNO", cardNo);
        params.addBodyParameter("Name", name);
        x.http().post(params, new HttpCallbackUtil(callSuccessed, type));
    }

    public void serviceTel(IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.SERVICE_PHONE_PATH);
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }


    /**
     * page is turned into text, so page 3 sends PageIndex "3" alongside PageSize "10".
     */
    public void msgList(int page, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.MSG_LIST_PATH);
        params.addBodyParameter("PageIndex", page + "");
        params.addBodyParameter("PageSize", PAGE_SIZE);
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }

    /**
     * msgId is already a String, so appending "" leaves it unchanged, except that null becomes the
     * text "null".
     */
    public void msgRead(String msgId, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.MSG_READ_PATH);
        params.addBodyParameter("MessageId", msgId + "");
        x.http().post(params, new HttpCallbackUtil(callSuccessed, type));
    }

    public void msgDelete(String msgId, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.MSG_DELETE_PATH);
        params.addBodyParameter("MessageId", msgId + "");
        x.http().post(params, new HttpCallbackUtil(callSuccessed, type));
    }

    public void msgDetail(String msgId, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.MSG_DETAILS_PATH);
        params.addBodyParameter("MessageId", msgId + "");
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }

    /**
     * A POST with no body fields, so the token header is the only data sent.
     */
    public void msgReadAll(IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.MSG_READ_ALL_PATH);
        x.http().post(params, new HttpCallbackUtil(callSuccessed, type));
    }

    /**
     * Uses the header-only builder so JSON content mode stays off and the multipart form carries
     * the file under the field img; file is a local path wrapped as a File without any existence
     * check here.
     */
    public void uploadImg(String file, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequestWithoutJson(PathConfig.UPLOAD_FILE_PATH);
        params.setMultipart(true);
        params.addBodyParameter("img", new File(file));
        x.http().post(params, new HttpCallbackUtil(callSuccessed, type));
    }

    /**
     * Sends an image URL as ImageUrl; the file upload itself is a separate call, uploadImg.
     */
    public void changeHeader(String url, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.CHANGE_HEADER_PATH);
        params.addBodyParameter("ImageUrl", url);
        x.http().post(params, new HttpCallbackUtil(callSuccessed, type));
    }

    /**
     * All four values go as strings unchanged, so amount and time formatting is left to the
     * caller, and orderPhoto is sent as text, not as a file.
     */
    public void orderIn(String phone, String paidAmount, String orderTime, String orderPhoto, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.ORDER_IN_PATH);
        params.addBodyParameter("Phone", phone);
        params.addBodyParameter("PaidAmount", paidAmount);
        params.addBodyParameter("OrderTime", orderTime);
        params.addBodyParameter("OrderPhoto", orderPhoto);
        x.http().post(params, new HttpCallbackUtil(callSuccessed, type));
    }

    /**
     * month is sent as given; orderTotalList, orderFinishList and orderEnterList below send the
     * same single month field to other paths.
     */
    public void monthCalInfo(String month, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.MONTH_CAL_INFO_PATH);
        params.addBodyParameter("month", month);
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }

    public void orderTotalList(String month, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.ORDER_TOTAL_PATH);
        params.addBodyParameter("month", month);
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }

    public void orderFinishList(String month, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.ORDER_FINSHED_PATH);
        params.addBodyParameter("month", month);
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }

    public void orderEnterList(String month, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.ORDER_ENTER_PATH);
        params.addBodyParameter("month", month);
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }

    public void getWalletInfo(IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.GET_WALLET_INFO_PATH);
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }

    public void drawCashInfo(IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.CASH_ACCOUT_WITH_DRAW_INFO_PATH);
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }

    /**
     * Amount is the caller's string, and the reply passes through the same IsSuccess envelope
     * handling as every other call.
     */
    public void drawCash(String amount, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.CASH_ACCOUT_WITH_DRAW_PATH);
        params.addBodyParameter("Amount", amount);
        x.http().post(params, new HttpCallbackUtil(callSuccessed, type));
    }

    /**
     * Unlike msgList, the page arrives already as a string and the request is a POST.
     */
    public void drawCashList(String page, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.CASH_ACCOUT_WITH_DRAW_LIST_PATH);
        params.addBodyParameter("PageIndex", page);
        params.addBodyParameter("PageSize", PAGE_SIZE);
        x.http().post(params, new HttpCallbackUtil(callSuccessed, type));
    }

    /**
     * Sends one field named date, whereas queryAccountDetails sends its date as StartDate together
     * with paging fields.
     */
    public void queryAccountStatistics(String date, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.QUERY_ACCOUNT_MONTH_TOTAL_PATH);
        params.addBodyParameter("date", date);
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }

    public void queryAccountDetails(String date, String page, IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.QUERY_ACCOUNT_MONTH_DETAIL_PATH);
        params.addBodyParameter("PageIndex", page);
        params.addBodyParameter("StartDate", date);
        params.addBodyParameter("PageSize", PAGE_SIZE);
        x.http().post(params, new HttpCallbackUtil(callSuccessed, type));
    }

    public void getWaitCountMsg(IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.GET_WAIT_READ_MSG_PATH);
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }

    /**
     * clientType is always sent as the constant "2".
     */
    public void updateVersion(IHttpCallSuccessed callSuccessed, int type) {
        RequestParams params = HttpHeaderUtils.addTokenRequest(PathConfig.APP_VERSION_PATH);
        params.addBodyParameter("clientType", "2");
        x.http().get(params, new HttpCallbackUtil(callSuccessed, type));
    }
}
