/*
 * Lists the selectable API base addresses in a dialog, marks the saved one as selected, and saves
 * whichever one the user taps. onCreate reads the saved address once and builds a HostBean for
 * each fixed entry through newHost. If the saved address matches none of them, it appends an extra
 * entry. The list goes to ChangeEnvironmentAdapter in a vertical RecyclerView. A tap only writes
 * the address back through DataConfigManager and closes the dialog; nothing is reloaded here.
 */
package com.tortavo.huafen.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortavo.huafen.R;
import com.tortavo.huafen.adapter.ChangeEnvironmentAdapter;
import com.tortavo.huafen.bean.HostBean;
import com.tortavo.huafen.utils.DataConfigManager;
import com.tortavo.huafen.utils.ToastUtils;
import com.tortavo.huafen.view.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换接口环境：正式、灰度和当前保存的地址，选中的地址保存下来，接口重启应用后生效
 */
public class ChangeEnvironmentDialog extends BaseDialog {

    /**
     * Each row is {display name, base address}; onCreate reads index 0 as the name and index 1 as
     * the address.
     */
    private static final String[][] HOSTS = {
            {"正式", "https://api.app.example"},
            {"灰度", "https://api-gray.app.example"}};

    public ChangeEnvironmentDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_change_environment);
        String currHost = DataConfigManager.getInstanse().getBaseHost();
        List<HostBean> hosts = new ArrayList<>();
        // Set when the saved address equals any fixed entry. For example, a saved address that
        // matches neither row leaves it false, so a third entry holding that address is appended
        // and marked selected.
        boolean known = false;
        for (String[] host : HOSTS) {
            hosts.add(newHost(host[0], host[1], currHost));
            known |= TextUtils.equals(host[1], currHost);
        }
        if (!known) {
            hosts.add(newHost("测试", currHost, currHost));
        }
        ChangeEnvironmentAdapter adapter = new ChangeEnvironmentAdapter();
        adapter.setDataList(hosts);
        adapter.setOnItemClickListener((bean, position) -> {
            DataConfigManager.getInstanse().setBaseHost(bean.getHostStr());
            ToastUtils.showToast("已切换到" + bean.getHostName() + "环境，重启应用后生效");
            dismiss();
        });
        RecyclerView hostRv = findViewById(R.id.host_rv);
        hostRv.setLayoutManager(new LinearLayoutManager(getContext()));
        hostRv.setAdapter(adapter);
    }

    private HostBean newHost(String name, String host, String currHost) {
        HostBean bean = new HostBean();
        bean.setHostName(name);
        bean.setHostStr(host);
        // Plain string equality, so an address that differs only by a trailing slash or by letter
        // case is not marked selected.
        bean.setSelect(TextUtils.equals(host, currHost));
        return bean;
    }
}
