/*
 * Builds the request bodies for reward callbacks and action uploads. Each method fills a HashMap,
 * adds the device IMEI from DeviceInfo and serializes the map with fastjson. The reward-style
 * methods also add a sign that SignUtils computes over positionId, userKey, orderNo, imei and
 * SIGN_KEY. encryptReward2 and buildReward2Params only return data, while reward and
 * uploadDataActions encrypt with Crypto and hand off to NetworkClient, which sends in the
 * background and reports nothing back to the caller. The only shared state is the static SIGN_KEY.
 */
package app.network;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.core.network.util.Crypto;
import app.core.network.util.NetworkInfo;
import app.core.network.util.DeviceInfo;
import app.core.network.util.SignUtils;

import com.alibaba.fastjson.JSON;
import com.tb.mob.bean.TbTag;
import com.tb.mob.utils.ValueUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ApiService {

	/**
	 * Appended last to every sign input in this class, so changing it changes the sign produced by
	 * all three signing methods.
	 */
	private static String SIGN_KEY = "YOUR_SIGN_KEY";

	/**
	 * Returns the Crypto-encrypted JSON and sends nothing; an empty or null positionId gives ""
	 * rather than null. thirdPositionId and extraData travel in the payload but are not covered by
	 * the sign.
	 */
	public static String encryptReward2(Context context,
									   String positionId,
									   String thirdPositionId,
									   String userKey,
									   String orderNo,
									   String extraData){
		if (TextUtils.isEmpty(positionId)) {
			return "";
		}
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("positionId", positionId);
		paramsMap.put("thirdPositionId", thirdPositionId);
		paramsMap.put("userKey", userKey);
		paramsMap.put("orderNo", orderNo);
		paramsMap.put("extraData", extraData);
		String imei = DeviceInfo.getImei(context);
		paramsMap.put("imei", imei);
		// The sign input is plain concatenation in a fixed order, and Java writes a null as
		// "null". For example, positionId "p1", userKey "u", orderNo null and imei "i" sign
		// "p1unulli" followed by the key.
		String sign = SignUtils.sign(positionId + userKey + orderNo + imei + SIGN_KEY);
		paramsMap.put("sign", sign);
		String json = JSON.toJSONString(paramsMap);
		Log.d(TbTag.Network, "___" + android.os.Process.myPid() + "___reward2_json=" + json);
		String encrypt = Crypto.encrypt(json);
		Log.d(TbTag.Network, "___" + android.os.Process.myPid() + "___reward2_encrypt=" + encrypt);
		return encrypt;
	}

	/**
	 * Returns as soon as the task is queued: the upload runs on NetworkClient's pool, and its
	 * result is only logged.
	 */
	public static void uploadDataActions(final Context context,
										 final String positionId,
										 final Integer sdkId,
										 final String actions,
										 final String errorNum,
										 final String orderNo,
										 String remarkBase,
										 String appUserId,
										 String extraRemark){
		if (TextUtils.isEmpty(positionId)){
			return;
		}
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		String time = simpleDateFormat.format(new Date());
		String ip = NetworkInfo.getIpAddress(context);
		int operator = NetworkInfo.getOperator(context);
		String imei = DeviceInfo.getImei(context);
		// actions is a comma-separated list turned into integers by ValueUtils.getInt, e.g. "3,5"
		// becomes [3, 5] and "7" becomes [7].
		List<Integer> actionList = new ArrayList<>();
		if (actions.contains(",")) {
			String[] arr = actions.split(",");
			for (String action : arr) {
				actionList.add(ValueUtils.getInt(action));
			}
		}else{
			actionList.add(ValueUtils.getInt(actions));
		}
		paramsMap.put("time", time);
		paramsMap.put("positionId", positionId);
		paramsMap.put("sdkId", sdkId);
		paramsMap.put("os", 1);
		paramsMap.put("actionList", actionList);
		paramsMap.put("ip", ip);
		paramsMap.put("operator", operator);
		paramsMap.put("imei", imei);
		paramsMap.put("errorNum", errorNum);
		paramsMap.put("orderNo", orderNo);
		paramsMap.put("model", Build.BRAND + " " + Build.MODEL);
		paramsMap.put("version", "Android" + Build.VERSION.RELEASE);
		// The remark is built in steps: remarkBase, then ",v" plus the version name, then "," plus
		// extraRemark when that is non-empty. For example, "r" with extra "x" gives
		// "r,v<version>,x".
		String remark = remarkBase;
		String versionName = "1.22.07.22.1";
		if (!TextUtils.isEmpty(versionName)) {
			remark += ",v" + versionName;
		}
		paramsMap.put("appUserId", appUserId);
		paramsMap.put("remark", !TextUtils.isEmpty(extraRemark) ? (remark + "," + extraRemark) : remark);
		String json = JSON.toJSONString(paramsMap);
		Log.d(TbTag.Network, "___" + android.os.Process.myPid() + "___uploadDataActions_json=" + json);
		String encrypt = Crypto.encrypt(json);
		Log.d(TbTag.Network, "___" + android.os.Process.myPid() + "___uploadDataActions_encrypt=" + encrypt);
		// The encrypted string is passed bare here; postUpload wraps it as {"data": ...} before
		// writing.
		NetworkClient.postUpload(context, "/dataActions/upload/v1", encrypt);
	}

	/**
	 * Both positionId and userKey must be non-empty, or nothing is sent. Unlike encryptReward2,
	 * the payload carries reward=true and no thirdPositionId.
	 */
	public static void reward(Context context,
							  String positionId,
							  String userKey,
							  String orderNo,
							  String extraData){
		if (TextUtils.isEmpty(positionId)) {
			return;
		}
		if (TextUtils.isEmpty(userKey)){
			return;
		}
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("positionId", positionId);
		paramsMap.put("userKey", userKey);
		paramsMap.put("reward", true);
		paramsMap.put("orderNo", orderNo);
		paramsMap.put("extraData", extraData);
		String imei = DeviceInfo.getImei(context);
		paramsMap.put("imei", imei);
		String sign = SignUtils.sign(positionId + userKey + orderNo + imei + SIGN_KEY);
		paramsMap.put("sign", sign);
		String json = JSON.toJSONString(paramsMap);
		Log.d(TbTag.Network, "___" + android.os.Process.myPid() + "___reward_json=" + json);
		String encrypt = Crypto.encrypt(json);
		Log.d(TbTag.Network, "___" + android.os.Process.myPid() + "___reward_encrypt=" + encrypt);
		// postReward writes its body unchanged, so this method does the {"data": encrypted}
		// wrapping itself.
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("data", encrypt);
		NetworkClient.postReward(context, "/callbacks/v6/reward", JSON.toJSONString(params));
	}

	/**
	 * Builds the same signed map as encryptReward2 but returns it unencrypted, or null when
	 * positionId is empty. The caller receives the live map that was just logged.
	 */
	public static Map<String, Object> buildReward2Params(Context context,
									   String positionId,
									   String thirdPositionId,
									   String userKey,
									   String orderNo,
									   String extraData) {
		if (TextUtils.isEmpty(positionId)) {
			return null;
		}
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("positionId", positionId);
		paramsMap.put("thirdPositionId", thirdPositionId);
		paramsMap.put("userKey", userKey);
		paramsMap.put("orderNo", orderNo);
		paramsMap.put("extraData", extraData);
		String imei = DeviceInfo.getImei(context);
		paramsMap.put("imei", imei);
		String sign = SignUtils.sign(positionId + userKey + orderNo + imei + SIGN_KEY);
		paramsMap.put("sign", sign);
		String json = JSON.toJSONString(paramsMap);
		Log.d(TbTag.Network, "___" + android.os.Process.myPid() + "___reward2_json=" + json);
		return paramsMap;
	}

}
