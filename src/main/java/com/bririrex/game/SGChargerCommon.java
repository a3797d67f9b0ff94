/*
 * Base charger that leaves fixed and unfixed payment to subclasses. getChannelPayParams returns
 * null unless a subclass overrides it.
 */
package com.bririrex.game;

import android.content.Context;

import com.bririrex.game.interf.SGChargerInf;
import com.bririrex.game.model.SGPayParam;

public abstract class SGChargerCommon implements SGChargerInf
{
    @Override
    public abstract void payFixed(final Context context, final SGPayParam param);
    
    @Override
    public abstract void payUnFixed(final Context context, final SGPayParam param);
    
    @Override
    public String getChannelPayParams(final SGPayParam sgPayParam) {
        return null;
    }
}
