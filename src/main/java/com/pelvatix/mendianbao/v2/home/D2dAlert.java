/*
 * An Alert that plays each pending sound on a fresh MediaPlayer, releasing and recreating the
 * player after every completed play.
 */
package com.pelvatix.mendianbao.v2.home;

import android.content.Context;

public class D2dAlert extends Alert {


    public D2dAlert(Context context) {
        super(context);
    }

    @Override
    void loopPlay() {
        try {
            // Starts only when the player is idle and there are pending plays or looping is on.
            // With 2 pending, it plays once, leaving 1. Completion recreates the player and chains
            // again, leaving 0. The next completion recreates it and stops.
            if (!getPlayer().isPlaying() && (playCount > 0 || getPlayer().isLooping())) {
                playCount--;
                getPlayer().setOnCompletionListener(mp -> {
                    release();
                    createPlayer();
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
            // Clears pending plays and swaps in a new player; failures are ignored.
            this.playCount = 0;
            getPlayer().setLooping(false);
            createPlayer();
        } catch (Exception e) {

        }
    }

    @Override
    public void pause() {
        // Rather than stopping at once, the current sound finishes and the completion handler then
        // pauses instead of chaining.
        if (getPlayer() != null) {
            this.playCount = 0;
            getPlayer().setLooping(false);
            getPlayer().setOnCompletionListener(mp -> mp.pause());
        }
    }
}
