/*
 * Screen that lists the plugins returned by Utils.getInstallPluginList, one row per plugin showing
 * its alias and a version label. onCreate wires the back button and calls ZVersionManager.start.
 * It then binds PluginAdapter to the ListView and fills it once with the list read at that moment.
 */
package com.zalravo.version.sdk.plugin.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalravo.plugin.sdk.R;
import com.zalravo.version.sdk.ZVersionManager;
import com.zalravo.version.sdk.utils.PackageUtils;
import com.zalravo.version.sdk.tasks.model.Plugin;
import com.zalravo.version.sdk.tasks.model.Utils;

import java.util.ArrayList;
import java.util.List;

public class ZPluginManageActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ZPluginManageActivity.class));
    }

    private ListView swipeLoadMoreFooter;
    private PluginAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.version_sdk_plugin_list_activity);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // ZVersionManager.start is called every time this screen is created, before the plugin
        // list is read.
        ZVersionManager.getInstance().start();
        swipeLoadMoreFooter = findViewById(R.id.swipe_load_more_footer);
        adapter = new PluginAdapter(this);
        swipeLoadMoreFooter.setAdapter(adapter);
        List<Plugin> list = Utils.getInstallPluginList();
        adapter.setData(list);
    }

    /**
     * The adapter keeps its own list of rows. appVersion is read once in the constructor and
     * shared by every row.
     */
    class PluginAdapter extends BaseAdapter {
        private List<Plugin> data = new ArrayList<>();
        private String appVersion;
        private Context context;

        public PluginAdapter(Context context) {
            this.context = context;
            appVersion = PackageUtils.getVersion(context);
        }

        public void setData(List<Plugin> data) {
            // Rows are appended, not replaced, so calling setData twice with the same list shows
            // each plugin twice.
            this.data.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Plugin getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            Plugin plugin = getItem(i);
            // A new row view is inflated on every call, and convertView is not reused.
            View view = LayoutInflater.from(context).inflate(R.layout.version_sdk_plugin_adapter, null);
            TextView tvName = view.findViewById(R.id.tv_name);
            TextView tvVersionName = view.findViewById(R.id.tv_versionName);
            tvName.setText(plugin.getAliasName());
            // The label joins the host app version with the plugin's version code. For example,
            // appVersion 1.2.0 and versionCode 5 give "V 1.2.0(5)".
            tvVersionName.setText(String.format("V %s(%s)", appVersion, plugin.getVersionCode()));
            return view;
        }
    }

}
