// Stand-in for the not-served library SmartRefreshLayout (com.scwang.smartrefresh): how a header moves; this stand-in moves every header with the content.
package com.scwang.smartrefresh.layout.constant;

/**
 * One style only; SmartRefreshLayout also has Scale, FixedBehind, FixedFront and MatchLayout.
 */
public enum SpinnerStyle {
    Translate
}
