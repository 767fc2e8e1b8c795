/*
 * Event that carries how many food images had not succeeded when the first fetch failure was
 * reported.
 */
package com.pelvatix.mendianbao.v2.cache;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@ToString
@AllArgsConstructor
@Setter
@Getter
@Accessors(prefix = "m")
public class CacheFoodImageFailEvent {

    private int mFailNumber;
}
