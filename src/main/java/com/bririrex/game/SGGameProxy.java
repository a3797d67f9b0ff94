/*
 * Initializes the game SDK from an SGGameConfig through a single shared proxy. It first looks for
 * the product's properties file inside the APK's META-INF folder and falls back to the app assets.
 * It then copies config and property values into the static SGVar fields, starts SGCore, and
 * creates channel-specific charger, user manager, exiter and activity stub implementations by
 * class name. For one partner value it also writes the ad channel ids to shared preferences.
 */
package com.bririrex.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.bririrex.game.interf.SGActivityStubInf;
import com.bririrex.game.interf.SGChargerInf;
import com.bririrex.game.interf.SGCommonResult;
import com.bririrex.game.interf.SGExiterInf;
import com.bririrex.game.interf.SGUserManagerInf;
import com.bririrex.game.model.SGGameConfig;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.utils.SGWriteLogService;
import com.bririrex.sdk.utils.SGUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SGGameProxy extends SGGameProxyCommon {
  private static SGGameProxy instance = null;
  /*
   * 获取SGGameProxy实例
   */
  public static SGGameProxy instance() {
    // Created lazily on the first call; every later call returns that same object.
    if (instance == null) {
      instance = new SGGameProxy();
    }
    return instance;
  }
  private SGGameProxy() { }


  /**
   * Holds the loaded product properties, or null when neither the APK nor the assets could supply
   * them.
   */
  public Properties mProperties;
  public Properties mAssetProperties;
  public void initWithConfig(Context context, SGGameConfig config, SGCommonResult commonResult) {
    String productId = config.getProductId();

    // 先从APK的META-INF目录中读取配置文件
    String entryPrefix = "META-INF/" + productId + ".properties";
    ZipFile zipFile = null;
    try {
      // sourceDir is the path of the installed APK, which is opened here as a zip archive.
      zipFile = new ZipFile(context.getPackageManager()
              .getApplicationInfo(context.getPackageName(), 0).sourceDir);
      Enumeration<? extends ZipEntry> entries = zipFile.entries();
      while (entries.hasMoreElements()) {
        ZipEntry entry = entries.nextElement();
        if (entry.getName().startsWith(entryPrefix)) {
          mProperties = new Properties();
          mProperties.load(zipFile.getInputStream(entry));
          break;
        }
      }
    } catch (Exception e) {
      // Any failure while reading the APK resets the properties to null, so the assets fallback
      // below runs.
      mProperties = null;
      e.printStackTrace();
    } finally {
      if (zipFile != null) {
        try {
          zipFile.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }

    // 未读取到时再从assets中读取
    if (mProperties == null) {
      mProperties = new Properties();
      try (InputStream in = context.getAssets().open(productId + ".properties")) {
        mProperties.load(in);
      } catch (IOException e) {
        // Reset to null so that the fixed version and channel defaults are used further down.
        mProperties = null;
        e.printStackTrace();
      }
    }

    setInitCallBack(commonResult);

    // These fields are filled before SGUtils.enableDebug reads SGVar.enableDebug.
    SGVar.gameConfig = config;
    
    SGVar.location = config.getLocation();
    SGVar.productId = config.getProductId();
    SGVar.signKey = config.getSignKey();
    SGVar.orientation = config.getorientation();
    SGVar.enableDebug = config.isDebugState();
    SGVar.dataAnaChannel = config.getChannelAnaDataKey();
    SGVar.snsChannelParameter = config.getChannelParameter();
    SGVar.isSupportLogout = config.isSupportLogout();

    SGUtils.enableDebug(SGVar.enableDebug);

    // Ad ids overwrite SGVar only when the property is non-empty. Without properties, version
    // becomes "1.5.0" and channel becomes "linyou", while partner and the ad ids keep their
    // previous values.
    if (mProperties!=null) {
      if(!SGUtils.isNullOrEmpty(mProperties.getProperty("adChannelId"))){
        SGVar.advertiseId = mProperties.getProperty("adChannelId");
      }
      if(!SGUtils.isNullOrEmpty(mProperties.getProperty("adChannelChildId"))){
        SGVar.adChannelChildId = mProperties.getProperty("adChannelChildId");
      }

      SGVar.version = mProperties.getProperty("version", "");
      SGVar.channel = mProperties.getProperty("channel", "linyou");
      SGVar.partner = mProperties.getProperty("partner", "");
    } else {
      SGVar.version = "1.5.0";
      SGVar.channel = "linyou";
    }

    //初始化核心SDK
    SGCore.instance().init(
            context.getApplicationContext(),
            null);

    //初始化渠道SDK接口
    String channel = SGVar.channel;
    // Each class reference stays null unless a non-default channel is set. A null reference means
    // its setter below is never called.
    @SuppressWarnings("rawtypes")
        Class activityStubClazz = null;
    @SuppressWarnings("rawtypes")
        Class chargerClazz = null;
    @SuppressWarnings("rawtypes")
        Class userManagerClazz = null;
    @SuppressWarnings("rawtypes")
        Class exiterClazz = null;

    SGWriteLogService.getInstance().writeLog("1、initWithConfig" + "------debug:" + SGVar.enableDebug + "----location:" + SGVar.location);

    // An empty channel or "linyou" skips the name-based class lookup.
    if(!SGUtils.isNullOrEmpty(channel) && !"linyou".equals(channel)) {
      // Class names come from the upper-cased channel: for example, "abc" gives
      // com.bririrex.game.ABCCharger. Locale.ENGLISH keeps the case mapping independent of the
      // device locale.
      String channelId = channel.toUpperCase(Locale.ENGLISH);
      activityStubClazz =
              SGUtils.classFrom("com.bririrex.game." + channelId + "ActivityStubImpl");
      chargerClazz =
              SGUtils.classFrom("com.bririrex.game." + channelId + "Charger");
      userManagerClazz =
              SGUtils.classFrom("com.bririrex.game." + channelId + "UserManagerImpl");
      exiterClazz =
              SGUtils.classFrom("com.bririrex.game." + channelId + "Exiter");
    }

    // All four instantiations share one try block. If one of them throws, the setters after it are
    // skipped and the exception is only printed.
    try {
      if(activityStubClazz != null){
        setActivityStub((SGActivityStubInf) activityStubClazz.newInstance());
      }
      if(chargerClazz != null){
        setCharger((SGChargerInf) chargerClazz.newInstance());
      }
      if(userManagerClazz != null){
        setUserManager((SGUserManagerInf) userManagerClazz.newInstance());
      }
      if(exiterClazz != null){
        setExiter((SGExiterInf) exiterClazz.newInstance());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }


    // 合作方渠道信息写入共享配置
    String partner = SGVar.partner;
    // Only for partner "juwanwifi" are the ad channel id and child id stored in the
    // "juwanwifi.config" preferences. MODE_MULTI_PROCESS is included so the stored values can be
    // read from other processes of the app.
    if("juwanwifi".equals(partner)){
      String channelId = SGVar.advertiseId;
      String channelChildId = SGVar.adChannelChildId;
      SharedPreferences prefs = context.getSharedPreferences("juwanwifi.config",
              Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
      SharedPreferences.Editor editor  = prefs.edit();
      editor.putString("channelId",
              channelId);
      editor.putString("channelChildId",
              channelChildId);
      // commit writes the values synchronously before initWithConfig returns.
      editor.commit();
    }

  }

}
