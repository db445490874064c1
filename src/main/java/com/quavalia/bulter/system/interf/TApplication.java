/*
 * Application subclass that holds process-wide static state: storage paths under external storage,
 * shared lists and maps, the current guide's location record and the current route. The static
 * block fixes the paths and default values when the class loads. onCreate then sets up image
 * loading, the global context, the version name, the local database and the shared executor. Other
 * components read and write these statics directly; for example, LocationService fills
 * locationInfo and WeatherRequestTask reads cityCode.
 */
package com.quavalia.bulter.system.interf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.base.prefs.PreferenceUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.quavalia.bulter.R;
import com.quavalia.bulter.route.bean.MemberBean;
import com.quavalia.bulter.route.bean.RouteBean;
import com.quavalia.bulter.system.bean.AppVersionBean;
import com.quavalia.bulter.system.bean.CityBean;
import com.quavalia.bulter.system.bean.GuideBean;
import com.quavalia.bulter.system.bean.ProvinceBean;
import com.quavalia.bulter.system.database.DbCache;
import com.quavalia.bulter.system.util.LogUtils;
import com.quavalia.bulter.system.util.SingleThreadExecutorHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class TApplication extends Application
{
	public static String bulterTag;

	// 定位配置是否已初始化成功
	public static boolean locationReady;

	// 所有后台任务共用的单线程执行器
	public static ExecutorService threadPool;

	public static PreferenceUtils preferenceHelper;

	// 全局Context
	public static Context appContext;

	// 应用版本号
	public static String deviceInfo;

	public static List<String> groupNames = new ArrayList<String>();

	public static List<String> recentItems = new ArrayList<String>();

	public static ArrayList<Activity> activityStack = new ArrayList<Activity>();

	public static ArrayList<ProvinceBean> dataObservers;

	public static Map<String, ArrayList<CityBean>> dataCache;

	// 我的行程列表
	public static ArrayList<MemberBean> routeList;

	// 登录令牌(token_id)，登录前为空串
	public static String currentCityName;

	private static String rootDir;

	public static boolean enabled;

	public static final String downloadDir;

	public static String lastCity;

	public static final String bulterDir;

	public static String storageDir;

	public static String adsRes;

	public static String weatherRes;

	public static ArrayList<String> pendingTags;

	public static int counter;

	public static String appName;

	// 天气查询地址，后接城市名
	public static String weatherApiUrl;

	public static final String imageDir;

	// 缩略图目录
	public static final String thumbDir;

	// 图片缓存目录
	public static final String cacheDir;

	public static final String tempImagePath;

	// 拍照目录
	public static final String cameraDir;

	// 拍照临时文件
	public static final String tempCameraPath;

	// 位置信息对象（当前登录导游的信息）
	public static GuideBean locationInfo;

	// 当前行程
	public static RouteBean routeManager;

	public static boolean initialized;

	public static ArrayList<MemberBean> pendingRoutes;

	public static long lastTimestamp;

	public static int state;

	public static int errorCount;

	public static String cityCode;

	static
	{
		new ArrayList<>();
		dataObservers = new ArrayList<ProvinceBean>();
		dataCache = new HashMap<String, ArrayList<CityBean>>();
		routeList = new ArrayList<MemberBean>();
		currentCityName = "";
		// Paths are built once, at class load, from the external storage root. downloadDir, which
		// UpdateService uses for APK files, sits under this root, while the image and camera
		// folders sit under bulterDir.
		rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/quavalia/Bulter/";
		enabled = true;
		downloadDir = rootDir + "download/";
		lastCity = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Bulter/";
		bulterDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Bulter/";
		storageDir = bulterDir;
		adsRes = "";
		weatherRes = "";
		new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/DCIM/Bulter/");
		pendingTags = new ArrayList<String>();
		counter = 0;
		appName = "Bulter";
		weatherApiUrl = "http://wthrcdn.etouch.cn/WeatherApi?city=";
		// Example: with an external storage root of /storage/emulated/0, bulterDir is
		// /storage/emulated/0/Bulter/, imageDir is /storage/emulated/0/Bulter/image/ and
		// tempImagePath is /storage/emulated/0/Bulter/image/temp.jpg.
		imageDir = bulterDir + "image/";
		thumbDir = bulterDir + "thumb/";
		// ImageUtils writes the compressed images here; the tally screens read them back from
		// imageDir (thumbDir beside it), so both name the same folder.
		cacheDir = imageDir;
		tempImagePath = imageDir + "temp.jpg";
		cameraDir = bulterDir + "Camera/";
		tempCameraPath = cameraDir + "temp.jpg";
		// Created eagerly so it is non-null before the first fix, which LocationService requires
		// before it writes coordinates.
		locationInfo = new GuideBean();
		new HashMap<>();
		new HashMap<>();
		new HashMap<>();
		new AppVersionBean();
		routeManager = new RouteBean();
		initialized = false;
		new ArrayList<>();
		new ArrayList<>();
		pendingRoutes = new ArrayList<MemberBean>();
		lastTimestamp = 0L;
		state = 1;
		errorCount = 0;
		// City code that WeatherRequestTask passes to TableDao.updateSetting unless something
		// changes it first.
		cityCode = "1";
	}

	/**
	 * 清除登陆数据
	 */
	public static void clearLoginData(Context context)
	{
		// The context only resolves the preference keys from string resources; the values go
		// through PreferenceUtils' static setters. The int under game_combo is reset to zero and
		// the lottery_url string is emptied.
		PreferenceUtils.putInt(context.getString(R.string.game_combo), 0);
		String version = PreferenceUtils.getString(context.getString(R.string.game_reward), "");
		PreferenceUtils.putString(context.getString(R.string.game_reward), version);
		PreferenceUtils.putString(context.getString(R.string.lottery_url), "");

		// All three login-related flags are set false, so code that reads them afterwards sees a
		// logged-out state.
		PreferenceUtils.putBoolean(context.getString(R.string.is_has_sign_in), false);
		PreferenceUtils.putBoolean(context.getString(R.string.account_serialized), false);
		PreferenceUtils.putBoolean(context.getString(R.string.persistent_logined), false);

		LogUtils.debug("clearLoginData=============>");
	}

	@Override
	public void onCreate()
	{
		Fresco.initialize(this);
		// appContext and threadPool stay null until this method runs, so code that uses them must
		// run after the Application is created.
		appContext = getApplicationContext();

		// 版本信息
		new AppVersionBean();

		deviceInfo = AppVersionBean.getLocalVersionName();

		// 初始化本地DB缓存
		DbCache.initDatabase("guideBoxDataBase");

		threadPool = new SingleThreadExecutorHolder().getExecutor();

		// 构建全局配置并进行初始化
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).build();
		// Universal Image Loader must be initialized with a configuration before
		// ImageLoader.getInstance() can display images; the default builder settings are used
		// here.
		ImageLoader.getInstance().init(config);

		super.onCreate();
	}
}
