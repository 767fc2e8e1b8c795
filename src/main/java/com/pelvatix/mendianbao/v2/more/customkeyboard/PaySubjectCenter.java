/*
 * Keeps one lazily created instance that loads pay subjects through a use case and arranges them
 * into a keyboard list. Callers must call init before getPayLst or finish, since both use the use
 * case that init creates, and finish disposes it. On each result, getPayLst clears and refills the
 * shared payLst and hands that same list object to the listener, so a later result changes what an
 * earlier caller received.
 */
package com.pelvatix.mendianbao.v2.more.customkeyboard;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.PaySubjectUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PaySubjectCenter {

  /**
   * Subject keys read once at construction; items with these keys are skipped in the final pass of
   * getPayLst.
   */
  private Set<String> sExcludePaySubjectKeys;
  /**
   * Never replaced, only cleared and refilled on each result.
   */
  private List<PaySubjectModel> payLst;
  private GetPaySubjectListUseCase mGetPaySubjectListUseCase;

  private PaySubjectCenter() {
    sExcludePaySubjectKeys = PaySubjectUtil.getExcludeSubjectKeys();
    payLst = new ArrayList<>();
  }

  public static PaySubjectCenter getInstance() {
    return Holder.INSTANCE;
  }

  public void init() {
    mGetPaySubjectListUseCase = App.getMdbService().create(GetPaySubjectListUseCase.class);
  }

  public void finish() {
    mGetPaySubjectListUseCase.dispose();
  }

  /**
   * Result order: at most one scan subject, then at most one subject from each of
   * buildWechatPaySubject and buildAlipaySubject, the item with the fixed key, one member subject,
   * then every remaining item whose key is not excluded.
   */
  public void getPayLst(OnResultListener<List<PaySubjectModel>> l) {
    mGetPaySubjectListUseCase.execute(new DefaultObserver<List<PaySubjectModel>>() {
      @Override
      public void onNext(List<PaySubjectModel> data) {
        super.onNext(data);
        payLst.clear();

        // Only active subjects that are shown in POS
        List<PaySubjectModel> items = new ArrayList<>();
        // Keeps an item only when it is both active and shown in POS; the passes below see only
        // this filtered list, in the order of data.
        for (PaySubjectModel paySubjectModel : data) {
          if (paySubjectModel.isActive()) {
            if (paySubjectModel.isShowInPos()) {
              items.add(paySubjectModel);
            }
          }
        }

        // Adds one built scan subject if any item is in the given group with one of the five
        // listed names; the break stops at the first match.
        for (PaySubjectModel item : items) {
          if (item.getSubjectGroupName().equals("扫码支付")
              && (item.getSubjectName().equals("微信支付")
              || item.getSubjectName().equals("哗啦啦微信")
              || item.getSubjectName().equals("支付宝支付")
              || item.getSubjectName().equals("哗啦啦支付宝")
              || item.getSubjectName().equals("哗啦啦银联"))) {
            payLst.add(PaySubjectUtil.buildScanPaySubject());
            break;
          }
        }

        // Same check narrowed to two of those names; the subject it adds is built, not the matched
        // item.
        for (PaySubjectModel item : items) {
          if (item.getSubjectGroupName().equals("扫码支付")
              && (item.getSubjectName().equals("微信支付") || item.getSubjectName().equals("哗啦啦微信"))) {
            payLst.add(PaySubjectUtil.buildWechatPaySubject());
            break;
          }
        }

        for (PaySubjectModel item : items) {
          if (item.getSubjectGroupName().equals("扫码支付") && (item.getSubjectName().equals("支付宝支付") || item
              .getSubjectName().equals("哗啦啦支付宝"))) {
            payLst.add(PaySubjectUtil.buildAlipaySubject());
            break;
          }
        }

        // Adds the first item with this exact key as it is; unless that key is in the exclude set,
        // the final pass adds it again.
        for (PaySubjectModel item : items) {
          if (item.getSubjectKey().equals("ps_11311059")) {
            payLst.add(item);
            break;
          }
        }

        // Puts the constant first, so a null group name does not throw here, unlike the earlier
        // passes, which call equals on the names.
        for (PaySubjectModel item : items) {
          if ("会员卡".equals(item.getSubjectGroupName())) {
            payLst.add(PaySubjectUtil.buildMemberPaySubject());
            break;
          }
        }

        // Appends each filtered item whose key is not in the exclude set, keeping its order.
        for (PaySubjectModel item : items) {
          if (!sExcludePaySubjectKeys.contains(item.getSubjectKey())) {
            payLst.add(item);
          }
        }

        l.onSuccess(payLst);
      }
    }, CacheParam.USE_CACHE);
  }


  /**
   * The JVM creates INSTANCE once, when getInstance first touches Holder, with no explicit
   * locking.
   */
  private static class Holder {
    private static final PaySubjectCenter INSTANCE = new PaySubjectCenter();
  }
}
