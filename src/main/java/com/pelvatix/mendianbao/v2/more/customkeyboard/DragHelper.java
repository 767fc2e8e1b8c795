/*
 * Callback that a drag helper calls as a list item is dragged between positions.
 */
package com.pelvatix.mendianbao.v2.more.customkeyboard;

public interface DragHelper {
  void onDragPositionChange(int fromPosition, int toPosition);

  void onDragStart();

  void onDragEnd();
}
