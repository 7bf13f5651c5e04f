/*
 * Forwards every call made on the dynamic proxy to the wrapped BaseActivity by reflection,
 * returning the activity's result unchanged.
 */
package com.dralafen.hmidphoto.base;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * ActivityProxy 动态代理的处理器：代理上的每次调用都转给被包装的界面本身。
 */
public class ProxyHandler implements InvocationHandler {
    public final BaseActivity activity;
    public final Context context;

    public ProxyHandler(BaseActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            // The Method comes from the proxied interface but runs on the activity, which works
            // because BaseActivity implements ActivityProxy; args is null for no-argument methods,
            // which Method.invoke accepts.
            return method.invoke(activity, args);
        } catch (InvocationTargetException e) {
            // 抛出界面方法自己的异常，而不是反射的包装异常
            throw e.getCause();
        }
    }
}
