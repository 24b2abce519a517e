package com.vellelin.snail.adp.module;

public interface IAdpModule {
    String SKIP_VERSION = "skip_version";
    String APP_PRIVACY_POLICY = "privacy_policy_read";

    String AD_SWITCH = "ad_switch_";

    String DEVICE_ID = "device_id";

    String THEME_STYLE = "theme_style";
}
