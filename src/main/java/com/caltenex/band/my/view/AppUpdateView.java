/*
 * Callback through which a screen is handed a newer app release to offer.
 */
package com.caltenex.band.my.view;

import com.caltenex.band.my.model.net.NewAppEntity;

/**
 * Offers a new app version.
 */
public interface AppUpdateView {

    void showNewApp(NewAppEntity newAppEntity);
}
