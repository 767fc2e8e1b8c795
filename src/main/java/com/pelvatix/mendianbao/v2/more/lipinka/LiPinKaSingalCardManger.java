/*
 * Holds the state of one gift-card sale at the point of sale and runs the network use cases that
 * query the card, load employees and pay subjects, sell the card and check a scanned payment.
 * Callers fill the fields through the setters and public fields, then call queryGiftCard and
 * sellGiftCard. Each request reports through RequestResponseLinstener.callBack: first with
 * loading=true where the method does so, then once with loading=false and either a result or an
 * error. The employee list is kept in a static field that LiPinKaTuijianrenSelectActivity reads,
 * and focusTuijianrenIndex indexes into it, so getEmpList must have succeeded first. A scanned
 * sale stores an order key that the later status query sends again.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.GetEmpLstUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.QueryGiftCardByCardNOAndPwdUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.QueryGiftCardSellPayStatusUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.SellGiftCardUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.QrCodeUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.GetEmpLstEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.QueryGiftCardRespEntity2;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.QueryGiftCardSellPayStatusEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.SellGiftCardEntity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.PaySubjectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class LiPinKaSingalCardManger {
  /**
   * Static, so it is shared with every instance and with the referrer selection activity; indexes
   * given to focusTuijianrenIndex point into this list.
   */
  public static List<GetEmpLstEntity.EmpData> empDatas;
  /**
   * Response of the last card query; set to null when the query fails.
   */
  public QueryGiftCardRespEntity2 cardQueryBatchData;
  private PaySubjectModel currentPaySubjectModel;
  /**
   * Subjects whose key is in this set are left out of the list that PaySubjectObserver builds.
   */
  private Set<String> sExcludePaySubjectKeys = PaySubjectUtil.getExcludeSubjectKeys();
  /**
   * Cleared and refilled in place by PaySubjectObserver, so a list already returned by
   * getPaySubjectModels sees the new contents.
   */
  private List<PaySubjectModel> paySubjectModels = new ArrayList<>();
  String subjectName;
  String transAmount;
  GetEmpLstEntity.EmpData tuijianrenData;
  String subjectCode;
  String transRemark="";
  /**
   * A non-empty value switches sellGiftCard to the scan-pay path.
   */
  String scanCode="";
  /**
   * Sent as cardNO by the query, sell and pay-status requests.
   */
  public String cardSearchContent="";
  RequestResponseLinstener paySubjectRequestLinstener; //支付方式有时间列表界面后通知刷新数据
  /**
   * Set only on a scanned sale and kept afterwards, so queryGiftCardSellPayStatus sends the
   * posOrderNo of the most recent scanned sale.
   */
  private String sassOrderKey;

  /**
   * Use cases are created once per manager from App's service; dispose releases them.
   */
  private QueryGiftCardByCardNOAndPwdUseCase mMQueryGiftCardUseCase =
      App.getMdbService().create(QueryGiftCardByCardNOAndPwdUseCase.class);
  private GetEmpLstUseCase mGetEmpLstUseCase =
      App.getMdbService().create(GetEmpLstUseCase.class);
  private SellGiftCardUseCase mSellGiftCardUseCase =
      App.getMdbService().create(SellGiftCardUseCase.class);
  private GetPaySubjectListUseCase mGetPaySubjectListUseCase = App
      .getMdbService().create(GetPaySubjectListUseCase.class);

  private QueryGiftCardSellPayStatusUseCase mQueryGiftCardSellPayStatusUseCase = App
      .getMdbService().create(QueryGiftCardSellPayStatusUseCase.class);


  public List<PaySubjectModel> getPaySubjectModels() {
    return paySubjectModels;
  }

  public void setCurrentPaySubjectModel(PaySubjectModel currentPaySubjectModel) {
    this.currentPaySubjectModel = currentPaySubjectModel;
  }

  public PaySubjectModel getCurrentPaySubjectModel() {
    return currentPaySubjectModel;
  }

  public void setPaySubjectRequestLinstener(RequestResponseLinstener paySubjectRequestLinstener) {
    this.paySubjectRequestLinstener = paySubjectRequestLinstener;
  }

  public static List<GetEmpLstEntity.EmpData> getEmpDatas() {
    return empDatas;
  }

  public static void setEmpDatas(List<GetEmpLstEntity.EmpData> empDatas) {
    LiPinKaSingalCardManger.empDatas = empDatas;
  }


  public void setTransAmount(String transAmount) {
    this.transAmount = transAmount;
  }

  public void setSubjectCode(String subjectCode) {
    this.subjectCode = subjectCode;
  }

  public void setSubjectName(String subjectName) {
    this.subjectName = subjectName;
  }


  public void setTransRemark(String transRemark) {
    this.transRemark = transRemark;
  }

  public void setScanCode(String scanCode) {
    this.scanCode = scanCode;
  }

  /**
   * Result arrives asynchronously in PaySubjectObserver, which rebuilds paySubjectModels and then
   * notifies paySubjectRequestLinstener.
   */
  public void getSubjectList() {


    mGetPaySubjectListUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);


  }
  /**
   * Calls dispose on all five use cases this manager created; call it when the owning screen goes
   * away.
   */
  public void dispose(){
    mMQueryGiftCardUseCase.dispose();
    mSellGiftCardUseCase.dispose();
    mGetEmpLstUseCase.dispose();
    mGetPaySubjectListUseCase.dispose();
    mGetPaySubjectListUseCase.dispose();
    mQueryGiftCardSellPayStatusUseCase.dispose();

  }

  /**
   * A negative index clears the referrer, matching the -1 that the selection activity returns for
   * its "none" row; otherwise empDatas must already be loaded. Example: activity row 3 returns
   * index 2, which selects empDatas.get(2).
   */
  public void focusTuijianrenIndex(int tuijianrenIndex){
    if (tuijianrenIndex<0){
      tuijianrenData=null;
    }else {
      tuijianrenData=empDatas.get(tuijianrenIndex);
    }


  }


  /**
   * 获取员工列表
   * @param linstener
   */
  public void getEmpList(RequestResponseLinstener linstener) {

    // The listener first gets loading=true, then a single loading=false call with the entity or
    // the error.
    linstener.callBack(null,true,null);
    mGetEmpLstUseCase.execute(new DefaultObserver<GetEmpLstEntity>() {

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        linstener.callBack(null,false,e);

      }

      @Override
      public void onNext(GetEmpLstEntity getEmpLstEntity) {
        super.onNext(getEmpLstEntity);
        // Stored before notifying, so the listener and the selection activity can read the records
        // right away.
        empDatas = getEmpLstEntity.getData().getRecords();
        linstener.callBack(getEmpLstEntity,false,null);

      }
    }, new HashMap<>());
  }

  /**
   * 卡查询(单卡)
   * @param linstener
   */
  public void queryGiftCard(RequestResponseLinstener linstener) {
    // Reports loading first; the card number comes from cardSearchContent and the group from the
    // current shop.
    linstener.callBack(null,true,null);
    Map<String, Object> params = new HashMap<>();
    linstener.callBack(null,true,null);
    params.put("cardNO", cardSearchContent);

    params.put("groupID", App.getMdbConfig().getShopInfo().getGroupId());

        mMQueryGiftCardUseCase.execute(new DefaultObserver<QueryGiftCardRespEntity2>() {


          @Override
          public void onError(Throwable e) {
            super.onError(e);

            // Cleared so a failed lookup leaves no earlier card data behind.
            cardQueryBatchData = null;

                 linstener.callBack(null,false,e);


          }

          @Override
          public void onNext(QueryGiftCardRespEntity2 cardQueryBatchEntity) {

            super.onNext(cardQueryBatchEntity);
            cardQueryBatchData = cardQueryBatchEntity;
            linstener.callBack(cardQueryBatchEntity,false,null);


          }
        }, params);


  }

  /**
   * 第一步，确认卖卡(单卡)
   * @param linstener
   */
  public void sellGiftCard(RequestResponseLinstener linstener) {
    // currentPaySubjectModel must be set before this call, because its code and name are read
    // below.
    linstener.callBack(null,true,null);
    Map params = new HashMap();
    params.put("cardNO", cardSearchContent);
    params.put("transAmount", transAmount);
    params.put("subjectCode", currentPaySubjectModel.getSubjectCode());

    params.put("subjectName", currentPaySubjectModel.getSubjectName());


    params.put("sourceWay", "0");
    params.put("sourceType", "20");
    params.put("invoiceFlag", "0");
    params.put("invoiceTitle", "");

    params.put("transRemark", transRemark);

    // Defaults to pay way "1" with the chosen subject; the scan branch below overrides these.
    params.put("payWay", "1");
    if (tuijianrenData==null){
      params.put("sellCardPeople","");
    }else {
      // Referrer is sent as "code|name", or empty when none was chosen; the operator below uses
      // the same format for the logged-in user.
      params.put("sellCardPeople",tuijianrenData.getEmpCode()+"|"+tuijianrenData.getEmpName());
    }


    params.put("operator", App.getMdbConfig().getUser().getEmpCode() + "|"
        + App.getMdbConfig().getUser().getEmpName());



    // Scan path: adds a fresh posOrderNo and the auth code and replaces payWay and subjectName;
    // subjectCode and qrCodeType are set per channel from QrCodeUtil, and when no branch matches,
    // the subjectCode from the current pay subject stays.
    if (!TextUtils.isEmpty(scanCode)){
      // Stored in sassOrderKey so queryGiftCardSellPayStatus can query the same order.
      sassOrderKey = UUID.randomUUID().toString();
      params.put("posOrderNo",sassOrderKey);
      params.put("qrAuthCode",scanCode);
      params.put("payWay", "2"); //mobile scan code pay
      params.put("subjectName","主扫");
      params.put("clientTypeName","大屏");
      String channel = QrCodeUtil.getChannel(scanCode);
      if(channel == "WECHAT"){
        params.put("subjectCode", "11311010");
        params.put("qrCodeType","PELVATIX_WEIXIN");
      }else if (channel == "ALIPAY"){
        params.put("subjectCode", "11311020");
        params.put("qrCodeType","PELVATIX_ALIPAY");
      }else if(channel == "UNIONPAY"){
        params.put("subjectCode", "11311059");
        params.put("qrCodeType","PELVATIX_UNIONPAY");
      }
    }


    mSellGiftCardUseCase.execute(new DefaultObserver<SellGiftCardEntity>() {


          @Override
          public void onError(Throwable e) {
            super.onError(e);
            linstener.callBack(null,false,e);


          }

          @Override
          public void onNext(SellGiftCardEntity sellGiftCardEntity) {
            super.onNext(sellGiftCardEntity);
            // Without a scan code the sale response itself decides: success only when the first
            // record's payStatus equals "1"; any other status gives the cancel message, and no
            // records gives the "check again" message.
            if (TextUtils.isEmpty(scanCode)){
              if ((sellGiftCardEntity.getData().getRecords() != null)
                  && (sellGiftCardEntity.getData().getRecords().size() > 0)) {

                SellGiftCardEntity.RecordData recordData =
                    sellGiftCardEntity.getData().getRecords().get(0);
                if (recordData.getPayStatus() != null && recordData.getPayStatus().equals("1")) {
                  linstener.callBack(null,false,null);

                } else {
                  linstener.callBack(null,false,new Throwable(App.getContext().getString(R.string.msg_checkout_scan_result_cancel)));


                }

              } else {
                linstener.callBack(null,false,new Throwable(App.getContext().getString(R.string.caption_member_no_pay_result_check_again_please)));
              }
            }else {
              //获取出扫码支付的状态
             queryGiftCardSellPayStatus(new RequestResponseLinstener<QueryGiftCardSellPayStatusEntity>() {
               @Override
               public void callBack(QueryGiftCardSellPayStatusEntity data, boolean loading, Throwable error) {
                 // Success only when the first status record has payStatus "1"; a failed query
                 // (null data), an empty record list or any other status all end in the same
                 // "check again" error, so the original error is not passed on.
                 if (data!=null){
                   if ((data.getData().getRecords() != null)
                       && (data.getData().getRecords().size() > 0)) {
                     QueryGiftCardSellPayStatusEntity.Record recordData= data.getData().getRecords().get(0);
                     if (recordData.getPayStatus() != null && recordData.getPayStatus().equals("1")) {
                       linstener.callBack(null,false,null);

                     } else {
                       linstener.callBack(null,false,new Throwable(App.getContext().getString(R.string.caption_member_no_pay_result_check_again_please)));


                     }

                   } else {
                     linstener.callBack(null,false,new Throwable(App.getContext().getString(R.string.caption_member_no_pay_result_check_again_please)));
                   }
                 }else {
                   linstener.callBack(null,false,new Throwable(App.getContext().getString(R.string.caption_member_no_pay_result_check_again_please)));

                 }
               }
             });
            }

          }
        }, params);


  }

  /**
   * Sends the order key saved by the last scanned sellGiftCard; unlike the other requests it makes
   * no loading=true call, and it passes the entity or error straight through.
   */
  public void queryGiftCardSellPayStatus(RequestResponseLinstener<QueryGiftCardSellPayStatusEntity> linstener) {

    Map<String, Object> params = new HashMap<>();
    params.put("posOrderNo", sassOrderKey);
    params.put("cardNO", cardSearchContent);
    params.put("transAmount", transAmount);
    params.put("mode", 0);
    params.put("subjectCode", "11311010");
    params.put("subjectName", "主扫");
    mQueryGiftCardSellPayStatusUseCase.execute(new DefaultObserver<QueryGiftCardSellPayStatusEntity>() {


      @Override
      public void onError(Throwable e) {
        super.onError(e);

        linstener.callBack(null,false,e);
      }

      @Override
      public void onNext(QueryGiftCardSellPayStatusEntity queryGiftCardSellPayStatusEntity) {
        super.onNext(queryGiftCardSellPayStatusEntity);

        linstener.callBack(queryGiftCardSellPayStatusEntity,false,null);


      }
    }, params);


  }

  /**
   * True only when a subject is selected and its group name is exactly "扫码支付"; with no subject
   * selected it returns false.
   */
  public boolean isScanPay() {
    if (currentPaySubjectModel == null) {
      return false;
    }
    if (currentPaySubjectModel.getSubjectGroupName().equals("扫码支付")) {
      return true;
    }
    return false;

  }
  /**
   * Builds the visible pay-subject list in two passes and keeps it in the manager's
   * paySubjectModels.
   */
  private class PaySubjectObserver extends DefaultObserver<List<PaySubjectModel>> {
    @Override
    @SuppressLint("WrongConstant")
    public void onNext(List<PaySubjectModel> paySubjectModels) {
      super.onNext(paySubjectModels);
      List<PaySubjectModel> subjectModels = new ArrayList<>();

      // First pass: if any active, POS-visible subject in the "扫码支付" group has one of the listed
      // names, a built scan-pay subject goes to the front; the break adds it only once.
      for (int i = 0; i < paySubjectModels.size(); i++) {
        if (paySubjectModels.get(i).isShowInPos() && paySubjectModels.get(i).isActive()
            && paySubjectModels.get(i).getSubjectGroupName().equals("扫码支付") && (paySubjectModels
            .get(i).getSubjectName().equals("微信支付") || paySubjectModels.get(i).getSubjectName()
            .equals("哗啦啦微信") || paySubjectModels.get(i).getSubjectName().equals("支付宝支付")
            || paySubjectModels.get(i).getSubjectName().equals("哗啦啦支付宝") || paySubjectModels.get(i)
            .getSubjectName().equals("哗啦啦银联"))) {

          subjectModels.add(0, PaySubjectUtil.buildScanPaySubject());
          break;
        }
      }
      // Second pass: each active, POS-visible subject whose key is not excluded, in server order.
      for (PaySubjectModel model : paySubjectModels) {

        if (model.isShowInPos() && model.isActive() && !sExcludePaySubjectKeys
            .contains(model.getSubjectKey())) {
          subjectModels.add(model);
        }
      }



      // With no subject passing the filters, nothing is shown.
      if (subjectModels.isEmpty()) {
        return;
      }
      // The first entry is the default: the built scan subject when it was added, otherwise the
      // first filtered subject.
      PaySubjectModel defaultModel = subjectModels.get(0);
      List<PaySubjectModel> otherPaySubjects = subjectModels.subList(1, subjectModels.size());
      LiPinKaSingalCardManger.this.paySubjectModels.clear();



      // The other entries are kept only when isCrmActive is 1.
      for (int i = 0; i < otherPaySubjects.size(); i++) {
        if (otherPaySubjects.get(i).getIsCrmActive() == 1) {
          LiPinKaSingalCardManger.this.paySubjectModels.add(otherPaySubjects.get(i));
        }
      }

      // The default is kept when its key is "dummy_key_scan" or it is CRM-active, and it is
      // appended last. Example: [scan, A(crm 1), B(crm 0)] becomes [A, scan].
      if (defaultModel.getSubjectKey().equals("dummy_key_scan") || defaultModel.getIsCrmActive()==1){
        LiPinKaSingalCardManger.this.paySubjectModels.add(defaultModel);

      }
      // No data is passed; the listener reads the result through getPaySubjectModels.
      if (paySubjectRequestLinstener != null) {
        paySubjectRequestLinstener.callBack(null,false,null);}
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      if (paySubjectRequestLinstener != null) {
        paySubjectRequestLinstener.callBack(null,false,e);
      }
    }
  }

  /**
   * Shared callback: loading=true marks a request starting; loading=false comes with either a
   * result or an error.
   */
  public interface RequestResponseLinstener<T> {

     void callBack(T result,boolean loading,Throwable error);
  }
}
