/*
 * Shows the forced-update dialog through the owning UpdateResultPoster's proxy, but only when the
 * update info is non-null and flags an update; otherwise running it does nothing.
 */
package com.bririrex.game;

import android.app.Activity;

import com.bririrex.game.model.UpdateInfo;

final class UpgradeTipRunnable implements Runnable {
    UpgradeTipRunnable(UpdateResultPoster owner, UpdateInfo updateInfo, Activity activity) {
        this.owner = owner;
        this.updateInfo = updateInfo;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (updateInfo != null && updateInfo.isUpdate()) {
            owner.proxy.upgradeApkTip(activity, updateInfo.getUrl());
        }
    }

    final UpdateResultPoster owner;
    private final UpdateInfo updateInfo;
    private final Activity activity;
}
