/*
 * Exposes two script-callable methods that report Bluetooth state as an isOpen value: -1 when the
 * device has no Bluetooth adapter, 0 when Bluetooth is off or the user declines, and 1 when it is
 * on. jsmethod_isOpen only reads the state and answers at once. jsmethod_openBLE answers at once
 * if the adapter is missing or already on; otherwise it saves its context in mJsCallback and
 * starts a system request, and onActivityResult answers that saved context later. Each openBLE
 * call overwrites mJsCallback, so only the latest caller gets the deferred result.
 */
package com.example.modulebleopen;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Vibrator;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class APIModuleBLEOpen extends UZModule {

    private Vibrator mVibrator;
    /**
     * Context of the latest openBLE call, kept so onActivityResult can answer it after the system
     * dialog closes.
     */
    private UZModuleContext mJsCallback;
    private BluetoothAdapter bluetoothAdapter;

    static final int ACTIVITY_REQUEST_CODE_A = 100;

	/**
	 * Tags the Bluetooth request so onActivityResult can tell its result apart from other activity
	 * results.
	 */
	private static final int REQUEST_CODE_BLUETOOTH_ON = 1313 ;
	/**
	 * Discoverable time in seconds, passed with the request.
	 */
	private static final int BLUETOOTH_DISCOVERABLE_DURATION = 250 ;
	private AlertDialog.Builder mAlert;

	public APIModuleBLEOpen(UZWebView webView) {
        super(webView);
    }

    /*
     * 打开手机版本是否支持BLE
     */
    public void jsmethod_openBLE(final UZModuleContext moduleContext) {
        mJsCallback = moduleContext;

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if(bluetoothAdapter==null){
            JSONObject ret  = new JSONObject();
            try {
                ret.put("isOpen", -1);

            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            moduleContext.success(ret,true);
        }else{


            //若蓝牙未开启则开启
            if(!bluetoothAdapter.isEnabled()){//判断蓝牙是否开启
                turnOnBluetooth();
            }else{
                JSONObject ret  = new JSONObject();
                try {
                    ret.put("isOpen", 1);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                moduleContext.success(ret,true);
            }


        }
    }

    private void turnOnBluetooth(){
		Intent requestBluetoothOn = new Intent(
				BluetoothAdapter.ACTION_REQUEST_ENABLE);
		// 设置蓝牙可见性
        requestBluetoothOn.setAction(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
        requestBluetoothOn.putExtra(
				BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION,
				BLUETOOTH_DISCOVERABLE_DURATION);
		startActivityForResult(requestBluetoothOn, REQUEST_CODE_BLUETOOTH_ON);

    }



    /*
     * 检查手机蓝牙是否处于开启状态
     */
    public void jsmethod_isOpen(UZModuleContext moduleContext) {
        // Starts at 0, so an adapter that exists but is off reports 0.
        int isopen = 0;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter==null){
            isopen = -1;
        }else if(bluetoothAdapter.isEnabled()){
            isopen = 1;

        }
        JSONObject ret  = new JSONObject();
        try {
            ret.put("isOpen", isopen);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        moduleContext.success(ret,true);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode==REQUEST_CODE_BLUETOOTH_ON){
            switch(resultCode){
                case Activity.RESULT_OK:
                    JSONObject ret  = new JSONObject();
                    try {
                        ret.put("isOpen", 1);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    mJsCallback.success(ret,true);
                    break;
                case Activity.RESULT_CANCELED:

                    JSONObject ret2  = new JSONObject();
                    try {
                        ret2.put("isOpen", 0);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    mJsCallback.success(ret2,true);

                    break;
                // Accepting a discoverability request returns the granted duration rather than
                // RESULT_OK, so that result lands here and is reported as on.
                default:
                    JSONObject ret3  = new JSONObject();
                    try {
                        ret3.put("isOpen", 1);
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    mJsCallback.success(ret3,true);
                    break;
            }

        }


    }


}
