/*
 * Event with no data, posted once every food image has been fetched.
 */
package com.pelvatix.mendianbao.v2.cache;

import lombok.ToString;

@ToString
public class CacheFoodImageSuccessEvent {
}
