/*
 * Handles JPush SDK broadcasts. It logs all extras, ignores the broadcast while the splash, login
 * or permission screen is in the foreground, then branches on the action. A custom message becomes
 * a local notification that opens MainActivity. An opened notification starts MainActivity with
 * the broadcast's extras. Registration, received notification, rich-push callback and connection
 * changes are only logged. Any exception thrown on this path is caught and logged.
 */
package com.ixrotro.sport.module.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.ixrotro.sport.R;
import com.ixrotro.sport.application.LavaApplication;
import com.ixrotro.sport.module.main.activity.MainActivity;
import com.ixrotro.sport.module.register_login.LoginActivity;
import com.ixrotro.sport.module.splash.SplashActivity;
import com.ralnozo.core.utils.AppUtils;
import com.ralnozo.core.utils.LogUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class LavaJpushReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG-Example";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Any exception is caught and logged, so a failure in one branch ends handling of this
		// broadcast without crashing the receiver.
		try{
		// A broadcast without extras carries nothing to process.
		Bundle bundle = intent.getExtras();
		if (bundle == null)
		{
			return;
		}
		LogUtils.d(TAG, "[LavaJpushReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

		// 启动页、登录页和权限申请页在前台时不处理
		if (AppUtils.isForeground(LavaApplication.getContext(),
				SplashActivity.class.getSimpleName())
				|| AppUtils.isForeground(LavaApplication.getContext(),
				LoginActivity.class.getSimpleName())
				||AppUtils.isForeground(LavaApplication.getContext(),
				"GrantPermissionsActivity")){
			// The foreground checks compare activity names, the permission screen by a fixed
			// string, so no push action interrupts those screens.
			return;
		}

		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

			// The registration id is only logged here, not stored.
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			LogUtils.d(TAG, "[LavaJpushReceiver] 接收Registration Id : " + regId);
			
		} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
			LogUtils.d(TAG, "[LavaJpushReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
				// The custom message is turned into a system notification instead of being handled
				// silently.
				processCustomMessage(context, bundle);
			
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			LogUtils.d(TAG, "[LavaJpushReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
			LogUtils.d(TAG, "[LavaJpushReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			String extraDatas = bundle == null ? "" :bundle.getString("cn.jpush.android.EXTRA");

			Intent notifyMainActivity = new Intent(context, MainActivity.class);
			// Forwards every push extra, including the EXTRA JSON, so MainActivity can read the
			// payload.
			notifyMainActivity.putExtras(bundle);
			// NEW_TASK is needed when starting an activity from a receiver's context. CLEAR_TOP
			// reuses an existing MainActivity and closes activities above it.
			notifyMainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
					Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(notifyMainActivity);

			LogUtils.d(TAG, "[LavaJpushReceiver] 用户点击打开了通知 " +" : extra: " + extraDatas);
			
		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			LogUtils.d(TAG, "[LavaJpushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
			
		} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			LogUtils.w(TAG, "[LavaJpushReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			LogUtils.d(TAG, "[LavaJpushReceiver] Unhandled intent - " + intent.getAction());
		}
	}catch (Exception e){
		LogUtils.e(TAG, "[LavaJpushReceiver] onReceive failed: " + e.toString());
	}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// NOTIFICATION_ID is read as an int and CONNECTION_CHANGE as a boolean; every other key is
		// read as a String.
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals("cn.jpush.android.EXTRA")) {
				// An empty or missing EXTRA adds no lines and only logs an info message.
				if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
					LogUtils.i(TAG, "This message has no Extra data");
					continue;
				}
				try {
					JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					Iterator<String> it =  json.keys();
					
					// Adds one line per JSON key. For example, EXTRA {"a":"1"} gives
					// "key:cn.jpush.android.EXTRA, value: [a - 1]".
					while (it.hasNext()) {
						String myKey = it.next().toString();
						sb.append("\nkey:" + key + ", value: [" +
								myKey + " - " +json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Malformed JSON drops only that key's lines; the remaining keys are still
					// printed.
					LogUtils.e(TAG, "Get message extra JSON error!");
				}
				
			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

	// 将自定义消息显示为通知
	private void processCustomMessage(Context context, Bundle bundle) {
		NotificationManager manager = (NotificationManager) LavaApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(LavaApplication.getContext());
		// The title, text and ticker are fixed strings; the message in the bundle is not shown.
		builder.setContentTitle("我是标题").setContentText("我是内容")
				.setAutoCancel(true)
				.setLargeIcon(BitmapFactory.decodeResource(LavaApplication.getContext()
						.getResources(), R.mipmap.ic_launcher))
				.setSmallIcon(R.mipmap.ic_launcher)
				.setWhen(System.currentTimeMillis())
				.setTicker("我是测试内容")
				.setDefaults(Notification.DEFAULT_SOUND);

		//将意图传递到另外一个页面 ：MainActivity
		Intent mIntent = new Intent(context, MainActivity.class);
		mIntent.setAction(Intent.ACTION_MAIN);
		mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// The MAIN action, LAUNCHER category and RESET_TASK_IF_NEEDED make a tap act like a
		// launcher tap, bringing an existing task forward.
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
				Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its extras
		// each time.
		PendingIntent mPendingIntent = PendingIntent.getActivity(context, 0, mIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		// The notification is built and posted only on API 16 and above; older devices get
		// nothing.
		if (Build.VERSION.SDK_INT >= 16) {
			Notification notification = builder.setContentIntent(mPendingIntent).build();
			// Assigning, not OR-ing, replaces every flag the builder set with FLAG_AUTO_CANCEL
			// alone.
			notification.flags = Notification.FLAG_AUTO_CANCEL;
			// Uses the fixed id 1, so each new custom message replaces the previous notification.
			manager.notify(1, notification);
		}

	}
}
