/*
 * An Alert that reuses one MediaPlayer, starting each next play from its completion callback until
 * the pending count runs out.
 */
package com.pelvatix.mendianbao.v2.home;

import android.content.Context;

public class DefaultAlert extends Alert {

    public DefaultAlert(Context context) {
        super(context);
    }

    @Override
    public void loopPlay() {
        try {
            // Same rule as D2dAlert without recreating the player: with 2 pending, two plays run
            // back to back, and a third loopPlay finds 0 and does nothing. A looping player never
            // completes, so no chaining happens then.
            if (!getPlayer().isPlaying() && (playCount > 0 || getPlayer().isLooping())) {
                playCount--;
                getPlayer().setOnCompletionListener(mp -> {
                    if (!getPlayer().isLooping()) {
                        loopPlay();
                    }
                });
                getPlayer().start();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void reset() {
        try {
            // Clearing the count and looping stops any further chained plays; errors are ignored.
            this.playCount = 0;
            getPlayer().setLooping(false);
        } catch (Exception e) {

        }
    }

    @Override
    public void pause() {
        if (getPlayer() != null) {
            this.playCount = 0;
            getPlayer().setLooping(false);
            // Lets the current sound end, then pauses the player rather than starting another
            // play.
            getPlayer().setOnCompletionListener(mp -> mp.pause());
        }
    }
}
