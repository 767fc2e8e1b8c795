// Stand-in for the UI library enum
// com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection (not served).
package com.omadahealth.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP,
    BOTTOM,
    BOTH
}
