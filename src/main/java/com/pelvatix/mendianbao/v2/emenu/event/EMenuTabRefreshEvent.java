package com.pelvatix.mendianbao.v2.emenu.event;

/**
 * Posted after the e-menu logged the staff user in again, so an open table list reloads.
 */
public class EMenuTabRefreshEvent {
}
