/*
 * Receives each config emitted on an IO thread and passes it to BandConfigLoader.applyConfig only
 * when it is non-null and its code is 0. Anything else is dropped without a log.
 */
package com.caltenex.band.my.bandconfig;

import com.caltenex.band.my.model.net.BandConfigEntity;

import io.reactivex.functions.Consumer;

class ConfigUpdateConsumer implements Consumer<BandConfigEntity> {

    final BandConfigLoader manager;

    ConfigUpdateConsumer(BandConfigLoader manager) {
        this.manager = manager;
    }

    @Override
    public void accept(BandConfigEntity bandConfigList) throws Exception {
        if (null != bandConfigList && 0 == bandConfigList.getCode()) {
            manager.applyConfig(bandConfigList);
        }
    }
}
