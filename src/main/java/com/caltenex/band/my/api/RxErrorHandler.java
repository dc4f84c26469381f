/*
 * Registers UndeliverableErrorHandler as RxJava's single global error handler; ApiClient's
 * constructor calls it, and any later setErrorHandler call replaces it.
 */
package com.caltenex.band.my.api;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * 与 {@link UndeliverableErrorHandler} 一起可以实现 RxJava 2 的全局异常捕捉
 * 此处拦截在发送已经终止的流时抛出的异常，或者在异步操作时由于 dispose 引起的阻塞。
 *
 */
public class RxErrorHandler {

    private RxErrorHandler() {

    }

    public static void installErrorHandler() {
        RxJavaPlugins.setErrorHandler(new UndeliverableErrorHandler());
    }

}
