/*
 * Checks how the device list adapters show names and connection states, and how
 * DeviceConnectionManager handles the devices in Device.IN_RANGE when refreshDevices runs. Each
 * test starts from CleanStart.reset, so IN_RANGE is empty and the manager is built anew for the
 * test's context.
 */
package com.landatia.shell.treadmillv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import apps.adapter.DeviceListAdapter;
import apps.adapter.SimpleDeviceAdapter;

import com.landatia.sdk.ble.base.MachineInfo;
import com.velrotro.device.Device;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        CleanStart.reset();
        context = RuntimeEnvironment.getApplication();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowNamesAndConnectionStates() {
        // The treadmill's name has spaces around it that the row must trim, and switchedOff is
        // never put in range.
        Device treadmill = new Device(" Treadmill ", "AA:BB", false, new MachineInfo());
        Device switchedOff = new Device("Other", "CC:DD", false, new MachineInfo());
        Device heartRate = new Device("Belt", "EE:FF", true, null);
        Device.IN_RANGE.addAll(Arrays.asList(treadmill, heartRate));
        DeviceConnectionManager manager = DeviceConnectionManager.getInstance(context);
        manager.refreshDevices();
        // Adding its name and address to the manager's lists by hand lists switchedOff without
        // connecting it, so its row must show Not connected.
        manager.deviceNames.add("Other");
        manager.deviceFlags.add("CC:DD");

        DeviceListAdapter list = new DeviceListAdapter(context, R.layout.adapter_device_list, R.id.nameTextView,
                Arrays.asList(treadmill, switchedOff));
        View row = list.getView(0, null, null);
        assertEquals("Treadmill", text(row, R.id.nameTextView));
        assertEquals("Connected", text(row, R.id.flagTextView));
        assertEquals("Not connected", text(list.getView(1, null, null), R.id.flagTextView));
        // After the link drops, the same row view, passed back as convertView, must update to
        // Connecting.
        treadmill.disconnect();
        assertEquals("Connecting", text(list.getView(0, row, null), R.id.flagTextView));

        // The device created without MachineInfo is shown by the secondary adapter as Connected
        // after the refresh.
        SimpleDeviceAdapter secondary = new SimpleDeviceAdapter(context, R.layout.adapter_device_list, R.id.nameTextView,
                Arrays.asList(heartRate));
        View beltRow = secondary.getView(0, null, null);
        assertEquals("Belt", text(beltRow, R.id.nameTextView));
        assertEquals("Connected", text(beltRow, R.id.flagTextView));

        // release must disconnect secondary devices, set their state back to 0 and empty the
        // manager's device list.
        manager.release();
        assertFalse(heartRate.isConnected());
        assertEquals(0, manager.getSecondaryConnectState(heartRate));
        assertEquals(0, manager.devices.size());
    }

    @Test
    public void refreshReconnectsADeviceThatLostItsLinkAndMatchesOnlyOnce() {
        // Two treadmills with different machine types show which one the manager keeps.
        MachineInfo first = new MachineInfo();
        first.setMachineType(51);
        MachineInfo second = new MachineInfo();
        second.setMachineType(55);
        Device treadmill = new Device("T1", "AA", false, first);
        Device.IN_RANGE.add(treadmill);
        DeviceConnectionManager manager = DeviceConnectionManager.getInstance(context);
        manager.refreshDevices();
        // Dropping T1's link before the second refresh makes that refresh connect it again,
        // reported as state 2. T2 is only added to the names after T1, and the machine type stays
        // 51 from the first match.
        treadmill.disconnect();
        Device.IN_RANGE.add(new Device("T2", "BB", false, second));
        manager.refreshDevices();
        assertEquals(2, manager.getConnectState(treadmill));
        assertEquals(Arrays.asList("T1", "T2"), manager.deviceNames);
        assertEquals(51, TreadmillManager.getInstance(context).getMachineType(context));
    }
}
