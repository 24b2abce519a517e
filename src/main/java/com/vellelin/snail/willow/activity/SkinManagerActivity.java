/*
 * Lets the user pick the normal or night theme; checking either radio button calls setAppTheme
 * with that ThemeEnum id, and unchecking does nothing.
 */
package com.vellelin.snail.willow.activity;

import android.widget.ImageView;
import android.widget.RadioButton;

import com.vellelin.adp.base.BaseActivity;
import com.vellelin.adp.constants.ThemeEnum;
import com.vellelin.adp.utils.LocalSpUtil;
import com.vellelin.snail.willow.R;

/**
 * 主题皮肤
 */

public class SkinManagerActivity extends BaseActivity {
    private RadioButton btnNormal,btnDark;

    @Override
    protected int initLayout() {
        return R.layout.activity_theme_skin;
    }

    @Override
    protected void initView() {
        ImageView ivBack=findViewById(R.id.theme_skin_back);
        ivBack.setOnClickListener(view->finish());
        btnNormal=findViewById(R.id.theme_skin_normal);
        btnNormal.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                setAppTheme(ThemeEnum.THEME_NORMAL_MODEL.getId());
            }
        });
        btnDark=findViewById(R.id.theme_skin_night);
        btnDark.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b){
                setAppTheme(ThemeEnum.THEME_NIGHT_MODE.getId());
            }
        });
        // Runs after both listeners are attached, so setChecked here fires a listener whenever it
        // changes a button's state, re-applying the stored theme through setAppTheme. A stored
        // value matching neither id leaves both buttons unchecked.
        initBasicTheme();
    }

    private void initBasicTheme() {
        int theme= LocalSpUtil.getTheme();
        if (theme==ThemeEnum.THEME_NORMAL_MODEL.getId()){
            btnNormal.setChecked(true);
        }
        if (theme==ThemeEnum.THEME_NIGHT_MODE.getId()){
            btnDark.setChecked(true);
        }
    }

    @Override
    protected void handleData(String response) {

    }
}
