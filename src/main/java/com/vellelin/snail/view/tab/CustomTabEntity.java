package com.vellelin.snail.view.tab;

/**
 * Tab 数据（FlycoTabLayout 的 CustomTabEntity）
 */
public interface CustomTabEntity extends com.flyco.tablayout.listener.CustomTabEntity {
}
