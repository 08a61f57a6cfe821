/*
 * Builds one list row per Device, showing a name and a connection status text taken from
 * DeviceConnectionManager. When a row is first inflated, its layout is chosen as the tablet
 * layout, the isNexus9 layout or the default one. A view holder stored in the row's tag saves
 * repeated findViewById calls on recycled rows. Names come from the manager's deviceNames list at
 * the same position as the adapter item, so both lists must stay in the same order and length.
 */
package apps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.util.AppUtils;

import com.velrotro.device.Device;
import com.landatia.shell.treadmillv2.DeviceConnectionManager;
import com.landatia.shell.treadmillv2.R;

import java.util.List;

public class DeviceListAdapter extends BaseDeviceAdapter {
    public DeviceListCallback listener = null;

    public interface DeviceListCallback {
    }

    public DeviceListAdapter(Context context, int layout, int resource, List objects) {
        super(context, layout, resource, objects);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceListViewHolder deviceViewHolder;
        View row;
        if (convertView == null) {
            deviceViewHolder = new DeviceListViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            boolean isTabletDevice = AppUtils.isKnownTabletDevice(this.context);
            boolean isNexus9 = AppUtils.isNexus9();
            int listItemResource = R.layout.adapter_device_list;
            // The layout is chosen only when a new row is inflated; a recycled row keeps the
            // layout it was created with.
            if (isTabletDevice) {
                listItemResource = R.layout.adapter_device_list_galaxytab10;
            } else if (isNexus9) {
                listItemResource = R.layout.adapter_device_list_nexus9;
            }
            // Inflated without a parent, so layout parameters declared on the item's root element
            // are not applied.
            row = inflater.inflate(listItemResource, null);
            row.setTag(deviceViewHolder);
            deviceViewHolder.nameText = (TextView) row.findViewById(R.id.nameTextView);
            deviceViewHolder.flagText = (TextView) row.findViewById(R.id.flagTextView);
            deviceViewHolder.rootLayout = (RelativeLayout) row.findViewById(R.id.rootLayout);
        } else {
            row = convertView;
            deviceViewHolder = (DeviceListViewHolder) row.getTag();
        }
        TextView nameTxt = deviceViewHolder.nameText;
        TextView flagText = deviceViewHolder.flagText;
        RelativeLayout rootLayout = deviceViewHolder.rootLayout;
        Device bleDevice = (Device) this.items.get(position);

        // Names and flags are read by adapter position, so each list needs at least as many
        // entries as the adapter has items, or get throws IndexOutOfBoundsException.
        List<String> names = DeviceConnectionManager.getInstance(this.context).deviceNames;
        List<String> flags = DeviceConnectionManager.getInstance(this.context).deviceFlags;
        String nameval = names.get(position);
        String flagval = flags.get(position);

        String devStrName;
        // State 2 shows Connected only when isConnected also confirms it, otherwise Connecting;
        // state 1 shows Connecting; any other value, such as 0, shows Unconnected.
        int connectStatus = DeviceConnectionManager.getInstance(this.context).getConnectState(bleDevice);
        if (connectStatus == 2) {
            devStrName = this.context.getResources().getString(R.string.STR_CONNECTING);
            if (DeviceConnectionManager.getInstance(this.context).isConnected(bleDevice)) {
                devStrName = this.context.getResources().getString(R.string.STR_CONNECTED);
            }
        } else if (connectStatus == 1) {
            devStrName = this.context.getResources().getString(R.string.STR_CONNECTING);
        } else {
            devStrName = this.context.getResources().getString(R.string.STR_UNCONNECTED);
        }

        nameTxt.setText(AppUtils.nullToEmpty(nameval).trim());
        flagText.setText(devStrName);
        return row;
    }

    static class DeviceListViewHolder {
        TextView flagText;
        TextView nameText;
        RelativeLayout rootLayout;
    }
}
