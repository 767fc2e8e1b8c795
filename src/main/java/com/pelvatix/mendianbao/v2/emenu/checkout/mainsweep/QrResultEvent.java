/*
 * Carries a channel string and a result string as one event; Lombok generates getChannel/getResult
 * and their setters with the m prefix dropped, plus toString.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.mainsweep;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@ToString
@Accessors(prefix = "m")
public class QrResultEvent {

    @Getter
    @Setter
    private String mChannel;

    @Getter
    @Setter
    private String mResult;

    public QrResultEvent(String channel, String result) {
        this.mChannel = channel;
        this.mResult = result;
    }
}
