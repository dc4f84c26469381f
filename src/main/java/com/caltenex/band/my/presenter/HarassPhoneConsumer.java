/*
 * Handles a parsed phone lookup result on the main thread and sends one piece of its number info
 * text to the band through HarassPhonePresenter.notifyBand.
 */
package com.caltenex.band.my.presenter;

import com.caltenex.band.my.model.net.HarassPhoneEntity;

import io.reactivex.functions.Consumer;

class HarassPhoneConsumer implements Consumer<HarassPhoneEntity> {

    final HarassPhonePresenter presenter;

    HarassPhoneConsumer(HarassPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(HarassPhoneEntity bean) throws Exception {
        if (bean == null) {
            return;
        }

        // A non-zero error code drops the result without sending anything.
        int errorNo = bean.getErrorCode();
        if (errorNo != 0) {
            return;
        }

        String numInfo = bean.getNumInfo();

        if (numInfo.contains("：")) {
            String[] splitArr = numInfo.split("：");
            // At least three pieces are needed after splitting on the full-width colon, and the
            // second piece is sent. So "a：b：c" sends "b", while "a：b" sends nothing.
            if (splitArr.length > 2) {
                String feedback = splitArr[1];
                presenter.notifyBand(feedback);
            }
        }
    }
}
