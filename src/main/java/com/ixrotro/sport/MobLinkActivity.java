package com.ixrotro.sport;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixrotro.sport.module.splash.SplashActivity;
import com.mob.moblink.Scene;

/**
 * MobLink 还原场景时应用未在运行: 场景存在 {@link #mScene}, 经启动页正常启动应用,
 * 主界面 (VsMainFragment) 初始化时读取并清除该场景
 */
public class MobLinkActivity extends Activity {

    public static Scene mScene;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
