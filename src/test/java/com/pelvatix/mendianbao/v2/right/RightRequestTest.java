package com.pelvatix.mendianbao.v2.right;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rights rules the right check rests on: which rights a user's list holds and the codes a
 * request sends (the supervisor's check runs from the bills tab: home/BillsTabTest).
 */
@RunWith(RobolectricTestRunner.class)
public class RightRequestTest {

    @Test
    public void rightListRules() {
        assertTrue(RightRequestManger.hasRightInRightLst("2010050,2010064",
                Arrays.asList(RightType.PLACEORDER_CHECKOUT_ORDER, RightType.PLACEORDER_CANCEL_ORDER)));
        assertFalse(RightRequestManger.hasRightInRightLst("2010050",
                Arrays.asList(RightType.PLACEORDER_CHECKOUT_ORDER, RightType.PLACEORDER_CANCEL_ORDER)));
        assertFalse(RightRequestManger.hasRightInRightLst("", Collections.emptyList()));
        assertTrue(RightRequestManger.hasRightInRightLst("2010050", Collections.emptyList()));
        assertNull(RightRequestManger.requestRightList(Collections.emptyList()));
        assertEquals(Arrays.asList("2010060", "8010089"), RightRequestManger.requestRightList(
                Arrays.asList(RightType.PLACEORDER_CHANGE_ORDER, RightType.MEMBER_CARD_REFUND)));
    }
}
