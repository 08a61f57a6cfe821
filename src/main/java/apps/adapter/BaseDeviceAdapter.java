/*
 * Shared ArrayAdapter base for device lists. It keeps the context and the same item list handed to
 * ArrayAdapter, so subclasses can index the items in getView, and it builds a fresh ResourceCache
 * at construction.
 */
package apps.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import apps.util.ResourceCache;

import java.util.ArrayList;
import java.util.List;

public class BaseDeviceAdapter<T> extends ArrayAdapter<T> {
    protected int columns = 2;
    protected Context context;
    protected ResourceCache resourceCache;
    protected List<T> items;
    protected List<View> views = new ArrayList<>();

    public BaseDeviceAdapter(Context context, int layout, int resource, List<T> items) {
        super(context, layout, resource, items);
        this.context = context;
        this.items = items;
        initResourceCache();
    }

    public void initResourceCache() {
        this.resourceCache = new ResourceCache();
    }
}
