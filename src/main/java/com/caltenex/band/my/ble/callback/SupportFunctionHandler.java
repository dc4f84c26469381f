/*
 * Saves the band's supported functions as one comma-separated string per broadcast name. The
 * existing row is updated in place, or a new one is created on first report.
 */
package com.caltenex.band.my.ble.callback;

import android.text.TextUtils;

import com.caltenex.band.my.manager.db.DatabaseSessionHolder;
import com.caltenex.band.my.model.band.provider.BandInfoManager;
import com.caltenex.band.my.model.db.DeviceFunction;
import com.caltenex.band.my.model.db.greendao.DeviceFunctionDao;
import com.caltenex.ble.conn.bean.CRPFunctionInfo;
import com.caltenex.ble.conn.callback.CRPDeviceFunctionCallback;

import java.util.List;

/**
 * Receives the functions the band supports (queryDeviceSupportFunction) and stores them, comma
 * separated, as the DeviceFunction row of the bound band's broadcast name.
 */
public class SupportFunctionHandler implements CRPDeviceFunctionCallback {

    @Override
    public void onFunction(CRPFunctionInfo info) {
        String broadcastName = BandInfoManager.getBroadcastName();
        DeviceFunctionDao dao = DatabaseSessionHolder.getInstance().getSession().getDeviceFunctionDao();
        List<DeviceFunction> stored = dao.queryBuilder()
                .where(DeviceFunctionDao.Properties.BroadcastName.eq(broadcastName)).list();
        // Reusing the found entity keeps its key, so insertOrReplace replaces that row rather than
        // adding another. Only the first match is updated, and any further rows with the same name
        // are left as they are.
        DeviceFunction deviceFunction = stored.isEmpty() ? new DeviceFunction() : stored.get(0);
        deviceFunction.setBroadcastName(broadcastName);
        // Example: three functions a, b and c are stored as "a,b,c", and an empty list stores an
        // empty string.
        deviceFunction.setFunctions(TextUtils.join(",", info.getFunctions()));
        dao.insertOrReplace(deviceFunction);
    }
}
