package com.bririrex.game;

import android.app.Application;

/**
 * 游戏可选用的Application
 */
public class SGApplication extends Application {
}
