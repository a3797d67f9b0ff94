package com.bririrex.game;

import android.content.Context;

import com.bririrex.game.interf.SGChargerInf;
import com.bririrex.game.model.SGPayParam;

public abstract class SGChargerCommon implements SGChargerInf
{
    @Override
    public abstract void payFixed(final Context p0, final SGPayParam p1);
    
    @Override
    public abstract void payUnFixed(final Context p0, final SGPayParam p1);
    
    /**
     * Returns null unless a subclass overrides it, so callers must allow for null.
     */
    @Override
    public String getChannelPayParams(final SGPayParam sgPayParam) {
        return null;
    }
}
