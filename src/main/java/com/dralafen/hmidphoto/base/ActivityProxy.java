package com.dralafen.hmidphoto.base;

/**
 * 界面代理接口。BaseActivity 实现它，并在 onCreate 里用 {@link ProxyHandler} 包成动态代理
 * （BaseActivity.proxy）。接口本身不声明方法。
 */
public interface ActivityProxy {
}
