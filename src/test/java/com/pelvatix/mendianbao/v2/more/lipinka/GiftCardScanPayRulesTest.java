package com.pelvatix.mendianbao.v2.more.lipinka;

import static org.junit.Assert.assertEquals;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.QueryGiftCardSellPayStatusUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.SellGiftCardUseCase;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.QueryGiftCardSellPayStatusEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.SellGiftCardEntity;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.testing.ThirdPartyPay;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.member.MemberTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.HashMap;
import java.util.Map;

/**
 * A gift card sold against a scanned pay code stays unpaid, and the card unsold, until the guest
 * has paid; the re-check then finds it paid and the card sold.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GiftCardScanPayRulesTest {

    @Rule
    public final TestServer server = new TestServer();

    @Before
    public void loggedIn() {
        MemberTestSupport.loggedIn(server);
    }

    private String recheck() {
        Map<String, Object> params = new HashMap<>();
        params.put("posOrderNo", "scan-1");
        params.put("cardNO", "G100001");
        params.put("mode", 0);
        MemberTestSupport.Result<QueryGiftCardSellPayStatusEntity> r = new MemberTestSupport.Result<>();
        App.getMdbService().create(QueryGiftCardSellPayStatusUseCase.class).execute(r, params);
        r.await("pay status");
        return r.value.getData().getRecords().get(0).getPayStatus();
    }

    private String giftStatus() {
        synchronized (server.state()) {
            return ServerState.str(ServerState.find(server.state().file("members").getAsJsonArray("giftCards"),
                    "cardNO", "G100001"), "giftStatus");
        }
    }

    @Test
    public void aScannedSaleWaitsForThePayment() {
        Map<String, Object> params = new HashMap<>();
        params.put("cardNO", "G100001");
        params.put("transAmount", "95");
        params.put("payWay", "2");
        params.put("posOrderNo", "scan-1");
        params.put("qrAuthCode", "134567890123456789");
        MemberTestSupport.Result<SellGiftCardEntity> sale = new MemberTestSupport.Result<>();
        App.getMdbService().create(SellGiftCardUseCase.class).execute(sale, params);
        sale.await("sale");
        assertEquals("0", sale.value.getData().getRecords().get(0).getPayStatus());

        assertEquals("0", recheck());
        assertEquals("11", giftStatus());

        ThirdPartyPay.markPaid(server.server(), "scan-1");
        assertEquals("1", recheck());
        assertEquals("1", giftStatus());
    }
}
