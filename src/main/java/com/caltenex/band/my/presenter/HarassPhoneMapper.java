/*
 * Turns the raw lookup response text into a HarassPhoneEntity by cutting out the JSON object and
 * parsing it with JsonUtils. It runs as the map step of HarassPhonePresenter's io-scheduled chain.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.net.HarassPhoneEntity;
import com.caltenex.ble.util.JsonUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

class HarassPhoneMapper implements Function<String, HarassPhoneEntity> {

    final HarassPhonePresenter presenter;

    HarassPhoneMapper(HarassPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public HarassPhoneEntity apply(@NonNull String response) throws Exception {
        // Keeps everything from the first "{" through the last "}" inclusive, dropping any text
        // around the object. A response without these braces makes substring throw, which ends the
        // stream with an error.
        String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
        com.orhanobut.logger.Logger.d("骚扰电话:" + json);

        return JsonUtils.fromJson(json, HarassPhoneEntity.class);
    }
}
