package com.pelvatix.mendianbao.mdbcore.core;

/**
 * The printing side a service context can be given; nothing in the code asks it for anything yet.
 */
public interface PrintProvider {
}
