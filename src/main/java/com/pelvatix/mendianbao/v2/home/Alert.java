/*
 * Plays the new-order sound through a MediaPlayer created from a raw resource. play() adds to a
 * pending-play counter and sets looping, and the subclass's loopPlay() chains the plays. create()
 * picks the subclass from the device brand.
 */
package com.pelvatix.mendianbao.v2.home;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.v2.R;

import lombok.Getter;
import lombok.ToString;

@ToString
public abstract class Alert {
    @Getter
    public int playCount = 0;
    @Getter
    public MediaPlayer player;
    @Getter
    public Context mContext;

    /**
     * init() runs inside the constructor, so player exists as soon as an Alert is built.
     */
    public Alert(Context mContext) {
        this.mContext = mContext;
        init();
    }

    public void init() {
        createPlayer();
    }

    public void createPlayer() {
        this.player = MediaPlayer.create(mContext, R.raw.new_order);
    }


    /**
     * For example, play(3, false) with playCount 0 leaves 3 pending, turns looping off and starts
     * the chain.
     */
    public void play(int count, boolean isLoop) {
        // LOOPER_PLAY adds one pending play. Any other count is added as is.
        if (count == Const.RecvOrder.PlayVoiceType.LOOPER_PLAY) {
            playCount++;
        } else {
            playCount += count;
        }
        player.setLooping(isLoop);
        loopPlay();
    }

    abstract void pause();

    abstract void reset();

    /**
     * Stop and release failures are swallowed, so calling this on a player that is already
     * released has no visible effect.
     */
    public void release() {
        try {
            player.stop();
            player.release();
        } catch (Exception e) {

        }
    }

    abstract void loopPlay();

    public static Alert create(Context context) {
        // One exact brand string selects D2dAlert; every other device gets DefaultAlert.
        if (Build.BRAND.equals("SUNMI")) {
            return new D2dAlert(context);
        }
        return new DefaultAlert(context);
    }
}
