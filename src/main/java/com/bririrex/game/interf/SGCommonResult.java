/*
 * Result callback base class whose one-argument onComplete forwards to the abstract two-argument
 * form with a new empty Bundle.
 */
package com.bririrex.game.interf;

import android.os.Bundle;

import com.bririrex.game.model.SGResult;

public abstract class SGCommonResult {
    public abstract void onComplete(SGResult sgResult, Bundle bundle);

    public final void onComplete(SGResult sgResult) {
        onComplete(sgResult, new Bundle());
    }
}
