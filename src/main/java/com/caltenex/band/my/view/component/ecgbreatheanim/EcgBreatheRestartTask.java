/*
 * RxJava consumer that restarts an EcgBreatheView's breathing animation on each emitted tick,
 * always in the direction fixed at construction; the tick value is ignored.
 */
package com.caltenex.band.my.view.component.ecgbreatheanim;

import io.reactivex.functions.Consumer;

class EcgBreatheRestartTask implements Consumer<Long> {

    final boolean expand;
    final EcgBreatheView view;

    EcgBreatheRestartTask(EcgBreatheView view, boolean expand) {
        this.view = view;
        this.expand = expand;
    }

    @Override
    public void accept(Long tick) throws Exception {
        view.startBreathe(expand);
    }
}
