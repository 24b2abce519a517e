/*
 * Application entry point that stores itself as the shared instance in onCreate, opens local
 * preferences under a fixed name, and initialises the third-party libraries only when the privacy
 * flag stored there is set.
 */
package com.vellelin.snail.willow;

import com.vellelin.adp.base.BaseApplication;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.third.ThirdPartyMgr;

/**
 * 应用入口Application
 */
public class WillowApplication extends BaseApplication {

    /**
     * 日志tag
     */
    public static String APP_TAG = "willow_diary";

    /**
     *管理全局的
     */
    private static volatile WillowApplication instance;

    public WillowApplication() { }

    /**
     * 单例 获取application实例
     */
    public static WillowApplication getInstance() {
        // Double-checked locking; the field is volatile so a reference set inside the lock is
        // visible to other threads.
        if(instance == null) {
            synchronized (WillowApplication.class) {
                if(instance == null) {
                    instance = new WillowApplication();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces any earlier instance with the object the system created, so getInstance returns
        // it from now on.
        instance = this;
        //初始化需要的模块
        initNecessaryModule();
    }


    /**
     * 初始化项目所需要的模块
     */
    private void initNecessaryModule() {
        // Must run before getPrivacyRead, which reads from these preferences.
        LocalSpUtil.init(this,"snail_willow");
        if (LocalSpUtil.getPrivacyRead()) {
            initThirdPartyModules();
        }
    }

    /**
     * The base library setup runs before ThirdPartyMgr; this method can also be called outside
     * onCreate.
     */
    public void initThirdPartyModules() {
        //基础
        initThirdPartyLib();
        // 其他
        ThirdPartyMgr.init(this);
    }


}
