/*
 * Builds rows like DeviceListAdapter, but for the secondary device list: names come from
 * secondaryDeviceNames, and status comes from getSecondaryConnectState and isSecondaryConnected. A
 * holder stored in the row tag keeps the name and status views for recycled rows. The layout is
 * chosen by device type only when a row is inflated.
 */
package apps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apps.util.AppUtils;

import com.velrotro.device.Device;
import com.landatia.shell.treadmillv2.DeviceConnectionManager;
import com.landatia.shell.treadmillv2.R;

import java.util.List;

public class SimpleDeviceAdapter extends BaseDeviceAdapter {
    public SimpleDeviceAdapter(Context context, int layout, int resource, List objects) {
        super(context, layout, resource, objects);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        SimpleViewHolder deviceViewHolder;
        View row;
        if (convertView == null) {
            deviceViewHolder = new SimpleViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);

            boolean isTabletDevice = AppUtils.isKnownTabletDevice(this.context);
            boolean isNexus9 = AppUtils.isNexus9();

            int listItemResource = R.layout.adapter_device_list;
            if (isTabletDevice) {
                listItemResource = R.layout.adapter_device_list_galaxytab10;
            } else if (isNexus9) {
                listItemResource = R.layout.adapter_device_list_nexus9;
            }

            // A recycled convertView is expected to carry the SimpleViewHolder set here in its tag
            // when the row was first built.
            row = inflater.inflate(listItemResource, null);
            row.setTag(deviceViewHolder);
            deviceViewHolder.nameText = (TextView) row.findViewById(R.id.nameTextView);
            deviceViewHolder.flagText = (TextView) row.findViewById(R.id.flagTextView);
        } else {
            row = convertView;
            deviceViewHolder = (SimpleViewHolder) row.getTag();
        }
        TextView nameTxt = deviceViewHolder.nameText;
        TextView flagText = deviceViewHolder.flagText;

        Device bleDevice = (Device) this.items.get(position);
        // Read by position, so secondaryDeviceNames must match the adapter items in order and be
        // at least as long; the cast expects each entry to be a String.
        String name = (String) DeviceConnectionManager.getInstance(this.context).secondaryDeviceNames.get(position);

        String devStrName;
        int connectStatus = DeviceConnectionManager.getInstance(this.context).getSecondaryConnectState(bleDevice);
        // Example: state 2 with isSecondaryConnected false still reads Connecting, and only a
        // confirmed connection shows Connected; state 0, or any value other than 1 and 2, shows
        // Unconnected.
        if (connectStatus == 2) {
            devStrName = this.context.getResources().getString(R.string.STR_CONNECTING);
            if (DeviceConnectionManager.getInstance(this.context).isSecondaryConnected(bleDevice)) {
                devStrName = this.context.getResources().getString(R.string.STR_CONNECTED);
            }
        } else if (connectStatus == 1) {
            devStrName = this.context.getResources().getString(R.string.STR_CONNECTING);
        } else {
            devStrName = this.context.getResources().getString(R.string.STR_UNCONNECTED);
        }

        nameTxt.setText(AppUtils.nullToEmpty(name).trim());
        flagText.setText(devStrName);
        return row;
    }

    static class SimpleViewHolder {
        TextView flagText;
        TextView nameText;
    }
}
