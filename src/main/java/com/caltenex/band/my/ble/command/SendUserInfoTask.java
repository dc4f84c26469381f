/*
 * Builds the user's profile from the user providers at call time, so the band gets the values
 * current then, and sends it through bleConnection as a CRPUserInfo.
 */
package com.caltenex.band.my.ble.command;

import com.caltenex.band.my.model.user.provider.UserAgeProvider;
import com.caltenex.band.my.model.user.provider.UserGenderProvider;
import com.caltenex.band.my.model.user.provider.UserHeightProvider;
import com.caltenex.band.my.model.user.provider.UserWeightProvider;
import com.caltenex.ble.conn.bean.CRPUserInfo;
import com.orhanobut.logger.Logger;

/**
 * 发送用户信息
 *
 */
class SendUserInfoTask implements BleCommand {

    final BandCommandManager client;

    SendUserInfoTask(BandCommandManager client) {
        this.client = client;
    }

    @Override
    public void call() {
        int age = UserAgeProvider.getUserAge();
        int weight = UserWeightProvider.getUserWeightKg();
        Logger.d("weight: " + weight);
        int height = UserHeightProvider.getUserHeightCm();
        Logger.d("height: " + height);
        // The gender code is remapped: a provider value of 0 is sent as 1, and any other value,
        // such as 1 or 2, is sent as 0.
        int gender = (UserGenderProvider.getUsetGender() == 0 ? 1 : 0);
        CRPUserInfo userInfo = new CRPUserInfo(weight, height, gender, age);
        client.bleConnection.sendUserInfo(userInfo);
    }
}
