/*
 * Looks up Android resource IDs by name at run time. Each public getter fixes the resource type
 * ("drawable", "id", "layout" and so on) and passes it with the name to one shared lookup against
 * the app's own package. That lookup returns 0 for an unknown name and logs a warning instead of
 * throwing, so callers must check the result before use. When debug is on, it also notes the first
 * use in the file log.
 */
package com.bririrex.game.utils;

import android.content.Context;
import android.util.Log;

import com.bririrex.game.model.SGVar;

public class SGResourceUtil {
	
	private static final String TAG = SGResourceUtil.class.getSimpleName();
	
	/**
	 * Set once the first lookup has been written to the file log, so later lookups skip writing
	 * that line.
	 */
	private static boolean loggedUsage = false;

	public static int getDrawable(Context context, String resourceName)
	{
        return getResourceId(context, "drawable", resourceName);
	}

	public static int getId(Context context, String resourceName)
	{
		return getResourceId(context, "id", resourceName);
	}

	public static int getString(Context context, String resourceName)
	{
		return getResourceId(context, "string", resourceName);
	}

	public static int getColor(Context context, String resourceName)
	{
		return getResourceId(context, "color", resourceName);
	}

	public static int getLayout(Context context, String resourceName)
	{
		return getResourceId(context, "layout", resourceName);
	}
    
    public static int getDimen(Context context, String resourceName)
    {
		return getResourceId(context, "dimen", resourceName);
    }
	
	public static int getStyle(Context context, String resourceName)
	{
		return getResourceId(context, "style", resourceName);
	}
    
    public static int getRaw(Context context, String resourceName)
    {
        return getResourceId(context, "raw", resourceName);
    }

    public static int getAnim(Context context, String resourceName)
    {
        return getResourceId(context, "anim", resourceName);
    }
    
	
	public static int getArray(Context context, String resourceName)
	{
		return getResourceId(context, "array", resourceName);
	}
	
	private static int getResourceId(Context context, String resourceType, String resourceName)
	{
		if(SGVar.enableDebug && !loggedUsage)
		{
			SGWriteLogService.getInstance().writeLog("use resource util to get resource");
			loggedUsage = true;
		}
		
		int resourceId = context.getResources().getIdentifier(resourceName, resourceType, context.getPackageName());
	
		if (resourceId <= 0) {
			Log.w(TAG, "bririrex resource " + resourceType + "." + resourceName + " is not defined!");
		}

		return resourceId;
	}
}
