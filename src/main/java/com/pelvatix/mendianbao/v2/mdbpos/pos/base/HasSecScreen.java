/*
 * Capability interface that lets MdbPos.getSecScreen fetch a device's secondary-screen renderer.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base;

import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;

public interface HasSecScreen {
    SecScreenV2 getSecScreen();
}
