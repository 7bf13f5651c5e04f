/*
 * Keeps one lazily created AppManager, plus a static stack field meant for Activity instances.
 */
package app.activity;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈管理器，单例模式，用于管理Activity堆栈。
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class AppManager {
    public static Stack<Activity> activityStack;
    public static AppManager instance;

    /**
     * 单例模式
     *
     * @return 实例对象
     */
    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                // The check is repeated inside the class lock, so two threads that both saw null
                // before locking create only one instance.
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

}
