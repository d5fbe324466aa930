package com.example.modulebleopen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.function.BiConsumer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBluetoothAdapter;

/**
 * The start: does the engine's part for APIModuleBLEOpen on Robolectric's Android, with the device's
 * Bluetooth from -Dbluetooth=on|off|none, makes the page's calls given in -Dcalls and prints each
 * answer. A system request that the module starts is answered with the result code in -Dreply.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleExample {

    /** Sets Robolectric's shadow adapter to on, off or none. */
    static void device(String bluetooth) {
        // Support must be set before getDefaultAdapter is asked; with none it gives null, hence
        // the check below. Values other than on or none give a disabled adapter.
        ShadowBluetoothAdapter.setIsBluetoothSupported(!bluetooth.equals("none"));
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            shadowOf(adapter).setEnabled(bluetooth.equals("on"));
        }
    }

    /** Calls jsmethod_<name> with a fresh context, as the engine does when the page calls name. */
    static void call(APIModuleBLEOpen module, String name, BiConsumer<JSONObject, Boolean> answer)
            throws Exception {
        // Only a public method taking just a UZModuleContext is found; an unknown name throws
        // NoSuchMethodException.
        APIModuleBLEOpen.class.getMethod("jsmethod_" + name, UZModuleContext.class)
                .invoke(module, new UZModuleContext(answer));
    }

    @Test
    public void run() throws Exception {
        device(System.getProperty("bluetooth", "on"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        APIModuleBLEOpen module = new APIModuleBLEOpen(new UZWebView(activity));
        for (String name : System.getProperty("calls", "openBLE").split(",")) {
            call(module, name, (ret, flag) -> System.out.println(ret));
            // Each started request is taken off the queue, so it is answered once; null means the
            // call started none.
            IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            if (request != null) {
                System.out.println(request.intent.getAction() + " request code " + request.requestCode
                        + " duration " + request.intent.getIntExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0));
                // A missing or non-numeric reply counts as cancel.
                int reply = Integer.getInteger("reply", Activity.RESULT_CANCELED);
                // Any reply but cancel turns Bluetooth on before the result reaches the module.
                if (reply != Activity.RESULT_CANCELED) {
                    device("on");
                }
                module.onActivityResult(request.requestCode, reply, null);
            }
        }
    }
}
