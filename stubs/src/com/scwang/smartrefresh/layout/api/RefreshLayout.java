// Adapter: the SmartRefreshLayout 1.x RefreshLayout type, over the served 3.x kernel's.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
